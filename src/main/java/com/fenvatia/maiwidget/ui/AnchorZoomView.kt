/*
 * Draws a filled circle at an anchor point and animates its radius from a start value to an end
 * value. Color, radii and duration come from XML attributes. On each size change the view fills in
 * a missing end radius and builds a fresh ValueAnimator, whose updates redraw the view.
 * startAnimation and reverseAnimation do nothing while no animator exists, which is the case
 * before the first size change and after detaching.
 */
package com.fenvatia.maiwidget.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.fenvatia.scale.R
import kotlin.math.pow

class AnchorZoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    private var duration: Long = 500

    private var anchorPoint = PointF()
    private var startRadius = 0f
    private var endRadius = 0f
    private var currentRadius = 0f

    private var animator: ValueAnimator? = null
    private var animatorListener: Animator.AnimatorListener? = null

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.AnchorZoomView, defStyleAttr, 0
        )
        try {
            // A missing color leaves 0, which is fully transparent; missing radii are 0, and an
            // end radius of 0 is replaced in onSizeChanged.
            val color = a.getColor(R.styleable.AnchorZoomView_anchor_zoom_color, 0)
            startRadius = a.getDimension(R.styleable.AnchorZoomView_anchor_zoom_start_radius, 0f)
            endRadius = a.getDimension(R.styleable.AnchorZoomView_anchor_zoom_end_radius, 0f)
            duration = a.getInt(R.styleable.AnchorZoomView_anchor_zoom_duration, 500).toLong()


            mPaint.color = color
            currentRadius = startRadius
        } finally {
            a.recycle()
        }

    }


    /**
     * The listener replaces the one set before, on the current animator and for animators that
     * createAnimator builds later.
     */
    fun setAnimatorListener(listener: Animator.AnimatorListener?) {
        animatorListener?.let { animator?.removeListener(it) }
        animatorListener = listener
        animatorListener?.let {
            animator?.addListener(it)
        }
    }

    fun removeAnimatorListener(listener: Animator.AnimatorListener?) {
        // Removing a listener other than the stored one leaves the stored listener in place for
        // animators built later.
        animator?.removeListener(listener)
        if (listener == animatorListener) {
            animatorListener = null
        }
    }

    private fun createAnimator() {
        animator = ValueAnimator.ofFloat(startRadius, endRadius).apply {
            addUpdateListener {
                currentRadius = it.animatedValue.toString().toFloat()
                postInvalidate()
            }
            animatorListener?.let {
                addListener(it)
            }
            duration = this@AnchorZoomView.duration
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    fun startAnimation() {
        animator?.start()
    }

    fun reverseAnimation() {
        animator?.reverse()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed before cancel, so no end or cancel callback fires during teardown.
        // The stored listener is dropped too, so after reattaching, callers must set it again and
        // wait for a size change to get an animator.
        animator?.run {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        animator = null
        animatorListener = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawCircle(anchorPoint.x, anchorPoint.y, currentRadius, mPaint)
    }


    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // An end radius of 0 or less becomes the view's diagonal, so a circle from any anchor
        // inside the view covers all of it; a 300 by 400 view gives 500. Once set, it is kept on
        // later size changes.
        if (endRadius <= 0f) {
            endRadius = Math.sqrt(w.toDouble().pow(2.0) + h.toDouble().pow(2.0)).toFloat()
        }
        // A new animator is built on every size change. A started one jumps to its end first, and
        // its listener hears the end once, which callers wait for.
        animator?.takeIf { it.isStarted }?.end()
        createAnimator()
    }


    fun setAnchorPoint(point: PointF) {
        // The PointF itself is kept, not copied, so later changes to it show whenever the view
        // next draws.
        anchorPoint = point
        postInvalidate()
    }
}
