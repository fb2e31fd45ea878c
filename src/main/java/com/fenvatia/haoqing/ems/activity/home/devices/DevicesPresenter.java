/*
 * Drives the EMS device home panel. It listens for EventBus events about binding, battery,
 * charging, control state, config, offline data and daily reports. Each event is filtered by the
 * view's wearable type or by the bound device's MAC, and the result goes to the view and to one
 * IDevicesControler. initData must run first to register with EventBus and the local BLE connect
 * listener and to hand the view to the controller; onDestroy undoes this and disposes the pending
 * firmware check. Offline session data is written into the latest stored offline record and
 * uploaded, and the record is saved locally whether or not the upload succeeds.
 */
package com.fenvatia.haoqing.ems.activity.home.devices;

import androidx.fragment.app.FragmentActivity;

import analytics2.SensorsTracker;

import app.date.NumberUtils;

import app.permission.PermissionHelper;

import app.share.ShareHolders;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.ble.core.GattConnection;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.activity.home.EnumControlType;
import com.fenvatia.haoqing.ems.activity.home.setting.EmsSettingActivity;
import com.fenvatia.haoqing.ems.activity.upgrade.EmsUpgradeModel;
import com.fenvatia.haoqing.ems.ble.CaloryHandler;
import com.fenvatia.haoqing.ems.ble.EmsDevicesInstance;
import com.fenvatia.haoqing.ems.ble.EmsLocalBluetoothInstance;
import com.fenvatia.haoqing.ems.ble.OfflineDataBean;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.ems.db.EmsModel;
import com.fenvatia.haoqing.ems.db.EmsSimpleDbManager;
import com.fenvatia.haoqing.ems.export.event.EmsExportEventBusIds;
import com.fenvatia.haoqing.ems.net.EmsConfig;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.haoqing.ems.net.EmsManager;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;

import logging.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.fenvatia.haoqing.ui.ActivityStack;

public class DevicesPresenter implements DevicesContract.Presenter, BleManager.ResponseListener {

    private static final String TAG = "DevicesPresenter";
    /**
     * 电池电量低于该值时，提示低电量
     */
    private static final int KEEPPOWER = 20;
    private final DevicesContract.View view;
    /**
     * Bound device for this panel. It is null until an onRefreshDevice or onDevicesTypeChange
     * event with a matching subtype sets it, and it is reset to null on unbinding. Most handlers
     * do nothing while it is null.
     */
    private YmDevicesBean mDevices;
    private EnumControlType controlType;
    private Object isReady;
    /**
     * Set when a start is attempted at low battery, so the low-power dialog is offered only once.
     * It is cleared by controlStop, by unbinding and by a real disconnect of the bound device.
     */
    private boolean isRun;
    /**
     * Latest config for this wearable type, set only by onEmsConfigBeanEvent. Its duration is
     * multiplied by 60 before being compared with elapsed seconds, so it is used in minutes.
     */
    private EmsConfigBean mConfigBean;
    /**
     * Subscription of the delayed firmware check, kept so onDestroy can dispose it; each new check
     * overwrites it.
     */
    public Disposable downloadDisposable;
    /**
     * 充电的时候，会有假的断开连接，过滤掉该事件
     */
    private boolean isfakeDisconnect = false;
    /**
     * onDestroy casts this back to OneDevicesControler, so assigning another implementation also
     * requires changing that cast.
     */
    IDevicesControler devicesControler = new OneDevicesControler();

