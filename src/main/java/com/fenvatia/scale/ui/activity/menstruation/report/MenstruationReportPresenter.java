/*
 * Turns stored menstruation records into report rows and averages for a report view.
 * loadCurrentCycleData and loadAllHistory query every record and reverse the list so the newest
 * comes first; the first method keeps at most seven. On the main thread the list goes to
 * buildHistoryItems, calculateAverages and buildCurrentItem, whose results are passed to the view.
 * init must run first: it loads the menstrual settings the builders fall back on and registers for
 * EventBus refresh events, which clear unregisters. The builders share maxCycleDay (written by
 * buildHistoryItems, read by buildCurrentItem) and the reused textBuffer, so the history must be
 * built before the current item.
 */
package com.fenvatia.scale.ui.activity.menstruation.report;

import android.content.Context;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.scale.ui.activity.menstruation.MenstruationCycleModel;
import com.fenvatia.scale.ui.activity.menstruation.db.MenstrualDbHelper;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.activity.menstruation.report.MenstruationReportContract;
import com.fenvatia.scale.ui.activity.menstruation.report.ReportContract.ReportView;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.NumberUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventMessages;
import unnamed.ListMapper;
import logging.Logger;
import unnamed.MainScheduler;

public class MenstruationReportPresenter implements MenstruationReportContract {

    private final ReportView view;
    private final MenstruationCycleModel repository;
    /**
     * Loaded by init(); the builders and the empty and single-record branches read it with no null
     * check, so init must run before any load.
     */
    private MenstrualSetBean menstrualSetBean;
    /**
     * Largest cycleDay from the last history build, 0 when there was none; buildCurrentItem uses
     * it as the max for an ended period.
     */
    private int maxCycleDay;
    /**
     * Newest-first list from the last loadCurrentCycleData, holding at most seven records; null
     * until the first result arrives.
     */
    private List<MenstruationRecord> records;//所有的数据

    // 复用的日期文本缓冲
    private final StringBuffer textBuffer = new StringBuffer();

    public MenstruationReportPresenter(ReportView view) {
        this.view = view;
        this.repository = new MenstruationCycleModel();
    }

    /**
     * 构造平均值
     */
    private int[] calculateAverages(List<ReportItem> items) {
        // Index 0 is the mean periodDay and index 1 the mean cycleDay, each rounded to a whole
        // number by NumberUtils.round. For example, periods 5, 6, 7 and cycles 28, 29, 33 give
        // 18/3 = 6 and 90/3 = 30.
        int[] averages = new int[2];
        int totalPeriod = 0;//总经期
        int totalCycle = 0;//总周期
        int totalCount = 0;
        for (ReportItem item : items) {
            if (item.getIgnore() == 1) continue;//被忽略的月经不作为记录平均值的参数
            totalPeriod += item.getPeriodDay();
            totalCycle += item.getCycleDay();
            totalCount++;
        }
        // Reached with an empty list or when every item is ignored; the settings' getDays and
        // getPeriod values are returned instead, so menstrualSetBean must already be loaded.
        if (totalCount == 0) {
            averages[0] = menstrualSetBean.getDays();
            averages[1] = menstrualSetBean.getPeriod();
            return averages;//没有数据的时候用base数据
        }
        averages[0] = NumberUtils.round(totalPeriod / (totalCount * 1.0F), 0);
        averages[1] = NumberUtils.round(totalCycle / (totalCount * 1.0F), 0);
        return averages;
    }

    /**
     * Expects target newest first and pairs each record with the next, older one, so n records
     * yield n - 1 items and the newest record gets none. Each item describes the older record: its
     * date range, its period days, and, as its cycle, the days between its start and the newer
     * record's start.
     */
    private List<ReportItem> buildHistoryItems(List<MenstruationRecord> target) {
        final List<ReportItem> result = new ArrayList<>();
        // Reset so the maximum reflects only this list; an empty or single-record list leaves it
        // at 0.
        maxCycleDay = 0;
        int todayDateNum = DateUtils2.toDayNumber(new Date(System.currentTimeMillis()));
        CustomDate todayDate = new CustomDate(todayDateNum);
        for (int i = 0; i < target.size(); i++) {
            if (i + 1 < target.size()) {
                MenstruationRecord left = target.get(i);//当前的记录
                MenstruationRecord right = target.get(i + 1);//下一个的记录
                CustomDate rightDateStart = new CustomDate(right.getStartTime());//开始时间添加
                CustomDate rightDateEnd = new CustomDate(right.getEndTime());//结束时间添加
                // The year is written on both dates unless start and end fall in the same year and
                // that year is the current one, in which case the text is just month.day -
                // month.day.
                boolean isDisplayYear = !(rightDateStart.getYear() == rightDateEnd.getYear() && todayDate.getYear() == rightDateStart.getYear());
                // The buffer is shared with buildCurrentItem, so it is emptied before each row;
                // toString copies the text out before the next reuse.
                if (textBuffer != null && textBuffer.length() > 0) {
                    textBuffer.delete(0, textBuffer.length());
                }
                if (isDisplayYear) {
                    textBuffer.append(rightDateStart.getYear() + ".");
                }
                textBuffer.append(rightDateStart.getMonth() + "." + rightDateStart.getDay());//start
                textBuffer.append(" - ");//中间的
                if (isDisplayYear) {
                    textBuffer.append(rightDateEnd.getYear() + ".");
                }
                textBuffer.append(rightDateEnd.getMonth() + "." + rightDateEnd.getDay());//end
                int periodDay = right.getPeriodDays();
                int cycleDay = DateUtils2.daysBetween(right.getStartTime(), left.getStartTime());
                // progress is the period's share of the cycle as an unrounded percentage: 5 period
                // days in a 28-day cycle gives about 17.86. A cycleDay of 0 makes the float
                // division yield Infinity or NaN rather than throw.
                ReportItem historyItem = new ReportItem(textBuffer.toString(), periodDay, cycleDay, periodDay / (cycleDay * 1.0F) * 100);
                historyItem.setIgnore(right.getIgnoreState());//后面一个的月经
                // Every history row gets index 1, while the current-cycle row keeps the default
                // -1.
                historyItem.setIndex(1);//后面一个的月经
                if (maxCycleDay < cycleDay) {
                    maxCycleDay = cycleDay;
                }
                result.add(historyItem);
            }
        }
        // The maximum is known only after the whole list is scanned, so a second pass applies it,
        // giving all rows the same value.
        for (ReportItem historyItem : result) {//最后设置最大值
            historyItem.setMax(maxCycleDay);
        }
        return result;
    }

