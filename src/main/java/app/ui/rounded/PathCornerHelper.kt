/*
 * Rounds a view's corners by erasing them. drawForeground opens an offscreen layer the size of the
 * view, and whatever is drawn after that lands in the layer. drawBackground then paints everything
 * outside a rounded rectangle with a DST_OUT paint and restores the canvas. The two calls must be
 * paired in that order, because restore closes the saveLayer.
 */
package app.ui.rounded

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

internal class PathCornerHelper(view: View,
                                context: Context,
                                attributeSet: AttributeSet?,
                                attrs: IntArray,
                                index: Int) : CornerHelper(view, context, attributeSet, attrs, index) {
    private lateinit var mPaint: Paint
    private lateinit var mRectF: RectF
    private lateinit var mPath: Path

    /**
     * The superclass init has already read radius at this point. The path stays empty until
     * setBounds or setCornerRadius builds it, so nothing is erased before then.
     */
    init {
        initPaints()
    }

    // Erases what was drawn since saveLayer() outside the rounded path (DST_OUT), then restores
    // the canvas
    override fun drawBackground(canvas: Canvas?) {
        canvas?.drawPath(mPath, mPaint)
        canvas?.restore()
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        // The passed coordinates are ignored. The rectangle spans the view's own size from the
        // origin, matching the layer bounds used in drawForeground.
        mRectF.set(0f, 0f, view.width.toFloat(), view.height.toFloat())
        updatePath()
    }


    override fun drawForeground(canvas: Canvas?) {
        canvas?.saveLayer(0f, 0f, view.width.toFloat(), view.height.toFloat(), null)
    }

    fun initPaints() {
        mRectF = RectF()
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        // DST_OUT clears existing pixels where the inverse-filled path is drawn.
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        mPath = Path()
    }

    fun updatePath() {
        mPath.reset()
        mPath.addRoundRect(mRectF, radius, radius, Path.Direction.CW)
        mPath.fillType = Path.FillType.INVERSE_WINDING
    }

    override fun setCornerRadius(radius: Float) {
        this.radius = radius
        // The path is rebuilt so the new radius applies on the next draw, using the rectangle from
        // the last setBounds.
        updatePath()
    }
}
