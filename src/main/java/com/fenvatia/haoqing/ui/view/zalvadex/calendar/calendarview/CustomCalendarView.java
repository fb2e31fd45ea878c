/*
 * Draws one month as a grid, with a row of seven weekday titles above the week rows that
 * CalendarMatrix.buildMonth builds for showDate. The view passes itself to buildMonth as the
 * CalendarCell.OnCellDrawListener, and onDraw2 paints one cell at a time. onMeasure derives
 * columnWidth from the available width. onDraw, drawRangeHighlight, onDraw2 and onTouchEvent all
 * place cells with that value and the same title and row offsets. A tap is mapped back to a row
 * and column, and onCellClicked filters it before the OnCellClickListener hears about it. weekRows
 * must be built, by setShowingDateAndFill or resetToToday, before the first measure, because
 * onMeasure reads its length.
 */
package com.fenvatia.haoqing.ui.view.zalvadex.calendar.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.ColorInt;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.AbstractBaseCustomView;

import app.calendar3.CalendarCell;
import app.calendar3.CalendarMatrix;
import app.calendar3.WeekRow;

import colorutil.SkinManager;
import app.date.CalendarUtil;
import app.date.DensityUtils;

public class CustomCalendarView extends AbstractBaseCustomView implements CalendarCell.OnCellDrawListener {
    public static int MODE_SINGLE = 1;
    public static int MODE_RANGE = 2;

    public static int DATA_MODE_DOT = 1;
    public static int DATA_MODE_CIRCLE = 2;

    public final boolean showToday;
    public final int selectMode;
    /**
     * Read from XML; onDraw2 draws a dot for DATA_MODE_DOT, a circle for DATA_MODE_CIRCLE, and no
     * data marker for any other value.
     */
    public final int hasDataMode;

    public interface OnCellClickListener {
        void onCellClick(View view, CalendarCell cell);
    }

    public final String[] weekTitles;

    /**
     * Horizontal step between the left edges of adjacent columns. It stays 0 until the first
     * onMeasure, so drawing and hit-testing depend on a measure pass having run.
     */
    public float columnWidth;
    public Paint textPaint;
    public CalendarCell templateCell;
    /**
     * One entry per displayed week, replaced as a whole by refreshCalendar; onMeasure sizes the
     * view height from its length.
     */
    public WeekRow[] weekRows;
    /**
     * Month being displayed; nextMonth and previousMonth mutate this object in place, so any
     * caller holding the same reference sees the change.
     */
    public CustomDate showDate;
    /**
     * Created lazily by getCurrentDate and then kept, so isFutureDate and isPastDate compare
     * against the same value for the life of the view.
     */
    public CustomDate currentDate;
    /**
     * startDate and endDate are only read at draw time: onDraw2 circles the matching cells and
     * drawRangeHighlight joins them with a band.
     */
    public CustomDate startDate;
    public CustomDate endDate;

    public final float titleTextSize;
    public final int titleTextColor;
    public final float titleCellWidth;
    public final float cellTextWidth;
    public final float cellTextSize;
    public final float paddingLeftAndRight;
    public final float cellHeight;
    public final float selectCircleRadius;
    public final float titleCellHeight;      // title的高度
    public final int pastTextColor;
    public final int cellTextColor;
    public final int cellSelectedTextColor;

    public boolean highlightToday = true;
    public boolean fadePastDay = false;
    public Paint strokePaint;
    public Paint circlePaint;
    public int circleSelectedColor;
    public final int circleDefaultColor;
    public OnCellClickListener cellClickListener;
    /**
     * Keyed by day of month alone, with no month or year, and a non-zero value marks that day as
     * having data; null means no day has data.
     */
    public SparseIntArray hasDataDots;
    public Paint dotPaint;
    /**
     * Position of the last ACTION_DOWN, used on ACTION_UP both for the slop test and as the point
     * that is hit-tested.
     */
    public float downX;
    public float downY;
    public final int dotRadius;
    public int hasDataDotsColor;
    public final int spacingLarge;
    public final int spacingSmall;
    public Paint borderPaint;
    public RectF selectRect;
    public int selectRangeColor;
    public Paint rangePaint;
    /**
     * Platform distance in pixels that a touch may travel and still count as a tap rather than a
     * drag.
     */
    public final float touchSlop;

