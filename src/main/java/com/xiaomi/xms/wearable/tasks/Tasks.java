/*
 * Starts a task body on the background pool and returns its task at once. The completion source is
 * attached to the body before submission so performTask can complete it. If the pool rejects the
 * work, the task fails immediately with the rejection exception.
 */
package com.xiaomi.xms.wearable.tasks;

import java.util.concurrent.ThreadPoolExecutor;

public class Tasks {
    public static final TaskExecuteImpl executeImpl = new TaskExecuteImpl();

    public static <TResult> Task<TResult> execute(TaskRunnable<TResult> runnable) {
        ThreadPoolExecutor e = TaskExecutors.INSTANCE.backgroundExecutor;
        executeImpl.getClass();
        TaskCompletionSource<TResult> completionSource = new TaskCompletionSource();
        runnable.completionSource = completionSource;
        try {
            e.execute(new TaskExecuteRunnable(runnable, completionSource));
        } catch (Exception ex) {
            completionSource.setException(ex);
        }
        return completionSource.task;
    }
}
