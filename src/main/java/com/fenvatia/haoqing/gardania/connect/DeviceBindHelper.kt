/*
 * Sends the user to a device screen based on how many devices the device service reports. With
 * none it shows a bind prompt, with one it opens the connect screen for that device, and with more
 * it opens the list screen. Course selection uses the same routing, except that when the main
 * device screen is already in the activity stack it connects straight to the device whose MAC that
 * screen holds.
 */
package com.fenvatia.haoqing.gardania.connect

import android.content.Context
import com.fenvatia.haoqing.gardania.main.GardaNiaMainActivity
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo
import device.export.AppConstants
import device.export.DeviceProductRepository
import device.export.DeviceRouter
import device.export.toJService
import device.export.productRepository
import com.fenvatia.haoqing.ui.ActivityStack
import app.device2.AppState

class DeviceBindHelper {

    fun openDeviceScreen(context: Context) {
        val deviceService = toJService(AppConstants)
        val deviceList = deviceService.getDeviceList()
        when (deviceList.size) {
            0 -> {
                // With no devices, the last bind time from the product repository goes to the
                // dialog, which passes it on to the device search.
                val deviceProductRepository = DeviceProductRepository.Companion.productRepository()
                val time = deviceProductRepository.getLastBindTime()
                //弹框提示绑定
                showBindDialog(time)
            }
            1 -> {
                // 主动去连接设备
                GardaNiaConnectActivity.start(context, deviceList[0])
            }
            else -> {
                // 多个设备，跳转到设备列表
                GardaNiaListActivity.start(context)
            }
        }
    }


    fun onCourseSelected(courseDetailBean: CourseInfoBean) {
        val activity = ActivityStack.getInstance().currentActivity()
        // The dialog methods here need the top activity from ActivityStack and do nothing when
        // there is none.
        if (activity == null) {
            return
        }

        // Only courses whose type equals 3 are routed; any other type returns without action.
        if (courseDetailBean.type == 3) {
            if (ActivityStack.getInstance().containsActivity(GardaNiaMainActivity::class.java.simpleName)) {
                // 是 GardaNiaMainActivity 页面，主动连接对应的设备
                val macAddress = GardaNiaMainActivity.deviceMac
                val device = toJService(AppConstants)
                    .findDeviceByMac(macAddress)
                // If no known device matches the stored MAC, nothing happens.
                if (null != device) {
                    // 跳转到设备连接页面
                    GardaNiaConnectActivity.start(activity, device)
                }
            } else {
                openDeviceScreen(activity)
            }
        }
    }

    /**
     * 弹框提示绑定设备
     */
    fun showBindDialog(lastTime: Long) {
        val activity = ActivityStack.getInstance().currentActivity()
        if (activity == null) {
            return
        }
        val dialog = YmDialogYesNo(
            activity,
            "还没有绑定设备",
            "此课程需要绑定设备后使用",
        )
        dialog.setBtnYesText("取消") { _, _ ->
            dialog.dismiss()
        }
        // The no button clears AppState.isUserFuncHasLogin, then starts the device search with the
        // given time.
        dialog.setBtnNoText("立即绑定") { _, _ ->
            AppState.isUserFuncHasLogin = false
            DeviceRouter.startDeviceSearch(activity, lastTime)
            dialog.dismiss()
        }
        // The dialog is shown only while the activity is not finishing; otherwise it is built and
        // dropped.
        if (!activity.isFinishing) {
            dialog.show()
        }
    }
}
