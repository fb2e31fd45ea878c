package permissionconfig;

import android.Manifest;

import com.fenvatia.biz.config.AppConfig;

/**
 * The runtime permissions each device connection asks for together.
 */
public final class PermissionGroups {

    private PermissionGroups() {
    }

    /** What a BLE scan needs on this Android version. */
    public static final String[] BLE_SCAN_PERMISSIONS = AppConfig.BLE_PERMISSIONS;

    /** Reading the connected Wi-Fi network (for the scale's Wi-Fi setup) needs location. */
    public static final String[] WIFI_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    };
}
