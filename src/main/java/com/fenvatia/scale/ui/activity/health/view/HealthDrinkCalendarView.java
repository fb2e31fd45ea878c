/*
 * Draws one month as a grid of daily water-intake markers and turns taps on a day into listener
 * callbacks. setCalendarData stores the month's per-day CellState map and the selection, then
 * refreshCalendar asks CalendarBuilder for the week rows, passing this view as the CellDrawer
 * whose drawCell paints each day. onDraw paints the weekday labels and then asks every non-null
 * CalendarWeek to draw itself, while onMeasure sizes the view from the number of weeks. A day's
 * completed rate chooses between a partly filled wave circle, a full-goal icon or plain day text.
 * Several helpers share textPaint and reset its size after use.
 */
package com.fenvatia.scale.ui.activity.health.view;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.health.bean.DrinkData;
import builder.CalendarBuilder;
import app.calendar3.CalendarCell;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CalendarWeek;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.ui.view.AbstractBaseCustomView;
import com.fenvatia.utils.common.DensityUtil;

/**
 * Implements CalendarCell.CellDrawer so the weeks built by CalendarBuilder can hand each cell back
 * to drawCell.
 */
public class HealthDrinkCalendarView extends AbstractBaseCustomView implements CalendarCell.CellDrawer {

    /** 波浪振幅占圆直径的比例 */
    private static final float WAVE_AMPLITUDE_RATIO = 0.1f;
    /** 波浪线中轴线占圆直径的比例(50%) */
    private static final float HALF_RATIO = 0.5f;
    /** 100% */
    private static final float FULL_SCALE = 1.0f;

    // 字体颜色
    private final int weekTextColor = getResources().getColor(R.color.gray33_60);
    private final int dimTextColor = getResources().getColor(R.color.gray33_20);
    private final int clickedTextColor = getResources().getColor(R.color.gray33_80);
    private final String[] weekLabels = {
            getResources().getString(R.string.hotgroup_punch_card_sun),
            getResources().getString(R.string.one),
            getResources().getString(R.string.two),
            getResources().getString(R.string.three),
            getResources().getString(R.string.four),
            getResources().getString(R.string.five),
            getResources().getString(R.string.six)
    };

    private final int accentColor = getResources().getColor(R.color.color_4ACAFF);
    private final int accentTransparentColor = getResources().getColor(R.color.color_4ACAFF_40);

    /**
     * Each week row is rowHeight tall, and onMeasure multiplies it by the week count.
     */
    private final int rowHeight = DensityUtil.dpToPx(getContext(), 62.0f);
    private final int headerHeight = DensityUtil.dpToPx(getContext(), 44.0f);
    /**
     * Taps at or above gridTop are ignored, and onTouchEvent counts row indices from it, while
     * drawCell places rows from headerHeight.
     */
    private final int gridTop = DensityUtil.dpToPx(getContext(), 15.0f + 15.0f);
    private final int weekHeaderHeight = DensityUtil.dpToPx(getContext(), 40.0f);
    /**
     * cellSize is the side of the square tap target and the span used to centre labels and day
     * numbers inside a column.
     */
    private final float cellSize = DensityUtil.dpToPxFloat(getContext(), 30.0f);
    private final int weekTextSize = DensityUtil.spToPx(getContext(), 12.0f);
    private final int dayTextSize = DensityUtil.spToPx(getContext(), 16.0f);
    private final int smallTextSize = DensityUtil.spToPx(getContext(), 8.0f);

    private final float horizontalPadding = DensityUtil.dpToPxFloat(getContext(), 14.0f);
    /**
     * progressSize is both the side of the wave bitmap and the diameter of every day circle.
     */
    private final float progressSize = DensityUtil.dpToPxFloat(getContext(), 36.0f);
    private final float markerSize = DensityUtil.dpToPx(getContext(), 36.0f);
    private final float selectedWidth = DensityUtil.dpToPxFloat(getContext(), 48.0f);
    private final float selectedHeight = DensityUtil.dpToPxFloat(getContext(), 60.0f);
    private final float selectedRadius = DensityUtil.dpToPx(getContext(), 10.0f);
    private final float roundRectRadius = DensityUtil.dpToPx(getContext(), 2.0f);

