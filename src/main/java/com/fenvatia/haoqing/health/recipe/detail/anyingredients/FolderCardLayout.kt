/*
 * Draws a rounded folder shape behind the children of a FrameLayout: a tab on the upper left that
 * slopes down into a lower, wider body. Shape properties feed buildFolderPath, which refills one
 * shared Path. onSizeChanged rebuilds that path and the fill gradient for the real size. onDraw
 * paints the path twice, first filled with a vertical gradient and then stroked.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fenvatia.scale.R

/**
 * 功能描述：文件夹形状容器
 *
 * 1. 左上角带有梯形标签页，高度低于主体，靠近左侧
 * 2. 四个角均为圆角
 * 3. 支持竖直渐变填充
 * 4. 描边渐变支持通过属性配置，默认无描边
 */
class FolderCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 描边渐变起始色，默认无描边。 */
    var strokeGradientStartColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            updateStrokeShader()
        }

    /** 描边渐变结束色，默认无描边。 */
    var strokeGradientEndColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            updateStrokeShader()
        }

    var gradientStartColor: Int = Color.parseColor("#E3FFF4")
        set(value) { field = value; updateFillShader() }

    var gradientEndColor: Int = Color.parseColor("#FFFFFF")
        set(value) { field = value; updateFillShader() }

    var strokeWidthPx: Float = 1f
        set(value) { field = value; invalidate() }

    /**
     * Shape setters rebuild the path from the current size. Before layout that size is 0, and
     * onSizeChanged rebuilds the path with the real dimensions.
     */
    var cornerRadius: Float = 40f
        set(value) { field = value; buildFolderPath(width.toFloat(), height.toFloat()); invalidate() }

    var tabWidth: Float = 170f
        set(value) { field = value; buildFolderPath(width.toFloat(), height.toFloat()); invalidate() }

    var tabHeight: Float = 40f
        set(value) { field = value; buildFolderPath(width.toFloat(), height.toFloat()); invalidate() }

    var slopeWidth: Float = 60f
        set(value) { field = value; buildFolderPath(width.toFloat(), height.toFloat()); invalidate() }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    private val path = Path()

    init {
        // A ViewGroup skips onDraw by default, and this flag lets the folder shape be drawn.
        setWillNotDraw(false)
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.FolderCardLayout)
            // Each assignment runs its property setter, so the fill shader and the path are first
            // built here at size 0 and are built again once the view is sized.
            gradientStartColor = ta.getColor(R.styleable.FolderCardLayout_fcl_startColor, gradientStartColor)
            gradientEndColor = ta.getColor(R.styleable.FolderCardLayout_fcl_endColor, gradientEndColor)
            strokeWidthPx = ta.getDimension(R.styleable.FolderCardLayout_fcl_strokeWidth, strokeWidthPx)
            cornerRadius = ta.getDimension(R.styleable.FolderCardLayout_fcl_cornerRadius, cornerRadius)
            tabWidth = ta.getDimension(R.styleable.FolderCardLayout_fcl_tabWidth, tabWidth)
            tabHeight = ta.getDimension(R.styleable.FolderCardLayout_fcl_tabHeight, tabHeight)
            slopeWidth = ta.getDimension(R.styleable.FolderCardLayout_fcl_slopeWidth, slopeWidth)
            ta.recycle()
        }
    }

    /**
     * 构建文件夹形状路径：
     * 坐标整体内缩半个描边宽度，保证描边完整可见，最后显式 close() 闭合路径。
     */
    fun buildFolderPath(w: Float, h: Float) {
        path.reset()
        // Every coordinate is offset by half the stroke width. With the defaults (stroke 1, radius
        // 40, tab width 170, tab height 40, slope 60), halfH is 0.5. The tab top then runs at
        // y=0.5 from x=40.5 to 170.5, and the curve ends at (230.5, 40.5), where the body's top
        // edge begins.
        val halfH = strokeWidthPx / 2f
        val right = w - halfH
        val bottom = h - halfH

        path.moveTo(halfH, cornerRadius + halfH)
        // Each corner is a quadratic curve whose control point sits on the sharp corner, which
        // rounds it over cornerRadius.
        path.quadTo(halfH, halfH, cornerRadius + halfH, halfH)
        path.lineTo(tabWidth + halfH, halfH)

        val slopeStartX = tabWidth + halfH
        val slopeEndX = slopeStartX + slopeWidth
        val slopeEndY = halfH + tabHeight
        // Both control points sit halfway along the slope, one at the tab's top and one at the
        // body's top. The curve therefore leaves the tab and enters the body horizontally, as an
        // S-shaped step down.
        path.cubicTo(
            slopeStartX + slopeWidth / 2f, halfH,
            slopeEndX - slopeWidth / 2f, slopeEndY,
            slopeEndX, slopeEndY
        )

        // From here the outline traces the body clockwise: the top-right corner at tab height, the
        // right edge, the bottom, and then back up the left edge that the tab shares.
        path.lineTo(right - cornerRadius, tabHeight + halfH)

        path.quadTo(right, tabHeight + halfH, right, tabHeight + halfH + cornerRadius)
        path.lineTo(right, bottom - cornerRadius)

        path.quadTo(right, bottom, right - cornerRadius, bottom)
        path.lineTo(cornerRadius + halfH, bottom)

        path.quadTo(halfH, bottom, halfH, bottom - cornerRadius)
        path.lineTo(halfH, cornerRadius + halfH)

        path.close()
    }

    /** 更新描边渐变 shader 并重绘。 */
    fun updateStrokeShader() {
        strokePaint.shader = LinearGradient(
            0f, 0f, 0f, height.toFloat(),
            strokeGradientStartColor,
            strokeGradientEndColor,
            Shader.TileMode.CLAMP
        )
        invalidate()
    }

    private fun updateFillShader() {
        fillPaint.shader = LinearGradient(
            0f, 0f, 0f, height.toFloat(),
            gradientStartColor, gradientEndColor,
            Shader.TileMode.CLAMP
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 1. 绘制填充
        canvas.drawPath(path, fillPaint)

        // 2. 绘制描边
        strokePaint.strokeWidth = strokeWidthPx
        if (strokeGradientStartColor == Color.TRANSPARENT && strokeGradientEndColor == Color.TRANSPARENT) {
            // 未设置描边色时描边透明
            strokePaint.shader = null
            strokePaint.color = Color.TRANSPARENT
        } else {
            // 描边在上方 2/3 高度内做竖直渐变
            strokePaint.shader = LinearGradient(0f, 0f, 0f, height * 2 / 3f, strokeGradientStartColor, strokeGradientEndColor, Shader.TileMode.CLAMP)
            // Restores full alpha after the no-stroke branch set it to 0 through the transparent
            // color, because the paint's alpha scales the shader's output. For a view 300px tall,
            // the gradient runs from y=0 to 200, and CLAMP keeps the end color below that.
            strokePaint.alpha = 255
        }
        canvas.drawPath(path, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The fill gradient spans the full new height, with the start color at the top and the end
        // color at the bottom.
        fillPaint.shader = LinearGradient(
            0f, 0f, 0f, h.toFloat(),
            gradientStartColor, gradientEndColor,
            Shader.TileMode.CLAMP
        )
        // The path depends on the view size and is rebuilt here and when its shape properties change.
        buildFolderPath(w.toFloat(), h.toFloat())
    }
}
