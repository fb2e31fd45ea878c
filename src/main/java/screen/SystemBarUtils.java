package screen;

import android.app.Activity;

import app.util7.StatusBarUtils;

/** Status bar setup for screens drawn under it (app.util7.StatusBarUtils does the work). */
public final class SystemBarUtils {

    private SystemBarUtils() {}

    /** A transparent status bar over the content (if transparent), with dark or light icons. */
    public static void setSystemBars(Activity activity, boolean transparent, boolean darkText) {
        if (transparent) StatusBarUtils.setStatusBarTransparent(activity);
        StatusBarUtils.setLightStatusBarMode(activity, darkText);
    }

    /** Lays the window out again, so views fitting the system bars get the new insets. */
    public static void applyLayout(Activity activity) {
        activity.getWindow().getDecorView().requestApplyInsets();
    }
}
