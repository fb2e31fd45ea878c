/*
 * Tracks up to two bound leg devices, subtype 4 driven by the left controller and subtype 5 by the
 * right, and keeps three maps in step as EventBus events and BLE results arrive: subtype to device
 * copy, MAC to device, and subtype to config. initData must run first to register for events and
 * bind both controllers to the view, and onDestroy undoes that registration. Start requests pass
 * through runLeftDevices or runRightDevices, which may show a low-power dialog before posting an
 * onRunDevices event. Offline session data is merged into a stored daily record and uploaded. On
 * failure, or for an offline record, the record is saved locally, and a successful upload
 * rebroadcasts the fetched daily data. A charge event marks a side as fake-disconnected, which
 * suppresses start and control-state handling for it until a real disconnect arrives.
 */
package com.fenvatia.emsmodule.activity.home.devices.leg;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleConnection;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.emsmodule.EmsEventBusIds;
import com.fenvatia.emsmodule.activity.home.EnumControlType;
import com.fenvatia.emsmodule.activity.home.devices.ComparatorDailyTime;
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
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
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
 * Also acts as the BLE response listener, so onResult receives connection results once initData
 * has registered it with the local Bluetooth instance.
 */
public class LegDevicesPresenter implements LegDevicesContract.Presenter, BleManager.BleResponseListener {
    /**
     * Only keys 4 and 5 are ever put here. The stored value is a clone, while legMacMap and the
     * controllers receive the event's original bean.
     */
    private final ConcurrentHashMap<Integer, YmDevicesBean> legDevicesMap = new ConcurrentHashMap<>(); //已经绑定的设备 根据subType来放啊
    /**
     * Entries are removed only in onUnBindedEmsDevice. A type change leaves the MAC pointing at
     * the same bean, whose subtype now reads as the new one.
     */
    private final ConcurrentHashMap<String, YmDevicesBean> legMacMap = new ConcurrentHashMap<>(); //mac-》bean
    /**
     * A plain HashMap, written by onEmsConfigBeanEvent and read by the offline-data and unbind
     * handlers, all of which are subscribed on the main thread. A later config for the same
     * subtype replaces the earlier one.
     */
    private final HashMap<Integer, EmsConfigBean> legConfigMap = new HashMap<>(); //subType-》config
    private final LegDevicesContract.View view;
    /**
     * Origin tags: fromSelf marks a start from one side's own control and fromControl a start from
     * controlClickAll. onRefreshDevice compares the same values against the event's refresh type
     * to choose between reconnecting and refreshing the connection state.
     */
    private final int fromSelf = 100;
    private final int fromControl = 101;
    /**
     * Two separate instances; initDevicesControler binds the left one to subtype 4 and the right
     * one to subtype 5.
     */
    private final ILegDevicesControler leftdevicesControler = new OneLegDevicesControler();
    private final ILegDevicesControler rightdevicesControler = new OneLegDevicesControler();

    /**
     * Set by a charge event for that side and cleared by a real DISCONNECT result or onDestroy.
     * While set, start clicks and control-state updates for the side are dropped.
     */
    private boolean isleftfakeDisconnect = false; //假断开
    private boolean isrightfakeDisconnect = false; //假断开

    /**
     * Guards the low-power dialog. It is set when the dialog is shown and cleared on stop, charge,
     * disconnect or unbind, so the dialog reappears only after one of those resets.
     */
    private boolean isRunleft = false;
    private boolean isRunright = false;
    /**
     * Written in gotoSettingDialog just before the settings activity opens. Being static, they are
     * shared by every instance and outlive this presenter.
     */
    public static EnumControlType leftControlType;
    public static EnumControlType rightControlType;

    /**
     * Only stores the view. Controllers and listeners stay unwired until initData runs.
     */
    public LegDevicesPresenter(LegDevicesContract.View view) {
        this.view = view;
    }

