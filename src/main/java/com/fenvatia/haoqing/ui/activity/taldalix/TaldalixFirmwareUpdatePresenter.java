/*
 * Runs a Bluetooth firmware update for the bound device whose isOriDevices flag is set, then
 * reconnects to it once the update finishes. checkUpgrade reads the stored upgrade record, fills
 * the view and calls initData, which loads the device and zip path and registers the scan and DFU
 * progress listeners. startTaldalixDfu connects and scans; the first matching scan result stops
 * the scan and starts Nordic DFU through startDfu. DFU progress and outcome reach the UI as
 * FotaStateEvent posts. On completion, reconnectRunnable hands control to ReconnectHandler, which
 * scans by MAC, connects and writes the record back as updated. The two flags reconnecting and
 * connecting are shared by both scan listeners and decide which one acts on a scan result.
 */
package com.fenvatia.haoqing.ui.activity.taldalix;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.fenvatia.base.common.CommonEvents;
import com.fenvatia.biz.config.AppConfig;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleCallbacks;
import com.fenvatia.ble.core.BleScanner;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.LogicEvents;
import com.fenvatia.haoqing.logic.bean.FotaState;
import com.fenvatia.haoqing.logic.bean.UpgradeState;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.logic.db.DbQuery;
import com.fenvatia.haoqing.logic.taldalix.upgrade.TaldalixUpgradeBean;
import com.fenvatia.haoqing.logic.taldalix.upgrade.TaldalixUpgradeManager;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import taldalix.bluetooth.PressureBleManager;
import com.fenvatia.haoqing.ui.activity.taldalix.home.HomePresenterNew;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.scale.permission.PermissionHelper;
import com.fenvatia.scale.permission.PermissionResult;
import com.fenvatia.utils.common.StringUtils;
import com.fenvatia.ble.bean.BleDevice;
import toast.ToastHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import logging.Logger;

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

import te.g_2;
import timber.log.Timber;

/**
 * Drives an Taldalix firmware update. It finds the bound Taldalix device, scans for it, and runs
 * Nordic DFU with the zip saved by TaldalixUpgradeManager. After DFU completes, ReconnectHandler
 * reconnects and marks the stored upgrade as done.
 */
public class TaldalixFirmwareUpdatePresenter implements IBasePresenter {

    /**
     * Kept in a field so the same instance can be removed from the ActivityStack handler, both
     * before re-posting it in onDfuCompleted and in onDestroy.
     */
    public Runnable reconnectRunnable = () -> startScanAndConnect();
    private static final String LOG_TAG = "fenvatia:";
    private ReconnectHandler reconnectHandler;
    /**
     * reconnecting is true from the start of a post-DFU rescan until a connection result or
     * release, and makes the outer scanner listener ignore results and timeouts. connecting stops
     * a second scan result from starting DFU again until it is reset.
     */
    private boolean reconnecting, connecting;
    private YmDevicesBean devicesBean;
    private TaldalixUpgradeBean upgradeBean;
    private String filePath;
    private final TaldalixFirmwareView view;
    private final Context context;

    /**
     * Owns the post-DFU reconnect, with its own scan and connection listeners. It shares the outer
     * reconnecting and connecting flags and reads devicesBean and view from the presenter.
     */
    class ReconnectHandler {

        /**
         * Connects to every device reported while this listener is registered; scan state changes
         * are ignored.
         */
        private final BleScanner.ScannerListener scannerListener = new BleScanner.ScannerListener() {
            @Override
            public void onScannerResult(BleDevice device) {
                Logger.debug(LOG_TAG, "ReconnectHandler:checkTaldalixDevice onScannerResult device:" + device.toString());
                startConnect(device);
            }

            @Override
            public void onScannerState(BleResponse.BleScannerCode responseCode) {

            }
        };


