/*
 * Declares the binding for the fragment_theme_skin_center_base layout, holding its RecyclerView
 * and a bindable SkinStateHolder. All static inflate and bind overloads route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, which supply the
 * concrete subclass. The overloads that take no component use DataBindingUtil's default component.
 * setViewModel is abstract; the subclass in this package keeps the holder and schedules the pass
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

import app.statestore.SkinStateHolder;

public abstract class FragmentThemeSkinCenterBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Assigned by the subclass's setViewModel and returned by getViewModel; it is null until a
   * holder is given.
   */
  @Bindable
  protected SkinStateHolder mViewModel;

  /**
   * _localFieldCount gives how many observable fields the subclass tracks; recyclerview is the
   * view from the inflated layout.
   */
  public FragmentThemeSkinCenterBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  public abstract void setViewModel(@Nullable SkinStateHolder viewModel);

  @Nullable
  public SkinStateHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentThemeSkinCenterBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new hierarchy is added to root; root's layout params are used in
   * either case.
   */
  @NonNull
  public static FragmentThemeSkinCenterBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThemeSkinCenterBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThemeSkinCenterBaseBinding>inflateInternal(inflater, R.layout.fragment_theme_skin_center_base, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentThemeSkinCenterBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThemeSkinCenterBaseBinding>inflateInternal(inflater, R.layout.fragment_theme_skin_center_base, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_theme_skin_center_base, using the default
   * component.
   */
  public static FragmentThemeSkinCenterBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeSkinCenterBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentThemeSkinCenterBaseBinding)bind(component, view, R.layout.fragment_theme_skin_center_base);
  }
}
