/*
 * Drives the bind screen for a pressure-reading BLE device: scanning, connecting to the chosen
 * device, decoding its notifications and registering the bind with the server. The constructor
 * registers with EventBus and adds a scan listener and a connection listener to the shared
 * PressureBleManager; onDestroy removes them again. initBind starts a scan whose results go to the
 * view, and selectDevice connects under a ten-second timeout. On discovery the timeout is
 * cancelled and pressure data is requested; changed pressure readings are posted to the view.
 * completeBind sends the device address and name to the bind repository, and BindObserver handles
 * the reply.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.bind;

import android.app.Activity;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import com.fenvatia.lib.application.BaseApplication;

import com.fenvatia.haoqing.ui.ActivityStack;
import app.device2.BindEvents;
import device.export.DeviceBindRepository;
import device.export.DeviceServicesKtKt;
import app.share.ShareHolders;
import taldalix.bluetooth.BleParsedData;
import taldalix.bluetooth.PressureBleManager;
import com.fenvatia.ble.bean.BleDevice;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import firmware.upgrade.FirmwareUpgrader;
import io.reactivex.disposables.Disposable;
import app.logging.FileLogger;
import observer.HttpObserver;
import io.reactivex.Observable;
import bluetooth.scan.BleScanner;
import app.date.ByteUtil;
import app.date.StringUtil;

import java.util.concurrent.TimeUnit;

/**
 * Its fields are public because BindObserver and the listeners below read and write them; the
 * state belongs to one presenter instance.
 */
public class TaldalixBindPresenter implements BindTaldalixContract.BindPresenter {
    /** 日志标签 */
    public static final String LOG_TAG = "DfuTaldalixPresenter";
    
    /** 视图接口 */
    public final BindTaldalixContract.BindView view;
    
    /** 蓝牙扫描监听器 */
    public final BleScanner.ScanListener scannerCallback;
    
    /** 蓝牙连接响应监听器 */
    public final BleManager.ResponseListener connectionCallback;
    
    /** 当前连接的设备 */
    public BleDevice connectedDevice;
    
    /** 选中的设备 */
    public BleDevice selectedDevice;
    
    /** 是否正在扫描 */
    public boolean isScanning;
    
    /** 连接超时计时器的Disposable */
    public Disposable timeoutDisposable;
    
    /** 扫描是否已超时 */
    public boolean scanTimedOut;
    
    /** 是否已绑定成功 */
    public boolean pendingRestart;
    
    /** 上次压力值 */
    public double lastPressure = -1.0;

    /**
     * 构造函数
     *
     * @param view 视图接口
     */
    public TaldalixBindPresenter(BindTaldalixContract.BindView view) {
        this.view = view;
        // Guarded because EventBus rejects a second registration of the same subscriber;
        // registration lets onBindNoDeviceEventt and onBleStateEvent receive events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        scannerCallback = new BleScanner.ScanListener() {
            @Override
            public void onScannerResult(BleDevice deviceInfo) {
                FileLogger.debug(LOG_TAG, "acmefit:onScannerResult....");
                // Results that arrive after an empty scan has timed out are dropped until initBind
                // clears scanTimedOut.
                if (!scanTimedOut) {
                    FileLogger.debug(LOG_TAG, "acmefit:onScannerResult adddevice:" + deviceInfo.toString());


                    view.addDeviceToList(deviceInfo);
                }
            }

            @Override
            public void onScannerState(BleResponse.BleScannerCode bleScannerCode) {
                // A timeout stop counts as a failed scan only while the view's list is empty; if
                // devices are listed, the user can still pick one and no dialog appears.
                if (bleScannerCode == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
                    if (!view.hasDeviceList()) {
                        FileLogger.debug(LOG_TAG, "acmefit:localBluetooth stopscan!");
                        scanTimedOut = true;
                        view.showScanTimeoutDialog();
                    }
                } else if (bleScannerCode == BleResponse.BleScannerCode.STARTSCAN) {
                    // isScanning is set here and cleared on CONNECTED; onDestroy reads it to
                    // decide whether to stop the scan.
                    isScanning = true;
                }
            }
        };

