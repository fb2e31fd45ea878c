/*
 * Pairs a scanner callback with a connection listener, set together by setListener; reading either
 * lateinit field before that call throws.
 */
package com.fenvatia.emsmodule.ble

import com.fenvatia.ble.core.BleManager
import com.fenvatia.ble.core.BleScanner

class ListenerBean {
    constructor()

    lateinit var scanner: BleScanner.ScannerCallback

    lateinit var  connect: BleManager.BleResponseListener

    fun setListener(scanner: BleScanner.ScannerCallback, connect: BleManager.BleResponseListener) {
        this.scanner = scanner
        this.connect = connect
    }
}
