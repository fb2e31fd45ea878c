/*
 * Binds the task fragment's annotated fields to views in the inflated layout. It looks each one up
 * by id, fails when a view is missing or of the wrong type, and attaches debounced click listeners
 * that forward to the fragment's status-button and tips-close handlers. unbind nulls every field
 * and removes both listeners, and it can succeed only once per binding.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.habit.view.HabitColorView;
import com.fenvatia.scale.ui.activity.habit.view.TaskArcProgress;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class HabitHomeTaskFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null and throws.
   */
  private HabitHomeTaskFragment target;

  /**
   * The two clickable views are kept only so that unbind can remove their listeners.
   */
  private View statusLayoutView;
  private View tipsCloseView;

  @UiThread
  public HabitHomeTaskFragment_ViewBinding(final HabitHomeTaskFragment fragment, View source) {
    this.target = fragment;

    // Each lookup throws with the quoted field name when the id is absent or the view has another
    // type.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    fragment.mTaskStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'mTaskStatusTv'", TextView.class);
    fragment.taskProgress = Utils.findRequiredViewAsType(source, R.id.task_progress, "field 'taskProgress'", TaskArcProgress.class);
    fragment.mTaskBgIv = Utils.findRequiredViewAsType(source, R.id.iv_task_bg, "field 'mTaskBgIv'", ImageDraweeView.class);
    fragment.mTaskNameTv = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'mTaskNameTv'", TextView.class);
    fragment.mTaskDescTv = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'mTaskDescTv'", TextView.class);
    fragment.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", ConstraintLayout.class);
    // banner_anim is bound as a plain View, since it is used only for its position, alpha and
    // background.
    fragment.mBannerAnimView = Utils.findRequiredView(source, R.id.banner_anim, "field 'mBannerAnimView'");
    fragment.mEndDateTv = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mEndDateTv'", TextView.class);
    fragment.mCompleteNumTv = Utils.findRequiredViewAsType(source, R.id.tv_complete_num, "field 'mCompleteNumTv'", TextView.class);
    fragment.mStepTv = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'mStepTv'", TextView.class);
    fragment.mColorView = Utils.findRequiredViewAsType(source, R.id.colorView, "field 'mColorView'", HabitColorView.class);
    // fl_status is looked up once and serves both as the status-layout field and as the click
    // target; the description names both for errors.
    statusLayoutView = Utils.findRequiredView(source, R.id.fl_status, "field 'mStatusLayout' and method 'onClickEvent'");
    fragment.mStatusLayout = Utils.castView(statusLayoutView, R.id.fl_status, "field 'mStatusLayout'", FrameLayout.class);
    ((View) statusLayoutView).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickEvent(v);
      }
    });

    fragment.mOffTipsLayout = Utils.findRequiredViewAsType(source, R.id.ll_off_tips, "field 'mOffTipsLayout'", ConstraintLayout.class);
    fragment.mOffTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_off_tips, "field 'mOffTipsTv'", TextView.class);
    // The close button is not stored in any fragment field; it is looked up only to attach the
    // click handler.
    tipsCloseView = Utils.findRequiredView(source, R.id.fl_tips_close, "method 'onClickOffTips'");
    ((View) tipsCloseView).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClickOffTips(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    HabitHomeTaskFragment target = this.target;
    // Nulling target first makes the binding single-use: a repeated call hits the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets bindTaskUi see a null taskProgress and return early.
    target.recyclerView = null;
    target.mTaskStatusTv = null;
    target.taskProgress = null;
    target.mTaskBgIv = null;
    target.mTaskNameTv = null;
    target.mTaskDescTv = null;
    target.mBannerLayout = null;
    target.mBannerAnimView = null;
    target.mEndDateTv = null;
    target.mCompleteNumTv = null;
    target.mStepTv = null;
    target.mColorView = null;
    target.mStatusLayout = null;
    target.mOffTipsLayout = null;
    target.mOffTipsTv = null;

    ((View) statusLayoutView).setOnClickListener(null);
    statusLayoutView = null;
    ((View) tipsCloseView).setOnClickListener(null);
    tipsCloseView = null;

  }
}
