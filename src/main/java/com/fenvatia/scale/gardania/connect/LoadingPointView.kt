/*
 * Draws three vertically stacked dots, centred horizontally, and shows the dot at currentIndex
 * larger and darker while it steps that index every 200 ms during animation. onDraw and the
 * handler drive each other. Each draw made while animating queues one delayed message, and the
 * handler advances the index (0, 1, 2, 0) and requests a redraw, which queues the next message.
 * startAnimation starts this cycle with a redraw, while stopAnimation and detaching remove the
 * pending message so the loop ends.
 */
package com.fenvatia.scale.gardania.connect

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.fenvatia.scale.R
import app.date.DensityUtils

class LoadingPointView : View {
    companion object {
        const val DEFAULT_FRAME = 0
    }

    private var smallRadius: Int = 0
    private var largeRadius: Int = 0
    private var spacing: Int = 0
    private lateinit var mGrayPaint: Paint
    private lateinit var mLightGrayPaint: Paint

    private var currentIndex = 0
    private var animating = false

    /**
     * Each message bumps the highlighted dot and asks for a redraw; the redraw, not this handler,
     * schedules the next tick.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            currentIndex += 1
            // After the third dot the index wraps: 2 becomes 3, which resets to DEFAULT_FRAME (0).
            if (currentIndex == 3) {
                currentIndex = DEFAULT_FRAME
            }
            postInvalidate()
        }
    }

    constructor(context: Context) : this(context, null)
    /**
     * The one- and two-argument constructors reach initPaints through this body, which sets the
     * paints and the dot sizes.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        initPaints(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun initPaints(context: Context) {
        mGrayPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.color_CAD5E5)
        }
        mLightGrayPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.color_73CAD5E5)
        }
        smallRadius = DensityUtils.dpToPx(5f)
        largeRadius = DensityUtils.dpToPx(7f)
        spacing = DensityUtils.dpToPx(12f)
    }

    fun startAnimation() {
        animating = true
        postInvalidate()
    }

    fun stopAnimation() {
        animating = false
        // The messages are sent with the what code DEFAULT_FRAME, so removing that code cancels
        // the queued tick.
        handler.removeMessages(DEFAULT_FRAME)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeMessages(DEFAULT_FRAME)
        // Pending frames are dropped; a draw after reattach queues them again.
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制三个小圆点
        for (i in 0..2) {
            if (currentIndex == i) {
                // Dot i sits 2 * spacing * i below the vertical centre, so with spacing of 12dp
                // the dots fall at 0, 24 and 48dp below centre.
                canvas.drawCircle(width / 2f, height / 2f + spacing * 2 * i, largeRadius.toFloat(), mGrayPaint)
            } else {
                canvas.drawCircle(width / 2f, height / 2f + spacing * 2 * i, smallRadius.toFloat(), mLightGrayPaint)
            }
        }
        if (animating) {
            // Clearing before resending keeps at most one tick pending, even when onDraw also runs
            // for layout or other invalidations.
            handler.removeMessages(DEFAULT_FRAME)
            handler.sendEmptyMessageDelayed(DEFAULT_FRAME, 200)
        }
    }
}
