/*
 * Concrete binding for the login layout. Its constructor asks ViewDataBinding.mapBindings to fill
 * an 18-slot array: slot 0 holds the root ConstraintLayout and slots 1 to 17 hold the views listed
 * in sViewsWithIds. It then passes the typed views up to FragmentLoginBinding in that class's
 * parameter order. There are no variables or observed fields, so a rebind only clears the dirty
 * flags.
 */
package com.belvalia.belvalia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvalia.belvalia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The numbers are array slots, not view ids; each one must stay unique and below the 18
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginMotionLayout, 1);
        sViewsWithIds.put(R.id.loginBg, 2);
        sViewsWithIds.put(R.id.barrierWhiteBgTop, 3);
        sViewsWithIds.put(R.id.loginImg, 4);
        sViewsWithIds.put(R.id.bg, 5);
        sViewsWithIds.put(R.id.loginTitle, 6);
        sViewsWithIds.put(R.id.loginWithGoogle, 7);
        sViewsWithIds.put(R.id.loginWithFacebook, 8);
        sViewsWithIds.put(R.id.loginWithApple, 9);
        sViewsWithIds.put(R.id.loginWithLine, 10);
        sViewsWithIds.put(R.id.leftDivider, 11);
        sViewsWithIds.put(R.id.loginOr, 12);
        sViewsWithIds.put(R.id.rightDivider, 13);
        sViewsWithIds.put(R.id.loginWithBelvalia, 14);
        sViewsWithIds.put(R.id.loginSignup, 15);
        sViewsWithIds.put(R.id.appBar, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one root slot plus the 17 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass parameter order. For example, appBar is slot 16
        // and comes first, while loginMotionLayout, slot 1, is the seventh argument.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[16], (Barrier) bindings[3],
                (ShapeableImageView) bindings[5], (View) bindings[11],
                (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4],
                (MotionLayout) bindings[1], (AppCompatTextView) bindings[12],
                (MaterialButton) bindings[15], (MaterialTextView) bindings[6],
                (ShapeableImageView) bindings[9], (ShapeableImageView) bindings[8],
                (FrameLayout) bindings[7], (MaterialButton) bindings[14],
                (ShapeableImageView) bindings[10], (View) bindings[13],
                (MaterialToolbar) bindings[17]);
        // The root sits in slot 0 and is kept only privately, since FragmentLoginBinding has no
        // field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; 1 is the only flag this binding
                // uses.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so executing only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 1 once
     * field initializers have run.
     */
    private    long mDirtyFlags = 0xffffffffffffffffL;
}
