package com.fenvatia.haoqing.health.weekreport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

/**
 * Every field assigned in the constructor must also be nulled in unbind(), or the holder keeps its view
 * after clearing.
 */
public class WeekReportItemModel$WSDItemHolder_ViewBinding implements Unbinder {
  private WeekReportItemModel.WSDItemHolder target;

  @UiThread
  public WeekReportItemModel$WSDItemHolder_ViewBinding(WeekReportItemModel.WSDItemHolder target,
      View source) {
    this.target = target;

    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_new_date, "field 'mDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekReportItemModel.WSDItemHolder target = this.target;
    // unbind() may run only once: target is nulled next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
  }
}
