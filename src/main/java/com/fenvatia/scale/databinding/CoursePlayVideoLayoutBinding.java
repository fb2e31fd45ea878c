/*
 * Gives typed references to the views that bind requires in the course_play_video_layout resource,
 * so callers reach them through fields instead of repeated lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up each view by ID in a fixed order,
 * stops at the first one that is absent and throws with its resource name; otherwise it passes
 * every reference to the private constructor. The root must be a ConstraintLayout, because both
 * getRoot and the idVideoParentLayout field return that root cast to that type. An instance holds
 * only these final references, each set once when it is built.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ProgressView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout;

public final class CoursePlayVideoLayoutBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot. It is the same
   * object as idVideoParentLayout, because bind assigns the root to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final ImageView heartBurnImg;

  @NonNull
  public final ConstraintLayout heartBurnLayout;

  @NonNull
  public final AppCompatImageView idCenterCenterVIv;

  @NonNull
  public final AppCompatImageView idCenterLeftHIv;

  @NonNull
  public final AppCompatImageView idCenterLeftVIv;

  @NonNull
  public final AppCompatImageView idCenterRightHIv;

  @NonNull
  public final AppCompatImageView idCenterRightVIv;

  @NonNull
  public final AppCompatTextView idCoutTv1;

  @NonNull
  public final AppCompatTextView idCoutTv2;

  @NonNull
  public final AppCompatImageView idLinkScreenIv;

  @NonNull
  public final ProgressView idNormalProgressView;

  @NonNull
  public final AppCompatImageView idOrientationTv;

  @NonNull
  public final LinearLayout idSettingLayout;

  @NonNull
  public final AppCompatImageView idSettingTv;

  @NonNull
  public final AppCompatTextView idTimeTv;

  @NonNull
  public final AppCompatTextView idVideoActionNameTv;

  @NonNull
  public final AppCompatTextView idVideoActionNumTv;

  @NonNull
  public final ProgressView idVideoActionRoundProgressView;

  @NonNull
  public final AppCompatImageView idVideoDescTv;

  @NonNull
  public final FrameLayout idVideoFrameLayout;

  @NonNull
  public final LinearLayout idVideoLayout;

  /**
   * bind does not look this view up by ID; it casts the root view itself to ConstraintLayout and
   * stores it here, so this field and getRoot() return one object.
   */
  @NonNull
  public final ConstraintLayout idVideoParentLayout;

  @NonNull
  public final RelativeLayout idVideoVControlLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeartLogo;

  @NonNull
  public final ConstraintLayout layoutHeartRate;

  @NonNull
  public final ConstraintLayout layoutRopeSkipCount;

  @NonNull
  public final LinearLayout llBottomNum;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView play;

  @NonNull
  public final GeneralRoundFrameLayout playPauseControlLayout;

  /**
   * Filled from the view with ID dralerex_course_heart_rate_burn_icon, so a missing-view error for
   * it names that ID, not this field.
   */
  @NonNull
  public final ImageView ropev2CourseHeartRateBurnIcon;

  @NonNull
  public final TextView tvHeartRateUnit;

  @NonNull
  public final TextView tvRealHeartRate;

  @NonNull
  public final AppCompatTextView tvRealSkipCount;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Declared as plain View, so a view of any class at that ID satisfies bind without a cast
   * failure.
   */
  @NonNull
  public final View videoChangePosition;

  /**
   * Private, so bind is the only way to build an instance. It stores each reference as given and
   * checks nothing, so it relies on bind having already rejected null lookups.
   */
  private CoursePlayVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backLayout, @NonNull ImageView heartBurnImg,
      @NonNull ConstraintLayout heartBurnLayout, @NonNull AppCompatImageView idCenterCenterVIv,
      @NonNull AppCompatImageView idCenterLeftHIv, @NonNull AppCompatImageView idCenterLeftVIv,
      @NonNull AppCompatImageView idCenterRightHIv, @NonNull AppCompatImageView idCenterRightVIv,
      @NonNull AppCompatTextView idCoutTv1, @NonNull AppCompatTextView idCoutTv2,
      @NonNull AppCompatImageView idLinkScreenIv, @NonNull ProgressView idNormalProgressView,
      @NonNull AppCompatImageView idOrientationTv, @NonNull LinearLayout idSettingLayout,
      @NonNull AppCompatImageView idSettingTv, @NonNull AppCompatTextView idTimeTv,
      @NonNull AppCompatTextView idVideoActionNameTv,
      @NonNull AppCompatTextView idVideoActionNumTv,
      @NonNull ProgressView idVideoActionRoundProgressView,
      @NonNull AppCompatImageView idVideoDescTv, @NonNull FrameLayout idVideoFrameLayout,
      @NonNull LinearLayout idVideoLayout, @NonNull ConstraintLayout idVideoParentLayout,
      @NonNull RelativeLayout idVideoVControlLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivHeartLogo, @NonNull ConstraintLayout layoutHeartRate,
      @NonNull ConstraintLayout layoutRopeSkipCount, @NonNull LinearLayout llBottomNum,
      @NonNull ImageView pause, @NonNull ImageView play,
      @NonNull GeneralRoundFrameLayout playPauseControlLayout,
      @NonNull ImageView ropev2CourseHeartRateBurnIcon, @NonNull TextView tvHeartRateUnit,
      @NonNull TextView tvRealHeartRate, @NonNull AppCompatTextView tvRealSkipCount,
      @NonNull TextView tvTimeTitle, @NonNull View videoChangePosition) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.heartBurnImg = heartBurnImg;
    this.heartBurnLayout = heartBurnLayout;
    this.idCenterCenterVIv = idCenterCenterVIv;
    this.idCenterLeftHIv = idCenterLeftHIv;
    this.idCenterLeftVIv = idCenterLeftVIv;
    this.idCenterRightHIv = idCenterRightHIv;
    this.idCenterRightVIv = idCenterRightVIv;
    this.idCoutTv1 = idCoutTv1;
    this.idCoutTv2 = idCoutTv2;
    this.idLinkScreenIv = idLinkScreenIv;
    this.idNormalProgressView = idNormalProgressView;
    this.idOrientationTv = idOrientationTv;
    this.idSettingLayout = idSettingLayout;
    this.idSettingTv = idSettingTv;
    this.idTimeTv = idTimeTv;
    this.idVideoActionNameTv = idVideoActionNameTv;
    this.idVideoActionNumTv = idVideoActionNumTv;
    this.idVideoActionRoundProgressView = idVideoActionRoundProgressView;
    this.idVideoDescTv = idVideoDescTv;
    this.idVideoFrameLayout = idVideoFrameLayout;
    this.idVideoLayout = idVideoLayout;
    this.idVideoParentLayout = idVideoParentLayout;
    this.idVideoVControlLayout = idVideoVControlLayout;
    this.ivBack = ivBack;
    this.ivHeartLogo = ivHeartLogo;
    this.layoutHeartRate = layoutHeartRate;
    this.layoutRopeSkipCount = layoutRopeSkipCount;
    this.llBottomNum = llBottomNum;
    this.pause = pause;
    this.play = play;
    this.playPauseControlLayout = playPauseControlLayout;
    this.ropev2CourseHeartRateBurnIcon = ropev2CourseHeartRateBurnIcon;
    this.tvHeartRateUnit = tvHeartRateUnit;
    this.tvRealHeartRate = tvRealHeartRate;
    this.tvRealSkipCount = tvRealSkipCount;
    this.tvTimeTitle = tvTimeTitle;
    this.videoChangePosition = videoChangePosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the layout params written on the
   * root element in the XML are not applied. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static CoursePlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always attaching false lets the inflater build the root's layout params
    // from the parent's type. Whether to attach is then decided by the flag below.
    View root = inflater.inflate(R.layout.course_play_video_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The view is attached before bind runs, so if a required view is
    // missing, the exception comes after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given view and its descendants. Its generic result is cast to each
   * local's declared type, so a view of another class at a required ID throws ClassCastException
   * instead of being reported as missing.
   */
  @NonNull
  public static CoursePlayVideoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Labeled block: any lookup that returns null breaks out to the error path after the block and
    // skips construction, and id still holds the ID that failed. Example: if back_layout is found
    // but heart_burn_img is not, id equals R.id.heart_burn_img when the block is left, and the
    // message names that ID. Only the first absent view in this order is ever reported, so
    // reordering the lookups changes which ID a layout missing several views reports.
    missingId: {
      id = R.id.back_layout;
      ConstraintLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.heart_burn_img;
      ImageView heartBurnImg = rootView.findViewById(id);
      if (heartBurnImg == null) {
        break missingId;
      }

      id = R.id.heart_burn_layout;
      ConstraintLayout heartBurnLayout = rootView.findViewById(id);
      if (heartBurnLayout == null) {
        break missingId;
      }

      id = R.id.id_center_center_v_iv;
      AppCompatImageView idCenterCenterVIv = rootView.findViewById(id);
      if (idCenterCenterVIv == null) {
        break missingId;
      }

      id = R.id.id_center_left_h_iv;
      AppCompatImageView idCenterLeftHIv = rootView.findViewById(id);
      if (idCenterLeftHIv == null) {
        break missingId;
      }

      id = R.id.id_center_left_v_iv;
      AppCompatImageView idCenterLeftVIv = rootView.findViewById(id);
      if (idCenterLeftVIv == null) {
        break missingId;
      }

      id = R.id.id_center_right_h_iv;
      AppCompatImageView idCenterRightHIv = rootView.findViewById(id);
      if (idCenterRightHIv == null) {
        break missingId;
      }

      id = R.id.id_center_right_v_iv;
      AppCompatImageView idCenterRightVIv = rootView.findViewById(id);
      if (idCenterRightVIv == null) {
        break missingId;
      }

      id = R.id.id_cout_tv1;
      AppCompatTextView idCoutTv1 = rootView.findViewById(id);
      if (idCoutTv1 == null) {
        break missingId;
      }

      id = R.id.id_cout_tv2;
      AppCompatTextView idCoutTv2 = rootView.findViewById(id);
      if (idCoutTv2 == null) {
        break missingId;
      }

      id = R.id.id_link_screen_iv;
      AppCompatImageView idLinkScreenIv = rootView.findViewById(id);
      if (idLinkScreenIv == null) {
        break missingId;
      }

      id = R.id.id_normal_progress_view;
      ProgressView idNormalProgressView = rootView.findViewById(id);
      if (idNormalProgressView == null) {
        break missingId;
      }

      id = R.id.id_orientation_tv;
      AppCompatImageView idOrientationTv = rootView.findViewById(id);
      if (idOrientationTv == null) {
        break missingId;
      }

      id = R.id.id_setting_layout;
      LinearLayout idSettingLayout = rootView.findViewById(id);
      if (idSettingLayout == null) {
        break missingId;
      }

      id = R.id.id_setting_tv;
      AppCompatImageView idSettingTv = rootView.findViewById(id);
      if (idSettingTv == null) {
        break missingId;
      }

      id = R.id.id_time_tv;
      AppCompatTextView idTimeTv = rootView.findViewById(id);
      if (idTimeTv == null) {
        break missingId;
      }

      id = R.id.id_video_action_name_tv;
      AppCompatTextView idVideoActionNameTv = rootView.findViewById(id);
      if (idVideoActionNameTv == null) {
        break missingId;
      }

      id = R.id.id_video_action_num_tv;
      AppCompatTextView idVideoActionNumTv = rootView.findViewById(id);
      if (idVideoActionNumTv == null) {
        break missingId;
      }

      id = R.id.id_video_action_round_progress_view;
      ProgressView idVideoActionRoundProgressView = rootView.findViewById(id);
      if (idVideoActionRoundProgressView == null) {
        break missingId;
      }

      id = R.id.id_video_desc_tv;
      AppCompatImageView idVideoDescTv = rootView.findViewById(id);
      if (idVideoDescTv == null) {
        break missingId;
      }

      id = R.id.id_video_frame_layout;
      FrameLayout idVideoFrameLayout = rootView.findViewById(id);
      if (idVideoFrameLayout == null) {
        break missingId;
      }

      id = R.id.id_video_layout;
      LinearLayout idVideoLayout = rootView.findViewById(id);
      if (idVideoLayout == null) {
        break missingId;
      }

      // The root is cast here without a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, before any of the lookups below run.
      ConstraintLayout idVideoParentLayout = (ConstraintLayout) rootView;

      id = R.id.id_video_v_control_layout;
      RelativeLayout idVideoVControlLayout = rootView.findViewById(id);
      if (idVideoVControlLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_heart_logo;
      ImageView ivHeartLogo = rootView.findViewById(id);
      if (ivHeartLogo == null) {
        break missingId;
      }

      id = R.id.layout_heart_rate;
      ConstraintLayout layoutHeartRate = rootView.findViewById(id);
      if (layoutHeartRate == null) {
        break missingId;
      }

      id = R.id.layout_rope_skip_count;
      ConstraintLayout layoutRopeSkipCount = rootView.findViewById(id);
      if (layoutRopeSkipCount == null) {
        break missingId;
      }

      id = R.id.ll_bottom_num;
      LinearLayout llBottomNum = rootView.findViewById(id);
      if (llBottomNum == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_pause_control_layout;
      GeneralRoundFrameLayout playPauseControlLayout = rootView.findViewById(id);
      if (playPauseControlLayout == null) {
        break missingId;
      }

      // The ID used here does not match the field name it feeds; keep the two in step if either is
      // renamed.
      id = R.id.dralerex_course_heart_rate_burn_icon;
      ImageView ropev2CourseHeartRateBurnIcon = rootView.findViewById(id);
      if (ropev2CourseHeartRateBurnIcon == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_unit;
      TextView tvHeartRateUnit = rootView.findViewById(id);
      if (tvHeartRateUnit == null) {
        break missingId;
      }

      id = R.id.tv_real_heart_rate;
      TextView tvRealHeartRate = rootView.findViewById(id);
      if (tvRealHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_real_skip_count;
      AppCompatTextView tvRealSkipCount = rootView.findViewById(id);
      if (tvRealSkipCount == null) {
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

      // Reached only when every lookup has succeeded. The second cast of the root cannot fail,
      // because the same cast already passed above.
      return new CoursePlayVideoLayoutBinding((ConstraintLayout) rootView, backLayout, heartBurnImg,
          heartBurnLayout, idCenterCenterVIv, idCenterLeftHIv, idCenterLeftVIv, idCenterRightHIv,
          idCenterRightVIv, idCoutTv1, idCoutTv2, idLinkScreenIv, idNormalProgressView,
          idOrientationTv, idSettingLayout, idSettingTv, idTimeTv, idVideoActionNameTv,
          idVideoActionNumTv, idVideoActionRoundProgressView, idVideoDescTv, idVideoFrameLayout,
          idVideoLayout, idVideoParentLayout, idVideoVControlLayout, ivBack, ivHeartLogo,
          layoutHeartRate, layoutRopeSkipCount, llBottomNum, pause, play, playPauseControlLayout,
          ropev2CourseHeartRateBurnIcon, tvHeartRateUnit, tvRealHeartRate, tvRealSkipCount,
          tvTimeTitle, videoChangePosition);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the message.
    // The failure is raised as an unchecked NullPointerException, so inflate and bind declare no
    // exception for callers to handle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
