/*
 * Covers a parent ViewGroup with a view that catches touches and turns a finished upward swipe
 * into a callback. The manager creates the view, passes it the callback, and adds it to the
 * parent. The view stores the press point on ACTION_DOWN. On ACTION_UP it measures how far the
 * finger moved, works out the main direction, and fires the callback only for an upward swipe of
 * at least 100 px.
 */
package com.fenvatia.scale.ui.activity.welcome.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlin.math.abs
import logging.Logger

class LauncherPageFlingManager(private val viewParent: ViewGroup?, private val finalEvent:()-> Unit = {}) {

    // Does nothing when viewParent is null, so no view is added and swipes have no effect.
    fun addSlideView() {
        viewParent?.apply {
            val intervalListenSlideView = IntervalListenSlideView(context)
            intervalListenSlideView.setFinalEventAction(finalEvent)
            // -1, -1 means MATCH_PARENT for width and height, so the view covers the whole parent.
            // Because it is added last, it sits above the earlier children and gets touches before
            // them.
            addView(intervalListenSlideView, -1, -1)
        }
    }

    /**
     * 监听上下左右的滑动
     */
    @SuppressLint("ViewConstructor")
    class IntervalListenSlideView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0

    ) : View(context, attrs, defStyleAttr) {

        private var downX = 0F

        private var downY = 0F

        private var finalEvent: (() -> Unit)? = null

        companion object {
            private const val DIRECTION_LEFT = 1 //向左滑动
            private const val DIRECTION_RIGHT = 2 //向右滑动
            private const val DIRECTION_UP = 3 //向上滑动
            private const val DIRECTION_DOWN = 4 //向下滑动
        }


        /**
         * Picks the axis with the larger movement, and a tie (|dx| == |dy|) counts as vertical.
         * Screen y grows downward, so a negative dy means UP. For example, dx=30, dy=-150 gives
         * UP, and dx=-120, dy=-90 gives LEFT.
         */
        private fun getSlideDirection(dx: Float, dy: Float): Int {
            val result =  if (abs(dx) > abs(dy)) {//如果滑动的水平距离大于竖直距离
                if (dx > 0) {//如果是在x轴正方向上滑动
                    DIRECTION_RIGHT
                } else {//如果是在x轴负方向上滑动
                    DIRECTION_LEFT
                }
            } else {//如果滑动的竖直距离大于或等于水平距离
                if (dy > 0) {//如果是在y轴正方向上滑动
                    DIRECTION_DOWN
                } else {//如果是在y轴负方向上滑动
                    DIRECTION_UP
                }
            }
            Logger.d("=======滑动结果=${result}")
            return result
        }


        /**
         * Returning true for every action consumes the event stream. This lets the view receive
         * the MOVE and UP events of a gesture it started with DOWN, and it keeps touches from
         * reaching views underneath.
         */
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val x = event.x
            val y = event.y
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {}
                MotionEvent.ACTION_DOWN -> {
                    downX = x
                    downY = y
                }
                MotionEvent.ACTION_UP -> {
                    // Movement is measured from the last DOWN point, so only the start and end
                    // positions count, not the path in between.
                    val dx= x - downX
                    val dy = y - downY
                    Logger.d("===dx==${dx}==dy==${dy}")
                    // Either |dx| or |dy| must exceed 10 px. A movement of 10 px or less on both
                    // axes never reaches the direction check.
                    if (abs(dx) > 10 || abs(dy) > 10) {
                        val slideDirection = getSlideDirection(dx, dy)
                        // Only the UP branch does anything. Left, right and down swipes are
                        // ignored, and so are upward swipes shorter than 100 px.
                        when (slideDirection) {
                            DIRECTION_RIGHT -> {}
                            DIRECTION_LEFT -> {}
                            DIRECTION_DOWN -> {}
                            DIRECTION_UP -> {
                                if (abs(dy) >= 100) {//上滑超过100跳转
                                    finalEvent?.invoke()
                                }
                            }
                        }
                    }
                }
            }

            return true
        }

        /**
         * Passing null leaves swipes with no effect.
         */
        fun setFinalEventAction(event : (()-> Unit)?) {
            this.finalEvent = event
        }
    }


}
