package com.fenvatia.haoqing.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.fenvatia.haoqing.gardania.export.GardaNiaGearEnum
import kotlin.jvm.JvmOverloads

class FasciaCourseGearView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), View.OnTouchListener {
    /**
     * Called with the gear picked by a tap; while it is null, a matching tap still returns true
     * and sets the interval timer.
     */
    private var gearChangeListener: ((GardaNiaGearEnum) -> Unit)? = null

    private var lastClickTime = 0L
    private var clickInterval = 500L // 点击间隔时间（毫秒），防止连续点击
    init {
        setOnTouchListener(this)
    }

    /**
     * Only ACTION_DOWN in the left half counts. With height 300, y 0–100 gives THREE, 100–200
     * gives TWO and 200–300 gives ONE. A y of exactly 100 goes to THREE because the upper range is
     * checked first.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // 获取View的宽高
            val width = v.width
            val height = v.height
            val x = event.x
            val y = event.y
            if (x in 0.0f..(width.toFloat() / 2) ) {
                // 防止连续点击
                val currentTime = System.currentTimeMillis()
                // A tap within the interval returns false, so the touch is not consumed and other
                // handlers may still receive it.
                if (currentTime - lastClickTime < clickInterval) {
                    return false
                }
                // The time is stored before the zone checks, so a y outside 0..height still starts
                // a new interval but returns false.
                lastClickTime = currentTime
                // 根据y轴值分为三等分
                if (y in 0.0f .. (height.toFloat() / 3)) {
                    // 上1/3
                    gearChangeListener?.invoke(GardaNiaGearEnum.THREE)
                    return true
                } else if (y in (height.toFloat() / 3)..(height * 2 / 3.0f)) {
                    // 中1/3
                    gearChangeListener?.invoke(GardaNiaGearEnum.TWO)
                    return true
                } else if (y in (height * 2 / 3.0f)..(height.toFloat())) {
                    // 下1/3
                    gearChangeListener?.invoke(GardaNiaGearEnum.ONE)
                    return true
                }
            }
        }
        return false
    }

    /**
     * The value is in milliseconds and is compared with the gap since the last accepted tap; zero
     * or a negative value turns the check off.
     */
    fun setClickInterval(interval: Long) {
        clickInterval = interval
    }

    fun setGearChangeListener(listener: ((GardaNiaGearEnum) -> Unit)?) {
        gearChangeListener = listener
    }
}
