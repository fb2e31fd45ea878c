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
     * Every override here is a no-op except onMeasureValue, so subclasses need not call super.
     */
    override fun onScannerCode(code: BleResponse.BleScannerCode) {}

    override fun onState(state: Int) {}

    override fun onWeightData(mac: String, name: String, weightBle: WeightBle) {}

    override fun onLocalDevice(name: String, localDevicesBean: LocalDevicesBean) {}

    /**
     * Unlike the other overrides, this delegates to the BleCallBack default implementation rather
     * than doing nothing.
     */
    override fun onMeasureValue(mac: String, name: String, value: Float) {
        super.onMeasureValue(mac, name, value)
    }

    override fun onProgress(progress: Int) {}

    override fun onConnected(mac: String) {}

    override fun onValues(first: Int, second: Int) {}

    override fun onDisconnected(mac: String) {}

    override fun onUserIdList(mac: String, userIdList: ArrayList<Int>) {}

    override fun onSerialNumber(mac: String, name: String, sn: String) {}

    override fun onWeightValue(mac: String, name: String, value: Float) {}

    override fun onResponse(mac: String, name: String, code: BleResponse.BleResponseCode) {}

    override fun onStatusCode(code: Int) {}

    override fun onComplete() {}

    override fun onBriveNix(briveNixBean: BriveNixBean) {}

    override fun onWeightResult(mac: String, name: String, weightBle: WeightBle) {}
}
