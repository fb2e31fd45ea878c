/*
 * Shows seven day cells in one row for a weight plan and lets the user pick a day. bindPlan stores
 * the plan's start and end (in seconds) and returns early when they fail the checks for the
 * current clickType. Otherwise it removes the old cells and adds seven through addDayView, one per
 * day. Each cell is tagged with its index 0–6, recorded in dayViews and dayDates, and made
 * clickable according to clickType. onLayout splits the width into seven equal columns. A click
 * moves the highlight from selectedIndex to the tapped cell and passes that cell's timestamp to
 * the DateClickListener.
 */
package com.fenvatia.scale.ui.activity.newtarge.charview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.DateUtils2;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import logging.Logger;

public class NewTargetPlanCalendarLayout extends FrameLayout {

    private static final int DAYS_IN_WEEK = 7;
    /**
     * 86400; day cells are day-start timestamps in seconds, not millis.
     */
    private static final int SECONDS_PER_DAY = 24 * 60 * 60;

    /**
     * Static, so every instance reads the bounds from the most recent bindPlan call on any
     * instance.
     */
    private static int planStartDate;
    private static int planEndDate;

    private final Context context;

    /**
     * Read by addDayView while cells are built, so a change only affects cells created by a later
     * bindPlan.
     */
    private ClickInterval clickType = ClickInterval.BETWEEN_START_END;   // 可点击范围：默认为在计划范围内可点

    /**
     * Index (0–6) of the highlighted cell and the key into dayViews. It starts at 0 until today's
     * cell or a click sets it.
     */
    private int selectedIndex;
    /**
     * Both maps are keyed by cell index. Each bind reuses indexes 0–6, so entries are overwritten
     * rather than piling up.
     */
    private Map<Integer, View> dayViews = null;
    private Map<Integer, Integer> dayDates = null;
    private boolean initialized = false;

    private DateClickListener dateClickListener;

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
     * date is a seconds timestamp. A cell equal to today's day start is labelled "今", and when
     * isToday is false it is also highlighted and becomes selectedIndex. Other cells show the
     * weekday name. Then clickType decides clickability with inclusive bounds. For example, under
     * BETWEEN_START_END with start S and end S+2*86400, cells S, S+86400 and S+2*86400 get the
     * listener. Cells outside the bounds get a faint number and no listener.
     */
    private void addDayView(int date, int index, boolean isToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis((long) date * 1000);

        // Inflated with a null parent, so the item's own layout params are dropped; onLayout sets
        // its position.
        View dayContainer = LayoutInflater.from(getContext()).inflate(R.layout.item_new_target_calendar, null);
        TextView weeks = dayContainer.findViewById(R.id.tv_date);
        TextView number = dayContainer.findViewById(R.id.tv_date_num);

        int today = DateUtils2.getDayStartSeconds(Calendar.getInstance().getTimeInMillis());
        // Exact match, so date must be the same day-start second value that getDayStartSeconds
        // returns.
        if (date == today) {
            weeks.setText("今");
            if (!isToday) {
                selectedIndex = index;

                weeks.setTextColor(context.getResources().getColor(R.color.guide_text_black));
                number.setTextColor(context.getResources().getColor(R.color.white));
                number.setBackground(getResources().getDrawable(R.drawable.shape_new_target_calendar_yes));
            } else {
                weeks.setTextColor(context.getResources().getColor(R.color.guide_text_black_50));
                number.setTextColor(context.getResources().getColor(R.color.guide_text_black));
                number.setBackground(null);
            }
        } else {
            weeks.setTextColor(context.getResources().getColor(R.color.guide_text_black_50));
            weeks.setText(DateUtil.getWeekDayName(getContext(), calendar.get(Calendar.DAY_OF_WEEK)));
            number.setTextColor(context.getResources().getColor(R.color.guide_text_black));
            number.setBackground(null);
        }

        switch (clickType) {
            case BETWEEN_START_END:
                if (date >= planStartDate && date <= planEndDate) {
                    dayContainer.setClickable(true);
                    dayContainer.setOnClickListener(dayClickListener);
                } else {
                    number.setTextColor(context.getResources().getColor(R.color.guide_text_black_20));
                }
                break;
            case AFTER_START:
                if (date >= planStartDate) {
                    dayContainer.setClickable(true);
                    dayContainer.setOnClickListener(dayClickListener);
                } else {
                    number.setTextColor(context.getResources().getColor(R.color.guide_text_black_20));
                }
                break;
            case BEFORE_END:
                if (date <= planEndDate) {
                    dayContainer.setClickable(true);
                    dayContainer.setOnClickListener(dayClickListener);
                } else {
                    number.setTextColor(context.getResources().getColor(R.color.guide_text_black_20));
                }
                break;
            default:
                break;
        }

        int targetday = calendar.get(Calendar.DAY_OF_MONTH);
        number.setText(String.valueOf(targetday));
        // The click listener reads this tag to find the cell's index.
        dayContainer.setTag(index);

        dayViews.put(index, dayContainer);
        dayDates.put(index, date);

        addView(dayContainer);
    }

