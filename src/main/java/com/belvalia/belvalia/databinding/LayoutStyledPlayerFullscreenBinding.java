/*
 * Binds the controls of layout_styled_player_fullscreen to typed fields. Unlike a binding that
 * owns its root, inflate requires a non-null parent, inflates the layout straight into it, and
 * then binds against the parent itself, so the parent becomes the binding's root. bind runs
 * seventeen lookups in a fixed order and returns a binding only when every one finds a view.
 * Otherwise it throws a NullPointerException naming the id whose lookup failed. The field set is
 * that of the windowed player binding in this package plus video_title.
 */
package com.belvalia.belvalia.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.util.ui.BelvaliaPlayerTimeBar;

/**
 * Created only through bind. There is no inflate without a parent, so callers always supply the
 * container that will hold the controls.
 */
public final class LayoutStyledPlayerFullscreenBinding {
    public final CircularProgressIndicator bufferingBar;
    public final AppCompatImageView customFullscreen;
    public final AppCompatImageView customMinimalFullscreen;
    public final AppCompatImageView customSettings;
    public final ConstraintLayout exoBottomBar;
    public final LinearLayout exoCenterControls;
    public final ConstraintLayout exoControlsBackground;
    public final TextView exoDuration;
    public final AppCompatImageView exoFfwd;
    public final AppCompatImageButton exoPlayPause;
    public final TextView exoPosition;
    public final BelvaliaPlayerTimeBar exoProgress;
    public final AppCompatImageView exoRew;
    public final LinearLayoutCompat functionIcons;
    public final View heightAnchor;
    public final AppCompatImageView note;
    /**
     * Holds whatever view bind received, which after inflate is the parent container rather than a
     * view created from the layout. It is not cast, so any View type is accepted.
     */
    private final View rootView;
    /**
     * The only field with no counterpart in the windowed binding; its lookup is the last step of
     * bind.
     */
    public final AppCompatTextView videoTitle;

    /**
     * Private so that every instance carries seventeen non-null views; only bind calls it.
     */
    private LayoutStyledPlayerFullscreenBinding(
            final View rootView,
            final CircularProgressIndicator bufferingBar,
            final AppCompatImageView customFullscreen,
            final AppCompatImageView customMinimalFullscreen,
            final AppCompatImageView customSettings,
            final ConstraintLayout exoBottomBar,
            final LinearLayout exoCenterControls,
            final ConstraintLayout exoControlsBackground,
            final TextView exoDuration,
            final AppCompatImageView exoFfwd,
            final AppCompatImageButton exoPlayPause,
            final TextView exoPosition,
            final BelvaliaPlayerTimeBar exoProgress,
            final AppCompatImageView exoRew,
            final LinearLayoutCompat functionIcons,
            final View heightAnchor,
            final AppCompatImageView note,
            final AppCompatTextView videoTitle
    ) {
        this.rootView = rootView;
        this.bufferingBar = bufferingBar;
        this.customFullscreen = customFullscreen;
        this.customMinimalFullscreen = customMinimalFullscreen;
        this.customSettings = customSettings;
        this.exoBottomBar = exoBottomBar;
        this.exoCenterControls = exoCenterControls;
        this.exoControlsBackground = exoControlsBackground;
        this.exoDuration = exoDuration;
        this.exoFfwd = exoFfwd;
        this.exoPlayPause = exoPlayPause;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
        this.exoRew = exoRew;
        this.functionIcons = functionIcons;
        this.heightAnchor = heightAnchor;
        this.note = note;
        this.videoTitle = videoTitle;
    }

