/*
 * Declares the data-binding holder for a row of QQ, WeChat and Weibo images plus a text label,
 * with one bindable click-handler variable. A subclass that implements setClick does the concrete
 * binding; this class keeps the view fields and the handler and supplies static factories. Each
 * inflate and bind overload without a component argument passes DataBindingUtil's default
 * component to the deprecated overload that takes one.
 */
package com.fenvatia.haoqing.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;

public abstract class LayoutOtherLoginNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWeibo;

  @NonNull
  public final TextView tvOtherLoginWay;

  /**
   * The subclass stores the handler here in setClick and reads it when a click arrives. It is null
   * until set, and getClick returns it.
   */
  @Bindable
  protected LoginMvvmActivity.LoginClickHandler mClick;

  public LayoutOtherLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQq, ImageView ivWechat, ImageView ivWeibo, TextView tvOtherLoginWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.ivWeibo = ivWeibo;
    this.tvOtherLoginWay = tvOtherLoginWay;
  }

  public abstract void setClick(@Nullable LoginMvvmActivity.LoginClickHandler click);

  @Nullable
  public LoginMvvmActivity.LoginClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static LayoutOtherLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOtherLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return ViewDataBinding.<LayoutOtherLoginNewBinding>inflateInternal(inflater, R.layout.layout_other_login_new, null, false, component);
  }

  @NonNull
  public static LayoutOtherLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOtherLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOtherLoginNewBinding>inflateInternal(inflater, R.layout.layout_other_login_new, root, attachToRoot, component);
  }

  public static LayoutOtherLoginNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtherLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind maps the view against this layout ID and returns the matching
    // concrete binding, which is cast here to the abstract type.
    return (LayoutOtherLoginNewBinding)bind(component, view, R.layout.layout_other_login_new);
  }
}
