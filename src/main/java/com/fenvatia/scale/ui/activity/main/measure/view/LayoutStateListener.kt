/*
 * Maps scan lifecycle events onto the title layout's three display flags. Starting or resuming a
 * scan leaves only the scanning flag set, and stopping clears all three flags and redraws the
 * title.
 */
package com.fenvatia.scale.ui.activity.main.measure.view

class LayoutStateListener(private val layout: MainListFragmentTitleLayout) :
    LayoutStateCallback {
    override fun onScanStarted() {
        layout.deviceStateVisible = false
        layout.searchVisible = false
        layout.scanning = true
    }

    override fun onScanStopped() {
        layout.deviceStateVisible = false
        layout.searchVisible = false
        layout.scanning = false

        layout.refreshTitle()
    }

    override fun onScanResumed() {
        layout.deviceStateVisible = false
        layout.searchVisible = false
        layout.scanning = true
    }

    override fun onDeviceListRequested() {
        // Only scanning is cleared here, so the device and search flags keep their values while
        // the list opens for the current device.
        layout.scanning = false
        layout.deviceListView.showDeviceList(layout.currentDevice)
    }
}
