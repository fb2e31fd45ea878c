package util;

import android.content.Context;
import android.util.Log;

/**
 * Application-wide log set-up: the tag the application logs under, set once at start.
 */
public final class AppLog {
    private static String sTag = "AppLog";
    private static Context sContext;

    private AppLog() {
    }

    public static void init(String tag, Context context) {
        sTag = tag;
        sContext = context.getApplicationContext();
        Log.i(sTag, "init " + sContext.getPackageName());
    }
}
