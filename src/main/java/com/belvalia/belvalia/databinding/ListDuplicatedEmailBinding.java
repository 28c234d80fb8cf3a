/*
 * Binds a duplicated-email list row (login button, avatar, account name and provider name) to a
 * DuplicatedEmailViewHolder variable on top of ViewDataBinding. The static factories resolve
 * R.layout.list_duplicated_email and cast the result. The view references are final and fixed in
 * the constructor; the view holder is held in mViewHolder, set through the abstract setViewHolder
 * and read by getViewHolder.
 */
package com.belvalia.belvalia.databinding;

import app.login.callbacks.DuplicatedEmailViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.belvalia.belvalia.R;

public abstract class ListDuplicatedEmailBinding extends ViewDataBinding {
  public final Button btnLogin;

  public final ShapeableImageView ivAvatar;

  public final TextView tvAccountName;

  public final TextView tvProviderName;

  /**
   * Null until a concrete subclass assigns it in setViewHolder; getViewHolder only reads it.
   */
  protected DuplicatedEmailViewHolder mViewHolder;

  /**
   * Forwards the component, root and local field count to ViewDataBinding, then keeps the four
   * views exactly as passed.
   */
  public ListDuplicatedEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, ShapeableImageView ivAvatar, TextView tvAccountName, TextView tvProviderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.ivAvatar = ivAvatar;
    this.tvAccountName = tvAccountName;
    this.tvProviderName = tvProviderName;
  }

  /**
   * Abstract so the concrete binding controls how the holder is stored and rebinds.
   */
  public abstract void setViewHolder(DuplicatedEmailViewHolder viewHolder);

  public DuplicatedEmailViewHolder getViewHolder() {
    return mViewHolder;
  }

  public static ListDuplicatedEmailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes a null component, so the call is the same as the deprecated four-argument overload
    // with null.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ListDuplicatedEmailBinding inflate(LayoutInflater inflater) {
    // The null argument selects the (LayoutInflater, Object) overload, so the row is inflated
    // without a parent.
    return inflate(inflater, null);
  }

  public static ListDuplicatedEmailBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ListDuplicatedEmailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding for list_duplicated_email is not this
    // type.
    return (ListDuplicatedEmailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_duplicated_email, root, attachToRoot, component);
  }

  @Deprecated
  public static ListDuplicatedEmailBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ListDuplicatedEmailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_duplicated_email, null, false, component);
  }

  @Deprecated
  public static ListDuplicatedEmailBinding bind(View view, Object component) {
    // Binds an existing view, which is expected to be inflated from list_duplicated_email.
    return (ListDuplicatedEmailBinding)ViewDataBinding.bind(component, view, R.layout.list_duplicated_email);
  }
}
