/*
 * Draws a seven-column calendar: a row of weekday labels, then day numbers laid out left to right
 * and wrapped every seven cells. Its data comes from a ClockCalendarModel that must be set before
 * drawing. In month mode the previous, current and next month maps are drawn in sequence, with the
 * outer months faded; in week mode only dayMap is drawn. The cursor fields columnX, rowY and
 * dayIndex are reset at the start of each onDraw and carried across drawDays calls, which lets the
 * current month continue on the row where the previous month's tail ended. Marked days get a
 * filled circle whose radius grows with scale while startAnimation runs.
 */
package com.fenvatia.scale.ui.activity.main.measure.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.scale.ui.view.AbstractBaseCustomView;

import java.util.ArrayList;

public class CustomClockCalendarView extends AbstractBaseCustomView {

    public static final int VIEW_HEIGHT = DensityUtil.dpToPx(266);
    public static final int ITEM_HEIGHT = DensityUtil.dpToPx(47);

    private Paint basePaint;
    private Paint textPaint;
    private Paint circlePaint;

    private ClockCalendarModel clockModel;

    private final int rowSpacing = DensityUtil.dpToPx(44);
    private final int titleHeight = DensityUtil.dpToPx(30);
    private final int textSize = DensityUtil.spToPx(14);
    private final int topOffset = DensityUtil.dpToPx(23);
    private final int titleMargin = DensityUtil.dpToPx(14);
    private final int circleRadius = DensityUtil.dpToPx(15);
    private final int strokeWidth = DensityUtil.dpToPx(1);
    /**
     * Text colours for the selected day, and for days before it or for any day when nothing is
     * selected.
     */
    private final int selectedColor = resolveColor(R.color.bg_check_green);
    private final int disabledColor = resolveColor(R.color.gray_text);

    private int columnWidth;
    private int rowHeight;
    private float columnX;
    private float rowY;

    private int dayIndex;
    /**
     * Radius factor for marked-day circles; it is 1 until startAnimation runs and ends at 1 again.
     */
    private float scale = 1f;

    private ValueAnimator animator;

    /**
     * 日历数据
     */
    public static class ClockCalendarModel implements Cloneable{

        /**
         * In month mode the keys of prevMonth, currentMonth and nextMonth are the day numbers
         * drawn; in week mode dayMap's values are drawn and its keys are compared to order the
         * days.
         */
        ArrayList<String> weekLabels;
        SparseIntArray prevMonth;
        SparseIntArray currentMonth;
        SparseIntArray nextMonth;

        // 需要标记的天
        SparseIntArray markedDays;
        // 周模式时所有天的Map
        SparseIntArray dayMap;

        int month;
        int year;
        int today;
        /**
         * A selectedDay of -1 means no selection, which greys every unmarked day that gets
         * coloured.
         */
        int selectedDay;
        boolean weekMode;

        public SparseIntArray getCurrentMonth() {
            return currentMonth;
        }

        public void setCurrentMonth(SparseIntArray currentMonth) {
            this.currentMonth = currentMonth;
        }

        public int getMonth() {
            return month;
        }

        public SparseIntArray getPrevMonth() {
            return prevMonth;
        }

        public void setPrevMonth(SparseIntArray prevMonth) {
            this.prevMonth = prevMonth;
        }

        public SparseIntArray getNextMonth() {
            return nextMonth;
        }

