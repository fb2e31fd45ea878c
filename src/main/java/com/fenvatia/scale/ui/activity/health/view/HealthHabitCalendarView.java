/*
 * Draws a month calendar for a habit tracker: a header row of seven weekday labels, then one row
 * per week built by CalendarBuilder, with each cell painted back through drawCell. setMonthData
 * stores the per-day state map, the selected day and whether selection highlighting is on, then
 * rebuilds the week rows. onMeasure derives the height from the row count and computes cellStep,
 * the column spacing that drawing and hit testing both rely on, so a measure pass must happen
 * before either is meaningful. A tap is turned into a row and column and, if that day's state
 * allows clicks, it becomes the selected day and the listener is told.
 */
package com.fenvatia.scale.ui.activity.health.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.RequiresApi;

import com.fenvatia.scale.R;
import builder.CalendarBuilder;
import app.calendar3.CalendarCell;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CalendarWeek;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.ui.view.AbstractBaseCustomView;
import com.fenvatia.utils.common.DensityUtil;

public class HealthHabitCalendarView extends AbstractBaseCustomView implements CalendarCell.CellDrawer {

    /**
     * Text colours for the weekday labels, for days with no special state, and for clickable days
     * drawn as text; each is resolved once at construction.
     */
    private final int weekTextColor = getResources().getColor(R.color.gray33_60);
    private final int normalTextColor = getResources().getColor(R.color.gray33_20);
    private final int selectedTextColor = getResources().getColor(R.color.gray33_80);
    /**
     * onDraw draws entry i above column i for i from 0 to 6, so this array must hold exactly seven
     * labels in column order.
     */
    private final String[] weekLabels = new String[]{
            getResources().getString(R.string.hotgroup_punch_card_sun),
            getResources().getString(R.string.one),
            getResources().getString(R.string.two),
            getResources().getString(R.string.three),
            getResources().getString(R.string.four),
            getResources().getString(R.string.five),
            getResources().getString(R.string.six)
    };

    /**
     * Vertical distance between consecutive week rows; drawing, hit testing and the measured
     * height all step rows by this amount.
     */
    private final int cellHeight = DensityUtil.dpToPx(getContext(), 52.0f);
    /**
     * Y at which the first week row's cell box begins, below the weekday header.
     */
    private final int topOffset = DensityUtil.dpToPx(getContext(), 44.0f);

    /**
     * 星期头部的偏移量，这里只用来给用户点击时候做参考。
     */
    private final int headerOffset = DensityUtil.dpToPx(getContext(), 30.0f);

    /**
     * 星期（SUN、MON...）的默认行高
     */
    private final int weekRowHeight = DensityUtil.dpToPx(getContext(), 40.0f);

    /**
     * 日历的单元格边长
     */
    private final float cellSize = DensityUtil.dpToPxFloat(getContext(), 30.0f);

    private final int weekTextSize = DensityUtil.spToPx(getContext(), 14.0f);
    private final int dateTextSize = DensityUtil.spToPx(getContext(), 16.0f);
    private final int smallTextSize = DensityUtil.spToPx(getContext(), 8.0f);
    /**
     * 前后边距
     */
    private final float horizontalPadding = DensityUtil.dpToPxFloat(getContext(), 16.0f);
    /**
     * 选中宽度
     */
    private final float selectWidth = DensityUtil.dpToPxFloat(getContext(), 36.0f);
    /**
     * 选中高度
     */
    private final float selectHeight = DensityUtil.dpToPx(getContext(), 36.0f);
    /**
     * 高色块宽度
     */
    private final float circleWidth = DensityUtil.dpToPxFloat(getContext(), 48.0f);
    /**
     * 高色块高度
     */
    private final float circleHeight = DensityUtil.dpToPxFloat(getContext(), 48.0f);

    /**
     * 选中圆角
     */
    private final float selectRadius = DensityUtil.dpToPx(getContext(), 13.0f);
    /**
     * 高色块圆角
     */
    private final float circleRadius = DensityUtil.dpToPx(getContext(), 10.0f);

    /**
     * Largest finger travel, in pixels, on either axis between down and up for the gesture to
     * still count as a tap.
     */
    private final float touchSlop;
    /**
     * Drawn in place of the day number when a day's diet state is 10 or 11.
     */
    private final Bitmap finishedIcon;
    private final Bitmap unfinishedIcon;

