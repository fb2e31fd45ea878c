/*
 * Drives the menstruation report screen. It reads local records through MenstruationRepository,
 * reverses them so the newest comes first, and turns them into ReportItem rows for the view.
 * bindContext keeps at most seven records, shows averages of the past cycles, and shows a separate
 * item for the newest record; loadData builds rows from every record. init must run before a load
 * delivers, since the result paths read menstrualSet. The presenter registers with EventBus in
 * init, leaves it in clear, and reloads through bindContext whenever a RefreshEvent arrives, such
 * as the one the choice screen posts after saving.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.report;

import android.content.Context;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import com.fenvatia.haoqing.menstruation.export.event.MenstruationEvents;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.logging.FileLogger;

import app.menstrual.MenstrualSettingsLoader;
import app.menstrual.MenstruationRepository;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import app.date.DateUtils2;
import app.date.NumberUtils;

import org.jetbrains.annotations.NotNull;

public class MenstruationReportPresenter implements MenstruationReportContract.MenstruationReportPresenter {


    public final MenstruationReportContract.MenstruationReportView view;
    /**
     * Last list bindContext received, newest first and at most seven long; null until the first
     * load emits.
     */
    public List<MenstruationRecord> records;
    /**
     * Largest cycle length among the rows from the last buildReportItems call; buildSingleItem
     * uses it as the bar maximum when it is positive, and bindContext zeroes it for a single
     * record.
     */
    public int maxCycleDay;
    public final MenstruationRepository repository;
    /**
     * Loaded by init; read by the load callbacks, the zero-count fallback of calculateAverages and
     * buildSingleItem.
     */
    public MenstrualSetBean menstrualSet;
    /**
     * Scratch buffer shared by buildReportItems and buildSingleItem; each item clears it first and
     * copies the text out with toString, so only the latest range remains in it.
     */
    public final StringBuffer dateRangeBuffer = new StringBuffer();

    public MenstruationReportPresenter(MenstruationReportContract.MenstruationReportView view) {
        this.view = view;
        this.repository = new MenstruationRepository();
    }


    @Override
    public void bindContext(Context context) {


        // Loads local records, keeps the last seven in reverse order and fills the summary area.
        // On the main thread it picks a layout by count: none at all, a single record shown only
        // as the current cycle with the settings as averages, or several records averaged with the
        // newest also shown as current.
        repository.getLocalRecords()
                .flatMap(new Function<List<MenstruationRecord>, ObservableSource<List<MenstruationRecord>>>() {
                    @Override
                    public ObservableSource<List<MenstruationRecord>> apply(@NotNull List<MenstruationRecord> menstruationBeanList) throws Exception {
                        List<MenstruationRecord> menstruationBeans = new ArrayList<>();

                        int size = menstruationBeanList.size();
                        int nums = 0;
                        // 倒序取最近的7条记录
                        for (int i = size - 1; i >= 0; i--) {
                            menstruationBeans.add(menstruationBeanList.get(i));
                            nums ++;
                            if(nums == 7) {
                                break;
                            }
                        }
                        return Observable.just(menstruationBeans);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleDisposableObserver<List<MenstruationRecord>>(context) {
                    @Override
                    public void onNext(List<MenstruationRecord> menstruationBeans) {
                        records = menstruationBeans;
                        if(menstruationBeans.isEmpty()) {
                            view.showNoneLayout();
                            // With no records the settings stand in for averages: getDays in the
                            // first slot, getPeriod in the second.
                            view.showCurrentCycleData(menstrualSet.getDays(), menstrualSet.getPeriod());
                        } else if(menstruationBeans.size() == 1) {
                            FileLogger.debug("bodo","queryAllRecordV1:size ==1 ");
                            // Reset so buildSingleItem falls back to its own cycle length as the
                            // bar maximum.
                            maxCycleDay = 0;
                            view.showNoDataLayout();
                            view.showCurrentCycleData(menstrualSet.getDays(), menstrualSet.getPeriod());
                            view.refreshCurrentCycleView(buildSingleItem(records.get(0)));
                        } else {
                            FileLogger.debug("bodo","queryAllRecordV1:size > 1 ");
                            // Must run before buildSingleItem below, because it sets maxCycleDay,
                            // which that item then uses as its maximum.
                            List<ReportItem> allHistoryItems = buildReportItems(records);
                            int[] averages = calculateAverages(allHistoryItems);
                            view.showCurrentCycleData(averages);
                            // The row count is one less than the number of records.
                            view.showTipsTv(allHistoryItems.size());
                            // records.get(0) is the newest record after the reversal, and it never
                            // appears among allHistoryItems.
                            view.refreshCurrentCycleView(buildSingleItem(records.get(0)));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the view keeps whatever it showed before.
                        FileLogger.debug("bodo","queryAllRecordV1:onError e:" + e.getMessage());
                    }

                });

    }


    /**
     * Null before the first bindContext result.
     */
    @Override public List<MenstruationRecord> getRecords() {
        return records;
    }

    @Override
    public void clear() {
        // Guarded so clear can run even when init never registered or clear already ran.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        // The check keeps repeated init calls from registering twice with EventBus.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        menstrualSet = MenstrualSettingsLoader.loadMenstrualSettings();
        FileLogger.debug("lina ", " menstrualSetBean = " +menstrualSet);
    }


    /**
     * Runs on the main thread for each RefreshEvent and reloads the summary with the view's
     * context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void onRefreshMenstruation(MenstruationEvents.RefreshEvent event) {
        bindContext(view.getContext());
    }

    /**
     * Averages period and cycle lengths over rows whose ignore flag is not 1 and returns them as
     * {period, cycle}. Example: rows (5, 28) and (6, 30) plus an ignored (9, 40) give totals 11
     * and 58 over 2 rows, so 5.5 and 29.0 go to NumberUtils.roundToIntOr.
     */
    public final int[] calculateAverages(List<ReportItem> allHistoryItems) {
        int effectiveCount = 0;
        int totalPeriodDays = 0, totalCycleDays = 0;
        for (ReportItem reportItem : allHistoryItems) {

            if (reportItem.getIgnore() == 1) {
                //跳过已忽略的记录
                continue;
            }
            totalPeriodDays += reportItem.getPeriodDay();
            totalCycleDays += reportItem.getCycleDay();
            effectiveCount ++;
        }

        // When the list is empty or every row is ignored, the settings values are returned in the
        // same slot order.
        if(effectiveCount == 0) {
            return new int[] {menstrualSet.getDays(), menstrualSet.getPeriod()};
        }

        // Multiplying by 1.0f forces float division; integer division would drop the fraction
        // before rounding.
        int avgPeriodDays = NumberUtils.roundToIntOr(totalPeriodDays * 1.0f / effectiveCount, 0);
        int avgCycleDays = NumberUtils.roundToIntOr(totalCycleDays * 1.0f / effectiveCount, 0);


        return new int[] {avgPeriodDays, avgCycleDays};
    }



    /**
     * Builds one row per adjacent pair of records, which must be ordered newest first. Row i
     * describes the older record i+1, with its dates and period length, and uses the day count
     * between the two start times as its cycle. So n records give n-1 rows, and the newest record
     * gets none.
     */
    public final List<ReportItem> buildReportItems(List<MenstruationRecord> records) {
        List<ReportItem> allHistoryItems = new ArrayList<>();
        maxCycleDay = 0;

        // 获取当前日期的年份
        int today = DateUtils2.startOfDaySeconds(new Date(System.currentTimeMillis()));
        CustomDate nowTimeCustomDate =  new CustomDate(today);
        for (int i = 0; i < records.size(); i++) {
            if(i + 1 < records.size()) {
                MenstruationRecord menstruation = records.get(i);
                MenstruationRecord lastMenstruation = records.get(i+1);

                //根据开始时间和结束时间设置文本显示内容
                CustomDate startDate = new CustomDate(lastMenstruation.getStartTime());
                CustomDate endDate = new CustomDate(lastMenstruation.getEndTime());

                // 判断是否需要显示年份：月经开始日期与月经结束日期不在同一年年，或者月经开始日期与月经今天不在同一年
                boolean showYear = (startDate.getYear() != endDate.getYear()) ||
                        (nowTimeCustomDate.getYear() != startDate.getYear());

                // Clears the text left by the previous row.
                if(dateRangeBuffer != null && dateRangeBuffer.length() > 0) {
                    dateRangeBuffer.delete(0, dateRangeBuffer.length());
                }
                if(showYear) {
                    dateRangeBuffer.append(startDate.getYear() + ".");
                }
                dateRangeBuffer.append(startDate.getMonth() + "." + startDate.getDay());
                dateRangeBuffer.append(" - ");
                if(showYear) {
                    dateRangeBuffer.append(endDate.getYear() + ".");
                }
                dateRangeBuffer.append(endDate.getMonth() + "." + endDate.getDay());

                int periodTime = lastMenstruation.getPeriodDays();
                int cycleTime = DateUtils2.daysBetween(menstruation.getStartTime(), lastMenstruation.getStartTime());


                // The last argument is the period as a percentage of the cycle: 5 and 28 give
                // about 17.86. A cycleTime of 0 makes this float division yield Infinity or NaN
                // instead of throwing.
                ReportItem reportBbsTopiclItem = new ReportItem(dateRangeBuffer.toString(), periodTime, cycleTime,
                        (periodTime / (cycleTime * 1.0f)) * 100);
                // Copies the stored ignore state, which calculateAverages later checks against 1.
                reportBbsTopiclItem.setIgnore(lastMenstruation.getIgnoreState());

                reportBbsTopiclItem.setIndex(1);

                if(maxCycleDay < cycleTime) {
                    maxCycleDay = cycleTime;
                }

                allHistoryItems.add(reportBbsTopiclItem);
            }

        }

        // Set after the loop because the maximum is only known once every cycle has been seen; all
        // bars then share one scale.
        for (ReportItem reportItem : allHistoryItems) {
            reportItem.setMax(maxCycleDay) ;
        }
        return allHistoryItems;
    }

    /**
     * 仅仅用于当前周期数据构建， 不参与统计计算
     */
    public final ReportItem buildSingleItem(MenstruationRecord menstruation) {
        // Chooses by end time: a finished period (end time above 0) or one still running (end time
        // 0). Any other end time leaves the item with empty text and default values.
        ReportItem reportBbsTopiclItem = new ReportItem();
        reportBbsTopiclItem.setShowCycleDay(false);

        // 获取当前日期的年份
        int today = DateUtils2.startOfDaySeconds(new Date(System.currentTimeMillis()));
        CustomDate nowTimeCustomDate =  new CustomDate(today);

        //根据开始时间和结束时间设置文本显示内容
        CustomDate startDate = new CustomDate(menstruation.getStartTime());
        CustomDate endDate = new CustomDate(menstruation.getEndTime());

        // 判断是否需要显示年份：月经开始日期与月经结束日期不在同一年年，或者月经开始日期与月经今天不在同一年
        boolean showYear = (startDate.getYear() != endDate.getYear()) ||
                (nowTimeCustomDate.getYear() != startDate.getYear());
        // Clears text left by an earlier item.
        if(dateRangeBuffer != null && dateRangeBuffer.length() > 0) {
            dateRangeBuffer.delete(0, dateRangeBuffer.length());
        }

        // Finished period: shows the stored range, and the cycle so far is the days from start to
        // today, but never less than the getPeriod setting.
        if(menstruation.getEndTime() > 0) {
            if(showYear) {
                dateRangeBuffer.append(startDate.getYear() + ".");
            }
            dateRangeBuffer.append(startDate.getMonth() + "." + startDate.getDay());
            dateRangeBuffer.append(" - ");
            if(showYear) {
                dateRangeBuffer.append(endDate.getYear() + ".");
            }
            dateRangeBuffer.append(endDate.getMonth() + "." + endDate.getDay());

            int periodTime = menstruation.getPeriodDays();


            reportBbsTopiclItem.setText(dateRangeBuffer.toString());
            reportBbsTopiclItem.setPeriodDay(periodTime);
            // If daysBetween gives 10 and getPeriod is 28, cycleTime is 28; if it gives 35,
            // cycleTime is 35.
            int cycleTime = Math.max(DateUtils2.daysBetween(menstruation.getStartTime(), today), menstrualSet.getPeriod());
            reportBbsTopiclItem.setCycleDay(cycleTime);
            // Uses the shared maximum from the last buildReportItems when there is one, so this
            // bar matches the history rows.
            if(maxCycleDay > 0) {
                reportBbsTopiclItem.setMax(maxCycleDay);
            } else {
                reportBbsTopiclItem.setMax(cycleTime);
            }


            // The cast truncates: 5 period days against a getPeriod of 28 gives 17.857, stored as
            // 17.
            reportBbsTopiclItem.setProgress((int) ((menstruation.getPeriodDays() / (1.0f * menstrualSet.getPeriod())) * 100) );
        } else if(menstruation.getEndTime() == 0) {
            // today and the start time are compared directly, so this matches only when the start
            // is stored in the same start-of-day seconds. A start after today appends nothing, and
            // the text stays empty.
            if(today == menstruation.getStartTime()) {
                dateRangeBuffer.append(startDate.getMonth() + "." + startDate.getDay());
            } else  if(today > menstruation.getStartTime()) {
                if(showYear) {
                    dateRangeBuffer.append(startDate.getYear() + ".");
                }
                dateRangeBuffer.append(startDate.getMonth() + "." + startDate.getDay());
                dateRangeBuffer.append(" - ");
                if(showYear) {
                    dateRangeBuffer.append(nowTimeCustomDate.getYear() + ".");
                }
                dateRangeBuffer.append(nowTimeCustomDate.getMonth() + "." + nowTimeCustomDate.getDay());
            }

            reportBbsTopiclItem.setText(dateRangeBuffer.toString());

            //如果周期为0，比如第一天就填写
            int cycleTime =  DateUtils2.daysBetween(menstruation.getStartTime(), today) + 1;
            reportBbsTopiclItem.setPeriodDay(cycleTime);
            // For a running period the getDays setting serves as both the cycle value and the bar
            // maximum.
            reportBbsTopiclItem.setCycleDay(menstrualSet.getDays());
            reportBbsTopiclItem.setMax(menstrualSet.getDays());
            reportBbsTopiclItem.setProgress((int) ((cycleTime / (1.0f * menstrualSet.getDays())) * 100) );
        }
        return reportBbsTopiclItem;
    }


    @Override
    public void loadData(final Context context) {
        repository.getLocalRecords()
                .flatMap(new Function<List<MenstruationRecord>, ObservableSource<List<MenstruationRecord>>>() {
                    @Override
                    public ObservableSource<List<MenstruationRecord>> apply(@NotNull List<MenstruationRecord> menstruationRecords) throws Exception {
                        List<MenstruationRecord> reports = new ArrayList<>();
                        int size = menstruationRecords.size();
                        for (int i = size - 1; i >= 0; i--) {
                            reports.add(menstruationRecords.get(i));
                        }
                        return Observable.just(reports);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleDisposableObserver<List<MenstruationRecord>>(context) {
                    @Override
                    public void onNext(List<MenstruationRecord> menstruationRecords) {
                        List<ReportItem> reportItems = buildReportItems(menstruationRecords);
                        view.refreshAllHistoryData(reportItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in bindContext, failures are only logged.
                        FileLogger.debug("bodo","queryAllRecordV1:onError e:" + e.getMessage());
                    }
                });
    }
}
