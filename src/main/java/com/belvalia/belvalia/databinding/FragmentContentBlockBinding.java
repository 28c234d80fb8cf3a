/*
 * Holds typed references to the error view, fullscreen layout, toolbar and ContentBlockWebView of
 * the fragment_content_block layout, which has a CoordinatorLayout root. inflate builds the tree
 * and passes it to bind. bind returns an instance once every child is found and otherwise throws,
 * naming the first missing id. The root is also exposed as contentBlockContainer.
 */
package com.belvalia.belvalia.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvalia.belvalia.R;
import com.belvalia.belvalia.util.ui.ContentBlockWebView;

public final class FragmentContentBlockBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView: bind takes it from the cast of the root instead of
   * looking it up by id.
   */
  @NonNull
  public final CoordinatorLayout contentBlockContainer;

  @NonNull
  public final ComposeView errorView;

  @NonNull
  public final LinearLayoutCompat fullscreenLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ContentBlockWebView webView;

  private FragmentContentBlockBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentBlockContainer, @NonNull ComposeView errorView,
      @NonNull LinearLayoutCompat fullscreenLayout, @NonNull MaterialToolbar toolbar,
      @NonNull ContentBlockWebView webView) {
    this.rootView = rootView;
    this.contentBlockContainer = contentBlockContainer;
    this.errorView = errorView;
    this.fullscreenLayout = fullscreenLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflating with attachToRoot false, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_content_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is set and nothing is searched for this view, so it can never be the one reported
      // missing. A root that is not a CoordinatorLayout throws ClassCastException here, before any
      // child lookup.
      CoordinatorLayout contentBlockContainer = (CoordinatorLayout) rootView;

      // Checks run error_view, fullscreen_layout, toolbar, webView, and the first null stops them;
      // with only webView absent, the message names webView.
      id = R.id.error_view;
      ComposeView errorView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.error_view);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fullscreen_layout;
      LinearLayoutCompat fullscreenLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.fullscreen_layout);
      if (fullscreenLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      // The view with id webView must be a ContentBlockWebView, not just any WebView, or this cast
      // fails.
      ContentBlockWebView webView = (ContentBlockWebView) ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      return new FragmentContentBlockBinding((CoordinatorLayout) rootView, contentBlockContainer,
          errorView, fullscreenLayout, toolbar, webView);
    }
    // Reached only after a break, with id holding the id of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
