/*
 * Home-screen presenter for EMS devices: it loads daily data and the bound devices, keeps an
 * in-memory map of bound devices keyed by MAC, and reacts to BLE connection callbacks. When a
 * device is discovered, it writes default data once a second until the device answers with an info
 * frame (cmd 4) or the retries run out. A valid info frame goes through handleConnected, which may
 * rebind the device type on the server through the DeviceTypeChangeFunction chain before it posts
 * connection, battery and offline events. EventBus handlers keep the map in step with bind,
 * unbind, weight and Bluetooth on/off events. initData must run first because it creates the maps
 * and reads userid; onDestroy clears this state and unregisters from EventBus.
 */
package com.fenvatia.emsmodule.activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.emsmodule.EmsEventBusIds;
import com.fenvatia.emsmodule.activity.search.EmsSearchActivity;
import com.fenvatia.emsmodule.activity.upgrade.EmsFirmwareUpdateActivity;
import com.fenvatia.emsmodule.activity.upgrade.EmsUpgradeModel;
import com.fenvatia.emsmodule.ble.ByteHandler;
import com.fenvatia.emsmodule.ble.EmsLocalBluetoothInstance;
import com.fenvatia.emsmodule.ble.OfflineDataBean;
import com.fenvatia.emsmodule.db.EmsModel;
import com.fenvatia.emsmodule.db.EmsSimpleDbManager;
import com.fenvatia.emsmodule.net.EmsConfig;
import com.fenvatia.emsmodule.net.EmsDailyBean;
import com.fenvatia.emsmodule.net.EmsManager;
import com.fenvatia.scale.common.FDJsonUtil;
import com.fenvatia.scale.logic.bean.LocalDevicesBean;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.ByteUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import unnamed.BleEvent;
import unnamed.ListMapper;
import unnamed.IoScheduler;
import logging.Logger;
import unnamed.MainScheduler;
import unnamed.RxConsumer;

public class EmsHomePresenter implements EmsHomeContract.Presenter, BleManager.BleResponseListener {
    private static final String TAG = "EmsHomePresenterNew";
    private final EmsHomeContract.View view;
    /**
     * Bound devices keyed by getMacNo(); handleConnected ignores any connected device whose
     * address is not in this map.
     */
    private final ConcurrentHashMap<String, YmDevicesBean> devicesBeanHashMap = new ConcurrentHashMap<>();
    /**
     * One retry timer per BLE address; startWriteDefaultTimer disposes any existing entry before
     * it stores a new one.
     */
    private final ConcurrentHashMap<String,Disposable> timerMap = new ConcurrentHashMap<>();
    /**
     * Both daily maps are keyed by type and stay null until initData, so onDestroy depends on
     * initData having run.
     */
    private ConcurrentHashMap<Integer, EmsDailyBean> homeDailyBeanList;
    private ConcurrentHashMap<Integer, EmsDailyBean> overlayDailyBeanList;
    private BleDevice localDevices;
    private int userid;

    /**
     * Static, so it is shared by every presenter instance; this class only removes entries on
     * unbind and clears it in onDestroy.
     */
    public static HashMap<String,Integer> stateMap = new HashMap<>();

    /**
     * Holds only the most recently started timer; tracking per address is done in timerMap.
     */
    private Disposable checkTimer;
    /**
     * For each address, the hex frames already accepted since the connection started, used by
     * checkResult to reject repeats.
     */
    private ConcurrentHashMap<String,TreeSet<String>> resultMap;
    boolean isFirst;
    /**
     * Number of ticks in the retry timer; with 5, ticks 0 to 3 resend default data and tick 4
     * shows the no-config dialog.
     */
    int allTime = 5;

    public EmsHomePresenter(EmsHomeContract.View view) {
        this.view = view;
    }

