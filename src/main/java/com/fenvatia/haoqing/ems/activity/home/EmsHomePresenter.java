/*
 * Drives the EMS home screen. It keeps a MAC-keyed cache of the user's bound devices, fetches
 * daily figures from the network and turns BLE responses from those devices into dialogs and
 * EventBus posts. initData must run first: it registers with EventBus, creates the daily and frame
 * maps, loads the cache from the local database and registers this object as the BLE response
 * listener. On discovery a per-MAC timer keeps resending default settings until a device-info
 * frame arrives; that frame cancels the timer and leads to a device type check, and a mismatch
 * updates the server, replaces the local device table and rebuilds the cache. EventBus handlers
 * for bind, unbind, Bluetooth on/off and weight input reload the cache or drive the view, and
 * onDestroy clears the state and unregisters.
 */
package com.fenvatia.haoqing.ems.activity.home;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.logging.FileLogger;
import app.share.ShareHolders;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.activity.search.EmsSearchActivity;
import com.fenvatia.haoqing.ems.activity.upgrade.EmsFirmwareUpdateActivity;
import com.fenvatia.haoqing.ems.activity.upgrade.EmsUpgradeModel;
import com.fenvatia.haoqing.ems.ble.ByteHandler;
import com.fenvatia.haoqing.ems.ble.EmsLocalBluetoothInstance;
import com.fenvatia.haoqing.ems.ble.OfflineDataBean;
import com.fenvatia.haoqing.ems.db.EmsModel;
import com.fenvatia.haoqing.ems.db.EmsSimpleDbManager;
import com.fenvatia.haoqing.ems.export.event.EmsExportEventBusIds;
import com.fenvatia.haoqing.ems.net.EmsConfig;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.haoqing.ems.net.EmsManager;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;

import com.fenvatia.ble.bean.BleDevice;
import logging.Logger;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.date.ByteUtil;
import app.date.StringUtil;

public class EmsHomePresenter implements EmsHomeContract.Presenter, BleManager.ResponseListener {
    private static final String TAG = "EmsHomePresenterNew";
    /**
     * Bound devices keyed by MAC (getMacNo), filled from the database or the server list and read
     * by handleConnected and refreshFirstDevices; a MAC missing here makes handleConnected stop
     * early.
     */
    private final ConcurrentHashMap<String, YmDevicesBean> devicesBeanHashMap = new ConcurrentHashMap<>();
    private final EmsHomeContract.View view;
    /**
     * Public and static, so it is shared by every instance; this presenter only removes an unbound
     * MAC from it and clears it in onDestroy.
     */
    public static HashMap<String, Integer> stateMap = new HashMap<>();
    private BleDevice localDevices;

    /**
     * One pending retry timer per MAC, so a second discovery of the same device replaces its timer
     * rather than running two.
     */
    private final ConcurrentHashMap<String, Disposable> timerMap = new ConcurrentHashMap<>();

    /**
     * Number of one-second ticks the retry timer runs; with 5, ticks 0 to 3 resend the default
     * data and tick 4 shows the no-config dialog.
     */
    int allTime = 5;
    /**
     * Read from the EMS user info in initData and used for every database query and to stamp
     * server devices before they are inserted.
     */
    private int userid;

    /**
     * Daily beans from the network keyed by their type; a later bean of the same type replaces the
     * earlier one.
     */
    private ConcurrentHashMap<Integer, EmsDailyBean> homeDailyBeanList;

    /**
     * Holds what clone() returns for each daily bean, keyed by type like homeDailyBeanList.
     */
    private ConcurrentHashMap<Integer, EmsDailyBean> overlayDailyBeanList;

    /**
     * Set once the first connection with an unchanged device type has refreshed the first tab;
     * reset only by cleatResultMap once resultMap is empty.
     */
    private boolean isFirst;

    /**
     * Holds only the most recently started retry timer; disposal per device goes through timerMap.
     */
    private Disposable checkTimer;

    /**
     * Frames already seen per MAC, as hex strings, used by checkResult to drop repeats; a MAC's
     * entry is removed at connection start and on disconnect.
     */
    private ConcurrentHashMap<String, TreeSet<String>> resultMap;

    public EmsHomePresenter(EmsHomeContract.View view) {
        this.view = view;
    }

