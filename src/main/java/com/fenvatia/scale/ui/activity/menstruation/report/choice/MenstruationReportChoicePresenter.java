/*
 * Loads the newest menstruation records, turns consecutive pairs into report rows with period,
 * cycle and ratio values, and averages the rows not marked as ignored for the view. At submit it
 * compares each row's ignore flag against a JSON snapshot taken at load time. Only if one differs
 * does it send every row's checked state to the server. On success it writes the new states into
 * the local records, saves them and posts a change event. init must run before loadRecords,
 * because the single-record path and the empty-average fallback read the settings it loads.
 */
package com.fenvatia.scale.ui.activity.menstruation.report.choice;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.scale.ui.activity.menstruation.db.MenstrualDbHelper;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.scale.ui.activity.menstruation.db.MenstruationRecordDao;
import com.fenvatia.scale.ui.activity.menstruation.report.ReportItem;
import com.fenvatia.scale.ui.activity.menstruation.MenstruationCycleModel;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.EventMessages;
import logging.Logger;
import unnamed.ListMapper;
import unnamed.MenstrualCycleHelper;
import unnamed.MainScheduler;

public class MenstruationReportChoicePresenter implements MenstruationReportContract.ReportPresenter {
    private final MenstruationCycleModel cycleModel;
    private final MenstruationReportContract.ReportView view;

    /**
     * Records from the last load, newest first; this is also the list that saveIgnoreStates writes
     * back.
     */
    private List<MenstruationRecord> records;
    private List<ReportItem> reportItems;
    /**
     * JSON copy of reportItems taken right after they are built, kept as the baseline that submit
     * compares against.
     */
    private String reportItemsJson;

    /**
     * Reused scratch buffer for a row's date label, emptied before each row is built.
     */
    private final StringBuffer dateRangeBuffer = new StringBuffer();

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Largest cycle length among the rows of the last build.
     */
    private int maxCycleDays;
    private MenstrualSetBean menstrualSet;

    @Override
    public List<MenstruationRecord> getRecords() {
        return records;
    }

    public MenstruationReportChoicePresenter(MenstruationReportContract.ReportView view) {
        this.view = view;
        cycleModel = new MenstruationCycleModel();
    }

