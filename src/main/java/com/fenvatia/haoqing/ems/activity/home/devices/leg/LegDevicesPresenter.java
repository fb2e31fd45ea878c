/*
 * Presents the two leg-strap EMS devices, routing subtype 4 to the left controller and subtype 5
 * to the right one. initData registers it on EventBus and as a BLE response listener, and gives
 * each controller its subtype. After that, main-thread EventBus events fill three maps keyed by
 * subtype or MAC, and each event goes to the matching controller and to the view. Per-side
 * fake-disconnect flags are set by charge events and cleared by a real disconnect, and they block
 * control and start requests. Offline session data is matched to a local daily record, given
 * calories, uploaded, and kept locally when the upload fails.
 */
package com.fenvatia.haoqing.ems.activity.home.devices.leg;

import androidx.fragment.app.FragmentActivity;

import app.share.ShareHolders;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.ble.core.GattConnection;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.activity.home.EnumControlType;
import com.fenvatia.haoqing.ems.activity.home.devices.ComparatorDailyTime;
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

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.permission.PermissionHelper;

import com.fenvatia.haoqing.ui.ActivityStack;

import analytics2.SensorsTracker;

import app.date.NumberUtils;
import app.date.StringUtil;

/**
 * Implements BleManager.ResponseListener so onResult receives BLE responses once initData has
 * registered it; every other input arrives as an EventBus event.
 */
public class LegDevicesPresenter implements LegDevicesContract.Presenter , BleManager.ResponseListener {

    private final LegDevicesContract.View view;
    /**
     * Both sides use the same controller class; the side is fixed only by the subtype passed to
     * setView in initDevicesControler.
     */
    private final ILegDevicesControler leftdevicesControler = new OneLegDevicesControler();
    private final ILegDevicesControler rightdevicesControler = new OneLegDevicesControler();

    /**
     * Keyed by subtype, holding only 4 or 5, with a clone of the bound bean; its size is the
     * number of bound sides and drives the loops in controlClickAll, controlStopAll and
     * refreshConnState.
     */
    private final ConcurrentHashMap<Integer, YmDevicesBean> legDevicesMap = new ConcurrentHashMap<>();
    /**
     * Keyed by MAC and holding the uncloned bean; handlers use it to decide whether a MAC belongs
     * to a leg and which side, so an unknown MAC is ignored.
     */
    private final ConcurrentHashMap<String, YmDevicesBean> legMacMap = new ConcurrentHashMap<>();
    /**
     * Keyed by subtype; a missing entry stops offline-data handling and skips the countdown
     * refresh on unbind.
     */
    private final HashMap<Integer, EmsConfigBean> legConfigMap = new HashMap<>();
    /**
     * fromSelf (100) makes onRefreshDevice bind without a live link and schedule a register;
     * fromControl (101) binds only over a live connection and is also the origin passed by
     * controlClickAll.
     */
    private final int fromSelf = 100;
    private final int fromControl = 101;

    /**
     * Static, so gotoSettingDialog can publish the controller types without a presenter reference;
     * onDestroy does not reset them.
     */
    public static EnumControlType leftControlType ;
    public static EnumControlType rightControlType;
    /**
     * Set by onEmsChargeBatteryEvent for one side; while true, that side's control states, single
     * clicks and controlClickAll starts are skipped. Cleared only by a real DISCONNECT in onResult
     * or by onDestroy.
     */
    private boolean isleftfakeDisconnect ;
    private boolean isrightfakeDisconnect ;
    /**
     * Set when the low-power dialog is shown for a side, so it is shown once; cleared by stop,
     * unbind, charge and disconnect handling.
     */
    private boolean isRunleft;
    private boolean isRunright;


    public LegDevicesPresenter(LegDevicesContract.View view) {
        this.view = view;
    }


    @Override
    public void initData() {
        // The guard lets initData run more than once, since EventBus throws when the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Logger.info("tubage:LegDevicesPresenter EventBus init!");
        }

        // Enables the onResult callbacks; onDestroy removes this listener again.
        EmsLocalBluetoothInstance.Companion.getInstance().registerConnectListener(this);

