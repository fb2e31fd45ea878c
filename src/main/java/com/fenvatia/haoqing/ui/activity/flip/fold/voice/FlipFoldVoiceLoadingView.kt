/*
 * Draws a centred voice logo with three rounded white bars on each side and, in big mode only, a
 * loading caption underneath. setSmallMode, and every onMeasure, calls recalculateSize. That
 * copies either the small or the big dimension set into the working fields and stores the total
 * size in bounds. onMeasure reports that size unchanged, and every draw routine lays out against
 * it. startAnimation posts LoadingAnimTask every 350 ms. Each tick moves activeTrack through 2, 1,
 * 0, so one bar per side shows at a time. stopAnimation sets it back to -1 so that all bars show.
 */
package com.fenvatia.haoqing.ui.activity.flip.fold.voice

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import app.date.DensityUtils
import app.date.DrawableUtil
import app.util7.ResourceUtils

import appcontext.AppContextHolder

import com.fenvatia.scale.R

import ui.paint.textHeight

import java.lang.ref.WeakReference

/**
 * 折叠屏语音加载动画
 */
class FlipFoldVoiceLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Loaded through the application context rather than the view's own context.
     */
    private val voiceLogo: Drawable by lazy {
        DrawableUtil.getDrawable2(AppContextHolder.getAppContext(), R.drawable.ic_flip_fold_ai_voice_logo)
    }

    private val smallWidth by lazy {
        DensityUtils.dp(AppContextHolder.getAppContext(), 15f)
    }

    private val smallHeight by lazy {
        DensityUtils.dp(AppContextHolder.getAppContext(), 15f)
    }

    private val bigWidth by lazy {
        DensityUtils.dp(AppContextHolder.getAppContext(), 23f)
    }

    private val bigHeight by lazy {
        DensityUtils.dp(AppContextHolder.getAppContext(), 23f)
    }

    /**
     * Working sizes are zero until recalculateSize copies in the small or big set.
     */
    private var logoWidth = 0

    private var logoHeight = 0

    private val trackPaddingHorizontal by lazy {
        DensityUtils.dp(AppContextHolder.getAppContext(), 1f)
    }

    private val smallTrackWidth by lazy {
        DensityUtils.dp(AppContextHolder.getAppContext(), 3f)
    }

    private val smallTrackNormalHeight by lazy {
        DensityUtils.dp(AppContextHolder.getAppContext(), 5f)
    }

    private val smallTrackHighHeight by lazy {
        DensityUtils.dp(AppContextHolder.getAppContext(), 9f)
    }

    private val smallTrackSpace by lazy {
        DensityUtils.dp(AppContextHolder.getAppContext(), 2f)
    }

    private val smallLogoSpace by lazy {
        DensityUtils.dp(AppContextHolder.getAppContext(), 4f)
    }

    private val bigTrackWidth by lazy {
        DensityUtils.dp(AppContextHolder.getAppContext(), 4f)
    }

    private val bigTrackNormalHeight by lazy {
        DensityUtils.dp(AppContextHolder.getAppContext(), 8f)
    }

    private val bigTrackHighHeight by lazy {
        DensityUtils.dp(AppContextHolder.getAppContext(), 14f)
    }

    private val bigTrackSpace by lazy {
        DensityUtils.dp(AppContextHolder.getAppContext(), 4f)
    }

    private val bigLogoSpace by lazy {
        DensityUtils.dp(AppContextHolder.getAppContext(), 6f)
    }

    private var trackWidth = 0

    private var trackNormalHeight = 0

    private var trackHighHeight = 0

    private var trackSpace = 0

    private var logoSpace = 0

    /**
     * 是否小模式
     */
    private var smallMode = true

    /**
     * 当前显示的track，-1 时全部显示
     */
    private var activeTrack = -1

    /**
     * Computed size anchored at the origin; drawing uses it instead of the view's actual width and
     * height.
     */
    private var bounds = Rect()

    private val trackPaint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 1f
        paint
    }

    private val textMarginTop by lazy {
        DensityUtils.dp(AppContextHolder.getAppContext(), 6f)
    }

    private val textPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            textSize = DensityUtils.sp(AppContextHolder.getAppContext(), 11f).toFloat()
            color = ResourceUtils.getAppColor(R.color.white70)
            textAlign = Paint.Align.CENTER
        }
    }

    private val defaultLoadingText by lazy {
        ResourceUtils.getString(R.string.flip_fold_voice_loading)
    }

    private var textHeight = 0

    private val textBounds = Rect()

    /**
     * One shared instance, so removeCallbacks in start and stop matches the runnable that was
     * posted.
     */
    private val animTask by lazy { LoadingAnimTask(this) }

    private fun drawVoiceLogo(canvas: Canvas) {
        // Integer halves centre the logo horizontally: in big mode (dp) the width is 77 and the
        // logo is 23, so it spans 27 to 50, with the top at 0.
        val left = bounds.width() / 2 - logoWidth / 2
        val right = bounds.width() / 2 + logoWidth / 2
        voiceLogo.setBounds(left, 0, right, logoHeight)
        voiceLogo.draw(canvas)
    }

    private fun drawLoadingText(canvas: Canvas) {
        if (smallMode) {
            return
        }
        // The baseline sits at height minus half the text height plus half the top margin, all in
        // integer arithmetic.
        canvas.drawText(
            defaultLoadingText,
            bounds.width() / 2f,
            (bounds.height() - textHeight / 2 + textMarginTop / 2).toFloat(),
            textPaint
        )
    }

    private fun drawTracks(canvas: Canvas) {
        canvas.save()
        // Moves the origin to the vertical centre of the logo row, so each bar spans -h/2 to h/2
        // around it.
        canvas.translate(0f, logoHeight / 2f)
        for (i in 0 until TRACK_COUNT) {
            // Index 2 is the bar closest to the logo, so the tall bar sits beside it. Big-mode
            // lefts in dp are 1, 9 and 17, ending at 21, with a gap of 6 before the logo at 27.
            val trackHeight = if (i == 2) trackHighHeight else trackNormalHeight
            val left =
                if (i == 0) {
                    trackPaddingHorizontal
                } else {
                    trackPaddingHorizontal + (trackWidth + trackSpace) * i
                }.toFloat()
            if (activeTrack == -1 || activeTrack == i) {
                canvas.drawRoundRect(
                    left,
                    -trackHeight / 2F,
                    left + trackWidth,
                    trackHeight / 2F,
                    trackWidth.toFloat(),
                    trackWidth.toFloat(),
                    trackPaint
                )
            }
        }
        canvas.restore()

        canvas.save()
        // A 180° turn about the centre of bounds maps (x, y) to (W-x, H-y). Translating by H minus
        // logoHeight/2 afterwards puts the bars back at y = logoHeight/2, so the left-hand layout
        // is mirrored onto the right side, even when the caption makes H taller.
        canvas.rotate(180f, bounds.width() / 2.toFloat(), bounds.height() / 2.toFloat())
        canvas.translate(0f, bounds.height() - logoHeight / 2f)
        for (i in 0 until TRACK_COUNT) {
            val trackHeight = if (i == 2) trackHighHeight else trackNormalHeight
            val left =
                if (i == 0) {
                    trackPaddingHorizontal
                } else {
                    trackPaddingHorizontal + (trackWidth + trackSpace) * i
                }.toFloat()
            if (activeTrack == -1 || activeTrack == i) {
                canvas.drawRoundRect(
                    left,
                    -trackHeight / 2F,
                    left + trackWidth,
                    trackHeight / 2F,
                    trackWidth.toFloat(),
                    trackWidth.toFloat(),
                    trackPaint
                )
            }
        }
        canvas.restore()
    }

    private fun recalculateSize() {
        // Every measure pass resets the animation frame, so a relayout during animation briefly
        // shows all bars until the next tick.
        activeTrack = -1
        textHeight = textPaint.textHeight(defaultLoadingText, textBounds)
        if (smallMode) {
            logoWidth = smallWidth
            logoHeight = smallHeight
            trackWidth = smallTrackWidth
            trackNormalHeight = smallTrackNormalHeight
            trackHighHeight = smallTrackHighHeight
            trackSpace = smallTrackSpace
            logoSpace = smallLogoSpace
        } else {
            logoWidth = bigWidth
            logoHeight = bigHeight
            trackWidth = bigTrackWidth
            trackNormalHeight = bigTrackNormalHeight
            trackHighHeight = bigTrackHighHeight
            trackSpace = bigTrackSpace
            logoSpace = bigLogoSpace
        }
        // Logo, plus three bars and two gaps per side, plus the logo gap and the outer padding on
        // each side. In dp this gives 77 in big mode (23+24+16+12+2) and 51 in small mode
        // (15+18+8+8+2).
        val totalWidth = logoWidth + trackWidth * TRACK_COUNT * 2 + trackSpace * (TRACK_COUNT - 1) * 2 + logoSpace * 2 + trackPaddingHorizontal * 2
        var totalHeight = logoHeight
        // The height covers only the logo row in small mode; big mode adds the margin and the text
        // height for the caption.
        totalHeight = if (smallMode) totalHeight else totalHeight + textMarginTop + textHeight
        bounds.setEmpty()
        bounds.set(0, 0, totalWidth, totalHeight)
    }

    fun startAnimation() {
        // Clearing the pending task first keeps repeated starts from stacking; the first frame
        // changes after one interval.
        removeCallbacks(animTask)
        postDelayed(animTask, ANIM_INTERVAL_MS)
    }

    fun stopAnimation() {
        // Removes the task so it stops rescheduling itself, then redraws with all bars visible.
        activeTrack = -1
        removeCallbacks(animTask)
        postInvalidate()
    }

    fun setSmallMode(small: Boolean) {
        smallMode = small
        recalculateSize()
        // requestLayout makes onMeasure report the new bounds.
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawVoiceLogo(canvas)
        drawTracks(canvas)
        drawLoadingText(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        recalculateSize()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The parent's measure specs are ignored; the size always comes from bounds.
        setMeasuredDimension(bounds.width(), bounds.height())
    }

    class LoadingAnimTask(loadingView: FlipFoldVoiceLoadingView) : Runnable {
        /**
         * Holds the view weakly; once it has been collected, run returns without reposting, which
         * ends the loop.
         */
        private val viewRef = WeakReference<FlipFoldVoiceLoadingView>(loadingView)

        override fun run() {
            val view = viewRef.get() ?: return
            // Steps through the sequence -1, then 2, 1, 0, then 2 again: decrementing 0 or -1
            // drops below zero, and the loop wraps to TRACK_COUNT - 1.
            view.activeTrack--
            while (view.activeTrack < 0) {
                view.activeTrack = TRACK_COUNT - 1
            }
            view.postInvalidate()
            // Reposts itself on every tick until stopAnimation removes it.
            view.postDelayed(view.animTask, ANIM_INTERVAL_MS)
        }
    }

    companion object {
        /**
         * 动画帧间隔（ms）
         */
        private const val ANIM_INTERVAL_MS = 350L

        /**
         * 每侧的轨数
         */
        private const val TRACK_COUNT = 3
    }
}
