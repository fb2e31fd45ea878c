/*
 * Drives a list of stored offline rope records waiting to be sent: it loads the rows, computes
 * their energy, groups them under date title entries and lets the user select, upload or delete
 * them. init() loads the rows and hands them to loadEnergyForRows, which builds displayItems and
 * pushes it to the view; the select, upload and delete methods then read and replace that same
 * list. uploadRows and deleteRows share one chain: load the user's heart-rate records, merge
 * matching ones into each row with attachHeartRates, then post the batch or delete locally.
 * Matched heart-rate records collect in heartRateBeans so they can be deleted from the local store
 * together with their rows. init() must run first, since it registers for events and sets userId,
 * and releaseResources() undoes the registration.
 */
package com.fenvatia.haoqing.dralerex.main.offline;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import androidx.annotation.NonNull;

import app.date.DateUtils2;
import app.date.NumberUtils;
import app.date.StringUtil;
import app.rope.data.RopeDataRepository;
import app.rope.data.RopeRowHolder;
import app.rope.train.CalorieCalculator;
import app.rope.train.RopeV2HeartRateCalculator;
import app.rope2.DateStateHolder;
import app.rope2.TrainModels;
import app.util7.UserInfoUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean;
import com.fenvatia.haoqing.dralerex.bean.DradeFenSpeedBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2GroupTrainsBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo;
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager3;
import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.EnumDateFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logging.Logger;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rope.ble.RopeValues;
import rope.v2.RopeV2Repository;

public class RopeOfflineUploadPresenter  implements RopeV2OfflineContract.RopeV2OfflinePresenter {

    /**
     * Rows shown by the view: itemType 1 is a record holding rowBean, itemType 2 is a date title
     * holding only dateNum. Filled by loadEnergyForRows and replaced with a new list after a
     * successful upload or delete.
     */
    public List<RopeRowHolder> displayItems = new ArrayList<>();

    /**
     * Select-all toggle state; it also decides the choiceState given to the remaining record rows
     * after choices are uploaded or deleted.
     */
    public boolean allSelected;
    /**
     * Heart-rate records matched to rows during the latest attachHeartRates call; they are deleted
     * from the local store alongside their rows on success. Upload and delete of choices clear it
     * first, so matches from an earlier batch are not deleted again.
     */
    public final List<RopeV2HeartRateBean> heartRateBeans = new ArrayList<>();
    public RopeV2OfflineContract.RopeV2OfflineView view;
    /**
     * Set in init() and used by loadEnergyForRows to look up heart rates for each row.
     */
    public int userId;

    public RopeOfflineUploadPresenter(RopeV2OfflineContract.RopeV2OfflineView view) {
        this.view = view;

    }

