/*
 * Declares the data-binding contract for the smart-lock dialog: typed view fields, two nested
 * bindings for included layouts, and a bindable view-model slot. The static inflate and bind
 * methods pass the layout id to ViewDataBinding. ViewDataBinding creates the concrete subclass,
 * which fills the fields and implements setViewModel.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.app.R;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SmartLockViewModel;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Abstract so that the concrete subclass supplies the binding logic; callers get an instance from
 * inflate or bind and then call setViewModel.
 */
public abstract class DialogSmartLockBinding extends ViewDataBinding {
  @NonNull
  public final GeneralRoundConstraintLayout clSmartLock;

  @NonNull
  public final ImageView ivSmartLock;

  @NonNull
  public final ImageView ivSmartLockTop;

  /**
   * Bindings of the included layouts, exposed so their own views and variables can be reached
   * through this object.
   */
  @NonNull
  public final LayoutSmartLockAuthorizationTipsBinding layoutAuthorizationTips;

  @NonNull
  public final LayoutSmartLockDisableSelectionBinding layoutDisableSelection;

  @NonNull
  public final LinearLayout llDisableApp;

  @NonNull
  public final LinearLayout llSmartLock;

  @NonNull
  public final LinearLayout llSystemPermissionSettings;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final View viewDivider;

  @Bindable
  protected SmartLockViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes the
   * number of observable sources it tracks.
   */
  public DialogSmartLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GeneralRoundConstraintLayout clSmartLock, ImageView ivSmartLock, ImageView ivSmartLockTop,
      LayoutSmartLockAuthorizationTipsBinding layoutAuthorizationTips,
      LayoutSmartLockDisableSelectionBinding layoutDisableSelection, LinearLayout llDisableApp,
      LinearLayout llSmartLock, LinearLayout llSystemPermissionSettings, RecyclerView recyclerview,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSmartLock = clSmartLock;
    this.ivSmartLock = ivSmartLock;
    this.ivSmartLockTop = ivSmartLockTop;
    this.layoutAuthorizationTips = layoutAuthorizationTips;
    this.layoutDisableSelection = layoutDisableSelection;
    this.llDisableApp = llDisableApp;
    this.llSmartLock = llSmartLock;
    this.llSystemPermissionSettings = llSystemPermissionSettings;
    this.recyclerview = recyclerview;
    this.viewDivider = viewDivider;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views are updated on the next
   * binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable SmartLockViewModel viewModel);

  @Nullable
  public SmartLockViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, which may be null when none has been installed.
   */
  @NonNull
  public static DialogSmartLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSmartLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSmartLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for that layout id.
    return ViewDataBinding.<DialogSmartLockBinding>inflateInternal(inflater, R.layout.dialog_smart_lock, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSmartLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSmartLockBinding>inflateInternal(inflater, R.layout.dialog_smart_lock, null, false, component);
  }

  /**
   * The view must be the root of a view inflated from dialog_smart_lock, since the lookup is keyed
   * on that layout id.
   */
  public static DialogSmartLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSmartLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast narrows it to this type.
    return (DialogSmartLockBinding)bind(component, view, R.layout.dialog_smart_lock);
  }
}
