/*
 * Gives typed access to the views of the classroom fullscreen data-binding layout, including an
 * included countdown layout, and holds its ClassroomViewModel. The class is abstract, so every
 * factory here returns a concrete subclass built by ViewDataBinding for
 * layout_classroom_fullscreen; that subclass fills these fields through the constructor and
 * implements setViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belvalia.belvalia.R;
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView;

public abstract class LayoutClassroomFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  /**
   * A binding for an included layout rather than a view; its own views are reached through this
   * object.
   */
  @NonNull
  public final LayoutVideoChangedCountBinding countdownContainer;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivVideoPreview;

  @NonNull
  public final View ivVideoPreviewMask;

  @NonNull
  public final BelvaliaPlayerView playerViewContainer;

  @NonNull
  public final LinearLayoutCompat titleGroup;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvPreviewTitle;

  @Bindable
  protected ClassroomViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size the observers for
   * fields the subclass watches.
   */
  public LayoutClassroomFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, LayoutVideoChangedCountBinding countdownContainer, ImageView ivVideoPlay,
      ImageView ivVideoPreview, View ivVideoPreviewMask, BelvaliaPlayerView playerViewContainer,
      LinearLayoutCompat titleGroup, TextView tvActionTitle, TextView tvPreviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.countdownContainer = countdownContainer;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoPreview = ivVideoPreview;
    this.ivVideoPreviewMask = ivVideoPreviewMask;
    this.playerViewContainer = playerViewContainer;
    this.titleGroup = titleGroup;
    this.tvActionTitle = tvActionTitle;
    this.tvPreviewTitle = tvPreviewTitle;
  }

  /**
   * Left to the concrete subclass; getViewModel only reports what that implementation put into
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable ClassroomViewModel viewModel);

  @Nullable
  public ClassroomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutClassroomFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Touches DataBindingUtil so its static state is set up.
    // Delegates to the deprecated overload with a null component, which inflates without a parent
    // and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutClassroomFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touches DataBindingUtil so its static state is set up.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutClassroomFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding class the data-binding library creates for the
    // inflated tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_classroom_fullscreen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutClassroomFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root and attach false: the inflated root comes back without a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_classroom_fullscreen, null, false, component);
  }

  public static LayoutClassroomFullscreenBinding bind(@NonNull View view) {
    // Touches DataBindingUtil so its static state is set up.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutClassroomFullscreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view's tree was inflated from layout_classroom_fullscreen, since that
    // layout id picks which binding class is built.
    return (LayoutClassroomFullscreenBinding)ViewDataBinding.bind(component, view, R.layout.layout_classroom_fullscreen);
  }
}
