package com.belvalia.belvalia.databinding;

import C7.h_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.belvalia.belvalia.R;

/**
 * Typed references to every view of layout_social_share_content. Instances come only from inflate
 * or bind, so once one exists every field is non-null.
 */
public final class LayoutSocialShareContentBinding {
    public final ConstraintLayout bottomContent;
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
     * Inflates with no parent. The root then gets no layout params from a container and is
     * attached nowhere.
     */
    public static LayoutSocialShareContentBinding inflate(final LayoutInflater inflater) {
        return LayoutSocialShareContentBinding.inflate(inflater, null, false);
    }

    public View getRoot() {
        return this.getRootLayout();
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException. The layout is inflated unattached and then added by hand, so the
     * returned binding is rooted at the new view rather than at parent.
     */
    public static LayoutSocialShareContentBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.layout_social_share_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return LayoutSocialShareContentBinding.bind(root);
    }

    /**
     * The root is cast to ConstraintLayout only after all ten child lookups succeed. A root of
     * another type therefore fails with ClassCastException, not the missing-view message.
     */
    public static LayoutSocialShareContentBinding bind(final View rootView) {
        // id always holds the lookup being tried. When the chain stops, the exception names the
        // first view that came back null. If several are missing, the lookup order decides which
        // one is reported.
        int id = R.id.bottom_content;
        final ConstraintLayout bottomContent = (ConstraintLayout) h_2.n(R.id.bottom_content, rootView);
        if (bottomContent != null) {
            id = R.id.cover_image;
            final ShapeableImageView coverImage = (ShapeableImageView) h_2.n(R.id.cover_image, rootView);
            if (coverImage != null) {
                id = R.id.description;
                final AppCompatTextView description = (AppCompatTextView) h_2.n(R.id.description, rootView);
                if (description != null) {
                    id = R.id.belvalia_logo;
                    final AppCompatImageView belvaliaLogo = (AppCompatImageView) h_2.n(R.id.belvalia_logo, rootView);
                    if (belvaliaLogo != null) {
                        id = R.id.middle_content;
                        final ConstraintLayout middleContent = (ConstraintLayout) h_2.n(R.id.middle_content, rootView);
                        if (middleContent != null) {
                            id = R.id.shadow;
                            final View shadow = h_2.n(R.id.shadow, rootView);
                            if (shadow != null) {
                                id = R.id.tag;
                                final AppCompatTextView tag = (AppCompatTextView) h_2.n(R.id.tag, rootView);
                                if (tag != null) {
                                    id = R.id.teacher_avatar;
                                    final ShapeableImageView teacherAvatar = (ShapeableImageView) h_2.n(R.id.teacher_avatar, rootView);
                                    if (teacherAvatar != null) {
                                        id = R.id.teacher_name;
                                        final AppCompatTextView teacherName = (AppCompatTextView) h_2.n(R.id.teacher_name, rootView);
                                        if (teacherName != null) {
                                            id = R.id.title;
                                            final AppCompatTextView title = (AppCompatTextView) h_2.n(R.id.title, rootView);
                                            if (title != null) {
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
        // Reached only when a lookup returned null. getResourceName throws
        // Resources.NotFoundException if id is unknown to rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
