/*
 * Starts from initData, which registers on EventBus and, after short delays, loads the bound
 * device from the local database, scans for its MAC and, on a 5-second timer, starts a firmware
 * package download. Scan results lead to startConnect, whose response listener tracks connection
 * state, updates the view's status text, reconnects after drops and turns notification frames into
 * BleDataEvent posts. EventBus handlers react to bind, unbind, firmware-upgrade and Bluetooth
 * on/off events by re-reading the bound device, rescanning or dropping listeners. The flags
 * isScanning, isDiscovered and the static isUpgrading are shared between these callbacks and gate
 * scanning, connecting and reconnecting. onDestroy stops the scan and releases the listeners and
 * the bus registration.
 */
package app.home2;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.ui.ActivityStack;
import app.date.StringUtil;
import app.device2.BindEvents;
import app.logging.FileLogger;
import app.permission.PermissionHelper;
import app.share.ShareHolders;
import app.util7.UserInfoUtil;
import com.fenvatia.haoqing.device.DeviceEvents;
import com.fenvatia.ble.bean.BleDevice;
import bluetooth.scan.BleScanner;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.logic.db.BindedScaleDBManager;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.lib.application.BaseApplication;

import galtelin.GripDeviceInfoProvider;
import firmware.upgrade.FirmwareUpgrader;
import logging.Logger;
import taldalix.bluetooth.BleParsedData;
import taldalix.bluetooth.PressureBleManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Drives the home screen's link to the bound Taldalix device. It scans by MAC, connects, decodes
 * notification frames and republishes them on EventBus.
 */
public class HomePresenter implements HomeContract.Presenter {

    private final static String TAG = "HomePresenter + kiran";
    private final HomeContract.HomeView view;
    /**
     * isScanning is set when a scan starts before discovery and cleared on STARTCONN. isDiscovered
     * is set on service discovery or a matching bind event; after that, scan-start events no
     * longer show the connecting text.
     */
    private boolean isScanning, isDiscovered;
    /**
     * Cached result of getDevice, refreshed by refreshBoundDevice and read by the delayed tasks in
     * initData and by the reconnect paths.
     */
    private YmDevicesBean boundDevice = null;
    /**
     * Kept so the same listener object can be removed before a new one is added, and again on
     * destroy or unbind.
     */
    private BleScanner.ScanListener scannerCallback;
    /**
     * Set on service discovery or a matching bind event, and cleared on disconnect and unbind.
     */
    private BleDevice currentDevice;
    /**
     * Static, so one flag is shared by every presenter instance. While it is true, scan results
     * are not connected and a disconnect does not trigger a reconnect.
     */
    public static boolean isUpgrading;// 是否正在固件升级

    public HomePresenter(HomeContract.HomeView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        // The guard stops repeated initData calls from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Drops listeners left on the shared manager singleton before this presenter adds its own.
        PressureBleManager.Companion.getInstance().clearScanListeners();
        PressureBleManager.Companion.getInstance().clearConnectListeners();
        // Runs after 100 ms, well before the 5000 ms task below, so that task reads the
        // boundDevice set here.
        ActivityStack.getInstance().postDelayed(() -> {
            refreshBoundDevice();
            // Scanning starts only with Bluetooth/location permission; without it, the text set by
            // checkPrerequisites stays.
            if (PermissionHelper.hasBluetoothLocationPermission(view.getContext())) {
                setDevice(boundDevice);
            }
        }, 100L);

        // 检查是否有新固件可升级
        ActivityStack.getInstance().postDelayed(() -> {
            // Skipped when no device is bound or its MAC is empty.
            if (boundDevice != null && StringUtil.hasValue(boundDevice.getMacNo())) {
                Logger.error("check dfuVersion!");
                FirmwareUpgrader upgradeTask = new FirmwareUpgrader();
                upgradeTask.startDownPackage(BaseApplication.mContext, boundDevice.getMacNo());
            }
        }, 5000L);
    }

    //更新绑定设备
    private void refreshBoundDevice() {
        // Posted sticky so that subscribers registering later still get the latest bound/unbound
        // state.
        boundDevice = getDevice();
        EventBus.getDefault().postSticky(new BindEvents.BindStateEvent(boundDevice != null));
        checkPrerequisites(boundDevice);
    }

