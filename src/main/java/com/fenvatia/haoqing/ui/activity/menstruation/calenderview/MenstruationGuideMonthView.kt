/*
 * Draws a month grid in which any day carrying a scheme gets a pulsing ring, a filled circle and a
 * finger image, and today without a scheme gets a pale filled circle. onPreviewHook sizes the
 * circle from the cell. onDrawText draws each day and starts one ValueAnimator for the whole view
 * when it meets a scheme day while idle. The animator's update callback moves the ring radius and
 * finger offset and requests a redraw. Its end callback restarts it after 350 ms, so the pulse
 * loops until resetAnimation, called on destroy and detach, drops it.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.calenderview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.CycleInterpolator

import androidx.core.content.ContextCompat

import com.fenvatia.haoqing.calendarview.Calendar
import com.fenvatia.haoqing.calendarview.MonthView
import com.fenvatia.haoqing.menstruation.R

import appcontext.AppContextHolder
import app.date.DensityUtils
import app.util7.ResourceUtils

class MenstruationGuideMonthView : MonthView, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    private val bgPaint: Paint = Paint()

    /**
     * Circle radius in pixels, set by onPreviewHook; createAnimator and every circle here read it,
     * so it stays 0 until the hook runs.
     */
    private var circleRadius = 0
    private var ringRadius = 0f
    private var fingerBitmap : Bitmap? = null
    /**
     * Added to both x and y of the finger image; it is the animated fraction times 4.
     */
    private var bitmapOffset: Float = 0f

    private val maxCircleWidth: Int by lazy { createMaxCircleWidth() }
    private val minCircleWidth: Int by lazy { createMinCircleWidth() }
    private val circlePaint: Paint by lazy { createCirclePaint() }
    private val ringPaint: Paint by lazy { createRingPaint() }


    private var animator : ValueAnimator? = null
    /**
     * Set by the start callback and cleared on cancel. One flag serves the whole view, so all
     * scheme cells draw the same ring radius.
     */
    private var animating : Boolean = false

    constructor(context: Context) : super(context) {
        bgPaint.setAntiAlias(true)
        bgPaint.setStyle(Paint.Style.FILL)
        bgPaint.setColor(ContextCompat.getColor(context,R.color.color_D7F5F6))
        fingerBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_menstruation_guide_finger)
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
    }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, isSelected: Boolean): Boolean {
        val cx = x + itemWidth / 2
        val cy = y + itemHeight / 2
        //绘制未选中的一个圈的背景
        if (!isSelected ) {
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), circleRadius.toFloat(), selectedPaint)
        }
        return false
    }

    /**
     * @param isSelected          当前日历是否选中
     */
    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val cy: Int = y + textBaseLine
        val cx = x + this.itemWidth / 2
        val cyMax = y + itemHeight / 2
        val isInRange = isInRange(calendar)
        val isEnable = isIntercepted(calendar)
        var text = calendar.day.toString()

        if (calendar.isCurrentDay) {
                text = resources.getString(R.string.menstruation_today)
            }

        // Today's pale circle is drawn only when the day is neither selected nor marked, so it
        // never sits under the scheme ring.
        val out = calendar.isCurrentDay && !isSelected && !hasScheme

        if (out) {
            canvas.drawCircle(cx.toFloat(), cyMax.toFloat(), circleRadius.toFloat(), bgPaint!!)
        }


        //绘制月日历中的日期文本
        canvas.drawText(text, cx.toFloat(), cy.toFloat(),
                if (isSelected) selectTextPaint else if (calendar.isCurrentDay) curDayTextPaint else if (!calendar.isCurrentMonth || !isInRange || isEnable) otherMonthTextPaint else curMonthTextPaint)

        // Drawing starts the pulse; once the start callback sets animating, later frames skip this
        // and draw the ring instead.
        if (hasScheme && !animating) {
            startAnimation()
        }

        //绘制事件标记
        if (hasScheme && animating) {
            // The ring goes first, then the circle over it, then the finger with its top-left
            // corner at the cell centre plus bitmapOffset.
            canvas.drawCircle(cx.toFloat(), cyMax.toFloat(), ringRadius, ringPaint)
            canvas.drawCircle(cx.toFloat(), cyMax.toFloat(), circleRadius.toFloat(), circlePaint)
            fingerBitmap?.let {
                canvas.drawBitmap(it, (cx + bitmapOffset).toFloat(), (cyMax + bitmapOffset).toFloat(), selectTextPaint)
            }

        }
    }

    fun resetAnimation() {
        // The first cancel can reach onAnimationCancel, but an animator that never started reports
        // no cancel, so the flag is also cleared directly. Listeners are dropped before the second
        // cancel.
        cancelAnimation()
        animating = false
        animator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            it.cancel()
        }
        animator = null
    }


    fun createAnimator() {
        // The value runs from circleRadius + 6 dp to circleRadius + 10 dp. CycleInterpolator(1f)
        // maps t to sin(2πt), so the value swings both above and below the start. Example: radius
        // 45 with widths of 12 and 20 px gives 57 + 8·sin(2πt), from 49 to 65, still outside the
        // circle. With repeatCount 3 and REVERSE, one run is four 500 ms passes.
        animator = ValueAnimator.ofFloat((circleRadius + minCircleWidth).toFloat(), (circleRadius + maxCircleWidth).toFloat()).apply {
            addUpdateListener(this@MenstruationGuideMonthView)
            addListener(this@MenstruationGuideMonthView)
            duration = 500
            interpolator = CycleInterpolator(1f)
            repeatCount = 3
            repeatMode = ValueAnimator.REVERSE
        }
    }


    fun startAnimation() {
        resetAnimation()
        // These are reset before starting so the first frame does not reuse the last radius and
        // offset.
        ringRadius = (circleRadius + minCircleWidth).toFloat()
        bitmapOffset = 0f
        createAnimator()
        animator?.start()
    }


    fun cancelAnimation() {
        animator?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        resetAnimation()
    }

    override fun onPreviewHook() {
        // For a 110 px cell, 110 / 11 * 4.5 = 45 px.
        circleRadius = (Math.min(itemWidth, itemHeight).toDouble() / 11 * 4.5).toInt()
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
        // Lets the next draw of a scheme day start a fresh pulse.
        animating = false
    }


    override fun onAnimationUpdate(animation: ValueAnimator) {
        bitmapOffset = animation.getAnimatedFraction() * 4
        ringRadius = animation.getAnimatedValue().toString().toFloat()
        postInvalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetAnimation()
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        // Runs after each full run, restarting the same animator after a 350 ms pause. It repeats
        // until resetAnimation removes this listener and nulls the field.
        animator?.let {
            it.setStartDelay(350L)
            it.start()
        }
    }

    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
        animating = true
    }

    companion object {

        private fun createMaxCircleWidth(): Int {
            return DensityUtils.dpToPx(AppContextHolder.getContext(), 10f)
        }

        private fun createMinCircleWidth(): Int {
            return DensityUtils.dpToPx(AppContextHolder.getContext(), 6f)
        }

        private fun createCirclePaint(): Paint {
            val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
            bgPaint.setStyle(Paint.Style.FILL)
            bgPaint.setColor(ResourceUtils.getColor(R.color.color_FF6BA8_50))
            return bgPaint
        }

        private fun createRingPaint(): Paint {
            val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
            bgPaint.setStyle(Paint.Style.FILL)
            bgPaint.setColor(ResourceUtils.getColor(R.color.color_FF6BA8_20))
            return bgPaint
        }
    }
}
