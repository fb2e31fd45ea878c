/*
 * Binds the item_statistics_heat_calendar layout, whose ConstraintLayout root holds one
 * HeatCalendarView exposed as calendarView. inflate builds the tree and calls bind, which either
 * finds that single view or throws an exception naming R.id.calendar_view.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.statistics.heat.HeatCalendarView;

public final class ItemStatisticsHeatCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child the binding holds; callers work with the calendar through this field.
   */
  @NonNull
  public final HeatCalendarView calendarView;

  private ItemStatisticsHeatCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeatCalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsHeatCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsHeatCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so bind receives the ConstraintLayout root and not the parent.
    View root = inflater.inflate(R.layout.item_statistics_heat_calendar, parent, false);
    // A null parent combined with attachToParent true would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsHeatCalendarBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing it is reported by its ID.
    int id;
    missingId: {
      // Because this is the only lookup, a failure message can only name calendar_view.
      id = R.id.calendar_view;
      HeatCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemStatisticsHeatCalendarBinding((ConstraintLayout) rootView, calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
