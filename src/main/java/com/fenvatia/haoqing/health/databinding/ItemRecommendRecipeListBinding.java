/*
 * Finds the six children of the item_recommend_recipe_list layout (an ImageDraweeView, an
 * ImageView and four TextViews) and keeps them with its ConstraintLayout root. The layout and ids
 * come from the com.fenvatia.scale R class. inflate creates the view tree and defers to bind,
 * which checks the ids in a fixed order. bind either builds the binding with every field set or
 * throws at the first id it cannot find, and callers holding an already inflated view can call
 * bind directly.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemRecommendRecipeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under iv_recipe_logo must be an ImageDraweeView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageDraweeView ivRecipeLogo;

  @NonNull
  public final ImageView ivRecipeStatus;

  @NonNull
  public final TextView tvRecipeDesc;

  @NonNull
  public final TextView tvRecipeName;

  @NonNull
  public final TextView tvRecipeTypeTag;

  @NonNull
  public final TextView tvRecipeUsingStatus;

  private ItemRecommendRecipeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivRecipeLogo, @NonNull ImageView ivRecipeStatus,
      @NonNull TextView tvRecipeDesc, @NonNull TextView tvRecipeName,
      @NonNull TextView tvRecipeTypeTag, @NonNull TextView tvRecipeUsingStatus) {
    this.rootView = rootView;
    this.ivRecipeLogo = ivRecipeLogo;
    this.ivRecipeStatus = ivRecipeStatus;
    this.tvRecipeDesc = tvRecipeDesc;
    this.tvRecipeName = tvRecipeName;
    this.tvRecipeTypeTag = tvRecipeTypeTag;
    this.tvRecipeUsingStatus = tvRecipeUsingStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent to build suitable layout params but does not attach the view;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_recipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendRecipeListBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block; id then names the missing one.
    int id;
    // Ids are tried as iv_recipe_logo, iv_recipe_status, tv_recipe_desc, tv_recipe_name,
    // tv_recipe_type_tag, then tv_recipe_using_status. If only tv_recipe_name is missing, the
    // first three are found, id holds R.id.tv_recipe_name at the break, and the last two are never
    // searched.
    missingId: {
      id = R.id.iv_recipe_logo;
      ImageDraweeView ivRecipeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipeLogo == null) {
        break missingId;
      }

      id = R.id.iv_recipe_status;
      ImageView ivRecipeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipeStatus == null) {
        break missingId;
      }

      id = R.id.tv_recipe_desc;
      TextView tvRecipeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeDesc == null) {
        break missingId;
      }

      id = R.id.tv_recipe_name;
      TextView tvRecipeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeName == null) {
        break missingId;
      }

      id = R.id.tv_recipe_type_tag;
      TextView tvRecipeTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_recipe_using_status;
      TextView tvRecipeUsingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeUsingStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemRecommendRecipeListBinding((ConstraintLayout) rootView, ivRecipeLogo,
          ivRecipeStatus, tvRecipeDesc, tvRecipeName, tvRecipeTypeTag, tvRecipeUsingStatus);
    }
    // Turns the failing int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
