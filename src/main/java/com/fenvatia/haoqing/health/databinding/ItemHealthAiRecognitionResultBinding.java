/*
 * Holds direct references to every view of the item_health_ai_recognition_result layout, so
 * callers can fill one recognized-food row without repeated lookups. Both inflate overloads end in
 * bind, which looks up thirteen child views by id and builds the holder only when all of them are
 * present; otherwise it throws naming the first missing id. The references are final and set once
 * in the private constructor, so a binding stays tied to the view tree it was built from.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemHealthAiRecognitionResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View carbBg;

  @NonNull
  public final View fatBg;

  @NonNull
  public final ImageDraweeView ivAiRecognitionFood;

  @NonNull
  public final LinearLayout layoutAiRecognitionFoodCalorie;

  @NonNull
  public final GeneralRoundConstraintLayout nutritionComposeView;

  @NonNull
  public final View proteinBg;

  @NonNull
  public final TextView tvAiRecognitionFoodCalorie;

  @NonNull
  public final TextView tvAiRecognitionFoodName;

  @NonNull
  public final TextView tvAiRecognitionFoodPercent;

  @NonNull
  public final TextView tvAiRecognitionFoodWeight;

  @NonNull
  public final TextView tvCarbValue;

  @NonNull
  public final TextView tvFatValue;

  @NonNull
  public final TextView tvProteinValue;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself does no checks.
   */
  private ItemHealthAiRecognitionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View carbBg, @NonNull View fatBg, @NonNull ImageDraweeView ivAiRecognitionFood,
      @NonNull LinearLayout layoutAiRecognitionFoodCalorie,
      @NonNull GeneralRoundConstraintLayout nutritionComposeView, @NonNull View proteinBg,
      @NonNull TextView tvAiRecognitionFoodCalorie, @NonNull TextView tvAiRecognitionFoodName,
      @NonNull TextView tvAiRecognitionFoodPercent, @NonNull TextView tvAiRecognitionFoodWeight,
      @NonNull TextView tvCarbValue, @NonNull TextView tvFatValue,
      @NonNull TextView tvProteinValue) {
    this.rootView = rootView;
    this.carbBg = carbBg;
    this.fatBg = fatBg;
    this.ivAiRecognitionFood = ivAiRecognitionFood;
    this.layoutAiRecognitionFoodCalorie = layoutAiRecognitionFoodCalorie;
    this.nutritionComposeView = nutritionComposeView;
    this.proteinBg = proteinBg;
    this.tvAiRecognitionFoodCalorie = tvAiRecognitionFoodCalorie;
    this.tvAiRecognitionFoodName = tvAiRecognitionFoodName;
    this.tvAiRecognitionFoodPercent = tvAiRecognitionFoodPercent;
    this.tvAiRecognitionFoodWeight = tvAiRecognitionFoodWeight;
    this.tvCarbValue = tvCarbValue;
    this.tvFatValue = tvFatValue;
    this.tvProteinValue = tvProteinValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until one adds it.
   */
  @NonNull
  public static ItemHealthAiRecognitionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthAiRecognitionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToRoot false so the parent can supply layout parameters
    // for the root, then attaches manually below; with a null parent the root is built without
    // such parameters.
    View root = inflater.inflate(R.layout.item_health_ai_recognition_result, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthAiRecognitionResultBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on failure, it still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; reaching its end
    // means all thirteen views were found.
    missingId: {
      id = R.id.carb_bg;
      // Lookups run in this fixed order, so when several views are missing only the first one
      // (carb_bg before fat_bg, and so on) is reported.
      View carbBg = ViewBindings.findChildViewById(rootView, id);
      if (carbBg == null) {
        break missingId;
      }

      id = R.id.fat_bg;
      View fatBg = ViewBindings.findChildViewById(rootView, id);
      if (fatBg == null) {
        break missingId;
      }

      id = R.id.iv_ai_recognition_food;
      ImageDraweeView ivAiRecognitionFood = ViewBindings.findChildViewById(rootView, id);
      if (ivAiRecognitionFood == null) {
        break missingId;
      }

      id = R.id.layout_ai_recognition_food_calorie;
      LinearLayout layoutAiRecognitionFoodCalorie = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiRecognitionFoodCalorie == null) {
        break missingId;
      }

      id = R.id.nutrition_compose_view;
      GeneralRoundConstraintLayout nutritionComposeView = ViewBindings.findChildViewById(rootView, id);
      if (nutritionComposeView == null) {
        break missingId;
      }

      id = R.id.protein_bg;
      View proteinBg = ViewBindings.findChildViewById(rootView, id);
      if (proteinBg == null) {
        break missingId;
      }

      id = R.id.tv_ai_recognition_food_calorie;
      TextView tvAiRecognitionFoodCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvAiRecognitionFoodCalorie == null) {
        break missingId;
      }

      id = R.id.tv_ai_recognition_food_name;
      TextView tvAiRecognitionFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvAiRecognitionFoodName == null) {
        break missingId;
      }

      id = R.id.tv_ai_recognition_food_percent;
      TextView tvAiRecognitionFoodPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiRecognitionFoodPercent == null) {
        break missingId;
      }

      id = R.id.tv_ai_recognition_food_weight;
      TextView tvAiRecognitionFoodWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvAiRecognitionFoodWeight == null) {
        break missingId;
      }

      id = R.id.tv_carb_value;
      TextView tvCarbValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbValue == null) {
        break missingId;
      }

      id = R.id.tv_fat_value;
      TextView tvFatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatValue == null) {
        break missingId;
      }

      id = R.id.tv_protein_value;
      TextView tvProteinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinValue == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a ConstraintLayout, even
      // when all child views exist.
      return new ItemHealthAiRecognitionResultBinding((ConstraintLayout) rootView, carbBg, fatBg,
          ivAiRecognitionFood, layoutAiRecognitionFoodCalorie, nutritionComposeView, proteinBg,
          tvAiRecognitionFoodCalorie, tvAiRecognitionFoodName, tvAiRecognitionFoodPercent,
          tvAiRecognitionFoodWeight, tvCarbValue, tvFatValue, tvProteinValue);
    }
    // Turns the numeric id into its resource name, so a layout missing, say, tv_fat_value reports
    // that name in the exception message rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
