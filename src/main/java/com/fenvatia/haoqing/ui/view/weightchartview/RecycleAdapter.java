/*
 * Feeds a horizontally paged weekly chart. Each beans entry is keyed by a time in seconds and
 * becomes one page, bound into a RecycleItemView. The helper methods turn those keys into
 * millisecond timestamps, week labels, day offsets and per-day details. With no beans, the adapter
 * reports one placeholder page and uses the current day in place of a key.
 */
package com.fenvatia.haoqing.ui.view.weightchartview;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.date.DateUtils2;

import chart.DayDetail;

import com.fenvatia.scale.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RecycleAdapter extends RecyclerView.Adapter<RecycleAdapter.ItemViewHolder> {
    public final Context context;

    /**
     * Keys are seconds, and pages follow key order, so page i is keyAt(i).
     */
    public SparseArray<RectBean> beans;
    public Boolean flag = true;
    public View currentView;

    /**
     * An index of -1 means the last page. An empty map or a zero key falls back to the current
     * day. The result is in milliseconds.
     */
    public long getTimestampAt(int index) {
        if (index == -1) {
            index = beans.size() - 1;
        }

        long time = (beans.size() == 0 ? DateUtils2.getSecondsOfDay(new Date()) : beans.keyAt(index) )* 1000L;

        if (time == 0) {
            time = DateUtils2.getSecondsOfDay(new Date()) * 1000L;
        }


        return time;
    }

    @Override
    public int getItemCount() {
        // Never zero, so the pager always has one page, even before data arrives.
        return beans.size() == 0 ? 1 : beans.size();
    }

    /**
     * Counts whole weeks from the first page. A target 15 days after it gives 15/7 = 2. A target
     * 15 days before gives -2, which abs turns into 2.
     */
    public int getWeekOffset(Date targetDate) {
        int targetSeconds = DateUtils2.getSecondsOfDay(targetDate);
        long firstTimestamp = getTimestampAt(0);

        int weeks = DateUtils2.daysBetweenLocal(new Date(firstTimestamp), new Date((long) targetSeconds * 1000));
        return Math.abs(weeks/7);
    }

    /**
     * position counts from 1 at the page's key day, so position 3 lands two days later.
     */
    public Date getDateAt(int position,int weekPosition) {
        long timestamp = getTimestampAt(weekPosition);
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTimeInMillis(timestamp);
        newCalendar.add(Calendar.DATE,position-1);

        return newCalendar.getTime();
    }

    /**
     * dayOfWeek uses the Monday-based numbering of getDayOfWeekMonday, and the first matching
     * detail wins.
     */
    public DayDetail findDetail(int dayOfWeek,int page){
        if (beans == null || beans.size() == 0 || beans.size() <= page) return null;
        int second = beans.keyAt(page);
        RectBean rectBean = beans.get(second);
        ArrayList<DayDetail> details = (ArrayList<DayDetail>) rectBean.getDetail();
        if ( details == null || details.size() == 0) return null;

        for (DayDetail detail : details) {
            if (DateUtils2.getDayOfWeekMonday(new Date(((long) detail.getTimestamp()) * 1000)) == dayOfWeek){
                return detail;
            }
        }

        return null;
    }


    public String getWeekRange(int index) {
        // Out-of-range indexes are clamped to the first or last page instead of failing.
        if (index < 0) {
            index = 0;
        }
        if (index > beans.size() - 1) {
            index = beans.size() - 1;
        }

        int key = beans.size() == 0 ? DateUtils2.getSecondsOfDay(new Date()) : beans.keyAt(index);
        return DateUtils2.formatWeekStartEnd(key);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Layout params are set before the early return so that the empty placeholder page still
        // fills the pager.
        holder.item.setLayoutParams(layoutParams);
        if (beans == null || beans.size() <= 0 || position >= beans.size()) return;
        int second = beans.keyAt(position);
        RectBean rectBean = beans.get(second);
        // The emoji row is always bound hidden here.
        holder.item.bindBean(rectBean,flag,false);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // currentView only ever holds the most recently created page view.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item,null);
        currentView = view;
        return new ItemViewHolder(view);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public RecycleItemView item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(cn.hzw.doodle.R.id.bottom);
        }
    }

    public RecycleAdapter(Context context) {
        this.context = context;
        beans = new SparseArray<>();
    }

    public void setBeans(SparseArray<RectBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh any page; the new flag reaches a page on its next bind.
     */
    public void setFlag(Boolean flag) {
        this.flag = flag;
    }
}
