/*
 * Holds typed references to the seven child views of the recommend-recipe list item, which sit
 * under a ConstraintLayout root. Both inflate overloads create the root view and hand it to bind.
 * bind looks up every child by id and builds the binding only when all of them exist. Otherwise it
 * throws an exception naming the first id it could not find. Every field is final and set once, so
 * a caller can keep the binding and use its views without repeating the lookups.
 */
package com.fenvatia.haoqing.app.databinding;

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

public final class ItemTrainDashboardRecommendRecipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivRecipeLogo;

  @NonNull
  public final ImageView ivRecipeStatus;

  @NonNull
  public final TextView tvRecipeDesc;

  @NonNull
  public final TextView tvRecipeName;

  @NonNull
  public final TextView tvRecipeTypeName;

  @NonNull
  public final TextView tvRecipeTypeTag;

  @NonNull
  public final TextView tvRecipeUsingStatus;

  /**
   * Only stores views that bind has already found. Because the constructor is private, every
   * instance has passed the id checks in bind.
   */
  private ItemTrainDashboardRecommendRecipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivRecipeLogo, @NonNull ImageView ivRecipeStatus,
      @NonNull TextView tvRecipeDesc, @NonNull TextView tvRecipeName,
      @NonNull TextView tvRecipeTypeName, @NonNull TextView tvRecipeTypeTag,
      @NonNull TextView tvRecipeUsingStatus) {
    this.rootView = rootView;
    this.ivRecipeLogo = ivRecipeLogo;
    this.ivRecipeStatus = ivRecipeStatus;
    this.tvRecipeDesc = tvRecipeDesc;
    this.tvRecipeName = tvRecipeName;
    this.tvRecipeTypeName = tvRecipeTypeName;
    this.tvRecipeTypeTag = tvRecipeTypeTag;
    this.tvRecipeUsingStatus = tvRecipeUsingStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDashboardRecommendRecipeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDashboardRecommendRecipeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root from parent's layout params while
    // leaving addView to the branch below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_train_dashboard_recommend_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDashboardRecommendRecipeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so a break leaves id holding the id of the missing view.
    // For example, if iv_recipe_logo is found but iv_recipe_status is not, id ends as
    // R.id.iv_recipe_status, and the five later views are never searched.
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

      id = R.id.tv_recipe_type_name;
      TextView tvRecipeTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeTypeName == null) {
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

      // This line is reached only after all seven lookups succeed. The cast assumes the layout's
      // root is a ConstraintLayout.
      return new ItemTrainDashboardRecommendRecipeBinding((ConstraintLayout) rootView, ivRecipeLogo,
          ivRecipeStatus, tvRecipeDesc, tvRecipeName, tvRecipeTypeName, tvRecipeTypeTag,
          tvRecipeUsingStatus);
    }
    // Turns the numeric id into its full resource name, so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
