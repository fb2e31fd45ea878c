/*
 * Runs the screen-on step once the record lookup has produced a record. It checks the current top
 * activity and, only when that activity is a RunningPageActivity, launches the running lock
 * through RunningLockLauncher with the observer's four parameters and the record.
 */
package com.fenvatia.haoqing.running.client;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.running.activity.run.RunningPageActivity;
import com.fenvatia.haoqing.running.RunLogger;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import app.logging.FileLogger;
import com.fenvatia.haoqing.ui.ActivityStack;
import running.RunningConfig;

class ScreenOnRunnable implements Runnable {
    private final ScreenOnObserver owner;
    private final RunRecordBean record;

    public ScreenOnRunnable(ScreenOnObserver owner, RunRecordBean runRecordBean) {
        this.owner = owner;
        this.record = runRecordBean;
    }

    @Override
    public void run() {
        // Uses the current top activity, unlike ReloadDialogRunnable, which uses the activity
        // captured at bind time. A top activity that is not a FragmentActivity is treated as null.
        Object top = ActivityStack.getInstance().getTopActivity();
        FragmentActivity topActivity = top instanceof FragmentActivity ? (FragmentActivity) top : null;

        FileLogger.debug("runclient", "runtrace:notifyScreenOnStatus activity1: " + (topActivity == null ? " " : topActivity.getLocalClassName()));

        // Any other top activity, or none at all, takes the else branch and only logs, so the
        // record is not used.
        if (topActivity instanceof RunningPageActivity) {
            FileLogger.debug("runclient", "runtrace:notifyScreenOnStatus activity type:" + owner.type + " targetType:" + owner.targetType + " value:" + owner.value);
            RunLogger.INSTANCE.runningRecordError("单次跑步 runClient 亮屏处理");
            // The launcher gets both the top activity and RunningConfig's context. The record sits
            // between value and flag in the argument list.
            new RunningLockLauncher(topActivity, RunningConfig.getContext()).launchRunningLock(owner.type, owner.targetType, owner.value, record, owner.flag);

        } else {
            FileLogger.debug("runclient", "runtrace:notifyScreenOnStatus...... runRecordBean is null Error!!");
        }
    }
}
