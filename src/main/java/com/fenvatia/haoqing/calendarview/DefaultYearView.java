/*
 * Draws one month of the year layout for YearView: the month number as its title, one weekday
 * label per column from a string array resource, and a filled circle behind a selected day or a
 * day with a scheme, with the day number over it.
 */
package com.fenvatia.haoqing.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** The year item used when the layout names none: month number, weekday letters and days. */
public final class DefaultYearView extends YearView {
    public DefaultYearView(Context context) {
        super(context);
    }

    @Override
    protected void onDrawMonth(Canvas canvas, Calendar calendar, int year, int month, int x, int y,
                               int width, int height, boolean isSelectedMonth) {
        // The month paint keeps its default left alignment, so the number starts half a column in
        // from the item's left edge.
        canvas.drawText(String.valueOf(month), x + mItemWidth / 2f, y + mMonthTextBaseLine, mMonthTextPaint);
    }

    @Override
    protected void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height) {
        // The array is indexed by the week value YearView passes, 0 (Sunday) to 6, so it must hold
        // at least seven entries.
        String[] names = getResources().getStringArray(com.fenvatia.scale.R.array.year_view_week_string_array);
        canvas.drawText(names[week], x + width / 2f, y + mWeekTextBaseLine, mWeekTextPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // A radius of half the shorter side makes the circle touch the cell's edges; false keeps
        // onDrawScheme from drawing over it.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // A day with a scheme gets the same full-cell circle as a selected day, only in the scheme
        // paint.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
    }
}
