/*
 * Listens for the Bluetooth adapter switching on or off and shows a toast for each. Only on
 * switch-off does it also refresh the layout's title and Bluetooth state; any other code does
 * nothing.
 */
package com.fenvatia.scale.ui.activity.main.measure.view

import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.scale.scale.api.base.util.ToastTips

class BleOpenStateListener(private val layout: MainListFragmentTitleLayout) :
    BleManager.ResultCallback {
    override fun onResult(r: BleResponse) {
        val c = r.code

        if (c == BleResponse.BleResponseCode.BLEON) {
            ToastTips.instance.showToast("蓝牙开启！！")
        } else if (c == BleResponse.BleResponseCode.BLEOFF) {
            ToastTips.instance.showToast("蓝牙关闭！！")

            layout.refreshTitle()
            layout.refreshBleState()
        }
    }
}
