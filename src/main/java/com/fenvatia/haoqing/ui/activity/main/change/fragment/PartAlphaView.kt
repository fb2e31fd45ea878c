/*
 * Paints stacked full-width white bands down the view, each with its own opacity, from two lists
 * passed to setData. setData stores the lists and asks for a redraw. onSizeChanged records the
 * size that drawGradient uses to turn fractional positions into pixel rows. Missing lists, or
 * lists of different lengths, leave the gradient unpainted.
 */
package com.fenvatia.haoqing.ui.activity.main.change.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.roundToInt

/**
 * Description : 背景渐变View绘制
 */
class PartAlphaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * A single fill paint is shared by every band; only its alpha is changed between drawRect
     * calls.
     */
    private val alphaPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.WHITE
        }
    }

    /**
     * Start of each band as a fraction of view height, paired by index with alphas, which holds
     * opacities from 0 to 1.
     */
    private var positions: List<Float>? = null
    private var alphas: List<Float>? = null
    private var viewWidth = 0
    private var viewHeight = 0
    private val rect =  RectF()
    private fun drawGradient(canvas: Canvas) {
        val localPositions = positions
        val localAlphas = alphas

        if (localPositions == null || localAlphas == null || localPositions.size != localAlphas.size) {
            // 无需绘制
            canvas.drawColor(0)
            return
        }

        canvas.save()
        canvas.translate(0f, 0f)

        for (i in localPositions.indices) {
            val start = localPositions[i]
            // Maps a 0..1 opacity to the paint's 0..255 alpha; 0.5 gives 127.5, rounded below to
            // 128.
            val alpha = localAlphas[i] * 255
            // A band ends where the next one starts, and the last band always reaches the bottom:
            // with positions [0.2, 0.6] and height 100 the bands are 20..60 and 60..100.
            val end = if (i == localPositions.size - 1) viewHeight.toFloat() else localPositions[i + 1] * viewHeight

            if (i == 0) {
                // A first start below the top leaves a gap that is filled fully opaque, so start
                // 0.2 at height 100 paints rows 0..20 with alpha 255.
                if (start > 0) {
                    alphaPaint.alpha = 255
                    rect.setEmpty()
                    rect.left = 0f
                    rect.top = 0f
                    rect.right = viewWidth.toFloat()
                    rect.bottom = start * viewHeight
                    canvas.drawRect(rect, alphaPaint)

                    alphaPaint.alpha = alpha.roundToInt()
                    rect.setEmpty()
                    rect.left = 0f
                    rect.top = start * viewHeight
                    rect.right = viewWidth.toFloat()
                    rect.bottom = end
                    canvas.drawRect(rect, alphaPaint)
                } else {
                    alphaPaint.alpha = alpha.roundToInt()
                    rect.setEmpty()
                    rect.left = 0f
                    rect.top =0f
                    rect.right = viewWidth.toFloat()
                    rect.bottom = end
                    canvas.drawRect(rect, alphaPaint)
                }
            } else {
                alphaPaint.alpha = alpha.roundToInt()
                rect.setEmpty()
                rect.left = 0f
                rect.top = start * viewHeight
                rect.right = viewWidth.toFloat()
                rect.bottom = end
                canvas.drawRect(rect, alphaPaint)
            }

        }
        canvas.restore()
    }

    fun setData(positions: List<Float>, alphas: List<Float>) {
        this.positions = positions
        this.alphas = alphas
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawGradient(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

}
