/*
 * Draws a month grid: a header of seven weekday labels, then for each day with an entry in
 * monthBean's cell-state map a day number and a ring whose coloured arc shows intake against the
 * recommended amount. showCalendar stores the month bean, selected day and shown date, then
 * refreshCells has CalendarMatrix build the week rows with this view as draw listener. onDraw
 * paints the header and asks each WeekRow to draw, and the cells come back through onDraw2.
 * onMeasure sets columnWidth, which drawing and tap hit-testing share. A tap is mapped from its
 * down point to a row and column, then to that day's state.
 */
package com.fenvatia.haoqing.statistics.heat;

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

import app.calendar3.CalendarCell;
import app.calendar3.CalendarMatrix;
import app.calendar3.WeekRow;
import app.date.DateUtils2;
import app.date.DensityUtils;

import com.fenvatia.haoqing.health.view.HealthCalendarMonthBean;
import com.fenvatia.haoqing.resource.skin.R;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.AbstractBaseCustomView;

import display.DensityUtil;

import java.util.Calendar;

/**
 * Month calendar whose day cells are built by CalendarMatrix and drawn through the onDraw2
 * callback. Until showCalendar builds the cells, onMeasure measures it with no rows.
 */
public class HeatCalendarView extends AbstractBaseCustomView implements CalendarCell.OnCellDrawListener{

    /**
     * Per-day states keyed by day of month. While it or its map is null, onDraw2 draws nothing for
     * any cell and taps are ignored.
     */
    public HealthCalendarMonthBean monthBean;

    public final int primaryColor = getResources().getColor(R.color.skin_newmain_blue_start);
    public final int defaultTextColor = 0xffc1c1c1;
    public final int dimTextColor = 0xffc1c1c1;
    public final int selectedTextColor = 0xff323232;

    public Paint textPaint;
    public Paint smallTextPaint;
    public Paint ringPaint;
    public Paint dotPaint;
    public Paint highlightPaint;

    /**
     * Filled in the constructor; onDraw reads all seven entries by column index, so none may be
     * left null.
     */
    public final String[] weekdays = new String[7];

    /** 选中的日期 */
    public int selectedDay;

    /** 自定义时间 **/
    public CustomDate date;

    /** 自定义当前时间 **/
    public CustomDate currentDate;

    /**
     * Vertical pitch between week rows. Drawing and onMeasure start rows at topMargin, while tap
     * rows are counted from headerTop.
     */
    public final int cellHeight = DensityUtils.dpToPx(getContext(), 55);
    public final int topMargin = DensityUtils.dpToPx(getContext(), 44);
    /**
     * A down point at or above this y is treated as a header tap and ignored.
     */
    public final int headerTop = DensityUtils.dpToPx(getContext(), 30);
    public final int headerHeight = DensityUtils.dpToPx(getContext(), 40);
    /**
     * Side of the square area in each column where the number and ring are drawn and where taps
     * count.
     */
    public final float cellSize = DensityUtils.dpToPxFloat(getContext(), 30);
    public final int smallTextSize = DensityUtils.spToPx(getContext(), 12);
    public final int textSize = DensityUtils.spToPx(getContext(), 16);
    public final int tinyTextSize = DensityUtils.spToPx(getContext(), 8);
    public final float horizontalPadding = DensityUtils.dpToPxFloat(getContext(), 16);
    /**
     * Set in onMeasure and 0 until the first measure pass.
     */
    public float columnWidth;

    public final float dotSize = DensityUtils.dpToPxFloat(getContext(), 30);
    public final int ringSize = DensityUtils.dpToPx(getContext(), 30);
    public final float strokeWidth = DensityUtils.dpToPx(getContext(), 2.5f);

    public CalendarCell cell;
    /**
     * Week rows from CalendarMatrix; null until showCalendar runs. Its length sets the measured
     * height.
     */
    public WeekRow[] cells;

    /**
     * The down point is kept so ACTION_UP can test movement against touchSlop; the hit test uses
     * this point, not the up point.
     */
    public float touchDownX;
    public float touchDownY;
    public final float touchSlop;
    public OnCellClickListener cellClickListener;

