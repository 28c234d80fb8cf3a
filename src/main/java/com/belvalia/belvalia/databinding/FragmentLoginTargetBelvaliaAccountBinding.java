/*
 * Exposes the views of the login screen for a chosen account as public fields and holds the
 * AppViewModel they are bound to, leaving the binding logic to a subclass. Callers get an instance
 * through the static bind or inflate methods. All of them funnel into ViewDataBinding's bind or
 * inflateInternal with the fragment_login_target_belvalia_account layout and cast the result to
 * this type. After that, setViewModel supplies the model, which the subclass stores in mViewModel
 * before scheduling a rebind.
 */
package com.belvalia.belvalia.databinding;

import app.login.callbacks.AppViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data-binding base for fragment_login_target_belvalia_account. The view fields are set once by the
 * subclass constructor and never reassigned.
 */
public abstract class FragmentLoginTargetBelvaliaAccountBinding extends ViewDataBinding {
    public final Button btnLogin;

    public final ScrollView content;

    public final EditText editPassword;

    public final ShapeableImageView ivAvatar;

    public final TextInputLayout passwordLayout;

    public final Toolbar toolbar;

    public final TextView tvLoginTitle;

    /**
     * Set only through the subclass's setViewModel and null until then; getViewModel returns
     * whatever was last passed, null included.
     */
    protected AppViewModel mViewModel;

    public FragmentLoginTargetBelvaliaAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, ScrollView content, EditText editPassword, ShapeableImageView ivAvatar, TextInputLayout passwordLayout, Toolbar toolbar, TextView tvLoginTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.content = content;
        this.editPassword = editPassword;
        this.ivAvatar = ivAvatar;
        this.passwordLayout = passwordLayout;
        this.toolbar = toolbar;
        this.tvLoginTitle = tvLoginTitle;
    }

    /**
     * Uses a null binding component, the same path as the deprecated two-argument overload.
     */
    public static FragmentLoginTargetBelvaliaAccountBinding bind(View root) {
        return bind(root, null);
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; with false, root only
     * supplies layout parameters.
     */
    public static FragmentLoginTargetBelvaliaAccountBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    public AppViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass stores the model and requests a rebind so the views pick up its values.
     */
    public abstract void setViewModel(AppViewModel AppViewModel);

    /**
     * The result is cast to this type, so root must have been inflated from
     * fragment_login_target_belvalia_account.
     */
    @Deprecated
    public static FragmentLoginTargetBelvaliaAccountBinding bind(View root,
            Object component) {
        return (FragmentLoginTargetBelvaliaAccountBinding)bind(component, root, com.belvalia.belvalia.R.layout.fragment_login_target_belvalia_account);
    }

    @Deprecated
    public static FragmentLoginTargetBelvaliaAccountBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentLoginTargetBelvaliaAccountBinding)inflateInternal(inflater, com.belvalia.belvalia.R.layout.fragment_login_target_belvalia_account, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view gets no layout parameters from a container and
     * is not attached.
     */
    public static FragmentLoginTargetBelvaliaAccountBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentLoginTargetBelvaliaAccountBinding inflate(
            LayoutInflater inflater, Object component) {
        return (FragmentLoginTargetBelvaliaAccountBinding)inflateInternal(inflater, com.belvalia.belvalia.R.layout.fragment_login_target_belvalia_account, null, false, component);
    }
}
