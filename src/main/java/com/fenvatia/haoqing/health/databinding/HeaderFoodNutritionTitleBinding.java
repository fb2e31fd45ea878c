/*
 * Wraps the nutrition-title header, whose layout root is a single TextView, so the binding holds
 * no child references and getRoot returns that TextView.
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

public final class HeaderFoodNutritionTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HeaderFoodNutritionTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFoodNutritionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFoodNutritionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_food_nutrition_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFoodNutritionTitleBinding bind(@NonNull View rootView) {
    // bind performs no lookups: it only rejects a null root with a NullPointerException whose
    // message is "rootView", then casts, so a root that is not a TextView throws
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderFoodNutritionTitleBinding((TextView) rootView);
  }
}
