/*
 * Forwards Activity lifecycle events from the Application to registered ActivityEventListener
 * objects. Resumed and paused events reach every listener in insertion order. On a destroyed
 * event, any listener that returns true is removed. Created, started, stopped and save-state
 * events are ignored.
 */
package cn.zallazo.admin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Application的Activity生命周期回调分发类
 *
 */
public class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {

    /**
     * Raw list, cast to ActivityEventListener on dispatch; the guard in addListener keeps out
     * nulls and duplicates.
     */
    public List activities = new ArrayList();

    public ActivityLifecycleDispatcher() {

    }

    public void removeListener(ActivityEventListener listener) {
        if (listener != null && activities.contains(listener)) {
            activities.remove(listener);
        }
    }

    public void addListener(ActivityEventListener listener) {

        if (listener != null && !activities.contains(listener)) {
            activities.add(listener);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Iterator iterator = activities.iterator();
        while (iterator.hasNext()) {
            ((ActivityEventListener) iterator.next()).onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Iterator iterator = activities.iterator();
        while (iterator.hasNext()) {
            ((ActivityEventListener) iterator.next()).onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            Iterator iterator = activities.iterator();
            while (iterator.hasNext()) {
                // Removing through the iterator lets a listener drop out mid-walk. Any throwable
                // is caught, so this callback never throws, but listeners after the failing one
                // are not visited that time.
                if (((ActivityEventListener) iterator.next()).onActivityDestroyed(activity)) {
                    iterator.remove();
                }
            }
        } catch (Throwable t) {
        }
    }
}
