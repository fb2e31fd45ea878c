/*
 * Binds the runing_lock_fragment layout to typed references. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind finds each of
 * 32 required descendants by id and passes them, with the root, to the private constructor. The
 * resulting object holds only these final references and exposes the root through getRoot. A
 * missing view makes bind throw NullPointerException naming the first absent id, so an instance
 * exists only when every listed view was found.
 */
package com.fenvatia.haoqing.running.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ColorArcProgressBar;
import com.fenvatia.haoqing.running.activity.view.RunRalleVioView;

/**
 * Implements ViewBinding so callers can reach the root through getRoot like any other binding; the
 * class is final and its constructor private, so instances come only from inflate or bind.
 */
public final class RuningLockFragmentBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; kept private and returned by getRoot rather
   * than exposed as one of the public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout gpsLayout;

  @NonNull
  public final ImageView ivRunFlipFoldBg;

  @NonNull
  public final TextView progressTargetUnit;

  @NonNull
  public final TextView progressTargetValue;

  @NonNull
  public final ConstraintLayout runActionLayout;

  @NonNull
  public final LinearLayout runCenterAllLayout;

  @NonNull
  public final TextView runCenterInfoTitle;

  @NonNull
  public final TextView runCenterInfoValue;

  /**
   * Typed as RunRalleVioView, so the view at run_flip_record_view must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final RunRalleVioView runFlipRecordView;

  @NonNull
  public final TextView runFreeCenterInfoValue;

  @NonNull
  public final ImageView runFreeModelImg;

  @NonNull
  public final TextView runGpsStatusDesc;

  @NonNull
  public final ImageView runGpsStatusImg;

  @NonNull
  public final ConstraintLayout runRealInfoLayout;

  @NonNull
  public final TextView runRightInfoTitle;

  @NonNull
  public final TextView runRightInfoValue;

  @NonNull
  public final RelativeLayout runRunningMapLayout;

  @NonNull
  public final RelativeLayout runRunningMapTargetLayout;

  @NonNull
  public final RelativeLayout runRunningSettingLayout;

  @NonNull
  public final RelativeLayout runRunninginfoLayout;

  /**
   * Declared as plain View, so whatever view class sits at run_shade_view passes bind's lookup.
   */
  @NonNull
  public final View runShadeView;

  @NonNull
  public final LinearLayout runSlideCenterLayout;

  @NonNull
  public final TextView runSlideTv;

  @NonNull
  public final TextView runSpeedValue;

  @NonNull
  public final ColorArcProgressBar runningArcPb;

  @NonNull
  public final RelativeLayout runningFreeLayout;

  @NonNull
  public final RelativeLayout runningGpsStatusLy;

  @NonNull
  public final RelativeLayout runningTargetLayout;

  @NonNull
  public final TextView runningTargetStateTv;

  @NonNull
  public final ImageView runningTrophyImg;

  @NonNull
  public final TextView runningUnit;

  @NonNull
  public final TextView tvRunTrackFlipTip;

  /**
   * Only stores the references it is given and checks nothing; bind is what guarantees all 33
   * arguments are non-null and were found under the same root.
   */
  private RuningLockFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout gpsLayout, @NonNull ImageView ivRunFlipFoldBg,
      @NonNull TextView progressTargetUnit, @NonNull TextView progressTargetValue,
      @NonNull ConstraintLayout runActionLayout, @NonNull LinearLayout runCenterAllLayout,
      @NonNull TextView runCenterInfoTitle, @NonNull TextView runCenterInfoValue,
      @NonNull RunRalleVioView runFlipRecordView,
      @NonNull TextView runFreeCenterInfoValue, @NonNull ImageView runFreeModelImg,
      @NonNull TextView runGpsStatusDesc, @NonNull ImageView runGpsStatusImg,
      @NonNull ConstraintLayout runRealInfoLayout, @NonNull TextView runRightInfoTitle,
      @NonNull TextView runRightInfoValue, @NonNull RelativeLayout runRunningMapLayout,
      @NonNull RelativeLayout runRunningMapTargetLayout,
      @NonNull RelativeLayout runRunningSettingLayout,
      @NonNull RelativeLayout runRunninginfoLayout, @NonNull View runShadeView,
      @NonNull LinearLayout runSlideCenterLayout, @NonNull TextView runSlideTv,
      @NonNull TextView runSpeedValue, @NonNull ColorArcProgressBar runningArcPb,
      @NonNull RelativeLayout runningFreeLayout, @NonNull RelativeLayout runningGpsStatusLy,
      @NonNull RelativeLayout runningTargetLayout, @NonNull TextView runningTargetStateTv,
      @NonNull ImageView runningTrophyImg, @NonNull TextView runningUnit,
      @NonNull TextView tvRunTrackFlipTip) {
    this.rootView = rootView;
    this.gpsLayout = gpsLayout;
    this.ivRunFlipFoldBg = ivRunFlipFoldBg;
    this.progressTargetUnit = progressTargetUnit;
    this.progressTargetValue = progressTargetValue;
    this.runActionLayout = runActionLayout;
    this.runCenterAllLayout = runCenterAllLayout;
    this.runCenterInfoTitle = runCenterInfoTitle;
    this.runCenterInfoValue = runCenterInfoValue;
    this.runFlipRecordView = runFlipRecordView;
    this.runFreeCenterInfoValue = runFreeCenterInfoValue;
    this.runFreeModelImg = runFreeModelImg;
    this.runGpsStatusDesc = runGpsStatusDesc;
    this.runGpsStatusImg = runGpsStatusImg;
    this.runRealInfoLayout = runRealInfoLayout;
    this.runRightInfoTitle = runRightInfoTitle;
    this.runRightInfoValue = runRightInfoValue;
    this.runRunningMapLayout = runRunningMapLayout;
    this.runRunningMapTargetLayout = runRunningMapTargetLayout;
    this.runRunningSettingLayout = runRunningSettingLayout;
    this.runRunninginfoLayout = runRunninginfoLayout;
    this.runShadeView = runShadeView;
    this.runSlideCenterLayout = runSlideCenterLayout;
    this.runSlideTv = runSlideTv;
    this.runSpeedValue = runSpeedValue;
    this.runningArcPb = runningArcPb;
    this.runningFreeLayout = runningFreeLayout;
    this.runningGpsStatusLy = runningGpsStatusLy;
    this.runningTargetLayout = runningTargetLayout;
    this.runningTargetStateTv = runningTargetStateTv;
    this.runningTrophyImg = runningTrophyImg;
    this.runningUnit = runningUnit;
    this.tvRunTrackFlipTip = tvRunTrackFlipTip;
  }

  /**
   * Returns the same ConstraintLayout that bind received, the top of the tree that holds every
   * public field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; with a null parent the inflater does not turn the
   * root's layout_ attributes into layout parameters.
   */
  @NonNull
  public static RuningLockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is then called directly
   * and a null parent throws NullPointerException there.
   */
  @NonNull
  public static RuningLockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout parameters from the
    // parent while still returning the inflated root; asking the inflater to attach would make it
    // return the parent instead, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.runing_lock_fragment, parent, false);
    // Attaching here, after inflation, keeps root as the value handed to bind in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view from inflate or on any view inflated from the same layout. Lookups run in a
   * fixed order and stop at the first one that returns null, so the exception names only that
   * first missing view even if later ones are absent too.
   */
  @NonNull
  public static RuningLockFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was
    // missing, which the code after the block turns into the error message.
    int id;
    // Labelled block used for early exit: each break skips the constructor call and falls through
    // to the throw below, and the only normal way out is the return at the end.
    missingId: {
      id = R.id.gps_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself. If a view
      // with this id exists but has another class, the assignment to the typed local fails with
      // ClassCastException before the null check is reached.
      LinearLayout gpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsLayout == null) {
        break missingId;
      }

      id = R.id.iv_run_flip_fold_bg;
      ImageView ivRunFlipFoldBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRunFlipFoldBg == null) {
        break missingId;
      }

      id = R.id.progress_target_unit;
      TextView progressTargetUnit = ViewBindings.findChildViewById(rootView, id);
      if (progressTargetUnit == null) {
        break missingId;
      }

      id = R.id.progress_target_value;
      TextView progressTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (progressTargetValue == null) {
        break missingId;
      }

      id = R.id.run_action_layout;
      ConstraintLayout runActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (runActionLayout == null) {
        break missingId;
      }

      id = R.id.run_center_all_layout;
      LinearLayout runCenterAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (runCenterAllLayout == null) {
        break missingId;
      }

      id = R.id.run_center_info_title;
      TextView runCenterInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (runCenterInfoTitle == null) {
        break missingId;
      }

      id = R.id.run_center_info_value;
      TextView runCenterInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (runCenterInfoValue == null) {
        break missingId;
      }

      id = R.id.run_flip_record_view;
      RunRalleVioView runFlipRecordView = ViewBindings.findChildViewById(rootView, id);
      if (runFlipRecordView == null) {
        break missingId;
      }

      id = R.id.run_free_center_info_value;
      TextView runFreeCenterInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (runFreeCenterInfoValue == null) {
        break missingId;
      }

      id = R.id.run_free_model_img;
      ImageView runFreeModelImg = ViewBindings.findChildViewById(rootView, id);
      if (runFreeModelImg == null) {
        break missingId;
      }

      id = R.id.run_gps_status_desc;
      TextView runGpsStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (runGpsStatusDesc == null) {
        break missingId;
      }

      id = R.id.run_gps_status_img;
      ImageView runGpsStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (runGpsStatusImg == null) {
        break missingId;
      }

      id = R.id.run_real_info_layout;
      ConstraintLayout runRealInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (runRealInfoLayout == null) {
        break missingId;
      }

      id = R.id.run_right_info_title;
      TextView runRightInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (runRightInfoTitle == null) {
        break missingId;
      }

      id = R.id.run_right_info_value;
      TextView runRightInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (runRightInfoValue == null) {
        break missingId;
      }

      id = R.id.run_running_map_layout;
      RelativeLayout runRunningMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (runRunningMapLayout == null) {
        break missingId;
      }

      id = R.id.run_running_map_target_layout;
      RelativeLayout runRunningMapTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (runRunningMapTargetLayout == null) {
        break missingId;
      }

      id = R.id.run_running_setting_layout;
      RelativeLayout runRunningSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (runRunningSettingLayout == null) {
        break missingId;
      }

      id = R.id.run_runninginfo_layout;
      RelativeLayout runRunninginfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (runRunninginfoLayout == null) {
        break missingId;
      }

      id = R.id.run_shade_view;
      View runShadeView = ViewBindings.findChildViewById(rootView, id);
      if (runShadeView == null) {
        break missingId;
      }

      id = R.id.run_slide_center_layout;
      LinearLayout runSlideCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (runSlideCenterLayout == null) {
        break missingId;
      }

      id = R.id.run_slide_tv;
      TextView runSlideTv = ViewBindings.findChildViewById(rootView, id);
      if (runSlideTv == null) {
        break missingId;
      }

      id = R.id.run_speed_value;
      TextView runSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (runSpeedValue == null) {
        break missingId;
      }

      id = R.id.running_arc_pb;
      ColorArcProgressBar runningArcPb = ViewBindings.findChildViewById(rootView, id);
      if (runningArcPb == null) {
        break missingId;
      }

      id = R.id.running_free_layout;
      RelativeLayout runningFreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (runningFreeLayout == null) {
        break missingId;
      }

      id = R.id.running_gps_status_ly;
      RelativeLayout runningGpsStatusLy = ViewBindings.findChildViewById(rootView, id);
      if (runningGpsStatusLy == null) {
        break missingId;
      }

      id = R.id.running_target_layout;
      RelativeLayout runningTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (runningTargetLayout == null) {
        break missingId;
      }

      id = R.id.running_target_state_tv;
      TextView runningTargetStateTv = ViewBindings.findChildViewById(rootView, id);
      if (runningTargetStateTv == null) {
        break missingId;
      }

      id = R.id.running_trophy_img;
      ImageView runningTrophyImg = ViewBindings.findChildViewById(rootView, id);
      if (runningTrophyImg == null) {
        break missingId;
      }

      id = R.id.running_unit;
      TextView runningUnit = ViewBindings.findChildViewById(rootView, id);
      if (runningUnit == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all 32 children were found.
      id = R.id.tv_run_track_flip_tip;
      TextView tvRunTrackFlipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTrackFlipTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other class throws
      // ClassCastException even after every child lookup succeeded. The argument order must match
      // the constructor's parameters; many share a type, so a swap would still compile.
      return new RuningLockFragmentBinding((ConstraintLayout) rootView, gpsLayout, ivRunFlipFoldBg,
          progressTargetUnit, progressTargetValue, runActionLayout, runCenterAllLayout,
          runCenterInfoTitle, runCenterInfoValue, runFlipRecordView, runFreeCenterInfoValue,
          runFreeModelImg, runGpsStatusDesc, runGpsStatusImg, runRealInfoLayout,
          runRightInfoTitle, runRightInfoValue, runRunningMapLayout, runRunningMapTargetLayout,
          runRunningSettingLayout, runRunninginfoLayout, runShadeView, runSlideCenterLayout,
          runSlideTv, runSpeedValue, runningArcPb, runningFreeLayout, runningGpsStatusLy,
          runningTargetLayout, runningTargetStateTv, runningTrophyImg, runningUnit,
          tvRunTrackFlipTip);
    }
    // Reached only through a break. getResourceName turns the saved id into its full resource
    // name; for example, a missing run_slide_tv yields a name ending in id/run_slide_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here reports a missing required view, backing the @NonNull promise of
    // the fields, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
