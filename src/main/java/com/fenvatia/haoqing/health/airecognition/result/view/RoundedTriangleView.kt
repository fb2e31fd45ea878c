/*
 * Draws a filled rounded rectangle with a small triangular arrow pointing out of one side. Its
 * size, radius, color and direction come from XML attributes. The arrow path and the body bounds
 * depend on the view's size, so they are rebuilt in onSizeChanged and whenever the direction or
 * arrow height changes. onDraw fills both shapes with one paint so they read as a single shape.
 */
package com.fenvatia.haoqing.health.airecognition.result.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.fenvatia.scale.R
import com.fenvatia.lib.application.BaseApplication
import app.date.DensityUtils
import kotlin.jvm.JvmOverloads

class RoundedTriangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Each value is the integer used by the XML direction attribute.
     */
    enum class Direction(var value: Int) {
        LEFT(0),
        TOP(1),
        RIGHT(2),
        BOTTOM(3);

        companion object {
            /**
             * Any unknown integer falls back to BOTTOM.
             */
            fun fromValue(value: Int): Direction = when (value) {
                0 -> LEFT
                1 -> TOP
                2 -> RIGHT
                3 -> BOTTOM
                else -> BOTTOM
            }
        }
    }

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
            .apply { style = Paint.Style.FILL }
    }
    /**
     * Defaults are 10dp radius, 4dp arrow height and 8dp arrow base width, converted using the
     * application context.
     */
    private val defRadius: Float by lazy {
        DensityUtils.dpToPxFloat(BaseApplication.mContext, 10f)
    }
    private val defTriangleHeight: Float by lazy {
        DensityUtils.dpToPxFloat(BaseApplication.mContext, 4f)
    }
    private val defTriangleWidth: Float by lazy {
        DensityUtils.dpToPxFloat(BaseApplication.mContext, 8f)
    }

    // 圆角半径
    private var cornerRadius: Float = 0f
        set(value) {
            field = value
        }

    // 三角形的大小
    var triangleHeight: Float = defTriangleHeight
        set(value) {
            // The initial value is written to the field directly without running this setter.
            // Later assignments rebuild the path and request a new layout.
            field = value
            updateTrianglePath()
            requestLayout()
        }
    /**
     * Set only in init, after triangleHeight, so the path built by the triangleHeight setter there
     * still uses a base width of 0.
     */
    private var triangleWidth = 0f

    // 方向
    var triangleDirection: Direction = Direction.BOTTOM
        set(value) {
            field = value
            updateTrianglePath()
            requestLayout()
        }

    private val bounds = RectF()
    private val trianglePath = Path()

    init {
        // Path rebuilds made here run before the view has a size. The geometry only becomes
        // correct once onSizeChanged runs.
        context.theme.obtainStyledAttributes(attrs, R.styleable.RoundedTriangleView, 0, 0).apply {
            cornerRadius = getDimension(R.styleable.RoundedTriangleView_rtv_corner_radius, defRadius)
            triangleHeight = getDimension(R.styleable.RoundedTriangleView_rtv_triangle_height, defTriangleHeight)
            triangleWidth = getDimension(R.styleable.RoundedTriangleView_rtv_triangle_width, defTriangleWidth)
            val value = getInt(
                R.styleable.RoundedTriangleView_rtv_triangle_direction,
                triangleDirection.value
            )
            triangleDirection = Direction.fromValue(value)
            val backgroundColor = getColor(R.styleable.RoundedTriangleView_rtv_background_color, Color.WHITE)
            paint.color = backgroundColor
            recycle()
        }
    }

    /**
     * The body gives up a strip of triangleHeight on the arrow side. The arrow's base sits
     * centered on that strip's inner edge, and its tip touches the view's outer edge. For LEFT, a
     * height of 40, base width 8 and arrow height 4 give a base from (4,16) to (4,24) and a tip at
     * (0,20).
     */
    private fun updateTrianglePath() {
        bounds.setEmpty()
        trianglePath.reset()

        when (triangleDirection) {
            Direction.LEFT -> {
                bounds.set(triangleHeight, 0f, width.toFloat(), height.toFloat())
                trianglePath.moveTo(triangleHeight, (height - triangleWidth) / 2.0f)
                trianglePath.lineTo(triangleHeight, (height + triangleWidth) / 2.0f)
                trianglePath.lineTo(0f, height / 2.0f)
            }

            Direction.TOP -> {
                bounds.set(0f, triangleHeight, width.toFloat(), height.toFloat())
                trianglePath.moveTo((width - triangleWidth) / 2.0f, triangleHeight)
                trianglePath.lineTo((width + triangleWidth) / 2.0f, triangleHeight)
                trianglePath.lineTo(width / 2.0f, 0f)
            }

            Direction.RIGHT -> {
                bounds.set(0f, 0f, width.toFloat() - triangleHeight, height.toFloat())
                trianglePath.moveTo(width - triangleHeight, (height - triangleWidth) / 2.0f)
                trianglePath.lineTo(width - triangleHeight, (height + triangleWidth) / 2.0f)
                trianglePath.lineTo(width.toFloat(), height / 2.0f)
            }

            Direction.BOTTOM -> {
                bounds.set(0f, 0f, width.toFloat(), height.toFloat() - triangleHeight)
                trianglePath.moveTo((width - triangleWidth) / 2.0f, height - triangleHeight)
                trianglePath.lineTo((width + triangleWidth) / 2.0f, height - triangleHeight)
                trianglePath.lineTo(width / 2.0f, height.toFloat())
            }
        }
        trianglePath.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Body and arrow use the same paint, so they join into one filled shape.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
        canvas.drawPath(trianglePath, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bounds and path are built from width and height, so a new size needs a rebuild.
        updateTrianglePath()
    }
}
