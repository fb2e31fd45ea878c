/*
 * Draws the year overview. For every month it draws a title, the weekday headers and each day cell
 * coloured by the CellState in that cell's first scheme. When the hosting
 * MenstruationCalenderActivityNew reports a month as the one shown, a rounded frame is drawn
 * around it. Day cells use the same state-to-colour table as the week view, but only colors[0]
 * (shape) and colors[2] (text) are used. Selection is never drawn, since onDrawSelected returns
 * false. circleRadius, waveRadius and cornerRadius stay 0 until onPreviewHook runs.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.calenderview

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import app.date.DensityUtils
import app.menstruation.MenstruationCycleUtil
import app.util7.ResourceUtils
import com.fenvatia.haoqing.calendarview.Calendar
import com.fenvatia.haoqing.calendarview.YearView
import com.fenvatia.haoqing.menstruation.R
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean
import com.fenvatia.haoqing.ui.activity.menstruation.main.MenstruationCalenderActivityNew
import java.util.HashMap
import kotlin.math.cos
import kotlin.math.sin

class MenstruationYearView(context: Context) : YearView(context) {

    companion object {

        fun createSelectBgPaint() = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
        }

        /**
         * Outline paint for the frame around the shown month: a 1dp stroke in new_theme_blue.
         */
        fun createSelectMonthPaint(context: Context) =
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                style = Paint.Style.STROKE
                color = ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.new_theme_blue)
                strokeWidth = DensityUtils.dpToPxFloat(AppContextHolder.getAppContext(), 1f)
            }

        /**
         * The lobe bulge is 2dp here, smaller than in the week view, to suit the smaller year
         * cells.
         */
        fun createWaveHeight() = DensityUtils.dpToPx(AppContextHolder.getAppContext(), 2f)
        fun createWavePaint() = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            strokeWidth = 1f
        }
        /**
         * Dashes and gaps are each 1dp long.
         */
        fun createDashPaint() = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            val dash = DensityUtils.dpToPxFloat(AppContextHolder.getAppContext(), 1f)
            val strokeWidth = DensityUtils.dpToPxFloat(AppContextHolder.getAppContext(), 1f)
            style = Paint.Style.STROKE
            this.strokeWidth = 1f
            pathEffect = DashPathEffect(floatArrayOf(dash, dash), 0f)
        }

        fun createDefaultColors() = intArrayOf(
            com.fenvatia.haoqing.base.view.R.color.transparent,
            R.color.color_D7F5F6,
            com.fenvatia.haoqing.res.common.R.color.theme_text_color
        )

        private const val WAVE_SEGMENTS = 8

        /**
         * Leftward shift applied to each month title's x position.
         */
        fun createMTextPadding() = DensityUtils.dpToPx(AppContextHolder.getAppContext(), 3f)

    }

    /**
     * Pixel radius of a day circle; onPreviewHook sets it to 5/11 of the smaller cell side.
     */
    private var circleRadius = 0// 半径
    private var waveRadius = 0// 半径
    /**
     * Corner radius of the shown-month frame (8dp), assigned in onPreviewHook.
     */
    private var cornerRadius = 0f// 半径

    private val selectBgPaint: Paint by lazy { createSelectBgPaint() }
    private val selectMonthPaint: Paint by lazy { createSelectMonthPaint(context) }
    private val dashPaint: Paint by lazy { createDashPaint() }
    private val wavePaint: Paint by lazy { createWavePaint() }
    private val waveHeight: Int by lazy { createWaveHeight() }
    private val waveSegments: Int = WAVE_SEGMENTS
    /**
     * Shared by every DAY_SIX cell and rebuilt for each one by buildWavePath.
     */
    private val wavePath = Path()
    private val mTextPadding: Int by lazy { createMTextPadding() }

    /**
     * Same layout as in the week view: [0] shape colour, [1] unused here, [2] text colour. States
     * that are missing fall back to defaultColors.
     */
    private val stateColors: HashMap<Int, IntArray> = HashMap()
    private val defaultColors: IntArray by lazy { createDefaultColors() }

    init {
        stateColors[MenstruationCycleUtil.DAY_ONE] = intArrayOf(
            R.color.color_FF85B2, R.color.color_F8599B, com.fenvatia.haoqing.resource.skin.R.color.white
        )
        // DAY_TWO and DAY_THREE share DAY_ONE's array instance, and DAY_EIGHT and DAY_NINE share
        // DAY_FIVE's.
        stateColors[MenstruationCycleUtil.DAY_TWO] = stateColors[MenstruationCycleUtil.DAY_ONE]!!
        stateColors[MenstruationCycleUtil.DAY_THREE] = stateColors[MenstruationCycleUtil.DAY_ONE]!!
        stateColors[MenstruationCycleUtil.DAY_FOUR] = intArrayOf(
            com.fenvatia.haoqing.base.view.R.color.transparent, R.color.color_D7F5F6, R.color.color_B89AFF
        )
        stateColors[MenstruationCycleUtil.DAY_SIX] = intArrayOf(
            R.color.color_B89AFF, R.color.color_D7F5F6_80, com.fenvatia.haoqing.resource.skin.R.color.white
        )
        stateColors[MenstruationCycleUtil.DAY_FIVE] = intArrayOf(
            com.fenvatia.haoqing.base.view.R.color.transparent,
            R.color.color_D7F5F6,
            com.fenvatia.haoqing.res.common.R.color.theme_text_color
        )
        stateColors[MenstruationCycleUtil.DAY_EIGHT] = stateColors[MenstruationCycleUtil.DAY_FIVE]!!
        stateColors[MenstruationCycleUtil.DAY_NINE] = stateColors[MenstruationCycleUtil.DAY_FIVE]!!
        stateColors[MenstruationCycleUtil.DAY_SEVEN] = intArrayOf(
            R.color.color_FF85B2, R.color.color_D7F5F6, com.fenvatia.haoqing.res.common.R.color.theme_text_color
        )
    }

    override fun onDrawMonth(
        canvas: Canvas,
        calendar: Calendar?,
        year: Int,
        month: Int,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        hasScheme: Boolean
    ) {
        // The frame is drawn only when the context is MenstruationCalenderActivityNew and its
        // reported year and month equal this month. Otherwise only the title is drawn.
        if (context is MenstruationCalenderActivityNew) {
            var showYear = (context as MenstruationCalenderActivityNew).getShowYearModeYear()
            var showMonth = (context as MenstruationCalenderActivityNew).getShowYearModeMonth()
            if (showYear == year && showMonth == month) {
                // Each edge is inset by the stroke width so the stroke stays inside the view's own
                // width and height, not the x/y/width/height given for the month.
                val left = selectMonthPaint.strokeWidth.toFloat()
                val top = selectMonthPaint.strokeWidth.toFloat()
                val right = this.width - selectMonthPaint.strokeWidth.toFloat()
                val bottom = this.height - selectMonthPaint.strokeWidth.toFloat()
                canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, selectMonthPaint)
            }
        }

        // month is 1-based, so month - 1 indexes month_string_array. For example, month 1 reads
        // entry 0.
        canvas.drawText(
            ResourceUtils.getStringArray2(com.fenvatia.scale.R.array.month_string_array)[month - 1],
            (x + mItemWidth / 2 - mTextPadding).toFloat(),
            (y + mMonthTextBaseLine).toFloat(),
            mMonthTextPaint
        )
    }

    /**
     * Left empty; the day state is drawn in onDrawText.
     */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
    }

    /**
     * Draws nothing and returns false, so selection leaves no mark in the year view.
     */
    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        return false
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // 中心点坐标
        //顶部基准线
        val baseLineY = mTextBaseLine + y
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2

        // 文字
        val day = calendar.day.toString()
        // On today's cell the menstruation_today string replaces the day number.
        val textDay = if (calendar.isCurrentDay) resources.getString(R.string.menstruation_today) else day

        val cell = calendar.schemes?.takeIf { it.isNotEmpty() }
            ?.let { (it[0].obj as? MenstruationMonthBean.CellState) }
        // A missing or empty scheme list, or an obj that is not a CellState, all resolve to
        // DAY_EIGHT.
        val cellState = cell?.state ?: MenstruationCycleUtil.DAY_EIGHT

        val colors = stateColors[cellState] ?: defaultColors

        // Text colour and shape ignore isSelected here, unlike the week view.
        mSchemeTextPaint.color = ContextCompat.getColor(context, colors[2])
        selectBgPaint.color = ContextCompat.getColor(context, colors[0])
        // DAY_SIX fills the wave with colors[0]; unlike the week view, no dot is drawn.
        if (cellState == MenstruationCycleUtil.DAY_SIX) {
            buildWavePath(cx.toFloat(), cy.toFloat())
            wavePaint.color = ContextCompat.getColor(context, colors[0])
            canvas.drawPath(wavePath, wavePaint)
        } else if (cellState == MenstruationCycleUtil.DAY_SEVEN) {
            dashPaint.color = ContextCompat.getColor(context, colors[0])
            // The radius shrinks by half the stroke width so the dashed stroke's outer edge lands
            // on circleRadius.
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), circleRadius - dashPaint.strokeWidth / 2, dashPaint)
        } else {
            // Every remaining state fills a circle with colors[0].
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), circleRadius.toFloat(), selectBgPaint)
        }

        canvas.drawText(textDay, cx.toFloat(), baseLineY.toFloat(), mSchemeTextPaint)
    }

    override fun onDrawWeek(
        canvas: Canvas,
        week: Int,
        x: Int,
        y: Int,
        width: Int,
        height: Int
    ) {
        // 年份的星期标题
        canvas.drawText(
            ResourceUtils.getStringArray2(com.fenvatia.scale.R.array.year_view_week_string_array)[week],
            (x + width / 2).toFloat(),
            (y + mWeekTextBaseLine).toFloat(),
            mWeekTextPaint
        )
    }

    /**
     * circleRadius is 5/11 of the smaller cell side; a 33 px cell gives 33/11*5 = 15. With a 6 px
     * waveHeight, waveRadius = 15 - 3 + 1 = 13.
     */
    override fun onPreviewHook() {
        // 高度和宽度取小的值
        circleRadius = (Math.min(mItemWidth.toDouble(), mItemHeight.toDouble()) / 11 * 5).toInt()
        waveRadius = (circleRadius - waveHeight / 2f + 1).toInt()
        cornerRadius = DensityUtils.dpToPxFloat(AppContextHolder.getAppContext(), 8f)
    }

    /**
     * Builds eight outward lobes: 45° arcs starting at 22.5°, each a quadratic curve whose control
     * point sits at the arc's middle angle on radius waveRadius + waveHeight. The last arc returns
     * to the starting point before close().
     */
    fun buildWavePath(cx: Float, cy: Float) {
        wavePath.reset()

        val angleStep = 360f / waveSegments
        val halfStep = angleStep / 2

        for (i in 0 until waveSegments) {
            val angleStart = angleStep * i + halfStep
            val angleEnd = angleStart + angleStep

            // 控制点（外扩更大一点）
            val controlX = (cx + (waveRadius + waveHeight) * cos(Math.toRadians((angleStart + halfStep).toDouble()))).toFloat()
            val controlY = (cy + (waveRadius + waveHeight) * sin(Math.toRadians((angleStart + halfStep).toDouble()))).toFloat()

            // 终点（回到圆上）
            val pointX = (cx + waveRadius * cos(Math.toRadians(angleEnd.toDouble()))).toFloat()
            val pointY = (cy + waveRadius * sin(Math.toRadians(angleEnd.toDouble()))).toFloat()

            if (i == 0) {
                // 起点
                val startX = (cx + waveRadius * cos(Math.toRadians(angleStart.toDouble()))).toFloat()
                val startY = (cy + waveRadius * sin(Math.toRadians(angleStart.toDouble()))).toFloat()
                wavePath.moveTo(startX, startY)
            }

            // 二次贝塞尔曲线
            wavePath.quadTo(controlX, controlY, pointX, pointY)
        }

        wavePath.close()
    }
}
