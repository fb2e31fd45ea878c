/*
 * Base class for services that share a Context, a network-availability flag and a database handle.
 * The network flag is read once in the constructor and only updated when refreshNetworkState is
 * called. getDatabase stores the DatabaseConfig it gets, and release only gives the ORMLite helper
 * back if getDatabase was called since the last release.
 */
package com.fenvatia.haoqing;

import android.content.Context;

import app.storage.DatabaseConfig;

import app.util7.NetworkStateUtils;

import com.j256.ormlite.android.apptools.OpenHelperManager;

public abstract class BaseService {

    /**
     * 数据库服务
     */
    public DatabaseConfig databaseConfig = null;

    /**
     * 上下文
     */
    public Context context;

    /**
     * 是否联网
     */
    public boolean networkAvailable = false;

    public BaseService(Context context) {
        this.context = context;
        this.networkAvailable = NetworkStateUtils.isActiveNetworkAvailable(context);
    }

    /**
     * 网络状态刷新
     */
    public boolean refreshNetworkState() {
        this.networkAvailable = NetworkStateUtils.isActiveNetworkAvailable(context);
        return this.networkAvailable;
    }

    /**
     * 获取数据库
     */
    public DatabaseConfig getDatabase() {
        databaseConfig = DatabaseConfig.getInstance(context);
        return databaseConfig;
    }

    /**
     * 释放数据库
     */
    public void release() {
        if(databaseConfig != null) {
            // Clearing the field afterwards makes a second release do nothing until getDatabase is
            // called again.
            OpenHelperManager.releaseHelper();
            databaseConfig = null;
        }
    }

}
