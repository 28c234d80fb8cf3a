/*
 * Binds a login layout to a LoginViewModel by observing six LiveData fields, each of which sets
 * one bit in a dirty mask when it changes: password 1, account 2, loading 4, account error 8,
 * login result 16, password error 32. A new view model adds bit 64 and a full invalidation sets
 * 128. executeBindings snapshots and clears the mask, re-reads only the LiveData whose bit (or 64
 * or 128) is set, and pushes those values into the views. Typed text flows back into the view
 * model, the button starts the login coroutine, and a shared focus listener validates fields on
 * focus loss.
 */
package com.belvalia.belvalia.databinding

import app.login.belvaliaLogin
import app.login.LoginViewModel
import androidx.databinding.adapters.TextViewBindingAdapter
import kotlinx.coroutines.launch

import android.util.SparseIntArray
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.belvalia.belvalia.R

/**
 * Slot 0 of the mapBindings array is the root layout, slots 1 to 6 are the bound views, and slots
 * 7 to 18 are the views listed in sViewsWithIds.
 */
class FragmentBelvaliaLoginBindingImpl : FragmentBelvaliaLoginBinding {
    /**
     * Guarded by synchronized(this); the constructor's invalidateAll replaces the initial all-ones
     * value with 128.
     */
    private var mDirtyFlags = -1L
    private val _internalCallbackOnClick: View.OnClickListener
    // views
    private val mboundView0: ConstraintLayout
    /**
     * Created on the first rebind that has a view model, then reused with setValue swapping its
     * view model.
     */
    private var focusChangeListener: FragmentBelvaliaLoginBindingImpl.OnFocusChangeListenerImpl? =
        null
    /**
     * Copies the account field's text into accountInput on each text change, and does nothing
     * while no view model is set. Because accountInput is observed in slot 1, the write sets bit 2
     * and causes another rebind of the account text.
     */
    private val accountTextListener = object : InverseBindingListener {
        override fun onChange() {
            val textString: String = TextViewBindingAdapter.getTextString(editAccount)
            if (mViewModel != null) {
                val c = mViewModel!!.accountInput
                if (c != null) {
                    c.value = textString
                }
            }
        }
    }
    /**
     * Same as accountTextListener, for editPassword and passwordInput (slot 0, bit 1).
     */
    private val passwordTextListener = object : InverseBindingListener {
        override fun onChange() {
            val textString: String = TextViewBindingAdapter.getTextString(editPassword)
            if (mViewModel != null) {
                val d = mViewModel!!.passwordInput
                if (d != null) {
                    d.value = textString
                }
            }
        }
    }

