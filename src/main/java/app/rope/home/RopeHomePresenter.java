/*
 * Coordinates the rope home screen, linking Bluetooth scanning and connection events, decoding of
 * device packets, and server statistics into view updates. A visible page calls onPageVisible,
 * which runs init (fresh history list, EventBus registration, cleared listeners, a new response
 * listener) and then either adopts an already connected device or starts a scan that
 * ScannerCallback handles. Packets arriving through the response listener drive offline history
 * collection, battery warnings and a delayed firmware check. EventBus subscribers refresh
 * statistics after sync, deletion or pull events. The flags scanning, scanTimedOut and
 * deviceConnected are shared with ScannerCallback, and clear must run when the page closes to stop
 * scanning and unregister.
 */
package app.rope.home;

import io.reactivex.Observer;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import rope.RopeCourseRepository;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.common.BlePermissionUtils;
import com.fenvatia.haoqing.common.EnumDevicePermission;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementBean;
import com.fenvatia.haoqing.logic.advertisement.constant.AdPosition;
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.rope.ble.DecodeUtils;
import com.fenvatia.haoqing.rope.ble.DeviceType;
import com.fenvatia.haoqing.rope.upgrade.RopeUpgradeManager2;
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2LatestTrainBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2LatestTrainRowBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainChartHttpBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainStaticsBean;
import com.fenvatia.haoqing.dralerex.ble.BleLogger;
import com.fenvatia.lib.application.BaseApplication;

import advertisement.AdvertisementModel;

import java.util.ArrayList;
import java.util.List;

import app.device2.BindEvents;

import rope.decode.RopeDecodeBean;
import rope.ble.DeviceConstants;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import rope.ble.RopeModels;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import rope.v2.RopeV2Repository;

import app.rope3.RopeDataManager;
import app.rope3.RopePrefs;

import app.share.ShareHolders;

import com.fenvatia.ble.bean.BleDevice;
import bluetooth.scan.BleScanner;

import app.rope2.DateChangeKt;

import device.export.AppConstants;
import device.export.DeviceServicesKt;

import app.logging.FileLogger;

import logging.Logger;

import analytics2.SensorsTracker;

import com.fenvatia.haoqing.ui.ActivityStack;

import upgrade.UpgradeEvents;

import app.date.ByteUtil;
import app.date.StringUtil;

import app.util7.UserInfoUtil;

public class RopeHomePresenter implements RopeHomeContract.RopeHomeActions {

    public static final String TAG = "RopeHomePresenter";

    public final RopeHomeContract.RopeHomeView view;
    public final Context context;
    /**
     * True from scan start or STARTCONN until a connection or disconnect; clear reads it to decide
     * whether a running scan must be stopped.
     */
    public boolean scanning;
    /**
     * Number of offline records the device announced in its count packet; addHistory uploads once
     * the collected list reaches exactly this size.
     */
    public int offlineCount;
    /**
     * Offline records gathered during one sync; replaced by init and by every count packet with a
     * positive count.
     */
    public List<RopeDecodeBean> historyList;
    /**
     * Set by ScannerCallback when the scan times out and cleared when a scan starts; while true,
     * matching scan results are not connected.
     */
    public boolean scanTimedOut = false;
    public BleScanner.ScanListener scannerCallback;
    public BleManager.ResponseListener resultCallback;
    /**
     * True between BLEDISCOVERED (or adopting a cached connection) and DISCONNECT.
     */
    public boolean deviceConnected;
    /**
     * Last upgrade info looked up in onUpGradeFileEvent; null until that event arrives or when
     * nothing is stored for the MAC.
     */
    public HardwareUpgradeBean upgradeBean;

    public final RopeCourseRepository courseApi = new RopeCourseRepository();
    public RopeV2Repository statisticsApi = new RopeV2Repository();

    /**
     * Static, so it is shared by every presenter; ScannerCallback only connects while it is false.
     */
    public static boolean isConnected = false;


    public RopeHomePresenter(RopeHomeContract.RopeHomeView view) {
        this.view = view;
        this.context = view.getAppContext();
    }

    @Override
    public void bindDevice(String mac) {
        // The MAC is kept in the global DeviceConstants, where connectCachedDevice and
        // ScannerCallback match against it; clear resets it to an empty string.
        DeviceConstants.deviceMac = mac;
    }


