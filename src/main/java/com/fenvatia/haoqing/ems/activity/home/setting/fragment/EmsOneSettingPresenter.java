/*
 * Drives one EMS settings screen, whose config type comes from view.getType(): it loads the user's
 * bound device and the matching local config, lets the view edit that config, and pushes edits to
 * the database, to the device over Bluetooth and, on finish, to the server. initData must run
 * first, since it registers for EventBus events, sets userid and fills mDevices,
 * mCurrentConfigBean and mFirstConfigBean, which the later methods read. Edits flow through
 * writeConfig, whether they come from the view, from a config synced from the other type or,
 * through the view, after a default-strength event; onStartFinishSettingEvent then uploads only
 * when isDataChange finds a difference from the initial snapshot. unBindDevices runs a separate
 * chain that unbinds on the server, rebuilds the local device table from the server list and tears
 * down local state for that device.
 */
package com.fenvatia.haoqing.ems.activity.home.setting.fragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.alibaba.fastjson.JSON;
import com.fenvatia.ble.core.GattConnection;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.activity.home.EmsHomePresenter;
import com.fenvatia.haoqing.ems.activity.upgrade.EmsUpgradeModel;
import com.fenvatia.haoqing.ems.ble.EmsDevicesInstance;
import com.fenvatia.haoqing.ems.ble.EmsLocalBluetoothInstance;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.ems.db.EmsModel;
import com.fenvatia.haoqing.ems.db.EmsSimpleDbManager;
import com.fenvatia.haoqing.ems.net.EmsConfig;
import com.fenvatia.haoqing.ems.net.EmsManager;
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

import app.date.StringUtil;

import app.util7.NetworkStateUtils;

import logging.Logger;
import task.TaskExecutor;
import io.reactivex.schedulers.Schedulers;

public class EmsOneSettingPresenter implements EmsOneSettingContract.Presenter {
    private static final String TAG = "EmsHomePresenterNew";
    /**
     * The screen this presenter serves; its getType decides which device subtype and which config
     * type are loaded and edited.
     */
    private final EmsOneSettingContract.View view;
    /**
     * Set from the stored user info in initData; every database and network query here filters by
     * it, so calls made before initData use 0.
     */
    private int userid;

    /**
     * First device of the view's subtype found in initData; stays null when the user has none,
     * which disables clicking and skips Bluetooth writes.
     */
    private YmDevicesBean mDevices;

    /**
     * Working copy of the config being edited; writeConfig replaces it with a fresh clone on each
     * edit, and onDestroy sets it to null.
     */
    private EmsConfigBean mCurrentConfigBean;
    /**
     * Snapshot cloned when the config is first loaded; isDataChange compares against it, and while
     * it is null nothing counts as changed.
     */
    private EmsConfigBean mFirstConfigBean;

    /**
     * Set when a synced config arrives so that the next writeConfig redraws the view with the
     * result; writeConfig clears it again.
     */
    private boolean isRefresh = false;


    public EmsOneSettingPresenter(EmsOneSettingContract.View view) {
        this.view = view;
    }


    /**
     * Returns the live working copy, not a clone, so a caller that changes it changes this
     * presenter's state; null before a config loads and after onDestroy.
     */
    @Override
    public EmsConfigBean getCurrentBean() {
        return mCurrentConfigBean;
    }

    /**
     * True only for a non-empty MAC whose GATT connection exists and reports connected; initData
     * makes the same check inline.
     */
    private boolean checkConnected(String mac) {
        if (StringUtil.isEmpty(mac)) {
            return false;
        }
        GattConnection mConn = BleManager.getInstance().getClient2(mac);
        return mConn != null && mConn.isConnected();
    }


