/*
 * Holds one scan listener and one connect listener, set together by setListener; reading either
 * before that call throws.
 */
package com.fenvatia.haoqing.ems.ble

import com.fenvatia.ble.core.BleManager
import bluetooth.scan.BleScanner

class ListenerBean {


    lateinit var scanner: BleScanner.ScanListener;

    lateinit var connect: BleManager.ResponseListener;


    fun setListener(
        scanner: BleScanner.ScanListener,
        connect: BleManager.ResponseListener) {

        this.scanner = scanner;
        this.connect = connect;

    }

}
