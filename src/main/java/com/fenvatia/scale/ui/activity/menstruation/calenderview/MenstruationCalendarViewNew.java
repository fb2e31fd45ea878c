/*
 * Draws one month of the menstruation calendar as a custom view and turns taps into day
 * selections. showMonth stores the month data and selected day, then buildCalendar asks
 * CalendarBuilder for the week rows, passing this view as the cell drawer. onDraw paints the
 * weekday header and then each row, and drawCell picks each day's background, icons and text
 * colour from the CellState looked up by day of month. onMeasure sizes cells from the width and
 * the row count, and onTouchEvent maps a tap that stays within the touch slop to a row and column
 * for handleCellClick. showMonth has to run before the first measure, since onMeasure reads the
 * row count.
 */
package com.fenvatia.scale.ui.activity.menstruation.calenderview;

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

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.menstruation.MenstruationConstants;
import builder.CalendarBuilder;
import app.calendar3.CalendarCell;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CalendarWeek;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.scale.ui.view.AbstractBaseCustomView;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.DensityUtil;

import java.util.Calendar;

public class MenstruationCalendarViewNew extends AbstractBaseCustomView implements CalendarCell.CellDrawer {
    private final int colorPrimary = 0xFF4A90E2;
    private final int colorPeriod = 0xFFF05C7D;
    private final int colorWeekday = 0x80343C49;
    private final int colorDisabled = 0xFFC1C1C1;
    private final int colorNormal = 0xFF343C49;
    private Paint textPaint;
    private Paint fillPaint;
    private Paint borderPaint;
    private Paint outlinePaint;
    private Paint forecastPaint;
    private Paint smallTextPaint;
    private Paint bitmapPaint;
    /**
     * Drawn left to right by onDraw, label i in column i.
     */
    private final String[] weekLabels = {getResources().getString(R.string.hotgroup_punch_card_sun),
            getResources().getString(R.string.one),
            getResources().getString(R.string.two),
            getResources().getString(R.string.three),
            getResources().getString(R.string.four),
            getResources().getString(R.string.five),
            getResources().getString(R.string.six)};
    /**
     * Week rows from CalendarBuilder, null until showMonth; drawing, measuring and tap handling
     * all index into it by row.
     */
    private CalendarWeek[] dayRows;
    /**
     * Horizontal step between the left edges of neighbouring columns, set in onMeasure; a cell's
     * drawn and tappable area is only cellSize wide from that edge.
     */
    private float cellWidth;
    private CustomDate showDate;
    /**
     * Day of month of the selected cell; isSelectedDay compares only this number, because cell
     * states are keyed by day.
     */
    private int selectedDay;
    private final Bitmap startBitmap;
    private final Bitmap endBitmap;
    private final Bitmap ovulationBitmap;
    private final int iconSize;
    private final int ovulationIconSize;
    private Rect iconSrcRect;
    private final Rect ovulationSrcRect;
    /**
     * Vertical step between rows; onMeasure sets it to 44dp for six-row months and 50dp otherwise.
     */
    private int cellHeight;
    private final int headerHeight;
    private final int headerPadding;
    /**
     * Side of the square, measured from a column's left edge and a row's top, in which day text is
     * centred and taps are accepted.
     */
    private final float cellSize;
    private int weekdayTextSize;
    private int dayTextSize;
    private int smallTextSize;
    private final float horizontalPadding;
    /**
     * circleWidth and circleHeight size the highlight drawn behind a day; onMeasure drops them to
     * 32dp for six-row months.
     */
    private float circleWidth;
    private int circleHeight;
    private final int cornerRadius;
    private final int markerOffset;
    private CustomDate currentDate;
    private MenstruationMonthBean monthBean;
    private Rect startEndRect;
    private Rect ovulationRect;
    /**
     * downX and downY hold the ACTION_DOWN position; on ACTION_UP the cell is chosen from these,
     * not from the up position.
     */
    private float downY;