        public void setNextMonth(SparseIntArray nextMonth) {
            this.nextMonth = nextMonth;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public ArrayList<String> getWeekLabels() {
            return weekLabels;
        }

        public void setWeekLabels(ArrayList<String> weekLabels) {
            this.weekLabels = weekLabels;
        }

        public int getSelectedDay() {
            return selectedDay;
        }

        public void setSelectedDay(int selectedDay) {
            this.selectedDay = selectedDay;
        }

        public int getToday() {
            return today;
        }

        public void setToday(int today) {
            this.today = today;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public SparseIntArray getMarkedDays() {
            return markedDays;
        }

        public void setMarkedDays(SparseIntArray markedDays) {
            this.markedDays = markedDays;
        }

        public SparseIntArray getDayMap() {
            return dayMap;
        }

        public void setDayMap(SparseIntArray dayMap) {
            this.dayMap = dayMap;
        }

        public boolean isWeekMode() {
            return weekMode;
        }

        public void setWeekMode(boolean weekMode) {
            this.weekMode = weekMode;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }

        /**
         * Object.clone copies field references, so the copy shares its SparseIntArray and list
         * instances with the original.
         */
        public ClockCalendarModel copy() throws CloneNotSupportedException {
            return (ClockCalendarModel) super.clone();
        }

        @Override
        public String toString() {

           // Debug dump: the labels follow the mode text on the same line, then every key is
           // printed with a line break after each seventh entry. prevMonth entries count towards
           // that break but never trigger it; with 3 previous days, for example, the first break
           // falls after current day 4.
           String str = "isWeekMode - " + isWeekMode();
            for (int i = 0; i < weekLabels.size(); i++) {
                str += weekLabels.get(i);
                str += " ";
            }
            str += "\n";
            int n = 0;
            for (int i = 0; i < prevMonth.size(); i++) {
                str += prevMonth.keyAt(i);
                str += " ";
                n++;
            }
            for (int i = 0; i < currentMonth.size(); i++) {
                str += currentMonth.keyAt(i);
                str += " ";
                n++;
                if(n % 7 == 0){
                    str += "\n";
                }
            }
            for (int i = 0; i < nextMonth.size(); i++) {
                str += nextMonth.keyAt(i);
                str += " ";
                n++;
                if(n % 7 == 0){
                    str += "\n";
                }
            }

            return str;
        }
    }

    public CustomClockCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClockCalendarModel(ClockCalendarModel clockModel) {
        this.clockModel = clockModel;
    }

    public ClockCalendarModel getClockCalendarModel() {
        return clockModel;
    }

    @Override
    public void initViews() {
        basePaint = getBasePaint();
        basePaint.setColor(Color.BLACK);
        basePaint.setAlpha(51);
        basePaint.setTextSize(DensityUtil.spToPx(8));

        textPaint = getBasePaint();
        textPaint.setColor(Color.BLACK);

        circlePaint = getBasePaint();
        circlePaint.setColor(resolveColor(R.color.bg_check_green));
    }

    @Override
    public void initPaints() {

    }

    /**
     * Always the full screen width by VIEW_HEIGHT, whatever the parent offers; super.onMeasure
     * runs first but its result is replaced.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(DensityUtil.getScreenSize().x, VIEW_HEIGHT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is split into seven integer columns: 1080 px gives 154 px per column and a
        // first centre at 77 px. Rows step down by rowSpacing, starting topOffset below the top.
        columnWidth = getWidth() / 7;
        rowHeight = rowSpacing;

        drawWeekTitle(canvas);

        // The layout cursor restarts at cell 1 on each frame, so repeated redraws do not drift.
        dayIndex = 1;
        columnX = columnWidth / 2f;
        rowY = 0 + topOffset;

        // setColor with opaque black also restores alpha 255 after the previous frame faded the
        // paint.
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(textSize);

        // 周模式只显示一周，否则显示整月（含前后月份的天）
        if (clockModel.isWeekMode()) {
            drawDays(canvas, clockModel.getDayMap(), true, true);
        } else {
            // Outer months are drawn black at alpha 51 of 255 and without tags; only the current
            // month gets marked-day circles and selection colours.
            textPaint.setAlpha(51);
            drawDays(canvas, clockModel.getPrevMonth(), false, false);
            textPaint.setAlpha(255);
            drawDays(canvas, clockModel.getCurrentMonth(), true, false);
            // setDayColor may have left the paint green or grey, so it is reset to black before
            // fading for the next month.
            textPaint.setColor(Color.BLACK);
            textPaint.setAlpha(51);
            drawDays(canvas, clockModel.getNextMonth(), false, false);
        }
    }

    // 绘制星期标题
    private void drawWeekTitle(Canvas canvas) {
        // Labels are centred in each column, with their baseline one text height below the top,
        // using the faint 8sp basePaint from initViews.
        float x = columnWidth / 2f;
        float y = 0;

        int length = clockModel.getWeekLabels().size();
        for (int i = 0; i < length; i++) {
            String text = clockModel.getWeekLabels().get(i);

            canvas.drawText(text, x - measureTextWidth(text, basePaint) / 2f, y + measureTextHeight(basePaint, text), basePaint);
            x += columnWidth;
        }
    }

    /**
     * With no selection (-1), every day is greyed. Otherwise days before the selected day are
     * greyed, the selected day gets a green ring and green text, and later days are black. In week
     * mode, when the selected day is in the week, the dayMap keys are compared instead of the day
     * numbers. indexOfValue returns the first matching entry.
     */
    private void setDayColor(Canvas canvas, int day, float x, float y, boolean isWeekOfMonth) {
        int selectedDayValue;
        int selectedDayKey = clockModel.getSelectedDay();
        if (selectedDayKey != -1) {

            SparseIntArray sparseIntArray = clockModel.dayMap;

            int dayKey = -1;
            // For example, if dayMap held keys 0–6 with values 29, 30, 31, 1, 2, 3, 4 and 31 were
            // selected, the selected key is 2 and day 1 has key 3, so day 1 draws black; comparing
            // day numbers would grey it.
            if (isWeekOfMonth) {
                dayKey = sparseIntArray.keyAt(sparseIntArray.indexOfValue(day));
                int selectedIndex = sparseIntArray.indexOfValue(selectedDayKey);
                selectedDayValue = selectedIndex >= 0 ? sparseIntArray.keyAt(selectedIndex) : -1;
            } else {
                // Month mode has no positions to compare, so the day numbers themselves are
                // compared and dayKey stays -1 without being read.
                selectedDayValue = -1;
            }

            if (selectedDayValue != -1 ? dayKey >= selectedDayValue : day >= selectedDayKey) {
                if (day == clockModel.getSelectedDay()) {
                    // The selected day gets a 1dp green ring of circleRadius at the cell centre
                    // rather than a filled disc.
                    circlePaint.setStyle(Paint.Style.STROKE);
                    circlePaint.setStrokeWidth(strokeWidth);
                    canvas.drawCircle(x, y, circleRadius, circlePaint);

                    textPaint.setColor(selectedColor);
                } else {
                    textPaint.setColor(Color.BLACK);
                }
            } else {
                textPaint.setColor(disabledColor);
            }
        } else {
            textPaint.setColor(disabledColor);
        }
    }

    /**
     * Draws each entry of monthMap in order at the shared cursor and advances the cursor after
     * each one. Week mode draws values and month mode draws keys. A null map draws nothing and
     * leaves the cursor where the previous map left it.
     */
    private void drawDays(Canvas canvas, SparseIntArray monthMap, boolean isShowTagDays, boolean isWeekOfMonth) {
        if(monthMap == null){
            return;
        }
        int size = monthMap.size();
        for (int i = 0; i < size; i++) {
            int day;
            if(isWeekOfMonth){
                day = monthMap.valueAt(i);
            }else {
                day = monthMap.keyAt(i);
            }

            String dayStr = String.valueOf(day);

            float textWidth = measureTextWidth(dayStr, textPaint);
            float textHeight = measureTextHeight(textPaint, dayStr);

            if (isShowTagDays) {
                // 绘制标记圆点
                if (clockModel.getMarkedDays() != null) {
                    // markedDays is looked up by day number, and SparseIntArray.get returns 0 for
                    // absent days, so only nonzero values mark a day. Marked days draw a filled
                    // circle scaled by the animation and white text, and skip the selection
                    // colouring.
                    int value = clockModel.getMarkedDays().get(day);
                    if (value != 0) {
                        circlePaint.setStyle(Paint.Style.FILL);
                        circlePaint.setStrokeWidth(0);
                        canvas.drawCircle(columnX, rowY + textHeight / 2f, circleRadius * scale, circlePaint);
                        textPaint.setColor(Color.WHITE);
                    } else {
                        setDayColor(canvas, day, columnX, rowY + textHeight / 2f, isWeekOfMonth);
                    }
                } else {
                    setDayColor(canvas, day, columnX, rowY + textHeight / 2f, isWeekOfMonth);
                }
            }

            // The circle centre sits half a text height below rowY, while the baseline sits a full
            // text height below it, which places the number inside the circle.
            canvas.drawText(dayStr, columnX - textWidth / 2f, rowY + textHeight, textPaint);

            // Wraps after every seventh cell. With 3 previous-month days, current day 1 is cell 4,
            // day 4 is cell 7, and day 5 becomes cell 8, the first of the second row.
            if (dayIndex % 7 == 0) {
                columnX = columnWidth / 2f;
                rowY += rowHeight;
            } else {
                columnX += columnWidth;
            }

            dayIndex++;
        }
    }

    /**
     * Grows marked-day circles from radius 0 to full size over 400 ms. Any earlier animator is
     * ended first, which sets its scale to 1, so only one animator drives scale at a time.
     */
    public void startAnimation() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.end();
        }

        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                scale = (Float) valueAnimator.getAnimatedValue();
                // postInvalidate queues the redraw on the UI thread, whichever thread the update
                // arrives on.
                CustomClockCalendarView.this.postInvalidate();
            }
        });
        animator.start();
    }

}
