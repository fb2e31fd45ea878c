/*
 * ButterKnife binder that finds the fragment's ten bound views by id in the inflated layout and
 * assigns them to its fields, then clears them again on unbind. Utils.findRequiredViewAsType
 * throws when a view is missing or of the wrong type, so the layout must contain every one of
 * these ids.
 */
package com.fenvatia.scale.ui.activity.newtrage;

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
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private NewTargetTimeFragment target;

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
    target.mNextTv = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mNextTv'", TextView.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.id_recommend_tv, "field 'mRecommendTv'", TextView.class);
    target.mToKeepLayout = Utils.findRequiredViewAsType(source, R.id.ll_to_keep, "field 'mToKeepLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTargetTimeFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, which the null checks in its update
    // methods guard against.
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
  }
}
