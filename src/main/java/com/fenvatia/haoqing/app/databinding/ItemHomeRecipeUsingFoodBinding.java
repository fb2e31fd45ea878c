/*
 * Inflates or wraps the item_home_recipe_using_food layout, a ConstraintLayout root holding two
 * TextViews, and returns them as typed fields. bind resolves both children by ID and throws a
 * NullPointerException naming whichever one is missing first.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemHomeRecipeUsingFoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMealTypeFoodName;

  @NonNull
  public final TextView tvMealTypeFoodNum;

  /**
   * Both parameters are TextView, so bind must pass the name first and the num second. Swapping
   * them would still compile.
   */
  private ItemHomeRecipeUsingFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMealTypeFoodName, @NonNull TextView tvMealTypeFoodNum) {
    this.rootView = rootView;
    this.tvMealTypeFoodName = tvMealTypeFoodName;
    this.tvMealTypeFoodNum = tvMealTypeFoodNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecipeUsingFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecipeUsingFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and handed
    // to bind.
    View root = inflater.inflate(R.layout.item_home_recipe_using_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecipeUsingFoodBinding bind(@NonNull View rootView) {
    int id;
    // If tv_meal_type_food_name is missing, the lookup of tv_meal_type_food_num never runs, so
    // only the first name appears in the error.
    missingId: {
      id = R.id.tv_meal_type_food_name;
      TextView tvMealTypeFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTypeFoodName == null) {
        break missingId;
      }

      id = R.id.tv_meal_type_food_num;
      TextView tvMealTypeFoodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTypeFoodNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ItemHomeRecipeUsingFoodBinding((ConstraintLayout) rootView, tvMealTypeFoodName,
          tvMealTypeFoodNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
