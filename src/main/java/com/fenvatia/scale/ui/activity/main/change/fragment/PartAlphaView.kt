/*
 * Custom view that fills its full width with stacked white bands, each with its own opacity.
 * setPositionsAndAlphas stores band start fractions of the height (0 to 1) and matching alpha
 * fractions, then requests a redraw. onSizeChanged records the pixel size that drawSegments uses
 * to turn those fractions into rectangles.
 */
package com.fenvatia.scale.ui.activity.main.change.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.roundToInt

/**
 * Description : 按位置分段绘制不同透明度的色块
 */
class PartAlphaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Shared fill paint whose colour stays white; only its alpha is changed before each band is
     * drawn.
     */
    private val alphaPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL;color = Color.WHITE
        }
    }

    /**
     * 位置信息, 用来区分不同颜色区域, 对应颜色透明度
     */
    private var positions: List<Float>? = null
    /**
     * Must match positions in length; each entry is a 0 to 1 fraction, multiplied by 255 to give
     * the band alpha.
     */
    private var alphas: List<Float>? = null

    /**
     * These stay zero until the first layout, so bands drawn before onSizeChanged have no area.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    private val rect = RectF()

    private fun drawSegments(canvas: Canvas) {
        val positions = this.positions
        val alphas = this.alphas
        // Nothing is painted unless both lists are set and have equal length.
        if (positions == null || alphas == null || positions.size != alphas.size) {
            canvas.drawColor(Color.TRANSPARENT)
            return
        }

        canvas.save()

        canvas.translate(0f, 0f)

        //画色块
        positions.forEachIndexed { index, value -> //value = 0~1

            val curColorRange = 255 * alphas[index]

            val top = value
            // A band ends where the next position starts, and the last band runs to the bottom
            // edge.
            val bottom = if (index == positions.size - 1) {
                viewHeight.toFloat()
            } else {
                (positions[index + 1] * viewHeight)
            }

            // If the first band starts below the top, the gap above it is filled fully opaque
            // first. Example: positions [0.2, 0.6], alphas [0.5, 1.0] and height 100 give an
            // opaque band from 0 to 20, an alpha-128 band from 20 to 60 (127.5 rounded), then an
            // alpha-255 band from 60 to 100.
            if (index == 0 && top > 0) {
                //划分透明和不透明部分
                alphaPaint.alpha = 255
                rect.setEmpty()
                rect.top = 0f
                rect.left = 0f
                rect.right = viewWidth.toFloat()
                rect.bottom = viewHeight * top
                canvas.drawRect(rect, alphaPaint)

                alphaPaint.alpha = curColorRange.roundToInt()
                rect.setEmpty()
                rect.top = top * viewHeight
                rect.left = 0f
                rect.right = viewWidth.toFloat()
                rect.bottom = bottom.toFloat()
                canvas.drawRect(rect, alphaPaint)
                return@forEachIndexed
            }

            alphaPaint.alpha = curColorRange.roundToInt()
            rect.setEmpty()
            rect.top = if (index == 0) 0f else top * viewHeight
            rect.left = 0f
            rect.right = viewWidth.toFloat()
            rect.bottom = bottom.toFloat()
            canvas.drawRect(rect, alphaPaint)
        }
        canvas.restore()
    }

    fun setPositionsAndAlphas(positions: List<Float>, alphas: List<Float>) {
        this.positions = positions
        this.alphas = alphas
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        drawSegments(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }
}
