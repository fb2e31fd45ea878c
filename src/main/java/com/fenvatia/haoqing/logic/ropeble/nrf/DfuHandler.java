/*
 * Runs a Nordic Secure DFU firmware update on a rope device and reconnects to it afterwards.
 * Callers first call registerListeners and then prepareUpgrade, which stores the addresses and the
 * bean and asks for Bluetooth permissions; if they are granted, startUpgrade starts a four-minute
 * timeout and launches DfuServiceV2. The progressListener receives the service's callbacks:
 * progress goes to EventBus, an error marks the bean failed and retries after one second, and
 * completion saves the bean and starts a scan. While bleReady is set, scan results are connected
 * and a BLEDISCOVERED response posts the final success event; stopDfu unregisters everything and
 * aborts.
 */
package com.fenvatia.haoqing.logic.ropeble.nrf;

import io.reactivex.Observable;
import io.reactivex.Observer;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.logic.bean.FotaState;
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;
import com.fenvatia.haoqing.rope.upgrade.RopeUpgradeManager2;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;

import fold.FotaUpgradeEvents;

import org.greenrobot.eventbus.EventBus;

import bluetooth.scan.BleScanner;

import app.date.StringUtil;
import app.permission.PermissionRequester;

import com.fenvatia.haoqing.ui.ActivityStack;

import logging.Logger;

import com.fenvatia.ble.bean.BleDevice;

import app.permission.PermissionConstants;

public class DfuHandler {
    public final Context context;
    /**
     * Set by prepareUpgrade and persisted through RopeUpgradeManager2; its path, dfumac and fail
     * flag decide which address the next DFU attempt uses.
     */
    public HardwareUpgradeBean upgradeBean;
    /**
     * Both are handed to the post-update scan, and targetMac is also the DFU address for an
     * attempt that is not resuming a failure.
     */
    public String mac, targetMac;
    /**
     * Keeps startUpgrade from running twice; cleared by stopDfu, by the timeout and by the
     * completion handler.
     */
    public boolean started;          // 是否已开始升级
    public Disposable timeoutDisposable;           // 超时计时的订阅
    /**
     * True when this class aborted the controller itself (stopDfu or the timer), so onDfuAborted
     * does not mark a failure and onError's delayed retry does nothing; prepareUpgrade clears it.
     */
    public boolean manualAbort;     // 是否手动中止了升级过程
    /**
     * Replaced by every startDfu call and null until the first one; the timer and stopDfu abort
     * through it.
     */
    public DfuServiceController dfuController;     // DFU 服务控制器

    /**
     * True only from one second after onDfuCompleted until the next BLEDISCOVERED response;
     * stopDfu also clears it.
     */
    public boolean bleReady;

    public DfuHandler(Context context) {
        this.context = context;
    }

    public BleManager.ResponseListener bleListener = new BleManager.ResponseListener() {
        @Override
        public void onResult(BleResponse bleResponse) {
            if (BleResponse.BleResponseCode.BLEDISCOVERED == bleResponse.getCode()) {
                // Clearing the flag before posting means one reconnect cycle yields at most one
                // 100% success event, even if discovery is reported again.
                if (bleReady) {
                    bleReady = false;
                    EventBus.getDefault().post(new FotaUpgradeEvents.UpgradeEvent(100, FotaState.BT_UPDATE_SUCCESS));
                }
            }
        }
    };


    /**
     * 扫描
     */
    public BleScanner.ScanListener scannerListener = new BleScanner.ScanListener() {
        @Override
        public void onScannerResult(BleDevice deviceInfo) {
            // Outside the post-update window, scan results are ignored.
            if (bleReady && deviceInfo != null) {
                RopeLocalBluetoothInstance.Companion.getInstance().connect(deviceInfo);
            }
        }

        @Override
        public void onScannerState(BleResponse.BleScannerCode scanState) {
            // A scan timeout is reported with the same INIT_TIMOUT event, at 0 percent, that the
            // four-minute timer posts.
            if (scanState == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
                EventBus.getDefault().post(new FotaUpgradeEvents.UpgradeEvent(0, FotaState.INIT_TIMOUT));
            }
        }
    };


    public final DfuProgressListener progressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(final String deviceAddress) {
            logDfuState("CONNECTING", deviceAddress);
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            logDfuState("DEVICE_DISCONNECTING", deviceAddress);
        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            //dfu 手动中止
            if (manualAbort) {
                logDfuState("DFU_ABORTED isManualAbort = true", deviceAddress);
                return;
            }
            // Stores the address the service was talking to, so startUpgrade and resumeDfu restart
            // on that address rather than on targetMac.
            if (upgradeBean != null) {
                upgradeBean.setDfumac(deviceAddress);
                upgradeBean.setDfuFail(true);
            }
            logDfuState("DFU_ABORTED", deviceAddress);
        }


