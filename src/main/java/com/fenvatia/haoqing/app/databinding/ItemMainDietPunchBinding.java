/*
 * Binds five child views of a ConstraintLayout root: four RecipeCaloryProgressView instances and
 * one ImageView. inflate creates the root from the item_main_diet_punch layout, adds it to a
 * parent if asked, and passes it to bind. bind finds the four progress views first and the image
 * last, and it constructs the binding only when all five exist. A missing view ends the lookups
 * with a NullPointerException naming its ID.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.bean.main.recipe.RecipeCaloryProgressView;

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
   * Called only from bind after all five lookups returned views. The four progress arguments share
   * one type, so their order has to match the fields or views would be swapped silently.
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

  @NonNull
  public static ItemMainDietPunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainDietPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; a given parent only shapes its layout params
    // here.
    View root = inflater.inflate(R.layout.item_main_diet_punch, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainDietPunchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break here jumps over the return to the error path, with id left at the ID whose lookup
    // came back null.
    missingId: {
      id = R.id.calorie_progress_breakfast;
      // findChildViewById looks through the views under rootView and returns null when the ID is
      // absent.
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

      // The root is cast to ConstraintLayout only after every child is found; another root type
      // throws ClassCastException here.
      return new ItemMainDietPunchBinding((ConstraintLayout) rootView, calorieProgressBreakfast,
          calorieProgressDinner, calorieProgressExtra, calorieProgressLunch, ivAiRecognitionFood);
    }
    // Example: if the breakfast, dinner and extra views are found but calorie_progress_lunch is
    // missing, id is R.id.calorie_progress_lunch and the message ends with its
    // package:id/calorie_progress_lunch name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