    /**
     * type is the device pmode and second the elapsed seconds from the device. Loads this user's
     * offline daily records of that type, takes one, sets its duration and calories, uploads it,
     * and after 500 ms shows the remaining countdown on the matching controller.
     */
    private void handleOfflineData(int type, int second, final int workState, final EmsConfigBean mConfigBean) {
        final int duration = second;
        final int userId = EmsConfig.getEmsUserInfo().getUserId();


        // The trailing 1 selects records flagged as offline for this user and type.
        new EmsModel().queryByUserIdAndTypeAndOffline(userId, type, 1).flatMap(new
                                                                                       ListMapper<List<EmsDailyBean>,
                                                                                               ObservableSource<EmsDailyBean>>() {
                                                                                           @Override
                                                                                           public ObservableSource<EmsDailyBean> apply
                                                                                                   (List<EmsDailyBean> emsDailyBeans) throws Exception {
                                                                                               // An empty result becomes an error, which the
                                                                                               // observer below only logs, so nothing is uploaded
                                                                                               // and the countdown is not refreshed.
                                                                                               if (emsDailyBeans == null || emsDailyBeans.size() == 0) {
                                                                                                   return Observable.error(new Throwable("no dailyBean!"));
                                                                                               }
                                                                                               if (emsDailyBeans.size() == 1) {
                                                                                                   return Observable.just(emsDailyBeans.get(0));
                                                                                               }
                                                                                               // With several records, the first element after
                                                                                               // sorting with ComparatorDailyTime is the one
                                                                                               // updated.
                                                                                               Collections.sort(emsDailyBeans, new ComparatorDailyTime());
                                                                                               return Observable.just
                                                                                                       (emsDailyBeans
                                                                                                               .get
                                                                                                                       (0));
                                                                                           }
                                                                                       })
                .subscribe(new Observer<EmsDailyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmsDailyBean value) {
                        // The device's elapsed seconds replace the stored duration rather than
                        // adding to it, and calories are recomputed from those same seconds and
                        // the side's config.
                        value.setDuration(duration);
                        value.setCalory(Float.valueOf(CaloryHandler.handlCalorie(duration, mConfigBean)));

                        // uploadData itself saves the record locally when the upload fails, and
                        // also when it succeeds for an offline record.
                        uploadData(value);
                        Timber.e("tubage:dailyoffline bean:" + value.toString2());

                        // 刷新
                        ActivityStack.getInstance().postDelayed(new Runnable() {
                            public void run() {
                                // The refresh runs 500 ms later on ActivityStack and is skipped if
                                // the current activity is already finishing.
                                if (ActivityStack.getInstance().getCurrentActivity().isFinishing()) {
                                    return;
                                }

                                // Remaining time is the configured minutes times 60 minus the
                                // elapsed seconds: a 20-minute config with 450 s reported shows
                                // 1200 - 450 = 750 s. A finished session (state 3) matches neither
                                // branch, so only the upload happens.
                                if (workState == 2) { //暂停
                                    // The side is chosen from the config's type, not from the type
                                    // argument used in the query.
                                    if (4 == mConfigBean.getType()) {
                                        leftdevicesControler.showPause(mConfigBean.getDuration() * 60 - duration);
                                        Timber.e("tubage:leg leftdevicesControler showPause " + duration);
                                    } else if (5 == mConfigBean.getType()) {
                                        rightdevicesControler.showPause(mConfigBean.getDuration() * 60 - duration);
                                        Timber.e("tubage:leg rightdevicesControler showPause " + duration);
                                    }
                                } else if (workState == 1) {
                                    if (4 == mConfigBean.getType()) {
                                        leftdevicesControler.showRuning(mConfigBean.getDuration() * 60 - duration);
                                        Timber.e("tubage:leg leftdevicesControler showRuning " + duration);


                                    } else if (5 == mConfigBean.getType()) {
                                        rightdevicesControler.showRuning(mConfigBean.getDuration() * 60 - duration);
                                        Timber.e("tubage:leg rightdevicesControler showRuning " + duration);
                                    }
                                }
                            }
                        }, 500);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Includes the no-record case raised by the flatMap above.
                        Timber.d("tubage:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Gives each controller its subtype, the view and this presenter. initData calls it after
     * registering listeners.
     */
    private void initDevicesControler() {
        leftdevicesControler.setView(4, view, this);
        rightdevicesControler.setView(5, view, this);

    }


    /**
     * Marks the bean's upload state as 1 on success and 2 on failure, then looks up this user's
     * local records of the bean's type. If any exist, the bean takes the first record's id and
     * userId and overwrites it; otherwise it is inserted as a new record.
     */
    private void saveDailyBean(final EmsDailyBean localdailyBean, boolean isUplooadSuccess) {
        final int userId = EmsConfig.getEmsUserInfo().getUserId();
        localdailyBean.setUploadstate(isUplooadSuccess ? 1 : 2);
        // The type is stored as a string and parsed here; a non-numeric value throws before the
        // query starts.
        new EmsModel().getLocalDailyDataByType(userId, Integer.valueOf(localdailyBean.getType())).flatMap(new
                                                                                                                  ListMapper<List<EmsDailyBean>, ObservableSource<Boolean>>() {
                                                                                                              @Override
                                                                                                              public ObservableSource<Boolean> apply(List<EmsDailyBean> localDailyBeanList) throws Exception {

                                                                                                                  List<EmsDailyBean> updataBeanlist = new ArrayList<EmsDailyBean>();

                                                                                                                  if (localDailyBeanList != null && localDailyBeanList.size() > 0) { //更新
                                                                                                                      EmsDailyBean bean = localDailyBeanList.get(0);
                                                                                                                      // Copying the id makes the update target the
                                                                                                                      // existing row instead of the bean's own id.
                                                                                                                      localdailyBean.setId(bean.getId());
                                                                                                                      localdailyBean.setUserId(bean.getUserId());
                                                                                                                      updataBeanlist.add(localdailyBean); //更新
                                                                                                                      Timber.e("saveDailyBean update update!!" + localdailyBean
                                                                                                                              .toString2());
                                                                                                                      (new EmsSimpleDbManager(view.getActivity())).update
                                                                                                                              (updataBeanlist, EmsDailyBean.class);
                                                                                                                  } else {//插入
                                                                                                                      updataBeanlist.add(localdailyBean);
                                                                                                                      Timber.e("saveDailyBean create create!!" + localdailyBean
                                                                                                                              .toString2());
                                                                                                                      (new EmsSimpleDbManager(view.getActivity())).create
                                                                                                                              (updataBeanlist, EmsDailyBean.class);
                                                                                                                  }
                                                                                                                  // Emits true once the update or create call has
                                                                                                                  // returned.
                                                                                                                  return Observable
                                                                                                                          .just(true);
                                                                                                              }
                                                                                                          }).subscribe(new RxConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Timber.e("saveDailyBean success!");
                        }
                    }
                }
        );

    }

