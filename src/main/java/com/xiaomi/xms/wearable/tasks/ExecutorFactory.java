/*
 * Supplies the executors that tasks run on: one shared executor that posts work to the main
 * thread, and a factory that builds new background thread pools.
 */
package com.xiaomi.xms.wearable.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorFactory {
    public static final ExecutorFactory INSTANCE = new ExecutorFactory();
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
    /**
     * Pool sizes follow the processor count; with 4 processors, the core size is 5 and the maximum
     * is 9.
     */
    public static int corePoolSize = (Runtime.getRuntime().availableProcessors() + 1);
    public static int maximumPoolSize = ((Runtime.getRuntime().availableProcessors() * 2) + 1);
    public final Executor mainExecutor = new MainExecutor();

    /**
     * Runs each command later on the main thread through the main Looper's message queue. It never
     * runs a command inline, even when called from the main thread.
     */
    public static class MainExecutor implements Executor {
        public final Handler handler;

        @Override
        public final void execute(Runnable runnable) {
            this.handler.post(runnable);
        }

        private MainExecutor() {
            this.handler = new Handler(Looper.getMainLooper());
        }
    }

    public static Executor getMainExecutor() {
        return INSTANCE.mainExecutor;
    }

    public static ExecutorService newBackgroundExecutor() {
        ThreadPoolExecutor backgroundExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 1L, KEEP_ALIVE_TIME_UNIT, new LinkedBlockingQueue());
        // Idle threads, core threads included, end after one second, so an unused pool holds no
        // threads.
        backgroundExecutor.allowCoreThreadTimeOut(true);
        return backgroundExecutor;
    }
}
