/*
 * Draws the cycle calendar's month grid, colouring each day by the state in its first scheme's
 * CellState, or DAY_EIGHT when there is none. Each state maps to three colour resources: index 0
 * is the unselected background, index 1 the selected background and index 2 the text colour.
 * onDrawSelected paints the selected fill and onDrawText paints the unselected fill and the label,
 * so a cell's fill comes from one method or the other, except DAY_SEVEN's dashed ring. DAY_SIX
 * days get a scalloped wave with a white dot. onPreviewHook must size radius and waveAmplitude
 * before either shape is drawn.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.calenderview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path

import androidx.core.content.ContextCompat

import com.fenvatia.haoqing.calendarview.Calendar
import com.fenvatia.haoqing.calendarview.MonthView
import com.fenvatia.haoqing.menstruation.R
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean

import appcontext.AppContextHolder
import app.menstruation.MenstruationCycleUtil
import app.date.DensityUtils

class MenstruationMonthView : MonthView {

    /**
     * Cell circle radius in pixels, set by onPreviewHook.
     */
    private var radius = 0

    /**
     * Radius of the wave's valleys; the bump control points sit waveHeight further out.
     */
    private var waveAmplitude = 0

    private val selectBgPaint: Paint by lazy { createSelectBgPaint() }
    private val dashPaint: Paint by lazy { createDashPaint() }
    private val pointPaint: Paint by lazy { createPointPaint() }
    private val pointRadius: Int by lazy { createPointRadius() }
    private val wavePaint: Paint by lazy { createWavePaint() }
    private val waveHeight: Int by lazy { createWaveHeight() }
    /**
     * With 8 bumps, each spans 45 degrees.
     */
    private val waveCount: Int = 8
    /**
     * One path is reused for every DAY_SIX cell, so buildWavePath must rebuild it just before each
     * draw.
     */
    private val wavePath: Path = Path()

    /**
     * DAY_ONE to DAY_THREE share this array, and DAY_SIX takes its third entry as its text colour.
     */
    private val stateColorsArg1 = intArrayOf(R.color.color_FF85B2, R.color.color_F8599B, com.fenvatia.haoqing.resource.skin.R.color.white)

    /**
     * Both draw methods read indexes 0, 1 and 2, so every array needs at least three colours.
     * DAY_EIGHT and DAY_NINE hold the same ids as defColors.
     */
    private val stateColors: HashMap<Int, IntArray> =
        HashMap<Int, IntArray>().apply {
            put(MenstruationCycleUtil.DAY_ONE, stateColorsArg1)
            put(MenstruationCycleUtil.DAY_TWO, stateColorsArg1)
            put(MenstruationCycleUtil.DAY_THREE, stateColorsArg1)

            put(MenstruationCycleUtil.DAY_FOUR,
                intArrayOf(
                    com.fenvatia.haoqing.base.view.R.color.transparent,
                    R.color.color_D7F5F6,
                    R.color.color_B89AFF,
                )
            )
            put(MenstruationCycleUtil.DAY_FIVE,
                intArrayOf(
                    com.fenvatia.haoqing.base.view.R.color.transparent,
                    R.color.color_D7F5F6,
                    com.fenvatia.haoqing.res.common.R.color.theme_text_color
                )
            )
            put(MenstruationCycleUtil.DAY_SIX,
                intArrayOf(
                    R.color.color_B89AFF,
                    R.color.color_D7F5F6_80,
                    stateColorsArg1[2]
                )
            )
            put(MenstruationCycleUtil.DAY_SEVEN,
                intArrayOf(
                    R.color.color_FF85B2,
                    R.color.color_D7F5F6,
                    com.fenvatia.haoqing.res.common.R.color.theme_text_color
                )
            )
            put(MenstruationCycleUtil.DAY_EIGHT,
                intArrayOf(
                    com.fenvatia.haoqing.base.view.R.color.transparent,
                    R.color.color_D7F5F6,
                    com.fenvatia.haoqing.res.common.R.color.theme_text_color
                )
            )

            put(MenstruationCycleUtil.DAY_NINE,
                intArrayOf(
                    com.fenvatia.haoqing.base.view.R.color.transparent,
                    R.color.color_D7F5F6,
                    com.fenvatia.haoqing.res.common.R.color.theme_text_color
                )
            )
        }

    /**
     * Fallback for a state with no entry in stateColors.
     */
    private val defColors: IntArray by lazy { createDefColors() }

    constructor(context: Context) : super(context) {
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
    }

    /**
     * 绘制选中的日子
     *
     * @param canvas    canvas
     * @param calendar  日历日历calendar
     * @param x         日历Card x起点坐标
     * @param y         日历Card y起点坐标
     */
    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, isSelected: Boolean): Boolean {

        val cx = x + itemWidth / 2
        val cy = y + itemHeight / 2

        // Starting at DAY_EIGHT means a cell with no scheme, a non-CellState object or a null
        // state is drawn as DAY_EIGHT.
        var status = MenstruationCycleUtil.DAY_EIGHT
        val colors: IntArray
        if (calendar.schemes != null && calendar.schemes.size != 0) {
            status = (calendar.schemes[0].obj as? MenstruationMonthBean.CellState)?.state ?: MenstruationCycleUtil.DAY_EIGHT
            colors = stateColors.get(status) ?: defColors    // 根据状态取
        } else {
            colors = defColors
        }


        selectBgPaint.color = ContextCompat.getColor(getContext(), colors[1])

        // A selected DAY_SIX day keeps its wave shape, filled with the selected colour and marked
        // with the dot; every other state gets a plain filled circle.
        if (status == MenstruationCycleUtil.DAY_SIX) {
            buildWavePath(cx.toFloat(), cy.toFloat())
            wavePaint.color = ContextCompat.getColor(getContext(), colors[1])
            canvas.drawPath(wavePath, wavePaint)
            // The dot sits below centre: with radius 40 and a 6 px point radius, its centre is at
            // cy + 20 + 6 = cy + 26.
            canvas.drawCircle(cx.toFloat(), (cy + radius / 2f + pointRadius).toFloat(), pointRadius.toFloat(), pointPaint)
        } else {
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), selectBgPaint)
        }
        return true
    }

    /**
     * @param isSelected    当前日历是否选中
     */
    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val baseline = textBaseLine + y
        val cx = x + itemWidth / 2
        val cy = y + itemHeight / 2
        val day = calendar.day
        var text = day.toString()
        //绘制月日历中的日期文本
        if (calendar.isCurrentDay) {
            text = resources.getString(R.string.menstruation_today)
        }
        var status = MenstruationCycleUtil.DAY_EIGHT

        if (calendar.schemes != null && calendar.schemes.size != 0) {
            status = (calendar.schemes[0].obj as? MenstruationMonthBean.CellState)?.state ?: MenstruationCycleUtil.DAY_EIGHT
        }

        // A missing scheme still looks up DAY_EIGHT here, which holds the same colours as
        // defColors, so the result matches onDrawSelected.
        val colors = stateColors.get(status) ?: defColors

        // selectTextPaint is shared by all cells, so its colour is set on every call. A selected
        // DAY_SIX day uses color_B89AFF instead of the state's third colour.
        if (status == MenstruationCycleUtil.DAY_SIX && isSelected) {
            selectTextPaint.color = ContextCompat.getColor(getContext(), R.color.color_B89AFF)
        } else {
            selectTextPaint.color = ContextCompat.getColor(getContext(), colors[2])
        }

        // selectBgPaint may still hold the selected colour from onDrawSelected, so the unselected
        // colour is set again here.
        selectBgPaint.color = ContextCompat.getColor(getContext(), colors[0])

        // An unselected DAY_SIX day draws the wave in colour 0. When it is selected,
        // onDrawSelected has already drawn the wave, so only the text follows.
        if (status == MenstruationCycleUtil.DAY_SIX) {
            if (!isSelected) {
                buildWavePath(cx.toFloat(), cy.toFloat())
                wavePaint.color = ContextCompat.getColor(getContext(), colors[0])
                canvas.drawPath(wavePath, wavePaint)
                canvas.drawCircle(cx.toFloat(), (cy + radius / 2f + pointRadius).toFloat(), pointRadius.toFloat(), pointPaint)
            }
        } else if (status == MenstruationCycleUtil.DAY_SEVEN) {
            dashPaint.color = ContextCompat.getColor(getContext(), colors[0])
            // The dashed ring is drawn whether or not the day is selected. It is inset by half the
            // stroke so its outer edge lies on radius; with a 4 px stroke, that is radius - 2.
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius - dashPaint.getStrokeWidth()/2, dashPaint)
        } else {
            // Other states leave the selected fill to onDrawSelected and paint their own
            // background only when unselected.
            if (!isSelected) {
                canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), selectBgPaint)
            }
        }

        canvas.drawText(text, cx.toFloat(), baseline.toFloat(), selectTextPaint)
    }


    /**
     * Traces waveCount quadratic bumps around (cx, cy), with valleys on a circle of waveAmplitude
     * and control points waveHeight further out. With 8 bumps, segment i runs from 22.5 + 45i to
     * 67.5 + 45i degrees, with its control point at 45(i + 1). The last segment ends at 382.5, the
     * same point where the first one starts, so close() seals the loop without a gap.
     */
    fun buildWavePath(cx: Float, cy: Float) {
        wavePath.reset()
        val degree: Float = 360f / waveCount.toFloat()
        val singleDegree: Float = degree / 2 //圆周是360度，单个圆等分为2分，每一份度数
        for (i in 0..waveCount - 1) {
            val startDegree = singleDegree + degree * i
            val controlDegree = startDegree + singleDegree
            val endDegree = startDegree + degree
            val startPtX = cx + waveAmplitude * Math.cos(Math.toRadians(startDegree.toDouble()))
            val startPtY = cy + waveAmplitude * Math.sin(Math.toRadians(startDegree.toDouble()))
            val controlPtX = cx + (waveAmplitude + waveHeight) * Math.cos(Math.toRadians(controlDegree.toDouble()))
            val controlPtY = cy + (waveAmplitude + waveHeight) * Math.sin(Math.toRadians(controlDegree.toDouble()))
            val endPtX = cx + waveAmplitude * Math.cos(Math.toRadians(endDegree.toDouble()))
            val endPtY = cy + waveAmplitude * Math.sin(Math.toRadians(endDegree.toDouble()))
            // Only the first segment needs a moveTo; each quadTo continues from the previous end
            // point.
            if (i == 0) {
                wavePath.moveTo(startPtX.toFloat(), startPtY.toFloat())
            }
            wavePath.quadTo(controlPtX.toFloat(), controlPtY.toFloat(), endPtX.toFloat(), endPtY.toFloat())
        }
        wavePath.close()
    }

    override fun onPreviewHook() {
        // For a 110 px cell, 110 / 11 * 4 gives a 40 px radius. If waveHeight is 12 px,
        // waveAmplitude is 40 - 6 + 1 = 35. A bump's midpoint lies halfway between its control
        // point at 47 and its chord at about 32.3, so near 39.7; the scallop peaks then roughly
        // meet the plain circle's edge.
        val d = Math.min(itemWidth, itemHeight).toDouble() / 11 * 4
        radius = d.toInt()
        waveAmplitude = (radius - waveHeight / 2f + 1).toInt()
    }

    companion object {

        private fun createDashPaint(): Paint {
            val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
            // Dashes and gaps are both 4 dp long, drawn with a 2 dp stroke from phase 0.
            val space = DensityUtils.dpToPxFloat(AppContextHolder.getContext(), 4f)
            val strokeWidth = DensityUtils.dpToPxFloat(AppContextHolder.getContext(), 2f)
            bgPaint.setStyle(Paint.Style.STROKE)
            bgPaint.setStrokeWidth(strokeWidth)
            bgPaint.setPathEffect(
                DashPathEffect(floatArrayOf(space, space), 0f))
            return bgPaint
        }

        private fun createDefColors(): IntArray {
            return intArrayOf(
                com.fenvatia.haoqing.base.view.R.color.transparent,
                R.color.color_D7F5F6,
                com.fenvatia.haoqing.res.common.R.color.theme_text_color
            )
        }

        private fun createPointPaint(): Paint {
            val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
            pointPaint.setStyle(Paint.Style.FILL)
            pointPaint.setColor(Color.WHITE)
            pointPaint.setStrokeWidth(1f)
            return pointPaint
        }

        private fun createPointRadius(): Int {
            return DensityUtils.dpToPx(AppContextHolder.getContext(), 3f)
        }

        private fun createSelectBgPaint(): Paint {
            val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
            bgPaint.setStyle(Paint.Style.FILL)
            return bgPaint
        }

        private fun createWaveHeight(): Int {
            return DensityUtils.dpToPx(AppContextHolder.getContext(), 6f)
        }

        private fun createWavePaint(): Paint {
            val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
            wavePaint.setStyle(Paint.Style.FILL)
            wavePaint.setStrokeWidth(1f)
            return wavePaint
        }
    }

}
