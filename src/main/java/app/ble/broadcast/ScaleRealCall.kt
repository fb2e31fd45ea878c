/*
 * Starts a scale scan for one ScaleRequest. attach checks that Bluetooth is on, location is on and
 * the scan permission is granted, and it answers a failed check with the callback's onStart,
 * onStop or onFinish. When all checks pass, it marks the call executed, registers the request with
 * ScaleConnectDispatcher and starts a retried scan, filtered by mac when one is set. cancel clears
 * the flag so attach may run again.
 */
package app.ble.broadcast

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.ble.ScaleConnectDispatcher
import app.ble.packet.ScaleBleInstance
import app.devicecontrol.ScaleCheckLogger
import app.util2.LocationUtil
import com.fenvatia.ble.bean.BleDevice
import bluetooth.scan.BleScanner
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import app.date.StringUtil

class ScaleRealCall(
    private val request: ScaleRequest
) : BleCall {
    //是否为自由搜索模式（无mac地址时）
    private var freeSearchMode = false

    companion object {
        /**
         * Each scan started by attach is given 15 000 ms, that is 15 seconds.
         */
        const val timeoutMillis = 15000L
        const val bufferSize = 1024
    }

    //扫描监听
    val scanCallback = object : BleScanner.ScanListener {
        override fun onScannerResult(deviceBean: BleDevice) {
            // Results that arrive before attach succeeds or after cancel are logged and dropped.
            if (!executed) {
                ScaleCheckLogger.logInfo("isExecuted false!!!return!!!")
                return
            }
        }

        override fun onScannerState(code: BleResponse.BleScannerCode) {
        }
    }
    val responseCallback =
        BleManager.ResponseListener { response ->
            response?.let {
                ScaleConnectDispatcher
                    .getInstance()
                    .handleResponse(it)
            }
        }

    private var executed = false

    override fun cancel() {
        this@ScaleRealCall.executed = false
    }

    override fun attach(context: Context) {
        if (!BleManager.getInstance().isBluetoothEnabled()) {
            request.callback?.onStart()
            return
        }
        if (!LocationUtil.isLocationEnabled(context)) {
            request.callback?.onStop()
            return
        }
        // From API 31 scanning needs BLUETOOTH_SCAN; older versions need fine location instead.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Manifest.permission.BLUETOOTH_SCAN
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION
        }

        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            // The flag is checked and set under the lock, so only one concurrent attach gets
            // through; a second one throws IllegalStateException until cancel resets the flag.
            synchronized(this) {
                check(!executed) { "ScaleRealCall already executed!!" }
                executed = true
            }
            ScaleConnectDispatcher.getInstance().register(request)
            if(StringUtil.isNullOrEmpty(request.deviceMac)){
                ScaleCheckLogger.logInfo("无设备名和mac地址，自由搜索模式！！")
                freeSearchMode = true
            }
            val mac = request.deviceMac
            // Any non-null mac takes this branch, even an empty one.
            mac?.let { ScaleCheckLogger.logInfo("搜索模式！！request.deviceMac:" + request.deviceMac)
                ScaleBleInstance.getInstance().startScanWithRetry("",mac,timeoutMillis, bufferSize)
                return
            }
            ScaleBleInstance.getInstance().startScanWithRetry("","",timeoutMillis, bufferSize)
        } else {
            request.callback?.onFinish()
        }
    }

    override fun clone(): BleCall {
        // The copy starts with executed false.
        return ScaleRealCall(request)
    }
}
