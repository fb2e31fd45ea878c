/*
 * Wraps the child row of the food nutrition layout and exposes its content and type title text
 * views as typed fields. inflate builds the view and delegates to bind. bind checks the content
 * view before the title view and throws on the first one missing.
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

public final class ItemFoodNutritionChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null after construction, because bind exits to the error path before the constructor when
   * this lookup fails.
   */
  @NonNull
  public final TextView tvNutritionContentChild;

  @NonNull
  public final TextView tvNutritionTypeChildTitle;

  private ItemFoodNutritionChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNutritionContentChild, @NonNull TextView tvNutritionTypeChildTitle) {
    this.rootView = rootView;
    this.tvNutritionContentChild = tvNutritionContentChild;
    this.tvNutritionTypeChildTitle = tvNutritionTypeChildTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodNutritionChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodNutritionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows the parent for layout params. Attachment
    // is the separate addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_food_nutrition_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodNutritionChildBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it is tried. If the content view is found but the title
    // view is not, id is left at tv_nutrition_type_child_title at the break.
    missingId: {
      id = R.id.tv_nutrition_content_child;
      TextView tvNutritionContentChild = rootView.findViewById(id);
      if (tvNutritionContentChild == null) {
        break missingId;
      }

      id = R.id.tv_nutrition_type_child_title;
      TextView tvNutritionTypeChildTitle = rootView.findViewById(id);
      if (tvNutritionTypeChildTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ItemFoodNutritionChildBinding((ConstraintLayout) rootView,
          tvNutritionContentChild, tvNutritionTypeChildTitle);
    }
    // Only reachable through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
