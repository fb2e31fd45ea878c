/*
 * Gives typed access to the four child views of the item_chat_punch_food_message_child layout: a
 * delete icon, a food image and two text views. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id and calls the private constructor only
 * when all four are present, so any instance holds non-null references throughout. getRoot returns
 * the same root the children were found under.
 */
package com.fenvatia.haoqing.aiagent.databinding;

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

import com.fenvatia.haoqing.aiagent.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemChatPunchFoodMessageChildBinding implements ViewBinding {
  /**
   * getRoot returns this root, and bind casts the incoming root to ConstraintLayout, so the
   * layout's top element must be a ConstraintLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeleteFood;

  @NonNull
  public final ImageDraweeView ivFoodImg;

  @NonNull
  public final TextView tvFoodCalorie;

  @NonNull
  public final TextView tvFoodName;

  private ItemChatPunchFoodMessageChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeleteFood, @NonNull ImageDraweeView ivFoodImg,
      @NonNull TextView tvFoodCalorie, @NonNull TextView tvFoodName) {
    this.rootView = rootView;
    this.ivDeleteFood = ivDeleteFood;
    this.ivFoodImg = ivFoodImg;
    this.tvFoodCalorie = tvFoodCalorie;
    this.tvFoodName = tvFoodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for the root, so the
   * root's layout_ attributes are not applied and the returned view is detached.
   */
  @NonNull
  public static ItemChatPunchFoodMessageChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPunchFoodMessageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params
    // here; attaching happens through addView instead, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_punch_food_message_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPunchFoodMessageChildBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_delete_food;
      ImageView ivDeleteFood = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteFood == null) {
        break missingId;
      }

      id = R.id.iv_food_img;
      ImageDraweeView ivFoodImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodImg == null) {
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

      // Reached only after all four lookups return non-null.
      return new ItemChatPunchFoodMessageChildBinding((ConstraintLayout) rootView, ivDeleteFood,
          ivFoodImg, tvFoodCalorie, tvFoodName);
    }
    // Only the first missing id in lookup order is reported: if tv_food_calorie and tv_food_name
    // are both absent, the message names tv_food_calorie and the later lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
