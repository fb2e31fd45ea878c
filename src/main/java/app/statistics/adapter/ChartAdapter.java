/*
 * A RecyclerView adapter that draws one histogram bar and date label per ChartData entry, in a
 * layout picked by the fixed DateType (day, week, month or year). setData, addData and
 * updateMaxValue keep maxValue at the largest count seen, and each bar's scale is the smaller of
 * maxValue and a per-period cap taken from the entry's getDayMaxValue. onCreateViewHolder sizes
 * items to a fraction of the parent width, so a set number of bars fills the visible area.
 * Clicking an item smooth-scrolls the list so that item sits in the center. Holders start at alpha
 * 0.4, and a draw listener shows the bar's divider only once the item's alpha rises above that.
 */
package app.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.rope.res.R;
import com.fenvatia.haoqing.statistics.adapter.ChartData;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import com.fenvatia.haoqing.ui.view.rope.RopeV2HistogramView;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.date.CalendarUtil;
import app.date.DateUtils2;

public class ChartAdapter<T> extends RecyclerView.Adapter<ChartAdapter.ChartViewHolder> {
    /**
     * Fixed at construction; it picks the label format, the per-item cap in onBindViewHolder and
     * the item width in onCreateViewHolder.
     */
    public final RopeV2Enums.DateType dateType;
    public final Context context;
    /**
     * Largest count among the items. setData and updateMaxValue recompute it from scratch, while
     * addData can only raise it.
     */
    public int maxValue;
    /**
     * Owned by the adapter: setData replaces its contents and addData appends to it, and each
     * change triggers a full rebind.
     */
    public final List<ChartData<T>> items;


