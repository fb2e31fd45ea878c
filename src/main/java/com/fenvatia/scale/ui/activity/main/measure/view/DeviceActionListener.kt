/*
 * Turns device-display requests into state changes on the title layout. Each of the four handlers
 * first sets the same flags: device state shown, search hidden and scanning off. They differ in
 * whether the title is refreshed first and whether the detailed or the plain device view is drawn.
 */
package com.fenvatia.scale.ui.activity.main.measure.view

class DeviceActionListener(private val layout: MainListFragmentTitleLayout) : DeviceActionCallback {
    override fun onShowDeviceAndTitle(deviceName: String, isBinded: Boolean) {
        layout.deviceStateVisible = true
        layout.searchVisible = false
        layout.scanning = false

        layout.refreshTitle()

        layout.showDevice(deviceName, isBinded)
    }

    override fun onShowDeviceInfoAndTitle(deviceName: String, isBinded: Boolean) {
        layout.deviceStateVisible = true
        layout.searchVisible = false
        layout.scanning = false

        layout.refreshTitle()
        // The third argument is true only on this path, which is also the only detailed path that
        // refreshed the title first.
        layout.showDeviceInfo(deviceName, isBinded, true)
    }

    override fun onShowDeviceInfo(deviceName: String, isBinded: Boolean) {
        layout.deviceStateVisible = true
        layout.searchVisible = false
        layout.scanning = false

        layout.showDeviceInfo(deviceName, isBinded, false)
    }

    override fun onShowDevice(deviceName: String, isBinded: Boolean) {
        layout.deviceStateVisible = true
        layout.searchVisible = false
        layout.scanning = false

        layout.showDevice(deviceName, isBinded)
    }

}
