package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import app.permission.PermissionHelper;

/**
 * Location permission and location switch checks for the BLE scans of the old device pages, and the
 * dialogs that send the user to the app's settings after a denial.
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    public static boolean hasLocationPermission(Context context) {
        return context != null && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermission(Context context) {
        return hasLocationPermission(context);
    }

    public static boolean isLocationPermissionGranted(Context context) {
        return hasLocationPermission(context);
    }

    /** Whether the GPS or the network location provider is on. */
    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isLocationOpen(Context context) {
        return isLocationEnabled(context);
    }

    public static boolean b(Context context) {
        return isLocationEnabled(context);
    }

    /** After the location permission was denied: the dialog that leads to the app's settings. */
    public static void openPermissionSettings(Activity activity) {
        PermissionHelper.showLocationDeniedDialog(activity);
    }

    public static void openPermissionSetting(Activity activity) {
        openPermissionSettings(activity);
    }

    public static void openLocationSettings(Activity activity) {
        openPermissionSettings(activity);
    }

    public static void handlePermissionDenied(Activity activity) {
        openPermissionSettings(activity);
    }

    public static void showPermissionDeniedTip(Activity activity) {
        openPermissionSettings(activity);
    }

    public static void showPermissionDeniedTips(Activity activity) {
        openPermissionSettings(activity);
    }

    public static void showPermissionDialog(Activity activity) {
        openPermissionSettings(activity);
    }

    /** After another permission was denied: this text and a button to the app's settings. */
    public static void showPermissionTip(Activity activity, String message) {
        if (activity != null && !activity.isFinishing()) {
            PermissionHelper.showGoToSettingsDialog(activity, message);
        }
    }
}