    public HeatCalendarView(Context context) {
        this(context, null);
    }

    public HeatCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeatCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        {
            weekdays[0] = getResources().getString(com.fenvatia.haoqing.statistics.R.string.statistics_tab_day);
            weekdays[1] = getResources().getString(com.fenvatia.maiutils.R.string.one);
            weekdays[2] = getResources().getString(com.fenvatia.maiutils.R.string.two);
            weekdays[3] = getResources().getString(com.fenvatia.maiutils.R.string.three);
            weekdays[4] = getResources().getString(com.fenvatia.maiutils.R.string.four);
            weekdays[5] = getResources().getString(com.fenvatia.maiutils.R.string.five);
            weekdays[6] = getResources().getString(com.fenvatia.maiutils.R.string.six);
        }
        // The paints must exist before the first draw. touchSlop is final and is assigned once,
        // after super returns.
        initState();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void initState() {
        // No colour or size is set here; onDraw and onDraw2 set both before each use of textPaint.
        textPaint = createBasePaint();

        ringPaint = createBasePaint();
        ringPaint.setStyle(Paint.Style.FILL);

        smallTextPaint = createBasePaint();
        smallTextPaint.setTextSize(tinyTextSize);

        dotPaint = createBasePaint();
        dotPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#F3F3F7"));

        highlightPaint = createBasePaint();
        highlightPaint.setColor(0x4c4a90e2);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setStrokeWidth(0);
    }

    @Override
    public void initContent() {
    }

    @Override
    public Paint createBasePaint() {
        // Every paint starts here with anti-aliasing and dithering on; callers then set style,
        // colour and size.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    @Override
    public void onDraw2(Canvas canvas, CalendarCell cell) {
        // Without month data the cell is skipped entirely, day number included.
        if (monthBean == null || monthBean.getCellStates() == null) return;
        int day = cell.getDate().getDay();
        String dayString = String.valueOf(day);
        float textWidth = measureTextWidth(dayString, textPaint);
        float textHeight = measureTextHeight(textPaint, dayString);

        // The day number is centred in the cellSize square of its column. E.g. column 2,
        // columnWidth 149, cellSize 90, text width 30 and padding 48 give textX = 298 + 30 + 48 =
        // 376 and a circle centre x of 298 + 45 + 48 = 391.
        float textX = cell.getColumn() * columnWidth + (cellSize - textWidth) / 2 + horizontalPadding;
        float circleCenterX = cell.getColumn() * columnWidth + cellSize / 2 + horizontalPadding;
        // textY is a baseline: the cell's vertical centre plus half the text height, so the digits
        // sit roughly centred on circleCenterY.
        float textY = topMargin + cellHeight * cell.getRow() + cellSize / 2 + textHeight / 2;
        float circleCenterY = topMargin + cellHeight * cell.getRow() + cellSize / 2;

        float ringTopLeftX = circleCenterY - ringSize / 2.0F;
        // A day with no state entry gets only a dimmed number and no ring.
        HealthCalendarMonthBean.CellState state = monthBean.getCellStates().get(day);
        if (state == null) {
            textPaint.setColor(dimTextColor);
            canvas.drawText(dayString, textX, textY, textPaint);
            return;
        }

        drawCellMarker(canvas, cell, circleCenterX, ringTopLeftX);

        // Cells in state 4 always get the dark number and a ring, whether or not their state is
        // clicked.
        if (cell.getState() == 4) {
            textPaint.setColor(selectedTextColor);
            drawDayNumber(canvas, state, dayString, textX, textY);
            drawProgressRing(canvas, dayString, cell, circleCenterX, circleCenterY);
            return;
        }

        // 已选中
        if (state.isClicked()) {
            textPaint.setColor(selectedTextColor);
            drawDayNumber(canvas, state, dayString, textX, textY);
            drawProgressRing(canvas, dayString, cell, circleCenterX, circleCenterY);
        } else {
            // An unclicked day that has a state gets a dimmed number and no ring.
            textPaint.setColor(dimTextColor);
            drawDayNumber(canvas, state, dayString, textX, textY);
        }
    }

    private void drawProgressRing(Canvas canvas, String dayString, CalendarCell cell,
                                  float centerX, float centerY) {
        if (getContext() == null) {
            return;
        }
        if (cell == null || monthBean == null) return;
        CustomDate useDate = cell.getDate();
        if (useDate == null) return;
        // The state is looked up again from the cell's date. onDraw2 has already confirmed the map
        // and this day's entry before calling here.
        HealthCalendarMonthBean.CellState state = monthBean.getCellStates().get(useDate.getDay());

        float textWidth = measureTextWidth(dayString, textPaint);
        // First a full 360° track in color_EFF0F1, 4dp wide with round caps, drawn in the cellSize
        // square around the centre.
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 4));
        ringPaint.setColor(ContextCompat.getColor(getContext(), com.fenvatia.haoqing.res.common.R.color.color_EFF0F1));
        RectF ringNormalRect = new RectF(centerX - cellSize / 2, centerY - cellSize / 2, centerX + cellSize / 2, centerY + cellSize / 2);
        canvas.drawArc(ringNormalRect, 0, 360, false, ringPaint);

