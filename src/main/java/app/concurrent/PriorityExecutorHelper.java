package app.concurrent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Runs tasks on the given executor as PriorityFutures and remembers the unfinished ones under
 * their priority, so cancel(priority) can cancel every task submitted with that value.
 */
public class PriorityExecutorHelper {
    public final String name;
    public final int threads;
    public final ExecutorService executor;
    private final Map<Integer, List<Future<?>>> pending = new HashMap<>();

    private PriorityExecutorHelper(String name, int threads, ExecutorService executor) {
        this.name = name;
        this.threads = threads;
        this.executor = executor;
    }

    public static PriorityExecutorHelper create(String name, int threads, ExecutorService executor) {
        return new PriorityExecutorHelper(name, threads, executor);
    }

    /** Cancels (interrupting if running) every unfinished task submitted with this priority. */
    public synchronized void cancel(int priority) {
        List<Future<?>> futures = pending.remove(priority);
        if (futures == null) return;
        for (Future<?> future : futures) {
            future.cancel(true);
        }
    }

    public void execute(int priority, Runnable runnable) {
        submitRunnable(priority, runnable, null);
    }

    public <T> Future<T> submitRunnable(int priority, Runnable runnable, T result) {
        return submit(new PriorityFuture<>(priority, runnable, result));
    }

    public <T> Future<T> submitCallable(int priority, Callable<T> callable) {
        return submit(new PriorityFuture<>(priority, callable));
    }

    private synchronized <T> Future<T> submit(PriorityFuture<T> future) {
        List<Future<?>> futures = pending.get(future.getPriority());
        if (futures == null) {
            futures = new ArrayList<>();
            pending.put(future.getPriority(), futures);
        }
        // Finished tasks are dropped here, so the list holds only unfinished ones.
        for (Iterator<Future<?>> it = futures.iterator(); it.hasNext(); ) {
            if (it.next().isDone()) it.remove();
        }
        futures.add(future);
        executor.execute(future);
        return future;
    }
}
