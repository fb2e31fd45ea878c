/*
 * Answers DeviceType queries by delegating to the galtelin provider objects. Bound-device lookups
 * go through AppDeviceInfoProvider, and each kind check asks the rope, scale or fascia provider.
 * It keeps no state of its own, so every call reads the providers' current data.
 * getBindDeviceCount and isBound fetch the device list again on each call.
 */
package com.fenvatia.haoqing.device.di

import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.device.export.DeviceType
import galtelin.AppDeviceInfoProvider
import galtelin.FasciaDeviceInfoProvider
import galtelin.RopeDeviceInfoProvider
import galtelin.ScaleDeviceInfoProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * DeviceType over the galtelin providers: AppDeviceInfoProvider holds every bound device, the
 * others answer for their own kind.
 */
@Singleton
class DeviceTypeProvider @Inject constructor() : DeviceType {

    override fun getDeviceList(): List<DeviceCommonBean> = AppDeviceInfoProvider.getDevices()

    override fun getBindDeviceCount() = getDeviceList().size

    override fun findDeviceByMac(mac: String?) = AppDeviceInfoProvider.findDeviceByMac(mac)

    /**
     * Tries the key as a mac first and falls back to getDevice with the same key, so one string
     * can be either a mac or a name.
     */
    override fun getDevice(key: String?): DeviceCommonBean =
        RopeDeviceInfoProvider.findDeviceByMac(key) ?: RopeDeviceInfoProvider.getDevice(key)

    /**
     * A null name is never bound. Otherwise names are compared ignoring case, so "ab" matches a
     * bound "AB".
     */
    override fun isBound(deviceName: String?) =
        deviceName != null && getDeviceList().any { deviceName.equals(it.deviceName, true) }

    /**
     * Only bound devices count. The mac is resolved through AppDeviceInfoProvider, and the name it
     * finds, or null when nothing is bound with that mac, goes to the V3 rope check.
     */
    override fun isMatch(mac: String?) = isRopeV3(findDeviceByMac(mac)?.deviceName)

    override fun isSupported(deviceName: String?) = AppDeviceInfoProvider.getTypeId(deviceName) > 0

    override fun isKnownDevice(deviceName: String) = ScaleDeviceInfoProvider.isKnownDevice(deviceName)

    override fun isScale(deviceName: String) = ScaleDeviceInfoProvider.isScale3Family(deviceName)

    /**
     * isScaleLite and isMini5 call the same provider check, so they always give the same answer.
     */
    override fun isScaleLite(deviceName: String) = ScaleDeviceInfoProvider.isScaleMini5Device(deviceName)

    override fun isMini5(deviceName: String) = ScaleDeviceInfoProvider.isScaleMini5Device(deviceName)

    override fun isGardaNia(deviceName: String?) = FasciaDeviceInfoProvider.isFasciaDevice(deviceName)

    override fun isRope(deviceName: String?) = RopeDeviceInfoProvider.isRopeDevice(deviceName)

    override fun isRopeV1(deviceName: String?) = RopeDeviceInfoProvider.isRopeSeriesDevice(deviceName)

    override fun isDraleRex(deviceName: String?) = RopeDeviceInfoProvider.isRopeHrDevice(deviceName)

    override fun isRopeV3(deviceName: String?) = RopeDeviceInfoProvider.isRope3OrTwoSDevice(deviceName)

    /**
     * Compares the name ignoring case against the 2S model constant directly, rather than through
     * a provider check.
     */
    override fun isV2s(deviceName: String?) = RopeDeviceInfoProvider.MODEL_ROPE_2S.equals(deviceName, true)
}