    /**
     * Pairs with the registration in init(); the isRegistered check makes repeated calls harmless.
     */
    @Override
    public void releaseResources() {

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Clears both lists before loading because loadEnergyForRows appends to displayItems; without
     * the clear, a second init() would show every row twice.
     */
    @Override
    public void init() {

        // Registered only once, so that onChoiceRopeData receives events; EventBus throws if the
        // same subscriber is registered twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        userId = UserInfoUtil.getInstance().getStoredUId();

        displayItems.clear();
        heartRateBeans.clear();

        new RopeDataRepository().loadRowDetails(BaseApplication.mContext, DateStateHolder.Companion.getPendingDate())
                .subscribe(new SimpleDisposableObserver<List<RopeV2RowDetailBean>>(BaseApplication.mContext) {
                    @Override
                    public void onNext(List<RopeV2RowDetailBean> rowDetailBeans) {
                        if (view == null){
                            return ;
                        }
                        // Only a non-empty result goes through energy calculation. An empty one
                        // clears the view at once, since loadEnergyForRows would never emit for
                        // zero rows.
                        if (rowDetailBeans.size() > 0) {
                            loadEnergyForRows(rowDetailBeans);
                        } else {
                            view.refreshData(new ArrayList<>());
                        }
                    }
                    // Load errors are swallowed and the view is not refreshed, so it keeps
                    // whatever it showed before.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Flips allSelected and applies it to every record row, skipping date titles so they never
     * count as selected. The final onChoiceRopeData(null) recounts the selection for the view.
     */
    public void toggleSelectAll() {
        if (displayItems == null){
            return;
        }
        if (allSelected) {
            allSelected = false;
            view.refreshAllUploadBtn(allSelected);
        } else {
            allSelected = true;
            view.refreshAllUploadBtn(allSelected);
        }
        for (RopeRowHolder item : displayItems) {
            //2 为日期标题项，不参与选择
            if (item.itemType == 2) {
                continue;
            }
            item.choiceState = allSelected ? 1 : 0;
        }
        view.refreshData(displayItems);
        onChoiceRopeData(null);
    }

    /**
     * Uploads every record row regardless of selection. On a zero result code, both the rows and
     * the heart-rate records matched during the chain are deleted locally and the list is emptied;
     * any other code, or an error, shows a service error toast.
     */
    @Override
    public void uploadAll() {
        if(displayItems == null || displayItems.size() == 0)
            return;
        final  List<RopeV2RowDetailBean> rowDetailBeens = new ArrayList<>();
        for (RopeRowHolder dateRope : displayItems) {
            if (dateRope.itemType == 2) {
                continue;
            }
            rowDetailBeens.add(dateRope.rowBean);
        }

        if(rowDetailBeens.size() > 0){
            uploadRows(rowDetailBeens,UserInfoUtil.getInstance().getStoredUId()).subscribe(
                    new SimpleDisposableObserver<SimpleHttpResponse>(view.getContext()) {
                        @Override
                        public void onNext(SimpleHttpResponse response) {
                            if (response.getResult().getCode() == 0) {
                                new RopeV2OfflineDbManager(view.getContext()).delete(rowDetailBeens, RopeV2RowDetailBean.class);
                                if (heartRateBeans.size() > 0) {
                                    new RopeV2OfflineDbManager(view.getContext()).delete(heartRateBeans, RopeV2HeartRateBean.class);
                                }
                                displayItems = new ArrayList<>();
                                view.refreshData(displayItems);
                                onChoiceRopeData(null);
                                RopeBleManager3.Companion.getInstance().checkOfflineData();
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
                        // The loading dialog opens when the subscription starts and is hidden from
                        // each terminal callback, so it closes on success, server error and
                        // failure alike.
                        @Override
                        public void onStart() {
                            super.onStart();
                            view.showLoadDialog(false);
                        }
                    });
        }
    }

    /**
     * Splits displayItems by choiceState: selected rows are uploaded and everything else goes to
     * none. Date titles always land in none because their choiceState stays 0. A non-zero result
     * code returns without a toast; only errors show one.
     */
    @Override
    public void uploadChoices() {
        heartRateBeans.clear();
        final  List<RopeV2RowDetailBean> rowDetailBeens = new ArrayList<>();
        // Holds everything not selected, including date title rows, and becomes the new list once
        // the upload succeeds, minus date title rows left without records.
        final List<RopeRowHolder> none = new ArrayList<>();
        for (RopeRowHolder dateRope : displayItems) {
            if (dateRope.choiceState == 1) {
                rowDetailBeens.add(dateRope.rowBean);
            } else {
                none.add(dateRope);
            }
        }
        if(rowDetailBeens.size() > 0){
            uploadRows(rowDetailBeens,UserInfoUtil.getInstance().getStoredUId()).subscribe(
                    new SimpleDisposableObserver<SimpleHttpResponse>(view.getContext()) {

                        @Override
                        public void onNext(SimpleHttpResponse response) {
                            if (response.getResult().getCode() != 0)
                                return;

                            new RopeV2OfflineDbManager(view.getContext()).delete(rowDetailBeens, RopeV2RowDetailBean.class);
                            if (heartRateBeans.size() > 0) {
                                new RopeV2OfflineDbManager(view.getContext()).delete(heartRateBeans, RopeV2HeartRateBean.class);
                            }
                            // Remaining record rows take the current allSelected state, so with
                            // select-all on they stay selected for the next action; titles are
                            // skipped to keep them unselectable.
                            for (RopeRowHolder dateRope : none) {
                                if(dateRope.itemType == 2){
                                    continue;
                                }
                                dateRope.choiceState =allSelected?1: 0;
                            }
                            // Example: if the uploaded rows were the only records of some day,
                            // that day's title is left in none with nothing under it and is
                            // dropped here.
                            displayItems = dropEmptyTitles(none);
                            view.refreshData(displayItems);
                            //需要刷新已选项数
                            onChoiceRopeData(null);
                            RopeBleManager3.Companion.getInstance().checkOfflineData();
                        }
                        @Override
                        public void onError(Throwable e) {
                            view.showToast(R.string.service_error_cn);
                        }
                    });
        }
    }

    /**
     * Same split as uploadChoices, but deleteRows only removes the selected rows and their matched
     * heart rates from the local store; nothing is sent to the server.
     */
    @Override
    public void deleteChoices() {
        heartRateBeans.clear();
        final  List<RopeV2RowDetailBean> rowDetailBeens = new ArrayList<>();
        final List<RopeRowHolder> none = new ArrayList<>();
        for (RopeRowHolder dateRope : displayItems) {
            if (dateRope.choiceState == 1) {
                rowDetailBeens.add(dateRope.rowBean);
            } else {
                none.add(dateRope);
            }
        }
        if(rowDetailBeens.size() > 0){
            deleteRows(rowDetailBeens,UserInfoUtil.getInstance().getStoredUId()).subscribe(
                    new SimpleDisposableObserver<Boolean>(view.getContext()) {

                        @Override
                        public void onNext(Boolean flag) {
                            // deleteUploadedRows always emits true, so this branch runs whenever
                            // the chain completes without error.
                            if(flag){
                                RopeBleManager3.Companion.getInstance().checkOfflineData();
                                for (RopeRowHolder dateRope : none) {
                                    if(dateRope.itemType == 2){
                                        continue;
                                    }
                                    dateRope.choiceState =allSelected?1: 0;
                                }
                                displayItems = dropEmptyTitles(none);
                                view.refreshData(displayItems);
                                //需要刷新已选项数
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

    public boolean isAllSelected() {
        return allSelected;
    }

    /**
     * Keeps every record row, and keeps a title only if some record row's start day, formatted
     * with the same DATE_YEAR_NUM pattern used to build titles, equals its dateNum. startTime is
     * in seconds, hence the multiply by 1000 for Date. Each title scans the whole list, so the
     * cost grows with the square of the list size; input order is kept.
     */
    private List<RopeRowHolder> dropEmptyTitles(List<RopeRowHolder> items) {
        DateFormat dateFormat = new SimpleDateFormat(EnumDateFormatter.DATE_YEAR_NUM.getFormatter());
        List<RopeRowHolder> result = new ArrayList<>();
        for (RopeRowHolder title : items) {
            boolean keep = title.itemType != 2;
            for (RopeRowHolder row : items) {
                if (!keep && row.itemType != 2
                        && Integer.parseInt(dateFormat.format(new Date(row.rowBean.getStartTime() * 1000L))) == title.dateNum) {
                    keep = true;
                }
            }
            if (keep) {
                result.add(title);
            }
        }
        return result;
    }

    /**
     * Uploads the given rows directly, regardless of selection. On a zero result code it deletes
     * them and their matched heart rates locally, posts RopeValues.BooleanValue(true) on EventBus
     * and reloads the list through init(). An empty list does nothing.
     */
    @Override
    public void uploadRecords(List<RopeRowHolder> needSyncs) {
        if (needSyncs.size() > 0) {
            final  int u = UserInfoUtil.getInstance().getStoredUId();
            final List<RopeV2RowDetailBean> rowDetailBeens = new ArrayList<>();

            for (RopeRowHolder dateRope : needSyncs) {
                rowDetailBeens.add(dateRope.rowBean);
                Logger.log("offline:uploadBeans time:" + dateRope.rowBean.getStartTime());
            }

            // Cleared before uploadRows so that attachHeartRates fills it with only this batch's
            // matches.
            heartRateBeans.clear();
            uploadRows(rowDetailBeens,u).subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(view.getContext()) {
                @Override
                public void onNext(SimpleHttpResponse response) {
                    if (response.getResult().getCode() != 0)
                        return;
                    new RopeV2OfflineDbManager(view.getContext()).delete(rowDetailBeens, RopeV2RowDetailBean.class);
                    Logger.log("offline:handleUploadDataByList delete RopeV2RowDetailBean!! " + rowDetailBeens.size());
                    if (heartRateBeans.size() > 0) {
                        new RopeV2OfflineDbManager(view.getContext()).delete(heartRateBeans, RopeV2HeartRateBean.class);
                        Logger.log("offline:handleUploadDataByList delete RopeV2HeartRateBean!! " + heartRateBeans.size());
                    }
                    Logger.log("offline:handleUploadDataByList success!!");
                    EventBus.getDefault().post(new RopeValues.BooleanValue(true));
                    RopeBleManager3.Companion.getInstance().checkOfflineData();
                    init();
                }
                @Override
                public void onError(Throwable e) {
                    Logger.logError("offline:handleUploadDataByList onError!! " + e.getMessage());
                }
            });
        }

    }

    /**
     * Serializes the rows, which by now carry the parsed lists, heart rates and energy set by
     * attachHeartRates. It then strips the listed keys, including the raw *Json string fields,
     * from each object before sending the whole array as one batch.
     */
    private ObservableSource<SimpleHttpResponse> postRows(List<RopeV2RowDetailBean> rowDetailBeens) {
        final String postData = JSON.toJSONString(rowDetailBeens);
        JSONArray jsonArray = JSON.parseArray(postData);
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            jsonObject.remove("zeroTime");
            jsonObject.remove("s_id");
            jsonObject.remove("id");
            jsonObject.remove("userId");
            jsonObject.remove("isUpload");
            jsonObject.remove("offlineType");
            jsonObject.remove("keepListJson");
            jsonObject.remove("speedListJson");
            jsonObject.remove("groupTrainsJson");
        }
        return new RopeV2Repository().uploadRecordBatch(jsonArray.toJSONString());
    }

    /**
     * Loads all heart-rate records for userId, merges them into the rows, then deletes the rows
     * and their matches locally; the returned Observable emits true.
     */
    public Observable<Boolean> deleteRows(List<RopeV2RowDetailBean> rowDetailBeens, int userId) {

        return new RopeDataRepository().loadHeartRates(view.getContext(), userId)
                .flatMap(rowBeans -> attachHeartRates(rowBeans, rowDetailBeens))
                .flatMap(rowBeans -> deleteUploadedRows(rowBeans));
    }


    /**
     * Same load-and-merge chain as deleteRows, but it ends in postRows, so the server response is
     * emitted instead.
     */
    public Observable<SimpleHttpResponse> uploadRows(List<RopeV2RowDetailBean> rowDetailBeens, int userId) {

        return new RopeDataRepository().loadHeartRates(view.getContext(), userId)
                .flatMap(rowBeans -> attachHeartRates(rowBeans, rowDetailBeens))
                .flatMap(rowBeans -> postRows(rowBeans));
    }

    //合并心率 设置能耗
    public final ObservableSource<List<RopeV2RowDetailBean>> attachHeartRates(List<RopeV2HeartRateBean> heartRateBeans, List<RopeV2RowDetailBean> rowDetailBeans) {
        // The parameter heartRateBeans shadows the field, so matches are stored through
        // this.heartRateBeans. For each row, the three stored JSON strings are parsed into lists,
        // then every heart-rate record with exactly the same startTime is merged in. Rows are
        // changed in place and the same list is emitted.
        for (RopeV2RowDetailBean rowDetailBean : rowDetailBeans) {
            String speedListJson = rowDetailBean.getSpeedListJson();
            String keepListJson = rowDetailBean.getKeepListJson();
            String groupTrainsJson = rowDetailBean.getGroupTrainsJson();

            if(StringUtil.hasValue(speedListJson)){
                rowDetailBean.setSpeeds(JSON.parseArray(speedListJson, DradeFenSpeedBean.class));
            }

            if(StringUtil.hasValue(keepListJson)){
                rowDetailBean.setContinueArr(JSON.parseArray(keepListJson, DradeFenKeepBean.class));
            }

            if(StringUtil.hasValue(groupTrainsJson)){
                rowDetailBean.setGroupTrains(JSON.parseArray(groupTrainsJson, RopeV2GroupTrainsBean.class));
            }

            for (RopeV2HeartRateBean heartRateBean : heartRateBeans) {
                if (rowDetailBean.getStartTime() == heartRateBean.getStartTime()) {
                    this.heartRateBeans.add(heartRateBean);
                    Logger.log("offline:uploadBeans handleHrData addHrData:" + heartRateBean.getStartTime());

                    List<RopeV2HeartRatesInfo> ropeV2HeartRatesInfos = null;

                    //处理心率集合
                    String heartRates = heartRateBean.getHeartRates();
                    // When the heart-rate string is empty, ropeV2HeartRatesInfos stays null and
                    // the energy below is computed with no heart rates.
                    if (StringUtil.hasValue(heartRates)) {
                        ropeV2HeartRatesInfos = JSON.parseArray(heartRates, RopeV2HeartRatesInfo.class);
                        rowDetailBean.setHeartRates(ropeV2HeartRatesInfos);

                        //处理心率统计
                        if (ropeV2HeartRatesInfos != null && ropeV2HeartRatesInfos.size() > 0) {
                            rowDetailBean.setHeartRateStat(RopeV2HeartRateCalculator.calcHeartRateStatistics(ropeV2HeartRatesInfos,  JSON.parseArray(rowDetailBean.getGroupTrainsJson(), RopeV2GroupTrainsBean.class)));
                        }
                    }

                    // Energy is computed only when the row has none yet (0 or negative), and the
                    // calorie result is rounded to an int. If two heart-rate records share a start
                    // time, both are kept and the second's heart rates overwrite the first's, but
                    // energy comes from the first match unless it rounded to 0 or less.
                    if (rowDetailBean.getEnergy() <= 0) {
                        //计算能耗
                        float calories = CalorieCalculator.calculateTotalCalories(rowDetailBean, ropeV2HeartRatesInfos, 5);
                        rowDetailBean.setEnergy(NumberUtils.roundFloatToInt(calories));
                    }
                }
            }
        }
        return Observable.just(rowDetailBeans);
    }

    /**
     * Deletes the given rows and the matched heart rates recorded by attachHeartRates, then emits
     * true without checking any server state.
     */
    private ObservableSource<Boolean> deleteUploadedRows(List<RopeV2RowDetailBean> rowDetailBeens) {

        new RopeV2OfflineDbManager(view.getContext()).delete(rowDetailBeens, RopeV2RowDetailBean.class);
        if (heartRateBeans.size() > 0) {
            new RopeV2OfflineDbManager(view.getContext()).delete(heartRateBeans, RopeV2HeartRateBean.class);
        }
        return Observable.just(true);
    }


    /**
     * Counts rows whose heart-rate lookup has returned in loadEnergyForRows; it is reset at the
     * start of each call.
     */
    public int processedCount = 0;


    /**
     * 设置跳绳能耗
     *
     * @param beans
     */
    public final void loadEnergyForRows(final List<RopeV2RowDetailBean> beans) {
        // Each row gets its own heart-rate lookup for its start time, and the calorie result
        // always overwrites its energy here. processedCount reaches the row count only after every
        // lookup has called onNext, and only then is the full list emitted once. Example: with 3
        // rows, the emitter fires on the third callback, whatever order the callbacks arrive in.
        processedCount = 0;
        final List<RopeV2RowDetailBean> rowDetailBeans = beans;

        Observable.create(new ObservableOnSubscribe<List<RopeV2RowDetailBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<RopeV2RowDetailBean>> emitter) throws Exception {
                //处理每个bean的能耗
                for (final RopeV2RowDetailBean bean : rowDetailBeans) {
                    new RopeDataRepository().loadHeartRatesRange(userId, bean.getStartTime()).subscribe(new SimpleDisposableObserver<List<RopeV2HeartRateBean>>(BaseApplication.mContext) {
                        @Override
                        public void onNext(List<RopeV2HeartRateBean> ropeV2HeartRateBeans) {
                            super.onNext(ropeV2HeartRateBeans);
                            List<RopeV2HeartRatesInfo> ropeV2HeartRatesInfos = null;
                            if (ropeV2HeartRateBeans != null && ropeV2HeartRateBeans.size() > 0) {
                                // Only the first heart-rate record is used if several match.
                                ropeV2HeartRatesInfos = JSON.parseArray(ropeV2HeartRateBeans.get(0).getHeartRates(), RopeV2HeartRatesInfo.class);
                            }

                            float calories = CalorieCalculator.calculateTotalCalories(bean, ropeV2HeartRatesInfos, 5);

                            bean.setEnergy(NumberUtils.roundFloatToInt(calories));

                            processedCount++;

                            if (processedCount == rowDetailBeans.size()) {
                                emitter.onNext(rowDetailBeans);
                                emitter.onComplete();
                            }
                        }
                    });
                }

            }
        }).subscribeOn(new RopeDataRepository().obtainIoThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SimpleDisposableObserver<List<RopeV2RowDetailBean>>(BaseApplication.mContext) {
            // Runs on the Android main thread and appends to displayItems, one record entry per
            // row. A date title goes before the first row of each day number not equal to
            // DateUtils2.getYearNum(); complete holds days already titled, so a day seen again
            // later in the list gets no second title.
            @Override
            public void onNext(
                    List<RopeV2RowDetailBean> rowDetailBeans
            ) {
                super.onNext(rowDetailBeans);
                List<Integer> complete = new ArrayList<>();
                int currentDay = DateUtils2.getYearNum();
                //整理数据
                DateFormat dateFormat = new SimpleDateFormat(EnumDateFormatter.DATE_YEAR_NUM.getFormatter());
                for (RopeV2RowDetailBean dateRope : rowDetailBeans) {
                    // startTime is in seconds, hence * 1000L. The formatted DATE_YEAR_NUM string
                    // is parsed as an int day number, the same value titles store as dateNum.
                    int day = Integer.valueOf(dateFormat.format(new Date(dateRope.getStartTime() * 1000L)));
                    RopeRowHolder info = new RopeRowHolder();
                    info.rowBean = dateRope;
                    //1 为记录项，2 为日期标题项
                    info.itemType = 1;
                    info.choiceState = 0;
                    //最新信息不添加title
                    if ((currentDay != day) && !complete.contains(day)) {
                        complete.add(day);
                        RopeRowHolder dataInfo = new RopeRowHolder();
                        dataInfo.itemType = 2;
                        dataInfo.choiceState = 0;
                        dataInfo.dateNum = day;
                        displayItems.add(dataInfo);
                    }
                    displayItems.add(info);
                }
                view.refreshData(displayItems);
            }
        });
    }

    /**
     * Called by EventBus on the main thread for TrainModels.Placeholder events, and directly with
     * null after selection changes. It counts rows with choiceState 1 and reports the count;
     * titles are never counted because their choiceState stays 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceRopeData(TrainModels.Placeholder bookListRefreshEvent) {
        int choiceSize = 0;
        for (RopeRowHolder rope : displayItems) {
            if (rope.choiceState == 1) {
                ++choiceSize;
            }
        }
        view.refreshChoiceNum(choiceSize);
    }

}
