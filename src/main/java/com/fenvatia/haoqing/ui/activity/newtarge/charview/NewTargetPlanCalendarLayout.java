/*
 * Shows a one-week row of seven day cells, built from a plan's start and end timestamps in
 * seconds, and reports the timestamp of a tapped day inside the allowed range to a listener.
 * bindPlan sets the range and click rule, clears old children and calls addDayView once per day.
 * Each cell is stored by its day index in dayViews and by its timestamp in dayTimes, and that
 * index is also the cell's tag. onLayout places the cells in equal-width columns, and the shared
 * dayClick handler moves the highlight by reading and writing selectedIndex.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.charview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.DateUtils2;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import logging.Logger;

public class NewTargetPlanCalendarLayout extends FrameLayout {
    private final Context context;

    private Map<Integer, View> dayViews = null; //记录控件 key:日期距离第一天的天数
    private Map<Integer, Integer> dayTimes = null; //记录控件 key:日期距离第一天的天数 value:日期

    private static final int SECONDS_PER_DAY = 24 * 60 * 60; // 一天有多少秒
    private static final int DAYS_IN_WEEK = 7; // 一周7天

    /**
     * Plan bounds in seconds. Being static, they are shared by every instance, and the last
     * bindPlan call on any instance sets them for all.
     */
    private static int planStartDate = 0;
    private static int planEndDate = 0;

    private boolean initialized = false; //是否已经初始化
    /**
     * Defaults to the between rule until setClickType or bindPlan changes it.
     */
    private ClickInterval clickType = ClickInterval.BETWEEN_START_END;

    /**
     * Day index from 0 to 6 of the highlighted cell, 0 until a selection is made; dayClick and
     * clearSelectedDay use it as a key into dayViews.
     */
    private int selectedIndex;

    public NewTargetPlanCalendarLayout(@NonNull Context context) {
        this(context, null);
    }

    public NewTargetPlanCalendarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTargetPlanCalendarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initMaps();
    }

    /**
     * 初始化
     */
    private void initMaps() {
        dayViews = new HashMap<Integer, View>();
        dayTimes = new HashMap<Integer, Integer>();
        if (!initialized) {
            initialized = true;
        }
    }

    /**
     * Rule for clickable days: from the start date on, up to the end date, or inclusively between
     * both.
     */
    public enum ClickInterval {
        AFTER_START,
        BEFORE_END,
        BETWEEN_START_END
    }

    public void setClickType(ClickInterval clickRange) {
        this.clickType = clickRange;
    }

    /**
     * Restores the unselected colors and background of the current cell but leaves selectedIndex
     * unchanged, so a later click still resets this cell first.
     */
    public void clearSelectedDay() {
        View cellView = dayViews.get(selectedIndex);
        if (cellView == null) {
            return;
        }
        ((TextView) cellView.findViewById(R.id.tv_date_num)).setTextColor(
                context.getResources().getColor(R.color.theme_text_color));
        cellView.findViewById(R.id.tv_date_num).setBackground(null);
        ((TextView) cellView.findViewById(R.id.tv_date)).setTextColor(
                context.getResources().getColor(
                        R.color.theme_text_color_50));

        cellView.invalidate();
    }

    /**
     * 测量尺寸
     */
    public int resolveDimension(int defaultSize, int measureSpec) {
        // Example: a default of 300 with an AT_MOST spec of 200 gives 200, an EXACTLY spec of 500
        // gives 500, and an UNSPECIFIED spec keeps 300.
        int resolvedDimension = defaultSize;
        int measureMode = MeasureSpec.getMode(measureSpec);
        int measureSize = MeasureSpec.getSize(measureSpec);
        if (measureMode == MeasureSpec.EXACTLY) {
            // This would be the case if use a dimension exact value or
            // fill_parent as the client wants a specific geometry
            resolvedDimension = measureSize;
        } else if (measureMode == MeasureSpec.AT_MOST) {
            // This would be the case if use wrap_content, or
            // a size with a maximum value eg. android:maxWidth
            resolvedDimension = Math.min(defaultSize, measureSize);
        }
        return resolvedDimension;
    }

    /**
     * 绑定数据
     */
    public void bindPlan(NewTargetBean newTargetBean, boolean isToday, boolean isInitSelect) {
        if (newTargetBean == null) {
            return;
        }

        planStartDate = newTargetBean.getPlanStartDate();
        planEndDate = newTargetBean.getPlanEndDate();

        // A target type of 2 forces the after-start rule regardless of an earlier setClickType
        // call.
        if (newTargetBean.getTargetType() == 2) {
            clickType = ClickInterval.AFTER_START;
        }

        // 可点击区间所需的日期无效时不绘制
        if (clickType == ClickInterval.AFTER_START && planStartDate <= 0) {
            return;
        }

        if (clickType == ClickInterval.BEFORE_END && planEndDate <= 0) {
            return;
        }

        // The between rule also needs a non-empty range, so an end equal to the start draws
        // nothing. Returning early here leaves any cells from a previous bind in place.
        if (clickType == ClickInterval.BETWEEN_START_END && planEndDate <= planStartDate) {
            return;
        }

        Logger.log(getClass().getSimpleName(), "计划开始日：" + DateUtils2.formatSeconds(planStartDate));
        Logger.log(getClass().getSimpleName(), "计划结束日：" + DateUtils2.formatSeconds(planEndDate));

        // Without isToday, the row starts at the start of today in seconds. With isToday, it
        // starts at the time of the calendar that offsetCalendar returns for that and DAYS_IN_WEEK.
        int startStamp = DateUtils2.getTodayTimestamp();

        Calendar c = DateUtils.offsetCalendar(DateUtils.fromMillis(startStamp * 1000L), DAYS_IN_WEEK);
        if (isToday) {
            startStamp = DateUtils2.dateToSeconds(c.getTime());
        }

        // Children are cleared so a rebind replaces the week instead of appending seven more
        // cells. The maps need no clearing because the new cells overwrite keys 0 to 6.
        removeAllViews();

        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            // Days step by a fixed 86400 seconds; for example, index 3 lies 259200 seconds after
            // startStamp.
            int today = startStamp + (i * SECONDS_PER_DAY);
            addDayView(today, i, isInitSelect);
        }
        requestLayout();
    }

    /***
     * 添加每一天的日期控件
     * @param i 日期距离第一天的天数
     */
    private void addDayView(int dateStamp, int i, boolean isInitSelect) {
        Calendar calendar = Calendar.getInstance();

        // Stamps are in seconds, so they are scaled to milliseconds for Calendar.
        calendar.setTimeInMillis(dateStamp * 1000L); //设置时间戳
        View cellView = LayoutInflater.from(getContext()).inflate(R.layout.item_new_target_calendar, null);
        TextView dateDayTV = cellView.findViewById(R.id.tv_date);
        TextView dateNumTV = cellView.findViewById(R.id.tv_date_num);
        // Today is detected by exact equality, so this matches only when dateStamp equals the day
        // value DateUtils2.millisToDaySeconds gives for the current time.
        if (dateStamp == DateUtils2.millisToDaySeconds(Calendar.getInstance().getTimeInMillis())) {
            //今天
            dateDayTV.setText("今");
            // Today is pre-selected and recorded in selectedIndex only when isInitSelect is false.
            // Otherwise it is drawn like any other day, and selectedIndex keeps its earlier value.
            if (!isInitSelect) {
                selectedIndex = i;
                dateDayTV.setTextColor(context.getResources().getColor(R.color.theme_text_color));
                dateNumTV.setTextColor(context.getResources().getColor(R.color.white));
                dateNumTV.setBackground(getResources().getDrawable(R.drawable.shape_new_target_calendar_yes));
            } else {
                dateDayTV.setTextColor(context.getResources().getColor(R.color.theme_text_color_50));
                dateNumTV.setTextColor(context.getResources().getColor(R.color.theme_text_color));
                dateNumTV.setBackground(null);
            }
        } else {
            dateDayTV.setTextColor(context.getResources().getColor(R.color.theme_text_color_50));
            dateDayTV.setText(DateUtils.getWeekdayText(getContext(), calendar.get(Calendar.DAY_OF_WEEK)));
            dateNumTV.setTextColor(context.getResources().getColor(R.color.theme_text_color));
            dateNumTV.setBackground(null);
        }

        // Cells outside the rule get a faded number and no click listener. For example, with
        // AFTER_START and planStartDate two days after the first cell, cells 0 and 1 stay inert
        // and cells 2 to 6 respond.
        switch (clickType) {
            case AFTER_START:
                if (dateStamp >= planStartDate) {
                    cellView.setClickable(true);
                    cellView.setOnClickListener(dayClick);
                } else {
                    dateNumTV.setTextColor(context.getResources().getColor(R.color.theme_text_color_20));
                }
                break;
            case BEFORE_END:
                if (dateStamp <= planEndDate) {
                    cellView.setClickable(true);
                    cellView.setOnClickListener(dayClick);
                } else {
                    dateNumTV.setTextColor(context.getResources().getColor(R.color.theme_text_color_20));
                }
                break;
            case BETWEEN_START_END:
                if (dateStamp >= planStartDate && dateStamp <= planEndDate) {
                    cellView.setClickable(true);
                    cellView.setOnClickListener(dayClick);
                } else {
                    dateNumTV.setTextColor(context.getResources().getColor(R.color.theme_text_color_20));
                }
                break;
        }

        //日
        dateNumTV.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));

        // The tag carries the day index that dayClick turns back into selectedIndex and uses as a
        // dayTimes key.
        cellView.setTag(i);
        dayViews.put(i, cellView);
        dayTimes.put(i, dateStamp);
        addView(cellView);
    }

    /**
     * 布局, 对每一个日期控件进行摆位布局
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        final int count = getChildCount();
        // Integer division drops the remainder: a 703-pixel width gives 100-pixel cells and leaves
        // 3 pixels unused at the right.
        int cellWidth = getMeasuredWidth() / DAYS_IN_WEEK;
        int i = 0;

        for (int index = 0; index < count; index++) {
            View cellView = getChildAt(index);
            // i++ runs before the right edge is computed, so with 100-pixel cells child 2 spans
            // 200 to 300. Every cell takes the full measured height.
            cellView.layout(cellWidth * i++, 0, cellWidth * (i), getMeasuredHeight());
        }
    }

    /**
     * Optional; when null, clicks still move the highlight but no one is notified.
     */
    private DateClickListener dateClickListener;

    private final OnClickListener dayClick = new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (v.getTag() != null) { //日期有值,才允许点击
                // The previously selected cell is reset first. If no cell is stored under
                // selectedIndex, the click is only tracked and nothing else changes.
                View cellView = dayViews.get(selectedIndex);
                if (cellView == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ((TextView) cellView.findViewById(R.id.tv_date_num)).setTextColor(
                        context.getResources().getColor(R.color.theme_text_color));
                cellView.findViewById(R.id.tv_date_num).setBackground(null);
                ((TextView) cellView.findViewById(R.id.tv_date)).setTextColor(
                        context.getResources().getColor(R.color.theme_text_color_50));

                cellView.invalidate();

                // The new index comes from the tag. The listener receives that day's timestamp in
                // seconds from dayTimes before the new cell is highlighted.
                selectedIndex = (int) v.getTag();

                cellView = dayViews.get(selectedIndex);
                if (cellView == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (dateClickListener != null) {
                    dateClickListener.onDateClick((Integer) dayTimes.get(selectedIndex));
                }

                ((TextView) cellView.findViewById(R.id.tv_date_num)).setTextColor(
                        context.getResources().getColor(R.color.white));
                cellView.findViewById(R.id.tv_date_num).setBackground(
                        getResources().getDrawable(R.drawable.shape_new_target_calendar_yes));
                ((TextView) cellView.findViewById(R.id.tv_date)).setTextColor(
                        context.getResources().getColor(R.color.theme_text_color));
                cellView.invalidate();

                requestLayout();
            }
            // Tracking runs on every path, including the early returns above, so each click is
            // recorded once.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * 设置点击日期监听
     */
    public void setOnDateClickListener(DateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    /**
     * onDateClick receives the tapped day's timestamp in seconds, as stored by addDayView.
     */
    public interface DateClickListener {
        void onDateClick(int dateTime);
    }
}
