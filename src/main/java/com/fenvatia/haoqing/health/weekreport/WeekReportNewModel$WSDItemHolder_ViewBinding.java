/*
 * Looks up the holder's date text and content layout by id inside the row view and assigns them to
 * the holder's fields, then unbind clears them once.
 */
package com.fenvatia.haoqing.health.weekreport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

/**
 * Binds tv_new_date and cl_content. Both are cleared again in unbind(), so a new bound field needs a
 * line in each place.
 */
public class WeekReportNewModel$WSDItemHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private WeekReportNewModel.WSDItemHolder target;

  @UiThread
  public WeekReportNewModel$WSDItemHolder_ViewBinding(WeekReportNewModel.WSDItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the view or the view is not of the
    // given type.
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_new_date, "field 'mDateTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'contentLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekReportNewModel.WSDItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.contentLayout = null;
  }
}
