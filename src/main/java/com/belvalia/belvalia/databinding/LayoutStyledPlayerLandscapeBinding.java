/*
 * Holds direct references to the views of the landscape player-controls layout, found once by id
 * so callers need no repeated lookups. inflate adds the layout's views to a given parent and binds
 * against that parent. bind looks up each id in a fixed order and either returns a binding holding
 * all 24 views or fails with the name of the first id it could not find.
 */
package com.belvalia.belvalia.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;


import com.belvalia.belvalia.R;

/**
 * Instances are only made by bind after every lookup succeeded, so each public view field is
 * non-null on any binding a caller receives.
 */
public final class LayoutStyledPlayerLandscapeBinding {
  /**
   * The view passed to bind. When the binding comes from inflate, this is the parent, not a view
   * from the inflated layout.
   */
  private final View rootView;

  public final ImageButton customFullscreen;

  public final ImageButton customMinimalFullscreen;

  public final ImageButton customMinimalSettings;

  public final ImageButton customSettings;

  public final LinearLayout exoBasicControls;

  public final FrameLayout exoBottomBar;

  public final LinearLayout exoCenterControls;

  /**
   * Typed as a plain View because bind does not cast it, so a view of any class with this id is
   * accepted.
   */
  public final View exoControlsBackground;

  public final TextView exoDuration;

  public final LinearLayout exoExtraControls;

  public final HorizontalScrollView exoExtraControlsScrollView;

  public final LinearLayout exoMinimalControls;

  public final ImageButton exoNext;

  public final ImageButton exoOverflowHide;

  public final ImageButton exoOverflowShow;

  public final ImageButton exoPlayPause;

  public final TextView exoPosition;

  public final ImageButton exoPrev;

  /**
   * Like exoControlsBackground, kept as a plain View with no cast in bind.
   */
  public final View exoProgressPlaceholder;

  public final ImageButton exoRepeatToggle;

  public final ImageButton exoShuffle;

  public final ImageButton exoSubtitle;

  public final LinearLayout exoTime;

  public final ImageButton exoVr;

