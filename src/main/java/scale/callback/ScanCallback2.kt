/*
 * Binds to ScaleTag.Scan and forwards each onScanCode to the abstract onScanResult unchanged.
 */
package scale.callback

import app.ble.BleCallbackAdapter
import com.fenvatia.ble.bean.BleResponse.BleScannerCode
import com.fenvatia.haoqing.scale.api.ble.scale.factory.ScaleTag

/**
 * 蓝牙扫描结果回调（[ScaleTag.Scan]）。
 *
 * 子类实现 [onScanResult] 处理扫描码。
 */
abstract class ScanCallback2 : BleCallbackAdapter() {

    abstract fun onScanResult(code: BleScannerCode)

    override val tag: ScaleTag get() = ScaleTag.Scan

    override fun onScanCode(code: BleScannerCode) {
        onScanResult(code)
    }
}
