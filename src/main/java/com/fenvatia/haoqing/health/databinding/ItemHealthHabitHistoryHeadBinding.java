/*
 * Holds the fourteen child views of a habit history header, plus its LinearLayout root, in final
 * fields so callers can reach them without repeated lookups. Both inflate overloads end in bind,
 * which resolves each child by id in a fixed order and hands them to the private constructor. All
 * fourteen lookups are required: a single absent id aborts binding with a NullPointerException
 * naming that id. The layout and this class must therefore stay in step.
 */
package com.fenvatia.haoqing.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;

public final class ItemHealthHabitHistoryHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper that places other views and is not drawn. It is still a
   * required lookup here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline centerLine;

  /**
   * continueTag, habitInfoLine and totalTag are typed as plain View, so the lookup accepts any
   * view class carrying these ids. Callers that need more than View methods must cast.
   */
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
   * The private constructor takes the fifteen views in the same order as the fields. bind is its
   * only caller.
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

  /**
   * Inflating with no parent gives the root no container-derived layout params.
   */
  @NonNull
  public static ItemHealthHabitHistoryHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthHabitHistoryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout params for the root.
    // Attachment stays false here and is done by hand below.
    View root = inflater.inflate(R.layout.item_health_habit_history_head, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthHabitHistoryHeadBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run from center_line to tv_total_days_title, and each sets id before searching, so a
    // break leaves id on the first missing view. For example, if tv_nodata is absent, the ten
    // lookups before it succeed, the three after it never run, and the message names tv_nodata's
    // resource entry.
    missingId: {
      id = R.id.center_line;
      Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.continue_tag;
      View continueTag = ViewBindings.findChildViewById(rootView, id);
      if (continueTag == null) {
        break missingId;
      }

      id = R.id.habit_info_line;
      View habitInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (habitInfoLine == null) {
        break missingId;
      }

      id = R.id.iv_habit_cover;
      ImageDraweeView ivHabitCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHabitCover == null) {
        break missingId;
      }

      id = R.id.total_tag;
      View totalTag = ViewBindings.findChildViewById(rootView, id);
      if (totalTag == null) {
        break missingId;
      }

      id = R.id.tv_continue_days;
      TextView tvContinueDays = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueDays == null) {
        break missingId;
      }

      id = R.id.tv_continue_days_title;
      TextView tvContinueDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueDaysTitle == null) {
        break missingId;
      }

      id = R.id.tv_exit_habit;
      TextView tvExitHabit = ViewBindings.findChildViewById(rootView, id);
      if (tvExitHabit == null) {
        break missingId;
      }

      id = R.id.tv_habit_name;
      TextView tvHabitName = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitName == null) {
        break missingId;
      }

      id = R.id.tv_icon_name;
      TextView tvIconName = ViewBindings.findChildViewById(rootView, id);
      if (tvIconName == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_punch_card_status;
      TextView tvPunchCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchCardStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_days;
      TextView tvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDays == null) {
        break missingId;
      }

      id = R.id.tv_total_days_title;
      TextView tvTotalDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDaysTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout. Any other type throws
      // ClassCastException instead of the missing-view error.
      return new ItemHealthHabitHistoryHeadBinding((LinearLayout) rootView, centerLine, continueTag,
          habitInfoLine, ivHabitCover, totalTag, tvContinueDays, tvContinueDaysTitle, tvExitHabit,
          tvHabitName, tvIconName, tvNodata, tvPunchCardStatus, tvTotalDays, tvTotalDaysTitle);
    }
    // getResourceName converts the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
