/*
 * Builds the Observable source that starts a scan and then connect attempt for one DevicesRequest.
 * On each subscribe it pairs a ScannerListener and a ConnectListener in a ListenerBean. Both get
 * the emitter, the request and the shared AtomicInteger. It registers them with the Bluetooth
 * singleton and then starts the scan.
 */
package com.fenvatia.emsmodule.ble
import com.fenvatia.haoqing.ems.ble.EmsDevicesInstance
import com.fenvatia.haoqing.ems.ble.EmsLocalBluetoothInstance

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.util.concurrent.atomic.AtomicInteger

/**
 * 描述：开始连接逻辑
 */
class StartConnectOnSubscribe(private val tempBleRequest: DevicesRequest,
                              private val instance: EmsDevicesInstance,
                              private val atomicInteger: AtomicInteger) : ObservableOnSubscribe<DevicesRequest> {

    override fun subscribe(emitter: ObservableEmitter<DevicesRequest>) {
        val request = tempBleRequest
        val currentInteger = atomicInteger
        val listener = ListenerBean()
        //2---添加监听器回调
        listener.setListener(ScannerListener(instance, request, listener, emitter, currentInteger), ConnectListener(emitter, request, currentInteger))

        //3--开始注册监听器
        EmsLocalBluetoothInstance.getInstance().registerScanListener(listener.scanner)
        // Both listeners are registered before startScanner runs, so they are in place when the
        // scan's callbacks begin.
        EmsLocalBluetoothInstance.getInstance().registerConnectListener(listener.connect)

        //4 开始扫描相关的地址 --10s熄灭
        EmsLocalBluetoothInstance.getInstance().startScanner("YM-EMS", "", 10000L)

    }
}
