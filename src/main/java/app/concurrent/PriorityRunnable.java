/*
 * Pairs a Runnable with a mutable integer priority; run calls the wrapped task on the caller's
 * thread.
 */
package app.concurrent;

import androidx.annotation.NonNull;

public class PriorityRunnable implements Runnable {
    public int priority;
    public final Runnable task;

    public PriorityRunnable(int priority, @NonNull Runnable task) {
        this.priority = priority;
        this.task = task;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public void run() {
        this.task.run();
    }
}
