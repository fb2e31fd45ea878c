/*
 * Loads locally stored rope-training rows, shows them as a year-grouped list, tracks which rows
 * are selected, and uploads or deletes them. init registers for EventBus, queries the stored rows,
 * and hands them to buildDataList, which computes each row's energy from heart-rate records and
 * fills dataList with year header items (type 2) and row items (type 1). The upload and delete
 * paths query the user's heart rates and run mergeHeartRates, which attaches heart-rate data to
 * the rows and collects the matched heart-rate records in heartRateBeans. The rows are then either
 * sent through PlayTimer or only removed from the local store. After success, dataList is rebuilt
 * or emptied, the view is refreshed, and the selected count is recomputed.
 */
package com.fenvatia.scale.dralerex.main.offline;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.scale.common.SimpleHttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.dralerex.ble.RopeV2OfflineInstance;
import com.fenvatia.scale.dralerex.RopeV2Event;
import com.fenvatia.scale.dralerex.bean.RopeV2GroupTrainsBean;
import com.fenvatia.scale.dralerex.bean.RopeV2HeartRatesInfo;
import com.fenvatia.scale.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.scale.dralerex.db.RopeV2RowDetailBean;
import playback.PlayTimer;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import unnamed.MainScheduler;
import unnamed.RopeEnergyCalculator;
import unnamed.RopeHeartRateStats;

public class RopeV2OfflinePresenter implements BleConnector.Presenter {
    /**
     * Flat display list mixing year headers (type 2, no bean) and row items (type 1, choice 1
     * means selected). After an upload or delete it is replaced with a new list rather than edited
     * in place.
     */
    List<OnTargetSelectedListener> dataList = new ArrayList<>();
    BleConnector.View2 view;
    /**
     * Toggled by toggleSelectAll and reapplied to the remaining rows after a selected upload or
     * delete, so select-all stays in effect for what is left.
     */
    private boolean allSelected;
    /**
     * Captured in init and used by the per-row heart-rate queries in buildDataList; the upload and
     * delete paths read the user id from UserManager again.
     */
    private int userId;
    /**
     * Heart-rate records matched by mergeHeartRates, deleted after a successful upload or delete.
     * Entries pile up across merges until uploadSelected, uploadList, deleteSelected or init clears the list.
     */
    private final List<RopeV2HeartRateBean> heartRateBeans = new ArrayList<>();
    /**
     * Counts heart-rate query callbacks in buildDataList; the row list is emitted once this
     * reaches the number of rows.
     */
    private int processedCount = 0;
    
    public RopeV2OfflinePresenter(BleConnector.View2 view) {
        this.view = view;
    }
    
