/*
 * Writes a byte array to a BLE device over a GATT connection and returns an RxJava Observable that
 * emits the data as a hex string. Each public entry first checks that Bluetooth is on, that an
 * address was given and that a connection exists for it. It then wraps the data in a one-item
 * stream whose send step performs the write. A failed write emits an error whose message is the
 * decremented retry counter, and the paired retry step reads that number back to decide whether to
 * resubscribe after the delay.
 */
package app.ble.packet

import io.reactivex.Observable
import android.bluetooth.BluetoothGattCharacteristic
import app.date.ByteUtil
import app.date.StringUtil
import app.devicecontrol.ScaleCheckLogger
import logging.Logger
import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.GattConnection
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class BleWriter {

    /**
     * Writes to the characteristic passed in. With retry 3, successive failures leave the counter
     * at 2, 1 and then 0, so the write is tried at most three times; a retry of 1 or less allows
     * only one attempt.
     */
    fun writeData(
        data: ByteArray,
        delay: Int,
        retry: Int,
        characteristic: BluetoothGattCharacteristic?,
        isNotify: Boolean,
        bleaddr: String
    ): Observable<String> {
        if (!BleManager.getInstance().isBluetoothEnabled()) {
            return Observable.error(Throwable("alex:ble isn't open!"))
        }
        if (StringUtil.isNullOrEmpty(bleaddr)) {
            return Observable.error(Throwable("alex:localBleDeviceBean is null!"))
        }
        // The counter is created once per call and captured by the flatMap lambda, so every
        // resubscription made by retryWhen shares the same counter and keeps decrementing it.
        val retryTimes = AtomicInteger(retry)
        val client = BleManager.getInstance().getClient2(bleaddr)
            ?: return Observable.error(Throwable("alex:bleclient is null!"))

        // The precondition errors above are returned without retryWhen, so they fail at once. The
        // bytes emitted here are the same array as data.
        return Observable.just(data)
            .flatMap { bytes -> sendChunk(characteristic, data, client, retryTimes, isNotify, bytes) }
            .retryWhen { errors -> retryChunk(data, delay, errors) }
    }

    /**
     * Writes to the stored write characteristic for this address, with the retry count fixed at 3,
     * so there are up to three attempts spaced by delay.
     */
    fun writeByName(data: ByteArray, delay: Int, bleaddr: String): Observable<String> {
        if (!BleManager.getInstance().isBluetoothEnabled()) {
            return Observable.error(Throwable("ble isn't open!"))
        }
        if (StringUtil.isNullOrEmpty(bleaddr)) {
            return Observable.error(Throwable("localBleDeviceBean is null!"))
        }
        val retryTimes = AtomicInteger(3)
        val client = BleManager.getInstance().getClient2(bleaddr)
            ?: return Observable.error(Throwable("bleclient is null!"))

        return Observable.just(data)
            .flatMap { bytes -> sendToCharacteristic(bleaddr, data, client, retryTimes, bytes) }
            .retryWhen { errors -> retryNamed(data, delay, errors) }
    }

    /**
     * Works like writeByName, except that its send step does not pause after the write and leaves
     * notifications untouched.
     */
    fun writePlain(data: ByteArray, delay: Int, bleAddress: String): Observable<String> {
        if (!BleManager.getInstance().isBluetoothEnabled()) {
            return Observable.error(Throwable("ble isn't open!"))
        }
        if (StringUtil.isNullOrEmpty(bleAddress)) {
            return Observable.error(Throwable("localBleDeviceBean is null!"))
        }
        val retryTimes = AtomicInteger(3)
        val client = BleManager.getInstance().getClient2(bleAddress)
            ?: return Observable.error(Throwable("bleclient is null!"))

        return Observable.just(data)
            .flatMap { bytes -> sendPlain(bleAddress, data, client, retryTimes, bytes) }
            .retryWhen { errors -> retryPlain(data, delay, errors) }
    }

    companion object {

        private fun sendChunk(
            characteristic: BluetoothGattCharacteristic?,
            data: ByteArray,
            client: GattConnection,
            retryTimes: AtomicInteger,
            isNotify: Boolean,
            bytes: ByteArray
        ): Observable<String> {
            characteristic?.value = data
            return if (client.writeCharacteristic(characteristic)) {

                Logger.writer.d("alex:发送数据成功！...." + ByteUtil.bytesToHexString(data))

                // When notifications are requested, the thread sleeps 30 ms after a successful
                // write before enabling them on the same characteristic.
                if (isNotify) {
                    Thread.sleep(30)
                }

                // Without isNotify, notifications are turned off only when the ready flag is set.
                // The flag is cleared first, so a later write without isNotify leaves them alone.
                if (isNotify) {
                    client.enableCharacteristicNotification(characteristic, true)
                } else if (ScaleBleInstance.isReadyFlag()) {
                    ScaleBleInstance.setReadyFlag(false)
                    client.enableCharacteristicNotification(characteristic, false)
                }
                Logger.writer.d("alex:BluetoothSender wirte data:" + ByteUtil.bytesToHexString(data) + "\n")
                Observable.just(ByteUtil.bytesToHexString(data))
            } else {
                // For example, starting from 3, this failure leaves 2 and the message "2";
                // retryChunk sees a positive number and resubscribes.
                Logger.writer.d("alex:发送数据失败....." + ByteUtil.bytesToHexString(data))
                // 错误消息中携带剩余的重试次数
                Observable.error(Throwable(retryTimes.decrementAndGet().toString()))
            }
        }

        private fun retryChunk(
            data: ByteArray,
            delay: Int,
            errors: Observable<Throwable>
        ): Observable<*> {
            // A null or non-integer message counts as 0, so errors other than failed writes, such
            // as a missing characteristic bean, are passed straight through instead of retried.
            return errors.flatMap { throwable ->
                if ((throwable.message?.toIntOrNull() ?: 0) > 0) {
                    Logger.writer.d("alex:重发数据！...." + ByteUtil.bytesToHexString(data))
                    // The timer's single emission makes retryWhen resubscribe to
                    // Observable.just(data), which repeats the whole send step after delay
                    // milliseconds.
                    Observable.timer(delay.toLong(), TimeUnit.MILLISECONDS)
                } else {
                    Observable.error(throwable)
                }
            }
        }

        private fun sendToCharacteristic(
            bleaddr: String,
            data: ByteArray,
            client: GattConnection,
            retryTimes: AtomicInteger,
            bytes: ByteArray
        ): Observable<String> {
            // The bean for this address supplies both the characteristic written to and the one on
            // which notifications are enabled.
            val characteristicBeans = ScaleBleInstance.getInstance().characteristicBeans
            val bean = characteristicBeans[bleaddr]
            // This error carries a non-numeric message, so retryNamed ends the stream instead of
            // retrying.
            if (bean == null) {
                return Observable.error(Throwable("characteristicBean is null!"))
            }
            bean.localwriteCharacteristic?.value = data
            val writeOk = client.writeCharacteristic(bean.localwriteCharacteristic)
            // This 30 ms pause runs after every write attempt, successful or not, and blocks the
            // thread that runs the send step.
            Thread.sleep(30)
            return if (writeOk) {
                ScaleCheckLogger.logInfo("Sender send ok!!hex:" + ByteUtil.bytesToHexString(data))
                // Notifications are enabled on the read characteristic, not on the one just
                // written.
                client.enableCharacteristicNotification(
                    bean.localreadCharacteristic,
                    true
                )
                Logger.writer.d("casey:wirte data:" + ByteUtil.bytesToHexString(data) + " isok: " + writeOk + "\n")

                Observable.just(ByteUtil.bytesToHexString(data))
            } else {
                ScaleCheckLogger.logInfo("Sender send error!! " + ByteUtil.bytesToHexString(data))
                Observable.error(Throwable(retryTimes.decrementAndGet().toString()))
            }
        }

        /**
         * Makes the same decision as retryChunk: it retries after delay while the counter in the
         * message is positive and otherwise propagates the error.
         */
        private fun retryNamed(
            data: ByteArray,
            delay: Int,
            errors: Observable<Throwable>
        ): Observable<*> {
            return errors.flatMap { throwable ->
                if ((throwable.message?.toIntOrNull() ?: 0) > 0) {
                    Logger.writer.d("casey:重发数据！...." + ByteUtil.bytesToHexString(data))
                    Observable.timer(delay.toLong(), TimeUnit.MILLISECONDS)
                } else {
                    Observable.error(throwable)
                }
            }
        }

        /**
         * Writes the stored write characteristic for the address with no pause and no change to
         * notification state. A missing bean ends the stream, as in sendToCharacteristic.
         */
        private fun sendPlain(
            bleAddress: String,
            data: ByteArray,
            client: GattConnection,
            retryTimes: AtomicInteger,
            bytes: ByteArray
        ): Observable<String> {
            val characteristicBeans = ScaleBleInstance.getInstance().characteristicBeans
            val bean = characteristicBeans[bleAddress]
            if (bean == null) {
                return Observable.error(Throwable("characteristicBean is null!"))
            }
            bean?.localwriteCharacteristic?.value = data
            val writeOk = client.writeCharacteristic(bean?.localwriteCharacteristic)
            return if (!writeOk) {
                Logger.writer.d("casey:checkImageAOrB....." + ByteUtil.bytesToHexString(data))
                // Puts the counter in the message, in the numeric form that retryPlain parses.
                Observable.error(Throwable(retryTimes.decrementAndGet().toString()))
            } else {
                Logger.writer.log("casey:普通数据发送成功 " + ByteUtil.bytesToHexString(data))
                Logger.writer.d("casey:wirte data:" + ByteUtil.bytesToHexString(data) + " isok: " + writeOk + "\n")
                Observable.just(ByteUtil.bytesToHexString(data))
            }
        }

        private fun retryPlain(
            data: ByteArray,
            delay: Int,
            errors: Observable<Throwable>
        ): Observable<*> {
            return errors.flatMap { throwable ->
                if ((throwable.message?.toIntOrNull() ?: 0) > 0) {
                    Logger.writer.d("casey:重发数据！...." + ByteUtil.bytesToHexString(data))
                    Observable.timer(delay.toLong(), TimeUnit.MILLISECONDS)
                } else {
                    Observable.error(throwable)
                }
            }
        }
    }

}
