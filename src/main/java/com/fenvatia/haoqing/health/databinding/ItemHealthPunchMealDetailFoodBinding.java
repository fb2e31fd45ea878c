/*
 * Binds the item_health_punch_meal_detail_food layout: a ConstraintLayout root with an
 * ImageDraweeView and three TextViews. It uses the same ids and field names that
 * ItemHealthPunchDietItemBinding uses for its icon and three texts, without that binding's three
 * ImageViews. bind checks the four ids in order and throws a NullPointerException that names the
 * first missing one.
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

public final class ItemHealthPunchMealDetailFoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivIcon;

  @NonNull
  public final TextView tvDietCalorie;

  @NonNull
  public final TextView tvDietName;

  @NonNull
  public final TextView tvDietNum;

  private ItemHealthPunchMealDetailFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivIcon, @NonNull TextView tvDietCalorie,
      @NonNull TextView tvDietName, @NonNull TextView tvDietNum) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDietCalorie = tvDietCalorie;
    this.tvDietName = tvDietName;
    this.tvDietNum = tvDietNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPunchMealDetailFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPunchMealDetailFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root, which bind casts. The parent, when given,
    // only supplies LayoutParams unless attachToParent asks for addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_health_punch_meal_detail_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPunchMealDetailFoodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error message: with iv_icon and tv_diet_num both absent, the
      // first break fires here, and the message names iv_icon.
      id = R.id.iv_icon;
      ImageDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_diet_calorie;
      TextView tvDietCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvDietCalorie == null) {
        break missingId;
      }

      id = R.id.tv_diet_name;
      TextView tvDietName = ViewBindings.findChildViewById(rootView, id);
      if (tvDietName == null) {
        break missingId;
      }

      id = R.id.tv_diet_num;
      TextView tvDietNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDietNum == null) {
        break missingId;
      }

      return new ItemHealthPunchMealDetailFoodBinding((ConstraintLayout) rootView, ivIcon,
          tvDietCalorie, tvDietName, tvDietNum);
    }
    // getResourceName expands the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