    /**
     * Stores a clone of each bean in the overlay map, keyed by type, and a later bean with the
     * same type replaces an earlier one. If clone throws, the loop stops and the remaining beans
     * are left out.
     */
    private void changeDailyToMap(List<EmsDailyBean> dailyDataList) {
        Set<EmsDailyBean> emsDailyBeans = new HashSet<>(dailyDataList.size());
        try {
            for (EmsDailyBean emsDailyBean : dailyDataList) {
                EmsDailyBean clone = emsDailyBean.clone();
                overlayDailyBeanList.put(clone.getType(),clone);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
            Timber.e("tubage:EmsHomePresenter EventBus init!");
        }
        userid = EmsConfig.getEmsUserInfo().getUserId();
        homeDailyBeanList = new ConcurrentHashMap<>();
        overlayDailyBeanList = new ConcurrentHashMap<>();
        resultMap = new ConcurrentHashMap<>();
        getDailyDataFromNet().subscribe(new RxConsumer<List<EmsDailyBean>>() {
            @Override
            public void accept(List<EmsDailyBean> dailyDataList) throws Exception {
                // Each daily bean is stored and posted on its own before the clones are copied
                // into the overlay map.
                for (EmsDailyBean emsDailyBean : dailyDataList) {
                    homeDailyBeanList.put(emsDailyBean.getType(), emsDailyBean);
                    EventBus.getDefault().post(new EmsEventBusIds.DailyBeanEvent(emsDailyBean));
                }
                changeDailyToMap(dailyDataList);
                Timber.e("tubage:EmsDailyBean form net!" + homeDailyBeanList.size() + " size:" + overlayDailyBeanList.size());
            }
        });
        initDeviceFromDb();
        // Registers for BLE callbacks so that onResult receives connection and notification
        // events.
        EmsLocalBluetoothInstance.Companion.getInstance().registerConnectListener(this);

        float weight = EmsConfig.getEmsUserInfo().getWeight();
        Timber.e("tubage:emsHomepresenter oncreate！" + weight);
        // A weight of exactly 0 means none has been entered; the bind guide is then shown later,
        // from onInputWeight.
        if(weight == Float.valueOf(0)){
            // 没有体重
            view.showNoWeightDialog();
        }else{
            view.showBindGuide();
        }
    }

    /**
     * 从网络获取每日数据
     */
    private Observable<List<EmsDailyBean>> getDailyDataFromNet() {
        return new EmsManager().getDailyData(3).delay(50, TimeUnit.MILLISECONDS);
    }

    /**
     * Loads the user's devices after a 200 ms delay. A null or empty list becomes an error, so
     * onNext never runs and the message is only logged. Entries are added without clearing the map
     * first.
     */
    private void initDeviceFromDb() {
        new EmsModel().getDeviceList(userid).delay(200, TimeUnit.MILLISECONDS).flatMap(new ListMapper<List<YmDevicesBean>, ObservableSource<List<YmDevicesBean>>>() {
            @Override
            public ObservableSource<List<YmDevicesBean>> apply(final List<YmDevicesBean> ymDevicesBeans) throws Exception {
                if (null == ymDevicesBeans || ymDevicesBeans.size() == 0) {
                    return Observable.error(new Throwable("no ems devices!"));
                } else {

                    return Observable.just(ymDevicesBeans);
                }
            }
        }).subscribe(new Observer<List<YmDevicesBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<YmDevicesBean> ymDevicesBeans) {
                for (YmDevicesBean bean : ymDevicesBeans) {
                    devicesBeanHashMap.put(bean.getMacNo(), bean);
                    Timber.e("tubage:refreshData local........" + bean);
                    // Refresh type 100 is posted for each device; onRefreshDevice in this class
                    // acts only on type 101.
                    EventBus.getDefault().post(new EmsEventBusIds.onRefreshDevice(bean, 100));
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.d("tubage:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInputWeight(EmsEventBusIds.InputWeight inputWeight) {
        // Only a positive weight is saved, but the bind guide is shown either way, including when
        // the dialog returns 0.
        if (inputWeight.getWeight() > Float.valueOf(0)) {
            EmsConfig.getEmsUserInfo().setWeight(inputWeight.getWeight());
        }
        view.showBindGuide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDevice(EmsEventBusIds.onRefreshDevice onRefreshDevices) {
        // Type 101 follows a bind: the map is cleared and rebuilt from the database so that
        // removed devices drop out.
        if (onRefreshDevices.getRefreshType() == 101) {
            new EmsModel().getDeviceList(userid).subscribe(new RxConsumer<List<YmDevicesBean>>() {
                @Override
                public void accept(List<YmDevicesBean> ymDevicesBeans) throws Exception {
                    devicesBeanHashMap.clear();
                    for (YmDevicesBean bean : ymDevicesBeans) {
                        devicesBeanHashMap.put(bean.getMacNo(), bean);
                        Timber.e("tubage: binddevice success! refreshData ........" + bean);
                    }
                    if(StringUtils.isNotEmpty(onRefreshDevices.getMacNo())){
                        Timber.e("tubage: binddevice TYPE_FROM_BIND! refreshFirstDevices");
                        refreshFirstDevices(onRefreshDevices.getMacNo());
                    }
                    // After 600 ms the next guide is shown, unless the current activity is
                    // finishing; the flag is true only when the bound device's subType is greater
                    // than 3.
                    ActivityStack.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(ActivityStack.getInstance().getCurrentActivity().isFinishing()){
                                return;
                            }
                            YmDevicesBean bindBean = devicesBeanHashMap.get(onRefreshDevices.getMacNo());
                            view.showBindedNextGuide(bindBean != null  && bindBean.getSubType() > 3);
                        }
                    },600);
                }
            });

        }
    }

    /**
     * Passes the device's subType to the view; the logged position is subType - 1, so subType 2
     * logs position 1. An unknown address only logs.
     */
    final void refreshFirstDevices(String bleAddr) {
        if(devicesBeanHashMap.containsKey(bleAddr)){
            YmDevicesBean ymDevicesBean = devicesBeanHashMap.get(bleAddr);
            Timber.e("tubage:refreshFirstDevices " + bleAddr + " postion:"+(ymDevicesBean.getSubType() - 1));
            view.refreshFirstWorkIndex(ymDevicesBean.getSubType());
        }else{
            Timber.d("tubage:refreshFirstDevices no mac ，切换首次连接设备 null "+bleAddr  );
        }
    }

    /**
     * Sticky, so a GuideBind posted before registration is still delivered when the presenter
     * registers; removing it afterwards stops it being delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGuideBindEvent(EmsEventBusIds.GuideBind guideBind) {
        view.bindGuideClick();
        EventBus.getDefault().removeStickyEvent(guideBind);
    }

    /**
     * 删除本地保存的设备，保存服务器返回的设备列表，并刷新首次连接的设备
     */
    final Observable<Boolean> clearLocalDevices(final List<YmDevicesBean> netDevicesBeans, final String bleAddr, final int oldType) {
        return new EmsModel().getallDeviceList(userid).flatMap(new ListMapper<List<YmDevicesBean>, Observable<List<YmDevicesBean>>>() {
            @Override
            public Observable<List<YmDevicesBean>> apply(List<YmDevicesBean> ymDevicesBeans) throws Exception {
                if (ymDevicesBeans != null && ymDevicesBeans.size() > 0) {
                    new EmsSimpleDbManager(view.getContext()).delete(ymDevicesBeans, YmDevicesBean.class);
                    Timber.e("tubage:changeType clearLocalDevices ok");
                }
                // The server list is passed on whether or not anything was deleted.
                return Observable.just(netDevicesBeans);
            }
        }).delay(10, TimeUnit.MILLISECONDS).flatMap(new ListMapper<List<YmDevicesBean>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(List<YmDevicesBean> ymDevicesBeans) throws Exception {
                for (YmDevicesBean bean : ymDevicesBeans) {
                    bean.setUserId(userid);
                }
                new EmsSimpleDbManager(view.getContext()).create(ymDevicesBeans, YmDevicesBean.class);
                devicesBeanHashMap.clear();
                for (YmDevicesBean bean : ymDevicesBeans) {
                    devicesBeanHashMap.put(bean.getMacNo(), bean);
                    if (bleAddr.equals(bean.getMacNo())) {
                        EventBus.getDefault().post(new EmsEventBusIds.DevicesTypeChange(bean, oldType));
                    }
                }
                refreshFirstDevices(bleAddr);
                Timber.e("tubage:changeType refresh HttpDevices ok");
                return Observable.just(true);
            }
        });
    }

    ////////////////////////////////////////////////////蓝牙数据解析////////////////////////////////////////////////////////////////////////////////////////////////

    private void startWriteDefaultTimer(final String bleAddress) {
        Logger.log("ems", "startWriteDefaultTimer :"+ bleAddress);
        // Cancels any running timer for this address so that repeated discovery never leaves two
        // timers resending data.
        removeReceiveBleConfig(bleAddress);
        // The timer first fires after 1 s and then every 1 s, limited to allTime ticks. With 5,
        // data is resent at 1 to 4 s and the dialog appears at 5 s, unless a cmd 4 frame or a
        // disconnect cancels the timer first.
        checkTimer = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS).take(allTime).
                subscribeOn(IoScheduler.io()).
                observeOn(MainScheduler.mainThread()).
                subscribe(new RxConsumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong + 1 == allTime) {
                            Logger.log("ems", "startResponseCheckTimer over!!showNoReceiveConfigDialog!!  "+aLong + " allTime:"+allTime);
                            Timber.e("tubage:startResponseCheckTimer ....." + aLong);
                            view.showNoReceiveConfigDialog();
                        } else {
                            Logger.log("ems", "startResponseCheckTimer startEmsWriteDefaultData agagin!!");
                            EmsLocalBluetoothInstance.Companion.getInstance().startEmsWriteDefaultData(bleAddress);
                        }

                    }
                });
        Timber.e("tubage:timerMap put  ....." + bleAddress);
        timerMap.put(bleAddress, checkTimer);
    }

    /**
     * Disposes the address's timer and removes it from the map; an unknown address does nothing.
     */
    private void removeReceiveBleConfig(String bleAddress) {
        if (timerMap.containsKey(bleAddress)) {
            timerMap.get(bleAddress).dispose();
            timerMap.remove(bleAddress);
            Timber.e("tubage:receiveTimer normal remove " + bleAddress);
            Logger.log("ems", "onresult ! removeReceiveBleConfig！！!!  "+ bleAddress);
        }
    }

    /**
     * Drops the cached frames for this address. Once no address has any left, isFirst is reset so
     * that the next unchanged-type connection refreshes the first-connect index again.
     */
    private void cleatResultMap(String bleAddr) {
        if(resultMap.containsKey(bleAddr)){
            Timber.d("tubage:cleatResultMap bleAddr:"+bleAddr);
            resultMap.get(bleAddr).clear();
            resultMap.remove(bleAddr);
        }
        if(resultMap.size() == 0){
            isFirst = false;
        }
    }

    /**
     * Returns false when this exact hex frame was already accepted for the address since the last
     * connection start or disconnect; otherwise it records the frame and returns true. The first
     * frame for an address creates its set.
     */
    private synchronized boolean checkResult(String bleAddr , String result){
        if(resultMap.containsKey(bleAddr)){
            if (resultMap.get(bleAddr).contains(result)){
                // error !
                Timber.e("tubage:checkresult return; error! error! error!");
                return false;
            }else{
                resultMap.get(bleAddr).add(result);
                return true;
            }
        }else{
            TreeSet<String> resultList = new TreeSet<String>();
            resultList.add(result);
            Timber.d("tubage:checkresult put:"+bleAddr +" result:"+result);
            resultMap.put(bleAddr,resultList);
            return true;
        }
    }

    @Override
    public synchronized void onResult(final BleResponse device) {
        if (device == null) {
            return;
        }

        // 开始连接时清除缓存的校验结果
        if (device.getCode() == BleResponse.BleResponseCode.STARTCONN && device != null && device.getBleDevice() != null) {
            cleatResultMap(device.getBleDevice().getAddress());
        }


        // 3.连接成功后发送蓝牙数据
        if (device.getCode() == BleResponse.BleResponseCode.BLEDISCOVERED
                ) {
            // 写默认数据，开始定时监测
            startWriteDefaultTimer(device.getBleDevice().getAddress());
            Timber.e("tubage:start write defaultData");
            // 延迟请求设置mtu
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Timber.e("tubage: mtu start request！");
                        // Requests an MTU of 203 about 200 ms after discovery; the granted value
                        // minus the 3-byte ATT header becomes the payload size, so 203 gives 200.
                        BleManager.getInstance().requestMtu(device.getBleDevice(), 203).subscribe(new Observer<Integer>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Integer integer) {
                                Timber.e("tubage: mtu onNext =" + (integer - 3));
                                Logger.log("ems", "tubage:home mtu onNext =" + (integer - 3));
                                EmsLocalBluetoothInstance.Companion.getInstance().setMtu(integer - 3);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    } catch (Exception e) {
                        Timber.e("tubage: home mtu error!!!! " + e.getMessage());
                    }
                }
            }, 200);

        }else if (device.getCode() == BleResponse.BleResponseCode.DISCONNECT) {
            Logger.log("ems", "onresult! 连接断开！！！!!  "+ device.getBleDevice().getAddress());
            // 停止定时器
            removeReceiveBleConfig(device.getBleDevice().getAddress());
            // 清除缓存的校验结果
            cleatResultMap(device.getBleDevice().getAddress());
        } else if (device.getCode() == BleResponse.BleResponseCode.BLECHARWRITE) {   // 蓝牙写成功
            Timber.e("tubage: BLECHARWRITE");
        } else if (device.getCode() == BleResponse.BleResponseCode.SUCCESS) {   // 响应通知

            byte[] value = device.getBleDevice().getCharacteristic().getValue();

            if (value == null) {
                return;
            }
            Activity activeActivity = ActivityStack.getInstance().getCurrentActivity();
            // Notifications that arrive while the firmware-update screen is on top are not parsed
            // here.
            if (activeActivity != null && activeActivity instanceof EmsFirmwareUpdateActivity) {
                Timber.d("tubage: 固件升级页面，返回! ");
                return;
            }
            String result = ByteUtils.bytesToHex(value);
            Timber.e("tubage: success!" + result + " mac:" + device.getBleDevice().getAddress());
            // 校验长度：第二个字节为数据长度

            int length = Integer.valueOf(result.substring(2, 4), 16);
            if (result.length() == (length * 2) && result.length() > 6) {
                int typeLeng = 6;   // cmd 与  state占一个字节
                // The third byte (hex characters 4 to 6) splits into cmd in the low nibble and
                // state in the high nibble, so 0x24 gives cmd 4 and state 0x20.
                int cmdByte = Integer.valueOf(result.substring(typeLeng - 2, typeLeng), 16);
                int cmd = cmdByte & 0x0f;
                int state = cmdByte & 0xf0;
                Timber.e("tubage: success!  cmd:" + cmd + " state:" + state + " result:" + result);
                // States 0x30 and 0x40 are dropped before the repeat check, so they are never
                // recorded in resultMap.
                if (state == 0x30 || state == 0x40) { // error state!!!
                    Timber.e("tubage: decode state fail!!! state:" + state);
                    return;
                }

                // The check runs for every valid frame, but only cmd 4 depends on it; cmd 8 frames
                // are handled even when they repeat.
                boolean checkRes = checkResult(device.getBleDevice().getAddress(), result);

                if (0x4 == cmd && checkRes) {
                    final LocalDevicesBean devicebean = ByteHandler.decodeByteToDeviceBean(result, device.getBleDevice().getAddress());
                    Timber.e("tubage: success! LocalDevicesBean devicebean:" + devicebean);
                    OfflineDataBean bean = new OfflineDataBean();
                    bean.setPmode(devicebean.getPmode());
                    bean.setDuration(devicebean.getTrainTime());
                    bean.setWorkState(devicebean.getWorkState());
                    bean.setMac(devicebean.getMac());
                    Logger.log("ems", "onresult! 收到固件信息！！!!  "+ bean);
                    // 停止定时器
                    removeReceiveBleConfig(bean.getMac());
                    // A position state of 2 shows the no-position dialog and a charge value of 1
                    // posts a charging event; only in any other case is the version saved and
                    // handleConnected called.
                    if(devicebean.getPostionState() == 2){
                        view.showNoPositionDialog(bean.getPmode());
                    }else if(devicebean.getCharge() == 1){
                        EventBus.getDefault().post(new EmsEventBusIds.ChargeBattery(devicebean,device.getBleDevice()));
                    }else{
                        EmsUpgradeModel.Companion.saveDeviceVersion(view.getContext(),FDJsonUtil.toJsonString(devicebean),devicebean.getMac());
                        handleConnected(devicebean, bean);
                    }
                } else if (0x8 == cmd ) {  // 进行状态同步
                    LocalDevicesBean devicebean = ByteHandler.decodeStateToDeviceBean(result, device.getBleDevice().getAddress());
                    EventBus.getDefault().post(new EmsEventBusIds.DevicesControlState(devicebean));
                }
            }
        }
    }

    /**
     * 蓝牙设备类型与已绑定的设备类型不一致时，更新服务器绑定并刷新本地设备；
     * 成功后发送连接、电量和离线数据事件
     */
    private void handleConnected(final LocalDevicesBean devicesBean, final OfflineDataBean offlineDataBean) {
        final String bleMac = devicesBean.getMac();

        final int currentPMode = offlineDataBean.getPmode();

        final YmDevicesBean ymDevicesBean = devicesBeanHashMap.get(bleMac);
        if (ymDevicesBean == null) {
            Timber.d("tubage:handleConnected no bound device " + bleMac);
            return;
        }
        int  oldType = ymDevicesBean.getSubType();

        final boolean isChange = (oldType != offlineDataBean.getPmode());

        Observable.just(isChange).flatMap(new DeviceTypeChangeFunction(this, isChange, currentPMode, bleMac, oldType, ymDevicesBean)).
        subscribeOn(IoScheduler.io())
        .observeOn(MainScheduler.mainThread()
        ).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Only true posts the events; false from a failed bind check and any error in the
                // chain post nothing.
                if (aBoolean) {
                    Timber.e("change devices ok!");

                    // 蓝牙连接成功
                    EventBus.getDefault().post(new EmsEventBusIds.LocalDevicesEvent(devicesBean, devicesBean.getPmode()));
                    // 蓝牙电量数据
                    EventBus.getDefault().post(new EmsEventBusIds.BatteryEvent(offlineDataBean.getPmode(), devicesBean.getMac(), devicesBean.getPower()));
                    // 蓝牙保存离线数据
                    EventBus.getDefault().post(new EmsEventBusIds.OfflineDataEvent(offlineDataBean));
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e("change devices error!" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Clearing the static stateMap affects every holder of it. Timers are disposed before the maps
     * are cleared.
     */
    @Override
    public void onDestroy() {
        Timber.d("tubage:关闭页面！");
        devicesBeanHashMap.clear();
        stateMap.clear();
        removeAllTimer();
        homeDailyBeanList.clear();
        overlayDailyBeanList.clear();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Disposes every timer that is not already disposed, then empties the map.
     */
    private void removeAllTimer() {
        Iterator<Disposable> iterator = timerMap.values().iterator();
        while(iterator.hasNext()){
            Disposable timerDis = iterator.next();
            if(timerDis != null && !timerDis.isDisposed())
            timerDis.dispose();
        }
        timerMap.clear();
        Timber.e("tubage:removeAllTimer removeAllTimer remove ");
    }

    @Override
    public void onPageSelected(int position) {

    }

    // 蓝牙开关监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleStateEvent(BleEvent.BleStateEvent event) {
        Activity activeActivity = ActivityStack.getInstance().getCurrentActivity();
        // While the search screen is on top, Bluetooth on/off events are ignored here.
        if (activeActivity instanceof EmsSearchActivity) {

        } else {
            // 蓝牙开关更新
            if (event.getCode() == BleResponse.BleResponseCode.BLEON) {
                // 蓝牙开关打开事件，重新注册连接监听
                EmsLocalBluetoothInstance.Companion.getInstance().registerConnectListener(this);
                // 1.获取数据库的数据
                new EmsModel().getDeviceList(userid)
                        .delay(200, TimeUnit.MILLISECONDS)
                        .subscribe(new RxConsumer<List<YmDevicesBean>>() {
                    @Override
                    public void accept(List<YmDevicesBean> ymDevicesBeans) throws Exception {
                        for (YmDevicesBean bean : ymDevicesBeans) {
                            devicesBeanHashMap.put(bean.getMacNo(), bean);
                            Timber.e("tubage:BLEON BLEON BLEON refreshData ........" + bean);
                            EventBus.getDefault().post(new EmsEventBusIds.onRefreshDevice(bean, 100));
                        }
                    }
                });
            } else if (event.getCode() == BleResponse.BleResponseCode.BLEOFF) {
                // 蓝牙关闭，延迟100ms释放连接
                Timber.e("tubage:BLEOFF BLEOFF BLEOFF BLEOFF BLEOFF");
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EmsLocalBluetoothInstance.Companion.getInstance().destory();
                    }
                }, 100);   // 由于停止连接要进行释放   delay gatt connect disconnect ！
            }
            Timber.e("tubage:onBleStateEvent is home!" + activeActivity.getClass().getSimpleName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReInitDevices(EmsEventBusIds.ReInitDevices reInitDevices) {
        // Reuses initDeviceFromDb, so existing map entries are kept and an empty database only
        // logs an error.
        initDeviceFromDb();
    }

    // 解绑设备通知，刷新设备map，没有设备时退出页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onUnBindedEmsDevice(EmsEventBusIds.UnBindedDevice unBindedDevice){
        if(StringUtils.isNotEmpty(unBindedDevice.getMacNo())){
            stateMap.remove(unBindedDevice.getMacNo());
        }
        // Rebuilds the map from the database; when no bound device remains, the page is finished
        // after 1100 ms.
        new EmsModel().getDeviceList(userid).subscribe(listData -> {
            devicesBeanHashMap.clear();
            for (YmDevicesBean bean : listData) {
                devicesBeanHashMap.put(bean.getMacNo(), bean);
                Timber.e("tubage: UnBindedDevice success! refreshData ........" + bean);
            }
            if(devicesBeanHashMap.size() == 0){
                ActivityStack.getInstance().postDelayed(() -> {
                    // 退出
                    if(view != null)
                    view.finishActivity();
                },1100);
            }
        });
    }
}
