/*
 * Wraps the menu popup layout: a ConstraintLayout root holding a CardView and a RecyclerView. Both
 * inflate overloads pass the new root to bind, which looks up popup_card then popup_list and
 * either returns the binding or throws naming the first absent id.
 */
package com.belvalia.belvalia.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvalia.belvalia.R;

public final class LayoutMenuPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView popupCard;

  /**
   * This binding sets no adapter or layout manager on the list; that is left to the code holding
   * the binding.
   */
  @NonNull
  public final RecyclerView popupList;

  private LayoutMenuPopupBinding(@NonNull ConstraintLayout rootView, @NonNull CardView popupCard,
      @NonNull RecyclerView popupList) {
    this.rootView = rootView;
    this.popupCard = popupCard;
    this.popupList = popupList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so parent only lends layout params; addView attaches when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuPopupBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.popup_card;
      CardView popupCard = ViewBindings.findChildViewById(rootView, id);
      if (popupCard == null) {
        break missingId;
      }

      id = R.id.popup_list;
      RecyclerView popupList = ViewBindings.findChildViewById(rootView, id);
      if (popupList == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new LayoutMenuPopupBinding((ConstraintLayout) rootView, popupCard, popupList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
