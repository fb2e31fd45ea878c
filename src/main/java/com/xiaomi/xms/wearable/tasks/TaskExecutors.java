/*
 * Singleton that holds the shared background pool and the main-thread executor used for tasks;
 * both are created from ExecutorFactory when the class first loads.
 */
package com.xiaomi.xms.wearable.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public class TaskExecutors {
    public static final TaskExecutors INSTANCE = new TaskExecutors();
    public final ThreadPoolExecutor backgroundExecutor;
    public final Executor mainExecutor;

    public static final class ImmediateExecutor implements Executor {
        public final void execute(Runnable command) {
            command.run();
        }
    }

    private TaskExecutors() {
        new ImmediateExecutor();
        // The cast is needed because the factory's return type is ExecutorService, while the
        // object it builds is a ThreadPoolExecutor.
        backgroundExecutor = (ThreadPoolExecutor) ExecutorFactory.newBackgroundExecutor();
        mainExecutor = ExecutorFactory.getMainExecutor();
    }
}
