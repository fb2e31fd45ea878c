/*
 * Draws a speech bubble behind its own text: a rounded rectangle with a small curved arrow on the
 * top or bottom edge, filled and outlined with horizontal gradients. The arrow direction decides
 * which side gets extra padding, so the text stays clear of the arrow. The gradient shaders are
 * rebuilt only when the size changes. The outline path is rebuilt on every draw from the current
 * width, height, direction and arrowCenterX.
 */
package com.fenvatia.haoqing.pet.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 气泡视图，支持向上/向下箭头样式
 */
class PetBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 箭头方向
     */
    enum class ArrowDirection {
        TOP,    // 箭头朝上
        BOTTOM  // 箭头朝下
    }

    private val displayDensity = context.resources.displayMetrics.density
    private val arrowWidth = ARROW_WIDTH_DP * displayDensity
    private val arrowHeight = ARROW_HEIGHT_DP * displayDensity
    private val cornerRadius = CORNER_RADIUS_DP * displayDensity
    private val strokeWidth = STROKE_WIDTH_DP * displayDensity
    private val padding = (PADDING_DP * displayDensity).toInt()
    /**
     * Extra padding on the arrow side only. It is a fixed 4dp and does not derive from
     * ARROW_HEIGHT_DP.
     */
    private val arrowPadding = (4f * displayDensity).toInt()

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@PetBubbleView.strokeWidth
    }

    /**
     * Reused across draws so onDraw allocates nothing. cornerRect is rewritten before each corner
     * arc.
     */
    private val path = Path()
    private val rect = RectF()
    private val cornerRect = RectF()

    // 箭头方向
    var arrowDirection = ArrowDirection.BOTTOM
        set(value) {
            // Only a real change re-pads and redraws. setPadding also requests a new layout when
            // the padding differs.
            if (field != value) {
                field = value
                updatePadding()
                invalidate()
            }
        }

    // 箭头中心X坐标（像素，小于0表示居中）
    var arrowCenterX = -1f
        set(value) {
            // Unlike arrowDirection, any assignment redraws, even of the same value. The value is
            // clamped only at draw time.
            field = value
            invalidate()
        }

    init {
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP)
        setTextColor(TEXT_COLOR)
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        updatePadding()
        // The bubble is painted in onDraw, so the default background is removed.
        background = null
    }

    private fun updatePadding() {
        when (arrowDirection) {
            ArrowDirection.BOTTOM -> {
                // 箭头朝下，需要底部padding留出箭头空间
                setPadding(padding, padding, padding, padding + arrowPadding)
            }
            ArrowDirection.TOP -> {
                // 箭头朝上，需要顶部padding留出箭头空间
                setPadding(padding, padding + arrowPadding, padding, padding)
            }
        }
    }

    private fun updateGradients(w: Int) {
        fillPaint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            GRADIENT_START_COLOR_FILL,
            GRADIENT_END_COLOR_FILL,
            Shader.TileMode.CLAMP
        )
        strokePaint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            GRADIENT_START_COLOR_STROKE,
            GRADIENT_END_COLOR_STROKE,
            Shader.TileMode.CLAMP
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Both shaders run from x=0 to the view's width, so each colour ramp spans the whole
        // bubble. CLAMP holds the end colours beyond that range.
        updateGradients(w)
    }

    override fun onDraw(canvas: Canvas) {
        // Fill first, then stroke, then the text from super.onDraw, so the text lands on top of
        // the bubble.
        updatePath()
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)
        super.onDraw(canvas)
    }

    private fun updatePath() {
        path.reset()

        val w = width.toFloat()
        val h = height.toFloat()
        // The stroke is centred on the path, so insetting by half its width keeps the whole
        // outline inside the view.
        val sw = strokeWidth / 2f

        // 计算箭头中心X位置
        val arrowCenterXPx = if (arrowCenterX < 0) {
            w / 2f
        } else {
            arrowCenterX
        }
        // 确保箭头不会超出气泡范围
        val minArrowX = cornerRadius + arrowWidth / 2f + sw
        val maxArrowX = w - cornerRadius - arrowWidth / 2f - sw
        // The limits keep the arrow base on the straight edge between the corners. At density 1
        // the minimum is 16+8+0.5=24.5px, so a 100px bubble allows 24.5 to 75.5 and a request of
        // 90 is drawn at 75.5. Below 49px wide the range is empty and the arrow is centred.
        val clampedArrowX = if (minArrowX > maxArrowX) {
            w / 2f
        } else {
            arrowCenterXPx.coerceIn(minArrowX, maxArrowX)
        }

        val arrowHalfWidth = arrowWidth / 2f

        when (arrowDirection) {
            ArrowDirection.BOTTOM -> {
                // 箭头朝下
                val bodyBottom = h - arrowHeight - sw
                // For BOTTOM the body ends arrowHeight above the bottom inset, leaving that strip
                // for the tip. TOP mirrors this at the top.
                rect.set(sw, sw, w - sw, bodyBottom)
                buildBottomArrowPath(rect, clampedArrowX, arrowHalfWidth, bodyBottom)
            }
            ArrowDirection.TOP -> {
                // 箭头朝上
                val bodyTop = arrowHeight + sw
                rect.set(sw, bodyTop, w - sw, h - sw)
                buildTopArrowPath(rect, clampedArrowX, arrowHalfWidth, bodyTop)
            }
        }

        // Both builders end at their starting point after the top-left arc, so close only seals
        // the outline.
        path.close()
    }

    /**
     * Traces the outline clockwise from the end of the top-left corner. Each arcTo joins the
     * previous point with a line because forceMoveTo is false. The arrow is cut into the bottom
     * edge, traced from right to left.
     */
    private fun buildBottomArrowPath(
        rect: RectF,
        arrowCenterX: Float,
        arrowHalfWidth: Float,
        bodyBottom: Float
    ) {
        val r = cornerRadius

        // 从左上角开始
        path.moveTo(rect.left + r, rect.top)

        // 上边
        path.lineTo(rect.right - r, rect.top)

        // 右上角
        cornerRect.set(rect.right - 2 * r, rect.top, rect.right, rect.top + 2 * r)
        // Angles run clockwise from the positive x axis in screen coordinates, so 270 starts at
        // the top of the corner and sweeps 90 degrees to its right side.
        path.arcTo(cornerRect, 270f, 90f, false)

        // 右边
        path.lineTo(rect.right, rect.bottom - r)

        // 右下角
        cornerRect.set(rect.right - 2 * r, rect.bottom - 2 * r, rect.right, rect.bottom)
        path.arcTo(cornerRect, 0f, 90f, false)

        // 箭头（从右到左）- 从身体右侧连接到箭头底部尖点
        path.lineTo(arrowCenterX + arrowHalfWidth, bodyBottom)
        // 使用贝塞尔曲线创建更平滑的箭头
        val arrowTipY = bodyBottom + arrowHeight
        val controlOffset = arrowHalfWidth * 0.5f
        // Each half of the arrow is a cubic whose first control point lies on the body edge and
        // whose second lies at tip height. This gives a rounded base and a rounded tip rather than
        // a sharp triangle.
        path.cubicTo(
            arrowCenterX + arrowHalfWidth * 0.3f, bodyBottom,  // 控制点1
            arrowCenterX + controlOffset, arrowTipY,            // 控制点2
            arrowCenterX, arrowTipY                             // 终点（尖点）
        )
        path.cubicTo(
            arrowCenterX - controlOffset, arrowTipY,           // 控制点1
            arrowCenterX - arrowHalfWidth * 0.3f, bodyBottom,   // 控制点2
            arrowCenterX - arrowHalfWidth, bodyBottom          // 终点
        )

        // 下边
        path.lineTo(rect.left + r, rect.bottom)

        // 左下角
        cornerRect.set(rect.left, rect.bottom - 2 * r, rect.left + 2 * r, rect.bottom)
        path.arcTo(cornerRect, 90f, 90f, false)

        // 左边
        path.lineTo(rect.left, rect.top + r)

        // 左上角
        cornerRect.set(rect.left, rect.top, rect.left + 2 * r, rect.top + 2 * r)
        path.arcTo(cornerRect, 180f, 90f, false)
    }

    /**
     * Same clockwise outline as the bottom builder, but the arrow is cut into the top edge right
     * after the starting point, traced left to right. Its control factors 0.38 and 0.35 differ
     * from the bottom arrow's 0.3 and 0.5, so the two shapes are not exact mirrors.
     */
    private fun buildTopArrowPath(
        rect: RectF,
        arrowCenterX: Float,
        arrowHalfWidth: Float,
        bodyTop: Float
    ) {
        val r = cornerRadius

        // 从左上角开始
        path.moveTo(rect.left + r, rect.top)

        // 箭头（从左到右）- 在气泡上方
        path.lineTo(arrowCenterX - arrowHalfWidth, bodyTop)
        // 使用贝塞尔曲线创建更平滑的箭头
        val arrowTipY = bodyTop - arrowHeight
        val controlOffset = arrowHalfWidth * 0.35f
        path.cubicTo(
            arrowCenterX - arrowHalfWidth * 0.38f, bodyTop,    // 控制点1
            arrowCenterX - controlOffset, arrowTipY,            // 控制点2
            arrowCenterX, arrowTipY                             // 终点（尖点）
        )
        path.cubicTo(
            arrowCenterX + controlOffset, arrowTipY,           // 控制点1
            arrowCenterX + arrowHalfWidth * 0.38f, bodyTop,    // 控制点2
            arrowCenterX + arrowHalfWidth, bodyTop             // 终点
        )

        // 箭头后面到右上角
        path.lineTo(rect.right - r, rect.top)

        // 右上角
        cornerRect.set(rect.right - 2 * r, rect.top, rect.right, rect.top + 2 * r)
        path.arcTo(cornerRect, 270f, 90f, false)

        // 右边
        path.lineTo(rect.right, rect.bottom - r)

        // 右下角
        cornerRect.set(rect.right - 2 * r, rect.bottom - 2 * r, rect.right, rect.bottom)
        path.arcTo(cornerRect, 0f, 90f, false)

        // 下边
        path.lineTo(rect.left + r, rect.bottom)

        // 左下角
        cornerRect.set(rect.left, rect.bottom - 2 * r, rect.left + 2 * r, rect.bottom)
        path.arcTo(cornerRect, 90f, 90f, false)

        // 左边
        path.lineTo(rect.left, rect.top + r)

        // 左上角
        cornerRect.set(rect.left, rect.top, rect.left + 2 * r, rect.top + 2 * r)
        path.arcTo(cornerRect, 180f, 90f, false)
    }

    companion object {
        private const val TEXT_SIZE_SP = 11f
        private const val TEXT_COLOR = -9679539  // #6C4D4D
        private const val ARROW_WIDTH_DP = 16f
        private const val ARROW_HEIGHT_DP = 4f
        private const val CORNER_RADIUS_DP = 16f
        private const val STROKE_WIDTH_DP = 1f
        private const val PADDING_DP = 12f

        private const val GRADIENT_START_COLOR_STROKE = -1319725  // #EBDCD3
        private const val GRADIENT_END_COLOR_STROKE = -2641765    // #D7B09B

        private const val GRADIENT_START_COLOR_FILL = -83889957   // #FAFFF0DB
        private const val GRADIENT_END_COLOR_FILL = -218112844   // #F2FFDCB4
    }
}
