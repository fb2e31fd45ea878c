/*
 * Shows one week of day items in a single row and lets the user pick one day inside a plan's
 * allowed range. setPlan works out the plan's range, checks it against clickType, stores it, and
 * then builds seven items through addDateItem. addDateItem styles each item, attaches the shared
 * click handler only when the day is in range, and records the item in dateViews and dateTimes
 * under its index 0..6. The click handler, clearSelection and setDateSubText all find the chosen
 * item through selectedIndex and these two maps. onLayout places the children as equal columns.
 */
package com.fenvatia.haoqing.velrono.export.view;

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
import com.fenvatia.haoqing.res.common.R;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;

import app.logging.FileLogger;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.date.CalendarUtil;
import app.date.DateUtils2;

/**
 * 新目标计划的日历区域
 * Day times in this class are Unix seconds, not millis.
 */
public class NewTargetPlanCalendarLayout extends FrameLayout {
    /**
     * setPlan builds this many items, but onLayout divides the width by the literal 7, so the two
     * values must stay equal for the items to fill the row.
     */
    public static final int DAYS_IN_WEEK = 7;

    /**
     * The last range setPlan accepted; a rejected range leaves it as it was.
     */
    private int planEndDate;//计划结束日
    /**
     * 可选时间限制
     */
    public ClickInterval clickType = ClickInterval.BETWEEN_START_END;
    /**
     * 起始日
     */
    private int planStartDate;
    /**
     * Kept for the colour lookups made in addDateItem, clearSelection and the click handler.
     */
    public final Context context;

    /**
     * 选中事件类型
     */
    public enum ClickInterval {
        /**
         * AFTER_START allows day times at or after planStartDate, BEFORE_END allows times at or
         * before planEndDate, and BETWEEN_START_END needs both; every bound is inclusive.
         */
        AFTER_START, BEFORE_END, BETWEEN_START_END
    }

    /**
     * hashmap 存放 日期View的位置与实体
     */
    public Map<Integer, View> dateViews = null;

    /**
     * hashmap 存放 日期View的位置与时间
     */
    public Map<Integer, Integer> dateTimes = null;

    /**
     * 初始化完成
     */
    public boolean initialized = false;

    /**
     * 当点击的时候被选中的计划日 Index
     */
    public int selectedIndex = -1;

    /**
     * Called from the click handler with the tapped day's time in seconds; when it is null, a tap
     * only changes the styling.
     */
    public OnDateClickListener dateClickListener;

    public NewTargetPlanCalendarLayout(@NonNull Context context) {
        this(context, null);
    }

