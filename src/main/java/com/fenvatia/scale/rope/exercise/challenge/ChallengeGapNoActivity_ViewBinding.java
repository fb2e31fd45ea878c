/*
 * Binds the challenge gap activity's view fields to a layout and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor fills five fields of the target from calls keyed by that root and a layout id.
 * unbind() drops the target first, so a second call throws, and then nulls each field.
 */
package com.fenvatia.scale.rope.exercise.challenge;
import com.fenvatia.haoqing.rope.exercise.challenge.ChallengeGapNoActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.haoqing.running.activity.run.view.RunStopButtonRelativeLayout;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.MainTitleLayout;
import com.fenvatia.haoqing.ui.view.rope.TimeCircularView;

public class ChallengeGapNoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled on the first unbind(). A null value here marks the bindings
   * as cleared.
   */
  private ChallengeGapNoActivity target;

  @UiThread
  public ChallengeGapNoActivity_ViewBinding(ChallengeGapNoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeGapNoActivity_ViewBinding(ChallengeGapNoActivity target, View source) {
    this.target = target;

    target.timeOrNumTv = Utils.f(source, R.id.tv_time, "field 'timeOrNumTv'", TextView.class);
    target.timeCircularView = Utils.f(source, R.id.ropev1_train_time_mode_target_layout, "field 'timeCircularView'", TimeCircularView.class);
    target.energyTv = Utils.f(source, R.id.tv_energy, "field 'energyTv'", TextView.class);
    target.mMainTitleLayout = Utils.f(source, R.id.id_title_layout, "field 'mMainTitleLayout'", MainTitleLayout.class);
    target.stopLayout = Utils.f(source, R.id.stop_layout, "field 'stopLayout'", RunStopButtonRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeGapNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeOrNumTv = null;
    target.timeCircularView = null;
    target.energyTv = null;
    target.mMainTitleLayout = null;
    target.stopLayout = null;
  }
}
