package com.fenvatia.haoqing.dralerex

import com.fenvatia.haoqing.common.UserManager

/**
 * Process-wide state of the V2/V3 rope: the rope in use (MAC and Bluetooth name) and its last
 * connection status, for the screens and the offline-data sync.
 */
object RopeV2Global {
    private var mac: String = ""
    private var deviceName: String = ""
    private var status: String = ""

    fun getMac(): String = mac

    fun setMac(mac: String) {
        this.mac = mac
    }

    fun getDeviceName(): String = deviceName

    fun setDeviceName(deviceName: String) {
        this.deviceName = deviceName
    }

    fun getStatus(): String = status

    fun setStatus(status: String) {
        this.status = status
    }

    /** The key the signed-in user's offline rope rows are stored under: the user id. */
    fun getCurrentUserKey(): String = UserManager.getInstance().getUserId().toString()
}
