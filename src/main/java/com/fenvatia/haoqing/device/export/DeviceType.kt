package com.fenvatia.haoqing.device.export

import com.fenvatia.haoqing.device.bean.DeviceCommonBean

/**
 * The device module's device-information service (`DeviceType.deviceInfo`): the user's bound
 * devices, and which kind of device a Bluetooth name belongs to. DeviceTypeProvider implements it.
 */
interface DeviceType {
    /** All bound devices, of every kind. */
    fun getDeviceList(): List<DeviceCommonBean>

    fun getBindDeviceCount(): Int

    /** The bound device with this mac, or null. */
    fun findDeviceByMac(mac: String?): DeviceCommonBean?

    /** The bound rope with this mac or Bluetooth name, or an empty bean. */
    fun getDevice(key: String?): DeviceCommonBean

    /** A device with this Bluetooth name is bound. */
    fun isBound(deviceName: String?): Boolean

    /** The bound device with this mac is a V3 rope (upgraded through the RTK handler). */
    fun isMatch(mac: String?): Boolean

    /** A kind of device with its own device page (rope, EMS, grip, fascia gun), not a scale. */
    fun isSupported(deviceName: String?): Boolean

    fun isKnownDevice(deviceName: String): Boolean
    fun isScale(deviceName: String): Boolean
    fun isScaleLite(deviceName: String): Boolean
    fun isMini5(deviceName: String): Boolean
    fun isGardaNia(deviceName: String?): Boolean
    fun isRope(deviceName: String?): Boolean
    fun isRopeV1(deviceName: String?): Boolean
    fun isDraleRex(deviceName: String?): Boolean
    fun isRopeV3(deviceName: String?): Boolean
    fun isV2s(deviceName: String?): Boolean

    companion object
}
