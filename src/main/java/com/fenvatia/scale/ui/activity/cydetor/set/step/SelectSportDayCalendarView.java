/*
 * Draws one month as rows of circular day cells under a seven-label header, and lets taps toggle
 * days. setupCalendar stores the date, course list, start calendar and start day. refreshCalendar
 * then has CalendarBuilder build the week rows, with this view as the cell drawer. onDraw paints
 * the header and draws each week, and drawCell picks the circle colour, alpha and label from each
 * cell's status code. A short tap is mapped to a row and column, and only hits inside a cell's
 * circle square count; statuses 6 and 7 swap, and the listener is told. getSportDateStamps reads
 * the status-6 cells back as date numbers.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.step;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseEveryDayBean;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CalendarBuilder;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CalendarCell;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CalendarWeek;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.MonthData;
import com.fenvatia.scale.ui.view.AbstractBaseCustomView;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements CalendarCell.CellDrawer so refreshCalendar can hand the view itself to
 * CalendarBuilder.build, and drawCell then paints cells with this view's shared paints and sizes.
 */
public class SelectSportDayCalendarView extends AbstractBaseCustomView implements CalendarCell.CellDrawer {

    private float textSize;              //文字大小
    private int normalTextColor;         //星期字体颜色
    private int selectedBgColor;         //选中的背景颜色
    private int sportTextColor;          //运动天文字颜色
    private int sportBgColor;            //默认文字颜色
    private int selectedTextColor;       //选中的文字颜色
    private int restBgColor;            //休息天背景

    private float rowHeight;             //每行的高度
    private float circleRadius;          //圆形半径
    private float topMargin;             // 文字上边距
    private float weekHeaderHeight;        //星期栏高度
    private float cellSize;    //单个圆形大小
    private float dayTextSize;     //日期字体大小
    private float sidePadding;  //左右边距
    private float cellWidth;     //日期宽度

    /**
     * Set only by refreshCalendar. Until setupCalendar runs it is null: onDraw draws nothing,
     * onMeasure counts no rows, taps are ignored and getSportDateStamps returns an empty list.
     */
    private CalendarWeek[] weekRows;

    /**
     * Seven header labels, drawn left to right in columns 0 to 6. getResources() works here
     * because field initializers run after the View super constructor has stored the context.
     */
    private final String[] weekDayNames = {getResources().getString(R.string.hotgroup_punch_card_sun),getResources().getString(R.string.one),getResources().getString(R.string.two),getResources().getString(R.string.three),getResources().getString(R.string.four),getResources().getString(R.string.five),getResources().getString(R.string.six)};
    /**
     * Scratch string rewritten by every drawCell call; it is always measured for placement, and
     * for most statuses it is also the text drawn.
     */
    private String dayText;
    private final int selectedColor = getResources().getColor(R.color.skin_color_4c4a90e2);
    private String restText;            //休息天文字
    private int restTextColor;            //休息天文字颜色

    private CustomDate showDate;
    private List<CourseEveryDayBean> userTrainEveryCourseList;
    private int startDay;

    private Paint textPaint;
    private Paint bgPaint;
    private Paint circlePaint;
    private MonthData monthData;
    private Calendar startCalendar;

    /**
     * Platform touch slop in pixels; a DOWN/UP pair that moves less than this on both axes counts
     * as a tap.
     */
    private float touchSlop;
    /**
     * Recorded on ACTION_DOWN; the cell hit test uses this down point, not the point where the
     * finger lifted.
     */
    private float downX;
    private float downY;
    private OnCellClickListener onCellClickListener;


    public SelectSportDayCalendarView(Context context) {
        this(context, null);
    }

