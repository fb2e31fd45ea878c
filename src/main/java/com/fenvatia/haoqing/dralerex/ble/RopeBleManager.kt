/*
 * Receives rope BLE responses, decodes each new packet by its type and passes the result to the
 * page listener, the in-memory bean lists and RopeLocalSystemInstance. initialize registers
 * bleCallback with RopeLocalBluetoothInstance, so it must run before packets are expected.
 * uninitialize clears the lists and the listener but does not remove that registration. The start
 * methods set onlineIndex and onlineListener, then send a train command through RopeBleManager2,
 * so every packet that arrives afterwards is reported with that index.
 */
package com.fenvatia.haoqing.dralerex.ble

import com.fenvatia.haoqing.ui.ActivityStack
import android.annotation.SuppressLint
import android.content.Context
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.lib.application.BaseApplication
import app.packet.HexUtil
import app.rope5.RopeV2Listener
import logging.Logger
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import rope.ble.RopeLocalSystemInstance

/**
 * @des 跳绳v2 APP蓝牙管理器
 */
@SuppressLint("StaticFieldLeak")
object RopeBleManager {
    /**
     * Taken from BaseApplication.mContext in initialize; null until then.
     */
    var context: Context? = null
    var online = false
    var onlineListener: RopeV2Listener? = null
    var onlineIndex = 0
    /**
     * Every type 5 detail bean received since the last uninitialize, in arrival order; only
     * uninitialize clears it.
     */
    var decodeBeans: ArrayList<RopeV2DecodeBean> = ArrayList()
    /**
     * Every type 6 heart rate bean since the last uninitialize, cleared the same way.
     */
    var decodeHrBeans: ArrayList<RopeV2DecodeHrBean> = ArrayList()
    /**
     * Hex text of the last packet handled. A packet equal to it is dropped, so only back-to-back
     * duplicates are filtered. It is cleared on DISCONNECT and BLEOFF, so the first packet after a
     * reconnect is never taken for a duplicate.
     */
    private var lastPayload: String = ""

    fun initialize() {
        Logger.myLog("milo:RopeV2OnlineManager init！")
        context = BaseApplication.mContext
        RopeLocalBluetoothInstance.instance.addConnectListener(bleCallback)
        RopeLocalSystemInstance.getInstance().reset()
    }

    /**
     * 开始在线数据处理，如果listener为空，则只处理数据，不告诉页面数据
     */
    fun startOnlineDataOrNull(index: Int, type: Int, listener: RopeV2Listener?) {
        startHandleOnlineData(index, type, listener)
    }

    /**
     * 开始在线数据处理，这个listener不为空
     */
    fun startOnlineData(index: Int, type: Int, listener: RopeV2Listener) {
        startHandleOnlineData(index, type, listener)
    }

    /**
     * Swaps the listener and index without sending any command to the rope.
     */
    fun bindOnlineListener(index: Int, listener: RopeV2Listener) {
        this.onlineIndex = index
        this.onlineListener = listener
    }

    fun startHandleOnlineData(index: Int, type: Int, listener: RopeV2Listener?) {
        Logger.myLog("milo:startHandleOnlineData！$listener")
        // Set before the command goes out so that replies are tagged with this index. A null
        // listener still lets packets be stored and passed to RopeLocalSystemInstance.
        onlineIndex = index
        this.onlineListener = listener
        // index becomes sendTrain's trainType and type becomes its value.
        RopeBleManager2.sendTrain(index, type)
    }

    /**
     * 发送分组训练指令
     */
    fun sendTrainGroup(groupIndex: Int, groupValue: Int) {
        RopeBleManager2.sendTrainGroup(groupIndex, groupValue)
    }

    fun uninitialize() {
        Logger.myLog("milo:RopeV2OnlineManager uninit uninit！")
        online = false
        decodeBeans.clear()
        decodeHrBeans.clear()
        onlineListener = null
        RopeLocalSystemInstance.getInstance().resetForNewTraining()
    }

    // 响应回调
    var bleCallback: BleManager.ResponseListener = object : BleManager.ResponseListener {
        override fun onResult(response: BleResponse) {
            when (response.code) {
                BleResponse.BleResponseCode.SUCCESS -> {
                    val data = response.deviceInfo
                    val payload = HexUtil.formatHex(data?.characteristic!!.value)
                    // Example: for two identical frames in a row, the second returns here before
                    // parsing; the sequence A, B, A keeps all three.
                    if (payload == lastPayload) return
                    lastPayload = payload
                    // Types other than 5, 6, 4 and 17 fall through the when with no effect, yet
                    // they still became lastPayload above.
                    val type = RopeV2DecodeUtils.getPacketType(payload)
                    when (type) {
                        5 -> {
                            var bean= RopeV2DecodeUtils.parseDetailBean(payload)
                            Logger.myLog("milo:BleResponseCode.WHAT_BLE_DRALEREX_GET_REALTIME_DATA....." + bean)
                            decodeBeans.add(bean)
                            onlineListener?.onDataReceived(onlineIndex, bean)
                            // The same bean goes to the list, then the listener, then the system
                            // instance.
                            RopeLocalSystemInstance.getInstance().onDecodeUpdated(bean)
                        }

                        6 -> {
                            var bean = RopeV2DecodeUtils.parseHrBean(payload)
                            Logger.myLog("milo:BleResponseCode.WHAT_BLE_DRALEREX_GET_HEARTRATE_REALTIME_DATA....." + bean)
                            decodeHrBeans.add(bean)
                            onlineListener?.onHeartRateReceived(onlineIndex, bean)
                        }

                        4 -> {
                            var bean = RopeV2DecodeUtils.parseSummaryBean(payload)
                            onlineListener?.onJumpReceived(onlineIndex, bean)
                            // Type 4 beans are not kept in a list; only their count reaches
                            // RopeLocalSystemInstance.
                            RopeLocalSystemInstance.getInstance().setCurrentCount(bean.count)
                        }

                        17 -> {
                            var bean = RopeV2DecodeUtils.parseTypedBean(payload)
                            // Type 17 beans only reach the listener; with no listener bound they
                            // are dropped.
                            onlineListener?.onSummaryReceived(onlineIndex, bean)
                        }
                    }
                }

                BleResponse.BleResponseCode.DISCONNECT -> {
                    Logger.myLog("milo:BleResponseCode.DISCONNECT.....")
                    lastPayload = ""
                    onlineListener?.onReady()
                }

                BleResponse.BleResponseCode.BLEOFF -> {
                    Logger.myLog("milo:BleResponseCode.bbbbb.....")
                    lastPayload = ""
                    // onlineListener is read when the delayed block runs 200 ms later, so a
                    // listener cleared by uninitialize in between gets no onReady.
                    ActivityStack.getInstance().postDelayed({
                        onlineListener?.onReady()
                    }, 200)
                }


                else -> {}
            }
        }
    }
}
