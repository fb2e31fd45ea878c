/*
 * Base for data models: holds a RepositoryManager and forwards database, Retrofit service and IO
 * scheduler lookups to it.
 */
package com.fenvatia.haoqing.ui.base;

import io.reactivex.Scheduler;

import android.content.Context;

import app.util7.ApiManager2;

public abstract class BaseModel implements BaseModelContract {
    protected RepositoryManager mRepositoryManager;

    /**
     * 通过此方法可获得 {@link RepositoryManager}
     * 可调用 {@link RepositoryManager#getRetrofitService(Class)} 获得 ApiService
     */
    public BaseModel() {
        // The no-argument constructor uses the shared ApiManager2 instance. The other constructor
        // lets a model be given any RepositoryManager.
        this(ApiManager2.getInstance());
    }

    public BaseModel(RepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    public <T> T getDatabase(Context context, Class<T> className) {
        return mRepositoryManager.getDatabase(context, className);
    }

    public <T> T getRetrofitService(Class<T> className) {
        return mRepositoryManager.getRetrofitService(className);
    }

    public Scheduler obtainIoThread() {
        return mRepositoryManager.obtainIoThread();
    }
}
