/*
 * Binds the weekday picker layout, a header text view plus seven day text views, to typed fields.
 * inflate creates the view tree from its resource, optionally adds it to a parent, and delegates
 * to bind. bind resolves every child by id in a fixed order and builds the instance only when all
 * eight are found. The days are separate fields rather than an indexed collection, so each day is
 * read through its own field. On the first missing child, bind throws with that child's resource
 * name.
 */
package com.fenvatia.haoqing.messagepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.messagepush.R;

public final class LayoutWeekDaySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSelectWeeklyRecurringReminderDate;

  @NonNull
  public final TextView tvWeekFriday;

  @NonNull
  public final TextView tvWeekMonday;

  @NonNull
  public final TextView tvWeekSaturday;

  @NonNull
  public final TextView tvWeekSunday;

  @NonNull
  public final TextView tvWeekThursday;

  @NonNull
  public final TextView tvWeekTuesday;

  @NonNull
  public final TextView tvWeekWednesday;

  private LayoutWeekDaySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSelectWeeklyRecurringReminderDate, @NonNull TextView tvWeekFriday,
      @NonNull TextView tvWeekMonday, @NonNull TextView tvWeekSaturday,
      @NonNull TextView tvWeekSunday, @NonNull TextView tvWeekThursday,
      @NonNull TextView tvWeekTuesday, @NonNull TextView tvWeekWednesday) {
    // The constructor parameters follow alphabetical day order (Friday, Monday, Saturday and so
    // on), not calendar order. Swapping two of these same-typed TextView arguments would still
    // compile but bind the wrong day.
    this.rootView = rootView;
    this.tvSelectWeeklyRecurringReminderDate = tvSelectWeeklyRecurringReminderDate;
    this.tvWeekFriday = tvWeekFriday;
    this.tvWeekMonday = tvWeekMonday;
    this.tvWeekSaturday = tvWeekSaturday;
    this.tvWeekSunday = tvWeekSunday;
    this.tvWeekThursday = tvWeekThursday;
    this.tvWeekTuesday = tvWeekTuesday;
    this.tvWeekWednesday = tvWeekWednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekDaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekDaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root its layout parameters. The real
    // attach happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_week_day_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekDaySelectBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it still names the
    // view that was not found. For example, a layout lacking tv_week_sunday passes the first four
    // checks and exits at the fifth.
    missingId: {
      id = R.ViewIds.tv_select_weekly_recurring_reminder_date;
      TextView tvSelectWeeklyRecurringReminderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWeeklyRecurringReminderDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_week_friday;
      TextView tvWeekFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekFriday == null) {
        break missingId;
      }

      id = R.ViewIds.tv_week_monday;
      TextView tvWeekMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekMonday == null) {
        break missingId;
      }

      id = R.ViewIds.tv_week_saturday;
      TextView tvWeekSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekSaturday == null) {
        break missingId;
      }

      id = R.ViewIds.tv_week_sunday;
      TextView tvWeekSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekSunday == null) {
        break missingId;
      }

      id = R.ViewIds.tv_week_thursday;
      TextView tvWeekThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekThursday == null) {
        break missingId;
      }

      id = R.ViewIds.tv_week_tuesday;
      TextView tvWeekTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTuesday == null) {
        break missingId;
      }

      id = R.ViewIds.tv_week_wednesday;
      TextView tvWeekWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekWednesday == null) {
        break missingId;
      }

      // The arguments follow the same alphabetical day order as the constructor parameters.
      return new LayoutWeekDaySelectBinding((ConstraintLayout) rootView,
          tvSelectWeeklyRecurringReminderDate, tvWeekFriday, tvWeekMonday, tvWeekSaturday,
          tvWeekSunday, tvWeekThursday, tvWeekTuesday, tvWeekWednesday);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
