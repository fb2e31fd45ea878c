/*
 * Loads the user's device for the view's type and the matching local config, then keeps a working
 * copy and a snapshot taken at load time. Edits reach writeConfig either directly or through
 * EventBus events. writeConfig updates the local database, sends the config to a known device when
 * the state argument is 2, and posts the new config. On a finish-setting event the working copy is
 * compared with the snapshot and saved to the server only when it differs. initData must run first
 * because it registers for events and sets userid, and onDestroy undoes the registration.
 */
package com.fenvatia.emsmodule.activity.home.setting.fragment;

import com.alibaba.fastjson.JSON;
import com.fenvatia.ble.core.BleConnection;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.emsmodule.EmsEventBusIds;
import com.fenvatia.emsmodule.activity.home.EmsHomePresenter;
import com.fenvatia.emsmodule.activity.upgrade.EmsUpgradeModel;
import com.fenvatia.emsmodule.ble.EmsDevicesInstance;
import com.fenvatia.emsmodule.ble.EmsLocalBluetoothInstance;
import com.fenvatia.emsmodule.db.EmsConfigBean;
import com.fenvatia.emsmodule.db.EmsModel;
import com.fenvatia.emsmodule.db.EmsSimpleDbManager;
import com.fenvatia.emsmodule.net.EmsConfig;
import com.fenvatia.emsmodule.net.EmsManager;
import com.fenvatia.scale.common.HttpResponse;
import app.util2.NetworkUtil;
import com.fenvatia.scale.logic.bean.HardwareUpgradeBean;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import unnamed.RxConsumer;
import unnamed.IoScheduler;
import unnamed.ListMapper;
import unnamed.MainScheduler;

public class EmsOneSettingPresenter implements EmsOneSettingContract.Presenter {

    private static final String TAG = "EmsHomePresenterNew";


    private final EmsOneSettingContract.View view;
    /**
     * The working copy. writeConfig replaces it with a clone on each call. It is null before
     * loading finishes and after onDestroy, and while null, writeConfig and the event handlers do
     * nothing.
     */
    private EmsConfigBean mCurrentConfigBean;
    /**
     * A clone taken when the config loads, which is the baseline for isDataChange. No shown code
     * changes it after that.
     */
    private EmsConfigBean mFirstConfigBean;
    /**
     * The first device returned for the view's type, or null when the user has none.
     */
    private YmDevicesBean mDevices;
    /**
     * Set by LocalConfigRefreshEvent so that the next writeConfig pushes the result back to the
     * view; writeConfig then clears it.
     */
    private boolean isRefresh;
    /**
     * Read in initData and used as the key for every local device, config and upgrade query.
     */
    private int userid;


    public EmsOneSettingPresenter(EmsOneSettingContract.View mview) {
        view = mview;
    }


    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        userid = EmsConfig.getEmsUserInfo().getUserId();