    public CustomCalendarView(Context context) {
        this(context, null);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ResourceAsColor")
    public CustomCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        weekTitles = new String[] {
                getResources().getString(com.fenvatia.maiutils.R.string.day_of_month),
                getResources().getString(com.fenvatia.maiutils.R.string.one),
                getResources().getString(com.fenvatia.maiutils.R.string.two),
                getResources().getString(com.fenvatia.maiutils.R.string.three),
                getResources().getString(com.fenvatia.maiutils.R.string.four),
                getResources().getString(com.fenvatia.maiutils.R.string.five),
                getResources().getString(com.fenvatia.maiutils.R.string.six)
        };
        hasDataDotsColor = SkinManager.getInstance().getResourceId(com.fenvatia.haoqing.resource.skin.R.color.skin_color_4a90e2);
        selectRangeColor = SkinManager.getInstance().getResourceId(com.fenvatia.haoqing.resource.skin.R.color.skin_color_4c4a90e2);
        spacingLarge = DensityUtils.dp2px(getContext(), 13.0F);
        spacingSmall = DensityUtils.dp2px(getContext(), 3.0F);
        dotRadius = DensityUtils.dp2px(getContext(), 2.0F);
        // Every attribute is read before recycle() at the end of the constructor, since a recycled
        // TypedArray must not be read again.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CustomCalendarView);
        titleTextSize = a.getDimension(R.styleable.CustomCalendarView_titleTextSize, DensityUtils.sp2px(getContext(), 12.0F));
        titleTextColor = a.getColor(R.styleable.CustomCalendarView_titleTextColor, 0xFFC1C1C1);
        showToday = a.getBoolean(R.styleable.CustomCalendarView_isShowToday, true);
        circleSelectedColor = SkinManager.getInstance().getResourceId(a.getColor(R.styleable.CustomCalendarView_cellCircleSelectColor,
                com.fenvatia.haoqing.resource.skin.R.color.skin_color_4a90e2));
        circleDefaultColor = a.getColor(R.styleable.CustomCalendarView_cellCircleDefaultColor, getResources().getColor(R.color.transparent));
        cellHeight = a.getDimension(R.styleable.CustomCalendarView_cellHeight, DensityUtils.dp2px(getContext(), 42.0F));

        selectCircleRadius = a.getDimension(R.styleable.CustomCalendarView_selectCircleRadius, DensityUtils.dp2px(getContext(), 14.0F));
        titleCellHeight = a.getDimension(R.styleable.CustomCalendarView_titleCellHeight, DensityUtils.dp2px(getContext(), 30.0F));
        titleCellWidth = a.getDimension(R.styleable.CustomCalendarView_titleCellWidth, DensityUtils.dp2px(getContext(), 15.0F));
        cellTextWidth = a.getDimension(R.styleable.CustomCalendarView_cellTextWidth, DensityUtils.dp2px(getContext(), 30.0F));
        cellTextSize = a.getDimension(R.styleable.CustomCalendarView_cellTextSize, DensityUtils.sp2px(getContext(), 16.0F));
        paddingLeftAndRight = a.getDimension(R.styleable.CustomCalendarView_paddingLeftAndRight, DensityUtils.dp2px(getContext(), 21.0F));
        pastTextColor = a.getColor(R.styleable.CustomCalendarView_pastTextColor, 0xFFC1C1C1);
        cellTextColor = a.getColor(R.styleable.CustomCalendarView_cellTextColor, 0xCC000000);
        cellSelectedTextColor = a.getColor(R.styleable.CustomCalendarView_cellSelectedTextColor, 0xffffffff);
        selectMode = a.getInt(R.styleable.CustomCalendarView_selectMode, MODE_SINGLE);
        hasDataMode = a.getInt(R.styleable.CustomCalendarView_hasDataMode, DATA_MODE_DOT);

        // Must run after selectRangeColor and circleSelectedColor are assigned above, because
        // initState copies them into rangePaint, circlePaint and strokePaint.
        initState();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        a.recycle();
    }

    @Override
    public void initContent() {
    }

