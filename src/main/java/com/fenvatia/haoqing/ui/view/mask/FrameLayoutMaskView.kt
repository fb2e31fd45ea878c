/*
 * Paints a top-to-bottom linear gradient over the whole layout area, beneath the child views,
 * using colours and stop fractions passed in through setColorStops. The setter only stores the
 * arrays and schedules a redraw. Each onDraw rebuilds the shader from the current width and
 * height, so the gradient follows size changes.
 */
package com.fenvatia.haoqing.ui.view.mask

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt

/**
 * 带遮罩效果的 FrameLayout
 * 支持背景渐变效果
 */
class FrameLayoutMaskView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        private val paint by lazy {
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                style = Paint.Style.FILL
            }
        }

        private var colors: IntArray? = null
        private var stops: FloatArray? = null
        private var gradient: LinearGradient? = null

        private fun drawGradient(canvas: Canvas) {
            // A null, empty or mismatched pair of arrays skips drawing. For example, three colours
            // with two stops draws nothing.
            if (colors?.isNotEmpty() != true) return
            if (stops?.isNotEmpty() != true) return
            if (colors?.size != stops?.size) return
            // 创建线性渐变对象
            gradient =
                LinearGradient(
                    width.toFloat() / 2, // 起始点 X坐标 (水平中点)
                    0f, // 起始点 Y坐标
                    width / 2f, // 结束点 X坐标 (水平中点)
                    height.toFloat(), // 结束点 Y坐标
                    colors!!, // 渐变颜色数组
                    stops, // 渐变位置数组
                    Shader.TileMode.CLAMP, // 渐变超出边界时的处理方式
                )
            paint.shader = gradient
            canvas.drawRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                paint,
            )
        }

        fun setColorStops(
            @ColorInt colors: IntArray?,
            stops: FloatArray?,
        ) {
            this.colors = colors
            this.stops = stops
            // postInvalidate allows this to be called off the main thread, and the new arrays take
            // effect on the next onDraw.
            this.postInvalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            drawGradient(canvas)
        }
    }
