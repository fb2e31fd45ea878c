/*
 * Drives a calendar screen of month pages. It pages back one month at a time from currentCalendar,
 * asks BodySizeRepository which days of each month have records, and turns the answer into
 * CalendarDayState objects with per-day dots for the view to render. selectDate runs a tap-driven
 * range selection over that month list, keeping startIndex and endIndex as state between calls:
 * the first tap sets a start, the second sets an end or cancels the start, and the third starts
 * over. createMonthList moves currentCalendar back as it builds, so each loadCalendarPage request
 * continues where the previous page stopped.
 */
package com.fenvatia.haoqing.bodysize.calendar;

import android.content.Context;
import android.util.SparseIntArray;

import app.logging.FileLogger;
import app.widgets.CalendarDayState;
import bodysize.data.BodySizeRepository;
import calendar.CalendarLoadResult;
import colorutil.SkinManager;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.resource.skin.R;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.utils.common.EnumDateFormatter;
import logging.Logger;
import io.reactivex.disposables.Disposable;
import app.date.CalendarUtil;
import app.date.DateUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BodySizeCalendarPresenter implements BodySizeCalendarContract.Presenter {

    public final BodySizeCalendarContract.View2 view;
    public Context context;
    public final BodySizeRepository api;
    /**
     * Holds the in-flight page request so clear() can dispose it; each loadCalendarPage call
     * replaces it.
     */
    public Disposable requestDisposable;
    /**
     * Number of months buildPageData asks createMonthList for when the view reports a first data
     * time.
     */
    public final int pageSize = 5;

    /**
     * Captured once at construction and reported as the first date when the view has no first data
     * time.
     */
    public final Date today = new Date();
    public UserBase currentUser;
    /**
     * Index in the month list of the month holding the range start, or -1 when nothing is
     * selected; together with endIndex it picks which branch of selectDate runs.
     */
    public int startIndex = -1;
    /**
     * Index of the month holding the range end, or -1 while only a start, or nothing, is chosen.
     */
    public int endIndex = -1;

    /**
     * Anchor month for the next page request; createMonthList moves it to the month just before
     * the last one it built.
     */
    public Calendar currentCalendar;


    @Override
    public void init() {
    }

    @Override
    public void clear() {
        // Cancels a pending calendar request, if any, so its callback no longer reaches the view.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
    }

    public BodySizeCalendarPresenter(BodySizeCalendarContract.View2 view) {
        this.view = view;
        this.api = new BodySizeRepository();

        // Paging starts from this calendar, and each month built for a page moves it back by one.
        currentCalendar = new CustomDate().toMonthFirstCalendar();
    }

    /**
     * Applies one tap on date to the selection held in startIndex and endIndex, writes first and
     * last dates into the affected months of days in place, and returns the months with start and
     * end dates, their texts and whether any dot lies in the range. days is expected in
     * createMonthList order, with the newest month at index 0.
     */
    @Override
    public CalendarLoadResult selectDate(CustomDate date, List<CalendarDayState> days) {
        CalendarLoadResult.CalendarDayModel calendarDayModel = new CalendarLoadResult.CalendarDayModel();
        boolean hasData = false;
        final int size = days.size();

        String startDateText;
        String endDateText;
        CustomDate startDate;
        CustomDate endDate;
        // No selection yet, so this tap becomes the start. Only the month whose year and month
        // match the tapped date gets it as first date; if none matches, startIndex stays -1 but
        // the date is still returned as start.
        if (startIndex == -1 && endIndex == -1) {
            startDate = date;
            endDate = null;
            // 未选中开始日期
            startDateText = null;
            endDateText = null;
            for (int i = 0; i < size; i++) {
                CalendarDayState day = days.get(i);
                CustomDate selectedDate = day.getSelectedDate();
                if (selectedDate.getYear() == date.getYear() && selectedDate.getMonth() == date.getMonth()) {
                    day.setFirstDate(date.copy());
                    startIndex = i;
                    break;
                }
            }
            Calendar calendar = date.toCalendar();
            startDateText = CalendarUtil.formatRelativeDate(context, calendar, true, true, true);
        } else if (startIndex != -1 && endIndex == -1) {
            // 已选中开始日期，未选中结束日期
            for (int i = 0; i < size; i++) {
                CustomDate selectedDate = days.get(i).getSelectedDate();
                if (selectedDate.getYear() == date.getYear() && selectedDate.getMonth() == date.getMonth()) {
                    // 选择的是同一个月
                    endIndex = i;
                    break;
                }
            }

            // endIndex now holds the index of the month of the second tap, so equal indices mean
            // both taps fall in one month.
            if (startIndex == endIndex) {
                // 在同一个月内选择
                CalendarDayState firstDay = days.get(startIndex);
                startDate = firstDay.getFirstDate();
                // Tapping the start date again cancels the selection, resets both indices and
                // returns every date and text as null.
                if (startDate.compareTo(date) == 0) {
                    // 选中了第一个日期
                    firstDay.setFirstDate(null);
                    startIndex = -1;
                    endIndex = -1;
                    startDateText = null;
                    endDateText = null;
                    startDate = null;
                    endDate = null;
                } else {

                    // The two dates are ordered so the start is never after the end: a start on
                    // the 20th and a tap on the 8th give the range 8th to 20th.
                    if (startDate.compareTo(date) > 0) {
                        endDate = startDate;
                        startDate = date.copy();
                    } else {
                        endDate = date.copy();
                    }

                    // 选中非第一个日期
                    firstDay.setFirstDate(startDate);
                    firstDay.setLastDate(endDate);
                    startDateText = CalendarUtil.formatRelativeDate(context, startDate.toCalendar(), true, true, true);
                    endDateText = CalendarUtil.formatRelativeDate(context, endDate.toCalendar(), true, true, true);
                    // The range lies inside this one month, so only its dots need checking.
                    hasData = hasDotInRange(firstDay, startDate, endDate);
                }
            } else {
                // 跨月选择
                CalendarDayState lastDay = days.get(endIndex);
                CalendarDayState firstDay = days.get(startIndex);
                CustomDate firstDate = firstDay.getFirstDate();

                // A tap before the start flips the range: the tap becomes the new start and the
                // old start becomes the end. Both end months get the same range, and the indices
                // are swapped so that startIndex again points at the month of the earlier date.
                if (date.compareTo(firstDate) < 0) {
                    // 改为升序
                    CustomDate newStart = date.copy();
                    CustomDate newEnd = firstDate.copy();
                    firstDay.setFirstDate(newStart);
                    firstDay.setLastDate(newEnd);
                    lastDay.setFirstDate(newStart);
                    lastDay.setLastDate(newEnd);
                    // 交换 startIndex 与 endIndex
                    int temIndex = startIndex;
                    startIndex = endIndex;
                    endIndex = temIndex;
                } else {
                    // 正常更新 endDate
                    CustomDate newStart = firstDay.getFirstDate().copy();
                    CustomDate newEnd = date.copy();
                    firstDay.setLastDate(newEnd);
                    lastDay.setFirstDate(newStart);
                    lastDay.setLastDate(newEnd);
                }
                // These are read back from the two month states, so after either branch startDate
                // is the earlier date and endDate the later one.
                startDate = firstDay.getFirstDate().copy();
                endDate = lastDay.getLastDate().copy();

                startDateText = CalendarUtil.formatRelativeDate(context, startDate.toCalendar(), true, true, true);
                endDateText = CalendarUtil.formatRelativeDate(context, endDate.toCalendar(), true, true, true);
                // hasData is true if either end month has a record inside the range.
                if (hasDotInRange(firstDay, startDate, endDate)
                        || hasDotInRange(lastDay, startDate, endDate)
                ) {
                    hasData = true;
                }

                // Months strictly between the two end months get the range as well. The list runs
                // newest first, so higher indices are earlier months: indices 5 and 1 give
                // firstIndex 2 and lastIndex 4, and months 2 to 4 are filled. Adjacent indices
                // such as 2 and 1 leave nothing in between.
                if (Math.abs(startIndex - endIndex) != 1) {
                    int firstIndex = Math.min(startIndex, endIndex);
                    int lastIndex = Math.max(startIndex, endIndex);
                    firstIndex++;
                    lastIndex--;
                    // Exactly one month lies between the ends, for example indices 3 and 1, which
                    // both become 2.
                    if (firstIndex == lastIndex) {
                        // 中间一个中间日期处理
                        CalendarDayState dayModel = days.get(firstIndex);
                        dayModel.setFirstDate(startDate);
                        dayModel.setLastDate(endDate);
                        if (!hasData) {
                            hasData = hasDotInRange(dayModel, startDate, endDate);
                        }
                    } else {
                        // With two or more months between, every month except the two ends is
                        // visited. Months inside the range get it, and months outside lose any
                        // first or last date left from an earlier selection.
                        for (int i = 0; i < size; i++) {
                            if (i == startIndex || i == endIndex) {
                                continue;
                            }
                            CalendarDayState dayModel = days.get(i);
                            if (i >= firstIndex && i <= lastIndex) {
                                dayModel.setFirstDate(startDate);
                                dayModel.setLastDate(endDate);
                            } else {
                                if (dayModel.getFirstDate() != null) {
                                    dayModel.setFirstDate(null);
                                }
                                if (dayModel.getLastDate() != null) {
                                    dayModel.setLastDate(null);
                                }
                            }
                            // Once any month has a dot in range, hasData is not checked again.
                            if (!hasData) {
                                hasData = hasDotInRange(dayModel, startDate, endDate);
                            }

                        }
                    }

                }
            }
        } else if (startIndex != -1 && endIndex != -1) {
            // startIndex 与 endIndex 都不为 -1
            for (int i = 0; i < size; i++) {
                // A full range already exists, so this tap starts a new one: every month is
                // cleared, the tapped month gets the new first date, and endIndex goes back to -1.
                CalendarDayState model = days.get(i);
                if (model.getFirstDate() != null) {
                    model.setFirstDate(null);
                }
                if (model.getLastDate() != null) {
                    model.setLastDate(null);
                }

                CustomDate selectedDate = model.getSelectedDate();
                if (selectedDate.getYear() == date.getYear() && selectedDate.getMonth() == date.getMonth()) {
                    // 选择的是同一个月
                    model.setFirstDate(date.copy());
                    // There is no break here, because the loop has to go on clearing the remaining
                    // months.
                    startIndex = i;
                }
            }
            startDate = date;
            endDate = null;
            endDateText = null;
            startDateText = CalendarUtil.formatRelativeDate(context, startDate.toCalendar(), true, true, true);
            endIndex = -1;
        } else {
            // In the remaining case, with start unset and end set, no month is changed and every
            // date and text comes back null.
            startDate = null;
            endDate = null;
            startDateText = null;
            endDateText = null;
        }

        calendarDayModel.setMonths(days);
        calendarDayModel.setStartDateText(startDateText);
        calendarDayModel.setEndDateText(endDateText);
        calendarDayModel.setStartDate(startDate);
        calendarDayModel.setEndDate(endDate);
        // hasData is false unless this call formed a range with both ends.
        calendarDayModel.setHasData(hasData);
        return calendarDayModel;
    }

    /**
     * Requests dot data for the page anchored at currentCalendar. It sends that month's start of
     * day in seconds and pageIndex + 1 as the page number, so a zero-based pageIndex of 0 becomes
     * page 1. The month count of the page comes from the pageSize field inside buildPageData.
     */
    @Override
    public void loadCalendarPage(int pageIndex, int pageSize) {

        requestDisposable = this.api.getBodySizeCalendar2(DateUtils2.startOfDaySeconds(currentCalendar.getTime()), pageIndex + 1)
                .subscribeWith(new SimpleErrorToastDisposableObserver<HttpResponse<HashMap<String, List<Integer>>>>(this.view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<HashMap<String, List<Integer>>> response) {
                        // A null response is ignored, and nothing is rendered for that page.
                        if (response != null) {
                            // currentCalendar is read when the response arrives and becomes the
                            // newest month of the built page.
                            buildPageData(response.getData(), currentCalendar.getTime());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to the base observer, and no page is built.
                        super.onError(e);
                    }
                });
    }

    /**
     * Builds one page of months that ends at startViewDate and hands it to the view. How far back
     * the page may go depends on the view's first data time, given in seconds, where 0 means there
     * is none.
     */
    public final void buildPageData(HashMap<String, List<Integer>> data, Date startViewDate) {
        CalendarLoadResult.CalendarPageBuilder calendarPageBuilder = new CalendarLoadResult.CalendarPageBuilder();
        // 获取当前时间
        Calendar now = CalendarUtil.now();


        if (view.getFirstDataTime() == 0) {

            // 没有首条数据时间，显示最近 24 个月
            Calendar firstCalendar = CalendarUtil.copyCalendar(now);
            // The lower bound is 23 months before now, so a page starting at the current month
            // holds 24 months in all. The view is told there is nothing more to page.
            firstCalendar.add(Calendar.MONTH, -23);
            calendarPageBuilder.setMonths(createMonthList(startViewDate, firstCalendar.getTime(), data, 24));
            view.setNoMoreDate();
            calendarPageBuilder.setFirstDate(today);
        } else {
            final long startTime = view.getFirstDataTime();
            // Converts seconds to milliseconds.
            Date firstDate = new Date(startTime * 1000L);
            // Builds up to pageSize (5) months and stops early at the month of the first data.
            List<CalendarDayState> calendarDayStates = createMonthList(startViewDate, firstDate, data, pageSize);

            calendarPageBuilder.setFirstDate(firstDate);
            calendarPageBuilder.setMonths(calendarDayStates);
        }


        view.render(calendarPageBuilder);
    }

    /**
     * Walks back one month at a time from lastDate, for at most monthLength months, and stops
     * before passing firstDate's year and month, calling setNoMoreDate when it does. With
     * monthLength 5 and firstDate three months before lastDate, four months are built and
     * setNoMoreDate is called. With firstDate four months back, five are built and it is not
     * called here.
     */
    public final List<CalendarDayState> createMonthList(Date lastDate, Date firstDate, HashMap<String, List<Integer>> data, int monthLength) {
        Calendar lastCalendar = CalendarUtil.fromDate(lastDate);
        Calendar firstCalendar = CalendarUtil.fromDate(firstDate);
        List<CalendarDayState> dates = new ArrayList<>();


        for (int i = 0; i < monthLength; i++) {
            // Only year and month are compared, so firstDate's day never cuts off its own month.
            if ((lastCalendar.get(Calendar.YEAR) == firstCalendar.get(Calendar.YEAR) && lastCalendar.get(Calendar.MONTH) < firstCalendar.get(Calendar.MONTH))
                    || lastCalendar.get(Calendar.YEAR) < firstCalendar.get(Calendar.YEAR)
            ) {
                this.view.setNoMoreDate();
                break;
            }
            CalendarDayState model = new CalendarDayState();
            // These three setters receive colour resource ids resolved through SkinManager.
            model.setRowIndex(SkinManager.getInstance().getResourceId(R.color.skin_color_52B2FF));
            model.setColumnIndex(SkinManager.getInstance().getResourceId(R.color.skin_color_333ED4D5));
            model.setWeekIndex(SkinManager.getInstance().getResourceId(R.color.skin_color_34D0D9));
            model.setText(CalendarUtil.formatRelativeDate(context, lastCalendar, true, true, false));
            model.setSelectedDate(new CustomDate(lastCalendar.getTime()));

            // The key is the month formatted with DATE_YEAR_MONTH_2 and has to match the keys of
            // the response map; a month without a key gets no dots.
            String keySearch = DateUtils2.format2(lastCalendar.getTime(), EnumDateFormatter.DATE_YEAR_MONTH_2);
            FileLogger.debug("mira", " createWSCData key = " + keySearch);
            if (data.containsKey(keySearch)) {
                getDataDots(lastCalendar, model, data.get(keySearch));

            }
            dates.add(model);
            // currentCalendar becomes the same object as lastCalendar, so after the loop it
            // already points one month before the last month added, which is where the next
            // request starts. If the first iteration breaks, currentCalendar stays as it was.
            lastCalendar.add(Calendar.MONTH, -1);
            currentCalendar = lastCalendar;
            FileLogger.debug("mira", " createWSCData lastCalendar = " + DateUtils2.getDateNum(lastCalendar.getTime()));
        }
        FileLogger.debug("mira", " createWSCData lastDate = " + DateUtils2.getDateNum(lastDate) + "firstCalendar = " + DateUtils2.getDateNum(firstCalendar.getTime()));
        return dates;
    }

    /**
     * Turns a month's record timestamps, given in seconds, into a map from day of month to 1.
     * Several records on one day collapse into a single entry, and a null element fails when it is
     * unboxed.
     */
    public final void getDataDots(Calendar kyCalendar, CalendarDayState model, List<Integer> integers) {
        Calendar calendar = CalendarUtil.copyCalendar(kyCalendar);
        calendar.set(Calendar.DATE, 1);
        Logger.e("mira getDataDots integers = " + integers.toString());
        SparseIntArray sparseIntArray = new SparseIntArray(integers.size());


        for (Integer integer : integers) {
            // The long literal makes the multiplication happen in long; in int it would overflow
            // for values above about 2.1 million.
            Date date = new Date(integer * 1000L);
            int day = CalendarUtil.fromDate(date).get(Calendar.DATE);
            sparseIntArray.put(day, 1);
        }

        model.setDotCounts(sparseIntArray);

    }

    public final int getDotColor() {
        return -250503;
    }

    /**
     * Returns true when the month in dayState has a non-zero dot on a day between start and end,
     * inclusive. min and max order the bounds, so reversed arguments also work, and missing dots
     * or a missing month give false. A range from the 10th to the 12th with dots on the 5th and
     * the 11th returns true through the 11th.
     */
    public final boolean hasDotInRange(CalendarDayState dayState, CustomDate start, CustomDate end) {

        SparseIntArray dotCounts = dayState.getDotCounts();
        CustomDate selectedDate = dayState.getSelectedDate();
        if (dotCounts == null || selectedDate == null) {
            return false;
        }
        int size = dotCounts.size();
        int startNum = start.toDateNum();
        int endNum = end.toDateNum();
        int min = Math.min(startNum, endNum);
        int max = Math.max(startNum, endNum);

        for (int i = 0; i < size; i++) {
            int day = dotCounts.keyAt(i);
            int count = dotCounts.valueAt(i);

            // Each key is a day of the month; it is joined with the month's year and month so it
            // can be compared as a date number against the range.
            int dateNum = new CustomDate(selectedDate.getYear(), selectedDate.getMonth(), day).toDateNum();

            if (dateNum >= min && dateNum <= max && count != 0) {
                return true;
            }
        }
        return false;
    }


}
