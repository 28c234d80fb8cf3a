/*
 * Keeps a registration form's views and a RegisterViewModel in sync in both directions. Each of
 * the view model's nine observed LiveData fields owns one bit of mDirtyFlags, which onFieldChange
 * sets when that LiveData changes; setViewModel sets bit 0x200 and invalidateAll sets bit 0x400.
 * executeBindings takes and clears those bits under the object's lock, re-reads and re-registers
 * only the LiveData whose bits are set, and then pushes the values into the text fields, the error
 * layouts and the sign-up button. Typing flows back through four inverse listeners into the view
 * model. Losing focus runs the shared OnFocusChangeListenerImpl, whose error writes return to the
 * views by the same dirty-bit path.
 */
package com.belvalia.belvalia.databinding

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.belvalia.belvalia.R
import com.belvalia.belvalia.BR
import com.belvalia.belvalia.ui.register.RegisterViewModel
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Holds the root view and the cached focus listener on top of the view fields that the superclass
 * receives from the constructor.
 */
class FragmentRegisterBindingImpl : FragmentRegisterBinding {
    /**
     * Root ConstraintLayout taken from slot 0 of the mapped bindings; its tag is cleared in the
     * constructor.
     */
    private val mboundView0: androidx.constraintlayout.widget.ConstraintLayout
    /**
     * Created at most once, on the first bind with a non-null view model, and reused on later
     * binds; only its view model reference is swapped.
     */
    private var mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener: OnFocusChangeListenerImpl? = null

