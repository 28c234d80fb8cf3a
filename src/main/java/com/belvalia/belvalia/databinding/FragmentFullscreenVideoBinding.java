/*
 * Declares the two typed views of the fullscreen video layout, a ConstraintLayout background and a
 * BelvaliaPlayerView container, and no binding variables. The inflate overloads all reach
 * inflateInternal with the fragment_fullscreen_video id, and the bind overloads reach
 * ViewDataBinding.bind. Because this class is abstract, callers get a concrete instance through
 * these methods.
 */
package com.belvalia.belvalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belvalia.belvalia.R;
import com.belvalia.belvalia.util.ui.BelvaliaPlayerView;

public abstract class FragmentFullscreenVideoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout background;
    @NonNull
    public final BelvaliaPlayerView playerViewContainer;

    /**
     * background receives the layout root itself, passed in next to the player container; both
     * fields are final.
     */
    public FragmentFullscreenVideoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout background, BelvaliaPlayerView playerViewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.playerViewContainer = playerViewContainer;
    }

    @NonNull
    public static FragmentFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Initializes DataBindingUtil; no default component is passed on.
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Initializes DataBindingUtil; no default component is passed on.
        // attachToParent is passed on unchanged, so a non-null parent is needed whenever it is
        // true.
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static FragmentFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_fullscreen_video, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent, so the root's own layout params from the XML are dropped until the
     * root is added to a container.
     */
    @NonNull
    @Deprecated
    public static FragmentFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_fullscreen_video, null, false, component);
    }

    public static FragmentFullscreenVideoBinding bind(@NonNull View view) {
        // Initializes DataBindingUtil; no default component is passed on.
        return bind(view, null);
    }

    /**
     * Hands the layout id to ViewDataBinding.bind and casts the result back to this class.
     */
    @Deprecated
    public static FragmentFullscreenVideoBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentFullscreenVideoBinding) ViewDataBinding.bind(component, view, R.layout.fragment_fullscreen_video);
    }
}
