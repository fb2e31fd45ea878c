package running;

import android.content.Context;

import com.fenvatia.haoqing.running.RunningUserInfo;
import com.fenvatia.haoqing.running.net.UserManager;

/**
 * The running module's process-wide state: the application context and the user it runs for, set
 * by init when a running screen or the step service starts. Until then it is the running user the
 * main screen hands on (running.net.UserManager, NewMainPresenter.reportSportData), as on a run
 * opened from the home card.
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
        return userInfo != null ? userInfo : UserManager.getUserInfo();
    }

    public static Context getContext() {
        return context != null ? context : UserManager.getContext();
    }

    public static void setContext(Context context) {
        RunningConfig.context = context;
    }
}
