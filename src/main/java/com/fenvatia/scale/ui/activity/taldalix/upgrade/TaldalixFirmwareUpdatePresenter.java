/*
 * Drives a firmware update for the user's bound Ori device over Bluetooth LE with the Nordic DFU
 * library. On construction it reads the stored upgrade record, and only when an update is pending
 * does it register for EventBus, scanner and DFU callbacks. startUpgradeScan, called directly or
 * on a BLEON event, scans for the bound device by name and MAC and hands the first match to
 * startDfu. DFU progress, timeout, failure and success go out as UpgradeProgressEvent posts, and
 * the static HomePresenterNew.isUpgrading flag tracks whether an update is under way. After DFU
 * completes, ReconnectHandler rescans by MAC and connects, and a BLEDISCOVERED or DISCONNECT
 * response marks the stored record as updated.
 */
package com.fenvatia.scale.ui.activity.taldalix.upgrade;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.ble.core.BleScanner;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.FDJsonUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.logic.bean.FotaState;
import com.fenvatia.scale.logic.bean.UpgradeState;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.scale.logic.taldalix.upgrade.LocalDeviceStore;
import com.fenvatia.scale.logic.taldalix.upgrade.TaldalixUpgradeBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.YmBasicActivity;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.BleCommands;
import com.fenvatia.scale.ui.activity.taldalix.home.HomePresenterNew;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.utils.common.StringUtils;

import java.io.File;
import java.util.ArrayList;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import unnamed.BatteryEvents;
import unnamed.BleEvent;
import logging.Logger;
import unnamed.PermissionHelper;
import unnamed.QueryBuilder;

public class TaldalixFirmwareUpdatePresenter implements BasePresenter {
    private static final String LOG_TAG = "fenvatia:";
    private final Context context;
    private final FirmwareUpdateView view;
    private TaldalixUpgradeBean upgradeBean;
    private YmDevicesBean devicesBean;
    /**
     * Path of the firmware zip, copied from the stored upgrade record in initData and passed to
     * startDfu.
     */
    private String zipPath;
    /**
     * Set by the first scan result so later results in the same scan cannot start a second DFU;
     * cleared by startUpgradeScan, scan timeout, DFU error and the reconnect success path.
     */
    private boolean deviceFound;
    DfuServiceController dfuController;
    /**
     * True while ReconnectHandler is rescanning after DFU, so the upgrade scanner listener ignores
     * results and timeouts; cleared on BLEDISCOVERED, DISCONNECT and release.
     */
    private boolean reconnecting;
    private ReconnectHandler reconnectHandler;

    /**
     * context, view and reconnectHandler are assigned before loadUpgradeState because it uses them
     * and may call initData; the listener fields already exist because field initialisers run
     * before this body.
     */
    public TaldalixFirmwareUpdatePresenter(FirmwareUpdateView view) {
        context = view.getContext();
        this.view = view;
        reconnectHandler = new ReconnectHandler();
        loadUpgradeState();
    }

    /**
     * Runs only from loadUpgradeState when an update is pending. The isRegistered guard prevents a
     * double EventBus registration, which EventBus rejects with an exception. devicesBean may be
     * null when no Ori device is bound, and startUpgradeScan then does nothing.
     */
    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        devicesBean = findBoundOriDevice();
        zipPath = upgradeBean.getPath();
        Logger.debug(LOG_TAG, "zipfile path:" + zipPath + " scalesBean:" + devicesBean);

        BleCommands.Companion.getInstance().addScannerCallback(scannerListener);

