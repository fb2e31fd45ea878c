/*
 * Callback set for one Bluetooth scale session: scan codes and status, found devices, connection
 * and pairing, stored user ids, serial numbers, weight readings, response codes and completion.
 */
package app.ble

import brivenix.BriveNixBean
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean
import com.fenvatia.haoqing.logic.bean.WeightBle
import com.fenvatia.haoqing.scale.api.ble.scale.factory.ScaleTag

/**
 * A scale handler registered with [ScaleConnectDispatcher]: [tag] picks which messages it gets.
 */
interface BleCallBack {

    val tag: ScaleTag

    /**
     * The scanner's own result code, apart from the per-device onResponseCode.
     */
    fun onScanCode(code: BleResponse.BleScannerCode)

    fun onStatus(status: Int)

    fun onWeightBleFound(mac: String, name: String, weightBle: WeightBle)

    fun onLocalDevice(name: String, localDevicesBean: LocalDevicesBean)

    /**
     * Has an empty default body, so it is the one method a handler may leave out.
     */
    fun onDeviceValue(mac: String, name: String, value: Float) {}

    fun onPhaseChange(phase: Int)

    fun onDeviceConnected(mac: String)

    fun onPairProgress(progress: Int, state: Int)

    fun onDeviceDisconnected(mac: String)

    fun onUserIdList(mac: String, userIdList: ArrayList<Int>)

    fun onSerialNumber(mac: String, name: String, sn: String)

    fun onWeightUpdate(mac: String, name: String, value: Float)

    fun onResponseCode(mac: String, name: String, code: BleResponse.BleResponseCode)

    fun onConnectState(code: Int)

    fun onFinished()

    fun onBriveNix(briveNixBean: BriveNixBean)

    fun onWeightBleUpdated(mac: String, name: String, weightBle: WeightBle)
}
