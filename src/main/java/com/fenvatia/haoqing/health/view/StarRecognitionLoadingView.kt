/*
 * Draws twinkling stars, each a white inner circle with a translucent outer circle at the same
 * centre. Each star grows from radius zero to a random maximum over one to two seconds while its
 * outer circle fades out. When that growth ends, the star gets a new random place and size and
 * animates again. initStars fills the list and starts one animator per star, and the animators
 * list lets clearStars and detaching cancel them all. Positions come from width and height, so
 * stars placed before layout bunch up near the top-left corner.
 */
package com.fenvatia.haoqing.health.view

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
import com.fenvatia.scale.R
import density.dp
import app.util7.ResourceUtils
import java.io.Serializable
import java.util.Random

/**
 * 星光识别的加载 UI
 */
class StarRecognitionLoadingView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attributeSet, defStyleAttr) {

    // 星星数量，默认为10
    var starCount = 10
    /**
     * Smallest outer radius a star can get; createStar and placeStar add a random extra of up to
     * 9dp.
     */
    var baseRadius = 10f.dp

    // 读取自定义属性，初始化星星数量和基础半径
    init {
        if (attributeSet != null) {
            context.theme.obtainStyledAttributes(
                attributeSet, R.styleable.StarRecognitionLoadingView, defStyleAttr, 0
            ).apply {
                try {
                    starCount = getInt(R.styleable.StarRecognitionLoadingView_srl_star_count, 10)
                    baseRadius = getDimension(
                        R.styleable.StarRecognitionLoadingView_srl_star_extra_padding,
                        baseRadius
                    )
                } finally {
                    // Runs in finally so the typed array is released even if reading an attribute
                    // throws.
                    recycle()
                }
            }

        } else {
            starCount = 10
            baseRadius = 10f.dp

        }

    }

    /**
     * 星星实体类
     *
     * @param x               星星位置x坐标
     * @param y               星星位置y坐标
     * @param smallCircleColor 小圆颜色
     * @param largeCircleColor 大圆颜色
     * @param maxSmallRadius   小圆最大半径
     * @param maxLargeRadius   大圆最大半径
     * @param currentSmallRadius 当前小圆半径
     * @param currentLargeRadius 当前大圆半径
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

    private val smallPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }  // 小圆画笔
    private val largePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }  // 大圆画笔
    private val random = Random()  // 随机数生成器
    private val stars = mutableListOf<Star>()  // 星星列表
    /**
     * Holds the animators that are running right now; onAttachedToWindow checks whether it is
     * empty to decide on a restart.
     */
    private val animators = mutableListOf<ValueAnimator>()

    private fun cancelAnimators() {
        // Iterates a copy, then clears the list. Listeners are removed before cancel because
        // cancel fires onAnimationEnd, which would otherwise re-place the star and start a fresh
        // animator.
        for (animator in animators.toList()) {
            animator.removeAllListeners()
            animator.removeAllUpdateListeners()
            animator.cancel()
        }
        animators.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a detach the list is empty, so existing stars resume animating at their current
        // places; nothing restarts while animators are still running.
        if (animators.isEmpty()) {
            for (star in stars.toList()) {
                startStarAnimation(star)
            }
        }
    }

    override fun onDetachedFromWindow() {
        cancelAnimators()
        super.onDetachedFromWindow()
    }

    /**
     * 创建一个新的星星
     *
     * @return 新创建的星星对象
     */
    private fun createStar(): Star {
        // 随机生成最大大圆半径
        var maxLargeRadius = baseRadius + random.nextFloat() * 9f.dp
        // 随机生成最大小圆半径
        val maxSmallRadius = maxLargeRadius * 0.35f  // 小圆半径为大圆半径的35%
        // 随机生成星星的x坐标

        val safeZoneWidth = maxLargeRadius * 2 + 2   // 星星占用的宽度
        // Keeps the whole outer circle inside the view: for width 300 and radius 20, the zone is
        // 42, nextInt(258) gives 0 to 257, and x ends up between 20.5 and 277.5.
        val safeZoneHeight = maxLargeRadius * 2 + 2 // 星星占用的高度，确保不越界

        // coerceAtLeast(1f) keeps nextInt's bound positive; when the view is narrower than the
        // zone, nextInt(1) is 0 and x is radius plus 0.5.
        val x = random.nextInt((width - safeZoneWidth).coerceAtLeast(1f).toInt()) + maxLargeRadius + 0.5f
        // 随机生成星星的y坐标
        val y = random.nextInt((height - safeZoneHeight).coerceAtLeast(1f).toInt()) + maxLargeRadius + 0.5f
        // The outer colour's alpha is rewritten on every frame; only its red, green and blue carry
        // through.
        return Star(x, y, Color.WHITE, ResourceUtils.getAppColor(R.color.white50), maxSmallRadius, maxLargeRadius)
    }

