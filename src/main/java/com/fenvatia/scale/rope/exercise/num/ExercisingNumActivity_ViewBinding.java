package com.fenvatia.scale.rope.exercise.num;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.runningmodule.activity.run.view.RunStopButtonRelativeLayout;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.MainTitleLayout;
import com.fenvatia.scale.ui.view.rope.CountCircularView;

/**
 * Binds five views with no click handlers, so unbind only clears fields.
 */
public class ExercisingNumActivity_ViewBinding implements Unbinder {
  private ExercisingNumActivity target;

  @UiThread
  public ExercisingNumActivity_ViewBinding(ExercisingNumActivity target) {
    // Uses the decor view as root, so ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExercisingNumActivity_ViewBinding(ExercisingNumActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.timeOrNumTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeOrNumTv'", TextView.class);
    target.countCircularView = Utils.findRequiredViewAsType(source, R.id.ropev1_train_count_mode_target_layout, "field 'countCircularView'", CountCircularView.class);
    target.energyTv = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'energyTv'", TextView.class);
    target.mMainTitleLayout = Utils.findRequiredViewAsType(source, R.id.id_title_layout, "field 'mMainTitleLayout'", MainTitleLayout.class);
    target.stopLayout = Utils.findRequiredViewAsType(source, R.id.stop_layout, "field 'stopLayout'", RunStopButtonRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisingNumActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeOrNumTv = null;
    target.countCircularView = null;
    target.energyTv = null;
    target.mMainTitleLayout = null;
    target.stopLayout = null;
  }
}
