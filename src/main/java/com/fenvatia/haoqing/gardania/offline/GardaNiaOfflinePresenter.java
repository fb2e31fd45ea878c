/*
 * Drives the offline-records screen: init loads the user's stored detail records, wraps each in a
 * GardaNiaState entry, inserts date header entries and hands the flat list to the view. Selection
 * lives in each entry's running flag, which toggleSelectAll sets for every record entry and which
 * the count, the upload split and the delete split all read. The upload methods turn details into
 * records with buildRecord and post them as one JSON batch; on result code 0 they set offlineType
 * 1 in the local database, trim or reload the list, post UploadStatusEvent and requery the offline
 * count. init has to run first, since it sets userId and registers this instance on EventBus,
 * which unregister undoes.
 */
package com.fenvatia.haoqing.gardania.offline;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import com.fenvatia.ble.bean.BleDevice;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.gardania.R;
import com.fenvatia.haoqing.gardania.db.GardaNiaDetailBean;
import com.fenvatia.haoqing.gardania.db.GardaNiaRecordBean;
import com.fenvatia.haoqing.gardania.export.GardaNiaRelaxEnum;
import com.fenvatia.haoqing.gardania.main.GardaNiaMainActivity;
import com.fenvatia.utils.common.EnumDateFormatter;

import device.export.AppConstants;
import device.export.DeviceServicesKt;

import gardania.course.ProgressCalculator;

import app.gardania.GardaNiaRepository;
import app.gardania.GardaNiaState;

import app.buildinfo2.GardaNiaModel;
import app.buildinfo2.FasciaLogger;
import com.fenvatia.haoqing.gardania.GardaNiaEvent;
import fasciacore.FasciaEvents;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.listener.GardaNiaBluetooth;
import app.listener.OfflineDataSyncManager;

import logging.Logger;

import org.greenrobot.eventbus.ThreadMode;

import app.util7.UserInfoUtil;

import app.date.DateUtils2;
import app.date.StringUtil;

public class GardaNiaOfflinePresenter implements GardaNiaOfflineContract.Presenter {

    public GardaNiaOfflineContract.View2 view;
    /**
     * Flat list shown by the view: mode 1 entries wrap one detail record, and mode 2 entries are
     * date headers whose progress holds the date mark and whose detail stays unset. It is replaced
     * by a new list after uploads and deletes, but init clears it in place.
     */
    public List<GardaNiaState> items = new ArrayList<>();
    /**
     * Filled by init from GardaNiaMainActivity's getDeviceMac and passed as the second query
     * argument; no other method reads it.
     */
    public String date;
    /**
     * Set by init from the current user and copied into every record by buildRecord, so it is 0
     * until init has run.
     */
    public int userId;
    /**
     * Flipped only by toggleSelectAll and sent to the view's select-all button.
     */
    public boolean selectAll;

    /**
     * Only stores the view; EventBus registration waits for init.
     */
    public GardaNiaOfflinePresenter(GardaNiaOfflineContract.View2 controlView) {
        this.view = controlView;
    }

