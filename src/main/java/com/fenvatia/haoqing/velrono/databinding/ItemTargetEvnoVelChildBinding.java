/*
 * Gives typed access to the eight named views of the item_target_food_sync_child layout. inflate
 * builds the tree and hands the root to bind, which checks each id in a fixed order. bind either
 * returns a binding with every field filled or throws for the first id that is absent. The
 * inflated root must be a ConstraintLayout, since bind casts it to that type.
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

public final class ItemTargetEvnoVelChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Only bind calls this, after confirming each of the eight child views exists.
   */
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
    // Passes a null parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetEvnoVelChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies parent's layout params without attaching, so
    // inflate returns the layout root rather than parent. The addView below then attaches it only
    // when asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_target_food_sync_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetEvnoVelChildBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null from any lookup breaks out to the throw below, and reaching the return
    // means all eight views were found.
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

      // Lookup order decides which id is reported when several are missing; tv_isSmart is checked
      // last, so it is named only when every earlier view exists.
      id = R.id.tv_isSmart;
      TextView tvIsSmart = ViewBindings.findChildViewById(rootView, id);
      if (tvIsSmart == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout's root is
      // some other view type.
      return new ItemTargetEvnoVelChildBinding((ConstraintLayout) rootView, ivFoodLogo,
          ivFoodSelect, tvFoodCalorie, tvFoodCalorieUnit, tvFoodName, tvFoodNum, tvFoodWeight,
          tvIsSmart);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
