/*
 * Keeps the bound device, its config and a fake-disconnect flag for one device type, which is
 * taken from view.getType(). It turns EventBus events and BLE results into calls on an
 * IDevicesControler and on the view. initData must run first: it registers this object on EventBus
 * and as a connect listener, and hands the view and presenter to the controller. onDestroy undoes
 * both registrations and disposes the firmware download. Most handlers first match the event's
 * type or MAC against mDevices. Offline session data flows through handleOfflineData into
 * uploadData, which posts to the server and falls back to saveDailyBean for local storage when the
 * upload fails.
 */
package com.fenvatia.emsmodule.activity.home.devices;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleConnection;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.emsmodule.EmsEventBusIds;
import com.fenvatia.emsmodule.activity.home.EnumControlType;
import com.fenvatia.emsmodule.activity.home.setting.EmsSettingActivity;
import com.fenvatia.emsmodule.activity.upgrade.EmsUpgradeModel;
import com.fenvatia.emsmodule.ble.CaloryHandler;
import com.fenvatia.emsmodule.ble.EmsDevicesInstance;
import com.fenvatia.emsmodule.ble.EmsLocalBluetoothInstance;
import com.fenvatia.emsmodule.ble.OfflineDataBean;
import com.fenvatia.emsmodule.db.EmsConfigBean;
import com.fenvatia.emsmodule.db.EmsModel;
import com.fenvatia.emsmodule.db.EmsSimpleDbManager;
import com.fenvatia.emsmodule.net.EmsConfig;
import com.fenvatia.emsmodule.net.EmsDailyBean;
import com.fenvatia.emsmodule.net.EmsManager;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.logic.bean.LocalDevicesBean;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.NumberUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import unnamed.BleEvent;
import unnamed.ListMapper;
import unnamed.LocationUtils;
import unnamed.RxConsumer;

/**
 * 负责接收广播事件 设备控制逻辑处理
 */
public class DevicesPresenter implements DevicesContract.Presenter, BleManager.BleResponseListener {

    private static final String TAG = "DevicesPresenter";

    /**
     * Besides showing state, the view supplies the device type used to filter every event and the
     * activity used for database and upgrade calls.
     */
    private final DevicesContract.View view;
    /**
     * Set when the low-power branch of controlClick is taken, so a second click skips the dialog
     * and starts directly. controlStop, a matching DISCONNECT and unbinding clear it, which
     * re-arms the dialog.
     */
    private boolean isRun;
    private Object isReady;
    /**
     * Bound device for this page; null means unbound, and most handlers return early on null.
     * onDevicesTypeChange and onRefreshDevice set it; onUnBindedEmsDevice and onDevicesTypeChange
     * clear it.
     */
    private YmDevicesBean mDevices;
    /**
     * Last config whose type matches the view, from onEmsConfigBeanEvent. Remaining-time and
     * calorie code reads it directly, so those paths expect a config event to have arrived first.
     */
    private EmsConfigBean mConfigBean;
    private EnumControlType controlType;

    /**
     * Concrete type matters: onDestroy casts this field to OneDevicesControler.
     */
    IDevicesControler devicesControler = new OneDevicesControler();
    //这里检测章鱼在充电..fake断开的时候
    private boolean isfakeDisconnect = false;


    public DevicesPresenter(DevicesContract.View view) {
        this.view = view;
    }

