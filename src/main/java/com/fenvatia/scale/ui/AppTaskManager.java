package com.fenvatia.scale.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fenvatia.haoqing.ui.ActivityStack;

/**
 * The older version's task helper (written from its callers, the older rope V2 bind pages): runs
 * work on the main thread, now or after a delay, and gives the activity on top of the program's
 * activity stack (the live ActivityStack).
 */
public class AppTaskManager {

    private static final AppTaskManager INSTANCE = new AppTaskManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AppTaskManager getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public Activity getTopActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }
}
