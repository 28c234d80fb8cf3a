/*
 * Binds the views of the portrait player controller layout to typed fields so callers reach them
 * without repeated lookups. inflate adds the layout's views to a given parent and then hands that
 * parent to bind. bind can also be called directly on any view that already holds the layout. bind
 * looks up each of the 24 required ids in a fixed order and builds the binding only if all are
 * found; otherwise it throws, naming the first id that was missing. The resulting object holds
 * only final references and no other state.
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
 * Final, and its only constructor is private and called from bind, so every instance has all 24
 * view references set and none of them ever changes.
 */
public final class LayoutStyledPlayerPortraitBinding {
  /**
   * The view the lookups ran against; when the binding comes from inflate, this is the parent
   * passed in, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The four custom_ fields use ids from the app's own R class; every field after them uses ids
   * from the ExoPlayer UI library.
   */
  @NonNull
  public final ImageButton customFullscreen;

  @NonNull
  public final ImageButton customMinimalFullscreen;

  @NonNull
  public final ImageButton customMinimalSettings;

  @NonNull
  public final ImageButton customSettings;

  @NonNull
  public final LinearLayout exoBasicControls;

  @NonNull
  public final FrameLayout exoBottomBar;

  @NonNull
  public final LinearLayout exoCenterControls;

  /**
   * Declared as plain View and looked up without a cast, so the layout may use any view type for
   * this id; exoProgressPlaceholder works the same way.
   */
  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final LinearLayout exoExtraControls;

  @NonNull
  public final HorizontalScrollView exoExtraControlsScrollView;

  @NonNull
  public final LinearLayout exoMinimalControls;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoOverflowHide;

  @NonNull
  public final ImageButton exoOverflowShow;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  @NonNull
  public final View exoProgressPlaceholder;

  @NonNull
  public final ImageButton exoRepeatToggle;

  @NonNull
  public final ImageButton exoShuffle;

  @NonNull
  public final ImageButton exoSubtitle;

  @NonNull
  public final LinearLayout exoTime;

  @NonNull
  public final ImageButton exoVr;

  /**
   * Called only from bind after every lookup has returned non-null; it just stores the references,
   * so it does no checking of its own.
   */
  private LayoutStyledPlayerPortraitBinding(@NonNull View rootView,
      @NonNull ImageButton customFullscreen, @NonNull ImageButton customMinimalFullscreen,
      @NonNull ImageButton customMinimalSettings, @NonNull ImageButton customSettings,
      @NonNull LinearLayout exoBasicControls, @NonNull FrameLayout exoBottomBar,
      @NonNull LinearLayout exoCenterControls, @NonNull View exoControlsBackground,
      @NonNull TextView exoDuration, @NonNull LinearLayout exoExtraControls,
      @NonNull HorizontalScrollView exoExtraControlsScrollView,
      @NonNull LinearLayout exoMinimalControls, @NonNull ImageButton exoNext,
      @NonNull ImageButton exoOverflowHide, @NonNull ImageButton exoOverflowShow,
      @NonNull ImageButton exoPlayPause, @NonNull TextView exoPosition,
      @NonNull ImageButton exoPrev, @NonNull View exoProgressPlaceholder,
      @NonNull ImageButton exoRepeatToggle, @NonNull ImageButton exoShuffle,
      @NonNull ImageButton exoSubtitle, @NonNull LinearLayout exoTime, @NonNull ImageButton exoVr) {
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
  public static LayoutStyledPlayerPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // at once with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated views to parent; its
    // return value is ignored because bind then searches parent itself.
    inflater.inflate(R.layout.layout_styled_player_portrait, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutStyledPlayerPortraitBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, when a lookup fails, the code after the labeled block
    // knows which id to report.
    int id;
    // Each failed lookup breaks out of this labeled block, and only the final return leaves it any
    // other way, so reaching the code after the block means some view was missing.
    missingId: {
      id = R.id.custom_fullscreen;
      // The cast runs before the null check; a null passes the cast, but a view of a different
      // type at this id would throw ClassCastException instead of the missing-view error.
      ImageButton customFullscreen = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.custom_fullscreen);
      if (customFullscreen == null) {
        break missingId;
      }

      // The custom_ lookups pass the R.id constant directly and assign it to id separately, so the
      // two must name the same id or a failure would report the wrong view.
      id = R.id.custom_minimal_fullscreen;
      ImageButton customMinimalFullscreen = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.custom_minimal_fullscreen);
      if (customMinimalFullscreen == null) {
        break missingId;
      }

      id = R.id.custom_minimal_settings;
      ImageButton customMinimalSettings = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.custom_minimal_settings);
      if (customMinimalSettings == null) {
        break missingId;
      }

      id = R.id.custom_settings;
      ImageButton customSettings = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.custom_settings);
      if (customSettings == null) {
        break missingId;
      }

      // The exo_ ids come from the com.google.android.exoplayer2.ui R class. These lookups pass id itself,
      // so the lookup and the error message use the same value.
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

      // Lookups run in declaration order, which decides what is reported: if both exo_next and
      // exo_vr are absent, the break here fires first and the message names exo_next.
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
      // No cast, matching the plain View type of the field, so any view found at this id is
      // accepted.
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

      // Reached only when all 24 lookups found a view, so every argument passed here is non-null.
      return new LayoutStyledPlayerPortraitBinding(rootView, customFullscreen,
          customMinimalFullscreen, customMinimalSettings, customSettings, exoBasicControls,
          exoBottomBar, exoCenterControls, exoControlsBackground, exoDuration, exoExtraControls,
          exoExtraControlsScrollView, exoMinimalControls, exoNext, exoOverflowHide, exoOverflowShow,
          exoPlayPause, exoPosition, exoPrev, exoProgressPlaceholder, exoRepeatToggle, exoShuffle,
          exoSubtitle, exoTime, exoVr);
    }
    // getResourceName turns the int held in id, which is the id of the lookup that failed, into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported even if several views are absent, and the exception
    // type is NullPointerException, so a caller that wants to handle a layout mismatch must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
