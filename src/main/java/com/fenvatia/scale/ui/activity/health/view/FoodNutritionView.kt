/*
 * Draws a ring split into three coloured arcs that run clockwise from the top. setPercents turns
 * two fractions into sweep angles, gives the third arc whatever is left of 360 degrees, and
 * schedules a redraw. onSizeChanged sets the square arc bounds from the view width and sets the
 * stroke width. onDraw paints the three arcs one after another, using the first three colours of a
 * resource array.
 */
package com.fenvatia.scale.ui.activity.health.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DensityUtil

/**
 * 功能：摄入营养详情
 */
class FoodNutritionView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    // Stroke width in pixels, also used as the inset of the arc bounds so the stroke stays inside
    // the view.
    private val pgWidth by lazy { DensityUtil.dpToPx(context, 6f) }
    private val arcRectF = RectF()
    private var firstSweep  = 0f
    private var secondSweep = 0f
    private var thirdSweep  = 0f
    private val progressPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
                .apply {
                    style = Paint.Style.STROKE
                }
    }
    // onDraw reads indices 0 to 2, so this array needs at least three entries.
    private val progressColors: IntArray = resources.getIntArray(R.array.food_nutrition_percent)
    /**
     * 更新三类营养素占比，第三类为剩余部分
     * @param firstPercent 第一类占比
     * @param secondPercent 第二类占比
     */
    fun setPercents(firstPercent:Float, secondPercent:Float) {
        firstSweep = firstPercent * 360
        secondSweep = secondPercent * 360
        // Example: 0.3 and 0.5 give 108 and 180, leaving 72. Fractions that add up to more than 1
        // make this negative.
        thirdSweep = 360 - firstSweep - secondSweep
        postInvalidate()
    }
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            val save = it.save()
            // Rotating by -90 moves angle 0 from the 3 o'clock position to 12 o'clock.
            it.rotate(-90f, arcRectF.centerX(), arcRectF.centerY())
            progressPaint.color = progressColors[0]
            it.drawArc(arcRectF, 0f, firstSweep, false, progressPaint)
            progressPaint.color = progressColors[1]
            // Each arc starts where the previous one ended, so the three arcs form one continuous
            // ring.
            it.drawArc(arcRectF, firstSweep, secondSweep, false, progressPaint)
            progressPaint.color = progressColors[2]
            it.drawArc(arcRectF, firstSweep + secondSweep, thirdSweep, false, progressPaint)
            it.restoreToCount(save)
        }
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the width is used, so the ring is a circle inset from the top-left corner. Example:
        // w=200 and pgWidth=12 give radius 88 and bounds from 12 to 188.
        val redius = (w.toFloat() - pgWidth * 2) / 2
        arcRectF.setEmpty()
        arcRectF.left = pgWidth
        arcRectF.top = pgWidth
        arcRectF.right = arcRectF.left + 2 * redius
        arcRectF.bottom = arcRectF.top + 2 * redius
        progressPaint.strokeWidth = pgWidth
    }
}
