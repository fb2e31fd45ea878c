/*
 * Keeps one shared in-memory model of the user's cycle calendar: loaded settings, the record list,
 * month beans holding a CellState per day, and a map from each day's toZeoDateUnix value to its
 * CellState. Records come from MenstruationRepository through RxJava subscriptions. Each
 * successful load, insert, update or delete replaces the shared fields, rebuilds the whole
 * calendar with calculateCalendarByRecords, pushes it to the CalendarSyncListener and, except for
 * a plain load, hands records and months to changeInformTipsTimeV1. buildCycleBean and
 * getCalendarDesc then read the computed states to build the cycle card and per-day text, so they
 * only reflect the last calculation.
 */
package app.menstrual;

import observer.HttpObserver;

import app.calendar.CalendarSyncListener;
import app.date.DateUtils2;
import app.logging.FileLogger;
import app.menstruation.MenstruationCycleUtil;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;

import analytics2.SensorsTracker;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationCardInfoBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationCycleBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.SerializableSparseArray;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.utils.common.EnumDateFormatter;

import io.reactivex.disposables.Disposable;

import app.device.DeviceStatusUtils;
import appcontext.AppContextHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日历数据管理器
 */
public class MenstruationCalendarManager {

    /**
     * Repository for local record reads and writes; every mutating method below goes through it
     * and only touches the in-memory lists in its success callback.
     */
    public final MenstruationRepository dao;
    /**
     * Current settings; getPeriod() is used as the cycle length and getDays() as the period
     * length, so it must be loaded before any calculation reads it.
     */
    public MenstrualSetBean setBean;
    /**
     * Last computed months, replaced as a whole on each recalculation; reset() clears the existing
     * list in place, which also empties any list a caller got from getMonthBeans().
     */
    public List<MenstruationMonthBean> monthBeans;
    /**
     * Records as last loaded or edited; addRecord and updateRecord change this list in place,
     * deleteRecord swaps in a new list.
     */
    public List<MenstruationRecord> records;
    /**
     * Day lookup keyed by CustomDate.toZeoDateUnix(); reset() is the shown place that creates it,
     * and calculateCalendarByRecords adds every computed day to it without clearing older entries.
     */
    public HashMap<Integer, MenstruationMonthBean.CellState> cellStates;


    public MenstruationCalendarManager() {
        dao = new MenstruationRepository();
    }

    /**
     * Holder idiom: the shared instance is created when InstanceHolder is first initialized, which
     * the JVM does once and thread-safely.
     */
    public static class InstanceHolder {
        public static final MenstruationCalendarManager instance = new MenstruationCalendarManager();

        public static MenstruationCalendarManager getInstance() {
            return instance;
        }
    }

    /**
     * Returns the shared instance; the public constructor still allows separate instances with
     * their own state.
     */
    public static MenstruationCalendarManager getInstance() {
        return MenstruationCalendarManager.InstanceHolder.getInstance();
    }

    /**
     * Settings are reloaded first because the recalculation reads cycle and period lengths from
     * setBean.
     */
    public void reload(CalendarSyncListener listener) {
        reloadSetting();
        recalculateAndSync(listener);
    }

