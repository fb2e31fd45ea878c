/*
 * Declares the twenty-five views of the dish detail layout together with a bindable
 * GenerateDishDetailViewModel, for use with the data binding library. Unlike the view bindings, it
 * does no child lookup itself. Its static inflate and bind methods hand the layout ID and a
 * binding component to ViewDataBinding, which inflates or wraps the view and returns the concrete
 * binding for that layout, cast to this type. setViewModel is abstract, so a concrete subclass
 * defines how a model reaches the views, while getViewModel only reads the stored field.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.health.recipe.detail.anyingredients.GenerateDishDetailViewModel;
import com.fenvatia.haoqing.health.recipe.detail.anyingredients.MealCardView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.TypewriterTextView;

import org.libpag.PAGView;

/**
 * Abstract because model handling is left to subclasses; only those can be instantiated.
 */
public abstract class ActivityGenerateDishDetailBinding extends ViewDataBinding {
  @NonNull
  public final MealCardView cardBreakfast;

  @NonNull
  public final MealCardView cardDinner;

  @NonNull
  public final MealCardView cardLunch;

  @NonNull
  public final ImageView ivEditIngredient;

  @NonNull
  public final ImageDraweeView ivIcon;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final LinearLayout llDishPlans;

  @NonNull
  public final LinearLayout llGenerationFailed;

  @NonNull
  public final LinearLayout llPlanUpdating;

  @NonNull
  public final PAGView scanAnimView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvEditIngredient;

  @NonNull
  public final TextView tvFoodList;

  @NonNull
  public final TextView tvIngredientSource;

  @NonNull
  public final TextView tvPlanGenerating;

  @NonNull
  public final TextView tvRefreshRetry;

  @NonNull
  public final TextView tvReplan;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TypewriterTextView typewriter;

  @NonNull
  public final PAGView updatingAnimView;

  @Bindable
  protected GenerateDishDetailViewModel mViewModel;

  /**
   * Public so subclasses can call it; the first three arguments go straight to ViewDataBinding,
   * and the views are stored without any null checks here despite the NonNull fields.
   */
  public ActivityGenerateDishDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MealCardView cardBreakfast, MealCardView cardDinner,
      MealCardView cardLunch, ImageView ivEditIngredient, ImageDraweeView ivIcon, ImageView ivStar,
      ImageView ivTime, LinearLayout llCheckIn, LinearLayout llDishPlans,
      LinearLayout llGenerationFailed, LinearLayout llPlanUpdating, PAGView scanAnimView,
      NestedScrollView scrollview, CustomTitleView titleView, TextView tvCheckIn,
      TextView tvEditIngredient, TextView tvFoodList, TextView tvIngredientSource,
      TextView tvPlanGenerating, TextView tvRefreshRetry, TextView tvReplan, TextView tvTime,
      TextView tvTitle, TypewriterTextView typewriter, PAGView updatingAnimView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBreakfast = cardBreakfast;
    this.cardDinner = cardDinner;
    this.cardLunch = cardLunch;
    this.ivEditIngredient = ivEditIngredient;
    this.ivIcon = ivIcon;
    this.ivStar = ivStar;
    this.ivTime = ivTime;
    this.llCheckIn = llCheckIn;
    this.llDishPlans = llDishPlans;
    this.llGenerationFailed = llGenerationFailed;
    this.llPlanUpdating = llPlanUpdating;
    this.scanAnimView = scanAnimView;
    this.scrollview = scrollview;
    this.titleView = titleView;
    this.tvCheckIn = tvCheckIn;
    this.tvEditIngredient = tvEditIngredient;
    this.tvFoodList = tvFoodList;
    this.tvIngredientSource = tvIngredientSource;
    this.tvPlanGenerating = tvPlanGenerating;
    this.tvRefreshRetry = tvRefreshRetry;
    this.tvReplan = tvReplan;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.typewriter = typewriter;
    this.updatingAnimView = updatingAnimView;
  }

  /**
   * Accepts null; what a new model changes on screen is up to the implementing subclass.
   */
  public abstract void setViewModel(@Nullable GenerateDishDetailViewModel viewModel);

  @Nullable
  public GenerateDishDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGenerateDishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGenerateDishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenerateDishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding registered for this layout.
    return ViewDataBinding.<ActivityGenerateDishDetailBinding>inflateInternal(inflater, R.layout.activity_generate_dish_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGenerateDishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityGenerateDishDetailBinding>inflateInternal(inflater, R.layout.activity_generate_dish_detail, null, false, component);
  }

  public static ActivityGenerateDishDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenerateDishDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind builds the binding registered for this layout ID around the given
    // view; the view is expected to come from that same layout.
    return (ActivityGenerateDishDetailBinding)bind(component, view, R.layout.activity_generate_dish_detail);
  }
}
