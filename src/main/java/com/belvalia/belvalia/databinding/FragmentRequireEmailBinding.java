/*
 * Holds the views of the email request screen along with the FormViewModel bound to them, leaving
 * the binding logic to a subclass. The static bind and inflate methods pass the
 * fragment_require_email layout to ViewDataBinding and cast the result. The short overloads
 * forward with a null component or a null parent, and setViewModel then supplies the model.
 */
package com.belvalia.belvalia.databinding;

import app.login.callbacks.FormViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentRequireEmailBinding extends ViewDataBinding {
    public final Button btnSend;

    public final TextInputLayout tilEmail;

    public final Toolbar toolbar;

    public final TextView tvDescription;

    public final MaterialAutoCompleteTextView tvEmail;

    public final TextView tvTitle;

    /**
     * Null until a subclass's setViewModel stores a model.
     */
    protected FormViewModel mViewModel;

    /**
     * Views are assigned in parameter order, so a subclass must pass them in exactly this order.
     */
    public FragmentRequireEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSend, TextInputLayout tilEmail, Toolbar toolbar, TextView tvDescription,
            MaterialAutoCompleteTextView tvEmail, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.tilEmail = tilEmail;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.tvEmail = tvEmail;
        this.tvTitle = tvTitle;
    }

    public static FragmentRequireEmailBinding bind(View root) {
        return bind(root, null);
    }

    public static FragmentRequireEmailBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    public FormViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract; getViewModel only reads mViewModel, so an implementation that does not store the
     * model leaves it null.
     */
    public abstract void setViewModel(FormViewModel FormViewModel);

    @Deprecated
    public static FragmentRequireEmailBinding bind(View root, Object component) {
        // root must have been inflated from fragment_require_email, or the cast to this type
        // fails.
        return (FragmentRequireEmailBinding)bind(component, root, com.belvalia.belvalia.R.layout.fragment_require_email);
    }

    @Deprecated
    public static FragmentRequireEmailBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (FragmentRequireEmailBinding)inflateInternal(inflater, com.belvalia.belvalia.R.layout.fragment_require_email, root, attachToRoot, component);
    }

    /**
     * Creates a detached view: no parent supplies layout parameters and nothing is attached.
     */
    public static FragmentRequireEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentRequireEmailBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentRequireEmailBinding)inflateInternal(inflater, com.belvalia.belvalia.R.layout.fragment_require_email, null, false, component);
    }
}
