/*
 * Draws one month of a water-intake calendar: a header of seven weekday labels, then one row per
 * week where each day shows its number or a water-level circle, with the day's completed capacity
 * or an empty capsule below it. updateData stores the month bean, selected day and click flag,
 * then rebuilds the week rows through CalendarMatrix.buildMonth, passing this view as the cell
 * draw listener so that each row.drawCells in onDraw calls back into onDraw2 per cell. onMeasure
 * derives the column width and sets the height from the row count, and onTouchEvent maps a tap to
 * a row and column for handleCellClick. A wave bitmap is built once in the constructor and reused
 * as a shader that is scaled and shifted per cell by completion rate.
 */
package com.fenvatia.haoqing.health.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.health.bean.DrinkData;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.AbstractBaseCustomView;

import app.calendar3.CalendarCell;
import app.calendar3.CalendarMatrix;
import app.calendar3.WeekRow;

import app.date.DensityUtils;

public class HealthDrinkCalendarView extends AbstractBaseCustomView implements CalendarCell.OnCellDrawListener {
    public static final float HALF_SCALE = 0.5f;
    public static final float SMALL_SCALE = 0.1f;
    public static final float FULL_SCALE = 1.0f;
    /**
     * Evaluated right after the superclass constructor returns, so getResources is already usable;
     * onDraw reads indexes 0 to 6, so exactly seven labels are needed, label 0 drawn in the first
     * column.
     */
    public final String[] weekLabels = new String[]{
            getResources().getString(com.fenvatia.maiutils.R.string.day_of_month),
            getResources().getString(com.fenvatia.maiutils.R.string.one),
            getResources().getString(com.fenvatia.maiutils.R.string.two),
            getResources().getString(com.fenvatia.maiutils.R.string.three),
            getResources().getString(com.fenvatia.maiutils.R.string.four),
            getResources().getString(com.fenvatia.maiutils.R.string.five),
            getResources().getString(com.fenvatia.maiutils.R.string.six),
    };
    public final int weekTextColor = getResources().getColor(R.color.gray33_60);
    public final int normalDayColor = getResources().getColor(R.color.gray33_20);
    public final int clickedDayColor = getResources().getColor(R.color.gray33_80);
    public final int waterColor = getResources().getColor(com.fenvatia.haoqing.health.R.color.color_4ACAFF);
    public final int waterWaveColor = getResources().getColor(com.fenvatia.haoqing.health.R.color.color_4ACAFF_40);
    /**
     * Vertical pitch of one week row; onDraw2 places row n at headerHeight + n * cellHeight and
     * onMeasure multiplies it by the row count.
     */
    public final int cellHeight = DensityUtils.dp2px(getContext(), 62f);
    public final int headerHeight = DensityUtils.dp2px(getContext(), 44f);
    /**
     * Only used by onTouchEvent: taps at or above it are ignored, and the row index is computed
     * from it while the hit test uses headerHeight.
     */
    public final int gridTop = DensityUtils.dp2px(getContext(), 30f);
    public final int weekHeaderHeight = DensityUtils.dp2px(getContext(), 40f);
    /**
     * Side of the square each day occupies for layout and hit testing; the number and the circle
     * are centred on this square, not on the whole column.
     */
    public final float cellSize = DensityUtils.dp2pxFloat(getContext(), 30f);
    public final int weekTextSize = DensityUtils.sp2px(getContext(), 12f);
    public final int dayTextSize = DensityUtils.sp2px(getContext(), 16f);
    public final int smallTextSize = DensityUtils.sp2px(getContext(), 8f);
    public final float horizontalPadding = DensityUtils.dp2pxFloat(getContext(), 14f);
    public final float circleDiameter = DensityUtils.dp2pxFloat(getContext(), 36f);
    /**
     * Equal to circleDiameter, so circleTop puts the circle's centre exactly on the cell square's
     * centre.
     */
    public final float bubbleOffset = DensityUtils.dp2px(getContext(), 36f);
    public final float selectedSize = DensityUtils.dp2pxFloat(getContext(), 48f);
    public final float selectedHeight = DensityUtils.dp2pxFloat(getContext(), 60f);
    public final float selectedRadius = DensityUtils.dp2px(getContext(), 10f);
    public final float capsuleRadius = DensityUtils.dp2px(getContext(), 2f);
    public final int countTextSize = DensityUtils.sp2px(getContext(), 10f);
    public final float capsuleWidth = DensityUtils.dp2pxFloat(getContext(), 20f);
    public final float capsuleHeight = DensityUtils.dp2pxFloat(getContext(), 3f);
    public final float capsuleGap = DensityUtils.dp2px(getContext(), 2f);
    /**
     * Platform distance a finger may move and still count as a tap rather than a drag.
     */
    public final float touchSlop;
    public final Bitmap standardBitmap;
    public final Bitmap bubbleBitmap;

