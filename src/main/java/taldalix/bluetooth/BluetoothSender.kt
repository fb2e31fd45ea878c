/*
 * Writes a byte array to the connected pressure device over GATT, reports the bytes as a hex
 * string through an Observable, and retries failed writes after a delay. Both public methods fail
 * at once when Bluetooth is off, the manager is not connected, the device address is empty or no
 * client exists for it. A per-call AtomicInteger holds the remaining attempts; each failed write
 * decrements it and puts the new value in the error message, which the retryWhen helper parses to
 * choose between waiting writeTimeout milliseconds and resubscribing, or passing the error on.
 * sendData writes the manager's own write characteristic with three attempts, while
 * sendDataWithCharacteristic writes a given characteristic with a given budget and can switch its
 * notifications.
 */
package taldalix.bluetooth

import io.reactivex.ObservableSource
import io.reactivex.Observable
import android.bluetooth.BluetoothGattCharacteristic
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.GattConnection
import timber.log.Timber
import io.reactivex.functions.Function
import app.logging.FileLogger
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import app.date.ByteUtil
import app.date.StringUtil

class BluetoothSender {
    /**
     * The empty companion is the receiver of the extension helpers below, which the instance
     * methods call through the companion's implicit scope.
     */
    companion object

    fun sendData(data: ByteArray, writeTimeout: Int): Observable<String> {
        if (!BleManager.getInstance().isBluetoothEnabled) {
            return Observable.error(Throwable("ble isn't open!"))
        }
        if (!PressureBleManager.connected) {
            return Observable.error(Throwable("ble isn't open!"))
        }
        if (StringUtil.isNullOrEmpty(PressureBleManager.instance.currentDevice.address)) {
            return Observable.error(Throwable("localBleDeviceBean is null!"))
        }
        // Shared by every resubscription, so the budget carries across retries: 3 gives the first
        // write and at most two retries (3→2 retry, 2→1 retry, 1→0 error).
        val atomicInteger = AtomicInteger(3)
        val address = PressureBleManager.instance.currentDevice.address
        return if (address != null) {
            val client = BleManager.getInstance().getClient2(address)
                ?: return Observable.error(Throwable("bleclient is null!"))
            // retryWhen resubscribes to just(data), which reruns the write inside flatMap with the
            // same counter.
            Observable.just(data)
                .flatMap<String>({ bytes ->
                    sendPlainData(data, client, atomicInteger, bytes)
                })
                .retryWhen(Function<Observable<Throwable>, ObservableSource<*>> { throwableObservable ->
                    retryPlainData(
                        data,
                        writeTimeout,
                        throwableObservable
                    )
                })
        } else {
            Observable.error(Throwable("orioridevice address is null!!"))
        }
    }

    fun sendDataWithCharacteristic(
        data: ByteArray,
        writeTimeout: Int,
        retryCount: Int,
        characteristic: BluetoothGattCharacteristic?,
        needOpenNotify: Boolean
    ): Observable<String> {
        if (!BleManager.getInstance().isBluetoothEnabled) {
            return Observable.error(Throwable("mira:ble isn't open!"))
        }
        if (!PressureBleManager.connected) {
            return Observable.error(Throwable("mira:LocalBluetoothInstance isn't connect!"))
        }
        if (StringUtil.isNullOrEmpty(PressureBleManager.instance.currentDevice.address)) {
            return Observable.error(Throwable("mira:localBleDeviceBean is null!"))
        }
        // retryCount is the total number of write attempts: 1 sends the first failure straight to
        // the error with message 0, and 0 or less also fails on the first error.
        val atomicInteger = AtomicInteger(retryCount)
        val address = PressureBleManager.instance.currentDevice.address
        return if (address != null) {
            val client = BleManager.getInstance().getClient2(address)
                ?: return Observable.error(Throwable("mira:bleclient is null!"))
            Observable.just(data)
                .flatMap<String>({ bytes ->
                    sendCharacteristic(
                        characteristic, data, client,
                        atomicInteger, needOpenNotify, bytes
                    )
                })
                .retryWhen(Function<Observable<Throwable>, ObservableSource<*>> { throwableObservable ->
                    retryCharacteristic(
                        data,
                        writeTimeout,
                        throwableObservable
                    )
                })
        } else {
            Observable.error(Throwable("orioridevice address is null!!"))
        }
    }
}

