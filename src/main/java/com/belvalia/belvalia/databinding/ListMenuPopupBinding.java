/*
 * Plain view binding for a popup menu row: a ConstraintLayout root that holds one required label
 * view. inflate inflates the layout detached, optionally adds it to the parent, and then goes
 * through bind, which looks up the label and fails with a NullPointerException that names the
 * missing id.
 */
package com.belvalia.belvalia.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvalia.belvalia.R;

public final class ListMenuPopupBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView label;

  private ListMenuPopupBinding(ConstraintLayout rootView,
      AppCompatTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListMenuPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListMenuPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params. Attaching is
    // done by addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.list_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListMenuPopupBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path while id still holds the id
    // that was missing.
    missingId: {
      id = R.id.label;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ListMenuPopupBinding((ConstraintLayout) rootView, label);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
