package com.fenvatia.haoqing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenvatia.haoqing.common.ClickUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util7.TouchAreaHelper;

/**
 * Starts the program as a launcher does (as ProgramStart): the launcher intent resolved through the package
 * manager, then each screen it opens in turn, until one opens nothing more or {@code until} is reached.
 */
public final class Launch {

    public static Activity fromLauncher(Application app, Class<? extends Activity> until) throws Exception {
        // A new process: its click throttles start empty.
        ClickUtils.clearClickState();
        TouchAreaHelper.clearThrottleFlags();
        // No watch companion app is installed: its service can't be bound.
        shadowOf(app).declareActionUnbindable("com.xiaomi.wearable.XMS_WEARABLE_SERVICE");
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(next, 0).get(0);
        next.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity activity = null;
        for (int screen = 0; next != null && screen < 6; screen++) {
            activity = open(next);
            if (until.isInstance(activity)) {
                return activity;
            }
            next = startedBy(app, activity);
        }
        return activity;
    }

    /** The screen the activity opens next (after a click on it), opened. */
    public static Activity next(Activity from) throws Exception {
        return open(startedBy(from.getApplication(), from));
    }

    /** A finger's tap on a view (tab bars act on touch, not on click). */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Opens the screen an intent names, and lets its first posted steps run. */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The next screen the activity (or the app, for routes) starts, polled for up to 10 s of real time (answers come
     * from other threads, later on a slow machine), its clock moving 100 ms a poll.
     */
    public static Intent startedBy(Application app, Activity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return null;
    }
}
