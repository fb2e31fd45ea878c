/*
 * Reacts to the boot-completed broadcast by setting up alarms through AlertAlarmHelper, but skips
 * the setup when a previous boot broadcast was handled less than two minutes earlier.
 */
package com.fenvatia.scale.boardcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import app.util7.AlertAlarmHelper;
import logging.Logger;
import app.date.StringUtil;

/**
 * 一个接收开机广播的类
 */
public class AlertScaleReceiver extends BroadcastReceiver {

    private final static String TAG = "AlertReceiver";

    /**
     * Time in milliseconds of the last boot broadcast handled. It is static, so it lasts only as
     * long as the process and is 0 after a fresh start.
     */
    private static long lastBootTime = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null && StringUtil.isNotEmpty(intent.getAction()) && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            Logger.log(TAG, "AlertReceiver start......" + intent.getAction());

            // Runs the setup on the first broadcast, or once more than 120000 ms have passed. A
            // second broadcast 60 s after the first is skipped.
            if (lastBootTime == 0 || (lastBootTime > 0 && ((System.currentTimeMillis() - lastBootTime) > 120 * 1000))) {
                AlertAlarmHelper.initAlarms(context);
            }

            // This is updated even when the setup was skipped, so broadcasts arriving every 60 s
            // keep postponing it.
            lastBootTime = System.currentTimeMillis();
        }
    }
}