    @Override
    public void onPageVisible() {
        // init must run first so that the response listener is registered before any connection or
        // scan can produce events.
        init();
        scannerCallback = new ScannerCallback(this);
        // A device that is already connected skips scanning entirely; only otherwise is the scan
        // listener added and a scan started.
        if (!connectCachedDevice()) {
            Log.e("acme", "startScanner ............");
            RopeLocalBluetoothInstance.Companion.getInstance().addScanListener(scannerCallback);
            RopeLocalBluetoothInstance.Companion.getInstance().startScan("","", 30000L);
        }
    }

    @Override
    public void refreshStatics() {
        // Permission is requested each time; only a granted result continues to checkRopeVersion
        // on the main thread, and a denial does nothing.
        BlePermissionUtils.Companion.requestPermissionForDevice(view.getHostActivity(), EnumDevicePermission.PERMISSION_ROPE)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            checkRopeVersion();
                        }
                    }
                });

    }

    @Override
    public void onConnectClicked() {

        // A new listener replaces the field on every call; init clears earlier connect listeners
        // first, so only the newest one stays registered.
        resultCallback = new BleManager.ResponseListener() {
            @Override
            public void onResult(BleResponse response) {
                switch (response.getCode()) {
                    case SUCCESS:
                        BleDevice deviceInfo = response.getDeviceInfo();
                        if (deviceInfo == null) {
                            return;
                        }
                        // The characteristic bytes are turned into a hex string; every offset used
                        // below counts hex characters, so two characters make one byte.
                        String hexStr = ByteUtil.bytesToHexString(deviceInfo.getCharacteristic()
                                .getValue());
                        Logger.log("devtag:原始数据：" + hexStr);
                        if (StringUtil.hasValue(hexStr)) {
                            // Packet types other than the four handled below fall through without
                            // effect.
                            int type = DecodeUtils.parseDeviceType(hexStr);
                            RopeDecodeBean ropeDecodeBean;
                            switch (type) {
                                case 0x59: // 实时运动
                                    ropeDecodeBean = DecodeUtils.parseSimpleRecord(hexStr);
                                    ropeDecodeBean.setDeviceName(response.getDeviceInfo().getDeviceName());
                                    Logger.log("devtag:实时数据：" + ropeDecodeBean);
                                    break;
                                case 0x58: // 离线数据
                                    ropeDecodeBean = DecodeUtils.parseDataRecord(hexStr);
                                    ropeDecodeBean.setDeviceName(response.getDeviceInfo().getDeviceName());
                                    BleLogger.INSTANCE.log("devtag:离线数据：" + ropeDecodeBean);
                                    // 收集历史数据
                                    if (ropeDecodeBean.isHistory()) {
                                        addHistory(ropeDecodeBean);
                                    }
                                    break;
                                case 0x57: // 离线数据个数
                                    // Hex characters 8 to 11 hold the count as two bytes, for
                                    // example "0003" gives 3.
                                    int count = Integer.parseInt(hexStr.substring(8, 12), 16);
                                    offlineCount = count;
                                    // The list is only replaced when records are expected; with a
                                    // count of 0 the previous list is kept.
                                    if (count > 0) {
                                        historyList = new ArrayList<>();
                                    }
                                    // 如果有离线数据就需要得到离线数据的条数
                                    BleLogger.INSTANCE.log("devtag:有" + count + "条离线数据.....");
                                    // 如果有离线数据  就展示同步中
                                    ActivityStack.getInstance().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (count > 0) {
                                                view.showBleSyncing();
                                            }

                                        }
                                    });
                                    // 同步历史数据。
                                    RopeLocalBluetoothInstance.Companion.getInstance().syncHistoryData();
                                    break;
                                case 0x8B: // 设备信息
                                    BleLogger.INSTANCE.log("devtag:device 数据：" + hexStr);
                                    // Major and minor versions are one byte each, for example "01"
                                    // and "05" give name "1.5" and version code "105", since the
                                    // minor part is padded to two digits.
                                    int v1 = Integer.parseInt(hexStr.substring(8, 10), 16);
                                    int v2 = Integer.parseInt(hexStr.substring(10, 12), 16);
                                    String v2str = String.format("%02d", v2);
                                    String mac = hexStr.substring(12, 24);
                                    String imageCode = hexStr.substring(26, 28);
                                    // Battery level is one byte, so "1E" gives 30.
                                    int power = Integer.parseInt(hexStr.substring(24, 26), 16);
                                    // 版本名称
                                    String name = v1 + "." + v2;
                                    LocalDevicesBean devicesBean = new LocalDevicesBean();
                                    devicesBean.setMac(response.getDeviceInfo().getMac());
                                    devicesBean.setPower(power);
                                    devicesBean.setVersionName(name);
                                    devicesBean.setImageCode("" + imageCode);
                                    devicesBean.setVersionCode(v1 + v2str);
                                    // 存储设备信息
                                    RopeUpgradeManager2.UpgradeRepository.saveVersionAndMac(BaseApplication.mContext, FDJsonUtil.toJsonString(devicesBean));
                                    RopePrefs.setRopePower(power);
                                    // 电量提示
                                    if (power <= 20 && power > 10) {
                                        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new BindEvents.DeviceId(20));
                                    } else if (power <= 10){
                                        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new BindEvents.DeviceId(10));
                                    }
                                    // 检查更新。
                                    ActivityStack.getInstance().getHandler().removeCallbacks(upgradeRunnable);
                                    ActivityStack.getInstance().getHandler().postDelayed(upgradeRunnable, 1000L);
                                    break;
                            }
                        }
                        break;
                    case CONNECTED:
                        BleLogger.INSTANCE.log("acme:onResult CONNECTED......");
                        break;
                    case STARTCONN:
                        // STARTCONN counts as scanning, so closing the page during connection
                        // still stops the scan in clear.
                        scanning = true;
                        view.showBleConnecting();
                        BleLogger.INSTANCE.log("acme:onResult STARTCONN......");
                        break;
                    case BLEDISCOVERED:
                        try { // 绑定时间
                            JSONObject object = new JSONObject();
                            object.put("bind_rope_time", System.currentTimeMillis() / 1000L);
                            SensorsTracker.getInstance().setProfile(object);
                        } catch (JSONException ignored) {
                        }
                        // Connection state changes here, after the profile update, and before the
                        // UI is told on the main thread.
                        deviceConnected = true;
                        scanning = false;
                        RopeBleUtils.updateRopeConnectStatus(true, response);

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("rope_type", DeviceServicesKt.toJService(AppConstants.Companion).findDeviceByMac(DeviceConstants.deviceMac).getDeviceName());
                            jsonObject.put("is_success", true);
                            jsonObject.put("fail_reason", "");
                            SensorsTracker.getInstance().trackSkippingJoin(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ActivityStack.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                view.showConnectSuccess();
                                view.showBleConnected();
                            }
                        });

                        // EmptyState is posted on both connect and disconnect so that subscribers
                        // learn the connection changed.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RopeModels.EmptyState());

                        break;
                    case DISCONNECT:
                        // On disconnect both flags drop to false, so a later clear will not call
                        // stopScan.
                        deviceConnected = false;
                        scanning = false;
                        RopeBleUtils.updateRopeConnectStatus(false, response);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RopeModels.EmptyState());

                        ActivityStack.getInstance().post(new Runnable() {
                            @Override
                            public void run() {
                                view.showPullConnect();
                            }
                        });
                        break;
                }
            }
        };

        RopeLocalBluetoothInstance.Companion.getInstance().addConnectListener(resultCallback);
    }

    @Override
    public void requestDailyTargets() {

        // The rope banner advertisement is loaded here; rows reach the view only when the response
        // reports success, and errors are dropped.
        AdvertisementModel advertisementModel = new AdvertisementModel();
        advertisementModel.getAdvertisement(AdPosition.ROPE)
                .subscribe(new Observer<HttpResponse<AdvertisementBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<AdvertisementBean> advertisementBeanHttpResponse) {
                        if (advertisementBeanHttpResponse.checkIsAskSuccess(false)) {
                            if (view != null) {
                                view.showBannerAdv(advertisementBeanHttpResponse.getData().getRows());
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

    @Override
    public void checkRopeVersion() {
        // When DeviceType.flag is set, the whole connect or scan sequence is skipped.
        if (DeviceType.flag) {
            return;
        }
        onPageVisible();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void bindFromExercise(@NonNull BindEvents.BindStart bindStart) {
        // A bind start event reruns the permission, version check and connect sequence.
        refreshStatics();
    }


    @Override
    public void clear() {
        //  如果跳绳一直扫描的话  关闭页面  需要停止扫描功能。
        if (scanning && !deviceConnected) {
            BleLogger.INSTANCE.log("关闭页面，当前蓝牙在扫描，关闭蓝牙！");
            RopeLocalBluetoothInstance.Companion.getInstance().stopScan();
        }
        BleLogger.INSTANCE.log("关闭页面，RopeLocalBluetoothInstance destory！");
        // Destroying the instance, unregistering and resetting the MAC end the session; init has
        // to run again before events are handled.
        RopeLocalBluetoothInstance.Companion.getInstance().destroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        DeviceConstants.deviceMac = "";
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void delectDataEvent(RopeModels.TrainState event) {
        Logger.log("delectDataEvent: ");
        // A TrainState event reloads every home section through getData.
        getData();
    }

    /**
     * 获取首页统计数据
     */
    @Override
    public void getData() {
        //  主页统计
        statisticsApi.fetchHomeStatics()
                .subscribe(new Observer<HttpResponse<RopeV2MainStaticsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<RopeV2MainStaticsBean> statics) {
                        if (statics.checkIsAskSuccess(false)) {
                            // 刷新首页统计信息
                            view.refreshHomeStatics(statics.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        //  首页近七天图表
        statisticsApi.fetchChart()
                .subscribe(new Observer<HttpResponse<List<RopeV2MainChartHttpBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<List<RopeV2MainChartHttpBean>> chartHttpBean) {
                        if (chartHttpBean.checkIsAskSuccess(false)) {
                            // 更新图表信息
                            view.refreshHomeChart(DateChangeKt.toRopeChartBean(chartHttpBean.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // 获取最新一条跳绳数据
        statisticsApi.fetchLatestTrain(1)
                .subscribe(new Observer<HttpResponse<RopeV2LatestTrainBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<RopeV2LatestTrainBean> trainHttpResponse) {
                        // The row with the greatest createTime wins, for example 100, 300, 200
                        // picks 300; ties keep the first one found.
                        if (trainHttpResponse.checkIsAskSuccess(false)) {
                            RopeV2LatestTrainRowBean data = new RopeV2LatestTrainRowBean();
                            List<RopeV2LatestTrainRowBean> rows = trainHttpResponse.getData().getRows();
                            if (rows == null) {
                                return;
                            } else {
                                // Starting at 0 means rows with a createTime of 0 or less are
                                // never chosen; if no row qualifies, the empty bean from above is
                                // sent to the view.
                                int maxLastTime = 0;
                                // 取创建时间最晚的数据
                                for (RopeV2LatestTrainRowBean row : rows) {
                                    if (row.getCreateTime() > maxLastTime) {
                                        maxLastTime = row.getCreateTime();
                                        data = row;
                                    }
                                }
                                // 刷新最新跳绳数据
                                view.refreshLatestTrainData(data);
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

        // Index 0 of the returned array is used as the weight for the course query.
        float weight = UserInfoUtil.getWeightAndBmi(BaseApplication.mContext)[0];

        // 基于体重获取跳绳课程
        courseApi.getCoursePage(false, 1, weight)
                .subscribe(new Observer<HttpResponse<RopeV2CourseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<RopeV2CourseBean> courseBeanHttpResponse) {
                        if (courseBeanHttpResponse.checkIsAskSuccess(false)) {
                            view.addRopeCoursesData(courseBeanHttpResponse.getData().getRows());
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
    public void init() {
        // Each page visit starts with an empty history list.
        historyList = new ArrayList<>();
        // The check prevents the exception EventBus throws when the same subscriber is registered
        // twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // Both listener lists are emptied on the shared instance before onConnectClicked adds a
        // new response listener.
        RopeLocalBluetoothInstance.Companion.getInstance().clearScanListeners();
        RopeLocalBluetoothInstance.Companion.getInstance().clearConnectListeners();
        onConnectClicked();

    }

    @Override
    public void onPageResumed() {
        // A true result shows the completed daily target; a false result leaves the view
        // unchanged.
        new RopeV2Repository().isDailyTargetFinished()
                .subscribe(new SimpleDisposableObserver<Boolean>(view.getHostContext()) {
                    @Override
                    public void onNext(@NonNull Boolean isSuccess) {
                        super.onNext(isSuccess);
                        if (isSuccess) {
                            view.showDailyTargetComplete();
                        }
                    }
                });
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleStateEvent(ShareHolders.ResponseHolder responseHolder) {

        // Only the Bluetooth-off code is handled, and only while some activity is on top of the
        // stack.
        if (ActivityStack.getInstance().getTopActivity() != null &&
                responseHolder.getCode() == BleResponse.BleResponseCode.BLEOFF) {
            BleLogger.INSTANCE.log("onBleStateEvent bleon off off!");
            RopeLocalBluetoothInstance.Companion.getInstance().destroy();
            view.showPullConnect();
            // 更新状态
            RopeBleUtils.updateRopeConnectStatus(false, null);

        }


    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPowerEvent(BindEvents.DeviceId deviceId) {
        BleLogger.INSTANCE.log("onPowerLowEvent: ");
        // The stored power becomes the event value, 20 or 10, and the dialog tier is chosen from
        // it, so 10 or lower shows the 10 dialog.
        RopePrefs.setRopePower(deviceId.getValue());
        if (deviceId.getValue() <= 10) {
            view.showPowerLowDialog(10);
        } else if (deviceId.getValue() <= 20) {
            view.showPowerLowDialog(20);
        }
        // Removing the sticky event makes each warning show only once, so it is not delivered
        // again when the presenter registers later.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(deviceId);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onPullDataCompleteEvent(RopeModels.FlagHolder event) {
        // 拉取完数据，更新首页
        getData();
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onQueryHomeDataEvent(RopeModels.DailyData event) {
        if (event.getDailyBean() != null) {
            DeviceServicesKt.toJService(AppConstants.Companion).findDeviceByMac(DeviceConstants.deviceMac).getDeviceName();
            view.showDailyData(event.getDailyBean(), event.getTrainList(), event.getHistoryList());
        }
        // The sticky daily data is consumed after one delivery, even when its daily bean is null.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event);
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpGradeFileEvent(UpgradeEvents.UpgradeFileEvent upgradeFileEvent) {
        if (upgradeFileEvent == null) {
            return;
        }
        // The upgrade info stored for the event's MAC is kept in upgradeBean for
        // getHardwareUpgrade.
        HardwareUpgradeBean hardwareUpgradeBean = RopeUpgradeManager2.UpgradeRepository.getUpgradeBean(view.getAppContext(), upgradeFileEvent.getMac());
        upgradeBean = hardwareUpgradeBean;
        // isHideRed(false) is called only for a stored bean whose isUpdate is false; a missing
        // bean or isUpdate true calls isHideRed(true).
        if (hardwareUpgradeBean != null &&
                !hardwareUpgradeBean.isUpdate()) {
            FileLogger.debug("devtag", "检查固件完成，show....!");
            view.isHideRed(false);
        } else if (upgradeBean == null || upgradeBean.isUpdate()) {
            view.isHideRed(true);
            FileLogger.debug("devtag", "检查固件完成，hide....!");
        }

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChangeEvent(RopeModels.TextPair event) {
        // Empty or missing names are ignored and the current name stays.
        if (StringUtil.hasValue(event.getFirst())) {
            view.showDeviceName(event.getFirst());
        }
    }

    private boolean connectCachedDevice() {
        // Checks the shared instance for a live connection to the bound MAC and, if found, updates
        // the view at once.
        if (RopeLocalBluetoothInstance.Companion.getInstance().isDeviceConnected(DeviceConstants.deviceMac)) {
            deviceConnected = true;
            view.showConnectSuccess();
            view.showBleConnected();
            // A response carrying only the MAC is built so the same status update used for
            // BLEDISCOVERED can be reused.
            BleResponse response = new BleResponse();
            BleDevice deviceInfo = new BleDevice();
            deviceInfo.setMac(DeviceConstants.deviceMac);
            response.setDeviceInfo(deviceInfo);
            RopeBleUtils.updateRopeConnectStatus(true, response);
            return true;
        }
        return false;
    }

    private void addHistory(RopeDecodeBean record) {
        // Records are appended in arrival order and upload starts at the moment the size equals
        // offlineCount.
        historyList.add(record);
        BleLogger.INSTANCE.log("离线数据：addHistory " + historyList.size() + "  " + offlineCount);
        // Equality is required, so extra records beyond the announced count do not start another
        // upload.
        if (historyList.size() == offlineCount) {
            uploadHistory();
        }
    }

    private void uploadHistory() {
        // The whole collected list goes to RopeDataManager in one call.
        RopeDataManager.getInstance(context).syncOfflineData(historyList);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void syncHostorySuccEvent(RopeModels.IntState successState) {
        BleLogger.INSTANCE.log("SyncHostorySuccEvent: " + successState.getValue());
        view.showBleConnected();
        // The view is always set back to connected, but statistics are reloaded only when the
        // event value is above zero.
        if (successState.getValue() > 0) {
            getData();
        }
    }

    /**
     * Gives the current offline record list; it can be replaced by init or by a new count packet.
     */
    public List<RopeDecodeBean> getHistoryList() {
        return historyList;
    }

    /**
     * Reads the MAC and name of the current device when it runs, one second after the last device
     * info packet, and starts the firmware package download with them.
     */
    public Runnable upgradeRunnable = new Runnable() {
        @Override
        public void run() {
            String deviceMac = RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getMac();
            String localModel = RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getDeviceName();
            RopeUpgradeManager2 manager = new RopeUpgradeManager2();
            manager.startDownPackage(BaseApplication.mContext, deviceMac, localModel);
        }
    };


}
