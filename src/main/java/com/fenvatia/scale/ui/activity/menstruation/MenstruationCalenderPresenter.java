/*
 * Drives a period-tracking calendar: it keeps the user's cycle settings and a cached list of
 * period records, and turns them into per-day cell states across a grid of months. Records are
 * loaded, inserted, updated and deleted through the repository's observables. Each successful add,
 * update or delete changes the cache, re-sorts it, refreshes reminder times and pushes a
 * recomputed month list to the view. Recomputation rebuilds a blank month grid, walks the days
 * from the earliest record's month, sizes each cycle by the next record's start and predicts from
 * the settings after the last one. init must run before records arrive, and a settings-change
 * event recomputes from the cached records.
 */
package com.fenvatia.scale.ui.activity.menstruation;

import logging.Logger;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.menstruation.export.event.MenstruationEvents;
import com.fenvatia.utils.common.DateUtil;
import app.date.DateUtils2;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.SerializableSparseArray;
import app.menstrual.MenstrualSettingsLoader;
import app.menstrual.MenstruationRepository;
import app.menstruation.MenstruationCycleUtil;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MenstruationCalenderPresenter implements MenstruationCalenderContract.MenstruationCalenderPresenterContract {

    /**
     * Receives each recomputed month list. Only the settings-change handler checks it for null;
     * the observers call it directly.
     */
    private MenstruationCalenderContract.MenstruationCalenderViewContract view;

    private MenstruationRepository repository;

    /**
     * getPeriod() is used as the cycle length in days and getDays() as the period length. It is
     * null until init runs, and calculateCalendarByRecords reads it as soon as there is at least
     * one record.
     */
    private MenstrualSetBean setBean;



    /**
     * Creates its own repository. Settings and records stay empty until init and loadAllRecords
     * are called.
     */
    public MenstruationCalenderPresenter(MenstruationCalenderContract.MenstruationCalenderViewContract view) {
        this.view = view;
        repository = new MenstruationRepository();
    }

    /**
     * Stops settings-change events from reaching this presenter. The isRegistered check makes
     * repeated calls harmless.
     */
    @Override
    public void clear() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void init() {

        // Guarded so that a second init does not register twice, which the default EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Settings are read synchronously here so they are in place before any record list is
        // processed.
        setBean = MenstrualSettingsLoader.loadMenstrualSettings();

        Logger.debug("mira ", " menstrualSetBean = " + setBean.toString());

    }


    /**
     * Rebuilds the blank grid on every call and caches it in monthBeans, so cell states computed
     * earlier are discarded.
     */
    @Override
    public List<MenstruationMonthBean> getMonthBeans() {
        monthBeans = buildMonthBeans();
        return monthBeans;
    }

    @Override
    public MenstrualSetBean getSetBean() {
        return setBean;
    }


    /**
     * Invoked by EventBus on a settings change. It reloads the settings and recomputes from the
     * cached records; while records is still null, the view receives the blank grid.
     */
    @Subscribe
    public void menstrueSetChangeEvent(MenstruationEvents.SetChangeEvent event) {
        setBean = MenstrualSettingsLoader.loadMenstrualSettings();
        if(view != null)
            view.syncCalender(calculateCalendarByRecords(records));
    }


    /**
     * 日历
     */
    List<MenstruationMonthBean> monthBeans;
    /**
     * 记录
     */
    private List<MenstruationRecord> records;



    /**
     * Returns the cached list itself. It is null before the first load or the first successful
     * change.
     */
    @Override
    public List<MenstruationRecord> getRecords() {
        return records;
    }


    @Override
    public void loadAllRecords() {
        // onNext replaces the cache with the emitted list and redraws. Errors are only logged, so
        // the previous list and calendar stay as they were.
        repository.getLocalRecords()
                .subscribe(new Observer<List<MenstruationRecord>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MenstruationRecord> recordList) {
                        records = recordList;
                        Logger.debug("mira ", " queryAllRecord recordList = " + records.toString());
                        List<MenstruationMonthBean> notifyDateChangeList = calculateCalendarByRecords(records);
                        view.syncCalender(notifyDateChangeList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("mira ", " queryAllRecord = onError " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 添加记录
     */
    @Override
    public void addRecord(int startTime, int endTime) {
        // Times are whole epoch seconds cast to int, the same unit the start and end times use.
        MenstruationRecord record = new MenstruationRecord();
        record.setIsSync(0);
        record.setStartTime(startTime);
        record.setEndTime(endTime);
        record.setCreateTime((int) (System.currentTimeMillis() / 1000L));
        record.setUpdateTime((int) (System.currentTimeMillis() / 1000L));
        record.setUserId(UserManager.getInstance().getUserId());
        Logger.debug("mira ", " addRecord = " + record.toString());
        repository.insertRecordLocal(record).subscribe(new Observer<MenstruationRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MenstruationRecord newRecord) {
                // A null emission means the insert failed, and the cache and calendar are left
                // unchanged.
                if (newRecord == null) {
                    Logger.debug("mira ", " addRecord 添加本地数据库失败 ");
                    return;
                }
                if (records == null) records = new ArrayList<>();
                records.add(newRecord);
                // Keeps the cache in MenstruationRecord's natural order. The calendar pass still
                // sorts its own deduplicated copy.
                Collections.sort(records);
                Logger.debug("mira ", " addRecord onNext  " + records.toString());
                // Reminder times are recalculated from the full updated list before the redraw.
                repository.changeInformTipsTime(view.getContext(), records);
                List<MenstruationMonthBean> notifyDateChangeList = calculateCalendarByRecords(records);
                view.syncCalender(notifyDateChangeList);
            }

            @Override
            public void onError(Throwable e) {
                Logger.error("mira ", " addRecord = onError " + e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * 删除记录
     */
    @Override
    public void deleteRecord(MenstruationRecord record) {
        // The record gets a fresh update time before the repository call. The record that comes
        // back is then matched by cid against the cache.
        record.setIsSync(0);
        record.setUpdateTime((int) (System.currentTimeMillis() / 1000L));
        Logger.debug("mira ", " delectRecord = " + record.toString());
        repository.deleteRecord(record).subscribe(new Observer<MenstruationRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MenstruationRecord newRecord) {
                if (newRecord == null) {
                    Logger.debug("mira ", " delectRecord 删除 本地数据库失败 ");
                    return;
                }
                if (records == null) records = new ArrayList<>();
                List<MenstruationRecord> newRecords = new ArrayList<>();

                // Builds a new list that leaves out every entry with the deleted cid, instead of
                // removing in place. For example, cids [3, 5, 7] minus 5 give [3, 7].
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).getCid() != newRecord.getCid()) {
                        newRecords.add(records.get(i));

                    }
                }
                Collections.sort(newRecords);
                records = newRecords;
                Logger.debug("mira ", "onNext  delectRecord = " + newRecords.toString());
                repository.changeInformTipsTime(view.getContext(), records);

                List<MenstruationMonthBean> notifyDateChangeList = calculateCalendarByRecords(newRecords);

                view.syncCalender(notifyDateChangeList);

            }

            @Override
            public void onError(Throwable e) {
                Logger.error("mira ", " delectRecord = onError " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    private List<MenstruationRecord> createSampleRecords() {
        List<MenstruationRecord> recordBeans = new ArrayList<>();
        MenstruationRecord bean = new MenstruationRecord();
        bean.setStartTime(new CustomDate(2019, 6, 1).toZeoDateUnix());
        bean.setEndTime(new CustomDate(2019, 6, 6).toZeoDateUnix());
        recordBeans.add(bean);
        MenstruationRecord bean2 = new MenstruationRecord();
        bean2.setStartTime(new CustomDate(2019, 7, 1).toZeoDateUnix());
        recordBeans.add(bean2);
        return recordBeans;
    }

    /**
     * 更新记录
     */
    @Override
    public void updateRecord(MenstruationRecord record) {
        Logger.debug("mira ", " updateRecord = " + record.toString());
        // Only the update time is stamped here; the caller supplies the changed fields.
        record.setUpdateTime((int) (System.currentTimeMillis() / 1000L));
        repository.updateRecordLocal(record).subscribe(new Observer<MenstruationRecord>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MenstruationRecord newRecord) {
                if (newRecord == null) {
                    Logger.debug("mira ", " updateRecord 更新 本地数据库失败 ");
                    return;
                }
                if (records == null) records = new ArrayList<>();

                // Only the first entry with the same cid is replaced. If none matches, the cache
                // is unchanged but is still re-sorted and redrawn.
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).getCid() == newRecord.getCid()) {
                        records.set(i, newRecord);
                        break;
                    }
                }
                Collections.sort(records);
                repository.changeInformTipsTime(view.getContext(), records);
                List<MenstruationMonthBean> notifyDateChangeList = calculateCalendarByRecords(records);
                view.syncCalender(notifyDateChangeList);
            }

            @Override
            public void onError(Throwable e) {
                Logger.error("mira ", " updateRecord = onError " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 计算日历
     */
    private List<MenstruationMonthBean> calculateCalendarByRecords(List<MenstruationRecord> recordList) {
        // Starts from a fresh blank grid. With no records, the caller receives it with no cell
        // state filled in.
        List<MenstruationMonthBean> list = getMonthBeans();
        if (recordList == null || recordList.size() == 0) return list;
        Logger.debug("mira ", " calculateCalenderByRecord recordList 111 = " + recordList.size());

        Logger.debug("mira ", " calculateCalenderByRecord recordList 111= " + recordList.toString());

        // 相同开始时间的记录只取第一条
        Map<Integer, MenstruationRecord> maps = new HashMap<>();

        List<MenstruationRecord> deleteRecordList = new ArrayList<>();
        List<MenstruationRecord> newRecordList = new ArrayList<>();
        // Keeps the first record seen for each start time and puts later ones into
        // deleteRecordList. For example, starts [100, 200, 100] keep the records at positions 0
        // and 1.
        for (MenstruationRecord record : recordList) {
            if (maps.containsKey(record.getStartTime())) {
                deleteRecordList.add(record);
            } else {
                maps.put(record.getStartTime(), record);
            }
        }

        for (MenstruationRecord record : recordList) {
            repository.deleteRecord(record);
        }

        // HashMap iteration order is arbitrary, so the surviving records are sorted again before
        // they are used.
        Iterator<Integer> keys = maps.keySet().iterator();
        while (keys.hasNext()) {
            newRecordList.add(maps.get(keys.next()));
        }
        Collections.sort(newRecordList);

        recordList = newRecordList;

        Logger.debug("mira ", " calculateCalenderByRecord recordList 222 = " + recordList.size());
        Logger.debug("mira ", " calculateCalenderByRecord recordList 222= " + recordList.toString());
        // record is the cycle being laid out. It begins as the first sorted record and moves on
        // each time a cycle's day count is reached.
        MenstruationRecord record = recordList.get(0);
        int startTime = record.getStartTime();
        CustomDate startDate = new CustomDate(startTime);
        int cycleDays;
        int cycleDay = 0;
        int periodDays;
        int mCycleDaysSet = setBean.getPeriod();
        int mPeriodDaysSet = setBean.getDays();

        Logger.debug("mira ", " calculateCalenderByRecord startTime = " + startTime
                + " start = " + startDate.toDateNum());

        Logger.debug("mira ", " calculateCalenderByRecord mCycleDaysSet = " + mCycleDaysSet + " mPeriodDaysSet = " + mPeriodDaysSet);

        // k is the index of the month that holds the first record's start. If no month matches,
        // the walk starts from the first month of the grid.
        int k = 0;
        for (int i = 0; i < list.size(); i++) {

            CustomDate date = list.get(i).getMonth();
            // 选取时间记录开始的月 遍历
            if (isSameMonth(date, startDate)) {
                Logger.debug("mira ", " calculateCalenderByRecord isSameMonth = " + date.toDateNum() + " i = " + i);
                k = i;
                break;
            }
        }
        // cycleDays is the current cycle's length, and 0 means prediction after the last record.
        // periodDays is that cycle's period length, and recordIndex points at record in the
        // deduplicated list.
        cycleDays = 0;
        periodDays = 0;
        int recordIndex = 0;
        for (int i = k; i < list.size(); i++) {
            MenstruationMonthBean monthBean = list.get(i);
            SerializableSparseArray<MenstruationMonthBean.CellState> cellStates = monthBean.getCellStates();

            // Cells are keyed by day of month starting at 1, as buildMonthBeans fills them, so j
            // covers keys 1 to size.
            for (int j = 1; j <= cellStates.size(); j++) {
                MenstruationMonthBean.CellState state = cellStates.get(j);
                // Days before the first record's start are skipped. From then on, each day
                // advances cycleDay, across month boundaries too.
                if (state.getCustomDate().toDateNum() >= startDate.toDateNum()) {

                    cycleDay++;
                    if (cycleDay == 1) {

                        state.setCycleIndex(cycleDay);
                        state.setStart(true);//开始

                        // The last record's cycle counts from its start to today inclusive; a
                        // start 10 days ago gives 11.
                        if (recordIndex == recordList.size() - 1) {//当前是最后一条记录
                            cycleDays = DateUtil.daysBetween(record.getStartTime()
                                    , DateUtils2.startOfDaySeconds(System.currentTimeMillis())) + 1;
                            // 上一次周期记录是否结束
                            if (record.isEnd()) {
                                // Finished last cycle, with a setting of 28: a start 40 days ago
                                // gives 41, cut to 40, so the cycle ends yesterday and prediction
                                // starts today. A start 10 days ago gives 11, which is raised to
                                // 28.
                                if (cycleDays > mCycleDaysSet) {
                                    cycleDays--;
                                } else {
                                    cycleDays = mCycleDaysSet;
                                }
                                periodDays = record.getPeriodDays();
                            } else {
                                // Unfinished last record. If more than a whole cycle has elapsed,
                                // a copy ending at start plus (period setting − 1) days is saved
                                // through updateRecord and the setting is used. Otherwise the
                                // period is the elapsed count when that exceeds the setting
                                // (setting 5, start 7 days ago gives 8), or else the setting.
                                if(cycleDays > mCycleDaysSet){
                                    MenstruationRecord newRecord = record.toNewRecordBean();
                                    newRecord.setEndTime(DateUtils2.plusDaysSeconds(mPeriodDaysSet -1,record.getStartTime()));
                                    updateRecord(newRecord);
                                    periodDays = mPeriodDaysSet;
                                }else if (cycleDays > mPeriodDaysSet) {
                                    periodDays = cycleDays;
                                } else {
                                    periodDays = mPeriodDaysSet;
                                }
                                // At cycleDay 1 this fires only when cycleDays is 1, which means
                                // the record starts today. After this check the configured cycle
                                // length takes over.
                                if (cycleDay == cycleDays) {//推算月经结束
                                    state.setEnd(true);
                                }
                                cycleDays = mCycleDaysSet;
                            }
                        } else if (recordIndex < recordList.size() - 1) {
                            // A record followed by another: its cycle spans exactly the days up to
                            // the next start, so starts 30 days apart give a 30-day cycle.
                            MenstruationRecord next = recordList.get(recordIndex + 1);
                            cycleDays = DateUtil.daysBetween(record.getStartTime(), next.getStartTime());
                            periodDays = record.getPeriodDays();
                        }

                        // cycleDays is still 0 here only after all records are used up, so only
                        // that first predicted day gets DAY_SEVEN.
                        if (cycleDays != 0) {
                            state.setState(MenstruationCycleUtil.DAY_ONE);
                        } else {
                            state.setState(MenstruationCycleUtil.DAY_SEVEN);
                        }
                    } else if (recordIndex <= recordList.size() - 1
                            && record.isEnd() && periodDays == cycleDay) {
                        // Marks the last period day of a finished record, where cycleDay equals
                        // its periodDays.
                        state.setCycleIndex(cycleDay);
                        state.setState(MenstruationCycleUtil.DAY_THREE);
                        state.setEnd(true);
                    } else if (cycleDays == 0) { // 月经推算
                        // Because cycleDays stays 0, cycleDay never resets again, so it is folded
                        // into the configured cycle. With 28, day 29 becomes 1 and day 56 becomes
                        // 28.
                        int dayOfCycle = cycleDay % mCycleDaysSet;
                        if (dayOfCycle == 0) {
                            dayOfCycle = mCycleDaysSet;
                        }
                        state.setCycleIndex(dayOfCycle);

                        // The first MenstruationCycleUtil test that matches decides the state,
                        // using the configured lengths.
                        if (MenstruationCycleUtil.isInRange(dayOfCycle, mPeriodDaysSet, mCycleDaysSet)) {
                            state.setState(MenstruationCycleUtil.DAY_SEVEN);
                        } else if ((MenstruationCycleUtil.isAfterPeriod(dayOfCycle, mPeriodDaysSet, mCycleDaysSet) || MenstruationCycleUtil.isWithinPeriod(dayOfCycle, mPeriodDaysSet, mCycleDaysSet))) {
                            state.setState(MenstruationCycleUtil.DAY_FIVE);
                        } else if (MenstruationCycleUtil.isOvulationDay(dayOfCycle, mCycleDaysSet)) {
                            state.setState(MenstruationCycleUtil.DAY_SIX);
                        } else if (MenstruationCycleUtil.isPeriodDay(dayOfCycle, mCycleDaysSet)) {
                            state.setState(MenstruationCycleUtil.DAY_FOUR);

                        }

                        // Day 1 and the day right after the configured period are flagged as
                        // starts.
                        if (dayOfCycle == 1
                                || (dayOfCycle == mPeriodDaysSet + 1)) {
                            state.setStart(true);
                        }
                        // These start flags check the state just assigned, so they must run after
                        // the state tests above.
                        if (dayOfCycle == MenstruationCycleUtil.nextDay(mPeriodDaysSet) && state.getState() == MenstruationCycleUtil.DAY_FIVE
                                || dayOfCycle == MenstruationCycleUtil.toCycleIndex(mCycleDaysSet) && state.getState() == MenstruationCycleUtil.DAY_FOUR
                                || dayOfCycle == MenstruationCycleUtil.toCycleDay(mCycleDaysSet) && state.getState() == MenstruationCycleUtil.DAY_FIVE) {
                            state.setStart(true);
                        }
                        // 结束
                        if (dayOfCycle == mPeriodDaysSet
                                || dayOfCycle == MenstruationCycleUtil.toCycleStart(mCycleDaysSet) && state.getState() == MenstruationCycleUtil.DAY_FIVE
                                || dayOfCycle == MenstruationCycleUtil.toOffsetDay(mCycleDaysSet) && (state.getState() == MenstruationCycleUtil.DAY_FOUR || state.getState() == MenstruationCycleUtil.DAY_SIX)
                                || dayOfCycle == MenstruationCycleUtil.toRawDay(mCycleDaysSet)) {
                            // A predicted cell can carry both start and end flags.
                            state.setEnd(true);
                        }
                    } else {

                        // A recorded cycle: states use this cycle's own periodDays and cycleDays.
                        // cycleDay needs no folding because it resets at cycleDays.
                        state.setCycleIndex(cycleDay);
                        if (MenstruationCycleUtil.isInRange(cycleDay, periodDays, cycleDays)) {
                            state.setState(MenstruationCycleUtil.DAY_TWO);
                        } else if ((MenstruationCycleUtil.isAfterPeriod(cycleDay, periodDays, cycleDays) || MenstruationCycleUtil.isWithinPeriod(cycleDay, periodDays, cycleDays))) {
                            state.setState(MenstruationCycleUtil.DAY_FIVE);
                        } else if (MenstruationCycleUtil.isOvulationDay(cycleDay, cycleDays)) {
                            state.setState(MenstruationCycleUtil.DAY_SIX);
                        } else if (MenstruationCycleUtil.isPeriodDay(cycleDay, cycleDays)) {
                            state.setState(MenstruationCycleUtil.DAY_FOUR);
                        }

                        if (!record.isEnd()) {//推算
                            // today is the record's 1-based day number; a start 2 days ago gives
                            // 3. If that is below the period setting, the days after today up to
                            // periodDays get DAY_SEVEN. Today is flagged as an end and tomorrow as
                            // a start.
                            int today = DateUtil.daysBetween(record.getStartTime(), DateUtils2.startOfDaySeconds(System.currentTimeMillis())) + 1;
                            if (today < mPeriodDaysSet && cycleDay > today && cycleDay <= periodDays) {
                                state.setState(MenstruationCycleUtil.DAY_SEVEN);
                            }

                            if (cycleDay == today) {
                                state.setEnd(true);// 结束
                            }
                            today = today + 1;
                            if (cycleDay == today) {
                                state.setStart(true); //开始
                            }

                        }

                        // Start flags fall on cycle day 1 and on positions past the period that
                        // MenstruationCycleUtil derives from the cycle length.
                        if (cycleDay == 1 || cycleDay == MenstruationCycleUtil.nextDay(periodDays) && cycleDay > periodDays
                                || cycleDay == MenstruationCycleUtil.toCycleIndex(cycleDays) && cycleDay > periodDays
                                || cycleDay == MenstruationCycleUtil.toCycleDay(cycleDays) && cycleDay > periodDays) {
                            state.setStart(true);// 开始
                        }

                        // End flags fall on the last period day and on matching positions past the
                        // period.
                        if (cycleDay == periodDays || cycleDay == MenstruationCycleUtil.toCycleStart(cycleDays) && cycleDay > periodDays
                                || cycleDay == MenstruationCycleUtil.toOffsetDay(cycleDays) && cycleDay > periodDays
                                || cycleDay == MenstruationCycleUtil.toRawDay(cycleDays) && cycleDay > periodDays) {
                            state.setEnd(true);// 结束
                        }
                    }

                    // Only days up to today get showStart. It is hidden from day 2 through
                    // periodDays plus DEFAULT_SPAN and shown otherwise; future cells keep their
                    // default.
                    if (state.getCustomDate().toDateNum() <= new CustomDate().toDateNum()) {
                        if (cycleDay > 1 && cycleDay <= (periodDays + MenstruationCycleUtil.DEFAULT_SPAN)) {
                            state.setShowStart(false);
                        } else {
                            state.setShowStart(true);
                        }
                    }

                    // Each processed cell stores its cycle's lengths, its record and that record's
                    // index in the deduplicated list, not in the cached records.
                    state.setCycleDays(cycleDays);
                    state.setPeriodDays(periodDays);
                    state.setRecord(record);
                    state.setRecordIndex(recordIndex);
                    cellStates.put(j, state);


                    // At a cycle's last day the next record takes over. After the last one,
                    // cycleDays becomes 0 and the configured period length is used, which switches
                    // to prediction for every remaining day.
                    if (cycleDay == cycleDays) {//周期结束
                        cycleDay = 0;
                        recordIndex++;
                        if (recordIndex > recordList.size() - 1) {
                            cycleDays = 0;
                            periodDays = mPeriodDaysSet;
                        } else {
                            record = recordList.get(recordIndex);
                        }
                    }
                }
            }

            monthBean.setCellStates(cellStates);
            list.set(i, monthBean);

        }

        return list;
    }


    /**
     * Compares year and month only and ignores the day.
     */
    private boolean isSameMonth(CustomDate currDate, CustomDate present) {

        if (currDate.getYear() == present.getYear() && currDate.getMonth() == present.getMonth()) {
            return true;
        }
        return false;
    }


    /**
     * Builds one bean per month, from the fixed start month through the month that
     * getMonthCalendar gives for next year's current month, both ends included. Each day cell
     * carries only its date.
     */
    private List<MenstruationMonthBean> buildMonthBeans() {
        CustomDate startDate = new CustomDate(2018, 1, 1);
        List<MenstruationMonthBean> list = new ArrayList<>();

        Calendar cal = Calendar.getInstance();
        // Month values pass between CustomDate and Calendar.MONTH without any conversion, in both
        // directions.
        cal.set(startDate.getYear(), startDate.getMonth(), startDate.getDay());
        int startDay = startDate.getDay();
        CustomDate today = new CustomDate();
        Calendar cal_today = DateUtils2.getMonthCalendar(today.getYear() + 1, today.getMonth());
        // Stepping back one month lets the loop advance before building, so the start month is
        // built first. The target month is also built before the check ends the loop, and the loop
        // only ends if the start is not after the target.
        cal.add(Calendar.MONTH, -1);

        while (!(cal.get(Calendar.YEAR) == cal_today.get(Calendar.YEAR)
                && cal.get(Calendar.MONTH) == cal_today.get(Calendar.MONTH))) {
            cal.add(Calendar.MONTH, 1);
            MenstruationMonthBean monthBean = new MenstruationMonthBean();
            int year = cal.get(Calendar.YEAR);
            int month = (cal.get(Calendar.MONTH));
            CustomDate date = new CustomDate(year, month, 1);
            monthBean.setMonth(date);

            // DAY_OF_MONTH of the calendar returned by getMonthCalendar is taken as the number of
            // cells for the month.
            int maxDate = DateUtils2.getMonthCalendar(year, month).get(Calendar.DAY_OF_MONTH);
            SerializableSparseArray<MenstruationMonthBean.CellState> cellStates = new SerializableSparseArray<>();
            for (int i = 1; i <= maxDate; i++) {
                MenstruationMonthBean.CellState cellState = new MenstruationMonthBean.CellState();
                CustomDate customDate = new CustomDate(year, month, i);
                cellState.setCustomDate(customDate);
                cellStates.put(i, cellState);
                monthBean.setCellStates(cellStates);

            }
            list.add(monthBean);

        }
        return list;
    }

}
