/*
 * Tracks whether the phone screen is on by listening to the system screen-on and screen-off
 * broadcasts. It keeps the answer in a static flag, and on screen-on it lets BleServiceManager
 * decide whether to react. registerScreenReceiver must run before any broadcast arrives, and
 * unregisterScreenReceiver should be called with the same context.
 */
package com.fenvatia.blesdk.boardcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.blesdk.bluetooh.service.BleServiceManager;
import logging.Logger;

/**
 * 监听手机 亮屏，息屏状态
 */
public class ScreenInfoReceiverNew extends BroadcastReceiver {

    private static final String TAG = "ScreenInfoReceiver";
    private Context context;

    /**
     * 是否亮屏
     */
    public static boolean screenOn = true;

    public ScreenInfoReceiverNew(Context context) {
        this.context = context;
    }

    /**
     * 注册广播接收者
     */
    public void registerScreenReceiver() {
        IntentFilter filterScrenOn = new IntentFilter();
        filterScrenOn.addAction(Intent.ACTION_SCREEN_OFF);
        filterScrenOn.addAction(Intent.ACTION_SCREEN_ON);
        // With a null context, nothing is registered and no screen events arrive.
        if (context != null) {
            context.registerReceiver(this, filterScrenOn);
        }
    }

    /**
     * 取消广播接收者
     */
    public void unregisterScreenReceiver() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so the exception is caught and printed.
        try {
            if(context != null) {
                context.unregisterReceiver(this);
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Hands the broadcast to the analytics tracking helper before it is handled here.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();

        if (TextUtils.isEmpty(action)) return;

        if (Intent.ACTION_SCREEN_ON.equals(action)) {//点亮
            Logger.debug(TAG, "receiver screen on!");

            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                screenOn = true;
            }

            // Screen-on reaches the BLE layer only when the manager says it should handle it.
            if (BleServiceManager.getInstance().shouldHandleScreenOn()) {
                BleServiceManager.getInstance().handleScreenOn();
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {//熄灭
            // Screen-off only clears the flag and triggers no BLE action.
            Logger.debug(TAG, "receiver screen off delayTime:");

            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                screenOn = false;
            }

        }
     }
}
