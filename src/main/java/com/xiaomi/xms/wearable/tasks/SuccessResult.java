/*
 * Adapts a success listener to the completion callback. When the finished task succeeded, it posts
 * a call that gives the listener the task's result on the stored executor.
 */
package com.xiaomi.xms.wearable.tasks;

import java.util.concurrent.Executor;

public class SuccessResult<TResult> implements ExecuteResult<TResult> {
    public final Object lock = new Object();
    public OnSuccessListener<? super TResult> listener;
    public Executor executor;

    public SuccessResult(Executor executor, OnSuccessListener<? super TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onTaskComplete(final Task<TResult> task) {
        // For RealTask the canceled check is always false, so isSuccessful alone decides. A failed
        // task is ignored here.
        if (task.isSuccessful() && !task.isCanceled()) {
            this.executor.execute(new Runnable() {
                public void run() {
                    synchronized (SuccessResult.this.lock) {
                        if (SuccessResult.this.listener != null) {
                            // getResult does not throw here, because the task succeeded and its
                            // outcome cannot change once complete.
                            SuccessResult.this.listener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }
}
