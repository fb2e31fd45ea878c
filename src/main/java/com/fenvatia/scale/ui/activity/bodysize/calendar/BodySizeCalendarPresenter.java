/*
 * Builds the month-by-month calendar for body-size records and turns the user's taps into a
 * selected date range. loadMonthData asks BodySizeModel for record dates, starting from the month
 * in lastCalendar, and renderData turns the reply into MonthCalendarItem pages for the view.
 * createCalendarItems walks backward one month at a time and leaves lastCalendar on the month
 * where the next page should start. buildCalendarState runs a three-state tap machine, kept in
 * startIndex and endIndex, and writes range bounds into the shared item list. It returns a
 * RangeSelectState that also says whether any marked day falls inside the range.
 */
package com.fenvatia.scale.ui.activity.bodysize.calendar;

import android.content.Context;
import android.util.SparseIntArray;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.common.SimpleObserver;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.ui.activity.bodysize.BodySizeModel;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.CalendarDataService;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.CalendarViewState;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.adapter.MonthCalendarItem;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.utils.common.CalendarUtil;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.EnumDateFormatter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

import unnamed.LogUtil;
import unnamed.SkinColorManager;

public class BodySizeCalendarPresenter implements BodySizeCalendarContract.Presenter {

    private final BodySizeCalendarContract.View view;

    /**
     * Indices into the item list passed to buildCalendarState, with -1 meaning unset. Both -1
     * means nothing is selected, only startIndex set means one date is picked, and both set means
     * a range is picked.
     */
    private int startIndex = -1;
    private int endIndex = -1;

    private Context context;
    private CalendarDataService calendarDataService;

    private final BodySizeModel bodySizeModel;
    private UserBase userBase;
    /**
     * Number of months built per page when the view reports a first-data time.
     */
    private final int monthCount = 5;

    private Disposable disposable;
    /**
     * Month where the next load begins. It starts as the first day of the current month, and
     * createCalendarItems moves it back after each page.
     */
    private Calendar lastCalendar;
    /**
     * Fixed when the presenter is created, and used as the first date when there is no first-data
     * time.
     */
    private final Date today = new Date();

    public BodySizeCalendarPresenter(BodySizeCalendarContract.View view) {
        this.view = view;
        context = view.getContext();
        bodySizeModel = new BodySizeModel();
        lastCalendar = new CustomDate().toMonthFirstCalendar();
    }

    @Override
    public void init() {
    }

    /**
     * Marks each day of the month that has a record with the value 1, so a second timestamp on the
     * same day changes nothing. Only the day of month is read from each timestamp, so the month
     * comes from the map key the list was filed under.
     */
    private void fillDataDots(Calendar calendar, MonthCalendarItem itemData, List<Integer> list) {
        Calendar calDataInfo = CalendarUtil.cloneCalendar(calendar);
        calDataInfo.set(Calendar.DAY_OF_MONTH, 1);
        Timber.e("kora getDataDots integers = " + list.toString());
        if (list != null) {
            SparseIntArray dataDots = new SparseIntArray(list.size());
            for (Integer markerDate : list) {
                // Timestamps arrive in seconds, and the 1000L multiplier widens the product to
                // long before it can overflow int.
                Date day = new Date(markerDate.intValue() * 1000L);
                int domth = CalendarUtil.toCalendar(day).get(Calendar.DAY_OF_MONTH);
                dataDots.put(domth, 1);
            }
            itemData.setDataDots(dataDots);
        }
    }

    private int getMarkColor() {
        return 0xFFFC2D79;
    }

