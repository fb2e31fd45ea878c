/*
 * Holds direct references to the views of the item_main_diet_punch layout: four
 * RecipeCaloryProgressView children and one ImageView under a ConstraintLayout root. The inflate
 * overloads build the layout and pass its root to bind. bind either returns a binding holding all
 * five views or throws, naming the first one it could not find.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.logic.bean.main.recipe.RecipeCaloryProgressView;
import com.fenvatia.scale.R;

public final class ItemMainDietPunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecipeCaloryProgressView calorieProgressBreakfast;

  @NonNull
  public final RecipeCaloryProgressView calorieProgressDinner;

  @NonNull
  public final RecipeCaloryProgressView calorieProgressExtra;

  @NonNull
  public final RecipeCaloryProgressView calorieProgressLunch;

  @NonNull
  public final ImageView ivAiRecognitionFood;

  /**
   * Called only by bind once all five lookups have returned views, so no field of a built binding
   * is null.
   */
  private ItemMainDietPunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecipeCaloryProgressView calorieProgressBreakfast,
      @NonNull RecipeCaloryProgressView calorieProgressDinner,
      @NonNull RecipeCaloryProgressView calorieProgressExtra,
      @NonNull RecipeCaloryProgressView calorieProgressLunch,
      @NonNull ImageView ivAiRecognitionFood) {
    this.rootView = rootView;
    this.calorieProgressBreakfast = calorieProgressBreakfast;
    this.calorieProgressDinner = calorieProgressDinner;
    this.calorieProgressExtra = calorieProgressExtra;
    this.calorieProgressLunch = calorieProgressLunch;
    this.ivAiRecognitionFood = ivAiRecognitionFood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent and leaves the root unattached.
   */
  @NonNull
  public static ItemMainDietPunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainDietPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params without attaching it. The root is attached
    // afterwards only when attachToParent is true, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_main_diet_punch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the five ids up in field order among rootView's descendants. If calorie_progress_lunch
   * were absent, the three lookups before it succeed, id ends as R.id.calorie_progress_lunch, and
   * iv_ai_recognition_food is never searched.
   */
  @NonNull
  public static ItemMainDietPunchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.calorie_progress_breakfast;
      RecipeCaloryProgressView calorieProgressBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (calorieProgressBreakfast == null) {
        break missingId;
      }

      id = R.id.calorie_progress_dinner;
      RecipeCaloryProgressView calorieProgressDinner = ViewBindings.findChildViewById(rootView, id);
      if (calorieProgressDinner == null) {
        break missingId;
      }

      id = R.id.calorie_progress_extra;
      RecipeCaloryProgressView calorieProgressExtra = ViewBindings.findChildViewById(rootView, id);
      if (calorieProgressExtra == null) {
        break missingId;
      }

      id = R.id.calorie_progress_lunch;
      RecipeCaloryProgressView calorieProgressLunch = ViewBindings.findChildViewById(rootView, id);
      if (calorieProgressLunch == null) {
        break missingId;
      }

      id = R.id.iv_ai_recognition_food;
      ImageView ivAiRecognitionFood = ViewBindings.findChildViewById(rootView, id);
      if (ivAiRecognitionFood == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other view type makes it throw
      // ClassCastException.
      return new ItemMainDietPunchBinding((ConstraintLayout) rootView, calorieProgressBreakfast,
          calorieProgressDinner, calorieProgressExtra, calorieProgressLunch, ivAiRecognitionFood);
    }
    // Reports the missing view by its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
