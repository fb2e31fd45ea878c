/*
 * Binds the item_health_ai_recognition_eat_percent layout and gives typed access to its seven
 * child views, among them a CustomSlider and an ImageDraweeView. Callers get an instance from an
 * inflate overload or from bind on a root they already have; both paths end in bind. bind resolves
 * the views in field order, and the constructor is reached only when all seven were found, so no
 * field of a returned binding is null. A missing view ends the lookup at once with an exception
 * naming its resource, and a root that is not a ConstraintLayout makes the final cast fail.
 */
package com.fenvatia.haoqing.health.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.CustomSlider;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemHealthAiRecognitionEatPercentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivAiRecognitionFood;

  @NonNull
  public final ImageView ivAiRecognitionFoodState;

  @NonNull
  public final LinearLayout layoutAiRecognitionFoodCalorie;

  @NonNull
  public final CustomSlider seekbarPercent;

  @NonNull
  public final TextView tvAiRecognitionFoodCalorieAndWeight;

  @NonNull
  public final TextView tvAiRecognitionFoodName;

  @NonNull
  public final TextView tvAiRecognitionFoodPercent;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ItemHealthAiRecognitionEatPercentBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ItemHealthAiRecognitionEatPercentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is not attached and its root has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthAiRecognitionEatPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done below with addView, which needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_health_ai_recognition_eat_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthAiRecognitionEatPercentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    // Because id is set before each search, leaving the block early keeps the id that failed; for
    // example, if only seekbar_percent is absent, the first three lookups pass, id becomes
    // R.id.seekbar_percent, the fourth lookup returns null and the message names that resource.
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

      // The generic lookup is cast to CustomSlider at this assignment, so a view of another class
      // under this id throws ClassCastException.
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

      return new ItemHealthAiRecognitionEatPercentBinding((ConstraintLayout) rootView,
          ivAiRecognitionFood, ivAiRecognitionFoodState, layoutAiRecognitionFoodCalorie,
          seekbarPercent, tvAiRecognitionFoodCalorieAndWeight, tvAiRecognitionFoodName,
          tvAiRecognitionFoodPercent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
