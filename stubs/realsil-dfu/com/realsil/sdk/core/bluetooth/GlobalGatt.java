// Stand-in for the Realtek DFU SDK (com.realsil.sdk): the firmware-update protocol is not
// available, so connecting reports failure through the callback.
package com.realsil.sdk.core.bluetooth;

/** Global GATT switches. */
public class GlobalGatt {
    /** Whether GATT connections are closed (not just disconnected) when released. */
    public static boolean CLOSE_GATT_ENABLED = true;

    private GlobalGatt() {
    }
}
