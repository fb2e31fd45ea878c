/*
 * Click listeners that ignore repeat taps; each throttled view keeps its own last accepted time
 * inside its listener.
 */
package click

import android.view.View
import app.ui.setThrottledClickListeners as setThrottledClickListenersOf

/**
 * 防重复点击：间隔不超过 [intervalMs] 的点击被忽略；[action] 以被点击的 View 为接收者。
 */
fun <T : View> T.setThrottledClickListener(intervalMs: Long = 1000, action: T.() -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Only accepted clicks reset the time: with 1000 ms, taps 600 and 1000 ms later are
        // dropped, and one 1001 ms later runs.
        if (now - lastClickTime > intervalMs) {
            lastClickTime = now
            action(this)
        }
    }
}

/** 给多个 View 设置同一个防重复点击监听器（见 app.ui.setThrottledClickListeners）。 */
fun setThrottledClickListeners(views: Array<View?>, intervalMs: Long = 1000, action: (View) -> Unit) =
    setThrottledClickListenersOf(views, intervalMs, action)
