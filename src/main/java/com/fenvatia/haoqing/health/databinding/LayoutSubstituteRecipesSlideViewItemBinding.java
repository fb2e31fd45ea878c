/*
 * Binds the substitute-recipe slide item layout to typed fields: a ConstraintLayout root holding
 * an ImageDraweeView and a status ImageView. Both inflate overloads inflate the layout and pass
 * its root to bind. Callers that already hold an inflated view call bind directly. bind finds both
 * children by id and builds an immutable holder that exposes them with the root.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class LayoutSubstituteRecipesSlideViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView imageView;

  @NonNull
  public final ImageView ivRecipeStatus;

  private LayoutSubstituteRecipesSlideViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView imageView, @NonNull ImageView ivRecipeStatus) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivRecipeStatus = ivRecipeStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubstituteRecipesSlideViewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubstituteRecipesSlideViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets the parent's layout parameters, but the inflater is
    // told not to attach; attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_substitute_recipes_slide_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubstituteRecipesSlideViewItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // image_view is looked up first, so if both children are missing, the message names
      // image_view and iv_recipe_status is never searched.
      id = R.id.image_view;
      ImageDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_recipe_status;
      ImageView ivRecipeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipeStatus == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-view error.
      return new LayoutSubstituteRecipesSlideViewItemBinding((ConstraintLayout) rootView, imageView,
          ivRecipeStatus);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
