/*
 * Wraps a FutureTask and tags it with an integer priority that scheduling code can read through
 * getPriority. The work comes either from a Runnable with a fixed result or from a Callable. Every
 * Future and Runnable method forwards straight to the inner task, so cancellation, completion and
 * results all follow FutureTask rules.
 */
package app.concurrent;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PriorityFuture<T> implements RunnableFuture<T> {
    /**
     * Public and non-final, so the priority can change after construction; getPriority returns
     * whatever value is current.
     */
    public int priority;
    public final FutureTask<T> future;

    /**
     * After the Runnable finishes, get returns this given result.
     */
    public PriorityFuture(int priority, Runnable task, @NonNull T result) {
        this.priority = priority;
        this.future = new FutureTask<>(task, result);
    }

    public PriorityFuture(int priority, Callable<T> callable) {
        this.priority = priority;
        this.future = new FutureTask<>(callable);
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public void run() {
        // FutureTask runs the work at most once; calls after completion or cancellation do
        // nothing.
        this.future.run();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(timeout, unit);
    }

}
