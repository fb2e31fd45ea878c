/*
 * Answers network and notification questions from the capabilities of the active network. When the
 * caller passes a null context, it falls back to a context kept by init. Several methods are only
 * aliases of isNetworkAvailable, getNetworkType or isNotificationEnabled, so a change in behaviour
 * belongs in those three. Settings pages open through one helper that adds the new-task flag when
 * the context is not an Activity.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import app.util7.StatusBarUtils;

/** Network state and the notification permission, with the settings pages for both. */
public final class NetworkUtil {

    /**
     * getNetworkType returns TYPE_NONE for no active network and also for transports other than
     * Wi-Fi and cellular, such as Ethernet.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    /**
     * Set only by init. Before then, a null context makes capabilities return null and
     * isAirplaneModeOn return false.
     */
    private static Context appContext;

    private NetworkUtil() {}

    /** Keeps the application context for later checks. */
    public static void init(Context context) { appContext = context.getApplicationContext(); }

    private static NetworkCapabilities capabilities(Context context) {
        Context ctx = context != null ? context : appContext;
        // A null result here is read by every caller as offline.
        if (ctx == null) return null;
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the lookup gives null capabilities, so the checks report no
        // network.
        return cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkCapabilities nc = capabilities(context);
        // The INTERNET capability means the network offers internet access, not that access was
        // validated, so a captive portal can still pass this check.
        return nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isAvailable(Context context) { return isNetworkAvailable(context); }
    public static boolean isConnected(Context context) { return isNetworkAvailable(context); }
    public static boolean check(Context context) { return isNetworkAvailable(context); }

    /** TYPE_WIFI, TYPE_MOBILE or TYPE_NONE. */
    public static int getNetworkType(Context context) {
        NetworkCapabilities nc = capabilities(context);
        if (nc == null) return TYPE_NONE;
        // Wi-Fi is tested before cellular, so a network that reports both transports counts as
        // TYPE_WIFI.
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return TYPE_WIFI;
        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return TYPE_MOBILE;
        return TYPE_NONE;
    }

    public static boolean isWifiAvailable(Context context) { return getNetworkType(context) == TYPE_WIFI; }
    public static boolean isMobileAvailable(Context context) { return getNetworkType(context) == TYPE_MOBILE; }

    public static boolean isAirplaneModeOn(Context context) {
        Context ctx = context != null ? context : appContext;
        // The setting defaults to 0 (off) when it is absent.
        return ctx != null && Settings.Global.getInt(ctx.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean isNotificationEnabled(Context context) {
        // Unlike the network checks, this has no fallback to the kept context, so callers must
        // pass a context.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean areNotificationsEnabled(Context context) { return isNotificationEnabled(context); }
    public static boolean isAlertEnabled(Context context) { return isNotificationEnabled(context); }
    public static boolean isEnabled(Context context) { return isNotificationEnabled(context); }

    public static boolean hasNavigationBar(Context context) { return StatusBarUtils.hasNavigationBarOnScreen(context); }

    /** Opens the app's notification settings. */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        start(context, intent);
    }

    public static void openNotificationSetting(Context context) { openNotificationSettings(context); }

    public static void openNetworkSettings(Context context) { start(context, new Intent(Settings.ACTION_WIRELESS_SETTINGS)); }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Tells the user there is no network (a short toast). */
    public static void showNetworkTip(Context context) {
        toast.ToastHelper.showToast(context, com.fenvatia.scale.R.string.noNetwork);
    }
}
