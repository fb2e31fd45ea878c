/*
 * Runs the local teardown once the ownership check has succeeded: stops scanning, disconnects the
 * device by name and MAC, clears the stored firmware upgrade data, posts unbind and bind-request
 * events, shows a success toast and closes the settings screen.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.main

import com.fenvatia.ble.bean.BleDevice
import taldalix.bluetooth.PressureBleManager
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.logic.bean.YmDevicesBean
import app.device2.BindEvents
import firmware.upgrade.FirmwareUpgrader
import logging.Logger
import org.greenrobot.eventbus.EventBus
import jaldelio.JaldeLio

class UnbindRunnable(private val bean: YmDevicesBean, private val activity: TaldalixSettingActivity) : Runnable {
    override fun run() {
        Logger.instance.error("jdoe: deleteScale success!!")
        PressureBleManager.instance.stopScan()
        // Only name and MAC come from the bean; the other two arguments are passed as zero and an
        // empty byte array.
        PressureBleManager.instance.disconnectDevice(
            BleDevice(
                bean.deviceName, bean.macNo, 0, ByteArray(0)
            )
        )
        FirmwareUpgrader.saveUpgradeJson(activity, "")
        FirmwareUpgrader.saveVersionAndMac(activity, "")
        EventBus.getDefault().post(BindEvents.UnbindEvent(bean.deviceName, bean.macNo))
        EventBus.getDefault().post(BindEvents.BindRequest())
        JaldeLio.makeShortToast(
            activity.getString(
                R.string.bind_device_info_unbind_succ
            )
        )
        // finish() comes last, so the getString call above still runs on a live activity.
        activity.finish()
    }
}
