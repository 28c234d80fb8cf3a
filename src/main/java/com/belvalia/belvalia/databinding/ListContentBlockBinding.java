/*
 * Exposes the views of a content block list item (a title, a ContentBlockWebView description, a
 * ComposeView error view and a read-more group with a gradient and button) as final fields on top
 * of ViewDataBinding. Instances come only from the static inflate and bind factories, which
 * resolve the layout through R.layout.list_content_block and cast the result to this type.
 */
package com.belvalia.belvalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.belvalia.belvalia.R;
import com.belvalia.belvalia.util.ui.ContentBlockWebView;

public abstract class ListContentBlockBinding extends ViewDataBinding {
  public final Button btnFullArticle;

  public final ComposeView errorView;

  public final View gradientArea;

  public final Group groupReadMore;

  public final AppCompatTextView tvTitle;

  public final ContentBlockWebView wvDescription;

  /**
   * Hands the component, root and local field count to ViewDataBinding and keeps each view as
   * given, with no null checks.
   */
  public ListContentBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFullArticle, ComposeView errorView, View gradientArea, Group groupReadMore,
      AppCompatTextView tvTitle, ContentBlockWebView wvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFullArticle = btnFullArticle;
    this.errorView = errorView;
    this.gradientArea = gradientArea;
    this.groupReadMore = groupReadMore;
    this.tvTitle = tvTitle;
    this.wvDescription = wvDescription;
  }

  public static ListContentBlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ListContentBlockBinding inflate(LayoutInflater inflater) {
    // The null argument picks the (LayoutInflater, Object) overload, so the view is inflated
    // detached, with no parent.
    return inflate(inflater, null);
  }

  public static ListContentBlockBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ListContentBlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast requires the layout's binding to be a ListContentBlockBinding; any other binding
    // class throws ClassCastException.
    return (ListContentBlockBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_content_block, root, attachToRoot, component);
  }

  @Deprecated
  public static ListContentBlockBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ListContentBlockBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_content_block, null, false, component);
  }

  @Deprecated
  public static ListContentBlockBinding bind(View view, Object component) {
    // Wraps an existing view instead of inflating; the view is expected to come from
    // list_content_block.
    return (ListContentBlockBinding)ViewDataBinding.bind(component, view, R.layout.list_content_block);
  }
}
