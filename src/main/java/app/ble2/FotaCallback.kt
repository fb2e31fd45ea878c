package app.ble2

import com.fenvatia.ble.bean.BleResponse

/** What a firmware upgrade reports: progress in percent, success, BLE state changes and errors. */
interface FotaCallback {
    fun onSuccess()

    fun onProgress(progress: Int)

    fun onBleState(response: BleResponse)

    fun onError(code: Int, message: String)
}
