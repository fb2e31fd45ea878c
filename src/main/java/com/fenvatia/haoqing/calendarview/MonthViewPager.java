/*
 * Pages through the months from minYear/minMonth to maxYear/maxMonth of the shared CalendarConfig.
 * Page positions and months convert both ways through indexOf and monthAt. The adapter builds each
 * page's MonthView from the configured class, calling setup before initMonthWithDate so the view
 * has its config, and calls onDestroy on the view when the page goes. setup must come before the
 * other methods, which read mDelegate without a null check; only onMeasure allows it to be absent.
 */
package com.fenvatia.haoqing.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** One page per month of the range, each a MonthView of the configured class. */
public final class MonthViewPager extends ViewPager {
    private CalendarConfig mDelegate;

    public MonthViewPager(Context context) {
        this(context, null);
    }

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(CalendarConfig delegate) {
        mDelegate = delegate;
        setAdapter(new MonthAdapter());
    }

    int indexOf(int year, int month) {
        // Months since the start of the range: with minMonth 3, month 1 of the year after minYear
        // gives 12 + 1 - 3 = 10.
        return 12 * (year - mDelegate.minYear) + month - mDelegate.minMonth;
    }

    /** Year and month of a page, as a Calendar on the first day. */
    Calendar monthAt(int position) {
        // Counts months from January of minYear; for page 10 with minMonth 3 this is 12, giving
        // year minYear + 1 and month 12 % 12 + 1 = 1, the inverse of indexOf.
        int months = mDelegate.minMonth - 1 + position;
        Calendar calendar = new Calendar();
        calendar.setYear(mDelegate.minYear + months / 12);
        calendar.setMonth(months % 12 + 1);
        calendar.setDay(1);
        return calendar;
    }

    void notifyRangeChanged() {
        getAdapter().notifyDataSetChanged();
    }

    /** Reloads schemes and selection of the month views that exist. */
    void updateViews() {
        for (int i = 0; i < getChildCount(); i++) {
            ((BaseView) getChildAt(i)).update();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixes the pager at six rows of calendarItemHeight, matching MonthView's six lines;
        // before setup it measures zero high.
        int height = mDelegate == null ? 0 : 6 * mDelegate.calendarItemHeight;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private final class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // A maximum month before the minimum gives a negative index, which the max turns into
            // zero pages.
            return Math.max(0, indexOf(mDelegate.maxYear, mDelegate.maxMonth) + 1);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes ViewPager destroy and rebuild every existing page on
            // notifyDataSetChanged, so notifyRangeChanged redraws all months.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MonthView view = (MonthView) mDelegate.newView(getContext(), mDelegate.monthViewClassPath, DefaultMonthView.class);
            view.setup(mDelegate);
            Calendar month = monthAt(position);
            view.initMonthWithDate(month.getYear(), month.getMonth());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            ((BaseView) object).onDestroy();
            container.removeView((View) object);
        }
    }
}
