/*
 * Binds the step statistics layout to typed fields: a TriangleView, a RecyclerView, a
 * GeneralRoundLinearLayout, a CustomTitleView, an ImageView, a ConstraintLayout and six TextViews.
 * inflate builds the tree from the layout resource and passes it to bind, which can also be called
 * on an existing tree. bind finds the twelve views by ID in a fixed sequence and throws at the
 * first one missing, so every public field of a returned instance is set and non-null. Unlike the
 * relax and sport bindings, the view under title_layout is bound here as a CustomTitleView rather
 * than a ConstraintLayout, because this layout declares a different type for that ID.
 */
package com.fenvatia.haoqing.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.TriangleView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundLinearLayout;

public final class ActivityStatisticsStepBinding implements ViewBinding {
  /**
   * Kept private; callers reach the top of the tree only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TriangleView chartIndicator;

  @NonNull
  public final ImageView ivStepValue;

  @NonNull
  public final RecyclerView rvStatisticsChart;

  @NonNull
  public final ConstraintLayout stepChartLayout;

  @NonNull
  public final GeneralRoundLinearLayout stepNotificationLayout;

  /**
   * Same ID name as the title views in the relax and sport bindings, but bound here with this
   * layout's own view type.
   */
  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvBurnValueUnit;

  @NonNull
  public final TextView tvOpenStepNotification;

  @NonNull
  public final TextView tvStepBurnValue;

  @NonNull
  public final TextView tvStepTime;

  @NonNull
  public final TextView tvStepValue;

  @NonNull
  public final TextView tvStepValueUnit;

  /**
   * Only bind calls this, and only after checking that all twelve views were found.
   */
  private ActivityStatisticsStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TriangleView chartIndicator, @NonNull ImageView ivStepValue,
      @NonNull RecyclerView rvStatisticsChart, @NonNull ConstraintLayout stepChartLayout,
      @NonNull GeneralRoundLinearLayout stepNotificationLayout,
      @NonNull CustomTitleView titleLayout, @NonNull TextView tvBurnValueUnit,
      @NonNull TextView tvOpenStepNotification, @NonNull TextView tvStepBurnValue,
      @NonNull TextView tvStepTime, @NonNull TextView tvStepValue, @NonNull TextView tvStepValueUnit) {
    this.rootView = rootView;
    this.chartIndicator = chartIndicator;
    this.ivStepValue = ivStepValue;
    this.rvStatisticsChart = rvStatisticsChart;
    this.stepChartLayout = stepChartLayout;
    this.stepNotificationLayout = stepNotificationLayout;
    this.titleLayout = titleLayout;
    this.tvBurnValueUnit = tvBurnValueUnit;
    this.tvOpenStepNotification = tvOpenStepNotification;
    this.tvStepBurnValue = tvStepBurnValue;
    this.tvStepTime = tvStepTime;
    this.tvStepValue = tvStepValue;
    this.tvStepValueUnit = tvStepValueUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the layout file are not
    // resolved against one and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false; attaching happens below with addView, which dereferences
    // the parent and so needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_statistics_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsStepBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when one fails this still holds the ID that was searched
    // for.
    int id;
    // A break from any null check leaves this block and lands on the exception below. Lookups go
    // in the listed order, so if both tv_step_time and tv_step_value are missing, tv_step_time is
    // the one reported.
    missingId: {
      id = R.id.chart_indicator;
      TriangleView chartIndicator = ViewBindings.findChildViewById(rootView, id);
      if (chartIndicator == null) {
        break missingId;
      }

      id = R.id.iv_step_value;
      ImageView ivStepValue = ViewBindings.findChildViewById(rootView, id);
      if (ivStepValue == null) {
        break missingId;
      }

      id = R.id.rv_statistics_chart;
      RecyclerView rvStatisticsChart = ViewBindings.findChildViewById(rootView, id);
      if (rvStatisticsChart == null) {
        break missingId;
      }

      id = R.id.step_chart_layout;
      ConstraintLayout stepChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepChartLayout == null) {
        break missingId;
      }

      id = R.id.step_notification_layout;
      // The lookup is typed by its target, so an element with this ID must be a
      // GeneralRoundLinearLayout or assignment fails with a ClassCastException rather than the
      // missing-view error.
      GeneralRoundLinearLayout stepNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepNotificationLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_burn_value_unit;
      TextView tvBurnValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_open_step_notification;
      TextView tvOpenStepNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenStepNotification == null) {
        break missingId;
      }

      id = R.id.tv_step_burn_value;
      TextView tvStepBurnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepBurnValue == null) {
        break missingId;
      }

      id = R.id.tv_step_time;
      TextView tvStepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTime == null) {
        break missingId;
      }

      id = R.id.tv_step_value;
      TextView tvStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValue == null) {
        break missingId;
      }

      id = R.id.tv_step_value_unit;
      TextView tvStepValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValueUnit == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; the given root must itself be a
      // ConstraintLayout, otherwise the cast throws.
      return new ActivityStatisticsStepBinding((ConstraintLayout) rootView, chartIndicator,
          ivStepValue, rvStatisticsChart, stepChartLayout, stepNotificationLayout, titleLayout,
          tvBurnValueUnit, tvOpenStepNotification, tvStepBurnValue, tvStepTime, tvStepValue,
          tvStepValueUnit);
    }
    // Maps the ID of the first missing view to its full resource name for the exception text, so
    // the failure points at that element of the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
