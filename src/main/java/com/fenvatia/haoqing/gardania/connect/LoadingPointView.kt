/*
 * Draws three dots stacked vertically and enlarges one at a time to show progress. startAnimation
 * sets a flag and redraws. Each onDraw with the flag set queues a message 200 ms later, and its
 * handler advances the enlarged index and redraws, which keeps the loop going. stopAnimation and
 * detaching from the window remove the pending message, and once the flag is cleared onDraw queues
 * no more.
 */
package com.fenvatia.haoqing.gardania.connect

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.fenvatia.haoqing.res.common.R
import display.DensityUtil

/**
 * 圆点loading
 */
class LoadingPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private lateinit var mGrayPaint: Paint
    private lateinit var mLightGrayPaint: Paint

    private var isAnimating: Boolean = false

    private var lightRadius = DensityUtil.dpToPx(5f)
    private var activeRadius = DensityUtil.dpToPx(7f)
    private var spacing = DensityUtil.dpToPx(12f)
    /**
     * Index of the enlarged dot, cycling 0, 1, 2, 0, so one full cycle takes about 600 ms.
     */
    private var currentIndex = 0

    init {
        initPaints(context)
    }

    fun initPaints(context: Context) {
        mGrayPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.color_CAD5E5)
        }

        mLightGrayPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.color_cad5e5_73)
        }
    }

    fun startAnimation() {
        isAnimating = true
        postInvalidate()
    }

    fun stopAnimation() {
        isAnimating = false
        animHandler.removeMessages(0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animHandler.removeMessages(0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 只有一个亮点在动
        for (i in 0 until 3) {
            if (currentIndex == i) {
                // Dot i sits spacing*2*i below the vertical centre: with 12 dp spacing the dots
                // are at the centre, +24 dp and +48 dp.
                canvas.drawCircle(width / 2f, height / 2f + spacing * 2 * i, activeRadius.toFloat(), mGrayPaint)
            } else {
                canvas.drawCircle(width / 2f, height / 2f + spacing * 2 * i, lightRadius.toFloat(), mLightGrayPaint)
            }

        }
        if (isAnimating) {
            // Removing first keeps only one tick pending even if several redraws happen within 200
            // ms.
            animHandler.removeMessages(0)
            animHandler.sendEmptyMessageDelayed(0, 200)
        }
    }

    /**
     * Created with the no-argument constructor, so it runs on the Looper of the thread that builds
     * the view.
     */
    private val animHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            currentIndex++
            if (currentIndex == 3) {
                currentIndex = 0
            }
            postInvalidate()
        }
    }
}
