/*
 * Wraps the nutrition content correction row, exposing an editable content field plus title and
 * unit text views as typed fields. Either inflate overload inflates the layout and passes it to
 * bind. bind looks up the edit field, then the title, then the unit, and returns a binding only
 * when all three exist; otherwise it throws with the missing view's resource name.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemFoodNutritionContentCorrectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText so callers can read and change the entered value without casting. Non-null
   * because bind checks it before constructing.
   */
  @NonNull
  public final EditText etNutritionContent;

  @NonNull
  public final TextView tvNutritionTypeTitle;

  @NonNull
  public final TextView tvNutritionUnit;

  private ItemFoodNutritionContentCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNutritionContent, @NonNull TextView tvNutritionTypeTitle,
      @NonNull TextView tvNutritionUnit) {
    this.rootView = rootView;
    this.etNutritionContent = etNutritionContent;
    this.tvNutritionTypeTitle = tvNutritionTypeTitle;
    this.tvNutritionUnit = tvNutritionUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodNutritionContentCorrectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodNutritionContentCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only determines layout params. attachToParent true with a null parent throws
    // at addView below.
    View root = inflater.inflate(R.layout.item_food_nutrition_content_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodNutritionContentCorrectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et_nutrition_content, tv_nutrition_type_title, tv_nutrition_unit.
    // If the edit field is present but the title and unit are absent, the break happens at the
    // title lookup, so the exception names tv_nutrition_type_title and never reaches the unit.
    missingId: {
      id = R.id.et_nutrition_content;
      EditText etNutritionContent = rootView.findViewById(id);
      if (etNutritionContent == null) {
        break missingId;
      }

      id = R.id.tv_nutrition_type_title;
      TextView tvNutritionTypeTitle = rootView.findViewById(id);
      if (tvNutritionTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_nutrition_unit;
      TextView tvNutritionUnit = rootView.findViewById(id);
      if (tvNutritionUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ItemFoodNutritionContentCorrectionBinding((ConstraintLayout) rootView,
          etNutritionContent, tvNutritionTypeTitle, tvNutritionUnit);
    }
    // The id left from the failed lookup is resolved to a full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
