/*
 * Binds the item_target_food layout to typed fields for a meal row. The row has a meal type icon
 * and text, texts for duration, total calorie and unit, a detail container, three guidelines and
 * four plain line views. inflate creates the tree and passes its root to bind. bind looks up all
 * thirteen children by id in a fixed order and builds the binding only when each one is found. A
 * missing view ends the lookups with a NullPointerException that names its resource id.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class ItemTargetFoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under divider_line satisfies the lookup; line1, line3
   * and line4 work the same way.
   */
  @NonNull
  public final View dividerLine;

  /**
   * Guidelines are checked for null like the visible views, so dropping one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final ImageView ivFoodMealType;

  @NonNull
  public final LinearLayout layoutFoodMealDetail;

  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final Guideline topGuideLine;

  @NonNull
  public final TextView tvFoodCalorieUnit;

  @NonNull
  public final TextView tvFoodMealType;

  @NonNull
  public final TextView tvMealDuration;

  @NonNull
  public final TextView tvMealTotalCalorie;

  /**
   * Stores the references bind found, without checks; the private access means this binding type
   * is only built through bind.
   */
  private ItemTargetFoodBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLine,
      @NonNull Guideline endGuideLine, @NonNull ImageView ivFoodMealType,
      @NonNull LinearLayout layoutFoodMealDetail, @NonNull View line1, @NonNull View line3,
      @NonNull View line4, @NonNull Guideline startGuideLine, @NonNull Guideline topGuideLine,
      @NonNull TextView tvFoodCalorieUnit, @NonNull TextView tvFoodMealType,
      @NonNull TextView tvMealDuration, @NonNull TextView tvMealTotalCalorie) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.endGuideLine = endGuideLine;
    this.ivFoodMealType = ivFoodMealType;
    this.layoutFoodMealDetail = layoutFoodMealDetail;
    this.line1 = line1;
    this.line3 = line3;
    this.line4 = line4;
    this.startGuideLine = startGuideLine;
    this.topGuideLine = topGuideLine;
    this.tvFoodCalorieUnit = tvFoodCalorieUnit;
    this.tvFoodMealType = tvFoodMealType;
    this.tvMealDuration = tvMealDuration;
    this.tvMealTotalCalorie = tvMealTotalCalorie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no container layout params.
   */
  @NonNull
  public static ItemTargetFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_target_food, parent, false);
    // parent must be non-null whenever attachToParent is true, since the inflater is told not to
    // attach and addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, from divider_line to tv_meal_total_calorie, and a null result
   * breaks out with id still set. For example, if line3 is absent, the five lookups from
   * divider_line through line1 succeed, id stays R.id.line3, and line4 onward are never searched.
   */
  @NonNull
  public static ItemTargetFoodBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.end_guide_line;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.iv_food_meal_type;
      ImageView ivFoodMealType = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodMealType == null) {
        break missingId;
      }

      id = R.id.layout_food_meal_detail;
      LinearLayout layoutFoodMealDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodMealDetail == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.top_guide_line;
      Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (topGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_food_calorie_unit;
      TextView tvFoodCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCalorieUnit == null) {
        break missingId;
      }

      id = R.id.tv_food_meal_type;
      TextView tvFoodMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodMealType == null) {
        break missingId;
      }

      id = R.id.tv_meal_duration;
      TextView tvMealDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMealDuration == null) {
        break missingId;
      }

      id = R.id.tv_meal_total_calorie;
      TextView tvMealTotalCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTotalCalorie == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The root cast to ConstraintLayout
      // comes last, so a root of another type raises ClassCastException.
      return new ItemTargetFoodBinding((ConstraintLayout) rootView, dividerLine, endGuideLine,
          ivFoodMealType, layoutFoodMealDetail, line1, line3, line4, startGuideLine, topGuideLine,
          tvFoodCalorieUnit, tvFoodMealType, tvMealDuration, tvMealTotalCalorie);
    }
    // getResourceName turns the numeric id left by the failed lookup into the resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