    /**
     * Copies the current edits onto the stored config of the other type, keeping that row's own id
     * and type so the update hits the right record. The chain runs on an IO thread, posts
     * LocalConfigRefreshEvent so the presenter showing that type can apply it, waits 300 ms and
     * reports success on the main thread. An empty lookup or a first row of another type ends in
     * the error consumer, which only hides the loading view.
     */
    @Override
    public void gotoSyncConfig(int configType) {
        view.showLoading();
        // Type 4 maps to 5 and any other value to 4; for example configType 5 gives 4, and
        // configType 7 also gives 4.
        final int type = configType == 4 ? 5 : 4;
        Logger.e("devlog: SyncConfig " + configType + " to " + type);
        new EmsModel().getLocalConfigByType(userid, type)
                .flatMap(new Function<List<EmsConfigBean>, ObservableSource<EmsConfigBean>>() {
                    @Override
                    public ObservableSource<EmsConfigBean> apply(List<EmsConfigBean> configBeanList) throws Exception {
                        if (configBeanList != null && configBeanList.size() != 0) {
                            EmsConfigBean configBean = configBeanList.get(0);
                            Logger.e("devlog: SyncConfig 当前 被同步设置的 原始数据： " + configBean.toString());
                            if (configBean.getType() == type) {
                                // Cloning keeps the in-memory working copy untouched while its id
                                // and type are overwritten below.
                                EmsConfigBean bean = mCurrentConfigBean.clone();
                                Logger.e("devlog:leg eeee SyncConfig 最新设置数据： " + mCurrentConfigBean.toString());
                                // Both id and configId take the target row's id, so the database
                                // update replaces the stored row of the other type rather than
                                // this screen's row.
                                bean.setId(configBean.getId());
                                bean.setConfigId(configBean.getId());
                                bean.setType(configBean.getType());
                                Logger.e("devlog:leg eee SyncConfig 替换原始设置数据id type： " + bean);
                                int update = new EmsSimpleDbManager(view.getContext()).update(bean);
                                Logger.e("devlog:update anohter config:" + bean + " 更新：" + update);
                                return Observable.just(bean);
                            }
                            return Observable.error(new Throwable("config is null"));

                        } else {
                            return Observable.error(new Throwable("config is null"));

                        }
                    }
                })
                .flatMap(new Function<EmsConfigBean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(EmsConfigBean configBean) throws Exception {
                        //发通知刷新
                        EmsEventBusIds.LocalConfigRefreshEvent event = new EmsEventBusIds.LocalConfigRefreshEvent(configBean);
                        // This presenter's own handler ignores the event unless its working copy
                        // has the same type, so the copy is applied by whichever presenter holds
                        // the target type.
                        EventBus.getDefault().post(event);
                        return Observable.just(true);
                    }
                })
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    // Reached about 300 ms after the event is posted, because of the delay above;
                    // this chain only emits true, so the success branch always runs here.
                    @Override
                    public void accept(Boolean ret) throws Exception {
                        if (ret) {
                            view.hideLoading();
                            view.showSyncSuccess();
                        }
                        Logger.e("devlog:update anohter config :" + ret);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        view.hideLoading();
                        Logger.e("devlog:SyncConfig onerror!" + e.getMessage());
                    }
                });
    }



    /**
     * Loads the device for the view's subtype, then in a nested subscription loads the user's
     * configs on an IO thread and delivers them on the main thread. The device branch below does
     * not wait for the configs, so refreshViewCanClick and the upgrade check may reach the view
     * before refreshView does.
     */
    @Override
    public void initData() {
        // Registration lets the three @Subscribe handlers receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        userid = EmsConfig.getEmsUserInfo().getUserId();

        // No schedulers are set on this outer subscription, so its consumer runs on whatever
        // thread the model's observable emits on.
        new EmsModel().getDeviceBysubType(userid, view.getType())
                .subscribe(new Consumer<List<YmDevicesBean>>() {
                    @Override
                    public void accept(List<YmDevicesBean> deviceBeanList) throws Exception {
                        // With an empty list mDevices keeps its earlier value; with several
                        // devices only the first is used.
                        if (deviceBeanList.size() > 0) {
                            mDevices = deviceBeanList.get(0);
                            Logger.e("devlog:current Devices:" + mDevices.toString());

                        }

                        new EmsModel().getLocalConfig(userid)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Observer<List<EmsConfigBean>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(List<EmsConfigBean> configs) {
                                        // When several configs share the view's type, each one
                                        // redraws the view and the last one wins as both working
                                        // copy and snapshot.
                                        for(EmsConfigBean configBean : configs) {
                                            if (configBean.getType() == view.getType()) {
                                                mCurrentConfigBean = configBean;
                                                try {
                                                    // If cloning fails the snapshot stays null, which
                                                    // makes isDataChange report no change.
                                                    mFirstConfigBean = configBean.clone();
                                                } catch (CloneNotSupportedException e) {
                                                    e.printStackTrace();
                                                }

                                                view.refreshView(configBean);
                                            }
                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Logger.log("devlog:getLocalConfigByType onerror!" + e.getMessage());
                                        // On a load error the view falls back to its defaults and
                                        // both config fields are left as they were, null on a
                                        // first load, so writeConfig and the finish upload do
                                        // nothing.
                                        view.refreshViewDefault();

                                    }

                                    @Override
                                    public void onComplete() {
                                        Logger.e("devlog:getLocalConfigByType onComplete!");
                                    }
                                });
                        if (mDevices != null) {
                            view.refreshViewCanUnbind(mDevices);

                            boolean hasConnect = false;
                            // Reads the live GATT connection for the device's MAC; the flag only
                            // feeds the view and the upgrade marker.
                            GattConnection mConn = BleManager.getInstance().getClient2(mDevices.getMacNo());
                            if (mConn != null && mConn.isConnected()) {
                                hasConnect = true;
                            }
                            Logger.e("devlog:hasdevices:true hasConnect:" + hasConnect + " mdevices:" + mDevices.toString());

                            view.refreshViewCanClick(true, hasConnect, mDevices);


                            // Copied to a final local so the anonymous consumer below can capture
                            // it.
                            final boolean isconnect = hasConnect;
                            new EmsUpgradeModel().getUpgradeBean(view.getContext(), userid, mDevices.getMacNo())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<List<HardwareUpgradeBean>>() {
                                        @Override
                                        public void accept(List<HardwareUpgradeBean> hardwareUpgradeBeanList) throws Exception {
                                            // Only the first package row is checked, and
                                            // updateType 1 lights the upgrade marker; an empty
                                            // list makes get(0) throw, which RxJava routes to the
                                            // error consumer below, which just logs.
                                            if (hardwareUpgradeBeanList.get(0).getUpdateType() == 1) {
                                                //有升级包
                                                view.showUpgradeRed(isconnect);
                                                Logger.log("devlog:有固件可以升级！！！！!");
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            Logger.log("devlog:查询固件Error！！！！!" + throwable.getMessage());
                                        }
                                    });
                        } else {
                            Logger.e("devlog:hasdevices refreshViewCanClick:" + false + " hasConnect:" + false);
                            // Passing the null device here disables clicking and reports no
                            // connection.
                            view.refreshViewCanClick(false, false, mDevices);
                        }

                    }
                });

    }

    /**
     * Fetches the server's bound devices with arguments 0 and 5 and, on result code 0, replaces
     * the local device table with them; any other code becomes an error carrying the server's
     * getMsgcn text.
     */
    private ObservableSource<Boolean> refreshLocalDevices() {
        return new EmsManager().myNetBindDevices(0, 5)
                .flatMap(new Function<HttpResponse<List<YmDevicesBean>>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse<List<YmDevicesBean>> netDevices) throws Exception {
                        if (netDevices.getResult().getCode() == 0) {
                            return clearLocalDevices(netDevices.getData());
                        } else {
                            return Observable.error(new Throwable(netDevices.getResult().getMsgcn()));

                        }
                    }
                });
    }

    /**
     * Deletes every local device of this user, then inserts the server list, so the table ends up
     * holding what the server returned.
     */
    private Observable<Boolean> clearLocalDevices(List<YmDevicesBean> netDevicesBeans) {
        Logger.e("devlog:unbind clearLocalDevices size > 0.....");
        return new EmsModel().getallDeviceList(userid).flatMap(new Function<List<YmDevicesBean>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(List<YmDevicesBean> localDevicesBeans) throws Exception {
                // A null or empty local list skips the delete but still goes on to insert the
                // server list.
                if (localDevicesBeans != null && localDevicesBeans.size() > 0) {
                    new EmsSimpleDbManager(view.getContext()).delete(localDevicesBeans, YmDevicesBean.class);
                    Logger.e("devlog:unbind clearLocalDevices ok");

                }

                // Emits only after the insert has run.
                return Observable.<Boolean>create(emitter -> TaskExecutor.getInstance().runDelayed(new Runnable() {
                    // The insert is scheduled through TaskExecutor 20 ms after the delete has run.
                    public void run() {

                        // Each server row is stamped with userid before insertion so that per-user
                        // queries such as getallDeviceList find it.
                        for (YmDevicesBean bean : netDevicesBeans) {
                            bean.setUserId(userid);
                        }

                        new EmsSimpleDbManager(view.getContext()).create(netDevicesBeans, YmDevicesBean.class);
                        Logger.e("devlog:refresh HttpDevices ok");
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }, 20L));
            }
        });

    }


    /**
     * Null until initData finds a device of the view's subtype.
     */
    @Override
    public YmDevicesBean getDeivce() {
        return mDevices;
    }

    /**
     * Builds a new config from the given values on a clone of the working copy, saves it locally
     * when it already has a database id, sends it to the device when state is 2, then makes it the
     * new working copy and posts it as EmsConfigBeanEvent. Does nothing while no config is loaded.
     */
    @Override
    public void writeConfig(int mode, int pulseTime, int pulseInterval, int strength, int duration, int isExact, String exactStrengthJson, int state, int defaultStrength, int isDefaultLastStrength) {
        try {
            if (mCurrentConfigBean != null) {

                // An empty MAC means no bound device, which skips the Bluetooth write below.
                String mac = "";
                if (mDevices != null) {
                    mac = mDevices.getMacNo();
                }

                EmsConfigBean bean = mCurrentConfigBean.clone();
                bean.setMode(mode);
                // The stored state comes from the running-state map kept by EmsHomePresenter for
                // this MAC, or 0 when the MAC has no entry; the state parameter is not stored and
                // only decides whether to write to the device.
                if (EmsHomePresenter.stateMap.containsKey(mac)) {
                    int realstate = EmsHomePresenter.stateMap.get(mac);
                    bean.setState(realstate);
                } else {
                    bean.setState(0);
                }

                bean.setPulseTime(pulseTime);
                bean.setPulseInterval(pulseInterval);
                bean.setStrength(strength);
                bean.setDuration(duration);
                bean.setIsExact(isExact);
                bean.setExactStrengthJson(exactStrengthJson);

                bean.setDefaultStrength(defaultStrength);
                bean.setIsDefaultLastStrength(isDefaultLastStrength);

                // Only rows already in the database (id above 0) are updated; a config without an
                // id is kept in memory only.
                if (bean.getId() > 0) {
                    List<EmsConfigBean> list = new ArrayList<>();
                    list.add(bean);
                    EmsSimpleDbManager dbManager = new EmsSimpleDbManager(view.getContext());
                    dbManager.update(list, EmsConfigBean.class);
                }

                if (StringUtil.hasValue(mac)) {
                    // State 2 sends the config to the device at once; for any other state the new
                    // values stay in memory and in the database.
                    if (state == 2) {
                        EmsLocalBluetoothInstance.Companion.getInstance()
                                .emsWriteControlDataReturn(bean, mac, false)
                                .subscribe(new Consumer<String>() {

                                    @Override
                                    public void accept(String s) throws Exception {
                                        // The device reply is only logged, as a success when it
                                        // contains 0D; nothing else is done with it.
                                        if (s != null && s.contains("0D")) {
                                            Logger.e("devlog:leg wirte success，运行中，写入配置:" + s);
                                        }
                                    }
                                });
                    } else {
                        Logger.e("devlog:leg wirte config，未运行，不写入！");
                    }
                }

                // The working copy becomes a separate clone, so later changes to bean cannot alter
                // it.
                try {
                    mCurrentConfigBean = bean.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                // Only a config applied from LocalConfigRefreshEvent redraws the view here; edits
                // coming from the view itself do not.
                if (isRefresh) {
                    isRefresh = false;
                    view.refreshView(mCurrentConfigBean);
                }
                Logger.e("devlog:leg writeConfigNew bean....." + bean);

                EventBus.getDefault().post(new EmsEventBusIds.EmsConfigBeanEvent(mCurrentConfigBean));
            }
        } catch (CloneNotSupportedException e) {
            // Reached when the first clone fails; then no field is changed and nothing is posted.
            e.printStackTrace();
        }

    }

    /**
     * Applies a changed default strength to the working copy when the event is for this screen's
     * type and differs in strength or in the last-strength flag; an identical event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DefaultStrengthEvent(EmsEventBusIds.DefaultStrengthEvent event) {
        if (event != null && mCurrentConfigBean != null && (event.getDefaultStrength() != mCurrentConfigBean.getDefaultStrength() || event.getIsLastdefaultStrength() != mCurrentConfigBean.getIsDefaultLastStrength())) {
            if (view.getType() == event.getmType()) {
                mCurrentConfigBean.setDefaultStrength(event.getDefaultStrength());
                // With the flag 0 the default is copied into the current strength and every exact
                // entry; other values leave them unchanged.
                if (event.getIsLastdefaultStrength() == 0) {
                    handleDefaultStrength(mCurrentConfigBean);
                }
                mCurrentConfigBean.setIsDefaultLastStrength(event.getIsLastdefaultStrength());

                //添加更新视图操作
                view.refreshView(mCurrentConfigBean);

                // Asks the view to start a config write; the working copy itself is already
                // updated above.
                view.startWriteConfig();


                Logger.e("devlog:leg DefaultStrengthEvent update EmsConfig!" + mCurrentConfigBean.toString());

            }
        }
    }

    /**
     * 处理默认强度问题
     */
    private void handleDefaultStrength(EmsConfigBean config) {
        // Example: default strength 12 with three exact entries sets all three values and the
        // overall strength to 12, and rewrites the JSON from the list.
        int defaultStrength = config.getDefaultStrength();
        List<EmsConfigBean.StrengthConfig> list = config.getExactConfig();
        for (EmsConfigBean.StrengthConfig bean : list) {
            bean.setValue(defaultStrength);
        }
        config.setStrength(defaultStrength);
        // With no exact entries the stored JSON is left as it was and only the overall strength
        // changes.
        if (list.size() > 0) {
            config.setExactStrengthJson(JSON.toJSONString(list));
        }
        Logger.e("devlog:handleDefaultStrength 0000000" + config);
    }

    /**
     * Uploads the working copy only when it differs from the snapshot. FinishSettingEvent is
     * posted after a successful upload, or at once when nothing changed; a failed upload only
     * hides the loading view and logs, so FinishSettingEvent is not posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartFinishSettingEvent(EmsEventBusIds.StartFinishSettingEvent event) {
        if (event != null && isDataChange()) {
            view.showLoading();

            Logger.e("devlog:leg update EmsConfig!" + mCurrentConfigBean.toString());

            // Upload and local save run on an IO thread; results come back on the main thread for
            // the view calls.
            updateEmsConfig(mCurrentConfigBean).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmsConfigBean>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(EmsConfigBean configBean) {
                            view.hideLoading();

                            EventBus.getDefault().post(new EmsEventBusIds.FinishSettingEvent());
                            Logger.log("devlog:leg updateEmsConfig ok.....");
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                            Logger.log("devlog:leg updateEmsConfig onerror!" + e.getMessage());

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
     * 上传服务器操作
     */
    private Observable<EmsConfigBean> updateEmsConfig(EmsConfigBean emsConfigBean) {
        // Saves the config on the server and, only on result code 0, writes the same bean to the
        // local database and emits it; other codes become an error with the server's getMsgcn text
        // and the local row is not touched.
        Logger.e("devlog:updateEmsConfig ....." + emsConfigBean.toString());
        return new EmsManager().saveDevicesConfig(emsConfigBean)
                .flatMap(new Function<HttpResponse, ObservableSource<EmsConfigBean>>() {
                    @Override
                    public ObservableSource<EmsConfigBean> apply(HttpResponse response) throws Exception {
                        if (response.getResult().getCode() == 0) {
                            int rowCount = new EmsSimpleDbManager(view.getContext()).update(emsConfigBean);
                            Logger.e("devlog:handlerConfigDataSave 保存" + rowCount
                                    + " 条, bean:" + emsConfigBean);

                            return Observable.just(emsConfigBean);
                        } else {
                            Logger.e("devlog:handlerConfigDataSave error:"
                                    + response.getResult().getMsgcn());
                            return Observable.error(new Throwable(response.getResult().getMsgcn()));
                        }
                    }
                });
    }

    /**
     * Compares nine editable fields of the working copy with the initial snapshot; state and ids
     * are not compared, so a change in running state alone does not trigger an upload. The
     * exact-strength JSON is compared as strings, with two nulls counting as equal.
     */
    public boolean isDataChange() {
        // A null snapshot, from no config of this type or a failed clone, reports no change.
        if (mFirstConfigBean == null) {
            return false;
        }
        String mFirstExactStrengthJson = mFirstConfigBean.getExactStrengthJson();
        if (mFirstConfigBean.getMode() != mCurrentConfigBean.getMode()
                || mFirstConfigBean.getPulseTime() != mCurrentConfigBean.getPulseTime()
                || mFirstConfigBean.getPulseInterval() != mCurrentConfigBean.getPulseInterval()
                || mFirstConfigBean.getStrength() != mCurrentConfigBean.getStrength()
                || mFirstConfigBean.getDuration() != mCurrentConfigBean.getDuration()
                || mFirstConfigBean.getIsExact() != mCurrentConfigBean.getIsExact()
                || mFirstConfigBean.getDefaultStrength() != mCurrentConfigBean.getDefaultStrength()
                || mFirstConfigBean.getIsDefaultLastStrength() != mCurrentConfigBean.getIsDefaultLastStrength()
                || !android.text.TextUtils.equals(mFirstExactStrengthJson, mCurrentConfigBean.getExactStrengthJson())) {
            Logger.e("devlog:leg is Data change.....");
            return true;
        }
        return false;
    }

    /**
     * Applies a config synced by gotoSyncConfig when its type matches the working copy's type,
     * feeding its values through writeConfig with the view's current state, so it is saved,
     * possibly sent to the device, and redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalConfigRefreshEventEvent(EmsEventBusIds.LocalConfigRefreshEvent event) {
        if (event != null) {
            if (event.getConfig() != null) {
                EmsConfigBean config = event.getConfig();
                if (mCurrentConfigBean != null && config.getType() == mCurrentConfigBean.getType()) {
                    // Makes the following writeConfig call redraw the view with the applied
                    // values.
                    isRefresh = true;
                    Logger.e("devlog:leg eeee LocalConfigRefreshEvent:" + config);
                    List<EmsConfigBean.StrengthConfig> list = new ArrayList<>();
                    // The JSON is parsed and serialized again before being passed on, so the
                    // stored text is fastjson's rendering of the list.
                    list = JSON.parseArray(config.getExactStrengthJson(), EmsConfigBean.StrengthConfig.class);
                    writeConfig(config.getMode(), config.getPulseTime(), config.getPulseInterval(), config.getStrength(), config.getDuration(), config.getIsExact(), JSON.toJSONString(list),
                            view.getState(), config.getDefaultStrength(), config.getIsDefaultLastStrength());
                }
            }
        }
    }


    /**
     * Drops the working copy and unregisters from EventBus; the isRegistered check makes this
     * harmless when initData never ran.
     */
    @Override
    public void onDestroy() {
        mCurrentConfigBean = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Unbinds the device on the server, rebuilds the local device table from the server list and
     * deletes local upgrade packages for its MAC; only then does onNext clear the device's
     * version, mark it unbound, disconnect it and notify EventBus and the view. A failing step
     * goes to onError, which passes its message to unBindFail.
     */
    public void unBindDevices(final YmDevicesBean devicesBean) {
        if (devicesBean == null) {
            return;
        }

        // Without a network the view gets a fixed failure message and no request is made.
        if (!NetworkStateUtils.isNetworkAvailable(view.getContext())) {
            view.unBindFail("网络异常，请检查网络！");
            return;
        }


        new EmsManager().unBindDevices(devicesBean.getDeviceId(), 4)
                .flatMap(new Function<HttpResponse, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse netUnbind) throws Exception {
                        Logger.log("RxThread:unBindDevices " + Thread.currentThread().getName());
                        // Result code 0 continues to the device refresh; other codes stop the
                        // chain with the server's getMsgcn text.
                        if (netUnbind.getResult().getCode() == 0) {
                            return refreshLocalDevices();
                        } else {
                            return Observable.error(new Throwable(netUnbind.getResult().getMsgcn()));
                        }
                    }
                }).flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                // Runs after the device table has been rebuilt; upgrade packages stored for this
                // user and MAC are looked up and deleted.
                return checkUpgradeBeanHasdel(devicesBean.getMacNo()).flatMap(new Function<List<HardwareUpgradeBean>, ObservableSource<? extends Boolean>>() {
                    @Override
                    public ObservableSource<? extends Boolean> apply(List<HardwareUpgradeBean> upgradeBeans) throws Exception {
                        // A null or empty package list skips the delete and still emits true, so
                        // unbinding succeeds without packages.
                        if (upgradeBeans != null && upgradeBeans.size() > 0) {
                            Logger.e("devlog:删除本地 升级固件包以及数据库");
                            EmsSimpleDbManager manager = new EmsSimpleDbManager(view.getContext());
                            manager.delete(upgradeBeans, HardwareUpgradeBean.class);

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
            public void onNext(Boolean ret) {
                // The chain only emits true, so each success reaches this branch.
                if (ret) {
                    Logger.e("devlog: gotoUnbind success!" + devicesBean);

                    String mac = devicesBean.getMacNo();
                    String deviceName = devicesBean.getDeviceName();

                    // Cleanup order: stored version cleared, MAC added to EmsDevicesInstance's
                    // unbind list, connection closed, then UnBindedDevice posted with name and MAC
                    // before the view is told.
                    EmsUpgradeModel.Companion.clearDeviceVersion(view.getContext(), mac);
                    EmsDevicesInstance.Companion.getInstance().getUnBindList().add(mac);
                    EmsLocalBluetoothInstance.Companion.getInstance().disconnect(mac);

                    EventBus.getDefault().post(new EmsEventBusIds.UnBindedDevice(deviceName, mac));

                    view.unbindSuccess();
                    Logger.e("devlog: gotoUnbind success!111111");
                }

            }

            @Override
            public void onError(Throwable e) {
                view.unBindFail(e.getMessage());

                Logger.log("devlog: gotoUnbind error !" + e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Looks up local upgrade package rows for this user and MAC; unBindDevices deletes whatever it
     * returns.
     */
    private Observable<List<HardwareUpgradeBean>> checkUpgradeBeanHasdel(String mac) {
        return new EmsModel().getLocalUpgradePackage(userid, mac);
    }
}
