package permission;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import appcontext.AppContextHolder;

/**
 * What keeps a run recording in the background from working, and the system pages that fix it:
 * battery optimisation still on for the app (not "unrestricted"), power saving, background
 * restriction, blocked notifications. Auto-start is a vendor setting with no platform API, so it is
 * never reported blocked.
 */
public final class BgRunPermissionHelper {
    private BgRunPermissionHelper() {
    }

    private static Context context() {
        return AppContextHolder.get();
    }

    /** True while the app is still battery-optimised, i.e. not set to unrestricted. */
    public static boolean isUnrestricted() {
        PowerManager pm = (PowerManager) context().getSystemService(Context.POWER_SERVICE);
        return pm != null && !pm.isIgnoringBatteryOptimizations(context().getPackageName());
    }

    public static boolean isAutoStartBlocked() {
        return false;
    }

    public static boolean isNotificationBlocked() {
        return !NotificationManagerCompat.from(context()).areNotificationsEnabled();
    }

    /** True while the system power saver is on. */
    public static boolean isHighPowerMode() {
        PowerManager pm = (PowerManager) context().getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isPowerSaveMode();
    }

    /** True when the user has restricted the app's background activity. */
    public static boolean isRestrictedMode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        ActivityManager am = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && am.isBackgroundRestricted();
    }

    public static void openHighPowerSettings(Activity activity) {
        open(activity, new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS));
    }

    public static void openRestrictedSettings(Activity activity) {
        openAppDetails(activity);
    }

    public static void openUnlimitedSettings(Activity activity) {
        open(activity, new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + activity.getPackageName())));
    }

    public static void openUnrestrictedImportanceSettings(Activity activity) {
        openUnlimitedSettings(activity);
    }

    public static void openAutoStartImportanceSettings(Activity activity) {
        openAppDetails(activity);
    }

    public static void openNotificationImportanceSettings(Activity activity) {
        open(activity, new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
    }

    private static void openAppDetails(Activity activity) {
        open(activity, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }

    /** Opens [intent]; falls back to the app's details page when no activity handles it. */
    private static void open(Activity activity, Intent intent) {
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName())));
        }
    }
}
