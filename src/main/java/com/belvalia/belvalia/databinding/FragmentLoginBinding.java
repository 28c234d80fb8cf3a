/*
 * Declares the typed views of the login layout, with no binding variables, so instances only hold
 * view references. The views are a MotionLayout, image views, buttons, text views, two plain View
 * dividers and an app bar with a toolbar. Every static entry point ends either in inflateInternal
 * with the fragment_login id or in ViewDataBinding.bind, and the overloads without a component
 * pass null.
 */
package com.belvalia.belvalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.belvalia.belvalia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Barrier barrierWhiteBgTop;
    @NonNull
    public final ShapeableImageView bg;
    @NonNull
    public final View leftDivider;
    @NonNull
    public final AppCompatImageView loginBg;
    @NonNull
    public final AppCompatImageView loginImg;
    @NonNull
    public final MotionLayout loginMotionLayout;
    @NonNull
    public final AppCompatTextView loginOr;
    @NonNull
    public final MaterialButton loginSignup;
    @NonNull
    public final MaterialTextView loginTitle;
    @NonNull
    public final ShapeableImageView loginWithApple;
    @NonNull
    public final ShapeableImageView loginWithFacebook;
    @NonNull
    public final FrameLayout loginWithGoogle;
    @NonNull
    public final MaterialButton loginWithBelvalia;
    @NonNull
    public final ShapeableImageView loginWithLine;
    @NonNull
    public final View rightDivider;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Takes views a subclass has already found, in parameter order. That order must match the
     * order the subclass passes them: several parameters share a type, such as loginBg and
     * loginImg, so the compiler would not catch a swap.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, Barrier barrierWhiteBgTop, ShapeableImageView bg,
            View leftDivider, AppCompatImageView loginBg, AppCompatImageView loginImg,
            MotionLayout loginMotionLayout, AppCompatTextView loginOr, MaterialButton loginSignup,
            MaterialTextView loginTitle, ShapeableImageView loginWithApple,
            ShapeableImageView loginWithFacebook, FrameLayout loginWithGoogle,
            MaterialButton loginWithBelvalia, ShapeableImageView loginWithLine, View rightDivider,
            MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.barrierWhiteBgTop = barrierWhiteBgTop;
        this.bg = bg;
        // leftDivider and rightDivider are typed as plain View, so only the base View methods are
        // available on them.
        this.leftDivider = leftDivider;
        this.loginBg = loginBg;
        this.loginImg = loginImg;
        this.loginMotionLayout = loginMotionLayout;
        this.loginOr = loginOr;
        this.loginSignup = loginSignup;
        this.loginTitle = loginTitle;
        this.loginWithApple = loginWithApple;
        this.loginWithFacebook = loginWithFacebook;
        this.loginWithGoogle = loginWithGoogle;
        this.loginWithBelvalia = loginWithBelvalia;
        this.loginWithLine = loginWithLine;
        this.rightDivider = rightDivider;
        this.toolbar = toolbar;
    }

    /**
     * Resolves to the two-argument component overload, which inflates with no parent and without
     * attaching.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Initializes DataBindingUtil; no default component is passed on.
        // Routes to the deprecated overload with a null component.
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Initializes DataBindingUtil; no default component is passed on.
        // attachToParent is passed on unchanged, so a non-null parent is needed whenever it is
        // true.
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * The only overload that forwards a real parent; the other inflate paths use null.
     */
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_login, parent, attachToParent, component);
    }

    /**
     * Uses no parent, so the XML layout params on the root are ignored until a container adds it.
     */
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    public static FragmentLoginBinding bind(@NonNull View view) {
        // Initializes DataBindingUtil; no default component is passed on.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for view; the result is cast to
        // this class.
        return (FragmentLoginBinding) ViewDataBinding.bind(component, view, R.layout.fragment_login);
    }
}
