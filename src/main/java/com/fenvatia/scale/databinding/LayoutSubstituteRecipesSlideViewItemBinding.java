/*
 * Holds the two views of a substitute recipe slide item, an image view of the app's own
 * ImageDraweeView class and a status ImageView, together with their ConstraintLayout root. inflate
 * creates the tree from the layout resource and hands it to bind. bind looks up both ids and
 * throws naming the first one it cannot find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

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
    // With no parent, no layout params are built for the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubstituteRecipesSlideViewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. The parent, if given, is used only to
    // build layout params.
    View root = inflater.inflate(R.layout.layout_substitute_recipes_slide_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubstituteRecipesSlideViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image_view;
      // The lookup result is cast to ImageDraweeView on assignment. A view with this id but
      // another class throws ClassCastException rather than breaking out.
      ImageDraweeView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_recipe_status;
      ImageView ivRecipeStatus = rootView.findViewById(id);
      if (ivRecipeStatus == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout therefore fails only
      // after both children were found.
      return new LayoutSubstituteRecipesSlideViewItemBinding((ConstraintLayout) rootView, imageView,
          ivRecipeStatus);
    }
    // If image_view is missing, id still holds R.id.image_view and iv_recipe_status is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
