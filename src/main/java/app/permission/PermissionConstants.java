package app.permission;

import android.Manifest;
import android.os.Build;

/**
 * Permission groups requested together.
 */
public final class PermissionConstants {
    private PermissionConstants() {
    }

    /**
     * What scanning and connecting to BLE devices needs: from Android 12 the Bluetooth scan and
     * connect permissions, before that fine location.
     */
    public static final String[] BLUETOOTH_PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
            : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
}
