package app.listener

import app.date.ByteUtil
import com.fenvatia.ble.core.BleManager
import io.reactivex.Observable

/**
 * Writes a command to the connected fascia gun ([GardaNiaBluetooth]) in segments of at most
 * [chunkSize] bytes (and never more than the link's MTU payload), one after another.
 */
class HabitHistoryPresenterImpl {

    /** Emits each written segment as hex; errors when the gun is not connected or a write fails. */
    fun writeData(data: ByteArray, chunkSize: Int): Observable<String> {
        val bluetooth = GardaNiaBluetooth.getInstance()
        val size = minOf(chunkSize, bluetooth.mtu).coerceAtLeast(1)
        val segments = (data.indices step size).map { data.copyOfRange(it, minOf(it + size, data.size)) }
        return Observable.fromIterable(segments).concatMap { segment ->
            Observable.fromCallable {
                val client = BleManager.getInstance().getClient2(bluetooth.device.address ?: "")
                    ?: throw IllegalStateException("fascia gun not connected")
                val characteristic = bluetooth.writeCharacteristic
                    ?: throw IllegalStateException("no write characteristic")
                characteristic.value = segment
                if (!client.writeCharacteristic(characteristic)) throw IllegalStateException("write failed")
                ByteUtil.bytesToHexString(segment)
            }
        }
    }
}
