/*
 * Binds the item_recommend_normal_recipe_list layout, whose root is itself a RecipeListItemView,
 * so the binding has no child lookups. Both inflate overloads end in bind, which only casts the
 * root and wraps it.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.recipe.home.RecipeListItemView;

public final class ItemRecommendNormalRecipeListBinding implements ViewBinding {
  @NonNull
  private final RecipeListItemView rootView;

  /**
   * Refers to the same object as rootView, because the layout's only bound view is its root.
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
    View root = inflater.inflate(R.layout.item_recommend_normal_recipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendNormalRecipeListBinding bind(@NonNull View rootView) {
    // This explicit check means a null root fails with the message "rootView" instead of failing
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view passed in is not a RecipeListItemView. No lookup is
    // done, so a wrong root cannot be reported by ID.
    RecipeListItemView usingRecommendRecipe = (RecipeListItemView) rootView;

    // The same reference is passed twice, once as the root and once as the named field.
    return new ItemRecommendNormalRecipeListBinding((RecipeListItemView) rootView,
        usingRecommendRecipe);
  }
}
