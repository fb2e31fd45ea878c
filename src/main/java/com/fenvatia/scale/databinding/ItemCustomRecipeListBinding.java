/*
 * Binds the item_custom_recipe_list layout, a ConstraintLayout root with an ImageDraweeView and
 * three text views, to typed fields. inflate creates the view tree and hands its root to bind,
 * which looks each child up by ID in declaration order. The binding is constructed only when all
 * four children are present, and because the constructor is private and takes every view at once,
 * each instance is complete.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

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
    // Telling the inflater not to attach and then calling addView places the view in the same
    // spot, while the value handed to bind is still the item's own root rather than parent.
    View root = inflater.inflate(R.layout.item_custom_recipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomRecipeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_recipe_logo;
      ImageDraweeView ivRecipeLogo = (ImageDraweeView) rootView.findViewById(id);
      if (ivRecipeLogo == null) {
        break missingId;
      }

      id = R.id.tv_custom_effect;
      TextView tvCustomEffect = (TextView) rootView.findViewById(id);
      if (tvCustomEffect == null) {
        break missingId;
      }

      id = R.id.tv_recipe_type;
      TextView tvRecipeType = (TextView) rootView.findViewById(id);
      if (tvRecipeType == null) {
        break missingId;
      }

      id = R.id.tv_recipe_using_status;
      TextView tvRecipeUsingStatus = (TextView) rootView.findViewById(id);
      if (tvRecipeUsingStatus == null) {
        break missingId;
      }

      return new ItemCustomRecipeListBinding((ConstraintLayout) rootView, ivRecipeLogo,
          tvCustomEffect, tvRecipeType, tvRecipeUsingStatus);
    }
    // This line is reached only after a break, so id is one of the four IDs above. For a layout
    // missing only tv_recipe_type, id equals R.id.tv_recipe_type and the message ends with that
    // entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
