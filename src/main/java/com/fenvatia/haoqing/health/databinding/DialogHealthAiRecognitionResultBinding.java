/*
 * Binds the views of the AI recognition result dialog layout to typed fields so callers reach each
 * child without repeated lookups. The static inflate methods inflate
 * R.layout.dialog_health_ai_recognition_result and hand the root to bind. bind looks up
 * twenty-four required children by id in a fixed order and passes them, with the root, to the
 * private constructor. A returned binding therefore holds a full set of non-null references. If
 * any child is absent, bind throws instead of returning a partly filled binding.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.FoodNutritionView;
import com.fenvatia.haoqing.ui.view.MaxHeightWidthRecyclerView;

/**
 * Every field is final and set once in the constructor. Binding a newly inflated layout therefore
 * needs a new instance from inflate or bind.
 */
public final class DialogHealthAiRecognitionResultBinding implements ViewBinding {
  /**
   * The layout's top view, typed as ConstraintLayout. bind casts the passed root to this type only
   * after every child is found, so a root of another type fails with ClassCastException at that
   * point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View carbohydrateTag;

  @NonNull
  public final View dividerCarb;

  @NonNull
  public final View dividerFat;

  @NonNull
  public final View dividerNutrition;

  @NonNull
  public final View fatTag;

  @NonNull
  public final FoodNutritionView nutritionPercentView;

  @NonNull
  public final View proteinTag;

  @NonNull
  public final MaxHeightWidthRecyclerView rvAiRecognitionFood;

  @NonNull
  public final TextView tvAiRecognitionAdjustPercentTitle;

  @NonNull
  public final TextView tvAiRecognitionResultTitle;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCalorieUnit;

  @NonNull
  public final TextView tvCarbohydratePercent;

  @NonNull
  public final TextView tvCarbohydrateTitle;

  @NonNull
  public final TextView tvCarbohydrateValue;

  @NonNull
  public final TextView tvFatPercent;

  @NonNull
  public final TextView tvFatTitle;

  @NonNull
  public final TextView tvFatValue;

  @NonNull
  public final TextView tvProteinPercent;

  @NonNull
  public final TextView tvProteinTitle;

  @NonNull
  public final TextView tvProteinValue;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final FrameLayout viewAiRecognitionAdjustPercent;

  @NonNull
  public final FrameLayout viewConfirm;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null. It stores each reference as given, without further checks.
   */
  private DialogHealthAiRecognitionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull View carbohydrateTag, @NonNull View dividerCarb, @NonNull View dividerFat,
      @NonNull View dividerNutrition, @NonNull View fatTag,
      @NonNull FoodNutritionView nutritionPercentView, @NonNull View proteinTag,
      @NonNull MaxHeightWidthRecyclerView rvAiRecognitionFood,
      @NonNull TextView tvAiRecognitionAdjustPercentTitle,
      @NonNull TextView tvAiRecognitionResultTitle, @NonNull TextView tvCalorie,
      @NonNull TextView tvCalorieUnit, @NonNull TextView tvCarbohydratePercent,
      @NonNull TextView tvCarbohydrateTitle, @NonNull TextView tvCarbohydrateValue,
      @NonNull TextView tvFatPercent, @NonNull TextView tvFatTitle, @NonNull TextView tvFatValue,
      @NonNull TextView tvProteinPercent, @NonNull TextView tvProteinTitle,
      @NonNull TextView tvProteinValue, @NonNull TextView tvSure,
      @NonNull FrameLayout viewAiRecognitionAdjustPercent, @NonNull FrameLayout viewConfirm) {
    this.rootView = rootView;
    this.carbohydrateTag = carbohydrateTag;
    this.dividerCarb = dividerCarb;
    this.dividerFat = dividerFat;
    this.dividerNutrition = dividerNutrition;
    this.fatTag = fatTag;
    this.nutritionPercentView = nutritionPercentView;
    this.proteinTag = proteinTag;
    this.rvAiRecognitionFood = rvAiRecognitionFood;
    this.tvAiRecognitionAdjustPercentTitle = tvAiRecognitionAdjustPercentTitle;
    this.tvAiRecognitionResultTitle = tvAiRecognitionResultTitle;
    this.tvCalorie = tvCalorie;
    this.tvCalorieUnit = tvCalorieUnit;
    this.tvCarbohydratePercent = tvCarbohydratePercent;
    this.tvCarbohydrateTitle = tvCarbohydrateTitle;
    this.tvCarbohydrateValue = tvCarbohydrateValue;
    this.tvFatPercent = tvFatPercent;
    this.tvFatTitle = tvFatTitle;
    this.tvFatValue = tvFatValue;
    this.tvProteinPercent = tvProteinPercent;
    this.tvProteinTitle = tvProteinTitle;
    this.tvProteinValue = tvProteinValue;
    this.tvSure = tvSure;
    this.viewAiRecognitionAdjustPercent = viewAiRecognitionAdjustPercent;
    this.viewConfirm = viewConfirm;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind; this is the view a dialog or parent
   * should display, and repeated calls give that same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static DialogHealthAiRecognitionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so layout params can be generated, while attachToRoot
   * stays false. The root is then added by hand when attachToParent is true. A true flag needs a
   * non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static DialogHealthAiRecognitionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_health_ai_recognition_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups search the same view tree either way.
    return bind(root);
  }

  /**
   * Returns a full binding only if every required child is found under rootView, checked in
   * declaration order. Example: if both divider_carb and tv_sure are absent, the second lookup
   * breaks out first, so the thrown message names divider_carb.
   */
  @NonNull
  public static DialogHealthAiRecognitionResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    // Every successful path returns inside this block. Reaching the code after it means id holds
    // the resource id of the first child that was not found.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that failed.
      id = R.id.carbohydrate_tag;
      View carbohydrateTag = ViewBindings.findChildViewById(rootView, id);
      if (carbohydrateTag == null) {
        break missingId;
      }

      id = R.id.divider_carb;
      View dividerCarb = ViewBindings.findChildViewById(rootView, id);
      if (dividerCarb == null) {
        break missingId;
      }

      id = R.id.divider_fat;
      View dividerFat = ViewBindings.findChildViewById(rootView, id);
      if (dividerFat == null) {
        break missingId;
      }

      id = R.id.divider_nutrition;
      View dividerNutrition = ViewBindings.findChildViewById(rootView, id);
      if (dividerNutrition == null) {
        break missingId;
      }

      id = R.id.fat_tag;
      View fatTag = ViewBindings.findChildViewById(rootView, id);
      if (fatTag == null) {
        break missingId;
      }

      id = R.id.nutrition_percent_view;
      // The generic result of findChildViewById is cast to the declared type on assignment. A view
      // with this id but of another class throws ClassCastException here rather than breaking out
      // with its id.
      FoodNutritionView nutritionPercentView = ViewBindings.findChildViewById(rootView, id);
      if (nutritionPercentView == null) {
        break missingId;
      }

      id = R.id.protein_tag;
      View proteinTag = ViewBindings.findChildViewById(rootView, id);
      if (proteinTag == null) {
        break missingId;
      }

      id = R.id.rv_ai_recognition_food;
      MaxHeightWidthRecyclerView rvAiRecognitionFood = ViewBindings.findChildViewById(rootView, id);
      if (rvAiRecognitionFood == null) {
        break missingId;
      }

      id = R.id.tv_ai_recognition_adjust_percent_title;
      TextView tvAiRecognitionAdjustPercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiRecognitionAdjustPercentTitle == null) {
        break missingId;
      }

      id = R.id.tv_ai_recognition_result_title;
      TextView tvAiRecognitionResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiRecognitionResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_calorie_unit;
      TextView tvCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_carbohydrate_percent;
      TextView tvCarbohydratePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydratePercent == null) {
        break missingId;
      }

      id = R.id.tv_carbohydrate_title;
      TextView tvCarbohydrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydrateTitle == null) {
        break missingId;
      }

      id = R.id.tv_carbohydrate_value;
      TextView tvCarbohydrateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydrateValue == null) {
        break missingId;
      }

      id = R.id.tv_fat_percent;
      TextView tvFatPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFatPercent == null) {
        break missingId;
      }

      id = R.id.tv_fat_title;
      TextView tvFatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFatTitle == null) {
        break missingId;
      }

      id = R.id.tv_fat_value;
      TextView tvFatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatValue == null) {
        break missingId;
      }

      id = R.id.tv_protein_percent;
      TextView tvProteinPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinPercent == null) {
        break missingId;
      }

      id = R.id.tv_protein_title;
      TextView tvProteinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinTitle == null) {
        break missingId;
      }

      id = R.id.tv_protein_value;
      TextView tvProteinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinValue == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view_ai_recognition_adjust_percent;
      FrameLayout viewAiRecognitionAdjustPercent = ViewBindings.findChildViewById(rootView, id);
      if (viewAiRecognitionAdjustPercent == null) {
        break missingId;
      }

      id = R.id.view_confirm;
      FrameLayout viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null; the root cast is the last
      // check that can fail.
      return new DialogHealthAiRecognitionResultBinding((ConstraintLayout) rootView,
          carbohydrateTag, dividerCarb, dividerFat, dividerNutrition, fatTag, nutritionPercentView,
          proteinTag, rvAiRecognitionFood, tvAiRecognitionAdjustPercentTitle,
          tvAiRecognitionResultTitle, tvCalorie, tvCalorieUnit, tvCarbohydratePercent,
          tvCarbohydrateTitle, tvCarbohydrateValue, tvFatPercent, tvFatTitle, tvFatValue,
          tvProteinPercent, tvProteinTitle, tvProteinValue, tvSure, viewAiRecognitionAdjustPercent,
          viewConfirm);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whichever child is absent, so callers see one exception type
    // for any missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
