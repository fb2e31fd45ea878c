/*
 * Pages through the weeks between the config's minimum and maximum range days. A position counts
 * weeks from the week holding the minimum day, as CalendarUtil reckons them with the configured
 * first day of the week. weekAt turns a position back into its seven days, and the adapter hands
 * the first of them to a new WeekView. setup must run first, since every method but onMeasure
 * reads mDelegate.
 */
package com.fenvatia.haoqing.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/** One page per week of the range, each a WeekView of the configured class. */
public final class WeekViewPager extends ViewPager {
    private CalendarConfig mDelegate;

    public WeekViewPager(Context context) {
        this(context, null);
    }

    public WeekViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setup(CalendarConfig delegate) {
        mDelegate = delegate;
        setAdapter(new WeekAdapter());
    }

    int indexOf(Calendar calendar) {
        // The same week start goes into this call and into weekAt, so a day's position and the
        // page built for that position agree.
        return CalendarUtil.weeksBetween(mDelegate.getMinRangeCalendar(), calendar, mDelegate.getWeekStart());
    }

    /** The seven days of a page. */
    List<Calendar> weekAt(int position) {
        Calendar first = CalendarUtil.addWeeks(mDelegate.getMinRangeCalendar(), position, mDelegate.getWeekStart());
        return CalendarUtil.getWeekCalendars(first, mDelegate.getCurrentDay(), mDelegate.getWeekStart());
    }

    void notifyRangeChanged() {
        getAdapter().notifyDataSetChanged();
    }

    void updateViews() {
        for (int i = 0; i < getChildCount(); i++) {
            ((BaseView) getChildAt(i)).update();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Exactly one item high, the height WeekView measures for itself; zero before setup.
        int height = mDelegate == null ? 0 : mDelegate.calendarItemHeight;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private final class WeekAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The count is the maximum day's week index plus one; a maximum before the minimum
            // gives a negative index, which becomes zero pages.
            return Math.max(0, indexOf(mDelegate.getMaxRangeCalendar()) + 1);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes ViewPager rebuild all pages when notifyRangeChanged runs, so a new range or
            // week start reaches every page.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            WeekView view = (WeekView) mDelegate.newView(getContext(), mDelegate.weekViewClassPath, DefaultWeekView.class);
            view.setup(mDelegate);
            // setup first gives the view the config that initWeek reads; only the week's first day
            // is passed, and initWeek rebuilds the seven days from it.
            view.initWeek(weekAt(position).get(0));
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
