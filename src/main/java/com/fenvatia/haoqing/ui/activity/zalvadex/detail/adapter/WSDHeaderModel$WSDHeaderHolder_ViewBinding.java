/*
 * Connects a header holder's title field to its text view inside a row's view and clears it on
 * unbind. The constructor must run before the field is used, and unbind may be called only once.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.haoqing.scale.R;

public class WSDHeaderModel$WSDHeaderHolder_ViewBinding implements Unbinder {
  private WSDHeaderModel.WSDHeaderHolder target;

  @UiThread
  public WSDHeaderModel$WSDHeaderHolder_ViewBinding(WSDHeaderModel.WSDHeaderHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an AppCompatTextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.weight_summary_detail_header_title, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WSDHeaderModel.WSDHeaderHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
