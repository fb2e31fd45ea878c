/*
 * Binds the heart-rate section's views: a Space, a LineChart, a RecyclerView, and eight text views
 * covering a section title, a duration, and title/value pairs for average, max and min. Like the
 * report layout, it is inflated straight into a caller's parent, and that parent is bound as the
 * root. bind checks the ids in order and stops at the first missing one, so a returned binding
 * never holds a null field.
 */
package com.fenvatia.haoqing.rope.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.fenvatia.scale.R;

public final class LayoutDradeFenChildHeartRateBinding implements ViewBinding {
  /**
   * Holds the view given to bind; when created through inflate this is the parent, so getRoot
   * returns the caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Space chartBottomLine;

  /**
   * Found through R.id.rope_report_heart_rate_chart, so a search of the layout for this field's
   * name will not find its view.
   */
  @NonNull
  public final LineChart dradeFenHeartRateChart;

  /**
   * Only located here; no adapter or layout manager is set by this class, so the caller must set
   * them before rows appear.
   */
  @NonNull
  public final RecyclerView rvRopeHeartRateBlock;

  /**
   * The value views and their matching title views are separate fields, so text and visibility
   * changes usually need to touch both of a pair.
   */
  @NonNull
  public final TextView tvRopeHeartRateBlockAverageHeartRate;

  @NonNull
  public final TextView tvRopeHeartRateBlockAverageHeartRateTitle;

  @NonNull
  public final TextView tvRopeHeartRateBlockDuration;

  @NonNull
  public final TextView tvRopeHeartRateBlockMaxHeartRate;

  @NonNull
  public final TextView tvRopeHeartRateBlockMaxHeartRateTitle;

  @NonNull
  public final TextView tvRopeHeartRateBlockMinHeartRate;

  @NonNull
  public final TextView tvRopeHeartRateBlockMinHeartRateTitle;

  @NonNull
  public final TextView tvRopeHeartRateBlockTitle;

  private LayoutDradeFenChildHeartRateBinding(@NonNull View rootView,
      @NonNull Space chartBottomLine, @NonNull LineChart dradeFenHeartRateChart,
      @NonNull RecyclerView rvRopeHeartRateBlock,
      @NonNull TextView tvRopeHeartRateBlockAverageHeartRate,
      @NonNull TextView tvRopeHeartRateBlockAverageHeartRateTitle,
      @NonNull TextView tvRopeHeartRateBlockDuration,
      @NonNull TextView tvRopeHeartRateBlockMaxHeartRate,
      @NonNull TextView tvRopeHeartRateBlockMaxHeartRateTitle,
      @NonNull TextView tvRopeHeartRateBlockMinHeartRate,
      @NonNull TextView tvRopeHeartRateBlockMinHeartRateTitle,
      @NonNull TextView tvRopeHeartRateBlockTitle) {
    this.rootView = rootView;
    this.chartBottomLine = chartBottomLine;
    this.dradeFenHeartRateChart = dradeFenHeartRateChart;
    this.rvRopeHeartRateBlock = rvRopeHeartRateBlock;
    this.tvRopeHeartRateBlockAverageHeartRate = tvRopeHeartRateBlockAverageHeartRate;
    this.tvRopeHeartRateBlockAverageHeartRateTitle = tvRopeHeartRateBlockAverageHeartRateTitle;
    this.tvRopeHeartRateBlockDuration = tvRopeHeartRateBlockDuration;
    this.tvRopeHeartRateBlockMaxHeartRate = tvRopeHeartRateBlockMaxHeartRate;
    this.tvRopeHeartRateBlockMaxHeartRateTitle = tvRopeHeartRateBlockMaxHeartRateTitle;
    this.tvRopeHeartRateBlockMinHeartRate = tvRopeHeartRateBlockMinHeartRate;
    this.tvRopeHeartRateBlockMinHeartRateTitle = tvRopeHeartRateBlockMinHeartRateTitle;
    this.tvRopeHeartRateBlockTitle = tvRopeHeartRateBlockTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDradeFenChildHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" even though the parameter is annotated @NonNull, since
    // nothing checks that annotation when the app runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the section's views become direct
    // content of parent and bind can find them there.
    inflater.inflate(R.layout.layout_rope_report_child_heart_rate, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutDradeFenChildHeartRateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup being tried, so the message after the block names the
    // exact view that was absent.
    missingId: {
      id = R.id.chart_bottom_line;
      Space chartBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (chartBottomLine == null) {
        break missingId;
      }

      id = R.id.rope_report_heart_rate_chart;
      LineChart dradeFenHeartRateChart = ViewBindings.findChildViewById(rootView, id);
      if (dradeFenHeartRateChart == null) {
        break missingId;
      }

      id = R.id.rv_rope_heart_rate_block;
      RecyclerView rvRopeHeartRateBlock = ViewBindings.findChildViewById(rootView, id);
      if (rvRopeHeartRateBlock == null) {
        break missingId;
      }

      id = R.id.tv_rope_heart_rate_block_average_heart_rate;
      TextView tvRopeHeartRateBlockAverageHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeHeartRateBlockAverageHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_rope_heart_rate_block_average_heart_rate_title;
      TextView tvRopeHeartRateBlockAverageHeartRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeHeartRateBlockAverageHeartRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_rope_heart_rate_block_duration;
      TextView tvRopeHeartRateBlockDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeHeartRateBlockDuration == null) {
        break missingId;
      }

      id = R.id.tv_rope_heart_rate_block_max_heart_rate;
      TextView tvRopeHeartRateBlockMaxHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeHeartRateBlockMaxHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_rope_heart_rate_block_max_heart_rate_title;
      TextView tvRopeHeartRateBlockMaxHeartRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeHeartRateBlockMaxHeartRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_rope_heart_rate_block_min_heart_rate;
      TextView tvRopeHeartRateBlockMinHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeHeartRateBlockMinHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_rope_heart_rate_block_min_heart_rate_title;
      TextView tvRopeHeartRateBlockMinHeartRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeHeartRateBlockMinHeartRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_rope_heart_rate_block_title;
      TextView tvRopeHeartRateBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeHeartRateBlockTitle == null) {
        break missingId;
      }

      // The order matches the constructor's parameters. Many are TextView, so a misordered
      // argument compiles but silently binds the wrong view to a field.
      return new LayoutDradeFenChildHeartRateBinding((View) rootView, chartBottomLine,
          dradeFenHeartRateChart, rvRopeHeartRateBlock, tvRopeHeartRateBlockAverageHeartRate,
          tvRopeHeartRateBlockAverageHeartRateTitle, tvRopeHeartRateBlockDuration,
          tvRopeHeartRateBlockMaxHeartRate, tvRopeHeartRateBlockMaxHeartRateTitle,
          tvRopeHeartRateBlockMinHeartRate, tvRopeHeartRateBlockMinHeartRateTitle,
          tvRopeHeartRateBlockTitle);
    }
    // For example, if chart_bottom_line and rope_report_heart_rate_chart are found but
    // rv_rope_heart_rate_block is not, id still holds the RecyclerView's id and the resource name
    // reported is rv_rope_heart_rate_block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