        //添加8.0通知栏渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, the DFU service needs a notification channel before it can show
            // its notification.
            DfuServiceInitiator.createDfuNotificationChannel(view.getActivity());
        }
        DfuServiceListenerHelper.registerProgressListener(view.getActivity(), dfuProgressListener);
    }

    /**
     * Runs on the main thread; the BleStateEvents that bleCallback posts during reconnect arrive
     * here as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleStateEvent(BleEvent.BleStateEvent bvent) {
        Activity front = ActivityStack.getInstance().getTopActivity();
        // Events are handled only while the top activity's class name contains
        // "DfuTaldalixActivity".
        if (front != null && front.getClass().getSimpleName().contains("DfuTaldalixActivity")) {
            if (bvent.getCode() == BleResponse.BleResponseCode.BLEON) {
                Logger.debug(LOG_TAG, "onBleStateEvent bleon open!");
                startUpgradeScan();
            } else if (bvent.getCode() == BleResponse.BleResponseCode.BLEOFF) {
                // Bluetooth turning off is handled as an aborted DFU: the listener clears the
                // upgrading flag and posts a connection-lost event with progress 100.
                dfuProgressListener.onDfuAborted("");
            }
            Logger.debug(LOG_TAG, "onBleStateEvent is home!" + front.getClass().getSimpleName());
        }
    }


    /**
     * Reverses initData and the reconnect work: clears the global flag, removes the scanner and
     * DFU listeners, cancels a pending reconnectRunnable, unregisters from EventBus and lets
     * ReconnectHandler drop its own listeners.
     */
    public void onDestroy() {
        HomePresenterNew.isUpgrading = false;
        Logger.debug(LOG_TAG, "fenvatia:onDestroy....");
        if (scannerListener != null) {
            BleCommands.Companion.getInstance().removeScannerCallback(scannerListener);
        }
        DfuServiceListenerHelper.unregisterProgressListener(view.getActivity(), dfuProgressListener);
        ActivityStack.getInstance().getHandler().removeCallbacks(reconnectRunnable);
        EventBus.getDefault().unregister(this);
        if (reconnectHandler != null) {
            reconnectHandler.release();
        }
    }

    /**
     * 按已绑定设备的名称和地址扫描，扫描到后开始升级
     */
    public void startUpgradeScan() {
        // With no stored version code for the device, or no bound Ori device, no scan starts and
        // the upgrade flag stays as it was.
        if (StringUtils.isBlank(LocalDeviceStore.instance.getDeviceInfo(context).getVersionCode())) {
            return;
        }
        if (devicesBean == null) {
            return;
        }
        // The flag is set even if location permission is then denied; in that case no scan starts
        // and the flag stays true until another path clears it.
        HomePresenterNew.isUpgrading = true;
        deviceFound = false;

        BleDevice device = new BleDevice(devicesBean.getDeviceName(), devicesBean.getMacNo(), 0, new byte[20]);
        BleCommands.Companion.getInstance().prepareDevice(device);
        // Permission request and scan run 500 ms later on the ActivityStack handler; the scan
        // filters by the stored name and MAC and is limited to 30000 ms.
        ActivityStack.getInstance().postDelayed(() -> {
            new PermissionHelper(view.getActivity()).requestPermission(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                if (granted) {
                    String devicename = devicesBean.getDeviceName();
                    String zipfileaddr = devicesBean.getMacNo();

                    Logger.debug(LOG_TAG, "fenvatia:RxPermissions startTaldalixDfu" + devicename + " deviceaddr:" + zipfileaddr);
                    BleCommands.Companion.getInstance().startScan(devicename, zipfileaddr, 30000L);
                }
            });
        }, 500);
    }

    /**
     * It stays registered during reconnect, while ReconnectHandler has added its own listener, so
     * the reconnecting checks stop it from starting a second DFU or reporting a timeout.
     */
    private final BleScanner.ScannerCallback scannerListener = new BleScanner.ScannerCallback() {

        @Override
        public void onScannerResult(BleDevice device) {
            if (reconnecting) {
                Logger.debug(LOG_TAG, "onScannerResult isReconnectHandler true");
                return;
            }
            // Only the first result starts DFU: if three advertisements from the scale arrive, the
            // first stops the scan and calls startDfu, and the other two are dropped because
            // deviceFound is true.
            if (!deviceFound) {
                deviceFound = true;
                Logger.debug(LOG_TAG, "onScannerResult device:" + device.toString());
                BleCommands.Companion.getInstance().stopScan();
                String macAdress = device.getMacAddress();
                String scaleName = device.getDeviceName();
                startDfu(macAdress, scaleName, zipPath);
            }
        }

        @Override
        public void onScannerState(BleResponse.BleScannerCode code) {
            if (code == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
                if (reconnecting) {
                    return;
                }
                Logger.debug(LOG_TAG, "onScannerResult TIMEOUTSTOPSCAN 。。。。。");
                // Resetting deviceFound lets a later startUpgradeScan match again; the view learns
                // of the timeout through progress 0 with INIT_TIMOUT.
                deviceFound = false;
                /** 升级超时*/
                EventBus.getDefault().post(new BatteryEvents.UpgradeProgressEvent(0, FotaState.INIT_TIMOUT));
            }

        }
    };

    /**
     * 获取upgradeBean,解析升级说明
     */
    private void loadUpgradeState() {
        upgradeBean = LocalDeviceStore.instance.getUpgradeBean(context);
        // A null record, or one already marked updated, shows UPGRADED and skips initData, so no
        // listeners are registered in that case.
        if (upgradeBean != null && !upgradeBean.isUpdate()) {
            view.refreshUpgradeState(UpgradeState.HASUPGRADE);
            if (StringUtils.isNotBlank(upgradeBean.getUpgradeDesc())) {
                String lin = upgradeBean.getUpgradeDesc();
                String[] lines = lin.split(";");
                lines = normalizeDescLines(lines);
                view.refreshUpgradeText(lines);
            }
            // initData runs inside the constructor here, so the presenter registers itself before
            // construction finishes.
            initData();
        } else if (upgradeBean == null || upgradeBean.isUpdate()) {
            view.refreshUpgradeState(UpgradeState.UPGRADED);
        }
    }

    /**
     * 升级说明可能包含空白符，去除空白并丢弃空行
     */
    private String[] normalizeDescLines(String[] lines) {
        // Trims each entry and drops blank ones by building a ';'-joined string and splitting it
        // again. Example: "  Fix A ; ;Fix B" splits to ["  Fix A ", " ", "Fix B"], builds "Fix
        // A;Fix B;" and returns ["Fix A", "Fix B"]. If every entry is blank, the buffer is empty
        // and the result is a one-element array holding an empty string.
        StringBuffer linesStr = new StringBuffer();
        for (String line : lines) {
            line = line.trim();
            if (StringUtils.isNotBlank(line)) {
                linesStr.append(line);
                linesStr.append(";");
            }
        }
        lines = linesStr.toString().split(";");
        return lines;
    }

    /**
     * Returns the first of the current user's bound devices whose isOriDevices is true, or null
     * when the query gives null, no rows, or no Ori device.
     */
    private YmDevicesBean findBoundOriDevice() {
        // 已绑定的手环
        YmDevicesBean bleDevice = null;
        // 从数据库查询绑定设备
        int userid = UserManager.getInstance().getUserId();
        QueryBuilder qb = new QueryBuilder(3, new Object[]{userid});
        ArrayList<YmDevicesBean> alreadyBindDeviceList = (ArrayList<YmDevicesBean>) qb.query(YmDevicesBean.class);
        if (alreadyBindDeviceList == null || alreadyBindDeviceList.size() == 0) {
            return bleDevice;
        }
        Logger.debug(LOG_TAG, "fenvatia:checkTaldalixDevice alreadyBindDeviceList.size:" + alreadyBindDeviceList.size());
        for (YmDevicesBean bean : alreadyBindDeviceList) {
            Logger.debug(LOG_TAG, "fenvatia:checkTaldalixDevice bean:" + bean.toString());
            if (bean.isOriDevices()) {
                bleDevice = bean;
                break;
            }
        }
        return bleDevice;
    }


    /**
     * Registered with the DFU service in initData; turns library callbacks into
     * UpgradeProgressEvent posts and keeps the global upgrading flag in step.
     */
    private final DfuProgressListener dfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            logDfuState("CONNECTING", deviceAddress);
        }

        @Override
        public void onDeviceDisconnecting(final String deviceAddress) {
            logDfuState("DEVICE_DISCONNECTING", deviceAddress);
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
        public void onProgressChanged(final String deviceAddress, final int percent,
                                      final float speed, final float avgSpeed, final int currentPart,
                                      final int partsTotal) {
            /** 升级中*/
            HomePresenterNew.isUpgrading = true;
            // Every progress callback sets the flag again, so it reads true while data is being
            // sent even if another path cleared it.
            EventBus.getDefault().post(new BatteryEvents.UpgradeProgressEvent(percent, FotaState.BT_UPDATE_ING));
            Logger.debug(LOG_TAG, "onProgressChanged:" + percent + " currentPart:" + currentPart + " partsTotal:" + partsTotal);
        }

        @Override
        public void onFirmwareValidating(final String deviceAddress) {
            logDfuState("FIRMWARE_VALIDATING", deviceAddress);
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            logDfuState("DFU_COMPLETED", deviceAddress);
            Timber.d("ReconnectHandler:onDfuCompleted!");
            // Removing before posting leaves at most one reconnect pending; 500 ms after
            // completion, ReconnectHandler rescans for the bound device by MAC.
            ActivityStack.getInstance().getHandler().removeCallbacks(reconnectRunnable);
            ActivityStack.getInstance().getHandler().postDelayed(reconnectRunnable, 500);

        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            logDfuState("DFU_ABORTED", deviceAddress);
            // Progress 100 goes with BT_UPGRADE_CONN_LOST; unlike onError, deviceFound stays set,
            // though startUpgradeScan clears it before any new scan.
            HomePresenterNew.isUpgrading = false;
            EventBus.getDefault().post(new BatteryEvents.UpgradeProgressEvent(100, FotaState.BT_UPGRADE_CONN_LOST));
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            logDfuState("DFU_FAILED", deviceAddress);
            HomePresenterNew.isUpgrading = false;
            // Resetting deviceFound lets the next upgrade scan match the device again; the failure
            // is reported as progress 0.
            deviceFound = false;
            EventBus.getDefault().post(new BatteryEvents.UpgradeProgressEvent(0, FotaState.BT_UPGRADE_CONN_LOST));
        }

        private void logDfuState(String state, String address) {
            Logger.debug(LOG_TAG, "dfu state:" + state + " deviceAddress:" + address);
        }
    };

    private void startDfu(String deviceAddress, String scaleName, String filePath) {
        // Builds a Nordic DFU request for the found device. The bond is not kept, buttonless
        // Secure DFU is enabled, and the zip is given as both a file Uri and its path. The
        // controller returned by start is kept in dfuController.
        final DfuServiceInitiator starter = new DfuServiceInitiator(deviceAddress)
                .setDeviceName(scaleName)
                .setKeepBond(false);
        Uri fileUri = Uri.fromFile(new File(filePath));
        starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        starter.setZip(fileUri, filePath);
        dfuController = starter.start(view.getContext(), DfuService.class);
        Logger.debug(LOG_TAG, "gotoStartDFU filePath:" + filePath);
    }

    /**
     * 重连后的连接状态回调
     */
    private final BleManager.BleResponseListener bleCallback = new BleManager.BleResponseListener() {
        @Override
        public void onResult(BleResponse response) {
            // Every response is rebroadcast as a BleStateEvent before its code is examined.
            EventBus.getDefault().post(new BleEvent.BleStateEvent(response.getCode()));
            switch (response.getCode()) {
                case DISCONNECT:
                    Logger.debug(LOG_TAG, "ReconnectHandler:onResult DISCONNECT......");
                    // A disconnect schedules checkReconnect 2000 ms later and then falls through,
                    // so it is also handled as a finished upgrade.
                    ActivityStack.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkReconnect(response.getDevice());
                        }
                    }, 2000);
                    // 无 break：继续执行 BLEDISCOVERED 分支
                case BLEDISCOVERED:
                    Logger.debug(LOG_TAG, "ReconnectHandler:onResult BLEDISCOVERED......");
                    /** 升级完成*/
                    reconnecting = false;
                    deviceFound = false;
                    HomePresenterNew.isUpgrading = false;
                    // The stored record is reloaded and saved with update set to true; this local
                    // copy shadows the upgradeBean field, which keeps its old value.
                    TaldalixUpgradeBean upgradeBean = LocalDeviceStore.instance.getUpgradeBean(context);
                    upgradeBean.setUpdate(true);
                    LocalDeviceStore.instance.saveUpgradeBean(context, FDJsonUtil.toJsonString(upgradeBean));
                    EventBus.getDefault().post(new BatteryEvents.UpgradeProgressEvent(100, FotaState.BT_UPDATE_SUCCESS));
                    break;
                default:
                    break;
            }
        }
    };

    private void checkReconnect(BleDevice device) {
        // The cast requires the top activity to be a YmBasicActivity.
        YmBasicActivity top = (YmBasicActivity) ActivityStack.getInstance().getTopActivity();
        // Reconnect restarts only while the update screen is on top and active; otherwise only the
        // log line runs.
        if (top != null && top.getClass().getSimpleName().contains("TaldalixFirmwareUpdateActivity") && top.isActive()) {
            Logger.debug(LOG_TAG, "ReconnectHandler: checkReconnect start start!!");
            reconnectHandler.startScanAndConnect(devicesBean);
        }

        Logger.debug(LOG_TAG, "ReconnectHandler: checkReconnect  over!!");
    }

    /**
     * Posted by onDfuCompleted on the ActivityStack handler and removed in onDestroy; it starts a
     * reconnect to the bound device.
     */
    public Runnable reconnectRunnable = () -> {
        Timber.d("ReconnectHandler:startScanAndConnect 。。。。。!");
        reconnectHandler.startScanAndConnect(this.devicesBean);
    };

    /**
     * Rescans for the bound device by MAC after DFU and connects to it, so that bleCallback
     * receives the connection results; it sets the presenter's reconnecting flag to silence the
     * upgrade scan listener.
     */
    class ReconnectHandler {

        public void startScanAndConnect(YmDevicesBean alreadyDevice) {
            if (alreadyDevice == null) {
                Logger.error(LOG_TAG, "ReconnectHandler:startScanAndConnect orioriddevice null.....");
                return;
            }
            // Set before the permission result so the upgrade listener ignores results even while
            // the permission dialog is open.
            reconnecting = true;
            // The top activity is captured now so that a denial toast uses it.
            Activity front = ActivityStack.getInstance().getTopActivity();
            new PermissionHelper(view.getActivity()).requestPermission(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                if (granted) {
                    BleCommands.Companion.getInstance().addScannerCallback(scannerListener);
                    // Inside this class, scannerListener names the handler's own listener, not the
                    // presenter's; the scan matches by MAC alone with a blank name, for 30000 ms.
                    BleCommands.Companion.getInstance().startScan("", alreadyDevice.getMacNo(), 30000L);
                } else {
                    Toast.makeText(front, R.string.taldalix_nopermission, Toast.LENGTH_LONG).show();
                }
            });
            Logger.debug(LOG_TAG, "ReconnectHandler:startScanAndConnect macNO:" + alreadyDevice.getMacNo());
        }

        /**
         * 通过扫描的方式来获取可用蓝牙设备
         */
        private final BleScanner.ScannerCallback scannerListener = new BleScanner.ScannerCallback() {


            // Every result connects, with no first-result guard, and scan state is ignored, so a
            // scan that times out leaves reconnecting true until release or a BLEDISCOVERED or
            // DISCONNECT response.
            @Override
            public void onScannerResult(BleDevice device) {
                Logger.debug(LOG_TAG, "ReconnectHandler:checkTaldalixDevice onScannerResult device:" + device.toString());
                startConnect(device);
            }

            @Override
            public void onScannerState(BleResponse.BleScannerCode code) {

            }
        };

        private void startConnect(BleDevice bean) {
            Logger.debug(LOG_TAG, "ReconnectHandler:startConnect bean home:" + bean.toString());
            // The response listener is added before connect so that bleCallback sees the
            // connection result.
            BleCommands.Companion.getInstance().addResponseListener(bleCallback);
            BleCommands.Companion.getInstance().connect(bean);
        }

        /**
         * Called from onDestroy; removes this handler's scan listener and bleCallback and clears
         * reconnecting.
         */
        public void release() {
            BleCommands.Companion.getInstance().removeScannerCallback(scannerListener);
            BleCommands.Companion.getInstance().removeResponseListener(bleCallback);
            reconnecting = false;
        }

    }
}
