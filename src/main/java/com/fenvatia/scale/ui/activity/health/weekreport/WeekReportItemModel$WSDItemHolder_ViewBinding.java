/*
 * Binds and unbinds the date TextView of a WeekReportItemModel row holder. The constructor looks
 * up the required tv_new_date view under the row view and assigns it to mDateTv. unbind nulls the
 * field and rejects a second call.
 */
package com.fenvatia.scale.ui.activity.health.weekreport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class WeekReportItemModel$WSDItemHolder_ViewBinding implements Unbinder {
  private WeekReportItemModel.WSDItemHolder target;

  @UiThread
  public WeekReportItemModel$WSDItemHolder_ViewBinding(WeekReportItemModel.WSDItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is absent or has a different
    // type.
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_new_date, "field 'mDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekReportItemModel.WSDItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
  }
}