    @Override
    public void loadMonthData(final int start, int monthCount) {
        // The request is keyed by the date number of lastCalendar, so each call continues from
        // where the previous page stopped. The second argument is start + 1.
        int monthPos = DateUtil.toDateNum(lastCalendar.getTime());
        bodySizeModel.getRecordDates(monthPos, start + 1)
                .subscribe(new SimpleObserver<HttpResponse<HashMap<String, List<Integer>>>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<HashMap<String, List<Integer>>> bodySizeRecordsHttpResponse) {
                        if (bodySizeRecordsHttpResponse != null) {
                            // lastCalendar is read when the reply arrives, not when the request is
                            // sent, and renderData moves it back again.
                            renderData(bodySizeRecordsHttpResponse.getData(), lastCalendar.getTime());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to the base observer, and no page is rendered.
                        super.onError(e);
                    }
                });
    }

    private void renderData(HashMap<String, List<Integer>> dataMap, Date lastDate) {
        CalendarViewState.CalendarViewStateBuilder builder = new CalendarViewState.CalendarViewStateBuilder();

        final Calendar cal = CalendarUtil.currentCalendar();
        // A first-data time of 0 means the view has no record start. In that case a fixed 24-month
        // window is built, and paging is ended at once.
        if (view.getFirstDataTime() == 0) {
            // 没有首条数据时间，显示最近24个月
            Calendar startCal = CalendarUtil.cloneCalendar(cal);
            // Going back 23 months from the current month gives a window of 24 months that
            // includes the current one, which matches the count of 24 passed below.
            startCal.add(Calendar.MONTH, -23);
            List<MonthCalendarItem> items = createCalendarItems(lastDate, startCal.getTime(), dataMap, 24);
            builder.setItems(items);
            view.setNoMoreDate();
            builder.setFirstDate(today);
        } else {
            // The first-data time is in seconds, and it bounds how far back the pages may go.
            Date startDate = new Date(view.getFirstDataTime() * 1000L);
            List<MonthCalendarItem> items = createCalendarItems(lastDate, startDate, dataMap, monthCount);
            builder.setFirstDate(startDate);
            builder.setItems(items);
        }

        view.render(builder);
    }

    /**
     * Builds up to count items, newest month first, starting at lastDate and stepping back one
     * month each time. For example, with lastDate in March, first data in January of the same year
     * and count 5, it builds March, February and January. On the fourth pass December of the prior
     * year is earlier than January, so the view is told there is no more data and the loop stops.
     */
    private List<MonthCalendarItem> createCalendarItems(Date lastDate, Date sCalendar, HashMap<String, List<Integer>> dataMap, int count) {

        Calendar c = CalendarUtil.toCalendar(lastDate);
        Calendar firstCalendar = CalendarUtil.toCalendar(sCalendar);
        List<MonthCalendarItem> resultList = new ArrayList<>();

        MonthCalendarItem itemData;
        for (int i = 0; i < count; i++) {
            // Stops once the current month is before the first-data month, comparing year first
            // and then month within the same year.
            if ((c.get(Calendar.YEAR) == firstCalendar.get(Calendar.YEAR) && c.get(Calendar.MONTH) < firstCalendar.get(Calendar.MONTH))
                    || c.get(Calendar.YEAR) < firstCalendar.get(Calendar.YEAR)) {
                view.setNoMoreDate();
                break;
            }
            itemData = new MonthCalendarItem();

            itemData.setSelectColor(SkinColorManager.getInstance().getColor(R.color.skin_color_52B2FF));
            itemData.setRangeColor(SkinColorManager.getInstance().getColor(R.color.skin_color_333ED4D5));
            itemData.setMarkColor(SkinColorManager.getInstance().getColor(R.color.skin_color_34D0D9));
            String title = CalendarUtil.getDateText(context, c, true, true, false);
            itemData.setTitle(title);
            itemData.setMonthDate(new CustomDate(c.getTime()));
            // Record dates in dataMap are grouped under this year-month string. Months without a
            // key get no data dots.
            String key = DateUtil.format(c.getTime(), EnumDateFormatter.DATE_YEAR_MONTH_2);
            LogUtil.log("kora", " createWSCData key = " + key);
            if (dataMap.containsKey(key)) {
                fillDataDots(c, itemData, dataMap.get(key));
            }
            resultList.add(itemData);
            // After this step, lastCalendar points to the same Calendar object as c and to the
            // month before the last item built, which is where the next load starts.
            c.add(Calendar.MONTH, -1);
            lastCalendar = c;
            LogUtil.log("kora", " createWSCData lastCalendar = " + DateUtil.toDateString(lastCalendar.getTime()));
        }
        LogUtil.log("kora", " createWSCData lastDate = " + DateUtil.toDateString(lastDate) + "firstCalendar = " + DateUtil.toDateString(firstCalendar.getTime()));
        return resultList;
    }

    @Override
    public void clear() {

    }

    /**
     * Handles one tap on a date. With nothing selected, it sets a start date. With only a start
     * date, a tap in another month makes a range across months, a different day in the same month
     * makes a range within that month, and the same day clears the selection. With a range already
     * set, it clears every item and starts again.
     */
    @Override
    public CalendarViewState buildCalendarState(CustomDate date, List<MonthCalendarItem> oldItemList) {
        Calendar calendar;
        String selectedDateStartStr = null;
        String selectedDateEndStr = null;

        int index;
        CustomDate startDate = null;
        CustomDate endDate = null;
        MonthCalendarItem startItem;
        MonthCalendarItem endItem;
        boolean isHaveData = false;

        // The state is copied at entry because the branches below change the fields. This way
        // exactly one branch runs per tap.
        int startIndex1 = startIndex;
        int endIndex1 = endIndex;
        final int size = oldItemList.size();

        if (startIndex1 == -1 && endIndex1 == -1) {
            for (index = 0; index < size; index++) {
                endItem = oldItemList.get(index);
                CustomDate itemData = endItem.getMonthDate();
                if (itemData.getYear() == date.getYear() && itemData.getMonth() == date.getMonth()) {
                    endItem.setStartDate(date.copy());
                    // If no item matches the tapped month, startIndex stays -1, so the next tap
                    // again starts a new selection.
                    startIndex = index;
                    break;
                }
            }
            //点击单个 且只有开始时间
            startDate = date;
            calendar = date.toCalendar();
            selectedDateStartStr = CalendarUtil.getDateText(context, calendar, true, true, true);
        } else if (startIndex1 != -1 && endIndex1 == -1) {
            for (index = 0; index < size; index++) {
                endItem = oldItemList.get(index);
                CustomDate itemData = endItem.getMonthDate();
                if (itemData.getYear() == date.getYear() && itemData.getMonth() == date.getMonth()) {
                    endIndex = index;
                    break;
                }
            }

            if (startIndex != endIndex) {
                //点击第二个
                startItem = oldItemList.get(endIndex);
                endItem = oldItemList.get(startIndex);
                startDate = endItem.getStartDate();
                // If the second date is earlier, the two dates trade roles. The indices are
                // swapped too, so startIndex stays on the month that holds the range start.
                if (date.compareTo(startDate) < 0) {
                    //第二次点击比第一次点击时间靠前，重新设置起始时间
                    startDate = date.copy();
                    endDate = endItem.getStartDate().copy();
                    endItem.setStartDate(startDate);
                    endItem.setEndDate(endDate);
                    startItem.setStartDate(startDate);
                    startItem.setEndDate(endDate);

                    int tempIndex = startIndex;
                    startIndex = endIndex;
                    endIndex = tempIndex;
                } else {
                    startDate = endItem.getStartDate().copy();
                    endDate = date.copy();
                    endItem.setEndDate(endDate);
                    startItem.setStartDate(startDate);
                    startItem.setEndDate(endDate);
                }

                // Both end items now hold the same bounds, so reading the start from one and the
                // end from the other gives the ordered range.
                startDate = endItem.getStartDate().copy();
                endDate = startItem.getEndDate().copy();
                selectedDateStartStr = CalendarUtil.getDateText(context, startDate.toCalendar(), true, true, true);
                selectedDateEndStr = CalendarUtil.getDateText(context, endDate.toCalendar(), true, true, true);

                isHaveData = hasDataInRange(endItem, startDate, endDate) || hasDataInRange(startItem, startDate, endDate);
                //切换中间月份的选中范围
                if (Math.abs(endIndex - startIndex) != 1) {
                    int newStartIndex = Math.min(endIndex, startIndex) + 1;
                    int newEndIndex = Math.max(endIndex, startIndex) - 1;
                    if (newStartIndex != newEndIndex) {
                        for (index = 0; index < size; index++) {
                            endItem = oldItemList.get(index);
                            // The two end items already hold their bounds. Every other item
                            // outside the middle span has its bounds cleared.
                            if (index == startIndex || index == endIndex) {
                                continue;
                            }
                            if (index >= newStartIndex && index <= newEndIndex) {
                                endItem.setStartDate(startDate);
                                endItem.setEndDate(endDate);
                            } else {
                                if (endItem.getStartDate() != null) {
                                    endItem.setStartDate(null);
                                }
                                if (endItem.getEndDate() != null) {
                                    endItem.setEndDate(null);
                                }
                            }
                            // Data is checked month by month until a marked day inside the range
                            // is found.
                            if (!isHaveData) {
                                isHaveData = hasDataInRange(endItem, startDate, endDate);
                            }

                        }
                    } else {
                        endItem = oldItemList.get(newStartIndex);
                        endItem.setStartDate(startDate);
                        endItem.setEndDate(endDate);
                        if (!isHaveData) {
                            isHaveData = hasDataInRange(endItem, startDate, endDate);
                        }
                    }
                }
            } else {
                //点击的日期和开始日期在同一个月
                endItem = oldItemList.get(startIndex);
                startDate = endItem.getStartDate();
                if (startDate.compareTo(date) != 0) {
                    //与第一次日期不一样
                    CustomDate firstDate = startDate;
                    // The earlier of the two days becomes the start, whichever order they were
                    // tapped in.
                    startDate = firstDate.compareTo(date) > 0 ? date.copy() : firstDate;
                    endDate = firstDate.compareTo(date) > 0 ? firstDate : date.copy();
                    endItem.setStartDate(startDate);
                    endItem.setEndDate(endDate);
                    selectedDateStartStr = CalendarUtil.getDateText(context, startDate.toCalendar(), true, true, true);
                    selectedDateEndStr = CalendarUtil.getDateText(context, endDate.toCalendar(), true, true, true);
                    isHaveData = hasDataInRange(endItem, startDate, endDate);
                } else {
                    //同一天点击 取消时间
                    endItem.setStartDate(null);
                    // Tapping the start day again clears the selection, so the returned state has
                    // no start, no end and no texts.
                    startIndex = -1;
                    endIndex = -1;
                    startDate = null;
                }
            }
        } else if (startIndex1 != -1 && endIndex1 != -1) {
            // The loop does not break, so every item's bounds are cleared before the tapped month
            // gets its new start.
            for (index = 0; index < size; index++) {
                endItem = oldItemList.get(index);
                if (endItem.getStartDate() != null) {
                    endItem.setStartDate(null);
                }
                if (endItem.getEndDate() != null) {
                    endItem.setEndDate(null);
                }
                CustomDate itemData = endItem.getMonthDate();
                if (itemData.getYear() == date.getYear() && itemData.getMonth() == date.getMonth()) {
                    endItem.setStartDate(date.copy());
                    startIndex = index;
                }
            }
            endIndex = -1;
            //单个 且只有开始时间
            startDate = date;
            calendar = date.toCalendar();
            selectedDateStartStr = CalendarUtil.getDateText(context, calendar, true, true, true);
        }

        CalendarViewState.RangeSelectState builder = new CalendarViewState.RangeSelectState();
        builder.setItems(oldItemList);
        builder.setStartText(selectedDateStartStr);
        builder.setEndText(selectedDateEndStr);
        builder.setStartDate(startDate);
        builder.setEndDate(endDate);
        builder.setHasData(isHaveData);

        CalendarViewState state = builder;
        return state;
    }

    /**
     * Returns true if any marked day in this item's month lies between the two bounds, inclusive.
     * The bounds may come in either order, since min and max are taken first. An item with no dots
     * or no month date returns false.
     */
    private boolean hasDataInRange(MonthCalendarItem endItem, CustomDate startDate, CustomDate endDate) {
        SparseIntArray sparseIntArray = endItem.getDataDots();
        CustomDate tempDate = endItem.getMonthDate();
        if (sparseIntArray == null || tempDate == null) {
            return false;
        }
        boolean isHaveData = false;
        int key;
        int count1 = sparseIntArray.size();
        int startCompare = startDate.toDateNum();
        int endCompare = endDate.toDateNum();
        int startNum = Math.min(startCompare, endCompare);
        int endNum = Math.max(startCompare, endCompare);
        for (int i = 0; i < count1; i++) {
            key = sparseIntArray.keyAt(i);
            int value = sparseIntArray.valueAt(i);
            // Dot keys are days of the month, so each is turned into a full date inside the item's
            // month before being compared with the bounds.
            CustomDate date = new CustomDate(tempDate.getYear(), tempDate.getMonth(), key);
            int dateNum = date.toDateNum();
            boolean isRange = dateNum >= startNum && dateNum <= endNum;
            if (isRange && value != 0) {
                isHaveData = true;
                break;
            }
        }
        return isHaveData;
    }
}
