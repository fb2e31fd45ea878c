/*
 * Binds the item_main_recipe_new layout, whose root is a ConstraintLayout containing a
 * RecipeCaloryProgressView, a ConstraintLayout Group, two ImageViews, a FrameLayout, two
 * LinearLayouts, a RecyclerView and three TextViews. The inflate overloads create the view tree
 * and delegate to bind. bind resolves each child in a fixed order and builds the binding only when
 * every lookup succeeds. The root is exposed twice, as getRoot() and as itemMainRecipeNewLayout,
 * so both always name the same object.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.logic.bean.main.recipe.RecipeCaloryProgressView;
import com.fenvatia.scale.R;

public final class ItemMainRecipeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecipeCaloryProgressView calorieProgress;

  /**
   * A constraint helper rather than a visible container: setting its visibility or elevation
   * applies to every view it references in the layout.
   */
  @NonNull
  public final Group groupCalorie;

  /**
   * Same object as rootView; it is taken from the root by a cast, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout itemMainRecipeNewLayout;

  @NonNull
  public final ImageView ivClosePunchClock;

  @NonNull
  public final ImageView ivPunchClock;

  @NonNull
  public final FrameLayout layoutRecipeTitle;

  @NonNull
  public final LinearLayout llCalorieTips;

  @NonNull
  public final LinearLayout llDietPunch;

  @NonNull
  public final RecyclerView rvHomeRecipe;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCalorieTips;

  @NonNull
  public final TextView tvCalorieUnit;

  private ItemMainRecipeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecipeCaloryProgressView calorieProgress, @NonNull Group groupCalorie,
      @NonNull ConstraintLayout itemMainRecipeNewLayout, @NonNull ImageView ivClosePunchClock,
      @NonNull ImageView ivPunchClock, @NonNull FrameLayout layoutRecipeTitle,
      @NonNull LinearLayout llCalorieTips, @NonNull LinearLayout llDietPunch,
      @NonNull RecyclerView rvHomeRecipe, @NonNull TextView tvCalorie,
      @NonNull TextView tvCalorieTips, @NonNull TextView tvCalorieUnit) {
    this.rootView = rootView;
    this.calorieProgress = calorieProgress;
    this.groupCalorie = groupCalorie;
    this.itemMainRecipeNewLayout = itemMainRecipeNewLayout;
    this.ivClosePunchClock = ivClosePunchClock;
    this.ivPunchClock = ivPunchClock;
    this.layoutRecipeTitle = layoutRecipeTitle;
    this.llCalorieTips = llCalorieTips;
    this.llDietPunch = llDietPunch;
    this.rvHomeRecipe = rvHomeRecipe;
    this.tvCalorie = tvCalorie;
    this.tvCalorieTips = tvCalorieTips;
    this.tvCalorieUnit = tvCalorieUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainRecipeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainRecipeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects. Attaching
    // is done separately below and needs a non-null parent when attachToParent is true, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.item_main_recipe_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainRecipeNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so on a break id names the view that was not
    // found. A root missing both tv_calorie and tv_calorie_unit reports tv_calorie, the earlier
    // lookup.
    missingId: {
      id = R.id.calorie_progress;
      RecipeCaloryProgressView calorieProgress = ViewBindings.findChildViewById(rootView, id);
      if (calorieProgress == null) {
        break missingId;
      }

      id = R.id.group_calorie;
      Group groupCalorie = ViewBindings.findChildViewById(rootView, id);
      if (groupCalorie == null) {
        break missingId;
      }

      // The root is taken by a cast instead of a lookup, so this field can never cause a
      // missing-view error. A root of another type throws ClassCastException here, after
      // calorie_progress and group_calorie have already been found.
      ConstraintLayout itemMainRecipeNewLayout = (ConstraintLayout) rootView;

      id = R.id.iv_close_punch_clock;
      ImageView ivClosePunchClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePunchClock == null) {
        break missingId;
      }

      id = R.id.iv_punch_clock;
      ImageView ivPunchClock = ViewBindings.findChildViewById(rootView, id);
      if (ivPunchClock == null) {
        break missingId;
      }

      id = R.id.layout_recipe_title;
      FrameLayout layoutRecipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecipeTitle == null) {
        break missingId;
      }

      id = R.id.ll_calorie_tips;
      LinearLayout llCalorieTips = ViewBindings.findChildViewById(rootView, id);
      if (llCalorieTips == null) {
        break missingId;
      }

      id = R.id.ll_diet_punch;
      LinearLayout llDietPunch = ViewBindings.findChildViewById(rootView, id);
      if (llDietPunch == null) {
        break missingId;
      }

      id = R.id.rv_home_recipe;
      RecyclerView rvHomeRecipe = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeRecipe == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_calorie_tips;
      TextView tvCalorieTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieTips == null) {
        break missingId;
      }

      id = R.id.tv_calorie_unit;
      TextView tvCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieUnit == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same instance as
      // itemMainRecipeNewLayout.
      return new ItemMainRecipeNewBinding((ConstraintLayout) rootView, calorieProgress, groupCalorie,
          itemMainRecipeNewLayout, ivClosePunchClock, ivPunchClock, layoutRecipeTitle,
          llCalorieTips, llDietPunch, rvHomeRecipe, tvCalorie, tvCalorieTips, tvCalorieUnit);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
