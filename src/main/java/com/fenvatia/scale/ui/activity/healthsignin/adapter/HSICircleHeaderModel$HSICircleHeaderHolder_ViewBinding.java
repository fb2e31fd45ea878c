/*
 * Wires the four view fields of a circle header holder to views found by id in a layout, and
 * clears them again on unbind. The constructor must run before the holder's fields are used, and
 * unbind may run only once per binding.
 */
package com.fenvatia.scale.ui.activity.healthsignin.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.view.HealthSignInExerciseDietProgressView;

public class HSICircleHeaderModel$HSICircleHeaderHolder_ViewBinding implements Unbinder {

  private HSICircleHeaderModel.HSICircleHeaderHolder target;

  @UiThread
  public HSICircleHeaderModel$HSICircleHeaderHolder_ViewBinding(HSICircleHeaderModel.HSICircleHeaderHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so a layout lacking one of these views fails here rather than at first
    // use.
    target.circleView = Utils.findRequiredViewAsType(source, R.id.health_sign_circle_view, "field 'circleView'", HealthSignInExerciseDietProgressView.class);
    target.tvDietCalories = Utils.findRequiredViewAsType(source, R.id.tv_food_uptake_val, "field 'tvDietCalories'", AppCompatTextView.class);
    target.tvExerciseCalories = Utils.findRequiredViewAsType(source, R.id.tv_run_consume_val, "field 'tvExerciseCalories'", AppCompatTextView.class);
    target.tvReturnToday = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_in_return_today, "field 'tvReturnToday'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HSICircleHeaderModel.HSICircleHeaderHolder target = this.target;
    // target is cleared on the first call, so a second unbind() throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleView = null;
    target.tvDietCalories = null;
    target.tvExerciseCalories = null;
    target.tvReturnToday = null;
  }
}
