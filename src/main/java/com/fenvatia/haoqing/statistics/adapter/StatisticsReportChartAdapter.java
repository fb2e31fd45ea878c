/*
 * Feeds a horizontally scrolling RecyclerView of histogram bars, one per ChartData period,
 * labelled according to the dateType chosen at construction. addItems and replaceItems fill
 * chartItems and keep maxValue as the largest count seen. onBindViewHolder combines maxValue with
 * a per-period cap to scale each bar. onCreateViewHolder sizes each cell as a fraction of the list
 * width, so a fixed number of periods fits on screen. A draw listener on each holder highlights a
 * bar once its view's alpha exceeds 0.4, and tapping a cell scrolls the list until that cell's
 * centre meets the list's centre.
 */
package com.fenvatia.haoqing.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import com.fenvatia.haoqing.ui.view.rope.RopeV2HistogramView;
import com.fenvatia.utils.common.CalendarUtils;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StatisticsReportChartAdapter<T> extends RecyclerView.Adapter<StatisticsReportChartAdapter.RopeViewHolder> {

    private final Context context;

    private final List<ChartData<T>> chartItems;

    /**
     * Largest count across the items, as set by addItems, refreshMaxValue or replaceItems; it
     * becomes the histogram maximum unless the period cap is smaller.
     */
    private int maxValue;

    private final RopeV2Enums.DateType dateType;

    /**
     * Called on every draw of the holder's view tree (registered once in onBindViewHolder), so the
     * highlight follows the item view's current alpha without needing a rebind.
     */
    private void animateHistogram(@NonNull RopeViewHolder holder) {
        RopeV2HistogramView histogramView = holder.getHistogramView();
        histogramView.setHighlighted(holder.itemView.getAlpha() > 0.4F);
    }

    // 点击的条目滚动到列表中间
    @SensorsDataInstrumented
    private void scrollToCenterOnClick(@NonNull RopeViewHolder holder, View view) {
        // A detached item view has no list to scroll, so only the click is tracked.
        if (holder.itemView.getParent() == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        float itemX = holder.itemView.getX();
        float halfWidth = holder.itemView.getWidth() / 2.0F;
        float itemCenter = itemX + halfWidth;
        float parentCenter;
        if (holder.itemView.getParent() == null) {
            parentCenter = itemCenter;
        } else {
            RecyclerView parent = (RecyclerView) holder.itemView.getParent();
            parentCenter = parent.getWidth() / 2.0F;
        }
        // dx is the offset from the list's centre to the item's centre, truncated to whole pixels.
        // An item at x 600 that is 154 wide has its centre at 677; in a 1080-wide list the centre
        // is 540, so the list scrolls by 137 px.
        if (itemCenter != parentCenter) {
            int dx = (int) (itemCenter - parentCenter);
            RecyclerView recyclerView = (RecyclerView) holder.itemView.getParent();
            recyclerView.smoothScrollBy(dx, 0);
        }
        // The analytics click tracking runs on both paths, after any scroll has started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static class RopeViewHolder extends RecyclerView.ViewHolder {

        private final TextView dateView;

        private final RopeV2HistogramView histogramView;

        /**
         * Set once the draw listener is attached, so rebinding a recycled holder does not stack
         * further listeners.
         */
        boolean drawListenerAdded;

        public RopeViewHolder(@NonNull View itemView) {
            super(itemView);
            getAdapterPosition();
            dateView = itemView.findViewById(R.id.rope_record_date_tv);
            histogramView = itemView.findViewById(R.id.rope_record_histogram);
            // Alpha 0.4 is the threshold that animateHistogram compares against, so a new bar
            // stays unhighlighted until its alpha is raised above it.
            itemView.setAlpha(0.4F);
        }

        public TextView getDateView() {
            return dateView;
        }

        public RopeV2HistogramView getHistogramView() {
            return histogramView;
        }
    }

    public StatisticsReportChartAdapter(Context context, RopeV2Enums.DateType dateType) {
        this.context = context;
        chartItems = new ArrayList<>();
        this.dateType = dateType;
    }

    @Override
    public int getItemCount() {
        return chartItems == null ? 0 : chartItems.size();
    }

    /**
     * Only raises maxValue, so counts from earlier items stay in the maximum; refreshMaxValue or
     * replaceItems recompute it. Each element must be non-null, since its count is read.
     */
    public void addItems(@androidx.annotation.NonNull List<ChartData<T>> items) {
        if (chartItems == null) {
            return;
        }
        for (ChartData<T> item : items) {
            maxValue = Math.max(maxValue, item.getCount());
        }
        chartItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns null for any position outside 0..size-1 instead of throwing.
     */
    public ChartData<T> getItem(@IntRange(from = 0) int position) {
        if (chartItems == null || position < 0 || position >= chartItems.size()) {
            return null;
        }
        return chartItems.get(position);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RopeViewHolder holder, int position) {
        if (chartItems == null
                || position < 0
                || position >= chartItems.size()
                || chartItems.get(position) == null) {
            return;
        }
        ChartData<T> item = chartItems.get(position);
        // This default cap is kept only for dateTypes outside the four cases below; TOTAL also
        // skips the bar further down.
        int dayMaxValue = 10000;
        // Each period's cap is the item's daily maximum times the period length in days, so a
        // daily maximum of 2000 caps a week at 14000. The same case also sets the label; startTime
        // is in seconds, as the ×1000 for Date shows.
        switch (dateType) {
            case YEAR:
                dayMaxValue = item.getDayMaxValue() * 365;
                holder.getDateView().setText(new SimpleDateFormat(EnumDateFormatter.DATE_YEAR_NUM.getFormatter()).format(new Date(item.getStartTime() * 1000L)));
                break;
            case MONTH:
                dayMaxValue = item.getDayMaxValue() * 30;
                holder.getDateView().setText(DateUtils.isThisMonth(item.getStartTime()) ? "本月" : DateUtils.formatMonth(item.getStartTime()));
                break;
            case WEEK:
                dayMaxValue = item.getDayMaxValue() * 7;
                holder.getDateView().setText(DateUtils.isThisWeek(item.getStartTime()) ? "本周" : DateUtils.formatWeek(item.getStartTime()));
                break;
            case DAY:
                dayMaxValue = item.getDayMaxValue();
                holder.getDateView().setText(DateUtils.isToday(item.getStartTime()) ? "今日" : DateUtils.formatDay(item.getStartTime()));
                break;
            default:
                break;
        }

        // A week that straddles New Year (starting in late December and ending in January) gets
        // the end year appended on a second line.
        if (dateType == RopeV2Enums.DateType.WEEK) {
            int startDate = CalendarUtils.getWeekStart(CalendarUtils.fromMillis(item.getStartTime() * 1000L)); // 开始
            int endDate = CalendarUtils.getWeekEnd(CalendarUtils.fromMillis(item.getStartTime() * 1000L)); // 结束

            int startRopeDay = DateUtils.getYear(DateUtils.toDate(startDate));
            int endRopeDay = DateUtils.getYear(DateUtils.toDate(endDate));

            if (startRopeDay != endRopeDay) {
                holder.getDateView().append("\n" + endRopeDay);
            }

        } else if (dateType != RopeV2Enums.DateType.YEAR) {
            int ropeDay = DateUtils.getYear(DateUtils.toDate(item.getStartTime()));

            if (position + 1 <= chartItems.size() - 1) {
                int nRopeDay = DateUtils.getYear(DateUtils.toDate(chartItems.get(position + 1).getStartTime()));
                if (ropeDay != nRopeDay) {
                    holder.getDateView().append("\n" + ropeDay);
                }

            }
            // size > 1 guarantees that position - 1 is a valid index here.
            if (chartItems.size() > 1 && position == chartItems.size() - 1) {
                int beforeRopeDay = DateUtils.getYear(DateUtils.toDate(chartItems.get(position - 1).getStartTime()));
                if (beforeRopeDay != ropeDay) {
                    holder.getDateView().append("\n" + ropeDay);
                }
            }

        }
        // Both max and value are clipped to the cap. With maxValue 20000, a cap of 14000 and a
        // count of 16000, the bar is drawn full at 14000 of 14000.
        if (dateType != RopeV2Enums.DateType.TOTAL) {
            holder.getHistogramView().setMax(Math.min(maxValue, dayMaxValue));
            holder.getHistogramView().setValue(Math.min(item.getCount(), dayMaxValue));
            if (!holder.drawListenerAdded) {
                holder.drawListenerAdded = true;
                holder.itemView.getViewTreeObserver().addOnDrawListener(() -> animateHistogram(holder));
            }
        }
        // Set anew on each bind. It captures the holder rather than the position, so it uses the
        // view's place at the moment of the click.
        holder.itemView.setOnClickListener(v -> scrollToCenterOnClick(holder, v));
    }

    @androidx.annotation.NonNull
    @Override
    public StatisticsReportChartAdapter.RopeViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        RopeViewHolder holder = new RopeViewHolder(LayoutInflater.from(context).inflate(R.layout.dralerex_report_chart_item, parent, false));
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Cells show 4 years, 5 months or weeks, or 7 days per list width; a 1080 px list gives
        // 154 px day cells after integer division. Other types keep the layout's own width. The
        // list must already be measured, otherwise getWidth() is 0 and the cells get zero width.
        switch (dateType) {
            case YEAR:
                layoutParams.width = parent.getWidth() / 4;
                break;
            case MONTH:
            case WEEK:
                layoutParams.width = parent.getWidth() / 5;
                break;
            case DAY:
                layoutParams.width = parent.getWidth() / 7;
                break;
            default:
                break;
        }
        holder.itemView.offsetLeftAndRight(layoutParams.width);
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }

    /**
     * Recomputes maxValue from scratch, so it can also fall, then rebinds every item.
     */
    public void refreshMaxValue() {
        if (chartItems == null) {
            return;
        }
        int max = 0;
        for (ChartData<T> item : chartItems) {
            max = Math.max(max, item.getCount());
        }
        maxValue = max;
        notifyDataSetChanged();
    }

    /**
     * Clears before adding so that maxValue reflects only the new items; an empty list gives a
     * maxValue of 0.
     */
    public void replaceItems(@androidx.annotation.NonNull List<ChartData<T>> items) {
        if (chartItems == null) {
            return;
        }
        chartItems.clear();
        int max = 0;
        for (ChartData<T> item : items) {
            max = Math.max(max, item.getCount());
        }
        maxValue = max;
        chartItems.addAll(items);
        notifyDataSetChanged();
    }
}