    private float downX;
    private final float touchSlop;
    private MenstruationCalendarViewNew.OnCellClickListener onCellClickListener;

    public MenstruationCalendarViewNew(Context context) {
        this(context, null);
    }

    public MenstruationCalendarViewNew(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    /**
     * Icon sizes come from each bitmap's width and serve as both width and height of the source
     * rects. All dp and sp sizes are converted before initPaints runs, because initPaints reads
     * smallTextSize.
     */
    public MenstruationCalendarViewNew(Context context, AttributeSet set, int i) {
        super(context, set, i);
        startBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hq_home_menstruation_start_index);
        endBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hq_home_menstruation_end_index);
        ovulationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hq_home_menstruation_ovulation_state_index);
        iconSize=startBitmap.getWidth();
        iconSrcRect=new Rect(0,0,iconSize,iconSize);
        ovulationIconSize=ovulationBitmap.getWidth();
        ovulationSrcRect=new Rect(0,0,ovulationIconSize,ovulationIconSize);

        cellHeight = DensityUtil.dpToPx(getContext(), 50.0f);
        headerHeight = DensityUtil.dpToPx(getContext(), 40.0f);
        headerPadding = DensityUtil.dpToPx(getContext(), 15.0f);
        cellSize = DensityUtil.dpToPxFloat(getContext(), 30.0f);
        weekdayTextSize = DensityUtil.spToPx(getContext(), 12.0f);
        dayTextSize = DensityUtil.spToPx(getContext(), 15.0f);
        smallTextSize = DensityUtil.spToPx(getContext(), 8.0f);
        horizontalPadding = DensityUtil.dpToPxFloat(getContext(), 16.0f);
        cornerRadius = DensityUtil.dpToPx(getContext(), 37.0f);
        circleWidth = DensityUtil.dpToPxFloat(getContext(), 37.0f);
        circleHeight = DensityUtil.dpToPx(getContext(), 37.0f);
        markerOffset = DensityUtil.dpToPx(getContext(), 1.0f);
        initPaints();
        touchSlop = (float) ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * All three paints first take the state colour. Selected or unselected period days then get
     * white text, selected other days and unselected safe days get 0xFF00BEC5, and the rest keep
     * the state colour; only textPaint draws here.
     */
    private void drawTodayText(Canvas canvas, MenstruationMonthBean.CellState cellState, int i, float left, float top, float x, float y, String todayT) {
        textPaint.setColor(cellState.getColor());
        borderPaint.setColor(cellState.getColor());
        smallTextPaint.setColor(cellState.getColor());
        if (isSelectedDay(cellState)) {//是选择样式
            if(cellState.isPreiodDay()){
                textPaint.setColor(0xFFFFFFFF);
            }else {
                textPaint.setColor(0xFF00BEC5);
                smallTextPaint.setColor(0xFFFFFFFF);
            }
        } else {//未选择
            if (cellState.isSafeDay()) {
                textPaint.setColor(0xFF00BEC5);
            }  else if (cellState.isPreiodDay()) {
                textPaint.setColor(0xFFFFFFFF);
            }
        }
        canvas.drawText(todayT, x, y, textPaint);
    }

    /**
     * Rebuilds the rows for showDate, with this view as the cell drawer, and schedules a redraw
     * through postInvalidate, which can also be called off the UI thread.
     */
    private void buildCalendar() {
        dayRows = CalendarBuilder.build(showDate, false, false, this);
        postInvalidate();
    }

    /**
     * Callers set textPaint's colour first; a selected day overrides it with 0xFF00BEC5.
     */
    private void drawDayText(Canvas canvas, MenstruationMonthBean.CellState cellState, String str, float x, float y) {
        if (isSelectedDay(cellState)) {
            textPaint.setColor(0xFF00BEC5);
        }
        canvas.drawText(str, x, y, textPaint);
    }

    /**
     * The number's baseline works out to top + circleWidth/2 + h/2, which centres it in the circle
     * area: with top 100, circleWidth 111 and text height 30, 100 + 30 + (55.5 - 15) = 170.5.
     * textPaint is then reset to the state colour, and the icon goes below the circle.
     */
    private void drawOvulationDay(Canvas canvas, MenstruationMonthBean.CellState cellState, int i, float left, float top, float x, float iconLeft, float iconTop) {
        textPaint.setColor(cellState.getColor());
        if (isSelectedDay(cellState)) {//是选择样式
            textPaint.setColor(0xFF00BEC5);
        }
        String valueOf = String.valueOf(i);
        canvas.drawText(valueOf, x, top + measureTextHeight(textPaint, valueOf) + (circleWidth / 2f - measureTextHeight(textPaint, valueOf) / 2), textPaint);
        textPaint.setColor(cellState.getColor());
        drawOvulationIcon(canvas, iconLeft, iconTop);//排卵日 icon
    }

    private void drawPeriodDayText(Canvas canvas, MenstruationMonthBean.CellState cellState, String str, float x, float y) {
        if (isSelectedDay(cellState)) {
            textPaint.setColor(0xffffffff);
        }
        canvas.drawText(str, x, y, textPaint);
    }

    /**
     * Places the icon at its natural pixel size, with its top-left corner at (left, top).
     */
    private void drawOvulationIcon(Canvas canvas, float left, float top) {
        ovulationRect = new Rect((int) left, (int) top, (int) (left + ovulationIconSize), (int) (top + ovulationIconSize));
        canvas.drawBitmap(ovulationBitmap, ovulationSrcRect, ovulationRect, bitmapPaint);
    }

    /**
     * Fills the circle behind period start, end and middle days, and draws nothing for state 0.
     * The fill colour's own alpha byte is zero, so setAlpha(255) after setColor is what makes the
     * fill opaque. drawCell may paint the selection highlight over it afterwards.
     */
    private void drawPeriodBackground(Canvas canvas, CalendarCell calendarCell, float top, float left) {
        CustomDate date = calendarCell.getDate();
        DateUtils2.getCalendar(date.getYear(), date.getMonth()).get(Calendar.DAY_OF_MONTH);
        int day = date.getDay();
        if (monthBean != null && monthBean.getCellStates() != null && monthBean.getCellStates().get(day) != null) {
            MenstruationMonthBean.CellState cellState = monthBean.getCellStates().get(day);
            if (cellState.getState() == 0) {
                return;
            }
            if (cellState.isPreiodDay()) {
                fillPaint.setColor(0x00F69AAD);
                fillPaint.setAlpha(255);
                RectF rectF = new RectF(left, top, circleWidth + left, circleHeight + top);
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, fillPaint);
            }
        }
    }

    /**
     * Draws the start or end bitmap centred on the cell centre for period start and end days;
     * every other state gets no icon.
     */
    private void drawStartEndIcon(Canvas canvas, CalendarCell calendarCell, float iconStartX, float iconStartY) {
        CustomDate date = calendarCell.getDate();
        int day = date.getDay();
        if (monthBean != null && monthBean.getCellStates() != null && monthBean.getCellStates().get(day) != null) {
            MenstruationMonthBean.CellState cellState = monthBean.getCellStates().get(day);
            if (cellState.getState() == 0) {
                return;
            }
            if (cellState.getState() == MenstruationConstants.CELL_STATE_PERIOD_START) {
                startEndRect = new Rect((int) iconStartX, (int) iconStartY, (int) (iconStartX + iconSize), (int) (iconStartY + iconSize));
                canvas.drawBitmap(startBitmap, iconSrcRect, startEndRect, bitmapPaint);
            }
            if (cellState.getState() == MenstruationConstants.CELL_STATE_PERIOD_END) {
                iconSrcRect=new Rect(0,0,iconSize,iconSize);
                startEndRect = new Rect((int) iconStartX, (int) iconStartY, (int) (iconStartX + iconSize), (int) (iconStartY + iconSize));
                canvas.drawBitmap(endBitmap, iconSrcRect, startEndRect, bitmapPaint);
            }
        }
    }

    /**
     * Ignores taps outside the built rows, on days that have no CellState, and on out-of-month
     * cells.
     */
    private void handleCellClick(int row, int column) {
        CalendarWeek[] dayRows = this.dayRows;
        // onTouchEvent calls this only for taps below the header that land inside a column's
        // square, so row and column are never negative and only the upper bounds need checking.
        if (dayRows != null && row < dayRows.length && column < 7 && dayRows[row] != null) {
            CalendarCell calendarCell = dayRows[row].cells[column];
            // kinds 3 and 2 are days outside the shown month
            if (calendarCell != null && calendarCell.getKind() != 3 && calendarCell.getKind() != 2) {
                MenstruationMonthBean.CellState cellState = monthBean.getCellStates().get(calendarCell.getDate().getDay());
                if (cellState == null) {
                    return;
                }
                // The selection is stored before the listener runs, so the listener sees the view
                // already updated. The last argument is the tapped day.
                selectedDay = calendarCell.getDate().getDay();
                // Redraws so the new highlight shows even if the listener does nothing.
                postInvalidate();
                OnCellClickListener listener = onCellClickListener;
                if (listener != null) {
                    listener.onClick(this, calendarCell, cellState, selectedDay);
                }
            }
        }
    }

    private boolean isAfterToday(CustomDate date) {
        return new CustomDate().toDateNum() < date.toDateNum();
    }

    /**
     * Lays out one cell from its row and column, then draws in this order: period background,
     * selection highlight, start/end icon and text, so each later layer paints over the earlier
     * ones. Nothing is drawn until monthBean and its states are set.
     */
    @Override
    public void drawCell(Canvas canvas, CalendarCell calendarCell) {
        String str;
        if (monthBean != null && monthBean.getCellStates() != null) {
            CustomDate date = calendarCell.getDate();
            int day = date.getDay();
            str = String.valueOf(day);
            float textWidthOf = measureTextWidth(str, textPaint);
            float textHeightOf = measureTextHeightOf(str, textPaint);
            // Left edge of the day text, centred in the cellSize square: with cellWidth 149,
            // cellSize 90, padding 48 and a 30px-wide label in column 2, 298 + 30 + 48 = 376.
            float x = (calendarCell.getColumn() * cellWidth) + ((cellSize - textWidthOf) / 2.0f) + horizontalPadding;
            // Horizontal centre of the cell: 298 + 45 + 48 = 391 in the same example.
            float textX = (calendarCell.getColumn() * cellWidth) + (cellSize / 2f) + horizontalPadding;
            // The circle's left edge, despite the name.
            float circleY = textX - circleWidth / 2f;
            // Baseline that centres the text vertically in the cellSize square of this row, below
            // the header.
            float textY = headerHeight + (cellHeight * calendarCell.getRow()) + (cellSize / 2f) + (textHeightOf / 2f);
            // The cell's vertical centre, despite the name; cicleY below is the circle's top.
            float circleX = headerHeight + (cellHeight * calendarCell.getRow()) + (cellSize / 2f);
            float cicleY = circleX - circleHeight / 2f;
            float ovulationLeft = textX - ovulationIconSize / 2f;
            // Top of the ovulation icon, markerOffset below the circle's bottom edge.
            float bottomY = circleX + circleHeight / 2f + markerOffset;
            // Start/end icon centred on the cell centre.
            float bitmapLeft = textX - iconSize / 2f;
            float bitmapTop = circleX - iconSize / 2f;
            MenstruationMonthBean.CellState cellState = monthBean.getCellStates().get(day);
            // A day missing from cellStates is drawn grey, with no background or icons.
            if (cellState == null) {
                textPaint.setColor(colorDisabled);
                canvas.drawText(str, x, textY, textPaint);
                Log.d("CalendarDebug", "dayStr on cellState == null:" + str);
            } else {
                drawPeriodBackground(canvas, calendarCell, cicleY, circleY);
                // Selected period days get a 0xFFF05C7D fill and other selected days get
                // 0xFFD7F5F6, drawn over any period background.
                if (isSelectedDay(cellState)) {//是选择样式
                    if (cellState.isPreiodDay()) {
                        fillPaint.setColor(0xFFF05C7D);
                    } else {
                        fillPaint.setColor(0xFFD7F5F6);
                    }
                    RectF rectF = new RectF(circleY, cicleY, circleY + circleWidth, cicleY + circleHeight);
                    canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, fillPaint);
                }
                drawStartEndIcon(canvas, calendarCell, bitmapLeft, bitmapTop);//开始日和结束日
                // Today shows a label from resources instead of the day number, placed by
                // computeTodayBounds; an ovulation icon is still added below it.
                if (calendarCell.getKind() == 4) {//今天
                    String todayT = getResources().getString(R.string.menstruation_today);
                    float[] todayBounds = computeTodayBounds(todayT, calendarCell);
                    drawTodayText(canvas, cellState, day, todayBounds[2], todayBounds[3], todayBounds[0], todayBounds[1], todayT);
                    if(cellState.getState()==MenstruationConstants.CELL_STATE_OVULATION){
                        drawOvulationIcon(canvas, ovulationLeft, bottomY);
                    }
                } else if (cellState.getState() == MenstruationConstants.CELL_STATE_OVULATION) {//排卵日
                    // Actual ovulation days are handled here before the kind checks, so
                    // out-of-month ovulation days are not greyed.
                    drawOvulationDay(canvas, cellState, day, circleY, cicleY, x, ovulationLeft, bottomY);
                } else if (calendarCell.getKind() == 3 || calendarCell.getKind() == 2) {//非本月日期
                    textPaint.setColor(colorDisabled);
                    drawDayText(canvas, cellState, str, x, textY);
                } else {
                    if (cellState.isPeriodForecastDay()) {//经期预测周期
                        // Forecast and ovulation-forecast days use getTextColor, period days use
                        // white text on the period fill, and the remaining days use colorNormal.
                        textPaint.setColor(cellState.getTextColor());
                        drawDayText(canvas, cellState, str, x, textY);
                    } else if (cellState.isPreiodDay()) {//经期
                        textPaint.setColor(0xffffffff);
                        drawPeriodDayText(canvas, cellState, str, x, textY);
                    } else if (cellState.isOvulationDay()) {//经期预测排卵日
                        textPaint.setColor(cellState.getTextColor());
                        drawDayText(canvas, cellState, str, x, textY);
                    } else {
                        textPaint.setColor(colorNormal);
                        drawDayText(canvas, cellState, str, x, textY);
                    }
                }
            }
        }
    }

    /**
     * Created on the first call and then reused, so it stays fixed for the life of the view.
     */
    public CustomDate getCurrentDate() {
        if (currentDate == null) {
            currentDate = new CustomDate();
        }
        return currentDate;
    }

    /**
     * The month last passed to showMonth, or null before that.
     */
    public CustomDate getDate() {
        return this.showDate;
    }

    /**
     * textPaint gets no size here; onDraw sets its size before each pass, and the draw helpers set
     * its colour.
     */
    @Override
    public void initPaints() {
        textPaint = createPaint();
        fillPaint = createPaint();
        fillPaint.setColor(colorPrimary);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(0);
        smallTextPaint = createPaint();
        smallTextPaint.setTextSize(smallTextSize);

        borderPaint = createPaint();
        borderPaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 1.0f));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(colorPrimary);
        outlinePaint = createPaint();
        outlinePaint.setColor(0x19000000);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 1.0f));
        forecastPaint = createPaint();
        forecastPaint.setColor(0x4C4A90E2);
        forecastPaint.setStyle(Paint.Style.FILL);
        forecastPaint.setStrokeWidth(0);
        bitmapPaint = createPaint();
        bitmapPaint.setAlpha(255);
        bitmapPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Matches on day of month only, and needs cellState to carry a customDate.
     */
    private boolean isSelectedDay(MenstruationMonthBean.CellState cellState) {
        return cellState.getCustomDate().getDay() == selectedDay;
    }

    @Override
    public void initViews() {

    }

    @Override
    public Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    /**
     * Nothing is drawn before showMonth builds the rows. textPaint is set to the weekday size for
     * the header and then to the day size before the rows, because drawCell measures and draws
     * with it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.dayRows != null) {
            this.textPaint.setTextSize((float) this.weekdayTextSize);
            this.textPaint.setColor(colorWeekday);
            Paint.FontMetricsInt fontMetricsInt = this.textPaint.getFontMetricsInt();
            // Header baseline is half the header padding plus half the font's line height: with
            // 45px padding and a 48px line, (int)(22.5 + 24) = 46.
            int i = (int) ((((float) this.headerPadding) / 2.0f) + ((float) ((fontMetricsInt.bottom - fontMetricsInt.top) / 2)));
            for (int i2 = 0; i2 < 7; i2++) {
                String str = this.weekLabels[i2];
                float measureTextWidth = measureTextWidth(str, this.textPaint);
                // Each label is centred in its column's cellSize square, like the day numbers
                // below it.
                canvas.drawText(str, (((float) i2) * this.cellWidth) + ((this.cellSize - measureTextWidth) / 2.0f) + horizontalPadding, (float) i, this.textPaint);
            }
            this.textPaint.setTextSize((float) this.dayTextSize);
            for (CalendarWeek calendarWeek : this.dayRows) {
                if (calendarWeek != null) {
                    calendarWeek.draw(canvas);
                }
            }
        }
    }

    /**
     * The width is the measured width minus padding; the height comes from the row count, not from
     * the parent's spec.
     */
    @Override
    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int measuredWidth = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
        // Seven columns, the last one only cellSize wide, so the width is 2*padding + 6*cellWidth
        // + cellSize; for 1080px with padding 48 and cellSize 90, (1080 - 96 - 90) / 6 = 149.
        this.cellWidth = (((float) measuredWidth) - (2.0f * horizontalPadding) - cellSize) / 6.0f;
        // Six-row months use 44dp rows and 32dp circles and 6sp small text; any other count
        // restores 50dp, 37dp and 8sp.
        if (this.dayRows.length == 6) {
            this.cellHeight = DensityUtil.dpToPx(getContext(), 44.0f);
            dayTextSize = DensityUtil.spToPx(getContext(), 15.0f);
            smallTextSize = DensityUtil.spToPx(getContext(), 6.0f);
            circleWidth = DensityUtil.dpToPxFloat(getContext(), 32.0f);
            circleHeight = DensityUtil.dpToPx(getContext(), 32.0f);
        } else {
            this.cellHeight = DensityUtil.dpToPx(getContext(), 50.0f);
            smallTextSize = DensityUtil.spToPx(getContext(), 8.0f);
            circleWidth = DensityUtil.dpToPxFloat(getContext(), 37.0f);
            circleHeight = DensityUtil.dpToPx(getContext(), 37.0f);
        }
        // Height is rows * cellHeight + header, less 5dp; at density 3 with five 150px rows, 750 +
        // 120 - 15 = 855.
        int length = (this.cellHeight * this.dayRows.length) + this.headerHeight;
        int dpToPx = DensityUtil.dpToPx(getContext(), 5.0f);
        setMeasuredDimension(measuredWidth, length - dpToPx);
    }

    /**
     * Returning true for every event is what makes the view receive the ACTION_UP that follows a
     * down. A tap counts only when down and up are less than touchSlop apart on both axes.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // 0 is ACTION_DOWN and 1 is ACTION_UP; every other action is ignored.
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX() - this.downX;
                float y = motionEvent.getY() - this.downY;
                if (Math.abs(x) < this.touchSlop && Math.abs(y) < this.touchSlop) {
                    float f = this.downY;
                    int i = this.headerHeight;
                    // Taps in the weekday header do nothing.
                    if (f > ((float) i)) {
                        float f2 = this.downX;
                        float f3 = this.horizontalPadding;
                        float f4 = this.cellWidth;
                        // Row and column come from truncating division, and the two checks below
                        // require the down point to lie inside that cell's cellSize square, so
                        // taps in the gaps do nothing. With header 120, cellHeight 150, padding
                        // 48, cellWidth 149 and cellSize 90, a down at (200, 300) gives column 1
                        // and row 1, and both 197 <= 200 <= 287 and 270 <= 300 <= 360 hold.
                        int i2 = (int) ((f2 - f3) / f4);
                        int i3 = (int) ((f - ((float) i)) / ((float) this.cellHeight));
                        float f5 = (float) i3;
                        float f6 = this.downY;
                        int i4 = this.cellHeight;
                        if (f6 >= (((float) i4) * f5) + ((float) i) && f6 <= (f5 * ((float) i4)) + ((float) i) + this.cellSize) {
                            float f7 = (float) i2;
                            if (f2 >= (f7 * f4) + f3 && f2 <= (f7 * f4) + f3 + this.cellSize) {
                                handleCellClick(i3, i2);
                            }
                        }
                    }
                }
            }
        } else {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
        }
        return true;
    }

    /**
     * Changes only the highlight; the month data and rows stay as they are.
     */
    public void setClickDay(int selectedDay) {
        this.selectedDay = selectedDay;
        postInvalidate();
    }

    public void setOnCellClickListener(MenstruationCalendarViewNew.OnCellClickListener onCellClickListener) {
        this.onCellClickListener = onCellClickListener;
    }

    /**
     * Does not rebuild the rows; showMonth calls this before buildCalendar.
     */
    public void setShowDate(CustomDate date) {
        this.showDate = date;
    }

    /**
     * Returns {text left, baseline, circle left, circle top} for the today label, using the same
     * centring as drawCell; drawTodayText receives indexes 2 and 3 as left and top, and 0 and 1 as
     * x and y.
     */
    public float[] computeTodayBounds(String todayText, CalendarCell calendarCell) {
        float measureTextWidth = measureTextWidth(todayText, textPaint);
        float measureTextHeight = measureTextHeight(textPaint, todayText);
        float f = (calendarCell.getColumn() * this.cellWidth) + ((this.cellSize - measureTextWidth) / 2.0f);

        float x = f + horizontalPadding;
        float circleX = (calendarCell.getColumn() * this.cellWidth) + (this.cellSize / 2f) + horizontalPadding - circleWidth / 2f;
        float textY = headerHeight + (this.cellHeight * calendarCell.getRow()) + (this.cellSize / 2f) + measureTextHeight / 2f;
        float circleY = headerHeight + (this.cellHeight * calendarCell.getRow()) + (this.cellSize / 2f) - circleHeight / 2f;
        return new float[]{x, textY, circleX, circleY};
    }

    /**
     * Called after a tap has already updated the selection; the int is the tapped day of month.
     */
    public interface OnCellClickListener {
        void onClick(View view, CalendarCell calendarCell, MenstruationMonthBean.CellState cellState, int i);
    }

    /**
     * Entry point for new data: stores the bean and the selected day, sets the shown month and
     * rebuilds the rows. monthBean must not be null, because the log line reads its month first.
     */
    public void showMonth(CustomDate showDate, MenstruationMonthBean monthBean,int clickDay) {
        Log.d("CalendarFill", "setShowingDateAndFill: " +monthBean.getMonth().toDateNum());
        this.monthBean=monthBean;
        this.selectedDay=clickDay;
        setShowDate(showDate);
        buildCalendar();
    }
}
