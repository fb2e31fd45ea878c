/*
 * Binds one item layout holding an ImageDraweeView, a state ImageView, a LinearLayout container, a
 * CustomSlider and three TextViews. inflate builds R.layout.item_ai_chat_punch_food_eat_percent
 * and passes the root to bind. bind finds all seven children by id and throws, naming the first
 * one missing, if any lookup fails. The root is cast to ConstraintLayout, and each found view is
 * cast to its field's type, so a layout that changes a view's class fails inside bind rather than
 * later.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.aiagent.R;
import com.fenvatia.haoqing.health.view.CustomSlider;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemAiChatPunchFoodEatPercentBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed through getRoot; the seven public views all lie beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivAiRecognitionFood;

  @NonNull
  public final ImageView ivAiRecognitionFoodState;

  @NonNull
  public final LinearLayout layoutAiRecognitionFoodCalorie;

  /**
   * Any view with seekbar_percent must be a CustomSlider, because the generic lookup in bind
   * assigns it straight to this type.
   */
  @NonNull
  public final CustomSlider seekbarPercent;

  @NonNull
  public final TextView tvAiRecognitionFoodCalorieAndWeight;

  /**
   * food name
   */
  @NonNull
  public final TextView tvAiRecognitionFoodName;

  @NonNull
  public final TextView tvAiRecognitionFoodPercent;

  private ItemAiChatPunchFoodEatPercentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivAiRecognitionFood, @NonNull ImageView ivAiRecognitionFoodState,
      @NonNull LinearLayout layoutAiRecognitionFoodCalorie, @NonNull CustomSlider seekbarPercent,
      @NonNull TextView tvAiRecognitionFoodCalorieAndWeight,
      @NonNull TextView tvAiRecognitionFoodName, @NonNull TextView tvAiRecognitionFoodPercent) {
    this.rootView = rootView;
    this.ivAiRecognitionFood = ivAiRecognitionFood;
    this.ivAiRecognitionFoodState = ivAiRecognitionFoodState;
    this.layoutAiRecognitionFoodCalorie = layoutAiRecognitionFoodCalorie;
    this.seekbarPercent = seekbarPercent;
    this.tvAiRecognitionFoodCalorieAndWeight = tvAiRecognitionFoodCalorieAndWeight;
    this.tvAiRecognitionFoodName = tvAiRecognitionFoodName;
    this.tvAiRecognitionFoodPercent = tvAiRecognitionFoodPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root gets no parent layout params and must be added by the
   * caller.
   */
  @NonNull
  public static ItemAiChatPunchFoodEatPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiChatPunchFoodEatPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added after inflating instead of letting inflate attach it, so bind receives
    // this layout's root and not the parent.
    View root = inflater.inflate(R.layout.item_ai_chat_punch_food_eat_percent, parent, false);
    // A true flag with a null parent throws NullPointerException at this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatPunchFoodEatPercentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups follow field order, image first and percent text last. For example, if only
    // tv_ai_recognition_food_name is absent, the first five lookups succeed and the break leaves
    // id at that name's id, which the exception then reports.
    missingId: {
      id = R.id.iv_ai_recognition_food;
      ImageDraweeView ivAiRecognitionFood = ViewBindings.findChildViewById(rootView, id);
      if (ivAiRecognitionFood == null) {
        break missingId;
      }

      id = R.id.iv_ai_recognition_food_state;
      ImageView ivAiRecognitionFoodState = ViewBindings.findChildViewById(rootView, id);
      if (ivAiRecognitionFoodState == null) {
        break missingId;
      }

      id = R.id.layout_ai_recognition_food_calorie;
      LinearLayout layoutAiRecognitionFoodCalorie = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiRecognitionFoodCalorie == null) {
        break missingId;
      }

      id = R.id.seekbar_percent;
      CustomSlider seekbarPercent = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPercent == null) {
        break missingId;
      }

      id = R.id.tv_ai_recognition_food_calorie_and_weight;
      TextView tvAiRecognitionFoodCalorieAndWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvAiRecognitionFoodCalorieAndWeight == null) {
        break missingId;
      }

      id = R.id.tv_ai_recognition_food_name;
      TextView tvAiRecognitionFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvAiRecognitionFoodName == null) {
        break missingId;
      }

      id = R.id.tv_ai_recognition_food_percent;
      TextView tvAiRecognitionFoodPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiRecognitionFoodPercent == null) {
        break missingId;
      }

      // The constructor runs only when all seven lookups returned non-null. The cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemAiChatPunchFoodEatPercentBinding((ConstraintLayout) rootView,
          ivAiRecognitionFood, ivAiRecognitionFoodState, layoutAiRecognitionFoodCalorie,
          seekbarPercent, tvAiRecognitionFoodCalorieAndWeight, tvAiRecognitionFoodName,
          tvAiRecognitionFoodPercent);
    }
    // Reached only by a break; getResourceName turns the stored numeric id into a
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
