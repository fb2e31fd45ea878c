/*
 * A ScrollView that leaves mostly horizontal drags to its children. It saves the touch-down point
 * and never intercepts a move whose horizontal distance from that point exceeds its vertical
 * distance.
 */
package com.fenvatia.haoqing.skin.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class SlidableScrollView : ScrollView {
    /**
     * Set on each ACTION_DOWN and compared with every ACTION_MOVE.
     */
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x
        val y = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
            }

            MotionEvent.ACTION_MOVE -> {
                // Leave mostly horizontal moves to the children
                if (Math.abs(x - downX) > Math.abs(y - downY)) {
                    return false
                }
            }

            MotionEvent.ACTION_UP -> {}
            else -> {}
        }
        // Example: a move from (100,100) to (130,110) gives 30 > 10, so it is not intercepted. A
        // move to (105,140) reaches this default interception.
        return super.onInterceptTouchEvent(ev)
    }
}
