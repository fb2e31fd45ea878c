/*
 * Presenter for the rope home screen. It links the shared rope Bluetooth instance, HTTP models and
 * EventBus to the view. init registers this object on EventBus, clears the instance's scan and
 * connect listeners and adds a new connect callback. That callback decodes hex frames from the
 * device: offline record counts, offline records, device info and realtime data. onResumeData
 * calls init, then either reports an already connected saved device or starts a 30 second scan
 * that connects only to RopeDeviceHolder.deviceMac. clear stops and destroys the Bluetooth
 * instance and unregisters from EventBus. The callbacks share the scan and connection flags, the
 * offline buffer, and the static scanBlocked switch.
 */
package com.fenvatia.haoqing.rope.main;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import logging.Logger;
import com.fenvatia.ble.bean.BleDevice;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.bean.BleResponse.BleResponseCode;
import com.fenvatia.ble.bean.BleResponse.BleScannerCode;
import com.fenvatia.ble.core.BleCallbacks;
import com.fenvatia.ble.core.BleScanner;
import com.fenvatia.haoqing.common.EnumDevicePermission;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.PermissionHelper;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import app.device2.BindEvents;
import com.fenvatia.haoqing.device.export.DeviceInfoExtKt;
import com.fenvatia.haoqing.device.export.DeviceType;
import com.fenvatia.haoqing.fota.export.FotaEvents;
import com.fenvatia.haoqing.logic.LogicEvents;
import com.fenvatia.haoqing.logic.advertisement.AdvertisementService;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBean;
import com.fenvatia.haoqing.logic.advertisement.constant.AdPosition;
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.rope.RopeDeviceHolder;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import com.fenvatia.haoqing.rope.ble.RopeBleConstants;
import com.fenvatia.haoqing.rope.ble.RopeBleParser;
import com.fenvatia.haoqing.rope.data.RopeOfflineStore;
import app.rope3.RopePrefs;
import com.fenvatia.haoqing.rope.RopeEvents2;
import com.fenvatia.haoqing.rope.main.course.NewRopeCourseModel;
import com.fenvatia.haoqing.rope.upgrade.RopeUpgradeHelper;
import com.fenvatia.haoqing.dralerex.RopeV2Converter;
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2LatestTrainBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2LatestTrainRowBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainChartHttpBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainStaticsBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.HexUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import ropedata.RopeSample;
import ropehttp.RopeCommonHttpModel;
import timber.log.Timber;

public class RopeHomePresenter implements RopeHomeConstract.Presenter {
    private static final String TAG = "RopeHomePresenter";
    /**
     * The view is set once in the constructor and is the target of all UI updates, including those
     * posted from Bluetooth callbacks.
     */
    private final RopeHomeConstract.RopeHomeView view;
    /**
     * Replaced by a new callback each time onBannerClick runs; init clears the instance's connect
     * listeners just before that call.
     */
    private BleCallbacks.BleCallback connectCallback;

    /**
     * Taken from the view at construction; saveOfflineDataList opens the offline store with it.
     */
    private final Context appContext;
    private BleScanner.ScannerCallback scannerCallback;
    /**
     * Stays null until onUpGradeFileEvent loads a bean; getHardwareUpgrade returns whatever is
     * held at that moment.
     */
    private HardwareUpgradeBean upgradeBean;
    private final NewRopeCourseModel courseRepository=new NewRopeCourseModel();
    /**
     * Static, so it is shared by every presenter; while true, scan results never trigger a
     * connect.
     */
    public static boolean scanBlocked=false;
    /**
     * True from STARTCONN or STARTSCAN until DISCONNECT or BLEDISCOVERED; clear() stops the scan
     * only while this is true and no device is connected.
     */
    private boolean isScanning;
    /**
     * Set on TIMEOUTSTOPSCAN and reset on the next STARTSCAN; while set, late scan results are not
     * connected.
     */
    private boolean isScanTimeout = false;
    private boolean isDeviceConnected;
    /**
     * Null until init runs; init recreates it, and so does a type 87 frame that reports one or
     * more records.
     */
    private List<RopeSample> offlineDataList;

