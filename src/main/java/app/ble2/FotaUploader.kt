/*
 * Writes one data packet to a GATT characteristic as an RxJava Observable that emits the packet's
 * hex string once a write succeeds. upload first checks the adapter and the connection, then wraps
 * the packet in Observable.just, whose flatMap calls uploadChunk to do the write. A failed write
 * becomes an error whose message is the remaining retry count. retryWhen passes that error to
 * retryOnError and retryAfterDelay, which either wait intervalTime ms and resubscribe or let the
 * error end the stream.
 */
package app.ble2

import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import app.packet.HexUtil
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.GattConnection
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class FotaUploader {

    @JvmField
    val TAG = "fota"

    /**
     * Writes [data] to [characteristic]; a failed write is tried again every [intervalTime] ms
     * until [retryNum] writes have failed.
     */
    fun upload(
        data: ByteArray,
        intervalTime: Int,
        retryNum: Int,
        characteristic: BluetoothGattCharacteristic?,
        needOverTime: Boolean,
        connection: GattConnection?
    ): Observable<String> {
        if (!BleManager.getInstance().isBluetoothEnabled) {
            return Observable.error(Throwable("FOTA:BluetoothAdapter isn't open!"))
        }
        if (!connection!!.isConnected) {
            return Observable.error(Throwable("FOTA:BluetoothClient is null || disConnect!"))
        }
        // Created once per upload call, outside the chain, so the count keeps falling across
        // resubscriptions; with retryNum 3, failed writes leave 2, then 1, then 0, and the third
        // failure ends the stream.
        val retry = AtomicInteger(retryNum)

        return Observable.just(data)
            .flatMap { response ->
                uploadChunk(characteristic, data, connection, this, retry, needOverTime, response)
            }
            .retryWhen { throwableObservable ->
                retryOnError(this, data, intervalTime, throwableObservable)
            }
    }

    companion object {
        private fun uploadChunk(
            characteristic: BluetoothGattCharacteristic?,
            request: ByteArray,
            connection: GattConnection,
            uploader: FotaUploader,
            retry: AtomicInteger,
            needOverTime: Boolean,
            response: ByteArray
        ): Observable<String> {
            characteristic?.value = request
            if (connection.writeCharacteristic(characteristic)) {
                Log.d(
                    (uploader.TAG),
                    ("FOTA:发送数据成功！....${HexUtil.formatHex(request)}")
                )
                // With needOverTime, the calling thread sleeps 30 ms after a successful write
                // before notifications are turned on; otherwise notifications are turned off.
                if (needOverTime) {
                    Thread.sleep(30)
                }
                if (needOverTime) {
                    connection.enableCharacteristicNotification(characteristic, true)
                } else {
                    connection.enableCharacteristicNotification(characteristic, false)
                }
                return Observable.just(HexUtil.formatHex(request))
            } else {
                Log.e(
                    (uploader.TAG),
                    ("FOTA:发送数据失败.....${HexUtil.formatHex(request)}")
                )
            }
            // the message carries the number of attempts left
            return Observable.error(Throwable("${retry.decrementAndGet()}"))
        }

        private fun retryOnError(
            uploader: FotaUploader,
            request: ByteArray,
            intervalTime: Int,
            throwableObservable: Observable<Throwable>
        ): Observable<Long> {
            return throwableObservable.flatMap { e ->
                retryAfterDelay(uploader, request, intervalTime, e)
            }
        }

        private fun retryAfterDelay(
            uploader: FotaUploader,
            request: ByteArray,
            intervalTime: Int,
            throwable: Throwable
        ): ObservableSource<Long> {
            // The message must be the decimal count from uploadChunk; a positive count makes the
            // timer emit once after intervalTime ms, which resubscribes and writes again, while
            // zero or less passes the error on and ends the chain.
            if (Integer.valueOf(throwable.message) > 0) {
                Log.d((uploader.TAG), ("FOTA:重发数据！....${HexUtil.formatHex(request)}"))
                return Observable.timer(intervalTime.toLong(), TimeUnit.MILLISECONDS)
            }
            return Observable.error(throwable)
        }
    }
}
