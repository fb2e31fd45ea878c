/*
 * Fills the view's rectangle with one colour, minus a half-ellipse that bulges down from the top
 * edge, which gives the top a concave curve. The arc height and colour are read from XML
 * attributes at construction. The width and height are recorded in onSizeChanged, and onDraw
 * rebuilds both paths from them each frame, reusing the same Rect and Path objects.
 */
package com.fenvatia.haoqing.ui.view.arc

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.date.DensityUtils
import app.util7.ResourceUtils
import com.fenvatia.scale.R
import kotlin.jvm.JvmOverloads

/**
 * desc : 弧形view
 **/
class ArcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {

        /**
         * 获取默认弧形高度
         *
         * @param context Context
         * @return Int
         */
        private fun defaultArcHeight(context: Context) = DensityUtils.dpToPx(context, 20f)

        /**
         * 获取默认背景颜色
         *
         * @return Int
         */
        private fun defaultArcBgColor() = ResourceUtils.getAppColor(R.color.white)

        /**
         * 创建Paint
         *
         * @return Paint
         */
        private fun createPaint() = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
        }

        /**
         * 创建弧形Path
         *
         * @return Path
         */
        private fun createArcPath() = Path()

        /**
         * 创建弧形框
         *
         * @return RectF
         */
        private fun createArcRect() = RectF()

        /**
         * 创建背景框
         *
         * @return RectF
         */
        private fun createBgRect() = RectF()

        /**
         * 创建背景Path
         */
        private fun createBgPath() = Path()
    }

    /** 控件的宽度 */
    private var viewWidth = 0
    /** 控件的高度 */
    private var viewHeight = 0
    /** 弧形高度 */
    private var arcHeight = 0
    /** 弧形偏移 */
    private var arcOffset = 0
    /** 背景颜色 */
    private var arcBgColor = 0
    /** 默认弧形高度 */
    private val defArcHeight by lazy { defaultArcHeight(context) }
    /** 默认弧形背景颜色 */
    private val defArcBgColor by lazy { defaultArcBgColor() }
    /** Paint */
    private val paint: Paint by lazy { createPaint() }
    /** 用于创建弧形的区域 */
    private val arcRect: RectF by lazy { createArcRect() }
    /** 用于创建背景的区域 */
    private val bgRect: RectF by lazy { createBgRect() }
    /** 用于创建弧形的路径 */
    private val arcPath: Path by lazy { createArcPath() }
    /** 用于创建背景的路径 */
    private val bgPath: Path by lazy { createBgPath() }

    /** 属性初始化 */
    @SuppressLint("Recycle")
    fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int){
        // Without attrs nothing is read, so arcHeight and arcBgColor stay 0: a flat top in a fully
        // transparent colour.
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, R.styleable.ArcView, defStyleAttr, 0).apply {
                try {
                    // The default arc height applies only when attrs exist but arc_height is not
                    // set. Any fractional pixel value is truncated.
                    arcHeight = getDimensionPixelOffset(R.styleable.ArcView_arc_height, defArcHeight)
                    arcBgColor = getColor(R.styleable.ArcView_arc_bg_color, defArcBgColor)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Runs even if reading a value throws, so the typed array is always released.
                    recycle()
                }
            }
        }
    }

    /**
     * This block runs after the lazy properties above are set up, in declaration order. Moving it
     * above them would leave their delegates null when initAttributes runs.
     */
    init {
        initAttributes(context, attrs, defStyleAttr)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before the first onSizeChanged both sizes are 0, so the rect is empty and nothing is
        // drawn.
        bgRect.set(0.0f, 0.0f, viewWidth.toFloat(), viewHeight.toFloat())
        // reset clears the previous frame's shape, since add calls append to a path.
        bgPath.reset()
        bgPath.addRect(bgRect, Path.Direction.CW)

        val xOffset = viewWidth + 10f
        // The ellipse is centred on the top edge and runs 10px past each side, so the curve does
        // not reach the corners at zero depth. With width 1080 and arcHeight 60, the depth is 60
        // at the centre and about 11.4 at x = 0.
        arcRect.set(-10f, -arcHeight.toFloat(), xOffset, arcHeight.toFloat())
        arcPath.reset()
        // Sweeping 180 degrees from 0 runs clockwise through the bottom, which traces the lower
        // half of the ellipse. The op call treats this open arc as closed by its chord.
        arcPath.addArc(arcRect, 0f, 180f)
        // REVERSE_DIFFERENCE keeps bgPath minus arcPath: the rectangle with the half-ellipse cut
        // out.
        arcPath.op(bgPath, Path.Op.REVERSE_DIFFERENCE)

        paint.color = arcBgColor
        canvas.drawPath(arcPath, paint)
    }

    /**
     * These sizes are the only input onDraw uses for its geometry.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

}
