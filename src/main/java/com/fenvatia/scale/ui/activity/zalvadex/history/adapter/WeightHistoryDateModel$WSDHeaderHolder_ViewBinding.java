/*
 * ButterKnife binding for the date header holder. The constructor looks up tv_date in the inflated
 * view and assigns it to tvDate, failing if the view is absent or not a TextView. unbind nulls the
 * field and throws on a second call.
 */
package com.fenvatia.scale.ui.activity.zalvadex.history.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class WeightHistoryDateModel$WSDHeaderHolder_ViewBinding implements Unbinder {
  private WeightHistoryDateModel.WSDHeaderHolder target;

  @UiThread
  public WeightHistoryDateModel$WSDHeaderHolder_ViewBinding(WeightHistoryDateModel.WSDHeaderHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WeightHistoryDateModel.WSDHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
  }
}