    /**
     * 查询返回的数据,处理离线数据
     *
     */
    private void handleOfflineData(final int type, final int duration, final int workState) {
        // Loads this user's local records of the given type whose offline flag is 1 and picks one.
        // It overwrites that record's duration and calories with the device-reported values,
        // uploads it, and then shows the time left.
        EmsModel emsModel = new EmsModel();
        int userId = EmsConfig.getEmsUserInfo().getUserId();
        emsModel
                .queryByUserIdAndTypeAndOffline(userId, type, 1)
                .flatMap(new ListMapper<List<EmsDailyBean>, ObservableSource<EmsDailyBean>>() {
                    @Override
                    public ObservableSource<EmsDailyBean> apply(List<EmsDailyBean> emsDailyBeans) throws Exception {
                        // An empty result becomes an error, so onError only logs and nothing is
                        // uploaded or shown.
                        if (emsDailyBeans.size() == 0 || emsDailyBeans == null) {
                            return Observable.error(new Throwable("no offline dailyBean!"));
                        } else if (emsDailyBeans.size() == 1) {
                            return Observable.just(emsDailyBeans.get(0));
                        } else {
                            // With several records, the comparator decides which one comes first,
                            // and only that one is updated.
                            Collections.sort(emsDailyBeans, new ComparatorDailyTime());
                            return Observable.just(emsDailyBeans.get(0));
                        }

                    }
                })
                .subscribe(new Observer<EmsDailyBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(EmsDailyBean emsDailyBean) {
                        //更新数据
                        emsDailyBean.setDuration(duration);
                        // Calories are recomputed from the device duration and the current config,
                        // not kept from the stored record.
                        emsDailyBean.setCalory(CaloryHandler.handlCalorie(duration, mConfigBean));
                        Timber.e("emsdev:离线数据 卡路里：" + emsDailyBean.getCalory() + " 时间：" + duration);
                        uploadData(emsDailyBean);
                        //2.提示用户还有剩余时间
                        ActivityStack.k().x(new Runnable() {

                            @Override
                            public void run() {
                                if (ActivityStack.k().m().isFinishing()) {
                                    return;
                                }
                                // Remaining seconds equal the config minutes times 60, minus the
                                // elapsed duration. For example, a 20-minute config with 300 s
                                // elapsed gives 1200 - 300 = 900. State 2 shows paused, state 1
                                // shows running, and state 3 shows nothing.
                                if (workState == 2) {
                                    devicesControler.showPause(mConfigBean.getDuration() * 60 - duration);
                                } else if (workState == 1) {
                                    devicesControler.showRuning(mConfigBean.getDuration() * 60 - duration);
                                }
                            }
                        }, 300);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("emsdev:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 保存每日数据
     *
     */
    private void saveDailyBean(final EmsDailyBean localdailyBean, boolean upload) {
        // Upserts one daily record. The upload state is 1 after a successful upload and 2
        // otherwise.
        final EmsModel emsModel = new EmsModel();
        int userId = EmsConfig.getEmsUserInfo().getUserId();
        //更新上传状态
        localdailyBean.setUploadstate(upload ? 1 : 2);
        emsModel.getLocalDailyDataByType(userId, Integer.valueOf(localdailyBean.getType())).flatMap(new ListMapper<List<EmsDailyBean>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(List<EmsDailyBean> emsDailyBeans) throws Exception {
                List<EmsDailyBean> requestList = new ArrayList<>();
                // If this user already has a local record of the same type, the first one's id and
                // userId are copied in and that row is updated; otherwise a new row is created.
                if (emsDailyBeans != null && emsDailyBeans.size() > 0) {
                    //更新
                    EmsDailyBean emsDailyBean = emsDailyBeans.get(0);
                    localdailyBean.setId(emsDailyBean.getId());
                    localdailyBean.setUserId(emsDailyBean.getUserId());
                    requestList.add(localdailyBean);
                    new EmsSimpleDbManager(view.getActivity()).update(requestList, EmsDailyBean.class);
                    Timber.e("emsdev:saveDailyBean update!" + localdailyBean.toString2());
                } else {
                    //新纪录
                    requestList.add(localdailyBean);
                    new EmsSimpleDbManager(view.getActivity()).create(requestList, EmsDailyBean.class);
                    Timber.e("emsdev:saveDailyBean create!" + localdailyBean.toString2());
                }

                // Always emits true, so the subscriber below only logs.
                return Observable.just(true);
            }
        })
                .subscribe(new RxConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Timber.e("saveDailyBean success!");
                        }
                    }
                });
    }

    /**
     * Maps view types 1, 2 and 3 to a device-name label for the analytics call; any other type
     * sends an empty string.
     */
    private void trackEmsStart() {
        if (view == null) {
            return;
        }
        int type = view.getType();
        String deviceName = "";
        switch (type) {
            case 1:
                deviceName = "轻体衣";
                break;
            case 2:
                deviceName = "轻体裤";
                break;
            case 3:
                deviceName = "健腹带";
                break;
            default:
                break;
        }
        SensorsTracker.r().l1(deviceName);
    }

