/*
 * Turns connection events from the Bluetooth singleton into bind progress for a
 * GardaNiaBindPresenter. A disconnect shows the Bluetooth-off error unless the presenter has
 * already seen Bluetooth switch off. A successful response has its characteristic bytes converted
 * to a hex string, and GardaNiaBleParser reads a command type from that string. Command type 1
 * marks the presenter confirmed; for the CONFIRM subtype it also echoes CONFIRM to the device and
 * starts the server bind with the presenter's stored MAC and name. Command type 5 shows the same
 * error as a disconnect. The listener keeps no state of its own and reads and writes only the
 * presenter's fields.
 */
package com.fenvatia.scale.gardania.bind
import com.fenvatia.haoqing.gardania.bind.GardaNiaBindConfirmActivity
import com.fenvatia.scale.gardania.bind.GardaNiaBindPresenter

import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.haoqing.logic.valrotix.Constants
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.gardania.GardaNiaBindEnum
import com.fenvatia.scale.logic.fasciagunble.GardaNiaBleLogger
import com.fenvatia.scale.logic.fasciagunble.GardaNiaBleParser
import com.fenvatia.scale.logic.fasciagunble.RopeV2ResponseParser
import com.fenvatia.utils.common.ByteUtils
import com.fenvatia.utils.common.StringUtils
import logging.Logger

/**
 * Receives connect events from GardaNiaLocalBluetoothInstance while the presenter lives, and
 * reads and writes the presenter's bind state.
 */
class BleConnectListener(private val presenter: GardaNiaBindPresenter) : Constants.BleResponseListener {
    override fun onResult(bleResponse: BleResponse) {
        bleResponse.apply {
            when (getCode()) {
                BleResponse.BleResponseCode.DISCONNECT -> {
                    Logger.debug(GardaNiaBindConfirmActivity.tag, " 蓝牙监听 筋膜枪 .. 连接失败 BleSearchPresenter ${getBean()}")
                    // When isBleOff is set, the presenter's own BLEOFF handler has already dealt
                    // with Bluetooth going off (showing its error unless a bind request was
                    // loading). A disconnect that follows therefore does not raise the error a
                    // second time.
                    if (!presenter.isBleOff) {
                        presenter.view.bindError(MainApplication.mContext.getString(R.string.fascia_bind_ble_off_title), MainApplication.mContext.getString(R.string.fascia_bind_ble_off_content), true, false)
                    }
                }
                BleResponse.BleResponseCode.SUCCESS -> {
                    val characteristic = getBean()?.getCharacteristic()
                    if (characteristic == null) {
                        Logger.error(GardaNiaBindConfirmActivity.tag, "筋膜枪 .. mockdev:SUCCESS error!!! bean or Characteristic null!")
                        // Because apply is inline, this return leaves onResult itself, so nothing
                        // is parsed when the bean or its characteristic is missing.
                        return
                    }
                    val value = ByteUtils.toHexString(characteristic.value)
                    Logger.debug(GardaNiaBindConfirmActivity.tag, "筋膜枪 .. mockdev:原始数据：$value")
                    // An empty characteristic value gives an empty hex string, which is ignored
                    // without being parsed.
                    if (StringUtils.isNotEmpty(value)) {
                        when (GardaNiaBleParser.parseCommandType(value)) {
                            1 -> {
                                // This flag is set for every type-1 command before its subtype is
                                // checked, so isBindConfirmed reports true even when the subtype
                                // is not CONFIRM.
                                presenter.isConfirmed = true
                                val confirmType = GardaNiaBleParser.parseType(value)
                                Logger.debug(GardaNiaBindConfirmActivity.tag, "筋膜枪 .. mockdev:收到绑定确认指令！$confirmType")
                                if (confirmType == GardaNiaBindEnum.CONFIRM.type) {
                                    RopeV2ResponseParser.sendBindCommand(GardaNiaBindEnum.CONFIRM.type)
                                    // macNo and deviceName are whatever setDeviceInfo stored. If
                                    // it has not been called yet, both are empty strings.
                                    presenter.requestBind(presenter.macNo, presenter.deviceName)
                                }
                            }
                            // 设备关机事件
                            5 -> {
                                val shutdownType = GardaNiaBleParser.parseShutdownType(value)
                                GardaNiaBleLogger.log("筋膜枪主页 设备关机状态变更！！！ 原始数据： $value 关机类型 :$shutdownType")
                                presenter.view.bindError(MainApplication.mContext.getString(R.string.fascia_bind_ble_off_title), MainApplication.mContext.getString(R.string.fascia_bind_ble_off_content), true, false)
                            }
                        }
                    }
                }
                else -> Logger.debug(GardaNiaBindConfirmActivity.tag, " 蓝牙监听 筋膜枪 .. code ${getCode()}=====${getBean()}")
            }
        }
    }

}
