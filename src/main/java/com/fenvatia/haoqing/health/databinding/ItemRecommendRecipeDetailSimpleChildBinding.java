/*
 * Binds the two text views of the item_recommend_recipe_detail_simple_child layout to its
 * ConstraintLayout root, with ids taken from the com.fenvatia.scale R class. Either inflate
 * overload inflates the layout and passes the result to bind, which looks up both children. The
 * binding is built only when both exist, so its fields are never null, and a layout missing either
 * view makes bind throw instead.
 */
package com.fenvatia.haoqing.health.databinding;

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

public final class ItemRecommendRecipeDetailSimpleChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvFoodWeight;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendRecipeDetailSimpleChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and adding the view happens after inflation;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_recipe_detail_simple_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendRecipeDetailSimpleChildBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block; id then names the missing one.
    int id;
    // For example, if tv_food_name is found but tv_food_weight is not, id was last set to
    // R.id.tv_food_weight, so the message names that id.
    missingId: {
      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_food_weight;
      TextView tvFoodWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodWeight == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemRecommendRecipeDetailSimpleChildBinding((ConstraintLayout) rootView, tvFoodName,
          tvFoodWeight);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
