/*
 * Draws one month of a menstruation calendar as a custom view and turns taps on day cells into
 * callbacks. A caller passes the month, a bean of per-day states and the selected day to
 * setShowingDateAndFill. That stores them, builds week rows through CalendarMatrix with this view
 * as the cells' draw listener, and schedules a redraw. onMeasure sizes the grid from the row
 * count, and onDraw paints the weekday titles and asks each row to draw; the onDraw2 callback
 * paints one cell from its state. onTouchEvent maps a tap back to a row and column and reports
 * that day's state. Paints and icon rects are shared fields changed while drawing, so each helper
 * relies on whatever color textPaint holds when it is called.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.calenderview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fenvatia.haoqing.menstruation.R;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.AbstractBaseCustomView;

import app.calendar3.CalendarCell;
import app.calendar3.CalendarMatrix;
import app.calendar3.WeekRow;

import app.date.DateUtils2;
import app.date.DensityUtils;

import app.menstruation.MenstruationCycleUtil;

public class MenstruationCalendarViewNew extends AbstractBaseCustomView implements CalendarCell.OnCellDrawListener {

    /**
     * Per-day states looked up by day of month; the drawing helpers and onDraw2 skip their work
     * while it or its state map is null.
     */
    public MenstruationMonthBean menstruationBean;
    public CustomDate currentDate;//now date


    /**
     * Month passed to CalendarMatrix.buildMonth by reloadCells.
     */
    public CustomDate showDate;
    /**
     * One WeekRow per week of the shown month; its length picks the six-row or default sizes in
     * onMeasure.
     */
    public WeekRow[] cellRows;
    public Paint textPaint;// day numbers, weekday titles and today label
    public Paint labelPaint;
    /**
     * 1dp stroke at alpha 0x19, about 10% black.
     */
    public Paint outlinePaint;
    public Paint fillPaint;// cell background fill
    public Paint labelBorderPaint;
    /**
     * Same blue as colorBlue at alpha 0x4C, about 30%.
     */
    public Paint highlightPaint;
    public Paint bitmapPaint;

    public final int colorBlue = 0xFF4A90E2;
    public final int colorPink = 0xFFF05C7D;
    public final int colorWeekdayText = 0x80343C49;
    public final int colorGray = 0xFFC1C1C1;
    public final int colorGreenText = 0xFF343C49;

    /**
     * Field initializers run after the superclass constructor and before the constructor body, so
     * getResources() is usable here; index i is drawn over column i in onDraw.
     */
    public final String[] weekdayLabels = {
            //0->Sun 1->Mon 2->Tues 3->Wed 4->Thur 5->Fri 6->Sat
            getResources().getString(R.string.hotgroup_punch_card_sun)
            , getResources().getString(com.fenvatia.maiutils.R.string.one)//Mon
            , getResources().getString(com.fenvatia.maiutils.R.string.two)//Tues
            , getResources().getString(com.fenvatia.maiutils.R.string.three)//Wed
            , getResources().getString(com.fenvatia.maiutils.R.string.four)//Thur
            , getResources().getString(com.fenvatia.maiutils.R.string.five)//Fri
            , getResources().getString(com.fenvatia.maiutils.R.string.six)//Sat
    };
    // period start/end and ovulation markers
    public final Bitmap startIcon;
    /**
     * The source rect uses iconSize for both sides, so the start and end icons are drawn as
     * iconSize squares taken from their top-left corner.
     */
    public final Bitmap endIcon;
    public final Bitmap ovulationIcon;

    public final int iconSize;
    public Rect iconSrcRect;

    /**
     * Width of the ovulation bitmap, used as both width and height of its source and destination
     * rects.
     */
    public final int ovulationIconSize;
    public final Rect ovulationIconSrcRect;

    /**
     * 50dp by default, 44dp for six-row months; also the row pitch used by the touch hit test.
     */
    public int rowHeight;      // Date grid height
    public final int gridTopOffset;    // top offset of the date grid, below the weekday titles
    public final int weekdayRowHeight;   //height of week title column

    public final float cellSize; // size of the drawn and touchable area of a day

    public final int weekdayTextSize;    // weekday text font size
    public int dayTextSize;    // date text font size
    public int todayTextSize;
    public final float gridSidePadding;  // horizontal padding on both sides of the grid

    public final int cornerRadius;    // grid rounded box radius
    /**
     * Size of the rounded background behind a day: 37dp, or 32dp when the month has six rows.
     */
    public float circleWidth;
    public int circleHeight;
    public final int iconPadding;  // gap between the day background and the ovulation icon

    /**
     * Day of month that is selected; isSelectedDay compares cells against it, so 0 selects no day
     * because days start at 1.
     */
    public int clickDay = 0;
    public Rect iconRect;
    public Rect ovulationIconRect;


    public float cellWidth; // horizontal distance between day columns: (width - 2 * side padding - cellSize) / 6
    /**
     * Recorded on ACTION_DOWN; the hit test uses this down position, not the position where the
     * finger lifts.
     */
    public float touchDownX, touchDownY;
    /**
     * Largest movement in either axis that still counts as a tap.
     */
    public final float touchSlop;
    public MenstruationCalendarViewNew.OnCellClickListener cellClickListener;

    public interface OnCellClickListener {
        void onCellClick(View v, CalendarCell cell, MenstruationMonthBean.CellState cellState, int clickDay);
    }

    public MenstruationCalendarViewNew(Context context) {
        this(context, null);
    }

    public MenstruationCalendarViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; the icons are decoded first because their widths set the icon
     * sizes and source rects.
     */
    public MenstruationCalendarViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        startIcon = BitmapFactory.decodeResource(getResources(), R.drawable.hq_home_menstruation_start_index);
        endIcon = BitmapFactory.decodeResource(getResources(), R.drawable.hq_home_menstruation_end_index);
        ovulationIcon = BitmapFactory.decodeResource(getResources(), R.drawable.hq_home_menstruation_ovulation_state_index);
        iconSize = startIcon.getWidth();
        iconSrcRect = new Rect(0, 0, iconSize, iconSize);
        ovulationIconSize = ovulationIcon.getWidth();
        ovulationIconSrcRect = new Rect(0, 0, ovulationIconSize, ovulationIconSize);


        rowHeight = DensityUtils.dpToPx(getContext(), 50);
        gridTopOffset = DensityUtils.dpToPx(getContext(), 40);
        weekdayRowHeight = DensityUtils.dpToPx(getContext(), 15);
        cellSize = DensityUtils.dpToPxF(getContext(), 30);
        weekdayTextSize = DensityUtils.spToPx(getContext(), 12);
        dayTextSize = DensityUtils.spToPx(getContext(), 15);
        todayTextSize = DensityUtils.spToPx(getContext(), 8);
        gridSidePadding = DensityUtils.dpToPxF(getContext(), 16f);
        cornerRadius = DensityUtils.dpToPx(getContext(), 37);
        circleWidth = DensityUtils.dpToPxF(getContext(), 37);
        circleHeight = DensityUtils.dpToPx(getContext(), 37);
        iconPadding = DensityUtils.dpToPx(getContext(), 1);

        // Runs after the dimensions are set because labelPaint takes todayTextSize, which is 8sp
        // at this point.
        initState();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }


    /**
     * Builds the paints once; onDraw and the cell helpers only change their color and size later.
     */
    @Override
    public void initState() {

        textPaint = createBasePaint();

        fillPaint = createBasePaint();
        fillPaint.setColor(colorBlue);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(0);

        labelPaint = createBasePaint();
        labelPaint.setTextSize(todayTextSize);

        labelBorderPaint = createBasePaint();
        labelBorderPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1));
        labelBorderPaint.setStyle(Paint.Style.STROKE);
        labelBorderPaint.setColor(colorBlue);

        outlinePaint = createBasePaint();
        outlinePaint.setColor(0x19000000);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1));

        highlightPaint = createBasePaint();
        highlightPaint.setColor(0x4C4A90E2);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setStrokeWidth(0);

        bitmapPaint = createBasePaint();
        bitmapPaint.setAlpha(255);
        bitmapPaint.setStyle(Paint.Style.FILL);

    }


    @Override
    public void initContent() {

    }

    /**
     * Anti-aliasing and dithering are the common base for every paint in initState.
     */
    @Override
    public Paint createBasePaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }


    /**
     * Rebuilds the cell rows for the shown month and redraws.
     */
    private void reloadCells() {
        // Replaces all rows for showDate and registers this view as the cells' draw listener;
        // postInvalidate may be called from any thread.
        cellRows = CalendarMatrix.buildMonth(showDate, false, false, this);
        postInvalidate();
    }


    /**
     * cellWidth is the column pitch that places the last cell's right edge on the right side
     * padding. With 360px of width, no view padding and density 1: (360 - 32 - 30) / 6 ≈ 49.67, so
     * column 6 spans 16 + 6 × 49.67 = 314 to 344, which is 360 - 16.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        cellWidth = (measuredWidth - gridSidePadding * 2f - cellSize) / 6f;

        // cellRows must be built before the first measure pass. A month spanning six weeks gets
        // smaller rows, text and circles so the grid stays compact. Shorter months restore the
        // default values.
        if (cellRows.length == 6) {
            rowHeight = DensityUtils.dpToPx(getContext(), 44);
            dayTextSize = DensityUtils.spToPx(getContext(), 15);
            todayTextSize = DensityUtils.spToPx(getContext(), 6);
            circleWidth = DensityUtils.dpToPxF(getContext(), 32);
            circleHeight = DensityUtils.dpToPx(getContext(), 32);

        } else {
            rowHeight = DensityUtils.dpToPx(getContext(), 50);
            circleWidth = DensityUtils.dpToPxF(getContext(), 37);
            circleHeight = DensityUtils.dpToPx(getContext(), 37);
        }
        // Height is rows × rowHeight + grid offset - 5dp; at density 1 that gives 5 × 50 + 40 - 5
        // = 285 for five rows and 6 × 44 + 40 - 5 = 299 for six.
        setMeasuredDimension(
                measuredWidth,
                cellRows.length * rowHeight + gridTopOffset - DensityUtils.dpToPx(getContext(), 5)
        );
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cellRows == null) {
            return;
        }

        textPaint.setTextSize(weekdayTextSize);
        textPaint.setColor(colorWeekdayText);
        // Baseline for the titles: half the title row height plus half the font's bottom-to-top
        // height.
        int weekdayTextY = (int) (weekdayRowHeight / 2f +
                (textPaint.getFontMetricsInt().bottom - textPaint.getFontMetricsInt().top) / 2);
        for (int i = 0; i < 7; i++) {
            // Weekday title row
            String weekdayLabel = weekdayLabels[i];
            // Centers each title over its cell square with the same column formula that onDraw2
            // uses for day numbers.
            float x = i * cellWidth +
                    (cellSize - measureTextWidth(weekdayLabel, textPaint)) / 2
                    + gridSidePadding;
            canvas.drawText(weekdayLabel, x, weekdayTextY, textPaint);
        }

        // The size must be set before the rows draw, because onDraw2 measures day text with
        // textPaint.
        textPaint.setTextSize(dayTextSize);


        for (WeekRow row : cellRows) {
            if (row != null) {
                row.drawCells(canvas);
            }
        }


    }


    public CustomDate getDate() {
        return showDate;
    }

    /**
     * Always returns true so the view keeps getting the ACTION_UP that follows its ACTION_DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float x = event.getX(), y = event.getY();
                float xOffset = x - touchDownX;
                float yOffset = y - touchDownY;
                if (Math.abs(xOffset) < touchSlop && Math.abs(yOffset) < touchSlop) {
                    // Treated as a tap; find the tapped day cell
                    if (touchDownY > gridTopOffset) {
                        // Integer division picks the slot, and the checks below accept only the
                        // cellSize square at the slot's top-left, so taps in the gaps are dropped.
                        // With rowHeight 50, offset 40 and cellSize 30, y = 125 gives row 1, but
                        // 125 > 40 + 50 + 30 = 120, so nothing happens. A touch left of the
                        // padding truncates to column 0 and then fails the x check.
                        int column = (int) ((touchDownX - gridSidePadding) / cellWidth);
                        int row = (int) ((touchDownY - gridTopOffset) / rowHeight);
                        if (touchDownY >= gridTopOffset + row * rowHeight
                                && touchDownY <= gridTopOffset + row * rowHeight + cellSize) {
                            if (touchDownX >= gridSidePadding + column * cellWidth
                                    && touchDownX <= gridSidePadding + column * cellWidth + cellSize) {
                                handleCellClick(row, column);
                            }
                        }
                    }

                }
                break;

        }
        return true;
    }

    /**
     * Days in cell states 2 and 3, which onDraw2 draws gray as non-selectable, and days without a
     * bean state are ignored; otherwise the selection moves, the view redraws and the listener is
     * told.
     */
    private void handleCellClick(int row, int column) {
        if (cellRows != null && row < cellRows.length && column < 7 && cellRows[row] != null && cellRows[row].cells[column] != null) {
            CalendarCell cell = cellRows[row].cells[column];
            if (cell.getState() != 3 && cell.getState() != 2) {
                int day = cell.getDate().getDay();
                MenstruationMonthBean.CellState cellState = menstruationBean.getCellStates().get(day);
                if (cellState != null) {
                    clickDay = cell.getDate().getDay();
                    postInvalidate();
                    if (cellClickListener != null) {
                        // The last argument is the tapped day.
                        cellClickListener.onCellClick(this, cell, cellState, clickDay);
                    }
                }
            }
        }
    }

    /**
     * Moves the selection and redraws without rebuilding the rows.
     */
    public void setClickDay(int clickDay) {
        this.clickDay = clickDay;
        postInvalidate();
    }

    public void setOnCellClickListener(MenstruationCalendarViewNew.OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }


    /**
     * Only stores the month; the rows are rebuilt only through setShowingDateAndFill.
     */
    public void setShowDate(CustomDate showDate) {
        this.showDate = showDate;
    }

    /**
     * Creates a CustomDate with its default constructor on first use and returns that same object
     * afterwards.
     */
    public CustomDate getCurrentDate() {
        if (currentDate == null) {
            currentDate = new CustomDate();
        }
        return currentDate;
    }

    /**
     * True when cellDate's toDateNum is greater than that of a freshly constructed CustomDate.
     */
    private boolean isFutureDate(CustomDate cellDate) {
        boolean isFutureDate = false;
        CustomDate cellDateCurrent = new CustomDate();
        if (cellDateCurrent.toDateNum() < cellDate.toDateNum()) {
            isFutureDate = true;
        }
        return isFutureDate;
    }

    /**
     * Draws the day number for a cell with the ovulation state, in the selected color when
     * selected, then resets the text color to the state color and draws the ovulation icon. The
     * baseline works out to circleTop + circleWidth / 2 + textHeight / 2, which centers the text
     * vertically in the background circle.
     */
    public final void drawPeriodDayCell(Canvas canvas, MenstruationMonthBean.CellState cellState, int day, float circleLeft, float circleTop,
                                   float txtDrawX, float ovulationIconX, float ovulationIconY) {

        textPaint.setColor(cellState.getColor());
        if (isSelectedDay(cellState)) {
            textPaint.setColor(0xFF00BEC5);
        }
        String dayStr = String.valueOf(day);
        int dayHeight = measureTextHeight(textPaint, dayStr);
        canvas.drawText(dayStr, txtDrawX, circleTop + dayHeight + (circleWidth / 2 - measureTextHeight(textPaint, dayStr) / 2), textPaint);
        textPaint.setColor(cellState.getColor());
        drawOvulationIcon(canvas, ovulationIconX, ovulationIconY);

    }

    /**
     * Draws the day number, in the selected color when the day is the selected one.
     */
    public final void drawHighlightedText(Canvas canvas, MenstruationMonthBean.CellState cellState, String dayStr, float txtDrawX, float txtDrawY) {

        // The caller sets the base color before this call; only the selected day overrides it.
        if (isSelectedDay(cellState)) {
            textPaint.setColor(0xFF00BEC5);
        }
        canvas.drawText(dayStr, txtDrawX, txtDrawY, textPaint);
    }

    /**
     * Draws the day number of a period day, white when the day is the selected one.
     */
    public final void drawPeriodText(Canvas canvas, MenstruationMonthBean.CellState cellState, String dayStr, float txtDrawX, float txtDrawY) {

        // Callers set textPaint to white before this call, so selection leaves the color
        // unchanged.
        if (isSelectedDay(cellState)) {
            textPaint.setColor(-1);
        }
        canvas.drawText(dayStr, txtDrawX, txtDrawY, textPaint);
    }

    /**
     * Compares only the day of month, so it depends on the bean holding a single month.
     */
    public final boolean isSelectedDay(MenstruationMonthBean.CellState cellState) {
        return cellState.getCustomDate().getDay() == clickDay;
    }

    /**
     * Set Menstruation Calendar setShowingDate And Fill
     *
     * @param date
     * @param bean
     * @param clickDay
     */
    public void setShowingDateAndFill(CustomDate date, MenstruationMonthBean bean, int clickDay) {
        // The bean must be non-null here because its month is read for the log line.
        Log.d("calendar_debug", "setShowingDateAndFill: " + bean.getMonth().toDateNum());
        // The bean and selection are set before reloadCells because building and drawing the cells
        // read them.
        menstruationBean = bean;
        this.clickDay = clickDay;
        setShowDate(date);
        reloadCells();
    }


    /**
     * Draws the start icon for DAY_ONE and the end icon for DAY_THREE; onDraw2 passes coordinates
     * that center the icon on the cell's circle.
     */
    public final void drawStartEndIcon(Canvas canvas, CalendarCell cell, float iconDrawX, float iconDrawY) {
        int day = cell.getDate().getDay();
        if (menstruationBean != null && menstruationBean.getCellStates() != null && menstruationBean.getCellStates().get(day) != null) {
            MenstruationMonthBean.CellState cellState = menstruationBean.getCellStates().get(day);
            if (cellState.getState() != 0) {
                if (cellState.getState() == MenstruationCycleUtil.DAY_ONE) {
                    iconRect = new Rect((int) (iconDrawX), (int) (iconDrawY), (int) (iconDrawX + iconSize), (int) (iconDrawY + iconSize));
                    canvas.drawBitmap(startIcon, iconSrcRect, iconRect, bitmapPaint);
                }
                if (cellState.getState() == MenstruationCycleUtil.DAY_THREE) {
                    iconSrcRect = new Rect(0, 0, iconSize, iconSize);
                    iconRect = new Rect((int) (iconDrawX), (int) (iconDrawY), (int) (iconDrawX + iconSize), (int) (iconDrawY + iconSize));
                    canvas.drawBitmap(endIcon, iconSrcRect, iconRect, bitmapPaint);
                }
            }
        }

    }

    /**
     * The icon's top-left is placed at the given point; onDraw2 passes a point centered under the
     * circle, iconPadding below it.
     */
    public final void drawOvulationIcon(Canvas canvas, float iconDrawX, float iconDrawY) {
        ovulationIconRect = new Rect((int) (iconDrawX), (int) (iconDrawY), (int) (iconDrawX + ovulationIconSize), (int) (iconDrawY + ovulationIconSize));
        canvas.drawBitmap(ovulationIcon, ovulationIconSrcRect, ovulationIconRect, bitmapPaint);
    }

    /**
     * Fills the rounded background only for days that have a non-zero state and are period days.
     */
    public final void drawPeriodBackground(Canvas canvas, CalendarCell cell, float circleTop, float circleLeft) {

        CustomDate customDate = cell.getDate();
        DateUtils2.getMonthCalendar(customDate.getYear(), customDate.getMonth()).get(5);
        int day = customDate.getDay();
        if (menstruationBean != null && menstruationBean.getCellStates() != null && menstruationBean.getCellStates().get(day) != null) {
            MenstruationMonthBean.CellState cellState = menstruationBean.getCellStates().get(day);
            if (cellState.getState() == 0 || !cellState.isPreiodDay()) {
                return;
            }
            // setAlpha(255) after setColor makes the fill fully opaque, so the drawn color is
            // 0xFFF69AAD.
            fillPaint.setColor(0x00F69AAD);
            fillPaint.setAlpha(255);
            RectF roundRect = new RectF(
                    circleLeft,
                    circleTop,
                    circleLeft + circleWidth,
                    circleTop + circleHeight
            );
            // Drawn before the selected-day fill in onDraw2, so a selected day's fill covers this
            // one.
            canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, fillPaint);
        }

    }

    /**
     * Layout is computed first: the text is centered on the cell square, and the circle shares
     * that square's center. The ovulation icon sits centered just below the circle, while the
     * start and end icons are centered on the circle. The branches then go in order: today,
     * ovulation state, non-selectable, forecast, period, ovulation period and regular. The first
     * match returns, so today's cell never uses the later rules, and an ovulation-state day is
     * drawn before the non-selectable check.
     */
    @Override
    public void onDraw2(Canvas canvas, CalendarCell cell) {
        if (menstruationBean == null || menstruationBean.getCellStates() == null) {
            return;
        }

        int day = cell.getDate().getDay();
        String dayStr = String.valueOf(day);
        float dayTextWidth = measureTextWidth(dayStr, textPaint);
        float dayTextHeight = measureTextHeightReversed(dayStr, textPaint);
        float txtDrawX = cell.getColumn() * cellWidth + (cellSize - dayTextWidth) / 2 + gridSidePadding;
        // Baseline is the cell square's vertical center plus half the measured text height.
        float txtDrawY = cell.getRow() * rowHeight + cellSize / 2 + gridTopOffset + dayTextHeight / 2f;

        float circleCenterX = cell.getColumn() * cellWidth + cellSize / 2 + gridSidePadding;
        float circleCenterY = cell.getRow() * rowHeight + cellSize / 2 + gridTopOffset;
        float circleLeft = circleCenterX - circleWidth / 2;
        float circleTop = circleCenterY - circleHeight / 2f;
        float tripDay1IconX = circleCenterX - ovulationIconSize / 2f;
        float tripDay1IconY = circleCenterY + circleHeight / 2f + iconPadding;

        float tripDayIconX = circleCenterX - iconSize / 2f;
        float tripDayIconY = circleCenterY - iconSize / 2f;

        MenstruationMonthBean.CellState cellState = menstruationBean.getCellStates().get(day);
        // Days the bean has no state for get only a gray number.
        if (cellState == null) {
            textPaint.setColor(colorGray);
            canvas.drawText(dayStr, txtDrawX, txtDrawY, textPaint);
            Log.d("cell_debug10", "dayStr on cellState == null:" + dayStr);
            return;
        }

        // Draw period date grid background
        drawPeriodBackground(canvas, cell, circleTop, circleLeft);
        // Selected day background; the color depends on whether it is a period day
        if (isSelectedDay(cellState)) {
            // A selected period day gets a pink fill; any other selected day gets a light cyan
            // one.
            if (cellState.isPreiodDay()) {
                fillPaint.setColor(colorPink);
            } else {
                fillPaint.setColor(0xFFD7F5F6);
            }
            RectF roundRect = new RectF(
                    circleLeft,
                    circleTop,
                    circleLeft + circleWidth,
                    circleTop + circleHeight
            );
            canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, fillPaint);

        }
        // Period start and end icons
        drawStartEndIcon(canvas, cell, tripDayIconX, tripDayIconY);
        if (cell.getState() == 4) {
            String today = getResources().getString(R.string.menstruation_today);
            // Indexes 2 and 3 hold the label background's left and top, and indexes 0 and 1 hold
            // the text position, matching drawTodayLabel's parameter order.
            float[] todayRect = computeTodayLabelBounds(today, cell);
            drawTodayLabel(canvas, cellState, day, todayRect[2], todayRect[3], todayRect[0], todayRect[1], today);
            // On today's cell the ovulation icon goes below the label instead of through
            // drawPeriodDayCell.
            if (cellState.getState() == MenstruationCycleUtil.DAY_SIX) {
                // Ovulation icon below today's label
                drawOvulationIcon(canvas, tripDay1IconX, tripDay1IconY);
            }
            return;
        }else {
            // Ovulation day
            if (cellState.getState() == MenstruationCycleUtil.DAY_SIX) {
                drawPeriodDayCell(canvas, cellState, day, circleLeft, circleTop, txtDrawX, tripDay1IconX, tripDay1IconY);
                return;
            }
        }


        // The non-selectable states are gray unless the day is selected.
        if (cell.getState() == 3 || cell.getState() == 2) {
            // Non-selectable days
            textPaint.setColor(colorGray);
            drawHighlightedText(canvas, cellState, dayStr, txtDrawX, txtDrawY);
            return;
        }

        if (cellState.isPeriodForecastDay()) {
            // Forecast period day
            textPaint.setColor(cellState.getTextColor());
            drawHighlightedText(canvas, cellState, dayStr, txtDrawX, txtDrawY);
            return;
        }

        if (cellState.isPreiodDay()) {
            // Period day
            textPaint.setColor(-1);
            drawPeriodText(canvas, cellState, dayStr, txtDrawX, txtDrawY);
            return;
        }
        if (cellState.isOvulationDay()) {
            // Ovulation period day
            textPaint.setColor(cellState.getTextColor());
            drawHighlightedText(canvas, cellState, dayStr, txtDrawX, txtDrawY);
            return;
        }

        {
            // Regular day

            textPaint.setColor(colorGreenText);
            drawHighlightedText(canvas, cellState, dayStr, txtDrawX, txtDrawY);
        }

    }

    /**
     * Text color precedence: a selected period day is white; a selected non-period day is cyan
     * with labelPaint white; an unselected safe day is cyan; an unselected period day is white;
     * anything else keeps the state color. Only the today string is drawn, at textPaint's current
     * size.
     */
    public final void drawTodayLabel(Canvas canvas, MenstruationMonthBean.CellState cellState, int day, float circleLeft, float circleTop,
                                float txtDrawX, float txtDrawY, String todayStr) {
        textPaint.setColor(cellState.getColor());
        labelBorderPaint.setColor(cellState.getColor());
        labelPaint.setColor(cellState.getColor());
        if (isSelectedDay(cellState)) {
            if (cellState.isPreiodDay()) {
                textPaint.setColor(-1);
            } else {
                textPaint.setColor(0xFF00BEC5);
                labelPaint.setColor(-1);
            }
        } else if (cellState.isSafeDay()) {
            textPaint.setColor(0xFF00BEC5);
        } else if (cellState.isPreiodDay()) {
            textPaint.setColor(-1);
        }
        canvas.drawText(todayStr, txtDrawX, txtDrawY, textPaint);
    }

    /**
     * @return text x, text y, background left and background top of the today label
     */
    public float[] computeTodayLabelBounds(String todayStr, CalendarCell cell) {
        // The text is centered horizontally on the cell square like a day number, with its
        // baseline at the square's center plus half the text height. The background left and top
        // equal the circleLeft and circleTop that onDraw2 computes for the same cell.
        float todayTextWidth = measureTextWidth(todayStr, textPaint);
        float todayTextHeight = measureTextHeight(textPaint, todayStr);
        float labelDrawX = cell.getColumn() * cellWidth +
                (cellSize - todayTextWidth) / 2
                + gridSidePadding;
        float labelDrawY = gridTopOffset + cell.getRow() * rowHeight + cellSize / 2 + todayTextHeight / 2;

        float labelTop = gridTopOffset + cell.getRow() * rowHeight + cellSize / 2 - circleHeight / 2f;
        float labelLeft = cell.getColumn() * cellWidth + cellSize / 2 + gridSidePadding - circleWidth / 2;
        float[] rectF = new float[]{labelDrawX, labelDrawY, labelLeft, labelTop};
        return rectF;
    }

}
