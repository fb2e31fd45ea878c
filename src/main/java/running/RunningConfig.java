package running;

import android.content.Context;

import com.fenvatia.haoqing.running.RunningUserInfo;

/**
 * The running module's process-wide state: the application context and the user it runs for, set
 * by init when a running screen or the step service starts.
 */
public final class RunningConfig {
    private static Context context;
    private static RunningUserInfo userInfo;

    private RunningConfig() {
    }

    public static void init(Context context, RunningUserInfo userInfo) {
        if (context != null) {
            RunningConfig.context = context.getApplicationContext();
        }
        RunningConfig.userInfo = userInfo;
    }

    /** The user from the last init; an empty user before any. */
    public static RunningUserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = new RunningUserInfo();
        }
        return userInfo;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        RunningConfig.context = context;
    }
}
