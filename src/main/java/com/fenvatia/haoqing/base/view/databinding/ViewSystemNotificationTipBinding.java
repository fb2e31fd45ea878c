/*
 * Declares the data binding type for the system notification tip layout: a container, a close
 * image, an open text and a title text, plus a bindable click listener. Static inflate and bind
 * methods route to ViewDataBinding with this layout's id, and the binding they return is a
 * subclass that stores the listener through setOnClick. Overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.fenvatia.haoqing.base.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.base.view.R;

public abstract class ViewSystemNotificationTipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSystemNotificationTip;

  @NonNull
  public final ImageView ivSystemNotificationClose;

  @NonNull
  public final TextView tvSystemNotificationOpen;

  @NonNull
  public final TextView tvSystemNotificationTitle;

  /**
   * Holds the listener stored by setOnClick and read back by getOnClick; it stays null until a
   * listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  public ViewSystemNotificationTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSystemNotificationTip, ImageView ivSystemNotificationClose,
      TextView tvSystemNotificationOpen, TextView tvSystemNotificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSystemNotificationTip = clSystemNotificationTip;
    this.ivSystemNotificationClose = ivSystemNotificationClose;
    this.tvSystemNotificationOpen = tvSystemNotificationOpen;
    this.tvSystemNotificationTitle = tvSystemNotificationTitle;
  }

  /**
   * Implemented by the subclass; setVariable also calls it when given the onClick variable id.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ViewSystemNotificationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so the four-argument form does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSystemNotificationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSystemNotificationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, then lets ViewDataBinding build the binding for
    // this layout id.
    return ViewDataBinding.<ViewSystemNotificationTipBinding>inflateInternal(inflater, R.layout.view_system_notification_tip, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewSystemNotificationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSystemNotificationTipBinding>inflateInternal(inflater, R.layout.view_system_notification_tip, root, attachToRoot, component);
  }

  public static ViewSystemNotificationTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSystemNotificationTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on an already inflated view and casts the result to
    // this type.
    return (ViewSystemNotificationTipBinding)bind(component, view, R.layout.view_system_notification_tip);
  }
}
