/*
 * Binds a footer layout that has no child views with IDs, so the binding holds only the root View.
 * Both inflate overloads end in bind, and bind only checks the root for null.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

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
    // Attaches by hand after inflating, so a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.footer_food_nutrition_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterFoodNutritionCorrectionBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this explicit null check is the only validation bind
    // performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is kept as a plain View, so any root type is accepted without a cast.
    return new FooterFoodNutritionCorrectionBinding(rootView);
  }
}
