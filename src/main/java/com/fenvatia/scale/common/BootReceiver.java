package com.fenvatia.scale.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util7.AlertAlarmHelper;

/**
 * 启动开机提醒
 */
public class BootReceiver extends BroadcastReceiver {

    /**
     * Static so that other code can reach the context of the last received broadcast.
     */
    public static  Context  appContext;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The scheduling below uses this stored context, so it is the same context passed in here.
        this.appContext = context;
        String action = intent.getAction();
        // Only boot-completed broadcasts reschedule alerts. Any other action is ignored.
        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            // The morning, midday and afternoon weigh alarms whose flag is unset are set again
            // from their stored times.
            AlertAlarmHelper.initAlarms(appContext);
        }
    }
}
