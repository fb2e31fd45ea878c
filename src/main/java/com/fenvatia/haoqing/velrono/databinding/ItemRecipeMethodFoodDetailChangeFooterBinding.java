/*
 * Binds a layout whose root is a bare Space with no child views. The binding therefore holds only
 * that root, and bind performs no ID lookups.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.velrono.R;

public final class ItemRecipeMethodFoodDetailChangeFooterBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ItemRecipeMethodFoodDetailChangeFooterBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeMethodFoodDetailChangeFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeMethodFoodDetailChangeFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other row bindings, the parent only supplies layout parameters, and attaching is
    // done by addView when requested.
    View root = inflater.inflate(R.layout.item_recipe_method_food_detail_change_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeMethodFoodDetailChangeFooterBinding bind(@NonNull View rootView) {
    // Only the root itself is checked, since no children are looked up. A null root fails here
    // with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is anything other than a Space.
    return new ItemRecipeMethodFoodDetailChangeFooterBinding((Space) rootView);
  }
}
