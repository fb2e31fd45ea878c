/*
 * Binds the item_chat_punch_food_meal_type_child layout, whose root is a LinearLayout, to its
 * meal-type image and text children. Both inflate overloads produce the root and pass it to bind.
 * bind looks up iv_meal_type and then tv_meal_type, and builds the object only if both exist.
 */
package com.fenvatia.haoqing.aiagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemChatPunchFoodMealTypeChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMealType;

  @NonNull
  public final TextView tvMealType;

  private ItemChatPunchFoodMealTypeChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMealType, @NonNull TextView tvMealType) {
    this.rootView = rootView;
    this.ivMealType = ivMealType;
    this.tvMealType = tvMealType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPunchFoodMealTypeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPunchFoodMealTypeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_chat_punch_food_meal_type_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPunchFoodMealTypeChildBinding bind(@NonNull View rootView) {
    int id;
    // If iv_meal_type is missing, the break happens before tv_meal_type is checked. When both are
    // absent, the message therefore reports only iv_meal_type.
    missingId: {
      id = R.id.iv_meal_type;
      ImageView ivMealType = ViewBindings.findChildViewById(rootView, id);
      if (ivMealType == null) {
        break missingId;
      }

      id = R.id.tv_meal_type;
      TextView tvMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvMealType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new ItemChatPunchFoodMealTypeChildBinding((LinearLayout) rootView, ivMealType,
          tvMealType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
