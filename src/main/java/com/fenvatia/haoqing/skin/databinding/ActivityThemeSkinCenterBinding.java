/*
 * Gives typed access to the views of the activity_theme_skin_center layout and holds the
 * SkinLaunchListViewModel that the layout binds against. Callers get an instance from one of the
 * inflate overloads or from bind, and each of them reaches the ViewDataBinding machinery with this
 * same layout resource. The concrete subclass passes the view references into the constructor and
 * implements setViewModel, which stores the model and schedules a rebind of the views.
 */
package com.fenvatia.haoqing.skin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

import app.statestore.SkinLaunchListViewModel;

public abstract class ActivityThemeSkinCenterBinding extends ViewDataBinding {
  /**
   * Marked Bindable so that setViewModel can announce a change with notifyPropertyChanged.
   * Subclasses write it in setViewModel, and getViewModel returns whatever was last stored, which
   * is null before the first call.
   */
  @Bindable
  protected SkinLaunchListViewModel mViewModel;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvNewArrivalCalendar;

  @NonNull
  public final TextView tvThemeSkinRecommend;

  /**
   * Stores the view references that the subclass found. _localFieldCount tells the base class how
   * many observable slots it must track for this layout.
   */
  public ActivityThemeSkinCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView recyclerview, NestedScrollView scrollview,
      TabLayout tabLayout, CustomTitleView titleView, TextView tvNewArrivalCalendar,
      TextView tvThemeSkinRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerview = recyclerview;
    this.scrollview = scrollview;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.tvNewArrivalCalendar = tvNewArrivalCalendar;
    this.tvThemeSkinRecommend = tvThemeSkinRecommend;
  }

  @Nullable
  public SkinLaunchListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must store the model in mViewModel and request a rebind. The views pick up the
   * new model on the next binding pass, not during this call.
   */
  public abstract void setViewModel(@Nullable SkinLaunchListViewModel viewModel);

  @NonNull
  public static ActivityThemeSkinCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component from DataBindingUtil, so this form and the
    // four-argument form inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemeSkinCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated root is returned detached, and root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityThemeSkinCenterBinding>inflateInternal(inflater, R.layout.activity_theme_skin_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThemeSkinCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemeSkinCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ActivityThemeSkinCenterBinding>inflateInternal(inflater, R.layout.activity_theme_skin_center, null, false, component);
  }

  public static ActivityThemeSkinCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeSkinCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind reuses or creates the binding for view under this layout id. The cast relies
    // on that layout producing this class.
    return (ActivityThemeSkinCenterBinding)bind(component, view, R.layout.activity_theme_skin_center);
  }
}
