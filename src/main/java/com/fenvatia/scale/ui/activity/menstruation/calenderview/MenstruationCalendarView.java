/*
 * Draws one month of a menstrual-cycle calendar: a row of weekday labels, then rows of day cells
 * that CalendarRowBuilder builds and that call back into drawCell, which paints each day from its
 * CellState in a MenstruationMonthBean. Callers hand over the month, the bean and the selected day
 * through setMonthData, which stores them, rebuilds the rows and schedules a redraw. onMeasure
 * reads rows.length, so setMonthData must be called before the view is measured. A tap that moves
 * less than the touch slop is mapped to a row and column, becomes the selected day and is passed
 * to an OnCellClickListener. The paints are shared by every cell, so each drawing path sets its
 * colors before it draws.
 */
package com.fenvatia.scale.ui.activity.menstruation.calenderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtil;
import app.date.DensityUtils;
import app.menstruation.MenstruationCycleUtil;
import app.calendar3.CalendarCell;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CalendarRow;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CalendarRowBuilder;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.ui.view.AbstractBaseCustomView;

import java.util.Calendar;

/**
 * Implements CellDrawListener so that every CalendarRow built with this view as listener calls
 * drawCell for each of its cells.
 */
public class MenstruationCalendarView extends AbstractBaseCustomView implements CalendarCell.CellDrawListener {
    private int primaryColor = 0xff4a90e2;
    private int weekTextColor = 0xffc1c1c1;
    private int dayTextColor = 0xffc1c1c1;
    private int periodColor = 0xff323232;
    /**
     * Seven labels, Sunday first; onDraw places label i in column i, so this order must match the
     * column order the rows use.
     */
    private String[] weekNames = {
            getResources().getString(R.string.hotgroup_punch_card_sun),
            getResources().getString(R.string.one),
            getResources().getString(R.string.two),
            getResources().getString(R.string.three),
            getResources().getString(R.string.four),
            getResources().getString(R.string.five),
            getResources().getString(R.string.six)};

    /**
     * Default for five-or-fewer-row months; onMeasure resets this and the sizes below depending on
     * how many rows the month needs.
     */
    private int rowHeight = DensityUtils.dip2px(getContext(), 42);
    private int headerHeight = DensityUtils.dip2px(getContext(), 30);
    private int weekHeaderHeight = DensityUtils.dip2px(getContext(), 15);

    /**
     * Side of the square slot at the top-left of each column and row where a day is drawn and
     * where taps are accepted.
     */
    private float cellSize = DensityUtils.dip2pxF(getContext(), 30);
    private int weekTextSize = DensityUtils.sp2px(getContext(), 12);
    private int dayTextSize = DensityUtils.sp2px(getContext(), 16);
    private int subTextSize = DensityUtils.sp2px(getContext(), 8);
    private float horizontalPadding = DensityUtils.dip2pxF(getContext(), 21);
    private int cornerRadius = DensityUtils.dip2px(getContext(), 3);
    private float highlightWidth = DensityUtils.dip2pxF(getContext(), 30);
    private int highlightHeight = DensityUtils.dip2px(getContext(), 30);

    /**
     * Distance between the left edges of neighbouring columns, set in onMeasure.
     */
    private float cellWidth;// 日期间宽度
    private MenstruationMonthBean monthBean;// 数据bean
    private CustomDate currentDate;// 当前日期
    /**
     * Day of month of the selected cell, compared in isClickDay.
     */
    private int clickDay;// 点击的日期
    private CustomDate showDate; // 要展示的日期

    private Paint textPaint;// 日期数字
    private Paint fillPaint;// 日期背景
    private Paint strokePaint;// 日期环绕
    private Paint borderPaint;
    private Paint shadePaint;
    private Paint subTextPaint;// 小字

    private OnCellClickListener cellClickListener;
    /**
     * Null until setMonthData runs buildRows; onDraw draws nothing while it is null.
     */
    private CalendarRow[] rows;

    private float downX;
    private float downY;
    private float touchSlop;

