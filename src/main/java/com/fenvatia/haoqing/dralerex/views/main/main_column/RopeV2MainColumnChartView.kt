/*
 * Draws a seven-column bar chart inside a ConstraintLayout. onDraw paints three dashed grid lines,
 * a "0" and unit caption on the left, and one weekday label per column directly on the canvas,
 * while each bar is a RopeV2MainColumnView child positioned through x/y. setData and
 * setDataAndSelectLast store the data bean, raise dataChanged and invalidate, so the next onDraw
 * rebuilds all bar children once and clears the flag. Tapping a bar records selectedIndex,
 * deselects the other bars and shows a floating TextView label centred above it. selectedIndex
 * survives rebuilds, so after new data the bar at that index is clicked again programmatically.
 */
package com.fenvatia.haoqing.dralerex.views.main.main_column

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
import app.date.DateUtils2 as DateUtils
import app.date.DensityUtils
import com.fenvatia.haoqing.res.common.R
import week.WeekUtils
import kotlin.math.max
import kotlin.math.roundToInt

class RopeV2MainColumnChartView : ConstraintLayout {
    /**
     * 数据是否变化，需要重新创建柱子
     */
    private var dataChanged = false

    /**
     * 当前选中数据
     */
    private var selectedIndex = -1

    /**
     * 4dp 对应的像素
     */
    private val dp4InPx: Float by lazy {
        DensityUtils.dpToPxFloat(context, 4f)
    }

    /**
     * 6dp 对应的像素
     */
    private val dp6InPx: Float by lazy {
        DensityUtils.dpToPxFloat(context, 6f)
    }

    /**
     * 虚线 画笔
     */
    private val dottedLinePaint: Paint by lazy {
        val dottedLinePaint = Paint()

        val onePx = DensityUtils.dpToPxFloat(context, 1f)
        dottedLinePaint.color = ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_10)
        dottedLinePaint.strokeWidth = onePx
        // Dash pattern of one pixel drawn, one pixel gap, for the grid lines.
        dottedLinePaint.pathEffect = DashPathEffect(floatArrayOf(onePx, onePx), 1f)
        dottedLinePaint.isAntiAlias = true
        dottedLinePaint.style = Paint.Style.STROKE

