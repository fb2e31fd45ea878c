/*
 * Owns the task it completes and sets its outcome only once. The first call to setResult or
 * setException wins, and later calls return without effect.
 */
package com.xiaomi.xms.wearable.tasks;

public class TaskCompletionSource<TResult> {
    public final RealTask<TResult> task = new RealTask();

    public final void setException(Exception e) {
        RealTask task = this.task;
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.exception = e;
            // Listeners are notified while the lock is held and after the fields are set, so every
            // callback sees the final state.
            task.notifyListeners();
        }
    }

    public final void setResult(TResult result) {
        RealTask task = this.task;
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.result = result;
            task.notifyListeners();
        }
    }
}
