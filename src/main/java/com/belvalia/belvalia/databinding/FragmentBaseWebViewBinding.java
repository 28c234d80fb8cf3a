/*
 * Holds typed references to the six named child views of the fragment_base_web_view layout and to
 * its ConstraintLayout root. Callers either call inflate, which inflates the layout and hands the
 * new view to bind, or call bind directly on a view that is already inflated. bind looks up each
 * child by id in a fixed order and stops at the first one that is absent, so a returned object has
 * every field set.
 */
package com.belvalia.belvalia.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.belvalia.belvalia.R;

public final class FragmentBaseWebViewBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ComposeView errorView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * This constructor is private, so an instance can only come from bind, which passes it only
   * non-null views.
   */
  private FragmentBaseWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull ComposeView errorView,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshContainer, @NonNull MaterialToolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.refreshContainer = refreshContainer;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private final ConstraintLayout rootView;

  @NonNull
  public static FragmentBaseWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater still uses parent to build the
    // root's layout params but returns the layout root rather than parent. The addView below then
    // attaches it, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebViewBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup returns null and the break jumps to
    // the end, the error can name exactly which view was absent.
    int id;
    // Lookups run in field order: closeButton, error_view, progress_bar, refresh_container,
    // toolbar, webView. The first missing view stops the search, so if both progress_bar and
    // webView are absent, only progress_bar is reported.
    missingId: {
      id = R.id.closeButton;
      // Each found view is cast to its field type, so a view that has the right id but a different
      // class raises ClassCastException instead of the missing-view error.
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.closeButton);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.error_view;
      ComposeView errorView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.error_view);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      SwipeRefreshLayout refreshContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_container);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The inflated root must itself be a ConstraintLayout; calling bind on any other view type
      // throws here, even when all six children exist.
      return new FragmentBaseWebViewBinding((ConstraintLayout) rootView, closeButton, errorView,
          progressBar, refreshContainer, toolbar, webView);
    }
    // Only a break reaches this line; getResourceName turns the numeric id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
