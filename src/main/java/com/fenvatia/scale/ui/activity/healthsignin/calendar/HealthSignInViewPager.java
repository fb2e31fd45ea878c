/*
 * Shows a week-by-week calendar in a pager whose rightmost page, index Integer.MAX_VALUE, is the
 * current Monday-to-Sunday week, with earlier weeks built on demand as the user pages left. Each
 * week is an array of seven day models holding the date, an enabled flag for days up to today, a
 * text colour and a key of local-midnight epoch seconds; the same key addresses per-day values and
 * selection in the week adapter. Day clicks are read from each cell's "y-m-d" tag, pushed to an
 * observable and copied into a shared click model. Jumps to a date set a skipping flag that blocks
 * touches and page-change callbacks while queued 100 ms page steps run, then select the date and
 * clear the flag.
 */
package com.fenvatia.scale.ui.activity.healthsignin.calendar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class HealthSignInViewPager extends ViewPager {

    // 页面变化监听接口
    public interface OnCalendarPageListener {
        void onPageChanged();

        void onDateSelected(int year, int month, int day);

        void onSkipComplete();
    }

    private Context context = null;
    /**
     * Weeks keyed by the string of their page index, baseIndex - pageOffset; buildWeek writes each
     * new week here as well as returning it.
     */
    private Map<String, CalendarDateModel[]> weekCache = null;
    private WeekPagerAdapter weekAdapter = null;
    /**
     * Page index of the current week; older weeks take lower indices, so the pager only grows
     * leftwards.
     */
    private int baseIndex = Integer.MAX_VALUE;
    private int daysPerWeek = 7; // 一周显示天数
    /**
     * How many weeks back from the current one the most recently built week lies; it is also the
     * offset that buildWeek passes to getWeekDate.
     */
    private int pageOffset = 0;
    private CalendarDateModel currentModel = null;
    /**
     * Mutable object that day clicks and jumps overwrite in place; after scrollToToday it is the
     * same object as currentModel.
     */
    private CalendarDateModel currentClickModel = null;
    private OnCalendarPageListener pageChangeListener = null;
    private OnClickListener clickListener = null;
    private PublishSubject<String[]> clickDateSubject = PublishSubject.create();
    /**
     * Runs the delayed page steps of the jump methods on the looper of the thread that created
     * this view.
     */
    private Handler handler = new Handler();

    //当前是否正在跳转中
    private boolean skipping = false;


    public HealthSignInViewPager(Context context) {
        this(context, null);

    }

    public HealthSignInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        // Must follow the field initialisers and come before registerListeners, which hands the
        // day listener to the adapter built here.
        initAdapter();
        registerListeners();
    }

    /**
     * 获得两个日期相差的周数(非整周)
     *
     * @param date  原日期
     * @param mdate 目标日期
     * @return 周差值
     */
    public static int getWeekDifference(Date date, Date mdate) {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(date);
        // Converts Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7.
        int ocd = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (ocd == 0) {
            ocd = 7;
        }

        //得到日期差值
        int dd = getDayDifference(date, mdate);

        //获得大概的周差值
        int weekDiff = dd / 7;

        int mcd;
        //计算余数的情况
        //0表示c天恰好和o天是同星期
        //正数表示c过了o同星期的日子
        //负数表示c还没到o同星期的日子
        if (dd > 0) {
            mcd = (dd % 7 + ocd);
            if (mcd <= 7) {
                mcd = 0;
            } else {
                mcd = 1;
            }
        } else {
            // Example: from Monday (ocd 1) back to the previous Sunday, dd = -1, weekDiff = 0 and
            // mcd = 0 < 1, so the result is -1.
            mcd = (dd % 7 + ocd);
            if (mcd < 1) {
                mcd = -1;
            } else {
                mcd = 0;
            }
        }
        return weekDiff + mcd;
    }

    /**
     * 获得两个日期相差的天数
     *
     * @param date  原日期
     * @param mdate 目标日期
     * @return dayDifference
     */
    public static int getDayDifference(Date date, Date mdate) {
        int dayDifference = 0;
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(date);
        c2.setTime(mdate);
        int dayOfYear1 = c1.get(Calendar.DAY_OF_YEAR);
        int dayOfYear2 = c2.get(Calendar.DAY_OF_YEAR);
        int year1 = c1.get(Calendar.YEAR);
        int year2 = c2.get(Calendar.YEAR);
        if (year1 != year2) {
            int maxDays = 0;
            // Adds the length of each year from year1 up to year2 - 1, using the Gregorian leap rule.
            // From day 364 of a 365-day year to day 2 of the next year, the result is 365 + (2 -
            // 364) = 3. Time of day is ignored.
            for (int i = year1; i < year2; i++) {
                if ((i % 4) == 0 && (i % 100) != 0 || (i % 400) == 0) {
                    maxDays += 366;
                } else {
                    maxDays += 365;
                }
            }
            dayDifference = maxDays + (dayOfYear2 - dayOfYear1);
        } else {
            // Within one year this is the plain day-of-year difference, negative when mdate is
            // earlier; Feb 27 from Mar 1 of a non-leap year gives 58 - 60 = -2.
            dayDifference = dayOfYear2 - dayOfYear1;
        }
        return dayDifference;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        // Kept in a field while still passed to the view as usual.
        this.clickListener = l;
    }

    /**
     * 设置日历切换监听器
     */
    public void setOnViewPageChangeListener(OnCalendarPageListener l) {
        this.pageChangeListener = l;
    }

    /**
     * Get current model
     */
    public CalendarDateModel getCurrentModel() {
        return currentModel;
    }


    private void initAdapter() {
        weekCache = new HashMap<String, CalendarDateModel[]>();
        // Starts at zero values until a click or a jump fills it.
        currentClickModel = new CalendarDateModel();

        // Initial build
        weekCache.put(String.valueOf(baseIndex - pageOffset), buildWeek(true));
        pageOffset++;
        weekCache.put(String.valueOf(baseIndex - pageOffset), buildWeek(false));
        pageOffset++;
        weekCache.put(String.valueOf(baseIndex - pageOffset), buildWeek(false));
        // The adapter receives the cache and the offset 2 of the oldest prebuilt week.
        weekAdapter = new WeekPagerAdapter(weekCache, context, pageOffset);
        setAdapter(weekAdapter);
        // Opens on the current week, the last page.
        setCurrentItem(Integer.MAX_VALUE);
    }

    /**
     * Get week of year
     */
    public int getWeekOfYear() {
        // Uses the default locale's week rules; the Monday week start set by the other methods is
        // not applied here.
        GregorianCalendar c = new GregorianCalendar();
        return c.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * 注册监听事件
     */
    private void registerListeners() {
        // pageListener and dayClickListener are field initialisers, so they already exist when the
        // constructor reaches this call.
        addOnPageChangeListener(pageListener);
        // add delegate
        weekAdapter.setOnDayClickListener(dayClickListener);
    }


    // 日期点击监听
    private OnClickListener dayClickListener = new OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this,v);
            // Tags are expected as "year-month-day"; each split part is emitted to subscribers
            // before the parse, whatever its length.
            final String strTag = v.getTag().toString();
            if (strTag != null) {
                String[] tagArray = strTag.split("-");
                clickDateSubject.onNext(tagArray);
                if (tagArray.length >= 3) {
                    // Writes into the shared model rather than replacing it, so callers holding
                    // getCurrentClickModel see the new date.
                    currentClickModel.setYear(Integer.parseInt(tagArray[0]));
                    currentClickModel.setMonth(Integer.parseInt(tagArray[1]));
                    currentClickModel.setDay(Integer.parseInt(tagArray[2]));
                }
            }
        }
    };

    /**
     * Get current click day model
     */
    public CalendarDateModel getCurrentClickModel() {
        return currentClickModel;
    }

    /**
     * 根据周的偏移值获得该周指定星期几的日期
     *
     * @param offset 偏移值
     * @param dow    一周的第几天
     */
    public Date getWeekDate(int offset, int dow, boolean past) {
        GregorianCalendar gc = new GregorianCalendar();
        Date today = new Date();
        // The date is computed from the current system time at each call, so the weeks shift when
        // the day changes.
        gc.setTime(today);
        gc.setFirstDayOfWeek(Calendar.MONDAY); // 设置一周的开始日期为星期一
        if (!past) {
            // Moves back offset weeks from today.
            gc.add(Calendar.WEEK_OF_YEAR, -offset);
        } else {
            // Moves forward offset + 1 weeks; the fixed seven days subtracted below bring this
            // back to offset weeks forward, so offset 0 gives the current week.
            gc.add(Calendar.WEEK_OF_YEAR, offset + 1);
        }
        switch (dow) {
            case 1:
                // With Monday as the first day of the week, setting the weekday stays inside the
                // same Monday-to-Sunday week; dow 1 is Monday and 7 is Sunday.
                gc.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                break;
            case 2:
                gc.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                break;
            case 3:
                gc.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                break;
            case 4:
                gc.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                break;
            case 5:
                gc.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                break;
            case 6:
                gc.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                break;
            case 7:
                gc.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                break;
        }

        if (past) {
            long holdTime = gc.getTime().getTime();
            // 604800000 ms is seven 24-hour days.
            long deltaDuration = holdTime - 604800000L;
            Date deltaDate = new Date();
            deltaDate.setTime(deltaDuration);
            return deltaDate;
        } else {
            return gc.getTime();
        }
    }

    public void setPageValue(String key, float valuePass) {
        // The key must match a day's timeKey, the epoch seconds of its local midnight.
        weekAdapter.setValue(key, valuePass);
    }

    public CalendarDateModel getWeekStartTime() {
        // Null when the adapter has no week for the page now shown; element 0 is that week's
        // Monday.
        CalendarDateModel[] startDateModels = weekAdapter.getWeek(getCurrentItem());
        if (startDateModels != null) {
            Log.e("CalendarPager,", startDateModels[0].getDay() + "--->");
            return startDateModels[0];
        }
        return null;
    }


    public CalendarDateModel getWeekEndTime() {
        CalendarDateModel[] startDateModels = weekAdapter.getWeek(getCurrentItem());
        if (startDateModels != null) {
            Log.e("CalendarPager,", startDateModels[startDateModels.length - 1].getDay() + "--->");
            // The last element is the Sunday.
            return startDateModels[startDateModels.length - 1];
        }
        return null;
    }

    public void setValueForDate(int year, int month, int day, float value) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuffer sb = new StringBuffer();
        // Builds the same local-midnight timestamp as toTimestampSeconds, so the key equals the
        // day's timeKey.
        sb.append(year).append("-").append(month).append("-").append(day).append(" ").append("00:00:00");
        try {
            Date d = dateFormat.parse(sb.toString());
            setPageValue(String.valueOf(d.getTime() / 1000), value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * 构建一周的日期
     */
    private CalendarDateModel[] buildWeek(boolean past) {
        CalendarDateModel[] week = new CalendarDateModel[daysPerWeek];
        Date clickData;
        Calendar cal = Calendar.getInstance();
        int currentSysYear = cal.get(Calendar.YEAR);
        int currentSysMonth = cal.get(Calendar.MONTH) + 1;
        int currentSysDay = cal.get(Calendar.DAY_OF_MONTH);

        // Replaced with today's date on each build, so getCurrentModel returns a new object after
        // each build.
        currentModel = new CalendarDateModel(); // 当前日期对象
        currentModel.setYear(currentSysYear);
        currentModel.setMonth(currentSysMonth);
        currentModel.setDay(currentSysDay);


        for (int i = 1; i < daysPerWeek + 1; i++) {
            // i runs 1 to 7 so that week[0] is Monday and week[6] is Sunday.
            clickData = getWeekDate(pageOffset, i, past);
            String[] timeString = formatDate(clickData.getTime());
            CalendarDateModel objectModel = new CalendarDateModel();
            objectModel.setYear(Integer.parseInt(timeString[0]));
            objectModel.setMonth(Integer.parseInt(timeString[1]));
            objectModel.setDay(Integer.parseInt(timeString[2]));


            // Days on or before today are enabled and clickable in grey; later days are disabled,
            // with the same grey at about half alpha.
            if (toTimestampSeconds(currentSysYear, currentSysMonth, currentSysDay) >= toTimestampSeconds(Integer.parseInt(timeString[0]), Integer.parseInt(timeString[1]), Integer.parseInt(timeString[2]))) {
                objectModel.setEnable(true);
                objectModel.setClickable(true);
                objectModel.setTextColor(Color.parseColor("#888888"));
            } else {
                objectModel.setEnable(false);
                objectModel.setClickable(false);
                objectModel.setTextColor(Color.parseColor("#7f888888"));
            }
            // Today overrides the colour with blue and is marked with state 0 and the today flag.
            if (toTimestampSeconds(currentSysYear, currentSysMonth, currentSysDay) == toTimestampSeconds(Integer.parseInt(timeString[0]), Integer.parseInt(timeString[1]), Integer.parseInt(timeString[2]))) {
                objectModel.setTextColor(Color.parseColor("#4a90e2"));
                objectModel.setState(0);
                objectModel.setToday(true);
            }
            objectModel.setTimeKey(String.valueOf(toTimestampSeconds(Integer.parseInt(timeString[0]), Integer.parseInt(timeString[1]), Integer.parseInt(timeString[2]))));

            week[i - 1] = objectModel;
        }
        // Stores the week under the key for the current pageOffset, so pageOffset must be updated
        // before this call.
        weekCache.put(String.valueOf(baseIndex - pageOffset), week);
        return week;
    }

    private int toTimestampSeconds(int year, int month, int day) {
        Date d = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuffer sb = new StringBuffer();
        sb.append(year).append("-").append(month).append("-").append(day).append(" ").append("00:00:00");
        try {
            d = dateFormat.parse(sb.toString());
            // Lenient parsing accepts unpadded months and days such as "2024-3-5"; on a parse
            // failure the key becomes 0.
            return (int) (d.getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

    }

    private String[] formatDate(long millSec) {
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateRecordKey = formater.format(millSec);
        String[] dateArray = dateRecordKey.split("-");
        // The third part is "dd HH:mm:ss", so only its first two characters are kept, giving
        // {year, MM, dd}.
        dateArray[2] = dateArray[2].substring(0, 2);
        return dateArray;
    }


    private OnPageChangeListener pageListener = new OnPageChangeListener() {
        // Starts at the opening page so the first leftward move is seen as going back.
        private int lastPosition = Integer.MAX_VALUE;

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Every move to a lower index builds one more week further back and appends it to the
            // adapter, keeping a built week to the left of the one shown.
            if (position < lastPosition) { // 翻到上一页
                lastPosition = position;
                pageOffset = pageOffset + 1;
                weekAdapter.addWeek(buildWeek(false));
                if (pageChangeListener != null && !skipping) {
                    pageChangeListener.onPageChanged();
                }
            } else if (position > lastPosition) { // 翻到下一页
                lastPosition = position;
                if (pageChangeListener != null && !skipping) {
                    pageChangeListener.onPageChanged();
                }
            }
        }
    };

    private void init() {

    }

    public void setAssignDateSkip(final CalendarDateModel model) {
        // Blocks touches and suppresses onPageChanged until the final runnable below clears it.
        skipping = true;
        currentClickModel.setYear(model.getYear());
        currentClickModel.setMonth(model.getMonth());
        currentClickModel.setDay(model.getDay());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null, date2 = null;
        CalendarDateModel[] currentModels = weekAdapter.getWeek(getCurrentItem());
        try {
            // Element 0 is the shown week's Monday, so the difference counts Monday-based weeks
            // from the current page.
            date1 = sdf.parse(currentModels[0].getYear() + "-" + currentModels[0].getMonth() + "-" + currentModels[0].getDay());
            date2 = sdf.parse(model.getYear() + "-" + model.getMonth() + "-" + model.getDay());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        final int weekDiff = getWeekDifference(date1, date2);
        final int runCount = Math.abs(weekDiff);
        // Queues one single-page step per week, 100 ms apart; each leftward step passes through
        // onPageSelected and builds an older week. Example: weekDiff = -3 gives steps at 0, 100
        // and 200 ms.
        for (int x = 0; x < runCount; x++) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (weekDiff > 0) {
                        setCurrentItem(getCurrentItem() + 1, true);
                    } else {
                        setCurrentItem(getCurrentItem() - 1, true);
                    }
                }
            }, x * 100);

        }
        // Told the target key before the steps run.
        weekAdapter.setSkipDate(String.valueOf(toTimestampSeconds(model.getYear(), model.getMonth(), model.getDay())));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                weekAdapter.selectDate(String.valueOf(toTimestampSeconds(model.getYear(), model.getMonth(), model.getDay())));
                skipping = false;
                if (pageChangeListener != null) {
                    pageChangeListener.onSkipComplete();
                }
            }
        }, runCount * 100 - 100);
    }

    public void scrollToToday() {
        skipping = true;
        // Pages to the right of the current item up to the current week; from page MAX_VALUE - 2
        // this queues steps at 0 and 100 ms, and the final runnable also runs at 100 ms.
        final int runCount = Integer.MAX_VALUE - getCurrentItem();
        for (int x = 0; x < runCount; x++) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCurrentItem(getCurrentItem() + 1, true);
                }
            }, x * 100);
        }

        final Calendar cal = Calendar.getInstance();
        final int currentSysYear = cal.get(Calendar.YEAR);
        final int currentSysMonth = cal.get(Calendar.MONTH) + 1;
        final int currentSysDay = cal.get(Calendar.DAY_OF_MONTH);
        weekAdapter.setSkipDate(String.valueOf(toTimestampSeconds(currentSysYear, currentSysMonth, currentSysDay)));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                weekAdapter.selectDate(String.valueOf(toTimestampSeconds(currentSysYear, currentSysMonth, currentSysDay)));
                skipping = false;
            }
        }, runCount * 100 - 100);
        if (pageChangeListener != null) {
            // Called at once, before the queued steps have run.
            pageChangeListener.onDateSelected(currentSysYear, currentSysMonth, currentSysDay);
        }
        // From here on, clicks write into the object that getCurrentModel returns, until the next
        // buildWeek replaces currentModel.
        currentClickModel = currentModel;
    }

    public Observable<String[]> getClickDateObservable() {
        return clickDateSubject;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Ignores swipes during a jump so they cannot move the pager under the queued steps.
        if (skipping) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
