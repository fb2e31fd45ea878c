// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks), which no registry this
// build reaches serves; CameraView (the AI food camera) runs its engine on it.
package com.google.android.gms.tasks;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public final class Tasks {

    private Tasks() {}

    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.complete(result, null, false);
        return task;
    }

    public static <T> Task<T> forException(Exception e) {
        Task<T> task = new Task<>();
        task.complete(null, e, false);
        return task;
    }

    public static <T> Task<T> forCanceled() {
        Task<T> task = new Task<>();
        task.complete(null, null, true);
        return task;
    }

    /** Runs the callable on the main thread; its result or exception completes the task. */
    public static <T> Task<T> call(Callable<T> callable) {
        Task<T> task = new Task<>();
        Task.MAIN_THREAD.execute(() -> {
            try {
                task.complete(callable.call(), null, false);
            } catch (Exception e) {
                task.complete(null, e, false);
            }
        });
        return task;
    }

    /** Blocks until the task completes; not on the main thread, as in the library. */
    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        if (Looper.myLooper() == Looper.getMainLooper()) throw new IllegalStateException("Must not be called on the main application thread");
        CountDownLatch latch = new CountDownLatch(1);
        task.addOnCompleteListener(Runnable::run, t -> latch.countDown());
        latch.await();
        if (task.isSuccessful()) return task.getResult();
        if (task.isCanceled()) throw new java.util.concurrent.CancellationException("Task is already canceled");
        throw new ExecutionException(task.getException());
    }
}
