/*
 * Gives typed access to sixteen views of the item_weight_target_ai_food layout, among them
 * guidelines, a constraint Group and a nested ConstraintLayout. inflate builds the tree and passes
 * its root to bind. bind checks each id in turn and returns a binding only when all sixteen are
 * found. Otherwise it throws, naming the first missing id. Every public field is final and
 * non-null once the binding exists.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.velrono.R;

public final class ItemVelroNoGalneVelBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View dividerLine;

  /**
   * Guidelines are invisible positioning helpers, but bind still requires each one, so removing
   * one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline endGuideLine;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references in the layout.
   */
  @NonNull
  public final Group groupCurMealCalorie;

  @NonNull
  public final ImageView ivFoodMealType;

  @NonNull
  public final ImageView ivMealCalorie;

  /**
   * A nested ConstraintLayout inside the root, bound as a whole; its own children are reached
   * through the fields below only if they carry the ids bind looks up.
   */
  @NonNull
  public final ConstraintLayout layoutFoodExampleCook;

  @NonNull
  public final LinearLayout layoutFoodMealDetail;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final Guideline topGuideLine;

  @NonNull
  public final TextView tvFoodCalorieUnit;

  @NonNull
  public final TextView tvFoodMealType;

  @NonNull
  public final TextView tvMealCurCalorie;

  @NonNull
  public final TextView tvMealTotalCalorie;

  @NonNull
  public final TextView tvTargetFoodExampleContent;

  @NonNull
  public final TextView tvTargetFoodExampleTitle;

  /**
   * Filled from the id tv_weight_target_ai_cook_food, not from an id matching the field name.
   */
  @NonNull
  public final TextView tvVelroNoAiCookFood;

  /**
   * Private, so instances exist only through bind, which has checked all sixteen arguments for
   * null.
   */
  private ItemVelroNoGalneVelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull Guideline endGuideLine,
      @NonNull Group groupCurMealCalorie, @NonNull ImageView ivFoodMealType,
      @NonNull ImageView ivMealCalorie, @NonNull ConstraintLayout layoutFoodExampleCook,
      @NonNull LinearLayout layoutFoodMealDetail, @NonNull Guideline startGuideLine,
      @NonNull Guideline topGuideLine, @NonNull TextView tvFoodCalorieUnit,
      @NonNull TextView tvFoodMealType, @NonNull TextView tvMealCurCalorie,
      @NonNull TextView tvMealTotalCalorie, @NonNull TextView tvTargetFoodExampleContent,
      @NonNull TextView tvTargetFoodExampleTitle, @NonNull TextView tvVelroNoAiCookFood) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.endGuideLine = endGuideLine;
    this.groupCurMealCalorie = groupCurMealCalorie;
    this.ivFoodMealType = ivFoodMealType;
    this.ivMealCalorie = ivMealCalorie;
    this.layoutFoodExampleCook = layoutFoodExampleCook;
    this.layoutFoodMealDetail = layoutFoodMealDetail;
    this.startGuideLine = startGuideLine;
    this.topGuideLine = topGuideLine;
    this.tvFoodCalorieUnit = tvFoodCalorieUnit;
    this.tvFoodMealType = tvFoodMealType;
    this.tvMealCurCalorie = tvMealCurCalorie;
    this.tvMealTotalCalorie = tvMealTotalCalorie;
    this.tvTargetFoodExampleContent = tvTargetFoodExampleContent;
    this.tvTargetFoodExampleTitle = tvTargetFoodExampleTitle;
    this.tvVelroNoAiCookFood = tvVelroNoAiCookFood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVelroNoGalneVelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root without container layout params
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVelroNoGalneVelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false with a parent gives the root parent's layout params while returning the
    // root itself rather than parent. The manual addView then attaches it when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_weight_target_ai_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVelroNoGalneVelBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup sets id first, so when a null triggers break, id already holds
    // the missing view's id for the message below.
    missingId: {
      // Views are checked in this fixed order; with several missing, only the first in this order
      // is reported.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.end_guide_line;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.group_cur_meal_calorie;
      Group groupCurMealCalorie = ViewBindings.findChildViewById(rootView, id);
      if (groupCurMealCalorie == null) {
        break missingId;
      }

      id = R.id.iv_food_meal_type;
      ImageView ivFoodMealType = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodMealType == null) {
        break missingId;
      }

      id = R.id.iv_meal_calorie;
      ImageView ivMealCalorie = ViewBindings.findChildViewById(rootView, id);
      if (ivMealCalorie == null) {
        break missingId;
      }

      id = R.id.layout_food_example_cook;
      ConstraintLayout layoutFoodExampleCook = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodExampleCook == null) {
        break missingId;
      }

      id = R.id.layout_food_meal_detail;
      LinearLayout layoutFoodMealDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodMealDetail == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.top_guide_line;
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_food_calorie_unit;
      TextView tvFoodCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_food_meal_type;
      TextView tvFoodMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodMealType == null) {
        break missingId;
      }

      id = R.id.tv_meal_cur_calorie;
      TextView tvMealCurCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvMealCurCalorie == null) {
        break missingId;
      }

      id = R.id.tv_meal_total_calorie;
      TextView tvMealTotalCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTotalCalorie == null) {
        break missingId;
      }

      id = R.id.tv_target_food_example_content;
      TextView tvTargetFoodExampleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetFoodExampleContent == null) {
        break missingId;
      }

      id = R.id.tv_target_food_example_title;
      TextView tvTargetFoodExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetFoodExampleTitle == null) {
        break missingId;
      }

      // The last check; when it passes, all sixteen required views are present.
      id = R.id.tv_weight_target_ai_cook_food;
      TextView tvVelroNoAiCookFood = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoAiCookFood == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with ClassCastException.
      return new ItemVelroNoGalneVelBinding((ConstraintLayout) rootView, dividerLine,
          endGuideLine, groupCurMealCalorie, ivFoodMealType, ivMealCalorie, layoutFoodExampleCook,
          layoutFoodMealDetail, startGuideLine, topGuideLine, tvFoodCalorieUnit, tvFoodMealType,
          tvMealCurCalorie, tvMealTotalCalorie, tvTargetFoodExampleContent,
          tvTargetFoodExampleTitle, tvVelroNoAiCookFood);
    }
    // getResourceName gives the id's package:type/entry name, so the exception names the missing
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller gets a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
