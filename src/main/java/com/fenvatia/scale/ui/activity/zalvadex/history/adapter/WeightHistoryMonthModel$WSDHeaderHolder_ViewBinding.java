/*
 * ButterKnife binding for the month title holder. The constructor finds
 * weight_summary_detail_header_title and assigns it to tvTitle as an AppCompatTextView, throwing
 * if the id is missing or the view has another class. unbind nulls the field and fails on a second
 * call.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class WeightHistoryMonthModel$WSDHeaderHolder_ViewBinding implements Unbinder {
  private WeightHistoryMonthModel.WSDHeaderHolder target;

  @UiThread
  public WeightHistoryMonthModel$WSDHeaderHolder_ViewBinding(WeightHistoryMonthModel.WSDHeaderHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_header_title, "field 'tvTitle'", AppCompatTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WeightHistoryMonthModel.WSDHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
