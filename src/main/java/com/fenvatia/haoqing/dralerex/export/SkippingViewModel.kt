package com.fenvatia.haoqing.dralerex.export

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.rope.train.DeviceCheckUtils

/**
 * State of the rope skipping screen, read by activity_ropeskipping's binding.
 */
class SkippingViewModel : ViewModel() {

    /** Texts handed over with the screen; the first one is shown as the activity message. */
    val schemaInfo = MutableLiveData<Array<String>>()

    /** True while a rope is connected: the start button then starts training instead of connecting. */
    val connectState = MutableLiveData(false)

    /** The skip count to reach, as shown; null without a target. */
    val targetText = MutableLiveData<String>()

    fun refreshConnectState() {
        connectState.value = DeviceCheckUtils.isCurrentDeviceBound()
    }
}
