package com.fenvatia.scale.framework.push.getui;

import android.content.Context;

import logging.Logger;

/**
 * Stand-in for the older version's Getui push set-up helper, written from its one caller
 * (DemoIntentService: start-up when Getui's service reports its process, the user's alias when it
 * reports its client id). The Getui push service is absent here (stubs/getui-push, which starts
 * no service and sends nothing), so these calls only log; the program's push is JPush
 * (haoqing.push, YMPushManager).
 */
public final class PushManager2 {
    private static final String TAG = "getuipush";

    private PushManager2() {
    }

    public static void initialize(Context context) {
        Logger.d(TAG, "initialize: no Getui service");
    }

    public static void turnOnPush(Context context) {
        Logger.d(TAG, "turnOnPush: no Getui service");
    }

    public static void bindAlias(Context context, String alias) {
        Logger.d(TAG, "bindAlias " + alias + ": no Getui service");
    }
}
