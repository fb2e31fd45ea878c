/*
 * Fills a FrameLayout with floating bubble images. While the timer runs, it adds a new child every
 * 500 ms. Each bubble rises from the bottom edge to the top along a random cubic Bézier path,
 * fading out and growing at the same time, and removes itself from the parent when its animation
 * ends. startBubbles and scheduleBubbles start the timer, and every tick posts addBubble to the
 * main thread. stopBubbles only stops new bubbles from being added, while detaching from the
 * window also stops the running ones. The size recorded in onSizeChanged sets the animation area,
 * with fallbacks while the view has no size yet.
 */
package com.fenvatia.haoqing.health.view

import io.reactivex.Observer
import io.reactivex.Observable
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.date.DensityUtils
import app.logging.FileLogger
import app.ui.ViewUtils
import com.fenvatia.haoqing.health.R
import io.reactivex.disposables.Disposable
import java.util.Random
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import display.DensityUtil

class BubbleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attributeSet, defStyleAttr
) {
    companion object {
        /**
         * Fallback height in pixels, used when no height has been measured yet.
         */
        private const val DEFAULT_SIZE = 1000


        /**
         * Animation lengths in milliseconds; each bubble picks one at random.
         */
        private val durations = arrayOf(6000L, 7000L, 7600L, 8400L, 9000L, 9400L, 10000L)

    }

    private val screenWidth by lazy {
        DensityUtils.getScreenWidth(context)
    }

    /**
     * Holds the timer subscription so it can be disposed before rescheduling or on detach.
     */
    private var disposable: Disposable? = null
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Parallel to bubbleLayoutParams: the same random index picks both the image and its size, so
     * the two arrays must keep the same length.
     */
    private val bubbleDrawables = arrayOf(
        R.drawable.ic_bubble_small,
        R.drawable.ic_bubble_middle,
        R.drawable.ic_bubble_big
    )
    private val bubbleLayoutParams = arrayOf(
        LayoutParams(
            DensityUtil.dpToPx(19f),
            DensityUtil.dpToPx(19f)
        ), LayoutParams(
            DensityUtil.dpToPx(21f),
            DensityUtil.dpToPx(21f)
        ), LayoutParams(
            DensityUtil.dpToPx( 29f),
            DensityUtil.dpToPx( 29f)
        )
    )
    private val random = Random()

    /**
     * Goes from the last child to the first, so a child removed during the loop does not shift the
     * indexes still to visit.
     */
    fun recycleBubbles() {
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child is BubbleImageView) {
                child.stopAnimation()
            }
        }
    }

    fun addBubble() {
        // A width of zero or less falls back to the screen width, and a height of zero or less
        // falls back to DEFAULT_SIZE. This keeps the random bounds in startAnimation positive.
        var tempViewWidth = viewWidth
        var tempViewHeight = viewHeight
        if (tempViewWidth <= 0) tempViewWidth =
            screenWidth
        if (tempViewHeight <= 0) tempViewHeight =
            DEFAULT_SIZE
        val finalViewWidth = tempViewWidth
        val finalViewHeight = tempViewHeight
        val bubbleImageView = BubbleImageView(context)

        val index = random.nextInt(bubbleDrawables.size)
        bubbleImageView.setBackgroundResource(bubbleDrawables[index])
        bubbleImageView.layoutParams = bubbleLayoutParams[index]
        // The bubble is attached before startAnimation, because its animation only begins on the
        // first pre-draw pass after it is added.
        addView(bubbleImageView)
        bubbleImageView.startAnimation(finalViewWidth, finalViewHeight)
    }

    fun startBubbles() {
        scheduleBubbles()
    }

    fun stopBubbles() {
        disposeTimer()
    }

    fun scheduleBubbles() {
        // Any existing timer is disposed first, so repeated calls never stack timers. The first
        // tick comes after 500 ms and then every 500 ms after that, which gives two bubbles per
        // second.
        disposeTimer()
        Observable.interval(
            500,
            500,
            TimeUnit.MILLISECONDS
        )
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(aLong: Long) {
                    // Ticks arrive off the main thread, so the view change is posted to run on the
                    // UI thread.
                    post(Runnable { addBubble() })
                }

                override fun onComplete() {}
                // Timer errors are ignored, and no new bubbles are added after one.
                override fun onError(e: Throwable) {}
            })
    }

    private fun disposeTimer() {
        disposable?.let { ViewUtils.dispose(it) }
    }

    /**
     * Stops new bubbles and cancels the animations of the bubbles already present.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeTimer()
        recycleBubbles()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // These recorded sizes become the bounds passed to each new bubble.
        viewWidth = w
        viewHeight = h
    }



    class BubbleImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {
        private val random = Random()
        private var animatorSet: AnimatorSet? = null
        private var valueAnimator: ValueAnimator? = null


        /**
         * Setup is deferred until the first pre-draw, so it happens after the view is attached to
         * its parent.
         */
        fun startAnimation(width: Int, height: Int) { //添加动画
            val objectAnimator1 = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f)
            // The fade begins after a 1000 ms delay, while the scale grows from 0.6 to 1 over the
            // full duration.
            objectAnimator1.startDelay = 1000
            val objectAnimator2 = ObjectAnimator.ofFloat(this, "scaleX", 0.6f, 1.0f)
            val objectAnimator3 = ObjectAnimator.ofFloat(this, "scaleY", 0.6f, 1.0f)
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    FileLogger.logError("=======动画执行开始=== 添加" + (parent as? FrameLayout)?.childCount)
                    // Removed straight away, so the setup runs only once per bubble.
                    viewTreeObserver.removeOnPreDrawListener(this)
                    // The start x is clamped to the range from 100 to width minus 100. For
                    // example, with width 1080 a roll of 40 becomes 100 and a roll of 1050 becomes
                    // 980.
                    var left = random.nextInt(width).toFloat()
                    if (left < 100f) {
                        left = 100f
                    } else if (left > width - 100) {
                        left = (width - 100).toFloat()
                    }
                    // The path starts at the bottom edge and ends at y = 0, shifted sideways by 0
                    // to 199 pixels.
                    val startPointF = PointF(left, height.toFloat())
                    // The parity of a roll from 0 to 9 picks the sign of the shift, each with even
                    // odds.
                    val offset: Int = if (random.nextInt(10) and 1 == 0) {
                        random.nextInt(200)
                    } else {
                        -random.nextInt(200)
                    }
                    val endPointF = PointF(startPointF.x + offset, 0f)
                    val bezierEvaluator = BezierEvaluator()
                    // The first control point is 300 pixels left of the start and the second is
                    // 300 pixels right, which gives the path its S-shaped sway.
                    bezierEvaluator.setControlPoints(
                        computeControlPoint(1, startPointF.x, height),
                        computeControlPoint(2, startPointF.x, height)
                    )
                    animatorSet = AnimatorSet()
                    // The evaluator returns one shared PointF, so the update listener copies its x
                    // and y immediately.
                    valueAnimator = ValueAnimator.ofObject(bezierEvaluator, startPointF, endPointF)
                    valueAnimator?.let { animator ->
                        animator.addUpdateListener { animation ->
                            val p: PointF = animation.getAnimatedValue() as PointF
                            x = p.x
                            y = p.y
                        }
                        animator.addListener(object : AnimatorListenerAdapter() {
                            // When its path finishes, the bubble removes itself from the
                            // container.
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                if (parent is FrameLayout) {
                                    val parent = this@BubbleImageView.parent as FrameLayout
                                    FileLogger.logError("=======动画执行完毕=== 移除前" + parent.getChildCount())
                                    parent.removeView(this@BubbleImageView)
                                    FileLogger.logError("=======动画执行完毕=== 移除后" + parent.getChildCount())
                                }
                            }

                            override fun onAnimationStart(animation: Animator) {
                                super.onAnimationStart(animation)
                                FileLogger.logError("=======动画执行开始=== 动画时长" + animation.duration)
                            }
                        })
                    }
                    // The set runs all four animators together, and the duration set below applies
                    // to each of them.
                    animatorSet?.playTogether(valueAnimator, objectAnimator1, objectAnimator2, objectAnimator3)
                    val duration = random.nextInt(durations.size)
                    animatorSet?.let {
                        it.duration = durations[duration]
                        FileLogger.logError("=======动画执行开始=== 设置动画时长" + it.duration)

                        it.start()
                    }

                    // Returning true lets the current frame draw.
                    return true
                }
            })

        }

        /**
         * An offset of 1 selects the left, upper point; any other value selects the right point.
         * For example, with x = 500 and height = 1000, the first point is (200, 100 to 349) and
         * the second is (800, 100 to 849). height must be at least 4 so that nextInt gets a
         * positive bound.
         */
        private fun computeControlPoint(offset: Int, x: Float, height: Int): PointF {
            val pointF = PointF()
            if (offset == 1) {
                pointF.x = x - 300
                pointF.y = random.nextInt(height / 4).toFloat() + 100
            } else {
                pointF.x = x + 300
                pointF.y = random.nextInt(height * 3 / 4).toFloat() + 100
            }
            return pointF
        }

        fun stopAnimation() {
            FileLogger.logError("=======停止动画=== 移除" + (parent as? FrameLayout)?.childCount)
            // Listeners on the set are removed before cancelling it; valueAnimator keeps its own
            // listeners.
            animatorSet?.let {
                it.removeAllListeners()
                it.cancel()
            }
            animatorSet = null
            FileLogger.logError("=======停止动画=== 移除后" + (parent as? FrameLayout)?.childCount)
        }
    }

    /**
     * 自定义贝塞尔值计算器
     */
    class BezierEvaluator : TypeEvaluator<PointF> {
        /**
         * Both control points must be set through setControlPoints before evaluate runs, because
         * the !! calls throw otherwise.
         */
        private var controlPointOne: PointF? = null
        private var controlPointTwo: PointF? = null

        fun setControlPoints(controlPointOne: PointF, controlPointTwo: PointF) {
            this.controlPointOne = controlPointOne
            this.controlPointTwo = controlPointTwo
        }

        /**
         * One instance is reused for every frame to avoid an allocation per frame.
         */
        private val result = PointF()

        /**
         * Computes a cubic Bézier point: t = 0 gives the start and t = 1 gives the end. At t = 0.5
         * the weights are 1/8, 3/8, 3/8 and 1/8 for the start, the two control points and the end.
         */
        override fun evaluate(t: Float, startValue: PointF, endValue: PointF): PointF {
            //根据公式 B（t） = P0*(1-T)^3 + 3P1*T*(1-T)^2 + 3P2*T^2(1-t) + P3*T^3(T属于[0,1])
            result.x = (startValue.x * (1 - t) * (1 - t) * (1 - t)
                    + 3 * (controlPointOne!!.x) * t * (1 - t) * (1 - t)
                    + 3 * (controlPointTwo!!.x) * t * t * (1 - t)
                    + (endValue.x) * t * t * t)
            // The y coordinate uses the same weights as x.
            result.y = (startValue.y * (1 - t) * (1 - t) * (1 - t)
                    + 3 * (controlPointOne!!.y) * t * (1 - t) * (1 - t)
                    + 3 * (controlPointTwo!!.y) * t * t * (1 - t)
                    + (endValue.y) * t * t * t)

            return result
        }
    }
}
