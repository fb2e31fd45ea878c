/*
 * Draws a ring split into three back-to-back arcs, one per nutrient, using the first three colors
 * of a resource int array. The arcs start at twelve o'clock and run clockwise. setAngles takes the
 * first two shares as fractions, and the third arc takes the rest of the circle.
 */
package com.fenvatia.haoqing.health.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.fenvatia.haoqing.base.view.R
import app.date.DensityUtils

/**
 * 碳水、蛋白质、脂肪比例进度显示的View
 */
class FoodNutritionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val mProgressPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.STROKE
        }
    }

    /**
     * Six dp, used both as the stroke width and as the inset of the arc bounds.
     */
    private val mProgressWidth by lazy { DensityUtils.dpToPx(this.context, 6f).toFloat() }

    private val arcBounds = RectF()

    private var firstAngle = 0f
    private var secondAngle = 0f
    private var thirdAngle = 0f

    /**
     * onDraw reads indices 0 to 2, so the array needs at least three entries.
     */
    private val colors: IntArray = resources.getIntArray(R.array.food_nutrition_percent)

    /**
     * Fractions of a full turn, e.g. 0.5 and 0.3 give 180°, 108° and 72°. postInvalidate lets this
     * be called off the main thread.
     */
    fun setAngles(first: Float, second: Float) {
        firstAngle = 360 * first
        secondAngle = 360 * second
        thirdAngle = 360 - firstAngle - secondAngle
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = canvas.save()
        // Rotating by -90° around the ring centre moves angle 0 to the top.
        canvas.rotate(-90f, arcBounds.centerX(), arcBounds.centerY())

        mProgressPaint.color = colors[0]
        canvas.drawArc(arcBounds, 0f, firstAngle, false, mProgressPaint)

        mProgressPaint.color = colors[1]
        canvas.drawArc(arcBounds, firstAngle, secondAngle, false, mProgressPaint)

        mProgressPaint.color = colors[2]
        canvas.drawArc(arcBounds, firstAngle + secondAngle, thirdAngle, false, mProgressPaint)

        canvas.restoreToCount(count)
    }

    /**
     * Only the width sets the ring size, e.g. width 100 and stroke 6 give radius 44 and bounds
     * 6..94, square from the top-left inset.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val radius = (w - mProgressWidth * 2) / 2f
        arcBounds.setEmpty()
        arcBounds.left = mProgressWidth
        arcBounds.top = mProgressWidth
        arcBounds.right = arcBounds.left + radius * 2
        arcBounds.bottom = arcBounds.top + radius * 2
        mProgressPaint.strokeWidth = mProgressWidth
    }
}
