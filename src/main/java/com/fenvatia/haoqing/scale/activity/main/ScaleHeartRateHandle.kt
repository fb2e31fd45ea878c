/*
 * Sets a scale's heart-rate measurement mode and confirms it. syncHeartRateMode stores the
 * requested mode and writes it over BLE with a HeartRateCallback that logs whether the write went
 * through. The registered scaleListener, tagged HeartRate, logs a confirmation when a phase change
 * reports the same value.
 */
package com.fenvatia.haoqing.scale.activity.main

import android.content.Context
import app.ble.ScaleConnectDispatcher
import scale.callback.WeightScaleCallback
import com.fenvatia.haoqing.logic.bean.WeightBle
import com.fenvatia.haoqing.scale.api.ble.scale.factory.ScaleTag
import app.devicecontrol.ScaleCheckLogger
import logging.Logger
import app.ble.packet.BleUserCommands
import app.util7.UserInfoUtil

/**
 * 秤首页管理蓝牙操作的监听器管理
 */
class ScaleHeartRateHandle(val context: Context) {
    /**
     * Last requested mode; the logs treat 1 as on and any other value as off.
     */
    var mode = 0

    /**
     * Returns the handle so that construction and registration can be chained.
     */
    fun register(): ScaleHeartRateHandle {
        ScaleConnectDispatcher.getInstance().registerHandler(scaleListener)
        return this
    }

    fun syncHeartRateMode(type: Int, mac: String) {
        Logger.log("scalebaby:syncHeartRateModel mac:$mac")
        // Stored before the write so that a later onPhaseChange is compared with the new value.
        mode = type
        // The callback keeps its own copy of mode, so its log matches this request even if mode
        // changes before the reply arrives.
        BleUserCommands.UserSyncCommands.writeHeartRateConfig(mode, mac, HeartRateCallback(mode))
    }

    fun unregister() {
        ScaleConnectDispatcher.getInstance().unregisterHandler(scaleListener)
    }

    var scaleListener: WeightScaleCallback = object : WeightScaleCallback() {
        override fun getCurrentUserId(): Int {
            return UserInfoUtil.getInstance().currentUser.userId
        }

        override val tag: ScaleTag
            get() = ScaleTag.HeartRate

        override fun onWeightBle(mac: String, name: String, weightBle: WeightBle) {

        }

        override fun onWeightReceived(mac: String, weight: Float, isHoldOn: Boolean) {

        }

        override fun onPhaseChange(status: Int) {
            // Phase changes that differ from the requested mode are ignored.
            if (status == mode) {
                ScaleCheckLogger.logInfo("秤主页:心率测量模式:" + (if (status == 1) "心率测量模式设置成功" else "心率测量关闭成功") + "✅✅✅")
            }
        }

    }


    private class HeartRateCallback(val mode: Int) : BleUserCommands.UserSyncCommands.ResultCallback2 {
        override fun onError(s: String?) {
            ScaleCheckLogger.logInfo("秤主页:心率测量模式:" + (if (mode == 1) "开启" else "关闭") + "心率测量模式设置失败！❌❌❌")
        }

        override fun onSuccess() {
            ScaleCheckLogger.logInfo("秤主页:心率测量模式:" + (if (mode == 1) "开启" else "关闭") + "心率测量模式设置成功！✅✅✅")
        }

    }

}
