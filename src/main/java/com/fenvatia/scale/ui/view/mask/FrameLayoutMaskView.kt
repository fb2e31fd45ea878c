/*
 * Paints a vertical linear gradient over the whole of a FrameLayout, using colors and stop
 * positions supplied through setGradient. setGradient only stores the two arrays and schedules a
 * redraw. On each onDraw, drawGradient builds a fresh shader from the view's current size and
 * fills the bounds with it. Nothing is painted unless both arrays are non-empty and of equal
 * length.
 */
package com.fenvatia.scale.ui.view.mask

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt

/**
 * 透明蒙层，渐变区域
 */
class FrameLayoutMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    /**
     * Replaced on every draw, so the gradient follows size changes without extra handling.
     */
    private var shader: LinearGradient? = null

    private var colors: IntArray? = null

    private var positions: FloatArray? = null

    private fun drawGradient(canvas: Canvas) {
        colors?.let { c ->
            if (c.isNotEmpty()) {
                positions?.let { p ->
                    if (p.isNotEmpty() && c.size == p.size) {
                        // The gradient runs from top to bottom along the centre x, and CLAMP
                        // extends the end colors past the outer stops. For example, colors
                        // [TRANSPARENT, BLACK] with positions [0f, 0.5f] on a 200px-high view give
                        // transparent at y=0, black at y=100, and black down to y=200.
                        shader = LinearGradient(
                            width / 2f,
                            0f,
                            width / 2f,
                            height.toFloat(),
                            c,
                            p,
                            Shader.TileMode.CLAMP
                        )
                        paint.shader = shader
                        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
                    }
                }
            }
        }
    }

    /**
     * @param   colors:渐变的颜色数组，如Color.TRANSPARENT
     * @param   positions 颜色数组对应的位置 0.0~1.0  如0f, 0.5f
     */
    fun setGradient(@ColorInt colors: IntArray?, positions: FloatArray?) {
        this.colors = colors
        this.positions = positions
        // postInvalidate can be called from any thread, unlike invalidate.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        // The background is drawn first and the children after onDraw, so the gradient sits above
        // the background but below the child views.
        super.onDraw(canvas)
        canvas?.let {
            drawGradient(it)
        }
    }
}