    /**
     * Final step of deleteSelectedRows. The merge step before it fills heartRateBeans, so the
     * second delete runs only when at least one heart-rate record matched a row's start time. It
     * always emits true.
     */
    private ObservableSource<Boolean> deleteUploadedBeans(List<RopeV2RowDetailBean> list) {
        new OfflineDataDao(view.getContext()).delete(list, RopeV2RowDetailBean.class);
        if (heartRateBeans.size() > 0){
            new OfflineDataDao(view.getContext()).delete(heartRateBeans, RopeV2HeartRateBean.class);
        }
        
        return Observable.just(true);
    }
    
    
    private void buildDataList(List<RopeV2RowDetailBean> beans) {
        
        
        // 在方法开头重置计数器
        processedCount = 0;
        
        // Emits the whole row list once, after every per-row heart-rate query has delivered
        // onNext. An empty list never emits, which is why init calls this only when the query
        // returned rows.
        Observable<List<RopeV2RowDetailBean>> createAfterheart = Observable.create(new ObservableOnSubscribe<List<RopeV2RowDetailBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<RopeV2RowDetailBean>> emitter) throws Exception {
                for (RopeV2RowDetailBean data : beans) {
                    new OfflineDataRepository().queryHeartRates(userId, data.getStartTime())
                            .subscribe(new SimpleDisposableObserver<List<RopeV2HeartRateBean>>(MainApplication.mContext) {
                                @Override
                                public void onNext(List<RopeV2HeartRateBean> hrBeans) {
                                    super.onNext(hrBeans);
                                    List<RopeV2HeartRatesInfo> hrList = null;
                                    if (hrBeans != null && hrBeans.size() > 0){
                                        // Only the first returned record's heart-rate JSON is
                                        // parsed; with no record, hrList stays null and the energy
                                        // calculator receives null.
                                        hrList = JSON.parseArray(hrBeans.get(0).getHeartRates(), RopeV2HeartRatesInfo.class);
                                    }

                                    // The formatted energy is stored on the row itself, so the
                                    // emitted rows carry it. mergeHeartRates later recomputes
                                    // energy only for rows whose value is zero or below.
                                    float energy = RopeEnergyCalculator.calculateEnergy(data, hrList, 5);
                                    data.setEnergy(NumberUtils.formatFloat((energy)));
                                    
                                    // 增加计数器并在所有请求完成后发射数据
                                    processedCount++;
                                    if (processedCount == beans.size()) {
                                        emitter.onNext(beans);
                                        emitter.onComplete();
                                    }
                                }
                            });
                }
            }
        });
        // The query chain runs on the repository's I/O scheduler, while list building runs on the
        // main thread because it calls into the view.
        createAfterheart.subscribeOn(new OfflineDataRepository().obtainIoThread())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new SimpleDisposableObserver<List<RopeV2RowDetailBean>>(MainApplication.mContext) {
                    @Override
                    public void onNext(List<RopeV2RowDetailBean> beans) {
                        super.onNext(beans);
                        List<Integer> yearList = new ArrayList<>();
                        int currentYear = DateUtils2.getCurrentYear();
                        SimpleDateFormat sdf = new SimpleDateFormat(EnumDateFormatter.DATE_YEAR_NUM.getFormatter());
                        // 将时间戳单位转化为毫秒
                        for (RopeV2RowDetailBean dataBean : beans) {
                            // startTime is in seconds; multiplying by 1000L forces long
                            // arithmetic, since for example 1,700,000,000 s times 1000 is 1.7e12
                            // ms, beyond the int range. The year text from the formatter is parsed
                            // back to an int.
                            int year = Integer.valueOf(sdf.format(new Date(dataBean.getStartTime() * 1000L)));
                            OnTargetSelectedListener item = new OnTargetSelectedListener();
                            item.bean = dataBean;
                            item.type = 1;
                            item.choice = 0;
                            // Current-year rows get no header. The first row of any other year
                            // adds a header for that year just before it, and later rows of that
                            // year are appended without one. For example, rows from the current
                            // year, then two from an earlier year, produce: row, header, row, row.
                            if (currentYear == year || yearList.contains(year)) {
                                dataList.add(item);
                            } else {
                                yearList.add(year);
                                OnTargetSelectedListener year_item = new OnTargetSelectedListener();
                                year_item.type = 2;
                                year_item.choice = 0;
                                year_item.year = year;
                                dataList.add(year_item);
                                dataList.add(item);
                            }
                        }
                        // dataList is appended to, not cleared here; init clears it before each
                        // query so repeated loads do not duplicate entries.
                        view.refreshData(dataList);
                    }
                });
    }
    
    /**
     * Serializes the merged rows, with any attached heart rates and stats, to JSON and returns
     * PlayTimer's upload observable for the response.
     */
    private ObservableSource<SimpleHttpResponse> uploadRows(List<RopeV2RowDetailBean> mergedRows) {
        String rowData = JSON.toJSONString(mergedRows);
        PlayTimer playTimer = new PlayTimer();
        return playTimer.upload(rowData);
    }
    
    
    /**
     * Matches rows to heart-rate records by equal start time and edits the rows in place. Every
     * match is appended to heartRateBeans for later deletion. If several records share a start
     * time, each is appended and the last one's heart rates stay on the row.
     */
    private ObservableSource<List<RopeV2RowDetailBean>> mergeHeartRates(List<RopeV2HeartRateBean> heartRates, List<RopeV2RowDetailBean> beans) {
        for (RopeV2RowDetailBean detailBean : beans) {
            for (RopeV2HeartRateBean hrBean : heartRates) {
                if (detailBean.getStartTime() == hrBean.getStartTime()) {
                    heartRateBeans.add(hrBean);
                    Timber.e("offline:uploadBeans handleHrData addHrData:" + hrBean.getStartTime());
                    List<RopeV2HeartRatesInfo> heartRatesList = null;
                    if (StringUtils.isNotEmpty(hrBean.getHeartRates())) {
                        heartRatesList = JSON.parseArray(hrBean.getHeartRates(), RopeV2HeartRatesInfo.class);
                        detailBean.setHeartRates(heartRatesList);
                        if (heartRatesList != null && heartRatesList.size() > 0) {
                            // Heart-rate stats are computed only when the parsed list is
                            // non-empty, combining it with the row's group-train JSON.
                            List<RopeV2GroupTrainsBean> list = JSON.parseArray(detailBean.getGroupTrains(), RopeV2GroupTrainsBean.class);
                            detailBean.setHeartRateStat(RopeHeartRateStats.computeHeartRateStat(heartRatesList, list));
                        }
                    }
                    // Fallback for rows that have no energy yet; heartRatesList is null here when
                    // the record's heart-rate string is empty.
                    if (detailBean.getEnergy() <= 0) {
                        detailBean.setEnergy(NumberUtils.formatFloat(RopeEnergyCalculator.calculateEnergy(detailBean, heartRatesList, 5)));
                    }
                }
            }
        }
        return Observable.just(beans);
    }
    
    /**
     * Nothing runs until subscribed. The merge fills heartRateBeans, so callers clear that list
     * beforehand to delete only this batch's records.
     */
    public Observable<SimpleHttpResponse> uploadRopeData(List<RopeV2RowDetailBean> rows, int userId) {
        return new OfflineDataRepository().queryUserHeartRates(view.getContext(), userId).flatMap(hrs -> mergeHeartRates(hrs, rows)).flatMap(merged -> uploadRows(merged));
    }
    
    
    /**
     * 上传选中的
     */
    @Override
    public void uploadSelected() {
        // Cleared before subscribing so that only heart-rate records matched in this upload are
        // deleted after success.
        heartRateBeans.clear();
        List<RopeV2RowDetailBean> uploadList = new ArrayList<>();
        List<OnTargetSelectedListener> afterDelete = new ArrayList<>();
        // Header items are never given choice 1, so they always stay in afterDelete along with the
        // unselected rows.
        for (OnTargetSelectedListener data : dataList) {
            if (data.choice == 1) {
                uploadList.add(data.bean);
            } else {
                afterDelete.add(data);
            }
        }
        if (uploadList.size() > 0) {
            uploadRopeData(uploadList, UserManager.getInstance().getUserId()).subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(view.getContext()) {
                @Override
                public void onNext(SimpleHttpResponse response) {
                    // Only result code 0 counts as success; any other code leaves the stored data
                    // and the list unchanged, with no message in this path.
                    if (response.getResult().getCode() == 0) {
                        //上传成功 删除截掉数据
                        new OfflineDataDao(view.getContext()).delete(uploadList, RopeV2RowDetailBean.class);
                        if (heartRateBeans.size() > 0) {
                            new OfflineDataDao(view.getContext()).delete(heartRateBeans, RopeV2HeartRateBean.class);
                        }

                        // Remaining rows are re-marked from allSelected: with select-all on, they
                        // all become selected again.
                        for (OnTargetSelectedListener afterDataList : afterDelete) {
                            if (afterDataList.type == 2) {
                                continue;
                            }
                            afterDataList.choice = allSelected ? 1 : 0;
                        }
                        dataList = afterDelete;
                        view.refreshData(dataList);
                        // Called with a null event to recount the selected items after the list
                        // changed.
                        onChoiceRopeData(null);
                        // Asks the shared offline instance to reload its rows so it reflects the
                        // reduced store.
                        RopeV2OfflineInstance.Companion.getInstance().loadOfflineRows();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.showToast(R.string.service_error_cn);
                }
            });
        }
    }
    
    /**
     * Uploads the bean of every item passed in, regardless of choice. Each item must carry a bean,
     * so header items must not be included, because getStartTime is called on each bean.
     */
    @Override
    public void uploadList(List<OnTargetSelectedListener> datas) {
        // 使用传入数据
        if (datas.size() > 0) {
            int userId = UserManager.getInstance().getUserId();
            List<RopeV2RowDetailBean> uploadList = new ArrayList<>();
            for (OnTargetSelectedListener it : datas) {
                uploadList.add(it.bean);
                Timber.e("offline:uploadBeans time:" + it.bean.getStartTime());
            }

            heartRateBeans.clear();
            uploadRopeData(uploadList, userId).subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(view.getContext()) {
                @Override
                public void onNext(SimpleHttpResponse response) {
                    if (response.getResult().getCode() == 0) {
                        //上传成功 删除截掉数据
                        new OfflineDataDao(view.getContext()).delete(uploadList, RopeV2RowDetailBean.class);
                        Timber.e("offline:handleUploadDataByList delete RopeV2RowDetailBean!! " + uploadList.size());
                        if (heartRateBeans.size() > 0) {
                            new OfflineDataDao(view.getContext()).delete(heartRateBeans, RopeV2HeartRateBean.class);
                            Timber.e("offline:handleUploadDataByList delete RopeV2HeartRateBean!! " + heartRateBeans.size());
                        }
                        Timber.e("offline:handleUploadDataByList success!!");
                        // On success it posts an upload event, reloads the shared offline rows,
                        // and then calls init, which clears dataList and rebuilds it from the
                        // store.
                        EventBus.getDefault().post(new RopeV2Event.OfflineUploadedEvent(true));
                        RopeV2OfflineInstance.Companion.getInstance().loadOfflineRows();
                        //不更新dataList，直接重新加载数据源
                        init();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Timber.e("offline:handleUploadDataByList onError!! " + e.getMessage());
                }
            });
        }
        
    }
    
    public boolean isAllSelected() {
        return allSelected;
    }

    /**
     * 上传全部
     */
    @Override
    public void uploadAll() {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        
        List<RopeV2RowDetailBean> uploadList = new ArrayList<>();
        for (OnTargetSelectedListener data : dataList) {
            // Header items are skipped so that only real rows are uploaded.
            if (data.type == 2) {
                continue;
            }
            uploadList.add(data.bean);
        }
        if (uploadList.size() > 0) {
            uploadRopeData(uploadList, UserManager.getInstance().getUserId())
                    .subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(view.getContext()) {
                        @Override
                        protected void onSubscribeStart() {
                            // The loading dialog is shown when the subscription starts and hidden
                            // in onNext, onError and onComplete.
                            super.onSubscribeStart();
                            view.showLoadDialog(false);
                        }

                        @Override
                        public void onNext(SimpleHttpResponse response) {
                            if (response.getResult().getCode() == 0) {
                                //上传成功 删除截掉数据
                                new OfflineDataDao(view.getContext()).delete(uploadList, RopeV2RowDetailBean.class);
                                if (heartRateBeans.size() > 0) {
                                    new OfflineDataDao(view.getContext()).delete(heartRateBeans, RopeV2HeartRateBean.class);
                                }
                                // After everything is uploaded, the list is replaced with an empty
                                // one, headers included.
                                dataList = new ArrayList<>();
                                view.refreshData(dataList);
                                onChoiceRopeData(null);
                                RopeV2OfflineInstance.Companion.getInstance().loadOfflineRows();
                            } else {
                                view.showToast(R.string.service_error_cn);
                            }
                            view.hideLoadDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showToast(R.string.service_error_cn);
                            view.hideLoadDialog();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            view.hideLoadDialog();
                        }
                    });
        }
    }
    
    /**
     * 删除选中的
     **/
    @Override
    public void deleteSelected() {
        // Same partition as uploadSelected: selected rows go to deletion, and everything else,
        // headers included, stays.
        List<RopeV2RowDetailBean> readyToDeleteList = new ArrayList<>();
        List<OnTargetSelectedListener> afterDelete = new ArrayList<>();
        for (OnTargetSelectedListener data : dataList) {
            if (data.choice == 1) {
                readyToDeleteList.add(data.bean);
            } else {
                afterDelete.add(data);
            }
        }
        if (readyToDeleteList.size() > 0) {
            heartRateBeans.clear();
            // Merges heart rates only to collect the matching records, then removes the rows and
            // those records from the local store; nothing is sent to the server.
            deleteSelectedRows(readyToDeleteList, UserManager.getInstance().getUserId())
                    .subscribe(new SimpleDisposableObserver<Boolean>(view.getContext()) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            // deleteUploadedBeans always emits true, so this branch runs whenever
                            // the chain reaches onNext.
                            if (aBoolean) {
                                RopeV2OfflineInstance.Companion.getInstance().loadOfflineRows();
                                for (OnTargetSelectedListener afterDataList : afterDelete) {
                                    if (afterDataList.type == 2) {
                                        continue;
                                    }
                                    afterDataList.choice = allSelected ? 1 : 0;
                                }
                                dataList = afterDelete;
                                view.refreshData(dataList);
                                onChoiceRopeData(null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showToast(R.string.service_error_cn);
                        }
                    });
        }
    }
    
    @Override
    public void onDestroy() {
        // The check allows onDestroy to be called even if init never registered this presenter.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    
    @Override
    public void init() {
        // The guard matters because init also runs after every successful uploadList, and
        // registering twice with EventBus would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userId = UserManager.getInstance().getUserId();
        dataList.clear();
        heartRateBeans.clear();
        new OfflineDataRepository().queryOfflineRows(MainApplication.mContext).subscribe(new SimpleDisposableObserver<List<RopeV2RowDetailBean>>(MainApplication.mContext) {
            @Override
            public void onNext(List<RopeV2RowDetailBean> resultBeans) {
                // Skips the update if the view has been cleared.
                if (view == null) {
                    return;
                }
                if (resultBeans.size() > 0) {
                    buildDataList(resultBeans);
                } else {
                    // A fresh empty list is passed rather than dataList; dataList was already
                    // cleared above.
                    view.refreshData(new ArrayList<>());
                }
            }
            
            @Override
            public void onError(Throwable e) {
            
            }
        });
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceRopeData(RopeV2Event.ChoiceChangedEvent refreshUi) {
        // Counts items with choice 1; header items never reach 1, so only rows are counted. Also
        // called directly with null after any selection change.
        int num = 0;
        for (OnTargetSelectedListener data : dataList) {
            if (data.choice == 1) {
                num += 1;
            }
        }
        view.refreshChoiceNum(num);
    }

    public Observable<Boolean> deleteSelectedRows(List<RopeV2RowDetailBean> rows, int userId) {
        // Same query-and-merge chain as uploadRopeData, but the last step deletes locally instead
        // of uploading.
        return new OfflineDataRepository().queryUserHeartRates(view.getContext(), userId).flatMap(hrs -> mergeHeartRates(hrs, rows)).flatMap(merged -> deleteUploadedBeans(merged));
    }


    
    public void toggleSelectAll() {
        if (dataList == null) {
            return;
        }
        // Flips allSelected and updates the select-all button to match.
        if (allSelected) {
            allSelected = false;
            view.refreshAllUploadBtn(false);
        } else {
            allSelected = true;
            view.refreshAllUploadBtn(true);
        }

        // Sets every row's choice to match the new state, skipping headers, then refreshes the
        // list and the selected count.
        for (OnTargetSelectedListener data : dataList) {
            if (data.type == 2) {
                continue;
            }
            data.choice = allSelected ? 1 : 0;
        }
        view.refreshData(dataList);
        onChoiceRopeData(null);
    }
}
