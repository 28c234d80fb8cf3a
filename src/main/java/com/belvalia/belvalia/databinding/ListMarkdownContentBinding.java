/*
 * Exposes the views of a markdown content list item (title, description, and a read-more group
 * with a gradient and full-article button) as final fields on top of ViewDataBinding. Callers
 * obtain it only through the static inflate and bind factories, which resolve
 * R.layout.list_markdown_content and cast to this type.
 */
package com.belvalia.belvalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.belvalia.belvalia.R;

public abstract class ListMarkdownContentBinding extends ViewDataBinding {
  public final Button btnFullArticle;

  public final View gradientArea;

  public final LinearLayout groupReadMore;

  public final TextView tvDescription;

  public final TextView tvTitle;

  /**
   * Passes the component, root and local field count to ViewDataBinding and stores each view
   * unchanged, with no null checks.
   */
  public ListMarkdownContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFullArticle, View gradientArea, LinearLayout groupReadMore, TextView tvDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFullArticle = btnFullArticle;
    this.gradientArea = gradientArea;
    this.groupReadMore = groupReadMore;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public static ListMarkdownContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ListMarkdownContentBinding inflate(LayoutInflater inflater) {
    // The null argument resolves to the (LayoutInflater, Object) overload, so the view is inflated
    // with no parent and not attached.
    return inflate(inflater, null);
  }

  public static ListMarkdownContentBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ListMarkdownContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast requires the binding for list_markdown_content to be a ListMarkdownContentBinding;
    // otherwise it throws ClassCastException.
    return (ListMarkdownContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_markdown_content, root, attachToRoot, component);
  }

  @Deprecated
  public static ListMarkdownContentBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ListMarkdownContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_markdown_content, null, false, component);
  }

  @Deprecated
  public static ListMarkdownContentBinding bind(View view, Object component) {
    // Wraps an already inflated view rather than creating one.
    return (ListMarkdownContentBinding)ViewDataBinding.bind(component, view, R.layout.list_markdown_content);
  }
}
