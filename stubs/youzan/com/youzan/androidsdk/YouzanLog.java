// Stand-in for the Youzan mobile store SDK (com.youzan.androidsdk): a plain WebView store.
package com.youzan.androidsdk;

import android.util.Log;

/** The SDK's event log, written to logcat. */
public class YouzanLog {
    public static final String S_EVENT_TYPE_SDK = "sdk";

    private YouzanLog() {
    }

    public static void addLog(String eventType, String message) {
        Log.d("YouzanSDK", eventType + ": " + message);
    }
}
