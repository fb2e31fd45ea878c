/*
 * Binds the views of the dialog_health_ai_recognition_eat_percent layout, whose root is a
 * ConstraintLayout, to typed final fields. Both inflate overloads build the tree and pass it to
 * bind. bind looks up all eleven children in field order and builds the binding only when every
 * one is found. The first absent id ends the lookup with a NullPointerException that names it, and
 * every public field comes from a child lookup rather than from the root.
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
import com.fenvatia.haoqing.health.view.HealthCaloryProgressView;
import com.fenvatia.haoqing.ui.view.MaxHeightWidthRecyclerView;

/**
 * DialogHealthAiRecognitionEatPercentBinding 布局绑定类
 */
public final class DialogHealthAiRecognitionEatPercentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under calorie_line satisfies the lookup, and callers get
   * just the View API from it; dividerLine works the same way.
   */
  @NonNull
  public final View calorieLine;

  @NonNull
  public final HealthCaloryProgressView calorieProgress;

  @NonNull
  public final View dividerLine;

  /**
   * MaxHeightWidthRecyclerView is a project view type; the assignment requires the view under
   * rv_ai_recognition_food to be an instance of it, or ClassCastException is thrown before the
   * null check.
   */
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

  private DialogHealthAiRecognitionEatPercentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View calorieLine, @NonNull HealthCaloryProgressView calorieProgress,
      @NonNull View dividerLine, @NonNull MaxHeightWidthRecyclerView rvAiRecognitionFood,
      @NonNull TextView tvAiRecognitionAdjustPercentTitle,
      @NonNull TextView tvCurrentCalorieTitle, @NonNull TextView tvCurrentCalorieValue,
      @NonNull TextView tvRemainCalorieTitle, @NonNull TextView tvRemainCalorieValue,
      @NonNull TextView tvSure, @NonNull FrameLayout viewConfirm) {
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
  public static DialogHealthAiRecognitionEatPercentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthAiRecognitionEatPercentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself while still taking layout
    // params from parent. Adding the root afterwards keeps bind's argument the ConstraintLayout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_health_ai_recognition_eat_percent, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthAiRecognitionEatPercentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup leaves this labeled block via break, skipping the return, with id still set
    // to the id that came back null.
    missingId: {
      id = R.id.calorie_line;
      View calorieLine = ViewBindings.findChildViewById(rootView, id);
      if (calorieLine == null) {
        break missingId;
      }

      id = R.id.calorie_progress;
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

      // The root is cast only here, after all eleven lookups succeed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException at this point, never as a missing-view
      // error.
      return new DialogHealthAiRecognitionEatPercentBinding((ConstraintLayout) rootView, calorieLine,
          calorieProgress, dividerLine, rvAiRecognitionFood, tvAiRecognitionAdjustPercentTitle,
          tvCurrentCalorieTitle, tvCurrentCalorieValue, tvRemainCalorieTitle,
          tvRemainCalorieValue, tvSure, viewConfirm);
    }
    // id still holds the failed lookup. For example, if only tv_sure is absent, the message names
    // tv_sure even though calorie_line through tv_remain_calorie_value were found, and
    // view_confirm is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