    private final int capacityTextSize = DensityUtil.spToPx(getContext(), 10.0f);
    private final float capacityBgWidth = DensityUtil.dpToPxFloat(getContext(), 20.0f);
    private final float capacityBgHeight = DensityUtil.dpToPxFloat(getContext(), 3.0f);
    private final float textOffset = DensityUtil.dpToPx(getContext(), 2.0f);

    /**
     * Decoded once in the constructor and drawn at the circle's top-left: standard for a 100% day,
     * bubble over the wave for 70 to 99%.
     */
    private final Bitmap standardBitmap;
    private final Bitmap bubbleBitmap;
    /**
     * Distance between the left edges of adjacent columns, set only in onMeasure.
     */
    private float cellWidth;
    private CustomDate showDate;
    private CustomDate currentDate;
    private OnCellClickListener cellClickListener;
    private CalendarWeek[] weeks;
    private HealthCalendarMonthBean monthBean;
    /**
     * Day of month to highlight, compared against the day of each CellState's date when
     * showClickDay is true.
     */
    private int clickDay;
    private boolean showClickDay;
    private float downX;
    private float downY;
    private final float touchSlop;
    private Paint textPaint;
    private Paint circlePaint;
    private Paint roundRectPaint;
    private Paint iconPaint;
    private Paint smallTextPaint;
    private Paint borderPaint;
    private Paint outlinePaint;
    private Paint overlayPaint;
    private Paint shaderPaint;

    private BitmapShader waterShader;

    /**
     * Wave midline in bitmap pixels, set by createWaveShader and used as the vertical scale pivot
     * in drawWaveCircle.
     */
    private double waveCenter;

    public HealthDrinkCalendarView(Context context) {
        this(context, null);
    }

