/*
 * Reports the current bound device to a ScaleDeviceCheck. A broadcast scale gets only
 * onBroadcastScale. Any other scale first gets onScaleDetected and, only if its MAC is already
 * connected, onBleScaleConnected as well. The shown name is the nickname when it is non-empty,
 * otherwise the product name. The multi-device flag is true when more than one device is bound.
 */
package com.fenvatia.haoqing.ui.activity.main.measure.view

import android.content.Context
import android.text.TextUtils
import devicecheck.ScaleDeviceCheck
import app.devicecontrol.BleDeviceHelper
import app.devicecontrol.ScaleCheckLogger

class ScaleDeviceStateChecker(val context: Context) {
    fun check(scaleDeviceCheck: ScaleDeviceCheck) {

        val devicesNumber = BleDeviceHelper.getBoundDevices().size
        ScaleCheckLogger.logInfo("ScaleDeviceChecker 设备检查！！")

        val hasMultiDevices = devicesNumber > 1
        if (hasMultiDevices) ScaleCheckLogger.logInfo("ScaleDeviceChecker 当前用户${devicesNumber}台设备！！")

        val micomBean = BleDeviceHelper.getCurrentDevice()
        // The product name is the fallback; a non-empty nickname replaces it below.
        var deviceName = micomBean.productName
        val nickName = micomBean.nickName
        if (!TextUtils.isEmpty(nickName)) {
            deviceName = nickName
        }

        if (BleDeviceHelper.isScaleDevice(micomBean.deviceName)) { // 广播秤
            ScaleCheckLogger.logInfo("ScaleDeviceChecker 当前设备为广播称！！")
            scaleDeviceCheck.onBroadcastScale(deviceName!!, hasMultiDevices)
            return
        }

        scaleDeviceCheck.onScaleDetected(deviceName!!, hasMultiDevices)

        // With no connection the method stops after onScaleDetected, so onBleScaleConnected is not
        // called.
        if (!BleDeviceHelper.isMacConnected(micomBean.macNo)) {  // 未连接
            ScaleCheckLogger.logInfo("ScaleDeviceChecker 当前设备为蓝牙秤称！！正在连接")
            return
        }

        // 蓝牙设备连接
        ScaleCheckLogger.logInfo("ScaleDeviceChecker 当前设备为蓝牙秤称！！已连接")

        scaleDeviceCheck.onBleScaleConnected(deviceName, hasMultiDevices)
    }
}
