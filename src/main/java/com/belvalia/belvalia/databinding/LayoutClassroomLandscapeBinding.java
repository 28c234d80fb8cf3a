/*
 * Holds the views of the landscape classroom layout and the current ClassroomViewModel, and
 * provides static inflate and bind factories that all resolve to layout_classroom_landscape. The
 * player, preview image, play icon, preview title and preview button are exposed as final fields.
 * The abstract setViewModel is implemented by LayoutClassroomLandscapeBindingImpl, which stores
 * the model in mViewModel and schedules a rebind. getViewModel only returns that stored reference,
 * so it is null until setViewModel runs.
 */
package com.belvalia.belvalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.belvalia.belvalia.ui.classroom.ClassroomViewModel;

import com.belvalia.belvalia.R;

public abstract class LayoutClassroomLandscapeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPreviewAction;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivVideoPreview;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView tvPreviewTitle;

  @Bindable
  protected ClassroomViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated hierarchy, and this constructor only
   * stores them, so each field is set once and never reassigned.
   */
  public LayoutClassroomLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPreviewAction, ImageView ivVideoPlay, ImageView ivVideoPreview,
      StyledPlayerView playerView, TextView tvPreviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPreviewAction = btnPreviewAction;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoPreview = ivVideoPreview;
    this.playerView = playerView;
    this.tvPreviewTitle = tvPreviewTitle;
  }

  public abstract void setViewModel(@Nullable ClassroomViewModel viewModel);

  @Nullable
  public ClassroomViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This overload and the one below fill in the default binding component; the one taking no
   * parent inflates detached, with a null root and attachToRoot false.
   */
  @NonNull
  public static LayoutClassroomLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutClassroomLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutClassroomLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutClassroomLandscapeBinding>inflateInternal(inflater, R.layout.layout_classroom_landscape, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutClassroomLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutClassroomLandscapeBinding>inflateInternal(inflater, R.layout.layout_classroom_landscape, null, false, component);
  }

  /**
   * Wraps a view hierarchy that already exists instead of inflating a new one; the cast assumes
   * the view came from layout_classroom_landscape.
   */
  public static LayoutClassroomLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutClassroomLandscapeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutClassroomLandscapeBinding)bind(component, view, R.layout.layout_classroom_landscape);
  }
}
