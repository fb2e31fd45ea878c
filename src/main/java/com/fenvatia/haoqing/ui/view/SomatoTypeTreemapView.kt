/*
 * Draws a body-shape chart with three layers. First come L-shaped axes with fat-percentage labels
 * along the bottom and BMI labels up the left. Next is a 5-by-5 cell grid split into nine filled
 * regions keyed by body-shape code. Last is a marker image placed by interpolating a BMI value and
 * a fat percentage across threshold bands. setSomatoTypeData stores the selected code and both
 * values, picks the marker image, refills both threshold lists from StandardRanges, rebuilds
 * itemRects and invalidates. onDraw paints the axes, then the regions (the one keyed by the
 * selected code in the positive or negative colour), then the marker, plus dashed guides and value
 * tags while the highlight flag is set. The marker position computed during drawing is shared with
 * onTouchEvent as a hit box: a tap on it shows the guides for six seconds, and other taps hide
 * them or reach OnTreemapClickListener.
 */
package com.fenvatia.haoqing.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.bodyweight.BodyShapeFormatter
import com.fenvatia.scale.R
import app.util7.ResourceUtils
import app.util7.StandardRanges
import app.util7.TextMeasureUtils
import com.fenvatia.base.common.coroutine.launchCoroutine as launch
import display.DensityUtil
import kotlinx.coroutines.delay
import app.logging.FileLogger
import androidx.core.content.ContextCompat.getColor
import app.ui.setVisible
import app.date.DensityUtils.spToPxFloat as spToPx
import app.date.DensityUtils
import kotlin.math.abs

/**
 * A fixed-height custom View: width follows the layout, height comes from the grid size plus label
 * space (see onMeasure), and every drawing position is in pixels offset by paddingStart and
 * paddingTop.
 */
class SomatoTypeTreemapView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {
    // Log tag passed to every FileLogger.debug call in the view.
    companion object {
        const val TAG = "SomatoTypeTreemapView"
    }

    // 当前身型类别类型
    private var selectedType: Int = 0

    // Marker image, decoded in setSomatoTypeData only when a BMI or fat value is non-zero; its
    // half width and height size the tap hit box in onTouchEvent, and while it is null no marker
    // is drawn.
    private var pointBitmap: Bitmap? = null

    // BMI 值
    private var indicatorValue = 0f

    // 脂肪率 百分比
    private var highlightPercent = 0f

    // 私有属性
    private val bitmapPaint: Paint = Paint() // 图片画笔
    // Starts at 1, the value used for the init-time thresholds; buildItemRects uses it to pick the
    // codes of the three left-column regions and setSomatoTypeData passes it to
    // StandardRanges.getStandards.
    private var sex: Short = 1
    // Base size in sp; the text paints subtract 6 or 8 from it, giving 12sp titles and axis labels
    // and 10sp value tags.
    private val titleTextSize = 18
    // The interpolation reads these as ascending bounds: entries 0–3 label the vertical axis and
    // entries 0–4 bound the five BMI bands, so placing the marker needs at least five values.
    private val indicatorThresholds = ArrayList<Float>() // BMI 界区
    // Fat-percentage bounds for the current sex and age, used like indicatorThresholds: entries
    // 0–3 become the bottom labels and entries 0–4 bound the horizontal bands.
    private val percentThresholds = ArrayList<Float>() // 脂肪率 界区

    // Region geometry keyed by body-shape code, in view pixels including padding: four values are
    // a rectangle (left, top, right, bottom), twelve are six polygon vertices as x,y pairs.
    // drawItems tells them apart by size, so a new entry must use one of these lengths.
    private val itemRects = HashMap<Int, List<Float>>()
    private lateinit var mapTitleTextPaint: TextPaint
    private lateinit var defaultTitleTextPaint: TextPaint
    private lateinit var highlightTitleTextPaint: TextPaint
    // Called from onTouchEvent on a release that neither hits the marker nor dismisses a visible
    // highlight; while null such taps do nothing.
    private var onTreemapClickListener: OnTreemapClickListener? = null
    private lateinit var axisLinePaint: Paint
    private lateinit var axisCategoryTextPaint: TextPaint
    private lateinit var axisIndicatorTextPaint: TextPaint
    private lateinit var defaultItemPaint: Paint
    private lateinit var positiveItemPaint: Paint
    private lateinit var negativeItemPaint: Paint
    // Thin dashed stroke for the guide lines from the marker to both axes; configured in
    // initLinePaints.
    private lateinit var mIndicatorDashLinePaint: Paint
    // Text and background paints for the value tags drawn beside the axes while the highlight is
    // shown.
    private lateinit var highlightValueTextPaint: TextPaint
    private lateinit var highlightValueItemPaint: Paint

    // Marker position in view pixels, recomputed on each draw that has data and non-empty
    // thresholds; onTouchEvent reads the values from the last draw, and both start at 0 before any
    // draw places the marker.
    private var dotX = 0f
    private var dotY = 0f
    // Press position truncated to whole pixels; ACTION_MOVE measures the drag distance from here.
    private var downX = 0
    private var downY = 0
    // System touch slop in pixels, loaded in init; movement beyond it on either axis cancels the
    // pending tap.
    private var touchSlop = 0
    // True from ACTION_DOWN until the finger moves past touchSlop; a release with this cleared
    // takes the off-marker path.
    private var tapPending = false
    // Set on ACTION_DOWN when the press lies outside the marker hit box, which sends the release
    // to the off-marker path wherever it ends.
    private var isTouchOutside = false

    // While true, drawHighlightAndIndicator adds the dashed guides and value tags; set by a tap on
    // the marker, cleared by the six-second timer or by the next tap elsewhere.
    private var isHighlightShown = false
    // Colour fields start as resource colours, may be replaced by XML attributes in
    // readStyledAttributes, and are then copied into the paints; they are read only during init,
    // so later changes to them do not reach the paints.
    private var mapTitleColor = getColor(context, R.color.health_weight_treemap_title_color)
    private var defaultItemTitleColor =
        getColor(context, R.color.health_weight_treemap_default_somatotype_item_title_text_color)
    private var highlightItemTitleColor =
        getColor(context, R.color.health_weight_treemap_highlight_somatotype_item_text_color)

    // 坐标轴项目分类标题, 坐标轴项目指标属性标题, 坐标轴线条, 默认离散区域的颜色, 正向的离散区域颜色, 反向的离散区域颜色
    private var axisCategoryTextColor = getColor(context, R.color.health_weight_treemap_axis_category_text_color)
    private var axisIndicatorTextColor = getColor(context, R.color.health_weight_treemap_axis_indicator_text_color)
    private var axisLineColor = getColor(context, R.color.health_weight_treemap_coordinate_axix_line_color)
    private var defaultItemColor = getColor(context, R.color.health_weight_treemap_item_color)
    private var positiveItemColor = getColor(context, R.color.health_weight_treemap_positive_color)
    private var negativeItemColor = getColor(context, R.color.health_weight_treemap_negative_color)

    // Height of the category label text, measured with axisCategoryTextPaint at the end of init;
    // onMeasure adds it to the view height and drawAxes uses it to place the bottom labels.
    private var xAxisLabelHeight = 0f

    // 文字边界复用
    private val textBounds = Rect()

    // Gap between the horizontal axis and the text below it, and between the vertical axis and the
    // labels to its left.
    private val xAxisLabelOffset: Float by lazy {
        DensityUtil.dpToPxFloat(5f)
    }