    @Override
    public void initState() {
        textPaint = createBasePaint();
        circlePaint = createBasePaint();
        circlePaint.setColor(circleSelectedColor);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(0);
        // Copies circlePaint's anti-alias, dither and fill settings; onDraw2 sets its color before
        // each dot it draws.
        dotPaint = new Paint(circlePaint);
        strokePaint = createBasePaint();
        strokePaint.setStrokeWidth(DensityUtils.dp2px(getContext(), 1.0F));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(circleSelectedColor);

        borderPaint = createBasePaint();
        // Alpha 25 with zero red, green and blue, giving a faint translucent black.
        borderPaint.setColor(25 << 24);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DensityUtils.dp2px(getContext(), 1.0F));

        rangePaint = createBasePaint();
        rangePaint.setColor(selectRangeColor);
        rangePaint.setStyle(Paint.Style.FILL);
        rangePaint.setStrokeWidth(0);
        selectRect = new RectF();
    }

    public boolean isFadePastDay() {
        return fadePastDay;
    }

    @Override
    public Paint createBasePaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    public boolean isHighlightToday() {
        return highlightToday;
    }

    public CustomDate getCurrentDate() {
        // First call creates the date with the no-argument constructor, and every later call
        // returns that same object.
        if (currentDate == null) {
            currentDate = new CustomDate();
        }
        return currentDate;
    }

    public void resetToToday() {
        showDate = new CustomDate();
        refreshCalendar();
    }

    public CustomDate getDate() {
        return showDate;
    }

    public String getDateString() {
        return CalendarUtil.formatRelativeDate(getContext(),
                CalendarUtil
                        .makeDate(showDate.getYear(), showDate.getMonth(), showDate.getDay()),
                true, true, false);
    }

    private CalendarCell getTodayCell() {
        // Returns the first cell whose state is 4, or null if no row contains one.
        for (WeekRow week : weekRows) {
            for (CalendarCell cell : week.cells) {
                // 状态4为今天
                if (cell.getState() == 4) {
                    return cell;
                }
            }
        }
        return null;
    }

    private void refreshCalendar() {
        // Only rebuilds the rows and schedules a redraw; it does not request layout, so the height
        // set by the last onMeasure stays until another measure pass. postInvalidate may be called
        // off the UI thread.
        weekRows = CalendarMatrix.buildMonth(showDate, false, false, this);
        postInvalidate();
    }

    private void onCellClicked(int row, int column) {
        // Guards against a row below the last week and a column past the seventh, since the tap
        // maths can produce either from a touch in the view's margins.
        if (weekRows != null && row < weekRows.length && column < 7) {
            WeekRow week = weekRows[row];
            if (week != null) {
                final CalendarCell cell = week.cells[column];
                // States 3 and 2 are the leading and trailing cells from adjacent months (see
                // onDraw2). Those cells and any date after the cached current date are silently
                // ignored, so the listener only hears about selectable days.
                if (cell != null
                        && cell.getState() != 3
                        && cell.getState() != 2
                        && !isFutureDate(cell.getDate())) {
                    OnCellClickListener listener = cellClickListener;
                    if (listener != null) {
                        listener.onCellClick(this, cell);
                    }
                }
            }
        }
    }

    /**
     * 判断为未来的日期
     */
    private boolean isFutureDate(CustomDate date) {
        // Compares year, then month, then day. With an equal year and month, a date one day later
        // than today returns true. An equal date returns false here and in isPastDate, so today is
        // neither past nor future.
        CustomDate today = getCurrentDate();
        if (today.getYear() < date.getYear()) {
            return true;
        } else if (today.getYear() == date.getYear()
                && today.getMonth() < date.getMonth()) {
            return true;
        } else if (today.getYear() == date.getYear()
                && today.getMonth() == date.getMonth()
                && today.getDay() < date.getDay()) {
            return true;
        }
        return false;
    }

    /**
     * 判读为过去的日期
     */
    public final boolean isPastDate(CustomDate date) {
        CustomDate today = getCurrentDate();
        if (today.getYear() > date.getYear()) {
            return true;
        } else if (today.getYear() == date.getYear()
                && today.getMonth() > date.getMonth()) {
            return true;
        } else if (today.getYear() == date.getYear()
                && today.getMonth() == date.getMonth()
                && today.getDay() > date.getDay()) {
            return true;
        }
        return false;
    }

    public void nextMonth() {
        // Whatever CustomDate.setMonth does with a month beyond the valid range decides where the
        // view ends up; this method only adds one and rebuilds.
        showDate.setMonth(showDate.getMonth() + 1);
        refreshCalendar();
    }

    public void previousMonth() {
        showDate.setMonth(showDate.getMonth() - 1);
        refreshCalendar();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Content width inside the view's own padding; paddingLeftAndRight is a separate,
        // attribute-driven inset applied on top of it.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Chosen so the last column's text square ends exactly paddingLeftAndRight from the right
        // edge. Example: width 1080, padding 63 and cellTextWidth 90 give (1080 - 126 - 90) / 6 =
        // 144. Column 6 then spans 6*144 + 63 = 927 to 1017, which is 1080 - 63.
        columnWidth = (width - paddingLeftAndRight * 2.0F - cellTextWidth) / 6.0F;
        // Height is the title band plus one cellHeight per week, less 5dp. For example, 6 rows of
        // 126 plus a title of 90, minus 15, gives 831. The reported width is the padded content
        // width, not the measured width.
        setMeasuredDimension(width, (int) (weekRows.length * cellHeight + titleCellHeight - DensityUtils.dp2px(getContext(), 5.0F)));
    }

    public final void reset() {
        resetToToday();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (weekRows != null) {
            textPaint.setTextSize(titleTextSize);
            textPaint.setColor(titleTextColor);
            final Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
            // The baseline is half of titleCellWidth plus half the font's full top-to-bottom
            // height. It is computed once and shared by all seven titles.
            int baseLine = (int) (titleCellWidth / 2 + (fm.bottom - fm.top) / 2);
            for (int i = 0; i < 7; i++) {
                final String title = weekTitles[i];
                final float titleWidth = measureTextWidth(title, textPaint);

                // Centres each title within its cellTextWidth-wide square, using the same x
                // formula onDraw2 uses for the day numbers, so titles line up over their columns.
                canvas.drawText(title, i * columnWidth + (cellTextWidth - titleWidth) / 2 + paddingLeftAndRight, baseLine,
                        textPaint);
            }

            // onDraw2 measures and draws with textPaint but never sets its size, so the cell text
            // size has to be applied here, after the titles and before any row draws its cells.
            this.textPaint.setTextSize(cellTextSize);
            WeekRow[] rows = this.weekRows;

            for (WeekRow week : rows) {
                // Runs before the row's cells are drawn, so the range band sits underneath the
                // selection circles and the day text.
                drawRangeHighlight(canvas, week);
                if (week != null) {
                    week.drawCells(canvas);
                }
            }
        }
    }

    public final void drawRangeHighlight(Canvas canvas, WeekRow week) {
        // The band is drawn only when both ends are set and selectMode equals MODE_SINGLE;
        // otherwise the row gets no band.
        if (startDate == null || endDate == null || selectMode != MODE_SINGLE) {
            return;
        }

        // start begins past the last index and end before the first, so a row that holds no date
        // inside the range leaves one of them unchanged and is skipped below.
        int length = week.cells.length;
        int start = length;
        int end = -1;
        for (int i = 0; i < length; i++) {
            CalendarCell cell = week.cells[i];
            if (cell != null && cell.getDate().compareTo(startDate) >= 0) {
                start = i;
                break;
            }
        }

        // Scans from the right for the last cell not after endDate. Together with the forward
        // scan, this clips the band to the part of the range that falls in this week.
        for (int i = length - 1; i >= 0; i--) {
            CalendarCell cell = week.cells[i];
            if (cell != null && cell.getDate().compareTo(endDate) <= 0) {
                end = i;
                break;
            }
        }

        // A week wholly before startDate finds no start, and a week wholly after endDate finds no
        // end; neither case draws anything.
        if (start == length || end == -1) {
            return;
        }

        CalendarCell startCell = week.cells[start];
        CalendarCell endCell = week.cells[end];

        float sx = startCell.getColumn() * columnWidth + cellTextWidth / 2.0F + paddingLeftAndRight;
        // Vertical centre of the row's text square, the same centre that onDraw2 uses for the
        // selection circles.
        float sy = titleCellHeight + cellHeight * week.getIndex() + cellTextWidth / 2.0F;
        float ex = endCell.getColumn() * columnWidth + cellTextWidth / 2.0F + paddingLeftAndRight;

        selectRect.setEmpty();
        selectRect.left = sx - selectCircleRadius;
        selectRect.top = sy - selectCircleRadius;
        selectRect.right = ex + selectCircleRadius;
        selectRect.bottom = sy + selectCircleRadius;
        rangePaint.setColor(selectRangeColor);
        // The band reaches one circle radius beyond the first and last centres and is 2 *
        // selectCircleRadius tall, so its rounded ends line up with the start and end circles.
        canvas.drawRoundRect(selectRect, selectCircleRadius, selectCircleRadius, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps the gesture with this view, which it needs in
        // order to receive ACTION_UP after ACTION_DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upDiffX = event.getX() - downX;
                float upDiffY = event.getY() - downY;

                // Only a release within touchSlop of the press on both axes counts as a tap;
                // larger moves are ignored.
                if (Math.abs(upDiffX) < touchSlop && Math.abs(upDiffY) < touchSlop) {

                    // Touches in the weekday title band never select a cell.
                    if (downY <= titleCellHeight) {
                        break;
                    }

                    // Example: padding 63, columnWidth 144, title 90, cellHeight 126 and a touch
                    // at (400, 300). This gives column (400 - 63) / 144 = 2 and row (300 - 90) /
                    // 126 = 1.
                    int column = (int) ((downX - paddingLeftAndRight) / columnWidth);
                    int row = (int) ((downY - titleCellHeight) / cellHeight);
                    // The touch must also fall inside the square text area at the top of its row.
                    // In the example, that is y 216 to 306, so 300 passes. The gap between rows
                    // does not register a tap.
                    if (downY < row * cellHeight + titleCellHeight || downY > row * cellHeight + titleCellHeight + cellTextWidth) {
                        break;
                    }

                    // Horizontally the touch must lie in the column's text square, 351 to 441 in
                    // the example. This also rejects touches left of the inset, which the int cast
                    // would otherwise truncate to column 0.
                    if (downX < (column * columnWidth + paddingLeftAndRight) || downX > (column * columnWidth + paddingLeftAndRight) + cellTextWidth) {
                        break;
                    }

                    onCellClicked(row, column);
                }
                break;
        }
        return true;
    }

    /**
     * 计算cell的位置
     */
    public int[] cellPosition(CalendarCell cell) {
        int[] position = new int[2];
        // Centre of the column step, without the paddingLeftAndRight inset. The y value is derived
        // from the row, with columnWidth, not cellHeight, added, less 20dp.
        position[0] = (int) (cell.getColumn() * columnWidth + columnWidth / 2.0F);
        position[1] = (int) (cell.getRow() * cellHeight + columnWidth - DensityUtils.dp2px(getContext(), 20.0F));

        return position;
    }

    @Override
    public void onDraw2(Canvas canvas, CalendarCell cell) {
        String day = String.valueOf(cell.getDate().getDay());

        // With showToday set, the today cell (state 4) shows the localized today string instead of
        // its number and is lifted by one pixel below.
        if (cell.getState() == 4 && showToday) {
            day = getResources().getString(R.string.today_simple);
        }

        float dayWidth = measureTextWidth(day, textPaint);
        float dayHeight = measureTextHeight(textPaint, day);

        float cellX = cell.getColumn() * columnWidth + (cellTextWidth - dayWidth) / 2 + paddingLeftAndRight;
        float cellCenterX = cell.getColumn() * columnWidth + (cellTextWidth) / 2 + paddingLeftAndRight;

        // Baseline is the vertical centre of the text square plus half the measured text height,
        // which roughly centres the digits on the circle.
        float cellY = titleCellHeight + cellHeight * cell.getRow() + cellTextWidth / 2 + dayHeight / 2;
        if (cell.getState() == 4 && showToday) {
            cellY -= 1;
        }

        float cellCenterY = titleCellHeight + cellHeight * cell.getRow() + cellTextWidth / 2;

        // Because the lookup uses the day number alone, a leading or trailing cell from an
        // adjacent month matches the entry for the same day number.
        boolean hasData = hasDataDots != null && hasDataDots.get(cell.getDate().getDay()) != 0;

        textPaint.setColor(cellTextColor);
        if (hasDataMode == DATA_MODE_DOT) {
            // 点
            if (hasData) {
                dotPaint.setColor(hasDataDotsColor);
                // The dot sits just below the text square: its centre is one radius beneath the
                // square's bottom edge.
                canvas.drawCircle(cellCenterX, cellCenterY + cellTextWidth / 2.0F + dotRadius, dotRadius, dotPaint);
            }
        } else if (hasDataMode == DATA_MODE_CIRCLE) {
            if (hasData) {
                textPaint.setColor(cellSelectedTextColor);
                circlePaint.setColor(circleSelectedColor);
                canvas.drawCircle(cellCenterX, cellCenterY, selectCircleRadius, circlePaint);
            } else {
                textPaint.setColor(cellTextColor);
                circlePaint.setColor(circleDefaultColor);
                canvas.drawCircle(cellCenterX, cellCenterY, selectCircleRadius, circlePaint);
            }
        }

        // Order decides the final look. The data marker sets a base text color first. Then a start
        // or end match draws the selected circle. Otherwise, padding cells and future dates switch
        // the text to pastTextColor, even in circle mode with data.
        if (startDate != null && startDate.compareTo(cell.getDate()) == 0) {
            textPaint.setColor(cellSelectedTextColor);
            circlePaint.setColor(circleSelectedColor);
            canvas.drawCircle(cellCenterX, cellCenterY, selectCircleRadius, circlePaint);

        } else if (endDate != null && endDate.compareTo(cell.getDate()) == 0) {
            circlePaint.setColor(circleSelectedColor);
            textPaint.setColor(cellSelectedTextColor);
            canvas.drawCircle(cellCenterX, cellCenterY, selectCircleRadius, circlePaint);

        } else if (cell.getState() == 3
                || cell.getState() == 2) {
            // 前后填充
            textPaint.setColor(pastTextColor);

        } else if (isFutureDate(cell.getDate())) {
            textPaint.setColor(pastTextColor);
        }

        // Drawn last so the day text stays on top of any circle or dot painted for this cell.
        canvas.drawText(day, cellX, cellY, textPaint);

    }

    public void setCircleSelectedColor(int circleSelectedColor) {
        // circlePaint picks this up on the next cell draw; strokePaint keeps the color it was
        // given in initState.
        this.circleSelectedColor = circleSelectedColor;
    }

    /**
     * Does not redraw; the caller must invalidate or rebuild for the new end to appear.
     */
    public void setEndDate(CustomDate endDate) {
        this.endDate = endDate;
    }

    public void setFadePastDay(boolean fadePastDay) {
        this.fadePastDay = fadePastDay;
    }

    /**
     * Read on each draw, so later changes to the same array show up after the next redraw.
     */
    public void setHasDataDots(SparseIntArray hasDataDots) {
        this.hasDataDots = hasDataDots;
    }

    public void setHasDataDotsColor(@ColorInt int hasDataDotsColor) {
        this.hasDataDotsColor = hasDataDotsColor;
    }

    public void setHighlightToday(boolean highlightToday) {
        this.highlightToday = highlightToday;
    }

    public void setOnCellClickListener(OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    public void setSelectRangeColor(@ColorInt int selectRangeColor) {
        this.selectRangeColor = selectRangeColor;
    }

    public void setShowDate(CustomDate showDate) {
        this.showDate = showDate;
    }

    /**
     * Sets the month and rebuilds the rows; this is one way to make weekRows non-null before the
     * first measure.
     */
    public void setShowingDateAndFill(CustomDate date) {
        setShowDate(date);
        refreshCalendar();
    }

    /**
     * Like setEndDate, this only stores the date; the circle and band appear on the next draw.
     */
    public void setStartDate(CustomDate startDate) {
        this.startDate = startDate;
    }

    public void clickDefaultCell() {
        // Compares references, so the today branch runs only when showDate is the very object
        // getCurrentDate returned. resetToToday creates a new object and takes the other branch.
        if (showDate == currentDate) {// 显示的是当前日期时选中今天
            for (WeekRow week : weekRows) {
                for (CalendarCell cell : week.cells) {
                    if (cell.getState() == 4) {
                        //默认选中当天
                        onCellClicked(cell.getRow(), cell.getColumn());
                        return;
                    }
                }
            }
        } else {
            for (WeekRow week : weekRows) {
                for (CalendarCell cell : week.cells) {
                    // Clicks the first cell whose state is 1, through onCellClicked, so the usual
                    // padding and future-date filters still apply.
                    if (cell.getState() == 1) {
                        onCellClicked(cell.getRow(), cell.getColumn());
                        return;
                    }
                }
            }
        }
    }
}
