/*
 * Draws each month cell for MonthView: a circle behind the selected day, a small dot near the
 * bottom of a day with a scheme, and the day number on top of both.
 */
package com.fenvatia.haoqing.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** The month view used when the layout names none: a filled circle for selection and schemes. */
public final class DefaultMonthView extends MonthView {
    public DefaultMonthView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The radius is the shorter cell side over 2.5, so a 100 x 80 cell gets a circle of radius
        // 32 centred in the cell.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
        // Returning false keeps onDrawScheme from drawing its dot over the selected day.
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight / 20f, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The paint is picked in order: selected, today, a day of the shown month, else a
        // neighbouring month's day.
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                        : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }
}
