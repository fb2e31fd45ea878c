/*
 * Binds the item_target_sync_food layout to typed fields. inflate builds the view tree, optionally
 * adds it to a parent, and hands the root to bind. bind looks up six child views by ID beneath the
 * root and passes them, with the root, to the private constructor. Callers reach the children
 * through the public final fields and the root through getRoot.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;
import com.fenvatia.scale.R;

public final class ItemTargetSyncFoodBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivFoodMealType;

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
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetSyncFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root for bind, while
    // a given parent still supplies its layout parameters. When attachToParent is true the view is
    // added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_target_sync_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetSyncFoodBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups follow field order, so when several children are missing, the first absent one in
      // this sequence is the one named.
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

      // The cast requires the layout's root element to be a GeneralRoundConstraintLayout or a
      // subclass; any other root type throws ClassCastException.
      return new ItemTargetSyncFoodBinding((GeneralRoundConstraintLayout) rootView, ivFoodMealType,
          layoutFoodMealDetail, tvFoodCalorieUnit, tvFoodMealType, tvMealDuration,
          tvMealTotalCalorie);
    }
    // Reached only after a break, with id still holding the failed lookup; getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
