/*
 * Holds the views of the portrait classroom layout and the current ClassroomViewModel, and
 * provides static inflate and bind factories that all resolve to layout_classroom_portrait.
 * Besides the player, preview image, play icon, preview title and preview button it shares with
 * the landscape layout, it also exposes the app bar, toolbar and a ComposeView. setViewModel is
 * left abstract for a subclass to store the model and schedule a rebind. getViewModel only returns
 * the stored mViewModel, so it is null until setViewModel runs.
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
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.belvalia.belvalia.ui.classroom.ClassroomViewModel;

import com.belvalia.belvalia.R;

public abstract class LayoutClassroomPortraitBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnPreviewAction;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivVideoPreview;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPreviewTitle;

  @Bindable
  protected ClassroomViewModel mViewModel;

  /**
   * All eight views arrive already resolved from the inflated hierarchy; this constructor only
   * stores them, so each field is set once and never reassigned.
   */
  public LayoutClassroomPortraitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, Button btnPreviewAction,
      ComposeView composeView, ImageView ivVideoPlay, ImageView ivVideoPreview,
      StyledPlayerView playerView, Toolbar toolbar, TextView tvPreviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnPreviewAction = btnPreviewAction;
    this.composeView = composeView;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoPreview = ivVideoPreview;
    this.playerView = playerView;
    this.toolbar = toolbar;
    this.tvPreviewTitle = tvPreviewTitle;
  }

  public abstract void setViewModel(@Nullable ClassroomViewModel viewModel);

  @Nullable
  public ClassroomViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This overload and the next fill in the default binding component; the one without a parent
   * inflates detached, with a null root and attachToRoot false.
   */
  @NonNull
  public static LayoutClassroomPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutClassroomPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method, so the layout resource is named only
   * in these two places and in bind.
   */
  @NonNull
  @Deprecated
  public static LayoutClassroomPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutClassroomPortraitBinding>inflateInternal(inflater, R.layout.layout_classroom_portrait, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutClassroomPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutClassroomPortraitBinding>inflateInternal(inflater, R.layout.layout_classroom_portrait, null, false, component);
  }

  /**
   * Wraps a view hierarchy that already exists instead of inflating a new one, using the default
   * component.
   */
  public static LayoutClassroomPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from layout_classroom_portrait; binding a view from the
   * landscape layout through this class would not produce this type.
   */
  @Deprecated
  public static LayoutClassroomPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutClassroomPortraitBinding)bind(component, view, R.layout.layout_classroom_portrait);
  }
}
