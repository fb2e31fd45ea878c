/*
 * Holds process-wide static state for a running session: the run settings bean, the shared
 * cumulative step count, the flag that turns on timed step increments, the application context and
 * the user info. All callers share one copy of each.
 */
package app.running;

import android.content.Context;

import app.persistence.RunLocalSettingCache;

import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.running.RunningUserInfo;
import com.fenvatia.haoqing.running.bean.RunSetBean;

/**
 * 跑步界面运用的临时数据
 *
 */
public final class RunContext {
    private static RunSetBean setBean;
    private static int stepCount;
    private static boolean stepMonitorEnabled;
    private static Context appContext;
    private static RunningUserInfo userInfo;

    public static void setStepCount(int stepCount) {
        RunContext.stepCount = stepCount;
    }

    public static void setAppContext(Context appContext) {
        RunContext.appContext = appContext;
    }

    public static void setStepMonitorEnabled(boolean stepMonitorEnabled) {
        RunContext.stepMonitorEnabled = stepMonitorEnabled;
    }

    /**
     * Loads lazily: while the field is null, each call reads the user JSON from the local settings
     * cache and parses it, so setAppContext must run first. Later calls return the cached object
     * until setUserInfo replaces it.
     */
    public static RunningUserInfo getUserInfo() {
        if (userInfo == null) {
            String userInfoJson = RunLocalSettingCache.helper.getUserInfoJson(getAppContext());
            userInfo = FDJsonUtil.fromJson(userInfoJson, RunningUserInfo.class);
        }
        return userInfo;
    }

    public static void setUserInfo(RunningUserInfo userInfo) {
        RunContext.userInfo = userInfo;
    }

    public static boolean isStepMonitorEnabled() {
        return stepMonitorEnabled;
    }

    public static int getStepCount() {
        return stepCount;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setSetBean(RunSetBean bean) {
        RunContext.setBean = bean;
    }

    public static RunSetBean getSetBean() {
        return setBean;
    }
}
