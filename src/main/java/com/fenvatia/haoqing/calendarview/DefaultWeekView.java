/*
 * Draws each cell of a week row for WeekView in the style of DefaultMonthView; every cell starts
 * at the top of the row, so only x moves from day to day.
 */
package com.fenvatia.haoqing.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** The week view used when the layout names none: a filled circle for selection and schemes. */
public final class DefaultWeekView extends WeekView {
    public DefaultWeekView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2.5f, mSelectedPaint);
        // False keeps the scheme dot off the selected day, as in the month view.
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight * 0.85f, mItemHeight / 20f, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // There is no other-month case, so days of a neighbouring month in this row use the
        // current-month paint.
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
    }
}
