/*
 * Abstract data-binding base for the layout_other_login_new layout. It holds the three login icon
 * views and the "other login way" text view, plus the bindable click listener that the concrete
 * subclass stores through setClick. The static inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, and those do the actual
 * inflating or binding.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.login.mvvm.LoginMvvmActivity;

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
   * Returned by getClick and read by the subclass's click dispatch; it stays null until setClick
   * is called, and a null value makes icon clicks do nothing.
   */
  @Bindable
  protected LoginMvvmActivity.LoginClickListener mClick;

  /**
   * The subclass looks up the four views and passes them in. _localFieldCount goes to
   * ViewDataBinding and counts the observable fields this binding watches.
   */
  protected LayoutOtherLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQq, ImageView ivWechat, ImageView ivWeibo, TextView tvOtherLoginWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.ivWeibo = ivWeibo;
    this.tvOtherLoginWay = tvOtherLoginWay;
  }

  public abstract void setClick(@Nullable LoginMvvmActivity.LoginClickListener click);

  @Nullable
  public LoginMvvmActivity.LoginClickListener getClick() {
    return mClick;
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
    // inflateInternal inflates the fixed layout id and returns the binding object created for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<LayoutOtherLoginNewBinding>inflateInternal(inflater, R.layout.layout_other_login_new, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOtherLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOtherLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<LayoutOtherLoginNewBinding>inflateInternal(inflater, R.layout.layout_other_login_new, null, false, component);
  }

  public static LayoutOtherLoginNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtherLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with the fixed layout id; the result is cast to this
    // type.
    return (LayoutOtherLoginNewBinding)bind(component, view, R.layout.layout_other_login_new);
  }
}