    /*******************************************************************
     *              控制开始
     **********************************************************************/
    @Override
    public void controlClick() {
        // Without a bound device nothing is controlled and the user is told to bind first.
        if (mDevices == null) {
            view.showMessage("请先完成设备绑定！");
            return;
        }
        // Stored version info for this MAC supplies the power level and pmode used below.
        LocalDevicesBean deviceVersion = EmsUpgradeModel.Companion.getDeviceVersion(view.getActivity(), mDevices.getMacNo());

        String mac = mDevices.getMacNo();
        BleConnection connection = BleManager.m().k(mac);
        boolean isConnected = false;
        // isConnected needs both a connection for the MAC and a passing E() check.
        if (connection != null && connection.E()) {
            isConnected = true;
        }

        // 1.提示无电量
        if (deviceVersion.getPower() < 20 && !isRun) {
            isRun = true;
            if (isConnected) {
                view.showNoPowerDialog(deviceVersion.getPmode(), new Runnable() {
                    @Override
                    public void run() {
                        devicesControler.handleingSport();
                    }
                });
            }
        } else {
            // While the charger's fake disconnect is active, clicks are ignored and not tracked.
            if (isfakeDisconnect) {
                return;
            }
            devicesControler.handleingSport();

        }
        // Reached on both the low-power path and the normal start path.
        trackEmsStart();

    }

    /*******************************************************************
     *              控制停止
     **********************************************************************/
    @Override
    public void controlStop() {
        if (mDevices == null) {
            view.showMessage("请先完成设备绑定！");
            return;
        }
        devicesControler.handleStopSport();
        // Resetting isRun lets the next low-power click show the dialog again.
        isRun = false;

    }

    /**
     * 打开设置弹窗
     *
     * @param activity
     */
    @Override
    public void gotoSettingDialog(FragmentActivity activity) {

        // The settings screen gets mode 1 when the controller is in START or STOP, otherwise mode
        // 2.
        if (devicesControler.getType() == EnumControlType.TYPE_START
                || devicesControler.getType() == EnumControlType.TYPE_STOP) {
            EmsSettingActivity.toActivity(activity, view.getType(), 1);
        } else {
            EmsSettingActivity.toActivity(activity, view.getType(), 2);
        }
    }

    @Override
    public void initData() {

        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Timber.e("emsdev:DevicesPresenter EventBus init!");
        }
        EmsLocalBluetoothInstance.Companion.getInstance().registerConnectListener(this);
        // The controller receives the view and presenter only here, so controller calls made
        // before initData have no view.
        devicesControler.setView(view, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleStateEvent(BleEvent.BleStateEvent event) {
        view.refreshPremission();
        Timber.e("emsdev:onBleStateEvent is home!");
    }

    /**
     * 收到页面事件获取状态，不能直接操作设备 ui
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onControlState(EmsEventBusIds.DevicesControlState event) {
        // Only pushed states for the bound device's MAC are forwarded, and none while
        // fake-disconnected.
        if (mDevices == null) return;

        if (!mDevices.getMacNo().equals(event.getDevices().getMac())) {
            return;
        }

        if (isfakeDisconnect) {
            return;
        }

        devicesControler.handleControlState(event.getDevices().getWorkState());

    }

    /**
     * 本地数据推送
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDailyBeanEvent(EmsEventBusIds.DailyBeanEvent event) {

        // The daily record's type is converted and compared with the page type. These events also
        // come back from uploadData's own posts.
        if (view.getType() == Integer.valueOf(event.getDailyBean().getType())) {
            devicesControler.handleDailyBean(event.getDailyBean());
        }


    }

    @Override
    public void onDestroy() {
        // Stops a pending firmware download started by onEmsDevicesEvent.
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }

        ((OneDevicesControler) devicesControler).onDestory();
        EventBus.getDefault().unregister(this);
        EmsLocalBluetoothInstance.Companion.getInstance().unRegisterConnectListener(this);

    }

    /**
     * 设备类型转换时发来的广播,用来处理绑定和解绑事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevicesTypeChange(EmsEventBusIds.DevicesTypeChange event) {

        // A device whose subType matches this page is adopted and its connection state refreshed.
        if (view.getType() == event.getChangeDevices().getSubType()) {
            mDevices = event.getChangeDevices();
            refreshConnState();
        }

        /**
         * 这个取消绑定
         */
        if (view.getType() == event.getOldType()
                && view.getType() != event.getChangeDevices().getSubType()) {
            mDevices = null;
            Timber.e("emsdev:onDevicesTypeChange null null null");
        }

    }

