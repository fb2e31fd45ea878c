/*
 * Wraps header_food_nutrition_title, whose root is a single TextView with no bound children, so
 * binding is only a null check and a cast of the root.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * 食物营养栏目标题布局
 */public final class HeaderFoodNutritionTitleBinding implements ViewBinding {
  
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
    // The @NonNull annotation is not enforced at run time, so a null argument fails here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView, for example when bind is given the
    // root of a different layout.
    TextView view = (TextView) rootView;
    return new HeaderFoodNutritionTitleBinding(view);
  }
}
