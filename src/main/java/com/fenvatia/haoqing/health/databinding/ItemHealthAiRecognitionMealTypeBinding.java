/*
 * Binds the item_health_ai_recognition_meal_type layout, whose whole tree is one TextView that
 * serves as both root and tvMealType. The inflate overloads pass the new view to bind, which does
 * no id lookup, so it cannot fail on a missing child.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.health.R;

public final class ItemHealthAiRecognitionMealTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMealType;

  private ItemHealthAiRecognitionMealTypeBinding(@NonNull TextView rootView,
      @NonNull TextView tvMealType) {
    this.rootView = rootView;
    this.tvMealType = tvMealType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthAiRecognitionMealTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthAiRecognitionMealTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_health_ai_recognition_meal_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthAiRecognitionMealTypeBinding bind(@NonNull View rootView) {
    // Guards against a null root despite the annotation, failing with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up as the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView tvMealType = (TextView) rootView;

    return new ItemHealthAiRecognitionMealTypeBinding((TextView) rootView, tvMealType);
  }
}
