/*
 * Tagged ScaleTag.Weight, it overrides onDeviceValue and onWeightBleFound with empty bodies, so
 * these events are ignored unless an open subclass overrides them.
 */
package scale.callback

import app.ble.BleCallbackAdapter
import com.fenvatia.haoqing.logic.bean.WeightBle
import com.fenvatia.haoqing.scale.api.ble.scale.factory.ScaleTag

/**
 * 体重类蓝牙回调（[ScaleTag.Weight]）的默认空实现。
 */
open class NoopWeightCallback : BleCallbackAdapter() {

    override val tag: ScaleTag get() = ScaleTag.Weight

    override fun onDeviceValue(mac: String, name: String, value: Float) {}

    override fun onWeightBleFound(mac: String, name: String, weightBle: WeightBle) {}
}
