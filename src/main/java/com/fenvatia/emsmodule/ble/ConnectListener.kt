/*
 * Turns one BLE connection attempt into an Rx result. When services are discovered, it unregisters
 * itself and emits the request, then completes. On a disconnect, it unregisters and fails the
 * emitter instead.
 */
package com.fenvatia.emsmodule.ble
import com.fenvatia.haoqing.ems.ble.EmsLocalBluetoothInstance

import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import io.reactivex.ObservableEmitter
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

class ConnectListener(private var emitter: ObservableEmitter<DevicesRequest>, private var tempBleRequest: DevicesRequest,
                      private var atomicInteger: AtomicInteger)  : BleManager.BleResponseListener {

    /*设备连接状态回调*/
    override fun onResult(device: BleResponse) {
        if (device.code == BleResponse.BleResponseCode.BLEDISCOVERED) {
            EmsLocalBluetoothInstance.getInstance().unRegisterConnectListener(this)
            Timber.d("tubage:devices BLEDISCOVERED!")
            emitter.onNext(tempBleRequest)
            emitter.onComplete()
        } else if (device.code == BleResponse.BleResponseCode.DISCONNECT) {
            Timber.d("tubage:devices DISCONNECT!")
            EmsLocalBluetoothInstance.getInstance().unRegisterConnectListener(this)
            // The error message is the attempt counter after decrementing. startConnect's
            // retryWhen parses it and retries only while it stays above zero, so a counter that
            // starts at 1 reports 0 here and ends the retries.
            emitter.onError(Throwable(atomicInteger.decrementAndGet().toString()))
        }
    }
}
