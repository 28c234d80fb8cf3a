/*
 * Declares the typed view fields and the LoginViewModel variable for the login form layout, and
 * leaves how the variable reaches the views to a concrete subclass. Every static entry point ends
 * in one of two library calls: the inflate overloads reach inflateInternal with the login layout
 * id, and the bind overloads reach ViewDataBinding.bind on an existing view. The one-argument
 * inflate runs through the component overload with no parent, and the three-argument inflate runs
 * through the four-argument one, so callers that have no component never handle it.
 */
package com.belvalia.belvalia.databinding;

import app.login.LoginViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.belvalia.belvalia.R;

/**
 * Data binding for the Belvalia login form. It covers the account and password fields with their
 * layouts, the recovery and register links, the login button and a progress indicator, all driven
 * by a LoginViewModel. Every view field is final and set once in the constructor.
 */
public abstract class FragmentBelvaliaLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout accountLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Barrier barrierWhiteBgTop;
    @NonNull
    public final ShapeableImageView bg;
    @NonNull
    public final TextInputEditText editAccount;
    @NonNull
    public final TextInputEditText editPassword;
    @NonNull
    public final MaterialTextView forgetAccount;
    @NonNull
    public final MaterialTextView forgetPassword;
    @NonNull
    public final MaterialTextView goRegister;
    @NonNull
    public final AppCompatImageView belvaliaLoginBg;
    @NonNull
    public final AppCompatImageView belvaliaLoginImg;
    @NonNull
    public final MaterialButton loginBtn;
    @NonNull
    public final MaterialTextView noAccount;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final CircularProgressIndicator progressBar;
    @NonNull
    public final MaterialTextView slash;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final MaterialToolbar toolbar;
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * Public so a subclass can pass in views it has already looked up; _localFieldCount tells the
     * base class how many observable fields it tracks.
     */
    public FragmentBelvaliaLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputLayout accountLayout, AppBarLayout appBar, Barrier barrierWhiteBgTop,
            ShapeableImageView bg, TextInputEditText editAccount, TextInputEditText editPassword,
            MaterialTextView forgetAccount, MaterialTextView forgetPassword,
            MaterialTextView goRegister, AppCompatImageView belvaliaLoginBg,
            AppCompatImageView belvaliaLoginImg, MaterialButton loginBtn, MaterialTextView noAccount,
            TextInputLayout passwordLayout, CircularProgressIndicator progressBar,
            MaterialTextView slash, MaterialTextView title, MaterialToolbar toolbar) {
        // The base constructor runs first, so the view fields are still unset while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountLayout = accountLayout;
        this.appBar = appBar;
        this.barrierWhiteBgTop = barrierWhiteBgTop;
        this.bg = bg;
        this.editAccount = editAccount;
        this.editPassword = editPassword;
        this.forgetAccount = forgetAccount;
        this.forgetPassword = forgetPassword;
        this.goRegister = goRegister;
        this.belvaliaLoginBg = belvaliaLoginBg;
        this.belvaliaLoginImg = belvaliaLoginImg;
        this.loginBtn = loginBtn;
        this.noAccount = noAccount;
        this.passwordLayout = passwordLayout;
        this.progressBar = progressBar;
        this.slash = slash;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Left to the concrete binding, which decides how the model is stored and how it reaches the
     * views.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBelvaliaLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Initializes DataBindingUtil; no default component is passed on.
        // Routes to the deprecated overload with a null component.
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentBelvaliaLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Initializes DataBindingUtil; no default component is passed on.
        // attachToParent is passed on unchanged, so a non-null parent is needed whenever it is
        // true.
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * Passes parent and attachToParent to inflateInternal unchanged, together with this layout's
     * id; component may be null.
     */
    @NonNull
    @Deprecated
    public static FragmentBelvaliaLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_belvalia_login, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent and never attaches, so the root gets no layout params from a
     * container until the caller adds it to one.
     */
    @NonNull
    @Deprecated
    public static FragmentBelvaliaLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_belvalia_login, null, false, component);
    }

    /**
     * The view must be the root of an inflated login layout, because the result is cast to this
     * type.
     */
    public static FragmentBelvaliaLoginBinding bind(@NonNull View view) {
        // Initializes DataBindingUtil; no default component is passed on.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentBelvaliaLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this class; a binding of any other type here ends in
        // ClassCastException.
        return (FragmentBelvaliaLoginBinding) ViewDataBinding.bind(component, view, R.layout.fragment_belvalia_login);
    }
}
