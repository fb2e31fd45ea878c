package com.fenvatia.scale.common;

import com.fenvatia.scale.R;

/**
 * The picture shown while a device's product picture loads, written from the firmware update screens
 * that call it. The sources give no picture per device name, so every device takes the program's
 * default device picture (nn_device_default, as the band's update screen shows).
 */
public final class DeviceImageUtils {

    private DeviceImageUtils() {
    }

    public static int getPlaceholderRes(String deviceName) {
        return R.drawable.nn_device_default;
    }
}
