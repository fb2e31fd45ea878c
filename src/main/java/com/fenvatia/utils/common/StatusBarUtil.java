package com.fenvatia.utils.common;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar icon colour: dark icons on light bars or light icons on dark bars.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** dark true gives dark status bar icons. */
    public static void setStatusBarMode(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        setStatusBarMode(activity, dark);
    }

    public static void applyStatusBarStyle(Activity activity, boolean dark) {
        setStatusBarMode(activity, dark);
    }
}
