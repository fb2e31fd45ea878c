/*
 * Lays out and draws one row of seven days, one item high. initWeek fills mItems from the first
 * day of the week and applies schemes. onDraw then recomputes the column width from the current
 * width and, for each day, draws any background through the hooks before the text, so the number
 * stays on top. indexAt maps a touch x to a column from 0 to 6.
 */
package com.fenvatia.haoqing.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * One week row of seven days, drawn through the same hooks as MonthView without the y offset.
 */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /**
     * setup must come first, because the current day and the week start come from mDelegate.
     */
    final void initWeek(Calendar firstDay) {
        mItems = CalendarUtil.getWeekCalendars(firstDay, mDelegate.getCurrentDay(), mDelegate.getWeekStart());
        applySchemes();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null) {
            return;
        }
        // Integer division can leave up to six pixels unused on the right: a width of 1000 with no
        // padding gives columns of 142.
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        updateTextBaseLine();
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = i * mItemWidth + getPaddingLeft();
            boolean isSelected = i == mCurrentItem;
            boolean hasScheme = hasData(calendar);
            // A selected day with a scheme gets the scheme only when onDrawSelected returns true;
            // an unselected day with one always gets it.
            if (hasScheme) {
                boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, true);
                if (drawScheme) {
                    onDrawScheme(canvas, calendar, x);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    @Override
    protected int indexAt(float x, float y) {
        if (mItemWidth <= 0 || x < getPaddingLeft()) {
            return -1;
        }
        // Clamping to 6 puts taps in the leftover pixels into the last column: in the example
        // above, x = 999 gives 7, clamped to 6.
        return Math.min(6, (int) ((x - getPaddingLeft()) / mItemWidth));
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
