/*
 * Draws one week row of the calendar, colouring each day cell by the state held in the obj of its
 * first scheme, read as MenstruationMonthBean.CellState. Cells with no scheme, or with an obj of
 * another type, fall back to DAY_EIGHT. onPreviewHook sets circleRadius and waveRadius from the
 * item size; until it runs both are 0. onDrawSelected and onDrawText look up a three-entry colour
 * array in stateColors and draw one of three shapes: a filled circle, a dashed ring, or an
 * eight-lobed wave built by buildWavePath into the shared wavePath.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.calenderview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import app.date.DensityUtils
import app.menstruation.MenstruationCycleUtil
import com.fenvatia.haoqing.calendarview.Calendar
import com.fenvatia.haoqing.calendarview.WeekView
import com.fenvatia.haoqing.menstruation.R
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean
import java.util.HashMap
import kotlin.math.cos
import kotlin.math.sin

class MenstruationWeekView(context: Context) : WeekView(context) {

    /**
     * Pixel radius of the day circle, set by onPreviewHook from the smaller side of the cell.
     */
    private var circleRadius = 0// 半径
    /**
     * Radius of the base circle on which each wave lobe starts and ends; onPreviewHook derives it
     * from circleRadius and waveHeight.
     */
    private var waveRadius = 0// 半径

    private val selectBgPaint: Paint by lazy { createSelectBgPaint() }
    private val dashPaint: Paint by lazy { createDashPaint() }
    private val pointPaint: Paint by lazy { createPointPaint() }
    /**
     * Radius of the white dot drawn below the centre of a DAY_SIX wave (3dp).
     */
    private val pointRadius: Int by lazy { createPointRadius() }
    private val wavePaint: Paint by lazy { createWavePaint() }
    /**
     * Distance by which each Bezier control point reaches past waveRadius, so it sets how far
     * every lobe bulges (6dp).
     */
    private val waveHeight: Int by lazy { createWaveHeight() }
    private val waveSegments: Int = WAVE_SEGMENTS
    /**
     * One Path reused for every DAY_SIX cell; buildWavePath resets it on each call, so it only
     * ever holds the most recent cell's shape.
     */
    private val wavePath = Path()

    /**
     * Maps a MenstruationCycleUtil state to three colour resource ids: [0] is the fill used by
     * onDrawText, [1] the fill used by onDrawSelected, and [2] the day text colour.
     */
    private val stateColors: HashMap<Int, IntArray> = HashMap()
    private val defaultColors: IntArray by lazy { createDefaultColors() }

    init {
        stateColors[MenstruationCycleUtil.DAY_ONE] = intArrayOf(
            R.color.color_FF85B2, R.color.color_F8599B, com.fenvatia.haoqing.resource.skin.R.color.white
        )
        // DAY_TWO and DAY_THREE share DAY_ONE's array instance, and DAY_EIGHT and DAY_NINE share
        // DAY_FIVE's, so editing one array in place changes all of them.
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

    /**
     * Left empty; the scheme state is drawn by onDrawText and onDrawSelected instead.
     */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, i: Int) {
    }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean): Boolean {
        // 中心点坐标
        val cx = x + mItemWidth / 2
        // The row is a single line of cells, so the vertical centre takes no y offset.
        val cy = mItemHeight / 2

        val schemes = calendar.schemes
        val cellState: Int
        val colors: IntArray
        // Only the first scheme is read. A state that has no entry in stateColors draws with
        // defaultColors.
        if (schemes != null && schemes.size != 0) {
            cellState = (schemes[0].obj as? MenstruationMonthBean.CellState)?.state
                ?: MenstruationCycleUtil.DAY_EIGHT
            colors = stateColors[cellState] ?: defaultColors
        } else {
            cellState = MenstruationCycleUtil.DAY_EIGHT
            colors = defaultColors
        }

        selectBgPaint.color = ContextCompat.getColor(context, colors[1])
        // For DAY_SIX the wave is filled with colors[1] in place of a circle, and a dot is added
        // whose centre sits circleRadius/2 + pointRadius below cy. For example, a radius of 32 and
        // a 9 px dot put the dot 25 px down.
        if (cellState == MenstruationCycleUtil.DAY_SIX) {
            val x = cx.toFloat()
            val y = cy.toFloat()
            buildWavePath(x, y)
            wavePaint.color = ContextCompat.getColor(context, colors[1])
            canvas.drawPath(wavePath, wavePaint)
            canvas.drawCircle(x, y + circleRadius / 2f + pointRadius, pointRadius.toFloat(), pointPaint)
        } else {
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), circleRadius.toFloat(), selectBgPaint)
        }
        return true
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // 中心点坐标
        val cx = x + mItemWidth / 2
        val cy = mItemHeight / 2

        // 文字
        val day = calendar.day.toString()
        // On today's cell the menstruation_today string replaces the day number.
        val textDay = if (calendar.isCurrentDay) resources.getString(R.string.menstruation_today) else day

        val cell = calendar.schemes?.takeIf { it.isNotEmpty() }
            ?.let { (it[0].obj as? MenstruationMonthBean.CellState) }
        val cellState = cell?.state ?: MenstruationCycleUtil.DAY_EIGHT

        val colors = stateColors[cellState] ?: defaultColors

        // A selected DAY_SIX cell takes color_B89AFF text instead of colors[2]. Its wave is not
        // drawn again below, because that branch runs only when the cell is unselected.
        if (cellState == MenstruationCycleUtil.DAY_SIX && isSelected) {
            mSchemeTextPaint.color = ContextCompat.getColor(context, R.color.color_B89AFF)
        } else {
            mSchemeTextPaint.color = ContextCompat.getColor(context, colors[2])
        }
        selectBgPaint.color = ContextCompat.getColor(context, colors[0])
        if (cellState == MenstruationCycleUtil.DAY_SIX) {
            if (!isSelected) {
                val x = cx.toFloat()
                val y = cy.toFloat()
                buildWavePath(x, y)
                wavePaint.color = ContextCompat.getColor(context, colors[0])
                canvas.drawPath(wavePath, wavePaint)
                canvas.drawCircle(x, y + circleRadius / 2f + pointRadius, pointRadius.toFloat(), pointPaint)
            }
        } else if (cellState == MenstruationCycleUtil.DAY_SEVEN) {
            // DAY_SEVEN draws a dashed ring whether or not the cell is selected. The radius
            // shrinks by half the stroke width so the stroke's outer edge lands on circleRadius; a
            // 6 px stroke with radius 32 gives 29.
            dashPaint.color = ContextCompat.getColor(context, colors[0])
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), circleRadius - dashPaint.strokeWidth / 2, dashPaint)
        } else if (!isSelected) {
            // Every other state fills a colors[0] circle, but only when the cell is unselected.
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), circleRadius.toFloat(), selectBgPaint)
        }

        val baseLineY = mTextBaseLine
        // The text is drawn after the shapes so that it stays on top.
        canvas.drawText(textDay, cx.toFloat(), baseLineY.toFloat(), mSchemeTextPaint)
    }

    /**
     * circleRadius is 4/11 of the smaller cell side. For a 110×88 cell that is 88/11*4 = 32. With
     * a waveHeight of 18 px, waveRadius = 32 - 9 + 1 = 24, so each control point reaches out to
     * 42.
     */
    override fun onPreviewHook() {
        // 高度和宽度取小的值
        circleRadius = (Math.min(mItemWidth.toDouble(), mItemHeight.toDouble()) / 11 * 4).toInt()
        waveRadius = (circleRadius - waveHeight / 2f + 1).toInt()
    }

    /**
     * Splits the circle into waveSegments arcs of 45° each, starting at 22.5°. Each arc becomes a
     * quadratic curve from its start angle to its end angle, with the control point at the arc's
     * middle angle on radius waveRadius + waveHeight, which bulges every arc outward into a lobe.
     */
    private fun buildWavePath(cx: Float, cy: Float) {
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

            // Only the first segment needs a moveTo. The eighth segment ends at 22.5° + 360°, back
            // on that start point, and close() seals the outline for filling.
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

    companion object {
        private const val WAVE_SEGMENTS = 8

        private fun createSelectBgPaint() =
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                style = Paint.Style.FILL
            }

        /**
         * A 2dp stroke dashed as 4dp on, 4dp off.
         */
        private fun createDashPaint() = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            val dash = DensityUtils.dpToPxFloat(AppContextHolder.getAppContext(), 4f)
            val strokeWidth = DensityUtils.dpToPxFloat(AppContextHolder.getAppContext(), 2f)
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            pathEffect = DashPathEffect(floatArrayOf(dash, dash), 0f)
        }

        private fun createPointPaint() = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.WHITE
            strokeWidth = 1f
        }

        private fun createPointRadius() = DensityUtils.dpToPx(AppContextHolder.getAppContext(), 3f)

        private fun createWavePaint() = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            strokeWidth = 1f
        }

        private fun createWaveHeight() = DensityUtils.dpToPx(AppContextHolder.getAppContext(), 6f)
        /**
         * Holds the same resource ids as the DAY_FIVE entry.
         */
        private fun createDefaultColors() = intArrayOf(
            com.fenvatia.haoqing.base.view.R.color.transparent,
            R.color.color_D7F5F6,
            com.fenvatia.haoqing.res.common.R.color.theme_text_color
        )
    }
}
