/*
 * Binds to ScaleTag.Other, passing local-device events to the abstract onLocalDevice2. It records
 * serial numbers itself through ServiceRegistry's deviceHelper, keyed by mac, and ignores pair
 * progress.
 */
package scale.callback

import app.ble.BleCallbackAdapter
import app.registry.ServiceRegistry
import app.logging.FileLogger
import app.date.StringUtil
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean
import com.fenvatia.haoqing.scale.api.ble.scale.factory.ScaleTag

/**
 * 其它类型蓝牙设备的回调（[ScaleTag.Other]）。
 *
 * 子类实现 [onLocalDevice2]；序列号由 [onSerialNumber] 统一处理。
 */
abstract class OtherScaleCallback : BleCallbackAdapter() {

    abstract fun onLocalDevice2(name: String, localDevicesBean: LocalDevicesBean)

    override val tag: ScaleTag get() = ScaleTag.Other

    override fun onLocalDevice(name: String, localDevicesBean: LocalDevicesBean) {
        onLocalDevice2(name, localDevicesBean)
    }

    override fun onSerialNumber(mac: String, name: String, serialNumberValue: String) {
        // 序列号与 mac 都有值时才处理
        if (StringUtil.hasValue(serialNumberValue) && StringUtil.hasValue(mac)) {
            FileLogger.debug("scale", "onSerialNumber :${serialNumberValue} mac:${mac}")
            // The serial is stored against the mac only after being logged under the "scale" tag;
            // events failing the check are dropped with no log.
            ServiceRegistry.getInstance().deviceHelper.setDeviceNo(mac, serialNumberValue)
        }
    }

    /**
     * Progress and state are discarded here; a subclass must override this to observe pairing.
     */
    override fun onPairProgress(progress: Int, state: Int) {
    }
}
