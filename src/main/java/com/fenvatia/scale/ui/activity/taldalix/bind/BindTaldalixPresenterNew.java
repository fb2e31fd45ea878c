/*
 * Drives the device-binding screen: it scans for a BLE device, connects to it, decodes its
 * notification packets and binds it to the account through an HTTP call. The constructor registers
 * with EventBus and adds a scan callback and a response listener to the shared BleCommands
 * manager, and onDestroy removes them again. Scan results go to the view until a scan times out
 * with an empty list. Connection responses update connectedDevice and scanning, cancel the connect
 * timer, and start notifications once the device is discovered. connectDevice stores
 * selectedDevice, which bindDevice later sends to the server; a successful bind sets bound, and
 * onDestroy then leaves the scan and the link running.
 */
package com.fenvatia.scale.ui.activity.taldalix.bind;

import android.app.Activity;
import android.widget.Toast;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.FDJsonUtil;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import app.util2.NetworkUtil;
import com.fenvatia.scale.deviceinfo.basic.DeviceInfoCore;
import com.fenvatia.scale.logic.bean.LocalDevicesBean;
import com.fenvatia.scale.logic.taldalix.upgrade.LocalDeviceStore;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.YmBasicActivity;
import com.fenvatia.scale.ui.activity.device.activity.group.DeviceGroupListActivity;
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.BleCommands;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.TaldalixDataFrame;
import com.fenvatia.scale.ui.activity.taldalix.main.TaldalixHomeActivity;
import com.fenvatia.utils.common.ByteUtils;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BatteryEvents;
import unnamed.BleEvent;
import unnamed.BleEvents;
import unnamed.DeviceRouter;
import logging.Logger;

/**
 * 绑定功能相关的Presenter
 */

public class BindTaldalixPresenterNew implements BindContract.Presenter {
    private static final String TAG = "DfuTaldalixPresenter";

    /**
     * The device picked for connection, set only by connectDevice with a non-null argument and
     * read by bindDevice; it stays null until then, and bindDevice does nothing while it is null.
     */
    BleDevice selectedDevice;
    private final BindContract.View2 view;
    private final com.fenvatia.ble.core.BleScanner.ScannerCallback scanCallback;
    private final com.fenvatia.ble.core.BleManager.BleResponseListener connectCallback;
    private boolean scanTimedOut;//  扫描超时后不再添加设备
    /**
     * Set true when the scanner reports STARTSCAN and false when a device connects; onDestroy
     * stops scanning only while this is true.
     */
    private boolean scanning;
    /**
     * Holds the device from CONNECTED or BLEDISCOVERED responses and is cleared on DISCONNECT;
     * onDestroy disconnects it if it is still set and no bind succeeded.
     */
    private BleDevice connectedDevice;
    /**
     * Becomes true only after the server confirms the bind; onDestroy then returns before stopping
     * the scan or disconnecting.
     */
    private boolean bound;
    /**
     * Handle to the 10-second connect timer started in connectDevice; cancelConnectTimeout
     * disposes it.
     */
    private Disposable timeoutDisposable;

