/*
 * Looks up the eight views of a run record row by id and assigns them to the holder's fields. It
 * clears them again on unbind. Each lookup fails fast with an exception naming the field if the id
 * is missing from the inflated row.
 */
package com.fenvatia.runningmodule.activity.record.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class RunRecordContentModel$WSDHeaderHolder_ViewBinding implements Unbinder {
  private RunRecordContentModel.WSDHeaderHolder target;

  @UiThread
  public RunRecordContentModel$WSDHeaderHolder_ViewBinding(RunRecordContentModel.WSDHeaderHolder target,
      View source) {
    // The target is kept so unbind can null the same holder's fields later.
    this.target = target;

    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", ConstraintLayout.class);
    target.mDateAndTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_dete_and_type, "field 'mDateAndTypeTv'", TextView.class);
    target.mSpeedTv = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'mSpeedTv'", TextView.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mDurationTv'", TextView.class);
    target.mCalorieTv = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'mCalorieTv'", TextView.class);
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCoverIv'", ImageDraweeView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistanceTv'", TextView.class);
    // The divider is looked up as a plain View because only its layout params are changed when the
    // row is bound.
    target.mLineView = Utils.findRequiredView(source, R.id.view_line, "field 'mLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RunRecordContentModel.WSDHeaderHolder target = this.target;
    // A second unbind throws, because the first one nulls the target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.mDateAndTypeTv = null;
    target.mSpeedTv = null;
    target.mDurationTv = null;
    target.mCalorieTv = null;
    target.mCoverIv = null;
    target.mDistanceTv = null;
    target.mLineView = null;
  }
}
