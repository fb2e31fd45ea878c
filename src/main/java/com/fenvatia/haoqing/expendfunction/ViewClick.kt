package com.fenvatia.haoqing.expendfunction

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/** Clicks closer together than this many ms to the last accepted one are ignored. */
const val DEFAULT_CLICK_INTERVAL = 500L

/**
 * A click listener that ignores repeats within [interval] ms; the action runs with the clicked
 * view as receiver.
 */
fun <T : View> T.click(interval: Long = DEFAULT_CLICK_INTERVAL, action: T.() -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { clicked ->
        val now = System.currentTimeMillis()
        if (now - lastClickTime > interval) {
            lastClickTime = now
            action()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
    }
}

/** One throttled action for several views; the receiver is the view clicked. */
fun batchViewOnClick(vararg views: View?, interval: Long = DEFAULT_CLICK_INTERVAL, action: View.() -> Unit) {
    views.batchViewOnClick(interval, action)
}

fun batchViewOnClick(views: Array<out View?>, interval: Long = DEFAULT_CLICK_INTERVAL, action: View.() -> Unit) {
    views.batchViewOnClick(interval, action)
}

fun Array<out View?>.batchViewOnClick(interval: Long = DEFAULT_CLICK_INTERVAL, action: View.() -> Unit) {
    // one time shared by the group, so a double tap across two of them also counts as a repeat
    var lastClickTime = 0L
    val listener = View.OnClickListener { clicked ->
        val now = System.currentTimeMillis()
        if (now - lastClickTime > interval) {
            lastClickTime = now
            clicked.action()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
    }
    forEach { it?.setOnClickListener(listener) }
}
