/*
 * Handles clicks on the device-management button. Once the ClickInterceptor base allows the click,
 * it opens the device main activity from the current activity and records a tracking event.
 */
package com.fenvatia.scale.ui.activity.main.measure.view

import android.view.View
import com.fenvatia.scale.lib.util.ClickInterceptor
import com.fenvatia.scale.logic.bean.VisitorInterceptType
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.ActivityStack as ActivityStackManager
import com.fenvatia.haoqing.device.ui.main.DeviceMainActivity

class EqManageClickListener(val interceptType:VisitorInterceptType,clickType: VisitorInterceptType):ClickInterceptor(clickType){
    override fun onAllowedClick(v: View) {
        DeviceMainActivity.gotoActivity(ActivityStackManager.getInstance().currentActivity)
        SensorsTracker.getInstance().track("EqManageButtenClick")
    }
}
