/*
 * A calendar week row whose cells show a weekday name above the day number, or a "today" string
 * for the current day, with a rounded, faintly tinted background behind the selected cell.
 * onDrawSelected paints that background, and onDrawText places both labels using font metrics and
 * picks their paints from the selection state and hasData. The scheme and reload hooks do nothing
 * here. Every paint is created lazily on first use, which defers reading mTextPaint.textSize,
 * copied by the day paints, from construction until drawing.
 */
package com.fenvatia.haoqing.community.dalredor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.fenvatia.haoqing.calendarview.Calendar
import com.fenvatia.haoqing.calendarview.WeekView
import com.fenvatia.haoqing.res.common.R
import app.util7.ResourceUtils
import display.DensityUtil
import util.SpUtil

class DalreDorWeekView(context: Context) : WeekView(context) {
    private val textRadius = DensityUtil.dpToFloat(10f)
    private val horizontalPadding = DensityUtil.dpToFloat(2f)
    private val verticalPadding = DensityUtil.dpToFloat(2f)
    private val smallPadding = DensityUtil.dpToFloat(4f)
    /**
     * This is the distance from the cell bottom to the vertical centre of the day number, not to
     * its baseline.
     */
    private val dayBaselineOffset = DensityUtil.dpToFloat(22f)

    private val selectBgPaint by lazy {
        createSelectBgPaint()
    }
    private val mNormalDayTextPaint by lazy {
        createNormalDayPaint()
    }
    private val mEmptyDataDayTextPaint by lazy {
        createEmptyDataDayPaint()
    }
    private val mSelectedDayTextPaint by lazy {
        createSelectedDayPaint()
    }
    private val mWeekTextPaint by lazy {
        createWeekTextPaint()
    }
    private val mSelectedWeekTextPaint by lazy {
        createSelectedWeekPaint()
    }

    private val selectRect = RectF()
    private val selectPath = Path()
    /**
     * The eight values are the x and y radii of each of the four corners, all equal to textRadius
     * (10dp).
     */
    private val selectRadii = floatArrayOf(
        textRadius,
        textRadius,
        textRadius,
        textRadius,
        textRadius,
        textRadius,
        textRadius,
        textRadius,
    )

    private fun createNormalDayPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            color = ResourceUtils.getAppColor(R.color.theme_text_color)
            textAlign = Paint.Align.CENTER
            isFakeBoldText = false
            textSize = mTextPaint.textSize
        }
    }

    private fun createEmptyDataDayPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            color = ResourceUtils.getAppColor(R.color.theme_text_color_30)
            textAlign = Paint.Align.CENTER
            isFakeBoldText = false
            textSize = mTextPaint.textSize
        }
    }

    private fun createSelectedDayPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            color = ResourceUtils.getAppColor(R.color.theme_text_color)
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
            textSize = mTextPaint.textSize
        }
    }

    private fun createSelectedWeekPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            color = ResourceUtils.getAppColor(R.color.theme_text_color)
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
            textSize = SpUtil.sp(14f)
        }
    }

    private fun createWeekTextPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            color = ResourceUtils.getAppColor(R.color.theme_text_color_60)
            textAlign = Paint.Align.CENTER
            isFakeBoldText = false
            textSize = SpUtil.sp(14f)
        }
    }

    private fun createSelectBgPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            color = ResourceUtils.getAppColor(R.color.theme_text_color_5)
        }
    }

    private fun getWeekName(calendar: Calendar): String {
        val weekArray = resources.getStringArray(com.fenvatia.scale.R.array.week_string_array)
        // calendar.week indexes the array directly; an index outside the array gives an empty
        // label instead of throwing.
        return weekArray.getOrNull(calendar.week) ?: ""
    }

    private fun calcTopBaseline(paint: Paint, centerY: Float): Float {
        val metrics = paint.fontMetrics
        // Subtracting the negative ascent places the top of the glyphs at centerY, so the text
        // hangs below that line.
        return centerY - metrics.ascent
    }

    private fun calcCenterBaseline(paint: Paint, centerY: Float): Float {
        val metrics = paint.fontMetrics
        // Example: with an ascent of -20 and a descent of 5 the baseline is centerY + 7.5, which
        // centres the glyph box vertically on centerY.
        return centerY - (metrics.ascent + metrics.descent) / 2f
    }

    override fun onReload() {
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {
    }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean): Boolean {
        selectRect.setEmpty()
        // The background is inset 2dp on every side: horizontally from x + 2dp to x + mItemWidth -
        // 2dp, vertically from 2dp to mItemHeight - 2dp.
        selectRect.set(
            x + horizontalPadding,
            verticalPadding,
            x + mItemWidth - horizontalPadding,
            mItemHeight - verticalPadding,
        )
        selectPath.reset()
        selectPath.addRoundRect(selectRect, selectRadii, Path.Direction.CW)
        canvas.drawPath(selectPath, selectBgPaint)
        return true
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean,
    ) {
        // Integer division: a 75px-wide cell at x = 150 centres its text at 187.
        val centerX = x + mItemWidth / 2
        val week = if (calendar.isCurrentDay) {
            ResourceUtils.getString(com.fenvatia.haoqing.community.R.string.ym_bbs_buddy_space_date_today)
        } else {
            getWeekName(calendar)
        }
        val day = calendar.day.toString()
        // The top of the week label sits 6dp below the cell top (2dp padding plus 4dp).
        val weekY = verticalPadding + smallPadding
        val dayY = mItemHeight - dayBaselineOffset
        val weekBaseline = calcTopBaseline(mWeekTextPaint, weekY)
        val dayBaseline = calcCenterBaseline(mNormalDayTextPaint, dayY)
        val hasRecord = hasData(calendar)
        // Selection takes precedence over data: a selected day is bold even without data, and only
        // unselected days without data use the faded paint.
        val weekPaint = if (isSelected) mSelectedWeekTextPaint else mWeekTextPaint
        val dayPaint = when {
            isSelected -> mSelectedDayTextPaint
            hasRecord -> mNormalDayTextPaint
            else -> mEmptyDataDayTextPaint
        }

        canvas.drawText(week, centerX.toFloat(), weekBaseline, weekPaint)
        canvas.drawText(day, centerX.toFloat(), dayBaseline, dayPaint)
    }
}
