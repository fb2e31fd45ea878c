/*
 * View binding for the dialog_ai_chat_punch_food_eat_percent layout, holding its ConstraintLayout
 * root and eleven required children: two plain View fields, a calorie progress view, a recycler
 * view for recognized foods, six text views for titles, values and the confirm text, and a
 * FrameLayout confirm container. Callers get it through either inflate overload or, for a view
 * inflated elsewhere, through bind; every path ends in bind, which resolves each id and returns a
 * binding only when all eleven are found, otherwise it throws a NullPointerException naming the
 * first missing one.
 */
package com.fenvatia.haoqing.aiagent.databinding;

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

import com.fenvatia.haoqing.aiagent.R;
import com.fenvatia.haoqing.health.view.HealthCaloryProgressView;
import com.fenvatia.haoqing.ui.view.MaxHeightWidthRecyclerView;

public final class DialogAiChatPunchFoodEatPercentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, whatever widget the layout uses for it.
   */
  @NonNull
  public final View calorieLine;

  @NonNull
  public final HealthCaloryProgressView calorieProgress;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final MaxHeightWidthRecyclerView rvAiRecognitionFood;

  @NonNull
  public final TextView tvAiRecognitionAdjustPercentTitle;

  @NonNull
  public final TextView tvCurrentCalorieTitle;

  @NonNull
  public final TextView tvCurrentCalorieValue;

  @NonNull
  public final TextView tvRemainCalorieTitle;

  @NonNull
  public final TextView tvRemainCalorieValue;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final FrameLayout viewConfirm;

  private DialogAiChatPunchFoodEatPercentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View calorieLine, @NonNull HealthCaloryProgressView calorieProgress,
      @NonNull View dividerLine, @NonNull MaxHeightWidthRecyclerView rvAiRecognitionFood,
      @NonNull TextView tvAiRecognitionAdjustPercentTitle, @NonNull TextView tvCurrentCalorieTitle,
      @NonNull TextView tvCurrentCalorieValue, @NonNull TextView tvRemainCalorieTitle,
      @NonNull TextView tvRemainCalorieValue, @NonNull TextView tvSure,
      @NonNull FrameLayout viewConfirm) {
    this.rootView = rootView;
    this.calorieLine = calorieLine;
    this.calorieProgress = calorieProgress;
    this.dividerLine = dividerLine;
    this.rvAiRecognitionFood = rvAiRecognitionFood;
    this.tvAiRecognitionAdjustPercentTitle = tvAiRecognitionAdjustPercentTitle;
    this.tvCurrentCalorieTitle = tvCurrentCalorieTitle;
    this.tvCurrentCalorieValue = tvCurrentCalorieValue;
    this.tvRemainCalorieTitle = tvRemainCalorieTitle;
    this.tvRemainCalorieValue = tvRemainCalorieValue;
    this.tvSure = tvSure;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiChatPunchFoodEatPercentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the inflated root then has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiChatPunchFoodEatPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root rather than the parent,
    // which bind needs; the manual addView below does the attaching, and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ai_chat_punch_food_eat_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiChatPunchFoodEatPercentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are checked in field order, calorie_line first and view_confirm last; each id is
    // assigned before its lookup, so breaking out leaves id pointing at the view that failed. For
    // example, if only tv_sure is absent, the first nine lookups succeed, the tenth breaks with id
    // set to R.id.tv_sure, and view_confirm is never searched.
    missingId: {
      id = R.id.calorie_line;
      View calorieLine = ViewBindings.findChildViewById(rootView, id);
      if (calorieLine == null) {
        break missingId;
      }

      id = R.id.calorie_progress;
      // findChildViewById searches beneath rootView and the result is cast to the variable's type,
      // so an id bound to a different widget class fails with a ClassCastException rather than a
      // break.
      HealthCaloryProgressView calorieProgress = ViewBindings.findChildViewById(rootView, id);
      if (calorieProgress == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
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

      id = R.id.tv_current_calorie_title;
      TextView tvCurrentCalorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCalorieTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_calorie_value;
      TextView tvCurrentCalorieValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCalorieValue == null) {
        break missingId;
      }

      id = R.id.tv_remain_calorie_title;
      TextView tvRemainCalorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCalorieTitle == null) {
        break missingId;
      }

      id = R.id.tv_remain_calorie_value;
      TextView tvRemainCalorieValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCalorieValue == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view_confirm;
      FrameLayout viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order; the
      // root cast requires the layout root to be a ConstraintLayout.
      return new DialogAiChatPunchFoodEatPercentBinding((ConstraintLayout) rootView, calorieLine,
          calorieProgress, dividerLine, rvAiRecognitionFood, tvAiRecognitionAdjustPercentTitle,
          tvCurrentCalorieTitle, tvCurrentCalorieValue, tvRemainCalorieTitle, tvRemainCalorieValue,
          tvSure, viewConfirm);
    }
    // Only reached after a break; getResourceName gives the full package:id/entry name, so in the
    // tv_sure example the message ends with id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
