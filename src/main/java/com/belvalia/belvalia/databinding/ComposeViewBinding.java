/*
 * Wraps a layout whose root is itself a ComposeView and exposes that view both as the root and as
 * the composeView field. inflate builds R.layout.compose_view and bind does the wrapping.
 */
package com.belvalia.belvalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.belvalia.belvalia.R;

public final class ComposeViewBinding implements ViewBinding {
    @NonNull
    private final ComposeView rootView;

    /**
     * Same object as rootView; this layout has no child views to look up.
     */
    @NonNull
    public final ComposeView composeView;

    private ComposeViewBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeViewBinding bind(@NonNull View rootView) {
        // Unlike the other bind methods in this document, this one rejects a null root up front,
        // with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        ComposeView composeView = (ComposeView) rootView;

        return new ComposeViewBinding((ComposeView) rootView, composeView);
    }
}
