/*
 * Drives the search-and-bind flow for EMS units. It loads the user's already-bound devices, scans
 * over Bluetooth while hiding those devices, and reacts to connection events from the search
 * handler. When a device is discovered it requests an MTU and starts a per-device timer that
 * repeatedly writes default data until a reply arrives. A reply whose low command nibble is 4 is
 * decoded, its version is saved, and the device is bound on the server, after which the local
 * device table is replaced by the server list and refresh and battery events are posted. Maps
 * keyed by MAC carry state across these callbacks, and onDestory disposes timers, disconnects
 * unbound devices and clears every map.
 */
package com.fenvatia.haoqing.ems.activity.search;

import android.app.Activity;

import device.export.DeviceServicesKtKt;
import device.export.DeviceBindRepository;

import com.fenvatia.ble.bean.BleDevice;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.activity.upgrade.EmsUpgradeModel;
import com.fenvatia.haoqing.ems.ble.ByteHandler;
import com.fenvatia.haoqing.ems.ble.EmsDevicesInstance;
import com.fenvatia.haoqing.ems.ble.EmsLocalBluetoothInstance;
import com.fenvatia.haoqing.ems.ble.EmsSearchBluetoothHandler;
import com.fenvatia.haoqing.ems.db.EmsModel;
import com.fenvatia.haoqing.ems.db.EmsSimpleDbManager;
import com.fenvatia.haoqing.ems.net.EmsConfig;
import com.fenvatia.haoqing.ems.net.EmsManager;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;

import app.share.ShareHolders;

import app.logging.FileLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.permission.PermissionHelper;

import bluetooth.scan.BleScanner;

import toast.ToastHelper;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.date.ByteUtil;

public class EmsSearchPresenter implements EmsSearchContract.Presenter {

    private static final String TAG = "EmsSearchPresenter";

    private final EmsSearchContract.View view;


    private boolean hasDevices; //是否有搜索到设备
    private boolean hasConnect; //是否调用过连接
    private boolean hasStopScanner;
    private boolean hasInitScanner;//是否启动成功过

    /**
     * MAC to device for each device that reported BLEDISCOVERED and has not yet been bound;
     * handlerExceptionBle disconnects whatever is still here.
     */
    private final HashMap<String, BleDevice> devicesMap = new HashMap();
    /**
     * MACs whose disconnect this presenter requested itself; the next DISCONNECT for such a MAC is
     * consumed silently and its entry removed.
     */
    private final HashMap<String, BleDevice> lastConnectMap = new HashMap();
    /**
     * Bound devices from the local list keyed by macNo, used to hide them from scan results.
     */
    private final HashMap<String, YmDevicesBean> devicesBeanHashMap = new HashMap();
    private Disposable timeoutDisposable, checkTimer;
    /**
     * Number of ticks each write timer emits; the last tick reports a failed connection instead of
     * writing, so with 3 the default data is written twice.
     */
    int allTime =3;
    /**
     * One write-retry timer per MAC; an entry is disposed and removed when that device answers,
     * disconnects, or the presenter is destroyed.
     */
    private final ConcurrentHashMap<String, Disposable> timerMap = new ConcurrentHashMap<>();
    private final int userId;


    public EmsSearchPresenter(EmsSearchContract.View view) {
        this.view = view;
        // The user id is read once here and reused by startScan, while clearLocalDevices reads it
        // again when it runs.
        userId = EmsConfig.getEmsUserInfo().getUserId();
        resultMap = new ConcurrentHashMap<>();
        EventBus.getDefault().register(this);
    }




    /**
     * Result hex string to the set of MACs that already sent it; cleared when a connection starts
     * and on destroy, so a repeated frame is acted on only once per connection attempt.
     */
    private final ConcurrentHashMap<String, TreeSet<String>> resultMap;

    /**
     * Returns true the first time a given result arrives from a given MAC and false for a repeat.
     * Example: frame X from MAC A returns true and records A; X from A again returns false; X from
     * MAC B returns true and adds B to the same set. Synchronized so the check and the insert
     * happen as one step.
     */
    private synchronized boolean checkResult(String result, String mac) {
        if (resultMap.containsKey(result)) {
            if(resultMap.get(result).contains(mac)) {
                Logger.i("rover:checkresult return; error! error! error!");
                return false;
            }else{
                resultMap.get(result).add(mac);
                return true;
            }
        } else {
            TreeSet<String> macList = new TreeSet<>();
            macList.add(mac);
            Logger.i("rover:checkresult put:"+result+" result:"+mac);
            resultMap.put(result, macList);
            return true;
        }
    }


