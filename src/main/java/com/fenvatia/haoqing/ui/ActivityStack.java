/*
 * Tracks the app's open activities in a list guarded by the instance lock, fed by the lifecycle
 * callbacks once initialize has registered the singleton, along with the last resumed activity and
 * a count of started ones for the foreground check. Lookups and top-activity queries read that
 * list under the lock, while the finish helpers walk a copy and go through finishActivity, which
 * also drops each entry. The second half wraps one main-looper Handler for posting runnables and
 * copied Messages. Most one-line methods forward unchanged to a single implementation.
 */
package com.fenvatia.haoqing.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;

/**
 * Keeps the app's open activities (in start order, the top one last) through
 * ActivityLifecycleCallbacks, and the main-thread Handler that code posts to.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /** Receives the messages posted with sendMessage on the main thread. */
    public interface HandlerCallback {
        /**
         * Runs on the main thread with a copy of the sent Message, which is recycled right after
         * this returns, so the message must not be kept.
         */
        void handleMessage(Message msg);
    }

    /**
     * Eagerly created; every static accessor below returns this same object.
     */
    public static final ActivityStack instance = new ActivityStack();

    /**
     * Insertion order is start order, so the last element is treated as the top; holds each
     * activity at most once.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Bound to the main looper at construction, so posted work runs on the main thread whichever
     * thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Last activity passed to onActivityResumed, cleared by removeActivity when that activity
     * leaves the list.
     */
    private Activity resumed;
    /**
     * Changes only once initialize has registered the callbacks, so before that the app reads as
     * in the background.
     */
    private int started;
    /**
     * Keeps initialize from registering the callbacks twice.
     */
    private boolean registered;
    /**
     * One-shot runnable, consumed by onExit.
     */
    private Runnable callback;

    /**
     * All eight static accessors return the same singleton and differ only in name.
     */
    public static ActivityStack getInstance() { return instance; }
    public static ActivityStack instance() { return instance; }
    public static ActivityStack get() { return instance; }
    public static ActivityStack current() { return instance; }
    public static ActivityStack top() { return instance; }
    public static ActivityStack k() { return instance; }
    public static ActivityStack getCurent() { return instance; }
    public static ActivityStack getAppManagerInstance() { return instance; }

    /** Registers the lifecycle callbacks on the application (once). */
    public static void initialize() {
        // A null application leaves registered false, so a later call can still register.
        Application app = AppContextHolder.getApplication();
        if (app != null && !instance.registered) {
            instance.registered = true;
            app.registerActivityLifecycleCallbacks(instance);
        }
    }

    // ---- activity list ----

    public synchronized void addActivity(Activity activity) {
        // Null and already-held activities are ignored, so an activity reported by both
        // onActivityCreated and onActivityResumed is held once.
        if (activity != null && !activities.contains(activity)) activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
        // Clearing resumed keeps getTopActivity from returning an activity no longer in the list.
        if (resumed == activity) resumed = null;
    }

    public void add(Activity activity) { addActivity(activity); }
    public void push(Activity activity) { addActivity(activity); }
    public void remove(Activity activity) { removeActivity(activity); }

    /** Drops the topmost activity of this simple class name from the stack (it is not finished). */
    public synchronized void removeActivityByName(String simpleName) {
        // findActivity and removeActivity lock the same instance, and Java monitors are reentrant,
        // so the nested calls do not block.
        Activity activity = findActivity(simpleName);
        if (activity != null) removeActivity(activity);
    }

    /**
     * The copy is taken under the lock, so callers can iterate it and finish activities while
     * removeActivity changes the live list.
     */
    public synchronized List<Activity> getActivities() { return new ArrayList<>(activities); }
    public List<Activity> getActivityList() { return getActivities(); }

    /** The activity on top: the resumed one, else the last one started. */
    public synchronized Activity getTopActivity() {
        // A finishing resumed activity is skipped. Example: with [Home, Detail] and Home resumed
        // and not finishing, Home is returned even though Detail is last.
        if (resumed != null && !resumed.isFinishing()) return resumed;
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getCurrentActivity() { return getTopActivity(); }
    public Activity currentActivity() { return getTopActivity(); }
    public Activity topActivity() { return getTopActivity(); }
    public Activity m() { return getTopActivity(); }

    /**
     * Falls back to the application context when no activity is open.
     */
    public Context getCurrentContext() {
        Activity a = getTopActivity();
        return a != null ? a : getContext();
    }

    public Context getContext() { return AppContextHolder.getContext(); }

    public synchronized Activity findActivity(String simpleName) {
        // Walks from the end, so with two instances of one class the newer one is returned; names
        // are compared exactly, unlike hasActivity(Class), which uses isInstance and so also
        // matches subclasses.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().getSimpleName().equals(simpleName)) return activities.get(i);
        }
        return null;
    }

    public synchronized boolean hasActivity(Class<?> cls) {
        for (Activity a : activities) if (cls.isInstance(a)) return true;
        return false;
    }

    public boolean hasActivity(String simpleName) { return findActivity(simpleName) != null; }

    /** True when the given context is an activity of the class, or one of that class is open. */
    public boolean hasActivity(Context context, Class<?> cls) {
        // The context is checked first, so a context of that class gives true even with an empty
        // stack.
        return (context != null && cls.isInstance(context)) || hasActivity(cls);
    }

    /**
     * Each alias down to isActivityClass only returns hasActivity's result and has no other
     * effect.
     */
    public boolean containsActivity(Context context, Class<?> cls) { return hasActivity(context, cls); }
    public boolean containsActivity(Class<?> cls) { return hasActivity(cls); }
    public boolean containsActivity(String simpleName) { return hasActivity(simpleName); }
    public boolean isActivityExist(Context context, Class<?> cls) { return hasActivity(context, cls); }
    public boolean isActivityExist(Class<?> cls) { return hasActivity(cls); }
    public boolean isActivityOpen(Context context, Class<?> cls) { return hasActivity(context, cls); }
    public boolean isActivityOpen(String simpleName) { return hasActivity(simpleName); }
    public boolean isOpened(Context context, Class<?> cls) { return hasActivity(context, cls); }
    public boolean isActivityInStack(String simpleName) { return hasActivity(simpleName); }
    public boolean isExist(String simpleName) { return hasActivity(simpleName); }
    public boolean isActivityAlive(Class<?> cls) { return hasActivity(cls); }
    public boolean interceptVisitor(Context context, Class<?> cls) { return hasActivity(context, cls); }
    public boolean redirectToVisitorIfNeeded(Context context, Class<?> cls) { return hasActivity(context, cls); }
    public boolean isActivityOfClass(Context context, Class<?> cls) { return hasActivity(context, cls); }
    public boolean isActivityClass(Context context, Class<?> cls) { return hasActivity(context, cls); }

    /** An activity that is in the stack, or one whose class has the given simple name. */
    public synchronized boolean contains(Object o) {
        // An Activity is matched by identity; any other non-null object is matched by its
        // String.valueOf as a simple name.
        if (o instanceof Activity) return activities.contains(o);
        return o != null && hasActivity(String.valueOf(o));
    }

    /** True when the top activity is (or the context is) of the class. */
    public boolean isTopActivity(Context context, Class<?> cls) {
        Activity top = getTopActivity();
        // True also when the context matches but is not on top; a null top gives false for that
        // part, as isInstance(null) is false.
        return (context != null && cls.isInstance(context)) || cls.isInstance(top);
    }

    public boolean isCurrentActivity(Context context, Class<?> cls) { return isTopActivity(context, cls); }
    public boolean isActivityShowing(Context context, Class<?> cls) { return isTopActivity(context, cls); }
    public boolean isActivityOnTop(Context context, Class<?> cls) { return isTopActivity(context, cls); }

    public boolean isTopActivityFinishing() {
        Activity a = getTopActivity();
        // No top activity counts as finishing.
        return a == null || a.isFinishing();
    }

    public boolean isFinishing() { return isTopActivityFinishing(); }

    /** True when only the home (first) activity is left. */
    public synchronized boolean isAtHome() { return activities.size() <= 1; }

    /**
     * Example: one activity started then stopped leaves started at 0, so true; a second one
     * started before the first stops keeps the count at 1 or more across the switch.
     */
    public boolean isAppInBackground() { return started <= 0; }
    public boolean isBackground() { return isAppInBackground(); }
    public boolean isAppBackground() { return isAppInBackground(); }
    public boolean isInBackground() { return isAppInBackground(); }
    public boolean isAppInForeground() { return !isAppInBackground(); }

    public void finishActivity(Activity activity) {
        // finish is skipped for an activity already finishing; the entry is dropped at once, so
        // the later onActivityDestroyed finds nothing to remove.
        if (activity != null && !activity.isFinishing()) activity.finish();
        removeActivity(activity);
    }

    public void finishActivity(String simpleName) { finishActivityByName(simpleName); }

    public void finishActivity(Class<?> cls) {
        // Iterates a copy because finishActivity removes from the live list.
        for (Activity a : getActivities()) if (cls.isInstance(a)) finishActivity(a);
    }

    public void finishActivityByName(String simpleName) {
        for (Activity a : getActivities()) {
            if (a.getClass().getSimpleName().equals(simpleName)) finishActivity(a);
        }
    }

    /** Finishes the activities above the named one; returns whether it was found. */
    public boolean popTo(String simpleName) {
        List<Activity> list = getActivities();
        int idx = -1;
        // The loop stops at the first match from the top, so the topmost instance of that name is
        // the target.
        for (int i = list.size() - 1; i >= 0 && idx < 0; i--) {
            if (list.get(i).getClass().getSimpleName().equals(simpleName)) idx = i;
        }
        if (idx < 0) return false;
        // Finishes from the top down to just above idx, and the matched activity stays. Example:
        // [Home, List, Detail, Edit] with "List" gives idx 1 and finishes Edit, then Detail.
        for (int i = list.size() - 1; i > idx; i--) finishActivity(list.get(i));
        return true;
    }

    public boolean backTo(String simpleName) { return popTo(simpleName); }

    public void finishAll() {
        // Finishes every entry of a copy, oldest first.
        for (Activity a : getActivities()) finishActivity(a);
    }

    public void finishAllActivities() { finishAll(); }

    /** Finishes every activity but the top one. */
    public void finishOthers() {
        // The top is read once before the loop; with an empty stack it is null and nothing is
        // finished.
        Activity top = getTopActivity();
        for (Activity a : getActivities()) if (a != top) finishActivity(a);
    }

    public void exitApp() {
        // finish only schedules teardown, so System.exit ends the process without waiting for it.
        finishAll();
        System.exit(0);
    }

    /** Called on logout: the activities of the old user are closed. */
    public void clearUserData() { finishAll(); }

    /**
     * Replaces any earlier callback; onExit runs the one set last.
     */
    public void setCallback(Runnable callback) { this.callback = callback; }

    /** Runs the callback set with setCallback, once. */
    public void onExit() {
        Runnable r = callback;
        // Cleared before running, so a second onExit, even one the callback itself triggers, finds
        // nothing to run.
        callback = null;
        if (r != null) r.run();
    }

    // manual calls from the base activity
    public void onActivityResumed(Activity activity) {
        // This signature matches ActivityLifecycleCallbacks.onActivityResumed, so the framework
        // also calls it once initialize has registered; adding here covers activities created
        // before registration.
        addActivity(activity);
        resumed = activity;
    }

    /**
     * Takes no activity, so it is not the lifecycle callback and leaves started unchanged.
     */
    public void onActivityStopped() {}

    // ---- main thread ----

    public Handler getHandler() { return handler; }
    /**
     * Every handler accessor returns the same main-looper Handler.
     */
    public Handler getMainHandler() { return handler; }
    public Handler getUiHandler() { return handler; }
    public Handler handler() { return handler; }
    public Handler mainHandler() { return handler; }

    /**
     * Returns Handler.post's result, which is false when the looper is exiting.
     */
    public boolean post(Runnable r) { return handler.post(r); }
    public boolean postDelayed(Runnable r, long delayMillis) { return handler.postDelayed(r, delayMillis); }
    /**
     * v posts with a delay; y and x post at once.
     */
    public boolean v(Runnable r, long delayMillis) { return postDelayed(r, delayMillis); }
    public boolean y(Runnable r) { return post(r); }
    public boolean x(Runnable r) { return post(r); }
    public boolean postRunnable(Runnable r) { return post(r); }
    public boolean postToMain(Runnable r) { return post(r); }
    public boolean postRunnableDelayed(Runnable r, long delayMillis) { return postDelayed(r, delayMillis); }
    public boolean runDelayed(Runnable r, long delayMillis) { return postDelayed(r, delayMillis); }
    public boolean runOnUiThreadDelayed(Runnable r, long delayMillis) { return postDelayed(r, delayMillis); }
    public boolean runOnUIThreadDelay(Runnable r, long delayMillis) { return postDelayed(r, delayMillis); }
    public boolean runOnUiDelayed(Runnable r, long delayMillis) { return postDelayed(r, delayMillis); }
    public boolean runOnMainDelayed(Runnable r, long delayMillis) { return postDelayed(r, delayMillis); }

    /** Runs now when on the main thread, else posts to it. */
    public void runOnUiThread(Runnable r) {
        // Inline on the main thread, so code after the call sees its effects; from other threads
        // it only queues.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else handler.post(r);
    }

    public void runOnUIThread(Runnable r) { runOnUiThread(r); }
    public void runOnMainThread(Runnable r) { runOnUiThread(r); }
    public void runOnMain(Runnable r) { runOnUiThread(r); }
    public void runOnUi(Runnable r) { runOnUiThread(r); }
    public void runNow(Runnable r) { runOnUiThread(r); }
    public void runWhenReady(Runnable r) { runOnUiThread(r); }
    public void safeRunInActivityStack(Runnable r) { runOnUiThread(r); }

    /**
     * Removes only pending posts of that exact Runnable instance.
     */
    public void removeCallbacks(Runnable r) { handler.removeCallbacks(r); }

    public void sendMessage(Message msg, HandlerCallback target) { sendMessageDelayed(msg, 0L, target); }

    public void sendMessageDelayed(Message msg, long delayMillis, final HandlerCallback target) {
        // The copy lets the caller reuse or recycle msg right after sending.
        final Message copy = Message.obtain(msg);
        // Sent as a runnable rather than a message, so removeMessage(what) does not cancel it.
        handler.postDelayed(() -> {
            target.handleMessage(copy);
            copy.recycle();
        }, delayMillis);
    }

    /**
     * These three forward to sendMessageDelayed, with 0 delay where none is given.
     */
    public void sendToView(Message msg, long delayMillis, HandlerCallback target) { sendMessageDelayed(msg, delayMillis, target); }
    public void postMessage(Message msg, HandlerCallback target) { sendMessageDelayed(msg, 0L, target); }
    public void postMessage(Message msg, long delayMillis, HandlerCallback target) { sendMessageDelayed(msg, delayMillis, target); }

    /** Drops pending messages with this what (posted with the Handler directly). */
    public void removeMessage(int what) { handler.removeMessages(what); }

    // ---- ActivityLifecycleCallbacks ----

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { addActivity(activity); }
    /**
     * Each start is paired with a stop for the same activity, so the count returns to zero once
     * all are stopped.
     */
    @Override public void onActivityStarted(Activity activity) { started++; }
    /**
     * Pauses and saved state are not tracked.
     */
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) { started--; }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    /**
     * Also clears resumed when it is the destroyed activity.
     */
    @Override public void onActivityDestroyed(Activity activity) { removeActivity(activity); }
}