    public DevicesPresenter(DevicesContract.View view) {
        this.view = view;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // EventBus throws if the same subscriber registers twice, so this guard keeps initData
        // repeatable.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Logger.info("emsdev:DevicesPresenter EventBus init!");
        }
        // BLE connection results for this presenter arrive in onResult.
        EmsLocalBluetoothInstance.Companion.getInstance().registerConnectListener(this);
        devicesControler.setView(view, this);
    }

    /**
     * Only when a device is bound and its GATT client reports connected does this mark the view
     * connected and tell the controller the device is bound and connected; in every other case
     * nothing changes.
     */
    @Override
    public void refreshConnState() {
        if (mDevices != null) {
            String mac = mDevices.getMacNo();
            GattConnection gattConnection = BleManager.getInstance().getClient2(mac);
            if (gattConnection != null && gattConnection.isConnected()) {
                view.refreshConnected();
                devicesControler.handleBinded(mDevices, true);
            }
        }
    }

    /**
     * 开始、停止控制
     */
    @Override
    public void controlClick() {
        // Without a bound device there is nothing to control, so the user is asked to bind first.
        if (mDevices == null) {
            view.showMessage("请先完成设备绑定！");
            return;
        }
        // The battery level checked below comes from the version record that EmsUpgradeModel
        // returns for this MAC.
        LocalDevicesBean localBean = EmsUpgradeModel.Companion.getDeviceVersion(
                view.getLifecycleActivity(), mDevices.getMacNo());
        String mac = mDevices.getMacNo();
        GattConnection gattConnection = BleManager.getInstance().getClient2(mac);
        boolean blueToothConnected = gattConnection != null && gattConnection.isConnected();
        // Low battery intercepts only the first press, because isRun becomes true here and later
        // presses take the else branch. For example, power 15 with isRun false shows the dialog,
        // whose confirm callback starts the sport. If the device is not connected, isRun is still
        // set but nothing starts.
        if (localBean.getPower() < KEEPPOWER && !isRun) {
            isRun = true;
            if (blueToothConnected) {
                view.showNoPowerDialog(localBean.getPmode(), () -> devicesControler.handleingSport());
            }
        } else {
            // While a charge-induced fake disconnect is in effect, the press is ignored and no
            // tracking event is sent.
            if (isfakeDisconnect) {
                return;
            }
            devicesControler.handleingSport();
        }
        // Tracking runs on every path that did not return early, including the low-battery path.
        trackEmsStart();
    }


    /**
     * 埋点统计
     */
    private void trackEmsStart() {
        if (view == null) {
            return;
        }
        int type = view.getType(); // 1轻体衣，2轻体裤，3健腹带
        String device = "";
        // Maps view type 1, 2 or 3 to a product label; any other type sends an empty label.
        switch (type) {
            case 1:
                device = "轻体衣";
                break;

            case 2:
                device = "轻体裤";
                break;

            case 3:
                device = "健腹带";
                break;

            default:
                break;
        }
        SensorsTracker.getInstance().trackEffectFitnessEquip(device);
    }

    @Override
    public void controlStop() {
        if (mDevices == null) {
            view.showMessage("请先完成设备绑定！");
            return;
        }
        // isRun is cleared so the next start checks the battery again.
        devicesControler.handleStopSport();
        isRun = false;
    }

    @Override
    public void gotoSettingDialog(FragmentActivity activity) {
        // The settings screen opens with mode 2 when the controller state is neither TYPE_START
        // nor TYPE_STOP, and with mode 1 otherwise.
        if (devicesControler.getType() != EnumControlType.TYPE_START
                && devicesControler.getType() != EnumControlType.TYPE_STOP) {
            EmsSettingActivity.toActivity(activity, view.getType(), 2);
            return;
        }
        EmsSettingActivity.toActivity(activity, view.getType(), 1);
    }

    /**********************************************************************
     *                              设备连接
     **********************************************************************/

    /**
     * 蓝牙状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleStateEvent(final ShareHolders.ResponseHolder event) {
        // Any Bluetooth state event makes the view recheck permissions; the event content is not
        // read.
        view.refreshPremission();
        Logger.info("emsdev:onBleStateEvent is home!");
    }

    /**
     * 检查固件更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsDevicesEvent(final EmsEventBusIds.LocalDevicesEvent event) {
        // Only types up to 3 that carry a bean are considered, and then only those matching this
        // view's type start a check.
        if ((event.getType() > 3) || event.getBean() == null) {
            return;
        }
        if (event.getType() == view.getType()) {
            // The user id is read now, before the delay, and captured for the download call.
            final int userid = EmsConfig.getEmsUserInfo().getUserId();
            // After a 2000 ms delay the bean goes to startDownPackage. RxJava's delay runs on its
            // computation scheduler, so the flatMap function is called off the main thread.
            Observable.just(event.getBean())
                    .delay(2000, TimeUnit.MILLISECONDS)
                    .flatMap(new Function<LocalDevicesBean, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(LocalDevicesBean localDevicesBean) throws Exception {
                            Logger.info("emsdev:onEmsDevicesEvent stardownpackage!");
                            return new EmsUpgradeModel().startDownPackage(
                                    view.getLifecycleActivity(),
                                    userid,
                                    event.getBean()
                            );
                        }
                    })
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onError(Throwable e) {
                            // A failed check is only logged; no retry is made.
                            Logger.warn("emsdev:检查固件onError！" + e.getMessage());
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            downloadDisposable = d;
                        }

                        @Override
                        public void onNext(Boolean f) {
                            if (f) {
                                Logger.info("emsdev:检查固件更新完成！");
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**********************************************************************
     *                              local bluetooth ble device  event
     **********************************************************************/

    /**
     * 设备控制状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onControlState(EmsEventBusIds.DevicesControlState event) {
        // Work state is applied only for the bound device's MAC and not while a charge-induced
        // disconnect is in effect.
        if (mDevices != null && mDevices.getMacNo().equals(event.getDevices().getMac())) {
            if (!isfakeDisconnect) {
                devicesControler.handleControlState(event.getDevices().getWorkState());
            }
        }
    }

    /**
     * 离线数据（运行中的数据、或者已经暂停的数据）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsOfflinedataEvent(EmsEventBusIds.OfflineDataEvent event) {
        // Modes above 4 are ignored. State 3 with a positive duration, state 2 and state 1 reach
        // handleOfflineData; any other state is only logged.
        if (event.getOfflineData() != null && event.getOfflineData().getPmode() <= 4) {
            final OfflineDataBean offlineData = event.getOfflineData();
            final int mDuration = event.getOfflineData().getDuration();
            if (mDevices != null && mDevices.getMacNo().equals(event.getOfflineData().getMac())) {
                // workState=3: normal运行中的数据
                // workState=2: 自动暂停
                Logger.info("emsdev:onEmsOfflinedataEvent...." + offlineData.toString());
                if (offlineData.getWorkState() == 3) {
                    // A running report with no elapsed time is dropped.
                    if (offlineData.getDuration() <= 0) {
                        Logger.warn("emsdev:onEmsOfflinedataEvent normal normal!!!!");
                        return;
                    }
                    // For state 3 the record is still updated and uploaded, but the delayed
                    // display step in handleOfflineData does nothing, since it reacts only to
                    // states 1 and 2.
                    handleOfflineData(offlineData.getPmode(), offlineData.getDuration(), offlineData.getWorkState());
                } else {
                    if (offlineData.getWorkState() == 2) {
                        Logger.info("emsdev:offline data: 运行时间：" + offlineData.getDuration());
                        handleOfflineData(offlineData.getPmode(), mDuration, offlineData.getWorkState());
                    } else if (offlineData.getWorkState() == 1) {
                        Logger.info("emsdev:offline data: 运行时间：" + offlineData.getDuration());
                        handleOfflineData(offlineData.getPmode(), mDuration, offlineData.getWorkState());
                    }
                }
            }
        }
    }

    /**
     * 处理离线数据
     *
     * @param duration 单位（s）
     */
    private void handleOfflineData(int Tpye, final int duration, final int workState) {
        // Looks up this user's stored records for the mode with offline = 1 and takes the first
        // after sorting with ComparatorDailyTime. It overwrites that record's duration and calorie
        // with the device's values, then uploads it.
        final int userId = EmsConfig.getEmsUserInfo().getUserId();
        new EmsModel().queryByUserIdAndTypeAndOffline(userId, Tpye, 1)
                .flatMap(new Function<List<EmsDailyBean>, ObservableSource<EmsDailyBean>>() {
                    @Override
                    public ObservableSource<EmsDailyBean> apply(List<EmsDailyBean> emsDailyBeans) throws Exception {
                        // 查询上次运动数据，根据 userid、type 和 offline 字段
                        if (emsDailyBeans.size() != 0) {
                            //如果只有一个，直接取出来
                            if (emsDailyBeans.size() == 1) {
                                return Observable.just(emsDailyBeans.get(0));
                            } else {
                                //排序后取第一个
                                Collections.sort(emsDailyBeans, new ComparatorDailyTime());
                                return Observable.just(emsDailyBeans.get(0));
                            }
                        }
                        // An empty result ends the chain in onError, which only logs, so no upload
                        // and no display update happen.
                        return Observable.error(new Throwable("no offline dailyBean!"));
                    }
                })
                .subscribe(new Observer<EmsDailyBean>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.warn("emsdev:" + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }


                    @Override
                    public void onNext(final EmsDailyBean lastDailyBean) {
                        //用离线数据刷新界面，并上传
                        lastDailyBean.setDuration(duration);
                        // Calories are computed from the elapsed seconds and the current
                        // mConfigBean.
                        final float calorie = Float.valueOf(CaloryHandler.handlCalorie(duration, mConfigBean));
                        lastDailyBean.setCalory(calorie);
                        Logger.info("emsdev:离线数据 卡路里：" + lastDailyBean.getCalory() + " 时间：" + duration);
                        //上传数据
                        uploadData(lastDailyBean);

                        // The display update waits 300 ms and is skipped if the current activity
                        // is finishing.
                        ActivityStack.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ActivityStack.getInstance().getCurrentActivity().isFinishing()) {
                                    return;
                                }
                                if (workState == 2) {
                                    // Remaining seconds are the configured minutes times 60 minus
                                    // the elapsed time. For example, a 20 minute config with 500 s
                                    // elapsed shows 1200 - 500 = 700 s.
                                    devicesControler.showPause(mConfigBean.getDuration() * 60 - duration);
                                } else if (workState == 1) {
                                    devicesControler.showRuning(mConfigBean.getDuration() * 60 - duration);
                                }
                            }
                        }, 300);
                    }
                });
    }

    /**
     * 设备数据日报事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDailyBeanEvent(EmsExportEventBusIds.DailyBeanEvent event) {
        // Every panel receives each daily report, and only reports whose type matches this view's
        // type reach its controller.
        if (view.getType() == Integer.valueOf(event.getDailyBean().getType()).intValue()) {
            devicesControler.handleDailyBean(event.getDailyBean());
        }
    }


    /**
     * 设备配置发生变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsConfigBeanEvent(EmsEventBusIds.EmsConfigBeanEvent emsConfigBeanEvent) {
        // Configs for other wearable types are ignored. The controller is refreshed before the
        // view.
        if (view.getType() == emsConfigBeanEvent.getEmsConfigBean().getType()) {
            mConfigBean = emsConfigBeanEvent.getEmsConfigBean();
            devicesControler.refreshConfig(mConfigBean);
            Logger.info("emsdev:onEmsConfigBeanEvent mConfigBean:" + mConfigBean);
            view.refreshConfig(mConfigBean);
        }
    }

    /**
     * refresh device 绑定蓝牙设备
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDevice(final EmsEventBusIds.onRefreshDevice event) {
        if (event.getDevicesBean() == null) {
            return;
        }
        // A device of another subtype belongs to another panel and is ignored, leaving mDevices
        // untouched.
        if (view.getType() != event.getDevicesBean().getSubType()) {
            Logger.warn("emsdev:onRefreshDevice error type ,no match!" + view.getType() + " deviceType:" + event.getDevicesBean().getSubType());
            return;
        }
        // mDevices is replaced before the refresh type is checked, so even an unrecognised refresh
        // type rebinds the panel.
        mDevices = event.getDevicesBean();
        Logger.info("emsdev:onRefreshDevice 。。。。" + mDevices.toString());
        String connMac = mDevices.getMacNo();
        // Type 101 (bind) does nothing while the controller is running. If the device is already
        // connected, the view is shown connected; no connection is started here.
        if (event.getRefreshType() == 101) {
            //绑定设备
            final GattConnection gattConnection = BleManager.getInstance().getClient2(connMac);
            if (devicesControler.isRuning()) {
                //运行中，不处理
                Logger.info("emsdev:onRefreshDevice : devices running return!!!!");
                return;
            } else if (gattConnection != null && gattConnection.isConnected()) {
                //如果已经连接
                view.refreshConnected();
                devicesControler.handleBinded(mDevices, true);
            }
        } else if (event.getRefreshType() == 100) {
            // Type 100 requires Bluetooth to be enabled. The controller is then told the device is
            // bound but not yet connected.
            if (!BleManager.getInstance().isBluetoothEnabled()) {
                Logger.warn("emsdev:onRefreshDevice ble not open 。。。。");
                return;
            }
            //刷新页面传递事件
            devicesControler.handleBinded(mDevices, false);
            Logger.warn("emsdev:onRefreshDevice refresh devices, start register!");
            // Math.random() is in [0, 1), so this gives 10 to 100 ms; for example 0.5 gives 55.5,
            // truncated to 55.
            long randomDelay = (long) (Math.random() * 91 + 10);//生成10-100的随机数
            //注册
            if (PermissionHelper.hasBluetoothLocationPermission(view.getLifecycleActivity())) {
                // Registration is posted only when the Bluetooth location permission is already
                // granted; otherwise no registration happens here.
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EmsDevicesInstance.Companion.getInstance().register(event.getDevicesBean());
                    }
                }, randomDelay);
            }
        }
    }

    /**
     * 电池电量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsBatteryEventEvent(EmsEventBusIds.BatteryEvent batteryEvent) {
        // Battery updates for any other MAC are ignored.
        if (mDevices != null && mDevices.getMacNo().equals(batteryEvent.getMac())) {
            //刷新电池电量
            Logger.info("emsdev:battery onEmsBatteryEventEvent battery:" + batteryEvent.getBattery() + "mac:" + batteryEvent.getMac());
            view.refreshBattery(batteryEvent.getBattery());
        }
    }

    /**
     * 取消绑定设备
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindedEmsDevice(EmsEventBusIds.UnBindedDevice unbindedevices) {
        // The countdown is reset to the full configured duration in seconds before the view shows
        // the unbound state. mDevices must still be set when its MAC is passed to handleUnBinded,
        // so it is cleared last.
        if (mDevices != null && mDevices.getMacNo().equals(unbindedevices.getMacNo())) {
            //刷新时间
            view.refreshCountdownOver(mConfigBean.getDuration() * 60);
            //刷新连接和配置信息
            view.refreshViewNoBind();
            //取消绑定该设备
            devicesControler.handleUnBinded(mDevices.getMacNo());
            //刷新页面数据
            mDevices = null;
            isRun = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrefreshPremission(EmsEventBusIds.refreshPremission premission) {
        if (premission != null) {
            view.refreshPremission();
        }
    }


    /**
     * 充电的时候，会出现的假断开连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsChargeBatteryEvent(EmsEventBusIds.ChargeBattery event) {
        // The charge event is matched by its pmode against the view type. Setting isfakeDisconnect
        // blocks control clicks and work-state updates until onResult sees a real DISCONNECT. For
        // the bound MAC, a built DISCONNECT response goes straight to the controller, bypassing
        // onResult so the flag stays set. After 50 ms the view shows disconnected, whichever
        // device charged.
        if (event.getDevices().getPmode() == view.getType()) {
            isfakeDisconnect = true;
            Logger.info("emsdev:onEmsChargeBatteryEvent .....");
            String mac = event.getBean().getMac();
            BleResponse response = new BleResponse();
            response.setBean(event.getBean());
            response.setCode(BleResponse.BleResponseCode.DISCONNECT);
            if (mDevices != null && mac.equals(mDevices.getMacNo())) {
                devicesControler.onResult(response);
            }
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.refreshdissConnect();
                }
            }, 50);
        }
    }

    @Override
    public void onDestroy() {

        // The pending firmware check is disposed first so its observer receives nothing after
        // teardown.
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        ((OneDevicesControler) devicesControler).onDestory();
        EventBus.getDefault().unregister(this);
        EmsLocalBluetoothInstance.Companion.getInstance().unRegisterConnectListener(this);
    }

    /**
     * 穿戴类型更改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevicesTypeChange(EmsEventBusIds.DevicesTypeChange onDevicesTypeChange) {
        // A changed device that now has this view's subtype is adopted and its connection state
        // re-read. A device that moved from this view's type to another is dropped.
        if (view.getType() == onDevicesTypeChange.getChangeDevices().getSubType()) {
            mDevices = onDevicesTypeChange.getChangeDevices();
            refreshConnState();
        }
        if (view.getType() == onDevicesTypeChange.getOldType() &&
                view.getType() != onDevicesTypeChange.getChangeDevices().getSubType()) {
            mDevices = null;
            Logger.info("emsdev:onDevicesTypeChange null null null");
        }
    }


    /**********************************************************************
     *                              BLE Connection
     **********************************************************************/

    @Override
    public void onResult(BleResponse response) {
        // Responses without a bean, or arriving while nothing is bound, are ignored.
        if (response.getBean() == null || mDevices == null) {
            Logger.warn("emsdev: ble onresult is error!error!" + mDevices + " type:" + view.getType());
            return;
        }

        // Only DISCONNECT is handled. Any real disconnect clears isfakeDisconnect, even one from
        // another device, but the controller and view are updated only for the bound MAC.
        if (response.getCode() == BleResponse.BleResponseCode.DISCONNECT) {
            isfakeDisconnect = false;
            String mac = response.getBean().getMac();
            Logger.info("emsdev:onResult DISCONNECT ...." + (mDevices != null ? mDevices.getMacNo() : " null mac:" + mac));
            if (mDevices != null && mac.equals(mDevices.getMacNo())) {
                if (devicesControler != null) {
                    devicesControler.onResult(response);
                }
                Logger.info("emsdev:onResult DISCONNECT ...........");
                // The controller is notified synchronously, while isRun and the view are updated
                // in a Runnable posted through ActivityStack.
                ActivityStack.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        isRun = false;
                        view.refreshdissConnect();
                    }
                });
            }
        }

    }


    @Override
    public void uploadData(final EmsDailyBean dailyBean) {
        List<EmsDailyBean> bodys = new ArrayList<>();
        //保留整数
        dailyBean.setCalory(NumberUtils.roundFloatToInt(dailyBean.getCalory()));
        bodys.add(dailyBean);
        new EmsManager().saveDevicesData(bodys)
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //上传失败，存到本地
                        saveDailyBean(dailyBean, false);
                    }
                })
                .flatMap(new Function<HttpResponse, ObservableSource<List<EmsDailyBean>>>() {
                    @Override
                    public ObservableSource<List<EmsDailyBean>> apply(HttpResponse httpResponse) throws Exception {
                        // A non-zero result code counts as failure: the bean is saved as not
                        // uploaded and the chain errors. On success, only offline records (offline
                        // == 1) are saved again with upload state 1, and getDailyData(3) is then
                        // fetched.
                        if (httpResponse.getResult().getCode() != 0) {
                            //上传失败，存到本地
                            saveDailyBean(dailyBean, false);
                            return Observable.error(new Throwable("upload data fail!"));
                        } else {
                            if (dailyBean.getOffline() == 1) {
                                //如果是离线的，需要修改数据库一条（local）
                                saveDailyBean(dailyBean, true);
                            }
                            return new EmsManager().getDailyData(3);
                        }
                    }
                })
                .subscribe(new Consumer<List<EmsDailyBean>>() {
                    @Override
                    public void accept(List<EmsDailyBean> emsDailyBeans) throws Exception {
                        // Each returned record is posted as its own DailyBeanEvent, which every
                        // panel filters by type in onDailyBeanEvent. The whole list is then posted
                        // as one ReportDailyEvent.
                        for (EmsDailyBean ems2 : emsDailyBeans) {
                            EventBus.getDefault().post(new EmsExportEventBusIds.DailyBeanEvent(ems2));
                        }
                        EventBus.getDefault().post(new EmsEventBusIds.ReportDailyEvent(emsDailyBeans));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.warn("emsdev:uploadData onError!" + throwable.getMessage());
                    }
                });
    }

    /**
     * 存储一条运动数据
     *
     * @param uploadSuccess 上传是否成功
     */
    private void saveDailyBean(EmsDailyBean localdailyBean, boolean uploadSuccess) {
        int userId = EmsConfig.getEmsUserInfo().getUserId();
        // Upload state 1 marks an uploaded record and 2 a record that still needs uploading.
        localdailyBean.setUploadstate(uploadSuccess ? 1 : 2);
        // If the user has no local record of this type, a new one is created. Otherwise the first
        // returned record is overwritten: its id and userId are copied into the bean before the
        // update.
        new EmsModel().getLocalDailyDataByType(userId,
                Integer.valueOf(localdailyBean.getType())).flatMap(new Function<List<EmsDailyBean>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(List<EmsDailyBean> ems) throws Exception {
                List<EmsDailyBean> emsDailyBeans = new ArrayList<>();
                if (ems == null || ems.size() <= 0) {
                    //没有记录，新建一条
                    emsDailyBeans.add(localdailyBean);
                    new EmsSimpleDbManager(view.getLifecycleActivity())
                            .create(emsDailyBeans, EmsDailyBean.class);
                    Logger.info("emsdev:saveDailyBean create!" + localdailyBean.toString2());
                } else {
                    //原数据再次修改
                    EmsDailyBean od = ems.get(0);
                    localdailyBean.setId(od.getId());
                    localdailyBean.setUserId(od.getUserId());
                    emsDailyBeans.add(localdailyBean);
                    new EmsSimpleDbManager(view.getLifecycleActivity())
                            .update(emsDailyBeans, EmsDailyBean.class);
                    Logger.info("emsdev:saveDailyBean update!" + localdailyBean.toString2());
                }
                return Observable.just(true);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Logger.info("saveDailyBean success!");
                }
            }
        });
    }


}
