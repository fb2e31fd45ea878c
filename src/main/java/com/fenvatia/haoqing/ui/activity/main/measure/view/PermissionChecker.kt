/*
 * Runs a fixed sequence of pre-measurement checks and reports the first one that fails to the
 * PermissionCheck callback, returning right there, so each call triggers exactly one callback. The
 * order is bound devices or visitor user first, then Bluetooth readiness, then the location
 * service, then the Bluetooth location permission. Only when all four pass is onPass called.
 */
package com.fenvatia.haoqing.ui.activity.main.measure.view

import android.content.Context
import devicecheck.PermissionCheck
import app.devicecontrol.BleDeviceHelper
import app.devicecontrol.ScaleCheckLogger
import app.util2.LocationUtil
import app.permission.PermissionHelper
import app.util7.UserInfoUtil

class PermissionChecker(val context: Context) {
    fun check(permissionCheck: PermissionCheck) {

        val devicesNumber = BleDeviceHelper.getBoundDevices().size
        // A stored user id equal to this fixed value is handled exactly like having zero bound
        // devices.
        val checkVisitor = UserInfoUtil.getInstance().storedUId == 199999999

        if (devicesNumber == 0 || checkVisitor) {
            ScaleCheckLogger.logInfo("PermissionChecker 当前用户无设备！！checkVisitor :$checkVisitor")
            permissionCheck.onNoDevice()
            return
        }

        if (!BleDeviceHelper.isBleReady()) {
            ScaleCheckLogger.logInfo("PermissionChecker 蓝牙未开启！！")
            permissionCheck.onBluetoothOff()
            return
        }

        if (!LocationUtil.isLocationEnabled(context)) { // 定位功能未开启
            ScaleCheckLogger.logInfo("PermissionChecker gps未开启！！")
            permissionCheck.onLocationOff()
            return
        }

        // A missing permission reports the same onLocationOff as a disabled location service, so
        // the callback cannot tell the two apart.
        if (!PermissionHelper.hasBluetoothLocationPermission(context)) { // 无定位权限
            ScaleCheckLogger.logInfo("PermissionChecker 定位权限未申请！！")
            permissionCheck.onLocationOff()
            return
        }

        // 通过验证
        ScaleCheckLogger.logInfo("PermissionChecker ok！！")
        permissionCheck.onPass()
    }
}
