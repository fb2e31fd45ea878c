package com.fenvatia.haoqing.device.export

/** What a device can do, by its Bluetooth name (`DeviceService.deviceService`). */
interface DeviceService {
    fun supportsHeartRate(deviceName: String?): Boolean

    fun supportsSmallPart(deviceName: String?): Boolean

    /** The device takes firmware updates over the air. */
    fun isSupported(deviceName: String?): Boolean

    /** A fascia gun without smart courses (no course number query, no course saved for it). */
    fun isBasicDevice(deviceName: String?): Boolean

    companion object
}