    // 重新放置星星
    private fun placeStar(star: Star) {
        // 随机生成最大大圆半径
        var maxLargeRadius = baseRadius + random.nextFloat() * 9f.dp
        // 随机生成最大小圆半径
        val maxSmallRadius = maxLargeRadius * 0.35f  // 小圆半径为大圆半径的35%
        // 随机生成星星的x坐标
        val safeZoneWidth = maxLargeRadius * 2 + 2   // 星星占用的宽度
        val safeZoneHeight = maxLargeRadius * 2 + 2 // 星星占用的高度，确保不越界

        // Same placement as createStar, but it changes the existing Star so the restarted
        // animator's closure keeps drawing the same object.
        val x = random.nextInt((width - safeZoneWidth).coerceAtLeast(1f).toInt()) + maxLargeRadius + 0.5f
        // 随机生成星星的y坐标
        val y = random.nextInt((height - safeZoneHeight).coerceAtLeast(1f).toInt()) + maxLargeRadius + 0.5f
        star.x = x
        star.y = y
        star.maxSmallRadius = maxSmallRadius
        star.maxLargeRadius = maxLargeRadius
        star.smallCircleColor = Color.WHITE
        // Resets the outer colour, whose alpha reached about 0 at the end of the last run.
        star.largeCircleColor = ResourceUtils.getAppColor(R.color.white50)
    }

    /**
     * 初始化星星列表
     */
    fun initStars() {
        stars.clear()
        clearStars()  // 清空现有星星列表
        // Creates at least one star even when starCount is zero or negative.
        for (i in 0 until starCount.coerceAtLeast(1)) {
            val star = createStar()  // 创建新星星
            stars.add(star)
            startStarAnimation(star)  // 开始动画
        }
    }

    /**
     * 为星星添加动画
     *
     * @param star 要添加动画的星星
     */
    fun startStarAnimation(star: Star) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            // Ranges from 1000 to 1999 ms per run.
            duration = 1000L + random.nextInt(1000)  // 动画时长，随机化
            interpolator = LinearInterpolator()  // 线性插值器
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float  // 获取动画值
                // At value 0.5 with a maximum of 20, the outer radius is 10 and the alpha is (1 -
                // 0.5) * 255 = 127.
                star.currentSmallRadius = star.maxSmallRadius * value  // 更新星星的小圆半径
                star.currentLargeRadius = star.maxLargeRadius * value  // 更新星星的大圆半径
                // 更新大圆颜色的透明度
                star.largeCircleColor = Color.argb(
                    ((1 - value) * 255).toInt(),
                    Color.red(star.largeCircleColor),
                    Color.green(star.largeCircleColor),
                    Color.blue(star.largeCircleColor)
                )
                // Each running star requests a redraw on every frame.
                postInvalidate()  // 触发重新绘制
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束后重新放置星星
                    animators.remove(animation)
                    placeStar(star)
                    startStarAnimation(star)  // 重新开始动画
                }
            })
            // Added before start so cancelAnimators can reach it.
            animators.add(this)
            start()  // 启动动画
        }
    }

    /**
     * 清除所有星星
     */
    fun clearStars() {
        cancelAnimators()
        stars.clear()
    }

    /**
     * 绘制星星
     *
     * @param canvas 用于绘制的画布
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 遍历所有星星，绘制其大小圆
        for (star in stars) {
            // Both paints are shared by all stars, so their colours are set again for each star.
            smallPaint.color = star.smallCircleColor
            largePaint.color = star.largeCircleColor
            // 绘制小圆
            canvas.drawCircle(star.x, star.y, star.currentSmallRadius, smallPaint)
            // 绘制大圆
            canvas.drawCircle(star.x, star.y, star.currentLargeRadius, largePaint)
        }

    }
}
