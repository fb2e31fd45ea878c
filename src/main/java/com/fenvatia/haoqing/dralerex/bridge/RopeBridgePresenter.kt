/*
 * Runs a scan followed by a connect for one target MAC through RopeLocalBluetoothInstance and
 * turns scanner and connection events into UiState calls on the view. startConnect first asks for
 * the rope permission on the current activity. When permission is granted and the MAC is
 * non-empty, it registers both listeners and starts a scan for that MAC with a 20 s timeout. A
 * matching scan result starts a connection unless RopeV2MainActivityNew is in the activity stack.
 * release must be called to detach both listeners.
 */
package com.fenvatia.haoqing.dralerex.bridge

import com.fenvatia.haoqing.ui.ActivityStack
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.fenvatia.ble.bean.BleDevice
import bluetooth.scan.BleScanner
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.common.BlePermissionUtils
import com.fenvatia.haoqing.common.EnumDevicePermission
import com.fenvatia.haoqing.dralerex.main.main.RopeV2MainActivityNew
import io.reactivex.android.schedulers.AndroidSchedulers
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance

class RopeBridgePresenter(private val view: RopeBridgeContract.UiRefreshCallback, private val targetMac: String) :
    RopeBridgeContract.BridgeConnectPresenter {

    /**
     * 5 × 1000 ms × 4 = 20000 ms.
     */
    private val timeoutMillis = 5 * 1000L * 4  //20s超时

    private val scanListener = object : BleScanner.ScanListener {
        override fun onScannerResult(device: BleDevice) {
            // Scan results are compared with the target MAC ignoring case.
            if (targetMac.equals(device.getMac(), true)) {
                //是目标设备
                val isRopeMainActivityShow =
                    ActivityStack.getInstance().hasActivity(RopeV2MainActivityNew::class.simpleName.toString())
                // While RopeV2MainActivityNew is in the stack, the matching device is found but no
                // connection is made.
                if (!isRopeMainActivityShow) {
                    //开始连接设备
                    RopeLocalBluetoothInstance.instance.connect(device)
                }
            }
        }

        // Only TIMEOUTSTOPSCAN (mapped to WAIT_RETRY) and STARTSCAN (mapped to SCANNING) change
        // the UI; every other scanner code is ignored.
        override fun onScannerState(bleScannerCode: BleResponse.BleScannerCode) {
            if (bleScannerCode == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
                view.refreshUi(RopeBridgeConnectActivity.Companion.UiState.WAIT_RETRY, null)
            } else if (bleScannerCode == BleResponse.BleScannerCode.STARTSCAN) {
                view.refreshUi(RopeBridgeConnectActivity.Companion.UiState.SCANNING, null)
            }
        }
    }
    private val responseListener = BleManager.ResponseListener { response ->
        if (response == null) return@ResponseListener
        // CONNECTING maps to CONNECTING, BLEDISCOVERED maps to FINISH and DISCONNECT maps to
        // WAIT_RETRY. Any other response code leaves the UI unchanged.
        when (response.getCode()) {
            BleResponse.BleResponseCode.CONNECTING -> {
                view.refreshUi(RopeBridgeConnectActivity.Companion.UiState.CONNECTING, response.getDevice())
            }

            BleResponse.BleResponseCode.BLEDISCOVERED -> {
                view.refreshUi(RopeBridgeConnectActivity.Companion.UiState.FINISH, response.getDevice())
            }

            BleResponse.BleResponseCode.DISCONNECT -> {
                view.refreshUi(RopeBridgeConnectActivity.Companion.UiState.WAIT_RETRY, response.getDevice())
            }

            else -> {}
        }
    }

    /**
     * The current activity must be a FragmentActivity for the permission request. If permission is
     * denied, nothing is registered and no scan starts, so the screen keeps its current state.
     */
    override fun startConnect() {
        //权限申请，开始扫描
        BlePermissionUtils.requestPermissionForDevice(
            ActivityStack.getInstance().getCurrentActivity() as FragmentActivity,
            EnumDevicePermission.PERMISSION_ROPE
        ).observeOn(AndroidSchedulers.mainThread()).subscribe { granted ->
            if (granted) {
                if (!TextUtils.isEmpty(targetMac)) {
                    RopeLocalBluetoothInstance.instance.addScanListener(scanListener)
                    RopeLocalBluetoothInstance.instance.addConnectListener(responseListener)
                    RopeLocalBluetoothInstance.instance.startScan("", targetMac, timeoutMillis)
                }
            }
        }
    }

    /**
     * This removes exactly the two listener instances that startConnect added.
     */
    override fun release() {
        RopeLocalBluetoothInstance.instance.removeScanListener(scanListener)
        RopeLocalBluetoothInstance.instance.removeConnectListener(responseListener)
    }
}
