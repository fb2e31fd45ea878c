/*
 * Binds the views of the course_play_fascia_video_layout layout to typed final fields, so callers
 * reach each control without repeated findViewById calls. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up every required id in a fixed order and builds the
 * instance through the private constructor. It throws NullPointerException naming the first id it
 * cannot find, and it casts the root to ConstraintLayout, so the layout's top element must be that
 * type.
 */
package com.fenvatia.scale.databinding;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.course.view.FasciaCourseGearView;
import com.fenvatia.haoqing.ui.view.ProgressView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout;

/**
 * The constructor is private, so the static inflate and bind methods are the only ways to get an
 * instance, and both pass through bind's null checks; every field is therefore non-null once an
 * instance exists.
 */
public final class CoursePlayFasciaVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressView actionProgressView;

  @NonNull
  public final LinearLayout backLayout;

  /**
   * As a ConstraintLayout Guideline, this and startGuideLine only give other children a position
   * to constrain against; neither draws content.
   */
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

  /**
   * findViewById's generic result is cast at this assignment inside bind, so if the layout
   * declares iv_fascia_gear as another view class, bind fails with ClassCastException rather than
   * the missing-view exception.
   */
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
   * The field name does not follow its id: bind fills it from R.id.tv_fascia_gun_connect_status,
   * so search the layout by that id, not by the field name.
   */
  @NonNull
  public final TextView tvGardaNiaConnectStatus;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Typed as plain View, so any view class under video_change_position satisfies bind; callers
   * need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View videoChangePosition;

  /**
   * Only stores references. The argument order at the call in bind must match this parameter list
   * exactly, because many neighbouring parameters share a type and a swap would still compile.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root for the life of the binding; nothing reassigns it after construction.
    return rootView;
  }

  @NonNull
  public static CoursePlayFasciaVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from XML are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlayFasciaVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. Passing parent
    // still lets the inflater generate matching layout params for the root.
    View root = inflater.inflate(R.layout.course_play_fascia_video_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The view is added before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure to find a view is reported from bind, after inflation has already finished.
    return bind(root);
  }

  @NonNull
  public static CoursePlayFasciaVideoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labelled block replaces repeated throw statements. Each failed check breaks out of the
    // block, skipping the return and landing on the throw below. For example, if the first nine
    // lookups succeed and iv_back is absent, id equals R.id.iv_back when the break runs.
    missingId: {
      // The lookups run from top to bottom, and the first null wins. The order therefore only
      // decides which id gets reported when several are missing.
      id = R.id.action_progress_view;
      ProgressView actionProgressView = rootView.findViewById(id);
      if (actionProgressView == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.end_guide_line;
      Guideline endGuideLine = rootView.findViewById(id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.id_cout_tv1;
      TextView idCoutTv1 = rootView.findViewById(id);
      if (idCoutTv1 == null) {
        break missingId;
      }

      id = R.id.id_cout_tv2;
      TextView idCoutTv2 = rootView.findViewById(id);
      if (idCoutTv2 == null) {
        break missingId;
      }

      id = R.id.id_time_tv;
      TextView idTimeTv = rootView.findViewById(id);
      if (idTimeTv == null) {
        break missingId;
      }

      id = R.id.id_video_action_name_tv;
      TextView idVideoActionNameTv = rootView.findViewById(id);
      if (idVideoActionNameTv == null) {
        break missingId;
      }

      id = R.id.id_video_action_num_tv;
      TextView idVideoActionNumTv = rootView.findViewById(id);
      if (idVideoActionNumTv == null) {
        break missingId;
      }

      id = R.id.id_video_layout;
      LinearLayout idVideoLayout = rootView.findViewById(id);
      if (idVideoLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_course_action_link_screen;
      ImageView ivCourseActionLinkScreen = rootView.findViewById(id);
      if (ivCourseActionLinkScreen == null) {
        break missingId;
      }

      id = R.id.iv_course_action_setting;
      ImageView ivCourseActionSetting = rootView.findViewById(id);
      if (ivCourseActionSetting == null) {
        break missingId;
      }

      id = R.id.iv_fascia_gear;
      FasciaCourseGearView ivFasciaGear = rootView.findViewById(id);
      if (ivFasciaGear == null) {
        break missingId;
      }

      id = R.id.iv_fascia_strength;
      ImageView ivFasciaStrength = rootView.findViewById(id);
      if (ivFasciaStrength == null) {
        break missingId;
      }

      id = R.id.iv_fascia_strength_warning;
      ImageView ivFasciaStrengthWarning = rootView.findViewById(id);
      if (ivFasciaStrengthWarning == null) {
        break missingId;
      }

      id = R.id.iv_pause_status;
      ImageView ivPauseStatus = rootView.findViewById(id);
      if (ivPauseStatus == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = rootView.findViewById(id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.ll_action_name;
      LinearLayout llActionName = rootView.findViewById(id);
      if (llActionName == null) {
        break missingId;
      }

      id = R.id.ll_action_progress;
      LinearLayout llActionProgress = rootView.findViewById(id);
      if (llActionProgress == null) {
        break missingId;
      }

      id = R.id.next_action;
      ImageView nextAction = rootView.findViewById(id);
      if (nextAction == null) {
        break missingId;
      }

      id = R.id.play_pause_control_layout;
      GeneralRoundFrameLayout playPauseControlLayout = rootView.findViewById(id);
      if (playPauseControlLayout == null) {
        break missingId;
      }

      id = R.id.previous_action;
      ImageView previousAction = rootView.findViewById(id);
      if (previousAction == null) {
        break missingId;
      }

      id = R.id.start_guide_line;
      Guideline startGuideLine = rootView.findViewById(id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_fascia_gun_connect_status;
      TextView tvGardaNiaConnectStatus = rootView.findViewById(id);
      if (tvGardaNiaConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.video_change_position;
      View videoChangePosition = rootView.findViewById(id);
      if (videoChangePosition == null) {
        break missingId;
      }

      // The unchecked cast requires the inflated root to be a ConstraintLayout; any other root
      // type fails here with ClassCastException, after every child lookup has passed.
      return new CoursePlayFasciaVideoLayoutBinding((ConstraintLayout) rootView, actionProgressView,
          backLayout, endGuideLine, idCoutTv1, idCoutTv2, idTimeTv, idVideoActionNameTv,
          idVideoActionNumTv, idVideoLayout, ivBack, ivCourseActionLinkScreen,
          ivCourseActionSetting, ivFasciaGear, ivFasciaStrength, ivFasciaStrengthWarning,
          ivPauseStatus, ivPlayStatus, llActionName, llActionProgress, nextAction,
          playPauseControlLayout, previousAction, startGuideLine, tvGardaNiaConnectStatus,
          tvTimeTitle, videoChangePosition);
    }
    // Turns the numeric id back into its full resource name in package:type/entry form, so the
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown from inside bind, so inflate and any caller surface it unchanged
    // when the layout and this class disagree about required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
