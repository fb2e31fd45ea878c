/*
 * Binds a food image and a food name from the layout item_train_dashboard_weight_target_diet,
 * whose root is a GeneralRoundConstraintLayout. Inflation flows into bind, which requires both
 * children to be present. If either is missing, bind throws a NullPointerException that names it.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemTrainDashboardVelroNoDietBinding implements ViewBinding {
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivFoodImg;

  @NonNull
  public final TextView tvFoodName;

  private ItemTrainDashboardVelroNoDietBinding(
      @NonNull GeneralRoundConstraintLayout rootView, @NonNull ImageDraweeView ivFoodImg,
      @NonNull TextView tvFoodName) {
    this.rootView = rootView;
    this.ivFoodImg = ivFoodImg;
    this.tvFoodName = tvFoodName;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainDashboardVelroNoDietBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainDashboardVelroNoDietBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching is left to the branch below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_train_dashboard_weight_target_diet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainDashboardVelroNoDietBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each search. If iv_food_img is missing, id stays R.id.iv_food_img and
    // tv_food_name is never searched. If only tv_food_name is missing, id is R.id.tv_food_name.
    missingId: {
      id = R.id.iv_food_img;
      ImageDraweeView ivFoodImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodImg == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      // Both children were found. The cast assumes the root is a GeneralRoundConstraintLayout.
      return new ItemTrainDashboardVelroNoDietBinding((GeneralRoundConstraintLayout) rootView,
          ivFoodImg, tvFoodName);
    }
    // Converts the id to its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
