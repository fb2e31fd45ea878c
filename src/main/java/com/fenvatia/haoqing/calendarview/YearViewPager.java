/*
 * Shows one page per year from minYear to maxYear, each page a RecyclerView with a three-column
 * grid of twelve Month items in a YearViewAdapter. The selected year, month and day are kept here.
 * Each page's adapter receives the month and day only for its own year, and updateViews pushes
 * changes to the pages that exist. A tap on a month calls back into the CalendarView given to
 * setup, which must run before any other method.
 */
package com.fenvatia.haoqing.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The year layout: one page per year of the range, each a three-column grid of the twelve months
 * drawn by the configured YearView. A tap on a month goes to the owning CalendarView.
 */
public final class YearViewPager extends ViewPager {
    private CalendarConfig mDelegate;
    private CalendarView mCalendarView;
    /**
     * These hold the selection for every page and are set through setSelected.
     */
    int selectedYear;
    int selectedMonth;
    int selectedDay;

    public YearViewPager(Context context) {
        this(context, null);
    }

    public YearViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(CalendarConfig delegate, CalendarView calendarView) {
        mDelegate = delegate;
        mCalendarView = calendarView;
        setAdapter(new YearAdapter());
    }

    int yearAt(int position) {
        return mDelegate.minYear + position;
    }

    void setSelected(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        updateViews();
    }

    void scrollToYear(int year, boolean smooth) {
        setCurrentItem(year - mDelegate.minYear, smooth);
    }

    void notifyRangeChanged() {
        getAdapter().notifyDataSetChanged();
    }

    /** Rebinds the month items of the pages that exist (schemes, selection). */
    void updateViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child is a page built by instantiateItem, so the cast holds and the child's
            // tag holds its year.
            RecyclerView.Adapter<?> adapter = ((RecyclerView) child).getAdapter();
            bindSelection((YearViewAdapter) adapter, (Integer) child.getTag());
            adapter.notifyDataSetChanged();
        }
    }

    private void bindSelection(YearViewAdapter adapter, int year) {
        // Pages of other years get month and day 0, which lie outside the 1-12 month range.
        adapter.setSelectedMonthDay(year == selectedYear ? selectedMonth : 0, year == selectedYear ? selectedDay : 0);
    }

    private final class YearAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // An inclusive count of years; a maximum year below the minimum gives zero pages.
            return Math.max(0, mDelegate.maxYear - mDelegate.minYear + 1);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // With POSITION_NONE, notifyRangeChanged rebuilds every page.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int year = yearAt(position);
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            YearViewAdapter adapter = new YearViewAdapter(getContext());
            adapter.setConfig(mDelegate);
            bindSelection(adapter, year);
            for (int month = 1; month <= 12; month++) {
                adapter.addItem(new Month(year, month));
            }
            // The listener captures this page's year and adapter, so the year comes from the page
            // and the month from the tapped item.
            adapter.setOnItemClickListener(index -> mCalendarView.onYearMonthClick(year, adapter.getItem(index).getMonth()));
            recyclerView.setAdapter(adapter);
            // The year is stored in the tag so that updateViews can read it back.
            recyclerView.setTag(year);
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page is a RecyclerView rather than a BaseView, so it is only removed, with no
            // onDestroy call.
            container.removeView((View) object);
        }
    }
}
