package com.fenvatia.haoqing.device.export

/** Device names as the user sees them (`DeviceInfoProvider.userInfo`). */
interface DeviceInfoProvider {
    /** The Bluetooth names a scale search accepts. */
    val deviceList: List<String>

    /** The product name shown for a device's Bluetooth name. */
    fun deviceNameOf(deviceName: String?): String

    companion object
}
