/*
 * Binds a food list row with a logo image, a select icon and texts for name, calorie and number.
 * bind finds the five children below the row's root ConstraintLayout or throws naming the first
 * absent id. inflate creates the row and delegates to bind, so a binding always holds every view.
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
import com.fenvatia.scale.R;

public final class ItemChangeFoodListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 食物logo
   */
  @NonNull
  public final ImageDraweeView ivFoodLogo;

  @NonNull
  public final ImageView ivFoodSelect;

  /**
   * 食物热量
   */
  @NonNull
  public final TextView tvFoodCalorie;

  /**
   * 食物名字
   */
  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvFoodNum;

  /**
   * Private; values come only from successful lookups in bind.
   */
  private ItemChangeFoodListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivFoodLogo, @NonNull ImageView ivFoodSelect,
      @NonNull TextView tvFoodCalorie, @NonNull TextView tvFoodName, @NonNull TextView tvFoodNum) {
    this.rootView = rootView;
    this.ivFoodLogo = ivFoodLogo;
    this.ivFoodSelect = ivFoodSelect;
    this.tvFoodCalorie = tvFoodCalorie;
    this.tvFoodName = tvFoodName;
    this.tvFoodNum = tvFoodNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For a row inside a list, pass the row's root view; a root that is not a ConstraintLayout fails
   * the cast at the return.
   */
  @NonNull
  public static ItemChangeFoodListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_food_logo;
      // The generic lookup result is cast to ImageDraweeView here, so a view of another type under
      // iv_food_logo throws ClassCastException.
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

      return new ItemChangeFoodListBinding((ConstraintLayout) rootView, ivFoodLogo, ivFoodSelect,
          tvFoodCalorie, tvFoodName, tvFoodNum);
    }
    // Reached only by a break; id still holds the first missing id, such as R.id.tv_food_num if
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChangeFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given with attachToParent false, the row gets LayoutParams from parent but is
   * not added. addView runs only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemChangeFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_change_food_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
