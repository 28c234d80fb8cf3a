/*
 * Declares the typed views of the duplicated-emails screen and an AuthViewModel binding variable
 * whose use is left to a concrete subclass. The views include a scrolling content area, an account
 * list and a force-signup button. The inflate overloads end in inflateInternal with the
 * fragment_duplicated_emails layout id, and the bind overloads end in ViewDataBinding.bind. Each
 * passes a null component whenever the caller gives none.
 */
package com.belvalia.belvalia.databinding;

import app.login.callbacks.AuthViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belvalia.belvalia.R;

public abstract class FragmentDuplicatedEmailsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnForceSignup;
    @NonNull
    public final ScrollView content;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final RecyclerView listAccount;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvContactCs;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected AuthViewModel mViewModel;

    /**
     * The subclass supplies views it has already found; the fields are final, so each one is fixed
     * for the life of the binding.
     */
    public FragmentDuplicatedEmailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnForceSignup, ScrollView content, ImageView ivMore, RecyclerView listAccount,
            Toolbar toolbar, TextView tvContactCs, TextView tvDescription, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForceSignup = btnForceSignup;
        this.content = content;
        this.ivMore = ivMore;
        this.listAccount = listAccount;
        this.toolbar = toolbar;
        this.tvContactCs = tvContactCs;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable AuthViewModel viewModel);

    /**
     * Returns the stored model as it is, or null before any call to setViewModel.
     */
    @Nullable
    public AuthViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDuplicatedEmailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Initializes DataBindingUtil; no default component is passed on.
        // Routes to the deprecated overload with a null component.
        return inflate(inflater, null);
    }

    /**
     * Needs a non-null parent whenever attachToParent is true, because that flag is passed on
     * unchanged.
     */
    @NonNull
    public static FragmentDuplicatedEmailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Initializes DataBindingUtil; no default component is passed on.
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    @Deprecated
    public static FragmentDuplicatedEmailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_duplicated_emails, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static FragmentDuplicatedEmailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses no parent and never attaches, so the caller must add the returned root to a
        // container itself.
        return inflateInternal(inflater, R.layout.fragment_duplicated_emails, null, false, component);
    }

    public static FragmentDuplicatedEmailsBinding bind(@NonNull View view) {
        // Initializes DataBindingUtil; no default component is passed on.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentDuplicatedEmailsBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of this layout; its layout id is passed along so the
        // library builds the matching binding, which is then cast to this class.
        return (FragmentDuplicatedEmailsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_duplicated_emails);
    }
}
