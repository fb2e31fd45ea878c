/*
 * Finds the three required children of the item_recommend_recipe_detail_simple layout and keeps
 * them with its ConstraintLayout root; the layout and ids come from the com.fenvatia.scale R
 * class. Either inflate overload builds the view tree and hands it to bind, and bind can also be
 * called on a view inflated elsewhere. bind either returns a binding with every field set or
 * throws, so the non-null fields never hold null.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemRecommendRecipeDetailSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFoodMealType;

  @NonNull
  public final LinearLayout layoutFoodMealDetail;

  @NonNull
  public final TextView tvFoodMealType;

  private ItemRecommendRecipeDetailSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFoodMealType, @NonNull LinearLayout layoutFoodMealDetail,
      @NonNull TextView tvFoodMealType) {
    this.rootView = rootView;
    this.ivFoodMealType = ivFoodMealType;
    this.layoutFoodMealDetail = layoutFoodMealDetail;
    this.tvFoodMealType = tvFoodMealType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendRecipeDetailSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendRecipeDetailSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params for the inflated root, but attaching is done separately
    // below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_recipe_detail_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendRecipeDetailSimpleBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block; id then names the missing one.
    int id;
    // Lookups run in field order and stop at the first miss, so only one id is ever reported. For
    // example, if layout_food_meal_detail is absent, the image view was already found, id holds
    // R.id.layout_food_meal_detail, and tv_food_meal_type is never searched.
    missingId: {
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

      id = R.id.tv_food_meal_type;
      TextView tvFoodMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodMealType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated layout is not a ConstraintLayout.
      return new ItemRecommendRecipeDetailSimpleBinding((ConstraintLayout) rootView, ivFoodMealType,
          layoutFoodMealDetail, tvFoodMealType);
    }
    // Converts the int id into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
