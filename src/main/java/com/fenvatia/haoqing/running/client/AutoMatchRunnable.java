/*
 * Runs the automatic-stop step for a record found by AutoMatchObserver. It filters on the
 * observer's state, picks the current top activity and passes both to
 * AutoStopHandler.handleAutoStopLogic together with the record.
 */
package com.fenvatia.haoqing.running.client;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.running.service.RunLogHelper;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import running.RunningConfig;

class AutoMatchRunnable implements Runnable {
    private final AutoMatchObserver owner;
    private final RunRecordBean record;

    public AutoMatchRunnable(AutoMatchObserver owner, RunRecordBean runRecordBean) {
        this.owner = owner;
        record = runRecordBean;
    }

    @Override
    public void run() {
        // A state of 1 or more ends the run here with no log line. For example, 0 and -1 both go
        // on to AutoStopHandler.
        if (owner.state >= 1) return;
        RunLogHelper.logInfo("runclient", "auto:notifyAutoMatic state: " + owner.state);
        // A top activity that is not a FragmentActivity is passed on as null, as a null one is.
        Object top = ActivityStack.getInstance().getTopActivity();
        FragmentActivity topActivity = top instanceof FragmentActivity ? (FragmentActivity) top : null;
        RunLogHelper.logInfo("runclient", "auto:notifyAutoMatic activity1: " + (topActivity == null ? " " : topActivity.getLocalClassName()));
        // RunningConfig's context is passed next to the activity, so a context is supplied even
        // when topActivity is null.
        new AutoStopHandler(topActivity, RunningConfig.getContext()).handleAutoStopLogic(owner.state, record);
    }
}
