/*
 * Loads the current user's offline records for the current device, turns them into list rows, and
 * uploads or deletes them on request. init fills items with record rows (itemType 1, holding a
 * detail) and year header rows (itemType 2, holding only dateValue). The upload and delete methods
 * split items into selected and unselected rows and act on the selected details. On success, items
 * becomes the unselected rows minus headers left without records. The view and the selection count
 * are then refreshed, and successful uploads also post a RefreshEvent and ask
 * GardaNiaOfflineInstance to recount local records.
 */
package com.fenvatia.scale.gardania.offline;

import com.alibaba.fastjson.JSON;
import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpExceptionHelper;
import com.fenvatia.scale.common.SimpleHttpResponse;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.deviceinfo.bean.DeviceCommonBean;
import com.fenvatia.scale.deviceinfo.galtelin.BleGalteLin;
import com.fenvatia.scale.gardania.GardaNiaEvents;
import com.fenvatia.scale.gardania.GardaNiaRelaxEnum;
import com.fenvatia.scale.gardania.GardaNiaModel;
import com.fenvatia.scale.gardania.db.GardaNiaDetailBean;
import com.fenvatia.scale.gardania.db.GardaNiaRecordBean;
import com.fenvatia.scale.gardania.main.GardaNiaMainActivity;
import com.fenvatia.scale.gardania.record.GardaNiaScoreUtil;
import com.fenvatia.scale.logic.fasciagunble.GardaNiaBleLogger;
import com.fenvatia.scale.logic.fasciagunble.GardaNiaLocalBluetoothInstance;
import com.fenvatia.scale.logic.fasciagunble.GardaNiaOfflineInstance;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GardaNiaOfflinePresenter implements BodySizeContractPresenter {

    BodySizeContractView view;
    /**
     * Rows exactly as the view shows them; neither init nor toggleSelectAll ever selects a header
     * row.
     */
    List<GardaNiaOfflineItem> items = new ArrayList<>();
    private boolean allSelected;
    private String macAddress;
    /**
     * Captured by init and written into every uploaded record by toRecordBean, so init has to run
     * before any upload.
     */
    private int userId;

    public GardaNiaOfflinePresenter(BodySizeContractView view) {
        this.view = view;
    }

    /**
     * Uploaded records stay in storage with offlineType set to 1 rather than being deleted; the
     * DAO writes the whole list back.
     */
    private void updateOfflineType(List<GardaNiaDetailBean> details) {
        for (GardaNiaDetailBean detail : details) {
            detail.setOfflineType(1);
        }
        OfflineDao dao = new OfflineDao(view.getContext());
        dao.update(details, GardaNiaDetailBean.class);
    }

    /**
     * Null details are skipped. The rest are converted, serialized into one JSON array with
     * fastjson, logged, and sent in a single request through GardaNiaModel.uploadRecords.
     */
    private ObservableSource<SimpleHttpResponse> buildUploadRequest(List<GardaNiaDetailBean> list) {

        List<GardaNiaRecordBean> datas = new ArrayList<>();

        for (GardaNiaDetailBean d : list) {
            if (d == null) {
                continue;
            }
            datas.add(toRecordBean(d));
        }
        String req = JSON.toJSONString(datas);
        GardaNiaBleLogger.Companion.log("上传筋膜枪离线数据  request Json: " + req);
        return new GardaNiaModel().uploadRecords(req);
    }

    private GardaNiaRecordBean toRecordBean(GardaNiaDetailBean d) {
        GardaNiaRecordBean recordBean = new GardaNiaRecordBean();
        recordBean.setTrainingType(d.getRelaxType());
        recordBean.setUserId(userId);
        recordBean.setStartTime(d.getStartTime());


        // The MAC comes from the currently connected device, not from the detail, so every record
        // in one request gets the same macNo; a null MAC becomes an empty string.
        BleDevice device = GardaNiaLocalBluetoothInstance.Companion.getInstance().getConnectedDevice();
        if (device.getMac() != null) {
            recordBean.setMacNo(device.getMac());
        } else {
            recordBean.setMacNo("");
        }

        // The nickname is used when it is non-empty, otherwise the product name; a MAC not found
        // in the registry gives an empty device name.
        DeviceCommonBean deviceCommonBean = BleGalteLin.DeviceRegistry.findDevice(recordBean.getMacNo());

        if (deviceCommonBean != null) {
            if (StringUtils.isNotEmpty(deviceCommonBean.getNickName())) {
                recordBean.setDeviceName(deviceCommonBean.getNickName());
            } else {
                recordBean.setDeviceName(deviceCommonBean.getProductName());
            }
        } else {
            recordBean.setDeviceName("");
        }

        // Relax time and static heat time are added into one duration.
        recordBean.setDuration(d.getRelaxTime() + d.getStaticHotDuration());
        recordBean.setRecordType(1);
        recordBean.setUpload(2);
        //设置有效性
        if (recordBean.getTrainingType() == GardaNiaRelaxEnum.SMART_COURSE.getRelaxType()) {
            if ((recordBean.getDuration() / 60f) >= 5) {
                recordBean.setValid(1);
            } else {
                recordBean.setValid(2);
            }
        } else {
            if (recordBean.getDuration() >= 30) {
                recordBean.setValid(1);
            } else {
                recordBean.setValid(2);
            }
        }

        // Only smart-course records get a score, computed from the white, blue and red light
        // durations.
        if (recordBean.getTrainingType() == GardaNiaRelaxEnum.SMART_COURSE.getRelaxType()) {
            recordBean.setScore(
                    GardaNiaScoreUtil.calculateScore(
                            d.getWhiteLightDuration(), d.getBlueLightDuration(), d.getRedLightDuration()
                    )
            );
        }
        return recordBean;
    }

    
    /**
     * The DAO delete runs as soon as this method is called, before anything subscribes, and the
     * returned Observable just emits true.
     */
    private ObservableSource<Boolean> deleteDetails(List<GardaNiaDetailBean> list) {
        // 删除数据
        OfflineDao dao = new OfflineDao(view.getContext());
        dao.delete(list, GardaNiaDetailBean.class);
        return Observable.just(true);
    }

    @Override
    public void uploadSelected() {
        // Selected details are uploaded. Unselected rows, including year headers that still have
        // records, become the new list when the upload succeeds.
        List<GardaNiaDetailBean> list = new ArrayList<>();
        List<GardaNiaOfflineItem> rtList = new ArrayList<>();
        for (GardaNiaOfflineItem item : items) {
            if (item.selected) {
                list.add(item.detail);
            } else {
                rtList.add(item);
            }
        }
        // Nothing is sent when no record is selected.
        if (list.size() > 0) {
            buildUploadRequest(list)
                    .subscribe(new ContextSubscriber<SimpleHttpResponse>(view.getContext()) {
                        @Override
                        protected void onStart() {
                            super.onStart();
                            view.showLoadDialog(false);
                        }

                        @Override
                        public void onNext(SimpleHttpResponse baseResponseInfo) {
                            // A result code of 0 counts as success: records are flagged, items is
                            // rebuilt and the count refreshed. Any other code only shows an error
                            // toast and leaves items and the selection unchanged.
                            if (baseResponseInfo.getResult().getCode() == 0) {
                                view.showToast(view.getContext().getString(R.string.fascia_record_upload_success));
                                updateOfflineType(list);
                                items = dropEmptyHeaders(rtList);
                                view.refreshData(items);
                                onChoiceFasciaData(null);
                                EventBus.getDefault().post(new GardaNiaEvents.RefreshEvent(true));

                                GardaNiaOfflineInstance.Companion.getInstance().queryLocalCount();
                            } else {
                                view.showToast(view.getContext().getString(R.string.service_error_cn));
                            }
                            // The loading dialog shown in onStart is hidden on both result paths
                            // and again in onError.
                            view.hideLoadDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.e("offline:handleUploadDataByList onError!! " + e.getMessage());
                            RuntimeException exception = HttpExceptionHelper.toResponseThrowable(view.getContext(), e);
                            view.hideLoadDialog();
                            view.showToast(exception.getMessage());
                        }
                    });

        }
    }

    @Override
    public void uploadItems(List<GardaNiaOfflineItem> list) {
        if (list.size() > 0) {
            List<GardaNiaDetailBean> uploadBeans = new ArrayList<>();
            for (GardaNiaOfflineItem item : list) {
                uploadBeans.add(item.detail);
                timber.log.Timber.e("offline:uploadBeans time:" + item.detail.getStartTime());
            }
            if (uploadBeans.size() > 0) {
                buildUploadRequest(uploadBeans)
                        .subscribe(new ContextSubscriber<SimpleHttpResponse>(view.getContext()) {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                view.showLoadDialog(false);
                            }

                            @Override
                            public void onNext(SimpleHttpResponse baseResponseInfo) {
                                if (baseResponseInfo.getResult().getCode() == 0) {
                                    view.showToast(view.getContext().getString(R.string.fascia_record_upload_success));
                                    updateOfflineType(uploadBeans);
                                    EventBus.getDefault().post(new GardaNiaEvents.RefreshEvent(true));

                                    GardaNiaOfflineInstance.Companion.getInstance().queryLocalCount();
                                    init();
                                } else {
                                    view.showToast(view.getContext().getString(R.string.service_error_cn));
                                }
                                view.hideLoadDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                timber.log.Timber.e("offline:handleUploadDataByList onError!! " + e.getMessage());
                                RuntimeException exception = HttpExceptionHelper.toResponseThrowable(view.getContext(), e);
                                view.hideLoadDialog();
                                view.showToast(exception.getMessage());
                            }
                        });
            }
        }
    }

    @Override
    public void uploadAll() {
        // A null or empty list returns before any request is made.
        if (items == null || items.size() == 0) {
            return;
        }
        List<GardaNiaDetailBean> uploadBeans = new ArrayList<>();

        for (GardaNiaOfflineItem item : items) {
            // Header rows are left out, since init never gives them a detail.
            if (item.detail != null) {
                uploadBeans.add(item.detail);
            }
        }
        if (uploadBeans.size() > 0) {
            buildUploadRequest(uploadBeans)
                    .subscribe(new ContextSubscriber<SimpleHttpResponse>(view.getContext()) {
                        @Override
                        protected void onStart() {
                            super.onStart();
                            view.showLoadDialog(false);
                        }

                        @Override
                        public void onNext(SimpleHttpResponse baseResponseInfo) {

                            if (baseResponseInfo.getResult().getCode() == 0) {
                                view.showToast(view.getContext().getString(R.string.fascia_record_upload_success));
                                updateOfflineType(uploadBeans);
                                // After success the list is emptied completely, which refreshData
                                // shows as the no-data layout.
                                items = new ArrayList<>();

                                view.refreshData(items);
                                onChoiceFasciaData(null);
                                EventBus.getDefault().post(new GardaNiaEvents.RefreshEvent(true));

                                GardaNiaOfflineInstance.Companion.getInstance().queryLocalCount();
                            } else {
                                view.showToast(view.getContext().getString(R.string.service_error_cn));
                            }
                            view.hideLoadDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.e("offline:handleUploadDataByList onError!! " + e.getMessage());
                            RuntimeException exception = HttpExceptionHelper.toResponseThrowable(view.getContext(), e);
                            view.hideLoadDialog();
                            view.showToast(exception.getMessage());
                        }
                    });
        }

    }

    @Override
    public void deleteSelected() {
        // Splits rows the same way as uploadSelected, so unselected rows, headers included, are
        // kept.
        List<GardaNiaDetailBean> list = new ArrayList<>();
        List<GardaNiaOfflineItem> rtList = new ArrayList<>();
        for (GardaNiaOfflineItem item : items) {
            if (item.selected) {
                list.add(item.detail);
            } else {
                rtList.add(item);
            }
        }
        if (list.size() > 0) {
            // onNext always receives the true emitted by deleteDetails, so the list is rebuilt
            // once the DAO call has returned.
            deleteDetails(list).subscribe(new ContextSubscriber<Boolean>(view.getContext()) {
                @Override
                public void onNext(Boolean result) {
                    if (result) {
                        GardaNiaOfflineInstance.Companion.getInstance().queryLocalCount();
                        items = dropEmptyHeaders(rtList);
                        view.refreshData(items);
                        onChoiceFasciaData(null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }

    /**
     * Example: after all year-A records are removed, rows [H(A), H(B), R(B)] become [H(B), R(B)].
     * H(A) is dropped because a header follows it, while H(B) is kept because a year-B record
     * follows it. A header in last position is always dropped.
     */
    private List<GardaNiaOfflineItem> dropEmptyHeaders(List<GardaNiaOfflineItem> list) {
        // A header stays only when the next row is a record of its own year, as init computes it.
        SimpleDateFormat yearDateFormat = new SimpleDateFormat(EnumDateFormatter.DATE_YEAR_NUM.getFormatter());
        List<GardaNiaOfflineItem> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            GardaNiaOfflineItem item = list.get(i);
            // Start times are in seconds and are multiplied by 1000 for Date. The year is
            // formatted with the DATE_YEAR_NUM pattern and compared with the header's dateValue.
            if (item.itemType == 2 && (i + 1 >= list.size() || list.get(i + 1).itemType == 2
                    || Integer.parseInt(yearDateFormat.format(new Date(list.get(i + 1).detail.getStartTime() * 1000L))) != item.dateValue)) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    @Override
    public void onDestroy() {
        // Checking first avoids unregistering an object that EventBus does not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        // The guard matters because init runs again after uploadItems, and EventBus throws when
        // the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        macAddress = GardaNiaMainActivity.Companion.getCurrentMac();
        userId = UserManager.getInstance().getUserInfo().getUserId();
        // items is emptied right away while the query result arrives later, so until then the
        // screen's rows are empty.
        items.clear();

        new OfflineQueryRepository().query(userId, macAddress).subscribe(new ContextSubscriber<List<GardaNiaDetailBean>>(view.getContext()) {
            @Override
            public void onNext(List<GardaNiaDetailBean> list) {
                // The result is dropped if the view has gone.
                if (view == null) {
                    return;
                }
                // years records which years already have a header, so each non-current year gets
                // one header before its first record. Example: with current year C and records in
                // order A, A, C, B, rows become H(A), A, A, C, H(B), B. Later records of a year
                // already headed, even out of order, get no new header.
                List<Integer> years = new ArrayList<>();
                int currentYear = DateUtils2.getCurrentYear();
                // 非当年的记录前插入年份头
                SimpleDateFormat yearDateFormat = new SimpleDateFormat(EnumDateFormatter.DATE_YEAR_NUM.getFormatter());
                GardaNiaOfflineItem item;
                for (GardaNiaDetailBean bean : list) {
                    int dateYear = Integer.valueOf(yearDateFormat.format(new Date(bean.getStartTime() * 1000L)));
                    item = new GardaNiaOfflineItem();
                    item.detail = bean;
                    item.itemType = 1;
                    item.selected = false;

                    if (currentYear != dateYear) {
                        if (!years.contains(dateYear)) {
                            years.add(dateYear);

                            GardaNiaOfflineItem headItem = new GardaNiaOfflineItem();
                            headItem.itemType = 2;
                            headItem.selected = false;
                            headItem.dateValue = dateYear;
                            items.add(headItem);
                        }
                    }
                    items.add(item);
                }

                view.refreshData(items);
            }

            @Override
            public void onError(Throwable e) {
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceFasciaData(GardaNiaEvents.ChoiceEvent event) {
        // Counts the selected rows and pushes the number to the view. The event argument is never
        // read, so the presenter also calls this directly with null after every change.
        int choiceNum = 0;
        for (GardaNiaOfflineItem item : items) {
            if (item.selected) {
                choiceNum++;
            }
        }
        view.refreshChoiceNum(choiceNum);
    }

    public void toggleSelectAll() {
        if (items == null) {
            return;
        }
        // Each call flips allSelected. Header rows are skipped, and pendingSelected is set to the
        // same value as selected.
        if (allSelected) {
            allSelected = false;
        } else {
            allSelected = true;
        }
        view.refreshAllUploadBtn(allSelected);

        for (GardaNiaOfflineItem item : items) {
            if (item.itemType == 2) {
                continue;
            }
            item.selected = allSelected;
            item.pendingSelected = allSelected;
        }

        view.refreshData(items);
        onChoiceFasciaData(null);
    }

}