        /**
         * Registered in startConnect and removed only in release.
         */
        private final BleCallbacks.BleCallback connectionListener = new BleCallbacks.BleCallback() {
            @Override
            public void onResult(BleResponse response) {
                // Every connection result is re-broadcast, so onBleStateEvent and other
                // subscribers see it too.
                EventBus.getDefault().post(new LogicEvents.BleStateEvent(response.getCode()));
                switch (response.getCode()) {
                    case DISCONNECT:
                        Logger.debug(LOG_TAG, "ReconnectHandler:onResult DISCONNECT......");
                        // Waits 2000 ms after a disconnect before checkReconnect decides whether
                        // to rescan.
                        ActivityStack.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkReconnect(response.getDevice());
                            }
                        }, 2000);
                        // falls through to BLEDISCOVERED
                    case BLEDISCOVERED:
                        Logger.debug(LOG_TAG, "ReconnectHandler:onResult BLEDISCOVERED......");
                        // Clears both flags so that a later scan on the outer listener can act
                        // again. The stored record is then reloaded, flagged as updated and saved
                        // back as JSON, so that checkUpgrade later reports UPGRADED. A
                        // FotaStateEvent with 100 and BT_UPDATE_SUCCESS follows.
                        reconnecting = false;
                        connecting = false;
                        HomePresenterNew.isUpgrading = false;
                        TaldalixUpgradeManager.Repository repository = TaldalixUpgradeManager.manager;
                        TaldalixUpgradeBean bean = repository.load(context);
                        bean.setUpdate(true);//更新成功
                        repository.save(context, FDJsonUtil.toJson(bean));
                        EventBus.getDefault().post(new CommonEvents.FotaStateEvent(100, FotaState.BT_UPDATE_SUCCESS));
                        break;
                    default:
                        break;
                }
            }
        };

        /**
         * Rescans only while TaldalixFirmwareUpdateActivity is the current and active activity;
         * otherwise it only logs.
         */
        private void checkReconnect(BleDevice response) {
            // The cast assumes the current activity is a YmBasicActivity, which isActive needs.
            YmBasicActivity activity = (YmBasicActivity) ActivityStack.getInstance().getCurrentActivity();
            if (activity != null && activity.getClass().getSimpleName().contains("TaldalixFirmwareUpdateActivity") && activity.isActive()) {
                Logger.debug(LOG_TAG, "ReconnectHandler: checkReconnect start start!!");
                startScanAndConnect(devicesBean);
            }
            Logger.debug(LOG_TAG, "ReconnectHandler: checkReconnect  over!!");
        }

        private void startConnect(BleDevice device) {
            Logger.debug(LOG_TAG, "ReconnectHandler:startConnect bean home:" + device.toString());
            // The listener is added before connectDevice so the first connection result is not
            // missed.
            PressureBleManager.Companion.getInstance().addConnectListener(connectionListener);
            PressureBleManager.Companion.getInstance().connectDevice(device);
        }

        /**
         * Removes both inner listeners and clears reconnecting, so the outer scanner listener
         * handles scan results again.
         */
        public void release() {
            PressureBleManager.Companion.getInstance().removeScanListener(scannerListener);
            PressureBleManager.Companion.getInstance().removeConnectListener(connectionListener);
            reconnecting = false;
        }

        public void startScanAndConnect(YmDevicesBean devicesBean) {
            // Without a bound device nothing is scanned and reconnecting stays unchanged.
            if (devicesBean == null) {
                Logger.error(LOG_TAG, "ReconnectHandler:startScanAndConnect orioriddevice null.....");
                return;
            }
            // Set before the permission request, so results from any scan already running are
            // ignored by the outer listener during the reconnect.
            reconnecting = true;
            ActivityStack.getInstance().getCurrentActivity();
            new PermissionHelper(view.getActivity())
                    .request(AppConfig.SCAN_PERMISSIONS)
                    .subscribe(new g_2<PermissionResult>() {
                        @Override
                        public void accept(PermissionResult permissionResult) throws Exception {
                            if (permissionResult.granted) {
                                PressureBleManager.Companion.getInstance().addScanListener(scannerListener);
                                // Filters by MAC only, using an empty name, and stops after 30000
                                // ms.
                                PressureBleManager.Companion.getInstance().startScanFiltered("", devicesBean.getMacNo(), 30000);

                            } else {
                                // From Android 12 (S) BLE scanning needs the nearby-devices scan
                                // permission; earlier versions need location, so the tip shown
                                // matches whichever one was refused.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    ToastHelper.ToastUtil.showToast(R.string.scandevice_permission_tip);
                                } else {
                                    ToastHelper.ToastUtil.showToast(R.string.location_permission_tip);
                                }
                            }
                        }
                    });
            Logger.debug(LOG_TAG, "ReconnectHandler:startScanAndConnect macNO:" + devicesBean.getMacNo());

        }
    }

    /**
     * Undoes what initData, onDfuCompleted and startScanAndConnect set up: it clears the global
     * isUpgrading flag, removes the scan and DFU listeners, and cancels any pending
     * reconnectRunnable. It also unregisters from EventBus and releases the reconnect listeners.
     */
    public void onDestroy() {
        HomePresenterNew.isUpgrading = false;
        Logger.debug(LOG_TAG, "fenvatia:onDestroy....");
        if (scannerListener != null) {
            PressureBleManager.Companion.getInstance().removeScanListener(scannerListener);
        }
        DfuServiceListenerHelper.unregisterProgressListener(view.getActivity(), dfuListener);
        ActivityStack.getInstance().getHandler().removeCallbacks(reconnectRunnable);
        EventBus.getDefault().unregister(this);
        if (null != reconnectHandler) {
            reconnectHandler.release();
        }
    }

    DfuServiceController dfuController;

    /**
     * Listener that starts DFU; initData adds it and onDestroy removes it.
     */
    private final BleScanner.ScannerListener scannerListener = new BleScanner.ScannerListener() {
        @Override
        public void onScannerResult(BleDevice device) {
            // During the post-DFU rescan, ReconnectHandler's own listener owns the scan results.
            if (reconnecting) {
                Logger.debug(LOG_TAG, "onScannerResult isReconnectHandler true");
                return;
            }
            if (connecting) {
                return;
            }
            // Set before stopScan, so results arriving while the scan stops cannot start a second
            // DFU session.
            connecting = true;
            Logger.debug(LOG_TAG, "onScannerResult device:" + device.toString());
            PressureBleManager.Companion.getInstance().stopScan();
            startDfu(device.getName(), device.getMac(), filePath);
        }

        @Override
        public void onScannerState(BleResponse.BleScannerCode responseCode) {
            // A 30 s scan that found nothing resets connecting so a retry can start DFU, and
            // reports INIT_TIMOUT with progress 0.
            if (responseCode == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
                if (reconnecting) {
                    return;
                }
                Logger.debug(LOG_TAG, "onScannerResult TIMEOUTSTOPSCAN 。。。。。");
                connecting = false;
                EventBus.getDefault().post(new CommonEvents.FotaStateEvent(0, FotaState.INIT_TIMOUT));
            }
        }
    };

    /**
     * The handler is created here so onDestroy can always release it, even if no reconnect ever
     * ran.
     */
    public TaldalixFirmwareUpdatePresenter(TaldalixFirmwareView view) {
        context = view.getContext();
        this.view = view;
        reconnectHandler = new ReconnectHandler();
    }

    /**
     * A record that exists but is not marked updated means an update is pending: the view shows
     * HASUPGRADE and the description lines, and initData runs. A null record or one already
     * updated shows UPGRADED, and initData is not called.
     */
    public void checkUpgrade() {
        upgradeBean = TaldalixUpgradeManager.manager.load(context);
        if (upgradeBean != null && !upgradeBean.isUpdate()) {
            this.view.refreshUpgradeState(UpgradeState.HASUPGRADE);
            if (StringUtils.isNotEmpty(upgradeBean.getUpgradeDesc())) {
                String[] desc = upgradeBean.getUpgradeDesc().split(";");
                desc = cleanUpgradeLines(desc);
                this.view.refreshUpgradeText(desc);
            }
            initData();
        } else if (upgradeBean == null || upgradeBean.isUpdate()) {
            this.view.refreshUpgradeState(UpgradeState.UPGRADED);
        }
    }

    /**
     * Trims each ';'-separated part, drops the blank ones and splits again. For example, " fix A ;
     * ;fix B" gives "fix A;fix B;", which splits to ["fix A", "fix B"] because String.split drops
     * trailing empty strings.
     */
    private String[] cleanUpgradeLines(String[] desc) {
        StringBuffer sbuffer = new StringBuffer();
        for (String s : desc) {
            s = s.trim();
            if (StringUtils.isNotEmpty(s)) {
                sbuffer.append(s).append(";");
            }
        }
        return sbuffer.toString().split(";");
    }

    /**
     * Must run before startTaldalixDfu, which returns early while devicesBean is null; it also
     * sets filePath, which startDfu needs. It reads upgradeBean, so checkUpgrade must have loaded
     * a non-null record first.
     */
    public void initData() {
        // EventBus throws if the same subscriber registers twice, and this method can run on every
        // checkUpgrade call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        devicesBean = findOriDevice();
        filePath = upgradeBean.getPath();
        Logger.debug(LOG_TAG, "zipfile path:" + filePath + " scalesBean:" + devicesBean);
        PressureBleManager.Companion.getInstance().addScanListener(scannerListener);
        // From Android 8 (O) the DFU service's notification needs a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(view.getActivity());
        }
        // Progress callbacks reach dfuListener only after this registration; onDestroy unregisters
        // it with the same activity.
        DfuServiceListenerHelper.registerProgressListener(view.getActivity(), dfuListener);
    }

    /**
     * Turns DFU service callbacks into FotaStateEvent posts and the global isUpgrading flag; most
     * of the other stages are only logged.
     */
    private final DfuProgressListener dfuListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            logDfuState("CONNECTING", deviceAddress);
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            logDfuState("DEVICE_DISCONNECTING", deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            logDfuState("DFU_PROCESS_STARTING", deviceAddress);
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            logDfuState("ENABLING_DFU_MODE", deviceAddress);
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            // Set on every progress step, so the flag is true whenever a transfer is running.
            HomePresenterNew.isUpgrading = true;
            EventBus.getDefault().post(new CommonEvents.FotaStateEvent(percent, FotaState.BT_UPDATE_ING));
            Logger.debug(LOG_TAG, "onProgressChanged:" + percent + " currentPart:" + currentPart + " partsTotal:" + partsTotal);
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            logDfuState("FIRMWARE_VALIDATING", deviceAddress);
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            logDfuState("DFU_COMPLETED", deviceAddress);
            Timber.d("ReconnectHandler:onDfuCompleted!");
            // Removing before posting leaves only one pending reconnect even if completion is
            // reported more than once. The rescan then starts 500 ms later.
            ActivityStack.getInstance().getHandler().removeCallbacks(reconnectRunnable);
            ActivityStack.getInstance().getHandler().postDelayed(reconnectRunnable, 500);
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            logDfuState("DFU_ABORTED", deviceAddress);
            HomePresenterNew.isUpgrading = false;
            // An abort reports progress 100 with BT_UPGRADE_CONN_LOST, whereas onError below
            // reports 0. Unlike onError, connecting is left as it is.
            EventBus.getDefault().post(new CommonEvents.FotaStateEvent(100, FotaState.BT_UPGRADE_CONN_LOST));
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            logDfuState("DFU_FAILED", deviceAddress);
            HomePresenterNew.isUpgrading = false;
            // Resetting connecting lets the next matching scan result start DFU again.
            connecting = false;
            EventBus.getDefault().post(new CommonEvents.FotaStateEvent(0, FotaState.BT_UPGRADE_CONN_LOST));
        }
    };

    /**
     * Returns the first bound device of the current user whose isOriDevices is true, or null when
     * the query returns no rows or none match.
     */
    private YmDevicesBean findOriDevice() {
        int uid = UserManager.getInstance().getUserId();
        ArrayList<YmDevicesBean> alreadyBindDeviceList = (ArrayList<YmDevicesBean>) new DbQuery(3, new Object[]{uid})
                 .query(YmDevicesBean.class);
        if (alreadyBindDeviceList != null && alreadyBindDeviceList.size() != 0) {
            Logger.debug(LOG_TAG, "fenvatia:" + "checkTaldalixDevice alreadyBindDeviceList.size:" + alreadyBindDeviceList.size());
            for (YmDevicesBean bean : alreadyBindDeviceList) {
                Logger.debug(LOG_TAG, "fenvatia:" + "checkTaldalixDevice bean:" + bean.toString());
                if (bean.isOriDevices()) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Target of reconnectRunnable; it passes the devicesBean field, which may be null, in which
     * case the handler only logs an error.
     */
    private void startScanAndConnect() {
        Timber.d("ReconnectHandler:startScanAndConnect 。。。。。!");
        reconnectHandler.startScanAndConnect(devicesBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleStateEvent(LogicEvents.BleStateEvent event) {
        Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
        // Acts only while DfuTaldalixActivity is current. Bluetooth turning on restarts the DFU
        // flow; turning off is handled like an abort.
        if (currentActivity != null && currentActivity.getClass().getSimpleName().contains("DfuTaldalixActivity")) {
            // BLEON restarts the flow through startTaldalixDfu, which calls nothing if no device
            // or version code is known.
            if (event.getResponseCode() == BleResponse.BleResponseCode.BLEON) {
                Logger.debug(LOG_TAG, "onBleStateEvent bleon open!");
                startTaldalixDfu();
            } else if (event.getResponseCode() == BleResponse.BleResponseCode.BLEOFF) {
                dfuListener.onDfuAborted("");
            }
            Logger.debug(LOG_TAG, "onBleStateEvent is home!" + currentActivity.getClass().getSimpleName());
        }
    }

    private void logDfuState(String state, String deviceAddress) {
        Logger.debug(LOG_TAG, "dfu state:" + state + " deviceAddress:" + deviceAddress);
    }

    /**
     * Does nothing when the latest firmware has no version code or no Ori device is bound. It
     * connects to the stored device first, then after 500 ms scans by name and MAC for 30 s. The
     * outer scanner listener then starts DFU.
     */
    public void startTaldalixDfu() {
        if (StringUtils.isEmpty(TaldalixUpgradeManager.manager.getLatest(context).getVersionCode())) {
            return;
        }
        if (devicesBean == null) {
            return;
        }
        HomePresenterNew.isUpgrading = true;
        connecting = false;
        // The stored name and MAC are wrapped in a BleDevice so a connection can be requested
        // before any scan has found the device.
        BleDevice bledevice = new BleDevice(devicesBean.getDeviceName(), devicesBean.getMacNo(), 0, new byte[20]);
        PressureBleManager.Companion.getInstance().connectDevice(bledevice);
        // After 500 ms, the filtered scan starts on the main thread once permission is granted.
        // Its first result reaches the outer scannerListener, which starts DFU; if permission is
        // refused, nothing is scanned and no tip is shown.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                new PermissionHelper(view.getActivity())
                        .request(AppConfig.SCAN_PERMISSIONS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(permissionResult -> {
                            if (permissionResult.granted) {
                                String name = devicesBean.getDeviceName();
                                String deviceaddr = devicesBean.getMacNo();
                                Logger.debug(LOG_TAG, "fenvatia:RxPermissions startTaldalixDfu" + name + " deviceaddr:" + deviceaddr);
                                // Unlike the reconnect scan, this filter uses both name and MAC;
                                // 30 * 1000 gives the same 30000 ms timeout.
                                PressureBleManager.Companion.getInstance().startScanFiltered(name, deviceaddr, 30 * 1000);//ms
                            }
                        });
            }
        }, 500);
    }

    private void startDfu(String name, String deviceaddr, String path) {
        // Bonding is not kept after the update. The buttonless secure DFU option lets the service
        // switch the device into bootloader mode without a physical button press.
        DfuServiceInitiator starter = new DfuServiceInitiator(deviceaddr)
                .setDeviceName(name)
                .setKeepBond(false);
        final Uri uri = Uri.fromFile(new File(path));
        starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        // The zip comes from the path saved in the upgrade record. The returned controller is kept
        // in dfuController, and progress is reported through the listener registered in initData.
        starter.setZip(uri, path);
        dfuController = starter.start(view.getContext(), DfuService.class);
        Logger.debug(LOG_TAG, "gotoStartDFU filePath:" + path);
    }
}
