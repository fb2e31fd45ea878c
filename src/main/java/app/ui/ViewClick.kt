/*
 * Two click-throttling helpers that run an action only when enough time has passed since the last
 * accepted click. Both report every click to analytics, whether accepted or not.
 */
package app.ui

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatia.scale.R

/**
 * 给多个 View 设置统一防重复点击监听器。
 * 每个 View 的上次点击时间记录在自身的 tag 中，点击间隔不超过 [intervalMs] 时忽略。
 */
fun setThrottledClickListeners(views: Array<View?>, intervalMs: Long = 1000, action: (View) -> Unit) {
    // Each view keeps its own last-accepted time in its tag, so one shared listener throttles the
    // views independently.
    val tagKey = R.id.id_view_last_click_time
    val listener = View.OnClickListener { clickedView ->
        val now = System.currentTimeMillis()
        val lastTime = clickedView.getTag(tagKey)
        // The interval must be strictly exceeded: with 1000 ms, a click exactly 1000 ms after the
        // last is ignored and one at 1001 ms runs. A non-Long tag under this key blocks the
        // action.
        if (lastTime == null || lastTime is Long && now - lastTime > intervalMs) {
            clickedView.setTag(tagKey, now)
            action(clickedView)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
    }
    for (v in views) {
        v?.setOnClickListener(listener)
    }
}

/**
 * 给 View 设置防重复点击监听器。
 * 记录上次点击时间，点击间隔不超过 [intervalMs] 时忽略。
 */
fun View.setThrottledClickListener(intervalMs: Long = 1000, action: (View) -> Unit) {
    // Each call gets a fresh counter captured by the lambda, and starting at 0 lets the first
    // click pass.
    var lastClickTime = 0L
    setOnClickListener { clickedView ->
        val now = System.currentTimeMillis()
        if (now - lastClickTime > intervalMs) {
            lastClickTime = now
            action(this)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
    }
}
