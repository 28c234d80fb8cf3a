/*
 * Declares the abstract data-binding class for the fragment_classroom layout. It exposes the two
 * included layout bindings and a bindable ClassroomViewModel, and leaves setViewModel to a
 * concrete subclass. Every inflate overload ends in ViewDataBinding.inflateInternal, and both bind
 * overloads end in ViewDataBinding.bind with the same layout id, so the library, not this class,
 * constructs the instance.
 */
package com.belvalia.belvalia.databinding;

import app.classroom.ClassroomViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belvalia.belvalia.R;

public abstract class FragmentClassroomBinding extends ViewDataBinding {
  @NonNull
  public final LayoutClassroomFullscreenBinding layoutClassroomFullscreen;

  @NonNull
  public final LayoutClassroomWindowedBinding layoutClassroomWindowed;

  /**
   * Set through setViewModel in the subclass shown and null until then; getViewModel returns it as
   * it is.
   */
  @Bindable
  protected ClassroomViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields that the base class tracks for change
   * callbacks.
   */
  public FragmentClassroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutClassroomFullscreenBinding layoutClassroomFullscreen,
      LayoutClassroomWindowedBinding layoutClassroomWindowed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutClassroomFullscreen = layoutClassroomFullscreen;
    this.layoutClassroomWindowed = layoutClassroomWindowed;
  }

  public abstract void setViewModel(@Nullable ClassroomViewModel viewModel);

  @Nullable
  public ClassroomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component, which is the same as the deprecated four-argument form with no
    // component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the deprecated (inflater, component) overload with a null component, so the
    // result has no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassroomBinding>inflateInternal(inflater, R.layout.fragment_classroom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClassroomBinding>inflateInternal(inflater, R.layout.fragment_classroom, null, false, component);
  }

  public static FragmentClassroomBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentClassroomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from fragment_classroom; the base bind looks up the
    // binding registered for that layout id.
    return (FragmentClassroomBinding)bind(component, view, R.layout.fragment_classroom);
  }
}
