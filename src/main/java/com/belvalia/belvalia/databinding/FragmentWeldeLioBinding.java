package com.belvalia.belvalia.databinding;

import C7.h_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalia.belvalia.R;
import com.belvalia.belvalia.util.ui.SavedMotionLayout;

/**
 * rootView and weldeLioMotionLayout are one object. progressBar and toolbar are typed
 * FrameLayout, not a progress bar or toolbar widget, so callers get only FrameLayout methods on
 * them.
 */
public final class FragmentWeldeLioBinding {
  @NonNull
  private final SavedMotionLayout rootView;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final SavedMotionLayout weldeLioMotionLayout;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatImageView navigationIcon;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final AppCompatImageView toolbarImage;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private FragmentWeldeLioBinding(@NonNull SavedMotionLayout rootView,
      @NonNull FrameLayout bottomSheet, @NonNull Button btnAction,
      @NonNull SavedMotionLayout weldeLioMotionLayout, @NonNull AppCompatImageView menuIcon,
      @NonNull AppCompatImageView navigationIcon, @NonNull FrameLayout progressBar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView shareIcon,
      @NonNull FrameLayout toolbar, @NonNull AppCompatImageView toolbarImage,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnAction = btnAction;
    this.weldeLioMotionLayout = weldeLioMotionLayout;
    this.menuIcon = menuIcon;
    this.navigationIcon = navigationIcon;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.shareIcon = shareIcon;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public SavedMotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeldeLioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeldeLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. Inflation always happens unattached,
    // and the root is added afterwards.
    View root = inflater.inflate(R.layout.fragment_course_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeldeLioBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in declaration order with the root cast between btnAction and menu_icon. The
    // first null lookup ends the block and is the one reported.
    missingId: {
      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = (FrameLayout) h_2.n(R.id.bottom_sheet, rootView);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnAction;
      Button btnAction = (Button) h_2.n(R.id.btnAction, rootView);
      if (btnAction == null) {
        break missingId;
      }

      // The root cast happens after bottomSheet and btnAction are found. A root that is not a
      // SavedMotionLayout is therefore detected only when those two exist, and it fails with
      // ClassCastException, not the missing-view message.
      SavedMotionLayout weldeLioMotionLayout = (SavedMotionLayout) rootView;

      id = R.id.menu_icon;
      AppCompatImageView menuIcon = (AppCompatImageView) h_2.n(R.id.menu_icon, rootView);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.navigation_icon;
      AppCompatImageView navigationIcon = (AppCompatImageView) h_2.n(R.id.navigation_icon, rootView);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The view under progress_bar must be a FrameLayout. Swapping it for a progress bar widget
      // in the layout breaks this cast.
      FrameLayout progressBar = (FrameLayout) h_2.n(R.id.progress_bar, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) h_2.n(R.id.recyclerView, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      AppCompatImageView shareIcon = (AppCompatImageView) h_2.n(R.id.shareIcon, rootView);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar id must name a FrameLayout here. Other bindings cast the same id to
      // MaterialToolbar, so each layout keeps its own type for it.
      FrameLayout toolbar = (FrameLayout) h_2.n(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarImage;
      AppCompatImageView toolbarImage = (AppCompatImageView) h_2.n(R.id.toolbarImage, rootView);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = (AppCompatTextView) h_2.n(R.id.toolbarTitle, rootView);
      if (toolbarTitle == null) {
        break missingId;
      }

      // weldeLioMotionLayout is passed twice, once as the root and once as the named field, so
      // getRoot and the field return the same view.
      return new FragmentWeldeLioBinding(weldeLioMotionLayout, bottomSheet, btnAction,
          weldeLioMotionLayout, menuIcon, navigationIcon, progressBar, recyclerView,
          shareIcon, toolbar, toolbarImage, toolbarTitle);
    }
    // Resource name of the last assigned id, which belongs to the view whose lookup came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
