/*
 * Binds an email-request form to a FormViewModel. The email LiveData fills a text field and
 * receives the user's typing back, and the isValidEmail LiveData enables the send button and sets
 * the field's error text. onFieldChange sets bit 0x1 for email and 0x2 for isValidEmail,
 * setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings takes and clears these bits
 * under the lock and updates only the views whose sources changed.
 */
package com.belvalia.belvalia.databinding

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belvalia.belvalia.R
import com.belvalia.belvalia.BR
import app.login.callbacks.FormViewModel
import androidx.databinding.adapters.TextViewBindingAdapter.getTextString
import androidx.databinding.adapters.TextViewBindingAdapter.setText
import androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher

/**
 * Holds the root view on top of the view fields that the superclass receives from the constructor.
 */
class FragmentRequireEmailBindingImpl : FragmentRequireEmailBinding {
    private val mboundView0: androidx.constraintlayout.widget.ConstraintLayout

    /**
     * Ids 0 and 1 match the updateLiveDataRegistration calls in executeBindings and map to bits
     * 0x1 and 0x2.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelEmail(`object` as MutableLiveData<*>?, fieldId)
            1 -> return onChangeViewModelIsValidEmail(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    /**
     * Acts only on BR._all, which is the value a changed LiveData reports.
     */
    private fun onChangeViewModelEmail(`object`: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsValidEmail(`object`: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Uses the same two phases as the register binding: read the sources that have set bits, then
     * write to the views.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        var javaLangStringViewModelIsValidEmailBooleanFalseViewModelIsValidEmailBooleanTrueEmptyString: String? = null
        var viewModelEmailValue: String? = null
        var viewModelIsValidEmailBoolean: Boolean? = null

        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        // 0xf covers all four bits.
        if ((dirtyFlags and 0xfL) != 0L) {

            // 0xd is the email bit 0x1 plus 0x4 and 0x8, so a new view model or a full
            // invalidation also re-reads email.
            if ((dirtyFlags and 0xdL) != 0L) {
                run {
                    val viewModelEmail: androidx.lifecycle.LiveData<String>? =
                            viewModel?.email
                    updateLiveDataRegistration(0, viewModelEmail)
                    if (viewModelEmail != null) {
                        viewModelEmailValue = viewModelEmail.getValue()
                    }
                }
            }
            // 0xe is the isValidEmail bit 0x2 plus 0x4 and 0x8.
            if ((dirtyFlags and 0xeL) != 0L) {
                run {
                    val viewModelIsValidEmail: androidx.lifecycle.LiveData<Boolean>? =
                            viewModel?.isValidEmail
                    updateLiveDataRegistration(1, viewModelIsValidEmail)
                    if (viewModelIsValidEmail != null) {
                        viewModelIsValidEmailBoolean = viewModelIsValidEmail.getValue()
                    }
                    val context = root.getContext()
                    // true gives ""; false or null, which safeUnbox turns into false, gives the
                    // invalid-email string from the root view's context.
                    javaLangStringViewModelIsValidEmailBooleanFalseViewModelIsValidEmailBooleanTrueEmptyString = if (androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsValidEmailBoolean)) "" else context.getString(R.string.require_email_invalid_email)
                }
            }
        }
        // The button and the error are driven by the same value. Until isValidEmail holds true,
        // the button stays disabled.
        if ((dirtyFlags and 0xeL) != 0L) {
            this.btnSend.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsValidEmailBoolean))
            this.tilEmail.setError(javaLangStringViewModelIsValidEmailBooleanFalseViewModelIsValidEmailBooleanTrueEmptyString)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            setText(this.tvEmail, viewModelEmailValue)
        }
        // The text watcher is installed only on full invalidation; it reads mViewModel when it
        // fires.
        if ((dirtyFlags and 0x8L) != 0L) {
            setTextWatcher(this.tvEmail, null, null, null, tvEmailandroidTextAttrChanged)
        }
    }
    // Inverse Binding Event Handlers
    private var tvEmailandroidTextAttrChanged : androidx.databinding.InverseBindingListener =  object : androidx.databinding.InverseBindingListener {
        // Copies typed text into the view model's email, which re-enters through field 0 and bit
        // 0x1. Text is dropped while no view model is set.
        override fun onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((String) callbackArg_0)
            val callbackArg_0 = getTextString(tvEmail)
            val viewModel: FormViewModel? = mViewModel
            // localize variables for thread safety
            if (viewModel != null) {
                viewModel.email?.setValue(callbackArg_0)
            }
        }
    }

    /**
     * Views 4–6 are located by id rather than by binding tag.
     */
    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts? = null
        private val  sViewsWithIds: android.util.SparseIntArray
        init {
            sViewsWithIds = android.util.SparseIntArray()
            sViewsWithIds.put(R.id.toolbar, 4)
            sViewsWithIds.put(R.id.tvTitle, 5)
            sViewsWithIds.put(R.id.tvDescription, 6)
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8.
     */
    private var mDirtyFlags: Long = -1

    /**
     * 7 is the slot count: slots 0–3 are tagged views and slots 4–6 come from sViewsWithIds.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View)
            : this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)) {
    }
    /**
     * 2 is the number of observed local fields, ids 0 and 1.
     */
    private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, bindings: Array<Any?>)
            : super(bindingComponent, root, 2
            , bindings[3] as android.widget.Button?
            , bindings[1] as com.google.android.material.textfield.TextInputLayout?
            , bindings[4] as androidx.appcompat.widget.Toolbar?
            , bindings[6] as android.widget.TextView?
            , bindings[2] as com.google.android.material.textfield.MaterialAutoCompleteTextView?
            , bindings[5] as android.widget.TextView?) {
        this.btnSend.setTag(null)
        this.mboundView0 = bindings[0] as androidx.constraintlayout.widget.ConstraintLayout
        this.mboundView0.setTag(null)
        this.tilEmail.setTag(null)
        this.tvEmail.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Assigning 0x8 is enough because every mask in executeBindings includes it.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false for ids other than 2 so the caller knows the variable was not taken.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = true
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel(variable as FormViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x4 makes both LiveData be re-registered against the new view model on the next pass.
     */
    public override fun setViewModel(viewModel: FormViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

}
