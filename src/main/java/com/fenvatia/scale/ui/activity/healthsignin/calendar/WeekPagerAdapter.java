package com.fenvatia.scale.ui.activity.healthsignin.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.Map;

/**
 * The week pages of HealthSignInViewPager (written from its caller). The pager keeps the weeks in
 * the shared cache under String.valueOf(Integer.MAX_VALUE - weeksBack); the page at position p
 * shows the week under String.valueOf(p + 1), so the last page is the current week. Each day is a
 * HealthSignInCalendarItemView tagged "year-month-day"; a day up to today hands its click to the
 * pager's listener. The selected day (selectDate, or a skip target) is drawn with the selected arc.
 */
public class WeekPagerAdapter extends PagerAdapter {

    private final Map<String, CalendarDateModel[]> weekCache;
    private final Context context;
    private int weeksBuilt;
    private View.OnClickListener dayClickListener;
    private String selectedKey;

    public WeekPagerAdapter(Map<String, CalendarDateModel[]> weekCache, Context context, int pageOffset) {
        this.weekCache = weekCache;
        this.context = context;
        this.weeksBuilt = pageOffset;
    }

    public void setOnDayClickListener(View.OnClickListener listener) {
        this.dayClickListener = listener;
    }

    /** Null when that page's week is not built. */
    public CalendarDateModel[] getWeek(int position) {
        return weekCache.get(String.valueOf(position + 1));
    }

    /** The pager has built one more (older) week and put it in the cache. */
    public void addWeek(CalendarDateModel[] week) {
        weeksBuilt++;
        weekCache.put(String.valueOf(Integer.MAX_VALUE - weeksBuilt), week);
        notifyDataSetChanged();
    }

    /** Sets the progress of the day whose time key is key. */
    public void setValue(String key, float value) {
        CalendarDateModel model = findDay(key);
        if (model != null) {
            model.setProgress(value);
            notifyDataSetChanged();
        }
    }

    /** The day to select once the pager has moved to its week. */
    public void setSkipDate(String key) {
        selectedKey = key;
    }

    public void selectDate(String key) {
        selectedKey = key;
        notifyDataSetChanged();
    }

    private CalendarDateModel findDay(String key) {
        for (CalendarDateModel[] week : weekCache.values()) {
            for (CalendarDateModel day : week) {
                if (day != null && key.equals(day.getTimeKey())) {
                    return day;
                }
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.HORIZONTAL);
        CalendarDateModel[] week = getWeek(position);
        if (week != null) {
            for (CalendarDateModel day : week) {
                HealthSignInCalendarItemView item = new HealthSignInCalendarItemView(context);
                item.setText(String.valueOf(day.getDay()))
                        .setTextColor(day.getTextColor())
                        .setProgress(day.getProgress())
                        .setArcState(day.getTimeKey() != null && day.getTimeKey().equals(selectedKey)
                                ? HealthSignInCalendarItemView.ARC_SELECTED
                                : day.isToday() ? HealthSignInCalendarItemView.ARC_NORMAL
                                : HealthSignInCalendarItemView.ARC_DISABLE)
                        .refresh();
                item.setTag(day.getYear() + "-" + day.getMonth() + "-" + day.getDay());
                if (day.isClickable()) {
                    item.setOnClickListener(dayClickListener);
                }
                page.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
