/*
 * Wraps each rope firmware command in a single call. Each call builds the payload through
 * RopeDataUtilV2 and hands it, tagged with a RopeV2OrderType, to the instance returned by
 * RopeV2OrderSender.getInstanceLazy(). Commands that take a Boolean callback go through
 * sendDataWithListener and pass the callback on untouched. The others use sendData and report
 * nothing back. The object holds no state of its own.
 */
package com.fenvatia.scale.dralerex.ble

import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.logic.ropeble.RopeDataUtilV2
import com.fenvatia.scale.dralerex.ble.RopeV2OrderSender.RopeV2OrderType.*
import app.registry.ServiceRegistry

object RopeV2OrderApi {

    /**
     * 固件指令：同步固件
     * @param loading 指令回执
     */
    fun syncFirmware(loading:(Boolean) ->Unit){
        // The payload is built by calling getGlobalDeviceInfoSetting() each time this runs, so it
        // reflects the settings RopeDataUtilV2 returns at that moment.
        RopeV2OrderSender.getInstanceLazy().sendDataWithListener(TYPE_SYNC_FIRMWARE, data = RopeDataUtilV2.getGlobalDeviceInfoSetting(),loading)
    }

    /**
     * 固件指令：同步训练
     */
    fun sendTrain(currentTrainType: Int, currentTrainNumber: Int){
        // Takes the same arguments as sendTrainGroup, but builds the payload with
        // syncSportModelData and sends it without a callback.
        RopeV2OrderSender.getInstanceLazy().sendData(TYPE_TRAIN, data = RopeDataUtilV2.syncSportModelData(currentTrainType,currentTrainNumber))
    }
    /**
     * 固件指令：返回固件主界面
     */
    fun goBackToRopeFirmwareMain(finishListener:(Boolean)->Unit ={}){
        // The empty default callback lets callers send this without handling the result; the
        // payload is the default sport model from RopeDataUtilV2.
        RopeV2OrderSender.getInstanceLazy().sendDataWithListener(
            TYPE_BACK_TO_FIRMWARE_MAIN,
            data = RopeDataUtilV2.getSportModelDefault(),finishListener)
    }

    /**
     * 固件指令：同步用户信息
     */
    fun syncUserInfo(loading:(Boolean) -> Unit){
        // The current user's BLE profile, the unit setting and the gender are read fresh on every
        // call and combined into one payload by getBaseWeightV2.
        val bleUserInfo = UserManager.getInstance().getCurrentUser().bleUserbase
        val unit = ServiceRegistry.getInstance().getUserConfig().getUnit()
        // Gender goes out as a number: 1 when the user config reports male, 0 in every other case.
        val sex = if (ServiceRegistry.getInstance().getUserConfig().isMale()) 1 else 0
        RopeV2OrderSender.getInstanceLazy().sendDataWithListener(TYPE_SYNC_USER_INFO, data = RopeDataUtilV2.getBaseWeightV2(bleUserInfo,unit,sex),loading)
    }

    /**
     * 固件指令：发送震动指令
     */
    fun sendVibration(vibrationType: RopeDataUtilV2.VibrationType){
        RopeV2OrderSender.getInstanceLazy().sendData(TYPE_SEND_VIBRATION, data = RopeDataUtilV2.getVibrationCmd(vibrationType))
    }

    /**
     * 固件指令：发送绑定码
     */
    fun sendBind(code : Byte){
        RopeV2OrderSender.getInstanceLazy().sendData(TYPE_BIND, data = RopeDataUtilV2.getHistoryData(code))
    }

    /**
     * 固件指令：发送检测离线数据
     */
    fun checkOffline(loading:(Boolean) ->Unit){
        RopeV2OrderSender.getInstanceLazy().sendDataWithListener(TYPE_CHECK_OFFLINE, data = RopeDataUtilV2.getHistoryDataAll(),loading)
    }

    /**
     * 固件指令：同步组训
     */
    fun sendTrainGroup(currentTrainType: Int, currentTrainNumber: Int){
        RopeV2OrderSender.getInstanceLazy().sendData(TYPE_TRAIN_GROUP, data = RopeDataUtilV2.syncGroupData(currentTrainType,currentTrainNumber))
    }

    /**
     * 固件指令：自定义指令
     * @param data 自定义指令数据
     */
    fun sendDeveloperDiy(data :ByteArray?,loading:(Boolean) -> Unit){
        // The caller's bytes reach the sender exactly as given, null included, since no payload is
        // built here.
        RopeV2OrderSender.getInstanceLazy().sendDataWithListener(TYPE_DEVELOPER_DIY, data = data,loading)
    }


    /**
     * 固件指令：同步心率 离线纯心率运动
     */
    fun syncHeartRateOffline(){
        RopeV2OrderSender.getInstanceLazy().sendData(TYPE_SYNC_HEART_RATE_OFFLINE, data = RopeDataUtilV2.getOfflineHrCheckData())
    }
}
