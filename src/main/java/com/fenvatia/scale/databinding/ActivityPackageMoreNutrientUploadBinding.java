/*
 * Holds typed references to the views of the package-more-nutrient-upload layout, so callers do
 * not need findViewById of their own. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up the recycler and the title view by id and returns a filled binding, or
 * throws naming the first id it could not find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.CustomTitleView;

public final class ActivityPackageMoreNutrientUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFoodNutrition;

  @NonNull
  public final CustomTitleView titleView;

  /**
   * Private, so instances come only from bind, which has already checked that every reference is
   * non-null.
   */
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
    // Inflates with attachToParent false so the parent only supplies layout parameters; attaching
    // is done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_package_more_nutrient_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageMoreNutrientUploadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view; it is reported if that view is missing.
    int id;
    // The labeled block lets a failed lookup jump straight past the return to the error path; a
    // successful run returns from inside and never reaches the throw.
    missingId: {
      id = R.id.rv_food_nutrition;
      RecyclerView rvFoodNutrition = (RecyclerView) rootView.findViewById(id);
      if (rvFoodNutrition == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = (CustomTitleView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityPackageMoreNutrientUploadBinding((ConstraintLayout) rootView,
          rvFoodNutrition, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
