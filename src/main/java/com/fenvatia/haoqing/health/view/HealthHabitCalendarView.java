/*
 * Draws a month calendar for habit check-ins: a row of seven weekday labels, then one row per week
 * where each day shows a finished or unfinished icon, a dimmed number, or a number on a rounded
 * highlight. setMonthData stores the month's cell states, the selected day and the shown month,
 * then rebuilds the week rows with CalendarMatrix.buildMonth, handing this view in as the
 * OnCellDrawListener whose onDraw2 paints one cell. onMeasure derives the column spacing and a
 * height from the number of week rows, so a change in row count forces a new layout. A tap that
 * stays within the touch slop is mapped back to a row and column, and a clickable day is selected
 * and passed to the listener.
 */
package com.fenvatia.haoqing.health.view;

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

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.AbstractBaseCustomView;

import app.calendar3.CalendarCell;
import app.calendar3.CalendarMatrix;
import app.calendar3.WeekRow;

import app.date.DensityUtils;

/**
 * 日历打卡通用view
 */
public class HealthHabitCalendarView extends AbstractBaseCustomView implements CalendarCell.OnCellDrawListener {

    /**
     * Created on first read by getCurrentDate and kept after that.
     */
    public CustomDate currentDate;

    /**
     * The month to lay out; buildMonth reads it when the rows are rebuilt, and setShowDate alone
     * does not rebuild them.
     */
    public CustomDate showDate;

    public Paint textPaint;
    public Paint fillPaint;
    public Paint subTextPaint;
    public Paint bitmapPaint;
    /**
     * Both icons are decoded once in the constructor and drawn at the marker box's top-left for
     * habit states 10 and 11.
     */
    public final Bitmap finishedIcon;
    public final Bitmap unfinishedIcon;
    /**
     * Field initializers run after the superclass constructor, so getResources and getContext
     * already work here.
     */
    public final int weekTextColor = getResources().getColor(R.color.gray33_60);
    public final int dimTextColor = getResources().getColor(R.color.gray33_20);
    public final int selectedTextColor = getResources().getColor(R.color.gray33_80);

    /**
     * One label per column; onDraw reads indexes 0 to 6, so the array needs seven entries.
     */
    public final String[] weekNames;
    public Paint bgPaint;
    public Paint ringPaint;
    public Paint dotPaint;

    /**
     * Position of the last ACTION_DOWN; hit-testing on ACTION_UP uses this point, not the release
     * point.
     */
    public float downX;
    public float downY;

    // 常量
    public final int rowHeight = DensityUtils.dpToPx(getContext(), 52.0F);
    /**
     * Top of the first week row, below the weekday labels; each later row starts rowHeight lower.
     */
    public final int gridOffsetY = DensityUtils.dpToPx(getContext(), 44.0F);
    /**
     * Presses at or above this y are ignored; on a tap the row index is counted from here rather
     * than from gridOffsetY, and a bounds check then decides whether the press is on the cell.
     */
    public final int gridTouchTop = DensityUtils.dpToPx(getContext(), 30.0F);
    public final int weekLabelHeight = DensityUtils.dpToPx(getContext(), 40.0F);
    /**
     * Width and height of one day's tappable area; the number, highlight and marker are all
     * centered on its middle.
     */
    public final float cellDiameter = DensityUtils.dpToPxFloat(getContext(), 30.0F);
    public final int weekTextSize;
    public final int dayTextSize;
    public final int subTextSize;
    public final float horizontalPadding = DensityUtils.dpToPxFloat(getContext(), 16.0F);
    public final float markerWidth = DensityUtils.dpToPxFloat(getContext(), 36.0F);
    public final float markerHeight = DensityUtils.dpToPx(getContext(), 36.0F);
    public final float todayRectWidth = DensityUtils.dpToPxFloat(getContext(), 48.0F);
    public final float todayRectHeight = DensityUtils.dpToPxFloat(getContext(), 48.0F);
    public final float clickedCornerRadius;
    public final float todayCornerRadius;

