/*
 * Plain view binding for a paging loading row: a ConstraintLayout root that holds one required
 * CircularProgressIndicator. inflate inflates the layout detached, attaches it by hand when asked,
 * and hands off to bind, which looks up the indicator or throws a NullPointerException naming the
 * missing id.
 */
package com.belvalia.belvalia.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.belvalia.belvalia.R;

public final class ListPagingLoadingBinding {
  private final ConstraintLayout rootView;

  public final CircularProgressIndicator indicator;

  private ListPagingLoadingBinding(ConstraintLayout rootView,
      CircularProgressIndicator indicator) {
    this.rootView = rootView;
    this.indicator = indicator;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListPagingLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListPagingLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_paging_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListPagingLoadingBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, so the exception below names the
    // view that was missing.
    missingId: {
      id = R.id.indicator;
      CircularProgressIndicator indicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new ListPagingLoadingBinding((ConstraintLayout) rootView, indicator);
    }
    // Resolves the id to its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
