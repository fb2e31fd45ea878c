/*
 * Listens on the shared GardaNia Bluetooth connection and handles device-info replies. When a
 * successful response has a characteristic whose decoded value parses as type 3, it tags the
 * parsed bean with the response device's MAC, saves it as JSON in the device config, and starts a
 * firmware update check if the device has a data info URL. Call register to attach the listener
 * and unregister to detach it; nothing is processed outside that window.
 */
package com.fenvatia.scale.gardania.main

import android.content.Context
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.scale.common.FDJsonUtil
import com.fenvatia.scale.logic.fasciagunble.GardaNiaBleParser
import com.fenvatia.scale.logic.fasciagunble.GardaNiaLocalBluetoothInstance
import com.fenvatia.scale.ui.activity.fota.FirmwareUploader
import com.fenvatia.utils.common.ByteUtils
import timber.log.Timber
import app.registry.ServiceRegistry

/**
 * 连接蓝牙成功之后获取到设备信息，保存设备信息并做固件检测
 */
class GardaNiaUpgradeHandler(val context: Context) {

    /**
     * Returns this so construction and registration can be chained. The lazy delegate yields one
     * listener object per handler, so unregister removes the same instance that was added.
     */
    fun register(): GardaNiaUpgradeHandler {
        GardaNiaLocalBluetoothInstance.getInstance().addConnectListener(connectListener)
        return this
    }

    fun unregister() {
        GardaNiaLocalBluetoothInstance.getInstance().removeConnectListener(connectListener)
    }

    private val connectListener by lazy {
        object : BleManager.BleResponseListener {
            override fun onResult(bleResponse: BleResponse) {
                // A response that is not SUCCESS, or that has no device or characteristic, is
                // ignored without any log.
                if (bleResponse.code == BleResponse.BleResponseCode.SUCCESS && bleResponse.device != null && bleResponse.device?.characteristic != null) {
                    val value = ByteUtils.bytesToString(bleResponse.device?.characteristic?.getValue())
                    // A parse failure, or any exception from saving or from the firmware check, is
                    // caught and only printed, so a bad payload does not break the listener.
                    try {
                        // 3：设备信息数据
                        if (GardaNiaBleParser.parseType(value) == 3) {
                            val localDevicesBean = com.fenvatia.scale.logic.fasciagunble.GardaNiaBleParser.parseLocalDevice(value)
                            localDevicesBean?.let {
                                Timber.d("fgun:fota:设备信息！！！ 原始数据：$value 电量 : ${it.power} version: ${it.versionCode}")
                                // The MAC comes from the response device and replaces whatever the
                                // parser set. It is also the key passed to saveDeviceInfo.
                                localDevicesBean.mac = bleResponse.device?.mac
                                ServiceRegistry.getInstance().getDeviceConfig().saveDeviceInfo(FDJsonUtil.toJSONString(localDevicesBean), localDevicesBean.mac)
                                // The firmware check runs only when the device has a dataInfoUrl.
                                // A new FirmwareUploader is created for each device-info message.
                                bleResponse.device?.dataInfoUrl?.let { dataInfoUrl ->
                                    FirmwareUploader().checkFirmwareUpdate(context, localDevicesBean.mac, dataInfoUrl)
                                }
                            }
                        }
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
