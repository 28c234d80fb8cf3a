/*
 * Holds typed references to the views of the fragment_course_intro layout, whose root is a
 * SavedMotionLayout. inflate builds that tree and hands it to bind, which looks up ten children by
 * id and takes the root itself as weldeLioMotionLayout. An instance is returned only when all ten
 * are found; otherwise the first missing one is named in a NullPointerException.
 */
package com.belvalia.belvalia.databinding;

import androidx.viewbinding.ViewBindings;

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

  /**
   * This constructor is private and called only from bind, which has already checked every
   * argument for null.
   */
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
    // Inflates detached, with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeldeLioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is fragment_course_intro, and bind expects that layout's ids and
    // root class. Inflating with attachToRoot false returns the layout root, and the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeldeLioBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the exception can name the one that failed. The order is
    // bottom_sheet, btnAction, then the root cast, then menu_icon, navigation_icon, progress_bar,
    // recyclerView, shareIcon, toolbar, toolbarImage, toolbarTitle.
    missingId: {
      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_sheet);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnAction;
      Button btnAction = (Button) ViewBindings.findChildViewById(rootView, R.id.btnAction);
      if (btnAction == null) {
        break missingId;
      }

      // There is no id lookup here: the root is cast directly. A root of another class throws
      // ClassCastException at this point, after bottom_sheet and btnAction have been found but
      // before the other eight are checked.
      SavedMotionLayout weldeLioMotionLayout = (SavedMotionLayout) rootView;

      id = R.id.menu_icon;
      AppCompatImageView menuIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.menu_icon);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.navigation_icon;
      AppCompatImageView navigationIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.navigation_icon);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The view with id progress_bar must be a FrameLayout for this cast to succeed.
      FrameLayout progressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      // For example, if shareIcon is absent, id is R.id.shareIcon at the break, and the message
      // reads Missing required view with ID: followed by the resource name of shareIcon, even if
      // toolbarTitle is missing too.
      AppCompatImageView shareIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.shareIcon);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarImage;
      AppCompatImageView toolbarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.toolbarImage);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      // This is the last check; once it passes, every field is non-null, so the constructor call
      // below cannot receive null.
      AppCompatTextView toolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.toolbarTitle);
      if (toolbarTitle == null) {
        break missingId;
      }

      // weldeLioMotionLayout is passed twice, once as the root and once as the named field, so
      // getRoot and the field return the same view.
      return new FragmentWeldeLioBinding(weldeLioMotionLayout, bottomSheet, btnAction,
          weldeLioMotionLayout, menuIcon, navigationIcon, progressBar, recyclerView,
          shareIcon, toolbar, toolbarImage, toolbarTitle);
    }
    // Only the break path gets here; getResourceName yields the package-qualified name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
