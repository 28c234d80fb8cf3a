/*
 * Binds the dialog_social_share layout: a ConstraintLayout root, also exposed as
 * shareDialogLayout, with nine children found by id, among them a SocialShareContentView, two
 * ComposeViews, a MaterialToolbar and a CircularProgressIndicator. inflate builds the tree and
 * passes it to bind. bind checks the children in declaration order, leaves the labeled block at
 * the first id that finds no view, and throws a NullPointerException naming that id. The private
 * constructor runs only when all nine are found, so every field of a returned binding is non-null.
 */
package com.belvalia.belvalia.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.ui.socialshare.SocialShareContentView;

public final class DialogSocialShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView contentBackground;

    /**
     * A ConstraintLayout child, separate from the root and from shareDialogContent, found by
     * R.id.loading_view.
     */
    @NonNull
    public final ConstraintLayout loadingView;

    @NonNull
    public final CircularProgressIndicator progressBar;

    /**
     * Typed as the app's own SocialShareContentView, so the view under R.id.screenshot_view must
     * be that class or a subclass; otherwise the cast in bind throws ClassCastException.
     */
    @NonNull
    public final SocialShareContentView screenshotView;

    @NonNull
    public final MaterialCardView shareDialogContainer;

    @NonNull
    public final ConstraintLayout shareDialogContent;

    /**
     * Same object as rootView; bind stores the root under both fields.
     */
    @NonNull
    public final ConstraintLayout shareDialogLayout;

    @NonNull
    public final ComposeView socialList;

    @NonNull
    public final ComposeView statusBar;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so bind is the only way in; the eleven views are stored as given, with no checks of
     * their own.
     */
    private DialogSocialShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView contentBackground,
            @NonNull ConstraintLayout loadingView,
            @NonNull CircularProgressIndicator progressBar,
            @NonNull SocialShareContentView screenshotView,
            @NonNull MaterialCardView shareDialogContainer,
            @NonNull ConstraintLayout shareDialogContent,
            @NonNull ConstraintLayout shareDialogLayout,
            @NonNull ComposeView socialList, @NonNull ComposeView statusBar,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentBackground = contentBackground;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.screenshotView = screenshotView;
        this.shareDialogContainer = shareDialogContainer;
        this.shareDialogContent = shareDialogContent;
        this.shareDialogLayout = shareDialogLayout;
        this.socialList = socialList;
        this.statusBar = statusBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSocialShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSocialShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. With attachToParent true, a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_social_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSocialShareBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            // Lookups follow the field order. If, for example, content_background and loading_view
            // are found but progressBar is not, the block is left with id equal to
            // R.id.progressBar, and the six later ids are never checked.
            id = R.id.content_background;
            AppCompatImageView contentBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (contentBackground == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ConstraintLayout loadingView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CircularProgressIndicator progressBar =
                    (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.screenshot_view;
            SocialShareContentView screenshotView =
                    (SocialShareContentView) ViewBindings.findChildViewById(rootView, id);
            if (screenshotView == null) {
                break missingId;
            }

            id = R.id.share_dialog_container;
            MaterialCardView shareDialogContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (shareDialogContainer == null) {
                break missingId;
            }

            id = R.id.share_dialog_content;
            ConstraintLayout shareDialogContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (shareDialogContent == null) {
                break missingId;
            }

            // The root is cast mid-sequence. A root that is not a ConstraintLayout throws
            // ClassCastException after the first six children are found, but before social_list is
            // looked up.
            ConstraintLayout shareDialogLayout = (ConstraintLayout) rootView;

            id = R.id.social_list;
            ComposeView socialList = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (socialList == null) {
                break missingId;
            }

            id = R.id.statusBar;
            ComposeView statusBar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast again here; the same cast already succeeded above, so this one
            // cannot fail.
            return new DialogSocialShareBinding((ConstraintLayout) rootView, contentBackground,
                    loadingView, progressBar, screenshotView, shareDialogContainer,
                    shareDialogContent, shareDialogLayout, socialList, statusBar, toolbar);
        }
        // In that example the message ends with "id/progressBar", the entry name getResourceName
        // gives for R.id.progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
