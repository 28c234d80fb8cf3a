/*
 * Keeps the login screen's views in step with an AppViewModel, using a 64-bit set of dirty flags
 * to record what changed so executeBindings pushes only the affected values into the views.
 * Setting the model or calling invalidateAll marks flags and asks for a rebind. Four LiveData
 * slots are re-registered during binding, and each one marks its own flag when its value changes.
 * The password field also works in reverse, with an InverseBindingListener copying typed text back
 * into the model. Every flag read and write happens under the instance lock.
 */
package com.belvalia.belvalia.databinding;

import app.login.callbacks.AppViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.core2.UiUtils;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentLoginTargetBelvaliaAccountBindingImpl extends FragmentLoginTargetBelvaliaAccountBinding {
    /**
     * Runs on each edit of editPassword and writes the text into the MutableLiveData held inside
     * viewModel.profileStore; if the model or that inner LiveData is null, the edit is not stored.
     * The write fires slot 3, which rebinds the same text into the field, and the androidx setText
     * adapter skips unchanged text, so the round trip does not loop.
     */
    private InverseBindingListener editPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // current text of editPassword, written back into viewModel.profileStore
            String editPasswordandroidTextString = TextViewBindingAdapter.getTextString(editPassword);
            // viewModel
            AppViewModel viewModel = mViewModel;
            // viewModel.profileStore.getValue()
            MutableLiveData<String> viewModelProfileStoreGetValue = null;
            // viewModel.profileStore.getValue() != null
            boolean viewModelProfileStoreJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelProfileStoreGetValue = viewModel.profileStore.getValue();
                viewModelProfileStoreJavaLangObjectNull = (viewModelProfileStoreGetValue) != (null);
                if (viewModelProfileStoreJavaLangObjectNull) {

                    viewModelProfileStoreGetValue.setValue(editPasswordandroidTextString);
                }
            }
        }
    };
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry no binding expression to their slots in the bindings array: toolbar 5,
     * content 6, password_layout 7. Slots 0 to 4 hold the root and the tagged bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.belvalia.belvalia.R.id.toolbar, 5);
        sViewsWithIds.put(com.belvalia.belvalia.R.id.content, 6);
        sViewsWithIds.put(com.belvalia.belvalia.R.id.password_layout, 7);
    }
    @androidx.annotation.NonNull
    private final ConstraintLayout mboundView0;

    public FragmentLoginTargetBelvaliaAccountBindingImpl(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLoginTargetBelvaliaAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData observer slots, matching localFieldId cases 0 to 3 in
        // onFieldChange. The casts tie each array index to a view type, so the layout must keep
        // these views in these slots.
        super(bindingComponent, root, 4
            , (Button) bindings[4]
            , (ScrollView) bindings[6]
            , (EditText) bindings[3]
            , (ShapeableImageView) bindings[1]
            , (TextInputLayout) bindings[7]
            , (Toolbar) bindings[5]
            , (TextView) bindings[2]
            );
        // The bound views were located through layout tags, and clearing them here frees those
        // tags once mapping is done.
        this.btnLogin.setTag(null);
        this.editPassword.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLoginTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit: every write mask in executeBindings includes it,
                // and the text watcher is installed only when it is set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same variable id that setViewModel sends through notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((AppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable AppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every model-dependent mask (0x31, 0x32, 0x34, 0x38), so a new
            // model refreshes all four values and re-registers all four LiveData slots.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 drives btnLogin,
        // 1 ivAvatar, 2 tvLoginTitle and 3 editPassword. Each handler sets bit 1 << id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSubmitEnable((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelProfileUrl((LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUsername((LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSubmitEnable(LiveData<java.lang.Boolean> ViewModelIsSubmitEnable, int fieldId) {
        // LiveData changes arrive with BR._all, and only that id marks the flag; any other field
        // id returns false and triggers no rebind.
        if (fieldId == com.belvalia.belvalia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileUrl(LiveData<java.lang.String> ViewModelProfileUrl, int fieldId) {
        if (fieldId == com.belvalia.belvalia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(LiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == com.belvalia.belvalia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableLiveData<java.lang.String> ViewModelProfileStoreValue, int fieldId) {
        if (fieldId == com.belvalia.belvalia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change that lands while the views are
        // being written sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        AppViewModel viewModel = mViewModel;
        // viewModel.errorIcon.getValue()
        Drawable viewModelErrorIconGetValue = null;
        // value of viewModel.registerViewModel, the avatar URL
        java.lang.String viewModelRegisterViewModelGetValue = null;
        // value of viewModel.isSubmitEnable, unboxed
        boolean viewModelIsSubmitEnableGetValue = false;
        // login title formatted with the value of viewModel.loginViewModel
        java.lang.String tvLoginTitleText = null;
        // value of viewModel.profileStore
        java.lang.String viewModelProfileStoreGetValue = null;

        // Read phase: each block runs when its own bit, 0x10 or 0x20 is set. For example, a change
        // in slot 2 sets only 0x4, so only the 0x34 block reads a value; the other locals keep
        // their null defaults and their views are not written.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                // viewModel.registerViewModel.getValue()
                LiveData<java.lang.String> viewModelRegisterViewModel = null;
                if (viewModel != null) {
                    // errorIcon is read without registering an observer, so it is picked up only
                    // when this block runs.
                    viewModelErrorIconGetValue = viewModel.errorIcon.getValue();
                    viewModelRegisterViewModel = viewModel.registerViewModel.getValue();
                }
                // Points observer slot 1 at the current inner LiveData and drops any earlier one;
                // with null, the slot is simply cleared. This also runs when the model is null.
                updateLiveDataRegistration(1, viewModelRegisterViewModel);
                viewModelRegisterViewModelGetValue = ((viewModelRegisterViewModel != null) ? (viewModelRegisterViewModel.getValue()) : (null));
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // viewModel.isSubmitEnable.getValue()
                LiveData<java.lang.Boolean> viewModelIsSubmitEnable = null;
                if (viewModel != null) {
                    viewModelIsSubmitEnable = viewModel.isSubmitEnable.getValue();
                }
                updateLiveDataRegistration(0, viewModelIsSubmitEnable);
                // safeUnbox turns null into false, so the button is disabled whenever the model,
                // the inner LiveData or its value is missing.
                viewModelIsSubmitEnableGetValue = ViewDataBinding.safeUnbox(((viewModelIsSubmitEnable != null) ? (viewModelIsSubmitEnable.getValue()) : (null)));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // viewModel.loginViewModel.getValue()
                LiveData<java.lang.String> viewModelLoginViewModel = null;
                if (viewModel != null) {
                    viewModelLoginViewModel = viewModel.loginViewModel.getValue();
                }
                updateLiveDataRegistration(2, viewModelLoginViewModel);
                java.lang.String viewModelLoginViewModelGetValue = ((viewModelLoginViewModel != null) ? (viewModelLoginViewModel.getValue()) : (null));
                // The value is formatted into R.string.title_login_to, and a null value is passed
                // to the format as is.
                tvLoginTitleText = tvLoginTitle.getResources().getString(com.belvalia.belvalia.R.string.title_login_to, viewModelLoginViewModelGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // viewModel.profileStore.getValue()
                MutableLiveData<java.lang.String> viewModelProfileStore = null;
                if (viewModel != null) {
                    viewModelProfileStore = viewModel.profileStore.getValue();
                }
                updateLiveDataRegistration(3, viewModelProfileStore);
                // Without an inner LiveData the text stays null, which clears the field when it is
                // written below.
                if (viewModelProfileStore != null) {
                    viewModelProfileStoreGetValue = viewModelProfileStore.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {

            this.btnLogin.setEnabled(viewModelIsSubmitEnableGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.editPassword, viewModelProfileStoreGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full invalidate, so the listener is attached once rather than on
            // every model change; the three nulls leave the before, on and after text callbacks
            // unset.
            TextViewBindingAdapter.setTextWatcher(this.editPassword, null, null, null, editPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null URL becomes the empty string, and the same error drawable fills both of the
            // last two arguments.
            UiUtils.loadImageInto(this.ivAvatar, viewModelRegisterViewModelGetValue == null ? "" : viewModelRegisterViewModelGetValue, viewModelErrorIconGetValue, viewModelErrorIconGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.tvLoginTitle, tvLoginTitleText);
        }
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
