/*
 * Runs a task body on a pool thread and turns any exception it throws into a failed task.
 */
package com.xiaomi.xms.wearable.tasks;

class TaskExecuteRunnable implements Runnable {
    public final TaskRunnable task;
    public final TaskCompletionSource source;

    public TaskExecuteRunnable(TaskRunnable runnable, TaskCompletionSource taskCompletionSource) {
        this.task = runnable;
        this.source = taskCompletionSource;
    }

    public final void run() {
        try {
            this.task.run();
        } catch (Exception ex) {
            // TaskRunnable.run wraps failures in a RuntimeException, so the stored exception is
            // that wrapper, with the original as its cause.
            this.source.setException(ex);
        }
    }
}
