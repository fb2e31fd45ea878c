/*
 * Holds a task's completion flag, its result or exception, and its pending callbacks under one
 * lock. Callbacks added before completion are queued and later run by notifyListeners, which the
 * completion source calls when it sets the outcome. Callbacks added after completion run at once
 * on the caller's thread. Success and failure listeners are wrapped so each fires only for its own
 * outcome, on the main executor unless another executor is given.
 */
package com.xiaomi.xms.wearable.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

public class RealTask<TResult> extends Task<TResult> {
    public Exception exception;
    public boolean complete;
    public final Object lock = new Object();
    public TResult result;
    /**
     * Pending callbacks; the list is set to null after notification. addCallback checks completion
     * under the same lock before adding, so it never adds to the null list.
     */
    public ArrayList listeners = new ArrayList();

    /**
     * Decides under the lock whether to queue the callback, but calls an already-completed
     * callback after releasing the lock.
     */
    public final Task<TResult> addCallback(ExecuteResult<TResult> callback) {
        boolean childComplete = false;
        synchronized (this.lock) {
            childComplete = isComplete();
            if (!childComplete) {
                this.listeners.add(callback);
            }
        }
        if (childComplete) {
            callback.onTaskComplete(this);
        }
        return this;
    }

    @NonNull
    public final Task<TResult> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        return addCallback(new FailureResult(executor, listener));
    }

    @NonNull
    public final Task<TResult> addOnFailureListener(@NonNull OnFailureListener listener) {
        // Defaults to the main executor, so the listener runs on the main thread.
        return addOnFailureListener(TaskExecutors.INSTANCE.mainExecutor, listener);
    }

    @NonNull
    public final Task<TResult> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TResult> listener) {
        return addCallback(new SuccessResult(executor, listener));
    }

    @NonNull
    public final Task<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(TaskExecutors.INSTANCE.mainExecutor, listener);
    }

    /**
     * This task type cannot be canceled, so isSuccessful reduces to being complete with no
     * exception.
     */
    public final boolean isCanceled() {
        return false;
    }

    public final boolean isComplete() {
        boolean complete;
        synchronized (this.lock) {
            complete = this.complete;
        }
        return complete;
    }

    public final boolean isSuccessful() {
        boolean successful;
        synchronized (this.lock) {
            successful = this.complete && !isCanceled() && this.exception == null;
        }
        return successful;
    }

    /**
     * The completion source calls this while already holding the lock; Java monitors are
     * reentrant, so the nested synchronized block does not block. Callbacks run in list order. A
     * checked exception is wrapped, and any exception leaves the loop, so later callbacks are not
     * called and the list is not cleared.
     */
    public final void notifyListeners() {
        synchronized (this.lock) {
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                ExecuteResult callback = (ExecuteResult) iterator.next();
                try {
                    callback.onTaskComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
            this.listeners = null;
        }
    }

    /**
     * A stored exception is thrown wrapped in a RuntimeException. Before completion no result is
     * set, so null is returned.
     */
    @Nullable
    public final TResult getResult() {
        TResult tResult;
        synchronized (this.lock) {
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            }
            tResult = this.result;
        }
        return tResult;
    }

    /**
     * A stored exception of the given type is rethrown as it is; any other stored exception is
     * wrapped as in getResult. For example, with an IOException stored,
     * getResult(IOException.class) throws that same IOException.
     */
    @Nullable
    public final <X extends Throwable> TResult getResult(@NonNull Class<X> exceptionType) {
        TResult tResult;
        synchronized (this.lock) {
            if (exceptionType.isInstance(this.exception)) {
                throw sneakyThrow(exceptionType.cast(this.exception));
            } else if (this.exception != null) {
                throw new RuntimeException(this.exception);
            } else {
                tResult = this.result;
            }
        }
        return tResult;
    }

    @Nullable
    public final Exception getException() {
        Exception exception;
        synchronized (this.lock) {
            exception = this.exception;
        }
        return exception;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
