/*
 * Binds the views of the layout_health_drink_record layout, whose LinearLayout root is also
 * exposed as llContent. inflate builds the tree, optionally adds it to a parent, and hands the
 * root to bind. bind resolves twenty-eight child views by ID in a fixed order. It stops at the
 * first absent one with a NullPointerException naming it; otherwise it passes all of them, with
 * the root, to the private constructor. Every field is final and non-null once the binding exists,
 * so callers can use them without further lookups or null checks.
 */
package com.fenvatia.haoqing.health.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.HealthDrinkCalendarView;
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView;

public final class LayoutHealthDrinkRecordBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the same object as llContent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.calendarview. Because the field is typed HealthDrinkCalendarView, a view of
   * another class under that ID makes bind throw ClassCastException.
   */
  @NonNull
  public final HealthDrinkCalendarView calendarview;

  /**
   * A Guideline is a View with no drawn content, so it is found by ID like any other child.
   */
  @NonNull
  public final Guideline centerLine;

  /**
   * The six ConstraintLayout fields from clCalendar to clStatistics are each children found by ID,
   * unlike llContent, which is the root itself.
   */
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

  /**
   * Related to ivLast only by name; bind checks no link between the two views, and the same holds
   * for flNext and ivNext.
   */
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
   * The root under a second name, so any change made through this field changes the view that
   * getRoot() returns.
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
   * Typed as plain View, so any view class under R.id.view_stub passes bind; callers that need a
   * narrower type must cast it themselves.
   */
  @NonNull
  public final View viewStub;

  @NonNull
  public final YMShareHeaderView ymShareHeader;

  /**
   * The argument order must match the call at the end of bind. Many parameters share a type, such
   * as the ten TextViews, so swapping two would still compile but bind the wrong views.
   */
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
      @NonNull TextView tvFinished, @NonNull TextView tvFinishedValue, @NonNull View viewStub,
      @NonNull YMShareHeaderView ymShareHeader) {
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
    this.ymShareHeader = ymShareHeader;
  }

  /**
   * Returns the root as a LinearLayout, a narrower type than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthDrinkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes do not become LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthDrinkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false; parent only supplies the LayoutParams type for the root.
    View root = inflater.inflate(R.layout.layout_health_drink_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutHealthDrinkRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, and a null result breaks out of this block. If several
    // views are absent, only the first in this order is reported. For example, with tv_date and
    // ym_share_header both absent, the message names tv_date.
    missingId: {
      id = R.id.calendarview;
      // An existing view of the wrong class under this ID throws ClassCastException at this
      // assignment and never reaches the missing-ID message.
      HealthDrinkCalendarView calendarview = ViewBindings.findChildViewById(rootView, id);
      if (calendarview == null) {
        break missingId;
      }

      id = R.id.center_line;
      // A Guideline missing from the layout fails here just as any other child would.
      Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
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

      id = R.id.cl_continuous_clock;
      ConstraintLayout clContinuousClock = ViewBindings.findChildViewById(rootView, id);
      if (clContinuousClock == null) {
        break missingId;
      }

      id = R.id.cl_drink_water;
      ConstraintLayout clDrinkWater = ViewBindings.findChildViewById(rootView, id);
      if (clDrinkWater == null) {
        break missingId;
      }

      id = R.id.cl_finished;
      ConstraintLayout clFinished = ViewBindings.findChildViewById(rootView, id);
      if (clFinished == null) {
        break missingId;
      }

      id = R.id.cl_statistics;
      // clStatistics is checked after the five cl_ blocks before it, so it is reported only if
      // those were all found.
      ConstraintLayout clStatistics = ViewBindings.findChildViewById(rootView, id);
      if (clStatistics == null) {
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

      id = R.id.iv_drink_water;
      ImageView ivDrinkWater = ViewBindings.findChildViewById(rootView, id);
      if (ivDrinkWater == null) {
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

      // llContent is the root cast, not looked up, and id keeps R.id.iv_next from the step before.
      // A wrong root type throws ClassCastException here, before any message is built.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_back_to_today;
      TextView tvBackToToday = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToToday == null) {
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

      id = R.id.tv_drink_water;
      TextView tvDrinkWater = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkWater == null) {
        break missingId;
      }

      id = R.id.tv_drink_water_value;
      TextView tvDrinkWaterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkWaterValue == null) {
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

      id = R.id.view_stub;
      // As a plain View this lookup can only fail by being absent, never by type.
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      id = R.id.ym_share_header;
      // The last lookup; once it succeeds, the binding is always constructed.
      YMShareHeaderView ymShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (ymShareHeader == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llContent, in the same positions the
      // constructor declares.
      return new LayoutHealthDrinkRecordBinding((LinearLayout) rootView, calendarview, centerLine,
          clCalendar, clCompletionRate, clContinuousClock, clDrinkWater, clFinished, clStatistics,
          flLast, flNext, ivCompletionRate, ivContinuousClock, ivDrinkWater, ivFinished, ivLast,
          ivNext, llContent, tvBackToToday, tvCompletionRate, tvCompletionRateValue,
          tvContinuousClock, tvContinuousClockValue, tvDate, tvDrinkWater, tvDrinkWaterValue,
          tvFinished, tvFinishedValue, viewStub, ymShareHeader);
    }
    // getResourceName turns the failing numeric ID into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException. No binding is returned, so callers never see a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