    /**
     * Total number of records taken from the last type 87 frame; addOfflineData compares the
     * buffer size against it.
     */
    int offlineDataCount;//离线数量
    private  RopeCommonHttpModel homeRepository = new  RopeCommonHttpModel();
    public RopeHomePresenter(RopeHomeConstract.RopeHomeView view) {
        this.view = view;
        appContext=view.getAppContext();
   }

    /**
     * Only valid samples reach this method, so the save fires when the number of valid records
     * equals the reported total. With a count of 3, the third valid record saves the list. The
     * check is for equality, so extra records after that do not save again.
     */
    private void addOfflineData(RopeSample data){
        offlineDataList.add(data);
        Timber.e("离线数据："+"addHistory " +offlineDataList.size()+"  "+offlineDataCount);
        if(offlineDataList.size()==offlineDataCount){
            saveOfflineDataList();
        }
    }
    /**
     * Reads the current device's address and name when it runs, not when it is posted. So the
     * upgrade check uses whichever device is current one second after the last device-info frame.
     */
    Runnable firmwareCheckRunnable  = new Runnable() {
        @Override
        public void run() {
            String deviceMacAddress = RopeLocalBluetoothInstance.Companion.getInstance()
                    .getCurrentDevice().getMac();
            String deviceName = RopeLocalBluetoothInstance.Companion.getInstance()
                    .getCurrentDevice().getName();

            RopeUpgradeHelper ropeUpgradeHelper = new RopeUpgradeHelper();
            ropeUpgradeHelper.checkUpgrade(BaseApplication.mContext, deviceMacAddress,deviceName);
        }
    };

    /**
     * Reached from the permission callback in checkHardwareUpgrade; the scan and connect flow
     * restarts only while no training is marked active.
     */
    @Override
    public void onStartTraining() {
            if (!RopeBleConstants.trainingActive) {
                onResumeData();
            }
    }

