/*
 * Drives a Bluetooth firmware update of the user's bound original device for an UpgradeView.
 * checkUpgradeState loads the cached upgrade bean and, only when an update is pending, shows its
 * description and calls initData. initData finds the device, records the zip path and registers
 * the scan, DFU-progress and EventBus listeners; onDestroy undoes these. A scan result starts the
 * Nordic DFU service, and progress and failures are posted on EventBus as UpgradeEvents. On
 * completion ReconnectHandler rescans by MAC and reconnects. The scanning and reconnecting flags
 * are shared by the outer and inner listeners and keep DFU from starting twice or during
 * reconnection.
 */
package firmware;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;

import app.logging.FileLogger;
import app.home2.HomePresenter;
import app.share.ShareHolders;
import app.util7.UserInfoUtil;
import com.fenvatia.ble.bean.BleDevice;
import app.permission.PermissionRequester;
import permissionconfig.PermissionGroups;

import bluetooth.scan.BleScanner.ScanListener;
import taldalix.bluetooth.PressureBleManager;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.logic.bean.FotaState;
import com.fenvatia.haoqing.logic.bean.UpgradeState;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.logic.db.BindedScaleDBManager;
import com.fenvatia.haoqing.logic.taldalix.upgrade.TaldalixUpgradeBean;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import com.fenvatia.haoqing.ui.activity.taldalix.DfuService;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import firmware.upgrade.FirmwareUpgrader;

import logging.Logger;
import jaldelio.JaldeLio;
import fold.FotaUpgradeEvents;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.date.StringUtil;

/**
 * Runs a DFU update of the bound Taldalix device. It scans for the device, starts the DFU service
 * with the cached zip, then reconnects and marks the cached upgrade done once the device is
 * discovered again.
 */
public class TaldalixFirmwareUpdater implements BasePresenter2 {
    /**
     * Log tag shared with DfuStartTask; the "acme:" prefix also appears again inside several
     * messages.
     */
    public static final String LOG_TAG = "acme:";
    public final UpgradeView view;
    public final Context context;

    /**
     * Loaded by checkUpgradeState. initData dereferences it, so initData needs a non-null bean to
     * be loaded first.
     */
    @Nullable // can be null before known
    public TaldalixUpgradeBean upgradeBean;

    /**
     * First bound device with isOriDevices() true, or null when there is none. DfuStartTask and
     * restartDfuScan read its name and MAC, and reconnectRunnable hands it to startScanAndConnect,
     * which returns early on null.
     */
    @Nullable // can be null before known
    public YmDevicesBean devicesBean;

    /**
     * Copied from upgradeBean in initData and passed to startDfuService when the first scan result
     * arrives.
     */
    @Nullable // can be null before known
    public String zipPath;

    /**
     * Becomes true once a scan result has started DFU, after which further results are ignored.
     * onError, a scan timeout, restartDfuScan and BLEDISCOVERED set it back to false.
     */
    public boolean scanning;
    /**
     * True from startScanAndConnect until BLEDISCOVERED or release. While it is set, the outer
     * scan listener ignores both results and timeouts.
     */
    public boolean reconnecting;

    // set when the dfu service starts
    public DfuServiceController dfuController;

    public final DfuProgressListener dfuProgressListener;
    public final ScanListener scannerListener;

