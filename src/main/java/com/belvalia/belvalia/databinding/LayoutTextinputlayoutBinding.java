/*
 * Binds layout_textinputlayout, whose root is itself the TextInputLayout and whose only looked-up
 * child is edittext. inflate inflates the layout without attaching, adds the root to parent only
 * on request, then binds the new root.
 */
package com.belvalia.belvalia.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvalia.belvalia.R;

public final class LayoutTextinputlayoutBinding {
    public final TextInputEditText edittext;
    private final TextInputLayout rootView;
    /**
     * Always the same object as rootView, because bind passes the cast root for both.
     */
    public final TextInputLayout til;

    private LayoutTextinputlayoutBinding(
            final TextInputLayout rootView,
            final TextInputEditText edittext,
            final TextInputLayout til
    ) {
        this.rootView = rootView;
        this.edittext = edittext;
        this.til = til;
    }

    public TextInputLayout getRootLayout() {
        return this.rootView;
    }

    public static LayoutTextinputlayoutBinding inflate(final LayoutInflater inflater) {
        return LayoutTextinputlayoutBinding.inflate(inflater, null, false);
    }

    public View getRoot() {
        return this.getRootLayout();
    }

    public static LayoutTextinputlayoutBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.layout_textinputlayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return LayoutTextinputlayoutBinding.bind(root);
    }

    /**
     * Only edittext is searched for; if it is missing, bind throws a NullPointerException naming
     * edittext.
     */
    public static LayoutTextinputlayoutBinding bind(final View rootView) {
        final TextInputEditText edittext = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.edittext);
        if (edittext == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.edittext)));
        }
        // A root that is not a TextInputLayout throws ClassCastException here, after edittext has
        // already been found.
        final TextInputLayout textInputLayout = (TextInputLayout) rootView;
        return new LayoutTextinputlayoutBinding(textInputLayout, edittext, textInputLayout);
    }
}
