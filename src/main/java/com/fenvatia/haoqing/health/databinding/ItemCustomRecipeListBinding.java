/*
 * Holds the logo image and the three text views of a custom recipe list item, looked up once so a
 * caller can set them directly. inflate builds the view and passes it to bind, which checks the
 * four IDs in the order logo, effect, type, using status. The first absent ID ends the search and
 * becomes the exception message, so a layout missing two of them reports only the earlier one.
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
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemCustomRecipeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivRecipeLogo;

  @NonNull
  public final TextView tvCustomEffect;

  @NonNull
  public final TextView tvRecipeType;

  @NonNull
  public final TextView tvRecipeUsingStatus;

  private ItemCustomRecipeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivRecipeLogo, @NonNull TextView tvCustomEffect,
      @NonNull TextView tvRecipeType, @NonNull TextView tvRecipeUsingStatus) {
    this.rootView = rootView;
    this.ivRecipeLogo = ivRecipeLogo;
    this.tvCustomEffect = tvCustomEffect;
    this.tvRecipeType = tvRecipeType;
    this.tvRecipeUsingStatus = tvRecipeUsingStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_recipe_list, parent, false);
    // When attachToParent is true, parent has to be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomRecipeListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id set,
    // while full success returns from inside the block.
    missingId: {
      ImageDraweeView ivRecipeLogo = ViewBindings.findChildViewById(rootView, R.id.iv_recipe_logo);
      if (ivRecipeLogo == null) {
        id = R.id.iv_recipe_logo;
        break missingId;
      }
      TextView tvCustomEffect = ViewBindings.findChildViewById(rootView, R.id.tv_custom_effect);
      if (tvCustomEffect == null) {
        id = R.id.tv_custom_effect;
        break missingId;
      }
      TextView tvRecipeType = ViewBindings.findChildViewById(rootView, R.id.tv_recipe_type);
      if (tvRecipeType == null) {
        id = R.id.tv_recipe_type;
        break missingId;
      }
      TextView tvRecipeUsingStatus = ViewBindings.findChildViewById(rootView, R.id.tv_recipe_using_status);
      if (tvRecipeUsingStatus == null) {
        id = R.id.tv_recipe_using_status;
        break missingId;
      }
      // Because of this cast, bind also fails with ClassCastException when the root is not a
      // ConstraintLayout, even if all four children exist.
      return new ItemCustomRecipeListBinding((ConstraintLayout) rootView, ivRecipeLogo,
          tvCustomEffect, tvRecipeType, tvRecipeUsingStatus);
    }
    // For example, a missing tv_recipe_type makes getResourceName return its
    // package:id/tv_recipe_type name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
