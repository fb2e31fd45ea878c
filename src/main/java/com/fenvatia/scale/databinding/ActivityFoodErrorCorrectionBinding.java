/*
 * Gives typed access to the eleven required views of one screen layout whose root is a
 * ConstraintLayout. A caller either calls inflate, which builds the view tree and passes its root
 * to bind, or calls bind on a tree it already has. bind looks up each id beneath the root and
 * builds an instance only once every view is found; otherwise it throws. So a returned binding
 * never holds a null view, and each call returns a new object.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityFoodErrorCorrectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
   * contract to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once by the constructor. It refers to a view that bind found by
   * id within rootView's tree.
   */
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
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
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

  @NonNull
  public static ActivityFoodErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root. Attaching is done separately below so that bind always receives this layout's own
    // root; with attachToRoot true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_food_error_correction, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodErrorCorrectionBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that
    // failed. Reaching the code after the block therefore always means some view was missing.
    missingId: {
      id = R.id.et_food_calorie;
      EditText etFoodCalorie = rootView.findViewById(id);
      if (etFoodCalorie == null) {
        break missingId;
      }

      id = R.id.et_food_name;
      EditText etFoodName = rootView.findViewById(id);
      if (etFoodName == null) {
        break missingId;
      }

      id = R.id.iv_food_calorie_unit;
      ImageView ivFoodCalorieUnit = rootView.findViewById(id);
      if (ivFoodCalorieUnit == null) {
        break missingId;
      }

      id = R.id.layout_food_calorie_unit;
      LinearLayout layoutFoodCalorieUnit = rootView.findViewById(id);
      if (layoutFoodCalorieUnit == null) {
        break missingId;
      }

      id = R.id.rv_food_nutrition_correction;
      RecyclerView rvFoodNutritionCorrection = rootView.findViewById(id);
      if (rvFoodNutritionCorrection == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_error_correction_tip;
      TextView tvErrorCorrectionTip = rootView.findViewById(id);
      if (tvErrorCorrectionTip == null) {
        break missingId;
      }

      id = R.id.tv_food_calorie_title;
      TextView tvFoodCalorieTitle = rootView.findViewById(id);
      if (tvFoodCalorieTitle == null) {
        break missingId;
      }

      id = R.id.tv_food_calorie_unit;
      TextView tvFoodCalorieUnit = rootView.findViewById(id);
      if (tvFoodCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_food_name_title;
      TextView tvFoodNameTitle = rootView.findViewById(id);
      if (tvFoodNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_food_unit;
      TextView tvFoodUnit = rootView.findViewById(id);
      if (tvFoodUnit == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the root passed to bind
      // to be a ConstraintLayout; any other view type throws ClassCastException here.
      return new ActivityFoodErrorCorrectionBinding((ConstraintLayout) rootView, etFoodCalorie,
          etFoodName, ivFoodCalorieUnit, layoutFoodCalorieUnit, rvFoodNutritionCorrection,
          titleView, tvErrorCorrectionTip, tvFoodCalorieTitle, tvFoodCalorieUnit, tvFoodNameTitle,
          tvFoodUnit);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form. For example, a
    // missing et_food_name gives a message ending in ":id/et_food_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
