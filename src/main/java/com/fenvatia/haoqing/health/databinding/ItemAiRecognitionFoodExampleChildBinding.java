/*
 * Wraps the child item layout of the AI recognition food example, giving typed access to its
 * divider, image and text views. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or call bind on a view they already hold. bind requires
 * the root to be a ConstraintLayout and all three IDs to be present; otherwise it throws instead
 * of returning a partial binding.
 */
package com.fenvatia.haoqing.health.databinding;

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

import com.fenvatia.scale.R;

public final class ItemAiRecognitionFoodExampleChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerAiRecognitionExample;

  @NonNull
  public final ImageView ivAiRecognitionExample;

  @NonNull
  public final TextView tvAiRecognitionExample;

  private ItemAiRecognitionFoodExampleChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerAiRecognitionExample, @NonNull ImageView ivAiRecognitionExample,
      @NonNull TextView tvAiRecognitionExample) {
    this.rootView = rootView;
    this.dividerAiRecognitionExample = dividerAiRecognitionExample;
    this.ivAiRecognitionExample = ivAiRecognitionExample;
    this.tvAiRecognitionExample = tvAiRecognitionExample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiRecognitionFoodExampleChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiRecognitionFoodExampleChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. Attaching is done separately below, so bind receives the item root
    // and not the parent.
    View root = inflater.inflate(R.layout.item_ai_recognition_food_example_child, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiRecognitionFoodExampleChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View dividerAiRecognitionExample = ViewBindings.findChildViewById(rootView, R.id.divider_ai_recognition_example);
      if (dividerAiRecognitionExample == null) {
        id = R.id.divider_ai_recognition_example;
        break missingId;
      }
      ImageView ivAiRecognitionExample = ViewBindings.findChildViewById(rootView, R.id.iv_ai_recognition_example);
      if (ivAiRecognitionExample == null) {
        id = R.id.iv_ai_recognition_example;
        break missingId;
      }
      TextView tvAiRecognitionExample = ViewBindings.findChildViewById(rootView, R.id.tv_ai_recognition_example);
      if (tvAiRecognitionExample == null) {
        id = R.id.tv_ai_recognition_example;
        break missingId;
      }
      // The cast throws ClassCastException if the root of the bound view is not a
      // ConstraintLayout, even when all three children were found.
      return new ItemAiRecognitionFoodExampleChildBinding((ConstraintLayout) rootView,
          dividerAiRecognitionExample, ivAiRecognitionExample, tvAiRecognitionExample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
