/*
 * Keeps six LiveData values of ClassroomViewModel in step with the landscape classroom views and
 * routes two clicks back to the view model. Changes are tracked as bits in mDirtyFlags: 0x1 to
 * 0x20 stand for the six observed LiveData slots, 0x40 for a newly set view model and 0x80 for a
 * full invalidation. setViewModel and onFieldChange only set bits and request a rebind.
 * executeBindings then takes and clears the bits, re-reads and re-registers only the LiveData
 * values whose bit, the view-model bit or the full bit is set, and writes them into the views. The
 * constructor calls invalidateAll, so the first pass writes every view and installs the click
 * listeners.
 */
package com.belvalia.belvalia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;

import callback.ClickHandler;
import callback.ClickListenerImpl;

public class LayoutClassroomLandscapeBindingImpl extends LayoutClassroomLandscapeBinding implements ClickHandler {

  /**
   * Both are null because this layout has no included layouts and no extra id-only views for
   * mapBindings to collect.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  /**
   * mCallback2 is attached to ivVideoPlay and mCallback3 to btnPreviewAction; both are created
   * once in the constructor and reused on every pass.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  /**
   * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x80 before any
   * pass runs.
   */
  private long mDirtyFlags = -1L;

  public LayoutClassroomLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 is the number of LiveData slots, matching cases 0 to 5 in onFieldChange and the
    // registrations in executeBindings. bindings[0] is the root ConstraintLayout and bindings[1]
    // to [5] are the player, preview image, play icon, title and button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutClassroomLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 6
        , (android.widget.Button) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.btnPreviewAction.setTag(null);
    this.ivVideoPlay.setTag(null);
    this.ivVideoPreview.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.playerView.setTag(null);
    this.tvPreviewTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListenerImpl(this, 1);
    mCallback3 = new ClickListenerImpl(this, 2);
    // Schedules the first full pass, so every view is written even if setViewModel is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because 0x80 alone already makes every section of
        // executeBindings run: each section mask includes that bit.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until the first executeBindings clears the flags, and
        // again after any setViewModel call or observed LiveData change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the same property id that setViewModel passes to notifyPropertyChanged; any other id is
    // reported as not handled by returning false.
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
        // 0x40 is part of every section mask, so a new view model, or null, makes the next pass
        // re-read and re-register all six LiveData values.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings, and
    // each case marks only that slot's bit. For example, slot 3 (preview-title visibility) sets
    // 0x8, so only the sections masked with 0xc8 run again.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelIsPreviewVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelPreviewUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelIsFakePlayVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onChangeViewModelIsPreviewTitleVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 4 :
            return onChangeViewModelCurrentModuleItem((androidx.lifecycle.LiveData<common.ModuleItem>) object, fieldId);
        case 5 :
            return onChangeViewModelIsPreviewButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsPreviewVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPreviewVisible, int fieldId) {
    // fieldId 0 means the whole LiveData value changed, and returning true tells the base class
    // the binding is dirty; other field ids are ignored. The five handlers below follow the same
    // pattern for their own bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPreviewUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPreviewUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsFakePlayVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFakePlayVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsPreviewTitleVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPreviewTitleVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrentModuleItem(androidx.lifecycle.LiveData<common.ModuleItem> ViewModelCurrentModuleItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsPreviewButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPreviewButtonVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed under the lock, so a change that arrives while the views
      // are being written sets fresh bits and is handled in the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewVisible = false;
    com.belvalia.belvalia.ui.classroom.ClassroomViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPreviewVisible = null;
    java.lang.Boolean viewModelIsPreviewVisibleGetValue = null;
    java.lang.Boolean viewModelIsFakePlayVisibleGetValue = null;
    java.lang.Boolean viewModelIsPreviewTitleVisibleGetValue = null;
    java.lang.Boolean viewModelIsPreviewButtonVisibleGetValue = null;
    androidx.lifecycle.LiveData<common.ModuleItem> viewModelCurrentModuleItem = null;
    java.lang.String viewModelPreviewUrlGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFakePlayVisible = false;
    java.lang.String tvPreviewTitleAndroidStringResourcesNullResourceAndViewModelCurrentModuleItemGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPreviewTitleVisible = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPreviewUrl = null;
    common.ModuleItem viewModelCurrentModuleItemGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPreviewButtonVisible = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewTitleVisible = false;
    boolean viewModelIsPreviewVisibleInv = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewButtonVisible = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFakePlayVisible = null;

    // 0xff covers all eight bits. Each inner mask is one LiveData bit plus 0x40 and 0x80, e.g.
    // 0xc1 = 0x80 | 0x40 | 0x1 for preview visibility.
    if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPreviewVisible
                        viewModelIsPreviewVisible = viewModel.isPreviewVisible();
                    }
                    // This call is made even when viewModel is null, so slot 0 follows whichever
                    // LiveData, or none, the current view model supplies.
                    updateLiveDataRegistration(0, viewModelIsPreviewVisible);

                    if (viewModelIsPreviewVisible != null) {
                        viewModelIsPreviewVisibleGetValue = viewModelIsPreviewVisible.getValue();
                    }

                    // safeUnbox turns a null Boolean into false. A missing view model or an unset
                    // value therefore hides the preview image, and through the inverse it leaves
                    // the player VISIBLE.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPreviewVisibleGetValue);
                    viewModelIsPreviewVisibleInv = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewVisible;
            }

            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previewUrl
                        viewModelPreviewUrl = (androidx.lifecycle.MutableLiveData<java.lang.String>) viewModel.previewUrl.getValue();
                    }
                    updateLiveDataRegistration(1, viewModelPreviewUrl);

                    // viewModelPreviewUrlGetValue stays null when there is no LiveData or no value
                    // yet, and that null is what loadImage receives below.
                    if (viewModelPreviewUrl != null) {
                        viewModelPreviewUrlGetValue = viewModelPreviewUrl.getValue();
                    }
            }

            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFakePlayVisible
                        viewModelIsFakePlayVisible = (androidx.lifecycle.LiveData<java.lang.Boolean>) viewModel.isFakePlayVisible.getValue();
                    }
                    updateLiveDataRegistration(2, viewModelIsFakePlayVisible);

                    if (viewModelIsFakePlayVisible != null) {
                        viewModelIsFakePlayVisibleGetValue = viewModelIsFakePlayVisible.getValue();
                    }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsFakePlayVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFakePlayVisibleGetValue);
            }

            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPreviewTitleVisible
                        viewModelIsPreviewTitleVisible = (androidx.lifecycle.LiveData<java.lang.Boolean>) viewModel.isPreviewTitleVisible.getValue();
                    }
                    updateLiveDataRegistration(3, viewModelIsPreviewTitleVisible);

                    if (viewModelIsPreviewTitleVisible != null) {
                        viewModelIsPreviewTitleVisibleGetValue = viewModelIsPreviewTitleVisible.getValue();
                    }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewTitleVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPreviewTitleVisibleGetValue);
            }

            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentModuleItem
                        viewModelCurrentModuleItem = viewModel.getCurrentModuleItem();
                    }
                    updateLiveDataRegistration(4, viewModelCurrentModuleItem);

                    if (viewModelCurrentModuleItem != null) {
                        viewModelCurrentModuleItemGetValue = viewModelCurrentModuleItem.getValue();
                    }

                    // format receives null when there is no view model or no current item, so
                    // whatever it returns for null becomes the title text.
                    tvPreviewTitleAndroidStringResourcesNullResourceAndViewModelCurrentModuleItemGetValue = titles.ModuleTitles.format(getRoot().getContext(), viewModelCurrentModuleItemGetValue);
            }

            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPreviewButtonVisible
                        viewModelIsPreviewButtonVisible = (androidx.lifecycle.LiveData<java.lang.Boolean>) viewModel.isPreviewButtonVisible.getValue();
                    }
                    updateLiveDataRegistration(5, viewModelIsPreviewButtonVisible);

                    if (viewModelIsPreviewButtonVisible != null) {
                        viewModelIsPreviewButtonVisibleGetValue = viewModelIsPreviewButtonVisible.getValue();
                    }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPreviewButtonVisibleGetValue);
            }
    }
        // Listeners are attached only on a full invalidation, not on a view-model change. The
        // click handlers read mViewModel at click time, so swapping the model needs no rebinding
        // of listeners.
        if ((dirtyFlags & 0x80L) != 0) {
                this.btnPreviewAction.setOnClickListener(mCallback3);
                this.ivVideoPlay.setOnClickListener(mCallback2);
        }
        // Each view write is guarded by the same mask that computed its value, so views whose
        // inputs did not change are left untouched.
        if ((dirtyFlags & 0xe0L) != 0) {
                viewutil.VisibilityBindingAdapter.isShow(this.btnPreviewAction, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewButtonVisible);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                viewutil.VisibilityBindingAdapter.isShow(this.ivVideoPlay, androidxDatabindingViewDataBindingSafeUnboxViewModelIsFakePlayVisible);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                viewutil.VisibilityBindingAdapter.isShow(this.ivVideoPreview, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewVisible);
                // the player keeps its layout space while the preview is shown
                this.playerView.setVisibility(viewModelIsPreviewVisibleInv ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                common.ImageBindingAdapter.loadImage(this.ivVideoPreview, viewModelPreviewUrlGetValue, null, null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                // Title text and title visibility come from separate slots (0x10 and 0x8), so a
                // module change rewrites the text without touching visibility.
                textutil.TextBindingAdapter.setText(this.tvPreviewTitle, tvPreviewTitleAndroidStringResourcesNullResourceAndViewModelCurrentModuleItemGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                viewutil.VisibilityBindingAdapter.isShow(this.tvPreviewTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPreviewTitleVisible);
        }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId matches the ids given to ClickListenerImpl in the constructor; an unknown id
    // matches no case and does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.belvalia.belvalia.ui.classroom.ClassroomViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, the click is ignored instead of throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onVideoPlayClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.belvalia.belvalia.ui.classroom.ClassroomViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onPreviewActionClick();
        }
        break;
      }
    }
  }
}