    /**
     * Puts each daily bean's clone into overlayDailyBeanList by type; a CloneNotSupportedException
     * ends the loop, leaving the beans handled so far in the map and skipping the rest.
     */
    private void changeDailyToMap(List<EmsDailyBean> emsDailyBeans) {
        HashSet<EmsDailyBean> hashSet = new HashSet<>(emsDailyBeans.size());
        try {
            for (EmsDailyBean trainDataBean : emsDailyBeans) {
                EmsDailyBean cloneTrainDataBean = trainDataBean.clone();
                overlayDailyBeanList.put(cloneTrainDataBean.getType(), cloneTrainDataBean);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Network request for daily data whose emission is delayed by 50 ms.
     */
    private Observable<List<EmsDailyBean>> getDailyDataFromNet() {
        return new EmsManager().getDailyData(3).delay(50, TimeUnit.MILLISECONDS);
    }

    /**
     * Re-running this replaces the daily and frame maps with empty ones, while the EventBus
     * registration is guarded so it happens only once.
     */
    @Override
    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            Logger.info("emsdev:EmsHomePresenter EventBus init!");
        }

        userid = EmsConfig.getEmsUserInfo().getUserId();
        homeDailyBeanList = new ConcurrentHashMap<>();
        overlayDailyBeanList = new ConcurrentHashMap<>();
        resultMap = new ConcurrentHashMap<>();
        // Each received bean is stored by type and posted as a DailyBeanEvent, then the overlay
        // map is filled from the same list; errors are left to SimpleErrorToastDisposableObserver
        // and the maps stay empty.
        getDailyDataFromNet()
                .subscribe(new SimpleErrorToastDisposableObserver<List<EmsDailyBean>>(view.getContext()) {
                    @Override
                    public void onNext(List<EmsDailyBean> emsDailyBeans) {
                        for (EmsDailyBean dailyBean : emsDailyBeans) {
                            homeDailyBeanList.put(dailyBean.getType(), dailyBean);
                            EventBus.getDefault().post(new EmsExportEventBusIds.DailyBeanEvent(dailyBean));
                        }
                        changeDailyToMap(emsDailyBeans);
                        Logger.info("emsdev:EmsDailyBean form net!" + homeDailyBeanList.size() + " size:" + overlayDailyBeanList.size());
                    }
                });

        initDeviceFromDb();
        // From here on onResult receives BLE responses for this presenter.
        EmsLocalBluetoothInstance.Companion.getInstance().registerConnectListener(this);

        float weight = EmsConfig.getEmsUserInfo().getWeight();
        Logger.info("emsdev:emsHomepresenter oncreate！" + weight);
        // A weight of exactly zero counts as not entered; onInputWeight later shows the bind guide
        // when a weight event arrives.
        if (weight == 0) {
            view.showNoWeightDialog();
        } else {
            view.showBindGuide();
        }
    }

    /**
     * Loads the user's bound devices after a 200 ms delay; a null or empty list is turned into an
     * error, so onError just logs it and the cache stays as it was.
     */
    private void initDeviceFromDb() {
        new EmsModel().getDeviceList(userid)
                .delay(200, TimeUnit.MILLISECONDS)
                .flatMap(new Function<List<YmDevicesBean>, ObservableSource<List<YmDevicesBean>>>() {
                    @Override
                    public ObservableSource<List<YmDevicesBean>> apply(List<YmDevicesBean> ymDevicesBeans) throws Exception {
                        if (ymDevicesBeans == null || ymDevicesBeans.size() == 0) {
                            return Observable.error(new Throwable("no ems devices!"));
                        }
                        return Observable.just(ymDevicesBeans);
                    }
                })
                .subscribe(new Observer<List<YmDevicesBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.warn("emsdev:" + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<YmDevicesBean> ymDevicesBeans) {
                        // Entries are added without clearing first, so a cached MAC is overwritten
                        // and other entries stay; the refresh type 100 posted here is ignored by
                        // this class's onRefreshDevice, which reacts only to 101.
                        for (YmDevicesBean bean : ymDevicesBeans) {
                            devicesBeanHashMap.put(bean.getMacNo(), bean);
                            Logger.info("emsdev:refreshData local........" + bean);
                            EventBus.getDefault().post(new EmsEventBusIds.onRefreshDevice(bean, 100));
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * 这时，层级是2层，
     * 先检查设备类型
     * 再更新缓存
     */
    private void handleConnected(LocalDevicesBean devicesBean, OfflineDataBean bean) {
        // Compares the cached subType with the pmode the device reported; for example subType 2
        // and pmode 2 take the unchanged branch, while subType 2 and pmode 3 first send
        // updateBindDevices(3, mac).
        String mac = devicesBean.getMac();
        int pmode = bean.getPmode();
        YmDevicesBean currentBean = devicesBeanHashMap.get(mac);
        if (currentBean == null) {
            Logger.info("emsdev:handleConnected no bound device " + mac);
            return;
        }
        int subType = currentBean.getSubType();
        boolean changed = subType != bean.getPmode();
        Observable.just(changed)
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        // On a mismatch the server is updated, the bound list is fetched again and
                        // clearLocalDevices rewrites the database and cache; a null response or a
                        // non-zero code yields false, so no connected events are posted.
                        if (changed) {
                            return new EmsManager()
                                    .updateBindDevices(pmode, mac)
                                    .flatMap(new Function<HttpResponse, ObservableSource<Boolean>>() {
                                        @Override
                                        public ObservableSource<Boolean> apply(HttpResponse response) throws Exception {
                                            if (response != null && response.getResult().getCode() == 0) {
                                                Logger.info("emsdev:checkDeviceType ok!" + mac + " pmode:" + pmode);
                                                return new EmsManager().myNetBindDevices(0, 5)
                                                        .flatMap(new Function<HttpResponse<List<YmDevicesBean>>, ObservableSource<Boolean>>() {
                                                            @Override
                                                            public ObservableSource<Boolean> apply(HttpResponse<List<YmDevicesBean>> response) throws Exception {
                                                                List<YmDevicesBean> devices = response.getData();
                                                                return EmsHomePresenter.this.clearLocalDevices(devices, mac, subType);
                                                            }
                                                        });

                                            }
                                            return Observable.just(false);
                                        }
                                    });
                        } else {
                            Logger.info("emsdev: 设备类型没有变更");
                            // Only the first unchanged connection since resultMap was last emptied
                            // refreshes the first tab; later ones just post DevicesTypeChange with
                            // an old type of 0.
                            if (!isFirst) {
                                Logger.info("emsdev: checkDeviceType refreshFirstDevices :" + mac);
                                isFirst = true;
                                refreshFirstDevices(mac);
                            }
                            EventBus.getDefault().post(new EmsEventBusIds.DevicesTypeChange(currentBean, 0));
                        }
                        return Observable.just(true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.warn("change devices error!" + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // True comes from either branch succeeding; the device, its battery level
                        // and the offline data are then posted in that order.
                        if(aBoolean){
                            Logger.info("change devices ok!");
                            EventBus.getDefault().post(new EmsEventBusIds.LocalDevicesEvent(devicesBean, devicesBean.getPmode()));
                            EventBus.getDefault().post(new EmsEventBusIds.BatteryEvent(bean.getPmode(), devicesBean.getMac(), devicesBean.getPower()));
                            EventBus.getDefault().post(new EmsEventBusIds.OfflineDataEvent(bean));
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 清除本地DB，更新最新数据
     *
     * @param netDevicesBeans
     */
    private Observable<Boolean> clearLocalDevices(List<YmDevicesBean> netDevicesBeans, String bleAddr, int oldType) {
        // Deletes every local device row for the user, then inserts the server list stamped with
        // userid and rebuilds the cache from it, so the database and cache match the server
        // afterwards. A DevicesTypeChange carrying the previous type is posted for the device that
        // just connected, and the first tab is refreshed for that MAC.
        return new EmsModel()
                .getallDeviceList(userid)
                .flatMap(new Function<List<YmDevicesBean>, Observable<List<YmDevicesBean>>>() {
                    @Override
                    public Observable<List<YmDevicesBean>> apply(List<YmDevicesBean> ymDevicesBeans) throws Exception {
                        if (ymDevicesBeans != null && ymDevicesBeans.size() > 0) {
                            new EmsSimpleDbManager(view.getContext()).delete(ymDevicesBeans, YmDevicesBean.class);
                            Logger.info("emsdev:changeType clearLocalDevices ok");
                        }
                        return Observable.just(netDevicesBeans);
                    }
                })
                .delay(10, TimeUnit.MILLISECONDS)
                .flatMap(new Function<List<YmDevicesBean>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(List<YmDevicesBean> ymDevicesBeans) throws Exception {

                        for (YmDevicesBean bean : ymDevicesBeans) {
                            bean.setUserId(userid);
                        }
                        new EmsSimpleDbManager(view.getContext()).create(ymDevicesBeans, YmDevicesBean.class);
                        // Clearing before refilling drops devices the server no longer returns.
                        devicesBeanHashMap.clear();
                        for (YmDevicesBean bean : ymDevicesBeans) {
                            devicesBeanHashMap.put(bean.getMacNo(), bean);
                            if (bleAddr.equals(bean.getMacNo())) {
                                EventBus.getDefault().post(new EmsEventBusIds.DevicesTypeChange(bean, oldType));
                            }
                        }
                        refreshFirstDevices(bleAddr);
                        Logger.info("emsdev:changeType refresh HttpDevices ok");
                        return Observable.just(true);
                    }
                });
    }

    /**
     * Removes the frame history for one MAC; when no MAC is left, isFirst is reset so the next
     * unchanged connection refreshes the first tab again.
     */
    private void cleatResultMap(String bleAddr) {
        if (resultMap.containsKey(bleAddr)) {
            Logger.warn("emsdev:cleatResultMap bleAddr:" + bleAddr);
            resultMap.get(bleAddr).clear();
            resultMap.remove(bleAddr);
        }
        if(resultMap.size() == 0){
            isFirst = false;
        }
    }

    /**
     * Returns true the first time a frame string is seen for a MAC and false for any exact repeat;
     * a MAC with no history gets a new set holding this frame. It is synchronized like onResult,
     * so the check and the insert happen as one step.
     */
    private synchronized boolean checkResult(String bleAddr, String result) {
        if (resultMap.containsKey(bleAddr)) {
            if (resultMap.get(bleAddr).contains(result)) {

                Logger.warn("emsdev:checkresult return; error! error! error!");
                return false;
            } else {
                resultMap.get(bleAddr).add(result);
                return true;
            }
        } else {
            TreeSet<String> list = new TreeSet<>();

            list.add(result);
            Logger.warn("emsdev:checkresult put:" + bleAddr + " result:" + result);
            resultMap.put(bleAddr, list);
            return true;
        }

    }

    /**
     * Entry point for every BLE response. STARTCONN is checked on its own before the chain, and
     * the other codes are handled one at a time. Synchronized, so responses from several devices
     * are processed one after another.
     */
    @Override
    public synchronized void onResult(BleResponse device) {
        if (device == null)
            return;

        /**
         * 开始连接的时候，清除mac地址对应的result结果
         */
        if (device.getCode() == BleResponse.BleResponseCode.STARTCONN) {
            if (device.getBleDevice() != null)
                cleatResultMap(device.getBleDevice().getMac());
        }
        // The retry timer starts at once and the MTU query is posted 200 ms later; its result is
        // stored less 3 as the MTU, and a failed query is only logged or ignored.
        if (device.getCode() == BleResponse.BleResponseCode.BLEDISCOVERED) {

            startWriteDefaultTimer(device.getBleDevice().getMac());
            //开始写默认设置
            Logger.info("emsdev:start write defaultData");

            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Logger.info("emsdev: mtu start request！");
                        BleManager.getInstance().queryDevice(device.getBleDevice(), 203).subscribe(new Observer<Integer>() {
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Integer integer) {
                                Logger.info("emsdev: mtu onNext =" + (integer - 3));
                                FileLogger.debug("ems", "emsdev:home mtu onNext =" + (integer - 3));
                                EmsLocalBluetoothInstance.Companion.getInstance().setMtu(integer - 3);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    } catch (Exception e) {
                        Logger.warn("emsdev: home mtu error!!!! " + e.getMessage());
                    }
                }
            }, 200l);

        } else if (device.getCode() == BleResponse.BleResponseCode.DISCONNECT) {
            // A drop cancels the pending retry timer and forgets the frames seen, so the same
            // frames after a reconnect count as new.
            FileLogger.debug("ems", "onresult! 连接断开！！！!!  " + device.getBleDevice().getMac());
            removeReceiveBleConfig(device.getBleDevice().getMac());
            cleatResultMap(device.getBleDevice().getMac());
        } else if (device.getCode() == BleResponse.BleResponseCode.BLECHARWRITE) {
            Logger.info("emsdev: BLECHARWRITE");
        } else if (device.getCode() == BleResponse.BleResponseCode.SUCCESS) {

            // A null characteristic value ends handling; frames are also ignored entirely while
            // the firmware update screen is on top.
            byte[] value = device.getBleDevice().getCharacteristic().getValue();
            if (value == null)
                return;
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            if (topActivity != null && topActivity instanceof EmsFirmwareUpdateActivity) {
                Logger.warn("emsdev: 固件升级页面，返回! ");
                return;
            } else {

                String result = ByteUtil.bytesToHexString(value);
                Logger.info("emsdev: success!" + result + " mac:" + device.getBleDevice().getMac());
                // byte 1: frame length; byte 2: low nibble command, high nibble response state
                int length = Integer.valueOf(result.substring(2, 4), 16);
                // The frame must be exactly as long as its length byte says and longer than three
                // bytes; for example length 0x06 needs 12 hex characters.
                if (result.length() == length * 2 && result.length() > 6) {              //返回的数据
                    // A command byte of 0x24 gives state 4 and responseType 0x20, which passes the
                    // filter below; 0x34 or 0x44 would be dropped.
                    int daSwitch = Integer.valueOf(result.substring(4, 6), 16);
                    int state = daSwitch & 0x0f;

                    int responseType = daSwitch & 0xf0;
                    Logger.info("emsdev: success!  cmd:" + state
                            + " state:" + responseType
                            + " result:" + result);
                    if (responseType == 0x30 || responseType == 0x40) {
                        Logger.info("emsdev: decode state fail!!! state:" + responseType);
                        return;
                    }

                    // Every frame that passes the filters is recorded, but only the device-info
                    // branch requires it to be new; state 8 frames are posted even when repeated.
                    boolean isNewResult = checkResult(device.getBleDevice().getMac(), result);
                    if (4 == state && isNewResult) {
                        LocalDevicesBean localDevicesBean = ByteHandler.decodeByteToDeviceBean(result, device.getBleDevice().getMac());
                        Logger.info("emsdev: success! LocalDevicesBean devicebean:" + localDevicesBean);
                        /**
                         * 设备离线数据逻辑
                         */
                        OfflineDataBean offlineDataBean = new OfflineDataBean();
                        // Builds the offline data from the decoded device bean.
                        offlineDataBean.setPmode(localDevicesBean.getPmode());
                        offlineDataBean.setDuration(localDevicesBean.getTrainTime());
                        offlineDataBean.setWorkState(localDevicesBean.getWorkState());
                        offlineDataBean.setMac(localDevicesBean.getMac());


                        FileLogger.debug("ems", "onresult! 收到固件信息！！!!  " + offlineDataBean.toString());
                        // A device-info frame stops the retry timer for this MAC before any dialog
                        // or type check.
                        removeReceiveBleConfig(offlineDataBean.getMac());


                        //非穿戴状态，提示
                        if (localDevicesBean.getPostionState() == 2) {
                            view.showNoPositionDialog(offlineDataBean.getPmode());
                        } else if (localDevicesBean.getCharge() == 1) {
                            EventBus.getDefault().post(new EmsEventBusIds.ChargeBattery(localDevicesBean, device.getBleDevice()));
                        } else {

                            // Only a device that passes both the position and charge checks has
                            // its version JSON saved and goes through handleConnected; the two
                            // earlier branches end the flow without a type check.
                            EmsUpgradeModel.Companion.saveDeviceVersion(view.getContext(), FDJsonUtil.toJsonString(localDevicesBean), localDevicesBean.getMac());

                            handleConnected(localDevicesBean, offlineDataBean);

                        }

                    } else if (8 == state) {
                        // Status frames are decoded with their own decoder and posted as
                        // DevicesControlState.
                        LocalDevicesBean localDevicesBean = ByteHandler.decodeStateToDeviceBean(result, device.getBleDevice().getMac());      //状态
                        EventBus.getDefault().post(new EmsEventBusIds.DevicesControlState(localDevicesBean));
                    }

                }
            }
        }
    }

    /**
     * Disposes every retry timer and empties the map; called only from onDestroy.
     */
    private void removeAllTimer() {
        for (Disposable disposable : timerMap.values()) {
            if (disposable != null && !disposable.isDisposed())
                disposable.dispose();
        }
        timerMap.clear();
        Logger.info("emsdev:removeAllTimer removeAllTimer remove ");
    }

    /**
     * Disposes and drops the retry timer for one MAC if there is one; called before a new timer
     * starts, on a device-info frame and on disconnect.
     */
    private void removeReceiveBleConfig(String bleAddress) {
        if (timerMap.containsKey(bleAddress)) {
            Disposable disposable = timerMap.get(bleAddress);
            disposable.dispose();
            timerMap.remove(bleAddress);
            Logger.info("emsdev:receiveTimer normal remove " + bleAddress);
            FileLogger.debug("ems", "onresult ! removeReceiveBleConfig！！!!  " + bleAddress);
        }
    }

    /**
     * The timer first fires at 1 s, then every second, and stops after allTime ticks. With 5,
     * default data is resent at 1 s to 4 s and the dialog shows at 5 s unless a device-info frame
     * removes the timer first. Ticks are observed on the main thread, where the dialog is shown.
     */
    private void startWriteDefaultTimer(final String bleAddress) {
        FileLogger.debug("ems", "startWriteDefaultTimer :" + bleAddress);
        removeReceiveBleConfig(bleAddress);
        checkTimer = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS).take(allTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if ((aLong.intValue() + 1) == allTime) {
                            FileLogger.debug("ems", "startResponseCheckTimer over!!showNoReceiveConfigDialog!!  " + aLong + " allTime:" + allTime);
                            Logger.info("emsdev:startResponseCheckTimer ....." + aLong);
                            view.showNoReceiveConfigDialog();
                        } else {
                            FileLogger.debug("ems", "startResponseCheckTimer startEmsWriteDefaultData agagin!!");
                            EmsLocalBluetoothInstance.Companion.getInstance().startEmsWriteDefaultData(bleAddress);
                        }

                    }
                });
        Logger.info("emsdev:timerMap put  ....." + bleAddress);
        timerMap.put(bleAddress, checkTimer);
    }


    /**
     * Ignored while the search screen is on top. BLEON re-registers the listener and adds the
     * database devices to the cache without an emptiness check; BLEOFF tears down the Bluetooth
     * instance after 100 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleStateEvent(ShareHolders.ResponseHolder responseHolder) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity instanceof EmsSearchActivity) {
            return;
        }
        if (responseHolder.getCode() == BleResponse.BleResponseCode.BLEON) {
            EmsLocalBluetoothInstance.Companion.getInstance().registerConnectListener(this);
            new EmsModel().getDeviceList(userid)
                    .delay(200, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<List<YmDevicesBean>>() {
                        @Override
                        public void accept(List<YmDevicesBean> ymddevicesBeans) throws Exception {
                            for (YmDevicesBean bean : ymddevicesBeans) {
                                devicesBeanHashMap.put(bean.getMacNo(), bean);
                                Logger.info("emsdev:BLEON BLEON BLEON refreshData ........" + bean);
                                EventBus.getDefault().post(new EmsEventBusIds.onRefreshDevice(bean, 100));
                            }

                        }
                    });
        } else if (responseHolder.getCode() == BleResponse.BleResponseCode.BLEOFF) {
            Logger.info("emsdev:BLEOFF BLEOFF BLEOFF BLEOFF BLEOFF");
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EmsLocalBluetoothInstance.Companion.getInstance().destory();
                }
            }, 100l);
        }
        Logger.info("emsdev:onBleStateEvent is home!" + topActivity.getClass().getSimpleName());
    }

    /**
     * Assumes initData has run, since the daily maps are created there. Clears the caches, the
     * shared stateMap and all timers, then unregisters from EventBus.
     */
    @Override
    public void onDestroy() {
        Logger.debug("emsdev:关闭页面！");
        devicesBeanHashMap.clear();
        stateMap.clear();
        removeAllTimer();

        homeDailyBeanList.clear();
        overlayDailyBeanList.clear();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Drops the unbound MAC from stateMap, then replaces the cache with the database list; if no
     * device is left, the activity is finished after 1.1 s when a view is present.
     */
    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindedEmsDevice(EmsEventBusIds.UnBindedDevice binded) {
        if (StringUtil.hasValue(binded.getMacNo())) {
            stateMap.remove(binded.getMacNo());
        }

        new EmsModel().getDeviceList(userid)
                .subscribe(ymddevicesBeans -> {
                    devicesBeanHashMap.clear();

                    for (YmDevicesBean bean : ymddevicesBeans) {
                        devicesBeanHashMap.put(bean.getMacNo(), bean);
                        Logger.info("emsdev: UnBindedDevice success! refreshData ........" + bean);
                    }

                    if (devicesBeanHashMap.size() == 0) {
                        ActivityStack.getInstance().postDelayed(() -> {
                            if (view != null)
                                view.finishActivity();
                        }, 1100l);
                    }
                });
    }

    /**
     * Only refresh type 101 is handled. The cache is rebuilt from the database and the first tab
     * follows the given MAC if there is one. After 600 ms, unless the top activity is finishing,
     * the next bind guide is shown with a flag that is true when that device's subType is above 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDevice(EmsEventBusIds.onRefreshDevice refreshDevice) {
        if (refreshDevice.getRefreshType() == 101) {

            new EmsModel().getDeviceList(userid)
                    .subscribe(ymddevicesBeans -> {
                        devicesBeanHashMap.clear();

                        for (YmDevicesBean bean : ymddevicesBeans) {
                            devicesBeanHashMap.put(bean.getMacNo(), bean);
                            Logger.info("emsdev: binddevice success! refreshData ........" + bean);
                        }

                        if (StringUtil.hasValue(refreshDevice.getMacNo())) {
                            Logger.info("emsdev: binddevice TYPE_FROM_BIND! refreshFirstDevices");
                            refreshFirstDevices(refreshDevice.getMacNo());
                        }
                        ActivityStack.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ActivityStack.getInstance().getTopActivity().isFinishing()) {
                                    return;
                                }
                                YmDevicesBean ymDevicesBean = devicesBeanHashMap.get(refreshDevice.getMacNo());
                                view.showBindedNextGuide(ymDevicesBean != null && ymDevicesBean.getSubType() > 3);
                            }
                        }, 600);

                    });
        }

    }

    /**
     * Stores the weight only when it is positive, but shows the bind guide in either case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInputWeight(EmsEventBusIds.InputWeight weight) {
        if (weight.getWeight() > 0) {
            EmsConfig.getEmsUserInfo().setWeight(weight.getWeight());
        }
        view.showBindGuide();

    }

    /**
     * Reloads from the database without clearing the cache, by the same rules as initDeviceFromDb.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReInitDevices(EmsEventBusIds.ReInitDevices reInitDevices) {
        initDeviceFromDb();
    }

    /**
     * Sticky, so an event posted before registration is still delivered; removing it afterwards
     * keeps it from firing again on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGuideBindEvent(EmsEventBusIds.GuideBind guideBind) {
        view.bindGuideClick();
        EventBus.getDefault().removeStickyEvent(guideBind);
    }

    /**
     * 切换页面，刷新第一个类型tab位置
     *
     * @param mac
     */
    private void refreshFirstDevices(String mac) {
        // Passes the cached subType to the view; the logged position is one less, so subType 2
        // logs position 1 while the view receives 2. An unknown MAC only logs a warning.
        if (devicesBeanHashMap.containsKey(mac)) {
            YmDevicesBean ymDevicesBean = devicesBeanHashMap.get(mac);
            int working = 0;
            working = ymDevicesBean.getSubType() - 1;
            Logger.info("emsdev:refreshFirstDevices " + mac + " postion:" + working);
            view.refreshFirstWorkIndex(ymDevicesBean.getSubType());
        } else {
            Logger.warn("emsdev:refreshFirstDevices no mac ，切换首次连接设备 null " + mac);
        }

    }
}
