/*
 * Implements the classroom fragment binding: it wires the windowed and fullscreen included
 * bindings under a FrameLayout root and forwards the view model to both. State changes are
 * recorded as bits in mDirtyFlags under a lock, and requestRebind schedules a binding pass.
 * executeBindings takes and clears those bits, pushes the view model to the included bindings when
 * needed, and then runs their own pending bindings. Invalidation and the lifecycle owner are
 * forwarded to both included bindings as well.
 */
package com.belvalia.belvalia.databinding;

import app.classroom.ClassroomViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belvalia.belvalia.BR;
import com.belvalia.belvalia.R;

public class FragmentClassroomBindingImpl extends FragmentClassroomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots. Index 0 is the root, and its include list places
        // layout_classroom_windowed at slot 1 and layout_classroom_fullscreen at slot 2; the
        // private constructor reads these back as bindings[1] and bindings[2].
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        String[] layouts = new String[]{"layout_classroom_windowed", "layout_classroom_fullscreen"};
        int[] indexes = new int[]{1, 2};
        int[] layoutIds = new int[]{R.layout.layout_classroom_windowed, R.layout.layout_classroom_fullscreen};
        sIncludes.layouts[0] = layouts;
        sIncludes.indexes[0] = indexes;
        sIncludes.layoutIds[0] = layoutIds;
        sViewsWithIds = null;
    }

    /**
     * From the code below, the bits mean: 0x1 windowed include changed, 0x2 fullscreen include
     * changed, 0x4 view model set, 0x8 full invalidation. The field starts with all bits set, but
     * the constructor's invalidateAll replaces that with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentClassroomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentClassroomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, matching the two cases, 0 and 1, that
        // onFieldChange handles.
        super(bindingComponent, root, 2
            , (LayoutClassroomFullscreenBinding) bindings[2]
            , (LayoutClassroomWindowedBinding) bindings[1]
            );
        // Marks each include as held by this binding so that its rebinds go through this one; this
        // has to come after super has assigned the fields.
        this.setContainedBinding(this.layoutClassroomFullscreen);
        this.setContainedBinding(this.layoutClassroomWindowed);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root view's tag, and setRootTag then attaches this binding to root so that a
        // later bind on the same view can find it.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are dropped. 0x8 alone still falls inside
            // the 0xc mask that executeBindings tests, so the view model is still pushed.
            mDirtyFlags = 0x8L;
        }
        layoutClassroomWindowed.invalidateAll();
        layoutClassroomFullscreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first and then asks each include, so a change pending
            // only in an included binding still counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutClassroomWindowed.hasPendingBindings()) {
            return true;
        }
        if (layoutClassroomFullscreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is recognised, the same id that setViewModel notifies. Any other id leaves
        // state unchanged and returns false, and an object with id 2 that is not a
        // ClassroomViewModel throws ClassCastException.
        if (2 == variableId) {
            setViewModel((ClassroomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClassroomViewModel ViewModel) {
        // Sets bit 0x4, notifies observers of property 2, then schedules a rebind. Null is
        // accepted and is pushed to both includes on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutClassroomWindowed((LayoutClassroomWindowedBinding) object, fieldId);
            case 1 :
                return onChangeLayoutClassroomFullscreen((LayoutClassroomFullscreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutClassroomWindowed(LayoutClassroomWindowedBinding LayoutClassroomWindowed, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; a change of any single
        // field id returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutClassroomFullscreen(LayoutClassroomFullscreenBinding LayoutClassroomFullscreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner as this binding, so its own observers follow the same
        // lifecycle.
        layoutClassroomWindowed.setLifecycleOwner(lifecycleOwner);
        layoutClassroomFullscreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so bits set while this pass runs
            // wait for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassroomViewModel viewModel = mViewModel;
        // 0xc is 0x4 | 0x8, so after setViewModel (0x4) or invalidateAll (0x8) the model goes to
        // both includes. Flags of only 0x1 or 0x2 give 0x1 & 0xc = 0, which skips the push.
        if ((dirtyFlags & 0xcL) != 0) {
            layoutClassroomFullscreen.setViewModel(viewModel);
            layoutClassroomWindowed.setViewModel(viewModel);
        }
        // Runs whatever the flags are, so each include's own pending bindings are applied in every
        // pass.
        executeBindingsOn(layoutClassroomWindowed);
        executeBindingsOn(layoutClassroomFullscreen);
    }
}
