/*
 * Plain view binding for a loading screen whose FrameLayout root has no child views that need
 * referencing, so bind only checks for null and casts.
 */
package com.belvalia.belvalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.belvalia.belvalia.R;

public final class LoadingFragmentBinding {
  private final FrameLayout rootView;

  private LoadingFragmentBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static LoadingFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoadingFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent only supplies layout params; addView then attaches it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingFragmentBinding bind(View rootView) {
    // There are no child ids to look up, so a null root is the only failure this method checks
    // for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new LoadingFragmentBinding((FrameLayout) rootView);
  }
}