    public MenstruationCalendarView(Context context) {
        this(context, null);
    }

    public MenstruationCalendarView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenstruationCalendarView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        // Scaled platform slop used in onTouchEvent to tell a tap from a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void init() {
        // Shared by weekday labels and day numbers; size and color are set again before each use.
        textPaint = newPaint();

        fillPaint = newPaint();
        fillPaint.setColor(primaryColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(0);

        subTextPaint = newPaint();
        subTextPaint.setTextSize(subTextSize);

        // Outlines today's cell; its color is replaced in drawTodayCell.
        strokePaint = newPaint();
        strokePaint.setStrokeWidth(DensityUtils.dip2px(getContext(), 1));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xff4a90e2);

        borderPaint = newPaint();
        borderPaint.setColor(0x19000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DensityUtils.dip2px(getContext(), 1));

        shadePaint = newPaint();
        shadePaint.setColor(0x4c4a90e2);
        shadePaint.setStyle(Paint.Style.FILL);
        shadePaint.setStrokeWidth(0);
    }


    @Override
    public Paint newPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    /**
     * Passes this view as the draw listener so row.draw ends up in drawCell; postInvalidate lets
     * this run off the UI thread.
     */
    private void buildRows() {
        rows = CalendarRowBuilder.createRows(showDate, false, false, this);
        postInvalidate();
    }

    private void handleCellClick(int row, int col) {
        // Cells of types 2 and 3 are not selectable, and neither is a day without a CellState in
        // the bean.
        if (rows != null && row < rows.length && col < 7 && rows[row] != null) {
            CalendarCell cell = rows[row].cells[col];
            if (cell == null || cell.getType() == 3 || cell.getType() == 2) {
                return;
            }

            // Cell states are keyed by day of month, not by full date.
            MenstruationMonthBean.CellState state = this.monthBean.getCellStates().get(cell.getDate().getDay());
            if (state == null) {
                return;
            }
            // The selection is stored before the listener runs, so the redraw already highlights
            // the tapped day.
            clickDay = cell.getDate().getDay();
            postInvalidate();
            if (cellClickListener != null) {
                cellClickListener.onClick(this, cell, state);
            }
        }
    }

    /**
     * 测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int finalWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Leaves horizontalPadding on both sides and fits seven cellSize slots: at width 360px,
        // padding 21 and cellSize 30, (360 - 42 - 30) / 6 = 48, so column 6 spans 309 to 339 and
        // 21px remain on the right.
        cellWidth = (finalWidth - horizontalPadding * 2 - cellSize) / 6.0f;

        // A six-row month shrinks the row height to 36dp, the day text to 14sp and the highlight
        // box to 26dp so it fits; other months use 42dp rows and 30dp boxes.
        if (rows.length == 6) {
            rowHeight = DensityUtils.dip2px(getContext(), 36);
            dayTextSize = DensityUtils.sp2px(getContext(), 14);
            subTextSize = DensityUtils.sp2px(getContext(), 6);
            highlightWidth = DensityUtils.dip2pxF(getContext(), 26);
            highlightHeight = DensityUtils.dip2px(getContext(), 26);
        } else {
            rowHeight = DensityUtils.dip2px(getContext(), 42);
            dayTextSize = DensityUtils.sp2px(getContext(), 16);
            highlightWidth = DensityUtils.dip2pxF(getContext(), 30);
            highlightHeight = DensityUtils.dip2px(getContext(), 30);
        }
        // Height is every row plus the header, less 5dp; six 36px rows at density 1 give 6 * 36 +
        // 30 - 5 = 241.
        setMeasuredDimension(finalWidth, rows.length * rowHeight + headerHeight - DensityUtils.dip2px(getContext(), 5));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rows == null) {
            return;
        }

        textPaint.setTextSize(weekTextSize);
        textPaint.setColor(weekTextColor);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Baseline puts the label half its font height below the middle of the weekday strip.
        int baseline = (int) (weekHeaderHeight / 2f + (fontMetrics.bottom - fontMetrics.top) / 2);
        for (int i = 0; i < weekNames.length; i++) {
            String weekName = weekNames[i];
            float textWidth = getTextWidth(weekName, textPaint);
            // Centers each label within the cellSize slot of its column.
            canvas.drawText(weekName, horizontalPadding + cellWidth * i + (cellSize - textWidth) / 2f, baseline, textPaint);
        }

        // drawCell measures day numbers with textPaint, so the day size must be set before the
        // rows draw.
        textPaint.setTextSize(dayTextSize);
        for (CalendarRow row : rows) {
            if (row != null) {
                row.draw(canvas);
            }
        }
    }

    @Override
    public void drawCell(Canvas canvas, CalendarCell cell) {
        // Until a bean with cell states is set, no day is drawn at all.
        if (monthBean == null || monthBean.getCellStates() == null) {
            return;
        }
        final int dayOfMonth = cell.getDate().getDay();
        final String dateStr = String.valueOf(dayOfMonth);
        final float dateW = getTextWidth(dateStr, textPaint);
        final float dateH = getTextHeight(textPaint, dateStr);
        // colX centers the number in its slot, bgColX is the slot center, and rectCol is the left
        // edge of a highlight box centered on that slot.
        final float colX = horizontalPadding + cell.getColumn() * cellWidth + (cellSize - dateW) / 2f;
        final float bgColX = horizontalPadding + cell.getColumn() * cellWidth + cellSize / 2f;
        final float rectCol = bgColX - highlightWidth / 2f;
        // Baseline that centers the number vertically in the cellSize square at the top of the
        // row.
        final float rowY = headerHeight + cell.getRow() * rowHeight + cellSize / 2f + dateH / 2f;
        final float rectRowY = headerHeight + cell.getRow() * rowHeight + cellSize / 2f - highlightHeight / 2f;

        // Days without a state get plain text and no background.
        MenstruationMonthBean.CellState cellState = monthBean.getCellStates().get(dayOfMonth);
        if (cellState == null) {
            textPaint.setColor(dayTextColor);
            canvas.drawText(dateStr, colX, rowY, textPaint);
            return;
        }

        // 状态背景
        drawPeriodBackground(canvas, cell, bgColX, rectRowY);

        // 选择背景
        if (isClickDay(cellState)) {
            // setColor also resets the alpha that drawPeriodBackground may have left on fillPaint.
            fillPaint.setColor(cellState.getColor());
            RectF rect = new RectF(rectCol, rectRowY, rectCol + highlightWidth, rectRowY + highlightHeight);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
        }

        // 今天
        if (cell.getType() == 4) {
            drawTodayCell(canvas, cellState, dayOfMonth, rectCol, rectRowY, colX);
        }
        // 排卵日
        else if (cellState.getState() == MenstruationCycleUtil.DAY_SIX) {
            drawOvulateCell(canvas, cellState, dayOfMonth, rectCol, rectRowY, colX);
        } else {
            // Cells of types 2 and 3 keep the grey day color even when they have a state.
            if (cell.getType() == 3 || cell.getType() == 2) {
                textPaint.setColor(dayTextColor);
                drawDayText(canvas, cellState, dateStr, colX, rowY);
            } else if (cellState.isPreiodDay()) {
                // 例假
                textPaint.setColor(Color.WHITE);
                drawDayText(canvas, cellState, dateStr, colX, rowY);
            } else {
                textPaint.setColor(periodColor);
                drawDayText(canvas, cellState, dateStr, colX, rowY);
            }
        }
    }

    /**
     * A selected day is drawn white whatever color the caller set, because it sits on the filled
     * selection box.
     */
    private void drawDayText(Canvas canvas, MenstruationMonthBean.CellState cellState, String text, float colX, float rowY) {
        if (isClickDay(cellState)) {
            textPaint.setColor(Color.WHITE);
        }
        canvas.drawText(text, colX, rowY, textPaint);
    }

    /**
     * Draws the number raised to 4dp below the box top, with the ovulation label 8dp plus its own
     * height lower, centered across highlightWidth.
     */
    private void drawOvulateCell(Canvas canvas, MenstruationMonthBean.CellState state, int dayOfMonth, float rectCol, float rectRowY, float colX) {
        final String dayStr = String.valueOf(dayOfMonth);

        textPaint.setColor(periodColor);
        subTextPaint.setColor(periodColor);
        if (isClickDay(state)) {
            textPaint.setColor(Color.WHITE);
            subTextPaint.setColor(Color.WHITE);
        }

        canvas.drawText(dayStr, colX, rectRowY + getTextHeight(textPaint, dayStr) + DensityUtils.dip2px(getContext(), 4), textPaint);

        String subText = getResources().getString(R.string.menstruation_ovulate_day);
        canvas.drawText(subText,
                rectCol + (highlightWidth / 2f - getTextWidth(subText, subTextPaint) / 2f),
                rectRowY + getTextHeight(textPaint, dayStr) + DensityUtils.dip2px(getContext(), 8) + getTextHeight(subTextPaint, subText),
                subTextPaint);
    }

    private void drawTodayCell(Canvas canvas, MenstruationMonthBean.CellState cellState, int dayOfMonth, float rectCol, float rectRowY, float colX) {
        final String dayStr = String.valueOf(dayOfMonth);

        textPaint.setColor(cellState.getColor());
        strokePaint.setColor(cellState.getColor());
        subTextPaint.setColor(cellState.getColor());
        // White text is used on a selected day or a period day, since both sit on a filled
        // background.
        if (isClickDay(cellState) || cellState.isPreiodDay()) {
            textPaint.setColor(Color.WHITE);
            subTextPaint.setColor(Color.WHITE);
        }

        canvas.drawText(dayStr, colX, rectRowY + getTextHeight(textPaint, dayStr) + DensityUtils.dip2px(getContext(), 4), textPaint);

        String subText = getResources().getString(R.string.body_size_today);
        canvas.drawText(subText,
                rectCol + (highlightWidth / 2f - getTextWidth(subText, subTextPaint) / 2f),
                rectRowY + getTextHeight(textPaint, dayStr) + DensityUtils.dip2px(getContext(), 8) + getTextHeight(subTextPaint, subText),
                subTextPaint);

        // A selected today already has a filled box, so the outline is skipped.
        if (isClickDay(cellState)) {
            return;
        }
        RectF rect = new RectF(rectCol, rectRowY, rectCol + highlightWidth, rectRowY + highlightHeight);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);
    }

    /**
     * Draws a band across the whole column width so that consecutive days with a state join into
     * one strip; state 0 draws nothing.
     */
    private void drawPeriodBackground(Canvas canvas, CalendarCell cell, float bgColX, float rectRowY) {
        CustomDate cellDate = cell.getDate();
        // maxdate is the last day of the cell's month, used to end the strip there.
        Calendar calendar = DateUtil.getMonthEnd(cellDate.getYear(), cellDate.getMonth());
        final int maxdate = calendar.get(Calendar.DAY_OF_MONTH);// 月日数

        final int dayOfMonth = cellDate.getDay();
        MenstruationMonthBean.CellState startCellState = null;
        if (monthBean != null && monthBean.getCellStates() != null) {
            startCellState = monthBean.getCellStates().get(dayOfMonth);
        } else {
            return;
        }
        if (startCellState != null && startCellState.getState() != 0) {
            float leftStart = bgColX - cellWidth / 2f;
            float rightStart = bgColX + cellWidth / 2f;
            float left = leftStart;
            float right = rightStart;
            if (startCellState.isPreiodDay()) {
                // Period days use a fixed color at full alpha; other states use their own color at
                // alpha 38 out of 255.
                fillPaint.setColor(0xccf05d7d);
                fillPaint.setAlpha(255);
                // Reaches one pixel further left, so the band overlaps the previous cell's band by
                // that pixel.
                left = left - 1f;
            } else {
                fillPaint.setColor(startCellState.getColor());
                fillPaint.setAlpha(38);
            }
            // A strip's first and last day are inset to the edge of the highlight box; with
            // cellWidth 48 and highlightWidth 30 the inset is 9px.
            if (startCellState.isStart()) {
                left = leftStart + (cellWidth - highlightWidth) / 2f;
            }
            if (startCellState.isEnd()) {
                right = rightStart - (cellWidth - highlightWidth) / 2f;
            }
            // The strip is also cut at the first and last columns and at the month's first and
            // last day, so it never runs past a week row or the month.
            if (cell.getColumn() == 0 || dayOfMonth == 1) {
                left = leftStart + (cellWidth - highlightWidth) / 2f;
            }
            if (cell.getColumn() == 6 || dayOfMonth == maxdate) {
                right = rightStart - (cellWidth - highlightWidth) / 2f;
            }

            canvas.drawRect(new RectF(left, rectRowY, right, rectRowY + highlightHeight), fillPaint);

        }
    }

    public CustomDate getDate() {
        return showDate;
    }

    /**
     * Created on first call and reused afterwards.
     */
    public CustomDate getCurrentDate() {
        if (currentDate == null) {
            currentDate = new CustomDate();
        }
        return currentDate;
    }

    @Override
    public void refresh() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so the view keeps getting the UP event that follows a DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                final float upX = event.getX() - downX;
                final float upY = event.getY() - downY;
                // A tap counts only when the finger moved less than touchSlop on both axes; its
                // position is taken from the DOWN event.
                if (Math.abs(upX) < touchSlop && Math.abs(upY) < touchSlop) {
                    if (downY > headerHeight) {
                        // With padding 21 and cellWidth 48, downX 80 gives col (80 - 21) / 48 = 1.
                        int col = (int) ((downX - horizontalPadding) / cellWidth);
                        int row = 0;

                        row = (int) ((downY - headerHeight) / rowHeight);

                        // Only the top cellSize part of each row accepts taps.
                        if (downY < headerHeight + rowHeight * row || downY > headerHeight + rowHeight * row + cellSize) {
                            break;
                        }

                        // Taps in the gap between slots are dropped: column 1 accepts 69 to 99, so
                        // downX 80 passes and downX 100 does not.
                        if (downX < col * cellWidth + horizontalPadding || downX > col * cellWidth + horizontalPadding + cellSize) {
                            break;
                        }
                        handleCellClick(row, col);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The bean and the selected day are stored before the rows are built, because the redraw that
     * buildRows schedules reads both.
     */
    public void setMonthData(CustomDate currentMonthData, MenstruationMonthBean monthBean, int clickDay) {
        this.monthBean = monthBean;
        this.clickDay = clickDay;
        setShowDate(currentMonthData);
        buildRows();
    }

    /**
     * Redraws only; the rows and data stay as they are.
     */
    public void setClickDay(int clickDay) {
        this.clickDay = clickDay;
        postInvalidate();
    }

    /**
     * Stores the month without rebuilding rows; setMonthData does both.
     */
    public void setShowDate(CustomDate showDate) {
        this.showDate = showDate;
    }


    /**
     * Compares only the day of month, so the same day number matches in any month.
     */
    private boolean isClickDay(MenstruationMonthBean.CellState cellState) {
        return cellState.getCustomDate().getDay() == clickDay;
    }

    /**
     * 今天之后  是否为未来
     */
    private boolean isAfterToday(CustomDate startCustomDate) {
        // True when the given date's number is greater than that of a freshly created CustomDate.
        return new CustomDate().toDateNum() < startCustomDate.toDateNum();
    }

    public void setOnCellClickListener(OnCellClickListener onCellClickListener) {
        this.cellClickListener = onCellClickListener;
    }

    /**
     * Gets the tapped cell and its state after the selection has already moved to that day.
     */
    public interface OnCellClickListener {
        void onClick(View v, CalendarCell cell, MenstruationMonthBean.CellState state);
    }
}
