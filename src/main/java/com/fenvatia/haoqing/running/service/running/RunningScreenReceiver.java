/*
 * Listens for the screen turning on and reports each such event to the RunningServer singleton.
 * register() and unregister() act on the context passed to the constructor and must be paired.
 * With a null context, both do nothing.
 */
package com.fenvatia.haoqing.running.service.running;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.haoqing.running.service.RunLogHelper;

import app.running.RunningServer;

public class RunningScreenReceiver extends BroadcastReceiver {

    public final Context context;

    public RunningScreenReceiver(Context context) {
        this.context = context;
    }


    /**
     * ACTION_SCREEN_ON reaches only receivers registered at runtime, so registration goes through
     * the context rather than the manifest.
     */
    public void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        if (context != null) {
            context.registerReceiver(this, intentFilter);
        }
    }

    public void unregister() {
        if (context != null) {
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        switch (action) {
            case Intent.ACTION_SCREEN_ON:
                RunLogHelper.logInfo("step", "tubage:onReceive action action!" + action);
                RunningServer.getInstance().notifyScreenOnStatus();
                break;
            default:
        }
    }
}
