/*
 * Sets a scale's small-object weighing mode and confirms it. syncSmallPartMode stores the mode and
 * writes it with writeLittleObjectMode and a SmallPartCallback that logs the send result. The
 * registered scaleListener logs success when onStatus reports the stored value. Unlike the
 * heart-rate handle, this listener sets no tag and watches onStatus.
 */
package com.fenvatia.haoqing.scale.activity.main

import app.ble.ScaleConnectDispatcher
import scale.callback.WeightScaleCallback
import com.fenvatia.haoqing.logic.bean.WeightBle
import app.devicecontrol.ScaleCheckLogger
import logging.Logger
import app.ble.packet.BleUserCommands
import app.util7.UserInfoUtil
import android.content.Context

/**
 * 秤首页管理蓝牙操作的监听器管理
 */
class ScaleSmallPartHandle(val context: Context) {
    /**
     * Last requested mode; the logs treat 1 as entering the mode and any other value as leaving
     * it.
     */
    var mode = 0

    /**
     * Returns the handle so that construction and registration can be chained.
     */
    fun register(): ScaleSmallPartHandle {
        ScaleConnectDispatcher.getInstance().registerHandler(scaleListener)
        return this
    }

    fun syncSmallPartMode(type: Int, mac: String) {
        Logger.log("scalebaby:syncWithBabyModel mac:$mac")
        // Stored before the write so that a later onStatus is compared with the new value.
        mode = type
        BleUserCommands.UserSyncCommands.writeLittleObjectMode(mode, mac, SmallPartCallback(mode))
    }

    fun unregister() {
        ScaleConnectDispatcher.getInstance().unregisterHandler(scaleListener)
    }

    var scaleListener: WeightScaleCallback = object : WeightScaleCallback() {
        override fun getCurrentUserId(): Int {
            return UserInfoUtil.getInstance().currentUser.userId
        }

        override fun onWeightBle(mac: String, name: String, weightBle: WeightBle) {

        }

        override fun onWeightReceived(mac: String, weight: Float, isHoldOn: Boolean) {

        }

        override fun onStatus(status: Int) {
            // Only a status equal to the requested mode is logged; other statuses are ignored.
            if (status == mode) {
                ScaleCheckLogger.logInfo("秤主页:小物模式:" + (if (status == 1) "小物称重模式设置成功" else "小物称重关闭成功") + "✅✅✅")
            }
        }

    }


    /**
     * Holds the mode from when the command was sent, regardless of later changes to the outer
     * mode.
     */
    private class SmallPartCallback(val mode: Int) : BleUserCommands.UserSyncCommands.ResultCallback2 {
        override fun onError(s: String?) {
            ScaleCheckLogger.logInfo("秤主页:小物模式:" + (if (mode == 1) "进入" else "退出") + "小物模式失败！")
        }

        override fun onSuccess() {
            ScaleCheckLogger.logInfo("秤主页:小物模式:" + (if (mode == 1) "进入" else "退出") + "小物模式成功 成功！")
        }

    }

}
