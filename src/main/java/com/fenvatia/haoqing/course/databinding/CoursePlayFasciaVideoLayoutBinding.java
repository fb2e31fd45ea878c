/*
 * Ties the views of the course_play_fascia_video_layout resource to typed, non-null fields so
 * callers can reach play/pause, previous/next, progress, timer and fascia controls without their
 * own lookups. Callers either inflate the layout through one of the two inflate methods or hand an
 * already-inflated root to bind; both paths end in bind. bind resolves every child ID in a fixed
 * order and builds the instance only if all are found, so a binding never holds a null field. The
 * fields are final and set once in the private constructor, so the object is a fixed snapshot of
 * one inflated view tree.
 */
package com.fenvatia.haoqing.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.course.view.FasciaCourseGearView;
import com.fenvatia.haoqing.ui.view.ProgressView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout;

/**
 * Holds final references to one inflated tree; a new instance is needed whenever the layout is
 * inflated again, because the fields never change after construction.
 */
public final class CoursePlayFasciaVideoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding contract to
   * ConstraintLayout so callers can use constraint-specific APIs without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressView actionProgressView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final TextView idCoutTv1;

  @NonNull
  public final TextView idCoutTv2;

  @NonNull
  public final TextView idTimeTv;

  @NonNull
  public final TextView idVideoActionNameTv;

  @NonNull
  public final TextView idVideoActionNumTv;

  @NonNull
  public final LinearLayout idVideoLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCourseActionLinkScreen;

  @NonNull
  public final ImageView ivCourseActionSetting;

  @NonNull
  public final FasciaCourseGearView ivFasciaGear;

  @NonNull
  public final ImageView ivFasciaStrength;

  @NonNull
  public final ImageView ivFasciaStrengthWarning;

  @NonNull
  public final ImageView ivPauseStatus;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final LinearLayout llActionName;

  @NonNull
  public final LinearLayout llActionProgress;

  @NonNull
  public final ImageView nextAction;

  @NonNull
  public final GeneralRoundFrameLayout playPauseControlLayout;

  @NonNull
  public final ImageView previousAction;

  @NonNull
  public final Guideline startGuideLine;

  /**
   * Filled from the tv_fascia_gun_connect_status ID rather than an ID that matches the field name,
   * so renaming either the field or the layout ID means editing the lookup in bind as well.
   */
  @NonNull
  public final TextView tvGardaNiaConnectStatus;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Typed as a plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View videoChangePosition;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private CoursePlayFasciaVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressView actionProgressView, @NonNull LinearLayout backLayout,
      @NonNull Guideline endGuideLine, @NonNull TextView idCoutTv1, @NonNull TextView idCoutTv2,
      @NonNull TextView idTimeTv, @NonNull TextView idVideoActionNameTv,
      @NonNull TextView idVideoActionNumTv, @NonNull LinearLayout idVideoLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivCourseActionLinkScreen,
      @NonNull ImageView ivCourseActionSetting, @NonNull FasciaCourseGearView ivFasciaGear,
      @NonNull ImageView ivFasciaStrength, @NonNull ImageView ivFasciaStrengthWarning,
      @NonNull ImageView ivPauseStatus, @NonNull ImageView ivPlayStatus,
      @NonNull LinearLayout llActionName, @NonNull LinearLayout llActionProgress,
      @NonNull ImageView nextAction, @NonNull GeneralRoundFrameLayout playPauseControlLayout,
      @NonNull ImageView previousAction, @NonNull Guideline startGuideLine,
      @NonNull TextView tvGardaNiaConnectStatus, @NonNull TextView tvTimeTitle,
      @NonNull View videoChangePosition) {
    this.rootView = rootView;
    this.actionProgressView = actionProgressView;
    this.backLayout = backLayout;
    this.endGuideLine = endGuideLine;
    this.idCoutTv1 = idCoutTv1;
    this.idCoutTv2 = idCoutTv2;
    this.idTimeTv = idTimeTv;
    this.idVideoActionNameTv = idVideoActionNameTv;
    this.idVideoActionNumTv = idVideoActionNumTv;
    this.idVideoLayout = idVideoLayout;
    this.ivBack = ivBack;
    this.ivCourseActionLinkScreen = ivCourseActionLinkScreen;
    this.ivCourseActionSetting = ivCourseActionSetting;
    this.ivFasciaGear = ivFasciaGear;
    this.ivFasciaStrength = ivFasciaStrength;
    this.ivFasciaStrengthWarning = ivFasciaStrengthWarning;
    this.ivPauseStatus = ivPauseStatus;
    this.ivPlayStatus = ivPlayStatus;
    this.llActionName = llActionName;
    this.llActionProgress = llActionProgress;
    this.nextAction = nextAction;
    this.playPauseControlLayout = playPauseControlLayout;
    this.previousAction = previousAction;
    this.startGuideLine = startGuideLine;
    this.tvGardaNiaConnectStatus = tvGardaNiaConnectStatus;
    this.tvTimeTitle = tvTimeTitle;
    this.videoChangePosition = videoChangePosition;
  }

  /**
   * Returns the exact view that was passed to bind; for the inflate paths this is the freshly
   * inflated layout root, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes get no parent to be resolved against
   * and the caller must supply layout params when adding the view somewhere.
   */
  @NonNull
  public static CoursePlayFasciaVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false; with true and a null parent the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static CoursePlayFasciaVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach, so the
    // inflater returns the layout root itself rather than the parent, and the parent still
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.course_play_fascia_video_layout, parent, false);
    // Attaching by hand after inflation keeps the returned root equal to the layout's own top
    // view, which bind needs to cast it to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing child ID throws only once the view is
    // already in the parent.
    return bind(root);
  }

  /**
   * Every lookup must succeed; the first absent ID ends the search, and the view is cast to
   * ConstraintLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  public static CoursePlayFasciaVideoLayoutBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still names the ID that failed and the
    // error message can report it.
    int id;
    // The labeled block lets every null check jump to one shared error path below instead of
    // repeating the throw for each of the twenty-six child views.
    missingId: {
      id = R.id.action_progress_view;
      // Searches below rootView for a view with this ID; the generic return type infers
      // ProgressView here, so a matching view of a different class would fail with a
      // ClassCastException rather than a null.
      ProgressView actionProgressView = ViewBindings.findChildViewById(rootView, id);
      if (actionProgressView == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.end_guide_line;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.id_cout_tv1;
      TextView idCoutTv1 = ViewBindings.findChildViewById(rootView, id);
      if (idCoutTv1 == null) {
        break missingId;
      }

      id = R.id.id_cout_tv2;
      TextView idCoutTv2 = ViewBindings.findChildViewById(rootView, id);
      if (idCoutTv2 == null) {
        break missingId;
      }

      id = R.id.id_time_tv;
      TextView idTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (idTimeTv == null) {
        break missingId;
      }

      id = R.id.id_video_action_name_tv;
      TextView idVideoActionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idVideoActionNameTv == null) {
        break missingId;
      }

      id = R.id.id_video_action_num_tv;
      TextView idVideoActionNumTv = ViewBindings.findChildViewById(rootView, id);
      if (idVideoActionNumTv == null) {
        break missingId;
      }

      id = R.id.id_video_layout;
      LinearLayout idVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (idVideoLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_course_action_link_screen;
      ImageView ivCourseActionLinkScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseActionLinkScreen == null) {
        break missingId;
      }

      id = R.id.iv_course_action_setting;
      ImageView ivCourseActionSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseActionSetting == null) {
        break missingId;
      }

      id = R.id.iv_fascia_gear;
      FasciaCourseGearView ivFasciaGear = ViewBindings.findChildViewById(rootView, id);
      if (ivFasciaGear == null) {
        break missingId;
      }

      id = R.id.iv_fascia_strength;
      ImageView ivFasciaStrength = ViewBindings.findChildViewById(rootView, id);
      if (ivFasciaStrength == null) {
        break missingId;
      }

      id = R.id.iv_fascia_strength_warning;
      ImageView ivFasciaStrengthWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivFasciaStrengthWarning == null) {
        break missingId;
      }

      id = R.id.iv_pause_status;
      ImageView ivPauseStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseStatus == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.ll_action_name;
      LinearLayout llActionName = ViewBindings.findChildViewById(rootView, id);
      if (llActionName == null) {
        break missingId;
      }

      id = R.id.ll_action_progress;
      LinearLayout llActionProgress = ViewBindings.findChildViewById(rootView, id);
      if (llActionProgress == null) {
        break missingId;
      }

      id = R.id.next_action;
      ImageView nextAction = ViewBindings.findChildViewById(rootView, id);
      if (nextAction == null) {
        break missingId;
      }

      id = R.id.play_pause_control_layout;
      GeneralRoundFrameLayout playPauseControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (playPauseControlLayout == null) {
        break missingId;
      }

      id = R.id.previous_action;
      ImageView previousAction = ViewBindings.findChildViewById(rootView, id);
      if (previousAction == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      // Checked second to last but one in the chain; since checks run top to bottom, when several
      // IDs are missing the message names only the first one in this order.
      id = R.id.tv_fascia_gun_connect_status;
      TextView tvGardaNiaConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGardaNiaConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means all twenty-six children were found.
      id = R.id.video_change_position;
      View videoChangePosition = ViewBindings.findChildViewById(rootView, id);
      if (videoChangePosition == null) {
        break missingId;
      }

      // Only reachable when no check broke out of the block, which is what lets every field be
      // declared @NonNull.
      return new CoursePlayFasciaVideoLayoutBinding((ConstraintLayout) rootView, actionProgressView,
          backLayout, endGuideLine, idCoutTv1, idCoutTv2, idTimeTv, idVideoActionNameTv,
          idVideoActionNumTv, idVideoLayout, ivBack, ivCourseActionLinkScreen, ivCourseActionSetting,
          ivFasciaGear, ivFasciaStrength, ivFasciaStrengthWarning, ivPauseStatus, ivPlayStatus,
          llActionName, llActionProgress, nextAction, playPauseControlLayout, previousAction,
          startGuideLine, tvGardaNiaConnectStatus, tvTimeTitle, videoChangePosition);
    }
    // Converts the numeric ID into its full resource name, for example package:id/iv_back, so the
    // error identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a NullPointerException instead of returning a partly filled binding; callers
    // see this at bind or inflate time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
