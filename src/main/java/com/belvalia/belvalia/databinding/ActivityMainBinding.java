/*
 * Inflates or wraps the main activity layout and exposes its ConstraintLayout root, a
 * FragmentContainerView and a BottomNavigationView as final fields. inflate builds the tree from
 * R.layout.activity_main and passes it to bind. bind can also be called on an existing tree; it
 * looks up each child by id and calls the private constructor only when all are found, so each
 * child field is non-null.
 */
package com.belvalia.belvalia.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvalia.belvalia.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FragmentContainerView navHostFragmentActivityMain;

    @NonNull
    public final BottomNavigationView navView;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull FragmentContainerView navHostFragmentActivityMain,
            @NonNull BottomNavigationView navView) {
        this.rootView = rootView;
        this.container = container;
        this.navHostFragmentActivityMain = navHostFragmentActivityMain;
        this.navView = navView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached, with no layout params taken from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so the root's layout params fit it, and
        // attaching is done by hand below. A true attachToParent therefore needs a non-null
        // parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException instead of the missing-view error.
        ConstraintLayout container = (ConstraintLayout) rootView;
        missingId: {
            id = R.id.navHostFragmentActivityMain;
            FragmentContainerView navHostFragmentActivityMain =
                    (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (navHostFragmentActivityMain == null) {
                break missingId;
            }

            // Reached only if the nav host was found; if nav_view is then missing, id still holds
            // R.id.nav_view when the block is left.
            id = R.id.nav_view;
            BottomNavigationView navView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            return new ActivityMainBinding((ConstraintLayout) rootView, container,
                    navHostFragmentActivityMain, navView);
        }
        // getResourceName turns the integer id into a "package:id/name" string, for example ending
        // in id/nav_view, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
