/*
 * Turns each rope order into a call on the shared RopeV2OrderSender singleton. Each order pairs a
 * RopeV2OrderType with a payload built by RopeDataUtilV2. Methods that take a Boolean callback use
 * sendWithCallback and pass the callback through unchanged. The others use send and give the
 * caller no result.
 */
package com.fenvatia.haoqing.dralerex.ble

import app.util7.UserInfoUtil
import com.fenvatia.haoqing.dralerex.ble.RopeDataUtilV2.VibrationType
import com.fenvatia.haoqing.dralerex.ble.RopeV2OrderSender.RopeV2OrderType

object RopeV2OrderApi {


    /**
     * The payload comes from getHistoryDataV2, and loading receives whatever Boolean the sender
     * reports.
     */
    fun checkOffline(loading: (Boolean) -> Unit) {
        RopeV2OrderSender.getInstance().sendWithCallback(
            RopeV2OrderType.TYPE_CHECK_OFFLINE,
            RopeDataUtilV2.getHistoryDataV2(),
            loading
        )
    }


    /**
     * The default no-op listener lets callers skip the result.
     */
    fun goBackToRopeFirmwareMain(finishListener: (Boolean) -> Unit = {}) {
        RopeV2OrderSender.getInstance().sendWithCallback(
            RopeV2OrderType.TYPE_BACK_TO_FIRMWARE_MAIN,
            RopeDataUtilV2.getDeviceSyncData(),
            finishListener,
        )
    }

    /**
     * The raw bytes go out as given, including null, with no payload builder involved.
     */
    fun sendDeveloperDiy(bs: ByteArray?, loading: (Boolean) -> Unit) {
        RopeV2OrderSender.getInstance().sendWithCallback(
            RopeV2OrderType.TYPE_DEVELOPER_DIY,
            bs, loading,
        )
    }

    fun sendVibration(vibrationType: VibrationType) {
        RopeV2OrderSender.getInstance().send(
            RopeV2OrderType.TYPE_SEND_VIBRATION,
            RopeDataUtilV2.vibrationCommand(vibrationType),
        )
    }

    /**
     * Duration and count are packed by syncSportModelData. sendTrainGroup takes the same pair but
     * packs it with syncGroupData under a different order type.
     */
    fun sendTrain(duration: Int, count: Int) {
        RopeV2OrderSender.getInstance().send(
            RopeV2OrderType.TYPE_TRAIN,
            RopeDataUtilV2.syncSportModelData(duration, count),
        )
    }

    /**
     * The single byte is the only input to the bind payload.
     */
    fun bind(b: Byte) {
        RopeV2OrderSender.getInstance().send(RopeV2OrderType.TYPE_BIND, RopeDataUtilV2.getHistoryData(b))
    }

    fun syncFirmware(loading: (Boolean) -> Unit) {
        RopeV2OrderSender.getInstance().sendWithCallback(
            RopeV2OrderType.TYPE_SYNC_FIRMWARE,
            RopeDataUtilV2.globalDeviceInfoSettingV2(),
            loading,
        )
    }

    fun sendTrainGroup(duration: Int, count: Int) {
        RopeV2OrderSender.getInstance().send(
            RopeV2OrderType.TYPE_TRAIN_GROUP,
            RopeDataUtilV2.syncGroupData(duration, count),
        )
    }

    /**
     * No callback is taken, so completion of the offline heart-rate check cannot be observed here.
     */
    fun syncHeartRateOffline() {
        RopeV2OrderSender.getInstance().send(
            RopeV2OrderType.TYPE_SYNC_HEART_RATE_OFFLINE,
            RopeDataUtilV2.getOfflineHrCheckData(),
        )
    }


    /**
     * 同步用户信息
     */
    fun syncUserInfo(loading: (Boolean) -> Unit) {
        // The !! throws if there is no current profile, so nothing is sent in that case.
        val user = UserInfoUtil.createCurrentProfileBean()!!
        // 身高
        val height = user.height.toInt()
        // A sex value of 1 is encoded as male=1, and every other value as 0.
        val male = if (user.sex.toInt() == 1) 1 else 0
        RopeV2OrderSender.getInstance().sendWithCallback(RopeV2OrderType.TYPE_SYNC_USER_INFO, RopeDataUtilV2.getBaseWeightV2(user, height, male), loading,)
    }

}
