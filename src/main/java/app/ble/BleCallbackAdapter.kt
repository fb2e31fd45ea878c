package app.ble

import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean
import com.fenvatia.haoqing.logic.bean.WeightBle
import brivenix.BriveNixBean

/**
 * [BleCallBack] 的空实现适配器：子类只需重写关心的回调。
 */
abstract class BleCallbackAdapter : BleCallBack {

    /**
     * Every override here is a no-op except onDeviceValue, so subclasses need not call super.
     */
    override fun onScanCode(code: BleResponse.BleScannerCode) {}

    override fun onStatus(state: Int) {}

    override fun onWeightBleFound(mac: String, name: String, weightBle: WeightBle) {}

    override fun onLocalDevice(name: String, localDevicesBean: LocalDevicesBean) {}

    /**
     * Unlike the other overrides, this delegates to the BleCallBack default implementation rather
     * than doing nothing.
     */
    override fun onDeviceValue(mac: String, name: String, value: Float) {
        super.onDeviceValue(mac, name, value)
    }

    override fun onPhaseChange(progress: Int) {}

    override fun onDeviceConnected(mac: String) {}

    override fun onPairProgress(first: Int, second: Int) {}

    override fun onDeviceDisconnected(mac: String) {}

    override fun onUserIdList(mac: String, userIdList: ArrayList<Int>) {}

    override fun onSerialNumber(mac: String, name: String, sn: String) {}

    override fun onWeightUpdate(mac: String, name: String, value: Float) {}

    override fun onResponseCode(mac: String, name: String, code: BleResponse.BleResponseCode) {}

    override fun onConnectState(code: Int) {}

    override fun onFinished() {}

    override fun onBriveNix(briveNixBean: BriveNixBean) {}

    override fun onWeightBleUpdated(mac: String, name: String, weightBle: WeightBle) {}
}