private fun BluetoothSender.Companion.sendCharacteristic(
    characteristic: BluetoothGattCharacteristic?,
    bs: ByteArray,
    connection: GattConnection,
    integer: AtomicInteger,
    notifyEnabled: Boolean,
    input: ByteArray
): Observable<String> {
    // The bytes are set on the characteristic object itself, so the write sends whatever value it
    // holds at that moment.
    characteristic?.value = bs
    var writed =
        connection.writeCharacteristic(characteristic)
    if (!writed) {
        FileLogger.debug(
            "tobin3333",
            "发送失败 " + ByteUtil.bytesToHexString(bs)
        )
        Timber.d("mira:发送数据失败....." + ByteUtil.bytesToHexString(bs))
        // The message carries the decremented count that retryDelay parses.
        return Observable.error(Throwable(integer.decrementAndGet().toString()))
    }
    FileLogger.debug(
        "tobin3333",
        "发送成功 " + ByteUtil.bytesToHexString(bs)
    )
    Timber.d("mira:发送数据成功！...." + ByteUtil.bytesToHexString(bs))
    // Blocks the current thread for 30ms after a successful write, before notifications are
    // enabled.
    if (notifyEnabled) {
        Thread.sleep(30)
    }
    if (notifyEnabled) {
        connection.enableCharacteristicNotification(characteristic, true)
    } else if (PressureBleManager.searching) {
        PressureBleManager.searching = false
        connection.enableCharacteristicNotification(characteristic, false)
    }
    return Observable.just(ByteUtil.bytesToHexString(bs))
}

fun BluetoothSender.Companion.retryCharacteristic(
    bs: ByteArray,
    writeTimeout: Int,
    throwableObservable: Observable<Throwable>
): Observable<*> {
    return throwableObservable.flatMap<Any>(Function<Throwable, ObservableSource<*>> { e ->
        retryDelay(
            bs,
            writeTimeout,
            e
        )
    })
}

private fun BluetoothSender.Companion.retryDelay(
    bs: ByteArray,
    writeTimeout: Int,
    e: Throwable
): ObservableSource<*> {
    val errMessage = e.message
    // The message must be the decimal count set by the write helpers. A positive count emits a
    // timer after writeTimeout ms, which triggers resubscription; zero or less forwards the error
    // and ends the stream.
    val retryCount = errMessage!!.toInt()
    return if (retryCount > 0) {
        Timber.d("mira:重发数据！...." + ByteUtil.bytesToHexString(bs))
        Observable.timer(writeTimeout.toLong(), TimeUnit.MILLISECONDS)
    } else {
        Observable.error<Any>(e)
    }
}

private fun BluetoothSender.Companion.sendPlainData(
    bs: ByteArray,
    connection: GattConnection,
    integer: AtomicInteger,
    input: ByteArray
): Observable<String> {
    PressureBleManager.instance.writeCharacteristic?.value = bs
    val writed =
        connection.writeCharacteristic(PressureBleManager.instance.writeCharacteristic)
    // Pauses 30ms after every write attempt, successful or not, before reporting.
    Thread.sleep(30)
    if (!writed) {
        FileLogger.debug(
            "tobin3333",
            "普通数据发送失败 " + ByteUtil.bytesToHexString(bs)
        )
        Timber.d("tobin:checkImageAOrB....." + ByteUtil.bytesToHexString(bs))
        return Observable.error(Throwable(integer.decrementAndGet().toString()))
    }
    FileLogger.debug(
        "tobin3333",
        "普通数据发送成功 " + ByteUtil.bytesToHexString(bs)
    )
    return Observable.just(ByteUtil.bytesToHexString(bs))
}

private fun BluetoothSender.Companion.retryPlainData(
    bs: ByteArray,
    writeTimeout: Int,
    throwableObservable: Observable<Throwable>
): Observable<*> {
    return throwableObservable.flatMap<Any>(Function<Throwable, ObservableSource<*>> { e ->
        retryPlainDelay(
            bs,
            writeTimeout,
            e
        )
    })
}

private fun BluetoothSender.Companion.retryPlainDelay(
    bs: ByteArray,
    writeTimeout: Int,
    e: Throwable
): ObservableSource<*> {
    // Same rule as retryDelay: a positive remaining count waits writeTimeout ms and resubscribes,
    // otherwise the error ends the stream.
    val retryCount = e.message!!.toInt()
    return if (retryCount > 0) {
        Timber.d("brightscale:重发数据！...." + ByteUtil.bytesToHexString(bs))
        Observable.timer((writeTimeout).toLong(), TimeUnit.MILLISECONDS)
    } else {
        Observable.error<Any>(e)
    }
}
