/*
 * Loads locally stored offline rope-training rows, fills in each row's energy from its matching
 * heart-rate record, and shows them in a list. The list mixes row items with year header items,
 * and the user selects, uploads or deletes rows through the view. Uploading and deleting run the
 * same pipeline: load the user's heart-rate records, attach the matching ones to each row
 * (collecting them in heartRateBeans), then post to the server or delete locally. After a
 * successful upload, the rows and the collected heart-rate records are deleted from the local
 * database and the list is rebuilt. init registers the presenter for EventBus choice events, and
 * onDestroy unregisters it.
 */
package com.fenvatia.haoqing.dralerex.main.offline;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.rope.RopeEvents;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean;
import com.fenvatia.haoqing.dralerex.bean.DradeFenSpeedBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2GroupTrainsBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo;
import com.fenvatia.haoqing.dralerex.ble.RopeV2OfflineInstance;
import com.fenvatia.haoqing.dralerex.RopeV2Global;
import com.fenvatia.haoqing.dralerex.RopeV2Events;
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.haoqing.dralerex.utils.HeartRateStatsCalculator;
import com.fenvatia.haoqing.dralerex.utils.RopeCalorieUtils;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.DateUtils;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import network.RopeCommonHttpModel;

public class RopeV2OfflinePresenter implements RopeV2OfflineContract.Presenter {

    /**
     * Receives list refreshes, selection counts, toasts and loading dialogs; its context is also
     * used for database managers and observers in the upload and delete callbacks.
     */
    RopeV2OfflineContract.View view;
    /**
     * Rows shown by the view, in display order, with year header items (type 2) placed before the
     * rows of their year. selected is 1 when chosen and 0 otherwise. After an upload or delete the
     * field is replaced by a new list rather than edited in place.
     */
    List<OfflineItem> items = new ArrayList<>();
    /**
     * Re-applied to the remaining non-header items after an upload or delete, so the select-all
     * state carries over to what is left.
     */
    private boolean selectAll;              // 当前选中
    /**
     * Cached in init and used only by fetchHeartRatesAndRefresh; the other methods read the user
     * id from UserManager again.
     */
    private int userId;
    /**
     * Filled by attachHeartRateData with every heart-rate record whose start time matches a
     * processed row. Cleared before most pipelines start, so after success it holds just the
     * records to delete alongside the rows.
     */
    private final List<RopeV2HeartRateBean> heartRateBeans = new ArrayList<>(); // 当前需要删除的心率数据
    /**
     * Number of rows whose heart-rate lookup has finished in fetchHeartRatesAndRefresh; the rows
     * are emitted once it equals the row count.
     */
    private int handledCount = 0;

