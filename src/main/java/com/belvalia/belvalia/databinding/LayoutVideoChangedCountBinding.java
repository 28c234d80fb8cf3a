/*
 * Declares the data-binding type for layout_video_changed_count, with five view fields and no
 * variables. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The overloads without a component argument forward
 * null for it. The returned object is whatever binding the library produces for this layout, cast
 * to this type.
 */
package com.belvalia.belvalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.belvalia.belvalia.R;
import com.belvalia.belvalia.util.ui.BelvaliaCircularProgressBar;

public abstract class LayoutVideoChangedCountBinding extends ViewDataBinding {
    public final AppCompatImageView closeButton;
    public final AppCompatImageView playButton;
    public final BelvaliaCircularProgressBar progressBar;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    /**
     * The first three arguments pass unchanged to ViewDataBinding's constructor; the remaining
     * five become the public view fields.
     */
    public LayoutVideoChangedCountBinding(
            final Object localFieldCount,
            final View view,
            final int localFieldCount2,
            final AppCompatImageView closeButton,
            final AppCompatImageView playButton,
            final BelvaliaCircularProgressBar progressBar,
            final AppCompatTextView subtitle,
            final AppCompatTextView title
    ) {
        super(localFieldCount, view, localFieldCount2);
        this.closeButton = closeButton;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static LayoutVideoChangedCountBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Forwards null as the component to the deprecated four-argument overload, which does the
        // actual inflation.
        return LayoutVideoChangedCountBinding.inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static LayoutVideoChangedCountBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent, final Object component) {
        return (LayoutVideoChangedCountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_changed_count, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent and no attaching, through the two-argument overload with a null
     * component.
     */
    public static LayoutVideoChangedCountBinding inflate(final LayoutInflater inflater) {
        return LayoutVideoChangedCountBinding.inflate(inflater, null);
    }

    @Deprecated
    public static LayoutVideoChangedCountBinding inflate(final LayoutInflater inflater, final Object component) {
        return (LayoutVideoChangedCountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_changed_count, null, false, component);
    }

    public static LayoutVideoChangedCountBinding bind(final View view) {
        return LayoutVideoChangedCountBinding.bind(view, null);
    }

    @Deprecated
    public static LayoutVideoChangedCountBinding bind(final View view, final Object component) {
        // The cast throws ClassCastException if the binding the library produces for view is not
        // of this type.
        return (LayoutVideoChangedCountBinding) ViewDataBinding.bind(component, view, R.layout.layout_video_changed_count);
    }
}
