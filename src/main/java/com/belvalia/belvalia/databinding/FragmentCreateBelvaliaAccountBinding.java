/*
 * Binds the create-account fragment layout to typed fields; its ConstraintLayout root holds a
 * ComposeView and a ContentLoadingProgressBar. Both inflate overloads end in bind, which looks the
 * two views up in order and builds the binding only when both are found.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.belvalia.belvalia.R;

public final class FragmentCreateBelvaliaAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    private FragmentCreateBelvaliaAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView,
            @NonNull ContentLoadingProgressBar progressBar) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateBelvaliaAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateBelvaliaAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false keeps the inflated root as the returned view and
        // gives it layout params from parent. Adding it by hand afterwards needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_create_belvalia_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateBelvaliaAccountBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the view that was not found.
        int id;
        // Each lookup sets id before it searches, so after a break id names the first view that
        // was missing. If compose_view is absent, progressBar is never looked up.
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ContentLoadingProgressBar progressBar =
                    (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new FragmentCreateBelvaliaAccountBinding((ConstraintLayout) rootView, composeView,
                    progressBar);
        }
        // getResourceName gives the package:type/entry form, so the exception message points at
        // the missing layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
