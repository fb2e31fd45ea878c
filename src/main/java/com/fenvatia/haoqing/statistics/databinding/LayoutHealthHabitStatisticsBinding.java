/*
 * Binds the layout_health_habit_statistics layout to typed references for its twenty-two required
 * child views and its ConstraintLayout root. Both inflate overloads end in bind, and bind can also
 * take a tree that was inflated elsewhere. bind resolves every child by ID in a fixed order and
 * calls the private constructor only after all of them are found, so a returned binding never has
 * an unset reference. If any child is absent, no binding is produced and a NullPointerException
 * names the first missing ID instead.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.health.view.HealthHabitCalendarView;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView;
import com.fenvatia.scale.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every reference is
 * final, so a binding stays tied to the tree it was made from; binding another tree needs another
 * call to bind.
 */
public final class LayoutHealthHabitStatisticsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed view to that class. That cast happens
   * after all children are found, so a root of another class fails with ClassCastException rather
   * than with the missing-ID error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like each public field below, set once in the constructor from a lookup that bind has already
   * checked for null, so callers can use it without null checks.
   */
  @NonNull
  public final HealthHabitCalendarView calendarview;

  @NonNull
  public final ConstraintLayout clCalendar;

  @NonNull
  public final ConstraintLayout clCompletionRate;

  @NonNull
  public final FrameLayout flLast;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final ImageView ivCompletionRate;

  @NonNull
  public final ImageView ivContinuousClock;

  @NonNull
  public final ImageView ivFinished;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ConstraintLayout totalCompleteDays;

  @NonNull
  public final ConstraintLayout totalContinueDays;

  @NonNull
  public final TextView tvCompletionRate;

  @NonNull
  public final TextView tvCompletionRateValue;

  @NonNull
  public final TextView tvContinuousClock;

  @NonNull
  public final TextView tvContinuousClockValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final TextView tvFinishedValue;

  @NonNull
  public final View viewShareBg;

  @NonNull
  public final View viewStub;

  @NonNull
  public final YMShareHeaderView ymShareHeader;

  /**
   * Private, so bind is the only way to create an instance. The argument order must match the call
   * at the end of bind exactly: many parameters share a type, and swapping two of them would still
   * compile but attach a field to the wrong view.
   */
  private LayoutHealthHabitStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HealthHabitCalendarView calendarview, @NonNull ConstraintLayout clCalendar,
      @NonNull ConstraintLayout clCompletionRate, @NonNull FrameLayout flLast,
      @NonNull FrameLayout flNext, @NonNull ImageView ivCompletionRate,
      @NonNull ImageView ivContinuousClock, @NonNull ImageView ivFinished, @NonNull ImageView ivLast,
      @NonNull ImageView ivNext, @NonNull ConstraintLayout totalCompleteDays,
      @NonNull ConstraintLayout totalContinueDays, @NonNull TextView tvCompletionRate,
      @NonNull TextView tvCompletionRateValue, @NonNull TextView tvContinuousClock,
      @NonNull TextView tvContinuousClockValue, @NonNull TextView tvDate,
      @NonNull TextView tvFinished, @NonNull TextView tvFinishedValue, @NonNull View viewShareBg,
      @NonNull View viewStub, @NonNull YMShareHeaderView ymShareHeader) {
    this.rootView = rootView;
    this.calendarview = calendarview;
    this.clCalendar = clCalendar;
    this.clCompletionRate = clCompletionRate;
    this.flLast = flLast;
    this.flNext = flNext;
    this.ivCompletionRate = ivCompletionRate;
    this.ivContinuousClock = ivContinuousClock;
    this.ivFinished = ivFinished;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.totalCompleteDays = totalCompleteDays;
    this.totalContinueDays = totalContinueDays;
    this.tvCompletionRate = tvCompletionRate;
    this.tvCompletionRateValue = tvCompletionRateValue;
    this.tvContinuousClock = tvContinuousClock;
    this.tvContinuousClockValue = tvContinuousClockValue;
    this.tvDate = tvDate;
    this.tvFinished = tvFinished;
    this.tvFinishedValue = tvFinishedValue;
    this.viewShareBg = viewShareBg;
    this.viewStub = viewStub;
    this.ymShareHeader = ymShareHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container until something
   * adds it to one.
   */
  @NonNull
  public static LayoutHealthHabitStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthHabitStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.layout_health_habit_statistics, parent, false);
    // Attaching is done by hand after inflation, which requires a non-null parent whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate or attach anything. It only looks up children under the given view, which
   * must already contain this layout's hierarchy.
   */
  @NonNull
  public static LayoutHealthHabitStatisticsBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call.
    // Execution then lands on the error code below with id still holding the ID that was just
    // tried.
    missingId: {
      // Lookups follow field order, so when several children are absent the error names the
      // earliest one in this sequence. For example, calendarview is reported before tv_date.
      id = R.id.calendarview;
      HealthHabitCalendarView calendarview = ViewBindings.findChildViewById(rootView, id);
      if (calendarview == null) {
        break missingId;
      }

      id = R.id.cl_calendar;
      ConstraintLayout clCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clCalendar == null) {
        break missingId;
      }

      id = R.id.cl_completion_rate;
      ConstraintLayout clCompletionRate = ViewBindings.findChildViewById(rootView, id);
      if (clCompletionRate == null) {
        break missingId;
      }

      id = R.id.fl_last;
      FrameLayout flLast = ViewBindings.findChildViewById(rootView, id);
      if (flLast == null) {
        break missingId;
      }

      id = R.id.fl_next;
      FrameLayout flNext = ViewBindings.findChildViewById(rootView, id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.iv_completion_rate;
      ImageView ivCompletionRate = ViewBindings.findChildViewById(rootView, id);
      if (ivCompletionRate == null) {
        break missingId;
      }

      id = R.id.iv_continuous_clock;
      ImageView ivContinuousClock = ViewBindings.findChildViewById(rootView, id);
      if (ivContinuousClock == null) {
        break missingId;
      }

      id = R.id.iv_finished;
      ImageView ivFinished = ViewBindings.findChildViewById(rootView, id);
      if (ivFinished == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.total_complete_days;
      ConstraintLayout totalCompleteDays = ViewBindings.findChildViewById(rootView, id);
      if (totalCompleteDays == null) {
        break missingId;
      }

      id = R.id.total_continue_days;
      ConstraintLayout totalContinueDays = ViewBindings.findChildViewById(rootView, id);
      if (totalContinueDays == null) {
        break missingId;
      }

      id = R.id.tv_completion_rate;
      TextView tvCompletionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionRate == null) {
        break missingId;
      }

      id = R.id.tv_completion_rate_value;
      TextView tvCompletionRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionRateValue == null) {
        break missingId;
      }

      id = R.id.tv_continuous_clock;
      TextView tvContinuousClock = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousClock == null) {
        break missingId;
      }

      id = R.id.tv_continuous_clock_value;
      TextView tvContinuousClockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousClockValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_finished;
      TextView tvFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvFinished == null) {
        break missingId;
      }

      id = R.id.tv_finished_value;
      TextView tvFinishedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishedValue == null) {
        break missingId;
      }

      id = R.id.view_share_bg;
      View viewShareBg = ViewBindings.findChildViewById(rootView, id);
      if (viewShareBg == null) {
        break missingId;
      }

      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      id = R.id.ym_share_header;
      YMShareHeaderView ymShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (ymShareHeader == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view. Any views found before a failure
      // are simply dropped, because nothing else holds them.
      return new LayoutHealthHabitStatisticsBinding((ConstraintLayout) rootView, calendarview,
          clCalendar, clCompletionRate, flLast, flNext, ivCompletionRate, ivContinuousClock,
          ivFinished, ivLast, ivNext, totalCompleteDays, totalContinueDays, tvCompletionRate,
          tvCompletionRateValue, tvContinuousClock, tvContinuousClockValue, tvDate, tvFinished,
          tvFinishedValue, viewShareBg, viewStub, ymShareHeader);
    }
    // Worked example: if tv_date is absent, the break leaves id equal to R.id.tv_date, and
    // getResourceName returns a name of the form package:id/tv_date. The thrown message is then
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
