/*
 * Draws three dots stacked downward from the view's center and animates which one is highlighted.
 * startPlay triggers a draw, and each onDraw while playing schedules a handler tick 200 ms later.
 * The tick advances mIndex and redraws, so drawing and ticking drive each other until stopPlay
 * clears the flag and the pending tick.
 */
package com.fenvatia.scale.dralerex.main.main

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import app.date.DensityUtils

class LoadingPointViewTemp : View {

    /**
     * Checked at the end of onDraw; while true, every draw schedules the next tick.
     */
    private var isPlaying = false
    private lateinit var mGrayPaint: Paint
    private lateinit var mLightGrayPaint: Paint
    private var mRadius = 0
    private var mRadiusBig = 0
    private var mSpace = 0

    private var mIndex = DEFAULT_VALUE  // 绘制第几个点

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        initParmas(context)
    }


    fun startPlay() {
        isPlaying = true
        postInvalidate()
    }

    /**
     * Only the loop stops; mIndex is not reset, so the last highlighted dot stays highlighted.
     */
    fun stopPlay() {
        isPlaying = false
        mHandler.removeMessages(0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeMessages(0)
        // Pending ticks are dropped; a draw after reattach queues them again.
    }

    // 每次消息切换到下一个点，三个点循环
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            // Cycles 0, 1, 2 and back to 0, since DEFAULT_VALUE is 0.
            mIndex++
            if (mIndex == 3) {
                mIndex = DEFAULT_VALUE
            }
            this@LoadingPointViewTemp.postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Dot i sits 2·mSpace·i below the middle; with mSpace at 12 dp the dots are 0, 24 and 48
        // dp down, so only the top one is vertically centered.
        for (i in 0..2) {
            if (mIndex == i) {
                canvas.drawCircle(
                    width / 2.0f,
                    height / 2.0f + mSpace * 2 * i,
                    mRadiusBig.toFloat(),
                    mGrayPaint
                )
            } else {
                canvas.drawCircle(
                    width / 2.0f,
                    height / 2.0f + mSpace * 2 * i,
                    mRadius.toFloat(),
                    mLightGrayPaint
                )
            }
        }
        if (isPlaying) {
            // Dropping any pending tick first keeps one tick queued at most, so extra redraws from
            // layout never speed up the cycle.
            mHandler.removeMessages(0)
            mHandler.sendEmptyMessageDelayed(0, 200L)
        }
    }

    constructor(context: Context) : this(context, null)

    private fun initParmas(context: Context) {
        mGrayPaint = Paint()
        mGrayPaint.isAntiAlias = true
        mGrayPaint.style = Paint.Style.FILL
        mGrayPaint.color = Color.parseColor("#CAD5E5")

        mLightGrayPaint = Paint()
        mLightGrayPaint.isAntiAlias = true
        mLightGrayPaint.style = Paint.Style.FILL
        mLightGrayPaint.color = Color.parseColor("#73CAD5E5")

        // The highlighted dot's radius is 7 dp, against 5 dp for the others.
        mRadius = DensityUtils.dpToPx(5.0f)
        mRadiusBig = DensityUtils.dpToPx(7.0f)
        mSpace = DensityUtils.dpToPx(12.0f)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
