/*
 * Declares the data-binding type for the smart-lock authorization tips layout: a typed reference
 * to its LinearLayout, plus a bindable SmartLockViewModel slot whose setter subclasses supply.
 * Every static inflate and bind method ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.layout_smart_lock_authorization_tips. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.app.R;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SmartLockViewModel;

public abstract class LayoutSmartLockAuthorizationTipsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAuthorizationTips;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected SmartLockViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observed local fields; the subclass
   * passes 0.
   */
  public LayoutSmartLockAuthorizationTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAuthorizationTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAuthorizationTips = llAuthorizationTips;
  }

  public abstract void setViewModel(@Nullable SmartLockViewModel viewModel);

  @Nullable
  public SmartLockViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutSmartLockAuthorizationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSmartLockAuthorizationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSmartLockAuthorizationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and without attaching.
    return ViewDataBinding.<LayoutSmartLockAuthorizationTipsBinding>inflateInternal(inflater, R.layout.layout_smart_lock_authorization_tips, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSmartLockAuthorizationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSmartLockAuthorizationTipsBinding>inflateInternal(inflater, R.layout.layout_smart_lock_authorization_tips, root, attachToRoot, component);
  }

  public static LayoutSmartLockAuthorizationTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSmartLockAuthorizationTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout resource, and the result is cast to this
    // type.
    return (LayoutSmartLockAuthorizationTipsBinding)bind(component, view, R.layout.layout_smart_lock_authorization_tips);
  }
}
