/*
 * Binds the speed block's layout, a line chart with speed and duration labels, to typed fields.
 * inflate adds the layout's views directly into the caller's parent, and bind then resolves all
 * eight required children under that parent, so the parent doubles as the root. If any child is
 * missing, binding stops with a NullPointerException naming its resource id, and no partly filled
 * binding is returned.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.fenvatia.scale.R;

public final class LayoutDradeFenChildSpeedBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; when the binding is built through inflate, this is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Space chartBottomLine;

  @NonNull
  public final LineChart dradeFenSpeedChart;

  @NonNull
  public final TextView tvRopeSpeedBlockAverageSpeed;

  @NonNull
  public final TextView tvRopeSpeedBlockAverageSpeedTitle;

  @NonNull
  public final TextView tvRopeSpeedBlockDuration;

  @NonNull
  public final TextView tvRopeSpeedBlockMaxSpeed;

  @NonNull
  public final TextView tvRopeSpeedBlockMaxSpeedTitle;

  @NonNull
  public final TextView tvRopeSpeedBlockTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument has
   * already been checked non-null.
   */
  private LayoutDradeFenChildSpeedBinding(@NonNull View rootView, @NonNull Space chartBottomLine,
      @NonNull LineChart dradeFenSpeedChart, @NonNull TextView tvRopeSpeedBlockAverageSpeed,
      @NonNull TextView tvRopeSpeedBlockAverageSpeedTitle,
      @NonNull TextView tvRopeSpeedBlockDuration, @NonNull TextView tvRopeSpeedBlockMaxSpeed,
      @NonNull TextView tvRopeSpeedBlockMaxSpeedTitle, @NonNull TextView tvRopeSpeedBlockTitle) {
    this.rootView = rootView;
    this.chartBottomLine = chartBottomLine;
    this.dradeFenSpeedChart = dradeFenSpeedChart;
    this.tvRopeSpeedBlockAverageSpeed = tvRopeSpeedBlockAverageSpeed;
    this.tvRopeSpeedBlockAverageSpeedTitle = tvRopeSpeedBlockAverageSpeedTitle;
    this.tvRopeSpeedBlockDuration = tvRopeSpeedBlockDuration;
    this.tvRopeSpeedBlockMaxSpeed = tvRopeSpeedBlockMaxSpeed;
    this.tvRopeSpeedBlockMaxSpeedTitle = tvRopeSpeedBlockMaxSpeedTitle;
    this.tvRopeSpeedBlockTitle = tvRopeSpeedBlockTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup overwrites id before searching, so when a search returns null the break leaves id
   * set to that view's id. The checks run in declaration order, which is also the order in which
   * missing views are reported: if both the chart and a label are absent, only the chart's id
   * appears in the message.
   */
  @NonNull
  public static LayoutDradeFenChildSpeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_bottom_line;
      Space chartBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (chartBottomLine == null) {
        break missingId;
      }

      // The chart field is named dradeFenSpeedChart but its id is rope_report_speed_chart; search
      // the layout by id.
      id = R.id.rope_report_speed_chart;
      LineChart dradeFenSpeedChart = ViewBindings.findChildViewById(rootView, id);
      if (dradeFenSpeedChart == null) {
        break missingId;
      }

      id = R.id.tv_rope_speed_block_average_speed;
      TextView tvRopeSpeedBlockAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeSpeedBlockAverageSpeed == null) {
        break missingId;
      }

      id = R.id.tv_rope_speed_block_average_speed_title;
      TextView tvRopeSpeedBlockAverageSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeSpeedBlockAverageSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_rope_speed_block_duration;
      TextView tvRopeSpeedBlockDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeSpeedBlockDuration == null) {
        break missingId;
      }

      id = R.id.tv_rope_speed_block_max_speed;
      TextView tvRopeSpeedBlockMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeSpeedBlockMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_rope_speed_block_max_speed_title;
      TextView tvRopeSpeedBlockMaxSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeSpeedBlockMaxSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_rope_speed_block_title;
      TextView tvRopeSpeedBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeSpeedBlockTitle == null) {
        break missingId;
      }

      return new LayoutDradeFenChildSpeedBinding(rootView, chartBottomLine, dradeFenSpeedChart,
          tvRopeSpeedBlockAverageSpeed, tvRopeSpeedBlockAverageSpeedTitle,
          tvRopeSpeedBlockDuration, tvRopeSpeedBlockMaxSpeed, tvRopeSpeedBlockMaxSpeedTitle,
          tvRopeSpeedBlockTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutDradeFenChildSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null test makes a null parent fail with the message parent before any inflation
    // happens, because the @NonNull annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the new views to it, which is why
    // the next line binds parent rather than a separately returned view.
    inflater.inflate(R.layout.layout_rope_report_child_speed, parent);
    return bind(parent);
  }
}