    @Override
    public void loadCurrentCycleData(Context context) {
        // Feeds the current-cycle header: reads all records, keeps the newest seven and branches
        // on how many there are.
        repository.queryAllRecords()
                .flatMap(new ListMapper<List<MenstruationRecord>, ObservableSource<List<MenstruationRecord>>>() {
                    @Override
                    public ObservableSource<List<MenstruationRecord>> apply(@org.jetbrains.annotations.NotNull List<MenstruationRecord> list) throws Exception {
                        int length = list.size();//所有月经的size个数
                        List<MenstruationRecord> result = new ArrayList<>();//所有月经列表
                        int rollbackSize = length - 1;//数据回滚的size
                        int loadItemSize = 0;//加载的size，这里只显示7个，所以有这个值的存在
                        // Walks the ascending list from its end so result is newest first; an
                        // empty list yields an empty result.
                        for (int i = rollbackSize; i >= 0; i--) {
                            result.add(list.get(i));//之前数据记录是升序，要变成降序
                            loadItemSize++;
                            if (loadItemSize == 7) {
                                break;//最多显示7个
                            }
                        }
                        return Observable.just(result);
                    }
                })
                .observeOn(MainScheduler.mainThread())
                .subscribe(new SimpleDisposableObserver<List<MenstruationRecord>>(context) {
                    @Override
                    public void onNext(List<MenstruationRecord> record) {
                        // Stored for getRecords before branching, even when the list is empty.
                        records = record;//赋值
                        if (records.isEmpty()) {
                            view.showNoneLayout();
                            view.showCurrentCycleData(menstrualSetBean.getDays(), menstrualSetBean.getPeriod());//设置本周期的经期值,本周期的周期值
                        } else {
                            if (records.size() == 1) {
                                Logger.log("jordan", "queryAllRecordV1:size ==1 ");
                                // No history is built for a single record, so the old maximum is
                                // cleared and buildCurrentItem falls back to the settings'
                                // getPeriod value.
                                maxCycleDay = 0;
                                view.showNoDataLayout();
                                view.showCurrentCycleData(menstrualSetBean.getDays(), menstrualSetBean.getPeriod());//设置本周期的经期值,本周期的周期值
                                view.refreshCurrentCycleView(buildCurrentItem(records.get(0)));//构造当前item
                            } else {
                                Logger.log("jordan", "queryAllRecordV1:size > 1 ");
                                // Must run before buildCurrentItem, which reads the maxCycleDay
                                // this sets; seven records give six rows.
                                List<ReportItem> items = buildHistoryItems(records);//历史数据
                                int[] averages = calculateAverages(items);
                                view.showCurrentCycleData(averages);
                                view.showTipsTv(items.size());
                                view.refreshCurrentCycleView(buildCurrentItem(records.get(0)));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the view is not updated and records keeps its
                        // previous value.
                        Logger.log("jordan", "queryAllRecordV1:onError e:" + e.getMessage());
                    }
                });
    }

    @Override
    public void loadAllHistory(Context context) {
        // Same query and reversal as loadCurrentCycleData but with no seven-record cap; building
        // the rows also overwrites maxCycleDay.
        repository.queryAllRecords()
                .flatMap(new ListMapper<List<MenstruationRecord>, ObservableSource<List<MenstruationRecord>>>() {
                    @Override
                    public ObservableSource<List<MenstruationRecord>> apply(@org.jetbrains.annotations.NotNull List<MenstruationRecord> list) throws Exception {
                        int length = list.size();//所有月经的size个数
                        List<MenstruationRecord> result = new ArrayList<>();//所有月经列表
                        int rollbackSize = length - 1;//数据回滚的size
                        for (int i = rollbackSize; i >= 0; i--) {
                            result.add(list.get(i));//之前数据记录是升序，要变成降序
                        }
                        return Observable.just(result);
                    }
                })
                .observeOn(MainScheduler.mainThread())
                .subscribe(new SimpleDisposableObserver<List<MenstruationRecord>>(context) {
                    @Override
                    public void onNext(List<MenstruationRecord> records) {
                        List<ReportItem> items = buildHistoryItems(records);
                        view.refreshAllHistoryData(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("jordan", "queryAllRecordV1:onError e:" + e.getMessage());
                    }
                });
    }


    @Override
    public void clear() {
        // Unregisters only when registered, so calling this twice or before init does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        // The check stops a repeated init from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        menstrualSetBean = MenstrualDbHelper.getMenstrualSetBean();
        Logger.log("casey ", " menstrualSetBean = " + menstrualSetBean);
    }

    /**
     * Delivered on the main thread only while registered, between init and clear; it reloads the
     * current-cycle data but not the full history.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMenstruation(EventMessages.MenstruationRefresh Refresh) {
        loadCurrentCycleData(view.getContext());
    }

    @Override
    public List<MenstruationRecord> getRecords() {
        return records;
    }

    /**
     * 构造当前item
     */
    private ReportItem buildCurrentItem(MenstruationRecord currentRecord) {
        // Builds the newest record's row. endTime > 0 means the period has ended and endTime == 0
        // means it is ongoing; a negative endTime leaves the row with nothing set but showCycleDay
        // false.
        ReportItem currentItem = new ReportItem();
        currentItem.setShowCycleDay(false);//不显示周期值
        int todayDateNum = DateUtils2.toDayNumber(new Date(System.currentTimeMillis()));
        CustomDate todayDate = new CustomDate(todayDateNum);
        CustomDate currentDateStart = new CustomDate(currentRecord.getStartTime());
        CustomDate currentDateEnd = new CustomDate(currentRecord.getEndTime());
        boolean isDisplayYear = !(currentDateStart.getYear() == currentDateEnd.getYear() && todayDate.getYear() == currentDateStart.getYear());
        if (textBuffer != null && textBuffer.length() > 0) {
            textBuffer.delete(0, textBuffer.length());
        }
        if (currentRecord.getEndTime() > 0) {//已经结束了
            if (isDisplayYear) {
                textBuffer.append(currentDateStart.getYear() + ".");
            }
            textBuffer.append(currentDateStart.getMonth() + "." + currentDateStart.getDay());//start
            textBuffer.append(" - ");//中间的
            if (isDisplayYear) {
                textBuffer.append(currentDateEnd.getYear() + ".");
            }
            textBuffer.append(currentDateEnd.getMonth() + "." + currentDateEnd.getDay());//end
            currentItem.setText(textBuffer.toString());
            currentItem.setPeriodDay(currentRecord.getPeriodDays());//已用过的天数
            currentItem.setCycleDay(menstrualSetBean.getPeriod());//当前的周期
            // Uses the history maximum when one was built, otherwise the same settings value used
            // as cycleDay.
            if (maxCycleDay > 0) {
                currentItem.setMax(maxCycleDay);
            } else {
                currentItem.setMax(menstrualSetBean.getPeriod());
            }
            // Period days over the settings' getPeriod value, truncated to a whole percent: 5 of
            // 28 gives 17.
            currentItem.setProgress((int) ((currentRecord.getPeriodDays() / ((menstrualSetBean.getPeriod() * 1.0F))) * 100));
        } else if (currentRecord.getEndTime() == 0) {//尚未结束
            // Start and today are both DateUtils2 day numbers. On the start day only the start
            // date is shown, without a year; if today is before the start, the text stays empty.
            if (todayDateNum == currentRecord.getStartTime()) {//start
                textBuffer.append(currentDateStart.getMonth() + "." + currentDateStart.getDay());
            } else if (todayDateNum > currentRecord.getStartTime()) {
                if (isDisplayYear) {
                    textBuffer.append(currentDateStart.getYear() + ".");
                }
                textBuffer.append(currentDateStart.getMonth() + "." + currentDateStart.getDay());//start
                textBuffer.append(" - ");//中间的
                if (isDisplayYear) {
                    textBuffer.append(todayDate.getYear() + ".");
                }
                textBuffer.append(todayDate.getMonth() + "." + todayDate.getDay());//end
            }
            currentItem.setText(textBuffer.toString());
            // Days so far include the start day, hence daysBetween plus 1: two days after the
            // start gives 3, and with a getDays value of 30 the progress is 3/30*100 = 10.
            currentItem.setPeriodDay(DateUtils2.daysBetween(currentRecord.getStartTime(), todayDateNum) + 1);//已用过的天数
            currentItem.setCycleDay(menstrualSetBean.getDays());//当前的周期
            currentItem.setMax(menstrualSetBean.getDays());//当前的周期
            currentItem.setProgress((int) (((DateUtils2.daysBetween(currentRecord.getStartTime(), todayDateNum) + 1) / (menstrualSetBean.getDays() * 1.0F)) * 100));
        }
        return currentItem;
    }
}
