/*
 * Measures one month of the year layout as a square and splits it into a month title band, a
 * weekday label band and six rows of days. init fills mItems for the month and applies schemes,
 * and setSelected marks the selected day when it falls in this month. onDraw recomputes cell sizes
 * and text baselines from the current size and passes the month's scheme entry to onDrawMonth. It
 * then draws the seven labels in week-start order and only the month's own days, each through the
 * same selected/scheme/text hooks as MonthView. Taps never select a day here.
 */
package com.fenvatia.haoqing.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * One month as an item of the year layout: onDrawMonth gets the whole item (and the month's entry
 * of the scheme map, keyed yyyyMM, or null), onDrawWeek the seven weekday labels below the title,
 * and the month's days are drawn in six rows through onDrawSelected / onDrawScheme / onDrawText.
 */
public abstract class YearView extends BaseView {
    protected int mYear;
    protected int mMonth;
    /**
     * The month (1-12) of the selected day; onDraw compares it with mMonth to tell onDrawMonth
     * whether this item holds the selection.
     */
    protected int mSelectedMonth;
    protected int mSelectedDay;
    protected Paint mMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mWeekTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mMonthTextBaseLine;
    protected float mWeekTextBaseLine;
    protected int mMonthTitleHeight;
    protected int mWeekTitleHeight;

    public YearView(Context context) {
        super(context);
        // Pixels per scale-independent pixel, so the text sizes below follow the system font
        // scale.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        mMonthTextPaint.setTextSize(14 * sp);
        mMonthTextPaint.setColor(0xFF333333);
        mWeekTextPaint.setTextSize(10 * sp);
        mWeekTextPaint.setColor(0xFF999999);
        mWeekTextPaint.setTextAlign(Paint.Align.CENTER);
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint,
                mSelectTextPaint, mSchemeTextPaint}) {
            paint.setTextSize(10 * sp);
        }
        // Each title band is twice its text size, so a 14 sp month title gets 28 sp of height.
        mMonthTitleHeight = (int) (mMonthTextPaint.getTextSize() * 2);
        mWeekTitleHeight = (int) (mWeekTextPaint.getTextSize() * 2);
    }

    final void init(int year, int month) {
        mYear = year;
        mMonth = month;
        mItems = CalendarUtil.initCalendarForMonthView(year, month, mDelegate.getCurrentDay(), mDelegate.getWeekStart());
        applySchemes();
        invalidate();
    }

    final void setSelected(int month, int day) {
        mSelectedMonth = month;
        mSelectedDay = day;
        // The reset comes first so that a selection outside this month leaves no day marked. At
        // most one item can match, because each day of the shown month appears once.
        mCurrentItem = -1;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            if (calendar.isCurrentMonth() && month == mMonth && calendar.getDay() == day) {
                mCurrentItem = i;
            }
        }
        invalidate();
    }

    /** True when the day lies in today's month. */
    protected final boolean isCurrentMonth(Calendar calendar) {
        return calendar != null && calendar.isSameMonth(mDelegate.getCurrentDay());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The item is square, as high as it is wide.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null) {
            return;
        }
        // Padding is not taken off here, unlike in MonthView and WeekView.
        mItemWidth = getWidth() / 7;
        // The six rows share what the two title bands leave, with zero as the floor when the item
        // is smaller than the titles.
        mItemHeight = Math.max(0, (getHeight() - mMonthTitleHeight - mWeekTitleHeight) / 6);
        updateTextBaseLine();
        Paint.FontMetrics metrics = mMonthTextPaint.getFontMetrics();
        // Sets the baseline so the text's vertical centre sits on the band's centre: half the
        // band, less the descent, plus half the font's full height.
        mMonthTextBaseLine = mMonthTitleHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        metrics = mWeekTextPaint.getFontMetrics();
        mWeekTextBaseLine = mWeekTitleHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();

        Calendar monthEntry = new Calendar();
        monthEntry.setYear(mYear);
        monthEntry.setMonth(mMonth);
        // The scheme map is keyed by the month string, so onDrawMonth gets this month's entry or
        // null; the last argument is true only when setSelected named this month.
        onDrawMonth(canvas, mDelegate.schemeMap.get(monthEntry.toMonthString()), mYear, mMonth, 0, 0,
                getWidth(), getHeight(), mSelectedMonth == mMonth);
        for (int i = 0; i < 7; i++) {
            // Rotates the labels to begin at the week start: with weekStart 2 (Monday), column 0
            // gets 1 and column 6 gets 7 % 7 = 0 (Sunday).
            onDrawWeek(canvas, (i + mDelegate.getWeekStart() - 1) % 7, i * mItemWidth, mMonthTitleHeight,
                    mItemWidth, mWeekTitleHeight);
        }
        int top = mMonthTitleHeight + mWeekTitleHeight;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            // Days of neighbouring months keep their grid slots but are left blank.
            if (!calendar.isCurrentMonth()) {
                continue;
            }
            int x = i % 7 * mItemWidth;
            int y = top + i / 7 * mItemHeight;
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

    /** Taps on a year item select the month (its adapter's click listener), not a day. */
    @Override
    protected int indexAt(float x, float y) {
        return -1;
    }

    /** Draws the month item: title, frame; calendar is the month's scheme entry or null. */
    protected abstract void onDrawMonth(Canvas canvas, Calendar calendar, int year, int month, int x, int y,
                                        int width, int height, boolean isSelectedMonth);

    /** Draws one weekday label; week is 0 (Sunday) to 6. */
    protected abstract void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