    private void checkPrerequisites(YmDevicesBean bean) {
        // When nothing is bound, it shows the not-bound text and skips the Bluetooth check.
        if (bean == null) {
            view.showStateText(com.fenvatia.haoqing.base.view.R.string.settingDecNoBind);
            return;
        }
        boolean isBluetoothOpen = BleManager.getInstance().isBluetoothEnabled();
        // With Bluetooth on, nothing is shown here; the scan and connect callbacks set the text
        // later.
        if (!isBluetoothOpen) {
            view.showStateText(com.fenvatia.haoqing.base.view.R.string.blenoopen);
        }
    }

    /**
     * Returns the first Taldalix device among the stored user's bound devices. Returns null when
     * none is bound or the query yields nothing.
     */
    @Override
    public YmDevicesBean getDevice() {
        int userId = UserInfoUtil.getInstance().getStoredUId();
        BindedScaleDBManager db = new BindedScaleDBManager(BindedScaleDBManager.ACTION_QUERY_BY_USER_ID, new Object[]{userId});
        ArrayList<YmDevicesBean> localDevices = (ArrayList<YmDevicesBean>) db.query(YmDevicesBean.class);
        if (localDevices != null && localDevices.size() > 0) {
            for (YmDevicesBean device : localDevices) {
                FileLogger.debug(TAG, "brightco:checkTaldalixDevice bean:" + device.toString());
                // The first device in query order for which isOriDevices is true is returned;
                // later matches are ignored.
                if (device.isOriDevices()) {
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * Does nothing without a device or without Bluetooth/location permission. Each call replaces
     * this presenter's earlier scan listener with a fresh one.
     */
    @Override
    public void setDevice(YmDevicesBean deviceBean) {
        FileLogger.debug(TAG, "brightco:startScanAndConnect");
        if (deviceBean == null) {
            return;
        }
        boolean permisionOn = PermissionHelper.hasBluetoothLocationPermission(view.getContext());
        if (!permisionOn) {
            return;
        }
        ActivityStack.getInstance().getTopActivity();
        // Without this removal, each earlier listener would also call startConnect for every
        // result.
        if (scannerCallback != null) {
            PressureBleManager.Companion.getInstance().removeScanListener(scannerCallback);
        }
        scannerCallback = new BleScanner.ScanListener() {
            @Override
            public void onScannerResult(BleDevice device) {
                FileLogger.debug(TAG, "brightco:checkTaldalixDevice onScannerResult device:" + device.toString());
                if (isUpgrading) {// 正在升级则不连接
                    return;
                }
                // Each filtered result connects at once, and startConnect also adds the connect
                // listener.
                startConnect(device);
            }

            @Override
            public void onScannerState(BleResponse.BleScannerCode state) {
                // Only the scan-start state is handled, and only before discovery, so a rescan
                // after connecting keeps the connected text.
                if (state == BleResponse.BleScannerCode.STARTSCAN && !isDiscovered) {
                    isScanning = true;
                    showStateToast(state, null);
                }
            }
        };
        PressureBleManager.Companion.getInstance().addScanListener(scannerCallback);
        // Filters by an empty name and the bound MAC, with a 30000 ms scan limit.
        PressureBleManager.Companion.getInstance().startScanFiltered("", deviceBean.getMacNo(), 30000L);
        FileLogger.debug(TAG, "brightco:startScanAndConnect macNO:" + deviceBean.getMacNo());
    }

    @Override
    public void onDestroy() {
        FileLogger.debug("brightco", "关闭页面！");
        // Stops the scan only if one started and no connection attempt or discovery has happened
        // since.
        if (isScanning && !isDiscovered) {
            FileLogger.debug("brightco", "关闭页面，当前蓝牙在扫描，关闭蓝牙！");
            PressureBleManager.Companion.getInstance().stopScan();
        }
        // Disconnects unconditionally, then releases both listeners and the bus registration.
        PressureBleManager.Companion.getInstance().disconnect();
        PressureBleManager.Companion.getInstance().removeConnectListener(bleCallback);
        if (scannerCallback != null) {
            PressureBleManager.Companion.getInstance().removeScanListener(scannerCallback);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Added to the manager by startConnect and by onBindSuccessEvent; it handles every response
     * code for the connection.
     */
    private final BleManager.ResponseListener bleCallback = new BleManager.ResponseListener() {
        @Override
        public void onResult(BleResponse response) {
            // Every code is rebroadcast first, including BLEON and BLEOFF, which this presenter's
            // onBleStateEvent picks up.
            EventBus.getDefault().post(new ShareHolders.ResponseHolder(response.getCode()));
            switch (response.getCode()) {
                case STARTCONN:
                    // Once a connection starts, the scan no longer counts as running, so onDestroy
                    // will not call stopScan.
                    isScanning = false;
                    FileLogger.debug(TAG, "brightco:onResult STARTCONN......");
                    break;
                case CONNECTED:
                    FileLogger.debug(TAG, "brightco:onResult CONNECTED......");
                    break;
                case DISCONNECT:
                    FileLogger.debug(TAG, "brightco:onResult DISCONNECT......");
                    currentDevice = null;
                    // The disconnect text is posted with no delay, while the reconnect below waits
                    // 1000 ms.
                    ActivityStack.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            showStateToast(null, response.getCode());
                        }
                    });
                    if (isUpgrading) {//正在升级，即固件更新
                        FileLogger.debug(TAG, "brightco:onResult DISCONNECT. isUpgradeing isUpgradeing.....return!");
                        return;
                    }
                    // checkReconnect rescans only if the home screen is still on top and active.
                    ActivityStack.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkReconnect(response.getDevice());
                        }
                    }, 1000L);
                    break;
                case BLEDISCOVERED:
                    // Setting this stops later scan-start events from showing the connecting text.
                    isDiscovered = true;
                    currentDevice = response.getDevice();
                    // Caches the MAC and firmware version for the upgrade check.
                    saveLocalDevice(currentDevice);
                    FileLogger.debug(TAG, "brightco:homepresenter onResult BLEDISCOVERED......");
                    // The connected text and the data request wait 1000 ms after discovery.
                    ActivityStack.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showStateToast(null, response.getCode());
                            PressureBleManager.Companion.getInstance().requestPressureData();
                        }
                    }, 1000L);
                    break;
                case SUCCESS:
                    // Byte 0 is the header; decodeBits turns it into the has3d, hasPressure,
                    // hasPower, hasDirection and hasFinger flags, and the fields they announce sit
                    // at fixed offsets after it.
                    byte[] datas = response.getDevice().getCharacteristic().getValue();
                    FileLogger.error(TAG, "brightco: success!" + Arrays.toString(datas));
                    if (datas == null || datas.length == 0) {
                        return;
                    }
                    TaldalixBleDataBean taldalixBleDataBean = new TaldalixBleDataBean();
                    taldalixBleDataBean.setMacNo(response.getDevice().getMac());
                    // A two-slot scratch pair, high part then low part, reused by each field
                    // decoder below.
                    int[] intData = new int[2];
                    BleParsedData pressureData = PressureBleManager.Companion.decodeBits(datas[0]);
                    // Frames too short for the fields their flags announce are dropped before any
                    // field index is read.
                    if (datas.length < requiredLength(pressureData)) {
                        return;
                    }
                    if (pressureData.has3d) {
                        List<Integer> posList = new ArrayList<>();
                        // Reads three unsigned big-endian 16-bit values from bytes 1-2, 3-4 and
                        // 5-6. The high byte is masked and 256 is added to a negative low byte, so
                        // neither sign-extends; for example, 0x01 and 0x2C give 256 + 44 = 300.
                        for (int i = 0; i < 3; i++) {
                            intData[0] = datas[i * 2 + 1] & 0xFF;
                            intData[0] <<= 8;
                            intData[1] = datas[i * 2 + 2];

                            if (intData[1] < 0) {
                                intData[1] += 256;
                            }
                            pressureData.pos3d[i] = intData[0] + intData[1];
                            posList.add(intData[0] + intData[1]);
                        }
                        taldalixBleDataBean.setPos3d(posList);
                        FileLogger.debug(TAG, "brightco: success  R1_3D!" + pressureData.pos3d[0] + " " + pressureData.pos3d[1] + " " + pressureData.pos3d[2]);
                    }
                    if (pressureData.hasPressure) {
                        double pressurecode = 0;
                        FileLogger.debug(TAG, "brightco: success  R2_pressure!" + pressureData.gripNum);
                        // Bytes 7-8 form the raw grip value. The high byte here is used signed, so
                        // sums below -10000 get 65536 added, while sums from -10000 to -1 stay
                        // negative and become 0 below.
                        intData[0] = datas[7] << 8;
                        intData[1] = datas[8];

                        if (intData[1] < 0) {
                            intData[1] += 256;
                        }
                        pressurecode = intData[0] + intData[1];
                        if (pressurecode < -10000)
                            pressurecode += 65536;
                        // Worked example: bytes 0x10, 0x00 give 4096, and 4096 / 838.8608 * 1.3 *
                        // 2 = 12.695..., which rounds to two decimals as 12.7. Any result under 5
                        // is reported as 0.
                        pressurecode = pressurecode / 838.8608 * 1.3 * 2;
                        pressurecode = Math.round(pressurecode * 100) / 100.0;
                        if (pressurecode < 5) pressurecode = 0;
                        pressureData.gripNum = pressurecode;
                        FileLogger.debug(TAG, "brightco: success  pressurecode!" + pressureData.gripNum);
                        // Byte 14 is passed through unchanged as the signed gripNumSub.
                        pressureData.gripNumSub = datas[14];
                        Log.e("kiran", "读蓝牙数据----> 握力 gripNum = " + pressurecode);
                        Log.e("kiran", "读蓝牙数据----> 握力触发 gripNumSub = " + datas[14]);
                        taldalixBleDataBean.setGripNum(pressurecode);
                        taldalixBleDataBean.setGripNumSub(pressureData.gripNumSub);
                    }
                    if (pressureData.hasPower) {
                        // Byte 9 is a signed byte, so the level ends up between 0 and 100:
                        // negatives become 0 and 101 to 127 become 100. For example, 120 gives
                        // 100.
                        pressureData.power = datas[9];
                        if (pressureData.power < 0 || pressureData.power > 150)
                            pressureData.power = 0;
                        if ((pressureData.power > 100) && (pressureData.power <= 150))
                            pressureData.power = 100;
                        // The level goes to the manager and into a ConnectedEvent on every frame
                        // that carries it.
                        PressureBleManager.Companion.setPressureLevel(pressureData.power);
                        FileLogger.debug(TAG, "brightco: success  R1_3D! power " + pressureData.power);
                        EventBus.getDefault().post(new BindEvents.ConnectedEvent(pressureData.power));
                    }

