/*
 * Gives typed access to the six named views of the item_target_sync_food layout, whose root is a
 * GeneralRoundConstraintLayout. inflate builds the view tree and passes the root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only if none is missing;
 * otherwise it throws with the resource name of the first missing id. The root cast means the
 * layout's root must be that class or a subclass.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.velrono.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemTargetSyncFoodBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivFoodMealType;

  /**
   * Bound only as a container reference; nothing in this class adds children to it.
   */
  @NonNull
  public final LinearLayout layoutFoodMealDetail;

  @NonNull
  public final TextView tvFoodCalorieUnit;

  @NonNull
  public final TextView tvFoodMealType;

  @NonNull
  public final TextView tvMealDuration;

  @NonNull
  public final TextView tvMealTotalCalorie;

  /**
   * Private, so every instance is built by bind with all six views already checked for null.
   */
  private ItemTargetSyncFoodBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageView ivFoodMealType, @NonNull LinearLayout layoutFoodMealDetail,
      @NonNull TextView tvFoodCalorieUnit, @NonNull TextView tvFoodMealType,
      @NonNull TextView tvMealDuration, @NonNull TextView tvMealTotalCalorie) {
    this.rootView = rootView;
    this.ivFoodMealType = ivFoodMealType;
    this.layoutFoodMealDetail = layoutFoodMealDetail;
    this.tvFoodCalorieUnit = tvFoodCalorieUnit;
    this.tvFoodMealType = tvFoodMealType;
    this.tvMealDuration = tvMealDuration;
    this.tvMealTotalCalorie = tvMealTotalCalorie;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetSyncFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without a container's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetSyncFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent's layout params but
    // returns the root itself. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_target_sync_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetSyncFoodBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after any break it names the view that was not
    // found.
    missingId: {
      id = R.id.iv_food_meal_type;
      ImageView ivFoodMealType = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodMealType == null) {
        break missingId;
      }

      id = R.id.layout_food_meal_detail;
      LinearLayout layoutFoodMealDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodMealDetail == null) {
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

      id = R.id.tv_meal_duration;
      TextView tvMealDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMealDuration == null) {
        break missingId;
      }

      id = R.id.tv_meal_total_calorie;
      TextView tvMealTotalCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTotalCalorie == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast fails with ClassCastException if the
      // layout's root is not a GeneralRoundConstraintLayout.
      return new ItemTargetSyncFoodBinding((GeneralRoundConstraintLayout) rootView, ivFoodMealType,
          layoutFoodMealDetail, tvFoodCalorieUnit, tvFoodMealType, tvMealDuration,
          tvMealTotalCalorie);
    }
    // Converts the numeric id to its package:type/entry name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
