/*
 * ButterKnife binding for HealthAddHabitDialog. The constructor looks up each bound view by id and
 * stores it in the dialog's fields. It also wires the sign-in button to onHabitSignInClick through
 * a debouncing listener. unbind clears the fields and that listener, and a second unbind throws.
 */
package com.fenvatia.scale.ui.activity.health.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.ImageDraweeView;

public class HealthAddHabitDialog_ViewBinding implements Unbinder {
  private HealthAddHabitDialog target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View signInView;

  @UiThread
  public HealthAddHabitDialog_ViewBinding(HealthAddHabitDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, so layout and field types must stay in step.
    target.sdHabitIcon = Utils.findRequiredViewAsType(source, R.id.sd_health_sign_habit_icon, "field 'sdHabitIcon'", ImageDraweeView.class);
    target.tvHabitTitle = Utils.findRequiredViewAsType(source, R.id.tv_health_sign_habit_title, "field 'tvHabitTitle'", AppCompatTextView.class);
    target.pbHabitSignIn = Utils.findRequiredViewAsType(source, R.id.pb_health_sign_habit_sign_in, "field 'pbHabitSignIn'", ProgressBar.class);
    target.mTotleDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_totle_days, "field 'mTotleDaysTv'", TextView.class);
    target.mSeriesDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_series_days, "field 'mSeriesDaysTv'", TextView.class);
    target.mRepairPunchTv = Utils.findRequiredViewAsType(source, R.id.tv_repair_punch, "field 'mRepairPunchTv'", TextView.class);
    target.mTodayPunchLayout = Utils.findRequiredViewAsType(source, R.id.ll_today_punch, "field 'mTodayPunchLayout'", LinearLayout.class);
    target.mHabitIconNameTv = Utils.findRequiredViewAsType(source, R.id.tv_icon_name, "field 'mHabitIconNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_health_sign_habit_sign_in, "method 'onHabitSignInClick'");
    signInView = view;
    // The debouncing listener drops rapid repeat taps, which limits duplicate punch requests from
    // double clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHabitSignInClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthAddHabitDialog target = this.target;
    // Guards against a second unbind; onDestroyView calls unbind once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call hits the guard above.
    this.target = null;

    target.sdHabitIcon = null;
    target.tvHabitTitle = null;
    target.pbHabitSignIn = null;
    target.mTotleDaysTv = null;
    target.mSeriesDaysTv = null;
    target.mRepairPunchTv = null;
    target.mTodayPunchLayout = null;
    target.mHabitIconNameTv = null;

    // Removing the listener drops the reference from the button back to the dialog.
    signInView.setOnClickListener(null);
    signInView = null;
  }
}
