package com.fenvatia.haoqing.dralerex.ble

import appconfig.AppConfigManager
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.dralerex.ble.RopeDataUtilV2.VibrationType
import com.fenvatia.haoqing.dralerex.ble.RopeV2OrderSender.RopeV2OrderType

/**
 * Each call builds its payload with RopeDataUtilV2 and passes it to the shared sender. The
 * sendWithCallback variants report a Boolean through the given lambda, and the send variants give
 * no result back.
 */
object RopeV2OrderApi {


    fun checkOffline(loading: (Boolean) -> Unit) {
        RopeV2OrderSender.getInstance().sendWithCallback(
            RopeV2OrderType.TYPE_CHECK_OFFLINE,
            RopeDataUtilV2.checkOfflineData(),
            loading
        )
    }


    /**
     * Callers that need no result can omit the listener, which defaults to a no-op.
     */
    fun goBackToRopeFirmwareMain(finishListener: (Boolean) -> Unit = {}) {
        RopeV2OrderSender.getInstance().sendWithCallback(
            RopeV2OrderType.TYPE_BACK_TO_FIRMWARE_MAIN,
            RopeDataUtilV2.backToFirmwareMainData(),
            finishListener,
        )
    }

    /**
     * The bytes go out as given, with no encoding here, and may be null.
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
            RopeDataUtilV2.vibrationData(vibrationType),
        )
    }

    fun sendTrain(duration: Int, count: Int) {
        RopeV2OrderSender.getInstance().send(
            RopeV2OrderType.TYPE_TRAIN,
            RopeDataUtilV2.trainData(duration, count),
        )
    }

    fun bind(b: Byte) {
        RopeV2OrderSender.getInstance().send(RopeV2OrderType.TYPE_BIND, RopeDataUtilV2.bindData(b))
    }

    fun syncFirmware(loading: (Boolean) -> Unit) {
        RopeV2OrderSender.getInstance().sendWithCallback(
            RopeV2OrderType.TYPE_SYNC_FIRMWARE,
            RopeDataUtilV2.syncFirmwareData(),
            loading,
        )
    }

    fun sendTrainGroup(duration: Int, count: Int) {
        RopeV2OrderSender.getInstance().send(
            RopeV2OrderType.TYPE_TRAIN_GROUP,
            RopeDataUtilV2.trainGroupData(duration, count),
        )
    }

    fun syncHeartRateOffline() {
        RopeV2OrderSender.getInstance().send(
            RopeV2OrderType.TYPE_SYNC_HEART_RATE_OFFLINE,
            RopeDataUtilV2.heartRateOfflineData(),
        )
    }


    /**
     * 同步用户信息
     */
    fun syncUserInfo(loading: (Boolean) -> Unit) {
        // The user, height and sex are read at call time, so the device gets the current profile.
        val user = UserManager.getInstance().getCurrentUser()
        // 身高
        val height = AppConfigManager.getInstance().getUserConfig().getHeight()
        // Sex is encoded as 1 for male and 0 otherwise.
        val male = if (AppConfigManager.getInstance().getUserConfig().isMale()) 1 else 0
        RopeV2OrderSender.getInstance().sendWithCallback(RopeV2OrderType.TYPE_SYNC_USER_INFO, RopeDataUtilV2.userInfoData(user, height, male), loading,)
    }

}
