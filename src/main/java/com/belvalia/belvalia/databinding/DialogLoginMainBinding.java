/*
 * Binds the dialog_login_main layout. Its ConstraintLayout root, also exposed as
 * loginDialogLayout, holds a Guideline, a MaterialCardView, a FragmentContainerView and a
 * ComposeView. inflate creates the tree and hands it to bind. bind finds the four children by id
 * in a fixed order, leaves the labeled block at the first one not found, and puts that id's name
 * into a NullPointerException. Only a fully resolved tree reaches the private constructor, so
 * every public field is non-null and stays fixed for the life of the binding.
 */
package com.belvalia.belvalia.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.belvalia.belvalia.R;

public final class DialogLoginMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline containerBottom;

    @NonNull
    public final MaterialCardView loginDialogContainer;

    /**
     * Same object as rootView, not a separate child.
     */
    @NonNull
    public final ConstraintLayout loginDialogLayout;

    @NonNull
    public final FragmentContainerView navHostFragmentDialogLogin;

    @NonNull
    public final ComposeView statusBar;

    private DialogLoginMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline containerBottom,
            @NonNull MaterialCardView loginDialogContainer,
            @NonNull ConstraintLayout loginDialogLayout,
            @NonNull FragmentContainerView navHostFragmentDialogLogin,
            @NonNull ComposeView statusBar) {
        this.rootView = rootView;
        this.containerBottom = containerBottom;
        this.loginDialogContainer = loginDialogContainer;
        this.loginDialogLayout = loginDialogLayout;
        this.navHostFragmentDialogLogin = navHostFragmentDialogLogin;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false): the root is detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_login_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginMainBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            // Lookup order is container_bottom, login_dialog_container,
            // navHostFragmentDialogLogin, statusBar. If only the last two are absent, the error
            // names navHostFragmentDialogLogin, because the block is left before statusBar is
            // tried.
            id = R.id.container_bottom;
            Guideline containerBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (containerBottom == null) {
                break missingId;
            }

            id = R.id.login_dialog_container;
            MaterialCardView loginDialogContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (loginDialogContainer == null) {
                break missingId;
            }

            // The root is cast between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException only after the first two children were found.
            ConstraintLayout loginDialogLayout = (ConstraintLayout) rootView;

            id = R.id.navHostFragmentDialogLogin;
            FragmentContainerView navHostFragmentDialogLogin =
                    (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (navHostFragmentDialogLogin == null) {
                break missingId;
            }

            id = R.id.statusBar;
            ComposeView statusBar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            return new DialogLoginMainBinding((ConstraintLayout) rootView, containerBottom,
                    loginDialogContainer, loginDialogLayout, navHostFragmentDialogLogin, statusBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