    /**
     * Reports a start to SensorsTracker with the side label; the run methods call it after a start
     * is posted or the low-power dialog is shown.
     */
    private void trackEmsStart(String source) {
        SensorsTracker.getInstance().trackEmsStart(source);
    }

    /**
     * Starts every bound side from the combined control. Both controller types are read once
     * before the loop and passed to each run call. These locals shadow the static fields of the
     * same names, which stay unchanged here.
     */
    @Override
    public void controlClickAll() {
        if (legDevicesMap.size() <= 0) return;
        EnumControlType leftControlType = leftdevicesControler.getType();
        EnumControlType rightControlType = rightdevicesControler.getType();
        // A fake-disconnected side is skipped for its own iteration only, so the other side is
        // still started.
        for (int key : legDevicesMap.keySet()) {
            // The map key and the bean's subtype agree, because entries are put under the bean's
            // subtype.
            int subType = legDevicesMap.get(key).getSubType();
            if (4 == subType) {
                if (isleftfakeDisconnect) continue;
                runLeftDevices(subType, fromControl, leftControlType, rightControlType);

            } else if (5 == subType) {
                if (isrightfakeDisconnect) continue;
                runRightDevices(subType, fromControl, leftControlType, rightControlType);
            }
        }
    }

    /**
     * Stops each bound side through its controller. Unlike onLegControlStopEvent, it neither
     * checks fake-disconnect nor resets the run flags.
     */
    @Override
    public void controlStopAll() {
        if (legDevicesMap.size() <= 0) return;
        for (int key : legDevicesMap.keySet()) {
            int subType = legDevicesMap.get(key).getSubType();
            if (4 == subType) {
                leftdevicesControler.handleStopSport();

            } else if (5 == subType) {
                rightdevicesControler.handleStopSport();
            }
        }
    }

    /**
     * Between 0 and 2, since only subtypes 4 and 5 are stored.
     */
    public int getDeviceSize() {
        return legDevicesMap.size();
    }

    /**
     * Snapshots both controller types into the static fields before opening the settings activity
     * with arguments 4 and 1.
     */
    @Override
    public void gotoSettingDialog(FragmentActivity fragmentActivity) {
        leftControlType = leftdevicesControler.getType();
        rightControlType = rightdevicesControler.getType();
        EmsSettingActivity.toActivity(fragmentActivity, 4, 1);
    }


    @Override
    public void initData() {
        // EventBus rejects a second registration of the same subscriber, hence the check. The BLE
        // listener registration below has no such guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Timber.e("tubage:LegDevicesPresenter EventBus init!");
        }

        // 注册ble
        EmsLocalBluetoothInstance.Companion.getInstance().registerConnectListener(this);

