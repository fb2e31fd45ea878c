/*
 * Gives typed access to the meal type name text in one row of the camera recognition meal type
 * picker. Both inflate overloads lead into bind, which looks up the single required child and
 * wraps the root. A missing tv_meal_type_name is therefore the only lookup failure, and it is
 * reported by its resource name.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemCameraRecognitionMealTypePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMealTypeName;

  private ItemCameraRecognitionMealTypePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMealTypeName) {
    this.rootView = rootView;
    this.tvMealTypeName = tvMealTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraRecognitionMealTypePickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraRecognitionMealTypePickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_camera_recognition_meal_type_picker, parent, false);
    // attachToParent true needs a non-null parent. The one-argument overload passes null with
    // false, so it returns a detached view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraRecognitionMealTypePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView tvMealTypeName = ViewBindings.findChildViewById(rootView, R.id.tv_meal_type_name);
      if (tvMealTypeName == null) {
        id = R.id.tv_meal_type_name;
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCameraRecognitionMealTypePickerBinding((ConstraintLayout) rootView,
          tvMealTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
