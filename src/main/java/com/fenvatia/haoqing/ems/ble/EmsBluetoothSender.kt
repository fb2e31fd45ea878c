/*
 * Writes bytes to a BLE characteristic through the client that BleManager keeps for an address,
 * and emits them as a hex string once the write succeeds. Both overloads return an error
 * Observable at once when Bluetooth is off, the address is empty or no client exists. A failed
 * write becomes an error whose message is the decremented remaining count. retryWhen reads that
 * number and resubscribes after the delay while it stays above zero.
 */
package com.fenvatia.haoqing.ems.ble

import io.reactivex.Observable
import android.bluetooth.BluetoothGattCharacteristic
import com.fenvatia.ble.core.BleManager
import logging.Logger
import app.logging.FileLogger
import app.date.ByteUtil
import app.date.StringUtil
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class EmsBluetoothSender {

    /**
     * count is the total number of attempts: with 3, the first two failures leave 2 and 1 (each
     * retried after delay ms), and the third leaves 0, which ends the stream with the error.
     */
    fun sendData(data: ByteArray, delay: Int, count: Int, characteristic: BluetoothGattCharacteristic?, isNotify:Boolean,bleaddr: String) : Observable<String> {

        if (!BleManager.getInstance().isBluetoothEnabled) {
            return Observable.error<String>(Throwable("owen:ble isn't open!"))
        }

        if (StringUtil.isNullOrEmpty(bleaddr)) {
            return Observable.error<String>(Throwable("owen:localBleDeviceBean is null!"))
        }

        // Lives outside the chain so it keeps counting down across resubscriptions.
        val retryCount = AtomicInteger(count)
        val client2 = BleManager.getInstance().getClient2(bleaddr)

        if(client2==null){
            return Observable.error<String>(Throwable("owen:bleclient is null!"))
        }

       return Observable.just(data)
           .flatMap<String> { strings ->

               characteristic?.setValue(data)

               val result = client2.writeCharacteristic(characteristic)
               if (!result) {
                   Logger.d("owen:发送数据失败....." + ByteUtil.bytesToHexString(data))
                   return@flatMap Observable.error<String>(Throwable(retryCount.decrementAndGet().toString()))
               }else{
                   Logger.d("owen:发送数据成功！...." + ByteUtil.bytesToHexString(data))
               }

               if(isNotify){
                   // Waits 30 ms before enabling notification, blocking the subscribing thread.
                   Thread.sleep(30)
               }

               if(isNotify) {
                   //打开开关
                   client2.enableCharacteristicNotification(characteristic, true)
               }else{
                   // Notification is switched off only while the shared isOne flag is true;
                   // clearing the flag first means later non-notify sends skip this step.
                   if(EmsLocalBluetoothInstance.isOne) {
                       //关闭开关
                       EmsLocalBluetoothInstance.isOne = false
                       client2.enableCharacteristicNotification(characteristic, false)
                   }
               }
               FileLogger.debug("ems","EmsBluetoothSender wirte data:"+ByteUtil.bytesToHexString(data)+"\n")

               // Reached only after a successful write.
               Observable.just(ByteUtil.bytesToHexString(data))
           }
           .retryWhen { throwableObservable ->
               throwableObservable.flatMap { throwable ->
                   // the error message carries the remaining retry count
                   val count = throwable.message?.toIntOrNull() ?: 0
                   // Parses the message set on write failure; a message that is not a number
                   // counts as 0 and ends the retries.
                   if (count > 0) {
                       Logger.d("owen:重发数据！...." + ByteUtil.bytesToHexString(data))
                       // Emitting after the delay makes retryWhen rerun the whole write from
                       // Observable.just(data).
                       Observable.timer(delay.toLong(), TimeUnit.MILLISECONDS)
                   } else {
                       // Errors whose message is not a positive number, such as a count of 0, end
                       // the stream with that error.
                       Observable.error<Long>(throwable)
                   }
               }
           }
    }


    /**
     * Same flow with a fixed three attempts, writing to the characteristic registered for bleaddr
     * in EmsLocalBluetoothInstance and leaving notification alone.
     */
    fun sendData(data: ByteArray, delay: Int, bleaddr: String) : Observable<String> {
        if (!BleManager.getInstance().isBluetoothEnabled) {
            return Observable.error<String>(Throwable("ble isn't open!"))

        }

        if (StringUtil.isNullOrEmpty(bleaddr)) {
            return Observable.error<String>(Throwable("localBleDeviceBean is null!"))

        }

        val retryCount = AtomicInteger(3)

        val client2 = BleManager.getInstance().getClient2(bleaddr)

        if(client2==null){
            return Observable.error<String>(Throwable("bleclient is null!"))
        }

        return Observable.just(data)
            .flatMap<String> {   strings ->

                val characteristicBean = EmsLocalBluetoothInstance.instance.localCharacteristicMap[bleaddr]

                // Its message is not a number, so retryWhen counts it as 0 and does not retry.
                if(characteristicBean == null){
                    return@flatMap Observable.error<String>(Throwable("characteristicBean is null!"))
                }

                characteristicBean?.localwriteCharacteristic?.setValue(data)

                val result = client2.writeCharacteristic(characteristicBean?.localwriteCharacteristic)

                // Pauses 30 ms after each write, whether it succeeded or not.
                Thread.sleep(30)

                if (!result) {
                    Logger .d("tubage:checkImageAOrB....."+ ByteUtil.bytesToHexString(data))

                    return@flatMap Observable.error<String>(Throwable(retryCount.decrementAndGet().toString()))
                }else{
                    Logger. info("tubage:普通数据发送成功 "+ByteUtil.bytesToHexString(data))
                }
                // Logged only on success, since a failure returns earlier.
                FileLogger.debug("ems","wirte data:"+ByteUtil.bytesToHexString(data)+" isok: ${result}\n")
                Observable.just(ByteUtil.bytesToHexString(data))
            }
            .retryWhen { throwableObservable ->
                throwableObservable.flatMap { throwable ->
                    // the error message carries the remaining retry count
                    val count = throwable.message?.toIntOrNull() ?: 0
                    // With the budget of 3, this allows at most three writes, delay ms apart.
                    if (count > 0) {
                        Logger.d("owen:重发数据！...." + ByteUtil.bytesToHexString(data))
                        Observable.timer(delay.toLong(), TimeUnit.MILLISECONDS)
                    } else {
                        Observable.error<Long>(throwable)
                    }
                }
            }
    }

}
