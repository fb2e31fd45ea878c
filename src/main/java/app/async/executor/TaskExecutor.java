/*
 * Runs Task-wrapped Runnables either on the Android main thread through a Handler or on one of two
 * 12-thread scheduled pools, each with an optional delay in milliseconds. A single shared instance
 * lives in the nested Holder and is built when that class is first initialized, normally through
 * getInstance. On pool threads, Task.run prepares a Looper if needed, logs the task name and
 * elapsed time, and swallows any Throwable. On the main thread, the Handler runs the inner
 * Runnable directly, so none of that wrapping applies there.
 */
package app.async.executor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import appcontext.AppContextHolder;

/**
 * 全局一个
 * 指定在主线程/子线程执行
 */
public class TaskExecutor {
    public Handler mainHandler;
    public ExecutorService workerPool;
    public ExecutorService scheduledPool;

    public TaskExecutor() {
        // The Handler is bound to the main looper taken from AppContextHolder's context, so that
        // context must be available before the first instance is built.
        mainHandler = new Handler(AppContextHolder.getContext().getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_RUN) {
                    Task task = (Task) msg.obj;
                    // Only the wrapped Runnable runs here, not Task.run, so main-thread tasks
                    // produce no log lines and nothing in this code catches an exception they
                    // throw.
                    if (Task.getRunnable(task) != null) {
                        Task.getRunnable(task).run();
                    }
                }
            }
        };
        // Both pools are ScheduledThreadPoolExecutor instances, and the delayed methods depend on
        // that when they cast to ScheduledExecutorService.
        workerPool = Executors.newScheduledThreadPool(12);
        scheduledPool = Executors.newScheduledThreadPool(12);
    }

    public static final int MSG_RUN = 0;

    public static TaskExecutor getInstance() {
        return TaskExecutor.Holder.get();
    }

    public static class Holder {
        public static TaskExecutor INSTANCE = new TaskExecutor();

        public static TaskExecutor get() {
            return INSTANCE;
        }
    }

    /**
     * 在IO线程执行
     */
    public void executeOnWorker(Task task) {
        workerPool.submit(task);
    }

    /**
     * 在IO线程delay执行
     */
    public void executeOnWorkerDelayed(Task task, long delay) {
        ((ScheduledExecutorService) workerPool).schedule(task, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * 在IO线程delay执行
     */
    public void executeOnScheduledPoolDelayed(Task task, long delayTime) {
        ((ScheduledExecutorService) scheduledPool).schedule(task, delayTime, TimeUnit.MILLISECONDS);
    }

    /**
     * 在IO线程执行
     */
    public void executeOnScheduledPool(Task task) {
        scheduledPool.submit(task);
    }


    /**
     * 在主线程,immediately执行
     */
    public void postToMain(Task task) {
        Message msg = mainHandler.obtainMessage(MSG_RUN, task);
        mainHandler.sendMessage(msg);
    }

    /**
     * 在主线程,delay执行
     */
    public void postToMainDelayed(Task task, long delay) {
        Message msg = mainHandler.obtainMessage(MSG_RUN, task);
        mainHandler.sendMessageDelayed(msg, delay);
    }

    /** Same as executeOnWorker. */
    public void execute(Task task) {
        executeOnWorker(task);
    }

    /** Same as postToMainDelayed. */
    public void postDelayed(Task task, long delay) {
        postToMainDelayed(task, delay);
    }

    /** A Task without a name. */
    public static class TaskRunnable extends Task {
        public TaskRunnable(Runnable runnable) {
            super(runnable);
        }
    }

    /**
     * 执行task并打印耗时日志
     */
    public static class Task implements Runnable {
        public String taskName;
        public Runnable runnable;

        public Task(Runnable runnable) {
            this.taskName = "nullname";
            this.runnable = runnable;
        }

        public Task(Runnable runnable, String taskName) {
            this.taskName = taskName;
            this.runnable = runnable;
        }

        public static Runnable getRunnable(TaskExecutor.Task task) {
            return task.runnable;
        }

        @Override
        public void run() {
            try {
                // Pool threads are reused, so the Looper is prepared at most once per thread.
                // Calling Looper.prepare a second time on the same thread would throw.
                Looper current = Looper.myLooper();
                if (current == null) {
                    Looper.prepare();
                }
                Log.d(TaskExecutor.class.getSimpleName(), " start run:" + taskName);
                long start = System.currentTimeMillis();
                runnable.run();
                long end = System.currentTimeMillis();
                Log.d(TaskExecutor.class.getSimpleName(), " cost timemillis:" + (end - start));
            } catch (Throwable e) {
                Log.e(TaskExecutor.class.getSimpleName(), " t:" + e.toString());
            }
        }
    }
}