                    taldalixBleDataBean.setDirection(pressureData.hasDirection);

                    if (pressureData.hasDirection) {
                        // Direction uses bytes 10-13 plus byte 15 as signed single bytes, assigned
                        // in that order to the bean's horizontal, vertical and hit-speed setters.
                        for (int i = 0; i < 4; i++) {
                            pressureData.directionData[i] = datas[10 + i];
                        }
                        pressureData.directionData[4] = datas[15];
                        taldalixBleDataBean.setMaxAccH(pressureData.directionData[0]);
                        taldalixBleDataBean.setMaxSpeedH(pressureData.directionData[1]);
                        taldalixBleDataBean.setMaxAccV(pressureData.directionData[2]);
                        taldalixBleDataBean.setMaxSpeedV(pressureData.directionData[3]);
                        taldalixBleDataBean.setHitSpeed(pressureData.directionData[4]);

                        Log.e("kiran", "读蓝牙数据----> 水平距离 MAX_ACC_H= " + datas[10]);
                        Log.e("kiran", "读蓝牙数据----> 水平速度 MAX_SPEED_H= " + datas[11]);
                        Log.e("kiran", "读蓝牙数据----> 锤子距离 MAX_ACC_V= " + datas[12]);
                        Log.e("kiran", "读蓝牙数据----> 锤子速度 MAX_SPEED_V= " + datas[13]);
                        Log.e("kiran", "读蓝牙数据----> 锤子速度 MAX_SPEED_V= " + taldalixBleDataBean.getMaxSpeedH()
                                + " setMaxAccH：" + taldalixBleDataBean.getMaxAccH());
                    }

