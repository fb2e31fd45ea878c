/*
 * Gives typed access to the views of the activity_theme_skin_center_preview layout and holds the
 * SkinDetailViewModel that the layout binds against. The views range from the cover ViewPager2,
 * the name and validity texts and the start-receive parts to the hot-recommend list. Every inflate
 * and bind overload reaches ViewDataBinding with this same layout resource, so each path yields
 * the same binding class. The concrete subclass finds the views, passes them to the constructor
 * and implements setViewModel to store the model and schedule a rebind.
 */
package com.fenvatia.haoqing.skin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.arc.ArcView;

import app.statestore.SkinDetailViewModel;

public abstract class ActivityThemeSkinCenterPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 coverViewPager;

  @NonNull
  public final FrameLayout flStartReceive;

  @NonNull
  public final LinearLayout llHotRecommend;

  @NonNull
  public final ProgressBar pbStartReceive;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final NestedScrollView springBackTarget;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvExpand1;

  @NonNull
  public final TextView tvExpand2;

  @NonNull
  public final TextView tvHotRecommend;

  @NonNull
  public final TextView tvSkinName;

  @NonNull
  public final TextView tvStartReceive;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final ArcView viewRadianBg;

  @NonNull
  public final View viewTopBg;

  @NonNull
  public final ConstraintLayout viewpagerContent;

  /**
   * Marked Bindable so that setViewModel can announce changes through notifyPropertyChanged.
   * getViewModel returns the value as last set, which is null before any call.
   */
  @Bindable
  protected SkinDetailViewModel mViewModel;

  /**
   * The parameters follow the order of the field declarations. The subclass must cast each view to
   * the type declared here.
   */
  public ActivityThemeSkinCenterPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 coverViewPager, FrameLayout flStartReceive,
      LinearLayout llHotRecommend, ProgressBar pbStartReceive, RecyclerView recyclerview,
      NestedScrollView springBackTarget, CustomTitleView titleView, TextView tvExpand1,
      TextView tvExpand2, TextView tvHotRecommend, TextView tvSkinName, TextView tvStartReceive,
      TextView tvValidTime, ArcView viewRadianBg, View viewTopBg, ConstraintLayout viewpagerContent) {
    // _localFieldCount is the number of observable slots the base class tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverViewPager = coverViewPager;
    this.flStartReceive = flStartReceive;
    this.llHotRecommend = llHotRecommend;
    this.pbStartReceive = pbStartReceive;
    this.recyclerview = recyclerview;
    this.springBackTarget = springBackTarget;
    this.titleView = titleView;
    this.tvExpand1 = tvExpand1;
    this.tvExpand2 = tvExpand2;
    this.tvHotRecommend = tvHotRecommend;
    this.tvSkinName = tvSkinName;
    this.tvStartReceive = tvStartReceive;
    this.tvValidTime = tvValidTime;
    this.viewRadianBg = viewRadianBg;
    this.viewTopBg = viewTopBg;
    this.viewpagerContent = viewpagerContent;
  }

  @Nullable
  public SkinDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the model and request a rebind. The adapter of recyclerview follows the
   * new model on the next pass.
   */
  public abstract void setViewModel(@Nullable SkinDetailViewModel viewModel);

  @NonNull
  public static ActivityThemeSkinCenterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, so the three-argument and
    // four-argument forms produce the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemeSkinCenterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityThemeSkinCenterPreviewBinding>inflateInternal(inflater, R.layout.activity_theme_skin_center_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThemeSkinCenterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemeSkinCenterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached.
    return ViewDataBinding.<ActivityThemeSkinCenterPreviewBinding>inflateInternal(inflater, R.layout.activity_theme_skin_center_preview, null, false, component);
  }

  public static ActivityThemeSkinCenterPreviewBinding bind(@NonNull View view) {
    // Uses the default component, then resolves the binding just as the two-argument form does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeSkinCenterPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses or creates the binding for view under this layout id. The cast relies on that layout
    // producing this class.
    return (ActivityThemeSkinCenterPreviewBinding)bind(component, view, R.layout.activity_theme_skin_center_preview);
  }
}