    private void cleatResultMap() {
        Logger.i("rover:cleatResultMap ");
        resultMap.clear();
    }

    /**
     * Records each MAC in lastConnectMap before disconnecting it, so the DISCONNECT callbacks that
     * follow are recognised as requested here and show no disconnect message; devicesMap is
     * emptied afterwards.
     */
    private void handlerExceptionBle() {
        if (devicesMap.size() > 0) {
            for (Map.Entry<String, BleDevice> entry : devicesMap.entrySet()) {
                BleDevice device = entry.getValue();
                lastConnectMap.put(device.getMac(),device);
                EmsSearchBluetoothHandler.Companion.getInstance().disconnect(device);
                Logger.i("rover: handlerExceptionBle!  handlerExceptionBle");
            }
            devicesMap.clear();
        }
    }

    /**
     * Cancels the pending search or connect timeout if it is still active; a null or already
     * disposed handle is ignored.
     */
    public void dismissConnTimeout() {
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            Logger.w("rover:search or connect timeout Disposable!");
            timeoutDisposable.dispose();
        }
    }


    @Override
    public void startScan(int num) {
        // Fills devicesBeanHashMap from the stored bound-device list; the scan filter below checks
        // only entries already present when each result arrives.
        new EmsModel().getDeviceList(userId).subscribe(new Consumer<List<YmDevicesBean>>() {
            @Override
            public void accept(List<YmDevicesBean> ymDevicesBeans) throws Exception {
                for (YmDevicesBean mDevicesBean : ymDevicesBeans) {
                    devicesBeanHashMap.put(mDevicesBean.getMacNo(), mDevicesBean);
                }
            }
        });
        // When num exceeds 3, discovered devices still held in devicesMap are disconnected before
        // scanning again.
        if (num > 3) {
            handlerExceptionBle();
        }
        hasStopScanner = true;
        // Without Bluetooth location permission it toasts and returns before hasInitScanner is
        // set, so stopScan and onDestory leave the scan handler alone.
        if (!PermissionHelper.hasBluetoothLocationPermission(view.getContext())) {
            ToastHelper.INSTANCE.makeShortToast(com.fenvatia.haoqing.base.view.R.string.nopermission);
            return;
        }
        hasInitScanner = true;
        // 扫描Ems蓝牙
        EmsSearchBluetoothHandler.Companion.getInstance().clearConnectListener();
        EmsSearchBluetoothHandler.Companion.getInstance().clearScanListener();
        EmsSearchBluetoothHandler.Companion.getInstance().registerSearchScanListener(new BleScanner.ScanListener() {
            @Override
            public void onScannerResult(BleDevice device) {
                // Devices already bound to the user are skipped, so hasDevices stays false if only
                // those are seen and the timeout message can still appear.
                if (devicesBeanHashMap.size() > 0 && devicesBeanHashMap.containsKey(device.getMac())) {
                    Logger.e("rover:过滤已绑定设备:"+device);
                    return;
                }
                hasDevices = true;
                Logger.e("rover:onScannerResult device:"+device.toString());
                view.refreshData(device);
            }

            @Override
            public void onScannerState(BleResponse.BleScannerCode scannerCode) {
                // TIMEOUTSTOPSCAN shows the timeout view only when no unbound device was reported;
                // STARTSCAN resets both flags for the new scan.
                if (scannerCode == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
                    Logger.e("rover:TIMEOUTSTOPSCAN ");
                    if (!hasDevices) {
                        view.showScannerTimeout();
                    }
                } else if (scannerCode == BleResponse.BleScannerCode.STARTSCAN) {
                    hasDevices = false;
                    hasConnect = false;
                } else if (scannerCode == BleResponse.BleScannerCode.STOPSCAN) {
                    hasStopScanner = true;
                }
            }
        });
        EmsSearchBluetoothHandler.Companion.getInstance().registerConnectListener(this);

        EmsSearchBluetoothHandler.Companion.getInstance().startScanner("YM-EMS","",30000L);
    }

    @Override
    public void stopScan() {
        // Calls the handler only once a scan has been started with permission granted.
        if (hasInitScanner) {
            EmsSearchBluetoothHandler.Companion.getInstance().stopScan();
        }

    }

    /**
     * Delivered on the main thread by EventBus; when Bluetooth turns on, view.initConnect is
     * posted through ActivityStack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleStateEvent(ShareHolders.ResponseHolder data) {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (data.getCode() == BleResponse.BleResponseCode.BLEON) {
            ActivityStack.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    view.initConnect();
                    Logger.e("rover:onBleStateEvent is home!" + activity.getClass().getSimpleName());
                }
            });
        }
    }

    @Override
    public void onDestory() {
        // Teardown order: stop receiving events, cancel the timeout, and disconnect unbound
        // devices. Then release the handler listeners and the scan, dispose all write timers and
        // clear every map, including the lastConnectMap that handlerExceptionBle has just filled.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dismissConnTimeout();
        handlerExceptionBle();
        if (hasInitScanner) {
            EmsSearchBluetoothHandler.Companion.getInstance().clearConnectListener();
            EmsSearchBluetoothHandler.Companion.getInstance().clearScanListener();
            EmsSearchBluetoothHandler.Companion.getInstance().stopScan();
            hasInitScanner = false;
        }
        lastConnectMap.clear();
        devicesMap.clear();
        devicesBeanHashMap.clear();
        for (Disposable timer : timerMap.values()) {
            timer.dispose();
        }
        timerMap.clear();
        cleatResultMap();
    }

    @Override
    public synchronized void onResult(BleResponse device) {
        if (device.getCode() == BleResponse.BleResponseCode.STARTCONN) {
            // A new connection clears the duplicate-frame record so the same reply can be accepted
            // again.
            if (device.getDevice()!=null) {
                cleatResultMap();
            }
        } else if (device.getCode() == BleResponse.BleResponseCode.DISCONNECT) {
            // The device's write timer is cancelled first. A disconnect this presenter requested
            // is then consumed quietly, while any other disconnect cancels the timeout and is
            // reported to the view.
            removeReceiveBleConfig(device.getDevice().getMac());
            if(lastConnectMap.containsKey(device.getDevice().getMac())) {
                lastConnectMap.remove(device.getDevice().getMac());
                Logger.e("rover: search DISCONNECT!  remove!!!!");
                return;
            }
            dismissConnTimeout();
            view.showDissConn();
        } else if (device.getCode() == BleResponse.BleResponseCode.BLEDISCOVERED) {
            // Recorded as discovered so a later teardown can disconnect it; after a delay of 200
            // the write timer starts and an MTU request is sent.
            devicesMap.put(device.getDevice().getMac(), device.getDevice());
            Logger.e("rover: search success!  BLEDISCOVERED");
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startWriteDefaultTimer(device.getDevice().getMac());
                    // 请求MTU
                    try {
                        // The MTU response is stored less 3 in EmsLocalBluetoothInstance; errors
                        // from the request are ignored, and an exception thrown while starting it
                        // is only logged.
                        BleManager.getInstance().queryDevice(device.getDevice(),203).subscribe(new Observer<Integer>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Integer mtu) {
                                Logger.e("rover: mtu onNext =" + (mtu - 3));
                                FileLogger.debug("ems","rover:home mtu onNext ="+(mtu - 3));
                                EmsLocalBluetoothInstance.Companion.getInstance().setMtu(mtu - 3);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    } catch (Exception e) {
                        Logger.i("rover: request mtu:"+e.getMessage());
                    }

                }
            }, 200L);

        } else if (device.getCode() == BleResponse.BleResponseCode.SUCCESS) {
            // A notification with no value is dropped.
            byte[] by = device.getDevice().getCharacteristic().getValue();
            if(by == null){
                return;
            }
            // Two hex characters per byte. Frames of 3 bytes or fewer are dropped before any parse.
            String result = ByteUtil.bytesToHexString(by);
            Logger.e("rover: success!" + result);
            // 第二个字节为数据总长度
            // Byte 1 is the total frame length. For 0x08 the string must be exactly 16 characters,
            // and frames of 3 bytes or fewer are ignored.
            if (result.length() > 6 && result.length() == Integer.valueOf(result.substring(2, 4), 16) * 2) {
                // The third byte is split into nibbles, the low one being the command and the high
                // one the state. Example: byte 0x14 gives cmd 20, cmdResult 4 and cmdState 16,
                // which passes the state check; byte 0x34 gives cmdState 48 and the frame is
                // dropped.
                int cmd = Integer.valueOf(result.substring(4, 6), 16);
                int cmdResult = cmd & 15;//cmd
                int cmdState = cmd & 240;
                Logger.e("rover: 绑定收到数据 success!" + "  cmd:" + (cmd & 15) +" state:"+(cmd & 240)+" result:"+result);
                if(cmdState == 48 || cmdState == 64){
                    Logger.e("rover: decode state fail!!! state:"+cmdState);
                  return;
                }
                // checkResult runs for every frame that passes the state check, so frames with
                // other commands are recorded against this MAC as well.
                boolean isResult = checkResult(result,device.getDevice().getMac());
                // Only the first command-4 frame per MAC and connection proceeds. It decodes the
                // device info, saves it as JSON with the version, stops the timeout and the write
                // timer, then binds with the decoded pmode and power.
                if (4 == cmdResult &&  isResult) {
                    hasConnect = true;
                    LocalDevicesBean devicesBean = ByteHandler.decodeByteToDeviceBean(result,device.getDevice().getMac());
                    EmsUpgradeModel.Companion.saveDeviceVersion(view.getContext(),FDJsonUtil.toJsonString(devicesBean),device.getDevice().getMac());
                    dismissConnTimeout();
                    removeReceiveBleConfig(device.getDevice().getMac());
                    Logger.e("rover:battery 绑定收到数据 设备信息!" + "  devicesBean :" + devicesBean);
                    reportBind(device.getDevice().getMac(),device.getDevice().getName(),devicesBean.getPmode(),devicesBean.getPower());
                }
            }
        }
    }

    /**
     * Disposes and forgets the write timer for mac; a MAC without a timer is ignored.
     */
    private void removeReceiveBleConfig(String mac) {
        if (timerMap.containsKey(mac)) {
            timerMap.get(mac).dispose();
            timerMap.remove(mac);
            Logger.e("rover:receiveTimer normal remove " + mac);
        }
    }

    /**
     * The first tick comes at 1000 ms, then one every 1500 ms, up to allTime ticks. With allTime
     * 3, ticks 0 and 1 (at 1000 and 2500 ms) write default data and tick 2 (at 4000 ms) reports a
     * disconnect, unless a reply or a disconnect disposes the timer first.
     */
    private void startWriteDefaultTimer(String deviceMac) {
        Disposable disposable = checkTimer = Observable.interval(1000, 1500, TimeUnit.MILLISECONDS).take(allTime).subscribeOn(Schedulers.io()).observeOn( AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong + 1 == allTime) {
                            Logger.e("rover:startResponseCheckTimer ....." + aLong);
                            view.showDissConn();
                            return;
                        }
                        EmsLocalBluetoothInstance.Companion.getInstance().startEmsWriteDefaultData(deviceMac);
                    }
                });
        timerMap.put(deviceMac, disposable);
    }



    /**
     * Binds on the server, then reloads the user's device list. A rejected bind becomes an error
     * carrying the server message; otherwise success requires that reload to return at least one
     * device.
     */
    public void reportBind(String macNo,String sdkMac,int type,int power) {
        DeviceServicesKtKt.bindRepository(DeviceBindRepository.Companion).bindDevice(macNo, sdkMac, type, "").flatMap(response -> response.getResult().getCode() == 0 ? refreshMyDevices(type,macNo) : Observable.<List<YmDevicesBean>>error(new Throwable(response.getResult().getMsgcn()))).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<YmDevicesBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<YmDevicesBean> ymDevicesBeans) {
                // An empty reloaded list counts as a failed bind. On success the MAC leaves
                // devicesMap so teardown won't disconnect the newly bound device, and a battery
                // event carries the decoded type and power.
                if (ymDevicesBeans.size() > 0) {
                    Logger.i("rover: bindDevices success!");
                    devicesMap.remove(macNo);
                    EventBus.getDefault().post(new EmsEventBusIds.BatteryEvent(type, macNo,power));
                    EmsDevicesInstance.Companion.getInstance().checkUnbindList(macNo);
                    view.showConnSuccess();
                } else {
                    Logger.i("rover: bindDevices fail!");
                    view.showDissConn();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.i("rover: bindDevices error !" + e.getMessage());
                // The message, from the server's msgcn or from a network failure, is shown as the
                // disconnect description.
                view.showDissConnByDesc(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    //用于刷新自己的设备列表
    private Observable<List<YmDevicesBean>> refreshMyDevices(int type, String macNo) {
        // Fetches the user's bound devices from the server. On code 0 the local table is replaced
        // through clearLocalDevices; otherwise an error carrying the server message is returned.
        return new EmsManager().myNetBindDevices(0, 5).flatMap(new Function<HttpResponse<List<YmDevicesBean>>, ObservableSource<List<YmDevicesBean>>>() {
            @Override
            public ObservableSource<List<YmDevicesBean>> apply(HttpResponse<List<YmDevicesBean>> response) throws Exception {
                if (response.getResult().getCode() == 0) {
                    List<YmDevicesBean> netDevicesBeans = response.getData();
                    return clearLocalDevices(type, macNo, netDevicesBeans);
                } else {
                    return Observable.error(new Throwable(response.getResult().getMsgcn()));
                }
            }
        });
    }

    /**
     * Replaces the local bound rows with the server list. Existing rows for the current user are
     * deleted, then after a 20 ms delay the server entries are stamped with the user id and
     * inserted. The server list is returned unchanged for reportBind to check.
     */
    private Observable<List<YmDevicesBean>> clearLocalDevices(int type, String macNo, List<YmDevicesBean> netDevicesBeans) {
        Logger.e("rover:绑定设备成功，开始保存.....");
        EmsModel ymDeviceModel = new EmsModel();
        return ymDeviceModel.getallDeviceList(EmsConfig.getEmsUserInfo().getUserId()).flatMap(new Function<List<YmDevicesBean>, ObservableSource<List<YmDevicesBean>>>() {
            @Override
            public ObservableSource<List<YmDevicesBean>> apply(List<YmDevicesBean> localDevicesBeans) throws Exception {
                if (localDevicesBeans != null && localDevicesBeans.size() > 0) {
                    EmsSimpleDbManager simpleDaoHelper = new EmsSimpleDbManager(view.getContext());
                    simpleDaoHelper.delete(localDevicesBeans, YmDevicesBean.class);
                    Logger.e("rover:清理本地绑定设备数据 ok");
                }

                return Observable.just(netDevicesBeans);
            }
        }).delay(20, TimeUnit.MILLISECONDS).flatMap(new Function<List<YmDevicesBean>, ObservableSource<List<YmDevicesBean>>>() {
            @Override
            public ObservableSource<List<YmDevicesBean>> apply(List<YmDevicesBean> netDevicesBeans) throws Exception {
                Logger.e("rover:save HttpDevices ok");
                for (YmDevicesBean mDevicesBean : netDevicesBeans) {
                    mDevicesBean.setUserId(EmsConfig.getEmsUserInfo().getUserId());
                }
                EmsSimpleDbManager simpleDaoHelper = new EmsSimpleDbManager(view.getContext());
                simpleDaoHelper.create(netDevicesBeans, YmDevicesBean.class);

                // Only the first entry whose macNo equals the bound MAC gets a refresh event, with
                // the bind type set; if none matches, no event is posted.
                for (YmDevicesBean netDevice : netDevicesBeans) {
                    EmsEventBusIds.onRefreshDevice event = new EmsEventBusIds.onRefreshDevice(netDevice, 101);
                    event.setBindMac(macNo);
                    if (macNo.equals(netDevice.getMacNo())) {
                        event.setBindType(type);
                        EventBus.getDefault().post(event);
                        break;
                    }
                }
                return Observable.just(netDevicesBeans);
            }
        });
    }
}
