package com.fenvatia.haoqing.expendfunction

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/** Taps closer together than this (ms) count as one. */
private const val DEFAULT_CLICK_INTERVAL = 500L

/**
 * Sets a click listener that ignores repeated taps within interval ms; block runs with the tapped
 * view as its receiver.
 */
fun <T : View> T.click(interval: Long = DEFAULT_CLICK_INTERVAL, block: T.() -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { clicked ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime > interval) {
            lastClickTime = now
            block()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
    }
}

/** The same throttled click for each view; block's receiver is the tapped view. */
fun batchViewOnClick(vararg views: View?, block: View.() -> Unit) {
    views.forEach { it?.click(DEFAULT_CLICK_INTERVAL, block) }
}

fun batchViewOnClick(views: Array<out View?>, interval: Long, block: View.() -> Unit) {
    views.forEach { it?.click(interval, block) }
}
