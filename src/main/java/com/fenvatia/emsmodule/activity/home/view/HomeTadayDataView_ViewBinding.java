/*
 * Looks up the calorie and time text views by id and stores them on HomeTadayDataView; unbind
 * nulls both and throws if the bindings are already cleared.
 */
package com.fenvatia.emsmodule.activity.home.view;
import com.fenvatia.haoqing.ems.activity.home.view.HomeTadayDataView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class HomeTadayDataView_ViewBinding implements Unbinder {
  private HomeTadayDataView target;

  @UiThread
  public HomeTadayDataView_ViewBinding(HomeTadayDataView target) {
    this(target, target);
  }

  @UiThread
  public HomeTadayDataView_ViewBinding(HomeTadayDataView target, View source) {
    this.target = target;

    target.calorie_value = Utils.findRequiredViewAsType(source, R.id.taday_calorie_value, "field 'calorie_value'", TextView.class);
    target.time_value = Utils.findRequiredViewAsType(source, R.id.taday_time_value, "field 'time_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTadayDataView target = this.target;
    // A second call sees the nulled target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calorie_value = null;
    target.time_value = null;
  }
}
