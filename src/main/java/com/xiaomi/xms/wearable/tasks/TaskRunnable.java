/*
 * Base for task bodies: subclasses implement performTask and report their outcome through the
 * completion source that Tasks.execute assigns before running them.
 */
package com.xiaomi.xms.wearable.tasks;

import android.os.RemoteException;

public abstract class TaskRunnable<TResult> implements Runnable {
    public TaskCompletionSource<TResult> completionSource;

    public abstract void performTask() throws RemoteException;

    public final void run() {
        try {
            performTask();
        } catch (Exception e) {
            // Checked exceptions such as RemoteException are wrapped so that run can satisfy the
            // Runnable signature.
            throw new RuntimeException(e);
        }
    }
}
