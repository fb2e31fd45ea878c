/*
 * Binding for the footer layout of the AI recognition food example child list. It exposes only its
 * root view because no child views are looked up. inflate creates the view, optionally adds it to
 * a parent, and hands it to bind, which simply wraps it.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.health.R;

public final class ItemAiRecognitionFoodExampleChildFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemAiRecognitionFoodExampleChildFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiRecognitionFoodExampleChildFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiRecognitionFoodExampleChildFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_recognition_food_example_child_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiRecognitionFoodExampleChildFooterBinding bind(@NonNull View rootView) {
    // With no child IDs to verify, a null root is the only case this method rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAiRecognitionFoodExampleChildFooterBinding(rootView);
  }
}
