/*
 * Gives typed access to the root ConstraintLayout and the eleven named child views of the food
 * error-correction layout, so callers use final fields instead of repeated lookups. Construction
 * runs one way: an inflate overload builds the view tree from the layout resource and hands the
 * root to bind. bind then finds each child by ID and passes them all to the private constructor.
 * An instance therefore exists only when every child was found; otherwise bind throws before any
 * object is made.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityFoodErrorCorrectionBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFoodCalorie;

  @NonNull
  public final EditText etFoodName;

  @NonNull
  public final ImageView ivFoodCalorieUnit;

  @NonNull
  public final LinearLayout layoutFoodCalorieUnit;

  @NonNull
  public final RecyclerView rvFoodNutritionCorrection;

  @NonNull
  public final CustomTitleView titleView;

  @NonNull
  public final TextView tvErrorCorrectionTip;

  @NonNull
  public final TextView tvFoodCalorieTitle;

  @NonNull
  public final TextView tvFoodCalorieUnit;

  @NonNull
  public final TextView tvFoodNameTitle;

  @NonNull
  public final TextView tvFoodUnit;

  /**
   * Private, so instances come only from bind, which passes a view for every argument after
   * checking that none is null.
   */
  private ActivityFoodErrorCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFoodCalorie, @NonNull EditText etFoodName,
      @NonNull ImageView ivFoodCalorieUnit, @NonNull LinearLayout layoutFoodCalorieUnit,
      @NonNull RecyclerView rvFoodNutritionCorrection, @NonNull CustomTitleView titleView,
      @NonNull TextView tvErrorCorrectionTip, @NonNull TextView tvFoodCalorieTitle,
      @NonNull TextView tvFoodCalorieUnit, @NonNull TextView tvFoodNameTitle,
      @NonNull TextView tvFoodUnit) {
    this.rootView = rootView;
    this.etFoodCalorie = etFoodCalorie;
    this.etFoodName = etFoodName;
    this.ivFoodCalorieUnit = ivFoodCalorieUnit;
    this.layoutFoodCalorieUnit = layoutFoodCalorieUnit;
    this.rvFoodNutritionCorrection = rvFoodNutritionCorrection;
    this.titleView = titleView;
    this.tvErrorCorrectionTip = tvErrorCorrectionTip;
    this.tvFoodCalorieTitle = tvFoodCalorieTitle;
    this.tvFoodCalorieUnit = tvFoodCalorieUnit;
    this.tvFoodNameTitle = tvFoodNameTitle;
    this.tvFoodUnit = tvFoodUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until the caller places it.
   */
  @NonNull
  public static ActivityFoodErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent without adding it yet; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_food_error_correction, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent makes this call
      // throw NullPointerException.
      parent.addView(root);
    }
    // Inflation goes through the same checks as bind, so an incomplete layout fails in the same
    // way on either path.
    return bind(root);
  }

  @NonNull
  public static ActivityFoodErrorCorrectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block knows which view was missing; only a full pass reaches the
    // return inside.
    missingId: {
      id = R.HealthIdRes.et_food_calorie;
      // findChildViewById searches the views below rootView and does not match rootView itself.
      EditText etFoodCalorie = ViewBindings.findChildViewById(rootView, id);
      if (etFoodCalorie == null) {
        break missingId;
      }

      id = R.HealthIdRes.et_food_name;
      EditText etFoodName = ViewBindings.findChildViewById(rootView, id);
      if (etFoodName == null) {
        break missingId;
      }

      id = R.HealthIdRes.iv_food_calorie_unit;
      ImageView ivFoodCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodCalorieUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.layout_food_calorie_unit;
      LinearLayout layoutFoodCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodCalorieUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.rv_food_nutrition_correction;
      RecyclerView rvFoodNutritionCorrection = ViewBindings.findChildViewById(rootView, id);
      if (rvFoodNutritionCorrection == null) {
        break missingId;
      }

      id = R.HealthIdRes.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_error_correction_tip;
      TextView tvErrorCorrectionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCorrectionTip == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_food_calorie_title;
      TextView tvFoodCalorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCalorieTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_food_calorie_unit;
      TextView tvFoodCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCalorieUnit == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_food_name_title;
      TextView tvFoodNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNameTitle == null) {
        break missingId;
      }

      id = R.HealthIdRes.tv_food_unit;
      TextView tvFoodUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodUnit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFoodErrorCorrectionBinding((ConstraintLayout) rootView, etFoodCalorie,
          etFoodName, ivFoodCalorieUnit, layoutFoodCalorieUnit, rvFoodNutritionCorrection,
          titleView, tvErrorCorrectionTip, tvFoodCalorieTitle, tvFoodCalorieUnit, tvFoodNameTitle,
          tvFoodUnit);
    }
    // Turns the numeric ID into its full resource name. For example, if the calorie field were
    // absent, the first check fails with id still set to et_food_calorie, so the message names
    // that entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
