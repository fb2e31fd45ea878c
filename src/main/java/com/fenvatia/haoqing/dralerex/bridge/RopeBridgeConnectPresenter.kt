/*
 * Looks for one rope device by MAC and reports progress to the connect screen. Once permission is
 * granted and a MAC is given, it registers scan and connect listeners on the shared
 * RopeLocalBluetoothInstance and starts a scan limited to targetMac. Scan states and connection
 * responses are mapped to UiState values and pushed to the view. Because the singleton keeps both
 * listeners, release must be called to detach this presenter.
 */
package com.fenvatia.haoqing.dralerex.bridge

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleCallbacks
import com.fenvatia.ble.core.BleScanner
import com.fenvatia.haoqing.common.EnumDevicePermission
import com.fenvatia.haoqing.common.BlePermissionUtils
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import com.fenvatia.haoqing.dralerex.main.main.RopeV2MainActivityNew
import com.fenvatia.haoqing.ui.ActivityStack
import io.reactivex.android.schedulers.AndroidSchedulers

class RopeBridgeConnectPresenter(private val view: RopeBridgeConnectContract.ConnectView, private val targetMac: String) : RopeBridgeConnectContract.Presenter {

    /**
     * Twenty seconds, passed to startScan as the scan limit. Running out produces the
     * TIMEOUTSTOPSCAN state.
     */
    private val scanTimeoutMs: Long = 20000L

    private val scannerCallback = object : BleScanner.ScannerCallback {
        override fun onScannerResult(device: BleDevice) {
            // The match ignores case, so "aa:bb" equals "AA:BB".
            if (targetMac.equals(device.mac, true)) {
                // The found device is recorded only while no activity with RopeV2MainActivityNew's
                // simple name is on the stack.
                if (!ActivityStack.getInstance().containsActivity(RopeV2MainActivityNew::class.simpleName.toString())) {
                    RopeLocalBluetoothInstance.instance.scannedDevices[device.mac] = device
                }
            }
        }

        override fun onScannerState(bleScannerCode: BleResponse.BleScannerCode) {
            // A timeout moves the view to WAIT_RETRY and a scan start moves it to SCANNING, both
            // without a device. Every other scanner code is ignored.
            if (bleScannerCode == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
                view.refreshUi(RopeBridgeConnectActivity.Companion.UiState.WAIT_RETRY, null)
            } else if (bleScannerCode == BleResponse.BleScannerCode.STARTSCAN) {
                view.refreshUi(RopeBridgeConnectActivity.Companion.UiState.SCANNING, null)
            }
        }

    }

    /**
     * Null responses are skipped. CONNECTING maps to CONNECTING, BLEDISCOVERED to FINISH and
     * DISCONNECT to WAIT_RETRY, each carrying the response's device. All other codes are dropped.
     */
    private val responseCallback = BleCallbacks.BleCallback { response ->
        response?.let {
            when (response.code) {
                BleResponse.BleResponseCode.CONNECTING -> {
                    view.refreshUi(RopeBridgeConnectActivity.Companion.UiState.CONNECTING, response.device)
                }
                BleResponse.BleResponseCode.BLEDISCOVERED -> {
                    view.refreshUi(RopeBridgeConnectActivity.Companion.UiState.FINISH, response.device)
                }
                BleResponse.BleResponseCode.DISCONNECT -> {
                    view.refreshUi(RopeBridgeConnectActivity.Companion.UiState.WAIT_RETRY, response.device)
                }
                else -> {
                }
            }
        }
    }


    override fun requestPermission() {
        // The top activity is cast to FragmentActivity, so any other top activity makes the cast
        // throw. The result is observed on the main thread, so listener setup and view updates run
        // there.
        BlePermissionUtils.requestPermission((ActivityStack.getInstance().topActivity as FragmentActivity), EnumDevicePermission.PERMISSION_ROPE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isGranted ->
                if (isGranted) {
                    // With an empty MAC nothing is registered or scanned, and the view is left
                    // unchanged.
                    if (!TextUtils.isEmpty(targetMac)) {
                        // Both listeners are attached before startScan, so that events from the
                        // start of the scan onward can reach them.
                        RopeLocalBluetoothInstance.instance.addScanListener(scannerCallback)
                        RopeLocalBluetoothInstance.instance.addConnectListener(responseCallback)
                        RopeLocalBluetoothInstance.instance.startScan("", targetMac, scanTimeoutMs)
                    }
                }
            }
    }

    /**
     * Removes exactly the two listener instances that requestPermission added. Without this, the
     * singleton keeps calling into this presenter and its view.
     */
    override fun release() {
        RopeLocalBluetoothInstance.instance.removeScanListener(scannerCallback)
        RopeLocalBluetoothInstance.instance.removeConnectListener(responseCallback)
    }
}
