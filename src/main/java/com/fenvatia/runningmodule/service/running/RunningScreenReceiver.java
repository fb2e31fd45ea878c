/*
 * Forwards screen-on broadcasts to RunningController.onScreenOn and ignores any other action.
 * register must run first, since ACTION_SCREEN_ON reaches only receivers registered at runtime,
 * and unregister undoes it through the same stored context.
 */
package com.fenvatia.runningmodule.service.running;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.runningmodule.service.RunLog;

/**************************************************************
 * 监听亮屏
 *************************************************************/
public class RunningScreenReceiver extends BroadcastReceiver {

    private final Context context;

    public RunningScreenReceiver(Context context) {
        this.context = context;
    }


    public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);

        // With a null context, register and unregister both do nothing, so no broadcast ever
        // arrives.
        if (context != null) {
            context.registerReceiver(this, filter);
        }
    }

    public void unregister() {
        if (context != null) {
            // unregisterReceiver throws IllegalArgumentException if this receiver is not
            // registered, so call it only after register.
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        switch (action) {
            case Intent.ACTION_SCREEN_ON:
                RunLog.log("step", "jdoe:onReceive action action!" + action);
                RunningController.getInstance().onScreenOn();
                break;

            default:
                break;


        }

    }
}