    public ChartAdapter(Context context, RopeV2Enums.DateType dateType) {
        this.context = context;
        this.items = new ArrayList<>();
        this.dateType = dateType;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * 添加数据
     */
    public void addData(@NonNull List<ChartData<T>> source) {
        if (items == null) {
            return;
        }

        // Starts from the current maxValue, so appending can raise the scale but never lower it;
        // e.g. maxValue 500 with source counts 300 and 800 gives 800.
        int max = maxValue;
        for (ChartData d : source) {
            max = Math.max(max, d.getCount());
        }
        maxValue = max;

        items.addAll(source);
        // A full rebind is needed because a new maxValue changes every visible bar's scale, not
        // only the appended ones.
        notifyDataSetChanged();
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    public ChartData<T> getItem(@IntRange(from = 0) int position) {
        if (items != null && position >= 0 && position < items.size()) {
            return items.get(position);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ChartViewHolder holder, int position) {
        if (items == null || position < 0 || position >= items.size() || items.get(position) == null) {
            return;
        }

        // Fallback cap, kept only when dateType matches none of the cases below.
        int max = 10000;
        ChartData<T> data = items.get(position);
        //根据日期格式化显示日期
        switch (dateType) {
            case DAY:
                // Per-period cap: the day value as is, times 7 for a week, and times 30 for both
                // month and year; e.g. a day max of 2000 gives 14000 for a week.
                max = data.getDayMaxValue();
                // Today's entry gets the fixed "今日" label; any other day is formatted as month and
                // day.
                holder.dateText.setText(DateUtils2.isSameDayAsToday(data.getStartTime()) ? "今日" : DateUtils2.formatMonthDaySlash(data.getStartTime()));
                break;
            case WEEK:
                max = data.getDayMaxValue() * 7;
                holder.dateText.setText(DateUtils2.isInCurrentWeek(data.getStartTime()) ? "本周" : DateUtils2.formatWeekStartEnd(data.getStartTime()));
                break;
            case MONTH:
                max = data.getDayMaxValue() * 30;
                holder.dateText.setText(DateUtils2.isInCurrentMonth(data.getStartTime()) ? "本月" : DateUtils2.formatMonthLabel(data.getStartTime()));
                break;
            case YEAR:
                max = data.getDayMaxValue() * 30;
                // startTime is in seconds; the 1000L literal makes the multiply a long, so the
                // millisecond value cannot overflow int.
                Date date = new Date(data.getStartTime() * 1000L);
                // A new formatter is built on each bind, using the default locale.
                DateFormat format = new SimpleDateFormat(EnumDateFormatter.DATE_YEAR_NUM.getFormatter());
                holder.dateText.setText(format.format(date));
                break;
        }

        if (dateType == RopeV2Enums.DateType.WEEK) {
            //在周的时候，如果周的开始和结束不在同年,则在结束时间下面多显示一行年份
            int weekStartTime = CalendarUtil.weekStartTimestamp(CalendarUtil.fromMillis(data.getStartTime() * 1000L));
            int weekEndTime = CalendarUtil.weekEndTimestamp(CalendarUtil.fromMillis(data.getStartTime() * 1000L));
            int start = DateUtils2.getYear(DateUtils2.toDate(weekStartTime));
            int end = DateUtils2.getYear(DateUtils2.toDate(weekEndTime));
            if (start != end) {
                holder.dateText.append("\n" + end);
            }
        } else if (dateType != RopeV2Enums.DateType.YEAR) {
            //在非周,非年的时候,在年开始和结束的时候显示年份
            int year = DateUtils2.getYear(DateUtils2.toDate(data.getStartTime()));
            // The bound check keeps position + 1 valid; this marks an entry whose next entry falls
            // in a different year.
            if (position + 1 <= items.size() - 1 && year != DateUtils2.getYear(DateUtils2.toDate((Integer) items.get(position + 1).getStartTime()))) {//年最后一天
                holder.dateText.append("\n" + year);
            }
            // size > 1 together with being the last position keeps position - 1 valid; the last
            // entry shows its year when the entry before it differs.
            if (items.size() > 1 && position == items.size() - 1 && DateUtils2.getYear(DateUtils2.toDate((Integer) items.get(position - 1).getStartTime())) != year) {//年第一天
                holder.dateText.append("\n" + year);
            }
        }


        if (dateType != RopeV2Enums.DateType.TOTAL) {
            // Both the scale and the value are clamped to the period cap; e.g. maxValue 5000, cap
            // 3000 and count 4000 gives max 3000 and value 3000, so the bar is full.
            holder.histogram.setMax(Math.min(maxValue, max));
            holder.histogram.setValue(Math.min(data.getCount(), max));
            //view有渐变效果:在alpha大于0.4的时候显示虚线
            if (!holder.drawListenerAdded) {
                holder.drawListenerAdded = true;
                holder.itemView.getViewTreeObserver().addOnDrawListener(() -> {
                    holder.histogram.setShowDivider(holder.itemView.getAlpha() > 0.4f);
                });
            }
        }

        // Replaced on every bind, so the listener always works from the holder's current view.
        holder.itemView.setOnClickListener(onClick -> {
            //点击后滚动到中间
            if(holder.itemView.getParent()==null){
                SensorsDataAutoTrackHelper.trackViewOnClick(onClick);
                return;
            }
            // The item's center is compared with the parent's half width, and the list scrolls by
            // the difference; e.g. x 300 and width 100 give a center of 350, and with a parent
            // width of 400 the scroll is 150 px.
            float center = holder.itemView.getX() + holder.itemView.getWidth() / 2.0f;
            float parentCenter = holder.itemView.getParent() == null ? center : ((RecyclerView) holder.itemView.getParent()).getWidth() / 2.0f;
            if (center != parentCenter) {
                ((RecyclerView) holder.itemView.getParent()).smoothScrollBy(((int) (center - parentCenter)), 0);
            }
            // Click tracking runs on both the early-return path and the scrolling path.
            SensorsDataAutoTrackHelper.trackViewOnClick(onClick);
        });

    }

    @NonNull
    @Override
    public ChartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the view layout params of the
        // parent's type, which are then edited below.
        ChartViewHolder holder = new ChartViewHolder(LayoutInflater.from(context).inflate(R.layout.dralerex_report_chart_item, parent, false));
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();

        //根据日期类型设置宽度
        switch (dateType) {
            case DAY:
                params.width = parent.getWidth() / 7;
                break;
            case WEEK:
            case MONTH:
                params.width = parent.getWidth() / 5;
                break;
            case YEAR:
                params.width = parent.getWidth() / 4;
                break;
        }

        //偏移位置并设置宽度
        holder.itemView.offsetLeftAndRight(params.width);
        holder.itemView.setLayoutParams(params);
        return holder;
    }

    /**
     * 更新最大值
     */
    public void updateMaxValue() {
        if (items == null) {
            return;
        }
        // Rebuilt from 0 over all items, so unlike addData it can shrink the scale; an empty list
        // gives 0.
        int max = 0;
        for (ChartData<T> data : items) {
            max = Math.max(max, data.getCount());
        }
        maxValue = max;
        notifyDataSetChanged();
    }


    public static class ChartViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final RopeV2HistogramView histogram;
        /**
         * Set once per holder by onBindViewHolder so the draw listener is registered a single
         * time.
         */
        boolean drawListenerAdded;

        public ChartViewHolder(@NonNull View itemView) {
            super(itemView);
            getAdapterPosition();
            dateText = itemView.findViewById(R.id.rope_record_date_tv);
            histogram = itemView.findViewById(R.id.rope_record_histogram);
            // The starting alpha equals the 0.4 threshold, so the divider stays hidden until alpha
            // is raised above it.
            itemView.setAlpha(0.4f);
        }

    }


    /**
     * 设置数据
     */
    public void setData(@NonNull List<ChartData<T>> source) {
        if (items == null) {
            return;
        }
        // Old items are cleared and maxValue is computed from the new source alone, starting at 0.
        items.clear();
        int max = 0;
        for (ChartData d : source) {
            max = Math.max(max, d.getCount());
        }

        maxValue = max;
        items.addAll(source);
        notifyDataSetChanged();
    }

}
