/*
 * Draws a month calendar for a challenge: a weekday header, then for each date a day number, a
 * grey base ring and a progress arc based on count/targetCount, plus a rounded highlight for
 * clicked or selected days. updateMonth stores the day beans and the shown date, then rebuilds the
 * week rows through CalendarMatrix.buildMonth. It passes this view as the cell draw listener, so
 * onDraw2 places each cell's content. Size constants live in the companion object and are filled
 * by initView from every constructor, so all instances share them. A tap is a press and release
 * within the touch slop; it is mapped to a row and column, and handleCellClick marks the matching
 * bean and notifies the click listener.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import app.calendar3.CalendarCell
import app.calendar3.CalendarMatrix
import app.calendar3.WeekRow
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.ChallengeDateBean
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import app.util7.TextMeasureUtils
import app.date.DateUtils2
import density.dp2Px as dp2px
import density.dp2pxFloat
import density.getPxSize
import kotlin.math.abs

class RopeV2ChallengeCalendarView : View, CalendarCell.OnCellDrawListener {

    /**
     * -1 means nothing is selected; drawCellContent only honours a positive value that equals a
     * bean's dateNum.
     */
    private var selectedDateNum: Int = -1

    /**
     * Only changes the highlight; the bean's hasClick flag is left as it is.
     */
    fun updateSelectedDate(dateNum: Int) {
        selectedDateNum = dateNum
        invalidate()
    }

    // 日历数据
    private var dateBeans: List<ChallengeDateBean> = arrayListOf() // 月份日期数据
    /**
     * Stays null until updateMonth runs; while it is null, onMeasure keeps the size from super.
     */
    private var weekRows: Array<WeekRow>? = null // 日历行数据，一行一行计算

    /**
     * Checked by handleCellClick; the default is false, so taps are ignored until this is enabled.
     */
    private var dateCanClick = false // 日期能否点击

    fun setDateCanClick(dateCanClick: Boolean) {
        this.dateCanClick = dateCanClick
    }

    private var downX = 0f // 按下 X 轴坐标
    private var downY = 0f // 按下 Y 轴坐标

    private var showDate: CustomDate? = null // 日历展示年月日

    /**
     * Does not rebuild the rows on its own; updateMonth calls it before updateWeekRows.
     */
    fun setShowDate(showDate: CustomDate) {
        this.showDate = showDate
    }

    private var currentDateValue: CustomDate? = null // 当前日期

    /**
     * Creates a CustomDate on the first call and returns that same instance afterwards.
     */
    fun getCurrentDate(): CustomDate? {
        if (currentDateValue == null) {
            currentDateValue = CustomDate()
        }
        return currentDateValue
    }

    /**
     * Reused by measureTextHeight for every measurement; created in initView.
     */
    private var textBounds: Rect? = null // 文本尺寸计算临时使用

    /**
     * The order matters: showDate must be set before updateWeekRows, because buildMonth reads it.
     */
    fun updateMonth(showDate: CustomDate, monthBean: List<ChallengeDateBean>) {
        this.dateBeans = monthBean
        setShowDate(showDate)
        updateWeekRows()
    }

    private fun updateWeekRows() {
        val oldRowSize = weekRows?.size ?: 0
        weekRows = CalendarMatrix.buildMonth(showDate, false, false, this)
        // Height depends on the row count (gridTop + cellHeight * rows), so going from 5 to 6 rows
        // adds 60dp and needs a new layout; the same count needs only a redraw.
        if (oldRowSize != (weekRows?.size ?: 0)) {
            requestLayout()
        } else {
            postInvalidate()
        }
    }

    /**
     * Actually the column pitch, the distance between the left edges of neighbouring cells, set in
     * onMeasure.
     */
    var mCellWidth = 0f // 每格宽度

    var mTouchSlop = 0f // 触发滑动误差范围

    override fun onDraw2(canvas: Canvas, cell: CalendarCell) {
        // Example with sidePadding 16dp, cellSize 30dp and mCellWidth 40dp: column 2 gives cx = 15
        // + 16 + 80 = 111dp; row 1 gives cy = 60 + 44 + 15 = 119dp.
        val cx = (cellSize / 2) + sidePadding + cell.column * mCellWidth
        val cy = (cellHeight * cell.row) + gridTop + cellSize / 2
        drawCellContent(canvas, cell, cx, cy)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制星期
        textPaint.textSize = weekTextSize.toFloat()
        val fontMetrics = textPaint.fontMetricsInt
        // Half the header height plus half the font's full top-to-bottom extent.
        val baseline =
            (headerHeight / 2f + (fontMetrics.bottom - fontMetrics.top) / 2).toInt()
        for (index in 0..6) {
            val weekText = days[index]
            val wWeekDay = measureTextWidth(weekText, textPaint)
            // Text is drawn from its left edge, so (cellSize - width) / 2 centres each label over
            // its cell's 30dp square.
            canvas.drawText(
                weekText, index * mCellWidth + (cellSize - wWeekDay) / 2 + sidePadding,
                baseline.toFloat(), textPaint
            )
        }
        // Switched before the cells are drawn because drawCellContent measures and draws the day
        // numbers with this same paint.
        textPaint.textSize = dayTextSize.toFloat()
        // 绘制日期
        weekRows?.forEach { it.drawCells(canvas) }
    }

    private fun measureTextHeight(paint: Paint, text: String): Int {
        textBounds?.setEmpty()
        paint.getTextBounds(text, 0, text.length, textBounds)
        // Returns 0 if textBounds was never created.
        return textBounds?.height() ?: 0
    }

    private fun measureTextWidth(text: String, paint: Paint): Float {
        return TextMeasureUtils.getTextWidth(text, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 根据宽高测量内容
        val w = measuredWidth - paddingLeft - paddingRight
        // Divides by 6 so that the seventh cell's right edge lands at w - sidePadding. Example: w
        // 360, sidePadding 16, cellSize 30 gives (360 - 32 - 30) / 6 ≈ 49.67px.
        mCellWidth = (w - sidePadding * 2 - cellSize) / 6
        weekRows?.let {
            // Height fits the rows exactly: for 5 rows, 44dp + 300dp.
            setMeasuredDimension(w, gridTop + cellHeight * it.size)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val offsetX = event.x - downX
                val offsetY = event.y - downY
                // 移动距离小于误差范围，视为点击
                if (abs(offsetX) < mTouchSlop && abs(offsetY) < mTouchSlop) {
                    // Presses in the top touchMinY band (the weekday header) are ignored.
                    if (downY > touchMinY) {
                        val column = ((downX - sidePadding) / mCellWidth).toInt()
                        // The row is counted from touchMinY, not gridTop. Example: downY 60dp
                        // gives row 0, whose hit band 44 to 74dp contains 60, so the tap
                        // continues.
                        val row = ((downY - touchMinY) / cellHeight).toInt()
                        // Only the cellSize-tall square is hit-tested; the rest of each 60dp row
                        // does nothing.
                        if (downY < gridTop + row * cellHeight || downY > gridTop + row * cellHeight + cellSize) {
                            // 按下抬起区域判断点击范围
                            return true
                        }
                        // Horizontally the same: the hit square starts at sidePadding + column *
                        // mCellWidth and is cellSize wide.
                        if (downX < sidePadding + column * mCellWidth ||
                            downX > sidePadding + column * mCellWidth + cellSize
                        ) {
                            // 按下抬起区域判断点击范围
                            return true
                        }
                        handleCellClick(row, column)
                    }

                }
            }
        }
        // Always consumes the event, which is required to receive ACTION_UP after ACTION_DOWN.
        return true
    }

    private fun drawLabel(canvas: Canvas, label: String, cx: Float, cy: Float) {
        canvas.drawText(label, cx, cy, textPaint)
    }

    private fun drawCellContent(canvas: Canvas, cell: CalendarCell?, cx: Float, cy: Float) {
        context?.let {
            cell ?: return
            val dayStr = cell.date.day.toString()
            val wDay = measureTextWidth(dayStr, textPaint)
            val hDay = measureTextHeight(textPaint, dayStr)
            // gapside is the text's left edge; gaptop puts the baseline half the text-bounds
            // height below the cell centre.
            val gapside: Float = ((cellSize - wDay) / 2) + sidePadding + cell.column * mCellWidth
            val gaptop: Float = gridTop + cellHeight * cell.row + cellSize / 2 + hDay / 2f
            // A cell with no bean whose dateNum matches is skipped entirely, including its day
            // number.
            val dateBean = dateBeans.find { it.dateNum == cell.date.toZeoDateUnix() } ?: return

            // 绘制圆环背景
            val left = cx - cellSize / 2
            val top = cy - cellSize / 2
            val right = cx + cellSize / 2
            val bottom = cy + cellSize / 2
            val arcRectF = RectF(left, top, right, bottom)
            // Set again on every cell as a 4dp round-capped stroke, replacing the FILL style set
            // in initView.
            circlePaint.apply {
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeWidth = context.dp2px(4f).toFloat()
            }

            // 未到时间
            if (DateUtils2.toSeconds(DateUtils2.now()) <= dateBean.dateNum) {
                textPaint.color = ContextCompat.getColor(it, R.color.gray33_20)
                drawLabel(canvas, dayStr, gapside, gaptop)
                return
            }

            textPaint.color = ContextCompat.getColor(it, R.color.gray33_60)
            drawLabel(canvas, dayStr, gapside, gaptop)
            //  底部背景
            circlePaint.color = ContextCompat.getColor(it, com.fenvatia.haoqing.res.common.R.color.color_EFF0F1)
            canvas.drawArc(arcRectF, 0f, 360f, false, circlePaint)

            // 目标完成占比
            dateBean.targetCount?.let { totalCount ->
                circlePaint.color = ContextCompat.getColor(it, com.fenvatia.haoqing.rope.res.R.color.color_8E95F6)
                val angle = 360f * dateBean.count / totalCount
                if (angle > 0) {
                    canvas.drawArc(arcRectF, -90f, angle, false, circlePaint)
                }
            }

            // 当前选中的日期
            if (dateBean.hasClick || (selectedDateNum > 0 && dateBean.dateNum == selectedDateNum)) {
                val mCalendarBg = RectF(
                    cx - selectedDiameter / 2,
                    cy - selectedDiameter / 2,
                    cx + selectedDiameter / 2,
                    cy + selectedDiameter / 2
                )
                canvas.drawRoundRect(mCalendarBg, cornerRadius, cornerRadius, roundPaint)
            }
        }
    }

    private val roundPaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
        }
    }

    private fun handleCellClick(row: Int, column: Int) {
        // Rejects rows past the built rows and columns past the seventh.
        if (weekRows == null || row >= weekRows!!.size || column >= 7) {
            return
        }
        val cell = weekRows!![row].cells[column] ?: return
        // Cells whose state is 2 or 3 cannot be clicked.
        if (cell.state == 3 || cell.state == 2) {
            return
        }
        val targetDateBean = dateBeans.find { it.dateNum ==  cell.date.toZeoDateUnix()} ?: return
        // 已过去且未点击过的日期
        if (DateUtils2.toSeconds(DateUtils2.now()) > targetDateBean.dateNum
            && !targetDateBean.hasClick && dateCanClick) {
            targetDateBean.hasClick = true
            postInvalidate()
            dateClickListener(targetDateBean)
        }
    }

    /**
     * Writes the shared companion sizes from this view's context, so every new instance overwrites
     * them for all instances.
     */
    private fun initView() {
        textBounds = Rect()
        cellHeight = context.dp2px(60f) // 单个格子的固定高度
        gridTop = context.dp2px(44f) // 星期显示的第一行高度,格子的开始高度
        touchMinY = context.dp2px(30f) // 触摸头部开始位置，点击头部不认为点击
        cornerRadius = context.dp2px(10f).toFloat() // 圆角
        headerHeight = context.dp2px(40f) // 日历上方星期的高度
        cellSize = context.dp2pxFloat(30f) // 每个日期的宽
        weekTextSize = context.getPxSize(12f) // 星期标签尺寸
        selectedDiameter = context.dp2pxFloat(48f) // 当前被选择日期直径
        lineWidth = context.dp2px(2f).toFloat()
        dayTextSize = context.getPxSize(16f) // 日期字体大小
        bottomTextSize = context.getPxSize(8f) // 底部提示文本字体大小
        sidePadding = context.dp2pxFloat(16f) // 左右两侧边距
        // The platform's scaled touch slop in pixels; used as the tap threshold.
        mTouchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop.toFloat()
        circlePaint.style = Paint.Style.FILL
        textBottomPaint.textSize = bottomTextSize.toFloat()

        todayHighlightPaint.strokeWidth = context.dp2px(1f).toFloat()
        todayHighlightPaint.style = Paint.Style.FILL
        todayHighlightPaint.color = Color.parseColor("#F3F3F7")

        linePaint.color = 0x19000000
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = context.dp2px(2f).toFloat()

        roundPaint.color = ContextCompat.getColor(context, R.color.gray33_04)
        roundPaint.strokeWidth = 0f

        selectedDatePaint.color = 0x4C4A90E2
        selectedDatePaint.style = Paint.Style.FILL
        selectedDatePaint.strokeWidth = 0f
    }


    /**
     * Shared by the weekday header and the day numbers; onDraw and drawCellContent change its size
     * and colour on every pass.
     */
    private val textPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    private val textBottomPaint by lazy{
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    private val circlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    private val todayHighlightPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    private val linePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    private val selectedDatePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    /**
     * Drawn at columns 0 to 6 in this order, starting with Sunday.
     */
    val days = arrayOf("日", "一", "二", "三", "四", "五", "六")

    /**
     * Static state shared by every instance of the view; none of it depends on a single instance.
     */
    companion object {
        private var headerHeight = 0 // 日历上方星期的高度
        private var cellHeight = 0 // 日期格子高度
        private var cellSize = 0f // 日期格子尺寸
        private var gridTop = 0 // 格子开始的位置
        private var sidePadding = 0f // 左右内边距
        var weekTextSize = 0 // 星期小标签字体大小
        var dayTextSize = 0 // 日期大小
        var bottomTextSize = 0 // 底部小提示字号
        private var selectedDiameter = 0f // 当前被选择日期直径
        private var cornerRadius = 0f // 日期圆角
        private var lineWidth = 0f // 线条宽度
        private var touchMinY = 0
    }

    /**
     * A no-op by default, so handleCellClick can call it without a null check.
     */
    private var dateClickListener: (dateBean : ChallengeDateBean) -> Unit = {}

    fun setDateClickListener(listener: (dateBean: ChallengeDateBean) -> Unit) {
        dateClickListener = listener
    }

    // 构造函数
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }
}
