/*
 * Implements the markdown article binding for a layout with no binding expressions. The
 * constructor maps three views, and every binding pass only clears the dirty flags. setVariable
 * returns true for any id and onFieldChange never reports a change, because no variable or
 * observable is declared.
 */
package com.belvalia.belvalia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMarkdownArticleBindingImpl extends FragmentMarkdownArticleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root occupies slot 0 of the mapped array, toolbar slot 1 and content slot 2, matching
     * the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.belvalia.belvalia.R.id.toolbar, 1);
        sViewsWithIds.put(com.belvalia.belvalia.R.id.content, 2);
    }
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;

    public FragmentMarkdownArticleBindingImpl(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMarkdownArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root LinearLayout carries a binding tag, and it is cleared once mapping is
        // done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
                // Returns true for every id and stores nothing.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write, so a pass only resets the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
