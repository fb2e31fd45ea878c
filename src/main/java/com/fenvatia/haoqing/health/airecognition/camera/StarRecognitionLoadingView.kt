/*
 * Draws a loading animation of ten twinkling stars, each a solid white core inside a larger fading
 * halo. populateStars creates the stars and gives each its own ValueAnimator. Every frame scales
 * both radii and fades the halo, then onDraw paints the shared star list. When an animation ends,
 * its star moves to a new random spot and animates again, until cancelling stops that loop.
 */
package com.fenvatia.haoqing.health.airecognition.camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.util7.ResourceUtils
import com.fenvatia.scale.R
import app.date.DensityUtils
import java.io.Serializable
import java.util.Random

class StarRecognitionLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val smallCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val largeCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private val stars = mutableListOf<Star>()
    /**
     * Holds the animators still live; an animator being present here is what lets its end callback
     * restart its star, so removing it first stops the loop.
     */
    private val animators = mutableListOf<Animator>()
    private val random = Random()

    /**
     * Per-star state: position and target radii are set when the star is placed, while the current
     * radii and halo colour are rewritten every frame.
     */
    data class Star(
        var x: Float,
        var y: Float,
        var smallCircleColor: Int,
        var largeCircleColor: Int,
        var maxSmallRadius: Float,
        var maxLargeRadius: Float,
        var currentSmallRadius: Float = 0f,
        var currentLargeRadius: Float = 0f
    ) : Serializable

    private fun createStar(): Star {
        // Radius falls in [10dp, 19dp) in pixels; the halo uses it whole and the core uses 35% of
        // it.
        val radius = random.nextFloat() * DensityUtils.dp2px(9f) + DensityUtils.dp2px(10f)
        // Keeps the halo inside the view: for width 300 and radius 20, nextInt(258) gives x from
        // 20.5 to 277.5. Needs the view laid out, as Random.nextInt throws when its bound is not
        // positive.
        val x = random.nextInt((width - 2 * radius - 2).toInt()) + radius + 0.5f
        val y = random.nextInt((height - 2 * radius - 2).toInt()) + radius + 0.5f
        return Star(x, y, Color.WHITE, ResourceUtils.getColor(R.color.white50), radius * 0.35f, radius, 0f, 0f)
    }

    /**
     * 给星星重新随机位置、半径和颜色
     */
    private fun recycleStar(star: Star) {
        // Reuses the same object so the list and drawing keep pointing at it; the halo colour is
        // reset because each frame fades its alpha.
        star.apply {
            val radius = random.nextFloat() * DensityUtils.dp2px(9f) + DensityUtils.dp2px(10f)
            val x = random.nextInt((width - 2 * radius - 2).toInt()) + radius + 0.5f
            val y = random.nextInt((height - 2 * radius - 2).toInt()) + radius + 0.5f
            this.x = x
            this.y = y
            maxSmallRadius = radius * 0.35f
            maxLargeRadius = radius
            smallCircleColor = Color.WHITE
            largeCircleColor = ResourceUtils.getColor(R.color.white50)
        }
    }

    private fun startStarAnimation(star: Star) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            // Each cycle lasts 1000 to 1999 ms, so the stars fall out of step.
            duration = 1000L + random.nextInt(1000)
            interpolator = LinearInterpolator()
            addUpdateListener {
                updateStarFrame(star, this@StarRecognitionLoadingView, it)
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Cancel also fires onAnimationEnd; cancelAnimators removes animators first,
                    // so a cancelled one returns here instead of restarting its star.
                    if (!animators.remove(animation)) return
                    recycleStar(star)
                    startStarAnimation(star)
                }
            })
            animators.add(this)
            start()
        }
    }

    /**
     * 填充满“星星”
     */
    fun populateStars() {
        stars.clear()

        clearStars()

        repeat(10) {
            val star = createStar()
            stars.add(star)
            startStarAnimation(star)
        }
    }


    /**
     * 清除“星星”
     */
    fun clearStars() {
        stars.clear()
        cancelAnimators()
    }

    private fun cancelAnimators() {
        // Clears from a copy before cancelling, so the end callbacks find their animators gone and
        // the list is not changed while it is iterated.
        val running = animators.toList()
        animators.clear()
        running.forEach { it.cancel() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Stars kept after detaching are resumed on reattach, unless animators are already
        // running.
        if (animators.isEmpty()) stars.forEach { startStarAnimation(it) }
    }

    override fun onDetachedFromWindow() {
        cancelAnimators()
        super.onDetachedFromWindow()
    }

    private fun updateStarFrame(star: Star, itemView: StarRecognitionLoadingView, animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        star.currentSmallRadius = star.maxSmallRadius * value
        star.currentLargeRadius = star.maxLargeRadius * value
        // Alpha is rebuilt from the current colour's RGB: at value 0.25 it is 191, and it reaches
        // 0 at the end.
        star.largeCircleColor = Color.argb(
            ((1 - value) * 255).toInt(),
            Color.red(star.largeCircleColor),
            Color.green(star.largeCircleColor),
            Color.blue(star.largeCircleColor)
        )
        // postInvalidate schedules a redraw of the view.
        itemView.postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        stars.forEach { star ->
            smallCirclePaint.color = star.smallCircleColor
            largeCirclePaint.color = star.largeCircleColor

            canvas.drawCircle(star.x, star.y, star.currentSmallRadius, smallCirclePaint)
            // The halo is drawn after the core, so it lies over it.
            canvas.drawCircle(star.x, star.y, star.currentLargeRadius, largeCirclePaint)
        }
    }

}
