// Stand-in for the photo picker library the app renamed (com.dormetia.photopicker; not served).
package com.dormetia.photopicker.utils;

import android.app.Activity;

public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** Whether the activity is neither finishing nor destroyed. */
    public static boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
