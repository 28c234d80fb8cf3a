/*
 * Plain view binding for a member list item: a ConstraintLayout root with a required icon and
 * title. inflate inflates the layout detached, optionally attaches it, and calls bind, which looks
 * up each child in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.belvalia.belvalia.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.belvalia.belvalia.R;

public final class MemberListItemBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView itemIcon;

  public final MaterialTextView itemTitle;

  private MemberListItemBinding(ConstraintLayout rootView,
      AppCompatImageView itemIcon, MaterialTextView itemTitle) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MemberListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MemberListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the view afterwards and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MemberListItemBinding bind(View rootView) {
    int id;
    // The lookups run in order and id is overwritten before each one. For example, if itemIcon is
    // found but itemTitle is not, the break leaves id as R.id.itemTitle, and the message names
    // itemTitle.
    missingId: {
      id = R.id.itemIcon;
      AppCompatImageView itemIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      MaterialTextView itemTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached only when both children were found; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MemberListItemBinding((ConstraintLayout) rootView, itemIcon, itemTitle);
    }
    // Converts the remembered id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
