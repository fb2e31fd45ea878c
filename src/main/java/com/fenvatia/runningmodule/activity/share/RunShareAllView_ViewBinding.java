/*
 * Wires RunShareAllView's fields to the views of its inflated layout and later releases them. The
 * constructor assigns all fifteen fields, each from a call given the source view, a layout id, a
 * field description and the expected class. unbind nulls the same fifteen fields. One instance
 * binds once and can be unbound once.
 */
package com.fenvatia.runningmodule.activity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.runningmodule.activity.runfinish.view.RunFinishCurveView;
import com.fenvatia.runningmodule.activity.runfinish.view.RunFinishSpeedView;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class RunShareAllView_ViewBinding implements Unbinder {
  private RunShareAllView target;

  /**
   * Uses the target as its own source, since RunShareAllView inflates its layout directly into
   * itself.
   */
  @UiThread
  public RunShareAllView_ViewBinding(RunShareAllView target) {
    this(target, target);
  }

  @UiThread
  public RunShareAllView_ViewBinding(RunShareAllView target, View source) {
    this.target = target;

    // Each field name must match a field in RunShareAllView, and each id must exist in the
    // inflated layout; the string names the field being bound.
    target.mMapImg = Utils.c(source, R.id.map_img, "field 'mMapImg'", ImageView.class);
    target.mAvatorIv = Utils.c(source, R.id.iv_avator, "field 'mAvatorIv'", ImageDraweeView.class);
    target.mUserNameIv = Utils.c(source, R.id.tv_username, "field 'mUserNameIv'", TextView.class);
    target.mCreatTimeIv = Utils.c(source, R.id.tv_creattime, "field 'mCreatTimeIv'", TextView.class);
    target.mDistanceTv = Utils.c(source, R.id.tv_distance, "field 'mDistanceTv'", TextView.class);
    target.mUserTimeTv = Utils.c(source, R.id.tv_user_time, "field 'mUserTimeTv'", TextView.class);
    target.mAvgSpeedTv = Utils.c(source, R.id.tv_avg_speed, "field 'mAvgSpeedTv'", TextView.class);
    target.mAvgStepFreqTv = Utils.c(source, R.id.tv_avg_step_freq, "field 'mAvgStepFreqTv'", TextView.class);
    target.mCalorieTv = Utils.c(source, R.id.tv_calorie, "field 'mCalorieTv'", TextView.class);
    target.mGpsWeakLayout = Utils.c(source, R.id.ll_gps_weak, "field 'mGpsWeakLayout'", LinearLayout.class);
    target.mMoodLayout = Utils.c(source, R.id.ll_mood, "field 'mMoodLayout'", LinearLayout.class);
    target.speedView = Utils.c(source, R.id.speed_view, "field 'speedView'", RunFinishSpeedView.class);
    target.stepFeeqCurve = Utils.c(source, R.id.step_freq_curve, "field 'stepFeeqCurve'", RunFinishCurveView.class);
    target.altituteCurve = Utils.c(source, R.id.altitute_curve, "field 'altituteCurve'", RunFinishCurveView.class);
    target.privacyImg = Utils.c(source, R.id.iv_privacy, "field 'privacyImg'", ImageView.class);
  }

  /**
   * Clears the stored target before nulling the fields, so a second call finds null and throws
   * IllegalStateException rather than running twice. Every field assigned in the constructor is
   * nulled here, so a field added to one list has to be added to the other.
   */
  @Override
  @CallSuper
  public void unbind() {
    RunShareAllView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapImg = null;
    target.mAvatorIv = null;
    target.mUserNameIv = null;
    target.mCreatTimeIv = null;
    target.mDistanceTv = null;
    target.mUserTimeTv = null;
    target.mAvgSpeedTv = null;
    target.mAvgStepFreqTv = null;
    target.mCalorieTv = null;
    target.mGpsWeakLayout = null;
    target.mMoodLayout = null;
    target.speedView = null;
    target.stepFeeqCurve = null;
    target.altituteCurve = null;
    target.privacyImg = null;
  }
}
