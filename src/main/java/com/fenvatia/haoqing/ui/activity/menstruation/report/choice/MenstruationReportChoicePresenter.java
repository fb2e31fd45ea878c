/*
 * Backs the cycle-choice screen. loadRecentRecords takes up to seven of the latest local records,
 * newest first, builds one row per past cycle tagged with its record id, keeps a JSON snapshot of
 * the rows and shows the averages. While the user toggles rows, refreshAverages recomputes from
 * the same objects. submitChoices compares the current ignore flags with the snapshot and, only if
 * something changed, sends the state of every row to the server. On a zero result code it writes
 * the states into the loaded records, updates them in the local database and posts a RefreshEvent.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.report.choice;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationRecord;
import com.fenvatia.haoqing.ui.activity.menstruation.db.MenstruationSimpleDbManager;
import com.fenvatia.haoqing.ui.activity.menstruation.report.ReportItem;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;

import com.fenvatia.haoqing.menstruation.export.event.MenstruationEvents;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import app.logging.FileLogger;

import app.menstrual.MenstrualSettingsLoader;
import app.menstrual.MenstruationRepository;

import tracking.ReportTracker;

import app.date.DateUtils2;
import app.date.NumberUtils;
import app.date.StringUtil;

import org.jetbrains.annotations.NotNull;

public class MenstruationReportChoicePresenter  implements MenstruationReportChoiceContract.Presenter {


    public final MenstruationReportChoiceContract.View2 view;
    /**
     * Records from the last load, newest first and at most seven; saveChoices edits and saves
     * these same objects.
     */
    public List<MenstruationRecord> records;

    /**
     * Largest cycle among the built rows, given to every row as its max.
     */
    public int maxCycleDay;
    public final MenstruationRepository repository;
    public MenstrualSetBean menstrualSet;
    public final StringBuffer dateRangeBuffer = new StringBuffer();
    /**
     * Holds the load and submit subscriptions through doOnSubscribe so that clear can cancel them
     * together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Items from the last load. This stays null when the load returns exactly one record, and then
     * submitChoices only closes the screen.
     */
    public List<ReportItem> reportItems;
    /**
     * Replaced by the parsed snapshot in submitChoices; before that it is only the empty list that
     * gets logged after a load.
     */
    public List<ReportItem> reportItemsOld = new ArrayList<>();
    /**
     * Serialized copy of reportItems taken at load time, so later changes to those objects leave
     * it intact as the baseline for change detection.
     */
    public String oldItemsJson;

    public MenstruationReportChoicePresenter(MenstruationReportChoiceContract.View2 view) {
        this.view = view;
        this.repository = new MenstruationRepository();
    }


    /**
     * Rows with ignore 1 are skipped and the rest give {period, cycle} averages; when none remain,
     * getDays and getPeriod from the settings are returned instead.
     */
    private int[] calculateAverages(List<ReportItem> allHistoryItems) {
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

        if(effectiveCount == 0) {
            return new int[] {menstrualSet.getDays(), menstrualSet.getPeriod()};
        }
        int avgPeriodDays = NumberUtils.roundToIntOr(totalPeriodDays * 1.0f / effectiveCount, 0);

        int avgCycleDays = NumberUtils.roundToIntOr(totalCycleDays * 1.0f / effectiveCount, 0);


        return new int[] {avgPeriodDays, avgCycleDays};
    }



    /**
     * Builds rows from newest-first records, one per adjacent pair and each describing the older
     * record, without year prefixes. The record id is attached so that choices can be matched back
     * to stored records.
     */
    private List<ReportItem> buildReportItems(List<MenstruationRecord> records) {
        List<ReportItem> allHistoryItems = new ArrayList<>();
        maxCycleDay = 0;

        for (int i = 0; i < records.size(); i++) {
            if(i + 1 < records.size()) {
                MenstruationRecord menstruation = records.get(i);
                MenstruationRecord lastMenstruation = records.get(i+1);

                //根据开始时间和结束时间设置文本显示内容
                CustomDate startDate = new CustomDate(lastMenstruation.getStartTime());
                CustomDate endDate = new CustomDate(lastMenstruation.getEndTime());


                if(dateRangeBuffer != null && dateRangeBuffer.length() > 0) {
                    dateRangeBuffer.delete(0, dateRangeBuffer.length());
                }

                dateRangeBuffer.append(startDate.getMonth() + "." + startDate.getDay());
                dateRangeBuffer.append(" - " + endDate.getMonth() + "." + endDate.getDay());


                int periodTime = lastMenstruation.getPeriodDays();
                // The cycle is the day count between this record's start and the start of the next
                // newer record.
                int cycleTime = DateUtils2.daysBetween(menstruation.getStartTime(), lastMenstruation.getStartTime());


                ReportItem reportBbsTopiclItem = new ReportItem(dateRangeBuffer.toString(), periodTime, cycleTime,
                ( periodTime / (cycleTime * 1.0f) ) * 100);
                //此id对应MenstruationRecord.recordId
                reportBbsTopiclItem.setRecordId(lastMenstruation.getRecordId());
                reportBbsTopiclItem.setIgnore(lastMenstruation.getIgnoreState());

                reportBbsTopiclItem.setIndex(1);

                if(maxCycleDay < cycleTime) {
                    maxCycleDay = cycleTime;
                }

                allHistoryItems.add(reportBbsTopiclItem);
            }

        }

        // Applied after the loop, since the maximum is known only at the end.
        for (ReportItem reportItem : allHistoryItems) {
            reportItem.setMax(maxCycleDay) ;
        }
        return allHistoryItems;
    }






    @Override
    public void loadRecentRecords(Context context) {
        // Loads local records and keeps the last seven in reverse order; for example, ten stored
        // records give entries nine down to three.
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
                .doOnSubscribe(disposables::add)
                .subscribe(new SimpleDisposableObserver<List<MenstruationRecord>>(context) {
                    @Override
                    public void onNext(List<MenstruationRecord> menstruationBeans) {
                        records = menstruationBeans;
                        // With exactly one record there is no past cycle to list, so only the
                        // settings are shown as averages and no rows are built.
                        if(records.size() == 1) {
                            FileLogger.debug("bodo","queryAllRecordV1:size ==1 ");
                            view.showCurrentCycleData(menstrualSet.getDays(), menstrualSet.getPeriod());
                        } else {
                            FileLogger.debug("bodo","queryAllRecordV1:size > 1 ");
                            // Also reached with zero records, where it yields an empty list that
                            // submitChoices then treats as nothing to submit.
                            reportItems = buildReportItems(records);
                            // Snapshot taken before the rows reach the view, so it holds the flags
                            // as loaded.
                            oldItemsJson = JSON.toJSONString(reportItems);
                            FileLogger.debug("bodo","queryAllRecordV1 reportItemsOld size:" + reportItemsOld.size());
                            int[] averages = calculateAverages(reportItems);
                            view.showCurrentCycleData(averages);
                            view.refreshHistoryData(reportItems);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        FileLogger.debug("bodo","queryAllRecordV1:onError e:" + e.getMessage());
                        super.onError(e);
                        // Hides any loading dialog; the screen stays open.
                        view.showFail();
                    }

                });
    }

    @Override
    public List<MenstruationRecord> getRecords() {
        return records;
    }

    @Override
    public void submitChoices() {
        //没报告 没选择
        if(reportItems == null || reportItems.size() <= 0) {
            view.showFail();
            view.finishActivity();
            return;
        }

        // A change is any row whose ignore flag differs from the snapshot row with the same record
        // id. The inner break exits only the inner loop, but the flag stays true.
        boolean isChanged = false;

        // Without a snapshot nothing counts as changed, and the screen just closes.
        if(StringUtil.hasValue(oldItemsJson)) {
            reportItemsOld = JSON.parseArray(oldItemsJson, ReportItem.class);
            if(reportItemsOld == null) {
                return;
            }

            for (ReportItem oldItem : reportItemsOld) {
                for (ReportItem item : reportItems) {
                    if (oldItem.getRecordId() == item.getRecordId()) {
                        if(oldItem.getIgnore() != item.getIgnore()) {
                            isChanged = true;
                            break;
                        }
                    }
                }
            }
        }
        // Reports whether the user changed anything, whether or not a request follows.
        ReportTracker.track(isChanged);


        // No change means no request: the dialog is hidden and the screen closed.
        if(isChanged == false) {
            view.showFail();
            view.finishActivity();
            return;
        }


        // 将 choices 转换为 JSON 字符串
        List<MenstruationChoicebean> choices = new ArrayList<>();
        // Every row is sent, not only the changed ones: state 0 for a checked row and 1 for an
        // unchecked one, which mirrors the activity checking rows whose ignore is not 1. Change
        // detection above reads getIgnore, while this reads isCheck.
        for (ReportItem item : reportItems) {
            MenstruationChoicebean choicebean = new MenstruationChoicebean();
            choicebean.setId(item.getRecordId());
            choicebean.setState(item.isCheck() ? 0 : 1);
            choices.add(choicebean);
        }

        String choicesJson = JSON.toJSONString(choices);

        MenstruationRepository repository = new MenstruationRepository();
        repository.saveMenstrualChoiceData(choicesJson)
                .doOnSubscribe(disposables::add)
                .subscribe(new SimpleDisposableObserver<HttpResponse>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse response) {
                        //成功后保存本地
                        if(response.getResult().getCode() == 0) {
                            view.showSuccess();
                            saveChoices(choices);
                        } else {
                            view.showFail();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Request errors also hide the dialog but keep the screen open.
                        view.showFail();
                    }
                });

    }
    /**
     * Writes each choice's state into the loaded record with the same id; for example, a choice
     * with id 12 and state 1 sets that record's ignoreState to 1. It then saves the whole loaded
     * list and posts a RefreshEvent, which makes MenstruationReportPresenter reload. The newest
     * record has no row and keeps its state, though it is written too.
     */
    public final void saveChoices(List<MenstruationChoicebean> choices) {
        // With nothing loaded there is nothing to match, so there is no save and no event.
        if(records == null  ||  records.size() == 0) {
            return;
        }

        for (MenstruationChoicebean choicebean : choices) {
            int id = choicebean.getId();
            for(MenstruationRecord record : records) {
                if(id == record.getRecordId()) {
                    record.setIgnoreState(choicebean.getState());
                }
            }
        }
        MenstruationSimpleDbManager menstruationSimpleDbManager = new MenstruationSimpleDbManager(view.getContext());
        menstruationSimpleDbManager.update(records, MenstruationRecord.class);
        org.greenrobot.eventbus.EventBus.getDefault().post(new MenstruationEvents.RefreshEvent());
    }

    @Override
    public void clear() {
        // clear, unlike dispose, leaves the container usable for later subscriptions.
        disposables.clear();
    }

    @Override
    public void init() {
        // Must run before loadRecentRecords delivers, since the one-record path and the empty
        // fallback of calculateAverages read these settings.
        menstrualSet = MenstrualSettingsLoader.loadMenstrualSettings();
        FileLogger.debug("lina ", " menstrualSetBean = " +menstrualSet);
    }

    /**
     * Recomputes from the current ignore flags of reportItems. The activity calls it from row
     * listeners, which exist only after reportItems has been set.
     */
    public void refreshAverages() {
        int[] averages = calculateAverages(reportItems);
        view.showCurrentCycleData(averages);
    }
}