        // Days whose diet state is CELL_STATUS_NULL keep only the track.
        if (state.getDietState() == HealthCalendarMonthBean.CELL_STATUS_NULL) {
            return;
        }
        float radians = 0;
        // The sweep for TOO_LESS is the intake share of the recommended amount, e.g. 600 of 1500
        // gives 360 × 0.4 = 144°. TOO_MUCH and EAT_NORMAL fill the full circle. Any other state
        // leaves 0 and returns below.
        switch (state.getTodayEatState()) {
            case TOO_LESS:
                radians = 360 * ((float) state.getTakeIn() / (float) state.getRecommendTakeIn());
                break;
            case TOO_MUCH:
                radians = 360f;
                break;
            case EAT_NORMAL:
                radians = 360;
                break;
            default:
                break;
        }

        if (radians <= 0) {
            return;
        }

        ringPaint.setColor(state.getTodayStateColor());
        // -90° is the 12 o'clock position on Canvas, and a positive sweep runs clockwise from
        // there.
        canvas.drawArc(ringNormalRect, -90, radians, false, ringPaint);

        // For TOO_MUCH a second pass paints the left half, a -180° sweep counter-clockwise from
        // the top, with a sweep gradient from the state colour to #FFA893.
        if (state.getTodayEatState() == HealthCalendarMonthBean.CellState.EatState.TOO_MUCH) {
            int[] colors = new int[2];
            colors[0] = state.getTodayStateColor();
            colors[1] = Color.parseColor("#FFA893");

            SweepGradient sweepGradient = new SweepGradient(centerX, centerY, colors, null);
            ringPaint.setShader(sweepGradient);
            canvas.drawArc(ringNormalRect, -90, -180, false, ringPaint);
        }

        // The shader is cleared because ringPaint is shared; later rings and the excess text would
        // otherwise draw with the gradient.
        ringPaint.setShader(null);