                    if (pressureData.hasFinger) {
                        // Finger data reads bytes 1-14, the same bytes the 3D and grip fields use.
                        // Bytes 15-16 are decoded the same way as the 3D values, as one unsigned
                        // 16-bit pressure.
                        for (int i = 0; i < 14; i++) {
                            pressureData.fingerData[i] = datas[i + 1];
                        }
                        intData[0] = (datas[15] & 0xFF) << 8;
                        intData[1] = datas[16];
                        if (intData[1] < 0) {
                            intData[1] += 256;
                        }
                        pressureData.fingerPressure = intData[0] + intData[1];
                    }
                    Log.e("kiran", "brightco: post data!");
                    // Posted for every frame that passes the length check, even when no flag is
                    // set.
                    EventBus.getDefault().post(new BindEvents.BleDataEvent(taldalixBleDataBean));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns one more than the largest byte index read for each set flag. For example, has3d with
     * hasPower gives max(7, 10) = 10, and no flags gives 1, the header byte alone.
     */
    private static int requiredLength(BleParsedData data) {
        int length = 1;
        if (data.has3d) length = Math.max(length, 7);
        if (data.hasPressure) length = Math.max(length, 15);
        if (data.hasPower) length = Math.max(length, 10);
        if (data.hasDirection) length = Math.max(length, 16);
        if (data.hasFinger) length = Math.max(length, 17);
        return length;
    }