        connectionCallback = new BleManager.ResponseListener() {
            @Override
            public void onResult(BleResponse bleResponse) {
                switch (bleResponse.getResponseCode()) {
                    case CONNECTED:
                        isScanning = false;
                        // Kept so onDestroy can disconnect this device if the screen closes before
                        // a bind.
                        connectedDevice = bleResponse.getDevice();
                        FileLogger.debug(LOG_TAG, "acmefit:onResult CONNECTED......");


                        break;

                    case STARTCONN:
                        FileLogger.debug(LOG_TAG, "acmefit:onResult STARTCONN......");
                        break;

                    case DISCONNECT:
                        connectedDevice = null;
                        // A disconnect ends any pending connect timer, so the timeout dialog is
                        // not shown for a link that has already dropped.
                        cancelTimeout();
                        // Status code 133 on the disconnecting device gets its own dialog, posted
                        // through the activity stack's runNow.
                        if ((bleResponse.getDevice() != null) && (bleResponse.getDevice().getStatusCode() == 133)) {
                            ActivityStack.getInstance().runNow(new Runnable() {
                                @Override
                                public void run() {
                                    view.showConnFail133Dialog();
                                }
                            });

                        }
                        FileLogger.debug(LOG_TAG, "acmefit:onResult DISCONNECT......");

                        break;
                    case BLEDISCOVERED:
                        connectedDevice = bleResponse.getDevice();

                        cancelTimeout();
                        FileLogger.debug(LOG_TAG, "acmefit:onResult BLEDISCOVERED......");


                        // The view update and the pressure request wait one second after
                        // discovery.
                        ActivityStack.getInstance().runDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.showConnected();

                                PressureBleManager.Companion.getInstance().requestPressureData();
                            }
                        }, 1000);
                        break;
                    case SUCCESS:
                        // Reads the characteristic value carried by each notification; a null or
                        // empty payload is skipped after logging.
                        byte[] data = bleResponse.getDevice().getCharacteristic().getValue();
                        FileLogger.debug(LOG_TAG, "acmefit: success!" + ByteUtil.bytesToHexChars(data) + " bytestr:" + ByteUtil.bytesToHexString(data));

                        if (data == null || data.length == 0) {
                            break;
                        }

                        int swt[] = new int[2];
                        // The bits of the first byte say which fields the payload carries; each
                        // field below is read only when its flag is set and the array is long
                        // enough to hold it.
                        BleParsedData bpp = PressureBleManager.Companion.decodeBits(data[0]);

                        //3D姿态
                        if (bpp.hasAxis && data.length > 6) {
                            // Reads three unsigned 16-bit big-endian values from bytes 1-2, 3-4
                            // and 5-6; for example, bytes 0x01 and 0x80 give 256 + 128 = 384.
                            for (int i = 0; i < 3; i++) {
                                swt[0] = (data[i * 2 + 1] & 0xFF) << 8;
                                swt[1] = data[i * 2 + 2];
                                if (swt[1] < 0) {
                                    swt[1] = 256 + swt[1];
                                }


                                bpp.axisValues[i] = swt[0] + swt[1];
                            }


                            FileLogger.debug(LOG_TAG, "acmefit: success  R1_3D!" + bpp.axisValues[0] + " " + bpp.axisValues[1] + " " + bpp.axisValues[2]);
                        }

                        //压力
                        if (bpp.hasPressure && data.length > 8) {
                            FileLogger.debug(LOG_TAG, "acmefit: success  R2_pressure!" + bpp.pressure);

                            // Here the high byte keeps its sign, so bytes 0xC0 and 0x00 give
                            // -16384, which the wrap below turns into 65536 - 16384 = 49152; sums
                            // between -10000 and -1 stay negative.
                            swt[0] = (data[7] << 8);
                            swt[1] = data[8];
                            if (swt[1] < 0) {
                                swt[1] = 256 + swt[1];
                            }
                            int rawPressure = (swt[0] + swt[1]);

                            if (rawPressure < -10000) {
                                rawPressure = 65536 + rawPressure;
                            }
                            // The value is scaled and rounded to two decimals. For example, rawPressure =
                            // 4194 gives 4194 / 838.8608 * 2.6 = 12.999, which rounds to 13.0.
                            double pres = Math.round((((double) rawPressure / 838.8608d) * 1.3d * 2d) * 100) / 100d;

                            // Scaled readings under 5.0, negative ones included, are reported as
                            // 0.
                            if (pres < 5.0d) {
                                pres = 0.0d;
                            }
                            bpp.pressure = pres;
                            // An unchanged reading breaks out of the whole switch, so the status,
                            // raw and flash fields of that packet are not decoded; lastPressure
                            // starts at -1.0, so the first reading is always posted.
                            if (pres == lastPressure) {
                                break;
                            }
                            lastPressure = bpp.pressure;
                            view.postPressureData( bpp.pressure);
                            FileLogger.debug(LOG_TAG, "acmefit: success  pressurecode!" + bpp.pressure);
                            // The pressure code comes from byte 14 and needs at least 15 bytes.
                            if (data.length > 14) {
                                bpp.pressureCode = data[14];
                            }
                        }
                        if (bpp.hasStatus && data.length > 9) {
                            // The status byte is byte 9 and needs at least 10 bytes.
                            bpp.status = data[9];
                            FileLogger.debug(LOG_TAG, "acmefit: success  R1_3D!" + bpp.status);
                        }

