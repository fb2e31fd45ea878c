package com.fenvatia.haoqing.health.weekreport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.c1;
import androidx.annotation.i;

import butterknife.Unbinder;
import butterknife.internal.f_2;

import com.fenvatia.haoqing.health.R;

/**
 * Every field assigned in the constructor must also be nulled in a(), or the holder keeps its view
 * after clearing.
 */
public class WeekReportItemModel$WSDItemHolder_ViewBinding implements Unbinder {
  private WeekReportItemModel.WSDItemHolder target;

  @c1
  public WeekReportItemModel$WSDItemHolder_ViewBinding(WeekReportItemModel.WSDItemHolder target,
      View source) {
    this.target = target;

    target.mDateTv = f_2.f(source, R.id.tv_new_date, "field 'mDateTv'", TextView.class);
  }

  @Override
  @i
  public void a() {
    WeekReportItemModel.WSDItemHolder target = this.target;
    // a() may run only once: target is nulled next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
  }
}
