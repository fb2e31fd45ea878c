/*
 * Draws a filled button shape: a rounded square of side equal to the view height at the left edge,
 * joined to a trapezoid that runs from the top-right corner down to a bottom-right point set by
 * bottomPercent. Colors, percent and corner radius come from XML attributes at construction.
 * onSizeChanged stores the size that onDraw needs. setColors swaps the two gradient colors and
 * asks for a redraw.
 */
package com.fenvatia.haoqing.integral.newuser

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.fenvatia.scale.R
import kotlin.math.max
import kotlin.math.min

class NewUserSeckillButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    //BottomPercent Int 底边在本身宽度上的比例 最终底边宽度取决于本身宽度 默认50
    private var bottomPercent = 0

    //LeftCornerRadius Int 左边圆角弧度 最大 高度 默认0
    private var leftCornerRadius = 0f

    //控件尺寸需输入测量
    private var width = 0
    private var height = 0
    //起始渐变色 默认纯色白
    private var startColor = Color.WHITE
    //结束渐变色 默认和纯色白
    private var endColor = Color.WHITE

    /**
     * Created once on first use; onDraw replaces its shader on every draw.
     */
    private val paint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint.style = Paint.Style.FILL
        paint
    }
    private val path by lazy { Path() }
    init {
        readAttributes(context, attrs, defStyleAttr)
    }

    /**
     * Example: 150 becomes 100 and -5 becomes 0, so bottomRightX never goes past the width or
     * below 0.
     */
    fun clampPercent() {
        if (bottomPercent < 0) {
            bottomPercent = 0
        }
        if (bottomPercent > 100) {
            bottomPercent = 100
        }
    }

    /**
     * With null attrs nothing is read and the field defaults stay; the end color falls back to the
     * start color, so setting only one color gives a solid fill.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.NewUserSeckillButtonView,
                defStyleAttr,
                0
            )
            // An exception is printed and swallowed, fields read before it keep their new values,
            // and the finally block always recycles the array.
            try {
                startColor = typedArray.getColor(R.styleable.NewUserSeckillButtonView_start_color, Color.WHITE)
                endColor = typedArray.getColor(R.styleable.NewUserSeckillButtonView_end_color, startColor)
                bottomPercent = typedArray.getInteger(R.styleable.NewUserSeckillButtonView_bottom_percent, 50)
                leftCornerRadius = typedArray.getDimension(R.styleable.NewUserSeckillButtonView_left_corner_radius, 0f)
                clampPercent()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * Uses postInvalidate, so it can also be called off the UI thread.
     */
    fun setColors(@ColorInt startColor: Int, @ColorInt endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        this.postInvalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 左侧圆角方块与梯形拼接，整体渐变填充
        val topRightX: Float = width.toFloat()
        // Example: width 200 and bottomPercent 50 give a bottom-right x of 100.
        val bottomRightX: Float = width * bottomPercent * 0.01f
        // Radius is limited to 0..height, e.g. -4 becomes 0 and 60 with height 40 becomes 40.
        val topLeftBottomLeftCornerRadius = min(max(leftCornerRadius, 0F), height.toFloat())
        paint.shader = null
        path.reset()
        val rectF = RectF(0f, 0f, height.toFloat(), height.toFloat())
        path.addRoundRect(rectF, topLeftBottomLeftCornerRadius, topLeftBottomLeftCornerRadius, Path.Direction.CW)
        // The trapezoid starts at half the radius, e.g. x 8 for radius 16, so it overlaps the
        // square and fills in the square's right-hand rounded corners where it covers them.
        path.moveTo(topLeftBottomLeftCornerRadius / 2f, 0F)
        path.lineTo(topRightX, 0f)
        path.lineTo(bottomRightX, height.toFloat())
        path.lineTo(topLeftBottomLeftCornerRadius / 2f, height.toFloat())
        path.close()
        // Diagonal gradient from the top-left corner to the bottom-right corner of the view; CLAMP
        // keeps the edge colors outside that line.
        paint.shader = LinearGradient(
            0f, 0f, topRightX, height.toFloat(), intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP)
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
    }
}
