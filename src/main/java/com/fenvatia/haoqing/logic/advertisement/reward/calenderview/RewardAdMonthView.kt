/*
 * Draws each day cell of a reward ad month. Past days show a received bitmap or grey day text.
 * Today shows a today bitmap, or the label plus a wait-to-receive line. Later days show the number
 * and that line. onDrawText compares a packed date key against today, which is set at construction
 * and refreshed in onPreviewHook, then hands off to drawBitmapOrText, drawDayText or
 * drawWaitReceiveText. Schemes and selection draw nothing.
 */
package com.fenvatia.haoqing.logic.advertisement.reward.calenderview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.fenvatia.haoqing.calendarview.MonthView
import com.fenvatia.haoqing.`fun`.advertise.R
import java.util.Calendar
import ui.paint.textHeight
import app.util7.ResourceUtils

class RewardAdMonthView(context: Context) : MonthView(context) {
    companion object {
        /**
         * Centered grey paint for past days; its text size is set only in onPreviewHook.
         */
        internal fun createPastTextPaint() = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_20)
            textAlign = Paint.Align.CENTER
        }

        internal fun createReceiveBitmapPaint() = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
        }

        internal fun createTextRect() = Rect()
    }
    /**
     * Year, month and day are kept packed into one number and compared. onPreviewHook refreshes
     * it so a date change is picked up.
     */
    private var today = 1
    private val pastTextPaint by lazy {
        createPastTextPaint()
    }

    private val receiveBitmapPaint by lazy {
        createReceiveBitmapPaint()
    }

    private val textRect by lazy {
        createTextRect()
    }

    /**
     * Decoded once per view; if decoding yields null, drawBitmapOrText falls back to drawing the
     * day text.
     */
    private var pastReceiveBitmap: Bitmap? =
        BitmapFactory.decodeResource(resources, R.drawable.ic_ad_reward_calendar_past_receive)

    private var todayReceiveBitmap: Bitmap? =
        BitmapFactory.decodeResource(resources, R.drawable.ic_ad_reward_calendar_today_receive)

    init {
        val calendar =
            Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1; day and month each take two decimal digits,
        // so numeric order matches date order.
        today = calendar[Calendar.YEAR] * 10000 + (calendar[Calendar.MONTH] + 1) * 100 + calendar[Calendar.DAY_OF_MONTH]
    }

    override fun onDrawScheme(
        canvas: Canvas,
        calendar: com.fenvatia.haoqing.calendarview.Calendar,
        x: Int,
        y: Int
    ) {

    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: com.fenvatia.haoqing.calendarview.Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        // Draws nothing for the selected state and returns true.
        return true
    }

    // Past days show the received mark or greyed text, today and later days show a wait-to-receive hint
    override fun onDrawText(
        canvas: Canvas,
        calendar: com.fenvatia.haoqing.calendarview.Calendar,
        x: Int, y: Int, hasReceived: Boolean,
        hasScheme: Boolean
    ) {
        val centerX = (x + mItemWidth / 2).toFloat()
        val centerY = (y + mItemHeight / 2).toFloat()

        // Raises the text by a sixth of the cell height; for example, mItemHeight 60 gives y - 10.
        val textOffsetY = y - mItemHeight / 6

        val calendarDayText =
            if (calendar.isCurrentDay) ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.today_simple) else calendar.day.toString()

        // Past and today are decided by year, month and day together.
        val dateKey = calendar.year * 10000 + calendar.month * 100 + calendar.day
        val isDateForPast =
            dateKey < today
        val isDateForToday =
            dateKey == today

        when {
            isDateForPast -> {
                if (hasReceived) {
                    drawBitmapOrText(
                        canvas,
                        centerX,
                        centerY,
                        textOffsetY,
                        calendarDayText,
                        pastReceiveBitmap,
                        pastTextPaint
                    )
                } else {
                    drawDayText(
                        canvas,
                        centerX,
                        textOffsetY,
                        calendarDayText,
                        pastTextPaint
                    )
                }
            }
            isDateForToday -> {
                if (hasReceived) {
                    drawBitmapOrText(
                        canvas,
                        centerX,
                        centerY,
                        textOffsetY,
                        calendarDayText,
                        todayReceiveBitmap,
                        mCurDayTextPaint
                    )
                } else {
                     // Today, not yet received: label in the current-day paint, then the wait line
                     // below it.
                     drawDayText(canvas, centerX, textOffsetY, calendarDayText, mCurDayTextPaint)
                    // Turns off fake bold on the lunar paint MonthView owns; the change stays on
                    // that paint for later draws.
                    mCurDayLunarTextPaint.isFakeBoldText = false
                    drawWaitReceiveText(
                        canvas,
                        centerX,
                        y,
                        mCurDayLunarTextPaint
                    )
                }
            }
            else -> {
                // Days after today always get the number plus the wait line, regardless of
                // hasReceived.
                drawDayText(canvas, centerX, textOffsetY, calendarDayText, mCurMonthTextPaint)
                drawWaitReceiveText(
                    canvas,
                    centerX,
                    y,
                    mCurMonthLunarTextPaint
                )
            }
        }

    }

    fun drawBitmapOrText(
        canvas: Canvas,
        centerX: Float,
        centerY: Float,
        textOffsetY: Int,
        text: String,
        bitmap: Bitmap?,
        textPaint: Paint
    ) {
        // A missing or recycled bitmap falls back to plain text in the same paint and position.
        if (bitmap == null || bitmap.isRecycled) {
            drawDayText(canvas, centerX, textOffsetY, text, textPaint)
            return
        }

        // Centers the bitmap horizontally. Its top sits half the text height below textOffsetY;
        // for example, offset 40 with text height 20 puts the top at 50.
        val bitmapOffsetX = bitmap.width / 2
        // Measured through the shared textRect, so this relies on drawing on one thread.
        val textHeight = textPaint.textHeight(text, textRect)
        val bitmapOffsetY = textOffsetY + textHeight / 2

        canvas.drawBitmap(
            bitmap,
            centerX - bitmapOffsetX,
            bitmapOffsetY.toFloat(),
            receiveBitmapPaint
        )

    }

    fun drawWaitReceiveText(
        canvas: Canvas,
        centerX: Float,
        y: Int,
        paint: Paint
    ) {
        canvas.drawText(
            ResourceUtils.getString(R.string.ad_reward_wait_receive),
            centerX,
            (mTextBaseLine + y + mItemHeight / 10).toFloat(),
            paint
        )
    }

    fun drawDayText(
        canvas: Canvas,
        centerX: Float,
        textOffsetY: Int,
        text: String,
        textPaint: Paint
    ) {
        canvas.drawText(
            text,
            centerX,
            (mTextBaseLine + textOffsetY).toFloat(),
            textPaint
        )
    }

    override fun onPreviewHook() {
        val calendar =
            Calendar.getInstance()
        today = calendar[Calendar.YEAR] * 10000 + (calendar[Calendar.MONTH] + 1) * 100 + calendar[Calendar.DAY_OF_MONTH]
        // Keeps past day text the same size as current-month text whenever that paint's size
        // changes before this hook.
        pastTextPaint.textSize = mCurMonthTextPaint.textSize
    }
}
