// Stand-in for the Realtek DFU SDK (com.realsil.sdk): the firmware-update protocol is not
// available, so connecting reports failure through the callback.
package com.realsil.sdk.dfu.utils;

import android.content.Context;

import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.OtaModeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Updates a device's firmware over GATT. The protocol is not available here: a connection attempt
 * reports STATE_CONNECT_FAILED and no update starts.
 */
public class GattDfuAdapter extends DfuAdapter {
    private static GattDfuAdapter instance;

    private GattDfuAdapter() {
    }

    public static synchronized GattDfuAdapter getInstance(Context context) {
        if (instance == null) {
            instance = new GattDfuAdapter();
        }
        return instance;
    }

    public boolean connectDevice(ConnectParams params) {
        if (callback != null) {
            callback.onStateChanged(STATE_CONNECT_FAILED);
        }
        return false;
    }

    /** Known after a connection only; null here. */
    public OtaDeviceInfo getOtaDeviceInfo() {
        return null;
    }

    public List<OtaModeInfo> getSupportedModes() {
        return new ArrayList<>();
    }

    /** The preferred of the given work modes the device supports; null when none is known. */
    public OtaModeInfo getPriorityWorkMode(int workMode) {
        return null;
    }

    public boolean activeImage(boolean active) {
        return false;
    }

    public boolean startOtaProcedure(OtaDeviceInfo deviceInfo, DfuConfig config) {
        return false;
    }
}