    /*****************************************************************
     * 收到刷新权限广播
     * @param premission
     ********************************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrefreshPremission(EmsEventBusIds.refreshPremission premission) {
        if (premission != null) {
            view.refreshPremission();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsBatteryEventEvent(EmsEventBusIds.BatteryEvent batteryEvent) {
        if (mDevices != null && mDevices.getMacNo().equals(batteryEvent.getMac())) {
            Timber.e("emsdev:battery onEmsBatteryEventEvent battery:" + batteryEvent.getBattery() + "mac:" + batteryEvent.getMac());

            view.refreshBattery(batteryEvent.getBattery());
        }
    }

    /**
     * 轻体衣充电狗
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsChargeBatteryEvent(EmsEventBusIds.ChargeBattery event) {
        // Only charge events whose pmode equals this page's type are handled.
        if (event.getDevices().getPmode() != view.getType()) {
            return;
        }

        //此时断开轻体衣
        isfakeDisconnect = true;
        Timber.e("emsdev:onEmsChargeBatteryEvent .....");
        String mac = event.getBean().b();
        // Builds a synthetic DISCONNECT response so the controller reacts as if the device
        // dropped. It is passed straight to the controller rather than to this.onResult, so
        // isfakeDisconnect stays true.
        BleResponse response = new BleResponse();
        response.f(event.getBean());
        response.g(BleResponse.BleResponseCode.DISCONNECT);
        if (mDevices != null && mac.equals(mDevices.getMacNo())) {
            devicesControler.onResult(response);
        }
        ActivityStack.k().x(new Runnable() {

            @Override
            public void run() {
                view.refreshdissConnect();
            }
        }, 50);
    }

    /**
     * 每分钟, 每次设备控制,设备变动, 绑定设备, 解绑定时都发送广播
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsConfigBeanEvent(EmsEventBusIds.EmsConfigBeanEvent event) {
        // Stores the config and pushes it to both controller and view, but only for this page's
        // type.
        if (view.getType() == event.getEmsConfigBean().getType()) {
            mConfigBean = event.getEmsConfigBean();
            devicesControler.refreshConfig(mConfigBean);
            Timber.e("emsdev:onEmsConfigBeanEvent mConfigBean:" + mConfigBean);
            view.refreshConfig(mConfigBean);
        }
    }

    /**
     * 检查固件并下载升级包
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsDevicesEvent(EmsEventBusIds.LocalDevicesEvent event) {
        // Types above 3 are ignored.
        if (event.getType() > 3) return;
        if (event != null && event.getBean() != null) {
            //显示的是不是本设备,
            if (event.getType() == view.getType()) {
                //固件升级
                // 下载固件并且上传
                final int userid = EmsConfig.getEmsUserInfo().getUserId();
                // Waits 2000 ms and then starts the firmware package download. The user id is read
                // when the event arrives, not when the download starts.
                Observable.just(event.getBean()).delay(2000, TimeUnit.MILLISECONDS)
                        .flatMap(new ListMapper<LocalDevicesBean, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(LocalDevicesBean localDevicesBean) throws Exception {
                                Timber.e("emsdev:onEmsDevicesEvent stardownpackage!");
                                return new EmsUpgradeModel().startDownPackage(view.getActivity(), userid, event.getBean());
                            }
                        })
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                // Each new subscription replaces the stored one, so onDestroy
                                // disposes only the latest.
                                downloadDisposable = disposable;
                            }

                            @Override
                            public void onNext(Boolean value) {
                                if (value) {
                                    Timber.e("emsdev:检查固件更新完成！");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e("emsdev:检查固件onError！" + e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }
        }

    }

    /**
     * Latest firmware-download subscription, disposed in onDestroy.
     */
    public Disposable downloadDisposable;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsOfflinedataEvent(final EmsEventBusIds.OfflineDataEvent offlineDataEvent) {
        //这里是离线数据 要将离线数据转成在线数据
        if (offlineDataEvent.getOfflineData() == null) return;

        // Offline data with pmode above 4 is ignored, and only data for the bound MAC is
        // processed.
        if (offlineDataEvent.getOfflineData().getPmode() > 4) return;

        final OfflineDataBean offlineData = offlineDataEvent.getOfflineData();
        final int duration = offlineDataEvent.getOfflineData().getDuration();
        if (mDevices != null && mDevices.getMacNo().equals(offlineDataEvent.getOfflineData().getMac())) {
            Timber.e("emsdev:onEmsOfflinedataEvent...." + offlineData.toString());
            // States 1, 2 and 3 all go to handleOfflineData with the device duration. State 3 with
            // duration 0 or less is a normal end and is dropped, and other states are ignored.
            if (offlineData.getWorkState() == 3) {
                if (offlineData.getDuration() <= 0) {
                    Timber.d("emsdev:onEmsOfflinedataEvent normal normal!!!!");
                    return;
                }
                handleOfflineData(offlineData.getPmode(), offlineData.getDuration(), offlineData.getWorkState());
            } else if (offlineData.getWorkState() == 2) {
                Timber.e("emsdev:offline data: 运行时间：" + offlineData.getDuration());
                handleOfflineData(offlineData.getPmode(), duration, offlineData.getWorkState());
            } else if (offlineData.getWorkState() == 1) {
                Timber.e("emsdev:offline data: 运行时间：" + offlineData.getDuration());
                handleOfflineData(offlineData.getPmode(), duration, offlineData.getWorkState());
            }
        }


    }