                        if (bpp.hasRaw && data.length > 15) {
                            // Copies bytes 10-13 and 15, skipping byte 14, which holds the
                            // pressure code.
                            bpp.rawBytes[0] = data[10];
                            bpp.rawBytes[1] = data[11];
                            bpp.rawBytes[2] = data[12];
                            bpp.rawBytes[3] = data[13];
                            bpp.rawBytes[4] = data[15];
                        }
                        if (bpp.hasFlash && data.length > 16) {
                            // Needs at least 17 bytes: bytes 1-14 go into flashArray, and bytes
                            // 15-16 are read as an unsigned 16-bit big-endian value.
                            for (int i = 0; i < 14; i++)
                                bpp.flashArray[i] = data[i + 1];
                            swt[0] = (data[15] & 0xFF) << 8;
                            swt[1] = data[16];
                            if (swt[1] < 0) {
                                swt[1] = 256 + swt[1];
                            }

                            bpp.flashValue = swt[0] + swt[1];

                        }


                        break;
                    default:
                        break;
                }
            }
        };

        PressureBleManager.Companion.getInstance().addScanListener(scannerCallback);
        PressureBleManager.Companion.getInstance().addConnectListener(connectionCallback);
    }


    @Override
    public void initBind() {
        // Resets the view and scanTimedOut before the scan starts, so new results are accepted
        // again.
        view.restartBindView();
        scanTimedOut = false;
        FileLogger.debug(LOG_TAG, "acmefit:RxPermissions startTaldalixDfu");
        PressureBleManager.Companion.getInstance().startDefaultScan();
    }

    @Override
    public void stopBind() {
        FileLogger.debug(LOG_TAG, "acmefit:stopScanner....");
        PressureBleManager.Companion.getInstance().stopScan();
    }


    @Override
    public void selectDevice(BleDevice currentBean) {
        // A null device is logged and ignored, and no timer is started.
        if (currentBean == null) {
            FileLogger.debug(LOG_TAG, "acmefit:startConnect bean null.....");
            return;
        }

        /** 当前选中的设备 */
        this.selectedDevice = currentBean;


        // This is a ten-second connect timeout. Discovery, disconnect or cancelTimeout stop it;
        // otherwise onComplete shows the timeout dialog and disconnects this device. Each call
        // cancels the earlier timer before it starts a new one.
        cancelTimeout();
        Observable.timer(10000, TimeUnit.MILLISECONDS).
                subscribe(new HttpObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the handle so cancelTimeout can stop this timer.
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
                        cancelTimeout();
                        ActivityStack.getInstance().runNow(new Runnable() {
                            @Override
                            public void run() {
                                view.showConnectTimeoutDialog();
                            }
                        });
                        FileLogger.debug(LOG_TAG, "acmefit:showConnectTimeoutDialog ,disconnect bean:" + currentBean);
                        // Disconnects the device captured when selectDevice was called, not the
                        // current value of selectedDevice.
                        PressureBleManager.Companion.getInstance().disconnectDevice(currentBean);
                    }
                });

        FileLogger.debug(LOG_TAG, "acmefit:startConnect bean:" + currentBean);
        // The connect request goes out after the timer has started.
        PressureBleManager.Companion.getInstance().connectDevice(currentBean);
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe
    public void onBindNoDeviceEventt(BindEvents.BindNoDeviceEvent event) {
        // A no-device event restarts scanning the same way the screen does.
        initBind();
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe
    public void onBleStateEvent(ShareHolders.ResponseHolder response) {
        // Bluetooth state events are handled only while the top activity's simple name contains
        // "BindTaldalixActivity".
        Activity activity = ActivityStack.getInstance().getTopActivity();
        boolean isCurrentActivity = false;
        if (activity != null) {
            String className = activity.getClass().getSimpleName();
            isCurrentActivity = className.contains("BindTaldalixActivity");
        }
        if (!isCurrentActivity) {
            return;
        }


        // Only the Bluetooth-on code does anything: it rescans 100 ms later. Other codes are only
        // logged.
        if (response.getCode() == BleResponse.BleResponseCode.BLEON) {

            ActivityStack.getInstance().runDelayed(new Runnable() {
                @Override
                public void run() {
                    FileLogger.debug("acmefit", "onBleStateEvent bleon open!");
                    initBind();
                }
            }, 100);


        }


        // Reached only with a non-null top activity, because a null one leaves isCurrentActivity
        // false and returns above.
        FileLogger.debug("acmefit", "onBleStateEvent is home!" + activity.getClass().getSimpleName());
    }

    @Override
    public void completeBind() {

        // With no selected device nothing is sent.
        if (null != selectedDevice) {
            String macNo = selectedDevice.getAddress();
            String deviceName = selectedDevice.getName();

            FileLogger.debug("quokka", "acmefit: binddevice:" + deviceName + " address:" + macNo);
        } else {
            return;
        }

        // 检查设备地址有效性
        String macNo = selectedDevice.getAddress();
        // A null or empty address shows the address error, and no request is made.
        if (StringUtil.isNullOrEmpty(macNo)) {
            view.showBindFailText(view.getContext().getString(R.string.bind_taldalix_mac_error));
            return;
        }

        // 绑定设备
        String deviceName = selectedDevice.getName();
        // A null name skips the request with no failure text.
        if (deviceName != null) {
            // The repository call is subscribed to directly; BindObserver handles both the reply
            // and any error.
            DeviceServicesKtKt.bindRepository(DeviceBindRepository.Companion)
                    .bindDevice(macNo, deviceName, 0, "")
                    .subscribe(
                            new BindObserver(TaldalixBindPresenter.this, deviceName)
                    );
        }
    }


    /**
     * Stores the address, the name as versionName and, when the raw data has at least 20 bytes,
     * bytes 17 and 18 joined by a dot as versionCode; for example, bytes 2 and 5 give "2.5". Bytes
     * are signed, so values above 127 print as negative.
     */
    public final void saveDeviceInfo(BleDevice selectedDevice) {
        LocalDevicesBean localDevicesBean = new LocalDevicesBean();
        localDevicesBean.setMac(selectedDevice.getAddress());
        localDevicesBean.setVersionName(selectedDevice.getName());
        if (selectedDevice.getRawData() != null && selectedDevice.getRawData().length > 19) {
            localDevicesBean.setVersionCode(selectedDevice.getRawData()[17] + "." + selectedDevice.getRawData()[18]);
        }
        FirmwareUpgrader.UpgradeCache.saveVersionAndMac(BaseApplication.mContext, FDJsonUtil.toJsonString(localDevicesBean));
    }


    /**
     * 取消连接超时计时
     */
    public void cancelTimeout() {
        // A null or already disposed handle is skipped, so this can be called from any path, more
        // than once.
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
    }


    @Override
    public void onDestroy() {
        FileLogger.debug(LOG_TAG, "acmefit:onDestroy....");
        if (connectionCallback != null) {
            PressureBleManager.Companion.getInstance().removeConnectListener(connectionCallback);
        }
        if (scannerCallback != null) {
            PressureBleManager.Companion.getInstance().removeScanListener(scannerCallback);
        }
        EventBus.getDefault().unregister(this);
        cancelTimeout();

        // After a successful bind, the scan and the connection are left as they are. Only the
        // listeners, the EventBus registration and the connect timer are released.
        if (pendingRestart) {
            return;
        }

        // isScanning is set on STARTSCAN and cleared on CONNECTED, so the scan is stopped here
        // only if no connection was made.
        if (isScanning) {
            FileLogger.debug(LOG_TAG, "acmefit:onDestroy....stopScan");
            PressureBleManager.Companion.getInstance().stopScan();
        }


        // Disconnects the device last reported as connected or discovered.
        if (connectedDevice != null) {
            FileLogger.debug(LOG_TAG, "acmefit:onDestroy....disconnect");
            PressureBleManager.Companion.getInstance().disconnectDevice(connectedDevice);
            cancelTimeout();
        }


    }

    @Override
    public void scanDevices(BleDevice bean) {

        // With a device, that device is disconnected before the rescan; without one, the running
        // scan is stopped first. Both cases restart through initBind.
        if (bean != null) {

            PressureBleManager.Companion.getInstance().disconnectDevice(bean);
            initBind();
        } else {
            stopBind();
            initBind();
        }
    }


    /**
     * 重连接
     */
    public final void reconnectIfNeeded(BleDevice it) {

        // The top activity is cast to YmBasicActivity, so it must be one. Reconnection happens
        // only when it is the bind screen and reports itself active; otherwise the method only
        // logs.
        YmBasicActivity activity = (YmBasicActivity) ActivityStack.getInstance().getTopActivity();
        boolean isCurrentActivity = false;
        if (activity != null) {
            String className = activity.getClass().getSimpleName();
            isCurrentActivity = className.contains("BindTaldalixActivity");
            if (isCurrentActivity) {
                isCurrentActivity = activity.isActive();
            }
        }
        if (isCurrentActivity) {
            FileLogger.debug(LOG_TAG, "acmefit: checkReconnect start start!!");
            selectDevice(it);
        }

        FileLogger.debug(LOG_TAG, "acmefit: checkReconnect  over!!");
    }


}
