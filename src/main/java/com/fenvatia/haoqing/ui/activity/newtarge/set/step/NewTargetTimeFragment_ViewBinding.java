/*
 * Binds the target-date step fragment's three date wheels, its labels and its tip bubble by id
 * into its fields, and clears them in unbind(). Unlike the weight step, it registers no click
 * listeners, so mNextTv and mTvToKeep are only looked up here. A missing id or wrong widget class
 * makes the constructor throw IllegalStateException, and a second unbind() throws too.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set.step;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.haoqing.ui.view.BubbleLayout;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;
import com.fenvatia.scale.R;

public class NewTargetTimeFragment_ViewBinding implements Unbinder {
  private NewTargetTimeFragment targetFragment;

  @UiThread
  public NewTargetTimeFragment_ViewBinding(NewTargetTimeFragment target, View source) {
    this.targetFragment = target;

    // The year, month and date ids must each resolve to a WheelPicker, or the cast check fails.
    target.mYearWheel = Utils.findRequiredViewAsType(source, R.id.id_year_wheel, "field 'mYearWheel'", WheelPicker.class);
    target.mMonthWheel = Utils.findRequiredViewAsType(source, R.id.id_month_wheel, "field 'mMonthWheel'", WheelPicker.class);
    target.mDateWheel = Utils.findRequiredViewAsType(source, R.id.id_date_wheel, "field 'mDateWheel'", WheelPicker.class);
    target.mIsUpTv = Utils.findRequiredViewAsType(source, R.id.tv_is_up, "field 'mIsUpTv'", TextView.class);
    target.mWeekNumTv = Utils.findRequiredViewAsType(source, R.id.tv_week_num, "field 'mWeekNumTv'", TextView.class);
    target.mWeekWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_week_weight, "field 'mWeekWeightTv'", TextView.class);
    // Found by type only, with no listener attached.
    target.mNextTv = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mNextTv'", TextView.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.id_recommend_tv, "field 'mRecommendTv'", TextView.class);
    target.bubbleTargetSetTip = Utils.findRequiredViewAsType(source, R.id.bubble_target_set_tip, "field 'bubbleTargetSetTip'", BubbleLayout.class);
    target.tvTargetDateSetTip = Utils.findRequiredViewAsType(source, R.id.tv_target_date_set_tip, "field 'tvTargetDateSetTip'", TextView.class);
    target.mTvToKeep = Utils.findRequiredViewAsType(source, R.id.tv_to_keep, "field 'mTvToKeep'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NewTargetTimeFragment target = this.targetFragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference first turns a repeated unbind() into the exception above.
    this.targetFragment = null;

    target.mYearWheel = null;
    target.mMonthWheel = null;
    target.mDateWheel = null;
    target.mIsUpTv = null;
    target.mWeekNumTv = null;
    target.mWeekWeightTv = null;
    target.mNextTv = null;
    target.mRecommendTv = null;
    target.bubbleTargetSetTip = null;
    target.tvTargetDateSetTip = null;
    target.mTvToKeep = null;
  }
}
