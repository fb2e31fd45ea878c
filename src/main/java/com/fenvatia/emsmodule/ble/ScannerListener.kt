/*
 * Handles scan results for one connection attempt. Each scanned device found in the shared
 * checked-device map is linked to this attempt's ListenerBean, marked as the requested mac or
 * another one, and passed to the shared Bluetooth instance to connect. On a scan timeout it
 * unregisters itself and the attempt's connect listener, then fails the emitter with the
 * decremented attempt count, which startConnect reads to decide on a retry.
 */
package com.fenvatia.emsmodule.ble
import com.fenvatia.haoqing.ems.ble.EmsDevicesInstance
import com.fenvatia.haoqing.ems.ble.EmsLocalBluetoothInstance

import com.fenvatia.ble.bean.BleDevice
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleScanner
import io.reactivex.ObservableEmitter
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

class ScannerListener(private var instance: EmsDevicesInstance, private var tempBleRequest: DevicesRequest,
                      private var listenerBean: ListenerBean, private var emitter: ObservableEmitter<DevicesRequest>,
                      private var atomicInteger: AtomicInteger) : BleScanner.ScannerCallback {

    override fun onScannerResult(device: BleDevice) {

        Timber.i("tubage:onScannerResult device!$device")
        /*检测需要连接的设备是否在checkMap中，没有直接返回*/
        if (instance.getCheckDevicesMap().containsKey(device.mac)) {

            // 对应外围设备连接代理Bean
            device.mac?.let { instance.getListenerMap().put(it, listenerBean) }
            /*是否为正常连接，标志是否为本次连接的设备。*/
            if (tempBleRequest.devicesBean.macNo == device.mac) {
                // normalConnect and trueConnectMac tell later handlers whether the device found
                // was the requested mac or another checked device.
                tempBleRequest.normalConnect= true
                tempBleRequest.trueConnectMac= device.mac.toString()
                Timber.d("tubage:正常连接 ${tempBleRequest.trueConnectMac}")
            } else { // 非正常连接时比如脚托连到肩颈，记录连接mac。
                tempBleRequest.normalConnect= false
                tempBleRequest.trueConnectMac= device.mac.toString()
                Timber.d("tubage:非正常连接开始.... ${tempBleRequest.trueConnectMac}   需要连接：${tempBleRequest.devicesBean.macNo}")
            }
            // Connects in both branches, using the scanned device rather than the requested mac.
            EmsLocalBluetoothInstance.getInstance().connect(device)
        } else {
            Timber.i("tubage:checkDevicesMap noContainsKey!")
            device.mac?.let {
                // Macs outside the checked map go to modifyBeanList and are not connected.
                val modifyBeanList= EmsLocalBluetoothInstance.getInstance().modifyBeanList(it)
                Timber.i("tubage:checkDevicesMap noContainsKey modifyBeanList modifyBeanList!$modifyBeanList")
            }
        }
    }

    /*设备扫描状态监听*/
    override fun onScannerState(bleScannerCode: BleResponse.BleScannerCode?) {

        // A normal stop only removes this scan listener and leaves the emitter open for the
        // connect listener to finish.
        if (bleScannerCode === BleResponse.BleScannerCode.STOPSCAN) {
            EmsLocalBluetoothInstance.getInstance().unRegisterScanListener(this)
        } else if (bleScannerCode === BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
            EmsLocalBluetoothInstance.getInstance().unRegisterScanListener(this)
            EmsLocalBluetoothInstance.getInstance().unRegisterConnectListener(listenerBean.connect)
            emitter.onError(Throwable(atomicInteger.decrementAndGet().toString()))
        }
    }
}
