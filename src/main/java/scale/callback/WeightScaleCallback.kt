/*
 * Binds to ScaleTag.Weight and funnels readings into onWeightReceived: onDeviceValue passes
 * isEnd=false and onWeightUpdate passes isEnd=true. WeightBle updates reach onWeightBle after a
 * possible user-id stamp, and status events are ignored.
 */
package scale.callback

import app.ble.BleCallbackAdapter
import app.devicecontrol.BleDeviceHelper
import com.fenvatia.haoqing.logic.bean.WeightBle
import com.fenvatia.haoqing.scale.api.ble.scale.factory.ScaleTag

/**
 * 体重秤相关回调（[ScaleTag.Weight]）。
 */
abstract class WeightScaleCallback : BleCallbackAdapter() {

    abstract fun getCurrentUserId(): Int

    abstract fun onWeightBle(mac: String, name: String, weightBle: WeightBle)

    abstract fun onWeightReceived(mac: String, weight: Float, isEnd: Boolean)

    override val tag: ScaleTag get() = ScaleTag.Weight

    override fun onDeviceValue(mac: String, name: String, value: Float) {
        onWeightReceived(mac, value, false)
    }

    override fun onWeightBleUpdated(mac: String, name: String, weightBle: WeightBle) {
        // For scale devices, the bean's userId is overwritten in place with getCurrentUserId()
        // before the subclass sees it; other devices keep their incoming userId.
        if (BleDeviceHelper.isScaleDevice(name)) {
            weightBle.userId = getCurrentUserId()
        }
        onWeightBle(mac, name, weightBle)
    }

    override fun onWeightUpdate(mac: String, name: String, value: Float) {
        onWeightReceived(mac, value, true)
    }

    override fun onStatus(status: Int) {
    }
}