    public BindTaldalixPresenterNew(BindContract.View2 view) {
        this.view = view;
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        scanCallback = new com.fenvatia.ble.core.BleScanner.ScannerCallback() {
            @Override
            public void onScannerResult(BleDevice bleDevice) {
                Logger.debug(TAG, "acme:onScannerResult....");
                // Once a timeout has been flagged, late results are dropped until startScan clears
                // the flag.
                if (!scanTimedOut) {
                    Logger.debug(TAG, "acme:onScannerResult adddevice:" + bleDevice.toString());

                    view.addDeviceToList(bleDevice);
                }
            }

            @Override
            public void onScannerState(BleResponse.BleScannerCode bleScannerCode) {
                if (bleScannerCode == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
                    // A timeout only counts when nothing was found; with devices already listed,
                    // the list stays and no dialog appears.
                    if (!view.hasDeviceList()) {
                        Logger.debug(TAG, "acme:localBluetooth stopscan!");
                        scanTimedOut = true;
                        view.showScanTimeoutDialog();
                    }
                } else if (bleScannerCode == BleResponse.BleScannerCode.STARTSCAN) {
                    scanning = true;
                }
            }
        };
        connectCallback = new com.fenvatia.ble.core.BleManager.BleResponseListener() {
            @Override
            public void onResult(BleResponse bleResponse) {
                switch (bleResponse.getCode()) {
                    case STARTCONN:    //  设备开始连接
                        Logger.debug(TAG, "acme:onResult STARTCONN......");
                        break;
                    case CONNECTED:    //  设备已连接
                        scanning = false;
                        connectedDevice = bleResponse.getDevice();
                        Logger.debug(TAG, "acme:onResult CONNECTED......");
                        break;
                    case DISCONNECT:   //  设备已断开
                        // Clearing the device and cancelling the timer here keeps the timeout
                        // dialog from appearing after the link has already dropped.
                        connectedDevice = null;
                        cancelConnectTimeout();
                        // Status 133 gets its own dialog, posted to the UI thread; any other
                        // disconnect status shows nothing.
                        if (bleResponse.getDevice()!=null&&bleResponse.getDevice().getStatus() == 133) {

                            ActivityStack.getInstance().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    view.showConnFail133Dialog();
                                }
                            });

                        }
                        Logger.debug(TAG, "acme:onResult DISCONNECT......");
                        break;
                    case BLEDISCOVERED:    //  设备可连接
                        // Discovery ends the connect wait, so the timer is cancelled; the view
                        // update and startNotify run one second later on the UI thread.
                        connectedDevice = bleResponse.getDevice();
                        cancelConnectTimeout();
                        Logger.debug(TAG, "acme:onResult BLEDISCOVERED......");
                        ActivityStack.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.showConnected();
                                BleCommands.instance.getManager().startNotify();
                            }
                        }, 1000);
                        break;
                    case SUCCESS: {
                        // The packet is the characteristic value; its first byte selects the frame
                        // layout, and each flag below reads a fixed byte position.
                        final byte[] bData = bleResponse.getDevice().getCharacteristic().getValue();
                        Logger.debug(TAG, "acme: success!" + ByteUtils.toHexString(bData) + " bytestr:" + ByteUtils.toSpacedHex(bData));
                        if (bData == null) {
                            return;
                        }
                        // The frame object comes from BleCommands for this first byte, so parsed
                        // values are written into it rather than into a fresh object.
                        TaldalixDataFrame oriDataFrame = BleCommands.instance.getFrame(bData[0]);
                        int[] iData = new int[2];
                        if (oriDataFrame.hasAxisData) {
                            // Three axes, each a big-endian pair at bytes 1-2, 3-4 and 5-6; for
                            // bytes 0x01 and 0xF4 the high part is 256 and the low part 244,
                            // giving 500.
                            for (int i = 0; i < 3; i++) {
                                iData[0] = (bData[i * 2 + 1] & 0xFF) << 8;
                                iData[1] = bData[i * 2 + 2];
                                // A Java byte is signed, so adding 256 to a negative low byte
                                // gives its unsigned value, e.g. 0xF4 = -12 becomes 244.
                                if (iData[1] < 0) {
                                    iData[1] = iData[1] + 256;
                                }
                                oriDataFrame.axisValues[i] = iData[0] + iData[1];
                            }
                            Logger.debug(TAG, "acme: success  R1_3D!" + oriDataFrame.axisValues[0] + " " + oriDataFrame.axisValues[1] + " " + oriDataFrame.axisValues[2]);

                        }
                        if (oriDataFrame.hasPressureData) {
                            Logger.debug(TAG, "acme: success  R2_pressure!" + oriDataFrame.pressure);

                            // Runs once, reading the big-endian pair at bytes 7 and 8.
                            for (int i = 0; i < 1; i++) {
                                iData[0] = (bData[i * 2 + 7] & 0xFF) << 8;
                                iData[1] = bData[i * 2 + 8];
                                if (iData[1] < 0) {
                                    iData[1] = iData[1] + 256;
                                }
                                // The short cast makes the pair signed: 0xFF00 becomes -256.
                                // Values below -10000 are moved back into the unsigned range, so
                                // 0x8000 (-32768) becomes 32768.
                                int pressureCode = (short) (iData[0] + iData[1]);
                                if (pressureCode < -10000) {
                                    pressureCode = pressureCode + 65536;
                                }
                                // Scales the code and rounds to two decimals: 4096 / 838.8608 =
                                // 4.8828125, times 2.6 is 12.6953, times 100 rounds to 1270, and
                                // dividing by 100 gives 12.7.
                                double pressure = Math.round((pressureCode / 838.8608 * 1.3 * 2.0) * 100);
                                pressure /= 100;
                                // Readings under 5, negative ones included, are reported as 0, so
                                // a computed pressure is never negative.
                                if (pressure<5){
                                    pressure=0;
                                }

                                oriDataFrame.pressure = pressure;
                                // An unchanged reading posts nothing and returns from onResult, so
                                // the status, calibration and extended fields of that packet are
                                // not read either.
                                if (oriDataFrame.pressure==lastPressure){
                                    return;
                                }
                                lastPressure = oriDataFrame.pressure;
                                view.postPressureData(oriDataFrame.pressure);
                                Logger.debug(TAG, "acme: success  pressurecode!" + oriDataFrame.pressure);

                            }

                            // The raw byte at position 14 is kept on the frame next to the
                            // computed pressure.
                            oriDataFrame.pressureCode = bData[14];
                        }
                        if (oriDataFrame.hasStatusByte) {
                            // Status is the single byte at position 9.
                            oriDataFrame.statusByte = bData[9];
                            Logger.debug(TAG, "acme: success  R1_3D!" + oriDataFrame.statusByte);

                        }
                        if (oriDataFrame.hasCalibration) {
                            // Calibration takes bytes 10 to 13 and then 15, passing over byte 14,
                            // which pressureCode uses.
                            oriDataFrame.calibrationBytes[0] = bData[10];
                            oriDataFrame.calibrationBytes[1] = bData[11];
                            oriDataFrame.calibrationBytes[2] = bData[12];
                            oriDataFrame.calibrationBytes[3] = bData[13];
                            oriDataFrame.calibrationBytes[4] = bData[15];
                        }
                        if (oriDataFrame.hasExtended) {
                            // Copies bytes 1 to 14 as they are, then reads bytes 15 and 16 as one
                            // unsigned big-endian value; this layout needs a packet of at least 17
                            // bytes.
                            for (int i = 0; i < 14; i++) {
                                oriDataFrame.extended_bytes[i] = bData[i + 1];
                            }
                            for (int i = 0; i < 1; i++) {
                                iData[0] = (bData[i * 2 + 15] & 0xFF) << 8;
                                iData[1] = bData[i * 2 + 16];
                                if (iData[1] < 0) {
                                    iData[1] = iData[1] + 256;
                                }
                                oriDataFrame.extendedValue = iData[0] + iData[1];
                            }
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        };
        // Both listeners sit on the shared manager and outlive this object unless onDestroy
        // removes them.
        BleCommands.instance.getManager().addScannerCallback(scanCallback);
        BleCommands.instance.getManager().addResponseListener(connectCallback);
    }

    /**
     * Reconnects only when the top activity's simple name contains "BindTaldalixActivity" and it
     * reports itself active; the top activity is cast to YmBasicActivity before the check.
     */
    private void checkReconnect(final BleDevice bean) {
        YmBasicActivity topActivity = (YmBasicActivity) ActivityStack.getInstance().getTopActivity();
        if (topActivity != null && topActivity.getClass().getSimpleName().contains("BindTaldalixActivity") && topActivity.isActive()) {
            Logger.debug(TAG, "acme: checkReconnect start start!!");
            connectDevice(bean);
        }
        Logger.debug(TAG, "acme: checkReconnect  over!!");
    }


    /**
     * Starts at -1, which no computed pressure can equal because readings under 5 become 0, so the
     * first pressure packet is always posted.
     */
    private double lastPressure=-1;
    /**
     * Stores the device as JSON for later use; the version code is built from raw bytes 17 and 18,
     * e.g. 1 and 3 give "1.3", and only when the raw data has more than 19 bytes.
     */
    private void saveLocalDevice(BleDevice bean) {
        LocalDevicesBean devices = new LocalDevicesBean();
        devices.setMac(bean.getMac());
        devices.setVersionName(bean.getVersionName());
        byte[] rawData = bean.getRawData();
        if (rawData!=null&&rawData.length>19){
            devices.setVersionCode(rawData[17]+"."+rawData[18]);
        }
        LocalDeviceStore.instance.saveDevice(MainApplication.mContext, FDJsonUtil.toJsonString(devices));
    }

    /**
     * 停止扫描
     */
    @Override
    public void stopScan() {
        Logger.debug(TAG, "acme:stopScanner....");
        BleCommands.instance.getManager().stopScanning();
    }

    @Override
    public void onDeviceChosen(BleDevice bean) {
        // With a device, its link is dropped before a new scan; with null, any running scan is
        // stopped first so the scan restarts from scratch.
        if (bean != null) {
            BleCommands.instance.getManager().disconnect(bean);
            startScan();
        } else {
            stopScan();
            startScan();
        }
    }

    public void cancelConnectTimeout() {
        // Can be called any number of times; it does nothing when no timer is pending or it has
        // already finished.
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
    }
    /**
     * 开始扫描
     */
    @Override
    public void startScan() {
        // The view is reset and the timeout flag cleared before scanning, so results from the new
        // scan are shown again.
        view.restartBindView();
        scanTimedOut = false;
        Logger.debug(TAG, "acme:RxPermissions startTaldalixDfu");
        BleCommands.instance.getManager().startScanning();
    }

    @Override
    public void connectDevice(final BleDevice bean) {
        if (bean == null) {
            Logger.debug(TAG, "acme:startConnect bean null.....");
            return;
        }
        selectedDevice = bean;

        // Only one connect timer runs at a time. If neither DISCONNECT nor BLEDISCOVERED cancels
        // it within 10 seconds, onComplete shows the timeout dialog on the UI thread and
        // disconnects the device.
        cancelConnectTimeout();
        Observable.timer(10000, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is stored as soon as the timer subscribes, before connect is
                // called, so a quick response can already cancel it.
                timeoutDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                cancelConnectTimeout();
                ActivityStack.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.showConnectTimeoutDialog();
                    }
                });
                Logger.debug(TAG, "acme:showConnectTimeoutDialog ,disconnect bean:" + bean);
                BleCommands.instance.getManager().disconnect(bean);
            }
        });
        Logger.debug(TAG, "acme:startConnect bean:" + bean);
        BleCommands.instance.getManager().connect(bean);
    }

    /**
     * 收到无设备事件后重新扫描
     */
    @Subscribe
    public void onBindNoDeviceEventt(BatteryEvents.BindNoDevice event) {
        // A no-device event from elsewhere restarts the scan, which also resets the view.
        startScan();
    }

    /**
     * 打开蓝牙后，开始搜索
     */
    @Subscribe
    public void onBleStateEvent(BleEvent.BleStateEvent event) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        // Bluetooth state changes are handled only while the bind screen is on top; when Bluetooth
        // turns on, scanning starts after a 100 ms delay.
        if (topActivity != null && topActivity.getClass().getSimpleName().contains("BindTaldalixActivity")) {
            if (event.getResponseCode() == BleResponse.BleResponseCode.BLEON) {
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.debug("acme", "onBleStateEvent bleon open!");
                        startScan();
                    }
                }, 100);
            }
            Logger.debug("acme", "onBleStateEvent is home!" + topActivity.getClass().getSimpleName());
        }
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, "acme:onDestroy....");
        // Listeners, the EventBus subscription and the timer are released first, so no callback
        // reaches the view after this point.
        if (connectCallback != null) {
            BleCommands.instance.getManager().removeResponseListener(connectCallback);
        }
        if (scanCallback != null) {
            BleCommands.instance.getManager().removeScannerCallback(scanCallback);
        }
        EventBus.getDefault().unregister(this);
        cancelConnectTimeout();
        // Once bound, the scan and connection are left running so the bound device keeps its link.
        // Listeners, EventBus and the connect timer are still released above in every case.
        if(bound){
            return;
        }
        if (!bound) {
            // Without a bind, a running scan is stopped and any connected device is dropped so the
            // link does not outlive the screen.
            if (scanning) {
                Logger.debug(TAG, "acme:onDestroy....stopScan");
                BleCommands.instance.getManager().stopScanning();
            }
            if (connectedDevice != null) {
                Logger.debug(TAG, "acme:onDestroy....disconnect");

                BleCommands.instance.getManager().disconnect(connectedDevice);
            }
        }
    }

    @Override
    public void bindDevice() {
        // Binding needs a device chosen through connectDevice first; otherwise the call does
        // nothing.
        if (selectedDevice==null){
            return;
        }
        String mac =  selectedDevice.getMac();
        String versionName = selectedDevice.getVersionName();
        Logger.debug("tubage", "acme: binddevice:" + versionName + " address:" + mac);

        int netType = NetworkUtil.getNetworkType(MainApplication.mContext);
        // 网络类型为 0 或 5 时无法绑定
        if (netType == 0 || netType == 5) {
            view.showBindFailText(view.getContext().getString(R.string.bind_weight_button_fail));
        } else {
            // An empty MAC shows an error; a null version name returns with no message to the
            // view.
            if (StringUtils.isEmpty(mac)) {
                view.showBindFailText(view.getContext().getString(R.string.bind_taldalix_mac_error));
                return;
            }
            if (versionName == null) {
                return;
            }
            // Sends the MAC, the version name and 0 to the bind endpoint; the result arrives
            // through the observer below.
            DeviceInfoCore.getSharedCommonHttpModel().bind(mac,versionName, 0).subscribe(new Observer<HttpResponse<DeviceBindBean>>() {

                @Override
                public void onSubscribe(Disposable d) {

                }


                @Override
                public void onNext(HttpResponse<DeviceBindBean> deviceBindBeanHttpResponse) {
                    // Success needs a non-null response and result with code 0; anything else is
                    // shown as a network error.
                    if (deviceBindBeanHttpResponse != null && deviceBindBeanHttpResponse.getResult() != null && deviceBindBeanHttpResponse.getResult().getCode() == 0) {
                        Toast.makeText(MainApplication.mContext, R.string.bindactivity_qqhealth_bind_success, Toast.LENGTH_LONG).show();
                        bound = true;
                        //  保存绑定信息
                        saveLocalDevice(selectedDevice);
                        // 首页已打开时不再跳转
                        if (!ActivityStack.getInstance().containsActivity(TaldalixHomeActivity.class.getSimpleName())) {

                            // After 500 ms the device page is opened, the first activity named
                            // DeviceGroupListActivity is finished, success events are posted and
                            // this screen closes.
                            ActivityStack.getInstance().postDelayed(() -> {
                                if (view != null && selectedDevice != null) {
                                    if (selectedDevice.getMac() != null) {
                                        DeviceRouter.route(view.getActivity(), versionName, "", selectedDevice.getMac());
                                    }
                                    List<Activity> activities = ActivityStack.getInstance().getActivities();
                                    Activity activity = null;
                                    for (Activity activ : activities) {
                                        if (activ.getClass().getSimpleName().equals(DeviceGroupListActivity.class.getSimpleName())) {
                                            activity = activ;
                                            break;
                                        }
                                    }
                                    if (activity != null) {
                                        activity.finish();
                                    }
                                    EventBus.getDefault().post(new BatteryEvents.BindSuccess());
                                    // Carries the server's bind id together with the name and MAC
                                    // so subscribers can identify the bound device.
                                    EventBus.getDefault().post(new BleEvents.Builder()
                                            .setBindId(deviceBindBeanHttpResponse.getData().getBindId())
                                            .setName(versionName)
                                            .setMac(selectedDevice.getMac()));
                                    view.getActivity().finish();
                                }
                            }, 500);
                        }
                        try {
                            JSONObject object = new JSONObject();
                            // Bind time is recorded in whole seconds since the epoch.
                            object.put("bind_ball_time", System.currentTimeMillis() / 1000);
                            SensorsTracker.getInstance().track(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Each outcome is reported to analytics: success here, failure in the else
                        // branch and in onError with the exception message.
                        SensorsTracker.getInstance().trackBind("装备", "普通绑定", versionName, true, "");
                    } else {
                        view.showBindFailText(view.getContext().getString(R.string.taldalix_device_bind_network_erroe));
                        SensorsTracker.getInstance().trackBind("装备", "普通绑定", versionName, false, "");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A server error shows its own message; any other failure shows the generic
                    // network error text.
                    if (e instanceof HttpResultError) {
                        HttpResultError error = (HttpResultError) e;
                        view.showBindFailText(error.getMsg());
                    } else {
                        view.showBindFailText(view.getContext().getString(R.string.taldalix_device_bind_network_erroe));
                    }
                    SensorsTracker.getInstance().trackBind("装备", "普通绑定", versionName, false, e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }
}
