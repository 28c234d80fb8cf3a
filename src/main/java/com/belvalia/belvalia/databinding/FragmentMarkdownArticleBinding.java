/*
 * Exposes the two views of the markdown article screen, a TextView and a Toolbar, as non-null
 * fields, with no model variable. The static bind and inflate methods hand the
 * fragment_markdown_article layout to ViewDataBinding and cast the result. The shorter overloads
 * forward with a null binding component or a null parent.
 */
package com.belvalia.belvalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMarkdownArticleBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;

    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the subclass passes 0 because it
     * observes nothing.
     */
    public FragmentMarkdownArticleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.toolbar = toolbar;
    }

    public static FragmentMarkdownArticleBinding bind(View root) {
        return bind(root, null);
    }

    public static FragmentMarkdownArticleBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentMarkdownArticleBinding bind(View root, Object component) {
        // root must come from fragment_markdown_article, since the result is cast to this type.
        return (FragmentMarkdownArticleBinding)bind(component, root, com.belvalia.belvalia.R.layout.fragment_markdown_article);
    }

    @Deprecated
    public static FragmentMarkdownArticleBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentMarkdownArticleBinding)inflateInternal(inflater, com.belvalia.belvalia.R.layout.fragment_markdown_article, root, attachToRoot, component);
    }

    /**
     * With no parent, the root gets no container layout parameters and is not attached.
     */
    public static FragmentMarkdownArticleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentMarkdownArticleBinding inflate(LayoutInflater inflater,
            Object component) {
        return (FragmentMarkdownArticleBinding)inflateInternal(inflater, com.belvalia.belvalia.R.layout.fragment_markdown_article, null, false, component);
    }
}
