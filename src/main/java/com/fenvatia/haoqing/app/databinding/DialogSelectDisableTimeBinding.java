/*
 * Declares the data-binding contract for the dialog_select_disable_time layout: seven child views
 * as final fields plus a bindable SmartLockViewModel, with setViewModel left to a subclass. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id, which return the binding class registered for that layout. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.app.R;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.DisableTImePickerView;
import com.fenvatia.haoqing.ui.activity.setting.smartlock.vm.SmartLockViewModel;

public abstract class DialogSelectDisableTimeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final DisableTImePickerView endTimePicker;

  @NonNull
  public final DisableTImePickerView startTimePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View underline;

  /**
   * Written by the subclass's setViewModel and read by getViewModel, and it stays null until a
   * model is set.
   */
  @Bindable
  protected SmartLockViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the binding tracks, and the subclass passes 0.
   */
  public DialogSelectDisableTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout divider, DisableTImePickerView endTimePicker,
      DisableTImePickerView startTimePicker, TextView tvCancel, TextView tvConfirm,
      TextView tvTitle, View underline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.endTimePicker = endTimePicker;
    this.startTimePicker = startTimePicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.underline = underline;
  }

  public abstract void setViewModel(@Nullable SmartLockViewModel viewModel);

  @Nullable
  public SmartLockViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogSelectDisableTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component by delegating to the deprecated overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectDisableTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectDisableTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for its layout id,
    // attaching the root to parent only when attachToParent is true.
    return ViewDataBinding.<DialogSelectDisableTimeBinding>inflateInternal(inflater, R.layout.dialog_select_disable_time, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelectDisableTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so layout attributes on the XML root are not applied.
    return ViewDataBinding.<DialogSelectDisableTimeBinding>inflateInternal(inflater, R.layout.dialog_select_disable_time, null, false, component);
  }

  public static DialogSelectDisableTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectDisableTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding looked up by layout id, and the cast narrows it to
    // this type.
    return (DialogSelectDisableTimeBinding)bind(component, view, R.layout.dialog_select_disable_time);
  }
}
