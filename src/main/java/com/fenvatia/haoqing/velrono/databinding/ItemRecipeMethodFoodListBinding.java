/*
 * Binds one meal row of a recipe food list, inflated from R.layout.item_recipe_method_food_list,
 * to thirteen child views. These are a divider view, two ConstraintLayout Group helpers, and, for
 * both the meal side and the extra-meal side, an icon, a LinearLayout, a label, a calorie value
 * and a calorie unit text. All lookups happen in bind, in field order, before the private
 * constructor runs, so an instance exists only when every child was found. The first absent ID
 * aborts bind with a NullPointerException naming it.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.velrono.R;

public final class ItemRecipeMethodFoodListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as a plain View. The lookup only checks that a view with dash_line exists
   * and requires no particular widget class.
   */
  @NonNull
  public final View dashLine;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all of the views it
   * references at once. Setting visibility on this one field affects every view it references
   * together.
   */
  @NonNull
  public final Group groupExtraMeal;

  @NonNull
  public final Group groupMeal;

  @NonNull
  public final ImageView ivExtraMeal;

  @NonNull
  public final ImageView ivMeal;

  /**
   * These LinearLayout containers are found and held by the binding, but nothing in this class
   * adds children to them.
   */
  @NonNull
  public final LinearLayout layoutExtraMealDetail;

  @NonNull
  public final LinearLayout layoutMealDetail;

  @NonNull
  public final TextView tvExtraMeal;

  @NonNull
  public final TextView tvExtraMealCalorie;

  @NonNull
  public final TextView tvExtraMealCalorieUnit;

  @NonNull
  public final TextView tvMeal;

  @NonNull
  public final TextView tvMealCalorie;

  @NonNull
  public final TextView tvMealCalorieUnit;

  /**
   * Only bind calls this constructor, after every argument has passed its null check, so every
   * public field is non-null.
   */
  private ItemRecipeMethodFoodListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dashLine, @NonNull Group groupExtraMeal, @NonNull Group groupMeal,
      @NonNull ImageView ivExtraMeal, @NonNull ImageView ivMeal,
      @NonNull LinearLayout layoutExtraMealDetail, @NonNull LinearLayout layoutMealDetail,
      @NonNull TextView tvExtraMeal, @NonNull TextView tvExtraMealCalorie,
      @NonNull TextView tvExtraMealCalorieUnit, @NonNull TextView tvMeal,
      @NonNull TextView tvMealCalorie, @NonNull TextView tvMealCalorieUnit) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.groupExtraMeal = groupExtraMeal;
    this.groupMeal = groupMeal;
    this.ivExtraMeal = ivExtraMeal;
    this.ivMeal = ivMeal;
    this.layoutExtraMealDetail = layoutExtraMealDetail;
    this.layoutMealDetail = layoutMealDetail;
    this.tvExtraMeal = tvExtraMeal;
    this.tvExtraMealCalorie = tvExtraMealCalorie;
    this.tvExtraMealCalorieUnit = tvExtraMealCalorieUnit;
    this.tvMeal = tvMeal;
    this.tvMealCalorie = tvMealCalorie;
    this.tvMealCalorieUnit = tvMealCalorieUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeMethodFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeMethodFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Passing attachToParent as true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_recipe_method_food_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeMethodFoodListBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups follow in field declaration order, each setting id first. For example, if
    // tv_meal and tv_meal_calorie were both absent, the break at tv_meal fires first and the error
    // names only tv_meal. A view with a matching ID but the wrong class fails with
    // ClassCastException when it is assigned to its typed local.
    missingId: {
      id = R.id.dash_line;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.group_extra_meal;
      Group groupExtraMeal = ViewBindings.findChildViewById(rootView, id);
      if (groupExtraMeal == null) {
        break missingId;
      }

      id = R.id.group_meal;
      Group groupMeal = ViewBindings.findChildViewById(rootView, id);
      if (groupMeal == null) {
        break missingId;
      }

      id = R.id.iv_extra_meal;
      ImageView ivExtraMeal = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraMeal == null) {
        break missingId;
      }

      id = R.id.iv_meal;
      ImageView ivMeal = ViewBindings.findChildViewById(rootView, id);
      if (ivMeal == null) {
        break missingId;
      }

      id = R.id.layout_extra_meal_detail;
      LinearLayout layoutExtraMealDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraMealDetail == null) {
        break missingId;
      }

      id = R.id.layout_meal_detail;
      LinearLayout layoutMealDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutMealDetail == null) {
        break missingId;
      }

      id = R.id.tv_extra_meal;
      TextView tvExtraMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraMeal == null) {
        break missingId;
      }

      id = R.id.tv_extra_meal_calorie;
      TextView tvExtraMealCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraMealCalorie == null) {
        break missingId;
      }

      id = R.id.tv_extra_meal_calorie_unit;
      TextView tvExtraMealCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraMealCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_meal;
      TextView tvMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvMeal == null) {
        break missingId;
      }

      id = R.id.tv_meal_calorie;
      TextView tvMealCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvMealCalorie == null) {
        break missingId;
      }

      id = R.id.tv_meal_calorie_unit;
      TextView tvMealCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMealCalorieUnit == null) {
        break missingId;
      }

      // All thirteen children have been found at this point. The root must also be a
      // ConstraintLayout, or the cast throws.
      return new ItemRecipeMethodFoodListBinding((ConstraintLayout) rootView, dashLine,
          groupExtraMeal, groupMeal, ivExtraMeal, ivMeal, layoutExtraMealDetail, layoutMealDetail,
          tvExtraMeal, tvExtraMealCalorie, tvExtraMealCalorieUnit, tvMeal, tvMealCalorie,
          tvMealCalorieUnit);
    }
    // getResourceName converts the ID left in id into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
