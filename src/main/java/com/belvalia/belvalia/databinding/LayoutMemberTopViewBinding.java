package com.belvalia.belvalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvalia.belvalia.R;

/**
 * Binding for layout_member_top_view. It exposes no child views and no variables, only the root.
 */
public abstract class LayoutMemberTopViewBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  public LayoutMemberTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutMemberTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Touches DataBindingUtil so its static state is set up.
    // Goes through the deprecated overload with a null component: no parent and no attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutMemberTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touches DataBindingUtil so its static state is set up.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutMemberTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is routed through the data binding mapper by layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_member_top_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMemberTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_member_top_view, null, false, component);
  }

  public static LayoutMemberTopViewBinding bind(@NonNull View view) {
    // Touches DataBindingUtil so its static state is set up.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutMemberTopViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_member_top_view.
    return (LayoutMemberTopViewBinding)ViewDataBinding.bind(component, view, R.layout.layout_member_top_view);
  }
}
