/*
 * Draws a month of diet records as a calendar grid inside a custom view. onMeasure sizes the grid
 * from the number of week rows, and onDraw writes the weekday header, then asks each WeekRow to
 * draw its cells, which calls back into onDraw2 once per cell. onDraw2 looks up the day's
 * CellState in monthBean by day-of-month and picks the text colour, a rounded highlight for the
 * selected day, and a progress ring whose sweep reflects intake against the recommendation.
 * setMonthData supplies showDate, monthBean and selectedDay, then refresh rebuilds the rows. Taps
 * that stay within touchSlop are mapped to a row and column, and only days whose state is clicked
 * change selectedDay and notify the listener.
 */
package com.fenvatia.haoqing.health.view;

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

import com.fenvatia.haoqing.res.common.R;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.AbstractBaseCustomView;

import java.util.Calendar;

import app.calendar3.CalendarCell;
import app.calendar3.CalendarMatrix;
import app.calendar3.WeekRow;

import display.DensityUtil;

import app.date.DateUtils2;
import app.date.DensityUtils;

/**
 * The view is passed as the listener to CalendarMatrix.buildMonth in refresh, so onDraw2 is the
 * per-cell drawing hook for every row built there.
 */
public class HealthDietCalendarView extends AbstractBaseCustomView implements CalendarCell.OnCellDrawListener {

    /**
     * Field initializers run after the super constructor, so getResources and getContext are
     * already usable here and in the size fields below.
     */
    public final int accentColor = this.getResources().getColor(R.color.theme_text_color_5);

    /**
     * The normal and disabled colours hold the same value, so days without an entry look the same
     * as days that are not recorded.
     */
    public final int normalTextColor = 0xFFC1C1C1;

    public final int disabledTextColor = 0xFFC1C1C1;

    public final int selectedTextColor = 0xFF323232;

    /**
     * onDraw reads indices 0 to 6, one per column from left to right, so this array needs all
     * seven entries.
     */
    public final String[] weekNames = new String[]{getResources().getString(com.fenvatia.maiutils.R.string.day_of_month), getResources().getString(com.fenvatia.maiutils.R.string.one), getResources().getString(com.fenvatia.maiutils.R.string.two), getResources().getString(com.fenvatia.maiutils.R.string.three), getResources().getString(com.fenvatia.maiutils.R.string.four), getResources().getString(com.fenvatia.maiutils.R.string.five), getResources().getString(com.fenvatia.maiutils.R.string.six)};

    public final int rowHeight = DensityUtils.dpToPx(getContext(), 60);

    /**
     * Top of the day grid. Cell centres, the selected highlight and the tap hit test all measure
     * from here.
     */
    public final int gridTopOffset = DensityUtils.dpToPx(getContext(), 44);  //顶部空出文字的高度

    /**
     * onTouchEvent uses this as the cut-off above which taps are ignored and as the origin for the
     * row index. drawDietMark uses it as a vertical offset.
     */
    public final int gridStartY = DensityUtils.dpToPx(getContext(), 30);    //点的位置高度
    public final int weekHeaderHeight = DensityUtils.dpToPx(getContext(), 40);

    public final float cellSize = DensityUtils.dpToPxFloat(getContext(), 30);
    public final int weekTextSize = DensityUtils.spToPx(getContext(), 12);
    public final int dayTextSize = DensityUtils.spToPx(getContext(), 16);

    public final int smallTextSize = DensityUtils.spToPx(getContext(), 8);

    public final float gridPaddingX = DensityUtils.dpToPxFloat(getContext(), 16);

    public final float dotSize = DensityUtils.dpToPxFloat(getContext(), 30);
    /**
     * Assigned in the constructor after initState, because it needs the Context's
     * ViewConfiguration.
     */
    public final float touchSlop;

    public final int indicatorSize = DensityUtils.dpToPx(getContext(), 30);
    public final float dotRadius = DensityUtils.dpToPx(getContext(), 2.5f);


