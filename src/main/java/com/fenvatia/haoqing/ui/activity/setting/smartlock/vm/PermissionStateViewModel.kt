/*
 * Holds two observable flags for data binding and fills them from the overlay-permission and
 * usage-stats checks each time refreshPermissionState is called.
 */
package com.fenvatia.haoqing.ui.activity.setting.smartlock.vm

import android.content.Context
import androidx.databinding.ObservableBoolean
import app.base.BaseViewModel
import app.util3.UsagePermissionUtils

class PermissionStateViewModel : BaseViewModel() {

    var serviceEnabled = ObservableBoolean(false)
    var usageEnabled = ObservableBoolean(false)

    /**
     * Both flags start false, so bound views show them off until this runs.
     */
    fun refreshPermissionState(context: Context){
        val overlay = UsagePermissionUtils.hasOverlayPermission()
        val usage = UsagePermissionUtils.hasUsageStatsPermission(context)
        serviceEnabled.set(overlay)
        usageEnabled.set(usage)
    }

}
