/*
 * Gives typed access to the title bar, the tab layout and the ViewPager of the
 * activity_theme_skin_center_my_skin layout. The layout has no bindable variable. Every inflate
 * and bind overload resolves to this same layout resource through ViewDataBinding, using either
 * the component passed in or the default one from DataBindingUtil. The concrete subclass finds the
 * three views and passes them to the constructor.
 */
package com.fenvatia.haoqing.skin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.EnhanceTabLayout;

public abstract class ActivityThemeSkinCenterMySkinBinding extends ViewDataBinding {
  @NonNull
  public final EnhanceTabLayout tabLayout;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The subclass passes 0 as _localFieldCount, because nothing in this layout is observed.
   */
  public ActivityThemeSkinCenterMySkinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EnhanceTabLayout tabLayout, CustomTitleView titleView,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityThemeSkinCenterMySkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the three-argument and four-argument forms produce
    // the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemeSkinCenterMySkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityThemeSkinCenterMySkinBinding>inflateInternal(inflater, R.layout.activity_theme_skin_center_my_skin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThemeSkinCenterMySkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemeSkinCenterMySkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeSkinCenterMySkinBinding>inflateInternal(inflater, R.layout.activity_theme_skin_center_my_skin, null, false, component);
  }

  public static ActivityThemeSkinCenterMySkinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeSkinCenterMySkinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses or creates the binding for view under this layout id. The cast relies on that layout
    // producing this class.
    return (ActivityThemeSkinCenterMySkinBinding)bind(component, view, R.layout.activity_theme_skin_center_my_skin);
  }
}
