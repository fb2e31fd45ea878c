package com.fenvatia.base.common.notch;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Lets full-screen pages draw into the display cutout (notch) area.
 */
public final class NotchManager {
    private static final NotchManager INSTANCE = new NotchManager();

    private NotchManager() {
    }

    public static NotchManager getInstance() {
        return INSTANCE;
    }

    /** On Android 9+ the window's content extends into the short-edge cutout. */
    public void adaptNotch(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(params);
    }
}
