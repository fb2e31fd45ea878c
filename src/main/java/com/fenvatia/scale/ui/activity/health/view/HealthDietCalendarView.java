/*
 * Draws a month grid of day cells coloured by diet intake and turns a tap on a cell into listener
 * callbacks. setMonthData stores the month's cell states and selected day, then rebuilds the week
 * rows through CalendarBuilder, passing this view as the CellDrawer whose drawCell paints each
 * cell. onMeasure derives the view height from the row count and the column step from the width;
 * onDraw paints the weekday labels and then draws each week. Touch handling maps a tap back to a
 * row and column using the same spacing constants as drawing, and the shared clickDay field
 * decides which cell gets the highlight box.
 */
package com.fenvatia.scale.ui.activity.health.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import builder.CalendarBuilder;
import app.calendar3.CalendarCell;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CalendarWeek;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.ui.view.AbstractBaseCustomView;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.DensityUtil;

import java.util.Calendar;

public class HealthDietCalendarView extends AbstractBaseCustomView implements CalendarCell.CellDrawer {
    private Paint textPaint;
    private Paint ringPaint;
    private Paint circlePaint;
    private Paint selectPaint;
    private Paint linePaint;
    /**
     * Field initializers run after the superclass constructor returns, so getResources() and
     * getContext() are already usable here and in the size fields below.
     */
    private final int selectedColor = getResources().getColor(R.color.theme_text_color_5);
    private final int normalColor = 0xffc1c1c1;
    private final int grayColor = 0xffc1c1c1;
    private final int highlightColor = 0xff323232;

    private CalendarCell calendarCell;

    /**
     * Index 0 is the Sunday label, and onDraw writes index i above column i, so the grid columns
     * run Sunday to Saturday.
     */
    private final String[] weekLabels = {
            getResources().getString(R.string.hotgroup_punch_card_sun),
            getResources().getString(R.string.one),
            getResources().getString(R.string.two),
            getResources().getString(R.string.three),
            getResources().getString(R.string.four),
            getResources().getString(R.string.five),
            getResources().getString(R.string.six)
    };
    private final int rowHeight = DensityUtil.dp2px(getContext(),60);
    private final int headerHeight = DensityUtil.dp2px(getContext(),44);
    private final int gridTop = DensityUtil.dp2px(getContext(),30);
    private final int weekLabelOffset = DensityUtil.dp2px(getContext(),40);
    private final float cellSize = DensityUtil.dp2pxFloat(getContext(),30);
    private final int dayTextSize = DensityUtil.sp2px(getContext(),12);
    private final int cellTextSize = DensityUtil.sp2px(getContext(),16);
    private final int tipTextSize = DensityUtil.sp2px(getContext(),8);
    private final float horizontalPadding = DensityUtil.dp2pxFloat(getContext(),16);
    private final float dotDiameter = DensityUtil.dp2pxFloat(getContext(),30);
    private final int markSize = DensityUtil.dp2px(getContext(),30);
    private final float dotRadius = DensityUtil.dp2px(getContext(),2.5f);
    /**
     * Horizontal distance between the left edges of neighbouring columns; it stays 0 until
     * onMeasure runs.
     */
    private float cellWidth;

    /**
     * One entry per calendar row; it is null until setMonthData is called, and both onDraw and
     * onMeasure treat null as no rows.
     */
    private CalendarWeek[] weeks;
    private CustomDate showDate;

    private HealthCalendarMonthBean monthBean;
    /**
     * Day-of-month of the highlighted cell; only the day number is stored, not the month or year.
     */
    private int clickDay ;
    private OnCellClickListener cellClickListener;
    private CustomDate currentDate;

    private Paint tipTextPaint;
    private float downX;
    private float downY;
    private final float touchSlop;

    @Override
    public void initViews() {

    }

    public interface OnCellClickListener {
        void onClick(View v, CalendarCell cell, HealthCalendarMonthBean.CellState cellState);

        void onClick(CustomDate customDate);
    }

    public HealthDietCalendarView(Context context) {
        this(context, null);
    }

