/*
 * Binds the item_target_food_sync_child layout, rooted in a ConstraintLayout, to eight typed child
 * views: one ImageDraweeView, one plain ImageView and six TextViews. bind looks them up in a fixed
 * order and throws, naming the first id not found, so a returned binding always has every field
 * set. The inflate methods create the root and hand it to bind.
 */
package com.fenvatia.scale.databinding;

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
import com.fenvatia.scale.R;

public final class ItemTargetEvnoVelChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the ImageDraweeView class; the view found under iv_food_logo must be that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageDraweeView ivFoodLogo;

  @NonNull
  public final ImageView ivFoodSelect;

  @NonNull
  public final TextView tvFoodCalorie;

  @NonNull
  public final TextView tvFoodCalorieUnit;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvFoodNum;

  @NonNull
  public final TextView tvFoodWeight;

  @NonNull
  public final TextView tvIsSmart;

  private ItemTargetEvnoVelChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivFoodLogo, @NonNull ImageView ivFoodSelect,
      @NonNull TextView tvFoodCalorie, @NonNull TextView tvFoodCalorieUnit,
      @NonNull TextView tvFoodName, @NonNull TextView tvFoodNum, @NonNull TextView tvFoodWeight,
      @NonNull TextView tvIsSmart) {
    this.rootView = rootView;
    this.ivFoodLogo = ivFoodLogo;
    this.ivFoodSelect = ivFoodSelect;
    this.tvFoodCalorie = tvFoodCalorie;
    this.tvFoodCalorieUnit = tvFoodCalorieUnit;
    this.tvFoodName = tvFoodName;
    this.tvFoodNum = tvFoodNum;
    this.tvFoodWeight = tvFoodWeight;
    this.tvIsSmart = tvIsSmart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetEvnoVelChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetEvnoVelChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand; parent must be non-null when attachToParent is
    // true, and the returned binding's root is the item view, not parent.
    View root = inflater.inflate(R.layout.item_target_food_sync_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetEvnoVelChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is assigned before each search, so breaking out leaves it holding the first missing
    // id; with iv_food_select and tv_isSmart both absent, the message names iv_food_select.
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

      id = R.id.tv_food_calorie;
      TextView tvFoodCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCalorie == null) {
        break missingId;
      }

      id = R.id.tv_food_calorie_unit;
      TextView tvFoodCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_food_num;
      TextView tvFoodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNum == null) {
        break missingId;
      }

      id = R.id.tv_food_weight;
      TextView tvFoodWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodWeight == null) {
        break missingId;
      }

      id = R.id.tv_isSmart;
      TextView tvIsSmart = ViewBindings.findChildViewById(rootView, id);
      if (tvIsSmart == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemTargetEvnoVelChildBinding((ConstraintLayout) rootView, ivFoodLogo,
          ivFoodSelect, tvFoodCalorie, tvFoodCalorieUnit, tvFoodName, tvFoodNum, tvFoodWeight,
          tvIsSmart);
    }
    // Reached only through a break; the resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
