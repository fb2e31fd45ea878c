/*
 * Adds a full-size overlay view to a container and turns an upward swipe on it into a callback.
 * addListenView creates an IntervalListenSlideView, hands it the finalEvent lambda and adds it to
 * the container, matching the parent in both directions. The view records where the touch went
 * down. On lift it measures the movement, classifies its direction with detectDirection, and
 * invokes the callback only for an upward swipe of at least 100 px.
 */
package com.fenvatia.haoqing.ui.activity.welcome.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.logging.FileLogger
import kotlin.math.abs

class LauncherPageFlingManager(
    private val container: ViewGroup?,
    private val finalEvent: () -> Unit = {}
) {

    // Does nothing when container is null. Each call adds a new overlay, so calling it twice
    // leaves two views that can each fire the callback.
    fun addListenView() {
        container?.apply {
            val v = IntervalListenSlideView(context)
            v.setFinalEventAction(finalEvent)
            addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    // ✅ 使用 View 监听上滑
    @SuppressLint("ViewConstructor")
    class IntervalListenSlideView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : View(context, attrs, defStyleAttr) {

        /**
         * Direction codes returned by detectDirection. Only DIRECTION_UP leads to an action in
         * onTouchEvent.
         */
        companion object {
            const val DIRECTION_LEFT = 1
            const val DIRECTION_RIGHT = 2
            const val DIRECTION_UP = 3
            const val DIRECTION_DOWN = 4
        }

        private var finalEvent: (() -> Unit)? = null

        /**
         * Touch position from the last ACTION_DOWN, in view coordinates, read back on ACTION_UP to
         * compute the deltas.
         */
        private var downX = 0f
        private var downY = 0f

        /**
         * Passing null clears the action, after which swipes are still consumed but trigger
         * nothing.
         */
        fun setFinalEventAction(action: (() -> Unit)?) {
            this.finalEvent = action
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: android.view.MotionEvent): Boolean {
            val x = event.x
            val y = event.y
            when (event.action) {
                android.view.MotionEvent.ACTION_DOWN -> {
                    downX = x
                    downY = y
                }
                // Example: down at (200,800) and up at (210,650) gives dx=10 and dy=-150. Because
                // |dy|>|dx| and dy<0 this is UP, and 150>=100 fires the callback. Up at (210,740)
                // gives dy=-60, which is UP but too short.
                android.view.MotionEvent.ACTION_UP -> {
                    val dx = x - downX
                    val dy = y - downY
                    FileLogger.logError("===dx==${dx}==dy==${dy}")
                    // Either axis must move more than 10 px, so a movement of 10 px or less on
                    // both axes is ignored.
                    if (abs(dx) > 10 || abs(dy) > 10 ) {
                        val direction = detectDirection(dx , dy)
                        if (direction == DIRECTION_UP) {
                            if (abs(dy) >= 100) {
                                finalEvent?.invoke()
                            }
                        }
                    }
                }
            }
            return true // 一定要 return true 拿到完整事件
        }

        /**
         * Screen y grows downward, so a negative dy means up. Ties where |dx|==|dy| take the
         * vertical branch, so a zero move reports UP, which onTouchEvent screens out with its 10
         * px check.
         */
        fun detectDirection(dx: Float, dy: Float): Int {
            return if (abs(dx) > abs(dy)) {
                if (dx > 0) DIRECTION_RIGHT else DIRECTION_LEFT
            } else {
                if (dy > 0) DIRECTION_DOWN else DIRECTION_UP
            }.apply {
                FileLogger.logError("=======滑动结果=${this}")
            }
        }
    }
}
