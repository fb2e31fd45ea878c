/*
 * Binds the activity_package_more_nutrient_upload layout, exposing a RecyclerView and a
 * CustomTitleView under a ConstraintLayout root. inflate creates the tree, and bind checks both
 * views in order. bind then returns the binding, or throws a NullPointerException naming the first
 * view that is absent.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

public final class ActivityPackageMoreNutrientUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFoodNutrition;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityPackageMoreNutrientUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFoodNutrition, @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.rvFoodNutrition = rvFoodNutrition;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackageMoreNutrientUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageMoreNutrientUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent after inflation, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_package_more_nutrient_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageMoreNutrientUploadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, rv_food_nutrition before title_view, so if both are missing
    // the message names rv_food_nutrition.
    missingId: {
      id = R.id.rv_food_nutrition;
      RecyclerView rvFoodNutrition = ViewBindings.findChildViewById(rootView, id);
      if (rvFoodNutrition == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw after both
      // lookups have succeeded.
      return new ActivityPackageMoreNutrientUploadBinding((ConstraintLayout) rootView,
          rvFoodNutrition, titleView);
    }
    // id still holds the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
