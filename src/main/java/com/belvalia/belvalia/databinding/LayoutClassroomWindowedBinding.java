/*
 * Gives typed access to the views of the classroom windowed data-binding layout, which adds an app
 * bar with toolbar, a ComposeView, player and window containers and an end guideline to the
 * player, preview and countdown views, and holds its ClassroomViewModel. The class is abstract, so
 * each factory returns a concrete subclass that ViewDataBinding builds for
 * layout_classroom_windowed; that subclass fills the fields and implements setViewModel.
 */
package com.belvalia.belvalia.databinding;

import app.classroom.ClassroomViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView;

public abstract class LayoutClassroomWindowedBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ComposeView composeView;

  /**
   * A nested binding for the included countdown layout, not a view; reach its views through this
   * field.
   */
  @NonNull
  public final LayoutVideoChangedCountBinding countdownContainer;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivVideoPreview;

  @NonNull
  public final View ivVideoPreviewMask;

  /**
   * A Guideline is a zero-size constraint anchor, so this reference serves to read or move its
   * position, not to show content.
   */
  @NonNull
  public final Guideline padVideoEnd;

  /**
   * playerContainer and windowContainer below share the ConstraintLayout type, so only their ids
   * keep them apart.
   */
  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final BelvaliaPlayerView playerViewContainer;

  @NonNull
  public final LinearLayoutCompat titleGroup;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvPreviewTitle;

  @NonNull
  public final ConstraintLayout windowContainer;

  @Bindable
  protected ClassroomViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of field name; several share a type, such as the two
   * ImageView and two TextView pairs, so a misordered call would compile and still bind the wrong
   * views.
   */
  public LayoutClassroomWindowedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button btnAction, ComposeView composeView,
      LayoutVideoChangedCountBinding countdownContainer, ImageView ivVideoPlay,
      ImageView ivVideoPreview, View ivVideoPreviewMask, Guideline padVideoEnd,
      ConstraintLayout playerContainer, BelvaliaPlayerView playerViewContainer,
      LinearLayoutCompat titleGroup, MaterialToolbar toolbar, TextView tvActionTitle,
      TextView tvPreviewTitle, ConstraintLayout windowContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnAction = btnAction;
    this.composeView = composeView;
    this.countdownContainer = countdownContainer;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoPreview = ivVideoPreview;
    this.ivVideoPreviewMask = ivVideoPreviewMask;
    this.padVideoEnd = padVideoEnd;
    this.playerContainer = playerContainer;
    this.playerViewContainer = playerViewContainer;
    this.titleGroup = titleGroup;
    this.toolbar = toolbar;
    this.tvActionTitle = tvActionTitle;
    this.tvPreviewTitle = tvPreviewTitle;
    this.windowContainer = windowContainer;
  }

  public abstract void setViewModel(@Nullable ClassroomViewModel viewModel);

  @Nullable
  public ClassroomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutClassroomWindowedBinding inflate(@NonNull LayoutInflater inflater) {
    // Touches DataBindingUtil so its static state is set up.
    // Passes a null component and no parent, so the root is left unattached.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutClassroomWindowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touches DataBindingUtil so its static state is set up.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutClassroomWindowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which concrete binding class the data-binding library creates for the
    // inflated tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_classroom_windowed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutClassroomWindowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null root with attach false, leaving the returned root without a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_classroom_windowed, null, false, component);
  }

  public static LayoutClassroomWindowedBinding bind(@NonNull View view) {
    // Touches DataBindingUtil so its static state is set up.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutClassroomWindowedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's tree came from layout_classroom_windowed, since that layout
    // id chooses the binding class.
    return (LayoutClassroomWindowedBinding)ViewDataBinding.bind(component, view, R.layout.layout_classroom_windowed);
  }
}
