/*
 * Binds the course_intro_card layout, whose root is a MaterialCardView, to twelve child views
 * found by id. They are two Groups, four text views, a ProgressBar, two image views, a
 * ComposeView, a plain View and the app's BelvaliaPlayerView. inflate creates the tree from
 * R.layout.course_intro_card and passes it to bind. bind looks the twelve ids up in declaration
 * order, stops at the first that finds nothing, and throws a NullPointerException with that id's
 * resource name. A binding is built only when all twelve are found, so every public field is
 * non-null and never reassigned.
 */
package com.belvalia.belvalia.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView;

public final class WeldeLioCardBinding implements ViewBinding {
    /**
     * Unlike most bindings in this document, the root is a MaterialCardView, and no public field
     * refers to it; getRoot is the only way to reach it.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Kept as a plain View, so bind applies no cast, and any view type under R.id.bg_video_preview
     * is accepted.
     */
    @NonNull
    public final View bgVideoPreview;

    @NonNull
    public final ComposeView composeView;

    /**
     * ConstraintLayout Groups are views in the tree, so they are found by id like the rest.
     * Setting a Group's visibility applies it to the views the Group references.
     */
    @NonNull
    public final Group coverGroup;

    @NonNull
    public final AppCompatTextView fundraisingGoal;

    @NonNull
    public final AppCompatTextView fundraisingPercentage;

    @NonNull
    public final ProgressBar fundraisingProgress;

    @NonNull
    public final AppCompatTextView fundraisingStatus;

    @NonNull
    public final Group fundraisingViewGroup;

    @NonNull
    public final AppCompatImageView ivVideoPlay;

    @NonNull
    public final AppCompatImageView ivVideoPreview;

    @NonNull
    public final AppCompatTextView publishTime;

    @NonNull
    public final BelvaliaPlayerView videoPlayerContainer;

    /**
     * Private; only bind calls it, after each of the twelve lookups has returned a view.
     */
    private WeldeLioCardBinding(@NonNull MaterialCardView rootView, @NonNull View bgVideoPreview,
            @NonNull ComposeView composeView, @NonNull Group coverGroup,
            @NonNull AppCompatTextView fundraisingGoal,
            @NonNull AppCompatTextView fundraisingPercentage,
            @NonNull ProgressBar fundraisingProgress,
            @NonNull AppCompatTextView fundraisingStatus, @NonNull Group fundraisingViewGroup,
            @NonNull AppCompatImageView ivVideoPlay, @NonNull AppCompatImageView ivVideoPreview,
            @NonNull AppCompatTextView publishTime,
            @NonNull BelvaliaPlayerView videoPlayerContainer) {
        this.rootView = rootView;
        this.bgVideoPreview = bgVideoPreview;
        this.composeView = composeView;
        this.coverGroup = coverGroup;
        this.fundraisingGoal = fundraisingGoal;
        this.fundraisingPercentage = fundraisingPercentage;
        this.fundraisingProgress = fundraisingProgress;
        this.fundraisingStatus = fundraisingStatus;
        this.fundraisingViewGroup = fundraisingViewGroup;
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoPreview = ivVideoPreview;
        this.publishTime = publishTime;
        this.videoPlayerContainer = videoPlayerContainer;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static WeldeLioCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeldeLioCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates R.layout.course_intro_card and leaves attaching to the code below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.course_intro_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeldeLioCardBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.bg_video_preview;
            // There is no cast, so this lookup can fail only by returning null.
            View bgVideoPreview = ViewBindings.findChildViewById(rootView, id);
            if (bgVideoPreview == null) {
                break missingId;
            }

            // Order matters only for the error. With bg_video_preview present and compose_view
            // absent, id is R.id.compose_view at the break, and the ten later ids are never
            // searched.
            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.cover_group;
            Group coverGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (coverGroup == null) {
                break missingId;
            }

            id = R.id.fundraising_goal;
            AppCompatTextView fundraisingGoal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (fundraisingGoal == null) {
                break missingId;
            }

            id = R.id.fundraising_percentage;
            AppCompatTextView fundraisingPercentage =
                    (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (fundraisingPercentage == null) {
                break missingId;
            }

            id = R.id.fundraising_progress;
            ProgressBar fundraisingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (fundraisingProgress == null) {
                break missingId;
            }

            id = R.id.fundraising_status;
            AppCompatTextView fundraisingStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (fundraisingStatus == null) {
                break missingId;
            }

            id = R.id.fundraising_view_group;
            // A separate Group from cover_group. If both were missing, only cover_group would be
            // reported, because it is searched first.
            Group fundraisingViewGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (fundraisingViewGroup == null) {
                break missingId;
            }

            id = R.id.iv_video_play;
            AppCompatImageView ivVideoPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlay == null) {
                break missingId;
            }

            id = R.id.iv_video_preview;
            AppCompatImageView ivVideoPreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPreview == null) {
                break missingId;
            }

            id = R.id.publish_time;
            AppCompatTextView publishTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (publishTime == null) {
                break missingId;
            }

            id = R.id.video_player_container;
            // A view with this id that is not a BelvaliaPlayerView throws ClassCastException instead
            // of the missing-view error.
            BelvaliaPlayerView videoPlayerContainer = (BelvaliaPlayerView) ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerContainer == null) {
                break missingId;
            }

            // The root is cast to MaterialCardView only here, after all twelve children are found,
            // so a wrong root type shows up last, as ClassCastException.
            return new WeldeLioCardBinding((MaterialCardView) rootView, bgVideoPreview,
                    composeView, coverGroup, fundraisingGoal, fundraisingPercentage,
                    fundraisingProgress, fundraisingStatus, fundraisingViewGroup, ivVideoPlay,
                    ivVideoPreview, publishTime, videoPlayerContainer);
        }
        // If publish_time was the first view missing, getResourceName gives a name ending in
        // "id/publish_time", and concat appends it to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