    // Extra space added below the bottom labels in onMeasure.
    private val bottomSpacePadding: Float by lazy {
        DensityUtil.dpToPxFloat(24f)
    }

    // Horizontal gap from the vertical axis to column 0; column j starts at this offset plus j
    // times (somatotypeBlockWidth + somatotypeBlockSpace).
    private val somatotypeBlockLeftOffset: Float by lazy {
        DensityUtil.dpToPxFloat(5f)
    }
    private val somatotypeBlockBottomOffset: Float by lazy {
        DensityUtil.dpToPxFloat(5f)
    }
    // Gap from the top of the content to row 0; row i starts at this offset plus i times the 48dp
    // cell pitch.
    private val somatotypeBlockTopOffset: Float by lazy {
        DensityUtil.dpToPxFloat(8f)
    }
    // Side of one grid cell; with somatotypeBlockSpace it gives a 48dp pitch, which is also the
    // distance one threshold band covers when the marker is placed.
    private val somatotypeBlockWidth: Float by lazy {
        DensityUtil.dpToPxFloat(46f)
    }
    private val somatotypeBlockSpace: Float by lazy {
        DensityUtil.dpToPxFloat(2f)
    }
    // The vertical guide starts this far above dotY.
    private val highLineYOffset: Float by lazy {
        DensityUtil.dpToPxFloat(5f)
    }
    // Shift applied to the marker image and both guides: all are drawn this far left of dotX.
    private val highLineXOffset: Float by lazy {
        DensityUtil.dpToPxFloat(5f)
    }
    // Gap between an axis and the value tag beside it: the BMI tag ends this far left of
    // paddingStart, the percentage tag starts this far below the horizontal axis.
    private val highLineLabelValueAxisOffset: Float by lazy {
        DensityUtil.dpToPxFloat(5f)
    }
    private val highLineLabelValueHorizontalPadding: Float by lazy {
        DensityUtil.dpToPxFloat(6f)
    }
    private val highLineLabelValueVerticalPadding: Float by lazy {
        DensityUtil.dpToPxFloat(4f)
    }
    // The top tick of the vertical axis runs from the axis top to a point 6dp right and 3dp down.
    private val leftArrowTipXOffset: Float by lazy {
        DensityUtil.dpToPxFloat(6f)
    }
    private val leftArrowTipYOffset: Float by lazy {
        DensityUtil.dpToPxFloat(3f)
    }
    // The tick at the right end of the horizontal axis runs back 3dp left and 6dp up.
    private val rightArrowTipXOffset: Float by lazy {
        DensityUtil.dpToPxFloat(3f)
    }
    private val rightArrowTipYOffset: Float by lazy {
        DensityUtil.dpToPxFloat(6f)
    }
    // Margin added on every side of the marker image to form the tap hit box; e.g. a 40px image
    // with a 12px margin accepts x from dotX − 32 to dotX + 32.
    private val clickSpace: Float by lazy {
        DensityUtil.dpToPxFloat(6f)
    }
    // Side of the square axis area: 8 + 5 × 46 + 4 × 2 + 5 = 251dp. The grid spans 5 + 5 × 46 + 4
    // × 2 = 243dp across, so it fits inside the horizontal axis.
    private val contentHeight: Float by lazy {
        (
            somatotypeBlockTopOffset +
                somatotypeBlockWidth * 5 +
                somatotypeBlockSpace * 4 +
                somatotypeBlockBottomOffset
        )
    }

