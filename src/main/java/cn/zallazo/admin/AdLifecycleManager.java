/*
 * Lazily creates one shared manager that builds an ActivityLifecycleDispatcher and, when the SDK
 * context is an Application, registers it for activity lifecycle callbacks.
 */
package cn.zallazo.admin;

import android.app.Application;
import android.content.Context;

/**
 * Singleton that registers a lifecycle dispatcher on the application and
 * forwards activity events to the listeners added here.
 */
public class AdLifecycleManager {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    public static volatile AdLifecycleManager instance;
    public ActivityLifecycleDispatcher lifecycleDispatcher;

    /**
     * Reads the context from JZAdSdk, so that SDK must already hold its context when the first
     * instance is made.
     */
    public AdLifecycleManager() {
        this.lifecycleDispatcher = new ActivityLifecycleDispatcher();
        Context context = JZAdSdk.getInstance().getContext();
        // With a non-Application context the dispatcher is built but never registered with the
        // system.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(lifecycleDispatcher);
        }
    }

    public static AdLifecycleManager getInstance() {
        if (instance == null) {
            // The lock is the listener interface's class object, shared with any other code
            // synchronizing on it.
            synchronized (ActivityEventListener.class) {
                if (instance == null) {
                    instance = new AdLifecycleManager();
                }
            }
        }
        return instance;
    }



    public void addListener(ActivityEventListener listener) {
        lifecycleDispatcher.addListener(listener);

    }

    public void removeListener(ActivityEventListener listener) {
        lifecycleDispatcher.removeListener(listener);

    }
}
