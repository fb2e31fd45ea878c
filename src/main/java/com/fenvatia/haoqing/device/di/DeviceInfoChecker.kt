/*
 * Answers device-kind questions for the AppConstants contract by passing a device name, MAC or
 * type to one of the provider objects, and tracks which bound scale is the current one. Most
 * checks are one-line delegations, so the meaning of each answer lives in the provider it calls.
 * getCurrentDevice picks from the scale provider's list. A device already flagged current wins;
 * failing that, the first main device is chosen, and setCurrentDevice rewrites the current-use
 * flag on every bound main device through BindedScaleDBManager. When no device qualifies, an empty
 * bean is returned instead of null.
 */
package com.fenvatia.haoqing.device.di

import android.content.Context
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.logic.bean.YmDevicesBean
import com.fenvatia.haoqing.logic.db.BindedScaleDBManager
import dagger.hilt.android.qualifiers.ApplicationContext
import galtelin.AppDeviceInfoProvider
import galtelin.FasciaDeviceInfoProvider
import galtelin.GripDeviceInfoProvider
import galtelin.RopeDeviceInfoProvider
import galtelin.ScaleDeviceInfoProvider
import device.export.AppConstants
import device.export.toJService
import app.logging.FileLogger
import app.date.StringUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceInfoChecker @Inject constructor(
    @ApplicationContext val context: Context
) : AppConstants {


    /**
     * Each check below forwards the name unchanged to one provider. Where the parameter is
     * nullable, null handling is left to that provider.
     */
    override fun isMainDevice(deviceName: String) =
        ScaleDeviceInfoProvider.isKnownDevice(deviceName)

    override fun isBleDevice(deviceName: String?): Boolean {
        return FasciaDeviceInfoProvider.isFasciaDevice(deviceName)
    }

    override fun isKitchenDevice(deviceName: String?): Boolean {
        return FasciaDeviceInfoProvider.isPb2XDevice(deviceName)
    }

    override fun isCustomDevice(deviceName: String) =
        ScaleDeviceInfoProvider.isIs2pDevice(deviceName)

    override fun isScaleDevice(deviceName: String) =
        ScaleDeviceInfoProvider.isIsmTcDevice(deviceName)

    override fun isHeadsetDevice(deviceName: String) =
        ScaleDeviceInfoProvider.isMultiPrecisionDevice(deviceName)

    /**
     * Forwards to the AppConstants default, so this answer comes from the interface, not from a
     * provider.
     */
    override fun isDefaultEnabled(): Boolean = super.isDefaultEnabled()

    override fun isFitnessDevice(deviceName: String) =
        ScaleDeviceInfoProvider.isIsmw2OrIswm2Device(deviceName)

    override fun isSpecialDevice(deviceName: String) =
        ScaleDeviceInfoProvider.isIsmaDevice(deviceName)

    override fun isHeartDevice(deviceName: String) =
        ScaleDeviceInfoProvider.isScale3Family(deviceName)

    override fun isPulseDevice(deviceName: String) =
        ScaleDeviceInfoProvider.isScaleMini5Device(deviceName)

    override fun isSleepDevice(deviceName: String?) =
        ScaleDeviceInfoProvider.isType35(deviceName)

    override fun isWatchDevice(deviceName: String) =
        ScaleDeviceInfoProvider.isIsc2Device(deviceName)

    override fun isOximeterDevice(deviceName: String) =
        ScaleDeviceInfoProvider.isIs2sDevice(deviceName)

    override fun isWifiDeviceName(deviceName: String) =
        ScaleDeviceInfoProvider.isAdvDevice(deviceName)

    override fun isScaleDeviceName(deviceName: String) =
        ScaleDeviceInfoProvider.isMw2Family(deviceName)

    override fun isJumpRopeDevice(deviceName: String) =
        ScaleDeviceInfoProvider.isIsseDevice(deviceName)

    /**
     * True only for the exact value 5L.
     */
    override fun isTypeFive(deviceType: Long) = 5L == deviceType

    /**
     * The four list getters each return a different provider's list: fascia here, scale in
     * getDeviceCommonList, rope in getAllDevices, and the app-wide list in getProductDeviceList.
     */
    override fun getDeviceList(): List<DeviceCommonBean> {
        return FasciaDeviceInfoProvider.getDeviceCommonList()
    }

    override fun getDeviceCommonList(): List<DeviceCommonBean> {
        return ScaleDeviceInfoProvider.getDeviceCommonList()
    }

    override fun getAllDevices(): List<DeviceCommonBean> {
        return RopeDeviceInfoProvider.getDeviceCommonList()
    }

    override fun getProductDeviceList(): List<DeviceCommonBean> {
        return AppDeviceInfoProvider.getDeviceCommonList()
    }

    /**
     * Looks up the MAC among fascia devices only; findDeviceByMac searches the app-wide provider
     * instead.
     */
    override fun findDeviceCommon(deviceMac: String): DeviceCommonBean? {
        return FasciaDeviceInfoProvider.getFasciaDevice(deviceMac)
    }

    override fun findDeviceByMac(mac: String?): DeviceCommonBean? {
        return AppDeviceInfoProvider.findDeviceByMac(mac)
    }

    override fun isTempDevice(deviceName: String?): Boolean {
        return FasciaDeviceInfoProvider.isPb2Device(deviceName)
    }

    override fun isLocalDevice(deviceName: String?): Boolean {
        return FasciaDeviceInfoProvider.isPb2SDevice(deviceName)
    }

    override fun isBodyDevice(deviceName: String?): Boolean {
        return RopeDeviceInfoProvider.isRopeHrOrHrGoDevice(deviceName)
    }

    override fun isUnknownDevice(deviceName: String?): Boolean {
        return FasciaDeviceInfoProvider.isPb2LmDevice(deviceName)
    }

    override fun isPairedDevice(deviceName: String?): Boolean {
        return RopeDeviceInfoProvider.isRopeHrDevice(deviceName)
    }

    override fun isActiveDevice(deviceName: String?): Boolean {
        return RopeDeviceInfoProvider.isRope3OrTwoSDevice(deviceName)
    }

    override fun isFatDevice(deviceName: String?): Boolean {
        return RopeDeviceInfoProvider.isRope2GolmDevice(deviceName)
    }

    override fun isRopeDevice(deviceName: String?): Boolean {
        return RopeDeviceInfoProvider.isRopeDevice(deviceName)
    }

    override fun isBoundDevice(deviceName: String?): Boolean {
        return FasciaDeviceInfoProvider.isPb2SlmDevice(deviceName)
    }

    override fun isTaldalixDevice(deviceName: String?): Boolean {
        return RopeDeviceInfoProvider.isRopeSeriesDevice(deviceName)
    }

    override fun isBloodPressureDevice(deviceName: String): Boolean {
        return GripDeviceInfoProvider.isGripDevice(deviceName)
    }

    /**
     * Counts the same scale list that getDeviceCommonList and getCurrentDevice use.
     */
    override fun getDeviceCount(): Int {
        return ScaleDeviceInfoProvider.getDeviceCommonList().size
    }

    override fun getCurrentDevice(): DeviceCommonBean {
        // Works only on scale devices, so devices of other kinds are never chosen here.
        val tempDeviceList = getDeviceCommonList()
        if (tempDeviceList.size > 0) {
            for (item in tempDeviceList) {
                // The flagged device wins even if it would fail the isMainDevice test in the
                // second loop.
                if (item.isCurrentUse) {
                    //当前界面需要用的就是当前使用的设备
                    return item
                }
            }
            for (item in tempDeviceList) {
                // The main-device test goes through the AppConstants service that toJService
                // resolves, not through this object's isMainDevice directly.
                if (toJService(AppConstants).isMainDevice(item.deviceName)
                ) {
                    // The item is returned straight after this call; the flag itself is written
                    // inside the query callback in setCurrentDevice.
                    setCurrentDevice(item.macNo)
                    FileLogger.debug("" , "设置默认选中 ： ${item.macNo}")
                    //如果没有置为 当前 使用状态的设备，将第一个设置为当前使用 设备

                    return item
                }
            }
        }
        //默认返回空的设备
        return DeviceCommonBean().apply {
            // All fields are set to empty strings rather than null, so an empty macNo marks that
            // no device was found.
            productName = ""
            deviceName = ""
            nickName = ""
            macNo = ""
        }
    }

    /**
     * Rewrites the current-use flag on every main device in the query result: 1 for the one whose
     * macNo equals mac, 0 for the rest. Example: with main devices A and B and mac equal to B's, A
     * gets 0 and B gets 1.
     */
    override fun setCurrentDevice(mac: String) {
        //设置成当前使用

        if (StringUtil.hasValue(mac)) {
            // Reached only when StringUtil.hasValue(mac) holds; otherwise no flag changes. The
            // query receives mac and delivers its result to this callback, and a null result
            // changes nothing.
            BindedScaleDBManager.queryAllDevices(mac) { work ->
                if (work != null) {
                    for (ymDevice in work as ArrayList<YmDevicesBean>) {
                        // Devices that are not main devices are skipped and keep whatever flag
                        // they had.
                        if (toJService(AppConstants).isMainDevice(ymDevice.deviceName)
                        ) {
                            if (ymDevice.macNo == mac) {
                                ymDevice.setCurrentUse(1);
                            } else {
                                ymDevice.setCurrentUse(0);
                            }
                            // A new BindedScaleDBManager is created for each update. Every main
                            // device is written, even those whose flag did not change.
                            BindedScaleDBManager().update(ymDevice)

                        }
                    }
                }
            }
        }

    }
}