    /**
     * Returns the parent passed to inflate, or the view given to bind, so callers get the whole
     * container, including anything else it holds, not just the player controls.
     */
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The explicit check throws a NullPointerException with the message parent before any
     * inflation happens, instead of a failure later inside bind.
     */
    public static LayoutStyledPlayerFullscreenBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, the two-argument inflate attaches the inflated content to
        // parent. Its return value is dropped because bind works from parent.
        inflater.inflate(R.layout.layout_styled_player_fullscreen, parent);
        // Binding from parent means the lookups search everything under parent, so views that
        // parent held before this call are searched as well.
        return LayoutStyledPlayerFullscreenBinding.bind(parent);
    }

    /**
     * Accepts any View; each lookup goes through ViewBindings.findChildViewById on the views under
     * rootView. id is updated before each lookup so that, on failure, it names the view just
     * tried. Example: with everything present except note, id ends as R.id.note and the message
     * names note. Lookups after the first failure never run.
     */
    public static LayoutStyledPlayerFullscreenBinding bind(final View rootView) {
        // Set to the first id so that a miss on the very first lookup is still reported by name.
        int id = R.id.buffering_bar;
        final CircularProgressIndicator bufferingBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.buffering_bar);
        if (bufferingBar != null) {
            id = R.id.custom_fullscreen;
            final AppCompatImageView customFullscreen = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.custom_fullscreen);
            if (customFullscreen != null) {
                id = R.id.custom_minimal_fullscreen;
                final AppCompatImageView customMinimalFullscreen = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.custom_minimal_fullscreen);
                if (customMinimalFullscreen != null) {
                    id = R.id.custom_settings;
                    final AppCompatImageView customSettings = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.custom_settings);
                    if (customSettings != null) {
                        id = R.id.exo_bottom_bar;
                        final ConstraintLayout exoBottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.exo_bottom_bar);
                        if (exoBottomBar != null) {
                            id = R.id.exo_center_controls;
                            final LinearLayout exoCenterControls = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.exo_center_controls);
                            if (exoCenterControls != null) {
                                id = R.id.exo_controls_background;
                                final ConstraintLayout exoControlsBackground = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.exo_controls_background);
                                if (exoControlsBackground != null) {
                                    id = R.id.exo_duration;
                                    final TextView exoDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.exo_duration);
                                    if (exoDuration != null) {
                                        id = R.id.exo_ffwd;
                                        final AppCompatImageView exoFfwd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.exo_ffwd);
                                        if (exoFfwd != null) {
                                            id = R.id.exo_play_pause;
                                            // Play/pause is an AppCompatImageButton while rewind
                                            // and fast-forward are AppCompatImageView, so the
                                            // layout must use those exact types for the casts to
                                            // hold.
                                            final AppCompatImageButton exoPlayPause = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.exo_play_pause);
                                            if (exoPlayPause != null) {
                                                id = R.id.exo_position;
                                                final TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, R.id.exo_position);
                                                if (exoPosition != null) {
                                                    id = R.id.exo_progress;
                                                    // A view with this id that is not a
                                                    // BelvaliaPlayerTimeBar fails with ClassCastException
                                                    // instead of the missing-view message. The same
                                                    // holds for every cast in the chain.
                                                    final BelvaliaPlayerTimeBar exoProgress = (BelvaliaPlayerTimeBar) ViewBindings.findChildViewById(rootView, R.id.exo_progress);
                                                    if (exoProgress != null) {
                                                        id = R.id.exo_rew;
                                                        final AppCompatImageView exoRew = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.exo_rew);
                                                        if (exoRew != null) {
                                                            id = R.id.function_icons;
                                                            final LinearLayoutCompat functionIcons = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.function_icons);
                                                            if (functionIcons != null) {
                                                                id = R.id.height_anchor;
                                                                // Bound as a plain View without a cast, so any view
                                                                // class with this id satisfies the lookup.
                                                                final View heightAnchor = ViewBindings.findChildViewById(rootView, R.id.height_anchor);
                                                                if (heightAnchor != null) {
                                                                    id = R.id.note;
                                                                    final AppCompatImageView note = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.note);
                                                                    if (note != null) {
                                                                        id = R.id.video_title;
                                                                        final AppCompatTextView videoTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.video_title);
                                                                        if (videoTitle != null) {
                                                                            // Reached only after all seventeen checks passed;
                                                                            // the same rootView object becomes the binding's
                                                                            // root.
                                                                            return new LayoutStyledPlayerFullscreenBinding(rootView, bufferingBar, customFullscreen, customMinimalFullscreen, customSettings, exoBottomBar, exoCenterControls, exoControlsBackground, exoDuration, exoFfwd, exoPlayPause, exoPosition, exoProgress, exoRew, functionIcons, heightAnchor, note, videoTitle);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the last id tried, not its numeric value.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
