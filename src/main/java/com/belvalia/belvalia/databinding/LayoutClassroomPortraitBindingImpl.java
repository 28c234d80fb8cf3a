/*
 * Binds a ClassroomViewModel to the portrait classroom layout. It shows or hides the preview
 * image, player, fake play icon, preview title and preview button, loads the preview image, sets
 * the toolbar title and the formatted module title, and forwards two clicks to the view model.
 * Each observed source owns one bit of mDirtyFlags. Change callbacks and setViewModel set bits,
 * and executeBindings takes and clears them. It then reads only the sources whose bits are set,
 * re-registers their observers and updates only the views that depend on them. Bit 0x100 stands
 * for a full rebind.
 */
package com.belvalia.belvalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;
import callback.ClickCallbackHandler;

import common.ImageBindingAdapter;
import common.ModuleItem;

import format.ModuleTitleFormatter;

import com.belvalia.belvalia.R;

import java.util.List;

import util.ViewVisibilityUtils;

import views.BindingViews;

/**
 * Implements ClickCallback so the two ClickCallbackHandler listeners built in the constructor
 * report back through _internalCallbackOnClick, each with the source id it was created with.
 */
public class LayoutClassroomPortraitBindingImpl extends LayoutClassroomPortraitBinding implements ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expressions, found by id. Each value is the view's slot in the
        // array filled by mapBindings, after the tagged slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.composeView, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Listener for ivVideoPlay, created with source id 1, so its clicks land in case 1 of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Listener for btnPreviewAction, created with source id 2, so its clicks land in case 2 of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public LayoutClassroomPortraitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: slots 0 to 6 hold the tagged views (0 is the root
        // CoordinatorLayout), and 7 and 8 hold the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutClassroomPortraitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed first is the number of observable local fields. It matches the registration
        // slots 0 to 6 used in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.Button) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views once they are held in
        // fields.
        this.btnPreviewAction.setTag(null);
        this.ivVideoPlay.setTag(null);
        this.ivVideoPreview.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerView.setTag(null);
        this.toolbar.setTag(null);
        this.tvPreviewTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallbackHandler(this, 1);
        mCallback5 = new ClickCallbackHandler(this, 2);
        // Schedules the first full bind. Until it runs, no view shows view-model data and neither
        // click listener is attached, because both are set under bit 0x100 in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x100 alone makes executeBindings run every
                // block, because every read and write mask below includes 0x100, so any other bit
                // would add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x100 from invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the view-model variable. Any other id leaves the binding untouched and returns
        // false, so the caller can tell this layout does not declare it.
        if (2 == variableId) {
            setViewModel((com.belvalia.belvalia.ui.classroom.ClassroomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belvalia.belvalia.ui.classroom.ClassroomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every read mask (0x181 through 0x1c0), so the next
            // executeBindings re-reads all seven view-model sources and points their observers at
            // the new model's values.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that property 2, the view model, changed, then asks for
        // a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so case
        // n marks bit 1 << n. For example, a change in slot 5 (title) sets 0x20. Unknown slots
        // report no change and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPreviewVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPreviewUrl((androidx.lifecycle.g1_2) object, fieldId);
            case 2 :
                return onChangeViewModelIsFakePlayVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsPreviewTitleVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentModuleItem((androidx.lifecycle.LiveData<ModuleItem>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.lifecycle.g1_2) object, fieldId);
            case 6 :
                return onChangeViewModelIsPreviewButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPreviewVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPreviewVisible, int fieldId) {
        // Only fieldId 0, a change of the observed value itself, marks the bit and returns true.
        // Any other id returns false, so no rebind is requested for it. The six handlers below
        // follow the same rule with their own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelPreviewUrl(androidx.lifecycle.g1_2 ViewModelPreviewUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelIsFakePlayVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFakePlayVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelIsPreviewTitleVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPreviewTitleVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelCurrentModuleItem(androidx.lifecycle.LiveData<ModuleItem> ViewModelCurrentModuleItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.g1_2 ViewModelTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelIsPreviewButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPreviewButtonVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // Copies the bits and clears them under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and is handled by a later pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stand when the view model or a source is null. With no view model, every
        // setVisible call gets false, playerView gets VISIBLE, and the toolbar title, image url
        // and module item are passed as null.
        java.lang.String viewModelPreviewUrlGet = null;
        androidx.lifecycle.g1_2 viewModelPreviewUrl = null;
        boolean viewModelIsPreviewVisibleViewModelBoolean = false;
        java.lang.String viewModelTitleGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFakePlayVisibleGet = false;
        androidx.lifecycle.LiveData<ModuleItem> viewModelCurrentModuleItem = null;
        ModuleItem viewModelCurrentModuleItemGet = null;
        java.lang.String moduleTitleFormatterFormatViewBindingGetRootGetContextViewModelCurrentModuleItemGet = null;
        com.belvalia.belvalia.ui.classroom.ClassroomViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPreviewVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPreviewTitleVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPreviewButtonVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewVisibleViewModelBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewButtonVisibleGet = false;
        androidx.lifecycle.g1_2 viewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFakePlayVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewTitleVisibleGet = false;

        // 0x1ff covers all nine bits. Each inner mask is one source bit plus 0x80 (view model
        // replaced) plus 0x100 (full rebind). Example: dirtyFlags 0x20 from a title change matches
        // only 0x1a0, so only the title is read and only the toolbar is updated.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // safeUnbox turns a null Boolean into false. The negated copy drives playerView, so it
            // is visible exactly when the preview image is not. For example, true shows
            // ivVideoPreview and sets playerView INVISIBLE.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPreviewVisible()
                        viewModelIsPreviewVisible = viewModel.isPreviewVisible();
                    }
                    // Points observer slot 0 at the current source, so its later changes come back
                    // through onFieldChange case 0 and set bit 0x1.
                    updateLiveDataRegistration(0, viewModelIsPreviewVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPreviewVisible().getValue())
                    viewModelIsPreviewVisibleViewModelBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPreviewVisible != null ? viewModelIsPreviewVisible.getValue() : null);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPreviewVisible().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewVisibleViewModelBoolean = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelIsPreviewVisibleViewModelBoolean);
            }
            // A null view model or source leaves the url null, and that null is still passed to
            // loadImage below.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previewUrl
                        viewModelPreviewUrl = (androidx.lifecycle.g1_2) viewModel.previewUrl.getValue();
                    }
                    updateLiveDataRegistration(1, viewModelPreviewUrl);


                    if (viewModelPreviewUrl != null) {
                        // read viewModel.previewUrl.getValue()
                        viewModelPreviewUrlGet = (java.lang.String) viewModelPreviewUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFakePlayVisible
                        viewModelIsFakePlayVisible = (androidx.lifecycle.LiveData<java.lang.Boolean>) viewModel.isFakePlayVisible.getValue();
                    }
                    updateLiveDataRegistration(2, viewModelIsFakePlayVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFakePlayVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsFakePlayVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFakePlayVisible != null ? viewModelIsFakePlayVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPreviewTitleVisible
                        viewModelIsPreviewTitleVisible = (androidx.lifecycle.LiveData<java.lang.Boolean>) viewModel.isPreviewTitleVisible.getValue();
                    }
                    updateLiveDataRegistration(3, viewModelIsPreviewTitleVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPreviewTitleVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewTitleVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPreviewTitleVisible != null ? viewModelIsPreviewTitleVisible.getValue() : null);
            }
            // Formatting needs a Context, taken from the root view. With no current item, the
            // formatter is still called with null, and its result goes to tvPreviewTitle.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentModuleItem()
                        viewModelCurrentModuleItem = viewModel.currentModuleItem();
                    }
                    updateLiveDataRegistration(4, viewModelCurrentModuleItem);


                    if (viewModelCurrentModuleItem != null) {
                        // read viewModel.currentModuleItem().getValue()
                        viewModelCurrentModuleItemGet = viewModelCurrentModuleItem.getValue();
                    }


                    List defaultTabMenuItems = com.belvalia.belvalia.ui.classroom.ClassroomViewModel.DEFAULT_TAB_MENU_ITEMS;
                    // read ModuleTitleFormatter.format(getRoot().getContext(), viewModel.currentModuleItem().getValue())
                    moduleTitleFormatterFormatViewBindingGetRootGetContextViewModelCurrentModuleItemGet = ModuleTitleFormatter.format(getRoot().getContext(), viewModelCurrentModuleItemGet);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = (androidx.lifecycle.g1_2) viewModel.title.getValue();
                    }
                    updateLiveDataRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGet = (java.lang.String) viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPreviewButtonVisible
                        viewModelIsPreviewButtonVisible = (androidx.lifecycle.LiveData<java.lang.Boolean>) viewModel.isPreviewButtonVisible.getValue();
                    }
                    updateLiveDataRegistration(6, viewModelIsPreviewButtonVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPreviewButtonVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewButtonVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPreviewButtonVisible != null ? viewModelIsPreviewButtonVisible.getValue() : null);
            }
        }
        // Listeners are attached only on a full rebind (bit 0x100), not when the view model is
        // replaced. They read mViewModel at click time, so a later setViewModel takes effect
        // without attaching them again.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnPreviewAction.setOnClickListener(mCallback5);
            this.ivVideoPlay.setOnClickListener(mCallback4);
        }
        // Each setter uses the same mask as the read that produced its value, so a view is touched
        // only when one of its inputs, the view model, or the full-rebind bit changed.
        if ((dirtyFlags & 0x1c0L) != 0) {

            ViewVisibilityUtils.setVisible(this.btnPreviewAction, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewButtonVisibleGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            ViewVisibilityUtils.setVisible(this.ivVideoPlay, androidxDatabindingViewDataBindingSafeUnboxViewModelIsFakePlayVisibleGet);
        }
        // Both views follow bit 0x1. True makes ivVideoPreview visible and playerView INVISIBLE.
        // False, or a null source, gives the reverse.
        if ((dirtyFlags & 0x181L) != 0) {

            ViewVisibilityUtils.setVisible(this.ivVideoPreview, viewModelIsPreviewVisibleViewModelBoolean);
            // the player stays laid out while hidden
            this.playerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewVisibleViewModelBoolean ? View.VISIBLE : View.INVISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The url bit alone controls reloading. A title or visibility change never reloads the
            // image.
            ImageBindingAdapter.loadImage(this.ivVideoPreview, viewModelPreviewUrlGet, null, null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Runs on bit 0x20. A null title, for example when there is no view model, is passed
            // to setTitle as null.
            this.toolbar.setTitle(viewModelTitleGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            BindingViews.setTextValue(this.tvPreviewTitle, moduleTitleFormatterFormatViewBindingGetRootGetContextViewModelCurrentModuleItemGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            ViewVisibilityUtils.setVisible(this.tvPreviewTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewTitleVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to ClickCallbackHandler: 1 for ivVideoPlay, 2 for
        // btnPreviewAction. mViewModel is copied to a local so the null check and the call see the
        // same object. A click before setViewModel does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.belvalia.belvalia.ui.classroom.ClassroomViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPlayClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.belvalia.belvalia.ui.classroom.ClassroomViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same rule for the preview button: with no view model, onPreviewClick is not
                // called and the click has no effect.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPreviewClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPreviewVisible()
        flag 1 (0x2L): viewModel.previewUrl
        flag 2 (0x4L): viewModel.isFakePlayVisible
        flag 3 (0x8L): viewModel.isPreviewTitleVisible
        flag 4 (0x10L): viewModel.currentModuleItem()
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.isPreviewButtonVisible
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
