// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks), which no registry this
// build reaches serves; CameraView (the AI food camera) runs its engine on it.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The result of an asynchronous operation, completed once through TaskCompletionSource or Tasks. Listeners
 * added without an executor run on the main thread; a listener added after completion runs at once (posted).
 */
public class Task<TResult> {

    static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private final Object lock = new Object();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    Task() {}

    boolean complete(TResult result, Exception exception, boolean canceled) {
        List<Runnable> run;
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) r.run();
        return true;
    }

    public boolean isComplete() {
        synchronized (lock) { return complete; }
    }

    public boolean isCanceled() {
        synchronized (lock) { return canceled; }
    }

    public boolean isSuccessful() {
        synchronized (lock) { return complete && !canceled && exception == null; }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (canceled) throw new java.util.concurrent.CancellationException("Task is already canceled.");
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) { return exception; }
    }

    private void whenComplete(Executor executor, Runnable action) {
        synchronized (lock) {
            if (!complete) {
                pending.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(MAIN_THREAD, listener);
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        whenComplete(executor, () -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenComplete(MAIN_THREAD, () -> {
            if (isSuccessful()) listener.onSuccess(result);
        });
        return this;
    }

    /** The continuation's task completes the returned task; a thrown exception fails it. */
    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenComplete(executor, () -> {
            try {
                follow(continuation.then(this), next);
            } catch (Exception e) {
                next.complete(null, e, false);
            }
        });
        return next;
    }

    /** Runs only after success; a failure or cancellation passes on to the returned task. */
    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) {
        Task<R> next = new Task<>();
        whenComplete(MAIN_THREAD, () -> {
            if (!isSuccessful()) {
                next.complete(null, exception, canceled);
                return;
            }
            try {
                follow(continuation.then(result), next);
            } catch (Exception e) {
                next.complete(null, e, false);
            }
        });
        return next;
    }

    private static <R> void follow(Task<R> from, Task<R> to) {
        if (from == null) {
            to.complete(null, new NullPointerException("Continuation returned null"), false);
            return;
        }
        from.whenComplete(Runnable::run, () -> to.complete(from.result, from.exception, from.canceled));
    }
}