    /**
     * Builds the connect callback and adds it to the shared Bluetooth instance. init calls this,
     * so every onResumeData replaces the callback.
     */
    @Override
    public void onBannerClick() {
        connectCallback = new BleCallbacks.BleCallback() {
            @Override
            public void onResult(BleResponse result) {

                BleResponseCode code = result.getCode();
                switch (code) {
                    // 蓝牙回调方法
                    case STARTCONN:
                        Logger.debug(TAG,"fenvatia:onResult STARTCONN......");
                        // Marking the scan as running here lets clear() stop it if the page closes
                        // before a connection is made.
                        isScanning = true;
                        view.showRefreshing();
                        break;
                    case CONNECTED:
                        Logger.debug(TAG,"fenvatia:onResult CONNECTED......");
                        break;
                    case SUCCESS:
                        //蓝牙设备推送的数据
                        BleDevice mBleDevice = result.getDevice();
                        if (mBleDevice == null) {
                            // Returning here leaves onResult entirely, so a SUCCESS without a
                            // device has no effect.
                            return;
                        }
                        // The scan record bytes become a hex string with two characters per byte;
                        // every substring offset below counts hex characters, not bytes.
                        String data= HexUtils.toHexString(mBleDevice.getScanRecord().getValue());

                        Timber.e("tubage:原始数据："+data);
                        if(StringUtils.isNotEmpty(data)) {
                            // The frame type chooses the branch; types without a case are ignored.
                            int messageType=RopeBleParser.getMessageType(data);
                            switch (messageType) {
                                case 88: // 离线数据
                                    RopeSample sample = RopeBleParser.parseOfflineData(data);
                                    // setMac receives the device name, not its address, for both
                                    // offline and realtime samples.
                                    sample.setMac(result.getDevice().getName());
                                    Logger.info("tubage:离线数据："+sample);
                                    // Samples that fail isValid are dropped and do not count
                                    // toward offlineDataCount.
                                    if(sample.isValid()){
                                        addOfflineData(sample);
                                    }
                                    break;
                                case 87: // 离线数据条数
                                    // Characters 8 to 11 are two bytes read as a base-16 number;
                                    // for example "0003" gives 3 records and "0100" gives 256.
                                    String countHex = data.substring(8, 12);
                                    int count = Integer.parseInt(countHex, 16);
                                    offlineDataCount=count;
                                    // The list is reset here, before the sync request, and only
                                    // when the device reports at least one record.
                                    if (count > 0) {
                                        offlineDataList=new ArrayList<>();
                                    }
                                    Timber.e("tubage:有" + count + "条离线数据.....");
                                    // The error view is shown on the main thread, and only when
                                    // the device reports at least one record. The history sync is
                                    // requested whatever the count.
                                    ActivityStack.getInstance().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (count > 0) {
                                                view.showNetworkError();
                                            }
                                        }
                                    });
                                    RopeLocalBluetoothInstance.Companion.getInstance().syncHistoryData();
                                    break;
                                case 139: // 设备信息
                                    Logger.info("tubage:device 数据："+data);
                                    // The major and minor version bytes sit at characters 8–9 and
                                    // 10–11, each parsed from hex.
                                    int main=Integer.parseInt(data.substring(8, 10), 16);
                                    int minor=Integer.parseInt(data.substring(10, 12), 16);
                                    // The minor version is printed in decimal with two digits.
                                    // Major 1 and minor 5 give versionName "1.5" and versionCode
                                    // "105"; minor 0x0C gives "1.12" and "112".
                                    String versionCode= String.format("%02d", minor);
                                    String bluetooth=data.substring(12, 24);
                                    String imgCode = data.substring(26, 28);
                                    // The battery level is the byte at characters 24–25; the image
                                    // code at characters 26–27 is kept as raw hex text.
                                    int power=Integer.parseInt(data.substring(24, 26), 16);
                                    String ver=main+"."+minor;
                                    LocalDevicesBean localDevicesBean = new LocalDevicesBean();
                                    localDevicesBean.setMac(mBleDevice.getMac());
                                    localDevicesBean.setPower(power);
                                    localDevicesBean.setVersionName(ver);
                                    localDevicesBean.setImageCode(imgCode+"");
                                    localDevicesBean.setVersionCode(main+versionCode);
                                    // The device info is stored as JSON through the upgrade
                                    // helper's storage, next to the upgrade data it checks
                                    // against.
                                    RopeUpgradeHelper.UpgradeStorage.saveDeviceJson(BaseApplication.mContext, FDJsonUtil.g(localDevicesBean));

                                    RopePrefs.setRopePower(power);
                                    // Levels from 11 to 20 post a sticky DeviceId(20), and levels
                                    // of 10 or less post DeviceId(10). Above 20 nothing is posted.
                                    // For example, a power of 15 posts DeviceId(20), which
                                    // onPowerEvent turns into showProgress(20).
                                    if(power<=20&&power>10){
                                        EventBus.getDefault().postSticky(new BindEvents.DeviceId(20));
                                    }else if(power<=10){
                                        EventBus.getDefault().postSticky(new BindEvents.DeviceId(10));
                                    }

                                    // Removing the pending check before posting again means that
                                    // several device-info frames within one second lead to a
                                    // single upgrade check.
                                    ActivityStack.getInstance().getHandler().removeCallbacks(firmwareCheckRunnable);
                                    ActivityStack.getInstance().getHandler().postDelayed(firmwareCheckRunnable, 1000);
                                    break;
                                case 89: // 实时数据
                                    // The realtime sample is parsed, tagged and logged; this
                                    // branch does nothing else with it.
                                    RopeSample sampleRealtime = RopeBleParser.parseRealtimeData(data);
                                    sampleRealtime.setMac(result.getDevice().getName());
                                    Timber.e("tubage:实时数据："+sampleRealtime);
                                    break;

                            }
                        }
                        break;
                    case DISCONNECT:
                        // 发送设备掉线事件
                        isDeviceConnected = false;
                        isScanning = false;
                        RopeMainHelper.notifyConnectionState(false,result);
                        EventBus.getDefault().post(new RopeEvents2.RefreshHomeEvent());
                        // The view update goes through ActivityStack.post, like the other view
                        // calls made from this callback.
                        ActivityStack.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                view.hideRedDot();
                            }
                        });
                        break;
                    // BLEDISCOVERED is handled as the successful connection: it sends analytics,
                    // sets the flags, notifies RopeMainHelper and updates the view.
                    case BLEDISCOVERED:
                        try {
                            JSONObject bindRope = new JSONObject();
                            // The bind time is sent in whole seconds: the millisecond clock is
                            // divided by 1000 in long arithmetic.
                            bindRope.put("bind_rope_time", System.currentTimeMillis() / 1000);
                            SensorsTracker.getInstance().trackBindRope(bindRope);
                        } catch (JSONException e) {
                        }
                        isDeviceConnected = true;
                        isScanning = false;
                        RopeMainHelper.notifyConnectionState(true,result);

                        JSONObject deviceConnect = new JSONObject();
                        try {
                            // The rope type comes from the stored RopeDeviceHolder.deviceMac, not
                            // from the device in this response.
                            deviceConnect.put("rope_type", DeviceInfoExtKt.getDeviceInfo(DeviceType.Companion)
                                    .getDevice(RopeDeviceHolder.deviceMac).getDeviceName());
                            deviceConnect.put("is_success", true);
                            deviceConnect.put("fail_reason", "");
                            SensorsTracker.getInstance().trackDeviceConnect(deviceConnect);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ActivityStack.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                view.showTrainingComplete();
                                view.showEmptyState();
                            }
                        });
                        // The refresh event is posted after the view updates are queued.
                        EventBus.getDefault().post(new RopeEvents2.RefreshHomeEvent());
                        break;
                    default:
                        break;
                }
            }
        };
        // 注册蓝牙回调
        RopeLocalBluetoothInstance.Companion.getInstance().addConnectListener(connectCallback);
    }

    /**
     * Requests the ads for the rope position. Their rows go to the banner only when the response
     * passes checkIsAskSuccess; errors and failed responses leave the banner unchanged.
     */
    @Override
    public void loadHomeData() {

        AdvertisementService advertisementService=new AdvertisementService();
        advertisementService.getAdvertisement(AdPosition.ROPE)
                .subscribe(new Observer<HttpResponse<AdvertisementBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<AdvertisementBean> listHttpResponse) {
                        if (listHttpResponse.checkIsAskSuccess(false)) {
                            if(view!=null) {
                                view.showBannerAdv(listHttpResponse.getData().getRows());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public HardwareUpgradeBean getHardwareUpgrade() {
        return upgradeBean;
    }

    /**
     * Returns the live buffer, not a copy; it is null before init and may be swapped by a type 87
     * frame.
     */
    public List<RopeSample> getOfflineDataList() {
        return offlineDataList;
    }

    /**
     * Passes the whole buffer to the offline store bound to the application context taken at
     * construction.
     */
    private void saveOfflineDataList(){
          RopeOfflineStore.getInstance(appContext).saveData(offlineDataList);
    }

    /**
     * A BindStart event runs the permission flow in checkHardwareUpgrade, which can end in
     * onStartTraining.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindFromExercise(@NonNull BindEvents.BindStart event) {
        checkHardwareUpgrade();
    }

    /**
     * 退出页面关闭蓝牙扫描和连接
     */
    @Override
    public void clear() {
        // The scan is stopped only while it is running and no device is connected; the instance is
        // destroyed in every case.
        if (isScanning && !isDeviceConnected) {
            Logger.debug("tubage","关闭页面，当前蓝牙在扫描，关闭蓝牙！");
            RopeLocalBluetoothInstance.Companion.getInstance().stopScan();
        }
        Logger.debug("tubage","关闭页面，RopeLocalBluetoothInstance destory！");
        RopeLocalBluetoothInstance.Companion.getInstance().destroy();
        EventBus.getDefault().unregister(this);
        // After the target address is cleared, onResumeData's saved-device check and scan filter
        // have no address until onMessageReceived sets one again.
        RopeDeviceHolder.deviceMac = "";
    }

    /**
     * A DeleteDataEvent reloads all four home sections through getData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delectDataEvent(RopeEvents2.DeleteDataEvent event) {
        Timber.e("delectDataEvent: ");
        getData();
    }

    /**
     * Each call creates its own HTTP model. The daily-target view is shown only when the result is
     * true; false is passed only to the base observer.
     */
    @Override
    public void refreshDailyData() {
        RopeCommonHttpModel axisHttpModel = new RopeCommonHttpModel();
        axisHttpModel.isDailyTargetComplete().subscribe(new SimpleDisposableObserver<Boolean>(view.getContextForView()) {
            @Override
            public void onNext(Boolean isComplete) {
                super.onNext(isComplete);
                if (isComplete) {
                    view.showDailyTargetComplete();
                }
            }
        });
    }

    /**
     * Sends four separate requests with no ordering between them: statistics, chart, latest
     * training and courses. Each one updates its own section only when its response passes
     * checkIsAskSuccess, and errors are ignored.
     */
    @Override
    public void getData() {
        homeRepository.getMainStatics()
                .subscribe(new Observer<HttpResponse<RopeV2MainStaticsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<RopeV2MainStaticsBean> httpResponse) {

                        if (httpResponse.checkIsAskSuccess(false)) {
                            view.refreshHomeStatics(httpResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        homeRepository.getMainChart()
                .subscribe(new Observer<HttpResponse<List<RopeV2MainChartHttpBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<List<RopeV2MainChartHttpBean>> httpResponse) {

                        if (httpResponse.checkIsAskSuccess(false)) {
                            // The chart rows are converted by RopeV2Converter before the view
                            // receives them.
                            view.refreshHomeChart(RopeV2Converter.convertChartData(httpResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        homeRepository.getLatestTrain(1)
                .subscribe(new Observer<HttpResponse<RopeV2LatestTrainBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<RopeV2LatestTrainBean> httpResponse) {

                        if (httpResponse.checkIsAskSuccess(false)) {
                            // maxItem starts as an empty bean and maxValue at 0. So an empty list,
                            // or rows whose createTime is all 0 or less, send that empty bean to
                            // the view. Rows with times 100, 300 and 200 select the 300 row, and
                            // on a tie the first row wins.
                            RopeV2LatestTrainRowBean maxItem= new RopeV2LatestTrainRowBean();
                            int maxValue = 0;
                            List<RopeV2LatestTrainRowBean> list=httpResponse.getData().getRows();
                            if(list!=null){
                                for (RopeV2LatestTrainRowBean item : list) {
                                    if (item.getCreateTime() > maxValue) {
                                        maxValue = item.getCreateTime();
                                        maxItem = item;
                                    }
                                }
                                // When rows is null the view is not called at all.
                                view.refreshLatestTrainData(maxItem);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Courses are loaded for page 1 using the user's basis weight, with its default applied.
        courseRepository.loadCourses(false,1,UserManager.getInstance().getUserInfo().getBasisWeightWithDefault())
                .subscribe(new Observer<HttpResponse<RopeV2CourseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<RopeV2CourseBean> httpResponse) {

                        if (httpResponse.checkIsAskSuccess(false)) {
                            RopeV2CourseBean data=httpResponse.getData();
                            view.addRopeCoursesData(data.getRows());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A new empty buffer is created on every call, so records collected before a later init are
     * dropped.
     */
    @Override
    public void init() {
        offlineDataList=new ArrayList<>();

        // The guard is needed because init runs on every onResumeData; registering the same
        // subscriber twice would make EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RopeLocalBluetoothInstance.Companion companion = RopeLocalBluetoothInstance.Companion;
        // The scan and connect listeners are cleared before onBannerClick adds the new connect
        // callback; the scan callback is added later, and only when a scan is started.
        companion.getInstance().clearScanListeners();
        companion.getInstance().clearConnectListeners();
        onBannerClick();
    }


    /**
     * If the shared instance already reports the saved address as connected, this marks the state
     * connected and updates the view. It then sends RopeMainHelper a made-up response that holds
     * only a device with that address. Returning true tells onResumeData to skip scanning.
     */
    private boolean tryConnectToSavedDevice() {
        if (RopeLocalBluetoothInstance.Companion.getInstance().isDeviceConnected(RopeDeviceHolder.deviceMac)) {
            isDeviceConnected = true;
            view.showTrainingComplete();
            view.showEmptyState();
            // 模拟连接成功回调
            BleResponse connectedResponse = new BleResponse();
            BleDevice device = new BleDevice();
            device.setMac(RopeDeviceHolder.deviceMac);
            connectedResponse.setDevice(device);

            RopeMainHelper.notifyConnectionState(true, connectedResponse);
            return true;
        }

        return false;
    }

    /**
     * Calls init first so that listeners and EventBus are set up, then builds a scan callback held
     * in scannerCallback. It scans only when no saved device is already connected.
     */
    @Override
    public void onResumeData() {
        init();
        scannerCallback = new BleScanner.ScannerCallback() {
            @Override
            public void onScannerResult(BleDevice bleDevice) {
                Logger.debug(TAG,"fenvatia:checkTaldalixDevice onScannerResult device:" + bleDevice.toString());

                // 只连接 mac 与目标设备一致的设备
                if (!scanBlocked && !isScanTimeout && bleDevice.getMac() != null && bleDevice.getMac().equals(RopeDeviceHolder.deviceMac)) {
                    RopeLocalBluetoothInstance.Companion.getInstance().connect(bleDevice);
                }
            }

            @Override
            public void onScannerState(BleScannerCode state) {
                // 扫描状态
                if (state == BleScannerCode.STARTSCAN) {
                    isScanning=true;
                    isScanTimeout = false;
                    // Each scan start clears the timeout flag, so results from the new scan can
                    // connect again.
                    ActivityStack.getInstance().post(() -> onScanStarted());
                } else if (state == BleScannerCode.TIMEOUTSTOPSCAN) {
                    // After a timeout no further results are connected, a home refresh is posted,
                    // and a failed connection with a timeout reason is sent to analytics.
                    isScanTimeout = true;
                    EventBus.getDefault().post(new RopeEvents2.RefreshHomeEvent());
                    ActivityStack.getInstance().post(() -> onScanTimeout());
                    JSONObject deviceConnect = new JSONObject();
                    try {
                        deviceConnect.put("is_success", false);
                        deviceConnect.put("fail_reason", "扫描超时");
                        SensorsTracker.getInstance().trackDeviceConnect(deviceConnect);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            private void onScanStarted() {
                view.showRefreshing();
            }

            private void onScanTimeout() {
                view.hideRedDot();
            }

        };

        if (!tryConnectToSavedDevice()) {
            // 扫描前先绑定扫描回调
            // 扫描时长为30s
            Log.e("fenvatia","startScanner ............");
            RopeLocalBluetoothInstance.Companion companion = RopeLocalBluetoothInstance.Companion;
            // The scan listener is added before startScan so that the STARTSCAN state and early
            // results reach it.
            companion.getInstance().addScanListener(scannerCallback);
            // The scan lasts 30 * 1000L = 30000 milliseconds, and both filter arguments are empty
            // strings.
            companion.getInstance().startScan("", "", 30 * 1000L);

        }
    }


    /**
     * The message becomes the target address used by the scan filter, the saved-device check and
     * analytics.
     */
    @Override
    public void onMessageReceived(String msg) {
        RopeDeviceHolder.deviceMac = msg;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleStateEvent(LogicEvents.BleStateEvent event) {
        // Events that arrive while no activity is on top are ignored.
        if (ActivityStack.getInstance().getTopActivity() == null) {
            return;
        }
        if (event.getCode() == BleResponse.BleResponseCode.BLEOFF) {
            Logger.debug("fenvatia", "onBleStateEvent bleon off off!");
            // When Bluetooth turns off, the instance is destroyed and RopeMainHelper is told the
            // device is disconnected, with a null response.
            RopeLocalBluetoothInstance.Companion.getInstance().destroy();
            view.hideRedDot();

            RopeMainHelper.notifyConnectionState(false, null);
        }
    }

    //低电量
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPowerEvent(BindEvents.DeviceId event) {
        Timber.e("onPowerLowEvent: ");
        RopePrefs.setRopePower(event.getValue());
        if(event.getValue()<=10){
            view.showProgress(10);
        }else if(event.getValue()<=20){
            view.showProgress(20);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPullDataCompleteEvent(RopeEvents2.PullDataCompleteEvent event) {
        getData();
    }

    /**
     * Daily data is shown only when the event carries a daily bean, but the sticky event is
     * removed in both cases.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onQueryHomeDataEvent(RopeEvents2.QueryHomeDataEvent event) {
        if (event.getDailyBean() != null) {
            String deviceName = DeviceInfoExtKt.getDeviceInfo(DeviceType.Companion).getDevice(RopeDeviceHolder.deviceMac).getDeviceName();

            view.showDailyData(event.getDailyBean(),event.getRecentList(),event.getLatestList());
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Loads the stored upgrade bean for the event's version. isHideRed(false) is called only when
     * a bean exists and isUpdate is false; a missing bean or isUpdate true calls isHideRed(true).
     * The sticky event is not removed, so each new registration receives it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpGradeFileEvent(FotaEvents.FotaUpgradeEvent event) {
        if (event==null){
            return;
        }
        upgradeBean = RopeUpgradeHelper.UpgradeStorage.loadUpgradeBean(view.getAppContext(), event.getVersion());
        if(upgradeBean != null && !upgradeBean.isUpdate()){
            Logger.debug("tubage","检查固件完成，show....!");
            view.isHideRed(false);
        }else if(upgradeBean == null || upgradeBean.isUpdate()){
            view.isHideRed(true);
            Logger.debug("tubage","检查固件完成，hide....!");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChangeEvent(RopeEvents2.UserInfoChangeEvent changeEvent) {
        // A toast is shown only for a non-empty message.
        if(StringUtils.isNotEmpty(changeEvent.getMessage())){
            view.showToast2(changeEvent.getMessage());
        }
    }

    /**
     * Asks for the rope permissions from the host activity and handles the answer on the main
     * thread. A grant leads to onStartTraining, and a refusal does nothing.
     */
    @Override
    public void checkHardwareUpgrade() {
        PermissionHelper.INSTANCE.requestPermission(view.getHostActivity(), EnumDevicePermission.PERMISSION_ROPE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            onStartTraining();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncHostorySuccEvent(RopeEvents2.SyncHistorySuccessEvent event) {
        Timber.e("SyncHostorySuccEvent: " + event.getCount());
        // The empty state is shown after every sync, but the home data is reloaded only when the
        // sync reports at least one record.
        view.showEmptyState();
        if(event.getCount()>0){
            getData();
        }
    }
}