    /**
     * Rebuilt by refreshWeeks; entries may be null and are skipped both when drawing and on a tap.
     */
    public WeekRow[] weeks;
    public HealthCalendarMonthBean monthBean; //本月数据

    /**
     * Day of month whose cell gets the selected background when hasSelectedDay is true.
     */
    public int clickDay; //点击获取选中日

    /**
     * Set in onMeasure and zero until the first measure pass.
     */
    public float columnSpacing; //除去左右 列之间的空白
    /**
     * A press whose movement stays below this distance on both axes counts as a tap.
     */
    public final float touchSlop;

    //是否绘制选中日的背景
    public boolean hasSelectedDay;

    public OnCellClickListener cellClickListener;

    public HealthHabitCalendarView(Context context) {
        this(context, null);
    }

    public HealthHabitCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthHabitCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        weekNames = new String[] {
                getResources().getString(com.fenvatia.maiutils.R.string.day_of_month),
                getResources().getString(com.fenvatia.maiutils.R.string.one),
                getResources().getString(com.fenvatia.maiutils.R.string.two),
                getResources().getString(com.fenvatia.maiutils.R.string.three),
                getResources().getString(com.fenvatia.maiutils.R.string.four),
                getResources().getString(com.fenvatia.maiutils.R.string.five),
                getResources().getString(com.fenvatia.maiutils.R.string.six)
        };
        // The text sizes must be set before initState, which reads subTextSize.
        weekTextSize = DensityUtils.spToPx(getContext(), 14.0F);
        dayTextSize = DensityUtils.spToPx(getContext(), 16.0F);
        subTextSize = DensityUtils.spToPx(getContext(), 8.0F);
        clickedCornerRadius = DensityUtils.dpToPx(getContext(), 13.0F);
        todayCornerRadius = DensityUtils.dpToPx(getContext(), 10.0F);
        // 状态初始化
        initState();

        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        finishedIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_habit_finished);
        unfinishedIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_habit_unfinished);
    }


    @Override
    public void initContent() {

    }

    @Override
    public void initState() {
        // Only fixed settings are applied here; textPaint's size and color are set again during
        // each draw.
        textPaint = createBasePaint();
        fillPaint = createBasePaint();
        bitmapPaint = createBasePaint();
        fillPaint.setStyle(Paint.Style.FILL);
        subTextPaint = createBasePaint();
        subTextPaint.setTextSize(subTextSize);
        bgPaint = createBasePaint();
        bgPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1.0F));
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.parseColor("#F3F3F7"));
        ringPaint = createBasePaint();
        ringPaint.setColor(0x19000000);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 2.0F));
        dotPaint = createBasePaint();
        dotPaint.setColor(0x4C4A90E2);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeWidth(0);
    }

    @Override
    public Paint createBasePaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    /**
     * Rebuilds the week rows for showDate and chooses between a relayout and a redraw. Height is
     * rows times rowHeight plus gridOffsetY, so going from a 5-row month to a 6-row month changes
     * the height and needs requestLayout; with the same count only a redraw is posted. A null
     * result counts as zero rows.
     */
    private void refreshWeeks() {
        // 旧状态
        final int oldRows = weeks == null ? 0 : weeks.length;
        // 刷新状态
        weeks = CalendarMatrix.buildMonth(showDate, false, false, this);

        if (oldRows != (weeks == null ? 0 : weeks.length)) {
            // 行数变化, 重新测量布局
            requestLayout();
        } else {
            // 只重绘
            postInvalidate();
        }
    }

    /**
     * The data fields are stored before the rows are rebuilt, so the next draw sees the new month,
     * cell states and selection together.
     */
    public void setMonthData(CustomDate showDate, HealthCalendarMonthBean bean, int clickDay , boolean hasSelectedDay) {
        this.monthBean = bean;
        this.clickDay = clickDay;
        this.hasSelectedDay = hasSelectedDay;
        setShowDate(showDate);
        refreshWeeks();
    }

    // 绘制
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制周标
        if (weeks != null) {
            // The label size is set here and the day size is restored after the loop, because
            // onDraw2 measures and draws the day numbers with this same paint.
            textPaint.setTextSize(weekTextSize);
            textPaint.setColor(weekTextColor);
            Paint.FontMetricsInt metricsInt = textPaint.getFontMetricsInt();
            // Vertical center of the label strip plus half the font's top-to-bottom span; the span
            // is integer-divided because the metrics are ints.
            float baseline = weekLabelHeight / 2f + (metricsInt.bottom - metricsInt.top) / 2;
            for (int i = 0; i < 7; i++) {
                String name = weekNames[i];
                float textWidth = measureTextWidth(name, textPaint);
                // Centers the label across the cell of column i; column 2, for example, starts at
                // horizontalPadding plus twice columnSpacing.
                float x = i * columnSpacing + (cellDiameter - textWidth) / 2 + horizontalPadding;
                canvas.drawText(name, x, (int) baseline, textPaint);
            }
            textPaint.setTextSize(dayTextSize);

            // 绘制日期
            for (WeekRow weekRow : weeks) {
                if (weekRow != null) {
                    weekRow.drawCells(canvas);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 宽度用父布局
        final int measuredWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Seven cells of cellDiameter fit between the side paddings, with six equal steps between
        // cell starts. With a 360 px width, 16 px padding and a 30 px diameter: (360 − 32 − 30) /
        // 6 ≈ 49.7 px.
        columnSpacing = (measuredWidth - (horizontalPadding * 2) - cellDiameter) / 6f;
        // 高度再取
        setMeasuredDimension(measuredWidth, (weeks == null ? 0 : weeks.length) * rowHeight + gridOffsetY);

    }

    @Override
    @RequiresApi(api = 21)
    public void onDraw2(Canvas canvas, CalendarCell cell) {
        if(monthBean == null || monthBean.getCellStates() == null){
            return ;
        }
        int day = cell.getDate().getDay();
        String dayStr = String.valueOf(day);
        float dayWidth = measureTextWidth(dayStr, textPaint);
        float dayHeight = measureTextHeight(textPaint, dayStr);
        // x is chosen so the number is centered in the cell; centerX is the cell's middle, and
        // markerLeft centers the wider marker box on it.
        float x = cell.getColumn() * columnSpacing + (cellDiameter - dayWidth) / 2 + horizontalPadding;
        float centerX = cell.getColumn() * columnSpacing + cellDiameter / 2 + horizontalPadding;
        float markerLeft = centerX - (markerWidth / 2);
        float centerY = gridOffsetY + rowHeight * cell.getRow() + cellDiameter / 2;

        // Text baseline: the cell's vertical center pushed down by half the measured text height,
        // which centers the digits.
        float y = gridOffsetY + rowHeight * cell.getRow() +  (cellDiameter / 2) + (dayHeight / 2);
        float markerTop = centerY - (markerHeight / 2);

        HealthCalendarMonthBean.CellState cellState = monthBean.getCellStates().get(day);
        if(cellState == null){
            textPaint.setColor(dimTextColor);
            canvas.drawText(dayStr, x, y, textPaint);
            return ;
        }
        //选中日背景
        if(isSelectedCell(cellState)){
            float rectLeft = centerX - (todayRectWidth / 2);
            float rectTop = centerY - (todayRectHeight / 2);
            RectF rectF = new RectF(rectLeft, rectTop, rectLeft + todayRectWidth, rectTop + todayRectHeight);
            fillPaint.setColor(resolveColor(R.color.gray33_04));
            canvas.drawRoundRect(rectF, todayCornerRadius, todayCornerRadius, fillPaint);
        }

        int cellType = cellState.getDietState(); //个人习惯状态
        // States 11 and 10 replace the number with the unfinished or finished icon; any other
        // value falls through to the text.
        if(cellType == 11){
            canvas.drawBitmap(unfinishedIcon, markerLeft, markerTop, bitmapPaint);
            return ;
        } else if(cellType == 10){
            canvas.drawBitmap(finishedIcon, markerLeft, markerTop, bitmapPaint);
            return ;
        } else {
            // Clicked cells get a darker number on a rounded box; the same flag decides in
            // handleCellClick whether a tap is accepted.
            if(cellState.isClicked()){
                textPaint.setColor(selectedTextColor);
                RectF rectF = new RectF(markerLeft, markerTop, markerLeft + markerWidth, markerTop + markerHeight);
                fillPaint.setColor(resolveColor(R.color.gray33_06));
                canvas.drawRoundRect(rectF, clickedCornerRadius, clickedCornerRadius, fillPaint);
            } else {
                textPaint.setColor(dimTextColor);
            }
            canvas.drawText(dayStr, x, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event, so the view keeps receiving the ACTION_UP that follows a
        // down.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float offsetX = event.getX() - downX;
                float offsetY = event.getY() - downY;
                if(Math.abs(offsetX) < touchSlop && Math.abs(offsetY) < touchSlop){
                    //判断是否点在日历区域
                    if(downY > gridTouchTop){
                        int column = (int) ((downX - horizontalPadding) / columnSpacing);
                        // In dp with the defaults: a press at y 100 gives row (100 − 30) / 52 = 1,
                        // and row 1's cell spans 96 to 126, so it hits. A press at y 80 gives row
                        // 0, whose cell spans 44 to 74, so a press in the gap between rows is
                        // ignored.
                        int row = (int) ((downY - gridTouchTop) / rowHeight);
                        if(downY >= (gridOffsetY + row * rowHeight) && downY <= gridOffsetY + row * rowHeight + cellDiameter){
                            // The same test across: the press must fall within cellDiameter of the
                            // column's left edge.
                            if(downX >= (horizontalPadding + column * columnSpacing) && downX <= horizontalPadding + column * columnSpacing + cellDiameter ){
                                handleCellClick(row, column);
                            }
                        }
                    }
                }
                break;
        }
        return true;
    }

    // 设置选中
    public void setClickDay(int day) {
        this.clickDay = day;
        postInvalidate();
    }

    // 本月点击处理
    private void handleCellClick(int row, int column) {
        if (weeks == null || row >= weeks.length || column >= 7) {
            return;
        }
        WeekRow week = weeks[row];
        if (week == null) {
            return;
        }
        CalendarCell cell = week.cells[column];
        if (cell == null) {
            return;
        }
        if (cell.getState() == 3 || cell.getState() == 2) {
            return;
        }
        HealthCalendarMonthBean.CellState cellState =  monthBean.getCellStates().get(cell.getDate().getDay());
        if(null != cellState && cellState.isClicked()){
            clickDay = cell.getDate().getDay();
            postInvalidate();
            if(null != cellClickListener){
                cellClickListener.onClick(this, cell, cellState);
                cellClickListener.onClick(cellState.getCustomDate());
            }
        }
    }

    /**
     * True only when selection drawing is on and the state's date is the selected day of month.
     */
    private boolean isSelectedCell(HealthCalendarMonthBean.CellState cellState) {
        if(hasSelectedDay && cellState.getCustomDate().getDay() == clickDay){
            return true;
        }
        return false;
    }
    /**
     * Both methods are called, in declaration order, for each accepted tap.
     */
    public interface OnCellClickListener {
        void onClick(View v, CalendarCell cell, HealthCalendarMonthBean.CellState cellState);
        void onClick(CustomDate date);
    }

    /**
     * 获取当前的时间
     *
     * @return 时间
     */
    public CustomDate getCurrentDate() {
        if (currentDate == null)
            currentDate = new CustomDate();
        return currentDate;
    }

    /**
     * 获取日历当前显示的月份
     *
     * @return 时间
     */
    public CustomDate getDate() {
        return showDate;
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        cellClickListener = listener;
    }


    /**
     * Stores the month only; setMonthData rebuilds the rows right after calling it.
     */
    public void setShowDate(CustomDate showDate) {
        this.showDate = showDate;
    }
}
