/*
 * Runs a looper thread with its own Handler and lets the caller block until that Handler exists.
 * Call startAndWait first, because the post, remove and quit methods use handler, which stays null
 * until onLooperPrepared runs on the worker thread.
 */
package download;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class HandlerWorker extends HandlerThread {

    public static final boolean DEBUG = false;

    public static final String TAG = "b";

    public final Object lock = new Object();

    public Handler handler;

    /**
     * With exitOnException, any uncaught throwable on this thread prints its trace and ends the
     * whole process with status 0.
     */
    public HandlerWorker(final String name, boolean exitOnException) {
        super(name);
        if (exitOnException) {
            setUncaughtExceptionHandler(new UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    e.printStackTrace();
                    System.exit(0);
                }
            });
        }
    }

    public static Object getLock(HandlerWorker worker) {
        return worker.lock;
    }

    public void post2(Runnable task) {
        handler.post(task);
    }

    public void postAtFront(Runnable task) {
        handler.postAtFrontOfQueue(task);
    }

    /**
     * Quits from inside the queue, so tasks posted before this call still run first.
     */
    public void quit2() {
        handler.post(new Runnable() {
            public void run() {
                Looper.myLooper().quit();
            }
        });
    }

    public void removeTask(Runnable task) {
        handler.removeCallbacks(task);
    }

    // Starts the thread and blocks until its looper is prepared
    public void startAndWait() {
        synchronized (lock) {
            start();
            try {
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLooperPrepared() {
        // The notify is posted, not done here; the runnable then blocks on lock until the caller's
        // wait() releases it, so notifyAll can't fire before the wait begins.
        handler = new Handler();
        // 在业务线程中执行wait()时, 已经持有了lock锁
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    lock.notifyAll();
                }
            }
        });
    }
}