        // Controllers are bound last, after both event sources are registered.
        initDevicesControler();
    }

    /**
     * Any Bluetooth state change only asks the view to re-check permissions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleStateEvent(BleEvent.BleStateEvent mBleStateEvent) {
        view.refreshPremission();
        Timber.e("tubage:onBleStateEvent is home!");
    }


    /**
     * Forwards the device's work state to the controller of the side its MAC is bound to. Unknown
     * MACs and fake-disconnected sides are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onControlState(EmsEventBusIds.DevicesControlState pDevicesControlState) {
        if (legMacMap.containsKey(pDevicesControlState.getDevices().getMac())) {
            int subType = legMacMap.get(pDevicesControlState.getDevices().getMac()).getSubType();
            if (4 == subType) {
                if (isleftfakeDisconnect) return;
                leftdevicesControler.handleControlState(pDevicesControlState.getDevices().getWorkState());

            } else if (5 == subType) {
                if (isrightfakeDisconnect) return;
                rightdevicesControler.handleControlState(pDevicesControlState.getDevices().getWorkState());
            }
        }
    }


    /**
     * Daily records arrive with a string type: 4 goes to the left controller, 5 to the right, and
     * any other type is ignored. Records posted by uploadData come back through here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDailyBeanEvent(EmsEventBusIds.DailyBeanEvent dailyBeanEvent) {
        if (4 == Integer.valueOf(dailyBeanEvent.getDailyBean().getType())) {
            leftdevicesControler.handleDailyBean(dailyBeanEvent.getDailyBean());
        } else if (5 == Integer.valueOf(dailyBeanEvent.getDailyBean().getType())) {
            rightdevicesControler.handleDailyBean(dailyBeanEvent.getDailyBean());
        }
    }

    /**
     * Clears both fake-disconnect flags and tears down both controllers before unregistering. The
     * casts hold because both fields are created as OneLegDevicesControler. The run flags are not
     * reset.
     */
    @Override
    public void onDestroy() {
        isleftfakeDisconnect = false;
        isrightfakeDisconnect = false;
        ((OneLegDevicesControler) leftdevicesControler).onDestory();
        ((OneLegDevicesControler) rightdevicesControler).onDestory();

        EventBus.getDefault().unregister(this);
        EmsLocalBluetoothInstance.Companion.getInstance().unRegisterConnectListener(this);
    }


    /**
     * Handles a bound device moving to another subtype: it adds the device to its new slot, if
     * that slot is 4 or 5, and then clears the old slot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevicesTypeChange(EmsEventBusIds.DevicesTypeChange devicesTypeChange) {
        YmDevicesBean ymDevicesBean = devicesTypeChange.getChangeDevices();
        int oldType = devicesTypeChange.getOldType();

        // Returns when there is no bean, or when the new subtype is below 4 and there was no old
        // type. A device moving from 4 to subtype 2 passes this check, skips both add branches and
        // only clears the left slot.
        if (ymDevicesBean == null || (ymDevicesBean.getSubType() < 4 && oldType == 0)) {
            Timber.d("tubage:leg onDevicesTypeChange onRefreshDevice null");
            return;
        }

        // 已绑定，刷新ui
        if (4 == ymDevicesBean.getSubType()) {
            // The controller gets the original bean, and the map gets the clone.
            legDevicesMap.put(4, ymDevicesBean.clone()); //深复制一份
            legMacMap.put(ymDevicesBean.getMacNo(), ymDevicesBean);

            leftdevicesControler.handleBinded(ymDevicesBean, true);
            view.refreshConnected(ymDevicesBean.getSubType());
        } else if (5 == ymDevicesBean.getSubType()) {
            legDevicesMap.put(5, ymDevicesBean.clone()); //深复制一份
            legMacMap.put(ymDevicesBean.getMacNo(), ymDevicesBean);
            rightdevicesControler.handleBinded(ymDevicesBean, true);
            view.refreshConnected(ymDevicesBean.getSubType());
        }

        // 如果有则移除老的
        if (4 == oldType && ymDevicesBean.getSubType() != 4) {
            legDevicesMap.remove(oldType);
            leftdevicesControler.handleBinded(null, false);
            Timber.e("tubage:onDevicesTypeChange leg null null null");
        }

        if (5 == oldType && ymDevicesBean.getSubType() != 5) {
            legDevicesMap.remove(oldType);
            rightdevicesControler.handleBinded(null, false);
            Timber.e("tubage:onDevicesTypeChange rightleg null null null");
        }

    }

    /**
     * Any non-null permission event triggers a permission refresh on the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrefreshPremission(EmsEventBusIds.refreshPremission premission) {
        if (premission != null) {
            view.refreshPremission();
        }
    }

    /**
     * Battery updates with a MAC reach the view for pmodel 4 or 5. The MAC is not checked against
     * the bound devices, and other models are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsBatteryEventEvent(EmsEventBusIds.BatteryEvent batteryEvent) {
        Timber.e("tubage:battery leg onEmsBatteryEventEvent " + batteryEvent.getBattery() + " mode:" + batteryEvent
                .getPmodel()
                + " mac:" + batteryEvent.getMac());
        if (StringUtils.isEmpty(batteryEvent.getMac())) return;

        if (4 == batteryEvent.getPmodel()) {
            view.refreshBattery(batteryEvent.getBattery(), batteryEvent.getPmodel());
            Timber.e("tubage:battery leg onEmsBatteryEventEvent 左绑腿:" + batteryEvent.getBattery());
        } else if (5 == batteryEvent.getPmodel()) {
            view.refreshBattery(batteryEvent.getBattery(), batteryEvent.getPmodel());
            Timber.e("tubage:battery leg onEmsConfigBeanEvent 右绑腿:" + batteryEvent.getBattery());
        }
    }

    /**
     * For pmode 4 or 5, a charging device is treated as disconnected. A synthetic DISCONNECT
     * response goes to that side's controller, its fake-disconnect flag is set and its run flag
     * cleared. The view is told 50 ms later, after the controller has handled the response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsChargeBatteryEvent(EmsEventBusIds.ChargeBattery emsBatteryChargeEvent) {
        int model = emsBatteryChargeEvent.getDevices().getPmode();
        if (emsBatteryChargeEvent.getDevices().getPmode() > 3 && emsBatteryChargeEvent.getDevices().getPmode() < 6) {
            Timber.e("tubage:onEmsChargeBatteryEvent .....");

            BleResponse response = new BleResponse();
            response.setBean(emsBatteryChargeEvent.getBean());
            response.setCode(BleResponse.BleResponseCode.DISCONNECT);

            if (model == 4) {
                isleftfakeDisconnect = true;
                leftdevicesControler.onChargeResult(response);
                isRunleft = false;
            }
            if (model == 5) {
                isrightfakeDisconnect = true;
                rightdevicesControler.onChargeResult(response);
                isRunright = false;
            }
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.refreshFakedissConnect(model);
                }
            }, 50);

        }
    }

    /**
     * Stores the config under type 4 or 5 and pushes it to that side's controller and the view.
     * Null configs and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsConfigBeanEvent(EmsEventBusIds.EmsConfigBeanEvent emsConfigBeanEvent) {
        if (emsConfigBeanEvent.getEmsConfigBean() == null) return;
        if (4 == emsConfigBeanEvent.getEmsConfigBean().getType()) {
            legConfigMap.put(4, emsConfigBeanEvent.getEmsConfigBean());

            leftdevicesControler.refreshConfig(emsConfigBeanEvent.getEmsConfigBean());
            view.refreshconfig(4, emsConfigBeanEvent.getEmsConfigBean());
            Timber.e("tubage:leg onEmsConfigBeanEvent 左绑腿:" + emsConfigBeanEvent.getEmsConfigBean());
        } else if (5 == emsConfigBeanEvent.getEmsConfigBean().getType()) {
            legConfigMap.put(5, emsConfigBeanEvent.getEmsConfigBean());

            rightdevicesControler.refreshConfig(emsConfigBeanEvent.getEmsConfigBean());
            view.refreshconfig(5, emsConfigBeanEvent.getEmsConfigBean());
            Timber.e("tubage:leg onEmsConfigBeanEvent 右绑腿:" + emsConfigBeanEvent.getEmsConfigBean());
        }

    }

    /**
     * For a leg-type local device whose MAC is bound, a firmware package download starts after a 2
     * s delay. RxJava's delay runs the download request on its computation scheduler, not the main
     * thread, and errors are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsDevicesEvent(EmsEventBusIds.LocalDevicesEvent localDevicesEvent) {
        // Types below 4 are not handled by this presenter.
        if (localDevicesEvent.getType() < 4) return;

        // 绑定，请求版本信息
        if (legMacMap.containsKey(localDevicesEvent.getBean().getMac())) {
            final int userid = EmsConfig.getEmsUserInfo().getUserId();

            Observable.just(localDevicesEvent.getBean()).delay(2 * 1000, TimeUnit.MILLISECONDS).flatMap(new ListMapper
                    <LocalDevicesBean, ObservableSource<Boolean>>() {
                @Override
                public ObservableSource<Boolean> apply(LocalDevicesBean localDevicesBean) throws Exception {
                    Timber.e("tubage:leg onEmsDevicesEvent stardownpackage!");
                    return (new EmsUpgradeModel()).startDownPackage(view.getActivity(), userid, localDevicesEvent
                            .getBean());
                }
            }).subscribe(new Observer<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        Timber.e("tubage:leg 检查固件更新完成！");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Timber.e("tubage:leg 检查固件onError！" + e.getMessage());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });

        }
    }

    /**
     * Offline data needs a pmode of at least 4, a bound MAC and a known config for that subtype.
     * States 1 (running), 2 (paused) and 3 (finished) all reach handleOfflineData with the same
     * arguments, a finished session with no elapsed time is dropped, and other states are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmsOfflinedataEvent(EmsEventBusIds.OfflineDataEvent emsOfflinedataEvent) {
        if (emsOfflinedataEvent.getOfflineData() == null || emsOfflinedataEvent.getOfflineData().getPmode() < 4) return;
        Timber.e("tubage:leg 离线数据...." + emsOfflinedataEvent.getOfflineData().toString());

        OfflineDataBean offlineDataBean = emsOfflinedataEvent.getOfflineData();
        if (legMacMap.containsKey(offlineDataBean.getMac())) {
            YmDevicesBean ymDevicesBean = legMacMap.get(offlineDataBean.getMac());

            // The config is looked up by the bound subtype, while handleOfflineData queries stored
            // records by the device's pmode.
            EmsConfigBean emsConfigBean = legConfigMap.get(ymDevicesBean.getSubType());
            if (emsConfigBean == null) return;

            if (offlineDataBean.getWorkState() == 3) { //结束
                if (offlineDataBean.getDuration() <= 0) {
                    Timber.d("tubage:onEmsOfflinedataEvent leg leg normal!!!!");
                    return;
                }
                handleOfflineData(offlineDataBean.getPmode(), offlineDataBean.getDuration(), offlineDataBean
                        .getWorkState(), legConfigMap.get(ymDevicesBean.getSubType()));
            } else if (offlineDataBean.getWorkState() == 2) { //暂停
                handleOfflineData(offlineDataBean.getPmode(), offlineDataBean.getDuration(), offlineDataBean
                        .getWorkState(), legConfigMap.get(ymDevicesBean.getSubType()));
            } else if (offlineDataBean.getWorkState() == 1) { //运行
                handleOfflineData(offlineDataBean.getPmode(), offlineDataBean.getDuration(), offlineDataBean
                        .getWorkState(), legConfigMap.get(ymDevicesBean.getSubType()));
            }
        }


    }

    /**
     * A start from one side's own control. Both type arguments are null, so the posted
     * onRunDevices event carries a null type for the other side.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLegControlClickEvent(EmsEventBusIds.LegControlClick legControlClick) {
        if (legControlClick.getSubType() < 4) {
            return;
        }
        int subType = legControlClick.getSubType();

        if (4 == subType) {
            if (isleftfakeDisconnect) return;
            runLeftDevices(subType, fromSelf, null, null);

        } else if (5 == subType) {
            if (isrightfakeDisconnect) return;

            runRightDevices(subType, fromSelf, null, null);
        }
    }

    /**
     * Stops one side and resets its run flag, so the next low-power start shows the dialog again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLegControlStopEvent(EmsEventBusIds.LegControlStop legControlStop) {
        if (legControlStop.getSubType() < 4) {
            return;
        }
        int subType = legControlStop.getSubType();

        if (4 == subType) {
            isRunleft = false;
            leftdevicesControler.handleStopSport();

        } else if (5 == subType) {
            isRunright = false;
            rightdevicesControler.handleStopSport();
        }
    }


    /**
     * Stores the device in both maps, then acts by refresh type. fromControl refreshes the
     * connected state if BLE reports the device connected. fromSelf marks the side bound but
     * unconnected and, if location is enabled, registers the device for connection after a short
     * random delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDevice(EmsEventBusIds.onRefreshDevice refreshDevice) {

        //没有设备 或者 不是绑腿带设备 return
        YmDevicesBean ymDevicesBean = refreshDevice.getDevicesBean();
        // Null beans and subtypes below 4 are ignored, and the else branch below drops subtypes
        // above 5.
        if (ymDevicesBean == null || ymDevicesBean.getSubType() < 4) {
            return;
        }

        if (4 == ymDevicesBean.getSubType()) {
            legDevicesMap.put(4, ymDevicesBean.clone()); //深复制一份
            legMacMap.put(ymDevicesBean.getMacNo(), ymDevicesBean);
            Timber.d("tubage:leg leftleg onRefreshDevice macMap.put :" + ymDevicesBean);
        } else if (5 == ymDevicesBean.getSubType()) {
            legDevicesMap.put(5, ymDevicesBean.clone()); //深复制一份
            legMacMap.put(ymDevicesBean.getMacNo(), ymDevicesBean);
            Timber.d("tubage:leg rightleg onRefreshDevice macMap.put :" + ymDevicesBean);
        } else {
            return;
        }

        if (refreshDevice.getRefreshType() == fromControl) { //刷新连接状态
            final String macAddress = ymDevicesBean.getMacNo();
            BleConnection bleConnection = BleManager.getInstance().getConnection(macAddress);
            if (bleConnection != null && bleConnection.isConnected()) {

                if (4 == ymDevicesBean.getSubType()) {
                    // A side whose controller is running is left untouched: neither the view nor
                    // the controller is updated.
                    if (leftdevicesControler.isRuning()) return;
                } else if (5 == ymDevicesBean.getSubType()) {
                    if (rightdevicesControler.isRuning()) return;
                }

                // The view is refreshed with the event's bind type, not the device subtype.
                view.refreshConnected(refreshDevice.getBindType());

                if (4 == ymDevicesBean.getSubType()) {
                    leftdevicesControler.handleBinded(ymDevicesBean, true);
                } else if (5 == ymDevicesBean.getSubType()) {
                    rightdevicesControler.handleBinded(ymDevicesBean, true);
                }
            }

        } else if (refreshDevice.getRefreshType() == fromSelf) { //连接设备

            // With Bluetooth off, nothing is stored beyond the map entries made above.
            if (!BleManager.getInstance().isBluetoothOpen()) {
                Timber.d("tubage:leg ble not open 。。。。");
                return;
            }

            if (4 == ymDevicesBean.getSubType()) {
                leftdevicesControler.handleBinded(ymDevicesBean, false);
            } else if (5 == ymDevicesBean.getSubType()) {
                rightdevicesControler.handleBinded(ymDevicesBean, false);
            } else {
                return;
            }
            Timber.d("tubage:leg refresh devices, start register!");
            // Math.random() in [0,1) gives a value in [100,601), which the cast truncates to
            // 100..600 ms; for example 0.5 gives 350.5 and then 350.
            long timeDelay = (long) (Math.random() * 501 + 100);
            // If location is disabled, the controller has already been told the device is bound
            // but unconnected, and no registration is scheduled.
            if (LocationUtils.isLocationEnabled(view.getActivity())) {
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    public void run() {
                        EmsDevicesInstance.Companion.getInstance().register(ymDevicesBean);

                    }
                }, timeDelay);
            }
        }
    }

    /**
     * Of all BLE results, only DISCONNECT for a bound MAC is acted on. The side's fake-disconnect
     * flag is cleared, because a real disconnect replaces it. The response goes to the controller,
     * and the run-flag reset and view update are posted through ActivityStack.
     */
    @Override
    public void onResult(final BleResponse response) {
        // Results with no bean or an empty MAC are logged and dropped.
        if (response.getBean() == null || StringUtils.isEmpty(response.getBean().getMac())) {
            Timber.e("tubage:leg  ble onresult is error!");
            return;
        }
        Timber.d("tubage:leg  ble onresult：" + response.getBean().toString());

        if (legMacMap.containsKey(response.getBean().getMac())) {
            final int subType = legMacMap.get(response.getBean().getMac()).getSubType();

            final String s = response.getBean().getMac();
            if (response.getCode() == BleResponse.BleResponseCode.DISCONNECT) { // 统一处理连接断开的情况

                if (4 == subType) {
                    isleftfakeDisconnect = false;
                    leftdevicesControler.onResult(response);

                } else if (5 == subType) {
                    isrightfakeDisconnect = false;
                    rightdevicesControler.onResult(response);
                }
                Timber.e("tubage:leg onResult DISCONNECT ...." + s);
                ActivityStack.getInstance().post(new Runnable() {
                    public void run() {
                        if (subType == 4) {
                            isRunleft = false;
                        }

                        if (subType == 5) {
                            isRunright = false;
                        }
                        view.refreshdissConnect(subType);

                    }
                });
            }

        }


    }

    /**
     * For a bound MAC, the view resets that side's countdown to the full configured time if a
     * config is known (30 minutes gives 1800 s) and shows it unbound. The controller is told, the
     * run flag cleared, and the entry removed from all three maps last, so the config is still
     * readable above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindedEmsDevice(EmsEventBusIds.UnBindedDevice event) {
        if (StringUtils.isEmpty(event.getMacNo())) return;
        if (legMacMap.containsKey(event.getMacNo())) {
            int subType = legMacMap.get(event.getMacNo()).getSubType();

            EmsConfigBean mEmsConfigBean = legConfigMap.get(subType);
            if (mEmsConfigBean != null) {
                view.refreshCountdownOver(subType, mEmsConfigBean.getDuration() * 60);

            }
            view.refreshViewNoBind(subType);
            if (4 == subType) {
                leftdevicesControler.handleUnBinded(event.getMacNo());
                isRunleft = false;
            } else if (5 == subType) {
                rightdevicesControler.handleUnBinded(event.getMacNo());
                isRunright = false;
            }
            legMacMap.remove(event.getMacNo());
            legConfigMap.remove(subType);
            legDevicesMap.remove(subType);

        }
    }


    /**
     * Marks each bound device whose BLE connection reports connected. A disconnected device's view
     * state is not changed here.
     */
    @Override
    public void refreshConnState() {
        if (legDevicesMap.size() <= 0) return;
        for (int key : legDevicesMap.keySet()) {
            final YmDevicesBean devicesBean = legDevicesMap.get(key);
            if (devicesBean == null) continue;
            final String macAddress = devicesBean.getMacNo();
            final BleConnection bleConnection = BleManager.getInstance().getConnection(macAddress);

            if (bleConnection != null && bleConnection.isConnected()) {
                view.refreshConnected(devicesBean.getSubType());
            }
        }
    }


    /**
     * Reads the stored device info for the left device. Below 20 power with no dialog pending, a
     * disconnected device returns without tracking, and a connected one gets the low-power dialog
     * whose callback posts onRunDevices. In every other case the event is posted at once. The
     * event carries rightControlType; leftControlType is not used.
     */
    public void runLeftDevices(final int subType, final int from, EnumControlType leftControlType,
                               EnumControlType rightControlType) {
        final YmDevicesBean bean = legDevicesMap.get(subType);
        LocalDevicesBean localDevicesBean =
                EmsUpgradeModel.Companion.getDeviceVersion(view.getActivity(), bean.getMacNo());
        // Examples: power 15 with no dialog pending shows the dialog; power 15 with one already
        // pending, or power 50, posts at once.
        if (localDevicesBean.getPower() < 20 && !isRunleft) {

            final BleConnection bleConnection = BleManager.getInstance().getConnection(bean.getMacNo());
            // This early return also skips trackEmsStart below.
            if (bleConnection == null || (bleConnection != null && !bleConnection.isConnected())) { //断开无需再连接
                return;
            }
            // Set before the dialog is shown, so a second click while it is pending posts the
            // start event directly.
            isRunleft = true;
            view.showNoPowerDialog(localDevicesBean.getPmode(), new Runnable() {

                @Override
                public void run() {
                    EventBus.getDefault().post(new EmsEventBusIds.onRunDevices(subType, from, rightControlType));
                }
            });
        } else {
            EventBus.getDefault().post(new EmsEventBusIds.onRunDevices(subType, from, rightControlType));
        }
        // Tracked whenever the dialog is shown or the event posted, before the user confirms the
        // dialog.
        trackEmsStart("塑腿带-左");

    }


    /**
     * Mirror of runLeftDevices for the right side, keyed on isRunright. The posted event carries
     * leftControlType, and the rightControlType argument is not used.
     */
    public void runRightDevices(final int subType, final int from, EnumControlType leftControlType,
                                EnumControlType rightControlType) {
        final YmDevicesBean bean = legDevicesMap.get(subType);
        LocalDevicesBean localDevicesBean =
                EmsUpgradeModel.Companion.getDeviceVersion(view.getActivity(), bean.getMacNo());
        if (localDevicesBean.getPower() < 20 && !isRunright) {

            // The flag is set only after the connection check, so a disconnected device does not
            // block the next low-power dialog.
            final BleConnection bleConnection = BleManager.getInstance().getConnection(bean.getMacNo());
            if (bleConnection == null || (bleConnection != null && !bleConnection.isConnected())) { //断开无需再连接
                return;
            }
            isRunright = true;
            view.showNoPowerDialog(localDevicesBean.getPmode(), new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new EmsEventBusIds.onRunDevices(subType, from, leftControlType));
                }
            });
        } else {
            EventBus.getDefault().post(new EmsEventBusIds.onRunDevices(subType, from, leftControlType));
        }
        trackEmsStart("塑腿带-右");

    }

    /**
     * Rounds the calories and uploads the bean as a one-item list. A transport error or a non-zero
     * result code saves it locally as failed. On success, an offline record is saved as uploaded,
     * then daily data is fetched with argument 3 and each entry is rebroadcast.
     */
    @Override
    public void uploadData(final EmsDailyBean localdailyBean) {
        List<EmsDailyBean> uploaddailyBeanlist = new ArrayList<EmsDailyBean>();
        localdailyBean.setCalory(NumberUtils.roundFloat(localdailyBean.getCalory()));
        uploaddailyBeanlist.add(localdailyBean);

        // doOnError only adds the local save; the error still reaches the final error consumer,
        // which logs it.
        new EmsManager().saveDevicesData(uploaddailyBeanlist).doOnError(new RxConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //上传失败
                saveDailyBean(localdailyBean, false);
            }
        }).flatMap(new ListMapper<HttpResponse, ObservableSource<List<EmsDailyBean>>>() {
            @Override
            public ObservableSource<List<EmsDailyBean>> apply(HttpResponse httpResponse) throws Exception {
                if (httpResponse.getResult().getCode() != 0) { //上传失败
                    saveDailyBean(localdailyBean, false);
                    return Observable.error(new Throwable("upload data fail!"));
                }
                // Online records that upload successfully are not written to the local store.
                if (localdailyBean.getOffline() == 1) { //如果是离线数据，才进行update操作
                    saveDailyBean(localdailyBean, true);
                }

                return (new EmsManager()).getDailyData(3);
            }
        }).subscribe(new RxConsumer<List<EmsDailyBean>>() {
            @Override
            public void accept(List<EmsDailyBean> emsDailyBeen) throws Exception {
                // Each posted DailyBeanEvent also returns to onDailyBeanEvent here, updating the
                // controller for types 4 and 5, before the whole list is posted as a
                // ReportDailyEvent.
                for (EmsDailyBean bean : emsDailyBeen) {
                    EventBus.getDefault().post(new EmsEventBusIds.DailyBeanEvent(bean));
                }
                EventBus.getDefault().post(new EmsEventBusIds.ReportDailyEvent(emsDailyBeen));
            }
        }, new RxConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.w("tubage:leg uploadData onError " + throwable.getMessage());
            }
        });
    }

}