    public HealthCalendarMonthBean calendarMonthBean;
    public CustomDate showDate;
    public CustomDate currentDate;
    public WeekRow[] rows;
    public Paint textPaint;
    public Paint circlePaint;
    public Paint roundRectPaint;
    public Paint bitmapPaint;
    public Paint smallTextPaint;
    public Paint borderPaint;
    public Paint progressPaint;
    public Paint fillPaint;
    public Paint shaderPaint;
    public float columnWidth;
    /**
     * Day-of-month number of the highlighted cell, compared with each cell's day in
     * isCellSelected.
     */
    public int clickedDay;
    public boolean clickEnabled;
    public OnCellClickListener cellClickListener;
    public float touchDownX;
    public float touchDownY;
    public BitmapShader waveShader;
    /**
     * Half the circle diameter: the mean height of the sine wave inside the wave bitmap and the
     * pivot drawWave scales around.
     */
    public double waveBaseY;

    public HealthDrinkCalendarView(Context context) {
        this(context, null);
    }

    public HealthDrinkCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initState must run before initWaveShader, because initWaveShader installs the shader on
     * shaderPaint, which initState creates.
     */
    public HealthDrinkCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initState();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        standardBitmap = BitmapFactory.decodeResource(getResources(), com.fenvatia.haoqing.health.R.drawable.icon_drink_standard);
        bubbleBitmap = BitmapFactory.decodeResource(getResources(), com.fenvatia.haoqing.health.R.drawable.icon_drink_bubble);
        initWaveShader();
    }

    /**
     * A different week count changes the measured height, so a layout pass is requested; with the
     * same count a redraw is enough. showDate must already be set, as updateData does.
     */
    private void updateRows() {
        int oldWeekCount = (rows == null) ? 0 : rows.length;
        rows = CalendarMatrix.buildMonth(showDate, false, false, this);
        int newWeekCount = (rows == null) ? 0 : rows.length;
        if (oldWeekCount != newWeekCount) {
            requestLayout();
        } else {
            postInvalidate();
        }
    }

    /**
     * A click takes effect only if the cell exists, its state is not 2 or 3, and the month bean
     * holds a CellState for that day whose isClicked is true; then the day is highlighted and both
     * listener overloads are called in turn.
     */
    private void handleCellClick(int row, int column) {
        if (rows != null && row < rows.length && column < 7) {
            WeekRow targetWeek = rows[row];
            if (targetWeek != null) {
                CalendarCell cell = targetWeek.cells[column];
                // 状态 3、2 的格子不响应点击
                if (cell == null || cell.getState() == 3 || cell.getState() == 2) {
                    return;
                }
                if (calendarMonthBean == null || calendarMonthBean.getCellStates() == null) {
                    return;
                }
                // Cell states are looked up by the cell's day-of-month number, the same key
                // onDraw2 uses.
                HealthCalendarMonthBean.CellState cellState = calendarMonthBean.getCellStates().get(cell.getDate().getDay());
                if (cellState != null && cellState.isClicked()) {
                    clickedDay = cell.getDate().getDay();
                    postInvalidate();
                    if (cellClickListener != null) {
                        cellClickListener.onClick(this, cell, cellState);
                        cellClickListener.onClick(cellState.getCustomDate());
                    }
                }
            }
        }
    }

    /**
     * With clickEnabled false no cell is highlighted, even when clickedDay matches.
     */
    private boolean isCellSelected(HealthCalendarMonthBean.CellState state) {
        return clickEnabled && state.getCustomDate().getDay() == clickedDay;
    }

    /**
     * Geometry per cell: the centre x is column * columnWidth + cellSize / 2 + horizontalPadding
     * and the centre y is headerHeight + row * cellHeight + cellSize / 2; in dp, row 1 has its
     * centre at 44 + 62 + 15 = 121.
     */
    @Override
    public void onDraw2(Canvas canvas, CalendarCell calendarCell) {
        if (calendarMonthBean == null || calendarMonthBean.getCellStates() == null)
            return;

        int day = calendarCell.getDate().getDay();
        String dayText = String.valueOf(day);
        float textWidth = measureTextWidth(dayText, textPaint);
        float textHeight = measureTextHeight(textPaint, dayText);
        float textX = calendarCell.getColumn() * columnWidth + (cellSize - textWidth) / 2f + horizontalPadding;
        float circleStartX = calendarCell.getColumn() * columnWidth + cellSize / 2f + horizontalPadding;
        float circleLeft = circleStartX - circleDiameter / 2f;
        float circleStartY = headerHeight + cellHeight * calendarCell.getRow() + cellSize / 2f;
        float circleTop = circleStartY - bubbleOffset / 2f;
        float textY = headerHeight + cellHeight * calendarCell.getRow() + cellSize / 2f + textHeight / 2f;
        HealthCalendarMonthBean.CellState cellState = calendarMonthBean.getCellStates().get(day);
        // A day with no state only shows its number in the faint colour.
        if (cellState == null) {
            textPaint.setColor(normalDayColor);
            canvas.drawText(dayText, textX, textY, textPaint);
            return;
        }

        // 当前被选中状态
        if (isCellSelected(cellState)) {
            float left = circleStartX - selectedSize / 2f;
            float top = circleStartY - selectedHeight / 2f;
            // Highlight is selectedSize wide around the centre; its top is lowered by three
            // capsule gaps and its bottom extended by one, so it runs from 24dp above the centre
            // to 32dp below, covering the count or capsule under the circle.
            RectF selectedRectF = new RectF(left, top + capsuleGap * 3, left + selectedSize, top + selectedHeight + capsuleGap);
            roundRectPaint.setColor(resolveColor(R.color.gray33_04));
            canvas.drawRoundRect(selectedRectF, selectedRadius, selectedRadius, roundRectPaint);
        }

        boolean hasDrink = false;
        // 获取喝水情况数据
        if (cellState.getExtendData() != null) {
            // extendData is expected to hold a RecordByPeriodBean here.
            DrinkData.RecordByPeriodBean recordBean = (DrinkData.RecordByPeriodBean) cellState.getExtendData();
            int process = recordBean.getCompletedRate();
            // 部分喝
            if (process > 0 && process < 100) {
                hasDrink = true;
                circlePaint.setColor(resolveColor(com.fenvatia.haoqing.health.R.color.color_E7F8FF));
                canvas.drawCircle(circleLeft + circleDiameter / 2f, circleTop + circleDiameter / 2f, circleDiameter / 2f, circlePaint);
                // 画水波
                drawWave(canvas, circleLeft, circleTop, process);
                if (process >= 70) {
                    canvas.drawBitmap(bubbleBitmap, circleLeft, circleTop, bitmapPaint);
                }
            } else if (process == 100) { // 喝满了
                hasDrink = true;
                canvas.drawBitmap(standardBitmap, circleLeft, circleTop, bitmapPaint);
            }

            // Below the circle, zero capacity shows an empty capsule and any other value shows the
            // number.
            if (recordBean.getCompletedCapacity() == 0) {
                drawEmptyCapsule(canvas, circleStartX, circleStartY);
            } else {
                drawCompletedCount(canvas, circleStartX, circleStartY, recordBean.getCompletedCapacity());
            }
        }

        // When a water circle was drawn the day number is skipped, since the circle covers the
        // same spot.
        if (!hasDrink) {
            // 当前点击情况
            if (cellState.isClicked()) {
                textPaint.setColor(clickedDayColor);
                circlePaint.setColor(resolveColor(R.color.gray33_06));
                canvas.drawCircle(circleLeft + circleDiameter / 2f, circleTop + circleDiameter / 2f, circleDiameter / 2f, circlePaint);
                drawEmptyCapsule(canvas, circleStartX, circleStartY);
            } else {
                textPaint.setColor(normalDayColor);
            }

            canvas.drawText(dayText, textX, textY, textPaint);
        }
    }

    /**
     * Created lazily on first call and then reused.
     */
    public CustomDate getCurrentDate() {
        if (currentDate == null) {
            currentDate = new CustomDate();
        }
        return currentDate;
    }

    public CustomDate getDate() {
        return showDate;
    }

    @Override
    public void initContent() {

    }

    @Override
    public void initState() {
        // Text size is not set here; onDraw sets it before each use.
        textPaint = createBasePaint();
        circlePaint = createBasePaint();
        circlePaint.setStyle(Paint.Style.FILL);
        roundRectPaint = createBasePaint();
        roundRectPaint.setStyle(Paint.Style.FILL);
        roundRectPaint.setColor(resolveColor(R.color.gray33_04));
        bitmapPaint = createBasePaint();
        smallTextPaint = createBasePaint();
        smallTextPaint.setTextSize(smallTextSize);
        borderPaint = createBasePaint();
        borderPaint.setStrokeWidth(DensityUtils.dp2px(getContext(), 1f));
        borderPaint.setStyle(Paint.Style.FILL); // 设置边框样式
        borderPaint.setColor(Color.parseColor("#F3F3F7")); // 设置边框颜色

        progressPaint = createBasePaint();
        progressPaint.setColor(Color.parseColor("#19000000")); // 进度条的颜色
        progressPaint.setStyle(Paint.Style.STROKE);

        progressPaint.setStrokeWidth(DensityUtils.dp2px(getContext(), 2f)); // 进度条宽度

        fillPaint = createBasePaint();
        fillPaint.setColor(Color.parseColor("#4C4A90E2")); // 默认填充
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(0f);

        shaderPaint = new Paint();
        shaderPaint.setStyle(Paint.Style.FILL);
        shaderPaint.setColor(waterColor);
        shaderPaint.setAntiAlias(true);// 设置是否抗锯齿
    }

    @Override
    public Paint createBasePaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    /**
     * Builds a circleDiameter-square bitmap holding two sine waves with amplitude 10% of the
     * diameter, one full period across the width and mean line at half height. The first pass
     * draws each column from the curve down to the bottom in the translucent colour; the second
     * draws the same curve shifted a quarter width, wrapping through the buffer, in the opaque
     * colour. For a 108px diameter: amplitude 10.8, base 54, and column j takes buffer[(j + 27) %
     * 109].
     */
    public final void initWaveShader() {
        double TargetX;
        float mWaveHill = circleDiameter * SMALL_SCALE;//振幅
        double mWaveWidth = Math.PI * 2 / circleDiameter;
        waveBaseY = circleDiameter * HALF_SCALE;

        //绘制水波背景
        Bitmap bgWave = Bitmap.createBitmap((int) circleDiameter, (int) circleDiameter, Bitmap.Config.ARGB_8888);
        Canvas temp = new Canvas(bgWave);
        Paint waterPaint = new Paint();
        waterPaint.setStrokeWidth(2.0F);
        waterPaint.setAntiAlias(true);
        // One more than the bitmap width, so the last loop column falls just outside the bitmap.
        int wareLength = (int) (circleDiameter + 1);
        int count = (int) (circleDiameter + 1);
        float[] buffer = new float[wareLength];
        waterPaint.setColor(waterWaveColor);
        for (int i = 0; i < wareLength; i++) {
            double ver = mWaveHill * Math.sin(i * mWaveWidth) + waveBaseY; //画出竖线(从上到下)
            temp.drawLine(i, (float) ver, i, count, waterPaint);
            buffer[i] = (float) ver;
        }
        waterPaint.setColor(waterColor);
        int distance = (int) (circleDiameter / 4.0F);
        for (int j = 0; j < wareLength; j++) {
            TargetX = j;
            TargetX += distance;
            int targetY = (int) TargetX % wareLength;
            temp.drawLine(j, buffer[targetY], j, count, waterPaint);
        }
        // CLAMP repeats the edge pixels, so once shifted the area below the bitmap stays
        // water-coloured and the area above stays clear.
        waveShader = new BitmapShader(bgWave, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shaderPaint.setShader(waveShader);
    }

    /**
     * Switches textPaint to the count size and restores the day size afterwards; the colour stays
     * gray33, so later text drawing sets its own colour first.
     */
    public final void drawCompletedCount(Canvas canvas, float circleX, float circleY, int completedCapacity) {
        String text = String.valueOf(completedCapacity);
        textPaint.setColor(resolveColor(R.color.gray33));
        textPaint.setTextSize(countTextSize);
        float width = measureTextWidth(text, textPaint);
        float height = measureTextHeight(textPaint, text);
        // Baseline sits one text height plus a gap below the circle's bottom edge.
        canvas.drawText(text, circleX - width / 2f, circleY + circleDiameter / 2f + height + capsuleGap, textPaint);
        textPaint.setTextSize(dayTextSize);
    }

    /**
     * Capsule is capsuleWidth wide around the centre and capsuleHeight tall, starting one capsule
     * height plus a gap below the circle. It leaves roundRectPaint's colour changed, and the
     * selection highlight sets its own colour before drawing.
     */
    public final void drawEmptyCapsule(Canvas canvas, float circleX, float circleY) {
        RectF capsuleRect = new RectF(circleX - capsuleWidth / 2f, circleY + circleDiameter / 2f + capsuleHeight + capsuleGap, circleX - capsuleWidth / 2f + capsuleWidth, circleY + capsuleHeight + capsuleGap + circleDiameter / 2f + capsuleHeight);
        roundRectPaint.setColor(resolveColor(R.color.gray33_06));
        canvas.drawRoundRect(capsuleRect, capsuleRadius, capsuleRadius, roundRectPaint);
    }

    /**
     * The single shader is shared by every cell, so its local matrix is reset before each draw;
     * the circle drawn with shaderPaint clips the wave to the cell's circle.
     */
    public final void drawWave(Canvas canvas, float cx, float cy, int process) {
        if (waveShader == null) {
            shaderPaint.setShader(null);
            return;
        }
        if (shaderPaint.getShader() == null)
            shaderPaint.setShader(waveShader);
        Matrix matrix = new Matrix();
        // Halves the wave amplitude while keeping the mean line at waveBaseY.
        matrix.setScale(FULL_SCALE, HALF_SCALE, 0, (float) waveBaseY);

        //从底部慢慢往上移动
        matrix.postTranslate(cx, (HALF_SCALE - process / 100f) * circleDiameter + cy);
        waveShader.setLocalMatrix(matrix);
        canvas.drawCircle(cx + circleDiameter / 2f, cy + circleDiameter / 2f, circleDiameter / 2f, shaderPaint);
    }

    /**
     * Weekday labels use the same x formula as day numbers so they line up with the columns; the
     * day size is restored before the rows draw because onDraw2 measures text with textPaint.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (rows != null) {
            textPaint.setTextSize(weekTextSize);
            textPaint.setColor(weekTextColor);

            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            // Baseline is half the weekday band plus half the font's full top-to-bottom height.
            int baseLine = (int) (weekHeaderHeight / 2f + (fontMetrics.bottom - fontMetrics.top) / 2);// 文字baseline的位置

            for (int i = 0; i < 7; i++) {
                String weekDay = weekLabels[i];
                float weekDayWidth = measureTextWidth(weekDay, textPaint);
                canvas.drawText(weekDay, i * columnWidth + (cellSize - weekDayWidth) / 2f + horizontalPadding, baseLine, textPaint);
            }

            textPaint.setTextSize(dayTextSize);
            for (WeekRow row : rows) {
                if (row != null) {
                    row.drawCells(canvas);
                }
            }
        }
    }

    /**
     * Seven cells are spread so the first starts at horizontalPadding and the last ends
     * horizontalPadding from the right, giving six gaps of columnWidth. For 1080px wide, 42px
     * padding and a 90px cell: columnWidth = (1080 - 84 - 90) / 6 = 151, and column 6 spans 948 to
     * 1038.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        columnWidth = (viewWidth - horizontalPadding * 2 - cellSize) / 6;
        setMeasuredDimension(viewWidth, (rows == null ? 0 : rows.length) * cellHeight + headerHeight);
    }

    /**
     * Always returns true so the view keeps getting the stream up to ACTION_UP. A tap must stay
     * within touchSlop on both axes; only the cellSize square at the top of each cell pitch
     * counts. In dp, y = 60 gives row (60 - 30) / 62 = 0 inside 44 to 74, a hit; y = 100 gives row
     * 1, outside 106 to 136, so no click.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - touchDownX) < touchSlop && Math.abs(event.getY() - touchDownY) < touchSlop && touchDownY > gridTop) {
                    int clickColumn = (int) ((touchDownX - horizontalPadding) / columnWidth);
                    int clickRow = (int) ((touchDownY - gridTop) / cellHeight);

                    if (touchDownY >= headerHeight + clickRow * cellHeight && touchDownY <= headerHeight + clickRow * cellHeight + cellSize &&
                            touchDownX >= clickColumn * columnWidth + horizontalPadding && touchDownX <= clickColumn * columnWidth + horizontalPadding + cellSize) {
                        handleCellClick(clickRow, clickColumn);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Fields are stored before updateRows because the rebuild and the following draw read them.
     */
    public void updateData(CustomDate selectedDate, HealthCalendarMonthBean item, int selectDay, boolean canClick) {
        this.calendarMonthBean = item;
        this.clickedDay = selectDay;
        this.clickEnabled = canClick;
        setShowDate(selectedDate);
        updateRows();
    }

    /**
     * 点击日期
     *
     * @param day 点击日期
     */
    public void setClickDay(int day) {
        // Only moves the highlight and redraws; no listener is called.
        clickedDay = day;
        postInvalidate();
    }

    public void setOnCellClickListener(OnCellClickListener onCellClickListener) {
        cellClickListener = onCellClickListener;
    }

    public void setShowDate(CustomDate date) {
        this.showDate = date;
    }

    /**
     * On an accepted click both methods are called, first with the view, cell and state, then with
     * the state's date.
     */
    public interface OnCellClickListener {
        void onClick(View v, CalendarCell cell, HealthCalendarMonthBean.CellState cellStateBean);

        void onClick(CustomDate customDate);
    }
}
