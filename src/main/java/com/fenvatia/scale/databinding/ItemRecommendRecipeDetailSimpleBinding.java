/*
 * Binds the item_recommend_recipe_detail_simple layout to an image view, a LinearLayout container
 * and a text view. The inflate overloads inflate the layout and pass the root to bind. bind
 * requires each of these views and throws a NullPointerException naming the first one it cannot
 * find. The LinearLayout is only referenced: bind does not look at its children, so callers fill
 * or clear them.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;

/**
 * Fields are final and set once, so the binding stays tied to the root it was built from.
 */
public final class ItemRecommendRecipeDetailSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFoodMealType;

  /**
   * Bound as a plain LinearLayout, so any rows placed inside it must be added by the caller.
   */
  @NonNull
  public final LinearLayout layoutFoodMealDetail;

  @NonNull
  public final TextView tvFoodMealType;

  /**
   * Private; instances are created only through bind.
   */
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
    // No parent is given, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendRecipeDetailSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_recommend_recipe_detail_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendRecipeDetailSimpleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Checks run in the order image, container, text. For example, if the container and the text
      // are both missing, the error names layout_food_meal_detail.
      id = R.id.iv_food_meal_type;
      ImageView ivFoodMealType = rootView.findViewById(id);
      if (ivFoodMealType == null) {
        break missingId;
      }

      id = R.id.layout_food_meal_detail;
      LinearLayout layoutFoodMealDetail = rootView.findViewById(id);
      if (layoutFoodMealDetail == null) {
        break missingId;
      }

      id = R.id.tv_food_meal_type;
      TextView tvFoodMealType = rootView.findViewById(id);
      if (tvFoodMealType == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new ItemRecommendRecipeDetailSimpleBinding((ConstraintLayout) rootView,
          ivFoodMealType, layoutFoodMealDetail, tvFoodMealType);
    }
    // id still holds the ID that failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
