package com.fenvatia.haoqing.ui.activity.main

import app.devicecontrol.BleDeviceHelper

/**
 * Device start-up of the main screen, run once DeviceInfoCore is set up: the device state is
 * dispatched (200 ms later), so the bound devices start connecting.
 */
object MainStartup {

    fun init() {
        BleDeviceHelper.scheduleReconnect()
    }
}
