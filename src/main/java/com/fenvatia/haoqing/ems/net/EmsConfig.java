package com.fenvatia.haoqing.ems.net;

import android.content.Context;

import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.ems.EmsUserInfo;

/**
 * Holds the user and the application context the EMS screens work with; the main EMS screen
 * sets both when it starts.
 */
public final class EmsConfig {

    private static EmsUserInfo emsUserInfo = new EmsUserInfo();
    private static Context context;

    private EmsConfig() {
    }

    public static void setEmsUserInfo(EmsUserInfo userInfo, Context ctx) {
        emsUserInfo = userInfo != null ? userInfo : new EmsUserInfo();
        context = ctx.getApplicationContext();
    }

    public static EmsUserInfo getEmsUserInfo() {
        return emsUserInfo;
    }

    /** The context set with the user, or the application's before that. */
    public static Context getContext() {
        return context != null ? context : BaseApplication.mContext;
    }
}
