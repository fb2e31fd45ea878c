package com.fenvatia.scale.device;

import com.fenvatia.scale.logic.bean.YmDevicesBean;

/**
 * The older version's device bind and device settings screens keep two devices here, written from
 * those screens: the device the user opened in the device list (its info, name and firmware screens
 * read it back) and the device found while binding (the search screen saves it, the next steps read
 * it). Each stays until the next one is set; null before any is.
 */
public final class DeviceManager {

    private static volatile YmDevicesBean currentDevice;
    private static volatile YmDevicesBean bindDevice;

    private DeviceManager() {
    }

    public static YmDevicesBean getCurrentDevice() {
        return currentDevice;
    }

    public static void setCurrentDevice(YmDevicesBean device) {
        currentDevice = device;
    }

    public static YmDevicesBean getBindDevice() {
        return bindDevice;
    }

    public static void saveBindDevice(YmDevicesBean device) {
        bindDevice = device;
    }
}
