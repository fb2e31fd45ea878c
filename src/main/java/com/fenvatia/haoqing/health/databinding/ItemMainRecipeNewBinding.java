/*
 * Binds the views of the item_main_recipe_new layout to typed, non-null fields, so callers reach
 * the calorie progress view, punch-clock icons, recipe list and calorie texts without repeated
 * lookups. Either inflate overload inflates the layout and passes the root to bind. bind finds
 * each child by id, fails on the first one absent, and otherwise builds the instance through the
 * private constructor. The root view itself doubles as itemMainRecipeNewLayout, so both fields
 * refer to one object.
 */
package com.fenvatia.haoqing.health.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.bean.main.recipe.RecipeCaloryProgressView;

public final class ItemMainRecipeNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and the same object stored in
   * itemMainRecipeNewLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecipeCaloryProgressView calorieProgress;

  @NonNull
  public final Group groupCalorie;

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

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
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

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainRecipeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added afterward. Parent still supplies
    // layout parameters, while bind always receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.item_main_recipe_new, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainRecipeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainRecipeNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this labeled block leaves id
    // naming the first absent view. For example, it names R.id.group_calorie when the progress
    // view exists but the group does not.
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

      // The root must itself be a ConstraintLayout; any other view type makes this cast throw a
      // ClassCastException instead of the missing-view error.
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

      // Reached only when all eleven child lookups returned views.
      return new ItemMainRecipeNewBinding((ConstraintLayout) rootView, calorieProgress,
          groupCalorie, itemMainRecipeNewLayout, ivClosePunchClock, ivPunchClock, layoutRecipeTitle,
          llCalorieTips, llDietPunch, rvHomeRecipe, tvCalorie, tvCalorieTips, tvCalorieUnit);
    }
    // The id left by the last step becomes its full resource name, so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
