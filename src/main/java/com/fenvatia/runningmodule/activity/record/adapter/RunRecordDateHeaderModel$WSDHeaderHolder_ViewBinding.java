/*
 * Assigns the tv_date view of a date header row to the holder's tvTitle, and clears it on unbind.
 * A missing id fails immediately, and a second unbind throws because the target is nulled first.
 */
package com.fenvatia.runningmodule.activity.record.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class RunRecordDateHeaderModel$WSDHeaderHolder_ViewBinding implements Unbinder {
  private RunRecordDateHeaderModel.WSDHeaderHolder target;

  @UiThread
  public RunRecordDateHeaderModel$WSDHeaderHolder_ViewBinding(
      RunRecordDateHeaderModel.WSDHeaderHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunRecordDateHeaderModel.WSDHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
