/*
 * Watches the device table for creates, updates and deletes, whether of single beans or lists, and
 * turns each change into a debounced refresh of the layout's Bluetooth state. The refresh runs on
 * the handler held by the activity stack.
 */
package com.fenvatia.scale.ui.activity.main.measure.view

import com.fenvatia.scale.logic.bean.YmDevicesBean
import unnamed.DbChangeListener
import com.fenvatia.haoqing.ui.ActivityStack as ActivityStackManager

class DeviceChangeListener(private val layout: MainListFragmentTitleLayout) :
    DbChangeListener<YmDevicesBean>() {
    /**
     * A single shared task instance lets removeCallbacks find and cancel the refresh that is still
     * pending before a new one is posted.
     */
    private val refreshTask: Runnable = RefreshRunnable(this)

    override fun onDelete() {
        refreshDevice()
    }

    // Coalesces rapid device changes into a single refresh after 200 ms
    fun refreshDevice() {
        // Removing before posting means that five changes within 200 ms give one refresh, 200 ms
        // after the last change.
        ActivityStackManager.getInstance().handler.removeCallbacks(refreshTask)
        ActivityStackManager.getInstance().handler.postDelayed(refreshTask, 200)
    }

    override fun onCreate(bean: YmDevicesBean?) {
        refreshDevice()
    }


    override fun onDelete(bean: YmDevicesBean?) {
        refreshDevice()
    }

    override fun onUpdate(bean: YmDevicesBean?) {
        refreshDevice()
    }

    override fun onCreate(list: MutableList<YmDevicesBean>?) {
        refreshDevice()
    }

    override fun onUpdate(list: MutableList<YmDevicesBean>?) {
        refreshDevice()
    }

    class RefreshRunnable(private val owner: DeviceChangeListener) : Runnable {
        override fun run() {
            owner.layout.refreshBleState()
        }
    }
}