        // Only the first device of the returned list is kept.
        new EmsModel().getDeviceBysubType(userid, view.getType()).subscribe(new RxConsumer<List<YmDevicesBean>>() {
            @Override
            public void accept(List<YmDevicesBean> mDeviceList) throws Exception {

                if (mDeviceList.size() > 0) {
                    mDevices = mDeviceList.get(0);
                    Timber.e("emslog:current Devices:" + mDevices.toString());
                }
                // This load runs asynchronously, so the device branch below runs without waiting
                // for the config to arrive.
                new EmsModel().getLocalConfig(userid).observeOn(MainScheduler.mainThread())
                        .subscribeOn(IoScheduler.io())
                        .subscribe(new Observer<List<EmsConfigBean>>() {
                            @Override
                            public void onError(Throwable e) {
                                Timber.e("emslog:getLocalConfigByType onerror!" + e.getMessage());
                                view.refreshViewDefault();
                            }

                            @Override
                            public void onComplete() {
                                Timber.e("emslog:getLocalConfigByType onComplete!");
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(List<EmsConfigBean> value) {
                                // Rows of other types are skipped. If several rows match, each one
                                // refreshes the view and the last one becomes the working copy.
                                for (EmsConfigBean bean : value) {
                                    if (bean.getType() == view.getType()) {
                                        mCurrentConfigBean = bean;
                                        try {
                                            // Cloning keeps later edits to the working copy out of
                                            // the snapshot. If the clone fails, the snapshot stays
                                            // null and isDataChange returns false.
                                            mFirstConfigBean = mCurrentConfigBean.clone();
                                        } catch (CloneNotSupportedException e) {
                                            e.printStackTrace();
                                        }
                                        view.refreshView(bean);
                                    }
                                }
                            }
                        });

                if (mDevices != null) {
                    view.refreshViewCanUnbind(mDevices);
                    // The connection state is read once here and is not tracked afterwards.
                    BleConnection bleConnection = BleManager.getInstance().getConnection(mDevices.getMacNo());
                    boolean hasConnect = bleConnection != null && bleConnection.isConnected() ? true : false;
                    Timber.e("emslog:hasdevices:true hasConnect:" + hasConnect + " mdevices:" + mDevices.toString());
                    view.refreshViewCanClick(true, hasConnect, mDevices);
                    // An effectively final copy so the anonymous consumer below can capture it.
                    boolean finalHasConnect = hasConnect;
                    new EmsUpgradeModel().getUpgradeBean(view.getContext(), userid, mDevices.getMacNo()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(new RxConsumer<List<HardwareUpgradeBean>>() {
                        @Override
                        public void accept(List<HardwareUpgradeBean> upgradeBeans) throws Exception {
                            // The red mark is shown only when the first upgrade entry has
                            // updateType 1. A null or empty list shows nothing.
                            if (upgradeBeans != null && upgradeBeans.size() > 0 && upgradeBeans.get(0).getUpdateType() == 1) {
                                view.showUpgradeRed(finalHasConnect);
                                Timber.d("emslog:有固件可以升级！！！！!");
                            }

                        }
                    });
                } else {
                    Timber.e("emslog:hasdevices refreshViewCanClick:" + false + " hasConnect:" + false);
                    // mDevices is null here, so the view receives a null device.
                    view.refreshViewCanClick(false, false, mDevices);
                }

            }
        });

    }


    /**
     * Builds the new config from a clone of the working copy plus the arguments. The state
     * argument only decides whether the device is written. The stored state comes from
     * EmsHomePresenter.stateMap for the MAC, which is empty when there is no device, and it falls
     * back to 0 when the key is absent.
     */
    @Override
    public void writeConfig(int mode, int pulsTime, int pulseInterval, int strength, int duration, int isExact, String exactStrengthJson, int state, int defaultStrength, int isDefaultLastStrength) {

        try {
            // Nothing can be written before a config has loaded.
            if (mCurrentConfigBean == null) {
                return;
            }

            String macNo = "";
            if (mDevices != null) {
                macNo = mDevices.getMacNo();
            }
            EmsConfigBean bean = mCurrentConfigBean.clone();

            bean.setMode(mode);
            if (EmsHomePresenter.stateMap.containsKey(macNo)) {
                bean.setState(EmsHomePresenter.stateMap.get(macNo));
            } else {
                bean.setState(0);
            }

            bean.setPulseTime(pulsTime);
            bean.setPulseInterval(pulseInterval);
            bean.setStrength(strength);
            bean.setDuration(duration);
            bean.setIsExact(isExact);
            bean.setExactStrengthJson(exactStrengthJson);
            bean.setDefaultStrength(defaultStrength);
            bean.setIsDefaultLastStrength(isDefaultLastStrength);

            // Only rows that already have a positive id are updated in the database; the rest of
            // the method still runs.
            if (bean.getId() > 0) {
                List updateList = new ArrayList();
                updateList.add(bean);
                new EmsSimpleDbManager(view.getContext()).update(updateList, EmsConfigBean.class);
            }

            // Without a known device the config is stored and broadcast but never sent over
            // Bluetooth.
            if (StringUtils.isNotEmpty(macNo)) {
                // state 2: the device is running, so the new config is written to it
                if (state == 2) {
                    EmsLocalBluetoothInstance.Companion.getInstance().emsWriteControlDataReturn(bean, macNo, false)
                            .subscribe(new RxConsumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    // The reply is only logged, and only when it contains "0D"; no
                                    // other outcome changes what this method does.
                                    if (s != null && s.contains("0D")) {
                                        Timber.e("emslog:leg wirte success，运行中，写入配置:" + s);
                                    }
                                }
                            });
                } else {
                    Timber.e("emslog:leg wirte config，未运行，不写入！");
                }
            }

            try {
                // If this clone fails, the previous working copy stays, but the event below still
                // posts it.
                mCurrentConfigBean = bean.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            // The view is refreshed only for edits that came from a LocalConfigRefreshEvent, not
            // for edits made on this screen.
            if (isRefresh) {
                isRefresh = false;
                view.refreshView(mCurrentConfigBean);
            }

            Timber.e("emslog:leg writeConfigNew bean....." + bean);
            EventBus.getDefault().post(new EmsEventBusIds.EmsConfigBeanEvent(mCurrentConfigBean));

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

    }

    @Override
    public EmsConfigBean getCurrentBean() {
        return mCurrentConfigBean;
    }


    /**
     * Returns true only for a non-empty address whose connection exists and reports connected.
     */
    private boolean checkConnected(String address) {

        if (StringUtils.isEmpty(address)) {
            return false;
        }

        boolean has = false;
        BleConnection bleConnection = BleManager.getInstance().getConnection(address);
        if (bleConnection != null && bleConnection.isConnected()) {
            has = true;
        }

        return has;


    }


    /**
     * Unbinds in a chain. First comes the server unbind. On code 0 the bound list is re-fetched
     * and the local device table replaced, then this MAC's local upgrade packages are deleted, and
     * finally local cleanup runs and the view is notified. Any non-zero server code becomes an
     * error carrying the server message, which goes to unBindFail.
     */
    public void unBindDevices(YmDevicesBean mdevices) {

        if (mdevices == null) return;
        // Without a network no request is made and the view gets the failure message immediately.
        if (!NetworkUtil.isNetworkConnected(view.getContext())) {
            view.unBindFail("网络异常，请检查网络！");
            return;
        }

        new EmsManager().unBindDevices(mdevices.getDeviceId(), 4).flatMap(new ListMapper<HttpResponse, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(HttpResponse value) throws Exception {
                Timber.d("RxThread:unBindDevices " + Thread.currentThread().getName());
                if (value.getResult().getCode() == 0) {
                    return refreshLocalDevices();
                }
                return Observable.error(new Throwable(value.getResult().getMsgcn()));
            }

        }).flatMap(new ListMapper<Boolean, ObservableSource<Boolean>>() {

            @Override
            public ObservableSource<Boolean> apply(Boolean value) throws Exception {

                // The incoming Boolean is ignored; this step only runs after the local device
                // table has been replaced.
                return checkUpgradeBeanHasdel(mdevices.getMacNo()).flatMap(new ListMapper<List<HardwareUpgradeBean>, ObservableSource<? extends Boolean>>() {
                    @Override
                    public ObservableSource<? extends Boolean> apply(List<HardwareUpgradeBean> value) throws Exception {

                        if (value != null && value.size() > 0) {
                            Timber.e("emslog:删除本地 升级固件包以及数据库");
                            new EmsSimpleDbManager(view.getContext()).delete(value, HardwareUpgradeBean.class);
                        }

                        return Observable.just(true);
                    }
                });


            }
        }).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean value) {
                // Clears the stored firmware version, adds the MAC to the unbind list, drops the
                // Bluetooth link, then tells subscribers and the view.
                if (value) {
                    Timber.e("emslog: gotoUnbind success!" + String.valueOf(mdevices));
                    String unBindMacAddress = mdevices.getMacNo();
                    String ymId = mdevices.getDeviceName();
                    EmsUpgradeModel.Companion.clearDeviceVersion(view.getContext(), unBindMacAddress);
                    EmsDevicesInstance.Companion.getInstance().getUnBindList().add(unBindMacAddress);
                    EmsLocalBluetoothInstance.Companion.getInstance().disconnect(unBindMacAddress);
                    EventBus.getDefault().post(new EmsEventBusIds.UnBindedDevice(ymId, unBindMacAddress));
                    view.unbindSuccess();
                    Timber.e("emslog: gotoUnbind success!111111");
                }
            }