    /**
     * Builds the listeners but registers none of them; initData does the registering.
     * reconnectHandler is created first because onDfuCompleted's reconnectRunnable uses it.
     */
    public TaldalixFirmwareUpdater(UpgradeView view) {
        this.context = view.getContext();
        this.view = view;
        reconnectHandler = new ReconnectHandler();
        dfuProgressListener = new DfuProgressListenerAdapter() {

            @Override
            public void onDeviceConnecting(final String deviceAddress) {
                logDfuState("CONNECTING", deviceAddress);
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
            public void onProgressChanged(final String deviceAddress, final int percent, final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
                // Each progress tick sets the global isUpgrading flag again and posts the
                // library's percent with BT_UPDATE_ING.
                HomePresenter.isUpgrading = true;
                EventBus.getDefault().post(new FotaUpgradeEvents.UpgradeEvent(percent, FotaState.BT_UPDATE_ING));
                FileLogger.debug(LOG_TAG, "onProgressChanged:" + percent
                        + " currentPart:" + currentPart + " partsTotal:" + partsTotal);
            }

            @Override
            public void onFirmwareValidating(final String deviceAddress) {
                logDfuState("FIRMWARE_VALIDATING", deviceAddress);
            }

            @Override
            public void onDeviceDisconnecting(final String deviceAddress) {
                logDfuState("DEVICE_DISCONNECTING", deviceAddress);
            }

            @Override
            public void onDfuCompleted(final String deviceAddress) {
                logDfuState("DFU_COMPLETED", deviceAddress);
                Logger.log("ReconnectHandler:onDfuCompleted!");
                //更新完成，开始重连
                ActivityStack.getInstance().getHandler().removeCallbacks(reconnectRunnable);
                ActivityStack.getInstance().getHandler().postDelayed(reconnectRunnable, 500);
            }

            @Override
            public void onDfuAborted(final String deviceAddress) {
                // Also called directly by onBleStateEvent with an empty address when Bluetooth
                // turns off. It posts 100 with BT_UPGRADE_CONN_LOST, while onError posts 0 with
                // the same state.
                logDfuState("DFU_ABORTED", deviceAddress);
                HomePresenter.isUpgrading = false;
                EventBus.getDefault().post(new FotaUpgradeEvents.UpgradeEvent(100, FotaState.BT_UPGRADE_CONN_LOST));
            }

            @Override
            public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
                logDfuState("DFU_FAILED", deviceAddress);
                HomePresenter.isUpgrading = false;
                // Unlike an abort, an error clears scanning, so the next scan result can start DFU
                // again.
                scanning = false;
                EventBus.getDefault().post(new FotaUpgradeEvents.UpgradeEvent(0, FotaState.BT_UPGRADE_CONN_LOST));
            }
        };
        scannerListener = new ScanListener() {

            @Override
            public void onScannerResult(BleDevice device) {
                // The outer listener stays registered from initData while the reconnection scan
                // runs, so this guard stops a reconnection hit from launching a second DFU.
                if (reconnecting) {
                    FileLogger.debug(LOG_TAG, "onScannerResult isReconnectHandler true");
                    return;
                }
                if (!scanning) {
                    // The flag is set before stopScan, so only the first result of a scan starts
                    // DFU and results that arrive in the meantime are dropped.
                    scanning = true;
                    FileLogger.debug(LOG_TAG, "onScannerResult device:" + device.toString());
                    PressureBleManager.Companion.getInstance().stopScan();
                    startDfuService(device.getAddress(), device.getName(), zipPath);
                }
            }

            @Override
            public void onScannerState(BleResponse.BleScannerCode code) {
                // Only a timeout of the DFU search is reported, as INIT_TIMOUT with 0 percent;
                // timeouts during reconnection pass silently.
                if (code == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN && !reconnecting) {
                    FileLogger.debug(LOG_TAG, "onScannerResult TIMEOUTSTOPSCAN 。。。。。");

                    scanning = false;
                    EventBus.getDefault().post(new FotaUpgradeEvents.UpgradeEvent(0,
                        FotaState.INIT_TIMOUT));
                }
            }

        };
    }