    @Override
    public void uploadSelected() {
        List<GardaNiaDetailBean> uploadDetails = new ArrayList<>();
        List<GardaNiaState> restItems = new ArrayList<>();
        for (GardaNiaState item : items) {
            if (item.running) {
                uploadDetails.add(item.detail);
            } else {
                restItems.add(item);
            }
        }
        if (uploadDetails.size() > 0) {
            buildUploadRequest(uploadDetails).subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(view.getContext()) {
                @Override
                public void onStart() {
                    super.onStart();
                    view.showLoadDialog(false);
                }

                @Override
                public void onNext(SimpleHttpResponse response) {
                    // Result code 0 is the only success; any other code shows the generic service
                    // error and leaves both the list and the database unchanged.
                    if (response.getResult().getCode() == 0) {
                        view.showToast(view.getContext().getString(R.string.fascia_record_upload_success));
                        // 更新离线状态
                        markAsOffline(uploadDetails);
                        // Headers left without records are removed here; e.g. [header D, D record]
                        // with that record uploaded leaves [header D], which dropEmptyHeaders
                        // drops.
                        items = dropEmptyHeaders(restItems);
                        view.refreshData(items);
                        // The remaining entries all have running false, so this pushes a count of
                        // 0.
                        onChoiceFasciaData(null);
                        // 刷新数量
                        org.greenrobot.eventbus.EventBus.getDefault().post(new FasciaEvents.UploadStatusEvent(true));
                        OfflineDataSyncManager.Companion.getInstance().queryLocalOfflineCount();
                    } else {
                        view.showToast(view.getContext()
                                .getString(com.fenvatia.haoqing.base.view.R.string.service_error_cn));
                    }
                    view.hideLoadDialog();
                }

                @Override
                public void onError(Throwable e) {
                    Logger.error("offline:handleUploadDataByList onError!! " + e.getMessage());
                    // The raw error is logged first, then converted into a throwable whose message
                    // goes into the toast; the dialog is closed on this path as well.
                    Throwable httpThrowable = HttpExceptionHelper.convert(view.getContext(), e);
                    view.hideLoadDialog();
                    view.showToast(httpThrowable.getMessage());
                }
            });
        }
    }

    @Override
    public void uploadBeans(List<GardaNiaState> subItems) {
        // An empty list returns before any dialog or request.
        if (subItems.size() <= 0) {
            return;
        }
        List<GardaNiaDetailBean> gardaNiaDetailBeans = new ArrayList<>();
        for (GardaNiaState state : subItems) {
            gardaNiaDetailBeans.add(state.detail);
            Logger.info("offline:uploadBeans time:" + state.detail.getStartTime());
        }
        if (gardaNiaDetailBeans.size() > 0) {
            buildUploadRequest(gardaNiaDetailBeans).subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(view.getContext()) {
                @Override
                public void onStart() {
                    super.onStart();
                    view.showLoadDialog(false);
                }

                @Override
                public void onNext(SimpleHttpResponse response) {
                    if (response.getResult().getCode() == 0) {
                        view.showToast(view.getContext().getString(R.string.fascia_record_upload_success));
                        // 更新离线状态
                        markAsOffline(gardaNiaDetailBeans);
                        // 刷新数量
                        org.greenrobot.eventbus.EventBus.getDefault().post(new FasciaEvents.UploadStatusEvent(true));
                        OfflineDataSyncManager.Companion.getInstance().queryLocalOfflineCount();
                        // Unlike the other uploads, the list is not trimmed in memory; it is
                        // rebuilt by reloading, with new entries whose running is false.
                        init();
                    } else {
                        view.showToast(view.getContext()
                                .getString(com.fenvatia.haoqing.base.view.R.string.service_error_cn));
                    }
                    view.hideLoadDialog();
                }

                @Override
                public void onError(Throwable e) {
                    Logger.error("offline:handleUploadDataByList onError!! " + e.getMessage());
                    Throwable httpThrowable = HttpExceptionHelper.convert(view.getContext(), e);
                    view.hideLoadDialog();
                    view.showToast(httpThrowable.getMessage());
                }
            });

        }
    }


    @Override
    public void unregister() {
        // Unregisters only when init has registered this instance, so calling it twice, or before
        // init, does nothing.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Maps one stored detail to an upload record with its training type, user, start time and
     * duration, the connected device's MAC (empty when that is null) and a device name taken from
     * the registered device with that MAC.
     */
    public final GardaNiaRecordBean buildRecord(GardaNiaDetailBean gardaNiaDetailBean) {
        GardaNiaRecordBean param = new GardaNiaRecordBean();
        param.setTrainingType(gardaNiaDetailBean.getRelaxType());
        param.setUserId(userId);
        param.setStartTime(gardaNiaDetailBean.getStartTime());
        BleDevice deviceInfo = GardaNiaBluetooth.Companion.getInstance().getDevice();
        if (deviceInfo.getMac() != null) {
            param.setMacNo(deviceInfo.getMac());
        } else {
            param.setMacNo("");
        }
        DeviceCommonBean deviceBean = DeviceServicesKt.toJService(AppConstants.Companion)
                .findDeviceByMac(param.getMacNo());
        if (deviceBean != null) {
            // A non-empty nickname wins over the product name; when no device matches the MAC, the
            // name is empty.
            if (StringUtil.hasValue(deviceBean.getNickName())) {
                param.setDeviceName(deviceBean.getNickName());
            } else {
                param.setDeviceName(deviceBean.getProductName());
            }
        } else {
            param.setDeviceName("");
        }
        // Total duration is relax time plus static heat time, e.g. 240 + 60 = 300.
        param.setDuration(gardaNiaDetailBean.getRelaxTime() + gardaNiaDetailBean.getStaticHotDuration());

        param.setRecordType(1);
        param.setUpload(2);
        // 有效记录为 1，无效为 2
        if (param.getTrainingType() == GardaNiaRelaxEnum.SMART_COURSE.getRelaxType()) {
            // Reads duration as seconds: 299 gives 4.98 minutes and is marked 2, while 300 gives
            // 5.0 and is marked 1. Only smart-course records get a score, worked out from the
            // white, blue and red light durations.
            float minuteDuration = param.getDuration() / 60.0F;
            if (minuteDuration >= 5) {
                param.setValid(1);
            } else {
                param.setValid(2);
            }
            int totalSecond = ProgressCalculator.calculatePercent(gardaNiaDetailBean.getWhiteLightDuration(),
                    gardaNiaDetailBean.getBlueLightDuration(), gardaNiaDetailBean.getRedLightDuration());
            param.setScore(totalSecond);
        } else {
            // Every other training type is valid from 30, so a duration of 29 is marked 2 and 30
            // is marked 1.
            if (param.getDuration() >= 30) {
                param.setValid(1);
            } else {
                param.setValid(2);
            }
        }
        return param;
    }

    /**
     * The rows are deleted as soon as this method runs, before anyone subscribes; the returned
     * observable only reports TRUE afterwards.
     */
    public final ObservableSource<Boolean> deleteBeans(List<GardaNiaDetailBean> detailBeans) {

        GardaNiaOfflineDbManager gardaNiaOfflineDbManager = new GardaNiaOfflineDbManager(view.getContext());
        gardaNiaOfflineDbManager.delete(detailBeans, GardaNiaDetailBean.class);
        return Observable.just(Boolean.TRUE);
    }

    public void toggleSelectAll() {
        if (items == null) {
            return;
        }
        if (selectAll) {
            selectAll = false;
        } else {
            selectAll = true;
        }
        view.refreshAllUploadBtn(selectAll);

        // Only record entries change, and connected is set along with running; headers keep
        // running false, so they never enter an upload or delete split.
        for (GardaNiaState subItem : items) {
            // 跳过日期标题项
            if (subItem.mode == 2) {
                continue;
            }
            subItem.connected = selectAll;
            subItem.running = selectAll;
        }
        view.refreshData(items);
        onChoiceFasciaData(null);

    }

    @Override
    public void uploadAll() {
        // Uploads every record in the list whatever the selection; a null or empty list returns
        // without a request.
        if (items == null) {
            return;
        }
        if (items.size() == 0) {
            return;
        }
        List<GardaNiaDetailBean> gardaNiaDetailBeans = new ArrayList<>();
        // Header entries are left out, since init never sets their detail.
        for (GardaNiaState s : items) {
            if (s.detail != null) {
                gardaNiaDetailBeans.add(s.detail);
            }
        }
        if (gardaNiaDetailBeans.size() > 0) {
            buildUploadRequest(gardaNiaDetailBeans).subscribe(new SimpleDisposableObserver<SimpleHttpResponse>(view.getContext()) {
                @Override
                public void onStart() {
                    super.onStart();
                    view.showLoadDialog(false);
                }

                @Override
                public void onNext(SimpleHttpResponse response) {
                    if (response.getResult().getCode() == 0) {
                        view.showToast(view.getContext().getString(R.string.fascia_record_upload_success));
                        // 更新离线状态
                        markAsOffline(gardaNiaDetailBeans);
                        // Every record was sent, so the list is emptied outright instead of being
                        // filtered for headers.
                        items = new ArrayList<>();
                        // 刷新界面
                        view.refreshData(items);
                        onChoiceFasciaData(null);
                        // 刷新数量
                        org.greenrobot.eventbus.EventBus.getDefault().post(new FasciaEvents.UploadStatusEvent(true));
                        OfflineDataSyncManager.Companion.getInstance().queryLocalOfflineCount();
                    } else {
                        view.showToast(view.getContext()
                                .getString(com.fenvatia.haoqing.base.view.R.string.service_error_cn));
                    }
                    view.hideLoadDialog();
                }

                @Override
                public void onError(Throwable e) {
                    Logger.error("offline:handleUploadDataByList onError!! " + e.getMessage());
                    Throwable httpThrowable = HttpExceptionHelper.convert(view.getContext(), e);
                    view.hideLoadDialog();
                    view.showToast(httpThrowable.getMessage());
                }
            });
        }
    }

    @Override
    public void deleteSelected() {
        // Same split as uploadSelected: running entries are deleted and the rest stay, with the
        // same handling of headers.
        List<GardaNiaDetailBean> deleteDetails = new ArrayList<>();
        List<GardaNiaState> restItems = new ArrayList<>();

        for (GardaNiaState item : items) {
            if (item.running) {
                deleteDetails.add(item.detail);
            } else {
                restItems.add(item);
            }
        }

        if (deleteDetails.size() > 0) {
            // deleteBeans has already removed the rows by the time this subscription starts, and
            // it only emits TRUE.
            deleteBeans(deleteDetails).subscribe(new SimpleDisposableObserver<Boolean>(view.getContext()) {
                @Override
                public void onNext(Boolean b) {
                    if (b) {
                        OfflineDataSyncManager.Companion.getInstance().queryLocalOfflineCount();
                        items = dropEmptyHeaders(restItems);
                        // 刷新界面
                        view.refreshData(items);
                        onChoiceFasciaData(null);
                    }
                }

                // Errors are ignored: there is no toast and no list change.
                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    @Override
    public void init() {
        // Registering lets onChoiceFasciaData receive ChoiceChangedEvent on the main thread; the
        // check stops repeated init calls, such as the one after uploadBeans succeeds, from
        // registering twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

        date = GardaNiaMainActivity.Companion.getDeviceMac();
        userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
        // Cleared in place before the query, and entries are appended only when results arrive; a
        // failed query leaves the list empty without refreshing the view.
        items.clear();
        new GardaNiaRepository().queryDetailList(userId, date).subscribe(new SimpleDisposableObserver<List<GardaNiaDetailBean>>(view.getContext()) {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<GardaNiaDetailBean> detailBeans) {
                if (view == null) {
                    return;
                }
                List<Integer> hasDateIds = new ArrayList<>();
                int today = DateUtils2.getYearNum();
                DateFormat format = new SimpleDateFormat(EnumDateFormatter.DATE_YEAR_NUM.getFormatter());

                for (GardaNiaDetailBean detailBean : detailBeans) {

                    // startTime is multiplied by 1000 because Date takes milliseconds; the
                    // formatted date is parsed into an integer mark that is used both for the
                    // today test and as the header's progress.
                    Integer dateMark = Integer.valueOf(format.format(new Date(detailBean.getStartTime() * 1000L)));
                    GardaNiaState subItem = new GardaNiaState();
                    subItem.detail = detailBean;
                    subItem.mode = 1;
                    subItem.running = false;
                    // 非今天的记录按日期插入标题项
                    if (today != dateMark && !hasDateIds.contains(dateMark)) {
                        // hasDateIds allows one header per mark, inserted just before the first
                        // record carrying it; e.g. records from today, D, D, E become [today
                        // record, header D, D record, D record, header E, E record]. A mark that
                        // comes back after another date gets no second header.
                        hasDateIds.add(dateMark);
                        GardaNiaState headItem = new GardaNiaState();
                        headItem.mode = 2;
                        headItem.running = false;
                        headItem.progress = dateMark;
                        items.add(headItem);
                    }
                    items.add(subItem);
                }

                view.refreshData(items);
            }
        });

    }

    /**
     * 上传成功后更新离线状态
     */
    public final void markAsOffline(List<GardaNiaDetailBean> detailBeans) {
        // Sets offlineType 1 on the same detail objects that the entries hold, then writes them
        // all back in a single database update.
        for (GardaNiaDetailBean detailBean : detailBeans) {
            detailBean.setOfflineType(1);
        }
        GardaNiaOfflineDbManager gardaNiaOfflineDbManager = new GardaNiaOfflineDbManager(view.getContext());
        gardaNiaOfflineDbManager.update(detailBeans, GardaNiaDetailBean.class);
    }

    /**
     * Depends on init's order, in which each header sits directly before its records; for [header
     * D, D record, header E] the E header is last and is dropped, while D's header stays.
     */
    private List<GardaNiaState> dropEmptyHeaders(List<GardaNiaState> list) {
        // A header stays only when the next entry is a record of its own date mark, as init
        // computes it; today's records have no header.
        List<GardaNiaState> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            GardaNiaState s = list.get(i);
            // A header is skipped when nothing follows it, when another header follows, or when
            // the next record's year value differs from its mark; record entries are always
            // copied.
            if (s.mode == 2 && (i + 1 >= list.size() || list.get(i + 1).mode == 2
                    || DateUtils2.getYear(new Date(list.get(i + 1).detail.getStartTime() * 1000L)) != s.progress)) {
                continue;
            }
            result.add(s);
        }
        return result;
    }

    /**
     * Null details are skipped, so a header's detail never reaches buildRecord; all remaining
     * records go into one JSON array, which is logged and then passed to a single postBatchRecords
     * call.
     */
    public final ObservableSource<SimpleHttpResponse> buildUploadRequest(List<GardaNiaDetailBean> gardaNiaDetailBeans) {
        List<GardaNiaRecordBean> params = new ArrayList<>();
        for (GardaNiaDetailBean bean : gardaNiaDetailBeans) {
            if (bean == null) {
                continue;
            }
            GardaNiaRecordBean recordParams = buildRecord(bean);
            params.add(recordParams);
        }

        String json = JSON.toJSONString(params);
        FasciaLogger.INSTANCE.logDebug("上传筋膜枪离线数据 "
                + " request Json: " + json);

        return new GardaNiaModel().postBatchRecords(json);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceFasciaData(GardaNiaEvent.ChoiceChangedEvent getData) {
        // Called directly with null after each list change and by EventBus on the main thread for
        // ChoiceChangedEvent; the event is unused, and the count is always recomputed from the
        // running flags of the current list.
        int num = 0;
        for (GardaNiaState item : items) {
            if (item.running) {
                num++;
            }
        }
        view.refreshChoiceNum(num);
    }
}
