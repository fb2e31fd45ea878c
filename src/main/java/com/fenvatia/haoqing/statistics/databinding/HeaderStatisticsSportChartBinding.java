/*
 * Collects typed references to seventeen required views of the header_statistics_sport_chart
 * layout under a ConstraintLayout root: a TriangleView, four ConstraintLayout Group helpers, a
 * RecyclerView, a nested ConstraintLayout and ten text views. The inflate overloads create the
 * layout and pass its root to bind, which is also usable on a root inflated elsewhere. bind checks
 * each id in a fixed order and builds the holder only after every view is found. The first missing
 * id ends the search with a NullPointerException naming it, so ids, view classes and root type
 * here must match the layout.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.TriangleView;

public final class HeaderStatisticsSportChartBinding implements ViewBinding {
  /**
   * Handed back by getRoot; bind casts the given root to ConstraintLayout, so a root of another
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TriangleView chartIndicator;

  /**
   * A Group applies its visibility to the views it references, so these four fields let a caller
   * show or hide several views with one call; which views each one covers is set in the layout,
   * not in this class.
   */
  @NonNull
  public final Group groupBurn;

  @NonNull
  public final Group groupDuration;

  @NonNull
  public final Group groupPace;

  @NonNull
  public final Group groupRecordCount;

  @NonNull
  public final RecyclerView rvStatisticsChart;

  /**
   * A second ConstraintLayout found inside the root and distinct from rootView; since both share a
   * type, callers must pick the field, not the type, to reach the right one.
   */
  @NonNull
  public final ConstraintLayout statisticsTotal;

  @NonNull
  public final TextView tvStatisticsBurn;

  @NonNull
  public final TextView tvStatisticsBurnUnit;

  @NonNull
  public final TextView tvStatisticsDurationCount;

  @NonNull
  public final TextView tvStatisticsDurationCountUnit;

  @NonNull
  public final TextView tvStatisticsPace;

  @NonNull
  public final TextView tvStatisticsPaceUnit;

  @NonNull
  public final TextView tvStatisticsRecordCount;

  @NonNull
  public final TextView tvStatisticsRecordCountUnit;

  @NonNull
  public final TextView tvStatisticsTopCount;

  @NonNull
  public final TextView tvStatisticsTopUnit;

  private HeaderStatisticsSportChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TriangleView chartIndicator, @NonNull Group groupBurn, @NonNull Group groupDuration,
      @NonNull Group groupPace, @NonNull Group groupRecordCount,
      @NonNull RecyclerView rvStatisticsChart, @NonNull ConstraintLayout statisticsTotal,
      @NonNull TextView tvStatisticsBurn, @NonNull TextView tvStatisticsBurnUnit,
      @NonNull TextView tvStatisticsDurationCount, @NonNull TextView tvStatisticsDurationCountUnit,
      @NonNull TextView tvStatisticsPace, @NonNull TextView tvStatisticsPaceUnit,
      @NonNull TextView tvStatisticsRecordCount, @NonNull TextView tvStatisticsRecordCountUnit,
      @NonNull TextView tvStatisticsTopCount, @NonNull TextView tvStatisticsTopUnit) {
    this.rootView = rootView;
    this.chartIndicator = chartIndicator;
    this.groupBurn = groupBurn;
    this.groupDuration = groupDuration;
    this.groupPace = groupPace;
    this.groupRecordCount = groupRecordCount;
    this.rvStatisticsChart = rvStatisticsChart;
    this.statisticsTotal = statisticsTotal;
    this.tvStatisticsBurn = tvStatisticsBurn;
    this.tvStatisticsBurnUnit = tvStatisticsBurnUnit;
    this.tvStatisticsDurationCount = tvStatisticsDurationCount;
    this.tvStatisticsDurationCountUnit = tvStatisticsDurationCountUnit;
    this.tvStatisticsPace = tvStatisticsPace;
    this.tvStatisticsPaceUnit = tvStatisticsPaceUnit;
    this.tvStatisticsRecordCount = tvStatisticsRecordCount;
    this.tvStatisticsRecordCountUnit = tvStatisticsRecordCountUnit;
    this.tvStatisticsTopCount = tvStatisticsTopCount;
    this.tvStatisticsTopUnit = tvStatisticsTopUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStatisticsSportChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the caller places the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStatisticsSportChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that container without
    // adding the root; the addView below attaches it and needs parent non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_statistics_sport_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStatisticsSportChartBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // For example, if group_pace is absent, chart_indicator, group_burn and group_duration are
    // found, id holds R.id.group_pace at the break, and the thirteen later ids are not checked.
    missingId: {
      id = R.id.chart_indicator;
      // The lookup is generic, so a view under this id that is not a TriangleView makes the
      // assignment throw ClassCastException rather than take the break.
      TriangleView chartIndicator = ViewBindings.findChildViewById(rootView, id);
      if (chartIndicator == null) {
        break missingId;
      }

      id = R.id.group_burn;
      Group groupBurn = ViewBindings.findChildViewById(rootView, id);
      if (groupBurn == null) {
        break missingId;
      }

      id = R.id.group_duration;
      Group groupDuration = ViewBindings.findChildViewById(rootView, id);
      if (groupDuration == null) {
        break missingId;
      }

      id = R.id.group_pace;
      Group groupPace = ViewBindings.findChildViewById(rootView, id);
      if (groupPace == null) {
        break missingId;
      }

      id = R.id.group_record_count;
      Group groupRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (groupRecordCount == null) {
        break missingId;
      }

      id = R.id.rv_statistics_chart;
      RecyclerView rvStatisticsChart = ViewBindings.findChildViewById(rootView, id);
      if (rvStatisticsChart == null) {
        break missingId;
      }

      id = R.id.statistics_total;
      // Found by the same id search as the other views, so its id must be unique in the layout for
      // this nested layout, and not another view, to come back.
      ConstraintLayout statisticsTotal = ViewBindings.findChildViewById(rootView, id);
      if (statisticsTotal == null) {
        break missingId;
      }

      id = R.id.tv_statistics_burn;
      TextView tvStatisticsBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsBurn == null) {
        break missingId;
      }

      id = R.id.tv_statistics_burn_unit;
      TextView tvStatisticsBurnUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsBurnUnit == null) {
        break missingId;
      }

      id = R.id.tv_statistics_duration_count;
      TextView tvStatisticsDurationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsDurationCount == null) {
        break missingId;
      }

      id = R.id.tv_statistics_duration_count_unit;
      TextView tvStatisticsDurationCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsDurationCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_statistics_pace;
      TextView tvStatisticsPace = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsPace == null) {
        break missingId;
      }

      id = R.id.tv_statistics_pace_unit;
      TextView tvStatisticsPaceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsPaceUnit == null) {
        break missingId;
      }

      id = R.id.tv_statistics_record_count;
      TextView tvStatisticsRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsRecordCount == null) {
        break missingId;
      }

      id = R.id.tv_statistics_record_count_unit;
      TextView tvStatisticsRecordCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsRecordCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_statistics_top_count;
      TextView tvStatisticsTopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTopCount == null) {
        break missingId;
      }

      id = R.id.tv_statistics_top_unit;
      TextView tvStatisticsTopUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTopUnit == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass; the arguments follow the constructor's
      // parameter order, which any added or removed view must keep in both places.
      return new HeaderStatisticsSportChartBinding((ConstraintLayout) rootView, chartIndicator,
          groupBurn, groupDuration, groupPace, groupRecordCount, rvStatisticsChart, statisticsTotal,
          tvStatisticsBurn, tvStatisticsBurnUnit, tvStatisticsDurationCount,
          tvStatisticsDurationCountUnit, tvStatisticsPace, tvStatisticsPaceUnit,
          tvStatisticsRecordCount, tvStatisticsRecordCountUnit, tvStatisticsTopCount,
          tvStatisticsTopUnit);
    }
    // The id is the one whose lookup failed, so the message names exactly one view even if several
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
