/*
 * Concrete data binding for layout_video_changed_count. The public constructor has
 * ViewDataBinding.mapBindings collect the root and the five id-tagged views into a six-slot array,
 * and the private constructor hands those slots to the fields. The layout has no variables or
 * observed fields, so binding work only tracks a dirty flag: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package com.belvalia.belvalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvalia.belvalia.R;
import com.belvalia.belvalia.util.ui.BelvaliaCircularProgressBar;

public class LayoutVideoChangedCountBindingImpl extends LayoutVideoChangedCountBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array: close_button 1, title 2, subtitle 3,
     * play_button 4, progress_bar 5. Slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        LayoutVideoChangedCountBindingImpl.sViewsWithIds.put(R.id.close_button, 1);
        LayoutVideoChangedCountBindingImpl.sViewsWithIds.put(R.id.title, 2);
        LayoutVideoChangedCountBindingImpl.sViewsWithIds.put(R.id.subtitle, 3);
        LayoutVideoChangedCountBindingImpl.sViewsWithIds.put(R.id.play_button, 4);
        LayoutVideoChangedCountBindingImpl.sViewsWithIds.put(R.id.progress_bar, 5);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Non-zero means a rebind is pending; every read and write of it happens under
     * synchronized(this).
     */
    private long mDirtyFlags;

    public LayoutVideoChangedCountBindingImpl(final DataBindingComponent parent, final View root) {
        // 6 is the array size: the root in slot 0 plus the five mapped views.
        this(parent, root, ViewDataBinding.mapBindings(parent, root, 6, LayoutVideoChangedCountBindingImpl.sIncludes, LayoutVideoChangedCountBindingImpl.sViewsWithIds));
    }

    private LayoutVideoChangedCountBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are reordered to the superclass parameter order: 1 close, 4 play, 5 progress, 3
        // subtitle, 2 title.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4], (BelvaliaCircularProgressBar) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on root after the root's own tag has been cleared.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true for any variableId and ignores the value, since nothing here is bound to a
        // variable.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag, so hasPendingBindings turns false; there are no expressions to
            // evaluate.
            this.mDirtyFlags = 0L;
        }
    }
}