        @Override
        public void onDfuCompleted(final String deviceAddress) {
            logDfuState("DFU_COMPLETED", deviceAddress);
            // Without this, the timer would still fire after success, abort the controller and
            // post INIT_TIMOUT.
            disposeTimeout();
            if (upgradeBean != null) {
                // Clearing dfumac and the fail flag, and saving under the bean's own mac, makes a
                // later startUpgrade begin from targetMac again.
                upgradeBean.setUpdate(true);
                upgradeBean.setDfumac("");
                upgradeBean.setDfudevicename("");
                upgradeBean.setDfuFail(false);
                RopeUpgradeManager2.UpgradeRepository.saveUpgradeBean(context, FDJsonUtil.toJsonString(upgradeBean), upgradeBean.getMac());
            }
            //升级完成后，重新扫描并连接设备
            ActivityStack.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.info("tubage:ReconnectHandler:onDfuCompleted!");
                    // bleReady is set before reconnect starts the scan, so scan results and
                    // discovery responses from it are acted on; started is reset so a new upgrade
                    // can begin.
                    bleReady = true;
                    started = false;
                    reconnect(mac, targetMac);
                }
            }, 1000 * 1);
        }

        @Override
        public void onDfuProcessStarting(final String deviceAddress) {
            logDfuState("DFU_PROCESS_STARTING", deviceAddress);
        }

        @Override
        public void onEnablingDfuMode(final String deviceAddress) {
            logDfuState("ENABLING_DFU_MODE", deviceAddress);
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            //DFU_FAILED
            if (upgradeBean != null) {
                // Marked failed unconditionally here; the manualAbort check happens only inside
                // the delayed retry.
                upgradeBean.setDfumac(deviceAddress);
                upgradeBean.setDfuFail(true);
            }

            logDfuState("DFU_FAILED", deviceAddress + " error:" + error + " errorType:" + errorType + " message:" + message);
            ActivityStack.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A retry runs only if the bean exists, the abort was not this class's own,
                    // and Bluetooth is on. Each new error schedules another retry, so retries
                    // continue until stopDfu or the timer sets manualAbort.
                    if (upgradeBean != null && !manualAbort) {
                        Logger.info("tubage:onError reGoDfu....!");
                        if (BleManager.getInstance().isBluetoothEnabled()) {
                            resumeDfu(upgradeBean);
                        } else {
                            Logger.info("tubage:onError reGoDfu....Ble close!");
                        }
                    }
                }
            }, 1000 * 1);
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            logDfuState("FIRMWARE_VALIDATING", deviceAddress);
        }

        @Override
        public void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
            // The percent is forwarded unchanged as BT_UPDATE_ING; the 100% success event comes
            // later from bleListener, after the reconnect.
            EventBus.getDefault().post(new FotaUpgradeEvents.UpgradeEvent(percent, FotaState.BT_UPDATE_ING));
            Logger.debug("onProgressChanged:" + percent + " currentPart:" + currentPart + " partsTotal:" + partsTotal);
        }
    };


    //停止dfu
    public void stopDfu() {
        bleReady = false;
        started = false;
        manualAbort = false;
        RopeLocalBluetoothInstance.Companion.getInstance().removeScanListener(scannerListener);
        RopeLocalBluetoothInstance.Companion.getInstance().removeConnectListener(bleListener);

        // Unregistered before the abort, so callbacks caused by the abort are not handled here.
        DfuServiceListenerHelper.unregisterProgressListener(context, progressListener);

        disposeTimeout();
        // Set before abort so that a retry already scheduled by onError finds it true and does
        // nothing.
        manualAbort = true;
        if (dfuController != null) {
            dfuController.abort();
        }
    }

    public void startUpgrade() {
        if (started) {
            // 如果已经开始升级，则直接返回
            return;
        }

        started = true;
        // The timer starts before the path check, so with an empty path started stays true and
        // INIT_TIMOUT is posted after four minutes.
        startTimeoutTimer();
        if (StringUtil.isNullOrEmpty(upgradeBean.getPath())) {
            Logger.debug("tubage:升级文件异常！！！" + upgradeBean);
            return;
        }
        // After a failed attempt the device is addressed at the stored dfumac; otherwise targetMac
        // is used. In both cases the device name is empty.
        if (upgradeBean.isDfuFail()) {
            Logger.info("tubage:startUpgrade isDfuFail ,googogooggoog！！！" + upgradeBean);
            startDfu(upgradeBean.getDfumac(), "", upgradeBean.getPath());
        } else {
            startDfu(targetMac, "", upgradeBean.getPath());
        }
    }

    public void registerListeners(int mRetryCount) {
        RopeLocalBluetoothInstance.Companion.getInstance().addScanListener(scannerListener);
        RopeLocalBluetoothInstance.Companion.getInstance().addConnectListener(bleListener);
        // Android 8.0 and later need a notification channel before the DFU service can show its
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Use default notification channels
            DfuServiceInitiator.createDfuNotificationChannel(context);
        }

        // Must be registered before startDfu, or the first progress and state callbacks are
        // missed.
        DfuServiceListenerHelper.registerProgressListener(context, progressListener);

    }

    public final void resumeDfu(HardwareUpgradeBean upgradeBean) {
        if (upgradeBean != null) {
            // The failure state is persisted before the retry. This method does not touch started
            // or the timer, so the timeout from startUpgrade keeps running across retries.
            RopeUpgradeManager2.UpgradeRepository.saveUpgradeBean(context, FDJsonUtil.toJsonString(upgradeBean), upgradeBean.getMac());
            String dfumac2 = upgradeBean.getDfumac();
            boolean isDfuFail = upgradeBean.isDfuFail();
            if (isDfuFail) {
                String path = upgradeBean.getPath();
                Logger.debug("tubage: true true true:startDfu ....");
                startDfu(dfumac2, "", path);
            }
        }
    }

    public final void logDfuState(String tag, String deviceAddress) {
        Logger.debug("tubage:dfu state:" + tag + " deviceAddress:" + deviceAddress);
    }

    /**
     * 开始升级
     *
     * @param address  设备mac
     * @param name     设备名称
     * @param filePath 固件包升级路径
     */
    public void startDfu(final String address, final String name, final String filePath) {
        Logger.debug("tubage:dfu startDfu " + address);
        // setKeepBond(false) drops any existing bond after the update.
        final DfuServiceInitiator starter = new DfuServiceInitiator(address)
                .setDeviceName(name)
                .setKeepBond(false);
        //使用 SecureDFU
        starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        Uri fileUri = Uri.fromFile(new File(filePath));

        // The package is read from a zip at filePath, given both as a file Uri and as a path.
        starter.setZip(fileUri, filePath);

        // The controller is kept so that stopDfu and the timer can abort this run.
        dfuController = starter.start(context, DfuServiceV2.class);

    }


    /**
     * 重连
     */
    public void reconnect(String mac, String targetMac) {
        // Tries the last device directly and also starts a scan for mac/targetMac once permissions
        // are granted. The scan duration argument is 3000 * 10 = 30000.
        RopeLocalBluetoothInstance.Companion.getInstance().reconnectLastDevice();

        // The current activity must be a FragmentActivity, or the cast throws.
        new PermissionRequester((FragmentActivity) ActivityStack.getInstance().getCurrentActivity())
                .request(PermissionConstants.BLUETOOTH_PERMISSIONS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            RopeLocalBluetoothInstance.Companion.getInstance().startScan(mac, targetMac, 3000 * 10);
                        }
                    }
                });

    }

    /**
     * 开始计时，处理超时
     */
    public final void startTimeoutTimer() {
        // 使用RxJava的Observable发出1次操作，并在4分钟之后处理超时
        Observable.just(true)
                .delay(60 * 4, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Fires 60 * 4 = 240 seconds after startUpgrade unless disposed first.
                            started = false;
                            if (dfuController != null) {
                                manualAbort = true;
                                dfuController.abort();
                            }
                            Logger.debug("tubage:startTimeOutRunnable is run run run!!!");
                            EventBus.getDefault().post(new FotaUpgradeEvents.UpgradeEvent(0, FotaState.INIT_TIMOUT));
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.debug("tubage:startTimeOutRunnable d:" + d);
                        // Stored so that disposeTimeout can cancel this timer after a completed
                        // update.
                        timeoutDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void prepareUpgrade(String mac, String targetMac, HardwareUpgradeBean upgradeBean) {
        this.upgradeBean = upgradeBean;
        this.mac = mac;
        this.targetMac = targetMac;
        // Cleared so that abort and error callbacks of the new attempt are handled normally. If
        // permission is denied, nothing starts and no timer runs.
        manualAbort = false;

        new PermissionRequester((FragmentActivity) ActivityStack.getInstance().getCurrentActivity())
                .request(PermissionConstants.BLUETOOTH_PERMISSIONS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(  granted -> {
                    if (granted) {
                        startUpgrade();
                    }
                });
    }


    /**
     * 取消超时计时
     */
    public final void disposeTimeout() {
        // Only a live timer is disposed; calling this with no timer or an already fired one does
        // nothing.
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            // 如果之前已经设置了超时计时，则取消，避免重复
            timeoutDisposable.dispose();
        }
    }
}
