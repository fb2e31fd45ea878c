/*
 * Wraps one inflated course_play_video_layout tree as a set of typed view references, so callers
 * reach its views through fields instead of repeated lookups. Both inflate overloads end in bind,
 * which resolves every required child by ID inside a labeled block. It then either builds the
 * binding through the private constructor or, at the first lookup that returns null, throws an
 * exception naming that ID. The top view must be a ConstraintLayout; it is stored privately,
 * returned by getRoot, and also exposed as idVideoParentLayout. Instances hold nothing beyond
 * these final references and never change the views themselves.
 */
package com.fenvatia.haoqing.course.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.fenvatia.haoqing.course.R;
import com.fenvatia.haoqing.ui.view.ProgressView;
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout;

import org.libpag.PAGView;

public final class CoursePlayVideoLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reached only through getRoot, which the ViewBinding
   * interface requires.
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
   * Same object as rootView: bind casts the root instead of searching for it, so both references
   * point at one ConstraintLayout.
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
  public final PAGView pagPetExercising;

  /**
   * Filled from the view whose layout ID is pag_dralerex_train_heart_rate_warning, so the field
   * name and the ID differ; search the layout by that ID when changing this view.
   */
  @NonNull
  public final PAGView pagRopev2TrainHeartRateWarning;

  /**
   * pause and play are separate ImageViews; bind requires both IDs to exist in the layout,
   * whatever their visibility, because findViewById also finds hidden views.
   */
  @NonNull
  public final ImageView pause;

  @NonNull
  public final ImageView play;

  @NonNull
  public final GeneralRoundFrameLayout playPauseControlLayout;

  /**
   * Filled from the view whose layout ID is dralerex_course_heart_rate_burn_icon, not an ID
   * matching this field name.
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
   * Typed as plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View videoChangePosition;

  /**
   * Private: bind is the only caller, and it passes only references it has already checked for
   * null, which is what keeps the NonNull annotations on these fields true.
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
      @NonNull AppCompatTextView idVideoActionNameTv, @NonNull AppCompatTextView idVideoActionNumTv,
      @NonNull ProgressView idVideoActionRoundProgressView,
      @NonNull AppCompatImageView idVideoDescTv, @NonNull FrameLayout idVideoFrameLayout,
      @NonNull LinearLayout idVideoLayout, @NonNull ConstraintLayout idVideoParentLayout,
      @NonNull RelativeLayout idVideoVControlLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivHeartLogo, @NonNull ConstraintLayout layoutHeartRate,
      @NonNull ConstraintLayout layoutRopeSkipCount, @NonNull LinearLayout llBottomNum,
      @NonNull PAGView pagPetExercising, @NonNull PAGView pagRopev2TrainHeartRateWarning,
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
    this.pagPetExercising = pagPetExercising;
    this.pagRopev2TrainHeartRateWarning = pagRopev2TrainHeartRateWarning;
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
    // Returns the same ConstraintLayout as idVideoParentLayout; this top view is what gets added
    // to a window or parent, not any of the child fields.
    return rootView;
  }

  @NonNull
  public static CoursePlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no parent to build
    // LayoutParams from and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies LayoutParams; attaching, when
    // asked for, is done by the addView below after inflation.
    View root = inflater.inflate(R.layout.course_play_video_layout, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so its lookups search the same subtree whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static CoursePlayVideoLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; a failed lookup breaks out with id still set to that
    // ID, so the error after the block can name it.
    int id;
    // Labeled block: each failed lookup breaks out to the shared throw after it, while the success
    // path returns from inside and never reaches that throw.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if several views are
      // missing, only the first one in this sequence is reported. ViewBindings.findChildViewById
      // searches below the root, not the root itself.
      id = R.id.back_layout;
      ConstraintLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.heart_burn_img;
      ImageView heartBurnImg = ViewBindings.findChildViewById(rootView, id);
      if (heartBurnImg == null) {
        break missingId;
      }

      id = R.id.heart_burn_layout;
      ConstraintLayout heartBurnLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartBurnLayout == null) {
        break missingId;
      }

      id = R.id.id_center_center_v_iv;
      AppCompatImageView idCenterCenterVIv = ViewBindings.findChildViewById(rootView, id);
      if (idCenterCenterVIv == null) {
        break missingId;
      }

      id = R.id.id_center_left_h_iv;
      AppCompatImageView idCenterLeftHIv = ViewBindings.findChildViewById(rootView, id);
      if (idCenterLeftHIv == null) {
        break missingId;
      }

      id = R.id.id_center_left_v_iv;
      AppCompatImageView idCenterLeftVIv = ViewBindings.findChildViewById(rootView, id);
      if (idCenterLeftVIv == null) {
        break missingId;
      }

      id = R.id.id_center_right_h_iv;
      AppCompatImageView idCenterRightHIv = ViewBindings.findChildViewById(rootView, id);
      if (idCenterRightHIv == null) {
        break missingId;
      }

      id = R.id.id_center_right_v_iv;
      AppCompatImageView idCenterRightVIv = ViewBindings.findChildViewById(rootView, id);
      if (idCenterRightVIv == null) {
        break missingId;
      }

      id = R.id.id_cout_tv1;
      AppCompatTextView idCoutTv1 = ViewBindings.findChildViewById(rootView, id);
      if (idCoutTv1 == null) {
        break missingId;
      }

      id = R.id.id_cout_tv2;
      AppCompatTextView idCoutTv2 = ViewBindings.findChildViewById(rootView, id);
      if (idCoutTv2 == null) {
        break missingId;
      }

      id = R.id.id_link_screen_iv;
      AppCompatImageView idLinkScreenIv = ViewBindings.findChildViewById(rootView, id);
      if (idLinkScreenIv == null) {
        break missingId;
      }

      id = R.id.id_normal_progress_view;
      ProgressView idNormalProgressView = ViewBindings.findChildViewById(rootView, id);
      if (idNormalProgressView == null) {
        break missingId;
      }

      id = R.id.id_orientation_tv;
      AppCompatImageView idOrientationTv = ViewBindings.findChildViewById(rootView, id);
      if (idOrientationTv == null) {
        break missingId;
      }

      id = R.id.id_setting_layout;
      LinearLayout idSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (idSettingLayout == null) {
        break missingId;
      }

      id = R.id.id_setting_tv;
      AppCompatImageView idSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (idSettingTv == null) {
        break missingId;
      }

      id = R.id.id_time_tv;
      AppCompatTextView idTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (idTimeTv == null) {
        break missingId;
      }

      id = R.id.id_video_action_name_tv;
      AppCompatTextView idVideoActionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idVideoActionNameTv == null) {
        break missingId;
      }

      id = R.id.id_video_action_num_tv;
      AppCompatTextView idVideoActionNumTv = ViewBindings.findChildViewById(rootView, id);
      if (idVideoActionNumTv == null) {
        break missingId;
      }

      id = R.id.id_video_action_round_progress_view;
      ProgressView idVideoActionRoundProgressView = ViewBindings.findChildViewById(rootView, id);
      if (idVideoActionRoundProgressView == null) {
        break missingId;
      }

      id = R.id.id_video_desc_tv;
      AppCompatImageView idVideoDescTv = ViewBindings.findChildViewById(rootView, id);
      if (idVideoDescTv == null) {
        break missingId;
      }

      id = R.id.id_video_frame_layout;
      FrameLayout idVideoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (idVideoFrameLayout == null) {
        break missingId;
      }

      id = R.id.id_video_layout;
      LinearLayout idVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (idVideoLayout == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById only searches below the root. The parent layout
      // is the root itself, and this cast throws ClassCastException if the top view of the layout
      // is not a ConstraintLayout.
      ConstraintLayout idVideoParentLayout = (ConstraintLayout) rootView;

      id = R.id.id_video_v_control_layout;
      RelativeLayout idVideoVControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (idVideoVControlLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_heart_logo;
      ImageView ivHeartLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartLogo == null) {
        break missingId;
      }

      id = R.id.layout_heart_rate;
      ConstraintLayout layoutHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartRate == null) {
        break missingId;
      }

      id = R.id.layout_rope_skip_count;
      ConstraintLayout layoutRopeSkipCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutRopeSkipCount == null) {
        break missingId;
      }

      id = R.id.ll_bottom_num;
      LinearLayout llBottomNum = ViewBindings.findChildViewById(rootView, id);
      if (llBottomNum == null) {
        break missingId;
      }

      id = R.id.pag_pet_exercising;
      PAGView pagPetExercising = ViewBindings.findChildViewById(rootView, id);
      if (pagPetExercising == null) {
        break missingId;
      }

      // The ID read here differs from the field it fills; the two are matched only by position in
      // the constructor call below.
      id = R.id.pag_dralerex_train_heart_rate_warning;
      PAGView pagRopev2TrainHeartRateWarning = ViewBindings.findChildViewById(rootView, id);
      if (pagRopev2TrainHeartRateWarning == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_pause_control_layout;
      GeneralRoundFrameLayout playPauseControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (playPauseControlLayout == null) {
        break missingId;
      }

      id = R.id.dralerex_course_heart_rate_burn_icon;
      ImageView ropev2CourseHeartRateBurnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ropev2CourseHeartRateBurnIcon == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_unit;
      TextView tvHeartRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateUnit == null) {
        break missingId;
      }

      id = R.id.tv_real_heart_rate;
      TextView tvRealHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRealHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_real_skip_count;
      AppCompatTextView tvRealSkipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRealSkipCount == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Last lookup; only the presence of the ID is checked, not the class of the view.
      id = R.id.video_change_position;
      View videoChangePosition = ViewBindings.findChildViewById(rootView, id);
      if (videoChangePosition == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. Arguments must follow the
      // constructor's parameter order: many neighbours share a type, so a swap would still compile
      // but would wire the wrong views.
      return new CoursePlayVideoLayoutBinding((ConstraintLayout) rootView, backLayout,
          heartBurnImg, heartBurnLayout, idCenterCenterVIv, idCenterLeftHIv, idCenterLeftVIv,
          idCenterRightHIv, idCenterRightVIv, idCoutTv1, idCoutTv2, idLinkScreenIv,
          idNormalProgressView, idOrientationTv, idSettingLayout, idSettingTv, idTimeTv,
          idVideoActionNameTv, idVideoActionNumTv, idVideoActionRoundProgressView, idVideoDescTv,
          idVideoFrameLayout, idVideoLayout, idVideoParentLayout, idVideoVControlLayout, ivBack,
          ivHeartLogo, layoutHeartRate, layoutRopeSkipCount, llBottomNum, pagPetExercising,
          pagRopev2TrainHeartRateWarning, pause, play, playPauseControlLayout,
          ropev2CourseHeartRateBurnIcon, tvHeartRateUnit, tvRealHeartRate, tvRealSkipCount,
          tvTimeTitle, videoChangePosition);
    }
    // Gives the resource name of the failed ID in package:type/entry form, so the message shows a
    // readable name rather than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout missing a required view fails at bind time
    // rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
