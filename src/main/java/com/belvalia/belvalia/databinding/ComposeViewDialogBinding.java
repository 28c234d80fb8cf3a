/*
 * Binds the compose_view_dialog layout: a ConstraintLayout root, kept as both rootView and
 * dialogContainer, that holds a ComposeView found by id. inflate creates the tree and passes it to
 * bind, which throws a NullPointerException naming the id if the ComposeView is absent.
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

public final class ComposeViewDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout dialogContainer;

    private ComposeViewDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView, @NonNull ConstraintLayout dialogContainer) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.dialogContainer = dialogContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposeViewDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. When it is true, parent must be
        // non-null, because the next line adds the root to it by hand.
        View root = inflater.inflate(R.layout.compose_view_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeViewDialogBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.compose_view;
            // This is the only lookup, so a failure here always reports R.id.compose_view.
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // The root is cast after the lookup, so a missing ComposeView is reported before a
            // wrong root type could raise ClassCastException.
            ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

            return new ComposeViewDialogBinding((ConstraintLayout) rootView, composeView,
                    dialogContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
