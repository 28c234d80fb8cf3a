/*
 * Binds the account-detail fragment layout to typed fields; its ConstraintLayout root holds a
 * single ComposeView. Callers either use one of the two inflate overloads, which both end in bind,
 * or call bind on a root that is already inflated. bind looks up the ComposeView by id and either
 * returns the binding or throws.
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

public final class FragmentBelvaliaAccountDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ComposeView composeView;

    private FragmentBelvaliaAccountDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBelvaliaAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBelvaliaAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still gives the view layout params from parent,
        // but returns the layout's own root, which is what bind needs. Attaching is then done by
        // hand, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_belvalia_account_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBelvaliaAccountDetailBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; a root of any other type
            // fails here with ClassCastException.
            return new FragmentBelvaliaAccountDetailBinding((ConstraintLayout) rootView, composeView);
        }
        // Turns the id into its full resource name, in package:type/entry form, so the exception
        // message names the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
