/*
 * Opens the running lock-screen page for a run in progress, but only when a run record is given
 * and the keyguard is currently in restricted input mode; otherwise the call does nothing. It
 * keeps the record it last forwarded and turns the caller's type into the arguments the lock
 * activity receives. Any failure while launching is logged, not rethrown.
 */
package com.fenvatia.haoqing.running.client;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.running.activity.run.lock.RunningLockActivity;
import com.fenvatia.haoqing.running.service.RunLogHelper;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import app.logging.FileLogger;

public class RunningLockLauncher {

    public final FragmentActivity activity;
    public final Context context;
    /**
     * Last record forwarded while the device was locked; it stays null until launchRunningLock
     * passes the keyguard check.
     */
    public RunRecordBean runRecord;

    public RunningLockLauncher(FragmentActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void launchRunningLock(int type, int status, String speechText, RunRecordBean runRecordBean, boolean sportButtonReceive) {
        /*
         * 之前是否跑了，如果跑了才能锁屏
         * */
        if (runRecordBean != null) {
            android.app.KeyguardManager keyguardManager = (android.app.KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
            boolean hasLocked = keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode();
            // 仅在锁屏状态下打开跑步锁屏页
            if (hasLocked) {
                try {
                    runRecord = runRecordBean;
                    // Type 0 always sends status -1 and type 1 forwards the given status. Any
                    // other type stores the record but opens nothing.
                    if (type == 0) {
                        FileLogger.debug("runclient", "zephyr:screenon screenon screenon....1111111." + type);
                        RunningLockActivity.toActivity(activity, type, -1, runRecord, sportButtonReceive);
                    } else if (type == 1) {
                        FileLogger.debug("runclient", "zephyr:screenon screenon screenon....22222222." + type);
                        RunningLockActivity.toActivity(activity, 1, status, runRecord, sportButtonReceive);
                    }
                } catch (Exception e) {
                    RunLogHelper.logInfo("upgrade", "zephyr:screenon exception!!" + e.getLocalizedMessage());
                }
            }
        }
    }
}
