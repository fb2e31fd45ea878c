/*
 * Wraps the item_recommend_normal_recipe_list layout, whose root view is itself a
 * RecipeListItemView, so no child lookups are needed. Callers either inflate the layout with one
 * of the two inflate overloads, or pass an already inflated view to bind. Both paths end in bind,
 * which casts the root and stores it in both fields.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.health.R;
import com.fenvatia.haoqing.health.recipe.home.RecipeListItemView;

public final class ItemRecommendNormalRecipeListBinding implements ViewBinding {
  @NonNull
  private final RecipeListItemView rootView;

  /**
   * Same object as rootView, because the layout's only bound view is its root.
   */
  @NonNull
  public final RecipeListItemView usingRecommendRecipe;

  private ItemRecommendNormalRecipeListBinding(@NonNull RecipeListItemView rootView,
      @NonNull RecipeListItemView usingRecommendRecipe) {
    this.rootView = rootView;
    this.usingRecommendRecipe = usingRecommendRecipe;
  }

  @Override
  @NonNull
  public RecipeListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendNormalRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendNormalRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that parent, while false
    // holds off attaching until the addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_normal_recipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendNormalRecipeListBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and bind would return a binding that holds
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RecipeListItemView.
    RecipeListItemView usingRecommendRecipe = (RecipeListItemView) rootView;

    return new ItemRecommendNormalRecipeListBinding((RecipeListItemView) rootView,
        usingRecommendRecipe);
  }
}
