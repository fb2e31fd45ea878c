/*
 * Binds a list item whose whole layout is a single RecipeCustomItemView, so the root and the
 * exposed usingCustomRecipe field refer to the same view object. There are no child IDs to look
 * up; bind only rejects null and casts the root.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.health.R;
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
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomUsingRecipeListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast rather than searched, so a root of any other type throws
    // ClassCastException here.
    RecipeCustomItemView usingCustomRecipe = (RecipeCustomItemView) rootView;

    return new ItemCustomUsingRecipeListBinding((RecipeCustomItemView) rootView,
        usingCustomRecipe);
  }
}