    /**
     * Queries the devices bound to the stored user ID and returns the first one with
     * isOriDevices() true. It returns null when the list is null, empty or holds no such device.
     */
    @Nullable
    private YmDevicesBean findTaldalixDevice() {
        int uId = UserInfoUtil.getInstance().getStoredUId();
        // 查询当前用户已绑定的设备
        BindedScaleDBManager dbManager = new BindedScaleDBManager(BindedScaleDBManager.ACTION_QUERY_BY_USER_ID, new Object[]{uId});
        @Nullable ArrayList<YmDevicesBean> alreadyBindDeviceList = (ArrayList<YmDevicesBean>) dbManager.query(YmDevicesBean.class);
        if (alreadyBindDeviceList != null && alreadyBindDeviceList.size() != 0) {
            FileLogger.debug(LOG_TAG, "acme:checkTaldalixDevice alreadyBindDeviceList.size:"
                    + alreadyBindDeviceList.size());
            Iterator iterator = alreadyBindDeviceList.iterator();

            while(iterator.hasNext()) {
                YmDevicesBean bean = (YmDevicesBean)iterator.next();
                FileLogger.debug(LOG_TAG, "acme:checkTaldalixDevice bean:" + bean.toString());
                if (bean.isOriDevices()) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Trims each segment, keeps those StringUtil.hasValue accepts, joins them with ';' and splits
     * again. For example, {" a", "  ", "b "} becomes "a;b;" and then {"a", "b"}, because split
     * drops the trailing empty piece.
     */
    private String[] filterUpgradeDesc(String[] upgradeDesc) {
        // 将空的内容过滤掉
        StringBuffer stringBuffer  = new StringBuffer();
        for(String s : upgradeDesc){
            if(StringUtil.hasValue(s.trim())){
                stringBuffer.append(s.trim())
                    .append(";");
            }
        }
        return stringBuffer.toString().split(";");
    }

    /**
     * 初步检查固件升级状态
     */
    public void checkUpgradeState() {
        FirmwareUpgrader.UpgradeCache cache = FirmwareUpgrader.UpgradeCache;
        upgradeBean = cache.loadUpgradeBean(context);
        // A missing bean, or one already marked as updated, shows UPGRADED and returns. initData
        // and its listener registration therefore run only when an update is pending.
        if (upgradeBean == null || upgradeBean.isUpdate()) {
            if (upgradeBean == null || upgradeBean.isUpdate()) {
                view.refreshUpgradeState(UpgradeState.UPGRADED);
                return;
            }
            return;
        }
        view.refreshUpgradeState(UpgradeState.HASUPGRADE);


        // The description is a single ';'-separated string, and blank segments are removed before
        // the view shows it.
        if (StringUtil.hasValue(upgradeBean.getUpgradeDesc())) {

            // 过滤空内容
            String[] upgradeDescArr = filterUpgradeDesc(upgradeBean.getUpgradeDesc().split(";"));

            view.refreshUpgradeText(upgradeDescArr);
        }

        initData();
    }

    public void initData() {
        // EventBus throws if a subscriber registers twice, so the check lets initData be called
        // more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        devicesBean = findTaldalixDevice();
        // Throws if upgradeBean is null; checkUpgradeState only calls this after its null check.
        zipPath = upgradeBean.getPath();
        FileLogger.debug(LOG_TAG, "zipfile path:" + zipPath + " scalesBean:" + devicesBean);
        PressureBleManager.Companion.getInstance().addScanListener(scannerListener);
        // Notification channels exist only from Android O onward, so the DFU service's channel is
        // created only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(view.getActivity());
        }
        // DFU callbacks reach dfuProgressListener only after this call; onDestroy unregisters the
        // same instance.
        DfuServiceListenerHelper.registerProgressListener(view.getActivity(), dfuProgressListener);
    }

    public final void logDfuState(String state, String deviceAddress) {
        FileLogger.debug(LOG_TAG, "dfu state:" + state + " deviceAddress:" + deviceAddress);
    }

    /**
     * Targets bleDfuAddr, with keepBond off and buttonless Secure DFU enabled, loads the zip at
     * filePath as a file URI, and starts DfuService. Progress then arrives at dfuProgressListener.
     */
    public final void startDfuService(String bleDfuAddr, String bleDfuName, String filePath) {
        DfuServiceInitiator starter = new DfuServiceInitiator(bleDfuAddr)
            .setDeviceName(bleDfuName)
            .setKeepBond(false);

        Uri fileUri = Uri.fromFile(new File(filePath));

        final DfuServiceInitiator initiator = starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        initiator.setZip(fileUri, filePath);

        //启动固件升级服务
        dfuController = initiator.start(view.getContext(), DfuService.class);
        FileLogger.debug(LOG_TAG, "gotoStartDFU filePath:" + filePath);
    }

    // 手机蓝牙关闭再开启,要重新扫描连接
    public void restartDfuScan() {
        FirmwareUpgrader.UpgradeCache cache = FirmwareUpgrader.UpgradeCache;
        // Nothing is done when the cached local device has no version code; otherwise the update
        // is marked as running and scanning is cleared, so the next scan result can start DFU.
        if (StringUtil.isNullOrEmpty(cache.loadLocalDevice(context).getVersionCode())) {
            return;
        }
        HomePresenter.isUpgrading = true;

        scanning = false;
        // Built from devicesBean's name and MAC so that disconnectDevice can address the bound
        // device; devicesBean must be non-null here.
        BleDevice foundTemp = new BleDevice(
            devicesBean.getDeviceName(),
            devicesBean.getMacNo(),
            0,
            new byte[20]);

        PressureBleManager.Companion.getInstance().disconnectDevice(foundTemp);

        // After 500 ms DfuStartTask asks for permissions again and starts a new filtered scan.
        ActivityStack.getInstance().runDelayed(new DfuStartTask(this), 500);
    }

    /**
     * Runs on the main thread and acts only while a DfuTaldalixActivity is on top. Bluetooth on
     * restarts the scan, and Bluetooth off is handled as a DFU abort. Other codes forwarded by
     * bleResponseListener are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleStateEvent(ShareHolders.ResponseHolder responseHolder) {
        Activity topActivity =  ActivityStack.getInstance().getTopActivity();
        // Matches the top activity by a substring of its simple class name, so any class whose
        // name contains it qualifies.
        if (topActivity != null
                && topActivity.getClass().getSimpleName().contains("DfuTaldalixActivity")) {
            if (responseHolder.getCode() == BleResponse.BleResponseCode.BLEON) {
                FileLogger.debug(LOG_TAG, "onBleStateEvent bleon open!");
                restartDfuScan();
            } else if (responseHolder.getCode() == BleResponse.BleResponseCode.BLEOFF) {
                dfuProgressListener.onDfuAborted("");
            }
            FileLogger.debug(LOG_TAG, "onBleStateEvent is home!" + topActivity.getClass().getSimpleName());
        }
    }

    /**
     * Removes what initData and ReconnectHandler registered and cancels a queued
     * reconnectRunnable, so no reconnect scan starts after teardown.
     */
    public void onDestroy() {
        HomePresenter.isUpgrading = false;
        FileLogger.debug(LOG_TAG, "acme:onDestroy....");
        if (null != scannerListener) {
            PressureBleManager.Companion.getInstance().removeScanListener(scannerListener);
        }

        DfuServiceListenerHelper.unregisterProgressListener(view.getActivity(), dfuProgressListener);

        ActivityStack.getInstance().getHandler().removeCallbacks(reconnectRunnable);

        EventBus.getDefault().unregister(this);

        if (reconnectHandler != null) {
            reconnectHandler.release();
        }
    }

    /**
     * Posted by onDfuCompleted and removed in onDestroy. It reads devicesBean when it runs, not
     * when it is posted.
     */
    public Runnable reconnectRunnable = () -> {
        Logger.log("ReconnectHandler:startScanAndConnect 。。。。。!");
        this.reconnectHandler.startScanAndConnect(devicesBean);
    };

    public ReconnectHandler reconnectHandler;

    /**
     * An inner class that shares the updater's flags and devicesBean. Its own scannerListener
     * shadows the outer field, so scans it starts send their results to startConnect rather than
     * startDfuService.
     */
    public class ReconnectHandler {

        public void startScanAndConnect(YmDevicesBean targetBean) {
            if (targetBean == null) {
                FileLogger.error(LOG_TAG, "ReconnectHandler:startScanAndConnect orioriddevice null.....");
                return;
            }
            // Set before the permission result arrives, so the outer listener ignores results from
            // this point on; if the permission is denied it stays set until release.
            reconnecting = true;
            Activity topActivity =  ActivityStack.getInstance().getTopActivity();

            // Unlike DfuStartTask, this subscription does not move the result to the main thread.
            new PermissionRequester(view.getActivity()).request(PermissionGroups.BLE_SCAN_PERMISSIONS).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        // Inside this class the name scannerListener refers to ReconnectHandler's
                        // own field, so each hit goes to startConnect.
                        PressureBleManager.Companion.getInstance().addScanListener(scannerListener);
                        PressureBleManager.Companion.getInstance().startScanFiltered("", targetBean.getMacNo(), 30_000);
                    } else {
                        // From Android 12 (S) BLE scanning has its own permission, while earlier
                        // versions need location permission, so the tip shown when the request is
                        // denied differs by version.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            JaldeLio.INSTANCE.makeLongToast(R.string.scandevice_permission_tip);
                        } else {
                            JaldeLio.INSTANCE.makeLongToast(R.string.location_permission_tip);
                        }
                    }
                }
            });

            FileLogger.debug(LOG_TAG, "ReconnectHandler:startScanAndConnect macNO:" + targetBean.getMacNo());
        }

        /**
         * Reconnects only while an TaldalixFirmwareUpdateActivity is on top and active.
         */
        public final void checkReconnect(BleDevice bleDevice) {

            YmBasicActivity topActivity = (YmBasicActivity) ActivityStack.getInstance().getTopActivity();
            if (topActivity != null //如果当前是升级界面且可见，那么处理断线重连
                && topActivity.getClass().getSimpleName().contains("TaldalixFirmwareUpdateActivity")
                && topActivity.isActive()) {

                FileLogger.debug(LOG_TAG, "ReconnectHandler: checkReconnect start start!!");
                // Rescans for devicesBean, not for the bleDevice passed in.
                startScanAndConnect(devicesBean);
            }
            FileLogger.debug(LOG_TAG, "ReconnectHandler: checkReconnect  over!!");
        }

        /**
         * Registered by startConnect. Every response code is first posted again on EventBus as a
         * ResponseHolder, where onBleStateEvent receives it, and then DISCONNECT and BLEDISCOVERED
         * are handled.
         */
        public final BleManager.ResponseListener bleResponseListener = new BleManager.ResponseListener() {
            @Override
            public void onResult(BleResponse response) {
                EventBus.getDefault().post(new ShareHolders.ResponseHolder(response.getCode()));

                switch (response.getCode()) {
                    case DISCONNECT: // connect lose
                        FileLogger.debug(LOG_TAG, "ReconnectHandler:onResult DISCONNECT......");
                        // checkReconnect runs 2000 ms after the disconnect and rescans only if the
                        // update screen is on top and active at that moment.
                        ActivityStack.getInstance().runDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkReconnect(response.getDevice());
                            }
                        }, 2_000);
                        break;
                    case BLEDISCOVERED: // good
                        FileLogger.debug(LOG_TAG, "ReconnectHandler:onResult BLEDISCOVERED......");
                        // Discovery after the reconnection ends the update: all flags are cleared,
                        // and the cached bean is reloaded, marked as updated and saved, so a later
                        // checkUpgradeState shows UPGRADED.
                        reconnecting = false;
                        scanning = false;
                        HomePresenter.isUpgrading = false;
                        FirmwareUpgrader.UpgradeCache cache = FirmwareUpgrader.UpgradeCache;
                        TaldalixUpgradeBean bean = cache.loadUpgradeBean(context);
                        bean.setUpdate(true);
                        cache.saveUpgradeJson(context, FDJsonUtil.toJsonString(bean));
                        EventBus.getDefault().post(new FotaUpgradeEvents.UpgradeEvent(100,FotaState.BT_UPDATE_SUCCESS));
                        break;
                    default:
                        break;
                }
            }
        };

        /**
         * Connects to every result it gets, relying on the MAC filter set in startScanAndConnect.
         * Scanner state codes, timeouts included, are ignored.
         */
        public final ScanListener scannerListener = new ScanListener() {
            @Override
            public void onScannerResult(BleDevice bleDevice) {
                FileLogger.debug(LOG_TAG, "ReconnectHandler:checkTaldalixDevice onScannerResult device:" + bleDevice.toString());
                startConnect(bleDevice);
            }

            @Override
            public void onScannerState(BleResponse.BleScannerCode bleScannerCode) {

            }
        };

        /**
         * bleResponseListener is added before connecting so that the connection's responses reach
         * it; this runs on each reconnection scan result.
         */
        public final void startConnect(BleDevice bleDevice) {
            FileLogger.debug(LOG_TAG, "ReconnectHandler:startConnect bean home:" + bleDevice.toString());
            PressureBleManager.Companion.getInstance().addConnectListener(bleResponseListener);
            PressureBleManager.Companion.getInstance().connectDevice(bleDevice);
        }

        /**
         * Called from onDestroy. It removes this handler's listeners and clears reconnecting so
         * the outer listener would act on results again.
         */
        public void release() {
            PressureBleManager.Companion.getInstance().removeScanListener(scannerListener);
            PressureBleManager.Companion.getInstance().removeConnectListener(bleResponseListener);
            reconnecting = false;
        }
    }
}
