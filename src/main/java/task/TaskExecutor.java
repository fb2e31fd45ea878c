package task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a background pool, posts work and messages to the main thread. Message targets
 * get preMessage on the posting thread, then handleMessage on the main thread.
 */
public final class TaskExecutor {

    /** A message target with the hook run before the message is posted. */
    public interface TaskCallback extends ActivityStack.HandlerCallback {
        void preMessage(Message msg);
    }

    public interface HandlerCallback extends ActivityStack.HandlerCallback {}
    public interface MessageCallback extends TaskCallback {}
    public interface MessageListener extends TaskCallback {}
    public interface MessageHandler extends TaskCallback {}
    public interface RecipeListView extends TaskCallback {}
    public interface Callback extends TaskCallback {}

    /** A task that logs nothing and lets no exception escape the pool thread. */
    public static class TaskRunnable implements Runnable {
        private final Runnable runnable;

        public TaskRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (RuntimeException e) {
                android.util.Log.e("TaskExecutor", "task failed", e);
            }
        }
    }

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private TaskExecutor() {}

    public static TaskExecutor getInstance() { return INSTANCE; }

    public Handler getHandler() { return handler; }

    /** Runs on a background thread. */
    public void execute(Runnable task) { pool.execute(task); }

    /** Runs on the main thread after the delay. */
    public void postDelayed(Runnable task, long delayMillis) { handler.postDelayed(task, delayMillis); }

    public void runDelayed(Runnable task, long delayMillis) { postDelayed(task, delayMillis); }

    public void post(Runnable task) { handler.post(task); }

    /** Delivers the message to the target on the main thread. */
    public void post(Message msg, ActivityStack.HandlerCallback target) {
        if (target instanceof TaskCallback) ((TaskCallback) target).preMessage(msg);
        ActivityStack.getInstance().sendMessage(msg, target);
    }

    public void postMessage(Message msg, ActivityStack.HandlerCallback target) { post(msg, target); }
}
