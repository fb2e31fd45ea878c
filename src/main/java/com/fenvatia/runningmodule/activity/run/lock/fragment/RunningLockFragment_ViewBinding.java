/*
 * Ties the fragment's twenty view fields to views in its inflated layout and clears them again.
 * The constructor gives each field the result of a call that takes the source view, the field's
 * resource id, a label naming the field and the expected class. shadeView goes through
 * findRequiredView without a class. unbind nulls the same twenty fields and drops the fragment
 * reference, after which the fragment's null checks on these fields take effect.
 */
package com.fenvatia.runningmodule.activity.run.lock.fragment;
import app.running.presenter.RunningLockFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.ColorArcProgressBar;

public class RunningLockFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set by the constructor and cleared by unbind, which also uses it to detect
   * a second call.
   */
  private RunningLockFragment target;

  @UiThread
  public RunningLockFragment_ViewBinding(RunningLockFragment target, View source) {
    this.target = target;

    target.lockRootLayout = Utils.c(source, R.id.run_lock_rootlayout, "field 'lockRootLayout'", LinearLayout.class);
    target.centerAllLayout = Utils.c(source, R.id.run_center_all_layout, "field 'centerAllLayout'", LinearLayout.class);
    target.freeModelImg = Utils.c(source, R.id.run_free_model_img, "field 'freeModelImg'", ImageView.class);
    target.freeLayout = Utils.c(source, R.id.running_free_layout, "field 'freeLayout'", RelativeLayout.class);
    target.targetLayout = Utils.c(source, R.id.running_target_layout, "field 'targetLayout'", RelativeLayout.class);
    target.arcProgressBar = Utils.c(source, R.id.running_arc_pb, "field 'arcProgressBar'", ColorArcProgressBar.class);
    target.trophyImg = Utils.c(source, R.id.running_trophy_img, "field 'trophyImg'", ImageView.class);
    target.speedValue = Utils.c(source, R.id.run_speed_value, "field 'speedValue'", TextView.class);
    target.centerValue = Utils.c(source, R.id.run_center_info_value, "field 'centerValue'", TextView.class);
    target.centerTitle = Utils.c(source, R.id.run_center_info_title, "field 'centerTitle'", TextView.class);
    target.rightValue = Utils.c(source, R.id.run_right_info_value, "field 'rightValue'", TextView.class);
    target.rightTitle = Utils.c(source, R.id.run_right_info_title, "field 'rightTitle'", TextView.class);
    target.freeCenterValue = Utils.c(source, R.id.run_free_center_info_value, "field 'freeCenterValue'", TextView.class);
    target.progressTargetValue = Utils.c(source, R.id.progress_target_value, "field 'progressTargetValue'", TextView.class);
    target.progressTargetUnit = Utils.c(source, R.id.progress_target_unit, "field 'progressTargetUnit'", TextView.class);
    // shadeView is declared as a plain View, so no class argument is passed.
    target.shadeView = Utils.findRequiredView(source, R.id.run_shade_view, "field 'shadeView'");
    target.progressTargetState = Utils.c(source, R.id.running_target_state_tv, "field 'progressTargetState'", TextView.class);
    target.gpsStatusImg = Utils.c(source, R.id.run_gps_status_img, "field 'gpsStatusImg'", ImageView.class);
    target.gpsStatusTv = Utils.c(source, R.id.run_gps_status_desc, "field 'gpsStatusTv'", TextView.class);
    target.slidecenterlayout = Utils.c(source, R.id.run_slide_center_layout, "field 'slidecenterlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunningLockFragment target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before the fields are nulled, so the binding no longer
    // holds it.
    this.target = null;

    target.lockRootLayout = null;
    target.centerAllLayout = null;
    target.freeModelImg = null;
    target.freeLayout = null;
    target.targetLayout = null;
    target.arcProgressBar = null;
    target.trophyImg = null;
    target.speedValue = null;
    target.centerValue = null;
    target.centerTitle = null;
    target.rightValue = null;
    target.rightTitle = null;
    target.freeCenterValue = null;
    target.progressTargetValue = null;
    target.progressTargetUnit = null;
    target.shadeView = null;
    target.progressTargetState = null;
    target.gpsStatusImg = null;
    target.gpsStatusTv = null;
    target.slidecenterlayout = null;
  }
}
