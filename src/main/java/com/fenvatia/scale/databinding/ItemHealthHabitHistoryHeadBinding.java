/*
 * Gives typed access to the fourteen child views of the item_health_habit_history_head layout.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up each child by
 * id and then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first missing id. Every field is therefore non-null and set
 * once. Renaming an id or changing the root type in the layout requires matching changes in bind.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public final class ItemHealthHabitHistoryHeadBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like each public field below, set once in the constructor from a lookup that bind has already
   * checked for null.
   */
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final View continueTag;

  @NonNull
  public final View habitInfoLine;

  @NonNull
  public final ImageDraweeView ivHabitCover;

  @NonNull
  public final View totalTag;

  @NonNull
  public final TextView tvContinueDays;

  @NonNull
  public final TextView tvContinueDaysTitle;

  @NonNull
  public final TextView tvExitHabit;

  @NonNull
  public final TextView tvHabitName;

  @NonNull
  public final TextView tvIconName;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvPunchCardStatus;

  @NonNull
  public final TextView tvTotalDays;

  @NonNull
  public final TextView tvTotalDaysTitle;

  /**
   * Called only from bind; the argument order must match that call, since many parameters share
   * the type TextView and a swap would still compile.
   */
  private ItemHealthHabitHistoryHeadBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline centerLine, @NonNull View continueTag, @NonNull View habitInfoLine,
      @NonNull ImageDraweeView ivHabitCover, @NonNull View totalTag,
      @NonNull TextView tvContinueDays, @NonNull TextView tvContinueDaysTitle,
      @NonNull TextView tvExitHabit, @NonNull TextView tvHabitName, @NonNull TextView tvIconName,
      @NonNull TextView tvNodata, @NonNull TextView tvPunchCardStatus,
      @NonNull TextView tvTotalDays, @NonNull TextView tvTotalDaysTitle) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.continueTag = continueTag;
    this.habitInfoLine = habitInfoLine;
    this.ivHabitCover = ivHabitCover;
    this.totalTag = totalTag;
    this.tvContinueDays = tvContinueDays;
    this.tvContinueDaysTitle = tvContinueDaysTitle;
    this.tvExitHabit = tvExitHabit;
    this.tvHabitName = tvHabitName;
    this.tvIconName = tvIconName;
    this.tvNodata = tvNodata;
    this.tvPunchCardStatus = tvPunchCardStatus;
    this.tvTotalDays = tvTotalDays;
    this.tvTotalDaysTitle = tvTotalDaysTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthHabitHistoryHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are not applied until the caller sets params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthHabitHistoryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root LayoutParams from
    // parent without adding it; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_health_habit_history_head, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthHabitHistoryHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, skipping
    // the return. Example: if tv_exit_habit is missing, the seven lookups before it have
    // succeeded, id is R.id.tv_exit_habit, and the six after it are never tried.
    missingId: {
      id = R.id.center_line;
      // findViewById searches the root and its descendants at any depth; a view of another class
      // under this id throws ClassCastException at this assignment rather than producing the
      // missing-view error.
      Guideline centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.continue_tag;
      View continueTag = rootView.findViewById(id);
      if (continueTag == null) {
        break missingId;
      }

      id = R.id.habit_info_line;
      View habitInfoLine = rootView.findViewById(id);
      if (habitInfoLine == null) {
        break missingId;
      }

      id = R.id.iv_habit_cover;
      ImageDraweeView ivHabitCover = rootView.findViewById(id);
      if (ivHabitCover == null) {
        break missingId;
      }

      id = R.id.total_tag;
      View totalTag = rootView.findViewById(id);
      if (totalTag == null) {
        break missingId;
      }

      id = R.id.tv_continue_days;
      TextView tvContinueDays = rootView.findViewById(id);
      if (tvContinueDays == null) {
        break missingId;
      }

      id = R.id.tv_continue_days_title;
      TextView tvContinueDaysTitle = rootView.findViewById(id);
      if (tvContinueDaysTitle == null) {
        break missingId;
      }

      id = R.id.tv_exit_habit;
      TextView tvExitHabit = rootView.findViewById(id);
      if (tvExitHabit == null) {
        break missingId;
      }

      id = R.id.tv_habit_name;
      TextView tvHabitName = rootView.findViewById(id);
      if (tvHabitName == null) {
        break missingId;
      }

      id = R.id.tv_icon_name;
      TextView tvIconName = rootView.findViewById(id);
      if (tvIconName == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_punch_card_status;
      TextView tvPunchCardStatus = rootView.findViewById(id);
      if (tvPunchCardStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_days;
      TextView tvTotalDays = rootView.findViewById(id);
      if (tvTotalDays == null) {
        break missingId;
      }

      id = R.id.tv_total_days_title;
      TextView tvTotalDaysTitle = rootView.findViewById(id);
      if (tvTotalDaysTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new ItemHealthHabitHistoryHeadBinding((LinearLayout) rootView, centerLine,
          continueTag, habitInfoLine, ivHabitCover, totalTag, tvContinueDays, tvContinueDaysTitle,
          tvExitHabit, tvHabitName, tvIconName, tvNodata, tvPunchCardStatus, tvTotalDays,
          tvTotalDaysTitle);
    }
    // Converts the numeric id into its resource name, in package:id/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
