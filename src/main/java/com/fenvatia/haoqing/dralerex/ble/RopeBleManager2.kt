/*
 * A stateless object that turns each rope command into bytes via RopeDataUtilV2 and hands them to
 * the RopeV2OrderSender singleton with the matching order type. Methods that take a (Boolean) ->
 * Unit call sendWithCallback and pass it on as finishListener; the others call send with no
 * listener. No method here checks the connection or the result.
 */
package com.fenvatia.haoqing.dralerex.ble

import com.fenvatia.haoqing.logic.bean.BleUserBase
import app.registry.ServiceRegistry
import app.util7.UserInfoUtil

object RopeBleManager2 {

    fun sendSyncUserInfo(loading: (Boolean) -> Unit) {
        // Needs a current profile: if createCurrentProfileBean returns null, a
        // NullPointerException is thrown before anything is sent.
        val user: BleUserBase = UserInfoUtil.createCurrentProfileBean()!!
        val heartRateTopLimit:Int= ServiceRegistry.getInstance().draleRex.getHeartRateTopLimit()
        // The warning switch is sent as 1 when on and 0 when off, alongside the top limit read
        // from the same draleRex service.
        val enableMaxHeartRate= if (ServiceRegistry.getInstance().draleRex.isHeartRateWarningOn()) 1 else 0
        RopeV2OrderSender.getInstance().sendWithCallback(
            type = RopeV2OrderSender.RopeV2OrderType.TYPE_SYNC_USER_INFO,
            bytes = RopeDataUtilV2.getBaseWeightV2(user,heartRateTopLimit,enableMaxHeartRate),
            finishListener = loading
        )
    }
    fun sendSyncFirmware(loading: (Boolean) -> Unit) {
        RopeV2OrderSender.getInstance().sendWithCallback(
            type = RopeV2OrderSender.RopeV2OrderType.TYPE_SYNC_FIRMWARE,
            bytes = RopeDataUtilV2.globalDeviceInfoSettingV2(),
            finishListener = loading
        )
    }
    /**
     * 发送离线心率包
     */
    fun sendSyncHeartRateOffline() {
        // No finishListener is passed, unlike the user info and firmware sync commands.
        RopeV2OrderSender.getInstance().send(
            type = RopeV2OrderSender.RopeV2OrderType.TYPE_SYNC_HEART_RATE_OFFLINE,
            bytes = RopeDataUtilV2.getOfflineHrCheckData()
        )
    }
    /**
     * RopeBleManager passes its training index here.
     */
    fun sendTrain(trainType: Int, value: Int) {
        // trainType and value go to syncSportModelData in that order.
        RopeV2OrderSender.getInstance().send(
            type = RopeV2OrderSender.RopeV2OrderType.TYPE_TRAIN,
            bytes = RopeDataUtilV2.syncSportModelData(trainType,value)
        )
    }
    /**
     * 发送绑定指令
     */
    fun sendBind(b: Byte) {
        // b is the only input; getHistoryData builds the bind payload from it.
        RopeV2OrderSender.getInstance().send(
            type = RopeV2OrderSender.RopeV2OrderType.TYPE_BIND,
            bytes = RopeDataUtilV2.getHistoryData(b)
        )
    }
    /**
     * 震动
     */
    fun sendVibration(vibrationType: RopeDataUtilV2.VibrationType) {
        RopeV2OrderSender.getInstance().send(
            type = RopeV2OrderSender.RopeV2OrderType.TYPE_SEND_VIBRATION,
            bytes = RopeDataUtilV2.vibrationCommand(vibrationType)
        )
    }
    /**
     * 发送分组训练指令
     */
    fun sendTrainGroup(groupIndex: Int, groupValue: Int) {
        RopeV2OrderSender.getInstance().send(
            type = RopeV2OrderSender.RopeV2OrderType.TYPE_TRAIN_GROUP,
            bytes = RopeDataUtilV2.syncGroupData(groupIndex,groupValue)
        )
    }
    /**
     * 返回主界面
     */
    fun sendBackToFirmwareMain(finishListener: (Boolean) -> Unit = {}) {
        // The default listener does nothing, so callers that don't need the result can omit it.
        RopeV2OrderSender.getInstance().sendWithCallback(
            type = RopeV2OrderSender.RopeV2OrderType.TYPE_BACK_TO_FIRMWARE_MAIN,
            bytes = RopeDataUtilV2.getDeviceSyncData(),
            finishListener = finishListener
        )
    }
    /**
     * 发送离线检查指令
     */
    fun sendCheckOffline(loading:(Boolean)->Unit) {
        RopeV2OrderSender.getInstance().sendWithCallback(
            type = RopeV2OrderSender.RopeV2OrderType.TYPE_CHECK_OFFLINE,
            bytes = RopeDataUtilV2.getHistoryDataV2(),
            finishListener = loading
        )
    }
    /**
     * 开发者接口，知道的人自己用二进制拼接好
     */
    fun sendDeveloperDiy(bs: ByteArray?, loading: (Boolean) -> Unit) {
        // bs is passed on as given, with no payload built or checked here, so the caller owns its
        // full byte layout.
        RopeV2OrderSender.getInstance().sendWithCallback(
            type = RopeV2OrderSender.RopeV2OrderType.TYPE_DEVELOPER_DIY,
            bytes = bs,
            finishListener = loading
        )
    }

}
