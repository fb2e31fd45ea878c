/*
 * Connects the fragment's annotated view fields to the views with matching ids inside the given
 * root, and clears them again on unbind. The constructor must run after the layout is inflated,
 * because every lookup is required and throws if an id is missing or its view has another type.
 * unbind drops the fragment reference first, so a second call throws IllegalStateException.
 */
package com.fenvatia.scale.ui.activity.newtarge.set.step;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.BubbleLayout;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public class NewTargetTimeFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks the bindings as cleared.
   */
  private NewTargetTimeFragment target;

  @UiThread
  public NewTargetTimeFragment_ViewBinding(NewTargetTimeFragment target, View source) {
    this.target = target;

    target.mYearWheel = Utils.findRequiredViewAsType(source, R.id.id_year_wheel, "field 'mYearWheel'", WheelPicker.class);
    target.mMonthWheel = Utils.findRequiredViewAsType(source, R.id.id_month_wheel, "field 'mMonthWheel'", WheelPicker.class);
    target.mDateWheel = Utils.findRequiredViewAsType(source, R.id.id_date_wheel, "field 'mDateWheel'", WheelPicker.class);
    target.mIsUpTv = Utils.findRequiredViewAsType(source, R.id.tv_is_up, "field 'mIsUpTv'", TextView.class);
    target.mWeekNumTv = Utils.findRequiredViewAsType(source, R.id.tv_week_num, "field 'mWeekNumTv'", TextView.class);
    target.mWeekWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_week_weight, "field 'mWeekWeightTv'", TextView.class);
    target.mNextTv = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mNextTv'", TextView.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.id_recommend_tv, "field 'mRecommendTv'", TextView.class);
    target.bubbleTargetSetTip = Utils.findRequiredViewAsType(source, R.id.bubble_target_set_tip, "field 'bubbleTargetSetTip'", BubbleLayout.class);
    target.tvTargetDateSetTip = Utils.findRequiredViewAsType(source, R.id.tv_target_date_set_tip, "field 'tvTargetDateSetTip'", TextView.class);
    target.mTvToKeep = Utils.findRequiredViewAsType(source, R.id.tv_to_keep, "field 'mTvToKeep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTargetTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding its views after they are destroyed.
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
