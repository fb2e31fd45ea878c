/*
 * Declares the data-binding surface for the view_system_notification_tip layout: four view
 * references and one bindable click listener, whose setter is abstract and supplied by a subclass.
 * Every inflate and bind overload goes through ViewDataBinding with this layout's id. The default
 * component from DataBindingUtil is used unless a caller passes one, and the result is typed as
 * this class.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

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
   * Read by getOnClick. Only the subclass's setOnClick writes it, and that setter also marks the
   * binding dirty.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ViewSystemNotificationTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSystemNotificationTip,
      ImageView ivSystemNotificationClose, TextView tvSystemNotificationOpen,
      TextView tvSystemNotificationTitle) {
    // _localFieldCount tells the base class how many observable fields to track. The subclass
    // passes 0, since the only variable is a plain listener.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSystemNotificationTip = clSystemNotificationTip;
    this.ivSystemNotificationClose = ivSystemNotificationClose;
    this.tvSystemNotificationOpen = tvSystemNotificationOpen;
    this.tvSystemNotificationTitle = tvSystemNotificationTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ViewSystemNotificationTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload with the default component, so the result
    // has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSystemNotificationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSystemNotificationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, and root and attachToRoot pass through unchanged. The type
    // argument fixes the returned binding's static type.
    return ViewDataBinding.<ViewSystemNotificationTipBinding>inflateInternal(inflater, R.layout.view_system_notification_tip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSystemNotificationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSystemNotificationTipBinding>inflateInternal(inflater, R.layout.view_system_notification_tip, null, false, component);
  }

  public static ViewSystemNotificationTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSystemNotificationTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves a binding for this layout id on view. The cast assumes view came from
    // view_system_notification_tip.
    return (ViewSystemNotificationTipBinding)bind(component, view, R.layout.view_system_notification_tip);
  }
}
