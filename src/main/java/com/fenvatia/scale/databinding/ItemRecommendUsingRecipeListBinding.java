/*
 * Wraps the item_recommend_using_recipe_list layout, whose root is itself a RecipeListItemView, so
 * getRoot and usingRecommendRecipe return the same object. inflate builds the tree and hands it to
 * bind, which checks for null and casts without any child lookup.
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

public final class ItemRecommendUsingRecipeListBinding implements ViewBinding {
  @NonNull
  private final RecipeListItemView rootView;

  @NonNull
  public final RecipeListItemView usingRecommendRecipe;

  private ItemRecommendUsingRecipeListBinding(@NonNull RecipeListItemView rootView,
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
  public static ItemRecommendUsingRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendUsingRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_recommend_using_recipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendUsingRecipeListBinding bind(@NonNull View rootView) {
    // There are no child ids to search, so a null root is the only case reported as missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the named view, so any other root type fails this cast with
    // ClassCastException.
    RecipeListItemView usingRecommendRecipe = (RecipeListItemView) rootView;

    return new ItemRecommendUsingRecipeListBinding((RecipeListItemView) rootView, usingRecommendRecipe);
  }
}
