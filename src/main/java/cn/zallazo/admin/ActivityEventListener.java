/*
 * Callback contract for activity resume, pause and destroy events, where the destroy handler
 * returns a boolean result.
 */
package cn.zallazo.admin;

import android.app.Activity;

public interface ActivityEventListener {
    void onActivityResumed(Activity activity);
    void onActivityPaused(Activity activity);
    boolean onActivityDestroyed(Activity activity);
}