    /****************************************************
     * 自己又检测了一遍设备
     *
     * @param refresh
     ************************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDevice(EmsEventBusIds.onRefreshDevice refresh) {
        if (refresh.getDevicesBean() == null) return;
        if (view.getType() == refresh.getDevicesBean().getSubType()) {
            mDevices = refresh.getDevicesBean();
            Timber.e("emsdev:onRefreshDevice 。。。。" + mDevices.toString());
            String bandmac = mDevices.getMacNo();
            // Refresh type 101 (bind) does nothing while the controller reports it is running;
            // otherwise it marks the page connected when the connection check passes.
            if (refresh.getRefreshType() == 101) {//绑定

                //检查连接状态
                BleConnection connection = BleManager.m().k(bandmac);
                if (devicesControler.isRuning()) {
                    Timber.e("emsdev:onRefreshDevice : devices running return!!!!");
                    return;
                }
                if (connection != null && connection.E()) {
                    view.refreshConnected();
                    devicesControler.handleBinded(mDevices, true);
                }

            } else if (refresh.getRefreshType() == 100) {//搜索
                // Refresh type 100 (search) returns when BleManager's o() check fails.
                if (!BleManager.m().o()) {
                    Timber.d("emsdev:onRefreshDevice ble not open 。。。。");
                    return;
                }
                devicesControler.handleBinded(mDevices, false);
                Timber.d("emsdev:onRefreshDevice refresh devices, start register!");
                // The delay is 10 + random*91, truncated to a long, so it falls in 10..100. For
                // example, a random value of 0.5 gives 55.5, which becomes 55.
                long mDuration = (long) (10 + Math.random() * (100 - 10 + 1));
                //定位服务打开才能重新注册
                if (LocationUtils.b(view.getActivity())) {
                    ActivityStack.k().x(new Runnable() {

                        @Override
                        public void run() {
                            // The event's device is registered with EmsDevicesInstance after the
                            // delay, and only when LocationUtils.b passes.
                            EmsDevicesInstance.Companion.getInstance().register(refresh.getDevicesBean());
                        }
                    }, mDuration);

                }
            }
        } else {
            // A non-matching type leaves mDevices unchanged.
            Timber.e("emsdev:onRefreshDevice error type ,no match!" + view.getType() + " deviceType:" + refresh.getDevicesBean().getSubType());
        }

    }

    @Override
    public void onResult(BleResponse bleResponse) {
        // Responses with no b() value, or arriving while unbound, are dropped.
        if (bleResponse.b() == null || mDevices == null) {
            Timber.e("emsdev: ble onresult is error!error!" + mDevices + " type:" + view.getType());
            return;
        }

        // Any DISCONNECT clears the fake-disconnect flag, even for another MAC; the controller and
        // view react only for the bound MAC. Other response codes are ignored.
        if (bleResponse.c() == BleResponse.BleResponseCode.DISCONNECT) {
            /**断开连接广播*/
            isfakeDisconnect = false;
            String mac = bleResponse.b().b();
            Timber.e("emsdev:onResult DISCONNECT ...." + (mDevices != null ? mDevices.getMacNo() : " null mac:" + mac));
            if (mDevices != null && mac.equals(mDevices.getMacNo())) {
                if (devicesControler != null) {
                    devicesControler.onResult(bleResponse);
                }
                Timber.e("emsdev:onResult DISCONNECT ...........");
                // isRun is cleared inside the runnable, together with the view refresh.
                ActivityStack.k().y(new Runnable() {

                    @Override
                    public void run() {
                        isRun = false;
                        view.refreshdissConnect();
                    }
                });
            }
        }
        return;

    }

    /**
     * 解绑事件
     *
     * @param unBinded
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindedEmsDevice(EmsEventBusIds.UnBindedDevice unBinded) {
        if (mDevices != null && mDevices.getMacNo().equals(unBinded.getMacNo())) {
            // Resets the countdown to the full config time in seconds, for example 20 minutes
            // gives 1200, before the page shows as unbound.
            view.refreshCountdownOver(mConfigBean.getDuration() * 60);
            view.refreshViewNoBind();

            // The controller gets the MAC before mDevices is cleared.
            devicesControler.handleUnBinded(mDevices.getMacNo());
            mDevices = null;
            isRun = false;

        }

    }


    /*******************************************************************
     *   刷新各种数据
     *******************************************************************/
    @Override
    public void refreshConnState() {

        if (mDevices == null) return;
        String mac = mDevices.getMacNo();
        BleConnection connection = BleManager.m().k(mac);
        // The view and controller are updated only when a connection exists and its E() check
        // passes; otherwise nothing changes.
        if (connection != null && connection.E()) {
            view.refreshConnected();
            devicesControler.handleBinded(mDevices, true);
        }

    }


    /**********************************************
     * 上传数据
     *
     * @param localdailyBean
     *****************************************************/
    @Override
    public void uploadData(final EmsDailyBean localdailyBean) {
        List<EmsDailyBean> list = new ArrayList<>();
        // Calories go through NumberUtils.I before sending, and the bean itself is changed, so a
        // later local save keeps that value.
        localdailyBean.setCalory(NumberUtils.I(localdailyBean.getCalory()));
        list.add(localdailyBean);
        // A network error stores the record locally with upload state 2; the error then reaches
        // the final consumer, which only logs.
        new EmsManager().saveDevicesData(list).doOnError(new RxConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //存储离线数据
                saveDailyBean(localdailyBean, false);
            }
        }).flatMap(new ListMapper<HttpResponse, ObservableSource<List<EmsDailyBean>>>() {

            @Override
            public ObservableSource<List<EmsDailyBean>> apply(HttpResponse httpResponse) throws Exception {
                // Result code 0 means success. An offline record is then saved again as uploaded,
                // and the server's daily data is fetched with argument 3. Any other code stores
                // the record as not uploaded and ends in an error.
                if (httpResponse.getResult().getCode() == 0) {
                    if (localdailyBean.getOffline() == 1) {
                        //如果是离线数据,更新本地数据
                        saveDailyBean(localdailyBean, true);
                    }
                    return new EmsManager().getDailyData(3);
                } else {
                    //存储离线数据
                    saveDailyBean(localdailyBean, false);
                }
                return Observable.error(new Throwable("upload data fail!"));
            }
        }).subscribe(new RxConsumer<List<EmsDailyBean>>() {
            @Override
            public void accept(List<EmsDailyBean> emsDailyBeans) throws Exception {

                // Each returned record is posted as a DailyBeanEvent, which onDailyBeanEvent
                // forwards for the matching type, followed by one ReportDailyEvent with the whole
                // list.
                for (EmsDailyBean bean : emsDailyBeans) {
                    EventBus.getDefault().post(new EmsEventBusIds.DailyBeanEvent(bean));
                }

                EventBus.getDefault().post(new EmsEventBusIds.ReportDailyEvent(emsDailyBeans));
            }
        }, new RxConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.w("emsdev:uploadData onError!" + throwable.getMessage());
            }
        });
    }


}
