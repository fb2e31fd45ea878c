/*
 * Holds a SelectSportDayCalendarView and a title TextView found inside the
 * item_select_sport_day_calendar layout, whose root must be a LinearLayout. An instance is built
 * either by inflate followed by bind, or by bind alone. bind checks both children before the
 * private constructor stores them.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.cydetor.set.step.SelectSportDayCalendarView;

public final class ItemSelectSportDayCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectSportDayCalendarView calendarView;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectSportDayCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull SelectSportDayCalendarView calendarView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSportDayCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSportDayCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when attaching is requested, so bind always receives the
    // inflated layout root. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_sport_day_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSportDayCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, calendar_view first and then tv_title. The first null leaves the
    // labeled block with id set to that ID.
    missingId: {
      id = R.id.calendar_view;
      SelectSportDayCalendarView calendarView = (SelectSportDayCalendarView) rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // both children were found.
      return new ItemSelectSportDayCalendarBinding((LinearLayout) rootView, calendarView, tvTitle);
    }
    // getResourceName turns the int ID into its full resource name, so the exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
