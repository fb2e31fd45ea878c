/*
 * Binds numberTv in RunCountDownFragment from the inflated view by id, and sets it to null again
 * on unbind.
 */
package com.fenvatia.runningmodule.activity.run;
import com.fenvatia.haoqing.running.activity.run.RunCountDownFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class RunCountDownFragment_ViewBinding implements Unbinder {
  private RunCountDownFragment target;

  @UiThread
  public RunCountDownFragment_ViewBinding(RunCountDownFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if tv_number is absent or not a TextView.
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunCountDownFragment target = this.target;
    // Unbinding works only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTv = null;
  }
}
