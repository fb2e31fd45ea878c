package com.fenvatia.haoqing.health.weekreport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.c1;
import androidx.annotation.i;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.f_2;

import com.fenvatia.haoqing.health.R;

/**
 * Binds tv_new_date and cl_content. Both are cleared again in a(), so a new bound field needs a
 * line in each place.
 */
public class WeekReportNewModel$WSDItemHolder_ViewBinding implements Unbinder {
  private WeekReportNewModel.WSDItemHolder target;

  @c1
  public WeekReportNewModel$WSDItemHolder_ViewBinding(WeekReportNewModel.WSDItemHolder target,
      View source) {
    this.target = target;

    target.mDateTv = f_2.f(source, R.id.tv_new_date, "field 'mDateTv'", TextView.class);
    target.contentLayout = f_2.f(source, R.id.cl_content, "field 'contentLayout'", ConstraintLayout.class);
  }

  @Override
  @i
  public void a() {
    WeekReportNewModel.WSDItemHolder target = this.target;
    // Guards against a second clear. target is nulled right after, so only the first call clears
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.contentLayout = null;
  }
}
