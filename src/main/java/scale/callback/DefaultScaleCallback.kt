/*
 * Binds to ScaleTag.Default and passes each onResponseCode call unchanged to the abstract
 * onResponseCode2, giving subclasses the mac, name and response code.
 */
package scale.callback

import app.ble.BleCallbackAdapter
import com.fenvatia.ble.bean.BleResponse.BleResponseCode
import com.fenvatia.haoqing.scale.api.ble.scale.factory.ScaleTag

/**
 * 默认类型消息的回调（[ScaleTag.Default]）。
 *
 * 子类实现 [onResponseCode2] 处理响应码。
 */
abstract class DefaultScaleCallback : BleCallbackAdapter() {

    abstract fun onResponseCode2(mac: String, name: String, code: BleResponseCode)

    override val tag: ScaleTag get() = ScaleTag.Default

    override fun onResponseCode(mac: String, name: String, code: BleResponseCode) {
        onResponseCode2(mac, name, code)
    }
}
