/*
 * Contract for the object models use to obtain Retrofit services, database instances, and RxJava
 * schedulers for IO and main-thread work, plus a clear operation.
 */
package com.fenvatia.haoqing.ui.base;

import io.reactivex.Scheduler;

import android.content.Context;

/**
 * description: 管理databse和Retrofit
 */

public interface RepositoryManager {

    /**
     * 根据传入的Class获取对应的Retrofit service
     */
    <T> T getRetrofitService(Class<T> service);

    /**
     * 根据传入的Class获取对应的Database
     */
    <T> T getDatabase(Context context, Class<T> className);

    /**
     * 获取IO线程
     */
    Scheduler obtainIoThread();

    /**
     * 获取UI线程
     */
    Scheduler obtainMainThread();

    void clear();
}
