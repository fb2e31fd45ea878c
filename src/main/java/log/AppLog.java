package log;

import android.app.Activity;

import app.logging.FileLogger;

/** Writes the screens a user opens into the app's log file. */
public final class AppLog {

    private static final String TAG = "AppLog";

    private AppLog() {
    }

    public static void attach(Activity activity) {
        FileLogger.info(TAG, "open " + activity.getClass().getSimpleName());
    }
}
