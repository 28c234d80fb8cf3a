/*
 * Gives typed access to the views of layout_social_share_content. The one-argument inflate
 * forwards to the three-argument one with no parent and no attaching. That one inflates the layout
 * without attaching, adds the new root to parent only when asked, and hands the root to bind. bind
 * looks up ten required children in a fixed order and builds the binding only when every one is
 * found; otherwise it throws a NullPointerException naming the id that was missing. getRoot and
 * getRootLayout return the same root object, the second typed as ConstraintLayout.
 */
package com.belvalia.belvalia.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.belvalia.belvalia.R;

/**
 * Instances come only from bind, so every field of a live binding holds a non-null view found
 * under the root.
 */
public final class LayoutSocialShareContentBinding {
    public final ConstraintLayout bottomContent;
    /**
     * Kept private and read through getRootLayout; getRoot returns the same object typed as View.
     */
    private final ConstraintLayout rootView;
    public final ShapeableImageView coverImage;
    public final AppCompatTextView description;
    public final AppCompatImageView belvaliaLogo;
    public final ConstraintLayout middleContent;
    public final View shadow;
    public final AppCompatTextView tag;
    public final ShapeableImageView teacherAvatar;
    public final AppCompatTextView teacherName;
    public final AppCompatTextView title;

    /**
     * Private so that no binding can exist with a missing view; bind calls it only after all ten
     * lookups succeed.
     */
    private LayoutSocialShareContentBinding(
            final ConstraintLayout rootView,
            final ConstraintLayout bottomContent,
            final ShapeableImageView coverImage,
            final AppCompatTextView description,
            final AppCompatImageView belvaliaLogo,
            final ConstraintLayout middleContent,
            final View shadow,
            final AppCompatTextView tag,
            final ShapeableImageView teacherAvatar,
            final AppCompatTextView teacherName,
            final AppCompatTextView title
    ) {
        this.rootView = rootView;
        this.bottomContent = bottomContent;
        this.coverImage = coverImage;
        this.description = description;
        this.belvaliaLogo = belvaliaLogo;
        this.middleContent = middleContent;
        this.shadow = shadow;
        this.tag = tag;
        this.teacherAvatar = teacherAvatar;
        this.teacherName = teacherName;
        this.title = title;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * With a null parent and false, the inflater has no container to take root layout params from,
     * and parent.addView is never reached.
     */
    public static LayoutSocialShareContentBinding inflate(final LayoutInflater inflater) {
        return LayoutSocialShareContentBinding.inflate(inflater, null, false);
    }

    public View getRoot() {
        return this.getRootLayout();
    }

    public static LayoutSocialShareContentBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot false lets parent shape the root's layout params without
        // adding it. Adding is left to the explicit addView below, so it happens only on request.
        final View root = inflater.inflate(R.layout.layout_social_share_content, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return LayoutSocialShareContentBinding.bind(root);
    }

    /**
     * The root passed in must itself be a ConstraintLayout and must contain every id below. id
     * always holds the id of the lookup in progress, so a failed check is reported with that id.
     * Example: if cover_image is absent, bottom_content is found, id becomes R.id.cover_image, the
     * nested chain is left, and the message names cover_image.
     */
    public static LayoutSocialShareContentBinding bind(final View rootView) {
        int id = R.id.bottom_content;
        final ConstraintLayout bottomContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_content);
        if (bottomContent != null) {
            id = R.id.cover_image;
            final ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.cover_image);
            if (coverImage != null) {
                id = R.id.description;
                final AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.description);
                if (description != null) {
                    id = R.id.belvalia_logo;
                    final AppCompatImageView belvaliaLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.belvalia_logo);
                    if (belvaliaLogo != null) {
                        id = R.id.middle_content;
                        final ConstraintLayout middleContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.middle_content);
                        if (middleContent != null) {
                            id = R.id.shadow;
                            final View shadow = ViewBindings.findChildViewById(rootView, R.id.shadow);
                            if (shadow != null) {
                                id = R.id.tag;
                                final AppCompatTextView tag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tag);
                                if (tag != null) {
                                    id = R.id.teacher_avatar;
                                    final ShapeableImageView teacherAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.teacher_avatar);
                                    if (teacherAvatar != null) {
                                        id = R.id.teacher_name;
                                        final AppCompatTextView teacherName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.teacher_name);
                                        if (teacherName != null) {
                                            id = R.id.title;
                                            final AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                            if (title != null) {
                                                // The root is cast rather than looked up, so a root
                                                // of another type throws ClassCastException here
                                                // even when all children exist.
                                                return new LayoutSocialShareContentBinding((ConstraintLayout) rootView, bottomContent, coverImage, description, belvaliaLogo, middleContent, shadow, tag, teacherAvatar, teacherName, title);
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
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
