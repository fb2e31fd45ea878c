/*
 * Holds typed references to the views of the header_statistics_sport_chart_new layout, so callers
 * reach them without repeated id lookups. Either inflate method builds the view tree and passes
 * its root to bind. bind finds every required child and builds the instance, and it can also be
 * called on a root inflated elsewhere. All fields are final and set once, so a binding refers to
 * one inflated tree, whose top view getRoot returns.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.statistics.sport.StatisticsSportHeaderSummaryView;
import com.fenvatia.haoqing.ui.view.TriangleView;

public final class HeaderStatisticsSportChartNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TriangleView chartIndicator;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final RecyclerView rvStatisticsChart;

  @NonNull
  public final StatisticsSportHeaderSummaryView statisticsTotal;

  @NonNull
  public final TextView tvIndicatorCount;

  private HeaderStatisticsSportChartNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TriangleView chartIndicator, @NonNull LinearLayout llIndicator,
      @NonNull RecyclerView rvStatisticsChart,
      @NonNull StatisticsSportHeaderSummaryView statisticsTotal,
      @NonNull TextView tvIndicatorCount) {
    this.rootView = rootView;
    this.chartIndicator = chartIndicator;
    this.llIndicator = llIndicator;
    this.rvStatisticsChart = rvStatisticsChart;
    this.statisticsTotal = statisticsTotal;
    this.tvIndicatorCount = tvIndicatorCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStatisticsSportChartNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStatisticsSportChartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params match it. Attaching is left to the
    // addView below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_statistics_sport_chart_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStatisticsSportChartNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored in id before its search, so a failed lookup breaks out with id still
    // naming that view. If chart_indicator is found but ll_indicator is not, the exception reports
    // ll_indicator, and the later views are never searched.
    missingId: {
      id = R.id.chart_indicator;
      TriangleView chartIndicator = ViewBindings.findChildViewById(rootView, id);
      if (chartIndicator == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.rv_statistics_chart;
      RecyclerView rvStatisticsChart = ViewBindings.findChildViewById(rootView, id);
      if (rvStatisticsChart == null) {
        break missingId;
      }

      id = R.id.statistics_total;
      StatisticsSportHeaderSummaryView statisticsTotal = ViewBindings.findChildViewById(rootView,
          id);
      if (statisticsTotal == null) {
        break missingId;
      }

      id = R.id.tv_indicator_count;
      TextView tvIndicatorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorCount == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HeaderStatisticsSportChartNewBinding((ConstraintLayout) rootView, chartIndicator,
          llIndicator, rvStatisticsChart, statisticsTotal, tvIndicatorCount);
    }
    // Reached only through a break; turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
