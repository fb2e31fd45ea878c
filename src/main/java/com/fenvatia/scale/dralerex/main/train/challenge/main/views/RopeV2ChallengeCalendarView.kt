/*
 * Draws one month of challenge days as a grid under a row of weekday labels, and reports taps on
 * past days. setData stores the day beans and the month, then updateWeeks has CalendarBuilder
 * build the weeks with this view passed in as the CellDrawer. onDraw paints the header and asks
 * each week to draw itself; onDrawCell is the callback that turns a cell into a centre point for
 * drawCell. Touch handling records the ACTION_DOWN position, and on ACTION_UP maps a tap to a week
 * and column for onCellClicked. All layout sizes live in the companion object, so every instance
 * shares them and each initialize call rewrites them.
 */
package com.fenvatia.scale.dralerex.main.train.challenge.main.views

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

import com.fenvatia.scale.R
import com.fenvatia.scale.common.TextMeasure
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.ChallengeDateBean
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CalendarBuilder
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CalendarCell
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CalendarWeek
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.DensityUtil

import kotlin.math.abs

/**
 * Custom view that is also its own cell drawer, so all cell painting goes through drawCell with
 * this view's paints and sizes.
 */
class RopeV2ChallengeCalendarView : View, CalendarCell.CellDrawer {

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initialize()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
            context,
            attributeSet,
            defStyleAttr) {
        initialize()
    }

    /**
     * Month being shown; stays null until setShowDate, and updateWeeks builds rows from it.
     */
    private var mShowDate: CustomDate? = null

    /**
     * Created on the first getCurrentDate call and reused after that.
     */
    private var cachedCurrentDate: CustomDate? = null

    /**
     * Shared by the header labels and the day numbers: onDraw sets textSize before each part, and
     * drawCell sets the colour for each cell.
     */
    private val mTextPaint by lazy {  Paint().apply {
        isAntiAlias = true
        isDither = true
    } }

    private val mTextBottomPaint by lazy { Paint().apply {
        isAntiAlias = true
        isDither = true
    } }

    private val mCirclePaint by lazy{ Paint().apply {
        isAntiAlias = true
        isDither = true
    } }


    private val mTodayHighlightPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    private val mLinePaint by lazy { Paint().apply {
        isAntiAlias = true
        isDither = true
    } }

    private val mSelectedDatePaint by lazy { Paint().apply {
        isAntiAlias = true
        isDither = true
    } }


    /**
     * Fill used for the rounded square drawn over past days that are clicked or selected.
     */
    private val mRoundPaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
        }
    }


    /**
     * Null until updateWeeks runs; its length sets the measured height and is the valid range for
     * week indexes on a tap.
     */
    private var weeks: Array<CalendarWeek>? = null
    /**
     * Reused by textHeight so that no Rect is allocated for each cell.
     */
    private var textBounds: Rect? = null


    /**
     * Horizontal step between the left edges of neighbouring columns; set in onMeasure, so it is 0
     * before the first measure.
     */
    var mCellWidth = 0f

    var mTouchSlop = 0f
    private var downX = 0f
    private var downY = 0f

    /**
     * Each bean is matched to a cell by comparing dateNum with the cell date's toZeoDateUnix; a
     * cell with no matching bean draws nothing and ignores taps.
     */
    private var dateBeans = mutableListOf<ChallengeDateBean>()

    companion object StaticAccessor {
        private var sideMargin = 0f
        private var selectedSize = 0f
        private var roundRadius = 0f
        private var dividerWidth = 0f
        private var rowHeight = 0 // 每一周的高度
        // Tap rows are counted from touchGridTop, but the hit box of each row starts at gridTop,
        // further down, so a tap in the gap above a row's cells is rejected.
        private var touchGridTop = 0
        private var gridTop = 0
        private var headerHeight = 0
        private var dayCellSize = 0f

        var weekTextSize = 0
        var dateTextSize = 0
        var bottomTextSize = 0
    }

    /**
     * Weekday labels in column order 0..6, starting with the Sunday string.
     */
    val days = arrayOf(
            resources.getString(R.string.hotgroup_punch_card_sun),
            resources.getString(R.string.one),
            resources.getString(R.string.two),
            resources.getString(R.string.three),
            resources.getString(R.string.four),
            resources.getString(R.string.five),
            resources.getString(R.string.six)
                     )

    private var clickEnabled = false
    private var clickDateListener: (dateBean: ChallengeDateBean) -> Unit = {}


    /**
     * Lazily creates the date once and returns that same instance on every later call.
     */
    fun getCurrentDate() : CustomDate? {
        if (cachedCurrentDate == null) {
            cachedCurrentDate = CustomDate()
        }
        return cachedCurrentDate
    }

    private fun drawTextAt(canvas: Canvas, text: String, x: Float, y: Float) {
        canvas.drawText(text, x, y, mTextPaint)
    }

    /**
     * x and y are the cell centre from onDrawCell; the text position is worked out again from the
     * row and column, using the same grid.
     */
    private fun drawCell(canvas: Canvas, cell: CalendarCell?, x: Float, y: Float) {
        context ?: return
        cell ?: return

        val dateString = cell.getDate().day.toString()
        val textWidth = textWidth(dateString, mTextPaint)
        val textHeight = textHeight(mTextPaint, dateString).toFloat()
        // Example: with dayCellSize 90, a text width of 30, column 2, mCellWidth 149 and
        // sideMargin 48, textX = 30 + 298 + 48 = 376, which centres the number in its 90px slot.
        val textX = (dayCellSize - textWidth) / 2.0f + cell.getColumn() * mCellWidth + sideMargin
        val textY = gridTop + rowHeight * cell.getRow() + dayCellSize / 2.0f + textHeight / 2.0f

        val dateBean = dateBeans.find { it.dateNum == cell.getDate().toZeoDateUnix() } ?: return

        val circleRecf = RectF(
                x - dayCellSize / 2f, // left
                y - dayCellSize / 2f, // top
                x + dayCellSize / 2f, // right
                y + dayCellSize / 2f) // bottom

        mCirclePaint.style = Paint.Style.STROKE
        mCirclePaint.strokeCap = Paint.Cap.ROUND
        mCirclePaint.strokeWidth = DensityUtil.dp2px(context, 4F).toFloat()
        // Dates from the start of today onward show only a faint number; only earlier dates get
        // the ring, the progress arc and the highlight.
        if (DateUtils2.getDayStartUnix(DateUtils2.getToday()) <= dateBean.dateNum) {
            // 今天及以后的天数
            mTextPaint.color = ContextCompat.getColor(context, R.color.gray33_20)
            drawTextAt(canvas, dateString, textX, textY)
            return
        } else {
            // 今天以前的天数
            mTextPaint.color = ContextCompat.getColor(context, R.color.gray33_60)
            drawTextAt(canvas, dateString, textX, textY)
            mCirclePaint.color = ContextCompat.getColor(context, R.color.color_EFF0F1)
            canvas.drawArc(circleRecf, 0f, 360f, false, mCirclePaint)
            dateBean.targetCount?.let { targetCount ->
                mCirclePaint.color = ContextCompat.getColor(context, R.color.color_8E95F6)
                // Example: count 3 of targetCount 10 gives 108 degrees, drawn clockwise from -90,
                // which is the top of the circle.
                val rotateDegree = dateBean.count * 360f / targetCount
                if (rotateDegree > 0f) {
                    canvas.drawArc(circleRecf, -90f, rotateDegree, false, mCirclePaint)
                }
            }

            // A selectedDateNum of 0 or less turns off selection matching, so only hasClick can
            // trigger the highlight. The highlight is drawn last, over the ring and the number.
            if (dateBean.hasClick || (selectedDateNum > 0 && dateBean.dateNum == selectedDateNum.toLong())) {
                val rectf = RectF(
                        x - selectedSize / 2f, // left
                        y - selectedSize / 2f, // top
                        x + selectedSize / 2f, // right
                        y + selectedSize / 2f) // bottom
                canvas.drawRoundRect(rectf, roundRadius, roundRadius, mRoundPaint)
            }
        }
    }

    /**
     * 更新存储日期数据，重新布局
     */
    private fun updateWeeks() {
        // Compares the row counts before and after the rebuild, because the measured height
        // depends only on how many weeks there are.
        val oldCount = weeks?.size ?: 0
        weeks = CalendarBuilder.buildWeeks(mShowDate, false, false, this)

        val newCount = weeks?.size ?: 0
        if (oldCount != newCount) {
            requestLayout() // 行数变化，需要重新布局
        } else {
            // Same number of rows, so the height is unchanged and a redraw is enough.
            postInvalidate()
        }
    }

    // 这里需要传一些常量进来，否则代码内写死
    private fun onCellClicked(weekIndex: Int, dayIndex: Int) {
        weeks ?: return
        // Guards against taps below the last row; columns run 0..6.
        if (weekIndex >= weeks!!.size || dayIndex>=7) {
            return
        }
        val cell = weeks!![weekIndex].cells[dayIndex]
        // Cells in state 2 or 3 are not clickable.
        if (cell == null || cell.getState() == 3 || cell.getState() == 2) {
            return
        }

        val dateBean = dateBeans.find { it.dateNum == cell.getDate().toZeoDateUnix() } ?: return

        // Taps on today or later dates are ignored, matching how drawCell leaves them without a
        // ring.
        if (DateUtils2.getDayStartUnix(DateUtils2.getToday()) <= dateBean.dateNum) {
            return
        }

        // Each bean fires the listener at most once; hasClick is set before the callback, so a
        // second tap on it does nothing.
        if (dateBean.hasClick || !clickEnabled) {
            return
        }

        dateBean.hasClick = true
        postInvalidate()

        clickDateListener(dateBean)
    }

    /**
     * Measures the real ink height of the text, not the font height, which centres the digits
     * vertically in drawCell.
     */
    private fun textHeight(paint: Paint, text: String): Int {
        textBounds?.setEmpty()
        paint.getTextBounds(text, 0, text.length, textBounds)
        return textBounds?.height() ?: 0
    }

    private fun textWidth(text: String, paint: Paint): Float {
        return TextMeasure.measureWidth(text, paint)
    }

    override fun onDrawCell(canvas: Canvas, cell: CalendarCell) {
        // Example: column 3 with mCellWidth 149, dayCellSize 90 and sideMargin 48 gives cx = 447 +
        // 45 + 48 = 540.
        val cx = cell.getColumn() * mCellWidth + dayCellSize / 2.0f + sideMargin
        val cy = gridTop + rowHeight * cell.getRow() + dayCellSize / 2.0f
        drawCell(canvas, cell, cx, cy)
    }

    /**
     * Every constructor calls this. The paints are lazy, so this first access creates them.
     */
    fun initialize() {

        textBounds = Rect()
        rowHeight = DensityUtil.dp2px(context, 60F)
        gridTop = DensityUtil.dp2px(context, 44F)
        touchGridTop = DensityUtil.dp2px(context, 30F)
        roundRadius = DensityUtil.dp2px(context, 10F).toFloat()
        // header
        headerHeight = DensityUtil.dp2px(context, 40F)
        dayCellSize = DensityUtil.dp2pxFloat(context, 30F)
        weekTextSize = DensityUtil.sp2px(context, 12F)

        selectedSize = DensityUtil.dp2pxFloat(context, 48F)

        dividerWidth = DensityUtil.dp2px(context, 2F).toFloat()

        dateTextSize = DensityUtil.sp2px(context, 16F)
        bottomTextSize = DensityUtil.sp2px(context, 8F)

        sideMargin = DensityUtil.dp2pxFloat(context, 16F)

        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()

        // The fill style set here does not last: drawCell switches mCirclePaint to STROKE before
        // every ring.
        mCirclePaint.style = Paint.Style.FILL

        mTextBottomPaint.textSize = bottomTextSize.toFloat()

        mTodayHighlightPaint.strokeWidth = DensityUtil.dp2px(context, 1F).toFloat()
        mTodayHighlightPaint.style = Paint.Style.FILL
        mTodayHighlightPaint.color = Color.parseColor("#F3F3F7")

        mLinePaint.color = 0x19000000
        mLinePaint.style = Paint.Style.STROKE
        mLinePaint.strokeWidth = DensityUtil.dp2px(context, 2F).toFloat()

        mRoundPaint.color = ContextCompat.getColor(context, R.color.gray33_04)
        mRoundPaint.strokeWidth = 0f

        mSelectedDatePaint.color = 0x4C4A90E2
        mSelectedDatePaint.style = Paint.Style.FILL
        mSelectedDatePaint.strokeWidth = 0f
    }

    /**
     * The list is kept by reference, so the hasClick flags set by taps are visible to the caller's
     * list.
     */
    fun setData(showDate: CustomDate, monthBean: MutableList<ChallengeDateBean>) {
        this.dateBeans = monthBean
        setShowDate(showDate)
        updateWeeks()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 标题
        mTextPaint.textSize = weekTextSize.toFloat()
        val height = mTextPaint.fontMetricsInt
        // Baseline for the header labels, chosen so the text sits near the vertical middle of
        // headerHeight.
        val offsetY = (headerHeight / 2.0f + (height.bottom - height.top) / 2).toInt()

        for (i in 0..6) {
            val dayString = days[i]
            val textWidth = textWidth(dayString, mTextPaint)
            // Uses the same x formula as the day numbers, so each label lines up with its column.
            canvas.drawText(dayString,
                    (dayCellSize - textWidth) / 2.0f + i * mCellWidth + sideMargin,
                    offsetY.toFloat(),
                    mTextPaint)
        }
        // 内容
        mTextPaint.textSize = dateTextSize.toFloat()
        weeks?.let { weeks ->
            weeks.forEach { week ->
                week.draw(canvas)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth - paddingLeft - paddingRight
        // Takes one cell width and both margins off the width, then divides by 6 so the right edge
        // of column 6 meets the right margin. Example: (1080 - 90 - 96) / 6 = 149.
        mCellWidth = (width - dayCellSize - 2 * sideMargin) / 6

        // The height is overridden only after weeks exist; before that the height from super
        // stays.
        weeks?.let { array ->
            setMeasuredDimension(measuredWidth, rowHeight * array.size + gridTop)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
          when(event.action) {
              MotionEvent.ACTION_DOWN -> {
                  downX = event.x
                  downY = event.y
              }
              MotionEvent.ACTION_UP -> {
                  val upX = event.x
                  val upY = event.y

                  val diffX = upX - downX
                  val diffY = upY - downY
                  // Counts as a tap only if the finger moved less than the touch slop on both
                  // axes; the hit test uses the down position.
                  if (abs(diffX) < mTouchSlop && abs(diffY) < mTouchSlop) {
                      // 点击事件
                      if (downY > touchGridTop) {
                          // Example: with touchGridTop 90, rowHeight 180 and gridTop 132, downY
                          // 330 gives weekIndex 1. The hit box is 312..402, so the tap is
                          // accepted.
                          val weekIndex = ((downY - touchGridTop ) / rowHeight).toInt()
                          val dayIndex = ((downX - sideMargin) / mCellWidth).toInt()
                          if (downY >= gridTop + weekIndex * rowHeight && downY <= gridTop + weekIndex * rowHeight + dayCellSize) {
                              if (downX >= mCellWidth * dayIndex + sideMargin && downX <= mCellWidth * dayIndex + sideMargin + dayCellSize) {
                                  // 可点击范围
                                  onCellClicked(weekIndex, dayIndex)
                              }
                          }
                      }
                  }
              }
              else -> {
              }
          }

        // Always consumes the event, so this view keeps getting the ACTION_UP it needs to detect a
        // tap.
        return true
    }

    /**
     * -1 means no selection; it is compared with ChallengeDateBean.dateNum in drawCell.
     */
    private var selectedDateNum = -1

    fun selectDate(dateNum: Int) {
        selectedDateNum = dateNum
        invalidate()
    }

    /**
     * Only gates onCellClicked; when false, taps are still tracked but never reach the listener.
     */
    fun setDateCanClick(canClick: Boolean) {
        clickEnabled = canClick
    }

    fun setDateClickListener(listener: (dateBean: ChallengeDateBean) -> Unit) {
        clickDateListener = listener
    }

    fun setShowDate(showDate: CustomDate) {
        mShowDate = showDate
    }


}