    /**
     * Replaces the in-memory records with the repository's local list and rebuilds the calendar on
     * every emission; errors are ignored, so on failure the listener is not called and the old
     * state stays.
     */
    public void loadRecords(CalendarSyncListener listener) {
        dao.getLocalRecords().subscribe(new HttpObserver<List<MenstruationRecord>>() {
            @Override
            public void onNext(List<MenstruationRecord> menstruationRecords) {
                // Stored before calculating so buildCycleBean and later edits see the same list
                // the calendar was built from.
                records = menstruationRecords;
                // Any non-empty record list turns the device status flag on if it is off.
                if (records != null && records.size() > 0) {
                    if (!DeviceStatusUtils.isStatusEnabled()) {
                        DeviceStatusUtils.setStatusEnabled(true);
                    }
                }
                // Unlike recalculateAndSync, this path does not call changeInformTipsTimeV1.
                monthBeans = calculateCalendarByRecords(records, listener);
                listener.syncCalender(monthBeans);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    /**
     * Only reloads settings; months stay stale until a recalculation runs.
     */
    public void reloadSetting() {
        setBean = MenstrualSettingsLoader.loadMenstrualSettings();
    }

    public MenstrualSetBean getSetBean() {
        return setBean;
    }

    public List<MenstruationMonthBean> getMonthBeans() {
        return monthBeans;
    }

    public List<MenstruationRecord> getRecords() {
        return records;
    }

    /**
     * Returns the manager to an empty state with fresh settings and a new, empty day map.
     */
    public void reset() {
        setBean = MenstrualSettingsLoader.loadMenstrualSettings();
        // Lists are cleared rather than replaced, so references already handed out through the
        // getters see the empty state too.
        if (monthBeans != null) {
            monthBeans.clear();
        }
        if (records != null) {
            records.clear();
        }
        cellStates = new HashMap<>();
    }

    /**
     * Pushes the current records and months to the repository's tip scheduling without
     * recalculating.
     */
    public void refreshCalendar() {
        dao.changeInformTipsTimeV1(AppContextHolder.getAppContext(), records, monthBeans);
    }

    /**
     * Rebuilds months from the current records, hands them to the listener, then updates tip
     * scheduling from the new months.
     */
    public void recalculateAndSync(CalendarSyncListener listener) {
        monthBeans = calculateCalendarByRecords(records, listener);
        listener.syncCalender(monthBeans);
        dao.changeInformTipsTimeV1(AppContextHolder.getAppContext(), records, monthBeans);
    }

    /**
     * Any sex value other than 1, including a default of 0, counts as female here.
     */
    public boolean isFemale() {
        return UserInfoUtil.getInstance().getCurrentUser().getSex() != 1;
    }

    public final boolean isSameMonth(CustomDate d1, CustomDate d2) {
        return d1.getYear() == d2.getYear() && d1.getMonth() == d2.getMonth();
    }

    public final boolean isSameDay(CustomDate d1, CustomDate d2) {
        return d1.getYear() == d2.getYear() && d1.getMonth() == d2.getMonth() && d1.getDay() == d2.getDay();
    }

    /**
     * Despite the name, true when d1 is strictly later than d2, compared by toZeoDateUnix();
     * buildCycleBean relies on this order.
     */
    public final boolean isBefore(CustomDate d1, CustomDate d2) {
        return d2.toZeoDateUnix() < d1.toZeoDateUnix();
    }


    public List<MenstruationMonthBean> newMonthBeans() {
        return createMonthBeans();
    }

    public MenstruationCycleBean getCycleBean(CustomDate today) {
        return buildCycleBean(today);
    }

    public HashMap<Integer, MenstruationMonthBean.CellState> getCellStateMap() {
        return cellStates;
    }

    /**
     * Walks every day from the first record's start month to the end of the generated range,
     * giving each CellState a cycle index, a phase state, start/end markers and its record. Each
     * record's cycle runs until the next record's start; after the last record, a predicted cycle
     * of setting length repeats forever. Dates before the first record keep the blank states from
     * createMonthBeans.
     */
    public final List<MenstruationMonthBean> calculateCalendarByRecords(List<MenstruationRecord> records, CalendarSyncListener listener) {
        List<MenstruationMonthBean> monthBeans = newMonthBeans();
        // No records means blank months only; the day map is not touched.
        if (records == null || records.size() == 0) {
            return monthBeans;
        }

        FileLogger.debug("robin ", " calculateCalenderByRecord recordList 111 = " + records.size());
        FileLogger.debug("robin ", " calculateCalenderByRecord recordList 111" + "= " + records);

        //删除多余的记录记录
        Map<Integer, MenstruationRecord> map = new HashMap<>();
        List<MenstruationRecord> deleteList = new ArrayList<>();
        List<MenstruationRecord> recordList = new ArrayList<>();
        // Records with the same start time are collapsed to the first one seen, so each start
        // yields one cycle.
        for (MenstruationRecord menstruationRecord : records) {
            if (map.containsKey(menstruationRecord.getStartTime())) {
                deleteList.add(menstruationRecord);
            } else {
                map.put(menstruationRecord.getStartTime(), menstruationRecord);
            }
        }
        // HashMap key order is unspecified, hence the sort that follows.
        for (Integer integer : map.keySet()) {
            recordList.add(map.get(integer));
        }
        // Sorted by the record's natural ordering; the walk assumes index 0 is the earliest start
        // and each next entry starts later.
        Collections.sort(recordList);
        FileLogger.debug("robin ", " calculateCalenderByRecord recordList 222 = " + recordList.size());
        FileLogger.debug("robin ", " calculateCalenderByRecord recordList 222" + "= " + recordList);
        // currentRecord advances as each cycle ends; calcOriginTime is the walk's origin.
        MenstruationRecord currentRecord = recordList.get(0);
        int calcOriginTime = currentRecord.getStartTime();
        CustomDate startDate = new CustomDate(calcOriginTime);
        // A cycle setting of 0 would make the modulo in the predicted branch fail, so settings
        // must hold positive values.
        int mCycleDaysSet = setBean.getPeriod();
        int mPeriodDaysSet = setBean.getDays();
        FileLogger.debug("robin ", " calculateCalenderByRecord startTime = " + calcOriginTime + " start = " + startDate.toDateNum());
        FileLogger.debug("robin ", " calculateCalenderByRecord mCycleDaysSet = " + mCycleDaysSet + " mPeriodDaysSet = " + mPeriodDaysSet);

        // 获取第一个月
        int startMonthPosition = 0;
        // If no generated month matches the first start, the walk begins at the first month.
        for (int i = 0; i < monthBeans.size(); i++) {
            MenstruationMonthBean bean = monthBeans.get(i);
            CustomDate cycleDate = bean.getMonth();
            if (isSameMonth(cycleDate, startDate)) {
                startMonthPosition = i;
                FileLogger.debug("robin ", " calculateCalenderByRecord isSameMonth = " + cycleDate.toDateNum() + " i = " + i);
                break;
            }
        }
        // recordIndex points at currentRecord; once it passes the last record, the rest of the
        // calendar is predicted.
        int recordIndex = 0;
        int actualCycleDays = 0, actualPeriodDays = 0;
        // 1-based day within the current cycle; reset to 0 when a recorded cycle ends, so the next
        // day is 1 again.
        int dayIndex = 0;
        // Start date of the segment the current day belongs to; copied onto each state and used by
        // getCalendarDesc to count days.
        CustomDate paragraphStartDate = null;


        for (int i = startMonthPosition; i < monthBeans.size(); i++) {
            // 第i个月
            MenstruationMonthBean bean = monthBeans.get(i);
            SerializableSparseArray<MenstruationMonthBean.CellState> cellStates = bean.getCellStates();

            // The sparse array holds keys 1..monthDays, so its size equals the month's day count.
            for (int day = 1; day <= cellStates.size(); day++) {
                //根据某一个月的天数，循环设置日历状态
                MenstruationMonthBean.CellState state = cellStates.get(day);
                // Days before the first record are skipped entirely.
                if (state.getCustomDate().toDateNum() >= startDate.toDateNum()) {
                    //第一次记录后的日历
                    dayIndex++;
                    // First day of a cycle: decides the cycle length and period length for the
                    // whole cycle before any other day is classified.
                    if (dayIndex == 1) {
                        //处理第一天开始的日子
                        state.setCycleIndex(dayIndex);
                        state.setStart(true);// 每次重置第一次周期段的起始日显示为始
                        paragraphStartDate = state.getCustomDate();
                        // For the last record, lengths depend on today. Example with cycle 28 and
                        // period 5: started 3 days ago gives currentCycleDays 4.
                        if (recordIndex == recordList.size() - 1) {
                            // Elapsed whole days from the record's start to the start of today, in
                            // seconds-based dates.
                            actualCycleDays = DateUtils2.daysBetween(currentRecord.getStartTime(), DateUtils2.startOfDaySeconds(System.currentTimeMillis()));
                            int currentCycleDays = actualCycleDays + 1;//1代表当前周期的天数 不是0
                            // Ended record: the cycle lasts the setting, or longer when more days
                            // than the setting have passed so the cycle reaches today, e.g. 40
                            // elapsed days keeps actualCycleDays 40.
                            if (currentRecord.isEnd()) {
                                if (currentCycleDays <= mCycleDaysSet) {
                                    actualCycleDays = mCycleDaysSet;
                                }
                                actualPeriodDays = currentRecord.getPeriodDays();
                            } else {
                                // 补断经
                                if (currentCycleDays > mCycleDaysSet) {
                                    // Open record older than a full cycle (e.g. 31 days with cycle
                                    // 28): the period is closed at setting length and an end time
                                    // of start plus days-1 is written back through updateRecord,
                                    // whose success triggers another full recalculation.
                                    actualPeriodDays = mPeriodDaysSet;
                                    MenstruationRecord updateRecord=currentRecord.toNewRecordBean();
                                    updateRecord.setEndTime(DateUtils2.plusDaysSeconds(mPeriodDaysSet - 1, currentRecord.getStartTime()));
                                    updateRecord(updateRecord,listener);
                                } else if (currentCycleDays > mPeriodDaysSet) {
                                    actualPeriodDays = currentCycleDays;
                                } else {
                                    actualPeriodDays = mPeriodDaysSet;
                                }
                                // dayIndex is 1 here, so this only marks an open record that
                                // started today.
                                if (dayIndex == currentCycleDays) {
                                    state.setEnd(true);
                                }
                                // An open last record always uses the setting as its cycle length.
                                actualCycleDays = mCycleDaysSet;
                            }
                        } else if (recordIndex < recordList.size() - 1) {
                            // A recorded cycle spans from its start to the next record's start.
                            actualCycleDays = DateUtils2.daysBetween(currentRecord.getStartTime(), recordList.get(recordIndex + 1).getStartTime());
                            actualPeriodDays = currentRecord.getPeriodDays();
                        }

                        // 0 here only when records are exhausted, so the day opens a predicted
                        // cycle and gets the predicted-period state instead of the recorded
                        // first-day state.
                        if (actualCycleDays != 0) {
                            state.setState(MenstruationCycleUtil.DAY_ONE);
                        } else {
                            state.setState(MenstruationCycleUtil.DAY_SEVEN);
                        }

                    } else if (recordIndex <= recordList.size() - 1 && currentRecord.isEnd() && actualPeriodDays == dayIndex) {
                        //实际周期 && 实际经期 && 经期结束 --显示经期结束
                        state.setCycleIndex(dayIndex);
                        // Last day of an ended record's recorded period, checked before the
                        // general actual-phase rules so it keeps its own state.
                        state.setState(MenstruationCycleUtil.DAY_THREE);
                        state.setEnd(true);
                    } else if (actualCycleDays == 0) {
                        //预测周期 && 进入下一个较长的计算周期
                        //算出相对于mCycleDaysSet的 现在是第几天 2 / 38 / 58
                        int newDayIndex = dayIndex % mCycleDaysSet;
                        // Predicted cycles never reset dayIndex, so it is folded into 1..cycle;
                        // with cycle 28, dayIndex 28 stays 28, 29 becomes 1 and 57 becomes 1.
                        int currentCycleIndex = newDayIndex == 0 ? mCycleDaysSet : newDayIndex;
                        // The predicted classifiers below are tried in order and the first match
                        // wins; a day matching none keeps its earlier state.
                        state.setCycleIndex(currentCycleIndex);

                        // 处理预测阶段
                        if (MenstruationCycleUtil.isInRange(currentCycleIndex, mPeriodDaysSet, mCycleDaysSet)) {
                            //设置区间段
                            state.setState(MenstruationCycleUtil.DAY_SEVEN);
                        } else if (MenstruationCycleUtil.isAfterPeriod(currentCycleIndex, mPeriodDaysSet, mCycleDaysSet)) {
                            //处理第三段 经期过后
                            state.setState(MenstruationCycleUtil.DAY_FIVE);
                        } else if (MenstruationCycleUtil.isWithinPeriod(currentCycleIndex, mPeriodDaysSet, mCycleDaysSet)) {
                            //小于经期的天数
                            state.setState(MenstruationCycleUtil.DAY_FIVE);
                        } else if (MenstruationCycleUtil.isOvulationDay(currentCycleIndex, mCycleDaysSet)) {
                            //排卵日
                            state.setState(MenstruationCycleUtil.DAY_SIX);
                        } else if (MenstruationCycleUtil.isPeriodDay(currentCycleIndex, mCycleDaysSet)) {
                            //经期开始
                            state.setState(MenstruationCycleUtil.DAY_FOUR);
                        }
                        //处理预测阶段 周期的起始日期/始
                        if (currentCycleIndex == 1
                                || currentCycleIndex == mPeriodDaysSet + 1//经期结束后的下一天
                                || (currentCycleIndex == MenstruationCycleUtil.nextDay(mPeriodDaysSet) && state.getState() == MenstruationCycleUtil.DAY_FIVE)//达到第三段的周期的起始天
                                || (currentCycleIndex == MenstruationCycleUtil.toCycleIndex(mCycleDaysSet) && state.getState() == MenstruationCycleUtil.DAY_FOUR)
                                || (currentCycleIndex == MenstruationCycleUtil.toCycleDay(mCycleDaysSet) && state.getState() == MenstruationCycleUtil.DAY_FIVE)
                        ) {
                            // Each segment start resets paragraphStartDate, so later days in that
                            // segment count from here.
                            state.setStart(true);
                            paragraphStartDate = state.getCustomDate();
                        }
                        // 周期的结束日期/叶
                        if (currentCycleIndex == mPeriodDaysSet
                                || (currentCycleIndex == MenstruationCycleUtil.toCycleStart(mCycleDaysSet) && state.getState() == MenstruationCycleUtil.DAY_FIVE)
                                || (currentCycleIndex == MenstruationCycleUtil.toOffsetDay(mCycleDaysSet) && (state.getState() == MenstruationCycleUtil.DAY_FOUR || state.getState() == MenstruationCycleUtil.DAY_SIX))
                                || (currentCycleIndex == MenstruationCycleUtil.toRawDay(mCycleDaysSet))
                        ) {
                            // End markers are independent of the start checks, so one day can be
                            // both start and end.
                            state.setEnd(true);
                        }

                    } else {
                        // 处理实际状态
                        state.setCycleIndex(dayIndex);
                        // Actual phase uses the recorded lengths with their own state codes,
                        // separate from the predicted ones above.
                        if (MenstruationCycleUtil.isInRange(dayIndex, actualPeriodDays, actualCycleDays)) {//小于经期的天数
                            // Same ordered first-match classification as the predicted phase, with
                            // actual lengths.
                            state.setState(MenstruationCycleUtil.DAY_TWO);
                        } else if (MenstruationCycleUtil.isAfterPeriod(dayIndex, actualPeriodDays, actualCycleDays)) {
                            // These actual-phase states later go to dateCells in buildCycleBean.
                            state.setState(MenstruationCycleUtil.DAY_EIGHT);
                        } else if (MenstruationCycleUtil.isWithinPeriod(dayIndex, actualPeriodDays, actualCycleDays)) {
                            //处理小于经期结束，是设置七天空白期间
                            state.setState(MenstruationCycleUtil.DAY_NINE);
                        } else if (MenstruationCycleUtil.isOvulationDay(dayIndex, actualCycleDays)) {
                            //排卵日
                            state.setState(MenstruationCycleUtil.DAY_SIX);
                        } else if (MenstruationCycleUtil.isPeriodDay(dayIndex, actualCycleDays)) {
                            //经期开始
                            state.setState(MenstruationCycleUtil.DAY_FOUR);
                        }

                        // 处理实际状态
                        if (!currentRecord.isEnd()) {
                            //换算到今天第几天
                            int today = DateUtils2.daysBetween(currentRecord.getStartTime(), DateUtils2.startOfDaySeconds(System.currentTimeMillis()));
                            // Ongoing short period: days after today up to the period length are
                            // relabelled as predicted period, e.g. period 5 started 2 days ago
                            // turns days 4 and 5 into predicted.
                            if (today + 1 < mPeriodDaysSet) {
                                if (dayIndex > (today + 1)) {
                                    if (dayIndex <= actualPeriodDays) {
                                        state.setState(MenstruationCycleUtil.DAY_SEVEN);
                                    }
                                }
                            }
                            // Today's cell ends the recorded part of an open period.
                            if (dayIndex == (today + 1)) {
                                state.setEnd(true);
                            }
                            // The day after today starts a new segment, which is where the
                            // predicted remainder begins.
                            if (dayIndex == (today + 2)) {
                                state.setStart(true);
                                paragraphStartDate = state.getCustomDate();
                            }
                        }

                        // 实际阶段 周期的起始日期/始
                        if (dayIndex == 1
                                || (dayIndex == MenstruationCycleUtil.nextDay(actualPeriodDays) && dayIndex > actualPeriodDays)//经期结束后的下一天
                                || (dayIndex == MenstruationCycleUtil.toCycleIndex(actualCycleDays) && dayIndex > actualPeriodDays)
                                || (dayIndex == MenstruationCycleUtil.toCycleDay(actualCycleDays) && dayIndex > actualPeriodDays)
                        ) {
                            // The extra dayIndex > actualPeriodDays guards keep boundary markers
                            // from landing inside the recorded period.
                            state.setStart(true);
                            paragraphStartDate = state.getCustomDate();
                        }
                        // 周期的结束日期/叶
                        if (dayIndex == actualPeriodDays
                                || (dayIndex == MenstruationCycleUtil.toCycleStart(actualCycleDays) && dayIndex > actualPeriodDays)
                                || (dayIndex == MenstruationCycleUtil.toOffsetDay(actualCycleDays) && dayIndex > actualPeriodDays)
                                || (dayIndex == MenstruationCycleUtil.toRawDay(actualCycleDays) && dayIndex > actualPeriodDays)
                        ) {
                            // Unlike the predicted branch, every extra end condition is also
                            // limited to days after the period.
                            state.setEnd(true);
                        }
                    }

                    //只显示当前天之前的结果
                    if (state.getCustomDate().toDateNum() <= new CustomDate().toDateNum()) {
                        // Only set for today and earlier: shown on a cycle's first day or once
                        // past DEFAULT_SPAN days after the period; future days keep their previous
                        // flag.
                        state.setShowStart(dayIndex <= 1 || dayIndex > (MenstruationCycleUtil.DEFAULT_SPAN + actualPeriodDays));
                    }

                    // Zero lengths (predicted phase) fall back to the settings, so every state
                    // carries usable lengths for getCalendarDesc.
                    state.setCycleDays(actualCycleDays > 0 ? actualCycleDays : mCycleDaysSet);
                    state.setPeriodDays(actualPeriodDays > 0 ? actualPeriodDays : mPeriodDaysSet);
                    state.setRecord(currentRecord);
                    state.setRecordIndex(recordIndex);
                    state.setParagraphStartDate(paragraphStartDate);
                    // The state is written back to the month's array and to the day map, so both
                    // views share the same object.
                    cellStates.put(day, state);
                    CustomDate d = state.getCustomDate();
                    // This key is what buildCycleBean looks up by adding whole days in seconds to
                    // a record start.
                    this.cellStates.put(d.toZeoDateUnix(), state);


                    // 在当前周期的结束日期
                    if (dayIndex == actualCycleDays) {
                        // Cycle finished: move on to the next record, or switch to open-ended
                        // prediction after the last one.
                        recordIndex++;
                        // Prediction uses setting period length and cycle 0; with actualCycleDays
                        // 0 this check never matches again, so dayIndex keeps growing.
                        if (recordIndex > recordList.size() - 1) {
                            //大于记录的个数
                            actualPeriodDays = mPeriodDaysSet;
                            dayIndex = 0;
                            actualCycleDays = 0;
                        } else {
                            // actualCycleDays is left as is and recomputed on the next day, which
                            // has dayIndex 1.
                            currentRecord = recordList.get(recordIndex);
                            dayIndex = 0;
                        }
                        // Cleared so no day of the next cycle points at the previous segment's
                        // start.
                        paragraphStartDate = null;
                    }
                }
            }
            // The same bean and array are stored back; both were edited in place.
            bean.setCellStates(cellStates);
            monthBeans.set(i, bean);
        }

        return monthBeans;
    }

    /**
     * Builds empty month beans from the fixed first month of 2018 through the month
     * DateUtils2.getMonthCalendar returns for today's month one year ahead, both ends included,
     * with one dated CellState per day.
     */
    public final List<MenstruationMonthBean> createMonthBeans() {
        // Fixed lower bound: records starting before this month cannot be placed on the calendar.
        CustomDate startDate = new CustomDate(2018, 1, 1);
        List<MenstruationMonthBean> show = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(startDate.getYear(), startDate.getMonth(), startDate.getDay());
        int day = startDate.getDay();
        CustomDate today = new CustomDate();
        // Loop end marker; the month equal to it is built and the next pass stops.
        Calendar back = DateUtils2.getMonthCalendar(today.getYear() + 1, today.getMonth());
        // Steps back one month because the loop advances before building, so the first built month
        // is the start month.
        calendar.add(Calendar.MONTH, -1);
        // The check runs before the increment, so it stops on the pass after the end month has
        // been added.
        while (true) {
            // 开始画日历
            if (calendar.get(Calendar.YEAR) == back.get(Calendar.YEAR)
                    && calendar.get(Calendar.MONTH) == back.get(Calendar.MONTH)) {
                break;
            }
            // Calendar rolls the year over by itself, e.g. December plus one month gives January
            // of the next year.
            calendar.add(Calendar.MONTH, 1);
            MenstruationMonthBean monthBean = new MenstruationMonthBean();
            // 得到月份和年份
            int monthOfYear = calendar.get(Calendar.YEAR);
            int month_of_year = calendar.get(Calendar.MONTH);
            monthBean.setMonth(new CustomDate(monthOfYear, month_of_year, 1));
            // 得到一个月的天数
            Calendar mCalendar = DateUtils2.getMonthCalendar(monthOfYear, month_of_year);
            // The day-of-month of the calendar DateUtils2 returns is taken as the month's day
            // count.
            int monthDays = mCalendar.get(Calendar.DAY_OF_MONTH);
            SerializableSparseArray<MenstruationMonthBean.CellState> cellStates = new SerializableSparseArray<>();
            // 赋值和转换
            for (int i = 1; i <= monthDays; i++) {
                MenstruationMonthBean.CellState cellState = new MenstruationMonthBean.CellState();
                CustomDate date = new CustomDate(monthOfYear, month_of_year, i);
                cellState.setCustomDate(date);
                cellStates.put(i, cellState);
                monthBean.setCellStates(cellStates);
            }
            show.add(monthBean);
        }
        return show;
    }

    /**
     * Times are seconds; the new record starts unsynced and carries create/update times from now.
     */
    public void addRecord(int startTime, int endTime, CalendarSyncListener listener) {

        // No duplicate check here; records with equal start times are collapsed only during
        // calculation.
        MenstruationRecord record = new MenstruationRecord();
        record.setIsSync(0);
        record.setStartTime(startTime);
        record.setEndTime(endTime);
        record.setCreateTime((int) (System.currentTimeMillis() / 1000));
        record.setUpdateTime((int) (System.currentTimeMillis() / 1000));
        record.setUserId(UserInfoUtil.getInstance().getStoredUId());

        FileLogger.debug("robin ", " addRecord = " + record.toString());
        // The in-memory list is changed only after the local insert succeeds; errors are only
        // logged.
        dao.insertRecordLocal(record)
                .subscribe(new HttpObserver<MenstruationRecord>() {
                    @Override
                    public void onNext(MenstruationRecord savedRecord) {
                        // A null result is treated as a failed insert and leaves all state
                        // unchanged.
                        if (savedRecord == null) {
                            FileLogger.debug("robin ", " addRecord " + "添加本地数据库失败 ");
                        } else {
                            if (records == null) {
                                records = new ArrayList<>();
                            }
                            // Appended then re-sorted so the list order matches what the
                            // calculation expects.
                            records.add(savedRecord);
                            // Sorting here also keeps the last element as the latest record for
                            // buildCycleBean.
                            Collections.sort(records);
                            FileLogger.debug("robin ", " addRecord onNext " + " " + records.toString());
                            monthBeans = calculateCalendarByRecords(records, listener);
                            listener.syncCalender(monthBeans);
                            dao.changeInformTipsTimeV1(AppContextHolder.getAppContext(), records, monthBeans);
                            SensorsTracker.getInstance().trackRecordMenses();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        FileLogger.error("robin ", " addRecord = onError " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Stamps the update time, saves locally, then swaps the saved copy into the list and rebuilds;
     * also called from inside calculateCalendarByRecords to close overdue periods.
     */
    public void updateRecord(MenstruationRecord record, CalendarSyncListener listener) {
        FileLogger.debug("robin ", " updateRecord = " + record.toString());
        record.setUpdateTime((int) (System.currentTimeMillis() / 1000));
        // Failures are ignored silently; the in-memory list is left as it was.
        dao.updateRecordLocal(record)
                .subscribe(new HttpObserver<MenstruationRecord>() {
                    @Override
                    public void onNext(MenstruationRecord savedRecord) {
                        if (savedRecord == null) {
                            FileLogger.debug("robin ", " updateRecord " + "更新 本地数据库失败 ");
                        } else {
                            if (records == null) {
                                records = new ArrayList<>();
                            }
                            // Matches by cid and replaces only the first hit; if none matches, the
                            // list is unchanged but still recalculated.
                            for (int i = 0; i < records.size(); i++) {
                                if (records.get(i).getCid() == savedRecord.getCid()) {
                                    records.set(i, savedRecord);
                                    break;
                                }
                            }
                            // The edited start time may change order, so the list is sorted again.
                            Collections.sort(records);
                            monthBeans = calculateCalendarByRecords(records, listener);
                            listener.syncCalender(monthBeans);
                            dao.changeInformTipsTimeV1(AppContextHolder.getAppContext(), records, monthBeans);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Marks the record unsynced with a fresh update time before asking the repository to delete
     * it.
     */
    public void deleteRecord(MenstruationRecord record, CalendarSyncListener listener) {
        record.setIsSync(0);
        record.setUpdateTime((int) (System.currentTimeMillis() / 1000));
        FileLogger.debug("robin ", " delectRecord = " + record.toString());
        // State changes only after the repository emits the deleted record; errors are ignored.
        dao.deleteRecord(record)
                .subscribe(new HttpObserver<MenstruationRecord>() {
                    @Override
                    public void onNext(MenstruationRecord deleteRecord) {
                        if (deleteRecord == null) {
                            FileLogger.debug("robin ", " delectRecord " + "删除 本地数据库失败 ");
                        } else {
                            if (records == null) {
                                records = new ArrayList<>();
                            }
                            // Every entry with the deleted cid is dropped by building a new list.
                            List<MenstruationRecord> newRecords = new ArrayList<>();
                            for (int i = 0; i < records.size(); i++) {
                                if (records.get(i).getCid() != deleteRecord.getCid()) {
                                    newRecords.add(records.get(i));
                                }
                            }
                            Collections.sort(newRecords);
                            // The field now refers to a new list, so lists returned earlier by
                            // getRecords keep the old contents.
                            records = newRecords;
                            FileLogger.debug("robin ", "onNext  delectRecord = " + newRecords);
                            monthBeans = calculateCalendarByRecords(newRecords, listener);
                            listener.syncCalender(monthBeans);
                            dao.changeInformTipsTimeV1(AppContextHolder.getAppContext(), records, monthBeans);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }


    /**
     * Walks the day map one day at a time from the latest record's start and groups the states of
     * the cycle that holds the given day into period, ovulation and date lists, plus the card for
     * that day. Empty results come back when there are no records or no map.
     */
    public final MenstruationCycleBean buildCycleBean(CustomDate today) {
        // records is read as sorted, since the last entry is taken as the latest start.
        if (records == null || records.size() <= 0) {
            return new MenstruationCycleBean();
        }
        if (cellStates == null) {
            return new MenstruationCycleBean();
        }
        List<MenstruationMonthBean.CellState> periodCells = new ArrayList<>();
        List<MenstruationMonthBean.CellState> ovulationCells = new ArrayList<>();
        List<MenstruationMonthBean.CellState> dateCells = new ArrayList<>();
        MenstruationMonthBean.CellState ovulationCell = new MenstruationMonthBean.CellState();
        MenstruationCardInfoBean cardInfoBean = null;
        int menstrualChartIndex = 0;
        // 获取最新一条相关记录
        int lastedTime = records.get(records.size() - 1).getStartTime();
        // True while still in a period run; a later predicted-period day after a non-period day
        // means a new cycle has begun.
        boolean isHavePeriod = true;
        // The day map size caps how many days are visited; the first index is 1 so it doubles as
        // the chart position.
        for (int i = 1; i < cellStates.size(); i++) {
            // 根据今天的时间 查找在图所在的状态
            MenstruationMonthBean.CellState cellState = cellStates.get(lastedTime + (i - 1) * 24 * 60 * 60);
            // Keys missing from the map, e.g. offsets past the generated range, are skipped.
            if (cellState == null) {
                continue;
            }
            //设置在图表的位置
            cellState.setMenstrualChartIndex(i);
            // The first day's card uses the chart position i; other period days use their count
            // within periodCells.
            if (cellState.getState() == MenstruationCycleUtil.DAY_ONE) {
                periodCells.add(cellState);
                if (isSameDay(cellState.getCustomDate(), today)) {
                    // A card is only built for the cell that is the same day as the given date.
                    cardInfoBean = new MenstruationCardInfoBean(MenstruationCycleUtil.DAY_ONE, i,
                            ResourceUtils.getAppColor(R.color.color_f85c9d),
                            ResourceUtils.getString(com.fenvatia.haoqing.menstruation.R.string.menstruation_ing));
                    menstrualChartIndex = cellState.getMenstrualChartIndex();
                }
            } else if (cellState.getState() == MenstruationCycleUtil.DAY_TWO) {
                periodCells.add(cellState);
                if (isSameDay(cellState.getCustomDate(), today)) {
                    // For period days the second card argument is how many period cells have been
                    // seen so far, e.g. 3 on the third period day.
                    cardInfoBean = new MenstruationCardInfoBean(MenstruationCycleUtil.DAY_TWO, periodCells.size(),
                            ResourceUtils.getAppColor(R.color.color_f85c9d),
                            ResourceUtils.getString(com.fenvatia.haoqing.menstruation.R.string.menstruation_ing));
                    menstrualChartIndex = cellState.getMenstrualChartIndex();
                }
            } else if (cellState.getState() == MenstruationCycleUtil.DAY_THREE) {
                periodCells.add(cellState);
                if (isSameDay(cellState.getCustomDate(), today)) {
                    cardInfoBean = new MenstruationCardInfoBean(MenstruationCycleUtil.DAY_THREE, periodCells.size(),
                            ResourceUtils.getAppColor(R.color.color_f85c9d),
                            ResourceUtils.getString(com.fenvatia.haoqing.menstruation.R.string.menstruation_ing));
                    menstrualChartIndex = cellState.getMenstrualChartIndex();
                }
            } else if (cellState.getState() == MenstruationCycleUtil.DAY_SEVEN) {
                // Still in the same period run, so predicted-period days simply extend it.
                if (isHavePeriod) {
                    periodCells.add(cellState);
                    if (isSameDay(cellState.getCustomDate(), today)) {
                        cardInfoBean = new MenstruationCardInfoBean(MenstruationCycleUtil.DAY_SEVEN, periodCells.size(),
                                ResourceUtils.getAppColor(R.color.color_f85c9d),
                                ResourceUtils.getString(com.fenvatia.haoqing.menstruation.R.string.menstruation_ing));
                        menstrualChartIndex = cellState.getMenstrualChartIndex();
                    }
                } else {
                    // A new predicted period later than the given day ends the walk, leaving the
                    // lists for the cycle that holds it.
                    if (isBefore(cellState.getCustomDate(), today)) {
                        break;
                    }
                    // A new period on or before the given day: the earlier cycle's groups are
                    // discarded and collection restarts from this cycle.
                    periodCells = new ArrayList<>();
                    ovulationCells = new ArrayList<>();
                    dateCells = new ArrayList<>();
                    ovulationCell = new MenstruationMonthBean.CellState();
                    periodCells.add(cellState);
                    if (isSameDay(cellState.getCustomDate(), today)) {
                        cardInfoBean = new MenstruationCardInfoBean(MenstruationCycleUtil.DAY_SEVEN, periodCells.size(),
                                ResourceUtils.getAppColor(R.color.color_f85c9d),
                                ResourceUtils.getString(com.fenvatia.haoqing.menstruation.R.string.menstruation_ing));
                        menstrualChartIndex = cellState.getMenstrualChartIndex();
                    } else {
                        menstrualChartIndex = 0;
                    }
                    isHavePeriod = true;
                }
            } else if (cellState.getState() == MenstruationCycleUtil.DAY_FOUR) {
                // Leaving the period; a later predicted-period day will be treated as a new cycle.
                isHavePeriod = false;
                ovulationCells.add(cellState);
                if (isSameDay(cellState.getCustomDate(), today)) {
                    cardInfoBean = new MenstruationCardInfoBean(MenstruationCycleUtil.DAY_FOUR, ovulationCells.size(),
                            ResourceUtils.getAppColor(R.color.color_5143d3),
                            ResourceUtils.getString(com.fenvatia.haoqing.menstruation.R.string.menstruation_ovulation_date));
                    menstrualChartIndex = cellState.getMenstrualChartIndex();
                }
            } else if (cellState.getState() == MenstruationCycleUtil.DAY_SIX) {
                // 获取排卵日
                ovulationCell = cellState;
                isHavePeriod = false;
                ovulationCells.add(cellState);
                if (isSameDay(cellState.getCustomDate(), today)) {
                    cardInfoBean = new MenstruationCardInfoBean(MenstruationCycleUtil.DAY_SIX,
                            0, 0, "");
                    menstrualChartIndex = cellState.getMenstrualChartIndex();
                }

            } else if (cellState.getState() == MenstruationCycleUtil.DAY_EIGHT) {
                // Later days in these states go to dateCells; the card text is the formatted cell
                // date.
                isHavePeriod = false;
                dateCells.add(cellState);
                if (isSameDay(cellState.getCustomDate(), today)) {
                    String date = DateUtils2.formatWithPattern(cellState.getCustomDate().toCalendar().getTime(), EnumDateFormatter.DATE_MONTH_NUM.getFormatter());
                    cardInfoBean = new MenstruationCardInfoBean(MenstruationCycleUtil.DAY_EIGHT, dateCells.size(),
                            ResourceUtils.getAppColor(R.color.gray),
                            date);
                    menstrualChartIndex = cellState.getMenstrualChartIndex();
                }
            } else if (cellState.getState() == MenstruationCycleUtil.DAY_NINE) {
                isHavePeriod = false;
                dateCells.add(cellState);
                if (isSameDay(cellState.getCustomDate(), today)) {
                    // The card date is the given day plus (cycle setting - chart position) + 1,
                    // e.g. cycle 28 at position 20 gives 9 days later; Calendar's lenient set
                    // rolls over month ends.
                    Calendar calendar = today.toCalendar();
                    calendar.set(Calendar.DATE,
                            today.toCalendar().get(Calendar.DATE) +
                                    (setBean.getPeriod() - cellState.getMenstrualChartIndex()) + 1);
                    String date = DateUtils2.formatWithPattern(calendar.getTime(), EnumDateFormatter.DATE_MONTH_NUM.getFormatter());
                    cardInfoBean = new MenstruationCardInfoBean(MenstruationCycleUtil.DAY_NINE, dateCells.size(),
                            ResourceUtils.getAppColor(R.color.gray),
                            date);
                    menstrualChartIndex = cellState.getMenstrualChartIndex();
                }
            }
        }
        // 预测数据
        int mCycleDays = setBean == null ? 0 : setBean.getPeriod();
        // setBean is null-checked only here; the lengths default to 0.
        int mDays = setBean == null ? 0 : setBean.getDays();
        // menstrualChartIndex is the chart position of the given day, or 0 if it was not found in
        // the kept cycle.
        return new MenstruationCycleBean(periodCells, ovulationCells, dateCells, ovulationCell, menstrualChartIndex, mCycleDays, mDays, cardInfoBean);
    }

    /**
     * Builds the text for one day from its state, its segment start and today; empty text for
     * nulls, for states not handled, and for later-phase days before today.
     */
    public String getCalendarDesc(MenstruationMonthBean.CellState cellState) {
        if (cellState == null || cellState.getParagraphStartDate() == null || cellState.getCustomDate() == null) {
            return "";
        }
        int state = cellState.getState();
        CustomDate cellDate = cellState.getCustomDate();
        CustomDate paragraphStartDate = cellState.getParagraphStartDate();
        CustomDate today = new CustomDate();
        // day is the 1-based position within the segment: daysBetween plus one, so the segment
        // start itself yields 1 when daysBetween of equal dates is 0.
        int day = DateUtils2.daysBetween(cellDate.toZeoDateUnix(), paragraphStartDate.toZeoDateUnix()) + 1;
        if (state == MenstruationCycleUtil.DAY_ONE
                || state == MenstruationCycleUtil.DAY_TWO
                || state == MenstruationCycleUtil.DAY_THREE
        ) {
            // Recorded period days before today only report which day of the period they were.
            if (cellDate.toDateNum() < today.toDateNum()) {
                return ResourceUtils.getFormattedString(com.fenvatia.haoqing.menstruation.R.string.menstruation_calendar_desc_1, day);
            } else if (cellDate.toDateNum() == today.toDateNum()) {
                // A recorded period's last day keeps the simple day text even on today.
                if (state == MenstruationCycleUtil.DAY_THREE) {
                    return ResourceUtils.getFormattedString(com.fenvatia.haoqing.menstruation.R.string.menstruation_calendar_desc_1, day);
                }
                // Projected end of the period: cell date plus periodDays - day, e.g. period 5 on
                // day 3 gives two days later; lenient set rolls past month ends.
                Calendar calendar = cellDate.toCalendar();
                calendar.set(Calendar.DAY_OF_MONTH, cellDate.toCalendar().get(Calendar.DAY_OF_MONTH) + cellState.getPeriodDays() - day);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                String date = DateUtils2.formatWithPattern(calendar.getTime(), EnumDateFormatter.DATE_MONTH_NUM.getFormatter());
                // The time fields are zeroed above so the seconds passed to daysBetween carry no
                // time of day.
                int dp = DateUtils2.daysBetween(cellDate.toZeoDateUnix(), (int) (calendar.getTime().getTime() / 1000));
                // When the period ends today (day equals periodDays), the today string replaces
                // the date.
                if (dp == 0) {
                    date = ResourceUtils.getString(com.fenvatia.haoqing.menstruation.R.string.menstruation_calendar_desc_today);
                }
                return ResourceUtils.getFormattedString(com.fenvatia.haoqing.menstruation.R.string.menstruation_calendar_desc_2, day, date);
            } else {
                return ResourceUtils.getString(com.fenvatia.haoqing.menstruation.R.string.menstruation_calendar_desc_3);
            }
        } else if (state == MenstruationCycleUtil.DAY_SEVEN) {
            // Predicted period days get the same text as future recorded period days.
            return ResourceUtils.getString(com.fenvatia.haoqing.menstruation.R.string.menstruation_calendar_desc_3);
        } else if (state == MenstruationCycleUtil.DAY_FOUR) {
            // Today and earlier report the day number; later days get a fixed text.
            if (cellDate.toDateNum() <= today.toDateNum()) {
                return ResourceUtils.getFormattedString(com.fenvatia.haoqing.menstruation.R.string.menstruation_calendar_desc_5, day);
            } else {
                return ResourceUtils.getString(com.fenvatia.haoqing.menstruation.R.string.menstruation_calendar_desc_6);
            }
        } else if (state == MenstruationCycleUtil.DAY_SIX) {
            if (cellDate.toDateNum() <= today.toDateNum()) {
                return ResourceUtils.getString(com.fenvatia.haoqing.menstruation.R.string.menstruation_calendar_desc_7);
            } else {
                return ResourceUtils.getString(com.fenvatia.haoqing.menstruation.R.string.menstruation_calendar_desc_8);
            }
        } else if (cellState.getState() == MenstruationCycleUtil.DAY_NINE) {
            // Only today or later get a countdown; earlier days fall through to empty text.
            if (cellDate.toDateNum() >= today.toDateNum()) {
                // Countdown target is cycleDays - cycleIndex + 1 days ahead, e.g. cycle 28 at
                // index 20 gives 9.
                Calendar calendar = cellDate.toCalendar();
                calendar.set(Calendar.DAY_OF_MONTH, cellDate.toCalendar().get(Calendar.DAY_OF_MONTH) + (cellState.getCycleDays() - cellState.getCycleIndex() + 1));
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // dp is the day count between the cell and that target, used as the number in the
                // text.
                int dp = DateUtils2.daysBetween(cellDate.toZeoDateUnix(), (int) (calendar.getTime().getTime() / 1000));
                return ResourceUtils.getFormattedString(com.fenvatia.haoqing.menstruation.R.string.menstruation_calendar_desc_4, dp);
            }
        }
        // Fallback for states without text and for the unmatched date branches above.
        return "";
    }
}
