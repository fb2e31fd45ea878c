/*
 * Binds one food entry of a recipe food list, inflated from
 * R.layout.item_recipe_method_food_list_child, exposing an ImageDraweeView and three TextViews
 * under a ConstraintLayout root. Callers either inflate through one of the overloads or call bind
 * on an existing view. bind finds iv_food, tv_calorie, tv_change_another and tv_food in that
 * order. It returns a fully populated binding, or throws a NullPointerException for the first view
 * that is missing.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.velrono.R;

public final class ItemRecipeMethodFoodListChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is declared as ImageDraweeView, so the view found under iv_food must be of that
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageDraweeView ivFood;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvChangeAnother;

  @NonNull
  public final TextView tvFood;

  private ItemRecipeMethodFoodListChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivFood, @NonNull TextView tvCalorie,
      @NonNull TextView tvChangeAnother, @NonNull TextView tvFood) {
    this.rootView = rootView;
    this.ivFood = ivFood;
    this.tvCalorie = tvCalorie;
    this.tvChangeAnother = tvChangeAnother;
    this.tvFood = tvFood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeMethodFoodListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeMethodFoodListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The branch below adds the root only on request, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recipe_method_food_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeMethodFoodListChildBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names exactly the view that was not
    // found, and later views are not checked.
    missingId: {
      id = R.id.iv_food;
      ImageDraweeView ivFood = ViewBindings.findChildViewById(rootView, id);
      if (ivFood == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_change_another;
      TextView tvChangeAnother = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAnother == null) {
        break missingId;
      }

      id = R.id.tv_food;
      TextView tvFood = ViewBindings.findChildViewById(rootView, id);
      if (tvFood == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a ConstraintLayout makes
      // this cast throw.
      return new ItemRecipeMethodFoodListChildBinding((ConstraintLayout) rootView, ivFood, tvCalorie,
          tvChangeAnother, tvFood);
    }
    // The numeric ID is turned into its resource name so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
