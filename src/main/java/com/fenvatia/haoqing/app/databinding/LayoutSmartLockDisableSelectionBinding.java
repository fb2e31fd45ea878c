/*
 * Exposes a settings layout with three switches, their title and description text views, and one
 * check-change listener that the subclass applies to all three switches. Callers get an instance
 * from inflate, which builds R.layout.layout_smart_lock_disable_selection into views, or from
 * bind, which attaches to a view that already holds that layout. After that, the views are reached
 * through the final fields. The listener is kept in mOnChecked and read back through getOnChecked.
 * It is written only through the abstract setOnChecked, so the subclass decides when the switches
 * actually receive it.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.app.R;

/**
 * Abstract so that the listener wiring behind setOnChecked lives in the subclass. The constructor
 * only stores views that the caller has already located.
 */
public abstract class LayoutSmartLockDisableSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDisableSelection;

  @NonNull
  public final Switch switchCalorieExcessMonitoring;

  @NonNull
  public final Switch switchCustomMonitoring;

  @NonNull
  public final Switch switchFastingPeriodMonitoring;

  @NonNull
  public final TextView tvCalorieExcessMonitoring;

  @NonNull
  public final TextView tvCalorieExcessMonitoringDes;

  @NonNull
  public final TextView tvCustomMonitoring;

  @NonNull
  public final TextView tvCustomMonitoringDesc;

  @NonNull
  public final TextView tvFastingPeriodMonitoring;

  @NonNull
  public final TextView tvFastingPeriodMonitoringDesc;

  /**
   * Holds the listener last passed to setOnChecked. It is null until then, and getOnChecked
   * returns it unchanged.
   */
  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnChecked;

  /**
   * Receives views already found in the inflated hierarchy and keeps them as given. The first
   * three arguments are passed straight to ViewDataBinding.
   */
  public LayoutSmartLockDisableSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDisableSelection, Switch switchCalorieExcessMonitoring,
      Switch switchCustomMonitoring, Switch switchFastingPeriodMonitoring,
      TextView tvCalorieExcessMonitoring, TextView tvCalorieExcessMonitoringDes,
      TextView tvCustomMonitoring, TextView tvCustomMonitoringDesc,
      TextView tvFastingPeriodMonitoring, TextView tvFastingPeriodMonitoringDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDisableSelection = llDisableSelection;
    this.switchCalorieExcessMonitoring = switchCalorieExcessMonitoring;
    this.switchCustomMonitoring = switchCustomMonitoring;
    this.switchFastingPeriodMonitoring = switchFastingPeriodMonitoring;
    this.tvCalorieExcessMonitoring = tvCalorieExcessMonitoring;
    this.tvCalorieExcessMonitoringDes = tvCalorieExcessMonitoringDes;
    this.tvCustomMonitoring = tvCustomMonitoring;
    this.tvCustomMonitoringDesc = tvCustomMonitoringDesc;
    this.tvFastingPeriodMonitoring = tvFastingPeriodMonitoring;
    this.tvFastingPeriodMonitoringDesc = tvFastingPeriodMonitoringDesc;
  }

  /**
   * The implementation stores the listener and schedules a rebind, so the switches pick it up on
   * the next pass. A null argument removes the listener from them.
   */
  public abstract void setOnChecked(@Nullable CompoundButton.OnCheckedChangeListener onChecked);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnChecked() {
    return mOnChecked;
  }

  @NonNull
  public static LayoutSmartLockDisableSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. This is the overload to call unless a
    // specific component is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutSmartLockDisableSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id under root, attaching it when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<LayoutSmartLockDisableSelectionBinding>inflateInternal(inflater, R.layout.layout_smart_lock_disable_selection,
                 root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSmartLockDisableSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and no parent supplies layout params for
    // its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutSmartLockDisableSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSmartLockDisableSelectionBinding>inflateInternal(inflater, R.layout.layout_smart_lock_disable_selection, null, false, component);
  }

  public static LayoutSmartLockDisableSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutSmartLockDisableSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding to create for view. The result is then cast
    // to this type.
    return (LayoutSmartLockDisableSelectionBinding)bind(component, view, R.layout.layout_smart_lock_disable_selection);
  }
}
