package protocol

import android.bluetooth.BluetoothGattCharacteristic
import app.packet.HexUtil
import com.fenvatia.ble.core.BleCallbacks
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Writes a command to the connected rope in packets of the link's payload size, one after another.
 * Mode 1 (rope series) writes to the V2 characteristic with the negotiated MTU; the default mode
 * writes to the V1 characteristic in 20-byte packets.
 */
class PacketSplitter(private val mode: Int = 0) {

    /**
     * Emits each written packet as hex, [delayMillis] after writing it; errors when the rope is
     * not connected or a write fails.
     */
    fun send(data: ByteArray, delayMillis: Int): Observable<String> {
        val rope = RopeLocalBluetoothInstance.instance
        val characteristic = if (mode == 1) rope.writeCharacteristicV2 else rope.writeCharacteristic
        val size = if (mode == 1) rope.mtuSize.coerceAtLeast(1) else 20
        val packets = (data.indices step size).map { data.copyOfRange(it, minOf(it + size, data.size)) }
        return Observable.fromIterable(packets).concatMap { packet ->
            Observable.fromCallable {
                val connection = BleCallbacks.getInstance().getConnection(rope.currentDevice.mac)
                    ?: throw IllegalStateException("rope not connected")
                if (characteristic == null) throw IllegalStateException("no write characteristic")
                characteristic.value = packet
                if (!connection.writeCharacteristic(characteristic)) throw IllegalStateException("write failed")
                HexUtil.bytesToHexString(packet)
            }.delay(delayMillis.toLong(), TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Writes [data] whole to [characteristic] of the connected rope (the FOTA check and file
     * characteristics), retrying a failed write up to [retry] times [delayMillis] apart; with
     * [notify] it then turns on notification for that characteristic. Emits the data as hex.
     */
    fun sendDataOnCharacteristic(
        data: ByteArray, delayMillis: Int, retry: Int,
        characteristic: BluetoothGattCharacteristic?, notify: Boolean
    ): Observable<String> = Observable.fromCallable {
        val connection = BleCallbacks.getInstance().getConnection(RopeLocalBluetoothInstance.instance.currentDevice.mac)
            ?: throw IllegalStateException("rope not connected")
        if (characteristic == null) throw IllegalStateException("no characteristic")
        characteristic.value = data
        if (!connection.writeCharacteristic(characteristic)) throw IllegalStateException("write failed")
        if (notify) connection.enableCharacteristicNotification(characteristic, true)
        HexUtil.bytesToHexString(data)
    }.retryWhen { errors ->
        errors.zipWith(Observable.range(1, retry + 1)) { e, n -> if (n > retry) throw e else n }
            .flatMap { Observable.timer(delayMillis.toLong(), TimeUnit.MILLISECONDS) }
    }
}
