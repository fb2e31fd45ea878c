/*
 * Runs when the confirm button's slide-in ends. It switches that button from opening the tips
 * pager to closing the screen through exitWithResult, and clears the button's finished animation.
 */
package com.fenvatia.haoqing.device.ui.lesmills;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class FinalAnimationListener extends AnimatorListenerAdapter {
    public final LesMillsExclusiveTipsActivity activity;
    public FinalAnimationListener(LesMillsExclusiveTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Because the listener is replaced only here, the exit is reachable only after the
        // animation has ended.
        activity.confirmBtn.setOnClickListener(v -> {
            LesMillsExclusiveTipsActivity.finishActivity(activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        activity.confirmBtn.clearAnimation();
    }
}