    @Override
    public void loadRecords(Context context) {
        cycleModel.queryRecords().flatMap(new ListMapper<List<MenstruationRecord>, ObservableSource<List<MenstruationRecord>>>() {
            @Override
            public ObservableSource<List<MenstruationRecord>> apply(@NotNull List<MenstruationRecord> menstruationRecords) throws Exception {
                int size = menstruationRecords.size();
                List<MenstruationRecord> result = new ArrayList<>();
                // Newest records first, at most seven of them
                for (int i = size - 1, j = 1; i >= 0; i--, j++) {
                    result.add(menstruationRecords.get(i));
                    if(j == 7) break;
                }
                // With ten records this returns indexes 9 down to 3.
                return Observable.just(result);
            }
        }).observeOn(MainScheduler.mainThread())
            .doOnSubscribe(disposables::add)
            .subscribe(new SimpleDisposableObserver<List<MenstruationRecord>>(context) {
                @Override
                public void onNext(List<MenstruationRecord> list) {
                    records = list;
                    // A single record has no pair to form a cycle, so the saved settings are shown
                    // instead and no rows are listed. An empty list takes the other branch and
                    // yields no rows.
                    if (list.size() == 1) {
                        Logger.log("tubage", "queryAllRecordV1:size ==1 ");
                        view.showCurrentCycleData(menstrualSet.getDays(), menstrualSet.getPeriod());
                    } else {
                        Logger.log("tubage", "queryAllRecordV1:size > 1 ");
                        reportItems = buildReportItems(records);
                        reportItemsJson = JSON.toJSONString(reportItems);
                        Logger.log("tubage", "queryAllRecordV1 reportItemsOld size:" + reportItemsOld.size());
                        view.showCurrentCycleData(computeAverages(reportItems));
                        view.refreshHistoryData(reportItems);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Logger.log("tubage", "queryAllRecordV1:onError e:" + e.getMessage());
                    super.onError(e);
                    view.showFail();
                }
            });
    }

    /**
     * Sums period and cycle days over rows whose ignore flag is not 1, and returns {average
     * period, average cycle} rounded to zero places. For periods 5, 5, 6 and cycles 28, 29, 30
     * that is 16/3 = 5.33 → 5 and 87/3 = 29. If every row is ignored, or there are none, it
     * returns the saved settings' days and period instead.
     */
    private int[] computeAverages(List<ReportItem> item) {
        int period = 0;
        int cycle = 0;
        int count = 0;
        for (ReportItem reportItem : item) {
            if (reportItem.getIgnore() == 1) {
                continue;
            }
            period += reportItem.getPeriodDay();
            cycle += reportItem.getCycleDay();
            count++;
        }
        if (count == 0) {
            return new int[]{menstrualSet.getDays(), menstrualSet.getPeriod()};
        }
        int[] averages = new int[2];
        averages[0] = NumberUtils.round(period / (count * 1.0f), 0);
        averages[1] = NumberUtils.round(cycle / (count * 1.0f), 0);
        return averages;
    }

    /**
     * Records arrive newest first, so each adjacent pair (i, i+1) yields one row describing the
     * older record i+1. Its cycle is the day count between the two start times, so seven records
     * give six rows.
     */
    private List<ReportItem> buildReportItems(List<MenstruationRecord> records) {
        List<ReportItem> result = new ArrayList<>();
        maxCycleDays = 0;
        for (int i = 0; i < records.size(); i++) {
            if (i + 1 < records.size()) {
                MenstruationRecord preRecord = records.get(i);
                MenstruationRecord nextRecord = records.get(i + 1);

                CustomDate start = new CustomDate(nextRecord.getStartTime());
                CustomDate end = new CustomDate(nextRecord.getEndTime());

                if (dateRangeBuffer != null && dateRangeBuffer.length() > 0) {
                    dateRangeBuffer.delete(0, dateRangeBuffer.length());
                }

                // The label is month.day of the start and end: start month 3 day 5 and end day 9
                // give "3.5 - 3.9".
                dateRangeBuffer.append(start.getMonth() + "." + start.getDay());
                dateRangeBuffer.append(" - " + end.getMonth() + "." + end.getDay());
                int periods = nextRecord.getPeriodDays();
                int cycle = DateUtils2.daysBetween(preRecord.getStartTime(), nextRecord.getStartTime());
                // The last argument is the period as a percentage of the cycle: 5 days over 28
                // gives about 17.86. The math is in float, so a cycle of 0 gives infinity or NaN
                // rather than an exception.
                ReportItem reportItem = new ReportItem(dateRangeBuffer.toString(), periods, cycle, periods / (cycle * 1.0f) * 100);
                reportItem.setRecordId(nextRecord.getRecordId());
                reportItem.setIgnore(nextRecord.getIgnoreState());
                reportItem.setIndex(1);
                if (maxCycleDays < cycle) {
                    maxCycleDays = cycle;
                }
                result.add(reportItem);
            }
        }

        // Every row gets the same maximum, which is known only after the whole list has been seen.
        for (ReportItem item : result) {
            item.setMax(maxCycleDays);
        }

        return result;
    }

    private List<ReportItem> reportItemsOld = new ArrayList<>();

    /**
     * Called on each checkbox toggle; recomputes the averages from the rows' current ignore flags.
     */
    public void refreshSummary() {
        view.showCurrentCycleData(computeAverages(reportItems));
    }

    @Override
    public void submit() {
        // There is nothing to submit when fewer than two records were loaded, so the screen just
        // closes.
        if (reportItems == null || reportItems.size() <= 0) {
            view.showFail();
            view.finishActivity();
            return;
        }
        boolean isChecked = false;
        if (StringUtils.isNotEmpty(reportItemsJson)) {
            reportItemsOld = JSON.parseArray(reportItemsJson, ReportItem.class);
            if (reportItemsOld == null) {
                return;
            }
            // The break only leaves the inner loop; isChecked stays true once any row's ignore
            // flag differs from its loaded value.
            for (ReportItem itemOld : reportItemsOld) {
                for (ReportItem itemNew : reportItems) {
                    if (itemOld.getRecordId() == itemNew.getRecordId() && itemOld.getIgnore() != itemNew.getIgnore()) {
                        isChecked = true;
                        break;
                    }
                }
            }
        }
        // Records whether anything changed before either branch below runs.
        MenstrualCycleHelper.markChanged(isChecked);
        if (!isChecked) {
            view.showFail();
            view.finishActivity();
            return;
        }
        List<MenstruationChoicebean> choices = new ArrayList<>();
        for (ReportItem item : reportItems) {
            MenstruationChoicebean choicebean = new MenstruationChoicebean();
            choicebean.setId(item.getRecordId());
            // Checked rows send state 0 and unchecked rows 1, the same encoding as the ignore flag
            // from which the activity set the checks.
            choicebean.setState(item.isCheck() ? 0 : 1);
            choices.add(choicebean);
        }

        String templist = JSON.toJSONString(choices);

        // Every row is sent, not just the changed ones.
        new MenstruationCycleModel().submitChoices(templist)
            .doOnSubscribe(disposables::add)
            .subscribe(new SimpleDisposableObserver<HttpResponse>(view.getContext()) {
                @Override
                public void onNext(HttpResponse o) {
                    // A response code of 0 counts as success; any other code or a transport error
                    // leaves the local records untouched.
                    if (o.getResult().getCode() == 0) {
                        view.showSuccess();
                        saveIgnoreStates(choices);
                    } else {
                        view.showFail();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.showFail();
                }
            });
    }

    /**
     * Copies each choice's state onto every loaded record with the same id. It then saves the
     * whole loaded list, not only the changed records, and posts a MenstruationChanged event on
     * the default EventBus.
     */
    private void saveIgnoreStates(List<MenstruationChoicebean> choices) {
        if (records == null || records.size() == 0) {
            return;
        }
        for (MenstruationChoicebean choice : choices) {
            int id = choice.getId();
            for (MenstruationRecord record : records) {
                if (id == record.getRecordId()) {
                    record.setIgnoreState(choice.getState());
                }
            }
        }
        MenstruationRecordDao dao = new MenstruationRecordDao(view.getContext());
        dao.update(records, MenstruationRecord.class);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessages.MenstruationChanged());
    }

    @Override
    public void clear() {
        // clear disposes the pending subscriptions but leaves the container usable, so a later
        // load or submit can still add to it.
        disposables.clear();
    }

    @Override
    public void init() {
        menstrualSet = MenstrualDbHelper.getMenstrualSetBean();
        Logger.log("wenny ", " menstrualSetBean = " + menstrualSet);
    }
}