    public RopeV2OfflinePresenter(RopeV2OfflineContract.View view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Guarded because uploadList calls init again after each success, and registering the same
        // subscriber twice would fail.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userId = UserManager.getInstance().getUserId();
        // fetchHeartRatesAndRefresh appends to items instead of replacing it, so old entries must
        // go before a reload or rows would appear twice.
        items.clear();
        heartRateBeans.clear();
        OfflineRowLoader loader = new OfflineRowLoader();
        loader.loadOfflineRows(BaseApplication.mContext, RopeV2Global.INSTANCE.getCurrentUserKey()).subscribe(new SimpleDisposableObserver<List<RopeV2RowDetailBean>>(BaseApplication.mContext) {
            @Override
            public void onNext(List<RopeV2RowDetailBean> rowDetailBeans) {
                if (view == null) {
                    return;
                }

                // With no stored rows the view gets an empty list and items stays empty from the
                // clear above.
                if (rowDetailBeans.size() > 0) {
                    fetchHeartRatesAndRefresh(rowDetailBeans);
                } else {
                    view.refreshData(new ArrayList<>());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }


    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void uploadSelected() {
        // attachHeartRateData only appends, so leftovers from an earlier pipeline would otherwise
        // be deleted with this upload's records.
        heartRateBeans.clear();

        final List<RopeV2RowDetailBean> uploadBeans = new ArrayList<>();
        final List<OfflineItem> remaining = new ArrayList<>();
        // Header items are never selected, so they always fall into remaining together with
        // unselected rows.
        for (OfflineItem item : items) {
            if (item.selected == 1) {
                uploadBeans.add(item.bean);
            } else {
                remaining.add(item);
            }
        }

        if (uploadBeans.size() > 0) {
            uploadRecords(uploadBeans, UserManager.getInstance().getUserId()).subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(view.getContext()) {
                @Override
                public void onNext(SimpleHttpResponse simpleHttpResponse) {
                    // Code 0 means the server accepted the rows; any other code leaves the local
                    // data and the list untouched.
                    if (simpleHttpResponse.getResult().getCode() == 0) {

                        // 上传完成之后删除本地数据
                        new RopeV2OfflineDbManager(view.getContext()).delete(uploadBeans, RopeV2RowDetailBean.class);
                        // Only heart-rate records matched to the uploaded rows were collected, so
                        // records of unselected rows stay stored.
                        if (heartRateBeans.size() > 0) {
                            new RopeV2OfflineDbManager(view.getContext()).delete(heartRateBeans, RopeV2HeartRateBean.class);
                        }

                        for (OfflineItem item : remaining) {
                            if (item.type == 2) continue;
                            item.selected = selectAll ? 1 : 0;
                        }
                        items = remaining;
                        view.refreshData(items);
                        // The event argument is unused, so a direct call with null just recounts
                        // the selected items and pushes the number to the view.
                        onChoiceRopeData(null);
                        RopeV2OfflineInstance.INSTANCE.get().refresh();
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
    public void uploadList(final List<OfflineItem> list) {
        if (list.size() > 0) {
            // This local variable shadows the cached field, so the upload uses the id UserManager
            // reports now.
            int userId = UserManager.getInstance().getUserId();
            final List<RopeV2RowDetailBean> uploadBeans = new ArrayList<>();
            for (OfflineItem offlineItem : list) {
                uploadBeans.add(offlineItem.bean);
                Timber.e("offline:uploadBeans time:" + offlineItem.bean.getStartTime());
            }

            heartRateBeans.clear();
            uploadRecords(uploadBeans, userId)
                    .subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(view.getContext()) {
                        @Override
                        public void onError(Throwable e) {
                            Timber.e("offline:handleUploadDataByList onError!! " + e.getMessage());
                        }

                        @Override
                        public void onNext(SimpleHttpResponse simpleHttpResponse) {
                            if (simpleHttpResponse.getResult().getCode() == 0) {
                                // 上传完成之后删除本地数据
                                new RopeV2OfflineDbManager(view.getContext()).delete(uploadBeans, RopeV2RowDetailBean.class);
                                Timber.e("offline:handleUploadDataByList delete RopeV2RowDetailBean!! " + uploadBeans.size());
                                if (heartRateBeans.size() > 0) {
                                    new RopeV2OfflineDbManager(view.getContext()).delete(heartRateBeans, RopeV2HeartRateBean.class);
                                    Timber.e("offline:handleUploadDataByList delete RopeV2HeartRateBean!! " + heartRateBeans.size());
                                }

                                Timber.e("offline:handleUploadDataByList success!!");
                                EventBus.getDefault().post(new RopeEvents.UploadEvent(true));
                                RopeV2OfflineInstance.INSTANCE.get().refresh();
                                // Reloading from the database rebuilds items and clears
                                // heartRateBeans, instead of pruning the current list as
                                // uploadSelected does.
                                init();
                            }

                        }
                    });
        }
    }

    @Override
    public void deleteSelected() {
        final List<RopeV2RowDetailBean> deleteBeans = new ArrayList<>();
        final List<OfflineItem> remaining = new ArrayList<>();
        for (OfflineItem item : items) {
            if (item.selected == 1) {
                deleteBeans.add(item.bean);
            } else {
                remaining.add(item);
            }
        }

        if (deleteBeans.size() > 0) {
            heartRateBeans.clear();
            deleteRowsWithHr(deleteBeans, UserManager.getInstance().getUserId()).subscribe(new SimpleDisposableObserver<Boolean>(view.getContext()) {
                @Override
                public void onNext(Boolean aBoolean) {

                    // deleteLocalRecords always emits true once its deletions return, so this
                    // branch runs whenever the pipeline does not error.
                    if (aBoolean) {
                        RopeV2OfflineInstance.INSTANCE.get().refresh();
                        for (OfflineItem item : remaining) {
                            if (item.type == 2) continue;
                            item.selected = selectAll ? 1 : 0;
                        }
                        items = remaining;
                        view.refreshData(items);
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

    /**
     * Flips selectAll, updates the all-upload button, then marks every non-header item
     * accordingly. Example: two header items and five rows, toggled on, gives a selection count of
     * five.
     */
    public void toggleSelectAll() {
        if (items == null) {
            return;
        }
        if (selectAll) {
            selectAll = false;
            view.refreshAllUploadBtn(false);
        } else {
            selectAll = true;
            view.refreshAllUploadBtn(true);
        }

        // 日期标题项（type 为 2）不参与选择
        for (OfflineItem item : items) {
            if (item.type == 2) continue;
            item.selected = selectAll ? 1 : 0;
        }
        view.refreshData(items);
        onChoiceRopeData(null);
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    @Override
    public void deleteAllRecords() {
        if (items == null || items.size() == 0) {
            return;
        }

        final List<RopeV2RowDetailBean> deleteBeans = new ArrayList<>();
        for (OfflineItem item : items) {
            if (item.type == 2) continue;
            deleteBeans.add(item.bean);
        }
        if (deleteBeans.size() > 0) {
            // The loading dialog opens in onStart and is hidden on every exit: a result, an error
            // or completion.
            uploadRecords(deleteBeans, UserManager.getInstance().getUserId()).subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(view.getContext()) {
                @Override
                public void onNext(SimpleHttpResponse simpleHttpResponse) {
                    if (simpleHttpResponse.getResult().getCode() == 0) {

                        // 上传完成之后删除本地数据
                        new RopeV2OfflineDbManager(view.getContext()).delete(deleteBeans, RopeV2RowDetailBean.class);
                        if (heartRateBeans.size() > 0) {
                            new RopeV2OfflineDbManager(view.getContext()).delete(heartRateBeans, RopeV2HeartRateBean.class);
                        }

                        items = new ArrayList<>();
                        view.refreshData(items);
                        onChoiceRopeData(null);
                        RopeV2OfflineInstance.INSTANCE.get().refresh();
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
                protected void onStart() {
                    super.onStart();
                    view.showLoadDialog(false);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    view.hideLoadDialog();
                }
            });
        }
    }

    // region 内部

    /**
     * 从本地记录中读取心率数据并显示到列表中
     */
    private void fetchHeartRatesAndRefresh(final List<RopeV2RowDetailBean> rowDetailBeans) {
        // Reset before the lookups start because each completed lookup increments the counter and
        // the emit check compares it with this batch's size.
        handledCount = 0;
        Observable.create(new ObservableOnSubscribe<List<RopeV2RowDetailBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<RopeV2RowDetailBean>> emitter) throws Exception {
                for (final RopeV2RowDetailBean row : rowDetailBeans) {
                    OfflineRowLoader loader = new OfflineRowLoader();
                    // Looks up heart rates by user id and the row's start time; each row runs its
                    // own lookup inside this emitter.
                    Observable<List<RopeV2HeartRateBean>> observable = loader.fetchHeartRates(userId, row.getStartTime());
                    observable.subscribe(new SimpleDisposableObserver<List<RopeV2HeartRateBean>>(BaseApplication.mContext) {
                        @Override
                        public void onNext(List<RopeV2HeartRateBean> list) {
                            super.onNext(list);
                            // Only the first returned record is used. With no record, null heart
                            // rates go to the calorie calculation, which then works from the row
                            // alone.
                            List<RopeV2HeartRatesInfo> heartRates = list == null || list.size() <= 0 ? null : JSON.parseArray(list.get(0).getHeartRates(), RopeV2HeartRatesInfo.class);
                            float energy = RopeCalorieUtils.calculate(row, heartRates, 5);
                            row.setEnergy(NumberUtils.roundEnergy(energy));
                            handledCount++;
                            // Emits the whole batch once, after the last lookup finishes, so the
                            // list is built only when every row has its energy.
                            if (handledCount == rowDetailBeans.size()) {
                                emitter.onNext(rowDetailBeans);
                                emitter.onComplete();
                            }
                        }
                    });
                }
            }
        }).subscribeOn(new OfflineRowLoader().obtainIoThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDisposableObserver<List<RopeV2RowDetailBean>>(BaseApplication.mContext) {
                    @Override
                    public void onNext(List<RopeV2RowDetailBean> rows) {
                        super.onNext(rows);
                        // Years that already have a header item, so each earlier year gets at most
                        // one.
                        List<Integer> dateList = new ArrayList<>();
                        int nowYear = DateUtils.getCurrentYear();
                        SimpleDateFormat format1 = new SimpleDateFormat(EnumDateFormatter.DATE_YEAR_NUM.getFormatter());
                        for (RopeV2RowDetailBean row : rows) {
                            // startTime is in seconds; multiplying by 1000L in long arithmetic
                            // gives the milliseconds Date expects without int overflow.
                            int year = Integer.valueOf(format1.format(new Date(row.getStartTime() * 1000L)));
                            OfflineItem item = new OfflineItem();
                            item.bean = row;
                            item.type = 1;
                            item.selected = 0;
                            // 添加日期标题
                            if (nowYear != year) {
                                if (!dateList.contains(year)) {
                                    dateList.add(year);
                                    OfflineItem dataItem = new OfflineItem();
                                    dataItem.type = 2;
                                    dataItem.selected = 0;
                                    dataItem.date = year;
                                    items.add(dataItem);
                                }
                            }
                            items.add(item);
                        }
                        view.refreshData(items);
                    }
                });
    }

    // endregion

    // region Rx

    public Observable<SimpleHttpResponse> uploadRecords(List<RopeV2RowDetailBean> uploadBeans, int userId) {
        // Loads every stored heart-rate record for the user, attaches the matching ones to the
        // rows (also collecting them in heartRateBeans), then posts the rows. The returned
        // observable carries the server response.
        OfflineRowLoader loader = new OfflineRowLoader();
        Observable<List<RopeV2HeartRateBean>> heartObservable = loader.loadHeartRates(view.getContext(), userId);
        return heartObservable
                .flatMap(list -> attachHeartRatesForUpload(uploadBeans, list))
                .flatMap(rows -> uploadRowsStep(rows));
    }

    public Observable<Boolean> deleteRowsWithHr(List<RopeV2RowDetailBean> deleteBeans, int userId) {
        // Same first stage as uploadRecords, but the second stage deletes the rows and collected
        // heart-rate records locally and emits true.
        OfflineRowLoader loader = new OfflineRowLoader();
        Observable<List<RopeV2HeartRateBean>> heartObservable = loader.loadHeartRates(view.getContext(), userId);
        return heartObservable
                .flatMap(list -> attachHeartRatesForDelete(deleteBeans, list))
                .flatMap(rows -> deleteRecordsStep(rows));
    }

    private ObservableSource<List<RopeV2RowDetailBean>> attachHeartRatesForUpload(List<RopeV2RowDetailBean> uploadBeans, List<RopeV2HeartRateBean> rateBeans) throws Exception {
        // Swaps the argument order to match attachHeartRateData, which takes heart-rate records
        // first and rows second.
        return attachHeartRateData(rateBeans, uploadBeans);
    }

    private ObservableSource<List<RopeV2RowDetailBean>> attachHeartRatesForDelete(List<RopeV2RowDetailBean> uploadBeans, List<RopeV2HeartRateBean> rateBeans) throws Exception {
        // Same as the upload variant; the separate method keeps the delete chain's steps apart.
        return attachHeartRateData(rateBeans, uploadBeans);
    }

    private ObservableSource<SimpleHttpResponse> uploadRowsStep(List<RopeV2RowDetailBean> rows) throws Exception {
        return uploadRopeRows(rows);
    }

    private ObservableSource<Boolean> deleteRecordsStep(List<RopeV2RowDetailBean> rows) throws Exception {
        return deleteLocalRecords(rows);
    }

    private ObservableSource<SimpleHttpResponse> uploadRopeRows(List<RopeV2RowDetailBean> readyToUploadBeans) {
        // Round-trips the rows through fastjson so that fields can be dropped per object. The
        // removed keys are local database ids, user and upload flags, and the raw JSON strings
        // whose parsed lists were set by attachHeartRateData.
        JSONArray jsonArray = JSON.parseArray(JSON.toJSONString(readyToUploadBeans));
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObjectChange = jsonArray.getJSONObject(i);
            jsonObjectChange.remove("zeroTime");
            jsonObjectChange.remove("s_id");
            jsonObjectChange.remove("id");
            jsonObjectChange.remove("userId");
            jsonObjectChange.remove("isUpload");
            jsonObjectChange.remove("offlineType");
            jsonObjectChange.remove("keepListJson");
            jsonObjectChange.remove("speedListJson");
            jsonObjectChange.remove("groupTrainsJson");
        }
        // The whole batch goes in one request as a JSON array string.
        return new RopeCommonHttpModel().postRopeRows(jsonArray.toJSONString());
    }

    private ObservableSource<Boolean> deleteLocalRecords(List<RopeV2RowDetailBean> deleteBeans) {
        // Runs when the pipeline reaches this stage, after attachHeartRateData has filled
        // heartRateBeans for these rows.
        new RopeV2OfflineDbManager(view.getContext()).delete(deleteBeans, RopeV2RowDetailBean.class);
        if (heartRateBeans.size() > 0) {
            new RopeV2OfflineDbManager(view.getContext()).delete(heartRateBeans, RopeV2HeartRateBean.class);
        }
        // Wrapped in an observable so it fits the flatMap chain in deleteRowsWithHr.
        return Observable.just(true);
    }

    /**
     * The heartRateBeans parameter shadows the field; matches are added to the field through this.
     * The rows are changed in place, and the same list is emitted.
     */
    private ObservableSource<List<RopeV2RowDetailBean>> attachHeartRateData(List<RopeV2HeartRateBean> heartRateBeans, List<RopeV2RowDetailBean> rows) {
        for (final RopeV2RowDetailBean rowDetailBean : rows) {
            String speedJson = rowDetailBean.getSpeedListJson();            // 转速
            String keepJson = rowDetailBean.getKeepListJson();              // 连跳
            String groupTrainJson = rowDetailBean.getGroupTrainsJson();     // 分组
            // Each stored JSON string is parsed into its list only when non-empty, so rows without
            // that data keep whatever list they already had.
            if (StringUtils.isNotEmpty(speedJson)) {
                List<DradeFenSpeedBean> list = JSON.parseArray(speedJson, DradeFenSpeedBean.class);
                rowDetailBean.setSpeeds(list);
            }
            if (StringUtils.isNotEmpty(keepJson)) {
                List<DradeFenKeepBean> list = JSON.parseArray(keepJson, DradeFenKeepBean.class);
                rowDetailBean.setContinueArr(list);
            }
            if (StringUtils.isNotEmpty(groupTrainJson)) {
                List<RopeV2GroupTrainsBean> list = JSON.parseArray(groupTrainJson, RopeV2GroupTrainsBean.class);
                rowDetailBean.setGroupTrains(list);
            }
            // Every record with an equal start time counts as a match. With duplicates, each one
            // is added for deletion and the later one's heart rates overwrite the earlier.
            for (final RopeV2HeartRateBean heartRate : heartRateBeans) {
                // 找到对应的心率数据更新属性
                if (rowDetailBean.getStartTime() == heartRate.getStartTime()) {
                    this.heartRateBeans.add(heartRate);
                    Timber.e("offline:uploadBeans handleHrData addHrData:" + heartRate.getStartTime());
                    List<RopeV2HeartRatesInfo> heartRates = null;
                    // An empty heart-rate string leaves heartRates null, so no heart-rate list or
                    // statistics are set and energy is computed without heart rates.
                    if (StringUtils.isNotEmpty(heartRate.getHeartRates())) {
                        heartRates = JSON.parseArray(heartRate.getHeartRates(), RopeV2HeartRatesInfo.class);
                        rowDetailBean.setHeartRates(heartRates);
                        if (heartRates != null && heartRates.size() > 0) {
                            // The statistics take both the heart rates and the group trains,
                            // re-parsed from the stored JSON string.
                            rowDetailBean.setHeartRateStat(HeartRateStatsCalculator.computeStats(heartRates, JSON.parseArray(rowDetailBean.getGroupTrainsJson(), RopeV2GroupTrainsBean.class)));
                        }
                    }
                    // 更新卡路里消耗
                    if (rowDetailBean.getEnergy() <= 0) {
                        float energy = RopeCalorieUtils.calculate(rowDetailBean, heartRates, 5);
                        rowDetailBean.setEnergy(NumberUtils.roundEnergy(energy));
                    }

                }
            }
        }
        // Rows without a matching record are emitted with only their speed, keep and group lists
        // filled.
        return Observable.just(rows);
    }

    // endregion

    // region Event

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceRopeData(RopeV2Events.ChoiceEvent choiceEvent) {
        // Header items are never marked selected, so this count equals the number of selected
        // rows. The method runs on the main thread for posted ChoiceEvents and is also called
        // directly with null after list changes.
        int selected = 0;
        for (OfflineItem item : items) {
            if (item.selected == 1)
                selected += 1;
        }
        view.refreshChoiceNum(selected);
    }

    // endregion
}
