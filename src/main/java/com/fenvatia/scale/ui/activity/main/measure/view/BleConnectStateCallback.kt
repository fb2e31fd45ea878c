/*
 * Reacts to a device's connection-state reports by refreshing the title layout. A connection
 * refreshes both the title and the Bluetooth state, a disconnect refreshes only the state, and
 * every other code is ignored.
 */
package com.fenvatia.scale.ui.activity.main.measure.view

import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.scale.scale.api.ble.scale.factory.handle.BleConnectHandle

class BleConnectStateCallback(private val layout: MainListFragmentTitleLayout) :
    BleConnectHandle() {
    override fun onConnectState(mac: String, name: String, code: BleResponse.BleResponseCode) {
        when (code) {
            BleResponse.BleResponseCode.CONNECTED -> {
                layout.refreshTitle()
                layout.refreshBleState()
            }
            BleResponse.BleResponseCode.DISCONNECT -> {
                layout.refreshBleState()
            }
            else -> {
            }
        }
    }
}
