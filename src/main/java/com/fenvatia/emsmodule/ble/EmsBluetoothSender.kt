/*
 * Writes a byte packet to a connected BLE device's characteristic and returns an Observable that
 * emits its hex string. Both overloads first check that Bluetooth is on, the address is non-empty
 * and BleManager has a connection, failing at once otherwise. A failed write emits an error whose
 * message is the remaining attempt count, and retryWhen resubscribes after the given delay while
 * that count is above zero. The second overload looks up the write characteristic by address and
 * allows at most three attempts.
 */
package com.fenvatia.emsmodule.ble

import android.bluetooth.BluetoothGattCharacteristic
import com.fenvatia.ble.core.BleManager
import com.fenvatia.utils.common.ByteUtils
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import timber.log.Timber
import logging.Logger
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 *  蓝牙发包
 */
class EmsBluetoothSender {

    /**
     * 发送数据，写入失败时按间隔重发
     *
     * @param repeatNum        最大的发送次数
     * @param delayMillisecond 重发的间隔
     * @param ison             为true时写入成功后开启通知
     */
    fun sendData(data: ByteArray, delayMillisecond: Int, repeatNum: Int, characteristic: BluetoothGattCharacteristic?, ison: Boolean, bleaddr: String):
            Observable<String> {

        if (!BleManager.getInstance().isBluetoothEnabled) {
            return Observable.error(Throwable("alex:ble isn't open!"))
        }
        if (StringUtils.isEmpty(bleaddr)) {
            return Observable.error(Throwable("alex:localBleDeviceBean is null!"))
        }

        // Created once per call, so the count keeps falling across resubscriptions; with repeatNum
        // 3, failures yield 2, 1 then 0, giving at most three writes, and a repeatNum of 1 or less
        // gives a single write.
        val atomicRepeatNum = AtomicInteger(repeatNum)
        val bleClient = BleManager.getInstance().getConnection(bleaddr)
        if (bleClient == null) {
            return Observable.error(Throwable("alex:bleclient is null!"))
        }
        return Observable.just(data).flatMap { bytes ->
            characteristic?.value = data
            // A false result counts as a failed attempt, and the remaining count travels as the
            // error message for retryWhen to read.
            val isOk = bleClient.writeCharacteristic(characteristic)
            if (!isOk) {
                Timber.d("alex:发送数据失败....." + ByteUtils.toHexString(data))
                Observable.error(Throwable((atomicRepeatNum.decrementAndGet()).toString()))
            } else {
                Timber.d("alex:发送数据成功！...." + ByteUtils.toHexString(data))
                // When ison is set, the thread pauses 30 ms before notification is enabled on the
                // same characteristic.
                if (ison) {
                    Thread.sleep(30)
                }
                if (ison) {
                    bleClient.enableNotification(characteristic, true)
                } else {
                    // Otherwise notification is turned off only while the shared one-shot flag in
                    // EmsLocalBluetoothInstance is set, and the flag is cleared so later sends
                    // leave it alone.
                    if (EmsLocalBluetoothInstance.isOne()) {
                        EmsLocalBluetoothInstance.setOne(false)
                        bleClient.enableNotification(characteristic, false)
                    }
                }
                Logger.log("ems", "EmsBluetoothSender wirte data:" + ByteUtils.toHexString(data) + "\n")
                Observable.just(ByteUtils.toHexString(data))
            }
        }
                .retryWhen { emitter ->
                    // 错误信息为剩余次数，大于0时延迟重发
                    emitter.flatMap { throwable ->
                        if ((throwable.message?.toIntOrNull() ?: 0) > 0) {
                            // Waiting delayMillisecond and then resubscribing repeats the whole
                            // flatMap, including the write.
                            Timber.d("alex:重发数据！...." + ByteUtils.toHexString(data))
                            Observable.timer(delayMillisecond.toLong(), TimeUnit.MILLISECONDS)
                        } else {
                            // A message that is not a number, or a count of zero, passes the error
                            // downstream with no further wait.
                            Observable.error(throwable)
                        }
                    }
                }

    }


    /**
     * 发送数据，写入失败时按间隔重发，最多发送3次
     *
     * @param delayMillisecond 重发的间隔
     */
    fun sendData(data: ByteArray, delayMillisecond: Int, bleaddr: String):
            Observable<String> {
        if (!BleManager.getInstance().isBluetoothEnabled) {
            return Observable.error(Throwable("ble isn't open!"))
        }
        if (StringUtils.isEmpty(bleaddr)) {
            return Observable.error(Throwable("localBleDeviceBean is null!"))
        }
        val repeatNum: Int = 3
        val atomicRepeatNum = AtomicInteger(repeatNum)
        val bleClient = BleManager.getInstance().getConnection(bleaddr)
        if (bleClient == null) {
            return Observable.error(Throwable("bleclient is null!"))
        }
        return Observable.just(data).flatMap { bytes ->

            val characteristicBean = EmsLocalBluetoothInstance.getInstance().localCharacteristicMap[bleaddr]
            if (characteristicBean == null) {
                // This message is not a number, so retryWhen passes it straight through without
                // retrying.
                return@flatMap Observable.error<String>(Throwable("characteristicBean is null!"))
            }

            characteristicBean?.localwriteCharacteristic?.value = data
            val isOk = bleClient.writeCharacteristic(characteristicBean?.localwriteCharacteristic)
            // Unlike the first overload, the 30 ms pause follows every write, failed or not.
            Thread.sleep(30)
            if (!isOk) {
                Timber.d("sam:checkImageAOrB....." + ByteUtils.toHexString(data))
                Observable.error(Throwable((atomicRepeatNum.decrementAndGet()).toString()))
            } else {
                Timber.d("sam:普通数据发送成功 " + ByteUtils.toHexString(data))
                Logger.log("ems", "wirte data:" + ByteUtils.toHexString(data) + " isok: " + isOk + "\n")
                Observable.just(ByteUtils.toHexString(data))
            }
        }
                .retryWhen { emitter ->
                    emitter.flatMap { throwable ->
                        if ((throwable.message?.toIntOrNull() ?: 0) > 0) {
                            Timber.d("alex:重发数据！...." + ByteUtils.toHexString(data))
                            Observable.timer(delayMillisecond.toLong(), TimeUnit.MILLISECONDS)
                        } else {
                            Observable.error(throwable)
                        }
                    }
                }
    }

}