        initDevicesControler();
    }

    private void initDevicesControler() {
        // Subtype 4 goes to the left controller and 5 to the right; the presenter is passed in as
        // well so the controller can call back.
        leftdevicesControler.setView(4, view, this);
        rightdevicesControler.setView(5, view, this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDevice(EmsEventBusIds.onRefreshDevice event) {
        // Subtypes under 4 are ignored here, and 6 or higher passes this check but returns at the
        // else below.
        YmDevicesBean mDevices = event.getDevicesBean();
        if (mDevices != null && mDevices.getSubType() >= 4) {
            if (4 == mDevices.getSubType()) {
                // Both maps are written before the refresh-type branch, so the side stays known
                // even if it is not connected or Bluetooth is off.
                legDevicesMap.put(4, mDevices.clone());
                legMacMap.put(mDevices.getMacNo(), mDevices);
                Logger.warn("tubage:leg leftleg onRefreshDevice macMap.put :"+mDevices );

            } else if (5 == mDevices.getSubType()) {
                legDevicesMap.put(5,mDevices.clone());
                legMacMap.put(mDevices.getMacNo(),mDevices);
                Logger.warn("tubage:leg rightleg onRefreshDevice macMap.put :"+mDevices );
            } else {
                return;
            }

            if (event.getRefreshType() == fromControl) {
                // A control-origin refresh rebinds only when a GATT connection exists and is
                // connected and that side's controller is not running, so a running session is not
                // rebound.
                GattConnection connection = BleManager.getInstance().getClient2(mDevices.getMacNo());
                if (connection != null && connection.isConnected()) {
                    // Picks the running check by subtype; the trailing false cannot be reached
                    // because other subtypes returned above.
                    if ((4 == mDevices.getSubType()) ? !leftdevicesControler.isRuning() : (5 == mDevices.getSubType()) ? !rightdevicesControler.isRuning() : false) {
                        view.refreshConnected(event.getBindType());
                        if (4 == mDevices.getSubType()) {
                            leftdevicesControler.handleBinded(mDevices, true);
                        } else if (5 == mDevices.getSubType()) {
                            rightdevicesControler.handleBinded(mDevices, true);
                        }
                    }
                }
            } else if (event.getRefreshType() == fromSelf) {
                // With Bluetooth off nothing is bound or registered; only a warning is logged.
                if (BleManager.getInstance().isBluetoothEnabled()){
                    if (4 == mDevices.getSubType()) {
                        leftdevicesControler.handleBinded(mDevices, false);
                    } else if (5 == mDevices.getSubType()) {
                        rightdevicesControler.handleBinded(mDevices, false);
                    } else {
                        return;
                    }

                    Logger.warn("tubage:leg refresh devices, start register!");
                    // random delay of 100..600 ms before registering
                    long delayTime = (long) (100 + (Math.random() * (600 - 100 + 1)));

                    // Math.random() lies in [0,1), so 100 + r*501 truncated gives 100 to 600; r =
                    // 0.5 gives 350 ms. Without Bluetooth/location permission the register is
                    // skipped, although the controller was already bound above.
                    if (PermissionHelper.hasBluetoothLocationPermission(view.getLifecycleActivity())) {
                        ActivityStack.getInstance().runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EmsDevicesInstance.Companion.getInstance().register(mDevices);
                            }
                        },delayTime);
                    }
                }else {
                    Logger.warn("tubage:leg ble not open 。。。。");
                }

            }
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onControlState(EmsEventBusIds.DevicesControlState state) {
        // An unknown MAC is dropped, and while a side is fake-disconnected its work state is not
        // forwarded to the controller.
        if (legMacMap.containsKey(state.getDevices().getMac())) {
            if (4 == legMacMap.get(state.getDevices().getMac()).getSubType()) {
                if (!isleftfakeDisconnect)
                    leftdevicesControler.handleControlState(state.getDevices().getWorkState());
            } else if (5 == legMacMap.get(state.getDevices().getMac()).getSubType()) {
                if (!isrightfakeDisconnect)
                    rightdevicesControler.handleControlState(state.getDevices().getWorkState());
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsConfigBeanEvent(EmsEventBusIds.EmsConfigBeanEvent event) {
        // The config's type picks the side and any other type is ignored; the stored config later
        // supplies calorie input and session length for offline data and for the countdown on
        // unbind.
        if (event.getEmsConfigBean() != null) {
            if (4 == event.getEmsConfigBean().getType()) {
                EmsConfigBean mEmsConfig = event.getEmsConfigBean();
                legConfigMap.put(4,event.getEmsConfigBean());

                leftdevicesControler.refreshConfig(mEmsConfig);
                view.refreshconfig(4, mEmsConfig);
                Logger.info("tubage:leg onEmsConfigBeanEvent 左绑腿:" + mEmsConfig);
            } else if (5 == event.getEmsConfigBean().getType()) {
                EmsConfigBean mEmsConfig = event.getEmsConfigBean();
                legConfigMap.put(5,event.getEmsConfigBean());
                rightdevicesControler.refreshConfig(mEmsConfig);
                view.refreshconfig(5, mEmsConfig);
                Logger.info("tubage:leg onEmsConfigBeanEvent 右绑腿:" + mEmsConfig);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsChargeBatteryEvent(EmsEventBusIds.ChargeBattery chargeBattery) {
        // pmode must be 4 or 5 (above 3, below 6). A DISCONNECT response is built from the event's
        // bean and given to onChargeResult, and the fake-disconnect flag is raised; no BLE call is
        // made here.
        final int model = chargeBattery.getDevices().getPmode();
        if (chargeBattery.getDevices().getPmode() > 3 && chargeBattery.getDevices().getPmode() < 6) {
            Logger.info("tubage:onEmsChargeBatteryEvent .....");
            BleResponse bleResponse = new BleResponse();
            bleResponse.setBean(chargeBattery.getBean());
            bleResponse.setCode(BleResponse.BleResponseCode.DISCONNECT);
            if (model == 4) {
                this.isleftfakeDisconnect = true;
                leftdevicesControler.onChargeResult(bleResponse);
                isRunleft = false;
            } if (model == 5) {
                this.isrightfakeDisconnect = true;
                rightdevicesControler.onChargeResult(bleResponse);
                isRunright =false;
            }


            // The view refresh is posted to run 50 ms later instead of inline.
            ActivityStack.getInstance().runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    view.refreshFakedissConnect(model);
                }
            },50);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsOfflinedataEvent(EmsEventBusIds.OfflineDataEvent event) {
        // Needs pmode 4 or higher, a MAC present in legMacMap and a stored config for that side;
        // otherwise the data is dropped.
        if (event.getOfflineData() != null && event.getOfflineData().getPmode() >= 4) {
            Logger.info("tubage:leg 离线数据...." + event.getOfflineData().toString());
            final OfflineDataBean offlineData = event.getOfflineData();
            if (legMacMap.containsKey(offlineData.getMac())) {
                YmDevicesBean devicesBean = legMacMap.get(offlineData.getMac());  //Leg devices
                EmsConfigBean configBean = legConfigMap.get(devicesBean.getSubType()); //ems devices config
                if (configBean == null) return;
                // State 3 with zero or negative duration is ignored; states 1, 2 and 3 all call
                // handleOfflineData with the same arguments, and any other state does nothing.
                if (offlineData.getWorkState() == 3) {  //计时结束
                    if (offlineData.getDuration() <= 0) {
                        Logger.warn("tubage:onEmsOfflinedataEvent leg leg normal!!!!");
                        return;
                    }
                    handleOfflineData(offlineData.getPmode(), offlineData.getDuration(), offlineData.getWorkState(),legConfigMap.get(devicesBean.getSubType()));

                } else if (offlineData.getWorkState() == 2) {  //暂停
                    handleOfflineData(offlineData.getPmode(), offlineData.getDuration(), offlineData.getWorkState(),legConfigMap.get(devicesBean.getSubType()));

                } else if (offlineData.getWorkState() == 1) { //开始
                    handleOfflineData(offlineData.getPmode(), offlineData.getDuration(), offlineData.getWorkState(),legConfigMap.get(devicesBean.getSubType()));

                }
            }


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsDevicesEvent(EmsEventBusIds.LocalDevicesEvent event) {

        // Only leg types with a known MAC start the firmware check. The user id is read at event
        // time and the download check begins after 2000 ms; Observable.delay emits on RxJava's
        // computation scheduler, so the flatMap body runs off the main thread.
        if (event.getType() >= 4) {
            if (legMacMap.containsKey(event.getBean().getMac())) {
                final int userid = EmsConfig.getEmsUserInfo().getUserId();
                Observable.just(event.getBean()).delay(2000, TimeUnit.MILLISECONDS).flatMap(new Function<LocalDevicesBean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(LocalDevicesBean bleDevices) throws Exception {

                        Logger.info("tubage:leg onEmsDevicesEvent stardownpackage!");
                        EmsUpgradeModel model = new EmsUpgradeModel();
                        return model.startDownPackage(view.getLifecycleActivity(),userid, event.getBean());
                    }
                }).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        if (value) {
                            Logger.info("tubage:leg 检查固件更新完成！");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the check is not retried.
                        Logger.warn("tubage:leg 检查固件onError！" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }


    /**
     * 处理离线数据动作
     */
    private void handleOfflineData(final int pmode, final int duration, final int workState, final EmsConfigBean mConfigBean) {

        // Loads this user's daily records for the pmode with offline flag 1. An empty list becomes
        // an error that onError only logs; a single record is used as is; several are sorted in
        // place with ComparatorDailyTime and the first after sorting is used.
        EmsModel model = new EmsModel();
        final int userId = EmsConfig.getEmsUserInfo().getUserId();
        model.queryByUserIdAndTypeAndOffline(userId, pmode, 1)
                .flatMap(new Function<List<EmsDailyBean>, ObservableSource<EmsDailyBean>>() {
                    @Override
                    public ObservableSource<EmsDailyBean> apply(List<EmsDailyBean> emsDailyBeans) throws Exception {
                        if (emsDailyBeans.size() == 0) {
                            return Observable.error(new Throwable("no dailyBean!"));
                        } else if (emsDailyBeans.size() == 1) {
                            EmsDailyBean dailyBean = emsDailyBeans.get(0);
                            return Observable.just(dailyBean);
                        } else {
                            Collections.sort(emsDailyBeans, new ComparatorDailyTime());

                            return Observable.just(emsDailyBeans.get(0));
                        }
                    }
                }).subscribe(new Observer<EmsDailyBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EmsDailyBean value) {
                EmsDailyBean localdailyBean = value;
                // The record's duration is replaced by the device's, calories are recomputed by
                // CaloryHandler from that duration and the side's config, and uploadData sends the
                // record before the view update below.
                localdailyBean.setDuration(duration);
                float calory = Float.valueOf(CaloryHandler.handlCalorie(duration, mConfigBean));
                localdailyBean.setCalory(calory);
                uploadData(localdailyBean);
                Logger.info("tubage:dailyoffline bean:" + localdailyBean.toString2());

                // The view update waits 500 ms and is skipped if the top activity is finishing.
                // Remaining time is config duration times 60 minus offline duration: config 20 and
                // duration 300 give 1200 - 300 = 900. State 3 updates no controller here.
                ActivityStack.getInstance().runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!ActivityStack.getInstance().getTopActivity().isFinishing()) {

                            if (workState == 2) {  //暂停
                                // The side is taken from the config's type, not from the device
                                // bean.
                                if (4 == mConfigBean.getType()) {
                                    leftdevicesControler.showPause(mConfigBean.getDuration() * 60 - duration);
                                    Logger.info("tubage:leg leftdevicesControler showPause " + duration);
                                } else if (5 == mConfigBean.getType()) {
                                    rightdevicesControler.showPause(mConfigBean.getDuration() * 60 - duration);
                                    Logger.info("tubage:leg rightdevicesControler showPause " + duration);
                                }
                            }else if (workState == 1){
                                if (4 == mConfigBean.getType()) {
                                    leftdevicesControler.showRuning(mConfigBean.getDuration() * 60 - duration);
                                    Logger.info("tubage:leg leftdevicesControler showRuning " + duration);
                                } else if (5 == mConfigBean.getType()) {
                                    rightdevicesControler.showRuning(mConfigBean.getDuration() * 60 - duration);
                                    Logger.info("tubage:leg rightdevicesControler showRuning " + duration);
                                }
                            }
                        }

                    }

                }, 500);


            }

            @Override
            public void onError(Throwable e) {
                Logger.warn("tubage:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsBatteryEventEvent(EmsEventBusIds.BatteryEvent event) {

        Logger.info("tubage:battery leg onEmsBatteryEventEvent " + event.getBattery() + " mode:" + event.getPmodel() + " mac:" + event.getMac());
        // Battery is shown only for a non-empty MAC and pmodel 4 or 5; this handler does not look
        // the MAC up in legMacMap.
        if (!StringUtil.isNullOrEmpty(event.getMac())) {
            if (4 == event.getPmodel()) {
                view.refreshBattery(event.getBattery(), event.getPmodel());
                Logger.info("tubage:battery leg onEmsBatteryEventEvent 左绑腿:" + event.getBattery());
            } else if (5 == event.getPmodel()) {
                view.refreshBattery(event.getBattery(), event.getPmodel());
                Logger.info("tubage:battery leg onEmsConfigBeanEvent 右绑腿:" + event.getBattery());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDailyBeanEvent(EmsExportEventBusIds.DailyBeanEvent event) {
        // The bean's type is parsed with Integer.valueOf, so a non-numeric type throws
        // NumberFormatException. uploadData posts these events after a successful upload, so fresh
        // daily records flow back to the controllers here.
        if (4 == Integer.valueOf(event.getDailyBean().getType())) {
            leftdevicesControler.handleDailyBean(event.getDailyBean());
        } else if (5 == Integer.valueOf(event.getDailyBean().getType())) {
            rightdevicesControler.handleDailyBean(event.getDailyBean());
        }

    }


    @Override

    public void onResult(BleResponse response) {
        // Responses without a bean or MAC are dropped; only DISCONNECT for a MAC in legMacMap is
        // handled, and every other code is ignored.
        if (response.getBean() == null || StringUtil.isNullOrEmpty(response.getBean().getMac())) {
            Logger.warn("tubage:leg  ble onresult is error!");
            return;
        }
        Logger.warn("tubage:leg  ble onresult：" + response.getBean().toString());
        if (legMacMap.containsKey(response.getBean().getMac())) {
            int subType = legMacMap.get(response.getBean().getMac()).getSubType();
            String mac = response.getBean().getMac();
            // A real disconnect clears the side's fake-disconnect flag before forwarding the
            // response, so clicks and control states are accepted again afterwards.
            if (response.getCode() == BleResponse.BleResponseCode.DISCONNECT) {   //断开连接
                if (4 == subType) {
                    this.isleftfakeDisconnect = false; //False Disconnect
                    leftdevicesControler.onResult(response);
                } else if (5 == subType) {
                    this.isrightfakeDisconnect = false; //False Disconnect
                    rightdevicesControler.onResult(response);
                }
                Logger.info("tubage:leg onResult DISCONNECT ...." +mac );
                // The run-flag reset and the view refresh go through runOnUiThread; the EventBus
                // handlers need no such step because they are delivered on the main thread.
                ActivityStack.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (subType == 4){
                            isRunleft = false;
                        }if (subType == 5){
                            isRunright = false;
                        }

                        view.refreshdissConnect(subType);
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleStateEvent(ShareHolders.ResponseHolder state) {
        view.refreshPremission();  //Refresh Authorization
        Logger.info("tubage:onBleStateEvent is home!");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevicesTypeChange(EmsEventBusIds.DevicesTypeChange event) {
        YmDevicesBean mDevices = event.getChangeDevices();
        int oldType = event.getOldType();
        // Ignored when the bean is null, or when the new subtype is below 4 and the old type is 0;
        // a move from a leg subtype to a non-leg one continues so the old side can be cleared.
        if (mDevices == null || (mDevices.getSubType() < 4 && oldType == 0)) {
            Logger.warn("tubage:leg onDevicesTypeChange onRefreshDevice null");
            return;
        }
        // The new side is written to both maps and bound as connected without checking the GATT
        // link.
        if (4 == mDevices.getSubType()) {
            legDevicesMap.put(4, mDevices.clone());
            legMacMap.put(mDevices.getMacNo(), mDevices);
            leftdevicesControler.handleBinded(mDevices, true);
            view.refreshConnected(mDevices.getSubType());
        } else if (5 == mDevices.getSubType()) {
            legDevicesMap.put(5,mDevices.clone());
            legMacMap.put(mDevices.getMacNo(),mDevices);
            rightdevicesControler.handleBinded(mDevices, true);
            view.refreshConnected(mDevices.getSubType());
        }

        // When the device moved off subtype 4 or 5, that subtype's slot is removed and its
        // controller is bound with null; legMacMap keeps the MAC, now mapped to the changed bean.
        if (4 == oldType && mDevices.getSubType() != 4) {
            legDevicesMap.remove(oldType);
            leftdevicesControler.handleBinded(null, false);
            Logger.info("tubage:onDevicesTypeChange leg null null null");
        }
        if (5 == oldType && mDevices.getSubType() != 5) {
            legDevicesMap.remove(oldType);
            rightdevicesControler.handleBinded(null, false);
            Logger.info("tubage:onDevicesTypeChange rightleg null null null");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindedEmsDevice(EmsEventBusIds.UnBindedDevice event) {
        // A null or empty MAC is ignored, as is any MAC not in legMacMap.
        if (StringUtil.isNullOrEmpty(event.getMacNo())) {
            return;
        }
        if (legMacMap.containsKey(event.getMacNo())) {
            int subType = legMacMap.get(event.getMacNo()).getSubType();
            EmsConfigBean configBean = legConfigMap.get(subType);
            // Countdown-over is sent only when a config is known, with duration times 60, e.g. 15
            // gives 900; the no-bind refresh always follows.
            if (configBean != null) {
                view.refreshCountdownOver(subType, configBean.getDuration() * 60);
            }
            view.refreshViewNoBind(subType);
            if (4 == subType) {
                leftdevicesControler.handleUnBinded(event.getMacNo());
                isRunleft = false;
            } else if (5 == subType) {
                rightdevicesControler.handleUnBinded(event.getMacNo());
                isRunright = false;
            }
            // The maps are cleared last, after the view and controller have been told, so the
            // lookups above still find the side.
            legMacMap.remove(event.getMacNo());
            legConfigMap.remove(subType);
            legDevicesMap.remove(subType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLegControlClickEvent(EmsEventBusIds.LegControlClick event) {
        // Subtypes under 4 are ignored, and a click for a fake-disconnected side is dropped.
        if (event.getSubType() < 4) {
            return;
        }

        if (4 == event.getSubType()) {
            if (isleftfakeDisconnect)
                return;
            // A single click passes fromSelf and null for both control types.
            runLeftDevices(event.getSubType(), fromSelf,null,null );
        }else if (5 == event.getSubType()){
            if (isrightfakeDisconnect)
                return;
            runRightDevices(event.getSubType(), fromSelf,null,null);
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLegControlStopEvent(EmsEventBusIds.LegControlStop event) {
        if (event.getSubType() < 4) {
            return;
        }

        // Stopping clears the run flag, so the next start shows the low-power dialog again if
        // power is still under 20.
        if (4 == event.getSubType()) {
            isRunleft = false;
            leftdevicesControler.handleStopSport();
        }else if (5 == event.getSubType()){
            isRunright = false;
            rightdevicesControler.handleStopSport();
        }


    }

    public void runLeftDevices(final int subType,final int fromType,final EnumControlType left,final EnumControlType right) {

        // The side must be bound: bean comes from legDevicesMap by subtype, and power is read from
        // the locally stored device version for its MAC.
        YmDevicesBean bean = legDevicesMap.get(subType);

        LocalDevicesBean localDevicesBean = EmsUpgradeModel.Companion.getDeviceVersion(view.getLifecycleActivity(), bean.getMacNo());
        // Below 20 power with no dialog shown yet: without a live connection the method returns
        // before posting or tracking; otherwise the flag is set and the run event is posted only
        // from the dialog's Runnable. Otherwise it posts at once, e.g. power 15 shows the dialog
        // on the first click and posts directly on the next.
        if (localDevicesBean.getPower() < 20 && !isRunleft) {
            GattConnection connection = BleManager.getInstance().getClient2(bean.getMacNo());
            if (connection == null || !connection.isConnected()) {

                return;
            }
            isRunleft = true;
            view.showNoPowerDialog(localDevicesBean.getPmode(), new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new EmsEventBusIds.onRunDevices(subType, fromType, right));
                }
            });
        } else {
            EventBus.getDefault().post(new EmsEventBusIds.onRunDevices(subType, fromType, right));
        }
        // Tracking runs on every path except the early return, including when only the dialog is
        // shown.
        trackEmsStart("塑腿带-左");
    }

    /**
     * Same flow as runLeftDevices for the right side, using isRunright and its own tracking label.
     */
    public void runRightDevices(final int subType,final int fromType,final EnumControlType left,final EnumControlType right) {

        YmDevicesBean bean = legDevicesMap.get(subType);
        LocalDevicesBean localDevicesBean = EmsUpgradeModel.Companion.getDeviceVersion(view.getLifecycleActivity(), bean.getMacNo());
        if (localDevicesBean.getPower() < 20 && !isRunright) {
            GattConnection connection = BleManager.getInstance().getClient2(bean.getMacNo());
            if (connection == null || !connection.isConnected()) {

                return;
            }
            isRunright = true;
            view.showNoPowerDialog(localDevicesBean.getPmode(), new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new EmsEventBusIds.onRunDevices(subType, fromType, left));
                }
            });
        } else {
            EventBus.getDefault().post(new EmsEventBusIds.onRunDevices(subType, fromType, left));
        }


        trackEmsStart("塑腿带-右");

    }

    @Override
    public void controlClickAll() {
        if (legDevicesMap.size() <= 0) {
            return;
        }

        // Both controller types are read once before the loop, so each side's start receives the
        // same pair; the loop visits at most keys 4 and 5.
        final EnumControlType ltype = leftdevicesControler.getType();
        final EnumControlType rtype = rightdevicesControler.getType();

        // A side that is fake-disconnected is skipped for its own iteration only, so the other
        // side is still started.
        for (int key : legDevicesMap.keySet()) {

            int subType = legDevicesMap.get(key).getSubType();
            if (4 == subType) {
                if (!isleftfakeDisconnect)
                    runLeftDevices(subType, fromControl, ltype, rtype);
                else
                    continue;
            }else if (5 == subType) {
                if (!isrightfakeDisconnect)
                    runRightDevices(subType, fromControl, ltype, rtype);
                else
                    continue;
            }
        }
    }

    @Override
    public void controlStopAll() {
        // Calls handleStopSport for each bound side; unlike onLegControlStopEvent it does not
        // touch the run flags.
        if (legDevicesMap.size() <= 0) {
            return;
        }
        for (int key : legDevicesMap.keySet()) {
            int subType = legDevicesMap.get(key).getSubType();
            if (4 == subType) {
                leftdevicesControler.handleStopSport();
            }else if (5 == subType) {
                rightdevicesControler.handleStopSport();
            }

        }
    }

    @Override
    public void gotoSettingDialog(FragmentActivity activity) {
        // The current control types are published to the static fields before the settings screen
        // is opened.
        leftControlType = leftdevicesControler.getType();
        rightControlType = rightdevicesControler.getType();

        EmsSettingActivity.toActivity(activity,4,1);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrefreshPremission(EmsEventBusIds.refreshPremission event) {
        if (event != null) {
            view.refreshPremission();
        }
    }

    @Override
    public void refreshConnState() {
        // Marks a side connected only when its GATT link is live; disconnected sides get no
        // refresh here.
        if (legDevicesMap.size() <= 0) {
            return;
        }

        for (int key : legDevicesMap.keySet()) {
            YmDevicesBean bean = legDevicesMap.get(key);
            if (bean != null) {
                String mac = bean.getMacNo();
                GattConnection connection = BleManager.getInstance().getClient2(mac);
                if (connection != null && connection.isConnected()) {
                    view.refreshConnected(bean.getSubType());
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears both fake-disconnect flags and tears down the controllers; the casts hold because
        // both fields are created as OneLegDevicesControler. The EventBus and BLE listener
        // registrations from initData are then removed.
        isleftfakeDisconnect = false;
        isrightfakeDisconnect = false;
        ((OneLegDevicesControler) leftdevicesControler).onDestory();
        ((OneLegDevicesControler) rightdevicesControler).onDestory();

        EventBus.getDefault().unregister(this);

        EmsLocalBluetoothInstance.Companion.getInstance().unRegisterConnectListener(this);
    }

    public int getDeviceSize() {
        // Between 0 and 2, since only keys 4 and 5 are stored.
        return legDevicesMap.size();
    }



    /**
     * 上传数据
     */
    @Override
    public void uploadData(final EmsDailyBean localdailyBean) {

        // Calories are rounded with roundFloatToInt before sending, and the single record is
        // wrapped in a list for saveDevicesData.
        List<EmsDailyBean> dailyBeenList = new ArrayList<>();
        localdailyBean.setCalory(NumberUtils.roundFloatToInt(localdailyBean.getCalory()));
        dailyBeenList.add(localdailyBean);

        EmsManager model = new EmsManager();

        // A transport error saves the record locally as not uploaded (state 2) and still reaches
        // the error consumer; a non-zero result code does the same. On success only offline
        // records (offline 1) are saved, as uploaded (state 1).
        model.saveDevicesData(dailyBeenList).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //上传失败，存到本地
                saveDailyBean(localdailyBean, false);
            }
        }).flatMap(new Function<HttpResponse, ObservableSource<List<EmsDailyBean>>>() {
            @Override
            public ObservableSource<List<EmsDailyBean>> apply(HttpResponse httpResponse) throws Exception {

                if (httpResponse.getResult().getCode() != 0) {
                    saveDailyBean(localdailyBean, false);
                    return Observable.error(new Throwable("upload data fail!"));
                } else {

                    if (localdailyBean.getOffline() == 1) {
                        saveDailyBean(localdailyBean, true);
                    }

                }

                // After a successful upload, daily data is fetched with argument 3; each record is
                // reposted as a DailyBeanEvent, which onDailyBeanEvent routes to a controller, and
                // the full list goes out in a ReportDailyEvent.
                return new EmsManager().getDailyData(3);
            }
        }).subscribe(new Consumer<List<EmsDailyBean>>() {
            @Override
            public void accept(List<EmsDailyBean> emsDailyBeens) throws Exception {
                for (EmsDailyBean bean : emsDailyBeens) {
                    EventBus.getDefault().post(new EmsExportEventBusIds.DailyBeanEvent(bean));
                }

                EventBus.getDefault().post(new EmsEventBusIds.ReportDailyEvent(emsDailyBeens));

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.warn("tubage:leg uploadData onError " + throwable.getMessage());
            }
        });
    }

    /**
     * 保存离线数据
     */
    private void saveDailyBean(final EmsDailyBean localdailyBean, final boolean uploadstate) {
        EmsModel model = new EmsModel();
        final int userId = EmsConfig.getEmsUserInfo().getUserId();
        // Upload state 1 marks an uploaded record and 2 one still to upload; it is set on the bean
        // before storage.
        localdailyBean.setUploadstate(uploadstate ? 1 : 2);

        model.getLocalDailyDataByType(userId, Integer.valueOf(localdailyBean.getType()))
                .flatMap(new Function<List<EmsDailyBean>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(List<EmsDailyBean> emsDailyBeans) throws Exception {
                        List<EmsDailyBean> dailyBeanList = new ArrayList<>();
                        // If local records of this type exist for the user, the first one's id and
                        // user id are copied so update overwrites that row; otherwise a new row is
                        // created. Either path emits true.
                        if (emsDailyBeans != null && emsDailyBeans.size() > 0) {
                            EmsDailyBean bean = emsDailyBeans.get(0);
                            localdailyBean.setId(bean.getId());
                            localdailyBean.setUserId(bean.getUserId());
                            dailyBeanList.add(localdailyBean);
                            Logger.info("saveDailyBean update update!!" + localdailyBean.toString2());
                            EmsSimpleDbManager simpleDbManager = new EmsSimpleDbManager(view.getLifecycleActivity());
                            simpleDbManager.update(dailyBeanList, EmsDailyBean.class);
                        } else {
                            dailyBeanList.add(localdailyBean);
                            Logger.info("saveDailyBean create create!!" + localdailyBean.toString2());
                            EmsSimpleDbManager simpleDbManager = new EmsSimpleDbManager(view.getLifecycleActivity());
                            simpleDbManager.create(dailyBeanList, EmsDailyBean.class);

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


    /**
     * 埋点记录
     */
    private void trackEmsStart(String type) {
        // Sends the side label to the analytics tracker as a fitness-equipment start.
        SensorsTracker.getInstance().trackEffectFitnessEquip(type);
    }
}
