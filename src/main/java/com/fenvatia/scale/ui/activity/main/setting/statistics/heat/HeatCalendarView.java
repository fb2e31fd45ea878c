/*
 * Draws a month calendar on a canvas: a row of weekday labels, then one row per week, where each
 * day can carry a ring showing intake against a recommended amount. setMonthData stores the
 * per-day states and the highlighted day, then rebuilds the week rows through CalendarBuilder,
 * passing this view as the CellDrawer whose drawCell paints a day. onDraw paints the labels and
 * asks each week to draw itself. Pixel sizes are fixed in the constructor, but cellWidth is set in
 * onMeasure, so both drawing and tap mapping rely on a measure pass having run. A press is tracked
 * from down to up and mapped back to a row and column.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.heat;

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
import com.fenvatia.scale.ui.activity.health.view.HealthCalendarMonthBean;
import builder.CalendarBuilder;
import app.calendar3.CalendarCell;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CalendarWeek;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.ui.view.AbstractBaseCustomView;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.DensityUtil;

import java.util.Calendar;

public class HeatCalendarView extends AbstractBaseCustomView implements CalendarCell.CellDrawer {

    public interface OnCellClickListener {
        void onClick(CustomDate customDate);

        void onClick(View v, CalendarCell cell, HealthCalendarMonthBean.CellState cellState);
    }

    /**
     * Month being displayed; CalendarBuilder builds the week rows from it.
     */
    private CustomDate showDate;

    private CustomDate currentDate;

    private CalendarCell selectedCell;

    private HealthCalendarMonthBean monthBean;
    /**
     * Day of the month whose number is drawn in white; it is matched by day number alone, not by
     * month or year.
     */
    private int clickDay;

    private Paint textPaint,arcPaint,titlePaint,dotPaint,bgPaint;

    // 数字
    private final int dayTextSize;
    /**
     * ARGB colors; the gray and light gray values are identical.
     */
    private final int grayTextColor = 0xFFC1C1C1, lightGrayColor = 0xFFC1C1C1, darkTextColor = 0xFF323232;
    // 每行高度
    private final int rowHeight;
    // 距离上边
    private final int gridTop;
    /**
     * Offset used to turn a tap's y into a row index; presses at or above it are ignored.
     */
    private final int headerHeight;
    /**
     * Height of the weekday label band; half of it sets where the label baseline sits.
     */
    private final int weekHeaderHeight;
    // 数字后面的小圆圈
    private final float circleSize,dotSize;
    /**
     * Left margin of the first column; onMeasure subtracts it twice, so it is also the right
     * margin of the last circle.
     */
    private final float gridLeft;
    // 每列宽度
    private float cellWidth;
    /**
     * Scaled pixel distance; a down/up pair that moves less than this on both axes counts as a
     * tap.
     */
    private final float touchSlop;
    private float downX, downY;
    /**
     * One entry per displayed week, null until setMonthData runs; its length sets the measured
     * height.
     */
    private CalendarWeek[] weeks;
    private final int weekTextSize, titleTextSize,dotOffset;
    private final float smallStrokeWidth;

    private OnCellClickListener cellClickListener;

    /**
     * Sunday first, so index i lines up with column i in onDraw.
     */
    private final String[] weekLabels = {getResources().getString(R.string.hotgroup_punch_card_sun),getResources().getString(R.string.one), getResources().getString(R.string.two),
            getResources().getString(R.string.three), getResources().getString(R.string.four),
            getResources().getString(R.string.five), getResources().getString(R.string.six)};

    public HeatCalendarView(Context context) {
        this(context, null);
    }

    public HeatCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeatCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        rowHeight = DensityUtil.dip2px(getContext(), 55f);
        gridTop = DensityUtil.dip2px(getContext(),44f);
        headerHeight = DensityUtil.dip2px(getContext(),30f);
        weekHeaderHeight = DensityUtil.dip2px(getContext(),40f);
        circleSize = DensityUtil.dip2pxFloat(getContext(), 30f);
        weekTextSize = DensityUtil.sp2px(getContext(), 12f);
        dayTextSize = DensityUtil.sp2px(getContext(), 16f);
        titleTextSize = DensityUtil.sp2px(getContext(), 8f);
        gridLeft = DensityUtil.dip2pxFloat(getContext(), 16f);

        dotSize = DensityUtil.dip2pxFloat(getContext(), 30f);
        dotOffset = DensityUtil.dip2px(getContext(),30f);
        smallStrokeWidth = DensityUtil.dip2px(getContext(),2.5f);

        initPaints();

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private final int startColor = getResources().getColor(R.color.skin_newmain_blue_start);

    @Override
    public void initViews() {
    }

    @Override
    public void initPaints() {
        this.textPaint = createPaint();
        this.arcPaint = createPaint();
        this.arcPaint.setStyle(Paint.Style.FILL);

        this.titlePaint = createPaint();
        this.titlePaint.setTextSize(titleTextSize);

        this.dotPaint = createPaint();
        dotPaint.setStrokeWidth(DensityUtil.dip2px(getContext(),1f));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#F3F3F7"));

        this.bgPaint = createPaint();
        bgPaint.setColor(0x4C4A90E2);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setStrokeWidth(0);

    }

    @Override
    public Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until setMonthData has built the weeks.
        if (weeks == null) {
            return;
        }

        textPaint.setTextSize(weekTextSize);
        textPaint.setColor(lightGrayColor);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Baseline is half the label band plus half the font's full top-to-bottom height.
        int baseY = (int) (weekHeaderHeight / 2f + (fontMetricsInt.bottom - fontMetricsInt.top) / 2);
        for (int i = 0; i < 7; i++) {
            String label = weekLabels[i];
            float labelWidth = measureTextWidth(label, textPaint);
            float cellLeft = gridLeft + i * cellWidth;
            // Each label is centred over the circleSize width at the column's left edge, so it
            // sits above the day circle rather than the whole cell.
            canvas.drawText(label, cellLeft + (circleSize - labelWidth) / 2, baseY, textPaint);
        }
        // Leaves textPaint at the day size for the week drawing that follows.
        textPaint.setTextSize(dayTextSize);

        for (CalendarWeek week : weeks) {
            if (week == null) {
                continue;
            }
            week.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int calendarWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Six gaps of cellWidth plus one circle plus both margins fill the width. Example: width
        // 360, gridLeft 16, circle 30 gives (360-32-30)/6 ≈ 49.67, and the last circle starts at
        // 16+6×49.67 = 314 and ends at 344, 16 from the edge.
        cellWidth = (calendarWidth - gridLeft * 2 - circleSize) / 6;

        // One rowHeight per week, below a gridTop band that holds the labels.
        int calendarHeight = weeks.length * rowHeight;

        // The measured width excludes the horizontal padding.
        setMeasuredDimension(calendarWidth, gridTop + calendarHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();

                float dx = upX - downX;
                float dy = upY - downY;

                // Only a short, nearly stationary press below the header is handled as a tap;
                // drags fall through.
                if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop && downY > headerHeight) {
                    //  点击事件
                    int column = (int) ((downX - gridLeft) / cellWidth);
                    // The row comes from the offset below headerHeight, and the checks that follow
                    // accept the press only inside the circleSize square of that cell. At density
                    // 1, downY 100 gives row (100-30)/55 = 1, whose band runs from 99 to 129, so
                    // it is accepted.
                    int row = (int) ((downY - headerHeight) / rowHeight);
                    if (downY >= gridTop + row * rowHeight && downY <= gridTop + row * rowHeight + circleSize) {
                        // Presses in the gaps between circles hit no column and are dropped.
                        if (downX >= (gridLeft + column * cellWidth)
                                && downX <= (gridLeft + column * cellWidth+circleSize)) {
                            onCellTapped(row, column);
                        }
                    }
                }
                break;
        }

        // Returning true for every event, the down event included, keeps later events such as the
        // up coming to this view.
        return true;
    }

    /**
     * 点击 Cell
     */
    private void onCellTapped(int row, int column) {
        // Guards against rows beyond the built weeks, columns past the seventh and empty week
        // entries.
        if (weeks != null && row < weeks.length && column < 7 && weeks[row] != null) {
            CalendarCell cell = weeks[row].cells[column];
            // Empty slots and cells with state 2 or 3 are not tappable.
            if (cell == null || cell.getState() == 3 || cell.getState() == 2) {
                return;
            }

            // States are keyed by day of the month; days without an entry are skipped.
            HealthCalendarMonthBean.CellState cellState = monthBean.getCellStates().get(cell.getDate().getDay());
            if (cellState == null) {
                return;
            }
            if (!cellState.isClicked()) {
            }
        }
    }

    /**
     * set calendar show date
     */
    public void setShowDate(CustomDate dateTime) {
        this.showDate = dateTime;
    }

    public CustomDate getDate() {
        return showDate;
    }

    /**
     * @return 当前的时间
     */
    public CustomDate getCurrentDate() {
        // Created on the first call and kept, so later calls return the same instance rather than
        // a fresh reading of the clock.
        if (currentDate == null) {
            currentDate = new CustomDate();
        }
        return currentDate;
    }

    public void setClickDay(int day) {
        this.clickDay = day;
        // postInvalidate schedules the redraw, so this can be called off the UI thread.
        postInvalidate();
    }

    public void setOnCellClickListener(OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    /**
     * Main entry point: the view draws nothing until this has supplied the states and the date.
     */
    public void setMonthData(CustomDate showDate, HealthCalendarMonthBean monthBean, int clickDay) {
        this.monthBean = monthBean;
        this.clickDay = clickDay;
        setShowDate(showDate);
        refreshWeeks();
    }

    private void refreshWeeks() {
        int originWeekLength = weeks == null ? 0 : weeks.length;
        weeks = CalendarBuilder.buildWeeks(showDate, false, false, this);
        int newWeekLength = weeks == null ? 0 : weeks.length;

        // Height depends on the week count, so a relayout is only needed when the count changes;
        // otherwise a redraw is enough.
        if (originWeekLength != newWeekLength) {
            requestLayout();
        } else {
            postInvalidate();
        }
    }

    /**
     * 绘制 cell
     */
    @Override
    public void drawCell(Canvas canvas, CalendarCell calendarCell) {
        // Without cell states no day is drawn, not even its number.
        if (monthBean == null || monthBean.getCellStates() == null) {
            return;
        }

        int day = calendarCell.getDate().getDay();

        String dayString = String.valueOf(day);
        float dayTextLength = measureTextWidth(dayString, textPaint);

        float textHeight = measureTextHeight(textPaint, dayString);
        // Number's left edge, centred horizontally within its column's circle.
        float left = gridLeft + calendarCell.getColumn() * cellWidth + (circleSize - dayTextLength) / 2;
        // Circle's vertical centre plus half the text height, which centres the digits inside the
        // ring.
        float baseline = gridTop + calendarCell.getRow() * rowHeight + circleSize / 2 + textHeight / 2;

        float circleCX = gridLeft + calendarCell.getColumn() * cellWidth + circleSize / 2;
        float ringCY = gridTop + calendarCell.getRow() * rowHeight + circleSize / 2;
        // Ring centre minus half of dotOffset; since dotOffset equals circleSize, this is the
        // circle's top edge.
        float hintCY = ringCY - dotOffset /2f;

        HealthCalendarMonthBean.CellState cellState = monthBean.getCellStates().get(day);
        // A day with no state shows only a gray number, with no ring.
        if (cellState == null) {
            textPaint.setColor(grayTextColor);
            canvas.drawText(dayString, left, baseline, textPaint);
            return;
        }
        drawCellHint(canvas,calendarCell,circleCX,hintCY);
        // Cells in state 4 always get dark text and a ring; other cells get them only when their
        // state is marked clicked, otherwise gray text and no ring.
        if (calendarCell.getState() == 4) {
            textPaint.setColor(darkTextColor);
            drawDayText(canvas,cellState,dayString, left, baseline);
            drawHeatRing(canvas, dayString, calendarCell, circleCX, ringCY);
        } else {
            if (cellState.isClicked()) {
                textPaint.setColor(darkTextColor);
                drawDayText(canvas,cellState,dayString, left, baseline);
                drawHeatRing(canvas, dayString, calendarCell, circleCX, ringCY);
            } else {
                textPaint.setColor(grayTextColor);
                drawDayText(canvas,cellState,dayString, left, baseline);
            }
        }
    }

    /**
     * 上面的提示
     */
    private void drawCellHint(Canvas canvas, CalendarCell calendarCell, float centerX, float centerY){
        final CustomDate customDate = calendarCell.getDate();
        DateUtils2.getCalendar(customDate.getYear(), customDate.getMonth()).get(Calendar.DAY_OF_MONTH);
        int day = customDate.getDay();

        if (monthBean != null && monthBean.getCellStates() != null && monthBean.getCellStates().get(day) != null) {
            final HealthCalendarMonthBean.CellState cellState = monthBean.getCellStates().get(day);
            DensityUtils.dp2px(5f);
            if (cellState.getDietState() != HealthCalendarMonthBean.CELL_STATUS_START
                    && cellState.getDietState() != HealthCalendarMonthBean.CELL_STATUS_ING) {
                cellState.getDietState();
                int endStatus = HealthCalendarMonthBean.CELL_STATUS_END;
            }
        }
    }

    private void drawDayText(Canvas canvas,HealthCalendarMonthBean.CellState cellState, String text, float left, float baseline) {
        // White overrides whatever color the caller set, for the highlighted day only.
        if (isClickedDay(cellState)){
            textPaint.setColor(Color.WHITE);
        }
        // Size and style are set on every call because textPaint is shared with the weekday labels
        // in onDraw.
        textPaint.setTextSize(dayTextSize);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawText(text, left, baseline, textPaint);
    }

    /**
     * 饮食状态环
     */
    private void drawHeatRing(Canvas canvas, String day, CalendarCell calendarCell, float circleCX, float circleCY) {
        if (getContext() == null || calendarCell == null || monthBean == null) {
            return;
        }
        CustomDate customDate = calendarCell.getDate();
        if (customDate == null) {
            return;
        }
        int dayInt = customDate.getDay();
        HealthCalendarMonthBean.CellState cellState = monthBean.getCellStates().get(dayInt);
        float dayTextLength = measureTextWidth(day, textPaint);
        final float ringW = circleSize;
        // Square of side circleSize centred on the ring point; the stroke straddles its edge.
        RectF ringRect = new RectF(circleCX - ringW / 2, circleCY - ringW / 2, circleCX + ringW / 2, circleCY + ringW / 2);
        // Stroke style is set here on each call, since the excess text below leaves arcPaint in
        // fill style.
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(DensityUtil.dip2px(getContext(),4f));
        arcPaint.setColor(ContextCompat.getColor(getContext(),R.color.color_EFF0F1));
        // A full gray track is drawn first so the colored arc lies on top of it.
        canvas.drawArc(ringRect, 0F, 360F, false, arcPaint);
        // Days whose diet state is CELL_STATUS_NULL keep only the gray track.
        if (cellState.getDietState() != HealthCalendarMonthBean.CELL_STATUS_NULL){
            float sweepAngle = 0F;
            switch (cellState.getTodayEatState()){
                // TOO_LESS sweeps in proportion: intake 600 of a recommended 1500 gives
                // 600/1500×360 = 144 degrees, and the float cast makes the division fractional.
                // Any other eat state leaves 0, so no colored arc is drawn.
                case TOO_LESS: sweepAngle = (float)cellState.getTakeIn() / cellState.getRecommendTakeIn() * 360F;break;
                case TOO_MUCH:
                case EAT_NORMAL: sweepAngle = 360F;break;
            }
            if (sweepAngle > 0F){
                arcPaint.setColor(cellState.getTodayStateColor());
                // -90 degrees is the top of the circle, and a positive sweep runs clockwise from
                // there.
                canvas.drawArc(ringRect, -90F, sweepAngle, false, arcPaint);

                if (cellState.getTodayEatState() == HealthCalendarMonthBean.CellState.EatState.TOO_MUCH){
                    int[] colors = new int[] {cellState.getTodayStateColor() ,Color.parseColor("#FFA893")};
                    SweepGradient shader0 = new SweepGradient(circleCX, circleCY,colors, null);
                    arcPaint.setShader(shader0);
                    // A further half ring from the top sweeps 180 degrees counterclockwise over
                    // the left side, shaded by a sweep gradient from the state color to a fixed
                    // second color.
                    canvas.drawArc(ringRect, -90F, -180F, false, arcPaint);
                }
                // The shader is cleared so that later draws with arcPaint use a plain color.
                arcPaint.setShader(null);

                if (cellState.getTodayEatState() == HealthCalendarMonthBean.CellState.EatState.TOO_MUCH){
                    arcPaint.setColor(darkTextColor);
                    arcPaint.setStyle(Paint.Style.FILL);
                    // Prints intake minus the recommendation, e.g. 2000-1500 shows "500", centred
                    // horizontally 28dp below the ring centre.
                    String numberStr = String.valueOf(cellState.getTakeIn() - cellState.getRecommendTakeIn());
                    arcPaint.setTextSize(DensityUtil.sp2px(getContext(),10f));
                    canvas.drawText(numberStr, circleCX - measureTextWidth(numberStr,arcPaint)/2 , circleCY + DensityUtil.dip2px(getContext(),28f), arcPaint);
                }
            }
        }
    }

    /**
     * 未选中日期的圆点背景
     */
    private void drawDayDot(Canvas canvas, HealthCalendarMonthBean.CellState cellState, int day, float left, float top, float width) {
        if (isClickedDay(cellState)) {
            return;
        }
        canvas.drawCircle(left + dotSize / 2f, top + dotSize / 2f, dotSize / 2f, dotPaint);
    }

    /**
     * 是否是选中的某一天
     */
    private boolean isClickedDay(HealthCalendarMonthBean.CellState cellState) {
        // Compares only the day of the month with clickDay.
        return cellState.getCustomDate().getDay() == clickDay;
    }

    private boolean isFutureDate(CustomDate customDate) {
        CustomDate todayDate = new CustomDate();
        return todayDate.toDateNum() < customDate.toDateNum();
    }

}
