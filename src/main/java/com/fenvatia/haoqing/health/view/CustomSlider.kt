/*
 * A horizontal slider that draws a rounded track, a filled segment from the left edge to the
 * thumb, an optional marker dot and a circular thumb, and lets the user drag to pick an integer
 * progress in 0..max. onSizeChanged sets the track bounds, and the same bounds are used by onDraw
 * to turn progress into x and by touch handling to turn x back into progress. A drag goes through
 * updateProgressFromX, which vibrates when the thumb reaches or passes the marker and reports
 * changes with fromUser true. The public progress setter reports changes with fromUser false. Only
 * progress is kept across state saving.
 */
package com.fenvatia.haoqing.health.view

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
import com.fenvatia.scale.R
import display.DensityUtil
import kotlin.math.roundToInt
import app.util7.ResourceUtils

/**
 * Paints are built once in init from the attribute values, and no setter changes colors or sizes
 * afterwards.
 */
class CustomSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * During a drag the calls come in order: onStartTracking on down, onProgressChanged for each
     * changed value, and onStopTracking on up or cancel.
     */
    interface OnSliderChangeListener {
        fun onProgressChanged(slider: CustomSlider, progress: Int, fromUser: Boolean)
        fun onStartTracking(slider: CustomSlider)
        fun onStopTracking(slider: CustomSlider)
    }

    private var max: Int = 100

    private var currentProgress: Int = 0

    /**
     * Clamps to 0..max, so with max 100 a value of 150 stores 100. It neither notifies nor redraws
     * when the clamped value equals the current one, and it never triggers haptics.
     */
    var progress: Int
        get() = currentProgress
        set(value) {
            val clamped = value.coerceIn(0, max)
            if (clamped != currentProgress) {
                currentProgress = clamped
                listener?.onProgressChanged(this, clamped, false)
                invalidate()
            }
        }

    /**
     * A progress value, not a pixel position, and it is never clamped. It defaults to max / 2 when
     * XML attributes exist and stays 0 when they do not.
     */
    private var markerPosition: Int = 0

    private var showMarker = true
    private var showThumbBorder = true

    private var listener: OnSliderChangeListener? = null

    private val trackPaint: Paint
    private val progressPaint: Paint
    private val markerPaint: Paint
    private val thumbPaint: Paint
    private val thumbBorderPaint: Paint

    private var trackHeight = 0f
    private var markerRadius = 0f
    private var thumbRadius = 0f
    private var thumbBorderWidth = 0f

    /**
     * Pixel geometry filled in by onSizeChanged; trackWidth is never negative.
     */
    private var centerY = 0f
    private var trackLeft = 0f
    private var trackRight = 0f
    private var trackWidth = 0f

    /**
     * On Android 13 and above only the view-setting flag is passed. Below that, the global-setting
     * flag is added as well.
     */
    private val hapticFlag =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
        } else {
            HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING or HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        }

    /**
     * With no attrs the XML branch is skipped, so max stays 100, progress 0 and markerPosition 0,
     * and only the sizes and visibility flags are set.
     */
    init {
        val defaultTrackColor = ResourceUtils.getAppColor(R.color.color_DCEEEB)
        val defaultProgressColor = ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.color_48CE93)
        val defaultMarkerColor = ResourceUtils.getAppColor(R.color.white)
        val defaultThumbColor = ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue_10)
        val defaultThumbBorderColor = ResourceUtils.getAppColor(R.color.white)

        var trackColor = defaultTrackColor
        var progressColor = defaultProgressColor
        var markerColor = defaultMarkerColor
        var thumbColor = defaultThumbColor
        var thumbBorderColor = defaultThumbBorderColor

        // 使用 DensityUtil.dpToPx 输出的单位是 px
        val defaultTrackHeight = DensityUtil.dpToPx(8f).toFloat()
        val defaultMarkerRadius = DensityUtil.dpToPx(3f).toFloat()
        val defaultThumbRadius = DensityUtil.dpToPx(6f).toFloat()
        val defaultThumbBorderWidth = DensityUtil.dpToPx(1f).toFloat()

        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs, R.styleable.CustomSlider, defStyleAttr, 0
            ).apply {
                try {
                    // 基础配置
                    max = getInt(R.styleable.CustomSlider_cs_max, 100)
                    currentProgress = getInt(R.styleable.CustomSlider_cs_progress, 0)
                    // Must come after max is read, e.g. cs_max 60 gives a default marker of 30.
                    markerPosition = getInt(R.styleable.CustomSlider_cs_markerPosition, max / 2)

                    // 颜色配置
                    trackColor = getColor(R.styleable.CustomSlider_cs_trackColor, defaultTrackColor)
                    progressColor = getColor(R.styleable.CustomSlider_cs_progressColor, defaultProgressColor)
                    markerColor = getColor(R.styleable.CustomSlider_cs_markerColor, defaultMarkerColor)
                    thumbColor = getColor(R.styleable.CustomSlider_cs_thumbColor, defaultThumbColor)
                    thumbBorderColor = getColor(R.styleable.CustomSlider_cs_thumbBorderColor, defaultThumbBorderColor)

                    // 尺寸配置
                    trackHeight = getDimension(R.styleable.CustomSlider_cs_trackHeight, defaultTrackHeight)
                    markerRadius = getDimension(R.styleable.CustomSlider_cs_markerRadius, defaultMarkerRadius)
                    thumbRadius = getDimension(R.styleable.CustomSlider_cs_thumbRadius, defaultThumbRadius)
                    thumbBorderWidth = getDimension(R.styleable.CustomSlider_cs_thumbBorderWidth, defaultThumbBorderWidth)

                    // 可见性配置
                    showMarker = getBoolean(R.styleable.CustomSlider_cs_showMarker, true)
                    showThumbBorder = getBoolean(R.styleable.CustomSlider_cs_showThumbBorder, true)
                } finally {
                    recycle()
                }
            }
        } else {
            // 兜底默认值
            trackHeight = defaultTrackHeight
            markerRadius = defaultMarkerRadius
            thumbRadius = defaultThumbRadius
            thumbBorderWidth = defaultThumbBorderWidth
            showMarker = true
            showThumbBorder = true
        }

        // XML progress may fall outside 0..max, e.g. cs_progress 120 with cs_max 100 becomes 100.
        // It is clamped on the backing field, so no listener is involved.
        currentProgress = currentProgress.coerceIn(0, max)

        // Round caps make each stroked line reach half of trackHeight past its endpoints.
        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.STROKE
            color = trackColor
            strokeWidth = trackHeight
            strokeCap = Paint.Cap.ROUND
        }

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

        // Filled, not stroked: the border is a full disc of thumbRadius that the smaller thumb
        // disc is painted over, which leaves a ring of thumbBorderWidth.
        thumbBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            color = thumbBorderColor
        }
    }

    /**
     * Assigning progress to itself runs the setter's clamp, e.g. progress 80 with a new max of 50
     * becomes 50 and notifies with fromUser false. The new max is not validated.
     */
    fun setMax(max: Int) {
        this.max = max
        progress = currentProgress
        invalidate()
    }

    fun setMarkerPosition(position: Int) {
        markerPosition = position
        invalidate()
    }

    fun setOnSliderChangeListener(listener: OnSliderChangeListener?) {
        this.listener = listener
    }

    /**
     * The track runs between the left and right padding, centred vertically.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerY = h / 2f
        trackLeft = paddingLeft.toFloat()
        trackRight = (w - paddingRight).toFloat()
        trackWidth = (trackRight - trackLeft).coerceAtLeast(0f)
    }

    /**
     * Width is always the spec size. For AT_MOST or UNSPECIFIED, the height is the larger of the
     * thumb diameter and the track height plus vertical padding, e.g. 12dp versus 8dp gives 12dp
     * plus padding. resolveSize then caps this at the AT_MOST size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val desiredHeight = if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            (maxOf(thumbRadius * 2f, trackHeight) + paddingTop + paddingBottom).roundToInt()
        } else {
            heightSize
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec))
    }

    /**
     * Drawing order is track, progress, marker and thumb, so the thumb covers the marker where
     * they overlap.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val progressX = progressToX(progress)
        val markerX = progressToX(markerPosition)

        // 轨道
        canvas.drawLine(trackLeft, centerY, trackRight, centerY, trackPaint)

        // 进度
        if (progressX > trackLeft) {
            // Skipped at zero progress, because a zero-length line with a round cap would still
            // leave a dot at the left edge.
            canvas.drawLine(trackLeft, centerY, progressX, centerY, progressPaint)
        }

        // 标记点
        if (showMarker) {
            canvas.drawCircle(markerX, centerY, markerRadius, markerPaint)
        }

        // 拖拽球：后绘制，位于其他元素之上
        if (showThumbBorder) {
            canvas.drawCircle(progressX, centerY, thumbRadius, thumbBorderPaint)
        }
        // With a border the inner disc shrinks by the border width, e.g. 6dp minus 1dp gives 5dp.
        // If the border is as wide as the radius, the inner disc is not drawn.
        val innerRadius = if (showThumbBorder) {
            thumbRadius - thumbBorderWidth
        } else {
            thumbRadius
        }
        if (innerRadius > 0f) {
            canvas.drawCircle(progressX, centerY, innerRadius, thumbPaint)
        }
    }

    /**
     * A disabled slider returns false so touches pass through. On down, start is reported before
     * the first value change. Disallowing intercept keeps a scrolling parent from taking the drag
     * until up or cancel.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                listener?.onStartTracking(this)
                updateProgressFromX(event.x, true)
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                updateProgressFromX(event.x, true)
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                listener?.onStopTracking(this)
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * x is clamped to the track and then scaled, e.g. trackLeft 20, trackWidth 200 and x 120 give
     * 100 / 200 × 100 = 50. A zero width gives 0. This bypasses the setter, so it runs haptics and
     * uses the caller's fromUser flag, but only when the rounded value changes.
     */
    private fun updateProgressFromX(x: Float, fromUser: Boolean) {
        val relativeX = (x - trackLeft).coerceIn(0f, trackWidth)
        val newProgress = if (trackWidth == 0f) 0 else (relativeX / trackWidth * max).roundToInt()
        if (newProgress != currentProgress) {
            val oldProgress = currentProgress
            currentProgress = newProgress
            performMarkerHaptic(oldProgress, newProgress)
            listener?.onProgressChanged(this, currentProgress, fromUser)
            invalidate()
        }
    }

    /**
     * Linear mapping, e.g. 50 of 100 with trackLeft 20 and width 200 gives 120. Values outside
     * 0..max, such as an out-of-range marker, land off the track.
     */
    private fun progressToX(value: Int): Float {
        return trackLeft + trackWidth * (value / max.toFloat())
    }

    /**
     * Fires when a move lands on or crosses the marker. With marker 50, moving 48→52 or 52→50
     * vibrates. Moving 50→51 or 50→49 does not, so leaving the marker after resting on it is
     * silent.
     */
    private fun performMarkerHaptic(oldProgress: Int, newProgress: Int) {
        val marker = markerPosition
        if ((oldProgress + 1 <= marker && marker <= newProgress) ||
            (newProgress <= marker && marker < oldProgress)
        ) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, hapticFlag)
        }
    }

    /**
     * Only progress is saved, so max and markerPosition must be set again by XML or the caller.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState(superState).apply {
            progress = this@CustomSlider.progress
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // This goes through the setter, so the value is clamped to the current max and notifies
        // with fromUser false if it differs.
        progress = state.progress
    }

    /**
     * The parcel constructor must read fields in the same order writeToParcel writes them: the
     * super state first, then progress.
     */
    class SavedState : BaseSavedState {
        var progress: Int = 0

        constructor(superState: Parcelable?) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            progress = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(progress)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
