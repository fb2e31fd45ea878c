/*
 * Draws a seven-slot bar chart on a ConstraintLayout. onDraw paints dashed grid lines and axis
 * text directly. Only after setData or setDataSelectLast marks the data dirty does it replace all
 * children with one RopeV2MainColumnView per dataList entry. Column placement, click handling and
 * the value label are deferred through post calls, so they run after the new children are attached
 * and laid out. selectedIndex is shared by the axis drawing, the column click listeners and the
 * post that restores a selection after each rebuild.
 */
package com.fenvatia.scale.dralerex.views.main.main_column

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenvatia.runningmodule.service.utils.DateFormatUtils
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.DensityUtil
import kotlin.math.max
import unnamed.px

class RopeV2MainColumnChartView : ConstraintLayout {
    private val dp4InPx: Float by lazy { DensityUtil.dp2px(context, 4f).toFloat() }
    private val dp6InPx: Float by lazy { DensityUtil.dp2px(context, 6f).toFloat() }
    /**
     * One-pixel-wide dash and gap, both equal to the 1dp stroke width, so the grid lines alternate
     * dash and gap of the same length.
     */
    private val dottedLinePaint: Paint by lazy {
        Paint().apply {
            val width = DensityUtil.dp2px(context, 1f).toFloat()
            color = ContextCompat.getColor(context, R.color.theme_text_color_10)
            strokeWidth = width
            pathEffect = DashPathEffect(floatArrayOf(width, width), 1f)
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
    }
    /**
     * Shared by both axis texts; drawAxis resets its size and colour before each use because the
     * selected day label switches the colour.
     */
    private val textPaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.theme_text_color_50)
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
        }
    }
    /**
     * Left gutter reserved for the y-axis text. The plot width used for day slots and bar widths
     * is width minus this value.
     */
    private val lineXMarginLeft: Float by lazy { DensityUtil.dp2px(context, 20f).toFloat() }
    private val textStartY: Float by lazy { DensityUtil.dp2px(context, 40f).toFloat() }
    /**
     * Evaluated once, from the view height at first access during drawing, and not recomputed if
     * the view is resized.
     */
    private val textEndY: Float by lazy { height - DensityUtil.dp2px(context, 15f).toFloat() }
    /**
     * Bar width as a fraction of the plot width. For example, a 1020px plot gives 51px bars.
     */
    private val barWidthRatio = 0.05

    /**
     * -1 means no column is selected; otherwise this is the index into the columns of the current
     * data.
     */
    private var selectedIndex: Int = -1

    private var data = RopeV2MainColumnDataBean()
    /**
     * Set by the data setters and cleared by drawColumns, so children are rebuilt once per new
     * data set rather than on every onDraw.
     */
    private var dataDirty = false

    private var labelView: TextView? = null
    /**
     * Read once, on the first column rebuild, from the label created in init. Columns are offset
     * down by this amount to leave room for the label above them.
     */
    private val labelHeight: Float by lazy { labelView?.height?.toFloat() ?: 0f }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // ViewGroups skip onDraw by default; without this call, neither the axis nor the columns
        // would ever be drawn.
        setWillNotDraw(false)
        createLabelView()
    }

    /**
     * Replaces any existing label with a fresh one. It starts INVISIBLE with one character, so it
     * still gets measured and laid out with a real height before a value is shown.
     */
    private fun createLabelView() {
        labelView?.let { removeView(it) }
        val view = TextView(context)
        labelView = view
        addView(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        view.setPadding(dp6InPx.toInt(), dp4InPx.toInt(), dp6InPx.toInt(), dp4InPx.toInt())
        view.setTextColor(
            ContextCompat.getColor(
                view.context,
                R.color.app_theme_blue
            )
        )
        view.text = "一"
        view.background = ContextCompat.getDrawable(
            view.context,
            R.drawable.shape_theme_blue_5_solid_new_theme_blue_stroke_99
        )
        view.gravity = Gravity.CENTER
        view.visibility = View.INVISIBLE
        view.textSize = 9f
    }

    private fun drawColumns(canvas: Canvas?) {
        canvas ?: return
        if (!dataDirty) {
            return
        }
        // This also detaches the label view; a new one is only added again when a column is
        // clicked.
        removeAllViews()
        dataDirty = false

        // Width of one day slot. For example, with width 1080 and a 60px gutter, (1080 - 60) / 7 ≈
        // 145.7px.
        val daysWidth = (width - lineXMarginLeft) / 7

        val barWidth = (width - lineXMarginLeft) * barWidthRatio
        val maxTimesValue = data.maxTimesValue

        val textBounds = Rect()
        textPaint.textSize = DensityUtil.sp2px(context, 10f).toFloat()
        textPaint.getTextBounds("0", 0, 1, textBounds)
        val textHeight = textBounds.height()

        val layoutHeight = textEndY - textStartY
        val viewList = arrayListOf<RopeV2MainColumnView>()
        // Equals textEndY - labelHeight - textHeight/2. Because each column sits at y =
        // labelHeight, its bottom lands on the bottom dashed line drawn by drawAxis.
        val columnHeight = (textStartY + layoutHeight - labelHeight - textHeight / 2f).toInt()
        data.dataList.forEachIndexed { index, pair ->
            val value = pair.second.toInt()
            // A zero or negative maximum yields a flat bar instead of dividing by zero. For
            // example, max 200, value 50 and layoutHeight 300 give 75.
            val barHeight = if (maxTimesValue * layoutHeight > 0) {
                value * 1f / maxTimesValue * layoutHeight
            } else {
                0f
            }
            // Centres the bar in its slot. For example, slot 145.7, gutter 60 and bar 51 give 72.9
            // + 60 - 25.5 ≈ 107.4 for index 0.
            val viewStart = (daysWidth * 0.5 + index * daysWidth).toFloat() + lineXMarginLeft - barWidth.toFloat() / 2
            val columnView = RopeV2MainColumnView(context)
            addView(columnView, barWidth.px, columnHeight)
            viewList.add(columnView)
            columnView.post {
                setupColumn(columnView, viewStart, this, barHeight, index, viewList, value)
            }
        }

        // Queued after the per-column posts, so the click listeners exist when callOnClick
        // re-selects the previous index on the fresh, unselected columns.
        post {
            if (selectedIndex > -1 && viewList.any { it.isSelected }.not()) {
                viewList.forEachIndexed { index, column ->
                    if (index == selectedIndex) {
                        column.callOnClick()
                    }
                }
            }
        }
    }

    private fun drawAxis(canvas: Canvas?) {
        canvas ?: return
        val bounds = Rect()
        textPaint.textSize = DensityUtil.sp2px(context, 10f).toFloat()
        textPaint.getTextBounds("0", 0, 1, bounds)
        val dottedPath = Path()
        // Grid lines sit half a digit height above each text baseline, which puts them through the
        // middle of the "0" and top-unit labels.
        val topLineY = textStartY - bounds.height() / 2
        val bottomLineY = textEndY - bounds.height() / 2
        val lineXEnd = width.toFloat()
        dottedPath.moveTo(lineXMarginLeft, topLineY)
        dottedPath.lineTo(lineXEnd, topLineY)
        dottedPath.moveTo(lineXMarginLeft, (topLineY + bottomLineY) / 2f)
        dottedPath.lineTo(lineXEnd, (topLineY + bottomLineY) / 2f)
        dottedPath.moveTo(lineXMarginLeft, bottomLineY)
        dottedPath.lineTo(lineXEnd, bottomLineY)
        canvas.drawPath(dottedPath, dottedLinePaint)

        // 绘制 y 轴坐标
        textPaint.textSize = DensityUtil.sp2px(context, 10f).toFloat()
        textPaint.color = ContextCompat.getColor(context, R.color.theme_text_color_50)
        canvas.drawText("0", 0f, textEndY, textPaint)
        canvas.drawText(data.getTopUnitString(), 0f, textStartY, textPaint)

        // 绘制 x 轴坐标
        textPaint.getTextBounds("一", 0, 1, bounds)
        val daysWidth = (width - lineXMarginLeft) / 7
        val weekNames = DateFormatUtils.getWeekNames()
        val list = data.valueList.map { it.first.toInt() }
        // If the date list does not match the week length, the grid and y labels are drawn but the
        // day labels are skipped.
        if (list.size != weekNames.size) return
        val weekDayNames = list.map {
            if (DateUtils2.isMenstruationToday(it)) {
                context.getString(R.string.menstruation_today)
            } else {
                // Weekday values 1 to 7 map to day characters, with 7 as Sunday; any other value
                // gives an empty label.
                when (DateUtils2.getWeekDay(DateUtils2.toDate(it))) {
                    1 -> "一"
                    2 -> "二"
                    3 -> "三"
                    4 -> "四"
                    5 -> "五"
                    6 -> "六"
                    7 -> "日"
                    else -> ""
                }
            }
        }
        weekDayNames.indices.forEach { index ->
            // 绘制 x 轴坐标
            if (index == selectedIndex) {
                textPaint.color = ContextCompat.getColor(context, R.color.app_theme_blue)
            } else {
                textPaint.color = ContextCompat.getColor(context, R.color.theme_text_color_50)
            }
            canvas.drawText(
                weekDayNames[index],
                (daysWidth * 0.5 + index * daysWidth).toFloat() - bounds.width() / 2f + lineXMarginLeft,
                height.toFloat() - bounds.height(),
                textPaint
            )
        }
    }

    fun setData(data: RopeV2MainColumnDataBean) {
        this.dataDirty = true
        this.data = data
        invalidate()
    }

    /**
     * Like setData, but moves the selection to the last entry. An empty valueList keeps the
     * previous selectedIndex.
     */
    fun setDataSelectLast(data: RopeV2MainColumnDataBean) {
        this.dataDirty = true
        this.data = data
        if (data.valueList.isNotEmpty()) {
            selectedIndex = this.data.valueList.size - 1
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawAxis(canvas)
        drawColumns(canvas)
    }

    /**
     * Runs three steps in sequence: a new label is added, its text is set on the next post, and it
     * is positioned on a further post, after relayout has given it a width for the new text.
     */
    private fun showLabelFor(index: Int, childView: RopeV2MainColumnView) {
        createLabelView()
        labelView?.let { label ->
            label.post { updateLabelText(index, childView) }
        }
    }

    private fun updateLabelText(i: Int, childView: RopeV2MainColumnView) {
        labelView?.let { label ->
            label.text = data.getLabelText(i)
            label.post { positionLabel(label, childView) }
        }
    }

    private fun positionLabel(label: TextView, childView: RopeV2MainColumnView) {
        // Centres the label horizontally over the column and pins it to the top strip reserved by
        // labelHeight.
        label.x = childView.x + childView.width / 2f - label.width / 2f
        label.y = 0f
        label.visibility = View.VISIBLE
    }

    /**
     * Every child is laid out at the top-left at its measured size. Columns and the label are then
     * placed by setting x and y, which are translations.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        for (i in 0..count) {
            val child = getChildAt(i)
            child?.layout(l, t, l + child.measuredWidth, t + child.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        var width = 0
        var height = 0
        // With both sizes exact, the specs are used as given; otherwise, the largest child size is
        // resolved against each spec.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSize, heightSize)
        } else {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                width = max(width, child.measuredWidth)
                height = max(height, child.measuredHeight)
            }
            width = resolveSize(width, widthMeasureSpec)
            height = resolveSize(height, heightMeasureSpec)
            setMeasuredDimension(width, height)
        }
    }

    private fun setupColumn(
        childView: RopeV2MainColumnView,
        viewStart: Float,
        chart: RopeV2MainColumnChartView,
        barHeight: Float,
        i: Int,
        viewList: MutableList<RopeV2MainColumnView>,
        value: Int
    ) {
        childView.x = viewStart
        childView.y = chart.labelHeight
        childView.setValueWithAnim(barHeight)
        // Selecting a column records its index, deselects every other column of the same rebuild
        // and shows the label above it.
        childView.setOnClickListener { view ->
            chart.selectedIndex = i
            view.isSelected = true
            viewList.forEach {
                if (childView != it) {
                    it.isSelected = false
                }
            }
            chart.showLabelFor(value, childView)
        }
    }
}
