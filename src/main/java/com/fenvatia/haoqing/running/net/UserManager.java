package com.fenvatia.haoqing.running.net;

import android.content.Context;

import com.fenvatia.haoqing.running.RunningUserInfo;

import app.util7.UserInfoUtil;

/**
 * The running module's user: the one set by the screen that opened it, else the signed-in user
 * as a RunningUserInfo.
 */
public final class UserManager {

    private static RunningUserInfo userInfo;
    private static Context context;

    private UserManager() {
    }

    /** The app's user manager, for the user id. */
    public static com.fenvatia.haoqing.common.UserManager getInstance() {
        return com.fenvatia.haoqing.common.UserManager.getInstance();
    }

    public static synchronized RunningUserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = UserInfoUtil.createRunningUser();
        }
        return userInfo;
    }

    public static synchronized void setUserInfo(Context context, RunningUserInfo info) {
        UserManager.context = context == null ? null : context.getApplicationContext();
        userInfo = info;
    }

    public static Context getContext() {
        return context != null ? context : UserInfoUtil.appContext;
    }
}
