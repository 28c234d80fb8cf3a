/*
 * Wraps the content-block web view layout: a ConstraintLayout root with a mask view, a
 * ConstraintLayout field named progressBar, a SwipeRefreshLayout and a WebView. Both inflate
 * overloads pass the new root to bind, which resolves the four children in a fixed order and
 * either returns the binding or throws naming the first absent id.
 */
package com.belvalia.belvalia.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belvalia.belvalia.R;

public final class LayoutContentBlockWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View disableMask;

  /**
   * Typed as a ConstraintLayout rather than a ProgressBar widget, so it offers container methods
   * only; its bind lookup casts to that type.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  @NonNull
  public final WebView webView;

  private LayoutContentBlockWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View disableMask, @NonNull ConstraintLayout progressBar,
      @NonNull SwipeRefreshLayout refreshContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.disableMask = disableMask;
    this.progressBar = progressBar;
    this.refreshContainer = refreshContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentBlockWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentBlockWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so parent only lends layout params; addView does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_content_block_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentBlockWebviewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    // Order is mask, progress bar, refresh container, web view; id is reset before each lookup so
    // the exception names the first absent one.
    missingId: {
      id = R.id.disable_mask;
      View disableMask = ViewBindings.findChildViewById(rootView, id);
      if (disableMask == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      SwipeRefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached once all four are found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutContentBlockWebviewBinding((ConstraintLayout) rootView, disableMask,
          progressBar, refreshContainer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
