/*
 * Binds the activity_recipe_method_food_list layout, a RecyclerView and a CustomTitleView under a
 * ConstraintLayout root, to typed fields. The inflate overloads and bind follow the same path as
 * the two detail bindings above. bind throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.velrono.R;

public final class ActivityRecipeMethodFoodListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutTrainPlanSet;

  @NonNull
  public final RecyclerView rvRecipeMethodFood;

  @NonNull
  public final CustomTitleView titleView;

  private ActivityRecipeMethodFoodListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTrainPlanSet, @NonNull RecyclerView rvRecipeMethodFood,
      @NonNull CustomTitleView titleView) {
    this.rootView = rootView;
    this.layoutTrainPlanSet = layoutTrainPlanSet;
    this.rvRecipeMethodFood = rvRecipeMethodFood;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeMethodFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeMethodFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recipe_method_food_list, parent, false);
    // A true attachToParent needs a non-null parent; otherwise this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeMethodFoodListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Here the cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any id is checked.
      ConstraintLayout layoutTrainPlanSet = (ConstraintLayout) rootView;

      // If rv_recipe_method_food is missing, the block exits with this id, and title_view is never
      // looked up.
      id = R.id.rv_recipe_method_food;
      RecyclerView rvRecipeMethodFood = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipeMethodFood == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; rootView and layoutTrainPlanSet receive the same
      // root object.
      return new ActivityRecipeMethodFoodListBinding((ConstraintLayout) rootView,
          layoutTrainPlanSet, rvRecipeMethodFood, titleView);
    }
    // Turns the id left by the break into its full package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
