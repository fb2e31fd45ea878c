/*
 * Adapts a failure listener to the completion callback. When the finished task failed and was not
 * canceled, it hands the task's exception to the listener on the given executor.
 */
package com.xiaomi.xms.wearable.tasks;

import java.util.concurrent.Executor;

public class FailureResult<TResult> implements ExecuteResult<TResult> {
    public final Object lock = new Object();
    public OnFailureListener listener;
    public Executor executor;

    public FailureResult(Executor executor, OnFailureListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onTaskComplete(final Task<TResult> task) {
        if (!task.isSuccessful() && !task.isCanceled()) {
            this.executor.execute(new Runnable() {
                public void run() {
                    // Runs on the executor's thread, which is the main thread for the main
                    // executor. The exception is read after completion, so its value is already
                    // fixed.
                    synchronized (FailureResult.this.lock) {
                        if (FailureResult.this.listener != null) {
                            FailureResult.this.listener.onFailure(task.getException());
                        }
                    }
                }
            });
        }
    }
}
