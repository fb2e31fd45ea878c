/*
 * Draws a horizontal slider: a round-capped track, a filled progress segment from the left end, an
 * optional marker dot and a circular thumb, which the user drags by touch. Attributes from XML, or
 * dp defaults, are read once in init into fields and paints. onSizeChanged then fixes the track's
 * start, end and vertical centre, which progressToX and updateProgressFromX use to map between
 * values in 0..max and x pixels. Touch handling and setProgress both change currentProgress,
 * notify the listener and invalidate, and a drag across the marker also fires haptic feedback.
 * Progress is carried across state restore by SavedState.
 */
package com.fenvatia.haoqing.health.airecognition

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import app.util7.ResourceUtils
import com.fenvatia.scale.R
import app.date.DensityUtils
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

class CustomSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * onStartTrackingTouch fires on ACTION_DOWN before the first progress update, and
     * onStopTrackingTouch fires on UP or CANCEL. onProgressChanged gets fromUser true for touch
     * changes and false for setProgress.
     */
    interface SliderChangeListener {
        fun onStartTrackingTouch(slider: CustomSlider)
        fun onStopTrackingTouch(slider: CustomSlider)
        fun onProgressChanged(slider: CustomSlider, progress: Int, fromUser: Boolean)
    }

    private lateinit var trackPaint: Paint
    private lateinit var progressPaint: Paint
    private lateinit var markerPaint: Paint
    private lateinit var thumbPaint: Paint
    private lateinit var thumbBorderPaint: Paint

    // 可配置属性
    private var currentProgress: Int = 0
    /**
     * Read-only view of currentProgress; writes go through setProgress or touch handling, which
     * keep it in 0..max.
     */
    val progress: Int
        get() = currentProgress
    /**
     * The setter re-clamps the current value through setProgress. For example, with progress 80,
     * setting max to 50 moves progress to 50 and notifies the listener with fromUser false.
     */
    var max: Int = 100
        set(value) {
            field = value
            setProgress(currentProgress)
            invalidate()
        }
    /**
     * Not clamped to 0..max; it is placed with progressToX, so with max 100 a value of 150 is
     * drawn past trackEnd.
     */
    var markerPosition: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    private var trackHeight = 0f
    private var markerRadius = 0f
    private var thumbRadius = 0f
    private var thumbBorderWidth = 0f
    private var showMarker = true
    private var showThumbBorder = true

    /**
     * Track geometry in pixels, set in onSizeChanged and still zero before the first layout;
     * progressToX and updateProgressFromX both read it.
     */
    private var trackStart = 0f
    private var trackEnd = 0f
    private var trackWidth = 0f
    private var centerY = 0f
    /**
     * On API 33 and above only FLAG_IGNORE_VIEW_SETTING is passed; below that,
     * FLAG_IGNORE_GLOBAL_SETTING is added as well.
     */
    private val hapticConstant = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
    } else {
        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING or HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
    }

    private var sliderChangeListener: SliderChangeListener? = null

    init {

        var trackColor = ResourceUtils.getColor(R.color.color_DCEEEB)
        var progressColor = ResourceUtils.getColor(R.color.color_48CE93)
        var markerColor = ResourceUtils.getColor(R.color.white)
        var thumbColor = ResourceUtils.getColor(R.color.new_theme_blue_10)
        var thumbBorderColor = ResourceUtils.getColor(R.color.white)

        // 单位转换 dp
        val defaultTrackHeight = DensityUtils.dpToPx(8f).toFloat()
        val defaultMarkerRadius = DensityUtils.dpToPx(3f).toFloat()
        val defaultThumbRadius = DensityUtils.dpToPx(6f).toFloat()
        val defaultThumbBorderWidth = DensityUtils.dpToPx(1f).toFloat()

        if (attrs != null) {
            // 获取自定义属性
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomSlider, defStyleAttr, 0
            ).apply {
                try {
                    // max is read first because the markerPosition default below depends on it.
                    // Its setter runs setProgress while currentProgress is still 0, so nothing
                    // changes and no listener exists yet.
                    max = getInt(R.styleable.CustomSlider_cs_max, 100)
                    // Written to the backing field, so no clamping or callback happens here; the
                    // value is clamped after all attributes are read.
                    currentProgress   = getInt(R.styleable.CustomSlider_cs_progress, 0)

                    // Integer half of max, e.g. 50 for max 100, or 2 for max 5.
                    markerPosition  = getInt(R.styleable.CustomSlider_cs_markerPosition, max/2) // 默认在中间

                    // 颜色属性
                    trackColor = getColor(R.styleable.CustomSlider_cs_trackColor, trackColor)
                    progressColor = getColor(R.styleable.CustomSlider_cs_progressColor, progressColor)
                    markerColor = getColor(R.styleable.CustomSlider_cs_markerColor, markerColor)
                    thumbColor = getColor(R.styleable.CustomSlider_cs_thumbColor, thumbColor)
                    thumbBorderColor = getColor(R.styleable.CustomSlider_cs_thumbBorderColor, thumbBorderColor)

                    // 尺寸属性
                    trackHeight = getDimension(R.styleable.CustomSlider_cs_trackHeight, defaultTrackHeight)
                    markerRadius = getDimension(R.styleable.CustomSlider_cs_markerRadius, defaultMarkerRadius)
                    thumbRadius = getDimension(R.styleable.CustomSlider_cs_thumbRadius, defaultThumbRadius)
                    thumbBorderWidth = getDimension(R.styleable.CustomSlider_cs_thumbBorderWidth, defaultThumbBorderWidth)

                    // 元素显示控制
                    showMarker = getBoolean(R.styleable.CustomSlider_cs_showMarker, true)
                    showThumbBorder = getBoolean(R.styleable.CustomSlider_cs_showThumbBorder, true)
                } finally {
                    // Sits in finally so the TypedArray is recycled even if one of the getters
                    // throws.
                    recycle()
                }
            }
        } else {
            // 设置默认值（单位转换）
            trackHeight = defaultTrackHeight
            markerRadius = defaultMarkerRadius
            thumbRadius = defaultThumbRadius
            thumbBorderWidth = defaultThumbBorderWidth
            showMarker = true
            showThumbBorder = true
        }

        // Clamps the progress read from XML, e.g. cs_progress 150 with max 100 becomes 100, and -5
        // becomes 0.
        currentProgress = currentProgress.coerceIn(0, max)

        // 初始化画笔
        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.STROKE
            color = trackColor
            strokeWidth = trackHeight
            strokeCap = Paint.Cap.ROUND
        }

        // Uses the same width and cap as the track paint, so the progress segment covers the track
        // exactly.
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.STROKE
            color = progressColor
            strokeWidth = trackHeight
            strokeCap = Paint.Cap.ROUND
        }

        markerPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            color = markerColor
        }

        thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            color = thumbColor
        }

        // Filled rather than stroked: the border is a full circle drawn under a smaller thumb
        // circle, which leaves a ring thumbBorderWidth wide.
        thumbBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            color = thumbBorderColor
        }
    }

    /**
     * Fires when the marker lies in (from, to] on an upward move or in [to, from) on a downward
     * one, so landing on the marker fires and leaving it does not. With marker 50: 48→52 fires,
     * 52→50 fires, and 50→53 or 50→47 does not.
     */
    private fun triggerMarkerHaptic(fromProgress: Int, toProgress: Int) {
        if ((fromProgress + 1 <= markerPosition && markerPosition <= toProgress) ||
            (toProgress <= markerPosition && markerPosition < fromProgress)
        ) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, hapticConstant)
        }
    }

    private fun progressToX(value: Int): Float {
        // Linear map, e.g. trackStart 20, trackWidth 200, max 100, value 25 gives 20 + 200 × 0.25
        // = 70.
        return trackStart + trackWidth * (value.toFloat() / max)
    }

    /**
     * Inverse of progressToX. x is shifted by trackStart and clamped to the track, then scaled and
     * rounded, so trackStart 20, width 200, max 100 and x 71 give 51/200 × 100 = 25.5, which
     * rounds to 26. A zero-width track yields 0 instead of dividing 0 by 0.
     */
    private fun updateProgressFromX(x: Float, fromUser: Boolean) {
        val clampedX = (x - trackStart).coerceIn(0f, trackWidth)
        val newProgress = if (trackWidth == 0f) {
            0
        } else {
            (clampedX / trackWidth * max).roundToInt()
        }

        // Only an actual change has effects. The haptic check uses the old value, and the listener
        // then sees the new one.
        if (newProgress != progress) {
            val oldProgress = progress
            currentProgress = newProgress
            triggerMarkerHaptic(oldProgress, newProgress)
            sliderChangeListener?.onProgressChanged(this, progress, fromUser)
            invalidate()
        }
    }

    /**
     * Each later shape paints over earlier ones: track, progress, marker, border, then thumb, so
     * the thumb covers the marker where they overlap.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val progressX = progressToX(progress)
        val markerX = progressToX(markerPosition)
        val lineLeft = trackStart
        val lineRight = trackEnd

        canvas.drawLine(lineLeft, centerY, lineRight, centerY, trackPaint)

        // 绘制进度条
        if (progressX > lineLeft) {
            canvas.drawLine(lineLeft, centerY, progressX, centerY, progressPaint)
        }

        // 绘制标记点
        if (showMarker) {
            canvas.drawCircle(markerX, centerY, markerRadius, markerPaint)
        }

        // 绘制滑块外边框（可选）
        if (showThumbBorder) {
            canvas.drawCircle(progressX, centerY, thumbRadius, thumbBorderPaint)
        }

        // 绘制滑块内圆
        val innerRadius = if (showThumbBorder) thumbRadius - thumbBorderWidth else thumbRadius
        if (innerRadius > 0) {
            canvas.drawCircle(progressX, centerY, innerRadius, thumbPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // E.g. thumbRadius 18px and trackHeight 24px with no padding give 36px, the thumb
        // diameter.
        val minHeight = Math.max(thumbRadius * 2, trackHeight) + paddingTop + paddingBottom

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // For wrap-content style specs the content height is used, and resolveSize then caps it at
        // an AT_MOST limit. For EXACTLY the given size is kept. Width is always the spec size.
        val height = if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            minHeight.roundToInt()
        } else {
            heightSize
        }

        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(
            width,
            resolveSize(height, heightMeasureSpec)
        )
    }

    /**
     * States that are not SavedState go straight to the superclass. Otherwise setProgress clamps
     * against the current max and notifies the listener with fromUser false if the value differs.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        setProgress(state.progress)
    }
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState).apply {
            progress = this@CustomSlider.progress
        }
    }

    /**
     * centerY is half the full height with no padding offset, and trackWidth is kept non-negative
     * when horizontal padding exceeds the width.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerY = h / 2f
        trackStart = paddingLeft.toFloat()
        trackEnd = (w - paddingRight).toFloat()
        trackWidth = (trackEnd - trackStart).coerceAtLeast(0f)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the event unconsumed, so nothing is tracked while disabled.
        if (!isEnabled) {
            return false
        }

        when (event.action) {
            // A tap jumps progress straight to the touch x. Asking the parent not to intercept
            // stops a scrolling container from taking over the drag.
            MotionEvent.ACTION_DOWN -> {
                sliderChangeListener?.onStartTrackingTouch(this)
                updateProgressFromX(event.x, true)
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                updateProgressFromX(event.x, true)
                return true
            }
            // UP and CANCEL both end tracking and release the parent; neither updates progress, so
            // the last DOWN or MOVE value stays.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                sliderChangeListener?.onStopTrackingTouch(this)
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }

        // Other actions, such as secondary pointer events, go to the default View handling.
        return super.onTouchEvent(event)
    }

    fun setOnSliderChangeListener(listener: SliderChangeListener?) {
        sliderChangeListener = listener
    }

    // 动态设置属性的方法
    fun setProgress(value: Int) {
        val clamped = value.coerceIn(0, max)
        if (clamped == progress) return
        currentProgress = clamped
        sliderChangeListener?.onProgressChanged(this, progress, false)
        invalidate()
    }

    /**
     * Holds only progress; max and markerPosition are not saved.
     */
    class SavedState : BaseSavedState {

        var progress = 0

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Reads in the same order writeToParcel writes: superclass state first, then the progress
         * int.
         */
        private constructor(parcel: Parcel) : super(parcel) {
            progress = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(progress)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }

        private class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)
            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }
}
