/*
 * Wraps the layout_share_rope_record_detail layout so callers reach its heart-rate charts,
 * heart-rate text fields and rope and skip text fields through typed final fields instead of
 * repeated findViewById calls. Control enters through one of the two inflate overloads or directly
 * through bind. inflate builds the view tree and hands its root to bind, which looks up each child
 * by id, and bind is the only caller of the private constructor. A binding exists only once every
 * listed child was found, so none of its fields is null. A missing child stops bind with a
 * NullPointerException that names that child's resource.
 */
package com.fenvatia.haoqing.dralerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.main.train.record.chart.HeartLineChart;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

/**
 * Holds references into a single inflated tree and no field is reassigned after construction, so a
 * binding stays tied to the views it was built from; inflating again yields a separate tree and a
 * separate binding.
 */
public final class LayoutShareRopeRecordDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as layoutShareRecordDetail
   * because bind passes the one root view for both.
   */
  @NonNull
  private final GeneralRoundConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final ConstraintLayout groupPieChart;

  /**
   * A ConstraintLayout Group holds no children of its own; it acts on the views it references
   * elsewhere in the same layout.
   */
  @NonNull
  public final Group groupTrainCalculateData;

  @NonNull
  public final LinearLayout heartRateInfoLayout;

  @NonNull
  public final HeartLineChart heartRateLineChart;

  @NonNull
  public final PieChart heartRatePieChart;

  /**
   * Not a separate child: bind fills it by casting the root view, so it aliases rootView and
   * getRoot().
   */
  @NonNull
  public final GeneralRoundConstraintLayout layoutShareRecordDetail;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvAverageHeartRate;

  @NonNull
  public final TextView tvHeartRateInfo;

  @NonNull
  public final TextView tvMaxHeartRate;

  @NonNull
  public final TextView tvMinHeartRate;

  @NonNull
  public final TextView tvRopeAerobic;

  @NonNull
  public final TextView tvRopeAerobicDuration;

  @NonNull
  public final TextView tvRopeAnaerobic;

  @NonNull
  public final TextView tvRopeAnaerobicDuration;

  @NonNull
  public final TextView tvRopeBurn;

  @NonNull
  public final TextView tvRopeBurnDuration;

  @NonNull
  public final TextView tvRopeLimit;

  @NonNull
  public final TextView tvRopeLimitDuration;

  @NonNull
  public final TextView tvRopeWarm;

  @NonNull
  public final TextView tvRopeWarmDuration;

  @NonNull
  public final TextView tvShareRecordTitle;

  @NonNull
  public final TextView tvSkipConsume;

  @NonNull
  public final TextView tvSkipErrorNum;

  @NonNull
  public final TextView tvSkipFrequency;

  @NonNull
  public final TextView tvSkipKeepNum;

  @NonNull
  public final TextView tvSkipNum;

  @NonNull
  public final TextView tvSkipTime;

  /**
   * Private, so bind is the only way to get an instance; it stores each already checked view in
   * the field of the same name.
   */
  private LayoutShareRopeRecordDetailBinding(@NonNull GeneralRoundConstraintLayout rootView,
      @NonNull Guideline endGuideLine, @NonNull ConstraintLayout groupPieChart,
      @NonNull Group groupTrainCalculateData, @NonNull LinearLayout heartRateInfoLayout,
      @NonNull HeartLineChart heartRateLineChart, @NonNull PieChart heartRatePieChart,
      @NonNull GeneralRoundConstraintLayout layoutShareRecordDetail,
      @NonNull Guideline startGuideLine, @NonNull View titleLine,
      @NonNull TextView tvAverageHeartRate, @NonNull TextView tvHeartRateInfo,
      @NonNull TextView tvMaxHeartRate, @NonNull TextView tvMinHeartRate,
      @NonNull TextView tvRopeAerobic, @NonNull TextView tvRopeAerobicDuration,
      @NonNull TextView tvRopeAnaerobic, @NonNull TextView tvRopeAnaerobicDuration,
      @NonNull TextView tvRopeBurn, @NonNull TextView tvRopeBurnDuration,
      @NonNull TextView tvRopeLimit, @NonNull TextView tvRopeLimitDuration,
      @NonNull TextView tvRopeWarm, @NonNull TextView tvRopeWarmDuration,
      @NonNull TextView tvShareRecordTitle, @NonNull TextView tvSkipConsume,
      @NonNull TextView tvSkipErrorNum, @NonNull TextView tvSkipFrequency,
      @NonNull TextView tvSkipKeepNum, @NonNull TextView tvSkipNum, @NonNull TextView tvSkipTime) {
    this.rootView = rootView;
    this.endGuideLine = endGuideLine;
    this.groupPieChart = groupPieChart;
    this.groupTrainCalculateData = groupTrainCalculateData;
    this.heartRateInfoLayout = heartRateInfoLayout;
    this.heartRateLineChart = heartRateLineChart;
    this.heartRatePieChart = heartRatePieChart;
    this.layoutShareRecordDetail = layoutShareRecordDetail;
    this.startGuideLine = startGuideLine;
    this.titleLine = titleLine;
    this.tvAverageHeartRate = tvAverageHeartRate;
    this.tvHeartRateInfo = tvHeartRateInfo;
    this.tvMaxHeartRate = tvMaxHeartRate;
    this.tvMinHeartRate = tvMinHeartRate;
    this.tvRopeAerobic = tvRopeAerobic;
    this.tvRopeAerobicDuration = tvRopeAerobicDuration;
    this.tvRopeAnaerobic = tvRopeAnaerobic;
    this.tvRopeAnaerobicDuration = tvRopeAnaerobicDuration;
    this.tvRopeBurn = tvRopeBurn;
    this.tvRopeBurnDuration = tvRopeBurnDuration;
    this.tvRopeLimit = tvRopeLimit;
    this.tvRopeLimitDuration = tvRopeLimitDuration;
    this.tvRopeWarm = tvRopeWarm;
    this.tvRopeWarmDuration = tvRopeWarmDuration;
    this.tvShareRecordTitle = tvShareRecordTitle;
    this.tvSkipConsume = tvSkipConsume;
    this.tvSkipErrorNum = tvSkipErrorNum;
    this.tvSkipFrequency = tvSkipFrequency;
    this.tvSkipKeepNum = tvSkipKeepNum;
    this.tvSkipNum = tvSkipNum;
    this.tvSkipTime = tvSkipTime;
  }

  /**
   * Satisfies ViewBinding with the concrete root type, so callers get the
   * GeneralRoundConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public GeneralRoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is neither attached nor
   * given layout parameters from a container until the caller places it somewhere.
   */
  @NonNull
  public static LayoutShareRopeRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is then added to it with
   * addView; a null parent goes only with false.
   */
  @NonNull
  public static LayoutShareRopeRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested: the inflater then
    // returns the layout's own root, with layout parameters taken from parent, rather than parent
    // itself, and bind needs that root as its argument.
    View root = inflater.inflate(R.layout.layout_share_rope_record_detail, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation so that the root, not the parent, is what goes
      // on to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a
   * GeneralRoundConstraintLayout and holds every id looked up below; otherwise it throws rather
   * than returning a partial binding.
   */
  @NonNull
  public static LayoutShareRopeRecordDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported below.
    int id;
    // The labeled block replaces a chain of nested ifs: any failed lookup breaks out to the throw
    // after the block, and the return inside is reached only when all lookups succeed.
    missingId: {
      // Each id is written to the shared variable before its lookup, so after a break it still
      // names the view that failed; if end_guide_line and title_line were both absent, id would
      // hold R.id.end_guide_line, since lookups run in this order and stop at the first miss.
      id = R.id.end_guide_line;
      // findChildViewById searches only the descendants of rootView, so the root is never matched
      // by its own id; that is why the root is taken by a cast further down rather than looked up.
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.group_pie_chart;
      ConstraintLayout groupPieChart = ViewBindings.findChildViewById(rootView, id);
      if (groupPieChart == null) {
        break missingId;
      }

      id = R.id.group_train_calculate_data;
      Group groupTrainCalculateData = ViewBindings.findChildViewById(rootView, id);
      if (groupTrainCalculateData == null) {
        break missingId;
      }

      id = R.id.heart_rate_info_layout;
      LinearLayout heartRateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateInfoLayout == null) {
        break missingId;
      }

      id = R.id.heart_rate_line_chart;
      HeartLineChart heartRateLineChart = ViewBindings.findChildViewById(rootView, id);
      if (heartRateLineChart == null) {
        break missingId;
      }

      id = R.id.heart_rate_pie_chart;
      PieChart heartRatePieChart = ViewBindings.findChildViewById(rootView, id);
      if (heartRatePieChart == null) {
        break missingId;
      }

      // The cast runs only after the six lookups above succeed, so a tree missing one of those
      // children fails with the NullPointerException before a root of another type could raise a
      // ClassCastException here.
      GeneralRoundConstraintLayout layoutShareRecordDetail = (GeneralRoundConstraintLayout) rootView;

      id = R.id.start_guide_line;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_average_heart_rate;
      TextView tvAverageHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_info;
      TextView tvHeartRateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateInfo == null) {
        break missingId;
      }

      id = R.id.tv_max_heart_rate;
      TextView tvMaxHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_min_heart_rate;
      TextView tvMinHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_rope_aerobic;
      TextView tvRopeAerobic = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeAerobic == null) {
        break missingId;
      }

      id = R.id.tv_rope_aerobic_duration;
      TextView tvRopeAerobicDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeAerobicDuration == null) {
        break missingId;
      }

      id = R.id.tv_rope_anaerobic;
      TextView tvRopeAnaerobic = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeAnaerobic == null) {
        break missingId;
      }

      id = R.id.tv_rope_anaerobic_duration;
      TextView tvRopeAnaerobicDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeAnaerobicDuration == null) {
        break missingId;
      }

      id = R.id.tv_rope_burn;
      TextView tvRopeBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeBurn == null) {
        break missingId;
      }

      id = R.id.tv_rope_burn_duration;
      TextView tvRopeBurnDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeBurnDuration == null) {
        break missingId;
      }

      id = R.id.tv_rope_limit;
      TextView tvRopeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeLimit == null) {
        break missingId;
      }

      id = R.id.tv_rope_limit_duration;
      TextView tvRopeLimitDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeLimitDuration == null) {
        break missingId;
      }

      id = R.id.tv_rope_warm;
      TextView tvRopeWarm = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeWarm == null) {
        break missingId;
      }

      id = R.id.tv_rope_warm_duration;
      TextView tvRopeWarmDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRopeWarmDuration == null) {
        break missingId;
      }

      id = R.id.tv_share_record_title;
      TextView tvShareRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_skip_consume;
      TextView tvSkipConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipConsume == null) {
        break missingId;
      }

      id = R.id.tv_skip_error_num;
      TextView tvSkipErrorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipErrorNum == null) {
        break missingId;
      }

      id = R.id.tv_skip_frequency;
      TextView tvSkipFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipFrequency == null) {
        break missingId;
      }

      id = R.id.tv_skip_keep_num;
      TextView tvSkipKeepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipKeepNum == null) {
        break missingId;
      }

      id = R.id.tv_skip_num;
      TextView tvSkipNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipNum == null) {
        break missingId;
      }

      id = R.id.tv_skip_time;
      TextView tvSkipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipTime == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root is cast once more for rootView, so
      // rootView and layoutShareRecordDetail refer to one object.
      return new LayoutShareRopeRecordDetailBinding((GeneralRoundConstraintLayout) rootView,
          endGuideLine, groupPieChart, groupTrainCalculateData, heartRateInfoLayout,
          heartRateLineChart, heartRatePieChart, layoutShareRecordDetail, startGuideLine, titleLine,
          tvAverageHeartRate, tvHeartRateInfo, tvMaxHeartRate, tvMinHeartRate, tvRopeAerobic,
          tvRopeAerobicDuration, tvRopeAnaerobic, tvRopeAnaerobicDuration, tvRopeBurn,
          tvRopeBurnDuration, tvRopeLimit, tvRopeLimitDuration, tvRopeWarm, tvRopeWarmDuration,
          tvShareRecordTitle, tvSkipConsume, tvSkipErrorNum, tvSkipFrequency, tvSkipKeepNum,
          tvSkipNum, tvSkipTime);
    }
    // getResourceName turns the stored integer id into its full package:type/entry name, so the
    // message shows, for instance, the tv_rope_warm entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind or inflate are not forced to
    // catch it; a layout that lacks a required id fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
