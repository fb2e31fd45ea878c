/*
 * Binds the item_custom_using_recipe_list layout, whose root is itself a RecipeCustomItemView, so
 * no child lookups are made. bind only null-checks and casts the given view, then stores that one
 * object both as the root and as usingCustomRecipe, so the two fields always refer to the same
 * view.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.recipe.home.RecipeCustomItemView;

public final class ItemCustomUsingRecipeListBinding implements ViewBinding {
  @NonNull
  private final RecipeCustomItemView rootView;

  @NonNull
  public final RecipeCustomItemView usingCustomRecipe;

  private ItemCustomUsingRecipeListBinding(@NonNull RecipeCustomItemView rootView,
      @NonNull RecipeCustomItemView usingCustomRecipe) {
    this.rootView = rootView;
    this.usingCustomRecipe = usingCustomRecipe;
  }

  @Override
  @NonNull
  public RecipeCustomItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomUsingRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomUsingRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_using_recipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomUsingRecipeListBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null view would yield a binding with
    // null fields. A non-null view of another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RecipeCustomItemView view = (RecipeCustomItemView) rootView;
    return new ItemCustomUsingRecipeListBinding((RecipeCustomItemView) rootView,
             view);
  }
}
