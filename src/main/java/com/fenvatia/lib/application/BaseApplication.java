/*
 * Sets the application instance and its context into static fields, then, in order, starts
 * logging, modules, the SDK config with debug off, display density, shared preferences, JaldeLio
 * and the router.
 */
package com.fenvatia.lib.application;

import android.app.Application;
import android.content.Context;

import module.ModuleManager;

import router.ArouterHolder;

import sdk.SdkConfig;

import jaldelio.JaldeLio;

import util.AppLog;
import display.DensityUtil;
import util.SpUtil;

public class BaseApplication extends Application {
    public static Application sApp;
    public static boolean isFirstLaunch = true;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both static fields are assigned before any init call, so mContext is already non-null
        // when SdkConfig.init receives it.
        sApp = this;
        mContext = getApplicationContext();
        AppLog.init("Z-Application", getApplicationContext());

        ModuleManager.getInstance().init(getApplicationContext(), false);

        SdkConfig.getInstance().init(mContext);
        SdkConfig.getInstance().setDebug(false);


        DensityUtil.init();
        SpUtil.init();
        JaldeLio.INSTANCE.init(this);

        ArouterHolder.init(this);

    }

    public int getForegroundCount() {
        return 0;
    }
}