    public HealthDietCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthDietCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Minimum finger travel before a gesture counts as a move; onTouchEvent uses it to tell
        // taps from drags.
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        return paint;
    }

    @Override
    public void initPaints() {
        textPaint = createPaint();
        ringPaint = createPaint();
        ringPaint.setColor(selectedColor);
        ringPaint.setStyle(Paint.Style.FILL);
        tipTextPaint = createPaint();
        tipTextPaint.setTextSize(tipTextSize);
        circlePaint = createPaint();
        circlePaint.setStrokeWidth(DensityUtil.dp2px(getContext(),1));
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.parseColor("#F3F3F7"));

        linePaint = createPaint();
        linePaint.setColor(0x19000000);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtil.dp2px(getContext(),2));

        selectPaint = createPaint();
        selectPaint.setColor(0x4c4a90e2);
        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setStrokeWidth(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (weeks == null) {
            return;
        }
        textPaint.setTextSize(dayTextSize);
        textPaint.setColor(grayColor);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Label baseline is the middle of the label band plus half the font height, with integer
        // halving; for example, a 40px band and a font height of 15 give 20 + 7 = 27.
        int weekY = (int) (weekLabelOffset / 2.0f + (fontMetricsInt.bottom - fontMetricsInt.top) / 2);
        for (int column = 0; column < 7; column++) {
            String label = weekLabels[column];
            float labelWidth = measureTextWidth(label, textPaint);
            // Centres each label across the cellSize-wide box at its column's left edge, the same
            // x rule drawCell uses for day numbers.
            float x = column * cellWidth + (cellSize - labelWidth) / 2.0f + horizontalPadding ;
            canvas.drawText(label, x, weekY, textPaint);
        }
        // Switched to the cell size before the weeks draw, because drawCell measures and draws day
        // numbers with this same paint.
        textPaint.setTextSize(cellTextSize);
        for (CalendarWeek week : weeks) {
            if (week != null) {
                week.draw(canvas);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Height follows the row count, so a month spanning six weeks is one rowHeight taller than
        // one spanning five.
        int height = (weeks == null ? 0 : weeks.length) * rowHeight + headerHeight;
        // Seven cells of cellSize leave six gaps; for example, a width of 360 with 16 padding and
        // 30 cells gives (360 - 32 - 30) / 6 ≈ 49.67, so column 6 starts at 314 and ends at 344,
        // flush with the right padding.
        cellWidth = (measureWidth - horizontalPadding * 2 - cellSize) / 6.0f;

        setMeasuredDimension(measureWidth, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                float offsetX = upX - downX;
                float offsetY = upY - downY;
                // Only taps count: an UP that moved at least touchSlop on either axis, or a DOWN
                // at or above gridTop, is ignored.
                if (Math.abs(offsetX) >= touchSlop || Math.abs(offsetY) >= touchSlop || downY <= gridTop) {
                    break;
                }
                // The row uses gridTop while the hit box below uses headerHeight, so the box check
                // decides the final hit; at density 1, downY 114 gives row (114 - 30) / 60 = 1,
                // and 104 ≤ 114 ≤ 134 passes, while downY 100 also gives row 1 but fails the box.
                int clickColumn = (int) ((downX - horizontalPadding) / cellWidth);
                int clickRow = (int) ((downY - gridTop) / rowHeight);
                if (downY >= headerHeight + clickRow * rowHeight && downY <= headerHeight + clickRow * rowHeight + cellSize && downX >= horizontalPadding + clickColumn * cellWidth && downX <= horizontalPadding + clickColumn * cellWidth + cellSize) {
                    onCellClicked(clickRow, clickColumn);
                }
                break;
            default:
                break;
        }

        // Returning true for every event, including DOWN, keeps the view receiving the rest of the
        // gesture so ACTION_UP arrives.
        return true;
    }

    private void onCellClicked(int row, int column) {
        // Guards rows and columns past the grid; taps left of the padding truncate toward zero and
        // land in column 0.
        if (weeks == null || row >= weeks.length || column >= 7 || weeks[row] == null) {
            return;
        }
        CalendarCell cell = weeks[row].cells[column];
        // Cells of type 2 or 3 never react to taps.
        if (cell == null || cell.getType() == 3 || cell.getType() == 2) {
            return;
        }

        // Cell states are keyed by day-of-month; monthBean is not null-checked here, so taps are
        // only handled safely after setMonthData.
        HealthCalendarMonthBean.CellState cellState = monthBean.getCellStates().get(cell.getDate().getDay());
        if (cellState == null) {
            return;
        }
        if (!cellState.isClicked()) {
            return;
        }
        // The highlight moves before the listener runs, so a redraw the listener triggers already
        // shows the new selection.
        clickDay = cell.getDate().getDay();
        postInvalidate();
        if (cellClickListener != null) {
            cellClickListener.onClick(this, cell, cellState);
            // Both overloads fire for every accepted tap, the cell-based one first.
            cellClickListener.onClick(cellState.getCustomDate());
        }
    }

    public void setClickDay(int clickDay) {
        this.clickDay = clickDay;
        postInvalidate();
    }

    public void setOnCellClickListener(OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    public void setShowDate(CustomDate showDate) {
        this.showDate = showDate;
    }

    /**
     * monthBean and clickDay are assigned before updateWeeks, so the relayout or redraw it
     * schedules paints the new data.
     */
    public void setMonthData(CustomDate showDate, HealthCalendarMonthBean monthBean, int clickDay) {
        this.monthBean = monthBean;
        this.clickDay = clickDay;
        setShowDate(showDate);
        updateWeeks();
    }

    /**
     * A change in row count changes the measured height, so a full layout is requested; otherwise
     * a redraw is enough.
     */
    private void updateWeeks() {
        int oldSize = weeks == null ? 0 : weeks.length;
        weeks = CalendarBuilder.buildWeeks(showDate, false, false, this);
        if (oldSize != (weeks == null ? 0 : weeks.length)) {
            requestLayout();
        } else {
            postInvalidate();
        }
    }

    @Override
    public void drawCell(Canvas canvas, CalendarCell cell) {
        // Without month data no cell draws anything, not even its day number.
        if (monthBean == null || monthBean.getCellStates() == null) {
            return;
        }
        int day = cell.getDate().getDay();
        String text = String.valueOf(day);
        float textWidth = measureTextWidth(text, textPaint);
        float textHeight = measureTextHeight(textPaint, text);
        float l = cell.getColumn() * cellWidth + (cellSize - textWidth) / 2.0f + horizontalPadding;
        float cx = cell.getColumn() * cellWidth + cellSize / 2.0f + horizontalPadding;
        // Baseline is the vertical centre of the cell box plus half the text height, which centres
        // the digits on cy.
        float baseline = headerHeight + rowHeight * cell.getRow() + cellSize / 2.0f + textHeight / 2.0f;

        float cy = headerHeight + rowHeight * cell.getRow() + cellSize / 2.0f;
        HealthCalendarMonthBean.CellState cellState = monthBean.getCellStates().get(day);
        // Days with no state get only the plain day number, with no ring or highlight.
        if (cellState == null) {
            textPaint.setColor(normalColor);
            canvas.drawText(text, l, baseline, textPaint);
            return;
        }
        // The selected day gets a rounded box 10dp wider than the cell on each side; its bottom
        // extends 20dp for TOO_MUCH so it also covers the excess number drawn 28dp below the
        // centre.
        if (isToday(cellState)) {
            ringPaint.setStyle(Paint.Style.FILL);
            ringPaint.setColor(selectedColor);
            RectF rectF = new RectF(cx - cellSize/2 - DensityUtil.dp2px(getContext(),10),
                    cy - cellSize/2 - DensityUtil.dp2px(getContext(),10),
                    cx + cellSize/2 + DensityUtil.dp2px(getContext(),10),
                    cy + cellSize/2 + DensityUtil.dp2px(getContext(),cellState.getTodayEatState() == HealthCalendarMonthBean.CellState.EatState.TOO_MUCH ? 20 : 10));
            canvas.drawRoundRect(rectF, DensityUtil.dp2px(getContext(),10), DensityUtil.dp2px(getContext(),10), ringPaint);
        }
        // Type 4 cells always get text and ring whatever isClicked says, and they keep whatever
        // colour textPaint last had.
        if (cell.getType() == 4) {
            drawDayText(canvas, cellState, text, l, baseline);//不绘点，画文字
            drawDietArc(canvas, text, cell, cx, cy);
        } else {
            if (cellState.isClicked()) {
                textPaint.setColor(highlightColor);
                drawDayText(canvas, cellState, text, l, baseline);//不绘点，画文字
                drawDietArc(canvas, text, cell, cx, cy);
            } else {
                // Cells that cannot be clicked show grey text and no intake ring.
                textPaint.setColor(grayColor);
                
                drawDayText(canvas, cellState, text, l, baseline);//不绘点，画文字
            }
        }
    }

    private void drawDayText(final Canvas canvas, HealthCalendarMonthBean.CellState cellState, String day, float l, float baseline) {
        if (isToday(cellState)) {

        }
        canvas.drawText(day, l, baseline, textPaint);
    }


    /**
     * Paints a full light grey track ring, then overlays a progress arc coloured by the day's eat
     * state.
     */
    private void drawDietArc(final Canvas canvas, String day, CalendarCell calendarCell, float cx, float cy) {
        if (getContext() == null || calendarCell == null || monthBean == null) {
            return;
        }
        CustomDate date = calendarCell.getDate();
        if (date == null) {
            return;
        }
        // drawCell already checked that a state exists for this same day before calling here.
        HealthCalendarMonthBean.CellState cellState = monthBean.getCellStates().get(date.getDay());
        float dayWidth = measureTextWidth(day, textPaint);
        RectF rectF = new RectF(cx - cellSize/2,cy - cellSize/2,cx + cellSize/2,cy + cellSize/2);
        // ringPaint is shared with the selection box, so its style and colour are set again here
        // and in drawCell before each use.
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(DensityUtil.dp2px(getContext(), 4));
        ringPaint.setColor(ContextCompat.getColor(getContext(),R.color.color_EFF0F1));
        canvas.drawArc(rectF,0,360,false,ringPaint);

        // A null diet state leaves only the grey track.
        if (cellState.getDietState() == HealthCalendarMonthBean.CELL_STATUS_NULL) {
            return;
        }

        float sweepAngle = 0;
        switch (cellState.getTodayEatState()) {
            case EAT_NORMAL:
            case TOO_MUCH:
                sweepAngle = 360;
                break;
            case TOO_LESS:
                // Intake as a share of the recommendation; for example, 600 of 1200 gives 0.5 ×
                // 360 = 180 degrees.
                sweepAngle = (float) cellState.getTakeIn() / (float) cellState.getRecommendTakeIn() * 360;
                break;
        }

        if (sweepAngle > 0) {
            ringPaint.setColor(cellState.getTodayStateColor());
            // Starting at -90 degrees puts the arc's start at twelve o'clock, and a positive sweep
            // runs clockwise.
            canvas.drawArc(rectF,-90,sweepAngle,false,ringPaint);
            if (cellState.getTodayEatState() == HealthCalendarMonthBean.CellState.EatState.TOO_MUCH) {
                // For TOO_MUCH a second half-ring is drawn counter-clockwise from the top with a
                // sweep gradient over the full ring.
                int[] colours = new int[]{cellState.getTodayStateColor(), Color.parseColor("#FFA893")};
                SweepGradient sweepGradient = new SweepGradient(cx, cy, colours, null);
                ringPaint.setShader(sweepGradient);
                canvas.drawArc(rectF,-90,-180,false,ringPaint);
            }
            // The shader is cleared before further drawing, because ringPaint is reused for the
            // excess text and later cells.
            ringPaint.setShader(null);
            if (cellState.getTodayEatState() == HealthCalendarMonthBean.CellState.EatState.TOO_MUCH) {
                ringPaint.setColor(0xff323232);
                ringPaint.setStyle(Paint.Style.FILL);
                // The excess is takeIn minus recommendTakeIn, so 1500 against 1200 prints "300"
                // below the ring.
                String text = String.valueOf((cellState.getTakeIn() - cellState.getRecommendTakeIn()));
                ringPaint.setTextSize(DensityUtil.sp2px(getContext(), 10));
                canvas.drawText(text, cx - measureTextWidth(text, ringPaint) / 2.0f, cy + DensityUtil.dp2px(getContext(), 28), ringPaint);
            }
        }
    }


    /**
     * Skips the selected day; otherwise draws a circle of dotDiameter whose centre sits half a
     * diameter right of and below the text origin.
     */
    private void drawDot(Canvas canvas, HealthCalendarMonthBean.CellState cellState, int day, float textL, float baseline, float textHeight) {
        if (isToday(cellState)) {
            return;
        }
        canvas.drawCircle(textL + dotDiameter / 2.0f, baseline + dotDiameter / 2.0f, dotDiameter / 2.0f, circlePaint);
    }

    private void drawLine(Canvas canvas, CalendarCell cell, float centerX, float top) {
        CustomDate date = cell.getDate();
        DateUtils2.getCalendar(date.getYear(), date.getMonth()).get(Calendar.DAY_OF_MONTH);
        int day = date.getDay();
        if (monthBean != null) {
            if (monthBean.getCellStates() != null) {
                if (monthBean.getCellStates().get(day) != null) {
                    HealthCalendarMonthBean.CellState cellState = monthBean.getCellStates().get(day);
                    float leftX = centerX - cellWidth / 2.0f;
                    float startX = centerX;
                    float stopX = cellWidth / 2.0f + centerX;
                    // The dot and segment sit 5dp below gridTop, measured from the row's top
                    // passed in by the caller.
                    float y = top + gridTop + DensityUtils.dpToPx(5.0f);
                    if (cellState.getDietState() != HealthCalendarMonthBean.CELL_STATUS_NULL) {
                        ringPaint.setColor(cellState.getTodayStateColor());
                        canvas.drawCircle(centerX, y, dotRadius, ringPaint);
                    }
                    // start: right half of the cell, ongoing: full width, end: left half, otherwise no length
                    if (cellState.getDietState() != HealthCalendarMonthBean.CELL_STATUS_START) {
                        if (cellState.getDietState() == HealthCalendarMonthBean.CELL_STATUS_ING) {
                            startX = leftX;
                        } else if (cellState.getDietState() == HealthCalendarMonthBean.CELL_STATUS_END) {
                            startX = leftX;
                            stopX = centerX;
                        } else {
                            stopX = centerX;
                        }
                    }
                    linePaint.setColor(cellState.getTodayStateColor());
                    // Set after the colour, so the state colour's own alpha is replaced by 0x26.
                    linePaint.setAlpha(0x26);
                    canvas.drawLine(startX, y, stopX, y, linePaint);
                }
            }
        }
    }

    /**
     * Matches on day-of-month only, so any date with the same day number counts as selected.
     */
    private boolean isToday(HealthCalendarMonthBean.CellState cellState) {
        return cellState.getCustomDate().getDay() == clickDay;
    }

    /**
     * Compares against a fresh CustomDate built at call time, so only dates strictly after that
     * one count as future.
     */
    private boolean isFuture(CustomDate customDate) {
        CustomDate currentDate = new CustomDate();
        return currentDate.toDateNum() < customDate.toDateNum();
    }

    /**
     * Created lazily and cached, so every later call returns the same instance.
     */
    public CustomDate getCurrentDate() {
        if (currentDate == null) {
            currentDate = new CustomDate();
        }
        return currentDate;
    }

    /**
     * Returns the month last passed to setShowDate, or null before any data is set.
     */
    public CustomDate getDate() {
        return showDate;
    }

}
