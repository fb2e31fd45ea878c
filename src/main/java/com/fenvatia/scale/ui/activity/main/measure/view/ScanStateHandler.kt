/*
 * Reacts to a scan-start report according to the chosen scale. A broadcast scale gets a toast and
 * a Bluetooth-state refresh. A non-broadcast scale with no MAC number gets the same and also
 * schedules a scan retry after 100 ms. Other scanner codes, and a non-broadcast scale that has a
 * MAC number, do nothing.
 */
package com.fenvatia.scale.ui.activity.main.measure.view

import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.scale.scale.api.base.util.ChosenScaleHelper
import com.fenvatia.scale.scale.api.base.util.ToastTips
import com.fenvatia.scale.scale.api.ble.scale.factory.handle.ScaleScanHandle
import com.fenvatia.haoqing.ui.ActivityStack as ActivityStackManager

class ScanStateHandler(private val layout: MainListFragmentTitleLayout) : ScaleScanHandle() {
    /**
     * Posted with a delay through the activity stack, it asks the owner's layout to retry the
     * scan.
     */
    class ScanRetryRunnable(private val owner: ScanStateHandler) : Runnable {
        override fun run() {
            owner.layout.retryScan()
        }
    }

    override fun onScanSate(code: BleResponse.BleScannerCode) {
        if (code == BleResponse.BleScannerCode.STARTSCAN) {
            val bean = ChosenScaleHelper.getChosenScale()

            if (ChosenScaleHelper.isBroadcastName(bean.deviceName)) {
                ToastTips.instance.showToast("广播称 开始扫描！！")
                layout.refreshBleState()
            } else if (!ChosenScaleHelper.isBroadcastName(bean.deviceName) &&
                !ChosenScaleHelper.hasMacNo(bean.macNo)
            ) {
                // This branch is reached only for non-broadcast names, so the MAC check alone
                // decides it.
                ToastTips.instance.showToast("蓝牙称 开始扫描！！")
                layout.refreshBleState()

                // The retry runs 100 ms after the state refresh, not at once.
                ActivityStackManager.getInstance()
                    .postDelayed(ScanRetryRunnable(this), 100)
            }
        }
    }
}
