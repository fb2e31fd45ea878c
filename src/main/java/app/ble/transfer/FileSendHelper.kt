/*
 * Writes one byte array to a GATT characteristic as an Observable and retries failed writes after
 * a delay. sendFile fails at once when Bluetooth is off or the connection is null or disconnected.
 * Otherwise each subscription pass sets the characteristic value, writes it, switches notification
 * on or off, and emits the data as formatted by HexUtil.formatHex.
 */
package app.ble.transfer

import io.reactivex.Observable
import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import app.packet.HexUtil
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.GattConnection
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class FileSendHelper {
    private val TAG = "File"

    /**
     * 发送文件
     */
    fun sendFile(
        data: ByteArray, retryDelay: Int, maxRetries: Int,
        characteristic: BluetoothGattCharacteristic?, needEnableNotify: Boolean, target: GattConnection?
    ): Observable<String> {
        if (!BleManager.getInstance().isBluetoothEnabled()) {
            return Observable.error(Throwable("File:BluetoothAdapter isn't open!"))
        }
        if (target == null || !target.isConnected) return Observable.error(Throwable("File:BluetoothClient is null || disConnect!"))
        // Created once per sendFile call and shared by every resubscription, so the count carries
        // across retries. It reaches retryWhen as the text of the error message.
        val remainingRetries = AtomicInteger(maxRetries)
        return Observable.just(data)
            .flatMap { _ ->
                if (characteristic != null) {
                    characteristic.value = data
                }
                val writeSuccess = target.writeCharacteristic(characteristic)
                if (!writeSuccess) {
                    Log.e(TAG, "File:发送数据失败.....${HexUtil.formatHex(data)}")
                    // With maxRetries 3, failures yield 2, 1, then 0, so at most three writes run
                    // before the error reaches the subscriber. A maxRetries of 1 or 0 means no
                    // retry.
                    return@flatMap Observable.error<String>(Throwable("${remainingRetries.decrementAndGet()}"))
                }
                Log.d(TAG, "File:发送数据成功！....${HexUtil.formatHex(data)}")
                // Blocks the subscribing thread for 30 ms before notification is enabled.
                if (needEnableNotify) Thread.sleep(30)
                if (needEnableNotify) {
                    target.enableCharacteristicNotification(characteristic, true)
                } else {
                    target.enableCharacteristicNotification(characteristic, false)
                }
                Observable.just(HexUtil.formatHex(data))
            }
            .retryWhen { errors ->
                errors.flatMap { throwable ->
                    val retryTimes = throwable.message?.toInt() ?: 0
                    // A retry resubscribes after retryDelay milliseconds. The timer runs on
                    // RxJava's default computation scheduler, so later attempts run there.
                    if (retryTimes > 0) { // check if should retry
                        Log.d(TAG, "File:重发数据！....${HexUtil.formatHex(data)}")
                        Observable.timer(retryDelay.toLong(), TimeUnit.MILLISECONDS)
                    } else {
                        Observable.error(throwable) // reached max retry times
                    }
                }
            }
    }
}
