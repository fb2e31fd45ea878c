package com.fenvatia.scale.logic.device;

/**
 * Told when a row of the older device list (BindDeviceAdapter) is tapped; it stands nowhere in the sources and is
 * written from its callers.
 */
public interface BindDeviceAdapterListener {

    void onBindDeviceClick(BindDeviceItem deviceItem);
}
