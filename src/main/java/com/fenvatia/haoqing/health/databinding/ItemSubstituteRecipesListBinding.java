/*
 * Binds a recipe-type list item: a ConstraintLayout root with a TextView for the recipe type and a
 * SubstituteRecipesSlideView. Both inflate overloads build the view tree from
 * item_substitute_recipes_list and end in bind, which finds the two children and throws if either
 * is absent. The fields are final, so a binding always refers to the views it was built with.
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
import com.fenvatia.haoqing.health.recipe.slideview.SubstituteRecipesSlideView;

public final class ItemSubstituteRecipesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRecipeType;

  @NonNull
  public final SubstituteRecipesSlideView viewSubstituteRecipes;

  private ItemSubstituteRecipesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRecipeType, @NonNull SubstituteRecipesSlideView viewSubstituteRecipes) {
    this.rootView = rootView;
    this.tvRecipeType = tvRecipeType;
    this.viewSubstituteRecipes = viewSubstituteRecipes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the returned root is unattached and carries no container layout
   * params.
   */
  @NonNull
  public static ItemSubstituteRecipesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubstituteRecipesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the same root is bound whether or not it joins
    // parent.
    View root = inflater.inflate(R.layout.item_substitute_recipes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubstituteRecipesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_recipe_type;
      TextView tvRecipeType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeType == null) {
        break missingId;
      }

      id = R.id.view_substitute_recipes;
      // The assigned type fixes the expected class; a view with this id of another class raises
      // ClassCastException instead of the missing-view error.
      SubstituteRecipesSlideView viewSubstituteRecipes = ViewBindings.findChildViewById(rootView, id);
      if (viewSubstituteRecipes == null) {
        break missingId;
      }

      return new ItemSubstituteRecipesListBinding((ConstraintLayout) rootView, tvRecipeType,
          viewSubstituteRecipes);
    }
    // Only reached through a break, with id on the lookup that failed; its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
