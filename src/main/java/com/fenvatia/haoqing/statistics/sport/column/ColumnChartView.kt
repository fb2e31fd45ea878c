/*
 * Draws a bar chart from a ColumnDataBean, mixing canvas drawing with child views: onDraw paints
 * three dashed grid lines, a unit string and bottom labels, while each bar is a ColumnView child.
 * setData or setDataWithSelection stores the data and sets needsRedraw, so the next draw removes
 * every child and rebuilds the bars. Bar positioning, and then the restoring of the selection, are
 * posted so they run after the new children are laid out. Clicking a bar records selectedIndex,
 * flips isSelected across the shared list of bars, and rebuilds a floating TextView label centred
 * above that bar.
 */
package com.fenvatia.haoqing.statistics.sport.column

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenvatia.haoqing.base.view.R
import density.DensityConverter
import java.util.Date
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Children are measured and placed at the top-left corner by the overrides below, and then moved
 * by setting their x and y.
 */
class ColumnChartView : ConstraintLayout {
    private var horizontalLineColor = 0
    private var bottomTexts: Array<String>? = null
    private var textNormalColor = 0
    private var textChoiceColor = 0
    /**
     * These hold colour resource ids rather than colour ints; they are handed to ColumnView as ids
     * and can be overridden by XML attributes.
     */
    private var columnTopColor = com.fenvatia.haoqing.resource.skin.R.color.skin_trend_bar_chart
    private var columnBottomColor = com.fenvatia.haoqing.resource.skin.R.color.skin_trend_bar_chart
    private var showToday = true

    /**
     * This is a colour resource id, not a resolved colour, and NORMAL_COLOR exposes that same id.
     */
    private val normalColor = R.color.app_theme_blue

    // 用于点击的状态联动
    private var selectedIndex: Int = -1

    // 柱子宽度占总宽度的比例
    private var gapRatio = 0.05
    private var labelView: TextView? = null


    private var data: ColumnDataBean = ColumnDataBean()

    val NORMAL_COLOR: Int
        get() = normalColor

