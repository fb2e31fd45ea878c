/*
 * Holds typed references to eleven children of a GeneralRoundConstraintLayout root: one ImageView
 * and ten TextViews. inflate builds the root from the item_jogging_history_record layout, adds it
 * to a parent if asked, and always finishes through bind. bind looks up every child by ID before
 * it calls the private constructor, so a binding exists only when all eleven views were found. The
 * first ID that is not found stops the lookups and ends in a NullPointerException naming that ID.
 */
package com.fenvatia.haoqing.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class ItemJoggingHistoryRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete type, so callers get the rounded
   * layout without a cast.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivJoggingIcon;

  @NonNull
  public final TextView tvJoggingCalorieCount;

  @NonNull
  public final TextView tvJoggingCalorieTitle;

  @NonNull
  public final TextView tvJoggingDistanceCount;

  @NonNull
  public final TextView tvJoggingDistanceTitle;

  @NonNull
  public final TextView tvJoggingDuration;

  @NonNull
  public final TextView tvJoggingDurationName;

  @NonNull
  public final TextView tvJoggingDurationUnit;

  @NonNull
  public final TextView tvJoggingRecordDate;

  @NonNull
  public final TextView tvJoggingStepCount;

  @NonNull
  public final TextView tvJoggingStepTitle;

  private ItemJoggingHistoryRecordBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageView ivJoggingIcon, @NonNull TextView tvJoggingCalorieCount,
      @NonNull TextView tvJoggingCalorieTitle, @NonNull TextView tvJoggingDistanceCount,
      @NonNull TextView tvJoggingDistanceTitle, @NonNull TextView tvJoggingDuration,
      @NonNull TextView tvJoggingDurationName, @NonNull TextView tvJoggingDurationUnit,
      @NonNull TextView tvJoggingRecordDate, @NonNull TextView tvJoggingStepCount,
      @NonNull TextView tvJoggingStepTitle) {
    this.rootView = rootView;
    this.ivJoggingIcon = ivJoggingIcon;
    this.tvJoggingCalorieCount = tvJoggingCalorieCount;
    this.tvJoggingCalorieTitle = tvJoggingCalorieTitle;
    this.tvJoggingDistanceCount = tvJoggingDistanceCount;
    this.tvJoggingDistanceTitle = tvJoggingDistanceTitle;
    this.tvJoggingDuration = tvJoggingDuration;
    this.tvJoggingDurationName = tvJoggingDurationName;
    this.tvJoggingDurationUnit = tvJoggingDurationUnit;
    this.tvJoggingRecordDate = tvJoggingRecordDate;
    this.tvJoggingStepCount = tvJoggingStepCount;
    this.tvJoggingStepTitle = tvJoggingStepTitle;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoggingHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoggingHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Passing false makes the
    // inflated card the returned view, so bind receives the card and not the parent.
    View root = inflater.inflate(R.layout.item_jogging_history_record, parent, false);
    // Attaching happens as a separate step; attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoggingHistoryRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break from this block skips the constructor call and drops to the error path below, with
    // id still holding the ID whose lookup failed.
    missingId: {
      id = R.id.iv_jogging_icon;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // ID.
      ImageView ivJoggingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJoggingIcon == null) {
        break missingId;
      }

      id = R.id.tv_jogging_calorie_count;
      TextView tvJoggingCalorieCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingCalorieCount == null) {
        break missingId;
      }

      id = R.id.tv_jogging_calorie_title;
      TextView tvJoggingCalorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingCalorieTitle == null) {
        break missingId;
      }

      id = R.id.tv_jogging_distance_count;
      TextView tvJoggingDistanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingDistanceCount == null) {
        break missingId;
      }

      id = R.id.tv_jogging_distance_title;
      TextView tvJoggingDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_jogging_duration;
      TextView tvJoggingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingDuration == null) {
        break missingId;
      }

      id = R.id.tv_jogging_duration_name;
      TextView tvJoggingDurationName = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingDurationName == null) {
        break missingId;
      }

      id = R.id.tv_jogging_duration_unit;
      TextView tvJoggingDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingDurationUnit == null) {
        break missingId;
      }

      id = R.id.tv_jogging_record_date;
      TextView tvJoggingRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_jogging_step_count;
      TextView tvJoggingStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingStepCount == null) {
        break missingId;
      }

      id = R.id.tv_jogging_step_title;
      TextView tvJoggingStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoggingStepTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another type throws
      // ClassCastException here and not the missing-view error.
      return new ItemJoggingHistoryRecordBinding((GeneralRoundConstraintLayout) rootView,
          ivJoggingIcon, tvJoggingCalorieCount, tvJoggingCalorieTitle, tvJoggingDistanceCount,
          tvJoggingDistanceTitle, tvJoggingDuration, tvJoggingDurationName, tvJoggingDurationUnit,
          tvJoggingRecordDate, tvJoggingStepCount, tvJoggingStepTitle);
    }
    // Example: if the first five lookups succeed and tv_jogging_duration is absent, id is
    // R.id.tv_jogging_duration and getResourceName gives its full package:id/entry name, ending in
    // id/tv_jogging_duration, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
