/*
 * Listens to Bluetooth responses and, when a device-information frame arrives, records the device
 * version and starts a firmware upgrade check. register adds the listener and returns the handler
 * for chaining, and unregister removes it again. Successful responses that carry a characteristic
 * value are hex-encoded. Frames that GardaNiaFrameParser maps to type 3 are parsed into a
 * LocalDevicesBean, stamped with the response's MAC, saved as JSON through the upgrade store, and
 * then passed with the device name to FotaUpgradeManager.
 */
package com.fenvatia.haoqing.gardania.main

import android.content.Context
import app.fota.FotaUpgradeManager
import app.listener.GardaNiaBluetooth
import app.listener.GardaNiaFrameParser
import app.registry.ServiceRegistry
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean
import logging.Logger
import app.date.ByteUtil

class GardaNiaUpgradeHandler(val context: Context) {
    fun register() = apply {
        GardaNiaBluetooth.getInstance().addConnectListener(bleListener)
    }

    fun unregister() {
        GardaNiaBluetooth.getInstance().removeConnectListener(bleListener)
    }

    /**
     * Lazy, so register and unregister pass the same instance and removal matches the object that
     * was added.
     */
    private val bleListener: BleManager.ResponseListener by lazy {
        ResultListener(this)
    }

    private class ResultListener(private val handler: GardaNiaUpgradeHandler) : BleManager.ResponseListener {
        override fun onResult(bleResponse: BleResponse) {
            if (bleResponse.code == BleResponse.BleResponseCode.SUCCESS) {
                if (bleResponse.deviceInfo != null && bleResponse.deviceInfo?.characteristic != null) {
                    val value: ByteArray? = bleResponse.deviceInfo?.characteristic?.value
                    val revData = ByteUtil.bytesToHexString(value)
                    // An exception from parsing, saving or the upgrade check is printed and the
                    // response is dropped, so one bad frame leaves the listener registered and
                    // working.
                    try {
                        if (GardaNiaFrameParser.mapCourseType(revData) == 3) {
                            //设备信息
                            val localDevicesBean: LocalDevicesBean? = GardaNiaFrameParser.parseDeviceInfo(
                                revData
                            )
                            if (localDevicesBean != null) {
                                Logger.logger.log("fgun:fota:设备信息！！！ 原始数据：$revData 电量 : ${localDevicesBean.getPower()} version: ${localDevicesBean.getVersionCode()}")
                                localDevicesBean.setMac(bleResponse.deviceInfo?.getMac())
                                val deviceDataStore = ServiceRegistry.getInstance().getUpgrade()
                                deviceDataStore.saveDeviceVersion(FDJsonUtil.toJSONString(localDevicesBean), localDevicesBean.getMac())
                                val deviceInfo = bleResponse.deviceInfo
                                if (deviceInfo != null) {
                                    // The device name is what checkUpgrade receives as firmware; a
                                    // null name skips the check, although the version has already
                                    // been saved.
                                    val firmware = deviceInfo.getName()
                                    if (firmware != null) {
                                        val fotaUpgradeManager = FotaUpgradeManager()
                                        fotaUpgradeManager.checkUpgrade(handler.context,localDevicesBean.getMac(), firmware)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