        // 绘制超出的摄入数字
        if (state.getTodayEatState() == HealthCalendarMonthBean.CellState.EatState.TOO_MUCH) {
            ringPaint.setColor(0xff323232);
            ringPaint.setStyle(Paint.Style.FILL);
            // The excess is drawn 28dp below the centre, e.g. an intake of 1800 against 1500 draws
            // "300". ringPaint is left in FILL with this text size, and the next call resets
            // style, width and colour at its start.
            String eatText = String.valueOf(state.getTakeIn() - state.getRecommendTakeIn());
            ringPaint.setTextSize(DensityUtils.spToPx(getContext(), 10));
            float eatTextWidth = measureTextWidth(eatText, ringPaint);
            canvas.drawText(eatText, centerX - eatTextWidth / 2,
                                centerY + DensityUtils.dpToPx(getContext(), 28), ringPaint);
        }
    }

    private void drawCellMarker(Canvas canvas, CalendarCell cell, float centerX, float centerY) {
        CustomDate useDate = cell.getDate();
        Calendar tempCalendar = DateUtils2.getMonthCalendar(useDate.getYear(), useDate.getMonth());
        int totalMonthDay = tempCalendar.get(Calendar.DAY_OF_MONTH);
        int day = useDate.getDay();
        if (monthBean == null || monthBean.getCellStates() == null || monthBean.getCellStates().get(day) == null)
            return;
        HealthCalendarMonthBean.CellState state = monthBean.getCellStates().get(day);
        float distance = DensityUtil.dpToPx(5);

        if (state.getDietState() == HealthCalendarMonthBean.CELL_STATUS_START) {
        } else if (state.getDietState() == HealthCalendarMonthBean.CELL_STATUS_ING) {
        } else if (state.getDietState() == HealthCalendarMonthBean.CELL_STATUS_END) {
        } else {
        }
    }

    private void drawDot(Canvas canvas, HealthCalendarMonthBean.CellState state, int day, float textX, float textY, float textWidth) {
        if (isSelectedDay(state)) return;
        float markSize = dotSize;
        canvas.drawCircle(textX + markSize / 2, textY + markSize / 2, markSize / 2, dotPaint);
    }

    /**
     * A state whose day equals selectedDay is drawn white, overriding the colour the caller set.
     * Size and fill style are set on every call because textPaint is shared with the header.
     */
    private void drawDayNumber(Canvas canvas, HealthCalendarMonthBean.CellState state, String dayString, float textX, float textY) {
        if (isSelectedDay(state)) {
            textPaint.setColor(Color.WHITE);
        }
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawText(dayString, textX, textY, textPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until showCalendar has built cells.
        if (cells != null) {
            textPaint.setTextSize(smallTextSize);
            textPaint.setColor(dimTextColor);
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            // The label baseline is half the header height plus half the font's top-to-bottom
            // span. E.g. a 120px header and a 44px span give 60 + 22 = 82.
            int baseLine = (int) (headerHeight / 2f + (fontMetricsInt.bottom - fontMetricsInt.top) / 2);

            for (int i = 0; i < 7; i++) {
                String dayString = weekdays[i];
                float textWidth = measureTextWidth(dayString, textPaint);
                // Labels use the same column formula as day numbers, so each label lines up over
                // its column.
                float textX = i * columnWidth + (cellSize - textWidth) / 2 + horizontalPadding;
                canvas.drawText(dayString, textX, baseLine, textPaint);
            }
            // Restored to the day size before the rows draw, so onDraw2 measures digits at
            // textSize.
            textPaint.setTextSize(textSize);

            for (WeekRow cell : cells) {
                if (cell != null) {
                    cell.drawCells(canvas);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = getMeasuredWidth();

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        measureWidth = measureWidth - paddingLeft - paddingRight;
        // Six gaps of columnWidth plus one cellSize span the width between the two
        // horizontalPadding margins, so the last cell's right edge sits at width − padding. E.g.
        // 1080px at density 3: (1080 − 96 − 90) / 6 = 149, and the last cell spans 942 to 1032.
        columnWidth = (measureWidth - horizontalPadding * 2 - cellSize) / 6;
        // The width has the view's own padding removed. The height is topMargin plus one
        // cellHeight per week row, so with no cells only topMargin is reserved.
        setMeasuredDimension(measureWidth, topMargin + (cells == null ? 0 : cells.length) * cellHeight);
    }

    private void refreshCells() {
        // Only a change in row count changes the measured height, so only then is a new layout
        // requested; otherwise a redraw is enough.
        int oldCellCount = cells == null ? 0 : cells.length;
        cells = CalendarMatrix.buildMonth(date, false, false, this);
        if (oldCellCount != (cells == null ? 0 : cells.length)) {
            requestLayout();
        } else {
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float xMove = event.getX() - touchDownX;
                float yMove = event.getY() - touchDownY;
                // A move of touchSlop or more in either axis counts as a scroll, not a tap.
                if (Math.abs(xMove) >= touchSlop || Math.abs(yMove) >= touchSlop) {
                    break;
                }
                if (touchDownY <= headerTop) {
                    break;
                }
                // Column and row come from the down point, with rows counted from headerTop; the
                // two checks then require the point to lie inside that cell's cellSize square.
                // E.g. at density 3 (headerTop 90, cellHeight 165, topMargin 132), y = 320 gives
                // row 1 with band 297..387, and x = 400 gives column 2 with band 346..436, so the
                // tap is accepted. An x left of the padding casts to column 0 and then fails the
                // bounds check.
                int column = (int) ((touchDownX - horizontalPadding) / columnWidth);
                int row = (int) ((touchDownY - headerTop) / cellHeight);
                if (touchDownY < row * cellHeight + topMargin || touchDownY > row * cellHeight + topMargin + cellSize) {
                    break;
                }
                // 落到有效的边框上。
                if (touchDownX < column * columnWidth + horizontalPadding || touchDownX > column * columnWidth + horizontalPadding + cellSize) {
                    break;
                }
                onCellClicked(row, column);
                break;
            default:
                break;
        }
        // Returning true for every event keeps ACTION_UP coming to this view after its
        // ACTION_DOWN.
        return true;
    }

    private void onCellClicked(int row, int column) {
        // Drops rows beyond those built and columns of 7 or more; negative indexes were already
        // rejected by the hit test.
        if (cells == null || row >= cells.length || column >= 7)
            return;
        WeekRow weekRow = cells[row];
        if (weekRow == null) return;
        CalendarCell clickCell = weekRow.cells[column];

        if (clickCell == null) return;
        // 状态为 3 或 2 的日期不响应点击
        if (clickCell.getState() == 3 || clickCell.getState() == 2) {
            return;
        }

        // Clicks are ignored until monthBean has a cell-state map.
        if (monthBean == null || monthBean.getCellStates() == null) return;
        // States are keyed by the day of month of the tapped cell's date.
        HealthCalendarMonthBean.CellState state = monthBean.getCellStates().get(clickCell.getDate().getDay());
        if (state == null) {
            return;
        }
        state.isClicked();
    }

    /**
     * The data and selected day are stored before refreshCells, so the rows built and drawn next
     * already see them.
     */
    public void showCalendar(CustomDate showDate, HealthCalendarMonthBean monthBean, int selectedDay) {
        this.monthBean = monthBean;
        this.selectedDay = selectedDay;
        this.setShowDate(showDate);
        refreshCells();
    }


    public void setOnCellClickListener(OnCellClickListener listener) {
        this.cellClickListener = listener;
    }
    /**
     * Compares only the day of month, not the year or month.
     */
    private boolean isSelectedDay(HealthCalendarMonthBean.CellState state) {
        if (state.getCustomDate().getDay() == selectedDay) {
            return true;
        }
        return false;
    }

    private boolean isAfterToday(CustomDate customDate) {
        if (new CustomDate().toDateNum() < customDate.toDateNum()) {
            return true;
        }
        return false;
    }

    public CustomDate getCurrentDate() {
        // Created on the first call; later calls return the same object.
        if (currentDate == null) {
            currentDate = new CustomDate();
        }
        return currentDate;
    }

    public CustomDate getDate() {
        return date;
    }

    public void setShowDate(CustomDate date) {
        this.date = date;
    }

    public void setClickDay(int selectedDay) {
        this.selectedDay = selectedDay;
        // A redraw alone suffices here, since the row count and so the height are unchanged.
        postInvalidate();
    }
    public interface OnCellClickListener {
        /**
         * Called when a cell is clicked
         *
         * @param view the view that was clicked
         * @param cell the cell object
         */
        void onClick(View view, CalendarCell cell, HealthCalendarMonthBean.CellState myCell);
        void onClick(CustomDate clickDate);
    }
}
