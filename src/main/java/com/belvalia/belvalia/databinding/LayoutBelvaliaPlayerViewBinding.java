/*
 * Wraps the player layout's four required children, an ExoPlayer StyledPlayerView, two
 * StyledPlayerControlView instances and a BelvaliaPlayerDoubleTapView, as public fields. Inflating
 * or passing in an existing view both end in bind, which looks the children up in a fixed order
 * and either builds the binding or throws naming the first absent id.
 */
package com.belvalia.belvalia.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.util.ui.BelvaliaPlayerDoubleTapView;

/**
 * Binds layout_belvalia_player_view, whose root must be a FrameLayout.
 */
public final class LayoutBelvaliaPlayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Two control views share one type and are told apart only by their ids, control_view here and
   * full_control_view below, so the lookup ids must not be swapped.
   */
  @NonNull
  public final StyledPlayerControlView controlView;

  @NonNull
  public final BelvaliaPlayerDoubleTapView doubleTapView;

  @NonNull
  public final StyledPlayerControlView fullControlView;

  @NonNull
  public final StyledPlayerView playerView;

  private LayoutBelvaliaPlayerViewBinding(@NonNull FrameLayout rootView,
      @NonNull StyledPlayerControlView controlView,
      @NonNull BelvaliaPlayerDoubleTapView doubleTapView,
      @NonNull StyledPlayerControlView fullControlView, @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.controlView = controlView;
    this.doubleTapView = doubleTapView;
    this.fullControlView = fullControlView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBelvaliaPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBelvaliaPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so parent only supplies layout params; addView does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_belvalia_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBelvaliaPlayerViewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    // Lookups run control, double-tap, full control, player, reassigning id before each, so with
    // several views absent the exception names only the first in that order.
    missingId: {
      id = R.id.control_view;
      StyledPlayerControlView controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.double_tap_view;
      BelvaliaPlayerDoubleTapView doubleTapView = ViewBindings.findChildViewById(rootView, id);
      if (doubleTapView == null) {
        break missingId;
      }

      id = R.id.full_control_view;
      StyledPlayerControlView fullControlView = ViewBindings.findChildViewById(rootView, id);
      if (fullControlView == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast then needs a FrameLayout root or
      // throws ClassCastException.
      return new LayoutBelvaliaPlayerViewBinding((FrameLayout) rootView, controlView, doubleTapView,
          fullControlView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
