package com.fenvatia.haoqing.dralerex.utils

import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import galtelin.RopeDeviceInfoProvider

/**
 * Which rope a Bluetooth name belongs to, and the user's bound ropes (from RopeDeviceInfoProvider).
 */
object RopeV2Utils {
    /** A rope whose offline data carries no heart rates (rope 3 / 2S): no heart-rate sync follows. */
    @JvmStatic
    fun isValidMac(deviceName: String?): Boolean = RopeDeviceInfoProvider.isRope3OrTwoSDevice(deviceName)

    /** The V3 rope family (rope 3 / 2S), which resumes a paused training on its own. */
    @JvmStatic
    fun isRope3Device(deviceName: String?): Boolean = RopeDeviceInfoProvider.isRope3OrTwoSDevice(deviceName)

    /** The V2 rope: the heart-rate ropes. */
    @JvmStatic
    fun isDraleRex(deviceName: String?): Boolean = RopeDeviceInfoProvider.isRopeHrDevice(deviceName)

    /** The V3 ropes (rope 3 / 2S), driven by the same V2 screens. */
    @JvmStatic
    fun isRopeV2Variant(deviceName: String?): Boolean = RopeDeviceInfoProvider.isRope3OrTwoSDevice(deviceName)

    /** The S2 rope, bound through the device page. */
    @JvmStatic
    fun isDevicePageRope(deviceName: String?): Boolean = RopeDeviceInfoProvider.isRopeS2Device(deviceName)

    @JvmStatic
    fun hasBoundDevice(): Boolean = RopeDeviceInfoProvider.getDevices().isNotEmpty()

    @JvmStatic
    fun getDeviceByMac(mac: String?): DeviceCommonBean? = RopeDeviceInfoProvider.findDeviceByMac(mac)
}
