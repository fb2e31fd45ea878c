/*
 * Draws a circular progress ring with a sweep gradient, a start icon fixed at 12 o'clock, and a
 * thumb icon that rides the arc's leading end. onSizeChanged computes the geometry from the
 * smaller side of the view. updateShader needs that geometry and returns early until it exists, so
 * onSizeChanged re-applies the shader for any progress assigned before layout. Setting progress
 * clamps the value, rebuilds the gradient and invalidates. onDraw then turns progress into one
 * angle shared by the arc and the thumb.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import app.util7.ResourceUtils
import com.fenvatia.scale.R
import display.DensityUtil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * 超慢跑进度圆环View
 * 功能：显示进度圆环、起点图标、进度指示图标，支持sweep渐变色
 */
class JoggingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // ============ 配置参数 ============
    private val strokeWidth = DensityUtil.dpToPxFloat(12f)
    /**
     * Both icons are scaled to this square size; onSizeChanged also uses it to pull the ring
     * inward so the icons stay inside the view.
     */
    private val iconSize = DensityUtil.dpToPxFloat(36f)

    // ============ 核心属性 ============
    // 1. Paint相关
    private val backgroundPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@JoggingProgressView.strokeWidth
            color = ResourceUtils.getAppColor(R.color.color_F8FBFB)
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val progressPaint: Paint by lazy {
        // No color is set on this paint; the arc's color comes entirely from the shader that
        // updateShader installs.
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@JoggingProgressView.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }
    }

    // 2. 绘制几何相关
    private val arcBounds = RectF()

    // 3. 图标显示控制
    var startIconVisible: Boolean = true
        set(value) {
            // Only a real change triggers a redraw.
            if (field != value) {
                field = value
                invalidate()
            }
        }
    var thumbIconVisible: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    // 4. 渐变色配置
    private val progressStartColor = ResourceUtils.getAppColor(R.color.color_FFDDA7)
    private val progressEndColor = ResourceUtils.getAppColor(R.color.color_FF9168)

    // 5. 图标数据
    private var startIconBitmap: Bitmap? = null
    private var thumbIconBitmap: Bitmap? = null

    // 6. 核心几何参数（由容器尺寸决定）
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private var radius: Float = 0f
    private var iconRadius: Float = 0f

    // 7. 进度属性（自定义setter统一管理更新逻辑）
    var progress: Float = 0f // 进度：0-100
        set(value) {
            // Clamped to 0..100 before the shader and angle use it; for example, 130 becomes 100
            // and -5 becomes 0.
            field = value.coerceIn(0f, 100f)
            updateShader(field)
            invalidate()
        }

    // ============ 初始化 ============
    init {
        // 预加载图标
        val originalBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_jogging_progress_target)
        val thumbBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_jogging_progress_indicator)
        
        // 创建图标Bitmap（依赖iconSize）
        startIconBitmap = Bitmap.createScaledBitmap(originalBitmap!!, iconSize.toInt(), iconSize.toInt(), true)
        thumbIconBitmap = Bitmap.createScaledBitmap(thumbBitmap!!, iconSize.toInt(), iconSize.toInt(), true)
    }

    /**
     * 更新进度条渐变色（sweep渐变）
     */
    private fun updateShader(progress: Float) {
        // 校验：核心几何参数未初始化时直接返回
        if (centerX == 0f && centerY == 0f) return
        
        val progressPercent = progress / 100f
        // At 0 the shader is removed, and onDraw skips the arc anyway.
        if (progressPercent <= 0f) {
            progressPaint.shader = null
            return
        }

        // 渐变颜色：起始色到结束色，超出范围后保持结束色
        val colors = intArrayOf(progressStartColor, progressEndColor, progressEndColor)
        // Color stops put the start color at 0, the end color at the progress fraction, and hold
        // it to 1, so the gradient spans only the drawn arc. For example, progress 40 puts the end
        // color at 0.4, exactly where a 144-degree arc stops.
        val positions = floatArrayOf(0f, progressPercent, 1f)

        val gradient = SweepGradient(centerX, centerY, colors, positions)

        // 旋转渐变，让起点在时钟12点钟位置
        val matrix = Matrix()
        // SweepGradient starts at 3 o'clock. Rotating it -90 degrees about the center moves
        // position 0 to 12 o'clock, matching drawArc's -90 start.
        matrix.setRotate(-90f, centerX, centerY)
        gradient.setLocalMatrix(matrix)

        progressPaint.shader = gradient
    }

    // ============ 绘制逻辑 ============
    // 图层顺序（下→上）：背景圆环 → 进度圆环 → 起点图标 → 进度指示图标
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 【图层1】背景圆环（最底层）
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint)

        // 【图层2】进度圆环（背景之上）：渐变色进度，顺时针从-90度开始
        val sweepAngle = progress * 3.6f
        if (sweepAngle > 0) {
            canvas.drawArc(arcBounds, -90f, sweepAngle, false, progressPaint)
        }

        // 【图层3】起点图标（进度圆环之上）：固定在12点位置
        if (startIconVisible) {
            startIconBitmap?.let { bitmap ->
                if (!bitmap.isRecycled) {
                    val startX = centerX - bitmap.width / 2f
                    // Centered on the circle of radius iconRadius, directly above the center.
                    val startY = centerY - iconRadius - bitmap.height / 2f
                    canvas.drawBitmap(bitmap, startX, startY, null)
                }
            }
        }

        // 【图层4】进度指示图标（最上层）：跟随进度移动，始终在进度圆环最前端
        if (thumbIconVisible) {
            thumbIconBitmap?.let { bitmap ->
                if (!bitmap.isRecycled) {
                    // Uses the same -90 offset as the arc. Progress 50 gives sweep 180, angle 90,
                    // cos 0 and sin 1, which puts the thumb directly below the center because
                    // screen y grows downward.
                    val progressAngle = sweepAngle - 90 // 转换为屏幕角度(-90度起始)
                    val angleRad = Math.toRadians(progressAngle.toDouble())
                    val drawX = (centerX + iconRadius * cos(angleRad)).toFloat() - bitmap.width / 2f
                    val drawY = (centerY + iconRadius * sin(angleRad)).toFloat() - bitmap.height / 2f
                    canvas.drawBitmap(bitmap, drawX, drawY, null)
                }
            }
        }
    }

    // ============ 尺寸变化：核心几何参数由尺寸初始化 ============
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        // iconRadius keeps a whole icon inside the smaller side, and radius places the stroke's
        // outer edge on iconRadius, so icon centers sit on that edge. For example, a 300 px square
        // with 36 px icons and a 12 px stroke gives iconRadius 132 and radius 126.
        iconRadius = min(w, h) / 2f - iconSize / 2
        radius = iconRadius - strokeWidth / 2
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)

        updateShader(progress)
    }
}