    private val dp2InPx: Float by lazy { DensityConverter.dpToPx(context, 2f) }
    private val dp4InPx: Float by lazy { DensityConverter.dpToPx(context, 4f) }
    private val dp6InPx: Float by lazy { DensityConverter.dpToPx(context, 6f) }
    private val dp8InPx: Float by lazy { DensityConverter.dpToPx(context, 8f) }
    /**
     * The dashes and gaps are both 0.5dp long, so each grid line is drawn as an even dotted
     * stroke.
     */
    private val dottedLinePaint: Paint by lazy {
        Paint().apply {
            val width = DensityConverter.dpToPx(context, 0.5f)
            color = ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_10)
            strokeWidth = width
            pathEffect = DashPathEffect(floatArrayOf(width, width), 1.0f)
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
    }
    /**
     * One paint is shared by every piece of text, so each drawing step sets its own size and
     * colour before use.
     */
    private val textPaint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50)
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    private val lineXMarginLeft: Float by lazy { DensityConverter.dpToPx(context, 0f) }
    private val textStartY: Float by lazy { DensityConverter.dpToPx(context, 40f) }
    /**
     * Because this is lazy, the view height is read once, on first access, and later resizes do
     * not change it.
     */
    private val textEndY: Float by lazy { height - DensityConverter.dpToPx(context, 15f) }
    /**
     * This is also fixed on first read, and it is 0 if the label has not been laid out by then;
     * bars are placed at this y offset.
     */
    private val labelHeight: Float by lazy {
        labelView?.height?.toFloat() ?: 0f
    }


    /**
     * This is set by the data setters and cleared by drawColumns, so the bars are rebuilt once per
     * data change rather than on every draw.
     */
    private var needsRedraw = false
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Children are measured first, so the loop below can read their sizes and onLayout can use
        // measuredWidth and measuredHeight.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSize, heightSize)
            return
        }
        var width = 0
        var height = 0
        val cCount = childCount
        for (i in 0 until cCount) {
            val child = getChildAt(i)
            width = max(width, child.measuredWidth)
            height = max(height, child.measuredHeight)
        }
        // When a dimension is not EXACTLY, the size becomes the largest child size, clamped by
        // resolveSize to the spec.
        setMeasuredDimension(
                View.resolveSize(width, widthMeasureSpec),
                View.resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val cCount = childCount
        // The range includes childCount; getChildAt returns null for that index, and the ?. call
        // skips it.
        for (i in 0..cCount) {
            val child = getChildAt(i)
            child?.layout(l, t, l + child.measuredWidth, t + child.measuredHeight)
        }
    }

    constructor(context: Context) : super(context) {
        // ViewGroups skip onDraw by default, and this call makes the canvas grid and text draw.
        setWillNotDraw(false)
        createLabelView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setWillNotDraw(false)
        createLabelView()
        readAttributes(context, attributeSet)
    }

    constructor(
            context: Context,
            attributeSet: AttributeSet,
            defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        setWillNotDraw(false)
        createLabelView()
        readAttributes(context, attributeSet)
    }

    /**
     * Without an attribute set, the field defaults stay in place.
     */
    private fun readAttributes(context: Context, attributeSet: AttributeSet?) {
        if (attributeSet != null) {
            val obtainStyledAttributes =
                    context.obtainStyledAttributes(
                            attributeSet,
                            com.fenvatia.scale.R.styleable.ColumnChartView
                    )
            horizontalLineColor = obtainStyledAttributes.getColor(
                    com.fenvatia.scale.R.styleable.ColumnChartView_horizontal_line_color,
                    ContextCompat.getColor(context, normalColor)
            )
            bottomTexts =
                    obtainStyledAttributes.getTextArray(
                            com.fenvatia.scale.R.styleable.ColumnChartView_bottom_text_value
                    )?.map { it.toString() }?.toTypedArray()
            textNormalColor = obtainStyledAttributes.getColor(
                    com.fenvatia.scale.R.styleable.ColumnChartView_text_normal_color,
                    normalColor
            )
            textChoiceColor = obtainStyledAttributes.getColor(
                    com.fenvatia.scale.R.styleable.ColumnChartView_text_choice_color,
                    normalColor
            )
            columnTopColor = obtainStyledAttributes.getResourceId(
                    com.fenvatia.scale.R.styleable.ColumnChartView_column_top_color,
                    columnTopColor
            )
            columnBottomColor = obtainStyledAttributes.getResourceId(
                    com.fenvatia.scale.R.styleable.ColumnChartView_column_bottom_color,
                    columnBottomColor
            )
            showToday = obtainStyledAttributes.getBoolean(
                    com.fenvatia.scale.R.styleable.ColumnChartView_showToady,
                    true
            )

            // The typed array has to be recycled after all the values are read.
            obtainStyledAttributes.recycle()
        }
    }

    /**
     * selectedIndex is kept, so after the rebuild restoreSelection reselects the same position if
     * it still exists.
     */
    fun setData(data: ColumnDataBean) {
        needsRedraw = true
        this.data = data
        invalidate()
    }

    /**
     * This selects the last bar; with an empty list, the previous selection is kept.
     */
    fun setDataWithSelection(data: ColumnDataBean) {
        this.data = data
        if (this.data.valueList.isNotEmpty()) {
            selectedIndex = this.data.valueList.size - 1
        }
        needsRedraw = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The grid is drawn first; drawColumns then rebuilds the child bars only when needsRedraw
        // is set.
        drawGridAndLabels(canvas)
        drawColumns(canvas)
    }

    /**
     * 画网格
     */
    private fun drawGridAndLabels(canvas: Canvas?) {
        if (canvas == null) return

        var unitSize = Rect()
        textPaint.textSize = DensityConverter.spToPx(context, 10f)
        // The height of the digit "0" at 10sp is used to shift the grid lines up by half a text
        // height, so they line up with text baselines.
        textPaint.getTextBounds("0", 0, 1, unitSize)

        val path = Path()
        val lineYFirst = textStartY - unitSize.height() / 2
        val lineYLast = textEndY - unitSize.height() / 2
        val lineWidth = width.toFloat()

        // 顶部的线、中间的线、底部的线
        path.apply {
            moveTo(lineXMarginLeft, lineYFirst)
            lineTo(lineWidth, lineYFirst)

            // The middle line lies halfway between the top line and the bottom line.
            moveTo(lineXMarginLeft, (lineYFirst + lineYLast) / 2)
            lineTo(lineWidth, (lineYFirst + lineYLast) / 2)

            moveTo(lineXMarginLeft, lineYLast)
            lineTo(lineWidth, lineYLast)
        }
        canvas.drawPath(path, dottedLinePaint)

        // 单位
        textPaint.textSize = DensityConverter.spToPx(context, 10f)
        textPaint.color = ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50)
        var result = data.topUnitString
        // The unit text sits 2dp above the top grid line, at the left edge.
        canvas.drawText(result, 0f, textStartY - unitSize.height() / 2 - dp2InPx, textPaint)

        // 底下的数字
        unitSize = Rect()
        // Only the first label's width is measured, and every label is centred with it; an empty
        // list falls back to "一", and the loop then draws nothing.
        val text: String = data.getBottomTextList().getOrElse(0) { "一" }
        textPaint.getTextBounds(text, 0, text.length, unitSize)

        // Each label gets an equal slot, e.g. a width of 300px with 7 labels gives slots of about
        // 42.86px.
        val columnWidth = (width - lineXMarginLeft) / data.getBottomTextList().size
        data.getBottomTextList().forEachIndexed { i, _ ->

            if (i == selectedIndex) {
                textPaint.color = ContextCompat.getColor(context, R.color.app_theme_blue)
            } else {
                textPaint.color = ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50)
            }

            // The label is centred in its slot: for i=1 with 42.86px slots and a 10px-wide label,
            // x = 21.43 + 42.86 - 5 ≈ 59.3.
            var resultX =
                    ((columnWidth * 0.5) + i * columnWidth).toFloat() - unitSize.width() / 2f + lineXMarginLeft
            // With more than 12 labels, the last one moves left by half a label width plus 4dp.
            if (i + 1 == data.getBottomTextList().size && data.getBottomTextList().size > 12) {
                resultX -= unitSize.width() / 2f + dp4InPx
            }
            // Fewer than 12 labels sit one text height above the bottom; 12 or more are drawn 8dp
            // lower.
            val resultY = if (data.getBottomTextList().size < 12) {
                height - unitSize.height().toFloat()
            } else {
                height - unitSize.height().toFloat() + dp8InPx
            }
            canvas.drawText(
                    data.getBottomTextList()[i],
                    resultX,
                    resultY,
                    textPaint
            )
        }
    }

    private fun drawColumns(canvas: Canvas?) {

        if (canvas == null) return
        if (!needsRedraw) return

        // This removes the old bars and also the label view, which showLabelFor creates again on
        // the next click.
        removeAllViews()
        needsRedraw = false

        val max = data.maxTimesValue
        val totalWidth = width - lineXMarginLeft
        // Each data point gets an equal horizontal slot, and the bar is centred in it.
        val columnUnitWidth = totalWidth / data.getDataList().size
        // 当 columnsSize 大于12个时，柱子的宽度取2%，12个以内5%
        gapRatio = if (data.getDataList().size > 12) 0.02 else 0.05
        // The bar width is a fixed share of the total width, e.g. 300px × 0.05 = 15px.
        val columnWidth = totalWidth * gapRatio

        val resultTextSize = Rect()
        textPaint.textSize = DensityConverter.spToPx(context, 10f)
        textPaint.getTextBounds("0", 0, 1, resultTextSize)
        val totalHeight = textEndY - textStartY
        val labels = mutableListOf<ColumnView>()
        // This value is used as the height of each bar view: it equals textEndY minus labelHeight
        // minus half a digit height.
        val top = (textStartY + totalHeight - labelHeight - resultTextSize.height() / 2f).toInt()

        data.getDataList().forEachIndexed { index, item ->
            val renderValue = item.second.toInt()
            val left =
                    (index * columnUnitWidth + columnUnitWidth * 0.5).toFloat() + lineXMarginLeft - columnWidth.toFloat() / 2 // 控制设个点的初始线位置在水平方向，0.5居中

            val columnView = ColumnView(context).apply {
                setTopColor(columnTopColor)
                setBottomColor(columnBottomColor)
                // The value is scaled against the maximum, e.g. 30 / 60 × 200px = 100px; a maximum
                // of 0 gives a height of 0.
                val valueHeight = if (max.toFloat() * totalHeight > 0) {
                    renderValue.toFloat() / max.toFloat() * totalHeight
                } else {
                    0f
                }
                // The bar is added with its computed width, and the posted setup below moves it
                // into place after layout.
                this@ColumnChartView.addView(this, columnWidth.roundToInt(), top)
                labels.add(this)
                post {
                    setupColumn(
                            left = left,
                            height = valueHeight,
                            index = index,
                            views = labels,
                            value = renderValue
                    )
                }
            }
        }
        // Posted runnables run in order, so this runs after every setupColumn call has attached
        // its click listener.
        post {
            restoreSelection(labels)
        }
    }

    private fun createLabelView() {
        // The old label is removed first, so only one label view is attached at a time.
        labelView?.let { removeView(it) }
        labelView = TextView(context)
        addView(labelView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        labelView?.let {
            it.setPadding(dp6InPx.toInt(), dp4InPx.toInt(), dp6InPx.toInt(), dp4InPx.toInt())
            it.setTextColor(ContextCompat.getColor(it.context, R.color.app_theme_blue))
            it.text = "一"
            it.background = ContextCompat.getDrawable(
                    it.context,
                    com.fenvatia.haoqing.rope.res.R.drawable.shape_theme_blue_5_solid_new_theme_blue_stroke_99
            )
            it.gravity = Gravity.CENTER
            // The label stays hidden until updateLabel has positioned it.
            it.visibility = View.INVISIBLE
            it.textSize = 9f
        }
    }

    /**
     * The label is rebuilt, and the update is posted so that it runs once the new view is
     * attached.
     */
    private fun showLabelFor(value: Int, view: ColumnView) {
        createLabelView()
        labelView?.let { label ->
            label.post {
                updateLabel(value, view)
            }
        }
    }

    private fun updateLabel(value: Int, view: ColumnView) {
        labelView?.let { label ->
            label.text = data.getLabelText(value)
            // This is posted a second time, so the label's width reflects the new text before it
            // is centred.
            label.post {
                label.setXViewMiddle(view)
                label.y = 0f
                label.visibility = View.VISIBLE
            }
        }
    }

    private fun TextView.setXViewMiddle(view: View) {
        // The label is centred over the bar: a bar at x=13.93 that is 15px wide, with a 40px
        // label, gives x ≈ 1.43.
        this.x = view.x + view.width.toFloat() / 2 - this.width.toFloat() / 2
    }

    private fun toDate(seconds: Int): Date {
        // Multiplying by 1000L makes the product a Long, so large second counts cannot overflow
        // Int.
        return Date(seconds * 1000L)
    }

    /**
     * 展示柱状图
     */
    private fun ColumnView.setupColumn(
            left: Float,
            views: MutableList<ColumnView>,
            index: Int,
            value: Int,
            height: Float
    ) {
        // The bar sits below the label band, at y = labelHeight.
        this.x = left
        this.y = labelHeight
        this.setValueWithAnim(height)
        this.setOnClickListener {
            onColumnClick(index, views, value, this)
        }
    }

    /**
     * 点击柱子
     */

    private fun onColumnClick(index: Int, views: MutableList<ColumnView>, value: Int, view: ColumnView) {
        // Only the clicked bar stays selected; every other bar in the shared list is deselected.
        selectedIndex = index
        view.isSelected = true
        views.forEach {
            if (view != it) {
                it.isSelected = false
            }
        }
        showLabelFor(value, view)
    }

    /**
     * 恢复状态
     */
    private fun restoreSelection(views: MutableList<ColumnView>) {
        // This reselects only when no bar is selected yet; an index beyond the list matches
        // nothing.
        if (selectedIndex > -1) {
            var selected = false
            views.forEach { if (it.isSelected) selected = true }
            if (selected) return
            views.forEachIndexed { index, _ ->
                if (index == selectedIndex) {
                    // callOnClick runs the listener set in setupColumn, which also shows the
                    // label.
                    views[index].callOnClick()
                }
            }
        }
    }
}
