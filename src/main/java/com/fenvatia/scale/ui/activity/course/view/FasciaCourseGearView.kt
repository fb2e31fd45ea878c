/*
 * Turns an image into a three-zone gear selector. Only an ACTION_DOWN in the left half of the view
 * counts, and it is throttled by clickInterval. The vertical third that was touched picks gear
 * THREE at the top, TWO in the middle and ONE at the bottom, and the choice is reported through
 * gearChangeListener. The listener returns true only when a gear was chosen; otherwise the event
 * goes on to the view's own handling.
 */
package com.fenvatia.scale.ui.activity.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.fenvatia.scale.gardania.GardaNiaGearEnum
import kotlin.jvm.JvmOverloads

class FasciaCourseGearView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr), View.OnTouchListener {
    /**
     * Milliseconds, compared against System.currentTimeMillis.
     */
    var clickInterval: Long = 500L    // 按钮点击间隔时间，防止快速点击
    private var lastClickTime: Long = 0L
    var gearChangeListener: ((GardaNiaGearEnum) -> Unit)? = null

    init {
        setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val viewWidth = v.width
                val viewHeight = v.height
                val touchX = event.x
                val touchY = event.y
                // 限制按钮范围，视图左半边
                if (0f <= touchX && touchX <= (viewWidth / 2f)) {
                    val currentTime = System.currentTimeMillis()
                    // 限制点击时间间隔
                    if (currentTime - lastClickTime < clickInterval) return false
                    lastClickTime = currentTime

                    // For a height of 300, y from 0 to 100 gives THREE, with exactly 100 landing
                    // here because this test runs first; above 100 up to 200 gives TWO, and above
                    // 200 up to 300 gives ONE.
                    if (0f <= touchY && touchY <= (viewHeight / 3f)) {
                        gearChangeListener?.invoke(GardaNiaGearEnum.THREE)
                    } else if (touchY <= (viewHeight * 2 / 3f) && (viewHeight / 3f) <= touchY) {
                        gearChangeListener?.invoke(GardaNiaGearEnum.TWO)
                    } else if (touchY <= viewHeight && (viewHeight * 2 / 3f) <= touchY) {
                        gearChangeListener?.invoke(GardaNiaGearEnum.ONE)
                    } else {
                        // Reached for y outside the view's height; lastClickTime was already
                        // updated, so the interval still starts.
                        return false
                    }
                    return true
                }
            }
        }
        return false
    }
}
