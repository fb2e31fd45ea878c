/*
 * Paints a background split by one slanted line, each side filled with its own two-color linear
 * gradient. Colors and the line's top and bottom x positions, as percentages of width, come from
 * XML in init or from setColors. onSizeChanged stores the size, and onDraw rebuilds both paths and
 * gradients from this state on every draw.
 */
package com.fenvatia.haoqing.member

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.fenvatia.scale.R

class VipMemberBuyBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val paint by lazy { createPaint() }
    private val leftPath by lazy { createLeftPath() }
    private val rightPath by lazy { createRightPath() }

    /*正方形左三角占比*/
    private var topPercent = 0
    /**
     * With no attributes both stay 0, so the left region has no width and the right region fills
     * the view.
     */
    private var bottomPercent = 0
    private var viewWidth = 0
    private var viewHeight = 0

    /*左上左下color*/
    private var leftStartColor = Color.WHITE
    private var leftEndColor = Color.WHITE

    /*右上右下color*/
    private var rightStartColor = Color.WHITE
    private var rightEndColor = Color.WHITE

    init {
        readAttributes(context, attrs, defStyleAttr)
    }

    /**
     * 读取自定义属性值
     */
    fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            // A missing end color falls back to its start color, giving a flat fill. Missing
            // percents default to 50, a vertical split at the middle. finally recycles the array
            // even if reading fails.
            val mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.VipMemberBuyBackgroundView, defStyleAttr, 0)
            try {
                leftStartColor = mTypedArray.getColor(R.styleable.VipMemberBuyBackgroundView_vip_left_start_color, Color.WHITE)
                leftEndColor = mTypedArray.getColor(R.styleable.VipMemberBuyBackgroundView_vip_left_end_color, leftStartColor)
                rightStartColor = mTypedArray.getColor(R.styleable.VipMemberBuyBackgroundView_vip_right_start_color, Color.WHITE)
                rightEndColor = mTypedArray.getColor(R.styleable.VipMemberBuyBackgroundView_vip_right_end_color, rightStartColor)
                topPercent = mTypedArray.getInteger(R.styleable.VipMemberBuyBackgroundView_vip_top_percent, 50)
                bottomPercent = mTypedArray.getInteger(R.styleable.VipMemberBuyBackgroundView_vip_bottom_percent, 50)
                clampPercents()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mTypedArray.recycle()
            }
        }
    }

    /**
     * Keeps both percents in 0 to 100 so the split points stay within the width.
     */
    fun clampPercents() {
        if (topPercent < 0) {
            topPercent = 0
        }
        if (topPercent > 100) {
            topPercent = 100
        }
        if (bottomPercent < 0) {
            bottomPercent = 0
        }
        if (bottomPercent > 100) {
            bottomPercent = 100
        }
    }

    fun setColors(leftStartColor: Int, leftEndColor: Int, rightStartColor: Int, rightEndColor: Int) {
        this.leftStartColor = leftStartColor
        this.leftEndColor = leftEndColor
        this.rightStartColor = rightStartColor
        this.rightEndColor = rightEndColor
        postInvalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 分成三角形左侧绘制
        val topXLeft = viewWidth * topPercent * 0.01f
        val bottomXLeft = viewWidth * bottomPercent * 0.01f

        paint.shader = null

        // Resetting stops the cached path from keeping the previous draw's outline.
        leftPath.reset()
        leftPath.moveTo(0f, 0f)
        leftPath.lineTo(topXLeft, 0f)
        leftPath.lineTo(bottomXLeft, viewHeight.toFloat())
        leftPath.lineTo(0f, viewHeight.toFloat())
        leftPath.close()

        // A new gradient is built on each draw because its endpoints depend on the current size
        // and percents. CLAMP extends the end colors past the endpoints.
        paint.shader = LinearGradient(0f, 0f, topXLeft, viewHeight.toFloat(), intArrayOf(leftStartColor, leftEndColor), null, Shader.TileMode.CLAMP)
        canvas.drawPath(leftPath, paint)

        // 右侧绘制
        rightPath.reset()
        rightPath.moveTo(topXLeft, 0f)
        rightPath.lineTo(viewWidth.toFloat(), 0f)
        rightPath.lineTo(viewWidth.toFloat(), viewHeight.toFloat())
        rightPath.lineTo(bottomXLeft, viewHeight.toFloat())
        rightPath.close()
        paint.shader = LinearGradient(bottomXLeft, 0f, viewWidth.toFloat(), viewHeight.toFloat(), intArrayOf(rightStartColor, rightEndColor), null, Shader.TileMode.CLAMP)
        canvas.drawPath(rightPath, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    companion object {
        fun createPaint(): Paint {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
            paint.style = Paint.Style.FILL
            return paint
        }

        fun createLeftPath(): Path {
            return Path()
        }

        fun createRightPath(): Path {
            return Path()
        }
    }
}