    private Paint textPaint;
    private Paint smallTextPaint;
    private Paint cellBgPaint;
    private Paint bitmapPaint;
    private Paint fillPaint;
    private Paint borderPaint;
    private Paint highlightPaint;
    /**
     * clickDay is a day of the month; it only gets the large highlight square when clickDayEnabled
     * is true.
     */
    private boolean clickDayEnabled;
    private int clickDay;
    /**
     * Position of the last ACTION_DOWN; the hit test uses this point rather than where the finger
     * lifted.
     */
    private float downX;
    private float downY;
    private OnCellClickListener cellClickListener;
    /**
     * Per-day states keyed by day of month, read by both drawCell and handleCellClick.
     */
    private HealthCalendarMonthBean monthBean;
    private CustomDate currentDate;
    private CustomDate showDate;
    /**
     * Rows built from showDate; null until setMonthData has run, in which case onDraw draws
     * nothing.
     */
    private CalendarWeek[] weekRows;
    /**
     * Distance between the left edges of adjacent columns, set in onMeasure; zero before the first
     * measure.
     */
    private float cellStep;

    public HealthHabitCalendarView(Context context) {
        this(context, null);
    }

    public HealthHabitCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthHabitCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initialisers have already run by this point, so smallTextSize and the
        // density-based sizes that initPaints reads are set.
        initPaints();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        finishedIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_habit_finished);
        unfinishedIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_habit_unfinished);
    }

    /**
     * Rebuilds the week rows for showDate, passing this view as the CellDrawer so that cells are
     * painted by drawCell. If the row count changes, for instance from five rows to six, the
     * measured height changes, so a new layout is requested; otherwise a redraw is enough.
     */
    private void refreshRows() {
        int originRowCount = weekRows == null ? 0 : weekRows.length;
        weekRows = CalendarBuilder.buildWeeks(showDate, false, false, this);
        int nowRowCount =weekRows == null ? 0 : weekRows.length;
        if (originRowCount != nowRowCount) {
            requestLayout();
        } else {
            postInvalidate();
        }
    }

    /**
     * Applies a tap at a grid position. Cells in state 2 or 3 are ignored, as are days missing
     * from the month map or whose state is not clickable; otherwise the day becomes clickDay and
     * both listener callbacks fire, the detailed one first.
     */
    private void handleCellClick(int row, int column) {
        // 首先检查行列索引是否在有效范围内
        if (weekRows == null || row >= weekRows.length || column >= 7) {
            return;
        }
        // 检查当前行是否非空
        if (weekRows[row] == null) {
            return;
        }
        CalendarCell cellAt = weekRows[row].cells[column];
        if (cellAt != null) {
            if (cellAt.getState() != 3 && cellAt.getState() != 2) {
                HealthCalendarMonthBean.CellState cellState = monthBean.getCellStates().get(cellAt.getDate().getDay());
                if (cellState == null) {
                    return;
                }

                if(!cellState.isClicked()){
                    return;
                }

                // clickDay is updated and a redraw posted before the callbacks run, so the
                // listener sees the new selection already in place.
                clickDay = cellAt.getDate().getDay();
                postInvalidate();
                if (this.cellClickListener != null) {
                    this.cellClickListener.onClick(this, cellAt, cellState);
                    this.cellClickListener.onClick(cellState.getCustomDate());
                }
            }
        }
    }

    /**
     * Compares the day of the state's own date, not the cell's, against clickDay, and only when
     * highlighting is enabled.
     */
    private boolean isSelectedCell(HealthCalendarMonthBean.CellState cellState) {
        return clickDayEnabled && cellState.getCustomDate().getDay() == clickDay;
    }

    /**
     * Paints one cell. Its box starts at x = horizontalPadding + column * cellStep, is cellSize
     * wide, and its top is topOffset + row * cellHeight. A day missing from the map gets plain
     * text; otherwise an optional highlight square is drawn first, then either a diet icon or the
     * day number.
     */
    @Override
    @RequiresApi(api = 21)
    public void drawCell(Canvas canvas, CalendarCell cellView) {
        // Until month data is set, not even the day number is drawn.
        if (monthBean == null || monthBean.getCellStates() == null) {
            return;
        }
        float centerX, centerY, selectTop;
        int cellDay = cellView.getDate().getDay();
        String dateString = String.valueOf(cellDay);
        // textPaint is at dateTextSize here, because onDraw sets that size just before drawing the
        // rows.
        float dateTextWidth = measureTextWidth(dateString, textPaint);
        float textHeight = measureTextHeight(textPaint, dateString);
        // Centres the text in the cell box. Example: column 2, cellStep 40, horizontalPadding 32,
        // cellSize 60 and text width 20 give 2 * 40 + (60 - 20) / 2 + 32 = 132, inside the box
        // from 112 to 172.
        float startX = cellView.getColumn() * cellStep + (cellSize - dateTextWidth) / 2 + horizontalPadding;
        // Left edge of a selectWidth-wide square centred on the cell; the diet icons are drawn
        // from this same corner.
        float startXSelect = cellView.getColumn() * cellStep + horizontalPadding + cellSize / 2 - selectWidth / 2;
        // Baseline chosen so that the text's measured height is centred on centerY.
        float startY = topOffset + cellHeight * cellView.getRow() + cellSize / 2 + textHeight / 2;
        centerX = cellView.getColumn() * cellStep + horizontalPadding + cellSize / 2;
        centerY = topOffset + cellHeight * cellView.getRow() + cellSize / 2;
        selectTop = centerY - selectHeight / 2;

        HealthCalendarMonthBean.CellState cellState = monthBean.getCellStates().get(cellDay);
        if (cellState == null) {
            textPaint.setColor(normalTextColor);
            canvas.drawText(dateString, startX, startY, textPaint);
            return;
        }

        if (isSelectedCell(cellState)) { //底色反光圆圈
            // This highlight is circleWidth by circleHeight, larger than the selection square, and
            // is drawn first so icons and text sit on top of it.
            float circleLeft = centerX - circleWidth / 2;
            float circleTop = centerY - circleHeight / 2;
            RectF cellRect = new RectF(circleLeft, circleTop, circleLeft + circleWidth, circleTop + circleHeight);
            cellBgPaint.setColor(resolveColor(R.color.gray33_04));
            canvas.drawRoundRect(cellRect, circleRadius, circleRadius, cellBgPaint);
        }

        // 处理饮食状态
        int dietState = cellState.getDietState();
        // When either icon is drawn, the day number and the clickable square are both skipped.
        if (dietState == 11) { // 未完成
            canvas.drawBitmap(unfinishedIcon, startXSelect, selectTop, bitmapPaint);
        } else if (dietState == 10) { // 完成
            canvas.drawBitmap(finishedIcon, startXSelect, selectTop, bitmapPaint);
        } else {
            // 处理选中状态
            if (cellState.isClicked()) {
                // Any other diet state falls through to text, with a rounded square behind it when
                // the day is clickable.
                textPaint.setColor(selectedTextColor);
                RectF cellRect = new RectF(startXSelect, selectTop, startXSelect + selectWidth, selectTop + selectHeight);
                cellBgPaint.setColor(resolveColor(R.color.gray33_06));
                canvas.drawRoundRect(cellRect, selectRadius, selectRadius, cellBgPaint);
            } else {
                textPaint.setColor(normalTextColor);
            }
            canvas.drawText(dateString, startX, startY, textPaint);
        }
    }

    /**
     * Creates a CustomDate on the first call and returns that same instance afterwards; nothing
     * else in this class assigns currentDate.
     */
    public CustomDate getCurrentDate() {
        currentDate = currentDate == null ? new CustomDate() : currentDate;
        return currentDate;
    }

    public CustomDate getDate() {
        return this.showDate;
    }

    /**
     * textPaint's size and colour are not set here because onDraw and drawCell set them before
     * each use.
     */
    @Override
    public void initPaints() {
        this.textPaint = createPaint();
        this.cellBgPaint = createPaint();
        this.bitmapPaint = createPaint();
        this.cellBgPaint.setStyle(Paint.Style.FILL);
        this.smallTextPaint = createPaint();
        this.smallTextPaint.setTextSize(this.smallTextSize);
        this.fillPaint = createPaint();
        this.fillPaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 1.0f));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.parseColor("#F3F3F7"));
        this.borderPaint = createPaint();
        this.borderPaint.setColor(419430400);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 2.0f));
        this.highlightPaint = createPaint();
        this.highlightPaint.setColor(1279955170);
        this.highlightPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint.setStrokeWidth(0.0f);
    }

    @Override
    public void initViews() {
    }

    /**
     * Every paint in this view starts out anti-aliased and dithered.
     */
    @Override
    public Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    /**
     * State is stored before refreshRows runs, since the rebuilt rows are drawn from clickDay,
     * clickDayEnabled and monthBean.
     */
    public void setMonthData(CustomDate showDate, HealthCalendarMonthBean monthBean, int clickDay, boolean enabled) {
        this.monthBean = monthBean;
        this.clickDay = clickDay;
        this.clickDayEnabled = enabled;
        this.setShowDate(showDate);
        refreshRows();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (weekRows == null) {
            return;
        }
        // The header and the dates share textPaint, so its size and colour are reset at the start
        // of every frame.
        textPaint.setTextSize(weekTextSize);
        textPaint.setColor(weekTextColor);
        Paint.FontMetricsInt weekFontMetricsInt = textPaint.getFontMetricsInt();
        // Label baseline: half the header row height plus half the font's full top-to-bottom
        // height.
        int yWeek = (int) (weekRowHeight / 2f + (weekFontMetricsInt.bottom - weekFontMetricsInt.top) / 2);
        for (int i = 0; i < 7; i++) {
            String week = weekLabels[i];
            float weekTextWidth = measureTextWidth(week, textPaint);
            // Uses the same x formula as drawCell, so each label is centred over its column.
            float weekStartX = i * cellStep + horizontalPadding + (cellSize - weekTextWidth) / 2;
            canvas.drawText(week, weekStartX, yWeek, textPaint);
        }

        //日期
        textPaint.setTextSize(dateTextSize);
        for (CalendarWeek row : weekRows) {
            if(row == null){
                continue;
            }
            row.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width inside the view's own padding; it also becomes the measured width.
        int selfPaddingHorizontal = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Seven cell boxes fit with six gaps between their left edges. Example: width 360,
        // horizontalPadding 32 and cellSize 60 give (360 - 64 - 60) / 6 ≈ 39.3.
        cellStep = (selfPaddingHorizontal - horizontalPadding * 2 - cellSize) / 6;

        // Without rows yet, only the top offset is measured.
        int rowCount = weekRows == null ? 0 : weekRows.length;
        setMeasuredDimension(selfPaddingHorizontal, rowCount * cellHeight + topOffset);
    }

    /**
     * Returns true for every event so the matching ACTION_UP is delivered. A tap counts only if
     * both axes moved less than touchSlop and the press began below headerOffset; row and column
     * then come from the down point.
     */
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
                if (Math.abs(upX - downX) < touchSlop && Math.abs(upY - downY) < touchSlop && downY > headerOffset) {
                    int column = (int) ((downX - horizontalPadding) / cellStep);
                    // Example: headerOffset 60, cellHeight 104 and a press at y 200 give row (200
                    // - 60) / 104 = 1; with topOffset 88 and cellSize 60 the check below accepts y
                    // from 192 to 252, so 200 passes.
                    int row = (int) ((downY - headerOffset) / cellHeight);
                    //确保在范围内，有效点击
                    if (downY < row * cellHeight + topOffset || downY > row * cellHeight + topOffset + cellSize) {
                        break;
                    }
                    // Presses in the horizontal gaps between cell boxes are dropped the same way.
                    if (downX < column * cellStep + horizontalPadding || downX > column * cellStep + horizontalPadding + cellSize) {
                        break;
                    }

                    handleCellClick(row, column);
                }
                break;
        }
        return true;
    }

    /**
     * Changes the highlighted day without touching clickDayEnabled or notifying the listener.
     */
    public void setClickDay(int day) {
        clickDay = day;
        postInvalidate();
    }

    /**
     * Both callbacks are called for each accepted tap, in the order declared.
     */
    public interface OnCellClickListener {
        void onClick(View view, CalendarCell cellView, HealthCalendarMonthBean.CellState state);

        void onClick(CustomDate date);
    }

    public void setOnCellClickListener(OnCellClickListener onCellClickListener) {
        cellClickListener = onCellClickListener;
    }

    /**
     * Only stores the date; the rows are rebuilt from it when setMonthData calls refreshRows.
     */
    public void setShowDate(CustomDate showDate) {
        this.showDate = showDate;
    }
}