    public SelectSportDayCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectSportDayCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 下标为 R.styleable.CustomCalendarView 中的属性位置
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCalendarView);
        // Each value keeps the given default when the attribute is absent from the layout.
        // getDimension yields pixels, and the defaults pass through DensityUtil so they are used
        // in the same pixel arithmetic.
        textSize = typedArray.getDimension(17, DensityUtil.sp2px(getContext(), 12));
        normalTextColor = typedArray.getColor(16, resolveColor(R.color.menstrual_text_color));
        selectedBgColor = typedArray.getColor(1, resolveColor(R.color.skin_new_theme_blue));
        restBgColor = getResources().getColor(R.color.gray_F3F3F7);
        rowHeight = typedArray.getDimension(2, DensityUtil.dip2px(getContext(), 42));
        circleRadius = typedArray.getDimension(12, DensityUtil.dip2px(getContext(), 14));
        topMargin = typedArray.getDimension(14, DensityUtil.dip2px(getContext(), 30));
        weekHeaderHeight = typedArray.getDimension(15, DensityUtil.dip2px(getContext(), 15));
        cellSize = typedArray.getDimension(6, DensityUtil.dip2px(getContext(), 30));
        dayTextSize = typedArray.getDimension(5, DensityUtil.sp2px(getContext(), 16));
        sidePadding = typedArray.getDimension(10, DensityUtil.dip2px(getContext(), 21));
        sportTextColor = typedArray.getColor(11, resolveColor(R.color.menstrual_desc_color_10));
        sportBgColor = typedArray.getColor(4, 0xCC000000);
        selectedTextColor = typedArray.getColor(3, 0xFFFFFFFF);

        // These two, like restBgColor above, come straight from resources, so layout attributes
        // cannot change them.
        restTextColor = resolveColor(R.color.menstrual_desc_color_70);
        restText = getResources().getString(R.string.sport_plan_rest);


        // Must run after selectedBgColor is read, because initPaints copies it into circlePaint.
        initPaints();

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Recycled only after the last attribute read above; the TypedArray must not be used after
        // this.
        typedArray.recycle();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initPaints() {
        // textPaint gets no fixed size or colour here; onDraw and drawCell set both before every
        // use.
        textPaint = createPaint();

        circlePaint = createPaint();
        circlePaint.setColor(selectedBgColor);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(0);

        bgPaint = createPaint();
        bgPaint.setColor(selectedColor);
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

    /**
     * 渲染日历
     */
    private boolean refreshCalendar() {
        // Builds the month from the four stored inputs, passing this view as the CellDrawer, then
        // schedules a redraw. postInvalidate also works off the UI thread. The returned isDimmed
        // flag is the same one onDraw uses to pick the header colour.
        monthData = CalendarBuilder.build(showDate, userTrainEveryCourseList, startCalendar, startDay, this);
        weekRows = monthData.getWeeks();
        postInvalidate();

        return monthData.isDimmed();
    }

    /**
     * All four setters must run before refreshCalendar, because CalendarBuilder.build reads the
     * fields they set. Returns the built month's isDimmed flag.
     */
    public boolean setupCalendar(CustomDate date, List<CourseEveryDayBean> userTrainEveryCourseList, Calendar showStartCalendar, int startDayType) {
        setShowDate(date);
        setUserTrainEveryCourseList(userTrainEveryCourseList);
        setStartCalendar(showStartCalendar);
        setStartDay(startDayType);

        return refreshCalendar();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // monthData is assigned in the same call that sets weekRows, so past this check it is
        // non-null.
        if (weekRows == null) {
            return;
        }

        // 绘制星期
        textPaint.setTextSize(textSize);
        if (monthData.isDimmed()) {
            textPaint.setColor(sportTextColor);
        } else {
            textPaint.setColor(normalTextColor);
        }
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Baseline is half the header height plus half the font's full height: with
        // weekHeaderHeight 40 px and bottom − top of 20 px, baseline = 20 + 10 = 30.
        int baseline = (int) (weekHeaderHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2);
        for (int i = 0; i < 7; i++) {

            String weekDayName = weekDayNames[i];
            float weight = measureTextWidth(weekDayName, textPaint);
            // Each label is centred within the cellSize-wide circle area of its column, not the
            // whole cellWidth step, so it lines up with the day circles drawn in drawCell.
            canvas.drawText(weekDayName, i * cellWidth + (cellSize - weight) / 2 + sidePadding, baseline, textPaint);
        }

        // This size must be set before the weeks draw, because drawCell measures and draws with
        // this same textPaint and never sets a size itself.
        textPaint.setTextSize(dayTextSize);
        //绘制日期
        for (CalendarWeek week : weekRows) {
            if (null != week) {
                week.draw(canvas);
            }
        }

    }

    /**
     * Places one cell from its row and column, then paints it according to its status; a status
     * not handled below draws nothing. Paint.setColor replaces alpha as well, so a faint alpha set
     * for one cell does not carry over once the next cell's branch sets its colour.
     */
    @Override
    public void drawCell(Canvas canvas, CalendarCell cell) {
        // 画日期文字
        if (cell.getStatus() == 7
                || cell.getStatus() == 9
                || cell.getStatus() == 16
                || cell.getStatus() == 15) {
            // For these four statuses, restText is what gets drawn; this placeholder only feeds
            // the width and height used to compute dayTextX and dayTextY.
            dayText = "正";
        } else {
            dayText = String.valueOf(cell.getDate().getDay());
        }
        float textWidth = measureTextWidth(dayText, textPaint);
        float textHeight = measureTextHeight(textPaint, dayText);
        // Text is centred inside the circle's square. With cellWidth 144, cellSize 90, sidePadding
        // 63 and text 30 wide, column 2 gives x = 288 + 30 + 63 = 381, and the circle centre is
        // 288 + 45 + 63 = 396.
        float dayTextX = cell.getCol() * cellWidth + (cellSize - textWidth) / 2 + sidePadding;
        float circleCenterX = cell.getCol() * cellWidth + cellSize / 2 + sidePadding;
        // The circle centre sits cellSize/2 below the row top, topMargin + row·rowHeight. The text
        // y adds half the measured text height, so the glyphs straddle that centre.
        float dayTextY = topMargin + rowHeight * cell.getRow() + cellSize / 2 + textHeight / 2;
        float circleCenterY = topMargin + rowHeight * cell.getRow() + cellSize / 2;

        textPaint.setColor(sportBgColor);
        // Both paints are shared across all cells; each cell starts fully opaque before a branch
        // may lower alpha.
        circlePaint.setAlpha(255);
        textPaint.setAlpha(255);

        // A solid circle with the selected text colour. handleCellClick and getSportDateStamps
        // treat this same status as the toggled-on state.
        if (cell.getStatus() == 6) {//运动天
            circlePaint.setColor(selectedBgColor);
            textPaint.setColor(selectedTextColor);
            canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, circlePaint);
            canvas.drawText(dayText, dayTextX, dayTextY, textPaint);
        } else if (cell.getStatus() == 7
                || cell.getStatus() == 9) {//休息天

            // Statuses 7 and 9 look the same here, but handleCellClick only toggles 7; tapping a
            // status-9 cell just notifies the listener.
            circlePaint.setColor(restBgColor);
            textPaint.setColor(restTextColor);
            canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, circlePaint);
            canvas.drawText(restText, dayTextX, dayTextY, textPaint);
        } else if (cell.getStatus() == 18) {//淡色圆形与文字
            circlePaint.setColor(selectedBgColor);
            textPaint.setColor(selectedTextColor);
            // Alpha 25 of 255 leaves about a tenth of the opacity; status 18 fades both the circle
            // and the day number.
            circlePaint.setAlpha(25);
            textPaint.setAlpha(25);
            canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, circlePaint);
            canvas.drawText(dayText, dayTextX, dayTextY, textPaint);
        } else if (cell.getStatus() == 19) {//淡色圆形
            circlePaint.setColor(selectedBgColor);
            textPaint.setColor(selectedTextColor);
            circlePaint.setAlpha(25);
            // Unlike status 18, only the circle is faded in this and the next three branches; the
            // text keeps the alpha that selectedTextColor carries.
            canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, circlePaint);
            canvas.drawText(dayText, dayTextX, dayTextY, textPaint);
        } else if (cell.getStatus() == 20) {//淡色圆形
            circlePaint.setColor(selectedBgColor);
            textPaint.setColor(selectedTextColor);
            circlePaint.setAlpha(25);
            canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, circlePaint);
            canvas.drawText(dayText, dayTextX, dayTextY, textPaint);
        } else if (cell.getStatus() == 17) {//淡色圆形
            circlePaint.setColor(selectedBgColor);
            textPaint.setColor(selectedTextColor);
            circlePaint.setAlpha(25);
            canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, circlePaint);
            canvas.drawText(dayText, dayTextX, dayTextY, textPaint);
        } else if (cell.getStatus() == 14) {//淡色圆形
            circlePaint.setColor(selectedBgColor);
            textPaint.setColor(selectedTextColor);
            circlePaint.setAlpha(25);
            canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, circlePaint);
            canvas.drawText(dayText, dayTextX, dayTextY, textPaint);
        } else if (cell.getStatus() == 15
                || cell.getStatus() == 16) {//淡色休息天
            circlePaint.setColor(restBgColor);
            textPaint.setColor(restTextColor);
            // The background circle keeps alpha 85, one third of full, while the rest label drops
            // to 25.
            circlePaint.setAlpha(85);
            textPaint.setAlpha(25);
            canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, circlePaint);
            canvas.drawText(restText, dayTextX, dayTextY, textPaint);
        } else if (cell.getStatus() == 8) {//仅绘制文字
            // Only the day number is drawn, in sportTextColor, with no circle.
            textPaint.setColor(sportTextColor);
            canvas.drawText(dayText, dayTextX, dayTextY, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width inside the horizontal padding; the column layout below is computed from it.
        int measuredWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // cellWidth is the step between column starts, sized so column 0's circle starts at
        // sidePadding and column 6's ends sidePadding from the right edge. Width 1080, sidePadding
        // 63 and cellSize 90 give (1080 − 126 − 90) / 6 = 144, and column 6 spans 927 to 1017.
        cellWidth = (measuredWidth - sidePadding * 2 - cellSize) / 6;
        // Before setupCalendar runs, weekRows is null and counts as no rows. For example,
        // 6 rows: 6·42 + 30 − 5dp.
        int measureHeight = (int) ((weekRows == null ? 0 : weekRows.length) * rowHeight + topMargin - DensityUtil.dip2px(getContext(), 5));
        setMeasuredDimension(measuredWidth, measureHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onTouchEvent returns true for every action, so the view keeps receiving the gesture
        // after DOWN. Only DOWN and UP do anything.
        boolean consumed = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();

                float offsetX = upX - downX;
                float offsetY = upY - downY;

                // 如果偏移量超过 touchSlop，视为拖动
                if (Math.abs(offsetX) < touchSlop && Math.abs(offsetY) < touchSlop) {
                    // 该偏移量没有超过 touchSlop，视为点击
                    if (downY > topMargin) {
                        // itemClicked 即为点中 item 的行列坐标
                        int itemClickedCol = (int) ((downX - sidePadding) / cellWidth);
                        int itemClickedRow = (int) ((downY - topMargin) / rowHeight);

                        // Truncation maps a point to the column step it falls in, and this check
                        // rejects points in the gaps between circles. With sidePadding 63,
                        // cellWidth 144 and cellSize 90, downX 300 gives column 1, whose square
                        // spans 207 to 297, so the tap is ignored. A downX left of sidePadding
                        // truncates to column 0 but fails the downX >= sidePadding test.
                        if (downY >= topMargin + itemClickedRow * rowHeight && downY <= topMargin + itemClickedRow * rowHeight + cellSize &&
                                downX >= sidePadding + itemClickedCol * cellWidth && downX <= sidePadding + itemClickedCol * cellWidth + cellSize) {
                            handleCellClick(itemClickedRow, itemClickedCol);
                        }
                    }
                }

        }
        return consumed;
    }

    /**
     * 点击事件
     * @param selectRow 行
     * @param selectCol 列
     */
    private void handleCellClick(int selectRow, int selectCol) {
        // 如果点击的是日历格子
        if (weekRows == null || selectRow >= weekRows.length || selectCol >= 7 || weekRows[selectRow] == null) {
            return;
        }

        // The guard above drops taps before setupCalendar, below the last built row or past column
        // 6. The cell is changed in place, so later drawCell and getSportDateStamps calls see its
        // new status.
        CalendarCell cell = weekRows[selectRow].cells[selectCol];
        // Statuses 2 and 3 ignore taps entirely: no change and no listener call.
        if (cell == null || cell.getStatus() == 3 || cell.getStatus() == 2) {
            return;
        }

        // Status 9 is reported to the listener without any change of state.
        if (cell.getStatus() == 9) {
            if (onCellClickListener != null) {
                onCellClickListener.onCellClick(this, cell);
            }
            return;
        }

        //切换运动天与休息天
        if (cell.getStatus() == 6) {
            // Only 6 and 7 swap; any other status that reaches here is passed to the listener
            // unchanged.
            cell.setStatus(7);
        } else if (cell.getStatus() == 7) {
            cell.setStatus(6);
        }

        if (null != onCellClickListener) {
            onCellClickListener.onCellClick(this, cell);
        }
    }


    /**
     * Called after a tap on an accepted cell; if the cell was status 6 or 7, its status has
     * already been swapped.
     */
    public interface OnCellClickListener {
        void onCellClick(View v, CalendarCell cell);
    }


    public void setOnCellClickListener(OnCellClickListener onCellClickListener) {
        this.onCellClickListener = onCellClickListener;
    }

    public CustomDate getDate() {
        return showDate;
    }

    public String getDateString() {
        // showDate must be set first; its year, month and day become a Date that DateUtil formats.
        Date calendar = DateUtil.createDate(showDate.getYear(), showDate.getMonth(), showDate.getDay());

        return DateUtil.formatDate(getContext(), calendar, true, true, false);
    }


    public void setShowDate(CustomDate date) {
        showDate = date;
    }

    public Calendar getStartCalendar() {
        return startCalendar;
    }

    public void setStartCalendar(Calendar startCalendar) {
        this.startCalendar = startCalendar;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public int getStartDay() {
        return startDay;
    }

    //获取当前月的运动日
    public ArrayList<Integer> getSportDateStamps() {

        // Adds one DateUtils2.getDateNum value per status-6 cell, scanning rows and then columns
        // in order. Null rows, cell arrays and cells are skipped.
        ArrayList<Integer> stamp = new ArrayList<>();

        if (weekRows == null) {
            return stamp;
        }

        for (CalendarWeek calendarWeek : weekRows) {

            if (calendarWeek == null) {
                continue;
            }

            CalendarCell[] cells = calendarWeek.cells;

            if (cells == null) {
                continue;
            }

            for (CalendarCell c : cells) {

                if (c == null) {
                    continue;
                }

                if (c.getStatus() == 6) {
                    int dateStamp = DateUtils2.getDateNum(c.getDate().toCalendar().getTime());
                    stamp.add(dateStamp);
                }

            }
        }

        return stamp;
    }

    public List<CourseEveryDayBean> getUserTrainEveryCourseList() {
        return userTrainEveryCourseList;
    }

    public void setUserTrainEveryCourseList(List<CourseEveryDayBean> userTrainEveryCourseList) {
        this.userTrainEveryCourseList = userTrainEveryCourseList;
    }
}
