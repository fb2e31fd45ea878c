/*
 * Runs the device-binding screen's Bluetooth flow: scanning for devices, connecting with a
 * 10-second timeout, decoding the pressure notifications, and binding the chosen device through
 * the device repository. Scan and connection events arrive through two callbacks registered on the
 * shared PressureBleManager singleton, and bus events through EventBus. The callbacks update flags
 * (scanStopped, scanning, connectedBean, bindSuccess) that later steps and onDestroy read. The
 * view must call connectBean before bind, because bind uses the device stored there. It must also
 * call onDestroy to remove the callbacks and the bus registration.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.bind;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleCallbacks;
import com.fenvatia.ble.core.BleScanner;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.eventbus.EventBusEvents;
import com.fenvatia.haoqing.device.DeviceEvents;
import com.fenvatia.haoqing.device.export.DeviceInfoExtKt;
import com.fenvatia.haoqing.device.export.DeviceRepository;
import com.fenvatia.haoqing.device.export.DeviceType;
import com.fenvatia.haoqing.logic.LogicEvents;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.taldalix.upgrade.LocalDeviceStore;
import analytics2.SensorsTracker;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.taldalix.export.TaldalixNavigator;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import com.fenvatia.haoqing.ui.activity.device.bean.DeviceBindBean;
import taldalix.bluetooth.PressureBleManager;
import taldalix.bluetooth.BleParsedData;
import com.fenvatia.haoqing.ui.activity.taldalix.main.TaldalixHomeActivity;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.HexUtils;
import com.fenvatia.utils.common.StringUtils;

import com.fenvatia.ble.bean.BleDevice;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastHelper;

public class BindTaldalixPresenterNew implements ConfirmListener.CourseListPresenterContract {
    private static final String TAG = "DfuTaldalixPresenter";

    private final ConfirmListener.CourseListViewContract view;
    private final BleCallbacks.BleCallback connectCallback;
    private final BleScanner.ScannerCallback scannerCallback;

    /**
     * Handle of the pending 10-second connect-timeout timer started in connectBean; cancelTimeout
     * disposes it.
     */
    private Disposable disposable;
    /**
     * Set when a scan times out with an empty device list, so late scan results are no longer
     * added; restartScan clears it.
     */
    private boolean scanStopped;
    /**
     * True from the STARTSCAN state until a device connects; onDestroy stops the scan only while
     * this is set. A scan timeout does not clear it.
     */
    private boolean scanning;
    /**
     * Set once the server accepts the bind; onDestroy then leaves the scan and the connection as
     * they are.
     */
    private boolean bindSuccess;

    /**
     * Last pressure posted to the view. Decoded pressure is either 0 or at least 5, so the
     * starting -1 never matches and the first reading is always posted.
     */
    private double lastPressure = -1;

    /**
     * Device reported by the CONNECTED or BLEDISCOVERED events and cleared on DISCONNECT;
     * onDestroy disconnects it if it is still set.
     */
    private BleDevice connectedBean;

    /**
     * Reconnects only when the top activity's class name contains BindTaldalixActivity and that
     * activity is active; otherwise it just logs.
     */
    private void checkReconnect(BleDevice bean) {
        YmBasicActivity activity = (YmBasicActivity) ActivityStack.getInstance().getTopActivity();
        if (activity != null && activity.getClass().getSimpleName().contains("BindTaldalixActivity")) {
            if (activity.isActive()) {
                Logger.log(TAG, "fenvatia: checkReconnect start start!!");
                connectBean(bean);
            }
        }
        Logger.log(TAG, "fenvatia: checkReconnect  over!!");
    }

    /**
     * Device most recently passed to connectBean; bind reads its MAC and version name.
     */
    BleDevice bleDevice;

    public BindTaldalixPresenterNew(ConfirmListener.CourseListViewContract view) {
        this.view = view;

        // The guard keeps a second registration from throwing if this instance is already
        // subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        scannerCallback = new BleScanner.ScannerCallback() {
            @Override
            public void onScannerResult(BleDevice bleDevice) {
                Logger.log(TAG, "fenvatia:onScannerResult....");

                // Once a timeout has stopped the scan with no devices listed, later results are
                // dropped until restartScan.
                if (!scanStopped) {
                    Logger.log(TAG, "fenvatia:onScannerResult adddevice:" + bleDevice.toString());
                    view.addDeviceToList(bleDevice);
                }
            }

            @Override
            public void onScannerState(BleResponse.BleScannerCode scannerCode) {
                switch (scannerCode) {
                    case STARTSCAN:
                        scanning = true;
                        break;
                    case TIMEOUTSTOPSCAN:
                        // A timeout only stops the scan and shows the dialog when nothing was
                        // found; if devices are listed the user can still pick one.
                        if (!view.hasDeviceList()) {
                            Logger.log(TAG, "fenvatia:localBluetooth stopscan!");
                            scanStopped = true;
                            view.showScanTimeoutDialog();
                        }
                        break;
                }
            }
        };

        connectCallback = new BleCallbacks.BleCallback() {
            @Override
            public void onResult(BleResponse response) {
                switch (response.getCode()) {
                    case STARTCONN:
                        Logger.log(TAG, "fenvatia:onResult STARTCONN......");
                        break;
                    case CONNECTED:
                        scanning = false;
                        connectedBean = response.getBleDevice();
                        Logger.log(TAG, "fenvatia:onResult CONNECTED......");
                        break;
                    case BLEDISCOVERED:
                        connectedBean = response.getBleDevice();
                        // Services were discovered, so the connect timeout is cancelled here
                        // rather than on CONNECTED; the 10-second timer keeps running until this
                        // event.
                        cancelTimeout();
                        Logger.log(TAG, "fenvatia:onResult BLEDISCOVERED......");
                        // The view update and the pressure request wait 1000 ms and run through
                        // ActivityStack rather than on the BLE callback thread.
                        ActivityStack.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.showConnected();
                                PressureBleManager.Companion.getInstance().requestPressureData();
                            }
                        }, 1000);
                        break;
                    case DISCONNECT:
                        connectedBean = null;
                        // A disconnect also cancels any pending timeout, so the timeout dialog is
                        // not shown after the link has already dropped.
                        cancelTimeout();
                        if (response.getBleDevice() != null && response.getBleDevice().getStatus() == 133) {
                            //兼容手机在连接时报错133
                            ActivityStack.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    view.showConnFail133Dialog();
                                }
                            });
                        }
                        Logger.log(TAG, "fenvatia:onResult DISCONNECT......");
                        break;
                    case SUCCESS:
                        byte[] bytes = response.getBleDevice().getCharacteristic().getValue();
                        Logger.log(TAG, "fenvatia: success!" + HexUtils.toHex(bytes) + " bytestr:" + HexUtils.toByteStr(bytes));

                        if (bytes == null) {
                            return;
                        }
                        int[] srcInt = new int[2];

                        // Byte 0 is a flag byte; decodeBits turns it into the has* flags that
                        // decide which of the blocks below read the rest of the packet.
                        BleParsedData data = PressureBleManager.Companion.decodeBits(bytes[0]);

                        if (data.hasAxisData) {
                            // Three big-endian unsigned 16-bit axis values sit in bytes 1-2, 3-4
                            // and 5-6. Adding 0x100 undoes sign extension of the low byte; e.g.
                            // 0x01, 0xF4 gives 256 + 244 = 500.
                            for (int i = 0; i < 3; i++) {
                                srcInt[0] = (bytes[1 + i * 2] & 0xFF) << 8;
                                srcInt[1] = bytes[2 + i * 2];
                                if (srcInt[1] < 0) {
                                    srcInt[1] += 0x100;
                                }
                                data.axisValues[i] = srcInt[0] + srcInt[1];
                            }
                            Logger.log(TAG, "fenvatia: success  R1_3D!" + data.axisValues[0] + " " + data.axisValues[1] + " " + data.axisValues[2]);
                        }
                        if (data.hasPressure) {
                            Logger.log(TAG, "fenvatia: success  R2_pressure!" + data.pressure);
                            // Pressure is the big-endian word in bytes 7-8. Casting to short makes
                            // words from 0x8000 up negative; those below -10000 are shifted back
                            // by 65536. Words 0xD8F0 to 0xFFFF stay negative and become 0 through
                            // the below-5 rule.
                            srcInt[0] = (bytes[0 + 7] & 0xFF) << 8;
                            srcInt[1] = bytes[0 + 8];
                            if (srcInt[1] < 0) {
                                srcInt[1] += 0x100;
                            }
                            int tempData = (short) (srcInt[0] + srcInt[1]);
                            if (tempData < -10000) {
                                tempData += 65536;
                            }
                            // Scales the raw count and rounds to two decimals. For raw 0x0D1A =
                            // 3354: 3354 / 838.8608 * 2.6 * 100 = 1039.55, which rounds to 1040
                            // and gives 10.40. Results under 5 are reported as 0.
                            double values = tempData / 838.8608 * 1.3 * 2 * 100;
                            values = Math.round(values);
                            values = values / 100;
                            if (values < 5) {
                                values = 0.00;
                            }
                            data.pressure = values;

                            // A repeated value leaves the whole switch, so the status, extra and
                            // raw blocks below are not parsed for that packet.
                            if (data.pressure == lastPressure){
                                //去重复
                                break;
                            }
                            lastPressure = data.pressure;

                            view.postPressureData(data.pressure);
                            Logger.log(TAG, "fenvatia: success  pressurecode!" + data.pressure);
                            data.pressureByte = bytes[14];
                        }
                        if (data.hasStatusData) {
                            data.statusByte = bytes[9];
                            Logger.log(TAG, "fenvatia: success  R1_3D!" + data.statusByte + "");
                        }
                        if (data.hasExtraData) {
                            data.extraBytes[0] = bytes[10];
                            data.extraBytes[1] = bytes[11];
                            data.extraBytes[2] = bytes[12];
                            data.extraBytes[3] = bytes[13];
                            data.extraBytes[4] = bytes[15];
                        }
                        // Raw mode copies bytes 1-14 and reads a big-endian unsigned word from
                        // bytes 15-16, decoded the same way as the axis values.
                        if (data.hasRawData) {
                            for (int i = 0; i < 14; i++) {
                                data.rawBytes[i] = bytes[i + 1];
                            }
                            srcInt[0] = (bytes[15] & 0xFF) << 8;
                            srcInt[1] = bytes[16];
                            if (srcInt[1] < 0) {
                                srcInt[1] += 0x100;
                            }
                            data.rawValue = srcInt[0] + srcInt[1];
                        }
                        break;
                }
            }
        };

        // Both callbacks stay registered on the singleton until onDestroy removes them.
        PressureBleManager manager = PressureBleManager.Companion.getInstance();
        manager.addScanListener(scannerCallback);
        manager.addConnectListener(connectCallback);
    }


    private void saveLocalDevice(BleDevice bleDevice) {
        LocalDevicesBean bean = new LocalDevicesBean();
        bean.setMac(bleDevice.getMac());
        bean.setVersionName(bleDevice.getVersionName());
        byte[] bytes = bleDevice.getScanRecord();
        // The version code is built from scan-record bytes 17 and 18 as signed decimals joined by
        // a dot, e.g. 1 and 5 give "1.5". It is set only when the record has at least 20 bytes.
        if (bytes != null && bytes.length > 19) {
            bean.setVersionCode(bytes[17] + "." + bytes[18]);
        }

        LocalDeviceStore.instance.save(BaseApplication.mContext, FDJsonUtil.toJson(bean));
    }

    @Override
    public void bind() {
        // Returns without feedback when connectBean has not stored a device or the device has no
        // version name; only an empty MAC shows an error.
        if (bleDevice == null) {
            return;
        }
        final String versionName = bleDevice.getVersionName();
        final String address = bleDevice.getMac();
        Logger.log("tubage", "fenvatia: binddevice:" + versionName + " address:" + address);

        if (StringUtils.isEmpty(address)) {
            view.showBindFailText(view.getContext().getString(R.string.bind_taldalix_mac_error));
            return;
        }

        if (versionName == null) {
            return;
        }

        Observer<HttpResponse<DeviceBindBean>> observer = new Observer<HttpResponse<DeviceBindBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<DeviceBindBean> httpResponse) {
                // A null response, a null result or any non-zero result code counts as a failed
                // bind and is tracked with success false.
                if (httpResponse == null || httpResponse.getResult() == null || httpResponse.getResult().getCode() != 0) {
                    view.showBindFailText(view.getContext().getString(R.string.taldalix_device_bind_network_erroe));
                    SensorsTracker.getInstance().trackBind("\u88c5\u5907",
                            "\u666e\u901a\u7ed1\u5b9a", versionName, false, "");
                    return;
                }
                ToastHelper.ToastUtil.show(R.string.setting_success);
                bindSuccess = true;
                //保存到本地
                saveLocalDevice(bleDevice);
                // Leaves the screen only when the Taldalix home screen is not already open. The 500
                // ms delay lets the success toast show first.
                if (!ActivityStack.getInstance().hasActivity(TaldalixHomeActivity.class.getSimpleName())) {
                    // When the home screen is already open, onBindSuccess is not scheduled, so
                    // this screen is not finished here and the bind events below are not posted.
                    ActivityStack.getInstance().postDelayed(() -> onBindSuccess(versionName, httpResponse), 500);
                }


                try {
                    JSONObject jsonObject = new JSONObject();
                    // The bind time is sent in seconds since the epoch, from the millisecond clock
                    // divided by 1000.
                    jsonObject.put("bind_ball_time", System.currentTimeMillis() / 1000);
                    SensorsTracker.getInstance().trackBindBall(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                SensorsTracker.getInstance().trackBind("\u88c5\u5907",
                        "\u666e\u901a\u7ed1\u5b9a", versionName, true, "");
            }

            // Runs 500 ms after a successful bind. It navigates onward, finishes the first
            // DeviceGroupListActivity found, posts the list-changed and bind events, and then
            // finishes this screen.
            private void onBindSuccess(String versionName, HttpResponse<DeviceBindBean> httpResponse) {
                if (view == null || bleDevice == null) {
                    return;
                }

                // Opens the Taldalix screen only when the device info reports the version name as
                // bound.
                if (bleDevice.getMac() != null && DeviceInfoExtKt.getDeviceInfo(DeviceType.Companion).isBound(versionName)) {
                    TaldalixNavigator.navigateToTaldalix(view.getActivity());
                }

                for (Activity activity : ActivityStack.getInstance().getActivityList()) {
                    if (activity.getClass().getSimpleName().equals("DeviceGroupListActivity")) {
                        activity.finish();
                        break;
                    }
                }

                EventBus.getDefault().post(new EventBusEvents.DeviceListChanged());
                // The bind event carries the bind id from the server response together with the
                // version name and MAC used for the request.
                EventBus.getDefault().post(new DeviceEvents.BindEvent().bindId(httpResponse.getData().getBindId()).name(versionName).address(bleDevice.getMac()));
                view.getActivity().finish();
            }

            @Override
            public void onError(Throwable e) {
                // Server-side errors show the server's message; any other failure, such as a
                // network error, shows the generic bind error text.
                if (e instanceof HttpResultError) {
                    HttpResultError error = (HttpResultError) e;
                    view.showBindFailText(error.getMsg());
                } else {
                    view.showBindFailText(view.getContext().getString(R.string.taldalix_device_bind_network_erroe));
                }

                SensorsTracker.getInstance().trackBind("\u88c5\u5907",
                        "\u666e\u901a\u7ed1\u5b9a", versionName, false, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };

        // The request sends the MAC and version name with 0 and an empty string for the other two
        // arguments. The observer above receives either the response or the error.
        DeviceInfoExtKt.getDeviceState(DeviceRepository.Companion)
                .bindDevice(address, versionName, 0, "")
                .subscribe(observer);
    }

    /**
     * 停止扫描
     */
    @Override
    public void stopScan() {
        Logger.log(TAG, "fenvatia:stopScanner....");
        PressureBleManager.Companion.getInstance().stopScan();
    }

    @Override
    public void connectOrRestart(@Nullable BleDevice bleDevice) {
        // With a device, that link is dropped before scanning again. Without one, any running scan
        // is stopped first so the new scan starts from a stopped state.
        if (null != bleDevice) {
            PressureBleManager.Companion.getInstance().disconnectDevice(bleDevice);

            restartScan();
        } else {
            stopScan();
            restartScan();
        }
    }

    /**
     * 取消超时链接
     */
    public void cancelTimeout() {
        // Safe to call repeatedly: an already disposed or absent timer is skipped.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Subscribe
    public void onBindNoDeviceEventt(EventBusEvents.NoDeviceEvent event) {
        restartScan();
    }

    @Subscribe
    public void onBleStateEvent(LogicEvents.BleStateEvent event) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Acts only while the bind screen is on top; when Bluetooth turns on, scanning restarts
        // after 100 ms. The log line runs for every state code.
        if (activity != null && activity.getClass().getSimpleName().contains("BindTaldalixActivity")) {
            if (event.getResponseCode() == BleResponse.BleResponseCode.BLEON) {
                //蓝牙开启时 延迟重新开始扫描
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.log("fenvatia", "onBleStateEvent bleon open!");
                        restartScan();
                    }
                }, 100);
            }


            Logger.log("fenvatia", "onBleStateEvent is home!" + activity.getClass().getSimpleName());
        }
    }

    //断开连接
    @Override
    public void onDestroy() {
        Logger.log(TAG, "fenvatia:onDestroy....");
        if (connectCallback != null) {
            PressureBleManager.Companion.getInstance().removeConnectListener(connectCallback);
        }
        if (scannerCallback != null) {
            PressureBleManager.Companion.getInstance().removeScanListener(scannerCallback);
        }

        // Callbacks and bus registration are removed before the early return below, so they are
        // released whether or not the bind succeeded.
        EventBus.getDefault().unregister(this);
        cancelTimeout();

        if (bindSuccess) {
            // 绑定成功

            return;
        }

        if (bindSuccess) return;

        // Reached only when no bind succeeded: a scan still flagged as running is stopped and any
        // connected device is disconnected.
        if (scanning) {
            Logger.log(TAG, "fenvatia:onDestroy....stopScan");
            PressureBleManager.Companion.getInstance().stopScan();
        }

        if (connectedBean != null) {
            Logger.log(TAG, "fenvatia:onDestroy....disconnect");
            PressureBleManager.Companion.getInstance().disconnectDevice(connectedBean);
            cancelTimeout();
        }

    }

    @Override
    public void connectBean(final BleDevice bean) {
        if (bean == null) {
            Logger.log(TAG, "fenvatia:startConnect bean null.....");
            return;
        }
        this.bleDevice = bean;

        // Cancelling first keeps at most one timeout pending when connectBean is called again for
        // another device.
        cancelTimeout();
        // The timer completes 10 s after it starts unless BLEDISCOVERED, DISCONNECT, onDestroy or
        // another connectBean disposes it first.
        Observable.timer(10000L, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // On timeout the dialog is shown on the UI thread and the device captured
                        // for this attempt is disconnected.
                        cancelTimeout();
                        ActivityStack.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.showConnectTimeoutDialog();
                            }
                        });
                        Logger.log(TAG, "fenvatia:showConnectTimeoutDialog ,disconnect bean:" + bean);
                        PressureBleManager.Companion.getInstance().disconnectDevice(bean);
                    }
                });


        Logger.log(TAG, "fenvatia:startConnect bean:" + String.valueOf(bean));
        PressureBleManager.Companion.getInstance().connectDevice(bean);
    }

    @Override
    public void restartScan() {
        // Clearing scanStopped lets scan results reach the device list again after an earlier
        // empty timeout.
        view.restartBindView();
        scanStopped = false;
        Logger.log(TAG, "fenvatia:RxPermissions startTaldalixDfu");
        PressureBleManager.Companion.getInstance().startDefaultScan();
    }


}
