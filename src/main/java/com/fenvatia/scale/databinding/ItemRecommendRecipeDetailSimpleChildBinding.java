/*
 * Binds the item_recommend_recipe_detail_simple_child layout to two text views, a name and a
 * weight. Both inflate overloads inflate the layout and call bind. bind finds both views under the
 * root or throws a NullPointerException naming the first missing ID.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Once built, the binding's two text fields are never null and never change.
 */
public final class ItemRecommendRecipeDetailSimpleChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvFoodWeight;

  /**
   * Private, so the only way to get an instance is through bind after both lookups succeed.
   */
  private ItemRecommendRecipeDetailSimpleChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFoodName, @NonNull TextView tvFoodWeight) {
    this.rootView = rootView;
    this.tvFoodName = tvFoodName;
    this.tvFoodWeight = tvFoodWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendRecipeDetailSimpleChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendRecipeDetailSimpleChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent sizes the root's layout params for it. Attaching is separate and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.item_recommend_recipe_detail_simple_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendRecipeDetailSimpleChildBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The name is checked first. For example, if both views are missing, the error reports
      // tv_food_name and never tries tv_food_weight.
      id = R.id.tv_food_name;
      TextView tvFoodName = rootView.findViewById(id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_food_weight;
      TextView tvFoodWeight = rootView.findViewById(id);
      if (tvFoodWeight == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new ItemRecommendRecipeDetailSimpleChildBinding((ConstraintLayout) rootView,
          tvFoodName, tvFoodWeight);
    }
    // getResourceName turns the failed integer ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
