/*
 * Month grid where the user toggles days between sport and rest. bindData stores the shown date,
 * course list, start calendar and start day, then refreshCalendar has CalendarBuilder build a
 * MonthModel whose WeekRow array drives measuring, drawing and hit testing. onMeasure derives
 * columnWidth, onDraw paints the week labels and asks each row to draw, and this view, passed to
 * the builder as the draw listener, paints each cell in onDraw2 with a look chosen by the cell
 * state. Taps are matched to a cell, may flip its state and reach the OnCellClickListener;
 * getSportDateStamps reads the chosen days back as seconds.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import builder.CalendarBuilder;
import app.calendar3.CalendarCell;
import app.calendar3.MonthModel;
import app.calendar3.WeekRow;
import app.date.CalendarUtil;
import app.date.DateUtils2;
import app.date.DensityUtils;

import com.fenvatia.haoqing.cydetor.R;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.AbstractBaseCustomView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectSportDayCalendarView extends AbstractBaseCustomView implements CalendarCell.OnCellDrawListener {

    /**
     * Fill color of accentPaint, taken from skin resources rather than from attributes.
     */
    public final int accentColor;

    public Paint textPaint;
    public Paint circlePaint;
    public Paint accentPaint;
    /**
     * Rows of the current month model; null until refreshCalendar runs, and onDraw, onMeasure,
     * handleCellClick and getSportDateStamps all treat null as an empty grid.
     */
    public WeekRow[] weeks;
    public int startDay;
    public CustomDate date;
    public MonthModel calendarState;
    public OnCellClickListener cellClickListener;

    /**
     * Seven header labels in column order; onDraw indexes them 0 to 6.
     */
    public final String[] weekLabels;

    /**
     * System touch slop in pixels; a press only counts as a tap if the finger moves less than this
     * on both axes.
     */
    public final float touchSlop;
    public final float titleTextSize;
    public final float titleCellHeight;
    public final float titleCellWidth;
    public final int titleTextColor;
    public final float cellHeight;
    public final float cellTextWidth;
    public final float cellTextSize;
    public final int cellSelectedTextColor;
    public final int cellCircleBgColor;
    public final int cellCircleSelectColor;
    public final float paddingLeftAndRight;
    public final float selectCircleRadius;
    public final int pastTextColor;
    public final int cellTextColor;
    public final int restTextColor;
    public final String restText;

    /**
     * Press position saved on ACTION_DOWN; hit testing on ACTION_UP uses these, not the up
     * position.
     */
    public float downX;
    public float downY;
    public List<CourseEveryDayBean> userTrainEveryCourseList;
    public Calendar startCalendar;
    /**
     * Horizontal step between columns, set in onMeasure; it stays zero until the first measure
     * pass.
     */
    public float columnWidth;
    /**
     * Scratch text for the cell being drawn in onDraw2, overwritten on every cell.
     */
    public String dayText;

    public SelectSportDayCalendarView(Context context) {
        this(context, null);
    }

    public SelectSportDayCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectSportDayCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.weekLabels = new String[]{
                getResources().getString(R.string.hotgroup_punch_card_sun),
                getResources().getString(com.fenvatia.maiutils.R.string.one),
                getResources().getString(com.fenvatia.maiutils.R.string.two),
                getResources().getString(com.fenvatia.maiutils.R.string.three),
                getResources().getString(com.fenvatia.maiutils.R.string.four),
                getResources().getString(com.fenvatia.maiutils.R.string.five),
                getResources().getString(com.fenvatia.maiutils.R.string.six)};
        this.accentColor = getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_color_4c4a90e2);
        // Sizes and colors come from the CustomCalendarView attributes with dp or sp defaults; the
        // array has to stay open until the last read and is recycled at the end.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.fenvatia.scale.R.styleable.CustomCalendarView);
        this.titleTextSize = ta.getDimension(com.fenvatia.scale.R.styleable.CustomCalendarView_titleTextSize, DensityUtils.sp2px(getContext(), 12));
        this.titleTextColor = ta.getColor(com.fenvatia.scale.R.styleable.CustomCalendarView_titleTextColor, resolveColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        this.cellCircleSelectColor = ta.getColor(com.fenvatia.scale.R.styleable.CustomCalendarView_cellCircleSelectColor, getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue));
        // The rest-day circle color is fixed and cannot be changed through attributes.
        this.cellCircleBgColor = getResources().getColor(com.fenvatia.haoqing.base.view.R.color.gray_F3F3F7);
        this.cellHeight = ta.getDimension(com.fenvatia.scale.R.styleable.CustomCalendarView_cellHeight, DensityUtils.dp2px(getContext(), 42));
        this.selectCircleRadius = ta.getDimension(com.fenvatia.scale.R.styleable.CustomCalendarView_selectCircleRadius, DensityUtils.dp2px(getContext(), 14));
        this.titleCellHeight = ta.getDimension(com.fenvatia.scale.R.styleable.CustomCalendarView_titleCellHeight, DensityUtils.dp2px(getContext(), 30));
        this.titleCellWidth = ta.getDimension(com.fenvatia.scale.R.styleable.CustomCalendarView_titleCellWidth, DensityUtils.dp2px(getContext(), 15));
        this.cellTextWidth = ta.getDimension(com.fenvatia.scale.R.styleable.CustomCalendarView_cellTextWidth, DensityUtils.dp2px(getContext(), 30));
        this.cellTextSize = ta.getDimension(com.fenvatia.scale.R.styleable.CustomCalendarView_cellTextSize, DensityUtils.sp2px(getContext(), 16));
        this.paddingLeftAndRight = ta.getDimension(com.fenvatia.scale.R.styleable.CustomCalendarView_paddingLeftAndRight, DensityUtils.dp2px(getContext(), 21));
        this.pastTextColor = ta.getColor(com.fenvatia.scale.R.styleable.CustomCalendarView_pastTextColor, resolveColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_10));
        // Default cell text is black at 0xCC alpha; default selected text is opaque white.
        this.cellTextColor = ta.getColor(com.fenvatia.scale.R.styleable.CustomCalendarView_cellTextColor, 0xCC000000);
        this.cellSelectedTextColor = ta.getColor(com.fenvatia.scale.R.styleable.CustomCalendarView_cellSelectedTextColor, 0xFFFFFFFF);
        this.restTextColor = resolveColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_70);
        this.restText = getResources().getString(R.string.sport_plan_rest);
        // initState reads cellCircleSelectColor and accentColor, so it has to run after both are
        // assigned above.
        initState();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        ta.recycle();
    }

    @Override
    public void initContent() {

    }

    @Override
    public void initState() {
        // All three paints get antialias and dither from createBasePaint; circlePaint's color here
        // is only a starting value, since onDraw2 sets it again for every cell.
        textPaint = createBasePaint();
        circlePaint = createBasePaint();
        circlePaint.setColor(cellCircleSelectColor);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(0);
        accentPaint = createBasePaint();
        accentPaint.setColor(accentColor);
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setStrokeWidth(0);
    }

    @Override
    public Paint createBasePaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        return paint;
    }

    /**
     * Rebuilds the month model from the four stored inputs, swaps in its weeks and schedules a
     * redraw, then returns the model's isPast flag, the same flag onDraw uses to gray the header.
     */
    public final boolean refreshCalendar() {
        calendarState = CalendarBuilder.build(date, userTrainEveryCourseList, startCalendar, startDay, this);
        weeks = calendarState.getWeeks();
        // postInvalidate only schedules a redraw; a changed row count alters the height only when
        // a layout pass calls onMeasure again.
        postInvalidate();
        return calendarState.isPast();
    }

    /**
     * All inputs are stored first, because refreshCalendar reads the fields, not these arguments.
     */
    public boolean bindData(CustomDate customDate, List<CourseEveryDayBean> everyDayBeanList, Calendar startCalendar, int startDay) {
        setShowDate(customDate);
        setUserTrainEveryCourseList(everyDayBeanList);
        setStartCalendar(startCalendar);
        setStartDay(startDay);
        return refreshCalendar();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a model exists; refreshCalendar sets calendarState together with
        // weeks.
        if (weeks != null) {
            textPaint.setTextSize(titleTextSize);
            if (calendarState.isPast()) {
                textPaint.setColor(pastTextColor);
            } else {
                textPaint.setColor(titleTextColor);
            }
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            // Header baseline is half of titleCellWidth plus half the font height, in int math;
            // e.g. a width of 45 and a font height of 41 give 22.5 + 20 = 42.5, stored as 42.
            int y = (int) (titleCellWidth / 2 + (fontMetricsInt.bottom - fontMetricsInt.top) / 2);
            for (int i = 0; i < 7; i++) {
                String label = weekLabels[i];
                float measuredWidth = measureTextWidth(label, textPaint);
                // Centers the label in the cellTextWidth box that starts paddingLeftAndRight into
                // the column, the same box onDraw2 uses for day text.
                float textOffset = (cellTextWidth - measuredWidth) / 2 + paddingLeftAndRight;
                canvas.drawText(label, i * columnWidth + textOffset, y, textPaint);
            }
            // Set once here for all cells; onDraw2 measures day text with textPaint and relies on
            // it already holding this size.
            textPaint.setTextSize(cellTextSize);
            // Null rows are skipped; every other row draws its own cells.
            for (WeekRow week : weeks) {
                if (week != null) {
                    week.drawCells(canvas);
                }
            }
        }
    }


    @Override
    public void onDraw2(Canvas canvas, CalendarCell cell) {
        // These four states draw restText, so dayText gets a fixed one-character string used only
        // to measure the text offset.
        if (cell.getState() == 7
                || cell.getState() == 9
                || cell.getState() == 16
                || cell.getState() == 15) {
            dayText = "正";
        } else {
            dayText = String.valueOf(cell.getDate().getDay());
        }

        float measuredWidth = measureTextWidth(dayText, textPaint);
        float measuredHeight = measureTextHeight(textPaint, dayText);
        // Each circle sits in a cellTextWidth square at the top of its row, and the text baseline
        // is that center plus half the text height; e.g. row 1, column 2 with columnWidth 144,
        // padding 63, cellTextWidth 90, titleCellHeight 90 and cellHeight 126 puts the center at
        // (288 + 45 + 63, 90 + 126 + 45) = (396, 261).
        float textOffset = (cellTextWidth - measuredWidth) / 2 + paddingLeftAndRight;
        float textX = cell.getColumn() * columnWidth + textOffset;
        float pointerX = cell.getColumn() * columnWidth + cellTextWidth / 2 + paddingLeftAndRight;
        float textY = titleCellHeight + cell.getRow() * cellHeight + cellTextWidth / 2 + measuredHeight / 2;
        float pointerY = titleCellHeight + cell.getRow() * cellHeight + cellTextWidth / 2;
        // The paints are shared by every cell, so color and alpha are reset for each one;
        // otherwise a faded cell would pass its alpha to the next. setColor also replaces alpha,
        // which is why the faded branches call setAlpha after setColor.
        textPaint.setColor(cellTextColor);
        circlePaint.setAlpha(255);
        textPaint.setAlpha(255);
        // State 6 is the only state counted by getSportDateStamps, and one of the two states a tap
        // toggles.
        if (cell.getState() == 6) {
            //选中的
            circlePaint.setColor(cellCircleSelectColor);
            textPaint.setColor(cellSelectedTextColor);
            canvas.drawCircle(pointerX, pointerY, selectCircleRadius, circlePaint);
            canvas.drawText(dayText, textX, textY, textPaint);
        } else if (cell.getState() == 7 ||
                cell.getState() == 9) {
            //运动休息日
            circlePaint.setColor(cellCircleBgColor);
            textPaint.setColor(restTextColor);
            canvas.drawCircle(pointerX, pointerY, selectCircleRadius, circlePaint);
            canvas.drawText(restText, textX, textY, textPaint);
        } else if (cell.getState() == 8) {
            textPaint.setColor(pastTextColor);
            canvas.drawText(dayText, textX, textY, textPaint);
        } else if (cell.getState() == 18) {
            circlePaint.setColor(cellCircleSelectColor);
            textPaint.setColor(cellSelectedTextColor);
            circlePaint.setAlpha(25);
            textPaint.setAlpha(25);
            canvas.drawCircle(pointerX, pointerY, selectCircleRadius, circlePaint);
            canvas.drawText(dayText, textX, textY, textPaint);
        } else if (cell.getState() == 19) {
            circlePaint.setColor(cellCircleSelectColor);
            textPaint.setColor(cellSelectedTextColor);
            circlePaint.setAlpha(25);
            canvas.drawCircle(pointerX, pointerY, selectCircleRadius, circlePaint);
            canvas.drawText(dayText, textX, textY, textPaint);
        } else if (cell.getState() == 20) {
            circlePaint.setColor(cellCircleSelectColor);
            textPaint.setColor(cellSelectedTextColor);
            circlePaint.setAlpha(25);
            canvas.drawCircle(pointerX, pointerY, selectCircleRadius, circlePaint);
            canvas.drawText(dayText, textX, textY, textPaint);
        } else if (cell.getState() == 17) {
            circlePaint.setColor(cellCircleSelectColor);
            textPaint.setColor(cellSelectedTextColor);
            circlePaint.setAlpha(25);
            canvas.drawCircle(pointerX, pointerY, selectCircleRadius, circlePaint);
            canvas.drawText(dayText, textX, textY, textPaint);
        } else if (cell.getState() == 14) {
            circlePaint.setColor(cellCircleSelectColor);
            textPaint.setColor(cellSelectedTextColor);
            circlePaint.setAlpha(25);
            canvas.drawCircle(pointerX, pointerY, selectCircleRadius, circlePaint);
            canvas.drawText(dayText, textX, textY, textPaint);
        } else if (cell.getState() == 15 ||
                cell.getState() == 16) {
            // Faded rest look: background circle at alpha 85 and rest text at 25. Any state not
            // named in this chain draws nothing.
            circlePaint.setColor(cellCircleBgColor);
            textPaint.setColor(restTextColor);
            circlePaint.setAlpha(85);
            textPaint.setAlpha(25);
            canvas.drawCircle(pointerX, pointerY, selectCircleRadius, circlePaint);
            canvas.drawText(restText, textX, textY, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width excludes the view's own padding, and this inner width is also the width
        // reported below.
        int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        float remainderWidth = innerWidth - ((paddingLeftAndRight * 2) + cellTextWidth);
        // Six steps span what is left after both side paddings and one cellTextWidth box, so the
        // last box ends paddingLeftAndRight from the right edge; e.g. 1080 - (2 * 63 + 90) = 864,
        // / 6 = 144, and column 6 ends at 6 * 144 + 63 + 90 = 1017 = 1080 - 63.
        columnWidth = remainderWidth / 6;
        // One cellHeight per week plus the header row, minus 5 dp; with no weeks only the header
        // height remains.
        float innerHeight = cellHeight * (weeks == null ? 0 : weeks.length) + titleCellHeight - DensityUtils.dp2px(getContext(), 5);
        setMeasuredDimension(innerWidth, (int) innerHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upOffsetX = event.getX() - downX;
                float upOffsetY = event.getY() - downY;
                // A tap has to stay within touchSlop on both axes and must start below the header
                // row.
                if (Math.abs(upOffsetX) < touchSlop
                        && Math.abs(upOffsetY) < touchSlop
                        && downY > titleCellHeight) {
                    // The int casts truncate toward zero; e.g. downX 250 with padding 63 and
                    // columnWidth 144 gives column (250 - 63) / 144 = 1.
                    int column = (int) ((downX - paddingLeftAndRight) / columnWidth);
                    int row = (int) ((downY - titleCellHeight) / cellHeight);
                    // Only the cellTextWidth square at the top left of the slot counts, matching
                    // where onDraw2 draws the circle; column 1 above spans x 207 to 297, so 250
                    // hits, while a press in the gap to the right does not.
                    if (downY >= row * cellHeight + titleCellHeight
                            && downY <= row * cellHeight + titleCellHeight + cellTextWidth
                            && downX >= (column * columnWidth + paddingLeftAndRight)
                            && downX <= (column * columnWidth + paddingLeftAndRight + cellTextWidth)) {
                        // 处理点击
                        handleCellClick(row, column);
                    }
                }
                break;
        }
        // Every event is consumed; returning false on ACTION_DOWN would stop the later ACTION_UP
        // from arriving.
        return true;
    }

    private void handleCellClick(int row, int column) {
        // Rows past the model and columns 7 or higher are ignored.
        if (weeks == null
                || row >= weeks.length
                || column >= 7) {
            return;
        }
        WeekRow week = weeks[row];
        if (week != null) {
            CalendarCell cell = week.cells[column];
            // States 2 and 3 ignore taps entirely, and the listener is not called for them.
            if (cell != null
                    && cell.getState() != 3
                    && cell.getState() != 2) {
                // State 9 reports the tap but keeps its state.
                if (cell.getState() == 9) {
                    if (cellClickListener != null) {
                        cellClickListener.onCellClick(this, cell);
                    }
                    return;
                }
                // 运动日与休息日互相切换
                if (cell.getState() == 6) {
                    cell.setState(7);
                } else if (cell.getState() == 7) {
                    cell.setState(6);
                }
                // Any other accepted state reaches the listener unchanged, and a toggled cell
                // arrives with its new state. This method requests no redraw itself, so the new
                // look shows on the next redraw.
                if (cellClickListener != null) {
                    cellClickListener.onCellClick(this, cell);
                }
            }
        }
    }

    public void setOnCellClickListener(OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    /**
     * Receives this view and the tapped cell after any toggle has been applied.
     */
    public interface OnCellClickListener {
        void onCellClick(View v, CalendarCell cell);
    }

    public CustomDate getDate() {
        return date;
    }


    /**
     * Like the other setters below, this only stores the value; the grid changes after
     * refreshCalendar or bindData runs.
     */
    public void setShowDate(CustomDate date) {
        this.date = date;
    }

    /**
     * Needs date set through setShowDate or bindData first, since it reads year, month and day
     * from it.
     */
    public String getDateString() {
        return CalendarUtil.formatRelativeDate(getContext(), CalendarUtil.makeDate(date.getYear(), date.getMonth(), date.getDay()), true, true, false);
    }

    /**
     * 获取选中日期的时间戳
     */
    public ArrayList<Integer> getSportDateStamps() {
        // Walks rows, then columns, so stamps come out in grid order; only state 6 cells count,
        // each turned into its start-of-day time in seconds. The list is empty when no model has
        // been built.
        ArrayList<Integer> dateStamps = new ArrayList<>();
        if (weeks != null) {
            for (WeekRow week : weeks) {
                if (week != null && week.cells != null) {
                    for (CalendarCell cell : week.cells) {
                        if (cell != null && cell.getState() == 6) {
                            dateStamps.add(DateUtils2.startOfDaySeconds(cell.getDate().toCalendar().getTime()));
                        }
                    }
                }
            }
        }
        return dateStamps;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public List<CourseEveryDayBean> getUserTrainEveryCourseList() {
        return userTrainEveryCourseList;
    }

    public void setUserTrainEveryCourseList(List<CourseEveryDayBean> userTrainEveryCourseList) {
        this.userTrainEveryCourseList = userTrainEveryCourseList;
    }

    public Calendar getStartCalendar() {
        return startCalendar;
    }

    public void setStartCalendar(Calendar startCalendar) {
        this.startCalendar = startCalendar;
    }
}
