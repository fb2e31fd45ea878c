/*
 * Binds the weight-target progress card's views by id and keeps them in final fields, so callers
 * reach them without their own findViewById calls. Either inflate adds the layout to a parent and
 * then calls bind on that parent, or bind runs alone on a view that already holds the layout. bind
 * looks up fifteen child ids in a fixed order and builds the binding only when all of them are
 * found. Otherwise it throws on the first id that is missing. Every field is assigned once in the
 * private constructor and never changes.
 */
package com.fenvatia.haoqing.velrono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.velrono.R;
import com.fenvatia.haoqing.velrono.main.view.chart.VelroNoDetailChartView;
import com.fenvatia.haoqing.velrono.main.view.chart.VelroNoKeepChartView;

public final class ViewVelroNoVipProgressBinding implements ViewBinding {
  /**
   * Set from the view handed to bind. Through inflate this is the caller's parent, not a view made
   * from the layout, so getRoot returns that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final VelroNoKeepChartView chartKeepView;

  @NonNull
  public final VelroNoDetailChartView chartView;

  /**
   * Field names do not follow the layout ids: this field comes from chart_weight_target_progress,
   * and the other VelroNo fields likewise come from weight_target ids, so search the layout by the
   * id used in bind.
   */
  @NonNull
  public final FrameLayout chartVelroNoProgress;

  @NonNull
  public final ConstraintLayout clProgressVelroNo;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so hiding this
   * hides those views together.
   */
  @NonNull
  public final Group groupTargetProgress;

  /**
   * A Guideline is an invisible anchor used only for positioning other views in the
   * ConstraintLayout.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final View lineVelroNoProgressTitle;

  @NonNull
  public final View lineVelroNoProgressTitleRight;

  @NonNull
  public final ProgressBar progressVelroNo;

  @NonNull
  public final TextView tvVelroNoCurrentDate;

  @NonNull
  public final TextView tvVelroNoEndDate;

  @NonNull
  public final TextView tvVelroNoProgressDesc;

  @NonNull
  public final TextView tvVelroNoProgressTitle;

  @NonNull
  public final TextView tvVelroNoStartDate;

  @NonNull
  public final View viewAssessmentResultContentBg;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup returned a non-null view.
   */
  private ViewVelroNoVipProgressBinding(@NonNull View rootView,
      @NonNull VelroNoKeepChartView chartKeepView,
      @NonNull VelroNoDetailChartView chartView,
      @NonNull FrameLayout chartVelroNoProgress,
      @NonNull ConstraintLayout clProgressVelroNo, @NonNull Group groupTargetProgress,
      @NonNull Guideline guideLine, @NonNull View lineVelroNoProgressTitle,
      @NonNull View lineVelroNoProgressTitleRight,
      @NonNull ProgressBar progressVelroNo, @NonNull TextView tvVelroNoCurrentDate,
      @NonNull TextView tvVelroNoEndDate, @NonNull TextView tvVelroNoProgressDesc,
      @NonNull TextView tvVelroNoProgressTitle, @NonNull TextView tvVelroNoStartDate,
      @NonNull View viewAssessmentResultContentBg) {
    this.rootView = rootView;
    this.chartKeepView = chartKeepView;
    this.chartView = chartView;
    this.chartVelroNoProgress = chartVelroNoProgress;
    this.clProgressVelroNo = clProgressVelroNo;
    this.groupTargetProgress = groupTargetProgress;
    this.guideLine = guideLine;
    this.lineVelroNoProgressTitle = lineVelroNoProgressTitle;
    this.lineVelroNoProgressTitleRight = lineVelroNoProgressTitleRight;
    this.progressVelroNo = progressVelroNo;
    this.tvVelroNoCurrentDate = tvVelroNoCurrentDate;
    this.tvVelroNoEndDate = tvVelroNoEndDate;
    this.tvVelroNoProgressDesc = tvVelroNoProgressDesc;
    this.tvVelroNoProgressTitle = tvVelroNoProgressTitle;
    this.tvVelroNoStartDate = tvVelroNoStartDate;
    this.viewAssessmentResultContentBg = viewAssessmentResultContentBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVelroNoVipProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check fails fast with a clear message instead
    // of failing later in bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the layout's views to parent, which
    // is why bind can then search parent for them.
    inflater.inflate(R.layout.view_weight_target_vip_progress, parent);
    return bind(parent);
  }

  /**
   * Uses ViewBindings.findChildViewById, which searches the views under rootView. Callers pass
   * either the parent from inflate or a view that already contains this layout.
   */
  @NonNull
  public static ViewVelroNoVipProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labelled block with id still set to the id that failed,
    // so the code after the block can name that id.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing, because
      // only the first failure is reported.
      id = R.id.chartKeepView;
      VelroNoKeepChartView chartKeepView = ViewBindings.findChildViewById(rootView, id);
      if (chartKeepView == null) {
        break missingId;
      }

      id = R.id.chartView;
      VelroNoDetailChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.chart_weight_target_progress;
      FrameLayout chartVelroNoProgress = ViewBindings.findChildViewById(rootView, id);
      if (chartVelroNoProgress == null) {
        break missingId;
      }

      id = R.id.cl_progress_weight_target;
      ConstraintLayout clProgressVelroNo = ViewBindings.findChildViewById(rootView, id);
      if (clProgressVelroNo == null) {
        break missingId;
      }

      id = R.id.group_target_progress;
      Group groupTargetProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupTargetProgress == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.line_weight_target_progress_title;
      View lineVelroNoProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineVelroNoProgressTitle == null) {
        break missingId;
      }

      id = R.id.line_weight_target_progress_title_right;
      View lineVelroNoProgressTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (lineVelroNoProgressTitleRight == null) {
        break missingId;
      }

      id = R.id.progress_weight_target;
      ProgressBar progressVelroNo = ViewBindings.findChildViewById(rootView, id);
      if (progressVelroNo == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_current_date;
      TextView tvVelroNoCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_end_date;
      TextView tvVelroNoEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoEndDate == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_progress_desc;
      TextView tvVelroNoProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoProgressDesc == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_progress_title;
      TextView tvVelroNoProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_target_start_date;
      TextView tvVelroNoStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVelroNoStartDate == null) {
        break missingId;
      }

      id = R.id.view_assessment_result_content_bg;
      View viewAssessmentResultContentBg = ViewBindings.findChildViewById(rootView, id);
      if (viewAssessmentResultContentBg == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ViewVelroNoVipProgressBinding(rootView, chartKeepView, chartView,
          chartVelroNoProgress, clProgressVelroNo, groupTargetProgress, guideLine,
          lineVelroNoProgressTitle, lineVelroNoProgressTitleRight, progressVelroNo,
          tvVelroNoCurrentDate, tvVelroNoEndDate, tvVelroNoProgressDesc,
          tvVelroNoProgressTitle, tvVelroNoStartDate, viewAssessmentResultContentBg);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.fenvatia.haoqing.velrono:id/guide_line when the guideline lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding that is missing a view, which keeps the @NonNull
    // fields valid.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
