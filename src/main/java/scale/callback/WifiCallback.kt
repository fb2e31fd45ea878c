/*
 * Binds to ScaleTag.Wifi, forwarding onDeviceConnected's wifiMac to onWifiMac and onConnectState's
 * status to onWifiStatus unchanged.
 */
package scale.callback

import app.ble.BleCallbackAdapter
import com.fenvatia.haoqing.scale.api.ble.scale.factory.ScaleTag

/**
 * WiFi 相关回调（[ScaleTag.Wifi]）。
 */
abstract class WifiCallback : BleCallbackAdapter() {

    abstract fun onWifiMac(mac: String)

    abstract fun onWifiStatus(status: Int)

    override val tag: ScaleTag get() = ScaleTag.Wifi

    override fun onDeviceConnected(wifiMac: String) {
        onWifiMac(wifiMac)
    }

    override fun onConnectState(status: Int) {
        onWifiStatus(status)
    }
}
