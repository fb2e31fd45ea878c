/*
 * Holds one shared executor for UI interaction work: a fixed thread pool handed to
 * PriorityExecutorHelper. The execute, submit and cancel methods only forward to that helper.
 * getInstance creates the shared instance on first use.
 */
package app.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class UiInteractionExecutor {
    public PriorityExecutorHelper helper;
    public ExecutorService executor;
    public static final int MAX_THREADS = 1;
    public static UiInteractionExecutor instance;

    public UiInteractionExecutor() {
        // nThreads is the smaller of the core count and MAX_THREADS; availableProcessors is never
        // below one, so with MAX_THREADS at 1 this is 1.
        int nThreads = Runtime.getRuntime().availableProcessors() <= MAX_THREADS ? Runtime.getRuntime().availableProcessors() : MAX_THREADS;
        executor = Executors.newFixedThreadPool(nThreads);
        // The helper is given the same thread count as the pool it wraps.
        helper = PriorityExecutorHelper.create("UiInteractionExecutorHelper", nThreads, executor);
    }

    public static UiInteractionExecutor getInstance() {
        if (instance == null) {
            instance = new UiInteractionExecutor();
        }

        return instance;
    }

    public void cancel(int group) {
        helper.cancel(group);
    }

    public void execute(int priority, Runnable runnable) {
        helper.execute(priority, runnable);
    }

    public <T> Future<T> submitRunnable(int priority, Runnable runnable, T result) {
        return helper.submitRunnable(priority, runnable, result);
    }

    public <T> Future<T> submitCallable(int priority, Callable<T> callable) {
        return helper.submitCallable(priority, callable);
    }

}
