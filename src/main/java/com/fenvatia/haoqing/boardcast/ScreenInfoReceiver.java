/*
 * Keeps the static isActive flag in step with the screen. register seeds it from PowerManager and
 * listens for screen on, screen off and user present. onReceive sets it false only on screen off
 * and true on the other two actions. The registered flag makes repeated register or unregister
 * calls do nothing.
 */
package com.fenvatia.haoqing.boardcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Follows whether the screen is on: isActive is true while it is lit, false after it turns off.
 * The main screen registers it for its lifetime.
 */
public class ScreenInfoReceiver extends BroadcastReceiver {

    /**
     * volatile, so a read on another thread sees the latest broadcast's value.
     */
    public static volatile boolean isActive = true;

    private final Context context;
    private boolean registered;

    public ScreenInfoReceiver(Context context) {
        // The application context is used for both registering and unregistering, so both act on
        // the same context.
        this.context = context.getApplicationContext();
    }

    public void register() {
        if (registered) {
            return;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Seeds the flag before the first broadcast. With no PowerManager, it takes the screen as
        // on.
        isActive = powerManager == null || powerManager.isInteractive();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(this, filter);
        registered = true;
    }

    public void unregister() {
        if (!registered) {
            return;
        }
        context.unregisterReceiver(this);
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reports the broadcast to the Sensors Analytics push tracking before the action is read.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent == null || intent.getAction() == null) {
            return;
        }
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            isActive = false;
        } else {
            // Screen on and user present both land here.
            isActive = true;
        }
    }
}
