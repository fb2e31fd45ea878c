/*
 * Connects to the rope device with the given MAC through RopeBleManager and turns scanner and
 * connection callbacks into UiState values for the view. connect() checks BLE and location
 * permission, registers both listeners, then asks RopeBleManager to connect with a timeout.
 * release() removes the same two listeners. Scan start maps to SCANNING, and scan timeout and
 * DISCONNECT map to WAIT_RETRY. CONNECTING maps to CONNECTING and BLEDISCOVERED to FINISH, while
 * other codes are ignored.
 */
package com.fenvatia.scale.dralerex.bridge

import android.text.TextUtils
import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleScanner
import com.fenvatia.scale.common.YmPermissionUtil
import com.fenvatia.scale.logic.ropeble.RopeBleManager
import com.fenvatia.scale.dralerex.bridge.RopeBridgeConnectActivity.Companion.UiState
import com.fenvatia.scale.dralerex.main.main.RopeV2MainActivityNew
import com.fenvatia.haoqing.ui.ActivityStack

class RopeBridgeConnectPresenter(private val view: BridgeContract.IView, private val targetMac: String) : BridgeContract.Presenter {
    /**
     * 20 * 1000 = 20000 ms, passed to connectDevice as the timeout.
     */
    private val timeoutMillis = 20 * 1000L

    private val scanListener = object : BleScanner.ScannerCallback {
        override fun onScannerResult(device: BleDevice) {
            // The MAC compare ignores case, and scan results from other devices are dropped.
            if (targetMac.equals(device.mac, true)) {
                // RopeV2MainActivityNew 已打开时不处理扫描结果
                if (ActivityStack.getInstance().hasActivity(RopeV2MainActivityNew::class.simpleName.toString()).not())
                    RopeBleManager.getInstance().addScanDevice(device)
            }
        }

        override fun onScannerState(bleScannerCode: BleResponse.BleScannerCode) {
            // Only these two scanner codes change the UI, and any other scanner state is ignored.
            if (bleScannerCode == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
                view.refreshUi(UiState.WAIT_RETRY)
            } else if (bleScannerCode == BleResponse.BleScannerCode.STARTSCAN) {
                view.refreshUi(UiState.SCANNING)
            }
        }
    }

    private val bleResponseListener = BleManager.BleResponseListener { bleResponse ->
        if (bleResponse != null) {
            when (bleResponse.code) {
                // Discovery, not a separate connected code, is what ends the flow with FINISH.
                BleResponse.BleResponseCode.BLEDISCOVERED -> {
                    view.refreshUi(UiState.FINISH)
                }
                BleResponse.BleResponseCode.CONNECTING -> {
                    view.refreshUi(UiState.CONNECTING)
                }
                BleResponse.BleResponseCode.DISCONNECT -> {
                    view.refreshUi(UiState.WAIT_RETRY)
                }
                else -> {
                }
            }
        }
    }

    override fun connect() {
        // When the check fails, nothing is registered and no state is reported, so the view keeps
        // its current display.
        if (YmPermissionUtil.checkBleAndLocation(true)) {
            if (!TextUtils.isEmpty(targetMac)) {
                RopeBleManager.getInstance().addScannerCallback(scanListener)
                RopeBleManager.getInstance().addResponseListener(bleResponseListener)
                RopeBleManager.getInstance().connectDevice("",targetMac, timeoutMillis)
            }
        }
    }

    /**
     * Only the listeners are detached, and no call here cancels a connection attempt still in
     * progress.
     */
    override fun release() {
        RopeBleManager.getInstance().removeScannerCallback(scanListener)
        RopeBleManager.getInstance().removeResponseListener(bleResponseListener)
    }
}