    /**
     * Null until refresh runs. Measuring, drawing and tap handling all treat null as an empty
     * month.
     */
    public WeekRow[] rows;
    public CalendarCell selectedCell;
    public CustomDate currentDate;
    public CustomDate showDate;
    /**
     * Day-of-month number, compared only against the day of each CellState's date.
     */
    public int selectedDay;
    /**
     * Column pitch, recomputed on every measure. Column i starts at gridPaddingX + i * cellWidth.
     */
    public float cellWidth;


    public Paint textPaint;
    public Paint fillPaint;
    public Paint labelPaint;
    public Paint dotPaint;
    public Paint linePaint;
    public Paint circlePaint ;


    public HealthCalendarMonthBean monthBean;
    public OnCellClickListener cellClickListener;
    public float touchDownX;
    public float touchDownY;

    public HealthDietCalendarView(Context context) {
        this(context, null);
    }

    public HealthDietCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthDietCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Paints must exist before the first measure or draw, so they are created here.
        initState();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }


    /**
     * fillPaint is shared and mutated by onDraw2 and drawProgressRing (style, colour, stroke,
     * shader, text size), so each user sets what it needs before drawing.
     */
    @Override
    public void initState() {
        textPaint = createBasePaint();
        fillPaint = createBasePaint();
        fillPaint.setColor(accentColor);
        fillPaint.setStyle(Paint.Style.FILL);
        labelPaint = createBasePaint();
        labelPaint.setTextSize(smallTextSize);

        dotPaint = createBasePaint();
        dotPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#F3F3F7"));

        linePaint = createBasePaint();
        linePaint.setColor(0x19000000);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 2));

        circlePaint = createBasePaint();
        circlePaint.setColor(0x4C4A90E2);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(0);
    }

    @Override
    public Paint createBasePaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    @Override
    public void initContent() {

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int size = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Seven columns fit so that the last cell's right edge meets the right padding. For
        // example, with size 1080, gridPaddingX 48 and cellSize 90, the pitch is (1080 - 96 - 90)
        // / 6 = 149, and the last cell ends at 48 + 6*149 + 90 = 1032.
        cellWidth = (size - gridPaddingX * 2 - cellSize) / 6.0f;

        // Height grows with the row count, so a month with more weeks is taller. With no rows only
        // gridTopOffset remains.
        setMeasuredDimension(size, (rows == null ? 0 : rows.length) * rowHeight + gridTopOffset);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (rows == null)
            return;

        textPaint.setTextSize(weekTextSize);
        textPaint.setColor(normalTextColor);

        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Half the font box height is added to the header's mid line to get a baseline that
        // roughly centres the weekday labels.
        int distance = (fontMetricsInt.bottom - fontMetricsInt.top) / 2;

        float textY = weekHeaderHeight / 2.0f + distance;
        for (int i = 0; i < 7; i++) { // 周一， 周二， 周三
            String text = weekNames[i];
            float textWidth = measureTextWidth(text, textPaint);
            float textX = i * cellWidth + (cellSize - textWidth) / 2.0f + gridPaddingX;
            canvas.drawText(text, textX, (int) textY, textPaint);
        }

        // textPaint leaves onDraw with the day size set, and onDraw2 measures and draws day
        // numbers with it.
        textPaint.setTextSize(dayTextSize);

        for (WeekRow row : rows) {  // 每个月的有多少天
            if (row != null) {
                row.drawCells(canvas);
            }
        }
    }

    @Override
    public void onDraw2(Canvas canvas, CalendarCell cell) {
        // Without month data a cell draws nothing at all, not even its day number.
        if (monthBean == null || monthBean.getCellStates() == null)
            return;

        int figure = cell.getDate().getDay();
        String text = String.valueOf(figure);
        float textWidth = measureTextWidth(text, textPaint);
        float height = measureTextHeight(textPaint, text);

        float dayNumberX = cell.getColumn() * cellWidth + (cellSize - textWidth) / 2.0f + gridPaddingX;

        float cellCenterX = cell.getColumn() * cellWidth + cellSize / 2.0f + gridPaddingX;
        // The baseline sits half a text height below the cell centre. For example, with row 1,
        // gridTopOffset 132, rowHeight 180 and cellSize 90, the centre is 132 + 180 + 45 = 357.
        float dayNumberY = gridTopOffset + rowHeight * cell.getRow() + cellSize / 2.0f + height / 2.0f;
        float dotAndLineY = gridTopOffset + rowHeight * cell.getRow() + cellSize / 2.0f ;


        // Entries are looked up by day-of-month. A day with no entry gets only a plain number in
        // the normal colour, with no ring.
        HealthCalendarMonthBean.CellState cellStates = monthBean.getCellStates().get(figure);
        if (cellStates == null) {
            textPaint.setColor(normalTextColor);
            canvas.drawText(text, dayNumberX, dayNumberY, textPaint);
            return;
        }


        //已选中的日期状态
        if (isSelectedCell(cellStates)) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(accentColor);
            // The highlight is drawn before the text and ring so it lies under them. It extends
            // 10dp past the ring on each side, and 20dp below for the TOO_MUCH state, where
            // drawProgressRing writes the excess number 28dp below the centre.
            RectF rectangle = new RectF(cellCenterX - cellSize / 2.0f - DensityUtils.dpToPx(getContext(), 10), dotAndLineY - cellSize / 2.0f - DensityUtils.dpToPx(getContext(), 10), cellCenterX + cellSize / 2.0f + DensityUtils.dpToPx(getContext(), 10), dotAndLineY + cellSize / 2.0f + DensityUtils.dpToPx(getContext(), cellStates.getTodayEatState() == HealthCalendarMonthBean.CellState.EatState.TOO_MUCH ? 20 : 10));  // 绘制矩形
            canvas.drawRoundRect(rectangle, DensityUtils.dpToPx(getContext(), 10), DensityUtils.dpToPx(getContext(), 10), fillPaint);  // 绘制圆角矩形
        }

        // Cells in state 4 keep whatever colour textPaint currently holds and always get a ring.
        // Other cells choose their colour from isClicked below.
        if (cell.getState() == 4) {
            drawDayText(canvas, cellStates, text, dayNumberX, dayNumberY);
            drawProgressRing(canvas, text, cell, cellCenterX, dotAndLineY);  //画圆环
        } else {

            // Recorded days are drawn dark with a ring. Unrecorded days get grey text and no ring.
            if (cellStates.isClicked()) {//已经记录
                if (isSelectedCell(cellStates)) {
                    textPaint.setColor(selectedTextColor);
                    drawDayText(canvas, cellStates, text, dayNumberX, dayNumberY);
                    drawProgressRing(canvas, text, cell, cellCenterX, dotAndLineY);  //画圆环
                } else {
                    textPaint.setColor(selectedTextColor);
                    drawDayText(canvas, cellStates, text, dayNumberX, dayNumberY);
                    drawProgressRing(canvas, text, cell, cellCenterX, dotAndLineY);  //画圆环
                }
            } else {
                textPaint.setColor(disabledTextColor);
                drawDayText(canvas, cellStates, text, dayNumberX, dayNumberY);
            }
        }
    }


    /**
     * 判断该日期是否是选中的日期
     */
    public final boolean isSelectedCell(HealthCalendarMonthBean.CellState cellStates) {
        return cellStates.getCustomDate().getDay() == selectedDay;
    }

    /**
     * 判断是否是未来日期
     */
    public final boolean isFutureDate(CustomDate currentDate) {
        // Returns true when the argument's toDateNum is larger than the value for a freshly
        // created CustomDate.
        return new CustomDate().toDateNum() < currentDate.toDateNum();
    }


    public final void drawDayText(Canvas canvas, HealthCalendarMonthBean.CellState cellStates, String text,
                             float dayNumberX, float dayNumberY) {
        isSelectedCell(cellStates);

        // The colour comes from textPaint as the caller left it, so callers set it first.
        canvas.drawText(text, dayNumberX, dayNumberY, textPaint);  // 日期
    }


    public final void drawProgressRing(Canvas canvas, String text, CalendarCell cell, float cellCenterX, float dotAndLineY) {
        if (getContext() == null || cell == null || monthBean == null) {
            return;
        }

        CustomDate date = cell.getDate();
        if (date == null) {
            return;
        }
        // Looked up again by day-of-month. The call from onDraw2 has already checked that this
        // entry exists.
        HealthCalendarMonthBean.CellState cellState = monthBean.getCellStates().get(date.getDay());

        // 计算文本的宽度
        float textWidth = measureTextWidth(text, textPaint);

        // 设置圆弧的矩形区域
        RectF rectF = new RectF(cellCenterX - cellSize / 2, dotAndLineY - cellSize / 2,
                cellCenterX + cellSize / 2, dotAndLineY + cellSize / 2);

        // 绘制背景圆弧
        fillPaint.setStyle(Paint.Style.STROKE); // 修改为描边模式
        fillPaint.setStrokeCap(Paint.Cap.ROUND); // 设置圆角效果
        fillPaint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 4));
        fillPaint.setColor(ContextCompat.getColor(getContext(),R.color.color_EFF0F1)); // 背景颜色
        // A full grey track is drawn first, and the coloured progress arc is painted over it.
        canvas.drawArc(rectF, 0, 360, false, fillPaint); // 全圆

        if (cellState.getDietState() != HealthCalendarMonthBean.CELL_STATUS_NULL) {
            float sweepAngle = 0; // 最终进度角度

            // 根据饮食状态设置进度
            switch (cellState.getTodayEatState()) {
                case TOO_LESS: // 吃少了
                case TOO_MUCH: // 吃多了
                case EAT_NORMAL: // 正常饮食
                    // 已摄入/建议摄入 的比例计算进度角度
                    if (cellState.getTodayEatState() == HealthCalendarMonthBean.CellState.EatState.TOO_LESS) {
                        // The fraction of the recommendation taken in becomes the arc angle, and
                        // the float cast keeps the fraction. For example, 900 of 1800 gives 0.5 *
                        // 360 = 180 degrees.
                        sweepAngle = (cellState.getTakeIn() / (float) cellState.getRecommendTakeIn()) * 360;
                    } else {
                        // TOO_MUCH and EAT_NORMAL always show a full ring.
                        sweepAngle = 360; // 满进度
                    }
                    break;
                default:
                    break;
            }

            // Any other eat state leaves sweepAngle at 0, so no coloured arc and no excess text
            // are drawn.
            if (sweepAngle > 0) {
                // 设置实心圆弧的颜色
                fillPaint.setColor(cellState.getTodayStateColor());

                // 绘制实心圆弧
                canvas.drawArc(rectF, -90, sweepAngle, false, fillPaint); // 实心圆

                if (cellState.getTodayEatState() == HealthCalendarMonthBean.CellState.EatState.TOO_MUCH){
                    // 设置渐变效果
                    int[] colors = new int[]{cellState.getTodayStateColor(), Color.parseColor("#FFA893")}; // 渐变色数组
                    // For TOO_MUCH, a half-circle sweeping counter-clockwise from the top is
                    // painted over the full ring with a gradient centred on the cell.
                    SweepGradient sweepGradient = new SweepGradient(cellCenterX, dotAndLineY, colors, null);
                    fillPaint.setShader(sweepGradient);
                    //空心圆弧
                    canvas.drawArc(rectF, -90, - 180, false, fillPaint);
                }

                // 清除渐变着色器
                fillPaint.setShader(null);

                //画小语录
                if (cellState.getTodayEatState() == HealthCalendarMonthBean.CellState.EatState.TOO_MUCH) {
                    fillPaint.setColor(0xFF323232);
                    fillPaint.setStyle(Paint.Style.FILL);
                    // The excess is intake minus recommendation. For example, 2300 - 1800 draws
                    // "500", centred under the ring. onDraw2 resets fillPaint's style before its
                    // next highlight.
                    String diffValStr = String.valueOf(cellState.getTakeIn() - cellState.getRecommendTakeIn());
                    fillPaint.setTextSize(DensityUtils.spToPx(getContext(), 10));
                    canvas.drawText(diffValStr, cellCenterX - measureTextWidth(diffValStr, fillPaint) / 2, dotAndLineY + DensityUtils.dpToPx(getContext(), 28), fillPaint);

                }
            }
        }
    }


    /**
     * 饮食打标位置
     */
    public final void drawDietMark(Canvas canvas, CalendarCell cell, float cellCenterX, float y) {
        //获取当前日期
        CustomDate date = cell.getDate();
        Calendar calendar = DateUtils2.getMonthCalendar(date.getYear(), date.getMonth());
        final int day = calendar.get(Calendar.DATE);
        int days = date.getDay();

        if (monthBean == null || monthBean.getCellStates() == null
                || monthBean.getCellStates().get(days) == null) {
            return;
        }


        HealthCalendarMonthBean.CellState cellStates = monthBean.getCellStates().get(days);
        float startX = cellCenterX;
        float endX = cellCenterX + cellWidth / 2;
        float cirX = cellCenterX - cellWidth / 2;
        // The mark sits gridStartY plus 5dp below y. The dot and the line share this height.
        float cirY = y + gridStartY + DensityUtil.dpToPx(5);

        if (cellStates.getDietState() != HealthCalendarMonthBean.CELL_STATUS_NULL) {
            fillPaint.setColor(cellStates.getTodayStateColor());
            canvas.drawCircle(cellCenterX, cirY, dotRadius, fillPaint);
        }


        // START draws from the centre to the right half. ING spans the whole pitch starting half a
        // pitch to the left. END runs from the left to the centre. Any other state gets a
        // zero-length line.
        if (cellStates.getDietState() == HealthCalendarMonthBean.CELL_STATUS_START) {
            startX = cellCenterX;
        } else if (cellStates.getDietState() == HealthCalendarMonthBean.CELL_STATUS_ING) {
            startX = cirX;
        } else if (cellStates.getDietState() == HealthCalendarMonthBean.CELL_STATUS_END) {
            startX = cirX;
            endX = cellCenterX;
        } else {
            endX = cellCenterX;
        }
        linePaint.setColor(cellStates.getTodayStateColor());
        // setColor replaces the alpha, so the 38/255 transparency has to be applied after it.
        linePaint.setAlpha(38);
        canvas.drawLine(startX, cirY, endX, cirY, linePaint);

    }


    public final void drawDot(Canvas canvas, HealthCalendarMonthBean.CellState cellStates,
                         int rowIndex, float dotX, float dotY, float cellCenterX) {
        //判断是否是点击的日期
        boolean selected = isSelectedCell(cellStates);

        // 选中日期，则不需要再绘制点了
        if (selected) {
            return;
        }

        // dotX and dotY are the top-left of a dotSize square, and the circle fills that square.
        canvas.drawCircle(dotX + dotSize / 2, dotY + dotSize / 2, dotSize / 2, dotPaint);
    }


    public final void refresh() {
        int oldRowCount = rows == null ? 0 : rows.length;
        // buildMonth receives this view, so the new rows will call onDraw2 when drawn.
        rows = CalendarMatrix.buildMonth(showDate, false, false, this);

        int currentRowCount = rows == null ? 0 : rows.length;
        // A changed row count changes the measured height, so a new layout is needed. Otherwise a
        // redraw is enough, and postInvalidate may be called from any thread.
        if (oldRowCount != currentRowCount) {
            requestLayout();
        } else {
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is kept, and the hit test uses it rather than the up point.
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();

                // Only a gesture whose up point stays within touchSlop on both axes counts as a
                // tap.
                if (Math.abs(upX - touchDownX) < touchSlop && Math.abs(upY - touchDownY) < touchSlop) {// 点击事件么，判断一下点哪个格子了

                    int paddingX = gridStartY;   //从 gridStartY 的位置开始，而不是从0开始

                    // Taps at or above gridStartY are ignored.
                    if (touchDownY <= paddingX) return true;

                    int column = (int) ((touchDownX - gridPaddingX) / cellWidth);
                    // The row comes from gridStartY, but the square test below uses gridTopOffset.
                    // For example, with y 350, gridStartY 90, rowHeight 180, gridTopOffset 132 and
                    // cellSize 90, the row is 260/180 = 1, and the cell spans 312 to 402, so the
                    // tap hits.
                    int row = (int) ((touchDownY - paddingX) / rowHeight);

                    if (touchDownY < row * rowHeight + gridTopOffset)
                        return true;
                    if (touchDownY > row * rowHeight + gridTopOffset + cellSize)
                        return true;
                    // A tap left of gridPaddingX truncates to column 0, and this check then
                    // rejects it, so no negative column reaches handleCellClick.
                    if (touchDownX < column * cellWidth + gridPaddingX)
                        return true;
                    if (touchDownX > column * cellWidth + gridPaddingX + cellSize)
                        return true;

                    handleCellClick(row, column);

                }
                break;
        }
        // Returning true for every event keeps the gesture, so the matching ACTION_UP arrives.
        return true;
    }

    /**
     * 处理饮食打标状态的点击
     */
    public final void handleCellClick(int row, int column) {
        WeekRow[] rows = this.rows;
        if (rows == null || row >= rows.length || column >= 7)
            return;

        WeekRow weekRow = rows[row];
        if (weekRow == null)
            return;

        CalendarCell cell = weekRow.cells[column];
        // Cells in state 3 or 2 never react to taps.
        if (cell == null || cell.getState() == 3
                || cell.getState() == 2
        ) {
            return;
        }

        HealthCalendarMonthBean.CellState cellStates = monthBean.getCellStates().get(cell.getDate().getDay());
        if (cellStates == null) { // 没有饮食记录
            return;
        }

        // Only recorded days change the selection. Both listener callbacks fire, first with the
        // view, cell and state, then with the date.
        if (cellStates.isClicked()){//只有饮食记录才变色
            selectedDay = cell.getDate().getDay();
            postInvalidate();
            if (cellClickListener != null) {
                cellClickListener.onClick(HealthDietCalendarView.this, cell, cellStates);
                cellClickListener.onClick(cellStates.getCustomDate());
            }
        }

    }


    public CustomDate getCurrentDate() {
        // Created lazily on first request. A later call returns the same instance.
        if (currentDate == null) {
            currentDate = new CustomDate();
        }
        return currentDate;
    }

    public CustomDate getDate() {
        return showDate;
    }

    /**
     * 设置显示月日历信息
     */
    public void setMonthData(CustomDate showDate, HealthCalendarMonthBean data,int selectedDay) {
        // The data and selection are stored before refresh, so the rebuilt rows draw the new month
        // with the right selected day.
        this.monthBean = data;
        this.selectedDay = selectedDay;

        setShowDate(showDate);
        refresh();
    }

    /**
     * 设置选中的日期
     */
    public void setClickDay(int clickDay) {
        // Only redraws. The rows are not rebuilt, so the day must exist in the current month's
        // data to show as selected.
        this.selectedDay = clickDay;
        postInvalidate();
    }


    public void setOnCellClickListener(OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }


    public void setShowDate(CustomDate showDate) {
        this.showDate = showDate;
    }


    /**
     * A single accepted tap calls both methods, in the order they are declared.
     */
    public interface OnCellClickListener {
        /**
         * 用户点击了某一个Cell的回调
         *
         * @param cellView 被点击的cell
         * @param cell     数据对象
         */
        void onClick(View cellView, CalendarCell cell, HealthCalendarMonthBean.CellState cellStates);


        void onClick(CustomDate customDate);
    }
}