    public NewTargetPlanCalendarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain to this one, so the maps exist before any setPlan or click
     * can use them.
     */
    public NewTargetPlanCalendarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // Both maps are keyed by item index and are filled together in addDateItem, so any index
        // that has a view also has a time, and the unset selectedIndex of -1 matches neither map.
        dateViews = new HashMap<>();
        dateTimes = new HashMap<>();
        if (!initialized) {
            initialized = true;
        }
    }

    /**
     * 出现不规则尺寸的时候，处理外部尺寸超出View尺寸
     */
    public int resolveMeasuredSize(int desiredSize, int measureSpec) {
        // Starting at 0 means a spec mode not listed below yields 0.
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                // Return the desired size
                result = desiredSize;
                break;
            case MeasureSpec.AT_MOST:
                // For example, desired 400 with AT_MOST 300 gives 300, while desired 200 gives
                // 200.
                result = Math.min(desiredSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                // Must be this size
                result = specSize;
                break;
        }
        return result;
    }


    /**
     * 设置目标，然后生成一周的日期控件
     *
     * @param createCurrentWeek 为 true 时生成下周日期
     * @param canNotSelected    为 true 时不默认选中今天
     */
    public void setPlan(NewTargetBean bean, boolean createCurrentWeek, boolean canNotSelected) {
        // A null bean leaves the current items and range unchanged.
        if (bean == null) {
            return;
        }

        int start = bean.getPlanStartDate();
        // A later type-change time replaces the start: start 1000 with change 5000 uses 5000,
        // while change 500 keeps 1000.
        if (bean.getLastChangeTypeTime() != null && bean.getLastChangeTypeTime() > bean.getPlanStartDate()) {
            start = bean.getLastChangeTypeTime();
            FileLogger.debug("NewTargetPlanCalendarLayout", "升降级时间 = " + DateUtils2.formatDotDate(bean.getLastChangeTypeTime()));
        }
        // The AFTER_START set below for type 2 is never set back here, so it stays in force on
        // later calls until setClickType changes it.
        int end = bean.getPlanEndDate();
        // 可点击时间范围
        if (bean.getTargetType() == 2) {
            // 类型 2 时可选时间是大于开始日期的
            clickType = ClickInterval.AFTER_START;
        }
        // 可点击时间范围
        if (clickType == ClickInterval.AFTER_START && start <= 0
                || (clickType == ClickInterval.BEFORE_END && end <= 0)
                || (clickType == ClickInterval.BETWEEN_START_END && end <= start)) {
            // A rejected range returns before anything is stored or rebuilt; for example,
            // BETWEEN_START_END with start 5000 and end 5000 keeps the old items and range.
            return;
        }

        // These must be stored before the loop, because addDateItem reads them to decide which
        // items are clickable.
        planStartDate = start;
        planEndDate = end;
        FileLogger.debug("NewTargetPlanCalendarLayout", "计划开始日：" + DateUtils2.formatDotDate(planStartDate));
        FileLogger.debug("NewTargetPlanCalendarLayout", "计划结束日：" + DateUtils2.formatDotDate(planEndDate));

        // The 1000L makes the multiplication long, so the millisecond value cannot overflow int.
        int weekStartTime = CalendarUtil.weekStartTimestamp(CalendarUtil.now());
        Calendar nextWeekStart = CalendarUtil.addDaysStartOfDay(CalendarUtil.fromMillis(weekStartTime * 1000L), 7);
        int startPosition = weekStartTime;
        // true shifts the row to the following week, seven days after this week's first day.
        if (createCurrentWeek) {
            startPosition = DateUtils2.toSeconds(nextWeekStart.getTime());
        }

        // Old children are removed; their map entries are overwritten because the loop reuses
        // indexes 0..6.
        removeAllViews();
        // 立即生成新日历控件
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            // Each item is the start of the day i calendar days after startPosition.
            Calendar itemDay = CalendarUtil.addDaysStartOfDay(CalendarUtil.fromMillis(startPosition * 1000L), i);
            int time = DateUtils2.toSeconds(itemDay.getTime());

            // canNotSelected arrives as addClick, and true stops today from being selected by
            // default.
            addDateItem(time, i, canNotSelected);
        }

        // Makes onLayout run again to place the new children.
        requestLayout();
    }

    /**
     * 将每一个日期Item添加到本控件中
     */
    public final void addDateItem(int time, int index, boolean addClick) {
        // Read only for the weekday and the day of the month, in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis((long) time * 1000L);

        // The item is inflated without a parent, so FrameLayout gives it default layout params in
        // addView; onLayout sets its position either way.
        View item = LayoutInflater.from(getContext()).inflate(com.fenvatia.haoqing.velrono.export.R.layout.item_new_target_calendar, null);

        TextView day = item.findViewById(com.fenvatia.scale.R.id.tv_date);
        TextView num = item.findViewById(com.fenvatia.scale.R.id.tv_date_num);
        TextView sub = item.findViewById(com.fenvatia.scale.R.id.tv_date_sub);

        // Matching uses equality with the start of today in seconds, so only an item whose time is
        // exactly a day start can be labelled as today.
        if (time == DateUtils2.startOfDaySeconds(Calendar.getInstance().getTimeInMillis())) {
            day.setText("今");

            if (!addClick) {
                //默认选中今天
                selectedIndex = index;

                day.setTextColor(context.getResources().getColor(R.color.theme_text_color));
                num.setTextColor(context.getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
                num.setBackground(getResources().getDrawable(com.fenvatia.haoqing.velrono.export.R.drawable.shape_new_target_calendar_yes));
            } else {
                // 今天日期不选中
                day.setTextColor(context.getResources().getColor(R.color.theme_text_color_50));
                num.setTextColor(context.getResources().getColor(R.color.theme_text_color));
                num.setBackground(null);
            }

        } else {
            day.setTextColor(context.getResources().getColor(R.color.theme_text_color_50));
            int calendarDay = calendar.get(Calendar.DAY_OF_WEEK);
            day.setText(CalendarUtil.weekOfMonthLabel(getContext(), calendarDay));
            num.setTextColor(context.getResources().getColor(R.color.theme_text_color));
            num.setBackground(null);
        }

        // This runs after the today styling, so an out-of-range today that was selected by default
        // gets a dimmed number but keeps the selected background; out-of-range items get no
        // listener and cannot be tapped.
        switch (clickType) {
            case AFTER_START:
                // The check compares raw seconds: with planStartDate 1000, an item at 900 is
                // dimmed and an item at 1000 is clickable.
                if (time >= planStartDate) {
                    item.setClickable(true);
                    item.setOnClickListener(dateClickHandler);
                } else {
                    num.setTextColor(context.getResources().getColor(R.color.theme_text_color_20));
                }
                break;
            case BETWEEN_START_END:
                if (time >= planStartDate && time <= planEndDate) {
                    item.setClickable(true);
                    item.setOnClickListener(dateClickHandler);
                } else {
                    num.setTextColor(context.getResources().getColor(R.color.theme_text_color_20));
                }
                break;
            case BEFORE_END:
                if (time <= planEndDate) {
                    item.setClickable(true);
                    item.setOnClickListener(dateClickHandler);
                } else {
                    num.setTextColor(context.getResources().getColor(R.color.theme_text_color_20));
                }
                break;
        }

        num.setText(String.valueOf(calendar.get(Calendar.DATE)));
        // The click handler reads this index back to find the item in the maps.
        item.setTag(index);

        dateViews.put(index, item);
        dateTimes.put(index, time);

        // Children are added in index order, so child i is day i.
        addView(item);
    }

    /**
     * 取消/清除 选择结果
     */
    public void clearSelection() {
        // Nothing happens when there is no selection (index -1) or the index has no item.
        View prev = dateViews.get(selectedIndex);
        if (prev == null) {
            return;
        }

        TextView tv = prev.findViewById(com.fenvatia.scale.R.id.tv_date_num);
        // The number always goes back to the normal colour whatever the range, and selectedIndex
        // and the sub text stay as they are, which differs from the restyling done in the click
        // handler.
        tv.setTextColor(context.getResources().getColor(R.color.theme_text_color));

        prev.findViewById(com.fenvatia.scale.R.id.tv_date_num).setBackground(null);

        tv = prev.findViewById(com.fenvatia.scale.R.id.tv_date);
        tv.setTextColor(context.getResources().getColor(R.color.theme_text_color_50));
        prev.invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int count = getChildCount();
        // With a width of 703, each column is 100 px, child i spans 100·i to 100·(i+1), and the 3
        // px left over stay empty on the right.
        int width = getMeasuredWidth() / 7;
        int index = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            child.layout(width * index, 0, width * (index + 1), getMeasuredHeight());
            index++;
        }
    }

    /**
     * 日期点击事件的处理句柄
     */
    public final OnClickListener dateClickHandler = new OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // A view without a tag skips all restyling and is only tracked.
            if (v.getTag() != null) {

                // 清除之前一个状态
                View prev = dateViews.get(selectedIndex);
                Integer time = dateTimes.get(selectedIndex);
                // The previous item goes back to its unselected look, with its number dimmed when
                // it is out of range, has no stored time, or clickType matches no case.
                if (prev != null) {
                    if (time != null) {
                        switch (clickType) {
                            case AFTER_START:
                                if (time >= planStartDate) {
                                    ((TextView) prev.findViewById(com.fenvatia.scale.R.id.tv_date_num)).setTextColor(context.getResources().getColor(R.color.theme_text_color));
                                } else {
                                    ((TextView) prev.findViewById(com.fenvatia.scale.R.id.tv_date_num)).setTextColor(context.getResources().getColor(R.color.theme_text_color_20));
                                }
                                break;
                            case BETWEEN_START_END:
                                if (time >= planStartDate && time <= planEndDate) {
                                    ((TextView) prev.findViewById(com.fenvatia.scale.R.id.tv_date_num)).setTextColor(context.getResources().getColor(R.color.theme_text_color));
                                } else {
                                    ((TextView) prev.findViewById(com.fenvatia.scale.R.id.tv_date_num)).setTextColor(context.getResources().getColor(R.color.theme_text_color_20));
                                }
                                break;
                            case BEFORE_END:
                                if (time <= planEndDate) {
                                    ((TextView) prev.findViewById(com.fenvatia.scale.R.id.tv_date_num)).setTextColor(context.getResources().getColor(R.color.theme_text_color));
                                } else {
                                    ((TextView) prev.findViewById(com.fenvatia.scale.R.id.tv_date_num)).setTextColor(context.getResources().getColor(R.color.theme_text_color_20));
                                }
                                break;
                            default:
                                ((TextView) prev.findViewById(com.fenvatia.scale.R.id.tv_date_num)).setTextColor(context.getResources().getColor(R.color.theme_text_color_20));
                                break;
                        }

                    } else {
                        ((TextView) prev.findViewById(com.fenvatia.scale.R.id.tv_date_num)).setTextColor(context.getResources().getColor(R.color.theme_text_color_20));
                    }
                    // The background is removed, the weekday is dimmed and the sub text is
                    // cleared, so any setDateSubText text shown on the old item goes away.
                    prev.findViewById(com.fenvatia.scale.R.id.tv_date_num).setBackground(null);

                    ((TextView) prev.findViewById(com.fenvatia.scale.R.id.tv_date)).setTextColor(context.getResources().getColor(R.color.theme_text_color_50));
                    ((TextView) prev.findViewById(com.fenvatia.scale.R.id.tv_date_sub)).setText("");
                    prev.invalidate();
                }

                // Tapping the selected item again clears it and highlights it again, and the
                // listener is called again.
                selectedIndex = (Integer) v.getTag();
                View selected = dateViews.get(selectedIndex);
                if (selected == null) {
                    // Tracking runs here before the early return, so each click is tracked exactly
                    // once on every path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (dateClickListener != null) {
                    // The listener receives the day's time in seconds before the highlight is
                    // applied.
                    dateClickListener.onDateClick(dateTimes.get(selectedIndex));
                }

                ((TextView) selected.findViewById(com.fenvatia.scale.R.id.tv_date_num)).setTextColor(context.getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
                selected.findViewById(com.fenvatia.scale.R.id.tv_date_num).setBackground(getResources().getDrawable(com.fenvatia.haoqing.velrono.export.R.drawable.shape_new_target_calendar_yes));

                ((TextView) selected.findViewById(com.fenvatia.scale.R.id.tv_date)).setTextColor(context.getResources().getColor(R.color.theme_text_color));
                selected.invalidate();
                requestLayout();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * 点击回调
     */
    public interface OnDateClickListener {
        /**
         * 点击某个日期
         */
        void onDateClick(int time);
    }


    /**
     * 设置点击类型
     */
    public void setClickType(ClickInterval type) {
        // This affects only items built by the next setPlan, which itself forces AFTER_START for
        // type 2; listeners on existing items do not change.
        clickType = type;
    }

    /**
     * 日期点击事件Listener, 不用设置Click Listener了
     */
    public void setOnDateClickListener(OnDateClickListener listener) {
        // The listener receives taps only on in-range items, because addDateItem attaches the
        // handler to those items alone.
        this.dateClickListener = listener;
    }

    public void setDateSubText(String sub, int time) {
        View view = dateViews.get(selectedIndex);
        if (view == null) {
            return;
        }
        // Unboxing is safe here because a view was found, and addDateItem stores a time under
        // every index it stores a view for.
        int clickTime = dateTimes.get(selectedIndex);
        TextView tv = view.findViewById(com.fenvatia.scale.R.id.tv_date_sub);

        if (tv == null) {
            return;
        }
        // For a selected day with time T, passing T shows sub, while passing any other time clears
        // the label.
        tv.setText(clickTime != time ? "" : sub);
    }
}
