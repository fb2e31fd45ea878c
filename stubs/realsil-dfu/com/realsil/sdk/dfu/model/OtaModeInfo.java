// Stand-in for the Realtek DFU SDK (com.realsil.sdk): the firmware-update protocol is not
// available, so connecting reports failure through the callback.
package com.realsil.sdk.dfu.model;

/** A work mode the device supports for updates. */
public class OtaModeInfo {
    private final int workmode;

    public OtaModeInfo(int workmode) {
        this.workmode = workmode;
    }

    public int getWorkmode() {
        return workmode;
    }

    @Override
    public String toString() {
        return "OtaModeInfo{workmode=" + workmode + "}";
    }
}
