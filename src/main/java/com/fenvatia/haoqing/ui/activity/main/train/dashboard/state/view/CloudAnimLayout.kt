/*
 * Moves two ImageViews across the layout in an alternating loop, each along its own quadratic
 * Bezier curve: the first runs from the top edge and the second from near the bottom edge.
 * Attaching to a window adds the clouds once and posts restart. restart needs a measured size; it
 * builds the paths, cancels any running animators and starts the first cloud. Each animator's
 * update listener moves its view to the matching point on its PathMeasure. At 70% progress it
 * starts the other cloud, once per round, guarded by firstStarted and secondStarted, which the end
 * listeners and cancelAnimations clear.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.fenvatia.scale.R
import display.DensityUtil

/**
 * 云朵流动动画容器（两朵云循环、各自独立路径）
 *
 * 功能：
 * - 使用两条独立的贝塞尔路径分别驱动两朵云沿顶部与底部移动
 * - 双条件触发无缝衔接：
 *   1) 当前云朵动画进度 ≥ 70%
 *   2) 本轮尚未触发过另一朵的启动
 *   以上条件均满足时启动另一朵的循环动画
 */
@StabilityInferred(parameters = 0)
class CloudAnimLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // 两朵云的独立路径测量器
    private var firstPathMeasure: PathMeasure? = null
    private var secondPathMeasure: PathMeasure? = null

    private lateinit var cloud1: ImageView
    private lateinit var cloud2: ImageView

    private var firstAnimator: ValueAnimator? = null
    private var secondAnimator: ValueAnimator? = null
    // 是否已在本轮动画中触发对侧启动，防止重复触发
    private var firstStarted = false
    /**
     * The first cloud sets secondStarted when it launches the second, and clears it when its own
     * animator ends; firstStarted mirrors this for the second cloud.
     */
    private var secondStarted = false

    /**
     * Shared output buffer for every getPosTan call, where index 0 is x and index 1 is y, read
     * right after each call.
     */
    private val posTan = FloatArray(2)

    // 动画参数
    var durationMs: Long = 18000L
    /**
     * Read only in createCloudViews, which runs once, so changing this after the first attach does
     * not change the existing clouds.
     */
    var cloudResId: Int = R.drawable.ic_train_dashboard_cloud_logo
    var amplitudeFactor: Float = 0.6f // 控制顶部路径的幅度，可配置，限定在 0~1
        set(value) {
            // For example, 1.5 is stored as 1 and -0.2 as 0.
            field = value.coerceIn(0f, 1f)
        }

    /**
     * 创建和测量独立的上下路径（分别供两朵云使用）
     */
    private fun buildPaths() {
        val w = width.toFloat()
        val h = height.toFloat()
        // 设置云朵尺寸为 121*84 dp，上下各一朵
        val cloudWidth = DensityUtil.dpToPx(121f)
        val cloudHeight = DensityUtil.dpToPx(84f)
        cloud1.layoutParams.width = cloudWidth
        cloud1.layoutParams.height = cloudHeight
        cloud2.layoutParams.width = cloudWidth
        cloud2.layoutParams.height = cloudHeight
        cloud1.requestLayout()
        cloud2.requestLayout()
        // Vertical offset of both control points, e.g. h = 300 and factor 0.6 give 0.6 * 60 = 36
        // px, so the top control y is 186 and the bottom control y is 114.
        val y = amplitudeFactor.coerceIn(0f, 1f) * (h * 0.2f)
        // 从左外侧开始，经由中部曲线进入右外侧（顶部作为云朵起点）
        val topPath = Path().apply {
            // Starts one cloud width left of the view and ends at x = w, so the cloud's top-left
            // moves from fully off the left edge to fully past the right edge.
            moveTo(-cloudWidth.toFloat(), 0f)
            quadTo(
                w * 0.5f-cloudWidth.toFloat(),
                (h * 0.5f + y).coerceIn(0f, h),
                w,
                0f
            )
        }
        firstPathMeasure = PathMeasure(topPath, false)

        // 从左外侧开始，底部区域但留出云朵高度（底部作为云朵起点）
        val bottomStartY = (h - cloudHeight).coerceAtLeast(0f)
        val bottomControlY = (h * 0.5f - y).coerceIn(0f, h)
        // The bottom path starts and ends with the cloud's bottom edge on the view's bottom edge.
        // Its control point above the middle bows the curve upward.
        val bottomPath = Path().apply {
            moveTo(-cloudWidth.toFloat(), bottomStartY)
            quadTo(
                w * 0.5f-cloudWidth.toFloat(),
                bottomControlY,
                w,
                bottomStartY
            )
        }
        secondPathMeasure = PathMeasure(bottomPath, false)
    }

    /**
     * 创建云朵动画并绑定回调
     */
    private fun createAnimator(
        pathMeasure: PathMeasure,
        view: View,
        onProgress: (Float) -> Unit
    ): ValueAnimator {
        val length = pathMeasure.length
        // Animates the distance along the path linearly, so speed along the curve is constant;
        // with 18000 ms, 70% is reached at 12.6 s.
        return ValueAnimator.ofFloat(0f, length).apply {
            duration = durationMs
            interpolator = LinearInterpolator()
            addUpdateListener { va ->
                val value = va.animatedValue as Float
                val fraction = value / length
                pathMeasure.getPosTan(value, posTan, null)
                view.x = posTan[0]
                view.y = posTan[1]
                // Clouds are created INVISIBLE and shown only once the first frame has positioned
                // them.
                if (view.visibility != VISIBLE) view.visibility = VISIBLE
                onProgress(fraction)
            }
        }
    }

    /**
     * 生成两朵云的 ImageView 并加入布局
     */
    private fun createCloudViews() {
        fun createImageView(): ImageView = ImageView(context).apply {
            setImageResource(cloudResId)
            scaleType = ImageView.ScaleType.FIT_XY
            visibility = INVISIBLE
        }
        cloud1 = createImageView()
        cloud2 = createImageView()
        addView(cloud1, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(cloud2, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Sets the view's top-left to the path point at distance without touching visibility.
     */
    private fun placeOnPath(pathMeasure: PathMeasure, distance: Float, view: View) {
        pathMeasure.getPosTan(distance, posTan, null)
        view.x = posTan[0]
        view.y = posTan[1]
    }

    /**
     * 启动/重启循环动画
     */
    private fun restart() {
        // Returns before the first measure; onAttachedToWindow posts restart so it runs later in
        // the message queue.
        if (width == 0 || height == 0) return
        buildPaths()

        // Cancelling fires the old animators' end listeners, which hide both clouds before the
        // first run starts again.
        cancelAnimations()// 取消旧动画
        startFirstAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 确保在添加到窗口后创建云朵视图
        if (!::cloud1.isInitialized) {
            createCloudViews()
        }
        post(::restart)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimations()
    }

    /**
     * 提供给外部在数据就绪/尺寸变化后调用，重新测量并启动待机动画
     */
    fun refresh() {
        restart()
    }

    private fun startFirstAnimation() {
        val pathMeasure = firstPathMeasure ?: return
        placeOnPath(pathMeasure, 0f, cloud1)

        // Launches alternate every 12.6 s while each run lasts 18 s. The previous first run has
        // therefore ended before this one replaces firstAnimator, and the two clouds overlap for
        // 5.4 s.
        firstAnimator = createAnimator(pathMeasure, cloud1) { fraction ->
            // 第一朵进度 ≥ 阈值，且本轮尚未拉起第二朵则启动第二条动画
            if (!secondStarted && fraction >= 0.7f) {
                secondStarted = true
                startSecondAnimation()
            }
        }
        firstAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                cloud1.visibility = INVISIBLE
                // Re-arms the trigger so the next first run can launch the second cloud again.
                secondStarted = false
            }
        })
        firstAnimator?.start()
    }

    private fun startSecondAnimation() {
        val pathMeasure = secondPathMeasure ?: return
        placeOnPath(pathMeasure, 0f, cloud2)

        secondAnimator = createAnimator(pathMeasure, cloud2) { fraction ->
            // 第二朵进度 ≥ 阈值，且本轮尚未拉起第一朵则启动第一条动画
            if (!firstStarted && fraction >= 0.7f) {
                firstStarted = true
                startFirstAnimation()
            }
        }
        secondAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                cloud2.visibility = INVISIBLE
                firstStarted = false
            }
        })
        secondAnimator?.start()
    }

    private fun cancelAnimations() {
        firstAnimator?.cancel()
        firstAnimator = null

        secondAnimator?.cancel()
        secondAnimator = null

        // Cleared after cancelling so the next round can trigger both clouds.
        firstStarted = false
        secondStarted = false
    }
}
