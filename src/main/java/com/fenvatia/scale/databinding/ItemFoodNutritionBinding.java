/*
 * Wraps the food nutrition item layout and exposes a divider view and two text views, for content
 * and type title, as typed fields. inflate delegates to bind. bind looks up the three children in
 * a set order, constructs the binding only when all are present, and otherwise throws naming the
 * first one that is missing.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemFoodNutritionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View because nothing beyond View is required of the divider. Non-null,
   * since bind checks it first.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvNutritionContent;

  @NonNull
  public final TextView tvNutritionTypeTitle;

  private ItemFoodNutritionBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvNutritionContent, @NonNull TextView tvNutritionTypeTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvNutritionContent = tvNutritionContent;
    this.tvNutritionTypeTitle = tvNutritionTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_food_nutrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodNutritionBinding bind(@NonNull View rootView) {
    int id;
    // Order is line, then tv_nutrition_content, then tv_nutrition_type_title. For example, if line
    // exists but both text views are missing, the break happens at the content lookup and id names
    // tv_nutrition_content.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_nutrition_content;
      TextView tvNutritionContent = rootView.findViewById(id);
      if (tvNutritionContent == null) {
        break missingId;
      }

      id = R.id.tv_nutrition_type_title;
      TextView tvNutritionTypeTitle = rootView.findViewById(id);
      if (tvNutritionTypeTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type.
      return new ItemFoodNutritionBinding((ConstraintLayout) rootView, line, tvNutritionContent,
          tvNutritionTypeTitle);
    }
    // id is whatever lookup broke out of the block, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
