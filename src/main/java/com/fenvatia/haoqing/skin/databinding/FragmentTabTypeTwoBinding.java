/*
 * Declares the binding for the fragment_tab_type_two layout, holding its RecyclerView and a
 * bindable SettingStateHolder. Each static inflate and bind overload routes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, which supply the
 * concrete subclass. The overloads without a component pass DataBindingUtil's default component.
 * setViewModel is abstract; the subclass in this package stores the holder and schedules the pass
 * that sets recyclerview's adapter.
 */
package com.fenvatia.haoqing.skin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;

import app.statestore.SettingStateHolder;

public abstract class FragmentTabTypeTwoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; it is null until a holder is
   * given.
   */
  @Bindable
  protected SettingStateHolder mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; recyclerview comes
   * from the inflated layout.
   */
  public FragmentTabTypeTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  public abstract void setViewModel(@Nullable SettingStateHolder viewModel);

  @Nullable
  public SettingStateHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated hierarchy joins root; root also supplies the layout
   * params.
   */
  @NonNull
  public static FragmentTabTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabTypeTwoBinding>inflateInternal(inflater, R.layout.fragment_tab_type_two, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTabTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabTypeTwoBinding>inflateInternal(inflater, R.layout.fragment_tab_type_two, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_tab_type_two, using the default component.
   */
  public static FragmentTabTypeTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabTypeTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabTypeTwoBinding)bind(component, view, R.layout.fragment_tab_type_two);
  }
}