    private void saveLocalDevice(BleDevice device) {
        LocalDevicesBean localDevice = new LocalDevicesBean();
        localDevice.setMac(device.getMac());
        localDevice.setVersionName(device.getVersionName());

        byte[] versionInfo = device.getScanRecord();
        // Bytes 17 and 18 of the scan record become the version code, as signed decimals joined by
        // a dot; for example, 1 and 5 give "1.5". The code is left unset when the record has fewer
        // than 20 bytes.
        if (versionInfo != null && versionInfo.length > 19) {
            String versionCode = versionInfo[17] + "." + versionInfo[18];
            localDevice.setVersionCode(versionCode);
        }
        String devicesString = FDJsonUtil.toJsonString(localDevice);
        // Stored as a JSON string through the upgrade cache, which the firmware check reads by
        // MAC.
        FirmwareUpgrader.UpgradeCache.saveVersionAndMac(BaseApplication.mContext, devicesString);
    }

    private void checkReconnect(BleDevice device) {
        YmBasicActivity top = (YmBasicActivity) ActivityStack.getInstance().getTopActivity();
        // Matching is by a class simple name containing "TaldalixHomeActivity", so renaming or
        // subclassing the screen changes whether a reconnect happens.
        if (top != null && top.getClass().getSimpleName().contains("TaldalixHomeActivity") && top.isActive()) {
            FileLogger.debug(TAG, "brightco: checkReconnect start start!!");
            // Re-reads the binding first, so an unbind during the drop stops the rescan, because
            // setDevice returns on a null device.
            refreshBoundDevice();
            setDevice(boundDevice);
        }
        FileLogger.debug(TAG, "brightco: checkReconnect  over!!");
    }

    private void startConnect(BleDevice device) {
        FileLogger.debug(TAG, "brightco:startConnect bean home:" + device.toString());
        PressureBleManager.Companion.getInstance().addConnectListener(bleCallback);
        PressureBleManager.Companion.getInstance().connectDevice(device);
    }

    private void showStateToast(BleResponse.BleScannerCode scanerState, BleResponse.BleResponseCode responseState) {
        // A scanner state takes precedence, and STARTSCAN is the only one mapped, to the
        // connecting text.
        if (scanerState == BleResponse.BleScannerCode.STARTSCAN) {
            view.showStateText(R.string.orioir_connecting);
            return;
        }
        // CONNECTED and BLEDISCOVERED share the connected text. Codes not listed here, such as
        // STARTCONN, leave the text unchanged.
        if (responseState == BleResponse.BleResponseCode.CONNECTED) {
            view.showStateText(R.string.orioir_connected);
        } else if (responseState == BleResponse.BleResponseCode.BLEDISCOVERED) {
            view.showStateText(R.string.orioir_connected);
        } else if (responseState == BleResponse.BleResponseCode.DISCONNECT) {
            view.showStateText(R.string.orioir_disconnect);
        } else if (responseState == BleResponse.BleResponseCode.BLEOFF) {
            view.showStateText(com.fenvatia.haoqing.base.view.R.string.blenoopen);
        }
    }

