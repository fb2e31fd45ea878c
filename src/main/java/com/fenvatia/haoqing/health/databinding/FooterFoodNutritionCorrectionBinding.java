/*
 * Wraps the footer_food_nutrition_correction layout, which exposes no child views. The binding
 * holds only the root view, and neither the inflate path nor bind does any ID lookup.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.haoqing.health.R;

public final class FooterFoodNutritionCorrectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FooterFoodNutritionCorrectionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterFoodNutritionCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterFoodNutritionCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With no children to resolve, bind cannot fail on a missing view. It only rejects a null
    // root.
    View root = inflater.inflate(R.layout.footer_food_nutrition_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterFoodNutritionCorrectionBinding bind(@NonNull View rootView) {
    // Java does not enforce @NonNull by itself, so this runtime check is what actually stops a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterFoodNutritionCorrectionBinding(rootView);
  }
}
