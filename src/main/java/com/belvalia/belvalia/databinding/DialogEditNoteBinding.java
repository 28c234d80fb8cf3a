/*
 * Binds the dialog_edit_note layout: its ConstraintLayout root, stored as both rootView and
 * dialogContainer, and two ComposeViews found by id, compose_view and statusBar. inflate builds
 * the tree and hands it to bind. bind checks the two ids in that order and throws a
 * NullPointerException naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;

import com.belvalia.belvalia.R;

public final class DialogEditNoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout dialogContainer;

    /**
     * A second ComposeView, separate from composeView, found by R.id.statusBar.
     */
    @NonNull
    public final ComposeView statusBar;

    private DialogEditNoteBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView, @NonNull ConstraintLayout dialogContainer,
            @NonNull ComposeView statusBar) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.dialogContainer = dialogContainer;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit_note, parent, false);
        // When attachToParent is true, parent must be non-null. The inflater itself never
        // attaches, so the root is added exactly once.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditNoteBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // Taking the root as dialogContainer needs no lookup; it can fail only with
            // ClassCastException, when the root is not a ConstraintLayout.
            ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

            // Reached only after compose_view is found, so if statusBar is then missing, the
            // message names statusBar and not compose_view.
            id = R.id.statusBar;
            ComposeView statusBar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            return new DialogEditNoteBinding((ConstraintLayout) rootView, composeView,
                    dialogContainer, statusBar);
        }
        // The id passed here is always one of the R constants assigned above, so the lookup has a
        // real resource to name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
