/*
 * Holds typed references to the views of the item_target_food_header layout, so callers can reach
 * its calorie total, recipe-change text and food-type description without their own lookups.
 * Instances come only from bind, and both inflate overloads reach bind after inflating the layout.
 * The private constructor just stores what bind found. bind resolves the eight child views in a
 * fixed order and throws on the first one that is absent, so every field of an existing binding is
 * set.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ExpandableTextView;

/**
 * 食物列表头部
 */
public final class ItemTargetFoodHeaderBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts it to ConstraintLayout, so a layout whose top element is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout foodTotalCalorieLayout;

  @NonNull
  public final FrameLayout layoutFoodTypeDesc;

  @NonNull
  public final TextView tvChangeRecipe;

  @NonNull
  public final TextView tvFoodCalorieUnit;

  @NonNull
  public final TextView tvFoodTotalCalorie;

  @NonNull
  public final TextView tvFoodTotalCalorieTitle;

  @NonNull
  public final TextView tvTargetFoodType;

  /**
   * Declared as the app's ExpandableTextView, so the view with this id in the layout must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvTargetFoodTypeDesc;

  private ItemTargetFoodHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout foodTotalCalorieLayout, @NonNull FrameLayout layoutFoodTypeDesc,
      @NonNull TextView tvChangeRecipe, @NonNull TextView tvFoodCalorieUnit,
      @NonNull TextView tvFoodTotalCalorie, @NonNull TextView tvFoodTotalCalorieTitle,
      @NonNull TextView tvTargetFoodType, @NonNull ExpandableTextView tvTargetFoodTypeDesc) {
    this.rootView = rootView;
    this.foodTotalCalorieLayout = foodTotalCalorieLayout;
    this.layoutFoodTypeDesc = layoutFoodTypeDesc;
    this.tvChangeRecipe = tvChangeRecipe;
    this.tvFoodCalorieUnit = tvFoodCalorieUnit;
    this.tvFoodTotalCalorie = tvFoodTotalCalorie;
    this.tvFoodTotalCalorieTitle = tvFoodTotalCalorieTitle;
    this.tvTargetFoodType = tvTargetFoodType;
    this.tvTargetFoodTypeDesc = tvTargetFoodTypeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetFoodHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no LayoutParams and nothing is
    // attached; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetFoodHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_* attributes become LayoutParams.
    // attachToRoot stays false and attaching happens below, so a caller passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_target_food_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetFoodHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still names
    // the view that was not found. For example, if tv_change_recipe is absent, the first two
    // lookups succeed and the message names tv_change_recipe.
    missingId: {
      id = R.id.food_total_calorie_layout;
      ConstraintLayout foodTotalCalorieLayout = ViewBindings.findChildViewById(rootView, id);
      if (foodTotalCalorieLayout == null) {
        break missingId;
      }

      id = R.id.layout_food_type_desc;
      FrameLayout layoutFoodTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_change_recipe;
      TextView tvChangeRecipe = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRecipe == null) {
        break missingId;
      }

      id = R.id.tv_food_calorie_unit;
      TextView tvFoodCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_food_total_calorie;
      TextView tvFoodTotalCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTotalCalorie == null) {
        break missingId;
      }

      id = R.id.tv_food_total_calorie_title;
      TextView tvFoodTotalCalorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTotalCalorieTitle == null) {
        break missingId;
      }

      id = R.id.tv_target_food_type;
      TextView tvTargetFoodType = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetFoodType == null) {
        break missingId;
      }

      id = R.id.tv_target_food_type_desc;
      ExpandableTextView tvTargetFoodTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetFoodTypeDesc == null) {
        break missingId;
      }

      return new ItemTargetFoodHeaderBinding((ConstraintLayout) rootView, foodTotalCalorieLayout,
          layoutFoodTypeDesc, tvChangeRecipe, tvFoodCalorieUnit, tvFoodTotalCalorie,
          tvFoodTotalCalorieTitle, tvTargetFoodType, tvTargetFoodTypeDesc);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