    /**
     * Run from the constructor, so dayViews and dayDates are never null afterwards.
     */
    private void initMaps() {
        dayViews = new HashMap<>();
        dayDates = new HashMap<>();
        if (!initialized) {
            initialized = true;
        }
    }

    /**
     * Restores the highlighted cell to unselected colors but leaves selectedIndex unchanged. It
     * returns quietly when no cell exists at that index, for example before bindPlan.
     */
    public void clearSelection() {
        View selectedChild = dayViews.get(selectedIndex);
        if (selectedChild == null) {
            return;
        }
        ((TextView) selectedChild.findViewById(R.id.tv_date_num)).setTextColor(context.getResources().getColor(R.color.guide_text_black));
        selectedChild.findViewById(R.id.tv_date_num).setBackground(null);
        ((TextView) selectedChild.findViewById(R.id.tv_date)).setTextColor(context.getResources().getColor(R.color.guide_text_black_50));
        selectedChild.invalidate();
    }

    /**
     * Standard measure-spec resolution: UNSPECIFIED keeps size, AT_MOST takes the smaller of the
     * two, and EXACTLY takes the spec size. For example, size 300 with AT_MOST 200 gives 200.
     */
    public int measureDimension(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize =  MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:{
                result = size;
                break;
            }
            case MeasureSpec.AT_MOST:{
                result = Math.min(size, specSize);
                break;
            }
            case MeasureSpec.EXACTLY:{
                result = specSize;
                break;
            }
        }
        return result;
    }

    /**
     * A null bean does nothing. targetType 2 switches clickType to AFTER_START, and nothing later
     * resets it, so it persists for later binds. Each check returns before removeAllViews, so a
     * rejected plan leaves the previous cells on screen.
     */
    public void bindPlan(NewTargetBean targetRsp, boolean isLastWeek, boolean isToday) {
        if (targetRsp == null) {
            return;
        }
        planStartDate = targetRsp.getPlanStartDate();
        planEndDate = targetRsp.getPlanEndDate();

        if (targetRsp.getTargetType() == 2) {
            clickType = ClickInterval.AFTER_START;
        }

        // 校验1：计划开始点无效，则不展示
        if (clickType == ClickInterval.AFTER_START && planStartDate <= 0) {
            return;
        }

        // 校验2：计划结束点无效，则不展示
        if (clickType == ClickInterval.BEFORE_END && planEndDate <= 0) {
            return;
        }

        // 校验3：计划结束日不大于计划开始日，则不展示
        if (clickType == ClickInterval.BETWEEN_START_END && planEndDate <= planStartDate) {
            return;
        }

        Logger.debug(NewTargetPlanCalendarLayout.class.getSimpleName(), "计划开始日：" + DateUtils2.formatSeconds(planStartDate));
        Logger.debug(NewTargetPlanCalendarLayout.class.getSimpleName(), "计划结束日：" + DateUtils2.formatSeconds(planEndDate));

        // todayTs is in seconds; the conversion below multiplies by 1000L so the product is a long
        // and cannot overflow int.
        int todayTs = DateUtils2.getTodayTimestamp();

        // 上周
        Calendar calendar = DateUtil.calendarFromMillis(todayTs * 1000L);
        calendar = DateUtil.offsetDays(calendar, DAYS_IN_WEEK);

        // Cells start at today unless isLastWeek is set, in which case they start at the date
        // offsetDays gives for DAYS_IN_WEEK.
        int startDate = todayTs;
        if (isLastWeek) {
            startDate = DateUtils2.dateToSeconds(calendar.getTime());
        }

        // Clearing first keeps repeated binds from stacking more than seven cells.
        removeAllViews();

        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            // Fixed steps of 86400: from start T the cells are T, T+86400, …, T+6*86400, with
            // indexes 0 to 6.
            addDayView(startDate + SECONDS_PER_DAY * i, i, isToday);
        }

        // Needed so onLayout runs and places the newly added cells.
        requestLayout();
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are first placed by FrameLayout, then overridden below into columns. cellWidth
        // uses integer division: width 700 gives cells of 100 px at 0–100, 100–200 and so on,
        // while width 705 leaves 5 px unused at the right.
        super.onLayout(changed, left, top, right, bottom);
        int count = getChildCount();

        int cellWidth = getMeasuredWidth() / DAYS_IN_WEEK;
        for (int k = 0; k < count; k++) {
            View childItem = getChildAt(k);
            int cellLeft = cellWidth * k;
            if (k > 0) {
                childItem.layout(cellLeft, 0, cellWidth * (k + 1), getMeasuredHeight());
            } else {
                childItem.layout(0, 0, cellWidth, getMeasuredHeight());
            }
        }
    }

    /**
     * Cells that already exist keep their listeners; call this before bindPlan.
     */
    public void setClickType(ClickInterval clickType) {
        this.clickType = clickType;
    }


    public void setOnDateClickListener(DateClickListener listener) {
        this.dateClickListener = listener;
    }

    /**
     * Attached only to cells that clickType allowed. It clears the old highlight, reads the new
     * index from the tag, notifies the listener and then styles the new cell. The listener is
     * notified before the visual change. Each exit path calls trackViewOnClick once. If no cell
     * exists at the old index, the click is tracked but nothing is selected.
     */
    private final OnClickListener dayClickListener = new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (view.getTag() != null) {
                View oldSelect = dayViews.get(selectedIndex);
                if (oldSelect == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                ((TextView) oldSelect.findViewById(R.id.tv_date_num)).setTextColor(context.getResources().getColor(R.color.guide_text_black));
                oldSelect.findViewById(R.id.tv_date_num).setBackground(null);
                ((TextView) oldSelect.findViewById(R.id.tv_date)).setTextColor(context.getResources().getColor(R.color.guide_text_black_50));
                oldSelect.invalidate();

                selectedIndex = (int) view.getTag();
                View child = dayViews.get(selectedIndex);
                if (child == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                if (dateClickListener != null) {
                    // dayDates holds the cell's seconds timestamp, which is unboxed here for the
                    // callback.
                    dateClickListener.onDateClick(dayDates.get(selectedIndex));
                }

                ((TextView) child.findViewById(R.id.tv_date_num)).setTextColor(context.getResources().getColor(R.color.white));
                child.findViewById(R.id.tv_date_num).setBackground(getResources().getDrawable(R.drawable.shape_new_target_calendar_yes));
                ((TextView) child.findViewById(R.id.tv_date)).setTextColor(context.getResources().getColor(R.color.guide_text_black));
                child.invalidate();
                requestLayout();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };


    public interface DateClickListener {
        /**
         * Receives the tapped cell's day timestamp in seconds, as built in bindPlan.
         */
        void onDateClick(int timestamp);
    }

    /**
     * addDayView uses inclusive comparisons for all three, so the start and end days themselves
     * are clickable.
     */
    public enum ClickInterval {
        AFTER_START,     // 仅可点击开始点之后
        BEFORE_END,      // 仅可点击结束点之前
        BETWEEN_START_END, // 可点击开始/结束之间
    }
}
