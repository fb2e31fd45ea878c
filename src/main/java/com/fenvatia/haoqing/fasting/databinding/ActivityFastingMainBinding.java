/*
 * Holds typed references to the views of the fasting main screen layout, so callers can reach each
 * child view without their own lookups. Either inflate overload builds the view tree and passes
 * its root to bind, which looks up thirty required child ids in a fixed order and hands the
 * results to the private constructor. The first id with no matching view stops the lookup and
 * becomes a NullPointerException naming that id's resource, so any binding that is returned has
 * every field set. An instance keeps no state beyond these final references and the root that
 * getRoot returns.
 */
package com.fenvatia.haoqing.fasting.databinding;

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
import com.fenvatia.haoqing.fasting.view.FastingMainProgressView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ProgressView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundConstraintLayout;

import org.libpag.PAGView;

/**
 * Implements the AndroidX ViewBinding contract, whose only required method is getRoot; new
 * instances come only from the static factories below, because the constructor is private.
 */
public final class ActivityFastingMainBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, kept private and exposed through getRoot; bind casts the
   * view it is given to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get only the base View API here unless they cast it
   * themselves.
   */
  @NonNull
  public final View fastingMainBg;

  @NonNull
  public final ImageView ivFastingMainMealStageLogo;

  @NonNull
  public final ImageView ivFastingMainStageBg;

  @NonNull
  public final ImageView ivFastingMainStageDashboard;

  @NonNull
  public final ImageView ivFastingMainStageStartTimeEdit;

  @NonNull
  public final ImageView ivFastingSetting;

  @NonNull
  public final ImageView ivFatingStatus;

  @NonNull
  public final ConstraintLayout layoutFastingMainStageStartTimeTitle;

  @NonNull
  public final GeneralRoundConstraintLayout layoutFastingStatus;

  @NonNull
  public final ConstraintLayout layoutFastingStatusMore;

  /**
   * A PAGView from the libpag library; like the other fields it is a direct reference into the
   * inflated tree, not a copy.
   */
  @NonNull
  public final PAGView pagFatingStatus;

  /**
   * Both progress fields use view classes from this app's own packages, so their drawing and
   * update methods are defined there, not in this binding.
   */
  @NonNull
  public final FastingMainProgressView progressFastingStage;

  @NonNull
  public final ProgressView progressFastingStatus;

  @NonNull
  public final RecyclerView rvFastingFaq;

  @NonNull
  public final CustomTitleView titleLayout;

  @NonNull
  public final TextView tvFastingMainFaqMore;

  @NonNull
  public final TextView tvFastingMainFaqTitle;

  @NonNull
  public final TextView tvFastingMainRemainTime;

  @NonNull
  public final TextView tvFastingMainStageEarly;

  @NonNull
  public final TextView tvFastingMainStageEndTime;

  @NonNull
  public final TextView tvFastingMainStageEndTimeTitle;

  @NonNull
  public final TextView tvFastingMainStageStartTime;

  @NonNull
  public final TextView tvFastingMainStageStartTimeTitle;

  @NonNull
  public final TextView tvFastingMainStageTimeTitle;

  @NonNull
  public final TextView tvFastingMainStageTitle;

  @NonNull
  public final TextView tvFastingMainTickTime;

  @NonNull
  public final TextView tvFastingModeName;

  @NonNull
  public final TextView tvFastingStatusDesc;

  @NonNull
  public final TextView tvFastingStatusName;

  @NonNull
  public final View viewFastingMainStatusMore;

  /**
   * Only assigns the references it receives. It relies on bind having already checked every lookup
   * for null, and the parameter order must match the argument order in bind's return statement
   * exactly.
   */
  private ActivityFastingMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fastingMainBg, @NonNull ImageView ivFastingMainMealStageLogo,
      @NonNull ImageView ivFastingMainStageBg, @NonNull ImageView ivFastingMainStageDashboard,
      @NonNull ImageView ivFastingMainStageStartTimeEdit, @NonNull ImageView ivFastingSetting,
      @NonNull ImageView ivFatingStatus,
      @NonNull ConstraintLayout layoutFastingMainStageStartTimeTitle,
      @NonNull GeneralRoundConstraintLayout layoutFastingStatus,
      @NonNull ConstraintLayout layoutFastingStatusMore, @NonNull PAGView pagFatingStatus,
      @NonNull FastingMainProgressView progressFastingStage,
      @NonNull ProgressView progressFastingStatus, @NonNull RecyclerView rvFastingFaq,
      @NonNull CustomTitleView titleLayout, @NonNull TextView tvFastingMainFaqMore,
      @NonNull TextView tvFastingMainFaqTitle, @NonNull TextView tvFastingMainRemainTime,
      @NonNull TextView tvFastingMainStageEarly, @NonNull TextView tvFastingMainStageEndTime,
      @NonNull TextView tvFastingMainStageEndTimeTitle,
      @NonNull TextView tvFastingMainStageStartTime,
      @NonNull TextView tvFastingMainStageStartTimeTitle,
      @NonNull TextView tvFastingMainStageTimeTitle, @NonNull TextView tvFastingMainStageTitle,
      @NonNull TextView tvFastingMainTickTime, @NonNull TextView tvFastingModeName,
      @NonNull TextView tvFastingStatusDesc, @NonNull TextView tvFastingStatusName,
      @NonNull View viewFastingMainStatusMore) {
    this.rootView = rootView;
    this.fastingMainBg = fastingMainBg;
    this.ivFastingMainMealStageLogo = ivFastingMainMealStageLogo;
    this.ivFastingMainStageBg = ivFastingMainStageBg;
    this.ivFastingMainStageDashboard = ivFastingMainStageDashboard;
    this.ivFastingMainStageStartTimeEdit = ivFastingMainStageStartTimeEdit;
    this.ivFastingSetting = ivFastingSetting;
    this.ivFatingStatus = ivFatingStatus;
    this.layoutFastingMainStageStartTimeTitle = layoutFastingMainStageStartTimeTitle;
    this.layoutFastingStatus = layoutFastingStatus;
    this.layoutFastingStatusMore = layoutFastingStatusMore;
    this.pagFatingStatus = pagFatingStatus;
    this.progressFastingStage = progressFastingStage;
    this.progressFastingStatus = progressFastingStatus;
    this.rvFastingFaq = rvFastingFaq;
    this.titleLayout = titleLayout;
    this.tvFastingMainFaqMore = tvFastingMainFaqMore;
    this.tvFastingMainFaqTitle = tvFastingMainFaqTitle;
    this.tvFastingMainRemainTime = tvFastingMainRemainTime;
    this.tvFastingMainStageEarly = tvFastingMainStageEarly;
    this.tvFastingMainStageEndTime = tvFastingMainStageEndTime;
    this.tvFastingMainStageEndTimeTitle = tvFastingMainStageEndTimeTitle;
    this.tvFastingMainStageStartTime = tvFastingMainStageStartTime;
    this.tvFastingMainStageStartTimeTitle = tvFastingMainStageStartTimeTitle;
    this.tvFastingMainStageTimeTitle = tvFastingMainStageTimeTitle;
    this.tvFastingMainStageTitle = tvFastingMainStageTitle;
    this.tvFastingMainTickTime = tvFastingMainTickTime;
    this.tvFastingModeName = tvFastingModeName;
    this.tvFastingStatusDesc = tvFastingStatusDesc;
    this.tvFastingStatusName = tvFastingStatusName;
    this.viewFastingMainStatusMore = viewFastingMainStatusMore;
  }

  /**
   * Returns the same root object on every call, so callers such as an activity can pass it to
   * setContentView and still use the typed fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attachment, so the root's layout
   * parameters are not resolved against any container.
   */
  @NonNull
  public static ActivityFastingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if requested, attaches it, then delegates all child lookups to bind.
   * When attachToParent is true, parent must be non-null, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityFastingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when attachment is requested. The inflater
    // then returns the layout's own root rather than the parent, and bind needs that root to find
    // the child ids under it.
    View root = inflater.inflate(R.layout.activity_fasting_main, parent, false);
    // Attaching by hand after inflation gives the same end result as letting the inflater attach,
    // while keeping the inflated root as the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree, not only one produced by inflate. Each required child
   * is looked up by id under rootView, and the first failure ends the method with an exception
   * instead of returning a partial binding.
   */
  @NonNull
  public static ActivityFastingMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed. The error message after the block reads it from here.
    int id;
    // A labeled block serves as a single exit for every failed lookup: each null check breaks out
    // of it to the shared error path, and only the path where all thirty lookups succeed reaches
    // the return inside.
    missingId: {
      // Each step first stores the id, then looks it up, then checks for null. Keeping that order
      // is what makes id name the right view when a break happens.
      id = R.id.fasting_main_bg;
      View fastingMainBg = ViewBindings.findChildViewById(rootView, id);
      if (fastingMainBg == null) {
        break missingId;
      }

      id = R.id.iv_fasting_main_meal_stage_logo;
      ImageView ivFastingMainMealStageLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingMainMealStageLogo == null) {
        break missingId;
      }

      id = R.id.iv_fasting_main_stage_bg;
      ImageView ivFastingMainStageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingMainStageBg == null) {
        break missingId;
      }

      id = R.id.iv_fasting_main_stage_dashboard;
      ImageView ivFastingMainStageDashboard = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingMainStageDashboard == null) {
        break missingId;
      }

      id = R.id.iv_fasting_main_stage_start_time_edit;
      ImageView ivFastingMainStageStartTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingMainStageStartTimeEdit == null) {
        break missingId;
      }

      id = R.id.iv_fasting_setting;
      ImageView ivFastingSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivFastingSetting == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so when several views are missing, only the
      // first one in this sequence is reported. For example, if both this view and
      // tv_fasting_status_name are absent, the exception names only iv_fating_status.
      id = R.id.iv_fating_status;
      ImageView ivFatingStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFatingStatus == null) {
        break missingId;
      }

      id = R.id.layout_fasting_main_stage_start_time_title;
      ConstraintLayout layoutFastingMainStageStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastingMainStageStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.layout_fasting_status;
      GeneralRoundConstraintLayout layoutFastingStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastingStatus == null) {
        break missingId;
      }

      id = R.id.layout_fasting_status_more;
      ConstraintLayout layoutFastingStatusMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastingStatusMore == null) {
        break missingId;
      }

      id = R.id.pag_fating_status;
      PAGView pagFatingStatus = ViewBindings.findChildViewById(rootView, id);
      if (pagFatingStatus == null) {
        break missingId;
      }

      id = R.id.progress_fasting_stage;
      FastingMainProgressView progressFastingStage = ViewBindings.findChildViewById(rootView, id);
      if (progressFastingStage == null) {
        break missingId;
      }

      id = R.id.progress_fasting_status;
      ProgressView progressFastingStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressFastingStatus == null) {
        break missingId;
      }

      id = R.id.rv_fasting_faq;
      RecyclerView rvFastingFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFastingFaq == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CustomTitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_fasting_main_faq_more;
      TextView tvFastingMainFaqMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingMainFaqMore == null) {
        break missingId;
      }

      id = R.id.tv_fasting_main_faq_title;
      TextView tvFastingMainFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingMainFaqTitle == null) {
        break missingId;
      }

      id = R.id.tv_fasting_main_remain_time;
      TextView tvFastingMainRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingMainRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_fasting_main_stage_early;
      TextView tvFastingMainStageEarly = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingMainStageEarly == null) {
        break missingId;
      }

      id = R.id.tv_fasting_main_stage_end_time;
      TextView tvFastingMainStageEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingMainStageEndTime == null) {
        break missingId;
      }

      id = R.id.tv_fasting_main_stage_end_time_title;
      TextView tvFastingMainStageEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingMainStageEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_fasting_main_stage_start_time;
      TextView tvFastingMainStageStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingMainStageStartTime == null) {
        break missingId;
      }

      id = R.id.tv_fasting_main_stage_start_time_title;
      TextView tvFastingMainStageStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingMainStageStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_fasting_main_stage_time_title;
      TextView tvFastingMainStageTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingMainStageTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_fasting_main_stage_title;
      TextView tvFastingMainStageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingMainStageTitle == null) {
        break missingId;
      }

      id = R.id.tv_fasting_main_tick_time;
      TextView tvFastingMainTickTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingMainTickTime == null) {
        break missingId;
      }

      id = R.id.tv_fasting_mode_name;
      TextView tvFastingModeName = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingModeName == null) {
        break missingId;
      }

      id = R.id.tv_fasting_status_desc;
      TextView tvFastingStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_fasting_status_name;
      TextView tvFastingStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvFastingStatusName == null) {
        break missingId;
      }

      id = R.id.view_fasting_main_status_more;
      View viewFastingMainStatusMore = ViewBindings.findChildViewById(rootView, id);
      if (viewFastingMainStatusMore == null) {
        break missingId;
      }

      // The cast happens only after all thirty children have been found. A root view of any other
      // type therefore gets past every lookup and then fails here with a ClassCastException rather
      // than the missing-view message.
      return new ActivityFastingMainBinding((ConstraintLayout) rootView, fastingMainBg,
          ivFastingMainMealStageLogo, ivFastingMainStageBg, ivFastingMainStageDashboard,
          ivFastingMainStageStartTimeEdit, ivFastingSetting, ivFatingStatus,
          layoutFastingMainStageStartTimeTitle, layoutFastingStatus, layoutFastingStatusMore,
          pagFatingStatus, progressFastingStage, progressFastingStatus, rvFastingFaq, titleLayout,
          tvFastingMainFaqMore, tvFastingMainFaqTitle, tvFastingMainRemainTime,
          tvFastingMainStageEarly, tvFastingMainStageEndTime, tvFastingMainStageEndTimeTitle,
          tvFastingMainStageStartTime, tvFastingMainStageStartTimeTitle,
          tvFastingMainStageTimeTitle, tvFastingMainStageTitle, tvFastingMainTickTime,
          tvFastingModeName, tvFastingStatusDesc, tvFastingStatusName, viewFastingMainStatusMore);
    }
    // Reached only by a break, so id is the failed lookup's id. getResourceName turns it into a
    // readable name of the form package:id/entry; for example, a missing tick-time view yields an
    // entry of tv_fasting_main_tick_time.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown, not returned, so an inflate or bind call either yields a complete
    // binding or fails at once. A layout that lacks any of these ids cannot be used with this
    // class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