  private LayoutStyledPlayerLandscapeBinding(@NonNull View rootView,
      @NonNull ImageButton customFullscreen, @NonNull ImageButton customMinimalFullscreen,
      @NonNull ImageButton customMinimalSettings, @NonNull ImageButton customSettings,
      @NonNull LinearLayout exoBasicControls, @NonNull FrameLayout exoBottomBar,
      @NonNull LinearLayout exoCenterControls, @NonNull View exoControlsBackground,
      @NonNull TextView exoDuration, @NonNull LinearLayout exoExtraControls,
      @NonNull HorizontalScrollView exoExtraControlsScrollView,
      @NonNull LinearLayout exoMinimalControls, @NonNull ImageButton exoNext,
      @NonNull ImageButton exoOverflowHide, @NonNull ImageButton exoOverflowShow,
      @NonNull ImageButton exoPlayPause, @NonNull TextView exoPosition, @NonNull ImageButton exoPrev,
      @NonNull View exoProgressPlaceholder, @NonNull ImageButton exoRepeatToggle,
      @NonNull ImageButton exoShuffle, @NonNull ImageButton exoSubtitle,
      @NonNull LinearLayout exoTime, @NonNull ImageButton exoVr) {
    // Only stores references. All checking has already been done in bind, which is the only
    // caller.
    this.rootView = rootView;
    this.customFullscreen = customFullscreen;
    this.customMinimalFullscreen = customMinimalFullscreen;
    this.customMinimalSettings = customMinimalSettings;
    this.customSettings = customSettings;
    this.exoBasicControls = exoBasicControls;
    this.exoBottomBar = exoBottomBar;
    this.exoCenterControls = exoCenterControls;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoExtraControls = exoExtraControls;
    this.exoExtraControlsScrollView = exoExtraControlsScrollView;
    this.exoMinimalControls = exoMinimalControls;
    this.exoNext = exoNext;
    this.exoOverflowHide = exoOverflowHide;
    this.exoOverflowShow = exoOverflowShow;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.exoRepeatToggle = exoRepeatToggle;
    this.exoShuffle = exoShuffle;
    this.exoSubtitle = exoSubtitle;
    this.exoTime = exoTime;
    this.exoVr = exoVr;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStyledPlayerLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is caught here and reported
    // with the message parent before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent. The binding is
    // therefore built against parent, and getRoot returns it.
    inflater.inflate(R.layout.layout_styled_player_landscape, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutStyledPlayerLandscapeBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. When a lookup fails and control leaves the
    // block, the error message names that id.
    int id;
    // Labeled block used as an early exit. Any failed lookup breaks past the return to the throw
    // below, and a full pass always ends in the return, so the throw runs only on a failure.
    missingId: {
      id = R.id.custom_fullscreen;
      // If a view with this id exists but is not an ImageButton, the cast throws
      // ClassCastException instead of the missing-view error. The same holds for every cast below.
      ImageButton customFullscreen = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (customFullscreen == null) {
        break missingId;
      }

      id = R.id.custom_minimal_fullscreen;
      ImageButton customMinimalFullscreen = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (customMinimalFullscreen == null) {
        break missingId;
      }

      id = R.id.custom_minimal_settings;
      ImageButton customMinimalSettings = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (customMinimalSettings == null) {
        break missingId;
      }

      id = R.id.custom_settings;
      ImageButton customSettings = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (customSettings == null) {
        break missingId;
      }

      // From this point the ids are taken from the com.google.android.exoplayer2.ui R class, not from
      // com.belvalia.belvalia.R.
      id = com.google.android.exoplayer2.ui.R.id.exo_basic_controls;
      LinearLayout exoBasicControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exoBasicControls == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_bottom_bar;
      FrameLayout exoBottomBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_center_controls;
      LinearLayout exoCenterControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exoCenterControls == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_controls_background;
      // No cast here, matching the plain View type of the field.
      View exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_duration;
      TextView exoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_extra_controls;
      LinearLayout exoExtraControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exoExtraControls == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_extra_controls_scroll_view;
      HorizontalScrollView exoExtraControlsScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (exoExtraControlsScrollView == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_minimal_controls;
      LinearLayout exoMinimalControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exoMinimalControls == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_next;
      ImageButton exoNext = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_overflow_hide;
      ImageButton exoOverflowHide = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoOverflowHide == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_overflow_show;
      ImageButton exoOverflowShow = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoOverflowShow == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_play_pause;
      ImageButton exoPlayPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_position;
      TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_prev;
      ImageButton exoPrev = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_progress_placeholder;
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_repeat_toggle;
      ImageButton exoRepeatToggle = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_shuffle;
      ImageButton exoShuffle = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoShuffle == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_subtitle;
      ImageButton exoSubtitle = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitle == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_time;
      LinearLayout exoTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exoTime == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_vr;
      ImageButton exoVr = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoVr == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. Arguments follow the constructor's parameter
      // order, so adding or removing a view means changing the lookups, this call and the
      // constructor together.
      return new LayoutStyledPlayerLandscapeBinding(rootView, customFullscreen,
          customMinimalFullscreen, customMinimalSettings, customSettings, exoBasicControls,
          exoBottomBar, exoCenterControls, exoControlsBackground, exoDuration, exoExtraControls,
          exoExtraControlsScrollView, exoMinimalControls, exoNext, exoOverflowHide,
          exoOverflowShow, exoPlayPause, exoPosition, exoPrev, exoProgressPlaceholder,
          exoRepeatToggle, exoShuffle, exoSubtitle, exoTime, exoVr);
    }
    // getResourceName returns the full resource name. For example, a missing exo_vr gives a name
    // ending in :id/exo_vr, which makes the failing lookup easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
