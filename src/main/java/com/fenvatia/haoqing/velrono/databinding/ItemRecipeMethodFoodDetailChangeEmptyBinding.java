/*
 * Binds the layout R.layout.item_recipe_method_food_detail_change_empty, exposing its
 * ConstraintLayout root and a single ImageView. Both inflate overloads pass the inflated view to
 * bind. bind requires iv_empty_food to exist under the root. If it is absent, bind throws a
 * NullPointerException naming that resource instead of returning a binding.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.velrono.R;

public final class ItemRecipeMethodFoodDetailChangeEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyFood;

  private ItemRecipeMethodFoodDetailChangeEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptyFood) {
    this.rootView = rootView;
    this.ivEmptyFood = ivEmptyFood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeMethodFoodDetailChangeEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeMethodFoodDetailChangeEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters. Attaching is left to the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recipe_method_food_detail_change_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeMethodFoodDetailChangeEmptyBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so id can only ever name iv_empty_food when the block is left
    // early.
    missingId: {
      id = R.id.iv_empty_food;
      ImageView ivEmptyFood = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyFood == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemRecipeMethodFoodDetailChangeEmptyBinding((ConstraintLayout) rootView,
          ivEmptyFood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