    /**
     * Reached through onFieldChange slot 1; only change id 0 marks bit 2, and any other id returns
     * false so no rebind is requested.
     */
    private fun onChangeViewModelAccount(liveData: MutableLiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
                return true
            }
        }
        return false
    }

    /**
     * Slot 3: bit 8 drives accountLayout.error.
     */
    private fun onChangeViewModelAccountError(liveData: MutableLiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8
                return true
            }
        }
        return false
    }

    /**
     * Slot 4, loginResult: bit 16 drives whether the login button is enabled.
     */
    private fun onChangeViewModelInputDataMediator(mediator: MediatorLiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelPassword(liveData: MutableLiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelPasswordError(liveData: MutableLiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32
                return true
            }
        }
        return false
    }

    /**
     * Slot 2, isLoading: bit 4 drives the button text and the progress indicator together.
     */
    private fun onChangeViewModelShowLoading(liveData: MutableLiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
                return true
            }
        }
        return false
    }

    /**
     * Gathers the layout's 19 views into an array whose indices must match the casts in the
     * private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            19,
            sIncludes,
            sViewsWithIds,
        ),
    )

    /**
     * The 6 passed to super is the number of observable slots, matching indices 0 to 5 used in
     * updateLiveDataRegistration and onFieldChange.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        view: View?,
        objects: Array<Any?>,
    ) : super(
        bindingComponent, view, 6,
        objects[1] as TextInputLayout?,
        objects[17] as AppBarLayout?,
        objects[8] as Barrier?,
        objects[10] as ShapeableImageView?,
        objects[2] as TextInputEditText?,
        objects[4] as TextInputEditText?,
        objects[12] as MaterialTextView?,
        objects[14] as MaterialTextView?,
        objects[16] as MaterialTextView?,
        objects[7] as AppCompatImageView?,
        objects[9] as AppCompatImageView?,
        objects[5] as MaterialButton?,
        objects[15] as MaterialTextView?,
        objects[3] as TextInputLayout?,
        objects[6] as CircularProgressIndicator?,
        objects[13] as MaterialTextView?,
        objects[11] as MaterialTextView?,
        objects[18] as MaterialToolbar?,
    ) {
        accountLayout.tag = null
        editAccount.tag = null
        editPassword.tag = null
        loginBtn.tag = null
        mboundView0 = objects[0] as ConstraintLayout
        mboundView0.tag = null
        passwordLayout.tag = null
        progressBar.tag = null
        setRootTag(view)
        this._internalCallbackOnClick =
            View.OnClickListener { _internalCallbackOnClick(1, it) }
        // Sets only bit 128, so the first rebind attaches the text watchers and click listener
        // even before a view model exists.
        invalidateAll()
    }

    /**
     * Does nothing without a view model; otherwise sets isLoading to true before starting
     * belvaliaLogin in the view model's scope. The id argument is not read.
     */
    fun _internalCallbackOnClick(i: Int, view: View?) {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.isLoading.setValue(true)
            viewModel.viewModelScope.launch { belvaliaLogin(viewModel) }
        }
    }

    /**
     * Works from a snapshot of the mask taken and cleared under the lock, so changes arriving
     * during the update set fresh bits for the next pass. Each test combines one LiveData bit with
     * 64 and 128. For example, an isLoading change leaves j = 4, so only j and 196 is nonzero, and
     * only the button text and progress indicator are touched.
     */
    override fun executeBindings() {
        var j: Long
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        val onFocusChangeListenerImpl: OnFocusChangeListenerImpl?
        val str6: String?
        val i3: Int
        val str5: String?
        val str: String?
        val c: Boolean
        val str3: String?
        val str4: String?
        if ((j and 255L) != 0L) {
            // The focus listener depends only on the view model, so it is rebuilt just on bit 64
            // or 128; with no view model, both fields get a null listener.
            if ((j and 192L) != 0L && viewModel != null) {
                if (focusChangeListener == null) {
                    focusChangeListener = OnFocusChangeListenerImpl()
                }
                onFocusChangeListenerImpl = focusChangeListener!!.setValue(viewModel)
            } else {
                onFocusChangeListenerImpl = null
            }
            if ((j and 193L) != 0L) {
                val passwordInput = viewModel?.passwordInput
                // Re-registering slot 0 moves observation to the current view model's
                // passwordInput, or drops it when that is null.
                updateLiveDataRegistration(0, passwordInput)
                str3 = passwordInput?.value
            } else {
                str3 = null
            }
            if ((j and 194L) != 0L) {
                val accountInput = viewModel?.accountInput
                updateLiveDataRegistration(1, accountInput)
                str = accountInput?.value
            } else {
                str = null
            }
            if ((j and 196L) != 0L) {
                val isLoading = viewModel?.isLoading
                updateLiveDataRegistration(2, isLoading)
                // A null loading value unboxes to false, which keeps the button text shown.
                val zSafeUnbox = ViewDataBinding.safeUnbox(isLoading?.value)
                if ((j and 196L) != 0L) {
                    j = j or if (zSafeUnbox) 2560L else 1280L
                }
                // while loading the button shows no text and the progress indicator is visible
                str6 = if (zSafeUnbox) "" else loginBtn.resources.getString(R.string.belvalia_login_button)
                // 0 is View.VISIBLE and 8 is View.GONE.
                i3 = if (zSafeUnbox) 0 else 8
            } else {
                i3 = 0
                str6 = null
            }
            if ((j and 200L) != 0L) {
                val accountError = viewModel?.accountError
                updateLiveDataRegistration(3, accountError)
                str4 = accountError?.value
            } else {
                str4 = null
            }
            // A null loginResult unboxes to false, which disables the button.
            if ((j and 208L) != 0L) {
                val loginResult = viewModel?.loginResult
                updateLiveDataRegistration(4, loginResult)
                c = ViewDataBinding.safeUnbox(loginResult?.value)
            } else {
                c = false
            }
            if ((j and 224L) != 0L) {
                val passwordError = viewModel?.passwordError
                updateLiveDataRegistration(5, passwordError)
                str5 = passwordError?.value
            } else {
                str5 = null
            }
        } else {
            str = null
            onFocusChangeListenerImpl = null
            c = false
            str4 = null
            str3 = null
            str5 = null
            i3 = 0
            str6 = null
        }
        if ((j and 200L) != 0L) {
            accountLayout.error = str4
        }

        if ((j and 194L) != 0L) {
            TextViewBindingAdapter.setText(editAccount, str)
        }
        if ((j and 192L) != 0L) {
            editAccount.onFocusChangeListener = onFocusChangeListenerImpl
            editPassword.onFocusChangeListener = onFocusChangeListenerImpl
        }
        // Listeners are attached only on a full invalidation, not on every value change.
        if ((j and 128L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(editAccount, null, null, null, accountTextListener)
            TextViewBindingAdapter.setTextWatcher(editPassword, null, null, null, passwordTextListener)
            loginBtn.setOnClickListener(_internalCallbackOnClick)
        }
        if ((j and 193L) != 0L) {
            TextViewBindingAdapter.setText(editPassword, str3)
        }
        if ((j and 208L) != 0L) {
            loginBtn.isEnabled = c
        }
        if ((j and 196L) != 0L) {
            TextViewBindingAdapter.setText(loginBtn, str6)
            progressBar.visibility = i3
        }
        if ((j and 224L) != 0L) {
            passwordLayout.error = str5
        }
    }

    /**
     * True while any dirty bit is pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags == 0L) {
                 false
            } else {
                true
            }
        }
    }

    /**
     * Replaces the pending bits rather than adding to them; 128 alone satisfies every test in
     * executeBindings, so nothing pending is skipped.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128
        }
        requestRebind()
    }

    /**
     * Routes a change in slot i to its handler together with change id i2; unknown slots return
     * false.
     */
    override fun onFieldChange(i:Int, obj: Any?, i2: Int): Boolean {
        return when (i) {
            0 -> {
                onChangeViewModelPassword(obj as MutableLiveData<*>?, i2)
            }
            1 -> {
                onChangeViewModelAccount(obj as MutableLiveData<*>?, i2)
            }
            2 -> {
                onChangeViewModelShowLoading(obj as MutableLiveData<*>?, i2)
            }
            3-> {
                onChangeViewModelAccountError(obj as MutableLiveData<*>?, i2)
            }
            4 -> {
                onChangeViewModelInputDataMediator(
                    obj as MediatorLiveData<*>?,
                    i2
                )
            }
            5 -> {
                onChangeViewModelPasswordError(obj as MutableLiveData<*>?, i2)
            }
            else-> false

        }
    }

    /**
     * Only variable id 2, the view model, is accepted; any other id returns false.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        var z = true
        if (2 == i) {
            setViewModel(obj as LoginViewModel?)
        } else {
            z = false
        }
        return z
    }

    /**
     * Bit 64 makes the next rebind re-register every slot against the new view model and rebuild
     * the focus listener.
     */
    override fun setViewModel(viewModel: LoginViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * One instance serves both edit fields, told apart by view id.
     */
    class OnFocusChangeListenerImpl : View.OnFocusChangeListener {
        private var value: LoginViewModel? = null
        /**
         * Returns null for a null view model, so executeBindings assigns no listener.
         */
        fun setValue(viewModel: LoginViewModel?): OnFocusChangeListenerImpl? {
            value = viewModel
            return if (viewModel == null) {
                null
            } else {
                this
            }
        }

        // validates a field when it loses focus
        override fun onFocusChange(view: View, z: Boolean) {
            value!!.apply {
                // z is true on gaining focus, so validation runs only on focus loss.
                if (!z) {
                    val id = view.id
                    // account field
                    if (id == R.id.editAccount) {
                        // A null accountInput value is validated as an empty string. On failure,
                        // accountError gets the resource message, which marks bit 8 through slot 3
                        // and shows the message on accountLayout; on success, an empty string is
                        // written.
                        if (!accountValidator.isValid(
                                if (accountInput.value != null) accountInput.value!! else ""
                            )
                        ) {
                            accountError.value =
                                view.context.resources.getString(R.string.belvalia_login_account_error)
                        }  else {
                            accountError.value = ""
                        }
                    // password field
                    }  else if (id == R.id.editPassword) {
                        // Same rule with passwordValidator and passwordError (slot 5, bit 32).
                        if (!passwordValidator.isValid(
                                if (passwordInput.value != null) passwordInput.value!! else ""
                            )
                        ) {
                            passwordError.value =
                                view.context.resources.getString(R.string.belvalia_login_password_error)
                        } else  {
                            passwordError.value = ""
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray

        /**
         * These slots must agree with the constructor's casts; for example, toolbar at 18 is cast
         * to MaterialToolbar.
         */
        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.belvaliaLoginBg, 7)
            sViewsWithIds.put(R.id.barrierWhiteBgTop, 8)
            sViewsWithIds.put(R.id.belvaliaLoginImg, 9)
            sViewsWithIds.put(R.id.bg, 10)
            sViewsWithIds.put(R.id.title, 11)
            sViewsWithIds.put(R.id.forgetAccount, 12)
            sViewsWithIds.put(R.id.slash, 13)
            sViewsWithIds.put(R.id.forgetPassword, 14)
            sViewsWithIds.put(R.id.noAccount, 15)
            sViewsWithIds.put(R.id.goRegister, 16)
            sViewsWithIds.put(R.id.appBar, 17)
            sViewsWithIds.put(R.id.toolbar, 18)
        }
    }
}