    public HealthDrinkCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthDrinkCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initPaints must run before createWaveShader, which installs the shader on the
        // shaderPaint created there.
        initPaints();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        standardBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_drink_standard);
        bubbleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_drink_bubble);

        createWaveShader();
    }

    /**
     * Paints a two-layer sine wave into a square bitmap of side progressSize and wraps it in a
     * clamped shader. One sine period spans the width, the amplitude is 10% of the side and the
     * midline sits at half. Example: a 108 px side gives PERIOD 2π/108, A 10.8 and midline 54, so
     * the curve runs between y 43.2 and 64.8.
     */
    private void createWaveShader() {
        int width = (int) progressSize;
        int height = (int) progressSize;

        double PERIOD = (Math.PI * 2f) / progressSize;
        float A = progressSize * WAVE_AMPLITUDE_RATIO;
        waveCenter = progressSize * HALF_RATIO;

        double OFFSET = waveCenter;

        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        Paint paint = new Paint();
        paint.setStrokeWidth(2f);
        paint.setAntiAlias(true);

        float[] points = new float[(int) (progressSize + 1)];

        // Lines end one pixel past the bottom so every column is filled down to the bitmap's lower
        // edge.
        int layer2Y = (int) (progressSize + 1);

        paint.setColor(accentTransparentColor);

        // First layer: for each x a vertical line from the curve down, in the translucent accent,
        // keeping each curve y for the second layer.
        for (int i = 0; i < points.length; i++) {
            double x = (i * PERIOD);
            float y = (float) (OFFSET + (A * Math.sin(x)));
            float startY = i;

            canvas.drawLine(startY, y, startY, layer2Y, paint);

            points[i] = y;
        }

        paint.setColor(accentColor);

        // 第二层波浪相对第一层错开四分之一宽度
        int offset = (int) (progressSize / 4f);

        // The opaque layer reuses the stored curve read offset samples ahead, wrapping with the
        // modulo; with 108 px the offset is 27, so column 0 takes the y stored for column 27.
        for (int i = 0; i < points.length; i++) {
            float startY = i;
            float y = points[(i + offset) % points.length];
            canvas.drawLine(startY, y, startY, layer2Y, paint);
        }

        // CLAMP repeats edge rows, so the empty top row extends upward and the filled bottom row
        // downward when drawWaveCircle moves the bitmap.
        waterShader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shaderPaint.setShader(waterShader);
    }

    @Override
    public void initViews() {
    }

    @Override
    public Paint createPaint() {
        // Every paint except shaderPaint comes from here with anti-aliasing and dithering on.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    @Override
    public void initPaints() {
        textPaint = createPaint();

        circlePaint = createPaint();
        circlePaint.setStyle(Paint.Style.FILL);

        roundRectPaint = createPaint();
        roundRectPaint.setStyle(Paint.Style.FILL);
        roundRectPaint.setColor(resolveColor(R.color.gray33_04));

        iconPaint = createPaint();

        smallTextPaint = createPaint();
        smallTextPaint.setTextSize(smallTextSize);

        borderPaint = createPaint();
        borderPaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 1.0f));
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.parseColor("#F3F3F7"));

        outlinePaint = createPaint();
        outlinePaint.setColor(Color.parseColor("#19000000"));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 2.0f));

        overlayPaint = createPaint();
        overlayPaint.setColor(Color.parseColor("#4C4A90E2"));
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setStrokeWidth(0);

        shaderPaint = new Paint();
        shaderPaint.setStyle(Paint.Style.FILL);
        shaderPaint.setColor(accentColor);
        shaderPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // weeks stays null until setCalendarData runs, and then nothing is drawn, not even the
        // weekday labels.
        if (weeks == null) {
            return;
        }

        textPaint.setTextSize(weekTextSize);
        textPaint.setColor(weekTextColor);

        Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
        // Baseline is half the header height plus half the font's full top-to-bottom extent.
        int baseline = (int) (weekHeaderHeight / 2f + (metrics.bottom - metrics.top) / 2);

        for (int column = 0; column < 7; column++) {
            String label = weekLabels[column];
            float labelWidth = measureTextWidth(label, textPaint);
            float left = horizontalPadding;
            // Label index equals column; each label is centred within the cellSize span starting
            // at that column's left edge.
            canvas.drawText(label, left + column * cellWidth + ((cellSize - labelWidth) / 2f), baseline, textPaint);
        }

        // Day size is set before the weeks draw because drawCell measures day numbers with
        // textPaint's current size.
        textPaint.setTextSize(dayTextSize);

        for (CalendarWeek week : weeks) {
            if (week != null) {
                week.draw(canvas);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width excludes horizontal padding and is also what the view reports as its measured
        // width.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Seven targets of cellSize with the last left edge six steps from the first, so column 6
        // ends at width minus padding. Example: width 1080, padding 42, cellSize 90 gives (1080 -
        // 84 - 90) / 6 = 151.
        cellWidth = (width - (horizontalPadding * 2f) - cellSize) / 6f;

        int rows = weeks == null ? 0 : weeks.length;

        // Height depends on the week count, which is why refreshCalendar requests layout when that
        // count changes.
        int height = headerHeight + rows * rowHeight;

        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event so the view keeps receiving the gesture, including
        // ACTION_UP.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;

                // A tap counts only if the finger moved less than touch slop on both axes and went
                // down below gridTop; the hit test uses the ACTION_DOWN point.
                if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop && downY > gridTop) {
                    // Example: padding 42, cellWidth 151, downX 384 gives (384 - 42) / 151 = 2.26,
                    // column 2, whose target runs from 344 to 434 with cellSize 90.
                    int column = (int) ((downX - horizontalPadding) / cellWidth);
                    int row = (int) ((downY - gridTop) / rowHeight);
                    float localY = downY - headerHeight - row * rowHeight;

                    // Inside the column only the cellSize square at the row's top counts, with
                    // localY measured from headerHeight.
                    if (localY >= 0 && localY <= cellSize
                            && downX >= horizontalPadding + column * cellWidth
                            && downX <= horizontalPadding + column * cellWidth + cellSize) {
                        onCellClicked(row, column);
                    }
                }
                break;
        }
        return true;
    }

    private void onCellClicked(int row, int column) {
        if (weeks != null && row < weeks.length && column < 7 && weeks[row] != null) {
            CalendarCell cell = weeks[row].days[column];

            // Null cells and cells in state 2 or 3 ignore taps.
            if (cell == null || cell.getState() == 3 || cell.getState() == 2) {
                return;
            }

            if (monthBean == null || monthBean.getCellStates() == null) {
                return;
            }
            // The map is keyed by day of month, the same key drawCell uses.
            HealthCalendarMonthBean.CellState state = monthBean.getCellStates().get(cell.getDate().getDay());

            // Only days whose CellState reports isClicked can be selected.
            if (state == null || !state.isClicked()) {
                return;
            }

            // Stored before the redraw so drawCell highlights the new day when showClickDay is
            // set.
            clickDay = cell.getDate().getDay();

            postInvalidate();

            // Both overloads run in turn: first with the cell and state, then with the state's
            // date.
            if (cellClickListener != null) {
                cellClickListener.onClick(this, cell, state);
                cellClickListener.onClick(state.getCustomDate());
            }
        }
    }

    private boolean isSelectedDay(HealthCalendarMonthBean.CellState state) {
        // With showClickDay false no day is highlighted, even after a tap changes clickDay.
        return showClickDay && state.getCustomDate().getDay() == clickDay;
    }

    @Override
    public void drawCell(Canvas canvas, CalendarCell cell) {
        // Without month data a cell draws nothing, not even its day number.
        if (monthBean == null || monthBean.getCellStates() == null) {
            return;
        }

        int day = cell.getDate().getDay();

        String dayText = String.valueOf(day);

        float textWidth = measureTextWidth(dayText, textPaint);
        float textHeight = measureTextHeight(textPaint, dayText);

        float x = cell.getColumn() * cellWidth + (cellSize - textWidth) / 2f + horizontalPadding;
        float centerX = cell.getColumn() * cellWidth + cellSize / 2f + horizontalPadding;

        // Top-left of the circle box; centerLeft uses progressSize and centerTop markerSize, both
        // 36 dp.
        float centerLeft = centerX - progressSize / 2f;

        // Baseline that puts the day text's vertical centre on the circle centre.
        float y = headerHeight + (cell.getRow()) * rowHeight + cellSize / 2f + textHeight / 2f;
        float centerY = headerHeight + (cell.getRow()) * rowHeight + cellSize / 2f;

        float centerTop = centerY - markerSize / 2f;

        HealthCalendarMonthBean.CellState state = monthBean.getCellStates().get(day);

        // Days with no CellState show only a dim number.
        if (state == null) {
            textPaint.setColor(dimTextColor);
            canvas.drawText(dayText, x, y, textPaint);
            return;
        }

        if (isSelectedDay(state)) {
            // A 48 by 60 dp background around the centre, shifted down by three textOffsets at the
            // top and one at the bottom so it covers the capacity line under the circle.
            RectF selectedRect = new RectF(centerX - selectedWidth / 2f, centerY - selectedHeight / 2f + textOffset * 3,
                    centerX + selectedWidth / 2f, centerY + selectedHeight / 2f + textOffset);

            roundRectPaint.setColor(resolveColor(R.color.gray33_04));
            canvas.drawRoundRect(selectedRect, selectedRadius, selectedRadius, roundRectPaint);
        }

        boolean drawDrinkIcon = false;

        if (state.getExtendData() != null) {
            // extendData must be a RecordByPeriodBean; any other type makes the cast throw
            // ClassCastException.
            DrinkData.RecordByPeriodBean bean = (DrinkData.RecordByPeriodBean) state.getExtendData();

            int completedRate = bean.getCompletedRate();

            // Rates 1 to 99 get a light base circle, a wave filled to the rate and, from 70, the
            // bubble; 100 gets only the standard icon. Zero, negative or above-100 rates get no
            // icon, so the day number is drawn.
            if (completedRate > 0 && completedRate < 100) {
                drawDrinkIcon = true;

                circlePaint.setColor(resolveColor(R.color.color_E7F8FF));
                canvas.drawCircle(centerLeft + progressSize / 2f, centerTop + progressSize / 2f, progressSize / 2f, circlePaint);

                drawWaveCircle(canvas, centerLeft, centerTop, completedRate);

                if (completedRate >= 70) {
                    canvas.drawBitmap(bubbleBitmap, centerLeft, centerTop, iconPaint);
                }
            } else if (completedRate == 100) {
                drawDrinkIcon = true;
                canvas.drawBitmap(standardBitmap, centerLeft, centerTop, iconPaint);
            }

            // Capacity 0 shows a placeholder bar, otherwise the number, whatever the rate.
            if (bean.getCompletedCapacity() == 0) {
                drawCapacityBackground(canvas, centerX, centerY);
            } else {
                drawCapacityText(canvas, centerX, centerY, bean.getCompletedCapacity());
            }
        }

        // When an icon was drawn the day number is left out.
        if (drawDrinkIcon) {
            return;
        }

        // Selectable days without an icon get darker text, a grey circle and the placeholder bar;
        // all others get dim text only.
        if (state.isClicked()) {
            textPaint.setColor(clickedTextColor);

            circlePaint.setColor(resolveColor(R.color.gray33_06));
            canvas.drawCircle(centerLeft + progressSize / 2f, centerTop + progressSize / 2f, progressSize / 2f, circlePaint);

            drawCapacityBackground(canvas, centerX, centerY);
        } else {
            textPaint.setColor(dimTextColor);
        }

        canvas.drawText(dayText, x, y, textPaint);
    }

    /**
     * Centres the number under the circle, its baseline one text height plus textOffset below the
     * circle's bottom. Restores the day text size because textPaint is shared; the colour is left
     * changed, but drawCell sets a colour before drawing text again.
     */
    private void drawCapacityText(Canvas canvas, float centerX, float centerY, int capacity) {
        String capacityText = String.valueOf(capacity);
        textPaint.setColor(resolveColor(R.color.gray33));
        textPaint.setTextSize(capacityTextSize);

        float textWidth = measureTextWidth(capacityText, textPaint);
        float textHeight = measureTextHeight(textPaint, capacityText);

        canvas.drawText(capacityText, centerX - textWidth / 2, centerY + progressSize / 2f + textHeight + textOffset, textPaint);

        textPaint.setTextSize(dayTextSize);
    }

    private void drawCapacityBackground(Canvas canvas, float centerX, float centerY) {
        // A capacityBgWidth by capacityBgHeight bar whose top lies one bar height plus textOffset
        // below the circle's bottom.
        RectF rf = new RectF(centerX - capacityBgWidth / 2f, centerY + progressSize / 2f + capacityBgHeight + textOffset,
                centerX - capacityBgWidth / 2f + capacityBgWidth, centerY + progressSize / 2f + capacityBgHeight + capacityBgHeight + textOffset);

        roundRectPaint.setColor(resolveColor(R.color.gray33_06));

        canvas.drawRoundRect(rf, roundRectRadius, roundRectRadius, roundRectPaint);
    }

    private void drawWaveCircle(Canvas canvas, float left, float top, int completedRate) {
        if (waterShader == null) {
            shaderPaint.setShader(null);
            return;
        }

        if (shaderPaint.getShader() == null) {
            shaderPaint.setShader(waterShader);
        }

        Matrix matrix = new Matrix();

        // Halves the wave vertically around its midline, so the midline stays put and the
        // amplitude halves.
        matrix.setScale(1.0f, FULL_SCALE * HALF_RATIO, 0f, (float) waveCenter);
        // Moves the midline to top + progressSize * (1 - rate / 100). Example: 108 px and rate 30
        // shift by 108 * (0.5 - 0.3) = 21.6, putting the midline at 75.6, 70% down, so the lower
        // 30% is filled.
        matrix.postTranslate(left, top + progressSize * (FULL_SCALE * HALF_RATIO - completedRate / 100.f));
        // The shared shader's matrix is replaced on every call, so each cell sets its own before
        // drawing.
        waterShader.setLocalMatrix(matrix);

        // Drawing a circle with the shader paint clips the wave to the round marker.
        canvas.drawCircle(left + progressSize / 2f, top + progressSize / 2f, progressSize / 2f, shaderPaint);
    }

    public interface OnCellClickListener {
        public void onClick(View cellView, CalendarCell cell, HealthCalendarMonthBean.CellState state);

        public void onClick(CustomDate date);
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        cellClickListener = listener;
    }

    /**
     * Month data and selection are stored before the rebuild so the next draw already uses them.
     */
    public void setCalendarData(CustomDate date, HealthCalendarMonthBean bean, int currentDay, boolean showClickDay) {
        this.monthBean = bean;
        this.clickDay = currentDay;
        this.showClickDay = showClickDay;
        setShowDate(date);
        refreshCalendar();
    }

    public void setClickDay(int day) {
        clickDay = day;
        postInvalidate();
    }

    private void refreshCalendar() {
        int previousRows = weeks == null ? 0 : weeks.length;

        weeks = CalendarBuilder.buildWeeks(showDate, false, false, this);

        int rows = weeks == null ? 0 : weeks.length;

        // A changed row count alters the measured height, so layout is requested; otherwise a
        // redraw suffices.
        if (previousRows != rows) {
            requestLayout();
        } else {
            postInvalidate();
        }
    }

    public CustomDate getDate() {
        return showDate;
    }

    public void setShowDate(CustomDate date) {
        showDate = date;
    }

    public CustomDate getCurrentDate() {
        // Created on first call and cached; nothing else here assigns currentDate.
        if (currentDate == null) {
            currentDate = new CustomDate();
        }
        return currentDate;
    }
}
