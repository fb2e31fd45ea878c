/*
 * Draws a horizontal track split into three colored segments by two draggable thumbs, and reports
 * the split as three percentages that always add up to 100. firstPercent and secondPercent hold
 * the thumb positions in 0..100. onSizeChanged turns the view size into track geometry, which
 * percentToX and xToPercent use to convert between percent and pixels, and onDraw paints the
 * segments and thumbs from the two values. onTouchEvent picks a thumb on press, moves it while
 * dragging by way of dragState, and calls notifyPercentageChanged after every change.
 * setPercentages and setPercentagesAndNotify set the split from three amounts in code.
 */
package com.fenvatia.haoqing.health.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import com.fenvatia.haoqing.base.view.R
import app.util7.ResourceUtils
import display.DensityUtil
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The two thumbs are segment boundaries: the left segment uses the protein color, the middle the
 * carbs color and the right the fat color.
 */
class MacronutrientSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    interface OnPercentageChangeListener {
        /**
         * Arguments are the left segment size, the middle segment size (second minus first) and
         * the right segment size; fromUser is true for touch changes and false for
         * setPercentagesAndNotify.
         */
        fun onPercentageChanged(firstPercentage: Int, secondPercentage: Int, thirdPercentage: Int, fromUser: Boolean)
    }

    /**
     * Pixel radius from the attribute, truncated to Int; it also insets the track on both sides in
     * onSizeChanged.
     */
    private var thumbRadius: Int = 0
    private var thumbWidth: Int = 0
    private var thumbHeight: Int = 0
    /**
     * Half-width of the hit area, both horizontally around a thumb center and vertically around
     * the view center; with the default 12dp radius it is 18dp.
     */
    private var touchRadius: Float = 0f
    private var trackLeft: Float = 0f
    private var trackRightInset: Float = 0f
    private var trackWidth: Float = 0f

    private var listener: OnPercentageChangeListener? = null

    /**
     * Left boundary in 0..100; the touch code keeps it at or below secondPercent by swapping which
     * thumb is dragged when they cross.
     */
    private var firstPercent: Int = 30

    private var secondPercent: Int = 90

    companion object {
        const val DRAG_NONE = 0
        const val DRAG_FIRST = 1
        const val DRAG_SECOND = 2

        // Both thumbs are under the finger; the drag direction decides which one moves
        const val DRAG_BOTH = 3
    }

    /**
     * Which thumb follows the finger; set on ACTION_DOWN and cleared on ACTION_UP or
     * ACTION_CANCEL.
     */
    private var dragState = DRAG_NONE
    /**
     * Set only on ACTION_DOWN, so DRAG_BOTH measures total movement since the press rather than
     * per-event movement.
     */
    private var lastTouchX = 0f
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    private var proteinColor = 0
    private var carbsColor = 0
    private var fatColor = 0
    private var trackHeight = 0f
    private var cornerRadius = 0f
    /**
     * Both are rebuilt in onSizeChanged and read by onDraw; until the first size change they are
     * empty.
     */
    private val trackRect = RectF()
    private val trackPath = Path()

    private var thumbDrawable: Drawable? = null

    private val proteinPaint: Paint
    private val carbsPaint: Paint
    private val fatPaint: Paint

    /**
     * Filled, anti-aliased and dithered paint for one flat-colored track segment.
     */
    fun createPaint(color: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            this.color = color
        }
    }

    init {
        val defaultProteinColor = ResourceUtils.getAppColor(R.color.color_A190EB)
        val defaultCarbsColor = ResourceUtils.getAppColor(R.color.color_56BBFF)
        val defaultFatColor = ResourceUtils.getAppColor(R.color.color_FFA45E)
        val defaultThumbRadius = DensityUtil.dp( 12f).toFloat()
        val defaultTrackHeight = DensityUtil.dp( 16f).toFloat()

        // Each attribute falls back to the default above when absent; use recycles the TypedArray
        // when the block ends.
        context.obtainStyledAttributes(attrs, com.fenvatia.scale.R.styleable.MacronutrientSlider, 0, 0).use { a ->
            proteinColor = a.getColor(com.fenvatia.scale.R.styleable.MacronutrientSlider_ms_proteinColor, defaultProteinColor)
            carbsColor = a.getColor(com.fenvatia.scale.R.styleable.MacronutrientSlider_ms_carbsColor, defaultCarbsColor)
            fatColor = a.getColor(com.fenvatia.scale.R.styleable.MacronutrientSlider_ms_fatColor, defaultFatColor)
            trackHeight = a.getDimension(com.fenvatia.scale.R.styleable.MacronutrientSlider_ms_trackHeight, defaultTrackHeight)
            thumbRadius = a.getDimension(com.fenvatia.scale.R.styleable.MacronutrientSlider_ms_thumbRadius, defaultThumbRadius).toInt()
            val thumbResId = a.getResourceId(
                com.fenvatia.scale.R.styleable.MacronutrientSlider_ms_thumbDrawable,
                com.fenvatia.haoqing.health.R.drawable.ic_health_custom_nutrient_indicator
            )
            // May be null, in which case drawThumb draws nothing and only the track shows.
            thumbDrawable = ContextCompat.getDrawable(context, thumbResId)
        }

        proteinPaint = createPaint(proteinColor)
        carbsPaint = createPaint(carbsColor)
        fatPaint = createPaint(fatColor)

        // Thumbs are square, one diameter on each side, and this size drives both measuring and
        // the touch radius.
        thumbWidth = thumbRadius * 2
        thumbHeight = thumbRadius * 2

        // Half the track height, which gives the track fully rounded ends.
        cornerRadius = trackHeight / 2f
    }

    fun setOnPercentageChangeListener(listener: OnPercentageChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Tall enough for the larger of the thumb diameter and the track, plus vertical padding.
        val desiredHeight = max(thumbHeight, trackHeight.toInt()) + paddingTop + paddingBottom

        val width = resolveSize(View.MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec)
        val height = resolveSize(desiredHeight, heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Insets the track by one thumb radius so a thumb at 0% or 100% still fits inside the
        // padding; e.g. no padding, 36px radius and w = 400 give trackLeft 36 and trackWidth 328.
        trackLeft = paddingLeft + thumbRadius.toFloat()
        // The track's right edge is w - trackRightInset.
        trackRightInset = paddingRight + thumbRadius.toFloat()
        // Clamped so a view narrower than the padding plus both radii gets a zero width;
        // xToPercent then returns 0.
        trackWidth = (w - trackLeft - trackRightInset).coerceAtLeast(0f)

        // Centers the track vertically inside the padded area.
        val trackTop = paddingTop + (h - paddingTop - paddingBottom - trackHeight) / 2f
        val trackBottom = trackTop + trackHeight
        trackRect.set(trackLeft, trackTop, w - trackRightInset, trackBottom)

        trackPath.reset()
        trackPath.addRoundRect(trackRect, cornerRadius, cornerRadius, Path.Direction.CW)

        touchRadius = maxOf(thumbWidth, thumbHeight) * 1.5f / 2f
    }

    /**
     * The thumb centers use height / 2, while the track is centered inside the padding.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerY = height / 2f
        canvas.save()
        // Clipping to the rounded path lets the square-cornered segment rectangles take the
        // track's rounded ends.
        canvas.clipPath(trackPath)

        val firstX = percentToX(firstPercent)
        val secondX = percentToX(secondPercent)
        // Sorting the two positions keeps the segments correct whichever thumb is further left.
        val minX = min(firstX, secondX)
        val maxX = max(firstX, secondX)

        canvas.drawRect(trackRect.left, trackRect.top, minX, trackRect.bottom, proteinPaint)
        canvas.drawRect(minX, trackRect.top, maxX, trackRect.bottom, carbsPaint)
        canvas.drawRect(maxX, trackRect.top, trackRect.right, trackRect.bottom, fatPaint)

        canvas.restore()

        // Drawn after restore so the thumbs are not clipped to the track; the second thumb is
        // drawn last and sits on top when they overlap.
        drawThumb(canvas, firstX, centerY)
        drawThumb(canvas, secondX, centerY)
    }

    fun drawThumb(canvas: Canvas, x: Float, y: Float) {
        val drawable = thumbDrawable ?: return
        drawable.setBounds(
            (x - thumbRadius).toInt(),
            (y - thumbRadius).toInt(),
            (x + thumbRadius).toInt(),
            (y + thumbRadius).toInt()
        )
        drawable.draw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false

        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = x
                dragState = hitTestThumb(x, y)
                if (dragState != DRAG_NONE) {
                    // Stops a scrolling parent from taking over the gesture while a thumb is held.
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                }

                if (isWithinTrackBand(y)) {
                    val tappedPercent = xToPercent(x)
                    val firstX = percentToX(firstPercent)
                    val secondX = percentToX(secondPercent)

                    when {
                        // A tap left of both thumbs moves the first thumb there; e.g. with 30 and
                        // 90, a tap at 10% sets firstPercent to 10 and starts dragging it.
                        x < firstX && x < secondX -> {
                            firstPercent = min(tappedPercent, secondPercent)
                            dragState = DRAG_FIRST
                        }
                        x > firstX && x > secondX -> {
                            secondPercent = max(tappedPercent, firstPercent)
                            dragState = DRAG_SECOND
                        }
                        // Between the thumbs the closer one jumps to the tap, and a tie goes to
                        // the first thumb.
                        abs(x - firstX) <= abs(x - secondX) -> {
                            firstPercent = tappedPercent
                            dragState = DRAG_FIRST
                        }
                        else -> {
                            secondPercent = tappedPercent
                            dragState = DRAG_SECOND
                        }
                    }

                    // A tap that moves a thumb reports at once, before any ACTION_MOVE arrives.
                    notifyPercentageChanged(true)
                    invalidate()
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragState == DRAG_NONE) return false

                val percentage = xToPercent(x)
                when (dragState) {
                    DRAG_FIRST -> {
                        // Crossing hands the drag to the other thumb so firstPercent stays at or
                        // below secondPercent; e.g. first 40, second 60, finger at 65 gives first
                        // 60, second 65 and DRAG_SECOND.
                        if (percentage >= secondPercent) {
                            firstPercent = secondPercent
                            dragState = DRAG_SECOND
                            secondPercent = percentage
                        } else {
                            firstPercent = percentage
                        }
                    }

                    DRAG_SECOND -> {
                        // Mirror of the DRAG_FIRST case; e.g. first 40, second 60, finger at 35
                        // gives first 35, second 40 and DRAG_FIRST.
                        if (percentage <= firstPercent) {
                            secondPercent = firstPercent
                            dragState = DRAG_FIRST
                            firstPercent = percentage
                        } else {
                            secondPercent = percentage
                        }
                    }

                    DRAG_BOTH -> {
                        // Nothing moves until the x change since the press exceeds the
                        // touch slop. Rightward picks the second thumb, leftward the first.
                        val deltaX = x - lastTouchX
                        // E.g. with a touch slop of 16px, a finger 20px right of the press picks
                        // the second thumb, while a finger 10px away leaves both thumbs still.
                        if (deltaX > touchSlop) {
                            dragState = DRAG_SECOND
                            secondPercent = max(percentage, firstPercent)
                        } else if (deltaX < -touchSlop) {
                            dragState = DRAG_FIRST
                            firstPercent = min(percentage, secondPercent)
                        }
                    }
                }

                // While both thumbs are still waiting for the slop, this branch reports the
                // unchanged values again on every move.
                firstPercent = firstPercent.coerceIn(0, 100)
                secondPercent = secondPercent.coerceIn(0, 100)
                notifyPercentageChanged(true)
                invalidate()
                return true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                dragState = DRAG_NONE
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        // Presses outside the track band, and up or cancel events, go to the default View
        // handling.
        return super.onTouchEvent(event)
    }

    /**
     * Returns DRAG_BOTH when the finger covers both thumbs, so the drag direction can choose one;
     * otherwise the covered thumb, or DRAG_NONE when y is outside the band.
     */
    fun hitTestThumb(x: Float, y: Float): Int {
        if (!isWithinTrackBand(y)) return DRAG_NONE

        val firstX = percentToX(firstPercent)
        val secondX = percentToX(secondPercent)

        val firstHit = x in (firstX - touchRadius)..(firstX + touchRadius)
        val secondHit = x in (secondX - touchRadius)..(secondX + touchRadius)

        return when {
            firstHit && secondHit -> DRAG_BOTH
            secondHit -> DRAG_SECOND
            firstHit -> DRAG_FIRST
            else -> DRAG_NONE
        }
    }

    /**
     * The band is the view's vertical center plus or minus touchRadius, regardless of padding.
     */
    fun isWithinTrackBand(y: Float): Boolean {
        val centerY = height / 2f
        return y in (centerY - touchRadius)..(centerY + touchRadius)
    }

    /**
     * Ordering the values first makes the report hold even if the thumbs are swapped; e.g. 30 and
     * 90 report 30, 60 and 10.
     */
    fun notifyPercentageChanged(fromUser: Boolean) {
        val first = min(firstPercent, secondPercent)
        val second = max(firstPercent, secondPercent)
        val third = 100 - second
        listener?.onPercentageChanged(first, second - first, third, fromUser)
    }

    /**
     * Linear map; e.g. trackLeft 36 and trackWidth 328 put 50% at x = 200.
     */
    fun percentToX(percentage: Int): Float {
        return trackLeft + (percentage / 100f) * trackWidth
    }

    /**
     * Inverse of percentToX, rounded and clamped; e.g. x = 200 on that track gives 50, and any x
     * left of the track gives 0.
     */
    fun xToPercent(x: Float): Int {
        if (trackWidth <= 0f) return 0
        return ((x - trackLeft) / trackWidth * 100f).roundToInt().coerceIn(0, 100)
    }

    fun setPercentages(protein: Int, carbs: Int, fat: Int) {
        // The total is floored at 1, so all-zero input gives 0 and 0 and the whole track shows the
        // fat color; e.g. 1, 1, 1 gives first 33 and second 66, leaving 34 for fat.
        val total = (protein + carbs + fat).coerceAtLeast(1).toFloat()
        firstPercent = (protein * 100f / total).roundToInt().coerceIn(0, 100)
        // The carbs share is stacked on the first boundary and clamped so the second thumb stays
        // between the first and 100.
        secondPercent = ((carbs * 100f / total).roundToInt() + firstPercent).coerceIn(firstPercent, 100)
        invalidate()
    }

    /**
     * Same calculation as setPercentages, but the listener is told with fromUser false.
     */
    fun setPercentagesAndNotify(protein: Int, carbs: Int, fat: Int) {
        val total = (protein + carbs + fat).coerceAtLeast(1).toFloat()
        firstPercent = (protein * 100f / total).roundToInt().coerceIn(0, 100)
        secondPercent = ((carbs * 100f / total).roundToInt() + firstPercent).coerceIn(firstPercent, 100)
        notifyPercentageChanged(false)
        invalidate()
    }
}
