/*
 * Gives typed access to twelve child views of the header_statistics_heat_month layout, whose root
 * is a GeneralRoundConstraintLayout: two image views, a RecyclerView and nine text views. Callers
 * either inflate through one of the inflate overloads or hand an existing root to bind, and both
 * paths converge in bind. bind looks up each id in a fixed order and builds the holder only after
 * all twelve lookups succeed. The first absent id ends the search with a NullPointerException
 * naming it, so the layout and this class must stay in step on ids and root type.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

public final class HeaderStatisticsHeatMonthBinding implements ViewBinding {
  /**
   * Returned by getRoot; its declared type is the round layout class, so bind's cast fails with a
   * ClassCastException if the root passed in is any other type.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivCalendarLeft;

  @NonNull
  public final ImageView ivCalendarRight;

  /**
   * Only the RecyclerView instance is held here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvHeatCalendar;

  @NonNull
  public final TextView tvHeatCurrentMonth;

  @NonNull
  public final TextView tvHeatLessStandardCount;

  @NonNull
  public final TextView tvHeatLessStandardTitle;

  @NonNull
  public final TextView tvHeatMonthCount;

  @NonNull
  public final TextView tvHeatMonthCountTitle;

  @NonNull
  public final TextView tvHeatMoreStandardCount;

  @NonNull
  public final TextView tvHeatMoreStandardTitle;

  @NonNull
  public final TextView tvHeatStandardCount;

  @NonNull
  public final TextView tvHeatStandardTitle;

  private HeaderStatisticsHeatMonthBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull ImageView ivCalendarLeft, @NonNull ImageView ivCalendarRight,
      @NonNull RecyclerView rvHeatCalendar, @NonNull TextView tvHeatCurrentMonth,
      @NonNull TextView tvHeatLessStandardCount, @NonNull TextView tvHeatLessStandardTitle,
      @NonNull TextView tvHeatMonthCount, @NonNull TextView tvHeatMonthCountTitle,
      @NonNull TextView tvHeatMoreStandardCount, @NonNull TextView tvHeatMoreStandardTitle,
      @NonNull TextView tvHeatStandardCount, @NonNull TextView tvHeatStandardTitle) {
    this.rootView = rootView;
    this.ivCalendarLeft = ivCalendarLeft;
    this.ivCalendarRight = ivCalendarRight;
    this.rvHeatCalendar = rvHeatCalendar;
    this.tvHeatCurrentMonth = tvHeatCurrentMonth;
    this.tvHeatLessStandardCount = tvHeatLessStandardCount;
    this.tvHeatLessStandardTitle = tvHeatLessStandardTitle;
    this.tvHeatMonthCount = tvHeatMonthCount;
    this.tvHeatMonthCountTitle = tvHeatMonthCountTitle;
    this.tvHeatMoreStandardCount = tvHeatMoreStandardCount;
    this.tvHeatMoreStandardTitle = tvHeatMoreStandardTitle;
    this.tvHeatStandardCount = tvHeatStandardCount;
    this.tvHeatStandardTitle = tvHeatStandardTitle;
  }

  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStatisticsHeatMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStatisticsHeatMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's layout params for that container
    // without adding it; the addView below does that, and needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_statistics_heat_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStatisticsHeatMonthBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // For example, if the layout lacks tv_heat_month_count, the first six lookups succeed, id
    // equals R.id.tv_heat_month_count when the break runs, and the remaining five views are never
    // searched.
    missingId: {
      id = R.id.iv_calendar_left;
      ImageView ivCalendarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarLeft == null) {
        break missingId;
      }

      id = R.id.iv_calendar_right;
      ImageView ivCalendarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarRight == null) {
        break missingId;
      }

      id = R.id.rv_heat_calendar;
      // findChildViewById hands back the view as the variable's type, so a view of another class
      // under this id throws ClassCastException on assignment instead of reaching the null check.
      RecyclerView rvHeatCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvHeatCalendar == null) {
        break missingId;
      }

      id = R.id.tv_heat_current_month;
      TextView tvHeatCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tv_heat_less_standard_count;
      TextView tvHeatLessStandardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatLessStandardCount == null) {
        break missingId;
      }

      id = R.id.tv_heat_less_standard_title;
      TextView tvHeatLessStandardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatLessStandardTitle == null) {
        break missingId;
      }

      id = R.id.tv_heat_month_count;
      TextView tvHeatMonthCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatMonthCount == null) {
        break missingId;
      }

      id = R.id.tv_heat_month_count_title;
      TextView tvHeatMonthCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatMonthCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_heat_more_standard_count;
      TextView tvHeatMoreStandardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatMoreStandardCount == null) {
        break missingId;
      }

      id = R.id.tv_heat_more_standard_title;
      TextView tvHeatMoreStandardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatMoreStandardTitle == null) {
        break missingId;
      }

      id = R.id.tv_heat_standard_count;
      TextView tvHeatStandardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatStandardCount == null) {
        break missingId;
      }

      id = R.id.tv_heat_standard_title;
      TextView tvHeatStandardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatStandardTitle == null) {
        break missingId;
      }

      // Reached only when all twelve variables are non-null; arguments follow the constructor's
      // parameter order, which both must keep if a view is added or removed.
      return new HeaderStatisticsHeatMonthBinding((GeneralRoundConstraintLayout) rootView,
          ivCalendarLeft, ivCalendarRight, rvHeatCalendar, tvHeatCurrentMonth,
          tvHeatLessStandardCount, tvHeatLessStandardTitle, tvHeatMonthCount, tvHeatMonthCountTitle,
          tvHeatMoreStandardCount, tvHeatMoreStandardTitle, tvHeatStandardCount,
          tvHeatStandardTitle);
    }
    // The id still holds the value of the lookup that failed, so the message names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