            @Override
            public void onError(Throwable e) {
                view.unBindFail(e.getMessage());
                Timber.e("emslog: gotoUnbind error !" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Replaces every local device row of this user with the server list. The delete runs now, but
     * the insert is posted 20 ms later. The emission follows the insert.
     */
    private Observable<Boolean> clearLocalDevices(final List<YmDevicesBean> netDevicesBeans) {
        Timber.e("emslog:unbind clearLocalDevices size > 0.....");

        // The delete covers every device row of the user, not only rows of this view's type.
        return new EmsModel().getallDeviceList(userid).flatMap(new ListMapper<List<YmDevicesBean>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(List<YmDevicesBean> deviceList) throws Exception {
                if (deviceList != null && deviceList.size() > 0) {
                    new EmsSimpleDbManager(view.getContext()).delete(deviceList, YmDevicesBean.class);
                    Timber.e("emslog:unbind clearLocalDevices ok");
                }

                // Emits only after the insert has run.
                return Observable.<Boolean>create(emitter -> ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each server row gets the user id before insert so that later queries by
                        // userid find it.
                        for (YmDevicesBean bean : netDevicesBeans) {
                            bean.setUserId(userid);
                        }
                        new EmsSimpleDbManager(view.getContext()).create(netDevicesBeans, YmDevicesBean.class);
                        Timber.e("emslog:refresh HttpDevices ok");
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }, 20));
            }
        });


    }


    /**
     * Upgrade packages stored locally for this user and MAC; an empty result leaves nothing to
     * delete.
     */
    private Observable<List<HardwareUpgradeBean>> checkUpgradeBeanHasdel(String mac) {
        return new EmsModel().getLocalUpgradePackage(userid, mac);
    }


    /**
     * Fetches the bound device list from the server. Code 0 passes its data to clearLocalDevices,
     * and any other code becomes an error with the server message.
     */
    private ObservableSource<Boolean> refreshLocalDevices() {

        return new EmsManager().myNetBindDevices(0, 5).flatMap(new ListMapper<HttpResponse<List<YmDevicesBean>>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(HttpResponse<List<YmDevicesBean>> value) throws Exception {
                if (value.getResult().getCode() == 0) {
                    return clearLocalDevices(value.getData());
                }
                return Observable.error(new Throwable(value.getResult().getMsgcn()));
            }
        });

    }

    @Override
    public void onDestroy() {
        // Clearing the working copy makes late events and writeConfig calls return early.
        mCurrentConfigBean = null;
        // Guarded because initData may not have run, and EventBus throws when unregistering a
        // subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }



    @Override
    public YmDevicesBean getDeivce() {
        return this.mDevices;
    }

    /**
     * Copies the current settings into the stored row of the other type and shows success 300 ms
     * after the copy is posted.
     */
    @Override
    public void gotoSyncConfig(final int type) {
        view.showLoading();
        // Type 4 syncs to 5; type 5, and any other value, syncs to 4.
        final int synType = (type == 4) ? 5 : 4;
        Timber.e("emslog: SyncConfig " + type + " to " + synType);
        new EmsModel().getLocalConfigByType(userid, synType).flatMap(new ListMapper<List<EmsConfigBean>, ObservableSource<EmsConfigBean>>() {

            @Override
            public ObservableSource<EmsConfigBean> apply(List<EmsConfigBean> value) throws Exception {

                // Only the first row of the target type is used. It keeps its own id and type,
                // configId is set from that id, and every other field comes from the working copy.
                if (value != null && value.size() != 0) {
                    EmsConfigBean oldBean = value.get(0);

                    Timber.e("emslog: SyncConfig 当前 被同步设置的 原始数据： " + oldBean.toString());
                    if (oldBean != null && oldBean.getType() == synType) {
                        EmsConfigBean newConfig = mCurrentConfigBean.clone();
                        Timber.e("emslog:leg eeee SyncConfig 最新设置数据： " + mCurrentConfigBean.toString());
                        newConfig.setId(oldBean.getId());
                        newConfig.setConfigId(oldBean.getId());
                        newConfig.setType(oldBean.getType());
                        Timber.e("emslog:leg eee SyncConfig 替换原始设置数据id type： " + String.valueOf(newConfig));
                        int updateNum = new EmsSimpleDbManager(view.getContext()).update(newConfig);
                        Timber.e("emslog:update anohter config:" + newConfig + " 更新：" + updateNum);

                        return Observable.just(newConfig);
                    }
                    // Both error paths end in the error consumer, which hides loading without
                    // showing success.
                    return Observable.error(new Throwable("config is null"));
                } else {
                    return Observable.error(new Throwable("config is null"));
                }
            }
        }).flatMap(new ListMapper<EmsConfigBean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(EmsConfigBean config) throws Exception {
                EmsEventBusIds.LocalConfigRefreshEvent configRefreshEvent = new EmsEventBusIds.LocalConfigRefreshEvent(config);
                // A presenter ignores this event unless its own working copy has the target type,
                // and a matching one rewrites its config through writeConfig.
                EventBus.getDefault().post(configRefreshEvent);
                return Observable.just(true);
            }
        }).delay(300, TimeUnit.MILLISECONDS).observeOn(MainScheduler.mainThread())
                .subscribeOn(IoScheduler.io())
                .subscribe(new RxConsumer<Boolean>() {
                    @Override
                    public void accept(Boolean value) throws Exception {
                        if (value) {
                            view.hideLoading();
                            view.showSyncSuccess();
                        }
                        Timber.e("emslog:update anohter config :" + value);

                    }
                }, new RxConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        view.hideLoading();
                        Timber.e("emslog:SyncConfig onerror!" + e.getMessage());
                    }
                });

    }

    /**
     * Applies the default strength everywhere. For example, a default strength of 12 with three
     * exact entries sets all three values to 12 and the overall strength to 12. The JSON is
     * rewritten only when the list has entries.
     */
    private void handleDefaultStrength(EmsConfigBean bean) {
        int strength = bean.getDefaultStrength();
        List<EmsConfigBean.StrengthConfig> strengthList = bean.getExactConfig();
        for (EmsConfigBean.StrengthConfig countConfig : strengthList) {
            countConfig.setValue(strength);
        }

        bean.setStrength(strength);
        if (strengthList != null && strengthList.size() > 0) {
            bean.setExactStrengthJson(JSON.toJSONString(strengthList));
        }

        Timber.e("emslog:handleDefaultStrength 0000000" + bean);

    }

    /**
     * Replays a config posted by another screen through writeConfig so the database, device and
     * subscribers all update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalConfigRefreshEventEvent(EmsEventBusIds.LocalConfigRefreshEvent event) {

        if (event == null || event.getConfig() == null) {
            return;
        }
        EmsConfigBean bean = event.getConfig();

        // Events for other types, or those arriving before load or after onDestroy, are dropped.
        if (mCurrentConfigBean == null || bean.getType() != mCurrentConfigBean.getType()) {
            return;
        }

        isRefresh = true;

        //更新本地配置
        Timber.e("emslog:leg eeee LocalConfigRefreshEvent:" + bean);

        List<EmsConfigBean.StrengthConfig> strengthList = new ArrayList<>();
        String exactJson = bean.getExactStrengthJson();
        // The exact-strength JSON is parsed and serialised again before it is passed on.
        strengthList = JSON.parseArray(exactJson, EmsConfigBean.StrengthConfig.class);


        // The view's current state decides whether this replayed config is also written to the
        // device.
        writeConfig(bean.getMode(), bean.getPulseTime(), bean.getPulseInterval(), bean.getStrength(),
                bean.getDuration(), bean.getIsExact(), JSON.toJSONString(strengthList), view.getState(), bean.getDefaultStrength(), bean.getIsDefaultLastStrength());


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DefaultStrengthEvent(EmsEventBusIds.DefaultStrengthEvent event) {
        // Acts only when the default strength or the last-strength flag differs from the working
        // copy, so a repeated event with equal values does nothing.
        if (event != null && mCurrentConfigBean != null && ((event.getDefaultStrength() != mCurrentConfigBean.getDefaultStrength() || event.getIsLastdefaultStrength() != mCurrentConfigBean.getIsDefaultLastStrength()))) {
            if (view.getType() != event.getmType()) {
                return;
            }
            // The working copy is edited in place here rather than through writeConfig.
            mCurrentConfigBean.setDefaultStrength(event.getDefaultStrength());
            if (event.getIsLastdefaultStrength() == 0) { //使用默认强度，外层强度改为默认强度
                handleDefaultStrength(mCurrentConfigBean);
            }
            // The flag is set after handleDefaultStrength, which reads only the default strength
            // and not this flag.
            mCurrentConfigBean.setIsDefaultLastStrength(event.getIsLastdefaultStrength());
            view.refreshView(mCurrentConfigBean);
            view.startWriteConfig();
            Timber.e("emslog:leg DefaultStrengthEvent update EmsConfig!" + mCurrentConfigBean.toString());
        }
    }


    /**
     * When the config has changed, it is saved to the server and FinishSettingEvent is posted
     * after success. On failure, loading is only hidden and FinishSettingEvent is not posted. When
     * nothing changed, FinishSettingEvent is posted at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartFinishSettingEvent(EmsEventBusIds.StartFinishSettingEvent startFinishSettingEvent) {

        if (startFinishSettingEvent != null && isDataChange()) {
            view.showLoading();
            Timber.e("emslog:leg update EmsConfig!" + mCurrentConfigBean.toString());
            updateEmsConfig(mCurrentConfigBean).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(new Observer<EmsConfigBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(EmsConfigBean value) {
                    view.hideLoading();
                    EventBus.getDefault().post(new EmsEventBusIds.FinishSettingEvent());
                    Timber.d("emslog:leg updateEmsConfig ok.....");

                }

                @Override
                public void onError(Throwable e) {
                    view.hideLoading();
                    Timber.e("emslog:leg updateEmsConfig onerror!" + e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });

        } else {
            EventBus.getDefault().post(new EmsEventBusIds.FinishSettingEvent());
        }


    }

    /**
     * Compares the working copy with the load-time snapshot over eight int fields plus the
     * exact-strength JSON as text. For example, a pulse time changed from 10 to 12 returns true.
     * Id, type and state are not compared. The result is false when there is no snapshot.
     */
    public boolean isDataChange() {

        boolean isChange = true;

        if (mFirstConfigBean == null) {
            return false;
        }

        String firstExactJson = mFirstConfigBean.getExactStrengthJson();

        int firstMode = mFirstConfigBean.getMode();
        int nowMode = mCurrentConfigBean.getMode();


        if (firstMode == nowMode
                && mFirstConfigBean.getPulseTime() == mCurrentConfigBean.getPulseTime()
                && mFirstConfigBean.getPulseInterval() == mCurrentConfigBean.getPulseInterval()
                && mFirstConfigBean.getStrength() == mCurrentConfigBean.getStrength()
                && mFirstConfigBean.getDuration() == mCurrentConfigBean.getDuration()
                && mFirstConfigBean.getIsExact() == mCurrentConfigBean.getIsExact()
                && mFirstConfigBean.getDefaultStrength() == mCurrentConfigBean.getDefaultStrength()
                && mFirstConfigBean.getIsDefaultLastStrength() == mCurrentConfigBean.getIsDefaultLastStrength()
                && android.text.TextUtils.equals(firstExactJson, mCurrentConfigBean.getExactStrengthJson())) {
            isChange = false;

        }

        if (isChange) {
            Timber.e("emslog:leg is Data change.....");
        }

        return isChange;
    }

    /**
     * The server save comes first. The local row is updated only when the server returns code 0,
     * and the same config object is then emitted.
     */
    private Observable<EmsConfigBean> updateEmsConfig(final EmsConfigBean config) {
        Timber.e("emslog:updateEmsConfig ....." + config.toString());
        return new EmsManager().saveDevicesConfig(config).flatMap(new ListMapper<HttpResponse, ObservableSource<EmsConfigBean>>() {
            @Override
            public ObservableSource<EmsConfigBean> apply(HttpResponse value) throws Exception {
                if (value.getResult().getCode() == 0) {
                    int rows = new EmsSimpleDbManager(view.getContext()).update(config);
                    Timber.e("emslog:handlerConfigDataSave 保存" + rows + " 条, bean:" + String.valueOf(config));
                    return Observable.just(config);
                } else {
                    Timber.e("emslog:handlerConfigDataSave error:" + value.getResult().getMsgcn());
                    return Observable.error(new Throwable(value.getResult().getMsgcn()));
                }
            }
        });
    }


}
