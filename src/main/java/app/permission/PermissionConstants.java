package app.permission;

/**
 * Permission sets the app requests together. Final, so it cannot be subclassed.
 */
public final class PermissionConstants {

    /** What a BLE scan and connection need on this Android version (AppConfig.BLE_PERMISSIONS). */
    public static final String[] BLUETOOTH_PERMISSIONS = com.fenvatia.biz.config.AppConfig.BLE_PERMISSIONS;
}
