/*
 * Holds typed references to the views of the layout_health_habit_statistics layout, whose root is
 * a ConstraintLayout. The inflate overloads create that tree and hand its root to bind. bind
 * checks each required id in a fixed order and either constructs the holder or throws with the
 * name of the first missing id.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.HealthHabitCalendarView;

/**
 * Instances come only from inflate or bind because the constructor is private. getRoot() serves
 * the ViewBinding contract.
 */
public final class LayoutHealthHabitStatisticsBinding implements ViewBinding {
  /**
   * bind casts the passed root to ConstraintLayout, so a layout with a different top element fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Typed as plain View, so any view class under view_share_bg is accepted and no cast can fail
   * for it.
   */
  @NonNull
  public final View viewShareBg;

  @NonNull
  public final View viewStub;

  /**
   * Reached only after every lookup in bind has returned non-null. Parameters of the same type can
   * be swapped without a compile error, so this order must stay in step with the call in bind.
   */
  private LayoutHealthHabitStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HealthHabitCalendarView calendarview, @NonNull ConstraintLayout clCalendar,
      @NonNull ConstraintLayout clCompletionRate, @NonNull FrameLayout flLast,
      @NonNull FrameLayout flNext, @NonNull ImageView ivCompletionRate,
      @NonNull ImageView ivContinuousClock, @NonNull ImageView ivFinished, @NonNull ImageView ivLast,
      @NonNull ImageView ivNext, @NonNull TextView tvCompletionRate,
      @NonNull TextView tvCompletionRateValue, @NonNull TextView tvContinuousClock,
      @NonNull TextView tvContinuousClockValue, @NonNull TextView tvDate,
      @NonNull TextView tvFinished, @NonNull TextView tvFinishedValue, @NonNull View viewShareBg,
      @NonNull View viewStub) {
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
    this.tvCompletionRate = tvCompletionRate;
    this.tvCompletionRateValue = tvCompletionRateValue;
    this.tvContinuousClock = tvContinuousClock;
    this.tvContinuousClockValue = tvContinuousClockValue;
    this.tvDate = tvDate;
    this.tvFinished = tvFinished;
    this.tvFinishedValue = tvFinishedValue;
    this.viewShareBg = viewShareBg;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from XML until it is added to a
   * container.
   */
  @NonNull
  public static LayoutHealthHabitStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for LayoutParams generation during inflation, and attachment is handled
   * separately below.
   */
  @NonNull
  public static LayoutHealthHabitStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_health_habit_statistics, parent, false);
    // attachToParent true with a null parent is not allowed, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id but inflates nothing, so it also works on a
   * tree built elsewhere.
   */
  @NonNull
  public static LayoutHealthHabitStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any failed lookup jumps past the constructor call to the throw, carrying the id
    // assigned just before it.
    missingId: {
      id = R.id.calendarview;
      // The cast runs before the null test, so a view of the wrong class under this id throws
      // ClassCastException instead of the missing-view message.
      HealthHabitCalendarView calendarview = (HealthHabitCalendarView) rootView.findViewById(id);
      if (calendarview == null) {
        break missingId;
      }

      id = R.id.cl_calendar;
      ConstraintLayout clCalendar = (ConstraintLayout) rootView.findViewById(id);
      if (clCalendar == null) {
        break missingId;
      }

      id = R.id.cl_completion_rate;
      ConstraintLayout clCompletionRate = (ConstraintLayout) rootView.findViewById(id);
      if (clCompletionRate == null) {
        break missingId;
      }

      id = R.id.fl_last;
      FrameLayout flLast = (FrameLayout) rootView.findViewById(id);
      if (flLast == null) {
        break missingId;
      }

      id = R.id.fl_next;
      FrameLayout flNext = (FrameLayout) rootView.findViewById(id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.iv_completion_rate;
      ImageView ivCompletionRate = (ImageView) rootView.findViewById(id);
      if (ivCompletionRate == null) {
        break missingId;
      }

      id = R.id.iv_continuous_clock;
      ImageView ivContinuousClock = (ImageView) rootView.findViewById(id);
      if (ivContinuousClock == null) {
        break missingId;
      }

      id = R.id.iv_finished;
      ImageView ivFinished = (ImageView) rootView.findViewById(id);
      if (ivFinished == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = (ImageView) rootView.findViewById(id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_completion_rate;
      TextView tvCompletionRate = (TextView) rootView.findViewById(id);
      if (tvCompletionRate == null) {
        break missingId;
      }

      id = R.id.tv_completion_rate_value;
      TextView tvCompletionRateValue = (TextView) rootView.findViewById(id);
      if (tvCompletionRateValue == null) {
        break missingId;
      }

      id = R.id.tv_continuous_clock;
      TextView tvContinuousClock = (TextView) rootView.findViewById(id);
      if (tvContinuousClock == null) {
        break missingId;
      }

      id = R.id.tv_continuous_clock_value;
      TextView tvContinuousClockValue = (TextView) rootView.findViewById(id);
      if (tvContinuousClockValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_finished;
      TextView tvFinished = (TextView) rootView.findViewById(id);
      if (tvFinished == null) {
        break missingId;
      }

      id = R.id.tv_finished_value;
      TextView tvFinishedValue = (TextView) rootView.findViewById(id);
      if (tvFinishedValue == null) {
        break missingId;
      }

      id = R.id.view_share_bg;
      View viewShareBg = rootView.findViewById(id);
      if (viewShareBg == null) {
        break missingId;
      }

      id = R.id.view_stub;
      View viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      // Unlike the drink-record holder, no field reuses the root, so rootView is the only
      // reference to the top container.
      return new LayoutHealthHabitStatisticsBinding((ConstraintLayout) rootView, calendarview,
          clCalendar, clCompletionRate, flLast, flNext, ivCompletionRate, ivContinuousClock,
          ivFinished, ivLast, ivNext, tvCompletionRate, tvCompletionRateValue, tvContinuousClock,
          tvContinuousClockValue, tvDate, tvFinished, tvFinishedValue, viewShareBg, viewStub);
    }
    // With two ids absent, for example tv_date and view_stub, the message names tv_date because it
    // is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
