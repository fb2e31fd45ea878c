/*
 * Binds the item_health_punch_diet_ai_recognition_food_img layout, whose ConstraintLayout root
 * holds an ImageDraweeView and a Space. inflate builds the view, and bind requires both ids,
 * iv_ai_recognition_food and then space_img, before it constructs the binding. The first missing
 * id ends bind with a NullPointerException that names it.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemHealthPunchDietAiRecognitionFoodImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageDraweeView ivAiRecognitionFood;

  /**
   * Space draws nothing, but it is bound and null-checked like the image, so a layout without
   * space_img fails to bind.
   */
  @NonNull
  public final Space spaceImg;

  private ItemHealthPunchDietAiRecognitionFoodImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageDraweeView ivAiRecognitionFood, @NonNull Space spaceImg) {
    this.rootView = rootView;
    this.ivAiRecognitionFood = ivAiRecognitionFood;
    this.spaceImg = spaceImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPunchDietAiRecognitionFoodImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPunchDietAiRecognitionFoodImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this item's root, which bind needs. The
    // parent, when given, only shapes the LayoutParams and, with attachToParent, receives the view
    // through addView.
    View root = inflater.inflate(R.layout.item_health_punch_diet_ai_recognition_food_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPunchDietAiRecognitionFoodImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ai_recognition_food;
      // findChildViewById returns a generic type, so a view at this id that is not an
      // ImageDraweeView throws ClassCastException on assignment instead of taking the missing-id
      // path.
      ImageDraweeView ivAiRecognitionFood = ViewBindings.findChildViewById(rootView, id);
      if (ivAiRecognitionFood == null) {
        break missingId;
      }

      id = R.id.space_img;
      Space spaceImg = ViewBindings.findChildViewById(rootView, id);
      if (spaceImg == null) {
        break missingId;
      }

      return new ItemHealthPunchDietAiRecognitionFoodImgBinding((ConstraintLayout) rootView,
          ivAiRecognitionFood, spaceImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