    // Order matters: regions are painted over the axis area, and the marker with its guides comes
    // last so it stays on top of the regions.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawAxes(canvas) // 坐标轴
        drawItems(canvas) // 离散区域
        drawHighlightAndIndicator(canvas) // 高亮和指示线
    }

    // Height ignores heightMeasureSpec entirely; only the width follows the parent.
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Adding 0.5 before toInt rounds to the nearest pixel; e.g. at density 2 with no padding
        // and a 30px label height: 502 + 10 + 30 + 48 = 590.
        val measuredHeight =
            (
                contentHeight +
                    paddingTop +
                    paddingBottom +
                    xAxisLabelOffset +
                    xAxisLabelHeight +
                    bottomSpacePadding +
                    0.5f
            ).toInt()
        // getDefaultSize takes the spec size for EXACTLY and AT_MOST and falls back to the
        // suggested minimum width only for UNSPECIFIED.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = measuredHeight
        setMeasuredDimension(width, height)
    }

    // Handles taps itself without calling super.onTouchEvent, so a standard View click listener is
    // not triggered from here; only OnTreemapClickListener is.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val actionMasked = event.actionMasked
        // Half the marker size in pixels, 0 when no marker is loaded, so the hit box then shrinks
        // to clickSpace around (dotX, dotY).
        val halfWidth = (pointBitmap?.width ?: 0) / 2
        val halfHeight = (pointBitmap?.height ?: 0) / 2
        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                tapPending = true
                downX = event.x.toInt()
                downY = event.y.toInt()
                // Inclusive box test against the marker position from the last draw.
                isTouchOutside =
                    !(
                        downX >= dotX - halfWidth - clickSpace &&
                            downX <= dotX + halfWidth + clickSpace &&
                            downY >= dotY - halfHeight - clickSpace &&
                            downY <= dotY + halfHeight + clickSpace
                    )
            }

            MotionEvent.ACTION_MOVE -> {
                val curX = event.x
                val curY = event.y
                val distanceX = curX - downX
                val distanceY = curY - downY
                // Either axis alone exceeding touchSlop ends the tap; moving back afterwards does
                // not restore it.
                if (abs(distanceX) > touchSlop || abs(distanceY) > touchSlop) {
                    tapPending = false
                }
            }

            MotionEvent.ACTION_UP -> {
                // Only a press that began inside the hit box and stayed within touchSlop can open
                // the highlight.
                if (!isTouchOutside && tapPending) {
                    val upX = event.x
                    val upY = event.y
                    FileLogger.debug(TAG, "onTouchEvent upX = $upX ; upY = $upY")
                    // The release must also fall inside the same box; one just outside goes to the
                    // off-marker handling below.
                    if (upX in (dotX - halfWidth - clickSpace)..(dotX + halfWidth + clickSpace) && upY in (dotY - halfHeight - clickSpace)..(dotY + halfHeight + clickSpace)) {
                        // 点击了小圆点
                        FileLogger.debug(TAG, "点击了小圆点")
                        isHighlightShown = true
                        invalidate()
                        // Each marker tap starts its own coroutine through the imported launch
                        // helper; after 6000 ms it clears isHighlightShown and redraws.
                        launch {
                            delay(6000)
                            isHighlightShown = false
                            invalidate()
                        }
                    } else {
                        FileLogger.debug(TAG, "点击了小圆点以外区域")
                        // A tap off the marker first dismisses a visible highlight; only when none
                        // is shown does it reach the listener.
                        if (isHighlightShown) {
                            isHighlightShown = false
                            invalidate()
                        } else {
                            onTreemapClickListener?.onTreemapClick()
                        }
                    }
                } else {
                    // Reached when the press began outside the hit box or moved beyond touchSlop,
                    // drags included; handled like a release off the marker.
                    FileLogger.debug(TAG, "点击了小圆点以外区域")
                    if (isHighlightShown) {
                        isHighlightShown = false
                        invalidate()
                    } else {
                        onTreemapClickListener?.onTreemapClick()
                    }
                }
            }
        }
        // Returning true for every action, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true
    }

    // 由起点和宽高构造矩形
    private fun makeRect(
        left: Int,
        top: Int,
        width: Int,
        height: Int,
    ): Rect {
        // Turns width and height into right and bottom edges: makeRect(10, 20, 30, 40) spans
        // 10..40 across and 20..60 down.
        return Rect(left, top, left + width, top + height)
    }

    // Callback for taps that are neither on the marker nor dismissing the highlight.
    interface OnTreemapClickListener {
        fun onTreemapClick()
    }

    // 设置点击监听
    fun setOnClickListener(listener: OnTreemapClickListener) {
        // This overload takes OnTreemapClickListener, not View.OnClickListener, so it only sets
        // the callback used by onTouchEvent; its type does not accept null.
        this.onTreemapClickListener = listener
    }

    // 绘制坐标轴
    private fun drawAxes(canvas: Canvas) {
        // 横轴右端点 pt
        val rightStartPt = PointF(contentHeight, contentHeight)
        // 纵轴顶点 pt
        val leftTrianglePt = PointF(0f, 0f)
        // 坐标轴原点
        val originPt = PointF(0f, contentHeight)
        // 左侧箭头尖端 pt
        val leftEqualsTrianglePt = PointF(leftArrowTipXOffset, leftArrowTipYOffset)
        // 右侧箭头尖端 pt
        val rightRightTrianglePt =
            PointF(
                contentHeight - rightArrowTipXOffset,
                contentHeight - rightArrowTipYOffset,
            )

        // 画横轴
        canvas.drawLine(
            originPt.x + paddingStart,
            originPt.y + paddingTop,
            rightStartPt.x + paddingStart,
            rightStartPt.y + paddingTop,
            axisLinePaint,
        )
        // 绘制左边上箭头
        canvas.drawLine(
            leftTrianglePt.x + paddingStart,
            leftTrianglePt.y + paddingTop,
            leftEqualsTrianglePt.x + paddingStart,
            leftEqualsTrianglePt.y + paddingTop,
            axisLinePaint,
        )
        // 画纵轴
        canvas.drawLine(
            originPt.x + paddingStart,
            originPt.y + paddingTop,
            leftTrianglePt.x + paddingStart,
            leftTrianglePt.y + paddingTop,
            axisLinePaint,
        )
        // 绘制右边下箭头
        canvas.drawLine(
            rightStartPt.x + paddingStart,
            rightStartPt.y + paddingTop,
            rightRightTrianglePt.x + paddingStart,
            rightRightTrianglePt.y + paddingTop,
            axisLinePaint,
        )

        // 横轴所在的y坐标
        val axisBottomY = originPt.y + paddingTop
        // 横轴下方文字的y坐标
        val xAxisLabelY = xAxisLabelOffset + axisBottomY + xAxisLabelHeight - highLineLabelValueVerticalPadding

        // 脂肪率分类名称
        val xAxisCategorizeName = ResourceUtils.getString(R.string.fatRatio)
        // The fat category name starts at the axis origin; its baseline is xAxisLabelOffset plus
        // the label height below the axis, raised by highLineLabelValueVerticalPadding.
        canvas.drawText(
            xAxisCategorizeName,
            originPt.x + paddingStart + 0,
            xAxisLabelY,
            axisCategoryTextPaint,
        )

        // bmi分类名称
        val yAxisCategorizeName = ResourceUtils.getString(R.string.bmi)
        // Subtracting the measured width makes the BMI category name end xAxisLabelOffset left of
        // the vertical axis, with its baseline on the horizontal axis; it shows only within the
        // start padding.
        canvas.drawText(
            yAxisCategorizeName,
            originPt.x + paddingStart - xAxisLabelOffset - axisCategoryTextPaint.measureText(yAxisCategorizeName),
            axisBottomY,
            axisCategoryTextPaint,
        )

        // A non-empty list is read at indexes 0 to 3 here, so it needs at least four entries.
        if (percentThresholds.size > 0) {
            val xAxisLineName = "%"

            // Centred alignment makes each percentage label straddle a column edge; the paint is
            // shared with the BMI labels, hence the reset to LEFT afterwards.
            axisIndicatorTextPaint.textAlign = Paint.Align.CENTER

            // 脂肪率轴线1文字
            run {
                // toInt truncates, so a bound of 24.9 is labelled "24%".
                val named = percentThresholds[0].toInt().toString() + xAxisLineName
                // x is the right edge of column 0, where the second fat band begins.
                canvas.drawText(
                    named,
                    somatotypeBlockLeftOffset + somatotypeBlockWidth + paddingStart,
                    xAxisLabelY,
                    axisIndicatorTextPaint,
                )
            }

            // 脂肪率轴线2文字
            run {
                val named = percentThresholds[1].toInt().toString() + xAxisLineName
                // Each later label moves one pitch right: label k sits at the right edge of column
                // k, left offset + (k + 1) × width + k × space.
                canvas.drawText(
                    named,
                    somatotypeBlockLeftOffset + somatotypeBlockWidth * 2 + somatotypeBlockSpace + paddingStart,
                    xAxisLabelY,
                    axisIndicatorTextPaint,
                )
            }

            // 脂肪率轴线3文字
            run {
                val named = percentThresholds[2].toInt().toString() + xAxisLineName
                canvas.drawText(
                    named,
                    somatotypeBlockLeftOffset + somatotypeBlockWidth * 3 + somatotypeBlockSpace * 2 + paddingStart,
                    xAxisLabelY,
                    axisIndicatorTextPaint,
                )
            }

            // 脂肪率轴最后1个文字
            run {
                val named = percentThresholds[3].toInt().toString() + xAxisLineName
                canvas.drawText(
                    named,
                    somatotypeBlockLeftOffset + somatotypeBlockWidth * 4 + somatotypeBlockSpace * 3 + paddingStart,
                    xAxisLabelY,
                    axisIndicatorTextPaint,
                )
            }

            // Restored because the BMI labels below right-align themselves by subtracting
            // measureText, which assumes LEFT alignment.
            axisIndicatorTextPaint.textAlign = Paint.Align.LEFT
        }
        // bmi轴文字
        if (indicatorThresholds.size > 0) {
            // bmi轴线1文字
            run {
                // BMI bounds keep their Float text, so 18.5 shows as "18.5" and 24 as "24.0".
                val named = indicatorThresholds[0].toString()
                // Baseline on the top edge of row 4, so the text sits just above that boundary;
                // each higher entry moves up one row.
                canvas.drawText(
                    named,
                    originPt.x + paddingStart - xAxisLabelOffset - axisIndicatorTextPaint.measureText(named),
                    somatotypeBlockTopOffset + somatotypeBlockWidth * 4 + somatotypeBlockSpace * 4 + paddingTop,
                    axisIndicatorTextPaint,
                )
            }
            // bmi轴线2文字
            run {
                val named = indicatorThresholds[1].toString()
                canvas.drawText(
                    named,
                    originPt.x + paddingStart - xAxisLabelOffset - axisIndicatorTextPaint.measureText(named),
                    somatotypeBlockTopOffset + somatotypeBlockWidth * 3 + somatotypeBlockSpace * 3 + paddingTop,
                    axisIndicatorTextPaint,
                )
            }

            // bmi轴线3文字
            run {
                val named = indicatorThresholds[2].toString()
                canvas.drawText(
                    named,
                    originPt.x + paddingStart - xAxisLabelOffset - axisIndicatorTextPaint.measureText(named),
                    somatotypeBlockTopOffset + somatotypeBlockWidth * 2 + somatotypeBlockSpace * 2 + paddingTop,
                    axisIndicatorTextPaint,
                )
            }

            // bmi轴线最后1个文字
            run {
                // The highest label sits on the top edge of row 1; entry 4 only closes the top
                // band and gets no label.
                val named = indicatorThresholds[3].toString()
                canvas.drawText(
                    named,
                    originPt.x + paddingStart - xAxisLabelOffset - axisIndicatorTextPaint.measureText(named),
                    somatotypeBlockTopOffset + somatotypeBlockWidth + somatotypeBlockSpace + paddingTop,
                    axisIndicatorTextPaint,
                )
            }
        }
    }

    // 对外接口
    fun setSomatoTypeData(
        selectedType: Int,
        sex: Short,
        age: Int,
        indicatorValue: Float = 0f,
        highlightPercent: Float = 0f,
    ) {
        setVisible()
        // Stored before the marker image is chosen, since isPositiveSomatoType reads selectedType.
        this.selectedType = selectedType
        this.indicatorValue = indicatorValue
        this.highlightPercent = highlightPercent
        // With both values 0 no image is decoded and any earlier one is kept;
        // drawHighlightAndIndicator skips the marker in that case.
        if (highlightPercent != 0f || indicatorValue != 0f) {
            pointBitmap =
                if (isPositiveSomatoType()) {
                    BitmapFactory.decodeResource(resources, R.drawable.body_shape_point_normal)
                } else {
                    BitmapFactory.decodeResource(resources, R.drawable.body_shape_point_unnormal)
                }
        }
        this.sex = sex
        // Both lists are replaced rather than appended, so repeated calls do not grow them.
        indicatorThresholds.clear()
        indicatorThresholds.addAll(StandardRanges.bmiStandards)
        percentThresholds.clear()
        // Fat bounds depend on sex and age; age is used nowhere else in the view.
        percentThresholds.addAll(StandardRanges.getStandards(sex, age))
        // Rebuilt here so the item keys follow the new sex and the shapes pick up the
        // current padding.
        buildItemRects()
        // One invalidate covers every change above; the next draw recomputes the marker position
        // from the new values.
        invalidate() // 刷新视图
    }

    // 读取自定义颜色属性
    private fun readStyledAttributes(attrs: AttributeSet?) {
        // Each attribute falls back to the resource colour already in its field. This must run
        // before the init paint methods, which copy these colours.
        val typedArray =
            context
                .obtainStyledAttributes(
                    attrs,
                    R.styleable.SomatoTypeTreemapView,
                )
        defaultItemTitleColor =
            typedArray.getColor(
                R.styleable.SomatoTypeTreemapView_defaultItemTitleTextColor,
                defaultItemTitleColor,
            )
        highlightItemTitleColor =
            typedArray.getColor(
                R.styleable.SomatoTypeTreemapView_highlightItemTitleTextColor,
                highlightItemTitleColor,
            )
        axisCategoryTextColor =
            typedArray.getColor(
                R.styleable.SomatoTypeTreemapView_axisCategoryTextColor,
                axisCategoryTextColor,
            )
        axisIndicatorTextColor =
            typedArray.getColor(
                R.styleable.SomatoTypeTreemapView_axisIndicatorTextColor,
                axisIndicatorTextColor,
            )
        axisLineColor =
            typedArray.getColor(
                R.styleable.SomatoTypeTreemapView_axisLineColor,
                axisLineColor,
            )
        mapTitleColor =
            typedArray.getColor(
                R.styleable.SomatoTypeTreemapView_mapTitleTextColor,
                mapTitleColor,
            )
        defaultItemColor =
            typedArray.getColor(
                R.styleable.SomatoTypeTreemapView_defaultItemColor,
                defaultItemColor,
            )
        positiveItemColor =
            typedArray.getColor(
                R.styleable.SomatoTypeTreemapView_positiveItemColor,
                positiveItemColor,
            )
        negativeItemColor =
            typedArray.getColor(
                R.styleable.SomatoTypeTreemapView_negativeItemColor,
                negativeItemColor,
            )
        // Returns the TypedArray to the framework; it must not be read after this.
        typedArray.recycle()
    }

    // 初始化离散区域画笔
    private fun initItemPaints() {
        // Region fills: defaultItemPaint for every region except the selected one, which uses the
        // positive or negative paint.
        defaultItemPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isDither = true
                style = Paint.Style.FILL
                color = defaultItemColor
            }
        positiveItemPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isDither = true
                style = Paint.Style.FILL
                color = positiveItemColor
            }
        negativeItemPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isDither = true
                style = Paint.Style.FILL
                color = negativeItemColor
            }
    }

    // 初始化文字画笔
    private fun initTextPaints() {
        // All title and axis text paints use 18 − 6 = 12sp; only the value tags are smaller.
        defaultTitleTextPaint =
            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                isDither = true
                textSize =
                    spToPx(
                        titleTextSize.toFloat() - 6,
                    )
                color = defaultItemTitleColor
            }

        // 10sp white text for the value tags, drawn over highlightValueItemPaint.
        highlightValueTextPaint =
            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                isDither = true
                textSize =
                    spToPx(
                        titleTextSize.toFloat() - 8,
                    )
                color = getColor(context, com.fenvatia.haoqing.resource.skin.R.color.white)
            }

        // Fill for the value tag backgrounds, from a fixed resource colour rather than an
        // attribute.
        highlightValueItemPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isDither = true
                style = Paint.Style.FILL
                color = ResourceUtils.getColor(com.fenvatia.haoqing.base.view.R.color.new_gray_color)
            }

        highlightTitleTextPaint =
            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                isDither = true
                textSize =
                    spToPx(
                        titleTextSize.toFloat() - 6,
                    )
                color = highlightItemTitleColor
            }

        axisCategoryTextPaint =
            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                isDither = true
                textSize =
                    spToPx(
                        titleTextSize.toFloat() - 6,
                    )
                color = axisCategoryTextColor
            }

        axisIndicatorTextPaint =
            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                isDither = true
                textSize =
                    spToPx(titleTextSize.toFloat() - 6)
                color = axisIndicatorTextColor
            }

        mapTitleTextPaint =
            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                isDither = true
                textSize =
                    spToPx(
                        titleTextSize.toFloat() - 6,
                    )
                color = mapTitleColor
            }
    }

    // 初始化线绘画笔
    private fun initLinePaints() {
        // Stroke width is 4 raw pixels, not scaled by density like the other sizes.
        axisLinePaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isDither = true
                style = Paint.Style.STROKE
                strokeWidth = 4f // 线条粗细
                color = axisLineColor
            }

        // Guide line paint: 0.5dp stroke, created without the anti-alias flag, colour from the
        // skin resources.
        mIndicatorDashLinePaint =
            Paint().apply {
                color = ResourceUtils.getColor(com.fenvatia.haoqing.resource.skin.R.color.black_20)
            }
        mIndicatorDashLinePaint.strokeWidth =
            DensityUtils.dpToPxFloat(
                context,
                0.5f,
            )
        mIndicatorDashLinePaint.style = Paint.Style.STROKE
        // Dash pattern: 3dp drawn, 1.5dp gap, starting at phase 0.
        mIndicatorDashLinePaint.pathEffect =
            DashPathEffect(
                floatArrayOf(
                    DensityUtils.dpToPxFloat(context, 3f),
                    DensityUtils.dpToPxFloat(context, 1.5f),
                ),
                0f,
            )
    }

    // 计算分割区域点位信息
    private fun buildItemRects() {
        // Map keys are body-shape codes, matched against selectedType and passed to
        // getBodyShapeLabel. The three left-column codes shift by one with sex; all
        // other codes are fixed, so the keys stay unique either way.
        val index1 = if (sex.toInt() == 1) 7 else 8
        val index2 = if (sex.toInt() == 1) 6 else 7
        val index3 = if (sex.toInt() == 1) 5 else 6
        // These six codes do not depend on sex.
        val index4 = 4
        val index5 = 1
        val index6 = 2
        val index7 = 9
        val index9 = 3
        val index10 = 10

        // Cleared first so the previous sex's left-column keys do not survive a rebuild.
        itemRects.clear()
        // Top-left region: columns 0–1, rows 0–1, one rectangle including the gaps between those
        // cells.
        itemRects[index1] =
            listOf(
                somatotypeBlockLeftOffset + // 区域起始x坐标
                    paddingStart,
                somatotypeBlockTopOffset + // 区域起始y坐标
                    paddingTop,
                somatotypeBlockLeftOffset + // 区域结束x坐标
                    somatotypeBlockWidth * 2 +
                    somatotypeBlockSpace +
                    paddingStart,
                somatotypeBlockTopOffset + // 区域结束y坐标
                    somatotypeBlockWidth * 2 +
                    somatotypeBlockSpace +
                    paddingTop,
            )
        // Columns 0–1 of row 2.
        itemRects[index2] =
            listOf(
                somatotypeBlockLeftOffset + // 区域起始x坐标
                    paddingStart,
                somatotypeBlockTopOffset + // 区域起始y坐标
                    somatotypeBlockWidth * 2 +
                    somatotypeBlockSpace * 2 +
                    paddingTop,
                somatotypeBlockLeftOffset + // 区域结束x坐标
                    somatotypeBlockWidth * 2 +
                    somatotypeBlockSpace +
                    paddingStart,
                somatotypeBlockTopOffset + // 区域结束y坐标
                    somatotypeBlockWidth * 3 +
                    somatotypeBlockSpace * 2 +
                    paddingTop,
            )
        // Columns 0–1 of row 3.
        itemRects[index3] =
            listOf(
                somatotypeBlockLeftOffset + // 区域起始x坐标
                    paddingStart,
                somatotypeBlockTopOffset + // 区域起始y坐标
                    somatotypeBlockWidth * 3 +
                    somatotypeBlockSpace * 3 +
                    paddingTop,
                somatotypeBlockLeftOffset + // 区域结束x坐标
                    somatotypeBlockWidth * 2 +
                    somatotypeBlockSpace +
                    paddingStart,
                somatotypeBlockTopOffset + // 区域结束y坐标
                    somatotypeBlockWidth * 4 +
                    somatotypeBlockSpace * 3 +
                    paddingTop,
            )
        // Single cell at column 0, row 4, the bottom-left corner.
        itemRects[index4] =
            listOf(
                somatotypeBlockLeftOffset + // 区域起始x坐标
                    paddingStart,
                somatotypeBlockTopOffset + // 区域起始y坐标
                    somatotypeBlockWidth * 4 +
                    somatotypeBlockSpace * 4 +
                    paddingTop,
                somatotypeBlockLeftOffset + // 区域结束x坐标
                    somatotypeBlockWidth +
                    paddingStart,
                somatotypeBlockTopOffset + // 区域结束y坐标
                    somatotypeBlockWidth * 5 +
                    somatotypeBlockSpace * 4 +
                    paddingTop,
            )
        // Bottom row, columns 1–2; the two points are its top-left and bottom-right corners.
        itemRects[index5] =
            listOf(
                somatotypeBlockLeftOffset + // 第一个点X坐标
                    somatotypeBlockWidth +
                    somatotypeBlockSpace +
                    paddingStart,
                somatotypeBlockTopOffset + // 第一个点Y坐标
                    somatotypeBlockWidth * 4 +
                    somatotypeBlockSpace * 4 +
                    paddingTop,
                somatotypeBlockLeftOffset + // 第二个点X坐标
                    somatotypeBlockWidth * 3 +
                    somatotypeBlockSpace * 2 +
                    paddingStart,
                somatotypeBlockTopOffset + // 第二个点Y坐标
                    somatotypeBlockWidth * 5 +
                    somatotypeBlockSpace * 4 +
                    paddingTop,
            )
        // Column 2, rows 2–3.
        itemRects[index6] =
            listOf(
                somatotypeBlockLeftOffset + // 第一个点X坐标
                    somatotypeBlockWidth * 2 +
                    somatotypeBlockSpace * 2 +
                    paddingStart,
                somatotypeBlockTopOffset + // 第一个点Y坐标
                    somatotypeBlockWidth * 2 +
                    somatotypeBlockSpace * 2 +
                    paddingTop,
                somatotypeBlockLeftOffset + // 第二个点X坐标
                    somatotypeBlockWidth * 3 +
                    somatotypeBlockSpace * 2 +
                    paddingStart,
                somatotypeBlockTopOffset + // 第二个点Y坐标
                    somatotypeBlockWidth * 4 +
                    somatotypeBlockSpace * 3 +
                    paddingTop,
            )
        // Columns 3–4, rows 3–4: the bottom-right 2 × 2 block.
        itemRects[index7] =
            listOf(
                somatotypeBlockLeftOffset + // 第一个点X坐标
                    somatotypeBlockWidth * 3 +
                    somatotypeBlockSpace * 3 +
                    paddingStart,
                somatotypeBlockTopOffset + // 第一个点Y坐标
                    somatotypeBlockWidth * 3 +
                    somatotypeBlockSpace * 3 +
                    paddingTop,
                somatotypeBlockLeftOffset + // 第二个点X坐标
                    somatotypeBlockWidth * 5 +
                    somatotypeBlockSpace * 4 +
                    paddingStart,
                somatotypeBlockTopOffset + // 第二个点Y坐标
                    somatotypeBlockWidth * 5 +
                    somatotypeBlockSpace * 4 +
                    paddingTop,
            )
        // Six-vertex L shape: row 1 across columns 2–3 plus column 3 of row 2, listed clockwise on
        // screen from the top-left. Vertices 1 and 5 are opposite corners of the row-1 arm, whose
        // midpoint drawItems uses for the title.
        itemRects[index9] =
            listOf(
                // 第一个点X坐标
                somatotypeBlockLeftOffset +
                    somatotypeBlockWidth * 2 +
                    somatotypeBlockSpace * 2 +
                    paddingStart,
                // 第一个点Y坐标
                somatotypeBlockTopOffset +
                    somatotypeBlockWidth +
                    somatotypeBlockSpace +
                    paddingTop,
                // 第二个点X坐标
                somatotypeBlockLeftOffset +
                    somatotypeBlockWidth * 4 +
                    somatotypeBlockSpace * 3 +
                    paddingStart,
                // 第二个点Y坐标
                somatotypeBlockTopOffset +
                    somatotypeBlockWidth +
                    somatotypeBlockSpace +
                    paddingTop,
                // 第三个点X坐标
                somatotypeBlockLeftOffset +
                    somatotypeBlockWidth * 4 +
                    somatotypeBlockSpace * 3 +
                    paddingStart,
                // 第三个点Y坐标
                somatotypeBlockTopOffset +
                    somatotypeBlockWidth * 3 +
                    somatotypeBlockSpace * 2 +
                    paddingTop,
                // 第四个点X坐标
                somatotypeBlockLeftOffset +
                    somatotypeBlockWidth * 3 +
                    somatotypeBlockSpace * 3 +
                    paddingStart,
                // 第四个点Y坐标
                somatotypeBlockTopOffset +
                    somatotypeBlockWidth * 3 +
                    somatotypeBlockSpace * 2 +
                    paddingTop,
                // 第五个点X坐标
                somatotypeBlockLeftOffset +
                    somatotypeBlockWidth * 3 +
                    somatotypeBlockSpace * 3 +
                    paddingStart,
                // 第五个点Y坐标
                somatotypeBlockTopOffset +
                    somatotypeBlockWidth * 2 +
                    somatotypeBlockSpace +
                    paddingTop,
                // 第六个点X坐标
                somatotypeBlockLeftOffset +
                    somatotypeBlockWidth * 2 +
                    somatotypeBlockSpace * 2 +
                    paddingStart,
                // 第六个点Y坐标
                somatotypeBlockTopOffset +
                    somatotypeBlockWidth * 2 +
                    somatotypeBlockSpace +
                    paddingTop,
            )
        // Six-vertex L shape: row 0 across columns 2–4 plus column 4 of rows 1–2; vertices 1 and 5
        // again bound the horizontal arm, so the title is centred in row 0.
        itemRects[index10] =
            listOf(
                // 第一个点X坐标
                somatotypeBlockLeftOffset +
                    somatotypeBlockWidth * 2 +
                    somatotypeBlockSpace * 2 +
                    paddingStart,
                // 第一个点Y坐标
                somatotypeBlockTopOffset +
                    paddingTop,
                // 第二个点X坐标
                somatotypeBlockLeftOffset +
                    somatotypeBlockWidth * 5 +
                    somatotypeBlockSpace * 4 +
                    paddingStart,
                // 第二个点Y坐标
                somatotypeBlockTopOffset +
                    paddingTop,
                // 第三个点X坐标
                somatotypeBlockLeftOffset +
                    somatotypeBlockWidth * 5 +
                    somatotypeBlockSpace * 4 +
                    paddingStart,
                // 第三个点Y坐标
                somatotypeBlockTopOffset +
                    somatotypeBlockWidth * 3 +
                    somatotypeBlockSpace * 2 +
                    paddingTop,
                // 第四个点X坐标
                somatotypeBlockLeftOffset +
                    somatotypeBlockWidth * 4 +
                    somatotypeBlockSpace * 4 +
                    paddingStart,
                // 第四个点Y坐标
                somatotypeBlockTopOffset +
                    somatotypeBlockWidth * 3 +
                    somatotypeBlockSpace * 2 +
                    paddingTop,
                // 第五个点X坐标
                somatotypeBlockLeftOffset +
                    somatotypeBlockWidth * 4 +
                    somatotypeBlockSpace * 4 +
                    paddingStart,
                // 第五个点Y坐标
                somatotypeBlockTopOffset +
                    somatotypeBlockWidth +
                    paddingTop,
                // 第六个点X坐标
                somatotypeBlockLeftOffset +
                    somatotypeBlockWidth * 2 +
                    somatotypeBlockSpace * 2 +
                    paddingStart,
                // 第六个点Y坐标
                somatotypeBlockTopOffset +
                    somatotypeBlockWidth +
                    paddingTop,
            )
    }

    // 测量文本边界
    private fun measureTextHeightForSize(
        value: String,
        textSize: Int,
    ): Rect {
        // A fresh plain Paint with only the text size set, so the bounds ignore the typeface of
        // the paint that draws the text; an empty string returns an empty Rect.
        val rect = Rect()
        val textPaint = Paint()
        textPaint.textSize = textSize.toFloat()
        if (!TextUtils.isEmpty(value)) {
            textPaint.getTextBounds(value, 0, value.length, rect)
        }
        return rect
    }

    // 创建文本bitmap
    private fun createTextBitmap(
        width: Int,
        height: Int,
        content: String,
        textPaint: TextPaint,
    ): Bitmap {
        // Lays the text out wrapped at width into a new ARGB_8888 bitmap of the given size and
        // centres the block in it; the caller owns the bitmap.
        val rectBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(rectBitmap)
        val textLayout =
            StaticLayout(content, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
        val textSize = textPaint.textSize.toInt()
        val maxWidth = measureMaxLineWidth(textSize, content, textLayout)
        val maxHeight = textLayout.height
        canvas.translate(((width - maxWidth) / 2).toFloat(), ((height - maxHeight) / 2).toFloat())
        textLayout.draw(canvas)
        return rectBitmap
    }

    // 计算文本各行中最大的宽度
    private fun measureMaxLineWidth(
        textSize: Int,
        content: String,
        textLayout: StaticLayout,
    ): Int {
        // Widest ink width among the layout's lines, each line cut from content by its start and
        // end offsets and measured with measureTextHeightForSize.
        var maxWidth = 0
        for (i in 0 until textLayout.lineCount) {
            val lineWord = content.substring(textLayout.getLineStart(i), textLayout.getLineEnd(i))
            val rect = measureTextHeightForSize(lineWord, textSize)
            if (rect.width() > maxWidth) {
                maxWidth = rect.width()
            }
        }
        return maxWidth
    }

    // 判断是否是正常的身型
    private fun isPositiveSomatoType(): Boolean {
        // True for codes 5–8 and 2: the three sex-dependent left-column codes for either sex plus
        // the column-2 region of rows 2–3. Picks both the marker image and the fill of the
        // selected region.
        return selectedType == 7 || selectedType == 8 || selectedType == 6 || selectedType == 5 || selectedType == 2
    }

    // 绘制文本Bitmap
    private fun drawBitmapAt(
        canvas: Canvas,
        bitmap: Bitmap?,
        paint: Paint,
        x: Int,
        y: Int,
    ) {
        // A null bitmap draws nothing.
        if (bitmap == null) {
            return
        }
        val srcRect = makeRect(0, 0, bitmap.width, bitmap.height)
        val dstRect = makeRect(x, y, bitmap.width, bitmap.height)
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint)
        // The bitmap is recycled right after drawing, so callers must pass a fresh bitmap each
        // time and never pointBitmap.
        bitmap.recycle()
    }

    // 以目标点为中心绘制文本
    private fun drawCenteredText(
        canvas: Canvas,
        fontPaint: TextPaint,
        text: String,
        targetX: Float,
        targetY: Float,
    ) {
        // Centres the glyph ink box, not the font metrics, on the target: bounds 0..40 wide and
        // −20..4 high draw at (targetX − 20, targetY + 8). textBounds is reused across calls.
        fontPaint.getTextBounds(text, 0, text.length, textBounds)
        canvas.drawText(text, targetX - textBounds.exactCenterX(), targetY - textBounds.exactCenterY(), fontPaint)
    }

    // 在区域内绘制文本Bitmap
    private fun drawItemBitmap(
        canvas: Canvas,
        paint: TextPaint,
        value: String,
        it: Map.Entry<Int, List<Float>>,
    ) {
        // Reads entries 0–3 as a rectangle, so it fits only four-value items; each call builds and
        // recycles a new bitmap.
        val textWidth = (it.value[2] - it.value[0]).toInt()
        val textHeight = (it.value[3] - it.value[1]).toInt()
        val bitmap = createTextBitmap(textWidth, textHeight, value, paint)
        drawBitmapAt(canvas, bitmap, paint, it.value[0].toInt(), it.value[1].toInt())
    }

    // 绘制离散区域
    private fun drawItems(canvas: Canvas) {
        // Chosen once per draw; only the region whose key equals selectedType uses it.
        val selectedPaint = if (isPositiveSomatoType()) positiveItemPaint else negativeItemPaint

        FileLogger.debug(TAG, "isPositiveSomatoType=${isPositiveSomatoType()}")

        // HashMap iteration order is not fixed; the regions lie in separate cells, so drawing
        // order does not change the result.
        itemRects.forEach { (value, points) ->
            val currentTxtpaint: TextPaint
            val currentPaint: Paint
            // A selectedType matching no key, such as 0 before setSomatoTypeData, leaves every
            // region in the default colours.
            if (value == selectedType) {
                currentTxtpaint = highlightTitleTextPaint
                currentPaint = selectedPaint
            } else {
                currentTxtpaint = defaultTitleTextPaint
                currentPaint = defaultItemPaint
            }
            // The map key doubles as the code passed to the label lookup.
            val title = BodyShapeFormatter.getBodyShapeLabel(value)
            // Size 4 means a rectangle; any other entry is read as six vertices.
            if (points.size == 4) {
                val rectF = RectF(points[0], points[1], points[2], points[3])
                canvas.drawRect(
                    rectF,
                    currentPaint,
                )
                FileLogger.debug(TAG, "drawAxisLinesAndAxisText drawRect rectF=$rectF")

                // Both branches centre the title on the rectangle midpoint, e.g. left 10 and right
                // 102 give x 56.
                when (value) {
                    2, 9 -> {
                        drawCenteredText(
                            canvas,
                            currentTxtpaint,
                            title,
                            (points[0] + points[2]) / 2,
                            (points[1] + points[3]) / 2,
                        )
                    }

                    else -> {
                        drawCenteredText(
                            canvas,
                            currentTxtpaint,
                            title,
                            (points[0] + points[2]) / 2,
                            (points[1] + points[3]) / 2,
                        )
                    }
                }
            } else {
                // Joins the six vertices into one filled polygon.
                val path = Path()
                path.moveTo(points[0], points[1])
                path.lineTo(points[2], points[3])
                path.lineTo(points[4], points[5])
                path.lineTo(points[6], points[7])
                path.lineTo(points[8], points[9])
                path.lineTo(points[10], points[11])
                path.lineTo(points[0], points[1])
                path.close()
                canvas.drawPath(
                    path,
                    currentPaint,
                )
                FileLogger.debug(TAG, "drawAxisLinesAndAxisText drawPath path=$path")

                // Midpoint of vertices 1 and 5, the opposite corners of the horizontal arm, so the
                // title lands in that arm rather than at the centre of the whole shape.
                drawCenteredText(
                    canvas,
                    currentTxtpaint,
                    title,
                    (points[2] + points[10]) / 2,
                    (points[3] + points[11]) / 2,
                )
            }
        }
    }

    // 绘制高亮区域和指示线
    private fun drawHighlightAndIndicator(canvas: Canvas) {
        // Both values 0 means no data: nothing is drawn and dotX, dotY keep their old values.
        if (highlightPercent == 0f && indicatorValue == 0f) return
        // These guides use dotX and dotY as left by the previous draw, since the marker position
        // is recomputed further down in this method.
        if (isHighlightShown) {
            // Horizontal guide from the vertical axis to the marker centre at dotX −
            // highLineXOffset.
            canvas.drawLine(
                paddingStart.toFloat(),
                dotY,
                dotX - highLineXOffset,
                dotY,
                mIndicatorDashLinePaint,
            )
            // Half of each tag padding, used to inset the text inside its background.
            val valueXDistTextWidth = highLineLabelValueHorizontalPadding / 2
            val valueYDistTextWidth = highLineLabelValueVerticalPadding / 2

            // Vertical guide from just above the marker down to the horizontal axis at
            // contentHeight + paddingTop.
            canvas.drawLine(
                dotX - highLineXOffset,
                dotY - highLineYOffset,
                dotX - highLineXOffset,
                contentHeight + paddingTop,
                mIndicatorDashLinePaint,
            )

            // Float toString: a BMI of 22.5 shows "22.5" and a fat value of 18 shows "18.0%".
            val bmiLineValue = indicatorValue.toString()
            val presenLineValue = highlightPercent.toString() + "%"
            val bmiTextWidth = TextMeasureUtils.measureTextWidth(bmiLineValue, highlightValueTextPaint)
            val presenTextWidth = TextMeasureUtils.measureTextWidth(presenLineValue, highlightValueTextPaint)
            // One text height serves both tags.
            val textHeight = TextMeasureUtils.measureTextHeight(highlightValueTextPaint)

            // BMI tag background left of the vertical axis, centred on dotY: with paddingStart
            // 120, text width 40, 12px padding and a 10px offset it spans x 58..110.
            val rectF1 =
                RectF(
                    paddingStart.toFloat() -
                        bmiTextWidth - highLineLabelValueHorizontalPadding - highLineLabelValueAxisOffset,
                    dotY - textHeight / 2f - valueYDistTextWidth,
                    paddingStart.toFloat() - highLineLabelValueAxisOffset,
                    dotY + textHeight / 2f + valueYDistTextWidth,
                )
            canvas.drawRect(rectF1, highlightValueItemPaint)

            // Text starts half the padding inside the background: 120 − 40 − 6 − 10 = 64, leaving
            // 6px on each side of the 40px text.
            canvas.drawText(
                bmiLineValue,
                paddingStart.toFloat() -
                    bmiTextWidth -
                    valueXDistTextWidth - highLineLabelValueAxisOffset,
                dotY + textHeight / 2f - valueYDistTextWidth,
                highlightValueTextPaint,
            )

            // Percentage tag background centred under the vertical guide, starting
            // highLineLabelValueAxisOffset below the axis, its height the text height plus the
            // full vertical padding.
            val rectF2 =
                RectF(
                    dotX - highLineXOffset - presenTextWidth / 2f - valueXDistTextWidth,
                    contentHeight + paddingTop + highLineLabelValueAxisOffset,
                    dotX - highLineXOffset + presenTextWidth / 2f + valueXDistTextWidth,
                    contentHeight + paddingTop + highLineLabelValueAxisOffset + textHeight + highLineLabelValueVerticalPadding,
                )
            canvas.drawRect(rectF2, highlightValueItemPaint)
            // Baseline one text height below the tag top, raised by a third of the vertical
            // padding.
            canvas.drawText(
                presenLineValue,
                dotX - highLineXOffset - presenTextWidth / 2f,
                contentHeight + paddingTop + highLineLabelValueAxisOffset + textHeight - highLineLabelValueVerticalPadding / 3,
                highlightValueTextPaint,
            )
        }

        // Without thresholds the marker cannot be placed; guides already drawn stay.
        if (percentThresholds.isEmpty() || indicatorThresholds.isEmpty()) {
            return
        }
        // 计算脂肪率点的位置
        val fHide = somatotypeBlockLeftOffset + paddingStart + somatotypeBlockWidth
        val nHide =
            somatotypeBlockLeftOffset + paddingStart + somatotypeBlockWidth + somatotypeBlockSpace + somatotypeBlockWidth
        val daHide =
            somatotypeBlockLeftOffset + paddingStart + somatotypeBlockWidth + somatotypeBlockSpace + somatotypeBlockWidth + somatotypeBlockSpace + somatotypeBlockWidth
        val loveHide =
            somatotypeBlockLeftOffset + paddingStart + somatotypeBlockWidth + somatotypeBlockSpace + somatotypeBlockWidth + somatotypeBlockSpace + somatotypeBlockWidth + somatotypeBlockSpace + somatotypeBlockWidth

        // Each fat band maps linearly onto one 48dp pitch. A value below 0 or above entry 4
        // matches no branch and leaves dotX unchanged. The divisions assume adjacent entries
        // differ.
        when {
            // Band 0 runs from 0 up to entry 0 inclusive: if entry 0 were 20, a value of 10 puts
            // dotX half a pitch right of column 0's left edge.
            highlightPercent >= 0 && highlightPercent <= percentThresholds[0] -> {
                dotX = (
                    somatotypeBlockLeftOffset +
                        paddingStart +
                        (somatotypeBlockWidth + somatotypeBlockSpace) * (highlightPercent / percentThresholds[0])
                )
            }

            // If entries 0 and 1 were 20 and 30, a value of 25 gives fHide + 0.5 × pitch, roughly
            // the middle of column 1.
            highlightPercent > percentThresholds[0] && highlightPercent <= percentThresholds[1] -> {
                dotX = (
                    fHide + (somatotypeBlockWidth + somatotypeBlockSpace) *
                        ((highlightPercent - percentThresholds[0]) / (percentThresholds[1] - percentThresholds[0]))
                )
            }

            highlightPercent > percentThresholds[1] && highlightPercent <= percentThresholds[2] -> {
                dotX = (
                    nHide + (somatotypeBlockWidth + somatotypeBlockSpace) *
                        (
                            (highlightPercent - percentThresholds[1]) /
                                (percentThresholds[2] - percentThresholds[1])
                        )
                )
            }

            highlightPercent > percentThresholds[2] && highlightPercent <= percentThresholds[3] -> {
                dotX = (
                    daHide + (somatotypeBlockWidth + somatotypeBlockSpace) *
                        (
                            (highlightPercent - percentThresholds[2]) /
                                (percentThresholds[3] - percentThresholds[2])
                        )
                )
            }

            // The top band ends at entry 4; values above it leave dotX where it was.
            highlightPercent > percentThresholds[3] && highlightPercent <= percentThresholds[4] -> {
                dotX = (
                    loveHide + (somatotypeBlockWidth + somatotypeBlockSpace) *
                        ((highlightPercent - percentThresholds[3]) / (percentThresholds[4] - percentThresholds[3]))
                )
            }
        }

        // 计算BMI点的位置
        val linew1 = somatotypeBlockTopOffset + paddingTop + somatotypeBlockWidth
        val linew2 = somatotypeBlockTopOffset + paddingTop + somatotypeBlockWidth +
            somatotypeBlockSpace + somatotypeBlockWidth
        val linew3 = somatotypeBlockTopOffset + paddingTop + somatotypeBlockWidth +
            somatotypeBlockSpace + somatotypeBlockWidth + somatotypeBlockSpace + somatotypeBlockWidth
        val linew4 = somatotypeBlockTopOffset + paddingTop + somatotypeBlockWidth +
            somatotypeBlockSpace + somatotypeBlockWidth + somatotypeBlockSpace + somatotypeBlockWidth +
            somatotypeBlockSpace + somatotypeBlockWidth
        // BMI bands are tested from the highest down, each covering one pitch; a value of 0 or
        // less, or above entry 4, leaves dotY unchanged.
        when {
            // Entry 4 maps to the top of row 0 and entry 3 one pitch lower; if they were 28 and
            // 40, a BMI of 34 sits half a pitch down.
            indicatorValue >= indicatorThresholds[3] && indicatorValue <= indicatorThresholds[4] -> {
                dotY = (
                    somatotypeBlockTopOffset +
                        paddingTop +
                        (somatotypeBlockWidth + somatotypeBlockSpace) *
                        ((indicatorThresholds[4] - indicatorValue) / (indicatorThresholds[4] - indicatorThresholds[3]))
                )
            }

            indicatorValue > indicatorThresholds[2] && indicatorValue <= indicatorThresholds[3] -> {
                dotY = (
                    linew1 +
                        (somatotypeBlockWidth + somatotypeBlockSpace) *
                        ((indicatorThresholds[3] - indicatorValue) / (indicatorThresholds[3] - indicatorThresholds[2]))
                )
            }

            indicatorValue > indicatorThresholds[1] && indicatorValue <= indicatorThresholds[2] -> {
                dotY = (
                    linew2 +
                        (somatotypeBlockWidth + somatotypeBlockSpace) *
                        ((indicatorThresholds[2] - indicatorValue) / (indicatorThresholds[2] - indicatorThresholds[1]))
                )
            }

            indicatorValue > indicatorThresholds[0] && indicatorValue <= indicatorThresholds[1] -> {
                dotY = (
                    linew3 +
                        (somatotypeBlockWidth + somatotypeBlockSpace) *
                        ((indicatorThresholds[1] - indicatorValue) / (indicatorThresholds[1] - indicatorThresholds[0]))
                )
            }

            // Bottom band from just above 0 to entry 0: entry 0 lands on the bottom edge of row 3,
            // and values near 0 approach the grid bottom.
            indicatorValue > 0f && indicatorValue <= indicatorThresholds[0] -> {
                dotY = (
                    linew4 +
                        (somatotypeBlockWidth + somatotypeBlockSpace) *
                        ((indicatorThresholds[0] - indicatorValue) / (indicatorThresholds[0]))
                )
            }
        }

        // The marker below is centred on (dotX − highLineXOffset, dotY), where the guides meet,
        // and is skipped while pointBitmap is null.
        FileLogger.debug(TAG, "drawDotAndDashLine xDot = $dotX ; yDot = $dotY")
        // 绘制圆点
        pointBitmap?.let { bmp ->
            canvas.drawBitmap(
                bmp,
                dotX - bmp.width / 2 - highLineXOffset,
                dotY - bmp.height / 2,
                bitmapPaint,
            )
        }
    }

    // Placed after every property initializer, so the colour fields already hold their resource
    // defaults when it runs, and the lateinit paints exist before the first measure or draw.
    init {
        // Same BMI source that setSomatoTypeData reloads.
        indicatorThresholds.addAll(StandardRanges.bmiStandards)
        // Thresholds are filled for the default sex, with 18 passed as age, so axis
        // labels and item shapes exist before setSomatoTypeData is called.
        percentThresholds.addAll(StandardRanges.getStandards(sex, 18))
        // Builds the regions with the padding known at construction; setSomatoTypeData rebuilds
        // them.
        buildItemRects()
        // Attribute colours must be read before the three paint setup calls below copy them.
        readStyledAttributes(attrs)
        initTextPaints() // 初始化文本画笔
        // 初始化线的画笔
        initLinePaints()
        initItemPaints() // 初始化组件画笔
        // Per-device slop in pixels used by ACTION_MOVE.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // Measured after initTextPaints, which creates axisCategoryTextPaint; onMeasure depends on
        // this value.
        xAxisLabelHeight = TextMeasureUtils.measureTextHeight(axisCategoryTextPaint)
    }
}
