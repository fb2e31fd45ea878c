/*
 * Gives typed access to four views of the item_weight_target_ai_food_child layout. inflate builds
 * the tree and hands its root to bind. bind looks up the logo image, the select image, the name
 * text and the weight text by id, returning a binding only when all four exist. Otherwise it
 * throws with the resource name of the first missing one.
 */
package com.fenvatia.haoqing.velrono.databinding;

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

import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.velrono.R;

public final class ItemVelroNoGalneVelChildBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivFoodLogo;

  @NonNull
  public final ImageView ivFoodSelect;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvFoodWeight;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemVelroNoGalneVelChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivFoodLogo, @NonNull ImageView ivFoodSelect,
      @NonNull TextView tvFoodName, @NonNull TextView tvFoodWeight) {
    this.rootView = rootView;
    this.ivFoodLogo = ivFoodLogo;
    this.ivFoodSelect = ivFoodSelect;
    this.tvFoodName = tvFoodName;
    this.tvFoodWeight = tvFoodWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVelroNoGalneVelChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVelroNoGalneVelChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies parent's layout params but returns the layout
    // root. The addView below attaches it only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_weight_target_ai_food_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVelroNoGalneVelChildBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the first of the four
    // views not found.
    missingId: {
      id = R.id.iv_food_logo;
      ImageDraweeView ivFoodLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodLogo == null) {
        break missingId;
      }

      id = R.id.iv_food_select;
      ImageView ivFoodSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodSelect == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_food_weight;
      TextView tvFoodWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodWeight == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is a different
      // type.
      return new ItemVelroNoGalneVelChildBinding((ConstraintLayout) rootView, ivFoodLogo,
          ivFoodSelect, tvFoodName, tvFoodWeight);
    }
    // Converts the numeric id to its package:type/entry resource name for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
