/*
 * Wires an exercise video screen's views into fields of ExerciseVideoActivity with ButterKnife,
 * and later releases them. The constructor looks up each required view by resource id under a root
 * view and stores it on the activity, and it routes taps on twelve of those views to the
 * activity's single onClick method. Those twelve views are also kept in this binding's own fields,
 * so unbind can still reach them to detach listeners after the activity's fields have been set to
 * null. A binding is meant to be unbound once; a second unbind call throws.
 */
package com.fenvatia.scale.ui.activity.cydetor.exercise;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.cydetor.view.NumberView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.ProgressView;

/**
 * The binding holds the activity and the clickable views in fields until unbind runs. Any view
 * looked up here that the layout lacks, or whose type differs from its field, makes construction
 * fail.
 */
public class ExerciseVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Unbind uses it as the flag that tells
   * whether bindings were already cleared.
   */
  private ExerciseVideoActivity target;

  /**
   * Each view field below is a clickable view whose listener unbind must remove. The activity's
   * own field for that view is nulled earlier in unbind.
   */
  private View viewVideoLayout;

  private View viewOrientation;

  private View viewSound;

  private View viewRoundProgress;

  private View viewCenterLeft;

  private View viewCenterRight;

  private View viewVideoParent;

  private View viewRest;

  private View viewNextAction;

  private View viewPause;

  private View viewExit;

  private View viewContinue;

  @UiThread
  public ExerciseVideoActivity_ViewBinding(ExerciseVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseVideoActivity_ViewBinding(final ExerciseVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // a ProgressView. The quoted description is what that error message names.
    target.mParagraphProgressView = Utils.findRequiredViewAsType(source, R.id.id_paragraph_progress_view, "field 'mParagraphProgressView'", ProgressView.class);
    // Clickable views are found first and cast separately. The same View object then serves as the
    // field value, the stored reference for unbind, and the listener host.
    view = Utils.findRequiredView(source, R.id.id_video_layout, "field 'mFenvatiaPlayerLinearLayout' and method 'onClick'");
    target.mFenvatiaPlayerLinearLayout = Utils.castView(view, R.id.id_video_layout, "field 'mFenvatiaPlayerLinearLayout'", LinearLayout.class);
    // Kept here because unbind nulls target.mFenvatiaPlayerLinearLayout before it clears
    // listeners. This reference is the only one left at that point.
    viewVideoLayout = view;
    // Every clickable view below uses this same listener shape and calls the same onClick, so the
    // activity must tell taps apart by the view passed in. DebouncingOnClickListener drops further
    // clicks until the main thread runs its reset. A quick double tap therefore reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.id_time_tv, "field 'mTimeTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.id_orientation_tv, "field 'mOrientationIv' and method 'onClick'");
    target.mOrientationIv = Utils.castView(view, R.id.id_orientation_tv, "field 'mOrientationIv'", AppCompatImageView.class);
    viewOrientation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_sound_tv, "field 'mSoundIv' and method 'onClick'");
    target.mSoundIv = Utils.castView(view, R.id.id_sound_tv, "field 'mSoundIv'", AppCompatImageView.class);
    viewSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNormalProgressView = Utils.findRequiredViewAsType(source, R.id.id_normal_progress_view, "field 'mNormalProgressView'", ProgressView.class);
    // The round progress view is both a progress display and a tap target. mNormalProgressView,
    // bound just above, gets no listener.
    view = Utils.findRequiredView(source, R.id.id_round_progress_view, "field 'mRoundProgressView' and method 'onClick'");
    target.mRoundProgressView = Utils.castView(view, R.id.id_round_progress_view, "field 'mRoundProgressView'", ProgressView.class);
    viewRoundProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVerticalBoutTv = Utils.findRequiredViewAsType(source, R.id.id_vertical_bout_tv, "field 'mVerticalBoutTv'", AppCompatTextView.class);
    target.mHorizontalBoutTv = Utils.findRequiredViewAsType(source, R.id.id_horizontal_bout_tv, "field 'mHorizontalBoutTv'", AppCompatTextView.class);
    target.mSecTv1 = Utils.findRequiredViewAsType(source, R.id.id_sec_tv1, "field 'mSecTv1'", AppCompatTextView.class);
    target.mSecTv2 = Utils.findRequiredViewAsType(source, R.id.id_sec_tv2, "field 'mSecTv2'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.id_center_left_iv, "field 'mCenterLeftIv' and method 'onClick'");
    target.mCenterLeftIv = Utils.castView(view, R.id.id_center_left_iv, "field 'mCenterLeftIv'", AppCompatImageView.class);
    viewCenterLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_center_right_iv, "field 'mCenterRightIv' and method 'onClick'");
    target.mCenterRightIv = Utils.castView(view, R.id.id_center_right_iv, "field 'mCenterRightIv'", AppCompatImageView.class);
    viewCenterRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only view lookups and type checks happen here. Visibility, sizes and content of these
    // containers are left to the activity.
    target.mVerticalProgressLayout = Utils.findRequiredViewAsType(source, R.id.id_change_video_layout, "field 'mVerticalProgressLayout'", FrameLayout.class);
    target.mVideoFrameLayout = Utils.findRequiredViewAsType(source, R.id.id_video_frame_layout, "field 'mVideoFrameLayout'", FrameLayout.class);
    target.mNumberView = Utils.findRequiredViewAsType(source, R.id.id_number_view, "field 'mNumberView'", NumberView.class);
    view = Utils.findRequiredView(source, R.id.id_video_parent_layout, "field 'mVideoParentLayout' and method 'onClick'");
    target.mVideoParentLayout = Utils.castView(view, R.id.id_video_parent_layout, "field 'mVideoParentLayout'", LinearLayout.class);
    viewVideoParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rest_view, "field 'mRestIv' and method 'onClick'");
    // Bound as a Fresco SimpleDraweeView, so the layout must declare that type at this id for the
    // cast to succeed.
    target.mRestIv = Utils.castView(view, R.id.id_rest_view, "field 'mRestIv'", SimpleDraweeView.class);
    viewRest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRestLayout = Utils.findRequiredViewAsType(source, R.id.id_rest_layout, "field 'mRestLayout'", FrameLayout.class);
    target.mActionTv = Utils.findRequiredViewAsType(source, R.id.id_action_name_tv, "field 'mActionTv'", AppCompatTextView.class);
    target.mHorizontalActionTv = Utils.findRequiredViewAsType(source, R.id.id_horizontal_action_name_tv, "field 'mHorizontalActionTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.id_video_pause_iv, "field 'mPauseIv' and method 'onClick'");
    target.mPauseIv = Utils.castView(view, R.id.id_video_pause_iv, "field 'mPauseIv'", AppCompatImageView.class);
    viewPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRestProgressView = Utils.findRequiredViewAsType(source, R.id.id_rest_progress_view, "field 'mRestProgressView'", ProgressView.class);
    target.mPauseLayout = Utils.findRequiredViewAsType(source, R.id.id_reset_pause_layout, "field 'mPauseLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_exit_iv, "field 'mExitIv' and method 'onClick'");
    target.mExitIv = Utils.castView(view, R.id.id_exit_iv, "field 'mExitIv'", AppCompatImageView.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_continue_iv, "field 'mContinueIv' and method 'onClick'");
    target.mContinueIv = Utils.castView(view, R.id.id_continue_iv, "field 'mContinueIv'", AppCompatImageView.class);
    viewContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNextActionNameTv = Utils.findRequiredViewAsType(source, R.id.id_courses_next_action_name_tv, "field 'mNextActionNameTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.id_courses_next_action_iv, "field 'mNextActionIv' and method 'onClick'");
    // The next-action image must be an ImageDraweeView in the layout, or castView throws
    // IllegalStateException.
    target.mNextActionIv = Utils.castView(view, R.id.id_courses_next_action_iv, "field 'mNextActionIv'", ImageDraweeView.class);
    viewNextAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRestTv = Utils.findRequiredViewAsType(source, R.id.id_rest_tv, "field 'mRestTv'", AppCompatTextView.class);
    // Uses plain findRequiredView with no cast, so any View type at this id is accepted.
    target.mBlackView = Utils.findRequiredView(source, R.id.id_black_view, "field 'mBlackView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseVideoActivity target = this.target;
    // A second call finds target already null and throws here, before touching any views. That
    // also prevents removing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view work, so an unbind that fails partway still counts as done.
    this.target = null;

    // Nulls every field the constructor set on the activity, including views that had no listener.
    // Only the activity's references are dropped; the views stay attached to their layout.
    target.mParagraphProgressView = null;
    target.mFenvatiaPlayerLinearLayout = null;
    target.mTimeTv = null;
    target.mOrientationIv = null;
    target.mSoundIv = null;
    target.mNormalProgressView = null;
    target.mRoundProgressView = null;
    target.mVerticalBoutTv = null;
    target.mHorizontalBoutTv = null;
    target.mSecTv1 = null;
    target.mSecTv2 = null;
    target.mCenterLeftIv = null;
    target.mCenterRightIv = null;
    target.mVerticalProgressLayout = null;
    target.mVideoFrameLayout = null;
    target.mNumberView = null;
    target.mVideoParentLayout = null;
    target.mRestIv = null;
    target.mRestLayout = null;
    target.mActionTv = null;
    target.mHorizontalActionTv = null;
    target.mPauseIv = null;
    target.mRestProgressView = null;
    target.mPauseLayout = null;
    target.mExitIv = null;
    target.mContinueIv = null;
    target.mNextActionNameTv = null;
    target.mNextActionIv = null;
    target.mRestTv = null;
    target.mBlackView = null;

    // Each anonymous listener captures the activity, so removing it keeps a view that outlives the
    // activity from holding that activity in memory. Each stored view is then nulled so this
    // binding also lets it go.
    viewVideoLayout.setOnClickListener(null);
    viewVideoLayout = null;
    viewOrientation.setOnClickListener(null);
    viewOrientation = null;
    viewSound.setOnClickListener(null);
    viewSound = null;
    viewRoundProgress.setOnClickListener(null);
    viewRoundProgress = null;
    viewCenterLeft.setOnClickListener(null);
    viewCenterLeft = null;
    viewCenterRight.setOnClickListener(null);
    viewCenterRight = null;
    viewVideoParent.setOnClickListener(null);
    viewVideoParent = null;
    viewRest.setOnClickListener(null);
    viewRest = null;
    viewPause.setOnClickListener(null);
    viewPause = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewContinue.setOnClickListener(null);
    viewContinue = null;
    viewNextAction.setOnClickListener(null);
    viewNextAction = null;
  }
}
