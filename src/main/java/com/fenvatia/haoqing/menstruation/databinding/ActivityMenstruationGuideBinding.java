/*
 * Binds the views of the activity_menstruation_guide layout to typed fields so callers need no
 * lookups of their own. inflate builds the view tree, attaches it to a parent only on request, and
 * passes it to bind. bind looks up 20 child views by id in a fixed order and hands them, with the
 * root cast to ConstraintLayout, to the private constructor. A view missing from the tree stops
 * bind with a NullPointerException naming the resource, so either every field is set or no binding
 * exists.
 */
package com.fenvatia.haoqing.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.calendarview.CalendarView;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public final class ActivityMenstruationGuideBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor from bind's lookups, so it is never
   * null for a constructed binding.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flLast;

  @NonNull
  public final FrameLayout flNext;

  /**
   * ConstraintLayout Group helpers, which change the visibility of the views they reference
   * together.
   */
  @NonNull
  public final Group groupMenstruationCalendar;

  @NonNull
  public final Group groupMenstruationDay;

  @NonNull
  public final RelativeLayout rlMenstruationCalendar;

  @NonNull
  public final CustomTitleView title;

  @NonNull
  public final TextView tvBackToday;

  @NonNull
  public final TextView tvCycleDaysUnit;

  @NonNull
  public final TextView tvMenstruationCycleDaysTip;

  @NonNull
  public final TextView tvMenstruationCycleDaysTitle;

  @NonNull
  public final TextView tvMenstruationGuideLastValue;

  @NonNull
  public final TextView tvMenstruationGuideLastValueDate;

  @NonNull
  public final TextView tvMenstruationPeriodDaysTip;

  @NonNull
  public final TextView tvMenstruationPeriodDaysTitle;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPeriodDaysUnit;

  @NonNull
  public final TextView tvSaveAction;

  @NonNull
  public final WheelPicker wheelInputCycleDays;

  @NonNull
  public final WheelPicker wheelInputPeriodDays;

  /**
   * Private, so the only way to get an instance is bind (directly or through inflate), which has
   * already checked that no argument is null.
   */
  private ActivityMenstruationGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull FrameLayout flLast,
      @NonNull FrameLayout flNext, @NonNull Group groupMenstruationCalendar,
      @NonNull Group groupMenstruationDay, @NonNull RelativeLayout rlMenstruationCalendar,
      @NonNull CustomTitleView title, @NonNull TextView tvBackToday,
      @NonNull TextView tvCycleDaysUnit, @NonNull TextView tvMenstruationCycleDaysTip,
      @NonNull TextView tvMenstruationCycleDaysTitle,
      @NonNull TextView tvMenstruationGuideLastValue,
      @NonNull TextView tvMenstruationGuideLastValueDate,
      @NonNull TextView tvMenstruationPeriodDaysTip,
      @NonNull TextView tvMenstruationPeriodDaysTitle, @NonNull TextView tvMonth,
      @NonNull TextView tvPeriodDaysUnit, @NonNull TextView tvSaveAction,
      @NonNull WheelPicker wheelInputCycleDays, @NonNull WheelPicker wheelInputPeriodDays) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.flLast = flLast;
    this.flNext = flNext;
    this.groupMenstruationCalendar = groupMenstruationCalendar;
    this.groupMenstruationDay = groupMenstruationDay;
    this.rlMenstruationCalendar = rlMenstruationCalendar;
    this.title = title;
    this.tvBackToday = tvBackToday;
    this.tvCycleDaysUnit = tvCycleDaysUnit;
    this.tvMenstruationCycleDaysTip = tvMenstruationCycleDaysTip;
    this.tvMenstruationCycleDaysTitle = tvMenstruationCycleDaysTitle;
    this.tvMenstruationGuideLastValue = tvMenstruationGuideLastValue;
    this.tvMenstruationGuideLastValueDate = tvMenstruationGuideLastValueDate;
    this.tvMenstruationPeriodDaysTip = tvMenstruationPeriodDaysTip;
    this.tvMenstruationPeriodDaysTitle = tvMenstruationPeriodDaysTitle;
    this.tvMonth = tvMonth;
    this.tvPeriodDaysUnit = tvPeriodDaysUnit;
    this.tvSaveAction = tvSaveAction;
    this.wheelInputCycleDays = wheelInputCycleDays;
    this.wheelInputPeriodDays = wheelInputPeriodDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMenstruationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is created without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstruationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below; a non-null parent
    // still lets the inflater build layout params for the root from its layout_ attributes.
    View root = inflater.inflate(R.layout.activity_menstruation_guide, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstruationGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Every lookup that fails breaks out of this labeled block with id still set to that view's
    // id; only the return at its end skips the throw below.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent, the first one checked,
      // calendarView, is the one reported.
      id = R.id.calendarView;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // gives null when nothing under it has the id.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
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

      id = R.id.group_menstruation_calendar;
      Group groupMenstruationCalendar = ViewBindings.findChildViewById(rootView, id);
      if (groupMenstruationCalendar == null) {
        break missingId;
      }

      id = R.id.group_menstruation_day;
      Group groupMenstruationDay = ViewBindings.findChildViewById(rootView, id);
      if (groupMenstruationDay == null) {
        break missingId;
      }

      id = R.id.rl_menstruation_calendar;
      RelativeLayout rlMenstruationCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rlMenstruationCalendar == null) {
        break missingId;
      }

      id = R.id.title;
      // The view under id title must be a CustomTitleView; the result is cast to the declared type
      // on assignment, so a view of another type fails here with ClassCastException rather than
      // with the missing-view error.
      CustomTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_back_today;
      TextView tvBackToday = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToday == null) {
        break missingId;
      }

      id = R.id.tv_cycle_days_unit;
      TextView tvCycleDaysUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleDaysUnit == null) {
        break missingId;
      }

      id = R.id.tv_menstruation_cycle_days_tip;
      TextView tvMenstruationCycleDaysTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationCycleDaysTip == null) {
        break missingId;
      }

      id = R.id.tv_menstruation_cycle_days_title;
      TextView tvMenstruationCycleDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationCycleDaysTitle == null) {
        break missingId;
      }

      id = R.id.tv_menstruation_guide_last_value;
      TextView tvMenstruationGuideLastValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationGuideLastValue == null) {
        break missingId;
      }

      id = R.id.tv_menstruation_guide_last_value_date;
      TextView tvMenstruationGuideLastValueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationGuideLastValueDate == null) {
        break missingId;
      }

      id = R.id.tv_menstruation_period_days_tip;
      TextView tvMenstruationPeriodDaysTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationPeriodDaysTip == null) {
        break missingId;
      }

      id = R.id.tv_menstruation_period_days_title;
      TextView tvMenstruationPeriodDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationPeriodDaysTitle == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_period_days_unit;
      TextView tvPeriodDaysUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodDaysUnit == null) {
        break missingId;
      }

      id = R.id.tv_save_action;
      TextView tvSaveAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAction == null) {
        break missingId;
      }

      id = R.id.wheel_input_cycle_days;
      WheelPicker wheelInputCycleDays = ViewBindings.findChildViewById(rootView, id);
      if (wheelInputCycleDays == null) {
        break missingId;
      }

      // Last check; passing it means all 20 views were found and the constructor call below runs.
      id = R.id.wheel_input_period_days;
      WheelPicker wheelInputPeriodDays = ViewBindings.findChildViewById(rootView, id);
      if (wheelInputPeriodDays == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityMenstruationGuideBinding((ConstraintLayout) rootView, calendarView, flLast,
          flNext, groupMenstruationCalendar, groupMenstruationDay, rlMenstruationCalendar, title,
          tvBackToday, tvCycleDaysUnit, tvMenstruationCycleDaysTip, tvMenstruationCycleDaysTitle,
          tvMenstruationGuideLastValue, tvMenstruationGuideLastValueDate,
          tvMenstruationPeriodDaysTip, tvMenstruationPeriodDaysTitle, tvMonth, tvPeriodDaysUnit,
          tvSaveAction, wheelInputCycleDays, wheelInputPeriodDays);
    }
    // Reached only through a break. getResourceName turns the int id into a full name ending in
    // id/tv_month, for example, so a layout without tv_month fails with "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