    /**
     * Local field id n is the id passed to updateLiveDataRegistration in executeBindings, and it
     * marks bit 1 shl n. For example, id 6 (accountError) sets 0x40. A true result tells the
     * caller that a rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelVerifyPasswordError(`object` as MutableLiveData<*>?, fieldId)
            1 -> return onChangeViewModelEmailError(`object` as MutableLiveData<*>?, fieldId)
            2 -> return onChangeViewModelEmail(`object` as MutableLiveData<*>?, fieldId)
            3 -> return onChangeViewModelPassword(`object` as MutableLiveData<*>?, fieldId)
            4 -> return onChangeViewModelAccount(`object` as MutableLiveData<*>?, fieldId)
            5 -> return onChangeViewModelVerifyPassword(`object` as MutableLiveData<*>?, fieldId)
            6 -> return onChangeViewModelAccountError(`object` as MutableLiveData<*>?, fieldId)
            7 -> return onChangeViewModelInputDataMediator(`object` as MediatorLiveData<*>?, fieldId)
            8 -> return onChangeViewModelPasswordError(`object` as MutableLiveData<*>?, fieldId)
        }
        // Unknown ids report no change, so no rebind is scheduled.
        return false
    }

    /**
     * Each handler reacts only to BR._all, which is what a changed LiveData reports. Any other
     * fieldId is ignored and returns false.
     */
    private fun onChangeViewModelVerifyPasswordError(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            // Takes the same lock that executeBindings uses to snapshot and clear the bits, so a
            // change that arrives mid-pass is not lost.
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelEmailError(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelEmail(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPassword(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAccount(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelVerifyPassword(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAccountError(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelInputDataMediator(`object`: MediatorLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPasswordError(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Reads every LiveData whose bit, or one of the view-model or invalidate bits, is set. It then
     * writes the gathered values to the views in a second phase, and each write is guarded by the
     * same mask as its read.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        var viewModelVerifyPasswordErrorGet: String? = null
        var viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener: com.belvalia.belvalia.databinding.FragmentRegisterBindingImpl.OnFocusChangeListenerImpl? = null
        var viewModelEmailErrorGet: String? = null
        var viewModelEmailGet: String? = null
        var viewModelPasswordGet: String? = null
        var viewModelAccountGet: String? = null
        var viewModelPasswordErrorGet: String? = null
        var viewModelVerifyPasswordGet: String? = null
        var viewModelAccountErrorGet: String? = null
        var viewModelInputDataMediatorGet: Boolean? = null
        var viewModelAccountErrorGetEmpty: Boolean = false
        var viewModelEmailErrorGetEmpty: Boolean = false
        var viewModelPasswordErrorGetEmpty: Boolean = false
        var viewModelVerifyPasswordErrorGetEmpty: Boolean = false

        // Snapshot-and-clear: bits set after this point start a fresh pending pass instead of
        // being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Read once so that every block in this pass sees the same view model even if setViewModel
        // runs concurrently.
        val viewModel : RegisterViewModel? = mViewModel
        // 0x7ff covers all eleven bits: the nine fields, 0x200 for the view model and 0x400 for
        // invalidate.
        if ((dirtyFlags and 0x7ffL) != 0L) {

            // Every read mask includes 0x600, because a new view model, or a full invalidation,
            // means each LiveData source may be a different object. Here 0x601 is the
            // verifyPasswordError bit plus those two.
            if ((dirtyFlags and 0x601L) != 0L) {
                run {
                    val viewModelVerifyPasswordErrorLiveData : androidx.lifecycle.LiveData<String>? =
                            viewModel?.verifyPasswordError
                    // Moves observation for field 0 to the current LiveData, or drops it when the
                    // view model is null, so later changes arrive at onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelVerifyPasswordErrorLiveData)
                    if (viewModelVerifyPasswordErrorLiveData != null) {
                        viewModelVerifyPasswordErrorGet = viewModelVerifyPasswordErrorLiveData.getValue()
                    }
                }
            }
            // The listener depends only on the view model itself. With a null view model the local
            // stays null, and the four fields get a null listener below.
            if ((dirtyFlags and 0x600L) != 0L) {
                run {
                    if (viewModel != null) {
                        if (mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener == null) {
                            mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = OnFocusChangeListenerImpl()
                        }
                        viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener
                        if (viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener != null) {
                            // setValue returns the instance itself for a non-null view model, so
                            // the local ends up holding the shared listener.
                            viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener.setValue(viewModel)
                        }
                    }
                }
            }
            if ((dirtyFlags and 0x602L) != 0L) {
                run {
                    val viewModelEmailErrorLiveData : androidx.lifecycle.LiveData<String>? =
                            viewModel?.emailError
                    updateLiveDataRegistration(1, viewModelEmailErrorLiveData)
                    if (viewModelEmailErrorLiveData != null) {
                        viewModelEmailErrorGet = viewModelEmailErrorLiveData.getValue()
                    }
                    // Worked cases: an error of "" gives isEmpty true and a flag of false, which
                    // hides the error. "Invalid" gives true. A null error gives null, then false
                    // from the elvis, then true.
                    viewModelEmailErrorGetEmpty = !(viewModelEmailErrorGet?.isEmpty() ?: false)
                }
            }
            if ((dirtyFlags and 0x604L) != 0L) {
                run {
                    val viewModelEmailLiveData : androidx.lifecycle.LiveData<String>? =
                            viewModel?.email
                    // Registration id 2 must match the onFieldChange branch that sets 0x4.
                    updateLiveDataRegistration(2, viewModelEmailLiveData)
                    if (viewModelEmailLiveData != null) {
                        viewModelEmailGet = viewModelEmailLiveData.getValue()
                    }
                }
            }
            if ((dirtyFlags and 0x608L) != 0L) {
                run {
                    val viewModelPasswordLiveData : androidx.lifecycle.LiveData<String>? =
                            viewModel?.password
                    updateLiveDataRegistration(3, viewModelPasswordLiveData)
                    if (viewModelPasswordLiveData != null) {
                        viewModelPasswordGet = viewModelPasswordLiveData.getValue()
                    }
                }
            }
            if ((dirtyFlags and 0x610L) != 0L) {
                run {
                    val viewModelAccountLiveData : androidx.lifecycle.LiveData<String>? =
                            viewModel?.account
                    updateLiveDataRegistration(4, viewModelAccountLiveData)
                    if (viewModelAccountLiveData != null) {
                        viewModelAccountGet = viewModelAccountLiveData.getValue()
                    }
                }
            }
            if ((dirtyFlags and 0x640L) != 0L) {
                run {
                    val viewModelAccountErrorLiveData : androidx.lifecycle.LiveData<String>? =
                            viewModel?.accountError
                    // Id 6 pairs with onChangeViewModelAccountError and bit 0x40.
                    updateLiveDataRegistration(6, viewModelAccountErrorLiveData)
                    if (viewModelAccountErrorLiveData != null) {
                        viewModelAccountErrorGet = viewModelAccountErrorLiveData.getValue()
                    }
                    viewModelAccountErrorGetEmpty = !(viewModelAccountErrorGet?.isEmpty() ?: false)
                }
            }
            // 0x700 is the passwordError bit 0x100 plus 0x600.
            if ((dirtyFlags and 0x700L) != 0L) {
                run {
                    val viewModelPasswordErrorLiveData : androidx.lifecycle.LiveData<String>? =
                            viewModel?.passwordError
                    // Id 8 pairs with onChangeViewModelPasswordError and bit 0x100.
                    updateLiveDataRegistration(8, viewModelPasswordErrorLiveData)
                    if (viewModelPasswordErrorLiveData != null) {
                        viewModelPasswordErrorGet = viewModelPasswordErrorLiveData.getValue()
                    }
                    viewModelPasswordErrorGetEmpty = !(viewModelPasswordErrorGet?.isEmpty() ?: false)
                }
            }
            if ((dirtyFlags and 0x620L) != 0L) {
                run {
                    val viewModelVerifyPasswordLiveData : androidx.lifecycle.LiveData<String>? =
                            viewModel?.verifyPassword
                    updateLiveDataRegistration(5, viewModelVerifyPasswordLiveData)
                    if (viewModelVerifyPasswordLiveData != null) {
                        viewModelVerifyPasswordGet = viewModelVerifyPasswordLiveData.getValue()
                    }
                    viewModelVerifyPasswordErrorGetEmpty = !(viewModelVerifyPasswordGet?.isEmpty() ?: false)
                }
            }
            // 0x680 is the inputDataMediator bit 0x80 plus 0x600; it is registered as field 7
            // below.
            if ((dirtyFlags and 0x680L) != 0L) {
                run {
                    val viewModelInputDataMediatorLiveData : androidx.lifecycle.LiveData<Boolean>? =
                            viewModel?.inputDataMediator
                    updateLiveDataRegistration(7, viewModelInputDataMediatorLiveData)
                    if (viewModelInputDataMediatorLiveData != null) {
                        viewModelInputDataMediatorGet = viewModelInputDataMediatorLiveData.getValue()
                    }
                }
            }
        }
        // Views are written only after all the reads, and each write is gated so a view is touched
        // only when its own source, the view model or a full invalidation changed.
        if ((dirtyFlags and 0x640L) != 0L) {
            this.accountLayout.setError(viewModelAccountErrorGet)
            this.accountLayout.setErrorEnabled(viewModelAccountErrorGetEmpty)
        }
        if ((dirtyFlags and 0x610L) != 0L) {
            // The text-view adapter skips text equal to what is already shown, so echoing the
            // value that an inverse listener just stored does not loop.
            TextViewBindingAdapter.setText(this.editAccount, viewModelAccountGet)
        }
        // One listener instance serves all four fields; it tells them apart by view id.
        if ((dirtyFlags and 0x600L) != 0L) {
            this.editAccount.setOnFocusChangeListener(viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener)
            this.editConfirmPassword.setOnFocusChangeListener(viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener)
            this.editEmail.setOnFocusChangeListener(viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener)
            this.editPassword.setOnFocusChangeListener(viewModelOnFocusChangeAndroidViewViewOnFocusChangeListener)
        }
        // Text watchers are installed only on full invalidation, which the constructor triggers.
        // They read mViewModel when they fire, so they need no reinstall after setViewModel.
        if ((dirtyFlags and 0x400L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.editAccount, null, null, null, editAccountandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.editConfirmPassword, null, null, null, editConfirmPasswordandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.editEmail, null, null, null, editEmailandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.editPassword, null, null, null, editPasswordandroidTextAttrChanged)
        }
        if ((dirtyFlags and 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.editConfirmPassword, viewModelVerifyPasswordGet)
            this.verifyPasswordLayout.setErrorEnabled(viewModelVerifyPasswordErrorGetEmpty)
        }
        if ((dirtyFlags and 0x604L) != 0L) {
            TextViewBindingAdapter.setText(this.editEmail, viewModelEmailGet)
        }
        if ((dirtyFlags and 0x608L) != 0L) {
            TextViewBindingAdapter.setText(this.editPassword, viewModelPasswordGet)
        }
        if ((dirtyFlags and 0x602L) != 0L) {
            this.emailLayout.setError(viewModelEmailErrorGet)
            this.emailLayout.setErrorEnabled(viewModelEmailErrorGetEmpty)
        }
        if ((dirtyFlags and 0x700L) != 0L) {
            this.passwordLayout.setError(viewModelPasswordErrorGet)
            this.passwordLayout.setErrorEnabled(viewModelPasswordErrorGetEmpty)
        }
        if ((dirtyFlags and 0x680L) != 0L) {
            // safeUnbox maps a null mediator value to false, so the button stays disabled until
            // the mediator holds true.
            this.signUpBtn.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelInputDataMediatorGet))
        }
        // Sets the confirm-password error text; this layout's enabled state is set separately in
        // the 0x620 block.
        if ((dirtyFlags and 0x601L) != 0L) {
            this.verifyPasswordLayout.setError(viewModelVerifyPasswordErrorGet)
        }
    }
    // Listener Stub Implementations

    class OnFocusChangeListenerImpl : android.view.View.OnFocusChangeListener{
        /**
         * View model to validate against; it is attached by setValue from executeBindings.
         */
        private var value: RegisterViewModel? = null
        /**
         * Validates only on focus loss, chooses the field by view id and writes "" or an error
         * string into that field's error LiveData.
         */
        override fun onFocusChange(view: android.view.View, hasFocus: Boolean) {
            // Requires a non-null view model; executeBindings attaches this listener only after
            // setValue received a non-null one.
            val value = this.value!!
            // Validate a field once it loses focus
            if (!hasFocus) {
                val resources = view.getContext().getResources()
                val id = view.getId()
                // The branches are exclusive by id. A view with none of the four ids gets no
                // validation.
                if (id == R.id.editAccount) {
                    // account field
                    val account = value.account.getValue() ?: ""
                    val accountError = value.accountError
                    // Validation runs on the current account text; a null value is validated as
                    // "".
                    if (value.accountValidator.isValid(account)) {
                        // "" clears the error: executeBindings then computes the enabled flag as
                        // false for this layout.
                        accountError.setValue("")
                    } else {
                        accountError.setValue(resources.getString(R.string.belvalia_login_account_error))
                    }
                } else if (id == R.id.editEmail) {
                    // email field
                    val email = value.email.getValue() ?: ""
                    val emailError = value.emailError
                    if (value.emailValidator.isValid(email)) {
                        emailError.setValue("")
                    } else {
                        emailError.setValue(resources.getString(R.string.require_email_invalid_email))
                    }
                } else {
                    // Read once because both the password branch and the confirm branch compare
                    // against it.
                    val password = value.password
                    if (id == R.id.editPassword) {
                        // password field
                        val passwordText = password.getValue() ?: ""
                        val passwordError = value.passwordError
                        if (value.passwordValidator.isValid(passwordText)) {
                            passwordError.setValue("")
                        } else {
                            passwordError.setValue(resources.getString(R.string.belvalia_login_password_error))
                        }
                    } else if (id == R.id.editConfirmPassword) {
                        // confirm password field must match the password
                        val matches = password.getValue() == value.verifyPassword.getValue()
                        // Uses Kotlin == on the two values, so two nulls count as matching and
                        // give no error. "abc" against "abd" sets the mismatch string.
                        val verifyPasswordError = value.verifyPasswordError
                        if (matches) {
                            verifyPasswordError.setValue("")
                        } else {
                            verifyPasswordError.setValue(resources.getString(R.string.create_account_mismatch))
                        }
                    }
                }
            }
        }
        /**
         * Returns null for a null view model, which makes the caller attach no listener; otherwise
         * it returns this so the call can be chained.
         */
        fun setValue( value: RegisterViewModel?): OnFocusChangeListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }
    // Inverse Binding Event Handlers
    private var editAccountandroidTextAttrChanged : androidx.databinding.InverseBindingListener =  object : androidx.databinding.InverseBindingListener {
        // Runs after each edit of editAccount. It copies the text into account; if no view model
        // is set, the text is dropped. The write re-enters through field 4 and bit 0x10.
        override fun onChange() {
            // Inverse of viewModel.account.getValue()
            //         is viewModel.account.setValue((String) callbackArg_0)
            val callbackArg_0 = TextViewBindingAdapter.getTextString(editAccount)
            val viewModel = mViewModel
            // localize variables for thread safety
            if (viewModel != null) {
                val viewModelAccount = viewModel.account
                if (viewModelAccount != null) {
                    viewModelAccount.setValue(callbackArg_0)
                }
            }
        }
    }
    private var editConfirmPasswordandroidTextAttrChanged : androidx.databinding.InverseBindingListener =  object : androidx.databinding.InverseBindingListener {
        // Copies confirm-password edits into verifyPassword, which re-enters through field 5 and
        // bit 0x20. The focus listener later compares this value with password.
        override fun onChange() {
            // Inverse of viewModel.verifyPassword.getValue()
            //         is viewModel.verifyPassword.setValue((String) callbackArg_0)
            val callbackArg_0 = TextViewBindingAdapter.getTextString(editConfirmPassword)
            val viewModel = mViewModel
            // localize variables for thread safety
            if (viewModel != null) {
                val viewModelVerifyPassword = viewModel.verifyPassword
                if (viewModelVerifyPassword != null) {
                    viewModelVerifyPassword.setValue(callbackArg_0)
                }
            }
        }
    }
    private var editEmailandroidTextAttrChanged : androidx.databinding.InverseBindingListener =  object : androidx.databinding.InverseBindingListener {
        // Copies email edits into email, which re-enters through field 2 and bit 0x4.
        override fun onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((String) callbackArg_0)
            val callbackArg_0 = TextViewBindingAdapter.getTextString(editEmail)
            val viewModel = mViewModel
            // localize variables for thread safety
            if (viewModel != null) {
                val viewModelEmail = viewModel.email
                if (viewModelEmail != null) {
                    viewModelEmail.setValue(callbackArg_0)
                }
            }
        }
    }
    private var editPasswordandroidTextAttrChanged : androidx.databinding.InverseBindingListener =  object : androidx.databinding.InverseBindingListener {
        // Copies password edits into password, which re-enters through field 3 and bit 0x8.
        override fun onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((String) callbackArg_0)
            val callbackArg_0 = TextViewBindingAdapter.getTextString(editPassword)
            val viewModel = mViewModel
            // localize variables for thread safety
            if (viewModel != null) {
                val viewModelPassword = viewModel.password
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg_0)
                }
            }
        }
    }
    /**
     * Static layout data shared by all instances and read once by mapBindings.
     */
    companion object {
        /**
         * Null means the layout has no included sub-layouts to map.
         */
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps view ids to slots 10–23 of the bindings array for views that have ids but no bound
         * expressions.
         */
        private val  sViewsWithIds: android.util.SparseIntArray
        init {
            sViewsWithIds = android.util.SparseIntArray()
            sViewsWithIds.put(R.id.registerContainer, 10)
            sViewsWithIds.put(R.id.belvaliaRegisterBg, 11)
            sViewsWithIds.put(R.id.barrierWhiteBgTop, 12)
            sViewsWithIds.put(R.id.belvaliaRegisterImg, 13)
            sViewsWithIds.put(R.id.bg, 14)
            sViewsWithIds.put(R.id.title, 15)
            sViewsWithIds.put(R.id.agree, 16)
            sViewsWithIds.put(R.id.policy, 17)
            sViewsWithIds.put(R.id.and, 18)
            sViewsWithIds.put(R.id.term, 19)
            sViewsWithIds.put(R.id.hasAccount, 20)
            sViewsWithIds.put(R.id.goLogin, 21)
            sViewsWithIds.put(R.id.appBar, 22)
            sViewsWithIds.put(R.id.toolbar, 23)
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x400.
     */
    private var mDirtyFlags: Long = -1

    /**
     * 24 is the slot count for mapBindings: slots 0–9 hold views found by binding tags and slots
     * 10–23 come from sViewsWithIds.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View)
    : this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds)) {
    }
    /**
     * 9 is the number of observed local fields, ids 0–8 in onFieldChange. Each bindings slot is
     * cast to the type of the matching superclass parameter, in the superclass's parameter order.
     */
    private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, bindings: Array<Any?>)
    : super(bindingComponent, root, 9
                , bindings[1] as com.google.android.material.textfield.TextInputLayout?
                , bindings[16] as com.google.android.material.textview.MaterialTextView?
                , bindings[18] as com.google.android.material.textview.MaterialTextView?
                , bindings[22] as com.google.android.material.appbar.AppBarLayout?
                , bindings[12] as androidx.constraintlayout.widget.Barrier?
                , bindings[14] as com.google.android.material.imageview.ShapeableImageView?
                , bindings[2] as com.google.android.material.textfield.TextInputEditText?
                , bindings[8] as com.google.android.material.textfield.TextInputEditText?
                , bindings[4] as com.google.android.material.textfield.MaterialAutoCompleteTextView?
                , bindings[6] as com.google.android.material.textfield.TextInputEditText?
                , bindings[3] as com.google.android.material.textfield.TextInputLayout?
                , bindings[21] as com.google.android.material.textview.MaterialTextView?
                , bindings[11] as androidx.appcompat.widget.AppCompatImageView?
                , bindings[13] as androidx.appcompat.widget.AppCompatImageView?
                , bindings[20] as com.google.android.material.textview.MaterialTextView?
                , bindings[5] as com.google.android.material.textfield.TextInputLayout?
                , bindings[17] as com.google.android.material.textview.MaterialTextView?
                , bindings[10] as androidx.core.widget.NestedScrollView?
                , bindings[9] as com.google.android.material.button.MaterialButton?
                , bindings[19] as com.google.android.material.textview.MaterialTextView?
                , bindings[15] as com.google.android.material.textview.MaterialTextView?
                , bindings[23] as com.google.android.material.appbar.MaterialToolbar?
                , bindings[7] as com.google.android.material.textfield.TextInputLayout?) {
        // Clears the tags that mapBindings used to locate the bound views.
        this.accountLayout.setTag(null)
        this.editAccount.setTag(null)
        this.editConfirmPassword.setTag(null)
        this.editEmail.setTag(null)
        this.editPassword.setTag(null)
        this.emailLayout.setTag(null)
        mboundView0 = bindings[0] as androidx.constraintlayout.widget.ConstraintLayout
        mboundView0.setTag(null)
        this.passwordLayout.setTag(null)
        this.signUpBtn.setTag(null)
        this.verifyPasswordLayout.setTag(null)
        setRootTag(root)
        // Schedules the first full bind, which installs the text watchers and reads every source.
        invalidateAll()
    }

    /**
     * Assigns 0x400 rather than OR-ing it. This is enough because every read and write mask in
     * executeBindings includes 0x400, so the full pass covers any bits it discards.
     */
    public override fun invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x400L
        }
        requestRebind()
    }

    /**
     * True while any dirty bit is waiting for executeBindings.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true
                }
        }
        return false
    }

    /**
     * Returns false for any other id, so the caller knows the variable does not belong to this
     * layout.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = true
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel(variable as RegisterViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks bit 0x200 so that every LiveData is re-registered against the new view model.
     * notifyPropertyChanged(2) tells property observers; requestRebind schedules executeBindings.
     */
    public override fun setViewModel(viewModel: RegisterViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

}
