/*
 * Runs ReminderRefresher.refresh at most once per ten minutes of boot-clock time, keeping the last
 * run in a static field, and forwards Logger output to a caller's callback.
 */
package app.throttle;

import android.content.Context;
import android.os.SystemClock;

import logging.Logger;

import reminder.ReminderRefresher;

import util.AppLog;

public class Throttle {

    /**
     * Seconds since boot of the last run; 0 means none yet, so the cooldown check is skipped.
     */
    public static long lastRunTime = 0;

    // Runs the refresh at most once every ten minutes of uptime.
    public static boolean refreshIfDue(Context context) {
        try {
            AppLog.init("Z-Application", context);
            long now = SystemClock.elapsedRealtime() / 1000;
            if (lastRunTime != 0 && now - lastRunTime < 10 * 60) {
                return false;
            }
            // Set before refresh runs, so a refresh that throws still starts the cooldown.
            lastRunTime = now;
            ReminderRefresher.refresh(context);
            return true;
        } catch (Exception e) {
            Logger.logException(e);
            return false;
        }
    }

    public static void setLogCallback(LogCallback2 callback) {
        Logger.setCallback(callback::onLog);
    }

    public interface LogCallback2 {
        void onLog(String message);
    }
}
