/*
 * Binds a weekday selection layout: a title text plus one TextView for each of the seven days,
 * held with their ConstraintLayout root. inflate creates the tree from the layout resource and
 * hands the root to bind. bind resolves the title and then the days in alphabetical order, not
 * calendar order. It throws naming the first id it cannot find, so the lookup order decides which
 * missing day is reported.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

/**
 * Every field is final and set only through bind, so the references stay fixed for the life of the
 * instance.
 */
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

  /**
   * The day parameters follow alphabetical order: Friday, Monday, Saturday, Sunday, Thursday,
   * Tuesday, Wednesday. A call that swaps two of them would swap the fields without any compile
   * error, since all are TextView.
   */
  private LayoutWeekDaySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSelectWeeklyRecurringReminderDate, @NonNull TextView tvWeekFriday,
      @NonNull TextView tvWeekMonday, @NonNull TextView tvWeekSaturday,
      @NonNull TextView tvWeekSunday, @NonNull TextView tvWeekThursday,
      @NonNull TextView tvWeekTuesday, @NonNull TextView tvWeekWednesday) {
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
    // No parent is given, so the root gets no layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekDaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind requires.
    View root = inflater.inflate(R.layout.layout_week_day_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekDaySelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The title is looked up first. If it is missing, the message names it even when day views
      // are missing too.
      id = R.id.tv_select_weekly_recurring_reminder_date;
      TextView tvSelectWeeklyRecurringReminderDate = rootView.findViewById(id);
      if (tvSelectWeeklyRecurringReminderDate == null) {
        break missingId;
      }

      id = R.id.tv_week_friday;
      // From here the days are resolved in alphabetical order. If both tv_week_monday and
      // tv_week_sunday are missing, Monday is found missing first and is the one named.
      TextView tvWeekFriday = rootView.findViewById(id);
      if (tvWeekFriday == null) {
        break missingId;
      }

      id = R.id.tv_week_monday;
      TextView tvWeekMonday = rootView.findViewById(id);
      if (tvWeekMonday == null) {
        break missingId;
      }

      id = R.id.tv_week_saturday;
      TextView tvWeekSaturday = rootView.findViewById(id);
      if (tvWeekSaturday == null) {
        break missingId;
      }

      id = R.id.tv_week_sunday;
      TextView tvWeekSunday = rootView.findViewById(id);
      if (tvWeekSunday == null) {
        break missingId;
      }

      id = R.id.tv_week_thursday;
      TextView tvWeekThursday = rootView.findViewById(id);
      if (tvWeekThursday == null) {
        break missingId;
      }

      id = R.id.tv_week_tuesday;
      TextView tvWeekTuesday = rootView.findViewById(id);
      if (tvWeekTuesday == null) {
        break missingId;
      }

      id = R.id.tv_week_wednesday;
      TextView tvWeekWednesday = rootView.findViewById(id);
      if (tvWeekWednesday == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout fails with
      // ClassCastException only after all eight lookups succeeded.
      return new LayoutWeekDaySelectBinding((ConstraintLayout) rootView,
          tvSelectWeeklyRecurringReminderDate, tvWeekFriday, tvWeekMonday, tvWeekSaturday,
          tvWeekSunday, tvWeekThursday, tvWeekTuesday, tvWeekWednesday);
    }
    // id holds whichever of the eight ids failed last, which is always the first missing one in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
