/*
 * Binds the seven view fields of a week-report history row holder to views looked up by id in the
 * row layout, and clears them again on unbind. The constructor fills each field from the source
 * view, and unbind may run once, after which the binding drops its reference to the holder.
 */
package com.fenvatia.scale.ui.activity.main.weekreport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class WeekReportHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to tell whether the bindings are still live.
   */
  private WeekReportHistoryAdapter.ViewHolder target;

  @UiThread
  public WeekReportHistoryAdapter$ViewHolder_ViewBinding(WeekReportHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from the source view or the view is
    // not of the requested class; the quoted field name is used in that error message.
    target.weightDateTv = Utils.findRequiredViewAsType(source, R.id.weight_date_tv, "field 'weightDateTv'", TextView.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.newTagTv = Utils.findRequiredViewAsType(source, R.id.newTagTv, "field 'newTagTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.yearTv, "field 'yearTv'", TextView.class);
    target.arrowBg = Utils.findRequiredViewAsType(source, R.id.arrowBg, "field 'arrowBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekReportHistoryAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder stop referencing the row's views.
    target.weightDateTv = null;
    target.bgImg = null;
    target.parentLayout = null;
    target.newTagTv = null;
    target.descTv = null;
    target.yearTv = null;
    target.arrowBg = null;
  }
}
