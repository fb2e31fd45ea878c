/*
 * Turns a list of Month items into RecyclerView cells that each show one YearView.
 * onCreateViewHolder picks the view class from config, and the holder hands config to the view's
 * setup once. onBindViewHolder then feeds the item's year and month to init and applies the stored
 * selection. config must be set through setConfig before the first holder is created, because it
 * is read here without a null check. setSelectedMonthDay only stores the pair, so the change
 * appears on the next bind.
 */
package com.fenvatia.haoqing.calendarview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;

public final class YearViewAdapter extends BaseRecyclerAdapter<Month> {
    public int selectedMonth;
    public int selectedDay;
    public CalendarConfig config;

    public YearViewAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        YearView yearView;
        // TextUtils.isEmpty is true for both null and an empty path, so either case uses the
        // default view.
        if (TextUtils.isEmpty(config.getYearViewClassPath())) {
            yearView = new DefaultYearView(context);
        } else {
            // Instantiate the configured custom year view, falling back to the default one
            try {
                Class<?> cls = config.getYearViewClass();
                // The custom class needs a public constructor taking a single Context. A missing
                // constructor, a constructor that throws, or a class that is not a YearView all
                // land in the catch and use the default view.
                Constructor constructor = cls.getConstructor(new Class[]{Context.class});
                yearView = (YearView) constructor.newInstance(context);
            } catch (Exception e) {
                e.printStackTrace();
                yearView = new DefaultYearView(context);
            }
        }
        yearView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return new YearViewHolder(yearView, config);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Month item, int position) {
        YearViewHolder yearViewHolder = (YearViewHolder) holder;
        YearView yearView = yearViewHolder.yearView;
        yearView.init(item.getYear(), item.getMonth());
        yearView.setSelected(selectedMonth, selectedDay);
    }

    public final void setSelectedMonthDay(int selectedMonth, int selectedDay) {
        this.selectedMonth = selectedMonth;
        this.selectedDay = selectedDay;
    }

    public final void setConfig(CalendarConfig config) {
        this.config = config;
    }

    public static class YearViewHolder extends RecyclerView.ViewHolder {
        public YearView yearView;

        public YearViewHolder(View itemView, CalendarConfig config) {
            super(itemView);
            // itemView must be a YearView. setup runs once per holder, while per-item state is
            // applied later during binding.
            yearView = (YearView) itemView;
            yearView.setup(config);
        }
    }
}
