/*
 * Holds typed references to the views of the layout_health_drink_record layout, so callers can
 * reach them without their own findViewById calls. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up each required id in a fixed order and then
 * either builds the holder through the private constructor or throws. Every field is final and
 * points into the tree under getRoot(), so an instance never changes once built.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.HealthDrinkCalendarView;

/**
 * Implementing ViewBinding lets generic code call getRoot() without knowing this concrete class.
 * The private constructor means inflate or bind is the only way to get an instance.
 */
public final class LayoutHealthDrinkRecordBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a layout whose top element is another class
   * fails with a ClassCastException there instead of the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HealthDrinkCalendarView calendarview;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing, but it is still
   * required here: removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final ConstraintLayout clCalendar;

  @NonNull
  public final ConstraintLayout clCompletionRate;

  @NonNull
  public final ConstraintLayout clContinuousClock;

  @NonNull
  public final ConstraintLayout clDrinkWater;

  @NonNull
  public final ConstraintLayout clFinished;

  @NonNull
  public final ConstraintLayout clStatistics;

  @NonNull
  public final FrameLayout flLast;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final ImageView ivCompletionRate;

  @NonNull
  public final ImageView ivContinuousClock;

  @NonNull
  public final ImageView ivDrinkWater;

  @NonNull
  public final ImageView ivFinished;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  /**
   * This is the same object as rootView. bind fills it by casting the root instead of searching by
   * id, so it can never trigger the missing-view path.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBackToToday;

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
  public final TextView tvDrinkWater;

  @NonNull
  public final TextView tvDrinkWaterValue;

  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final TextView tvFinishedValue;

  /**
   * This field is typed as plain View, so bind accepts any view class under this id and no cast
   * can fail for it.
   */
  @NonNull
  public final View viewStub;

  private LayoutHealthDrinkRecordBinding(@NonNull LinearLayout rootView,
      @NonNull HealthDrinkCalendarView calendarview, @NonNull Guideline centerLine,
      @NonNull ConstraintLayout clCalendar, @NonNull ConstraintLayout clCompletionRate,
      @NonNull ConstraintLayout clContinuousClock, @NonNull ConstraintLayout clDrinkWater,
      @NonNull ConstraintLayout clFinished, @NonNull ConstraintLayout clStatistics,
      @NonNull FrameLayout flLast, @NonNull FrameLayout flNext, @NonNull ImageView ivCompletionRate,
      @NonNull ImageView ivContinuousClock, @NonNull ImageView ivDrinkWater,
      @NonNull ImageView ivFinished, @NonNull ImageView ivLast, @NonNull ImageView ivNext,
      @NonNull LinearLayout llContent, @NonNull TextView tvBackToToday,
      @NonNull TextView tvCompletionRate, @NonNull TextView tvCompletionRateValue,
      @NonNull TextView tvContinuousClock, @NonNull TextView tvContinuousClockValue,
      @NonNull TextView tvDate, @NonNull TextView tvDrinkWater, @NonNull TextView tvDrinkWaterValue,
      @NonNull TextView tvFinished, @NonNull TextView tvFinishedValue, @NonNull View viewStub) {
    this.rootView = rootView;
    this.calendarview = calendarview;
    this.centerLine = centerLine;
    this.clCalendar = clCalendar;
    this.clCompletionRate = clCompletionRate;
    this.clContinuousClock = clContinuousClock;
    this.clDrinkWater = clDrinkWater;
    this.clFinished = clFinished;
    this.clStatistics = clStatistics;
    this.flLast = flLast;
    this.flNext = flNext;
    this.ivCompletionRate = ivCompletionRate;
    this.ivContinuousClock = ivContinuousClock;
    this.ivDrinkWater = ivDrinkWater;
    this.ivFinished = ivFinished;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.llContent = llContent;
    this.tvBackToToday = tvBackToToday;
    this.tvCompletionRate = tvCompletionRate;
    this.tvCompletionRateValue = tvCompletionRateValue;
    this.tvContinuousClock = tvContinuousClock;
    this.tvContinuousClockValue = tvContinuousClockValue;
    this.tvDate = tvDate;
    this.tvDrinkWater = tvDrinkWater;
    this.tvDrinkWaterValue = tvDrinkWaterValue;
    this.tvFinished = tvFinished;
    this.tvFinishedValue = tvFinishedValue;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams until something later
   * adds the view to a container.
   */
  @NonNull
  public static LayoutHealthDrinkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so it can generate LayoutParams for the root, and
   * attachToRoot is always false. Attaching is done separately, so the value passed to bind is the
   * inflated root, not the parent.
   */
  @NonNull
  public static LayoutHealthDrinkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_health_drink_record, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so if a view is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Only checks that each id resolves within rootView's subtree, and findViewById also matches
   * rootView itself. Nothing is inflated here, so this can wrap a tree that was inflated
   * elsewhere.
   */
  @NonNull
  public static LayoutHealthDrinkRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw below and skips the return. Control
    // reaches the constructor call only if every lookup succeeds.
    missingId: {
      id = R.id.calendarview;
      // The cast happens before the null check, so a view of the wrong class under this id throws
      // ClassCastException here rather than the missing-view message.
      HealthDrinkCalendarView calendarview = (HealthDrinkCalendarView) rootView.findViewById(id);
      if (calendarview == null) {
        break missingId;
      }

      id = R.id.center_line;
      Guideline centerLine = (Guideline) rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      // Lookups run top to bottom, so the first absent id is the one reported. If both cl_calendar
      // and tv_date are absent, the exception names cl_calendar.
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

      id = R.id.cl_continuous_clock;
      ConstraintLayout clContinuousClock = (ConstraintLayout) rootView.findViewById(id);
      if (clContinuousClock == null) {
        break missingId;
      }

      id = R.id.cl_drink_water;
      ConstraintLayout clDrinkWater = (ConstraintLayout) rootView.findViewById(id);
      if (clDrinkWater == null) {
        break missingId;
      }

      id = R.id.cl_finished;
      ConstraintLayout clFinished = (ConstraintLayout) rootView.findViewById(id);
      if (clFinished == null) {
        break missingId;
      }

      id = R.id.cl_statistics;
      ConstraintLayout clStatistics = (ConstraintLayout) rootView.findViewById(id);
      if (clStatistics == null) {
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

      id = R.id.iv_drink_water;
      ImageView ivDrinkWater = (ImageView) rootView.findViewById(id);
      if (ivDrinkWater == null) {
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

      // No lookup and no id update happen here: llContent is the root that was passed in. If a
      // later lookup fails, id has already been overwritten by that lookup.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_back_to_today;
      TextView tvBackToToday = (TextView) rootView.findViewById(id);
      if (tvBackToToday == null) {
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

      id = R.id.tv_drink_water;
      TextView tvDrinkWater = (TextView) rootView.findViewById(id);
      if (tvDrinkWater == null) {
        break missingId;
      }

      id = R.id.tv_drink_water_value;
      TextView tvDrinkWaterValue = (TextView) rootView.findViewById(id);
      if (tvDrinkWaterValue == null) {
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

      id = R.id.view_stub;
      View viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and llContent refer to the same
      // instance.
      return new LayoutHealthDrinkRecordBinding((LinearLayout) rootView, calendarview, centerLine,
          clCalendar, clCompletionRate, clContinuousClock, clDrinkWater, clFinished, clStatistics,
          flLast, flNext, ivCompletionRate, ivContinuousClock, ivDrinkWater, ivFinished, ivLast,
          ivNext, llContent, tvBackToToday, tvCompletionRate, tvCompletionRateValue,
          tvContinuousClock, tvContinuousClockValue, tvDate, tvDrinkWater, tvDrinkWaterValue,
          tvFinished, tvFinishedValue, viewStub);
    }
    // id still holds the last value assigned before the break. getResourceName turns it into the
    // package:type/entry form, for example a name ending in id/tv_date when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a holder with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
