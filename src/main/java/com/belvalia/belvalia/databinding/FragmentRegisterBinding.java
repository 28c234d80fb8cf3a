/*
 * Holds the views of the registration screen as public fields along with the RegisterViewModel
 * they are bound to, leaving the binding logic to a subclass. Instances come from the static bind
 * and inflate methods, which pass the fragment_register layout to ViewDataBinding's bind or
 * inflateInternal and cast the result to this type. The constructor takes every view in one fixed
 * parameter order and assigns each to its field, so a subclass must pass the views in exactly that
 * order. The model arrives afterwards through setViewModel and is read back through getViewModel.
 */
package com.belvalia.belvalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import com.belvalia.belvalia.ui.register.RegisterViewModel;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
    public final TextInputLayout accountLayout;

    public final MaterialTextView agree;

    public final MaterialTextView and;

    public final AppBarLayout appBar;

    public final Barrier barrierWhiteBgTop;

    public final ShapeableImageView bg;

    public final TextInputEditText editAccount;

    public final TextInputEditText editConfirmPassword;

    public final MaterialAutoCompleteTextView editEmail;

    public final TextInputEditText editPassword;

    public final TextInputLayout emailLayout;

    public final MaterialTextView goLogin;

    public final AppCompatImageView belvaliaRegisterBg;

    public final AppCompatImageView belvaliaRegisterImg;

    public final MaterialTextView hasAccount;

    public final TextInputLayout passwordLayout;

    public final MaterialTextView policy;

    public final NestedScrollView registerContainer;

    public final MaterialButton signUpBtn;

    public final MaterialTextView term;

    public final MaterialTextView title;

    public final MaterialToolbar toolbar;

    public final TextInputLayout verifyPasswordLayout;

    /**
     * Stays null until a subclass's setViewModel stores a model; getViewModel returns it
     * unchanged.
     */
    protected RegisterViewModel mViewModel;

    /**
     * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The views are
     * stored as given without null checks, so a null view only shows up when its field is used.
     */
    public FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputLayout accountLayout, MaterialTextView agree, MaterialTextView and,
            AppBarLayout appBar, Barrier barrierWhiteBgTop, ShapeableImageView bg,
            TextInputEditText editAccount, TextInputEditText editConfirmPassword,
            MaterialAutoCompleteTextView editEmail, TextInputEditText editPassword,
            TextInputLayout emailLayout, MaterialTextView goLogin,
            AppCompatImageView belvaliaRegisterBg, AppCompatImageView belvaliaRegisterImg,
            MaterialTextView hasAccount, TextInputLayout passwordLayout, MaterialTextView policy,
            NestedScrollView registerContainer, MaterialButton signUpBtn, MaterialTextView term,
            MaterialTextView title, MaterialToolbar toolbar, TextInputLayout verifyPasswordLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountLayout = accountLayout;
        this.agree = agree;
        this.and = and;
        this.appBar = appBar;
        this.barrierWhiteBgTop = barrierWhiteBgTop;
        this.bg = bg;
        this.editAccount = editAccount;
        this.editConfirmPassword = editConfirmPassword;
        this.editEmail = editEmail;
        this.editPassword = editPassword;
        this.emailLayout = emailLayout;
        this.goLogin = goLogin;
        this.belvaliaRegisterBg = belvaliaRegisterBg;
        this.belvaliaRegisterImg = belvaliaRegisterImg;
        this.hasAccount = hasAccount;
        this.passwordLayout = passwordLayout;
        this.policy = policy;
        this.registerContainer = registerContainer;
        this.signUpBtn = signUpBtn;
        this.term = term;
        this.title = title;
        this.toolbar = toolbar;
        this.verifyPasswordLayout = verifyPasswordLayout;
    }

    /**
     * Binds an already inflated view with no binding component.
     */
    public static FragmentRegisterBinding bind(View root) {
        return bind(root, null);
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; either way, root may supply
     * layout parameters.
     */
    public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    public RegisterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract so the subclass decides how a new model is stored and applied to the views.
     * getViewModel only reads mViewModel, so an implementation that does not set that field leaves
     * getViewModel returning null.
     */
    public abstract void setViewModel(RegisterViewModel RegisterViewModel);

    @Deprecated
    public static FragmentRegisterBinding bind(View root, Object component) {
        // Casts whatever binding ViewDataBinding returns for root, so if root was inflated from
        // another layout the cast fails with ClassCastException.
        return (FragmentRegisterBinding)bind(component, root, com.belvalia.belvalia.R.layout.fragment_register);
    }

    @Deprecated
    public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (FragmentRegisterBinding)inflateInternal(inflater, com.belvalia.belvalia.R.layout.fragment_register, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, through the four-argument overload with a null
     * component.
     */
    public static FragmentRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentRegisterBinding inflate(LayoutInflater inflater, Object component) {
        // Same as the three-argument inflate with a null parent and attachToRoot false.
        return (FragmentRegisterBinding)inflateInternal(inflater, com.belvalia.belvalia.R.layout.fragment_register, null, false, component);
    }
}