    /**
     * Marks the page connected when a bind finishes for the device already connected here and its
     * name matches the Taldalix category.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void bindFromDeviceMain(@NonNull DeviceEvents.BindEvent evnet) {
        // Compares the manager's current connection, not the currentDevice field, with the event's
        // MAC.
        String currentMac = PressureBleManager.Companion.getInstance().getCurrentDevice().getMac();
        if (currentMac != null &&
                currentMac.equals(evnet.getMacNo()) &&
                GripDeviceInfoProvider.INSTANCE.isGripDevice(evnet.getDeviceName())) {
            isDiscovered = true;
            currentDevice = PressureBleManager.Companion.getInstance().getCurrentDevice();
            boundDevice = getDevice();
            view.showStateText(R.string.orioir_connected);
        }
        // Removed whether or not it matched, so the sticky event is handled once and not
        // redelivered on the next registration.
        EventBus.getDefault().removeStickyEvent(evnet);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBindSuccessEvent(BindEvents.BindSuccessEvent event) {
        FileLogger.debug(TAG, "brightco:onResult onBindSuccessEvent......");
        // Refreshes the binding and shows the connected text without waiting for a discovery
        // callback.
        refreshBoundDevice();
        showStateToast(null, BleResponse.BleResponseCode.BLEDISCOVERED);
        // Clears every connect listener on the shared manager, then adds bleCallback back after
        // 200 ms.
        PressureBleManager.Companion.getInstance().clearConnectListeners();
        PressureBleManager.Companion.getInstance().removeConnectListener(bleCallback);
        ActivityStack.getInstance().postDelayed(() -> PressureBleManager.Companion.getInstance().addConnectListener(bleCallback), 200L);
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDfuUpgradeTypeEvent(BindEvents.DfuUpgradeTypeEvent event) {
        FileLogger.debug(TAG, "brightco:onResult DfuUpgradeTypeEvent......");
        // Type 1 marks an upgrade in progress; any other type clears the static flag for all
        // presenters.
        isUpgrading = (event.getUpgradeType() == 1);
    }

    /**
     * With no threadMode set, this runs on the posting thread, which for bleCallback's rebroadcast
     * is the thread the manager reports on.
     */
    @Subscribe
    public void onBleStateEvent(ShareHolders.ResponseHolder responseHolder) {
        Activity top = ActivityStack.getInstance().getTopActivity();
        // Acts only while the top activity's class name contains the home screen name; unlike
        // checkReconnect, it does not check isActive.
        if (top != null && top.getClass().getSimpleName().contains("TaldalixHomeActivity")) {
            if (responseHolder.getCode() == BleResponse.BleResponseCode.BLEON) {
                // When Bluetooth comes back on, it waits 100 ms, re-reads the binding and rescans.
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FileLogger.debug("brightco", "onBleStateEvent bleon open!");
                        refreshBoundDevice();
                        setDevice(boundDevice);
                    }
                }, 100L);
            } else if (responseHolder.getCode() == BleResponse.BleResponseCode.BLEOFF) {
                FileLogger.debug("brightco", "onBleStateEvent bleon off off!");
                // When Bluetooth goes off, it drops the connection and shows the Bluetooth-off
                // text.
                PressureBleManager.Companion.getInstance().disconnect();
                showStateToast(null, BleResponse.BleResponseCode.BLEOFF);
            }
            FileLogger.debug("brightco", "onBleStateEvent is home!" + top.getClass().getSimpleName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindedTaldalixDevice(BindEvents.UnbindEvent event) {
        // Events without a MAC are logged and ignored.
        if (event.getMacNo() == null) {
            FileLogger.error(TAG, "brightco:onResult onUnBindedTaldalixDevice error macno。。。。。。");
            return;
        }
        FileLogger.debug(TAG, "brightco:onResult onUnBindedTaldalixDevice。。。。。。");
        // Listeners are removed at once, so no further scan result or frame is handled for the
        // unbound device.
        PressureBleManager.Companion.getInstance().removeConnectListener(bleCallback);
        if (scannerCallback != null) {
            PressureBleManager.Companion.getInstance().removeScanListener(scannerCallback);
        }
        // After 100 ms the binding is re-read; if no device is left, refreshBoundDevice posts the
        // unbound state and shows the not-bound text.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshBoundDevice();
                currentDevice = null;
            }
        }, 100L);

    }


}
