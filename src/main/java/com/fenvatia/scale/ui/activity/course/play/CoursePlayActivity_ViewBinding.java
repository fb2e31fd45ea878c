/*
 * Wires CoursePlayActivity's view fields and click handlers to views in its layout, and later
 * undoes that wiring. The constructor looks up each view by id under a source view and stores it
 * in a field of the activity. For clickable views it also attaches a listener that calls an
 * activity method, and keeps its own reference to that view. unbind later nulls the activity's
 * fields and detaches those listeners through the kept references, and it can run only once.
 */
package com.fenvatia.scale.ui.activity.course.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.cydetor.view.NumberView;
import com.fenvatia.scale.ui.view.ProgressView;

public class CoursePlayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind sets it to null, and unbind uses that
   * null to reject a second call.
   */
  private CoursePlayActivity target;

  /**
   * This and the other View members below are kept only so unbind can remove their click
   * listeners. The activity's own fields are cleared separately.
   */
  private View leftVIvView;

  private View rightVIvView;

  private View leftHIvView;

  private View rightHIvView;

  private View settingView;

  private View orientationView;

  private View pauseLayoutView;

  private View backView;

  private View descView;

  private View centerVIvView;

  private View linkScreenView;

  @UiThread
  public CoursePlayActivity_ViewBinding(CoursePlayActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set. A required view that is absent makes the lookup throw, and the description
    // string names the field or method in that error.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePlayActivity_ViewBinding(final CoursePlayActivity target, View source) {
    this.target = target;

    // Views that need no click handler are looked up and stored directly on the activity.
    target.videoProgressView = Utils.f(source, R.id.id_paragraph_progress_view, "field 'videoProgressView'",
        ProgressView.class);
    target.countDownView = Utils.f(source, R.id.id_number_view, "field 'countDownView'", NumberView.class);
    target.timeView = Utils.f(source, R.id.id_time_tv, "field 'timeView'", AppCompatTextView.class);
    target.controlLayout = Utils.f(source, R.id.id_video_v_control_layout, "field 'controlLayout'", RelativeLayout.class);
    // One holder is reused for each clickable view. The found view is stored in the activity
    // field, kept in a member for unbind, and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.id_center_left_v_iv, "field 'leftVIv' and method 'goBackClick'");
    target.leftVIv = Utils.c(view, R.id.id_center_left_v_iv, "field 'leftVIv'", AppCompatImageView.class);
    leftVIvView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself, so a
    // quick double tap does not call goBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_center_right_v_iv, "field 'rightVIv' and method 'goForwardClick'");
    target.rightVIv = Utils.c(view, R.id.id_center_right_v_iv, "field 'rightVIv'", AppCompatImageView.class);
    rightVIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goForwardClick();
      }
    });
    // leftHIv and rightHIv call the same goBackClick and goForwardClick as leftVIv and rightVIv,
    // so either pair of arrows moves the same way.
    view = Utils.findRequiredView(source, R.id.id_center_left_h_iv, "field 'leftHIv' and method 'goBackClick'");
    target.leftHIv = Utils.c(view, R.id.id_center_left_h_iv, "field 'leftHIv'", AppCompatImageView.class);
    leftHIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_center_right_h_iv, "field 'rightHIv' and method 'goForwardClick'");
    target.rightHIv = Utils.c(view, R.id.id_center_right_h_iv, "field 'rightHIv'", AppCompatImageView.class);
    rightHIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goForwardClick();
      }
    });
    target.videoContent = Utils.f(source, R.id.id_video_layout, "field 'videoContent'", LinearLayout.class);
    // mBlackView is stored as a plain View, so no narrower type is requested for it.
    target.mBlackView = Utils.findRequiredView(source, R.id.id_black_view, "field 'mBlackView'");
    target.actionNameTv = Utils.f(source, R.id.id_video_action_name_tv, "field 'actionNameTv'", AppCompatTextView.class);
    target.actionCurrentNumTv = Utils.f(source, R.id.id_video_action_num_tv, "field 'actionCurrentNumTv'", AppCompatTextView.class);
    target.actionCountTv1 = Utils.f(source, R.id.id_cout_tv1, "field 'actionCountTv1'", AppCompatTextView.class);
    target.actionCountTv2 = Utils.f(source, R.id.id_cout_tv2, "field 'actionCountTv2'", AppCompatTextView.class);
    target.settingLayout = Utils.f(source, R.id.id_setting_layout, "field 'settingLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_setting_tv, "field 'setting_iv' and method 'settingClick'");
    target.setting_iv = Utils.c(view, R.id.id_setting_tv, "field 'setting_iv'", AppCompatImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_orientation_tv, "field 'orientation_iv' and method 'changeOrientation'");
    target.orientation_iv = Utils.c(view, R.id.id_orientation_tv, "field 'orientation_iv'", AppCompatImageView.class);
    orientationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeOrientation();
      }
    });
    target.mBottomLayout = Utils.f(source, R.id.ll_bottom_num, "field 'mBottomLayout'", LinearLayout.class);
    target.mPortraitActionProgress = Utils.f(source, R.id.id_normal_progress_view, "field 'mPortraitActionProgress'",
        ProgressView.class);
    target.mLandscapeActionProgress = Utils.f(source, R.id.id_video_action_round_progress_view, "field 'mLandscapeActionProgress'",
        ProgressView.class);
    // This layout gets no typed lookup. It is stored as a plain View in mLandscapeProgressView,
    // and it also triggers goPauseClick, the same handler as the center icon bound further down.
    view = Utils.findRequiredView(source, R.id.play_pause_control_layout, "field 'mLandscapeProgressView' and method 'goPauseClick'");
    target.mLandscapeProgressView = view;
    pauseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goPauseClick();
      }
    });
    target.mBackLayout = Utils.f(source, R.id.back_layout, "field 'mBackLayout'", ConstraintLayout.class);
    target.mTvCourseStepName = Utils.f(source, R.id.tv_course_step_name, "field 'mTvCourseStepName'",
        TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'finishAction'");
    target.mIvBack = Utils.c(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_video_desc_tv, "field 'mIvCourseDesc' and method 'actionDescClick'");
    target.mIvCourseDesc = Utils.c(view, R.id.id_video_desc_tv, "field 'mIvCourseDesc'", AppCompatImageView.class);
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionDescClick();
      }
    });
    // CoursePlayControlView resolves without an import because it is in this same package.
    target.playControlView = Utils.f(source, R.id.course_play_control, "field 'playControlView'",
        CoursePlayControlView.class);
    // Only a click handler is bound here, with no activity field. centerVIvView is therefore the
    // only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.id_center_center_v_iv, "method 'goPauseClick'");
    centerVIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goPauseClick();
      }
    });
    // As with the center icon, linkScreen is reached only through this listener, and
    // linkScreenView is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.id_link_screen_iv, "method 'linkScreen'");
    linkScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.linkScreen();
      }
    });
  }

  /**
   * Must run at most once per binding. Fields are nulled before listeners are removed, and both
   * steps rely on the members set by the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    CoursePlayActivity target = this.target;
    // A second call finds target null and throws. This check must come before the clearing below,
    // or a repeat call would dereference the nulled members.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 26 view fields of the activity are cleared, so the activity no longer holds these views
    // after unbinding.
    target.videoProgressView = null;
    target.countDownView = null;
    target.timeView = null;
    target.controlLayout = null;
    target.leftVIv = null;
    target.rightVIv = null;
    target.leftHIv = null;
    target.rightHIv = null;
    target.videoContent = null;
    target.mBlackView = null;
    target.actionNameTv = null;
    target.actionCurrentNumTv = null;
    target.actionCountTv1 = null;
    target.actionCountTv2 = null;
    target.settingLayout = null;
    target.setting_iv = null;
    target.orientation_iv = null;
    target.mBottomLayout = null;
    target.mPortraitActionProgress = null;
    target.mLandscapeActionProgress = null;
    target.mLandscapeProgressView = null;
    target.mBackLayout = null;
    target.mTvCourseStepName = null;
    target.mIvBack = null;
    target.mIvCourseDesc = null;
    target.playControlView = null;

    // Each of the 11 listener views kept by the constructor loses its listener before its
    // reference is dropped. A click delivered after unbinding therefore no longer calls into the
    // activity.
    leftVIvView.setOnClickListener(null);
    leftVIvView = null;
    rightVIvView.setOnClickListener(null);
    rightVIvView = null;
    leftHIvView.setOnClickListener(null);
    leftHIvView = null;
    rightHIvView.setOnClickListener(null);
    rightHIvView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    orientationView.setOnClickListener(null);
    orientationView = null;
    pauseLayoutView.setOnClickListener(null);
    pauseLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    descView.setOnClickListener(null);
    descView = null;
    centerVIvView.setOnClickListener(null);
    centerVIvView = null;
    linkScreenView.setOnClickListener(null);
    linkScreenView = null;
  }
}
