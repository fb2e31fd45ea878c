package com.fenvatia.haoqing.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A month grid: six rows of seven days, the shown month's days and its neighbours' around them.
 * Each cell is drawn through the subclass hooks: onDrawSelected for the selected day (when it
 * returns true and the day has a scheme, onDrawScheme follows), onDrawScheme for other days with
 * a scheme, and onDrawText for every day.
 */
public abstract class MonthView extends BaseView {
    protected int mYear;
    protected int mMonth;
    protected int mLineCount = 6;

    public MonthView(Context context) {
        super(context);
    }

    final void initMonthWithDate(int year, int month) {
        mYear = year;
        mMonth = month;
        mItems = CalendarUtil.initCalendarForMonthView(year, month, mDelegate.getCurrentDay(), mDelegate.getWeekStart());
        applySchemes();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mLineCount * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null) {
            return;
        }
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        updateTextBaseLine();
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = i % 7 * mItemWidth + getPaddingLeft();
            int y = i / 7 * mItemHeight;
            boolean isSelected = i == mCurrentItem;
            boolean hasScheme = hasData(calendar);
            if (hasScheme) {
                boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true);
                if (drawScheme) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    protected int indexAt(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0 || x < getPaddingLeft()) {
            return -1;
        }
        int column = Math.min(6, (int) ((x - getPaddingLeft()) / mItemWidth));
        return (int) (y / mItemHeight) * 7 + column;
    }

    /** Draws the selected day's background; true lets onDrawScheme draw over it. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
