/*
 * Connects the fragment's annotated view fields to views in its inflated layout by resource id,
 * and clears them again. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * raises an error naming the field when a view is missing or of the wrong type. unbind nulls every
 * field and the stored target.
 */
package com.fenvatia.scale.ui.activity.newtarge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.wheel.WheelPicker;

public class NewTargetTimeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and then cleared, so a second unbind can be detected.
   */
  private NewTargetTimeFragment target;

  /**
   * Must be called with the root view that contains every listed id.
   */
  @UiThread
  public NewTargetTimeFragment_ViewBinding(NewTargetTimeFragment target, View source) {
    this.target = target;

    target.mTragetWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_target_weight, "field 'mTragetWeightTv'", TextView.class);
    target.mYearWheel = Utils.findRequiredViewAsType(source, R.id.id_year_wheel, "field 'mYearWheel'", WheelPicker.class);
    target.mMonthWheel = Utils.findRequiredViewAsType(source, R.id.id_month_wheel, "field 'mMonthWheel'", WheelPicker.class);
    target.mDateWheel = Utils.findRequiredViewAsType(source, R.id.id_date_wheel, "field 'mDateWheel'", WheelPicker.class);
    target.mIsUpTv = Utils.findRequiredViewAsType(source, R.id.tv_is_up, "field 'mIsUpTv'", TextView.class);
    target.mWeekNumTv = Utils.findRequiredViewAsType(source, R.id.tv_week_num, "field 'mWeekNumTv'", TextView.class);
    target.mWeekWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_week_weight, "field 'mWeekWeightTv'", TextView.class);
    target.mNextTv = Utils.findRequiredViewAsType(source, R.id.id_time_next, "field 'mNextTv'", TextView.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.id_recommend_tv, "field 'mRecommendTv'", TextView.class);
    target.mToKeepLayout = Utils.findRequiredViewAsType(source, R.id.ll_to_keep, "field 'mToKeepLayout'", LinearLayout.class);
    target.currentWeightTv = Utils.findRequiredViewAsType(source, R.id.target_current_weight_tv, "field 'currentWeightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTargetTimeFragment target = this.target;
    // A second unbind on the same binder throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so the binder no longer refers to the fragment.
    this.target = null;

    target.mTragetWeightTv = null;
    target.mYearWheel = null;
    target.mMonthWheel = null;
    target.mDateWheel = null;
    target.mIsUpTv = null;
    target.mWeekNumTv = null;
    target.mWeekWeightTv = null;
    target.mNextTv = null;
    target.mRecommendTv = null;
    target.mToKeepLayout = null;
    target.currentWeightTv = null;
  }
}
