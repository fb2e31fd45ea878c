/*
 * The selection fields mSelYear, mSelMonth and mSelDay are the state this calendar is drawn from.
 * The first column, day count and row count are worked out again from them on each call through
 * monthStart. onMeasure sizes the height to the row count, and onDraw places each day in its cell.
 * dayAt inverts the same cell mapping to turn a tap into a day. moveMonth changes the selection,
 * clamps the day, clears the dots, relayouts and then reports.
 */
package com.fenvatia.scale.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The older version's month calendar of the sport and diet history, written from its caller
 * (SportDietHistoryFragment): the selected month as a grid of seven columns from Sunday, rows of
 * rowHeight; the selected day on a filled circle, the days that have records (setDaysHasThingList,
 * days of the month) with a dot under them. A tap on a day selects it and tells DateClickInterface;
 * a horizontal fling, or showPreviousMonth/showNextMonth, moves a month and tells
 * ScrollMonthInterface the new selected day (yyyyMMdd). Months are 0-11, as Calendar's.
 */
public class MonthDateView extends View {

    public interface DateClickInterface {
        void onDateClick();
    }

    public interface ScrollMonthInterface {
        void onScrollMonth(int dateNum);
    }

    /**
     * In pixels, 44dp by default; onMeasure, onDraw and dayAt all read it, so changing it needs
     * refresh() to take effect.
     */
    public int rowHeight;

    private int mSelYear;
    private int mSelMonth;
    private int mSelDay;
    private List<Integer> daysHasThingList = new ArrayList<>();
    private DateClickInterface dateClick;
    private ScrollMonthInterface scrollMonthInterface;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    public MonthDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = (int) (44 * density);
        textPaint.setTextSize(15 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectPaint.setColor(Color.parseColor("#2EB86E"));
        dotPaint.setColor(Color.parseColor("#FA8C16"));
        Calendar today = Calendar.getInstance();
        // The calendar starts on today until a caller sets another date.
        setSelectedDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event lets the detector go on to report the tap or
                // fling that follows.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap outside any day cell gives -1 and is ignored. DateClickInterface carries
                // no date, so a listener reads it back through the getters.
                int day = dayAt(e.getX(), e.getY());
                if (day > 0) {
                    mSelDay = day;
                    invalidate();
                    if (dateClick != null) {
                        dateClick.onDateClick();
                    }
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a mostly horizontal fling moves the month; a rightward fling (positive
                // velocityX) goes back one.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX > 0) {
                        showPreviousMonth();
                    } else {
                        showNextMonth();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Stores only: nothing is redrawn or reported, so refresh() is needed to show the change.
     */
    public void setSelectedDate(int year, int month, int day) {
        mSelYear = year;
        mSelMonth = month;
        mSelDay = day;
    }

    public int getmSelYear() {
        return mSelYear;
    }

    public int getmSelMonth() {
        return mSelMonth;
    }

    public int getmSelDay() {
        return mSelDay;
    }

    public void setDaysHasThingList(List<Integer> days) {
        // A null list becomes an empty one, so onDraw can always call contains. The list holds day
        // numbers of the shown month.
        daysHasThingList = days == null ? new ArrayList<Integer>() : days;
    }

    public void setDateClick(DateClickInterface dateClick) {
        this.dateClick = dateClick;
    }

    public void setScrollMonthInterface(ScrollMonthInterface scrollMonthInterface) {
        this.scrollMonthInterface = scrollMonthInterface;
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }

    public void showPreviousMonth() {
        moveMonth(-1);
    }

    public void showNextMonth() {
        moveMonth(1);
    }

    /**
     * The move starts from the first of the month, so Calendar.add cannot spill over a short
     * month, and the old day is clamped afterwards. For example, 31 January moves to February with
     * day 29 in 2024. The old month's dots are cleared before the listener is told. That case
     * gives 2024*10000 + (1+1)*100 + 29 = 20240229.
     */
    private void moveMonth(int offset) {
        Calendar c = monthStart();
        c.add(Calendar.MONTH, offset);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        setSelectedDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), Math.min(mSelDay, days));
        daysHasThingList = new ArrayList<>();
        refresh();
        if (scrollMonthInterface != null) {
            scrollMonthInterface.onScrollMonth(mSelYear * 10000 + (mSelMonth + 1) * 100 + mSelDay);
        }
    }

    private Calendar monthStart() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time's fields, so only the year, month and first day set here
        // count.
        c.clear();
        c.set(mSelYear, mSelMonth, 1);
        return c;
    }

    private int firstColumn() {
        // DAY_OF_WEEK gives 1 for Sunday, so day 1 lands in column 0 for Sunday through column 6
        // for Saturday.
        return monthStart().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private int dayCount() {
        return monthStart().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int rows() {
        // This rounds up the used cells to whole weeks. A 31-day month starting on Saturday needs
        // (6 + 31 + 6) / 7 = 6 rows.
        return (firstColumn() + dayCount() + 6) / 7;
    }

    private int dayAt(float x, float y) {
        float columnWidth = getWidth() / 7f;
        int column = (int) (x / columnWidth);
        int row = (int) (y / rowHeight);
        // With day 1 in column 3, a tap in row 0, column 5 gives 0*7 + 5 - 3 + 1 = 3. Cells before
        // day 1 or past the last day give -1.
        int day = row * 7 + column - firstColumn() + 1;
        return day >= 1 && day <= dayCount() ? day : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is the spec's size whatever its mode; the height is the needed rows unless the
        // suggested minimum is larger.
        setMeasuredDimension(width, Math.max(rowHeight * rows(), getSuggestedMinimumHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float columnWidth = getWidth() / 7f;
        int first = firstColumn();
        // The selection circle's radius is 40% of the cell's shorter side.
        float radius = Math.min(columnWidth, rowHeight) * 0.4f;
        for (int day = 1; day <= dayCount(); day++) {
            int cell = first + day - 1;
            float cx = (cell % 7 + 0.5f) * columnWidth;
            float cy = (cell / 7 + 0.5f) * rowHeight;
            boolean selected = day == mSelDay;
            if (selected) {
                canvas.drawCircle(cx, cy, radius, selectPaint);
            }
            textPaint.setColor(selected ? Color.WHITE : Color.parseColor("#333333"));
            // Offsetting by half of ascent plus descent centres the digits vertically on the cell
            // centre cy.
            canvas.drawText(String.valueOf(day), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            if (daysHasThingList.contains(day)) {
                // The dot sits inside the circle's lower edge, at 80% of the radius below the
                // centre.
                canvas.drawCircle(cx, cy + radius * 0.8f, radius * 0.12f, dotPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super only sees events the gesture detector reports as unhandled.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
