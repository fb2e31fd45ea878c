/*
 * Binds the date TextView and the content ConstraintLayout of a WeekReportNewModel head-row
 * holder, and clears both in unbind. Both views are required, so a layout missing either id fails
 * in the constructor.
 */
package com.fenvatia.scale.ui.activity.health.weekreport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class WeekReportNewModel$WSDItemHolder_ViewBinding implements Unbinder {
  private WeekReportNewModel.WSDItemHolder target;

  @UiThread
  public WeekReportNewModel$WSDItemHolder_ViewBinding(WeekReportNewModel.WSDItemHolder target,
      View source) {
    this.target = target;

    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_new_date, "field 'mDateTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'contentLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekReportNewModel.WSDItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.mDateTv = null;
    target.contentLayout = null;
  }
}
