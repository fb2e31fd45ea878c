/*
 * Holds direct references to the views of the meal row layout
 * item_chat_recommend_food_plan_message_child. These are the root ConstraintLayout, a background
 * view and a value TextView each for carb, fat and protein, a meal-type icon and label, calorie
 * text and unit, a food-info LinearLayout and a GeneralRoundConstraintLayout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every view by id and calls
 * the private constructor only after all of them are found. If any view is missing, no binding is
 * built and a NullPointerException names the absent id.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemChatRecommendFoodPlanMessageChildBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot hands back this same object so
   * callers can place the whole row in a hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View carbBg;

  @NonNull
  public final View fatBg;

  @NonNull
  public final GeneralRoundConstraintLayout foodPlanNutritionComposeView;

  @NonNull
  public final ImageView ivFoodPlanMealType;

  @NonNull
  public final LinearLayout layoutFoodPlanMealFoodInfo;

  @NonNull
  public final View proteinBg;

  @NonNull
  public final TextView tvCarbValue;

  @NonNull
  public final TextView tvFatValue;

  @NonNull
  public final TextView tvFoodPlanMealCalorie;

  @NonNull
  public final TextView tvFoodPlanMealCalorieUnit;

  @NonNull
  public final TextView tvFoodPlanMealType;

  @NonNull
  public final TextView tvProteinValue;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each final field
   * is set once and is never null.
   */
  private ItemChatRecommendFoodPlanMessageChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull View carbBg, @NonNull View fatBg,
      @NonNull GeneralRoundConstraintLayout foodPlanNutritionComposeView,
      @NonNull ImageView ivFoodPlanMealType, @NonNull LinearLayout layoutFoodPlanMealFoodInfo,
      @NonNull View proteinBg, @NonNull TextView tvCarbValue, @NonNull TextView tvFatValue,
      @NonNull TextView tvFoodPlanMealCalorie, @NonNull TextView tvFoodPlanMealCalorieUnit,
      @NonNull TextView tvFoodPlanMealType, @NonNull TextView tvProteinValue) {
    this.rootView = rootView;
    this.carbBg = carbBg;
    this.fatBg = fatBg;
    this.foodPlanNutritionComposeView = foodPlanNutritionComposeView;
    this.ivFoodPlanMealType = ivFoodPlanMealType;
    this.layoutFoodPlanMealFoodInfo = layoutFoodPlanMealFoodInfo;
    this.proteinBg = proteinBg;
    this.tvCarbValue = tvCarbValue;
    this.tvFatValue = tvFatValue;
    this.tvFoodPlanMealCalorie = tvFoodPlanMealCalorie;
    this.tvFoodPlanMealCalorieUnit = tvFoodPlanMealCalorieUnit;
    this.tvFoodPlanMealType = tvFoodPlanMealType;
    this.tvProteinValue = tvProteinValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecommendFoodPlanMessageChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams; the root has none until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecommendFoodPlanMessageChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. Parent then only supplies
    // LayoutParams, and inflate returns the layout root itself rather than parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.item_chat_recommend_food_plan_message_child, parent, false);
    // The root is attached by hand after inflation; with attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated layout goes through the same missing-view
    // check as a view passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ItemChatRecommendFoodPlanMessageChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. The order
    // is fixed: if both fat_bg and tv_protein_value are absent, the break happens at fat_bg and
    // only that id is reported.
    missingId: {
      id = R.id.carb_bg;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing matches; that null sends control to the throw after the block.
      View carbBg = ViewBindings.findChildViewById(rootView, id);
      if (carbBg == null) {
        break missingId;
      }

      id = R.id.fat_bg;
      View fatBg = ViewBindings.findChildViewById(rootView, id);
      if (fatBg == null) {
        break missingId;
      }

      id = R.id.food_plan_nutrition_compose_view;
      GeneralRoundConstraintLayout foodPlanNutritionComposeView = ViewBindings.findChildViewById(rootView, id);
      if (foodPlanNutritionComposeView == null) {
        break missingId;
      }

      id = R.id.iv_food_plan_meal_type;
      ImageView ivFoodPlanMealType = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodPlanMealType == null) {
        break missingId;
      }

      id = R.id.layout_food_plan_meal_food_info;
      LinearLayout layoutFoodPlanMealFoodInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodPlanMealFoodInfo == null) {
        break missingId;
      }

      id = R.id.protein_bg;
      View proteinBg = ViewBindings.findChildViewById(rootView, id);
      if (proteinBg == null) {
        break missingId;
      }

      id = R.id.tv_carb_value;
      TextView tvCarbValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbValue == null) {
        break missingId;
      }

      id = R.id.tv_fat_value;
      TextView tvFatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatValue == null) {
        break missingId;
      }

      id = R.id.tv_food_plan_meal_calorie;
      TextView tvFoodPlanMealCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodPlanMealCalorie == null) {
        break missingId;
      }

      id = R.id.tv_food_plan_meal_calorie_unit;
      TextView tvFoodPlanMealCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodPlanMealCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_food_plan_meal_type;
      TextView tvFoodPlanMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodPlanMealType == null) {
        break missingId;
      }

      id = R.id.tv_protein_value;
      TextView tvProteinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, since the lookups above never check the root's own
      // type.
      return new ItemChatRecommendFoodPlanMessageChildBinding((ConstraintLayout) rootView, carbBg,
          fatBg, foodPlanNutritionComposeView, ivFoodPlanMealType, layoutFoodPlanMealFoodInfo,
          proteinBg, tvCarbValue, tvFatValue, tvFoodPlanMealCalorie, tvFoodPlanMealCalorieUnit,
          tvFoodPlanMealType, tvProteinValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the view instead of a number; it throws Resources.NotFoundException for an id these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