        dottedLinePaint
    }

    /**
     * 文本 画笔
     */
    private val textPaint: Paint by lazy {
        val textPaint = Paint()

        textPaint.color = ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50)
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL_AND_STROKE

        textPaint
    }

    /**
     * 数据
     */
    private var data = RopeV2MainColumnDataBean()

    /**
     * label 所占的高度
     */
    private val labelHeight: Float by lazy {
        // Lazy, so it is read only once on first use; if the label has not been laid out by then,
        // its height is 0 and stays 0.
        labelView?.height?.toFloat() ?: 0f
    }

    /**
     * label 数值框
     */
    private var labelView: TextView? = null

    /**
     * 布局初始化
     */
    init {
        // ViewGroups skip onDraw by default; this lets the grid and text be painted.
        setWillNotDraw(false)
        createLabel()
    }

    /**
     * 构造函数1
     */
    constructor(context: Context) : super(context)

    /**
     * 构造函数2
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * 构造函数3
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * 左侧虚线到右侧父布局 左侧间距
     */
    private val lineXMarginLeft: Float by lazy {
        DensityUtils.dpToPxFloat(context, 20f)
    }

    /**
     * 顶部单位文本的Y位置
     */
    private val textStartY: Float by lazy {
        DensityUtils.dpToPxFloat(context, 40f)
    }

    /**
     * 底部 "0" 文本的Y位置
     */
    private val textEndY: Float by lazy {
        // Lazy, so it captures the view height at first access and must first be read after
        // layout, as onDraw does.
        height.toFloat() - DensityUtils.dpToPxFloat(context, 15f)
    }

    /**
     * barView 宽度占比
     */
    private val barWidthRatio = 0.05

    /**
     * 绘制虚线横线、刻度文本及底部星期
     */
    private fun drawLabelsAndGrid(canvas: Canvas?) {
        if (canvas == null) return
        val bounds = Rect()

        textPaint.textSize = DensityUtils.spToPxFloat(context, 10f)
        // The digit glyph height centres the grid lines on the text: each line sits half a glyph
        // height above its text baseline.
        textPaint.getTextBounds("0", 0, 1, bounds)
        val path = Path()
        val topLinesY = textStartY - bounds.height() / 2
        val bottomLinesY = textEndY - bounds.height() / 2
        val rightLinesX = width.toFloat()

        path.moveTo(lineXMarginLeft, topLinesY)
        path.lineTo(rightLinesX, topLinesY)

        // Middle line, halfway between the top and bottom lines.
        path.moveTo(lineXMarginLeft, (topLinesY + bottomLinesY) / 2)
        path.lineTo(rightLinesX, (topLinesY + bottomLinesY) / 2)

        path.moveTo(lineXMarginLeft, bottomLinesY)
        path.lineTo(rightLinesX, bottomLinesY)

        canvas.drawPath(path, dottedLinePaint)

        // 1. 0文字
        textPaint.textSize = DensityUtils.spToPxFloat(context, 10f)
        // The colour is reset because the weekday loop from the previous draw leaves the paint in
        // whichever colour the last label used.
        textPaint.color = ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50)
        canvas.drawText("0", 0f, textEndY , textPaint)
        // 2. 顶部单位文字
        canvas.drawText(data.getTopUnitString(), 0f , textStartY , textPaint)

        // 底部星期
        textPaint.getTextBounds("一", 0, 1, bounds)

        // Plotting width split into seven equal columns; drawColumns uses the same split, so
        // labels and bars line up.
        val itemRightWidth = (this.width - lineXMarginLeft) / 7

        val weekNowDateList = WeekUtils.weekdayLabels()
        val weekList = data.valueList.map { it.first }
        // Weekday names are drawn only when the data has exactly as many entries as weekdayLabels
        // returns; the returned labels themselves are not used.
        if (weekList.size == weekNowDateList.size) {
            val weekNowNameList = mutableListOf<String>()
            weekList.forEach {
                // Today's date shows the today_simple string. Other dates map ISO weekday 1 to 7
                // to a one-character name, and any other value to an empty string.
                val weekStr = if (DateUtils.isSameDayAsToday(it)) {
                    context.getString(com.fenvatia.haoqing.base.view.R.string.today_simple)
                } else {
                    when (DateUtils.getWeekdayIso(DateUtils.toDate(it)).toInt()) {
                        1 -> {
                            "一"
                        }

                        2 -> {
                            "二"
                        }

                        3 -> {
                            "三"
                        }

                        4 -> {
                            "四"
                        }

                        5 -> {
                            "五"
                        }

                        6 -> {
                            "六"
                        }

                        7 -> {
                            "日"
                        }

                        else -> {
                            ""
                        }
                    }
                }
                weekNowNameList.add(weekStr)
            }

            (0 until weekNowNameList.size).forEach {
                if (it == selectedIndex) {
                    textPaint.color =
                        ContextCompat.getColor(context, com.fenvatia.haoqing.base.view.R.color.app_theme_blue)
                } else {
                    textPaint.color =
                        ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50)
                }
                // x centres the label in its column: with 100px columns, index 2 gives 250px plus
                // the left margin, minus half the glyph width. y places the baseline one glyph
                // height above the bottom edge.
                canvas.drawText(
                    weekNowNameList[it],
                    (itemRightWidth * 0.5 + it * itemRightWidth).toFloat() - bounds.width().toFloat() / 2 + lineXMarginLeft,
                    this.height - bounds.height().toFloat(),
                    textPaint
                )
            }
        }
    }

    /**
     * 选中某个柱子上的数据 显示文案及位置
     */
    private fun showLabelAt(value: Int, barView: RopeV2MainColumnView) {
        // Each call replaces the label with a fresh view, which also restores it after drawColumns
        // has removed all children.
        createLabel()
        // The outer post sets the text. The inner post waits for relayout so that width matches
        // the new text before centring: bar x 300, bar width 36 and label width 60 give x = 288.
        labelView?.post {
            labelView?.run {
                text = data.getLabelText(value)
                post {
                    x = barView.x + (barView.width) / 2f - (width.toFloat()) / 2f
                    y = 0f
                    visibility = VISIBLE
                }
            }
        }
    }

    /**
     * 设置数据
     * @param newData RopeV2MainColumnDataBean 数据实体
     */
    fun setData(newData: RopeV2MainColumnDataBean) {
        dataChanged = true
        data = newData
        invalidate()
    }

    /**
     * 设置数据并选中最后一个点
     * @param newData RopeV2MainColumnDataBean 数据实体
     */
    fun setDataAndSelectLast(newData: RopeV2MainColumnDataBean) {
        dataChanged = true

        data = newData

        // With an empty list, the previous selection index is kept.
        if (data.valueList.size > 0) selectedIndex = data.valueList.size - 1

        invalidate()
    }

    /**
     * 绘制
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制虚线、刻度及底部星期
        drawLabelsAndGrid(canvas)

        // 绘制柱状图
        drawColumns(canvas)
    }

    /**
     * 所有子控件放在左上角，实际位置由 x/y 决定
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Each child is laid out at the top-left with its measured size; bars and the label are
        // then moved by setting x and y.
        for (index in 0..childCount) {
            getChildAt(index)?.let {
                it.layout(left, top, it.measuredWidth + left, it.measuredHeight + top)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Exact sizes in both specs are used as given; otherwise the largest child width and
        // height are resolved against the specs.
        if (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSize, heightSize)
            return
        }
        // 非精确尺寸时取子控件的最大宽高
        var maxWidth = 0
        var maxHeight = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            maxWidth = max(maxWidth, child.measuredWidth)
            maxHeight = max(maxHeight, child.measuredHeight)
        }
        setMeasuredDimension(
            View.resolveSize(maxWidth, widthMeasureSpec),
            View.resolveSize(maxHeight, heightMeasureSpec)
        )
    }

    /**
     * 绘制柱状图
     */
    private fun drawColumns(canvas: Canvas?) {
        // Returns early on ordinary redraws; the bars are rebuilt only after setData or
        // setDataAndSelectLast.
        if (canvas == null || !dataChanged) return

        // Removes the old bars and also the label view; showLabelAt recreates the label on the
        // next selection.
        removeAllViews()

        dataChanged = false

        val maxDuration = data.getMaxTimesValue()
        val valueList = data.dataList

        // Same seven-column split as the weekday labels, so each bar sits over its label.
        val itemRightWidth = (this.width - lineXMarginLeft) / 7
        val barViewWidth = (this.width - lineXMarginLeft) * barWidthRatio
        val bounds = Rect()
        textPaint.textSize = DensityUtils.spToPxFloat(context, 10f)
        textPaint.getTextBounds("0", 0, 1, bounds)

        // 顶部文本的Y位置
        val textStartDrawY = textStartY

        // 顶部与底部文本之间的高度
        val oneLineToNumberHeight = (textEndY - textStartY)

        // 存储所有barView
        val barViewList = mutableListOf<RopeV2MainColumnView>()

        // 控件上方留出 label 的高度，并减去数字一半的高度
        val barViewY =
            (textStartDrawY + oneLineToNumberHeight - labelHeight - bounds.height().toFloat() / 2).toInt()
        valueList.forEachIndexed { index, pair ->
            val value = pair.second

            // Centre of the column minus half the bar width: a 700px plotting width gives 100px
            // columns and 35px bars, so index 2 starts at 250 − 17.5 = 232.5px plus the left
            // margin.
            val startX =
                (itemRightWidth * 0.5 + index * itemRightWidth).toFloat() + lineXMarginLeft - barViewWidth.toFloat() / 2f // barView 水平居中

            val barView = RopeV2MainColumnView(context)

            // Scales the value against the maximum over the span between the top and bottom text:
            // max 100, value 50 and a 200px span give 100px. A non-positive max or span gives 0,
            // which avoids dividing by zero.
            val barViewHeight =
                if ((1f * maxDuration * oneLineToNumberHeight) > 0) ((1f * value / maxDuration) * oneLineToNumberHeight) else 0f

            // 宽高、xy、添加数据、点击事件
            addView(barView,  barViewWidth.roundToInt(), barViewY)
            barViewList.add(barView)
            // Position, animation and click handling are applied in a post, after the bar has been
            // added.
            barView.post {
                barView.x = startX
                barView.y = labelHeight
                barView.setValueWithAnim(barViewHeight)
                barView.setOnClickListener {
                    // A click marks this bar selected, clears every other bar in this build and
                    // shows the value label; selectedIndex keeps the choice across rebuilds.
                    selectedIndex = index
                    it.isSelected = true
                    barViewList.forEach { chartBarView ->
                        if (barView != chartBarView) {
                            chartBarView.isSelected = false
                        }
                    }
                    showLabelAt(value, barView)
                }
            }
        }

        // 重新创建柱子后恢复选中状态
        this.post {
            if (selectedIndex > -1) {
                val isSelected = barViewList.any {
                    it.isSelected
                }
                // 未被选中时
                if (!isSelected) {
                    barViewList.forEachIndexed { index, ropeV2MainColumnView ->
                        if (index == selectedIndex) {
                            ropeV2MainColumnView.callOnClick()
                        }
                    }
                }
            }
        }
    }

    /**
     * 创建数字控件
     */
    private fun createLabel() {
        // Detaches any previous label before creating a new one, so each call leaves a single
        // label child.
        labelView?.run {
            removeView(this)
        }
        labelView = TextView(context)
        labelView?.run {
            addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setPadding(
                dp6InPx.toInt(),
                dp4InPx.toInt(),
                dp6InPx.toInt(),
                dp4InPx.toInt()
            )
            setTextColor(ContextCompat.getColor(context, com.fenvatia.haoqing.base.view.R.color.app_theme_blue))
            text = "一"
            background = ContextCompat.getDrawable(
                context,
                com.fenvatia.haoqing.rope.res.R.drawable.shape_theme_blue_5_solid_new_theme_blue_stroke_99
            )
            gravity = Gravity.CENTER
            // Starts invisible; showLabelAt makes it visible once it is positioned.
            visibility = INVISIBLE
            textSize = 9f
        }
    }
}
