/*
 * Static front for one shared RunLog: init builds it from a Context, and until init runs both log
 * methods do nothing.
 */
package com.fenvatia.haoqing.running.service;

import android.content.Context;

public class RunLogHelper {
    public static RunLog runLog;

    /**
     * Info messages are written at RunLog's debug level.
     */
    public static void logInfo(String tag, String content) {
        if (runLog != null) {
            runLog.logDebug(tag, content);
        }
    }

    public static void logError(String tag, String content) {
        if (runLog != null) {
            runLog.logError(tag, content);
        }
    }

    public static void init(Context context) {
        runLog = new RunLog(context);
    }
}
