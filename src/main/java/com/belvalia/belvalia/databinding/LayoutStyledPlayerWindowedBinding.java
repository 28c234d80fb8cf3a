/*
 * Binds the controls of layout_styled_player_windowed to typed fields. It mirrors the fullscreen
 * player binding in this package except that it has no video_title, so bind checks sixteen views,
 * ending with note. inflate requires a parent, inflates the layout into it and binds the parent,
 * so the parent is what getRoot returns. Any missing view ends bind with a NullPointerException
 * that names the id being looked up when the chain broke.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.util.ui.BelvaliaPlayerTimeBar;

/**
 * All fields are final and set once in the constructor, and a binding cannot be created with any
 * of them null.
 */
public final class LayoutStyledPlayerWindowedBinding {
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
    /**
     * Typed only as View, so the layout may use any view class for this id.
     */
    public final View heightAnchor;
    public final AppCompatImageView note;
    /**
     * Holds the view that bind was given. After inflate this is the parent container, not a view
     * produced by the layout.
     */
    private final View rootView;

    /**
     * Only bind calls this, after sixteen successful lookups.
     */
    private LayoutStyledPlayerWindowedBinding(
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
            final AppCompatImageView note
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
    }

    /**
     * Returns the container the layout was inflated into rather than a root owned by the layout.
     * Callers therefore reach the whole parent, including views it held before.
     */
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Parent is mandatory because the layout is inflated into it and it serves as the binding
     * root. A null parent fails here with the message parent before the inflater is touched.
     */
    public static LayoutStyledPlayerWindowedBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, the two-argument inflate attaches the new views to parent; the
        // returned view is not used.
        inflater.inflate(R.layout.layout_styled_player_windowed, parent);
        // bind searches under parent, so views that parent already held before this call take part
        // in the lookups too.
        return LayoutStyledPlayerWindowedBinding.bind(parent);
    }

    /**
     * Runs the lookups one at a time, each nested inside the success of the one before, so the
     * first missing view stops the chain. id mirrors the lookup being attempted. Example: if
     * exo_ffwd is absent, the eight earlier checks pass, id becomes R.id.exo_ffwd, and that name
     * appears in the exception.
     */
    public static LayoutStyledPlayerWindowedBinding bind(final View rootView) {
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
                                            final AppCompatImageButton exoPlayPause = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.exo_play_pause);
                                            if (exoPlayPause != null) {
                                                id = R.id.exo_position;
                                                final TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, R.id.exo_position);
                                                if (exoPosition != null) {
                                                    id = R.id.exo_progress;
                                                    // A view with this id of a type other than
                                                    // BelvaliaPlayerTimeBar throws ClassCastException here
                                                    // rather than the missing-view message.
                                                    final BelvaliaPlayerTimeBar exoProgress = (BelvaliaPlayerTimeBar) ViewBindings.findChildViewById(rootView, R.id.exo_progress);
                                                    if (exoProgress != null) {
                                                        id = R.id.exo_rew;
                                                        final AppCompatImageView exoRew = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.exo_rew);
                                                        if (exoRew != null) {
                                                            id = R.id.function_icons;
                                                            final LinearLayoutCompat functionIcons = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.function_icons);
                                                            if (functionIcons != null) {
                                                                id = R.id.height_anchor;
                                                                final View heightAnchor = ViewBindings.findChildViewById(rootView, R.id.height_anchor);
                                                                if (heightAnchor != null) {
                                                                    id = R.id.note;
                                                                    final AppCompatImageView note = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.note);
                                                                    if (note != null) {
                                                                        // Reached only after all sixteen views were found.
                                                                        // There is no video_title lookup, so a layout that
                                                                        // also contains one still binds.
                                                                        return new LayoutStyledPlayerWindowedBinding(rootView, bufferingBar, customFullscreen, customMinimalFullscreen, customSettings, exoBottomBar, exoCenterControls, exoControlsBackground, exoDuration, exoFfwd, exoPlayPause, exoPosition, exoProgress, exoRew, functionIcons, heightAnchor, note);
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
        // Any failed lookup lands here, and getResourceName turns the last id tried into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
