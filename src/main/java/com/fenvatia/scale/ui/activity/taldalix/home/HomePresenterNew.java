/*
 * Keeps the home screen's Bluetooth link to the user's bound device and turns its notification
 * packets into data events. The bound device is read from local storage for the current user. A
 * scan filtered on its MAC is then started, each scan hit is connected with bleCallback, and on
 * discovery the version info is stored and notifications start one second later. Each SUCCESS
 * packet is decoded at fixed byte offsets into a TaldalixBleDataBean posted on EventBus, and a
 * disconnect schedules a rescan unless a DFU upgrade is flagged. initData must run first because
 * it registers the presenter for the bind, unbind, upgrade and Bluetooth state events, and
 * onDestroy removes that registration.
 */
package com.fenvatia.scale.ui.activity.taldalix.home;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.ble.core.BleScanner;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.FDJsonUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.deviceinfo.galtelin.BandDeviceProvider;
import com.fenvatia.scale.logic.bean.LocalDevicesBean;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.scale.logic.taldalix.upgrade.LocalDeviceStore;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.YmBasicActivity;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.BleCommands;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.BleParseResult;
import com.fenvatia.scale.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.BatteryEvents;
import unnamed.BleEvent;
import unnamed.BleEvents;
import unnamed.LocationUtils;
import logging.Logger;
import unnamed.QueryBuilder;

public class HomePresenterNew implements HomeContract.TopicDetailPresenterContract {
    private static final String TAG = "HomePresenter + robin";
    /**
     * True from the STARTSCAN scanner state until the STARTCONN response; onDestroy stops the scan
     * only while this is set and nothing was discovered.
     */
    private boolean isConnecting;

    /**
     * Set on BLEDISCOVERED or a matching bind event and never cleared in this class, so once true
     * it silences the connecting message on later scans and skips stopScan in onDestroy.
     */
    private boolean isDiscovered;
    /**
     * The device of the live connection; set on discovery or bind, cleared on disconnect and after
     * unbind.
     */
    private BleDevice bleDevice;

    private final HomeContract.RecordDetailListener view;
    /**
     * The single scanner callback this presenter has registered, kept so it can be removed before
     * a new scan, on unbind and in onDestroy.
     */
    private       BleScanner.ScannerCallback        scannerListener;
    /**
     * Static, so every instance shares it; DfuUpgradeTypeEvent type 1 sets it, and while it is
     * true scan hits are not connected and a disconnect does not rescan.
     */
    public static boolean                           isUpgrading = false;
    private       double                            pendingValue;
    /**
     * 蓝牙扫描，连接
     */
    private final BleManager.BleResponseListener bleCallback = new BleManager.BleResponseListener() {

        // Every response code is first posted as a BleStateEvent, which a registered presenter's
        // own onBleStateEvent also receives; codes not listed below do nothing more.
        @Override
        public void onResult(final BleResponse bleResponse) {
            EventBus.getDefault().post(new BleEvent.BleStateEvent(bleResponse.getCode()));
            switch (bleResponse.getCode()) {
                case STARTCONN:
                    // Ends the scan phase, so onDestroy no longer calls stopScan.
                    isConnecting = false;
                    Logger.debug(TAG, "acme:onResult STARTCONN......");

                    break;
                case BLEDISCOVERED:
                    isDiscovered = true;
                    bleDevice = bleResponse.getDevice();
                    // The version info is saved at once, while the connected message and
                    // startDataNotify wait one second on ActivityStack's delayed post.
                    saveUpgradeInfo(bleDevice);
                    Logger.debug(TAG, "acme:homepresenter onResult BLEDISCOVERED......");
                    ActivityStack.getInstance().postDelayed(() -> {
                        showConnectState(null, bleResponse.getCode());
                        BleCommands.instance.getBleManager().startDataNotify();
                    }, 1000L);
                    break;
                case CONNECTED:
                    Logger.debug(TAG, "acme:onResult CONNECTED......");
                    break;
                case SUCCESS:
                    // Byte 0 of the packet goes to BleCommands.parseResponse, whose flags choose
                    // which sections below are read; offsets reach 16, so a packet carrying every
                    // section needs at least 17 bytes.
                    byte[] dataBytes = bleResponse.getDevice().getCharacteristic().getValue();
                    Logger.error(TAG, "acme: success!" + Arrays.toString(dataBytes));
                    if (dataBytes == null)
                    { return; }
                    TaldalixBleDataBean bleData = new TaldalixBleDataBean();
                    bleData.setMacNo(bleResponse.getDevice().getMac());

                    // Scratch space for big-endian 16-bit values: buffer[0] holds the high byte
                    // shifted left by 8 and buffer[1] the low byte lifted to 0..255.
                    int[]          buffer = new int[2];
                    BleParseResult result = BleCommands.instance.parseResponse(dataBytes[0]);
                    if (result.has3d) {
                        List<Integer> X     = new ArrayList<>();
                        int           index = 0;
                        // Reads three unsigned 16-bit positions from bytes 1-2, 3-4 and 5-6.
                        // Example: bytes 0x01 and 0xF4 give 256 plus (-12 + 256 = 244), so 500.
                        while (index < 3) {
                            buffer[0] = (dataBytes[1 + 2 * index] & 0xFF) << 8;
                            buffer[1] = dataBytes[2 + 2 * index];
                            if (buffer[1] < 0)
                            { buffer[1] = (buffer[1] + 256); }
                            result.positions[index] = buffer[0] + buffer[1];
                            X.add(result.positions[index]);
                            index++;
                        }
                        bleData.setPos3d(X);
                        Logger.debug(TAG, "acme: success  R1_3D!" + result.positions[0] + " " + result.positions[1] + " " + result.positions[2]);
                    }
                    if (result.hasPressure) {
                        Logger.debug(TAG, "acme: success  R2_pressure!" + result.pressure);
                        int index = 0;
                        while (index < 1) {
                            buffer[0] = (dataBytes[7 + 2 * index] & 0xFF) << 8;
                            buffer[1] = dataBytes[8 + 2 * index];
                            if (buffer[1] < 0)
                            { buffer[1] = (buffer[1] + 256); }
                            // The short cast makes the value signed, and codes below -10000 are
                            // shifted back up by 0x10000, so -20000 becomes 45536 while -5000
                            // stays negative.
                            int pressagecode = (short) (buffer[0] + buffer[1]);
                            if (pressagecode < -10000)
                            { pressagecode += 0x10000; }
                            // Scales and rounds to two decimals, then the check below turns
                            // anything under 5, negatives included, into 0. Example: code 8389
                            // gives 8389 / 838.8608 * 2.6 ≈ 26.0012, rounded to 26.0.
                            double pressage = Math.round(pressagecode / 838.8608 * 1.3 * 2.0 * 100.0) / 100.0;
                            if (pressage < 5) {
                                pressage = 0;
                            }
                            result.pressure = pressage;
                            Logger.debug(TAG, "acme: success  pressurecode!" + result.pressure);
                            index++;
                        }
                        // Byte 14 is copied as a signed byte with no scaling.
                        result.gripNumSub = dataBytes[14];
                        Log.e("robin", "读蓝牙数据----> 握力 gripNum = " + result.pressure);
                        Log.e("robin", "读蓝牙数据----> 握力触发 gripNumSub = " + dataBytes[14]);
                        bleData.setGripNum(result.pressure);
                        bleData.setGripNumSub(result.gripNumSub);
                    }
                    if (result.hasPower) {
                        // Byte 9 is a signed byte, so it reads -128..127. Negatives become 0 and
                        // 101..127 are capped at 100, e.g. raw 120 gives 100 and 0xFF (-1) gives
                        // 0.
                        result.power = dataBytes[9];
                        if (result.power < 0 || result.power > 150) {
                            result.power = 0;
                        }
                        else if (result.power > 100 && result.power <= 150) {
                            result.power = 100;
                        }
                        // The battery level goes to BleCommands and to a PowerEvent, not into
                        // bleData.
                        BleCommands.instance.setPower(result.power);
                        Logger.debug(TAG, "acme: success  R1_3D! power " + String.valueOf(result.power));
                        EventBus.getDefault().post(new BatteryEvents.PowerEvent(result.power));
                    }
                    // The flag is copied even when false, so receivers can tell whether the speed
                    // fields below were filled.
                    bleData.setDirection(result.hasDirection);
                    if (result.hasDirection) {
                        // Bytes 10 to 13 and byte 15 are stored as raw signed bytes; byte 14 is
                        // skipped because the pressure section reads it.
                        result.dirData[0] = dataBytes[10];//水平加速度
                        result.dirData[1] = dataBytes[11];//水平速度
                        result.dirData[2] = dataBytes[12];//锤子加速度
                        result.dirData[3] = dataBytes[13];//锤子速度
                        result.dirData[4] = dataBytes[15];//敲击点速度
                        bleData.setMaxAccH(result.dirData[0]);
                        bleData.setMaxSpeedH(result.dirData[1]);
                        bleData.setMaxAccV(result.dirData[2]);
                        bleData.setMaxSpeedV(result.dirData[3]);
                        bleData.setHitSpeed(result.dirData[4]);
                        Log.e("robin", "读蓝牙数据----> 水平距离 MAX_ACC_H= " + dataBytes[10]);
                        Log.e("robin", "读蓝牙数据----> 水平速度 MAX_SPEED_H= " + dataBytes[11]);
                        Log.e("robin", "读蓝牙数据----> 锤子距离 MAX_ACC_V= " + dataBytes[12]);
                        Log.e("robin", "读蓝牙数据----> 锤子速度 MAX_SPEED_V= " + dataBytes[13]);
                        Log.e("robin", "读蓝牙数据----> 锤子速度 MAX_SPEED_V= " + bleData.getMaxSpeedH() + " setMaxAccH：" + bleData.getMaxAccH());
                    }
                    if (result.hasExtra) {
                        // Bytes 1 to 14 and the big-endian value in bytes 15-16 stay in result
                        // only, and nothing from this section is put on bleData.
                        for (int i = 0; i < 14; ) {
                            result.extraBytes[i] = dataBytes[1 + i];
                            i = i + 1;
                        }
                        int i = 0;
                        while (i < 1) {
                            buffer[0] = (dataBytes[15 + 2 * i] & 0xFF) << 8;
                            buffer[1] = dataBytes[16 + 2 * i];
                            if (buffer[1] < 0)
                            { buffer[1] = (buffer[1] + 256); }
                            result.extraValue = buffer[0] + buffer[1];
                            i++;
                        }
                    }
                    Log.e("robin", "acme: post data!");

                    // One event is posted per packet, even when no section flag was set, and it
                    // carries at least the MAC.
                    EventBus.getDefault().post(new BatteryEvents.BleDataEvent(bleData));
                    break;

                case DISCONNECT:
                    Logger.debug(TAG, "acme:onResult DISCONNECT......");
                    // isDiscovered is left true here.
                    bleDevice = null;
                    ActivityStack.getInstance().post(() -> showConnectState(null, bleResponse.getCode()));
                    // While isUpgrading is set no reconnect is scheduled; otherwise checkReconnect
                    // runs one second later.
                    if (isUpgrading) {
                        Logger.debug(TAG, "acme:onResult DISCONNECT. isUpgradeing isUpgradeing.....return!");
                        return;
                    }
                    ActivityStack.getInstance().postDelayed(() -> checkReconnect(bleResponse.getDevice()), 1000L);
                    break;
                default:
                    break;

            }
        }

    };
    /**
     * The bound device from the last loadBoundDevice call; it is null when no matching device
     * exists, and startScanAndConnect then does nothing.
     */
    YmDevicesBean currentDevice = null;

    /**
     * Reloads the bound device and posts a sticky TaldalixConnectedEvent that is true whenever a
     * bound device exists, not when it is connected. It also shows a warning if none is bound or
     * Bluetooth is off.
     */
    private void refreshDevice() {
        currentDevice = loadBoundDevice();
        EventBus.getDefault().postSticky(new BatteryEvents.TaldalixConnectedEvent(currentDevice != null));
        checkBleState(currentDevice);
    }

    /**
     * 自动重连
     */
    private void checkReconnect(BleDevice device) {
        // Rescans only when the top activity's class name contains TaldalixHomeActivity and that
        // activity is active; the cast needs the top activity to be a YmBasicActivity or null.
        YmBasicActivity activity = (YmBasicActivity) ActivityStack.getInstance().getTopActivity();
        if ((activity != null) && (activity.getClass().getSimpleName().contains("TaldalixHomeActivity"))) {
            if (activity.isActive()) {
                Logger.debug(TAG, "acme: checkReconnect start start!!");
                refreshDevice();
                startScanAndConnect(currentDevice);
            }
        }
        Logger.debug(TAG, "acme: checkReconnect  over!!");
    }

    /**
     * 连接蓝牙
     */
    private void startConnect(BleDevice bean) {
        Logger.debug(TAG, "acme:startConnect bean home:" + bean.toString());
        // The callback is added before connect so that the responses of this attempt reach
        // onResult.
        BleCommands.instance.getBleManager().addResponseListener(bleCallback);
        BleCommands.instance.getBleManager().connect(bean);
    }

    public HomePresenterNew(final HomeContract.RecordDetailListener view) {
        this.view = view;
    }

    private void checkBleState(YmDevicesBean bean) {
        if (bean == null) {
            // The bound-device check comes first, so with no device the Bluetooth-off message is
            // never shown.
            view.showMessage(R.string.settingDecNoBind);
        }
        else if (!BleManager.getInstance().isEnabled()) {
            view.showMessage(R.string.blenoopen);
        }
    }

    @Override
    public YmDevicesBean loadBoundDevice() {
        int                      userId = UserManager.getInstance().getUserId();
        // Queries YmDevicesBean rows for the current user id and returns the first whose
        // isOriDevices is true; a null or empty result, or no such row, gives null.
        ArrayList<YmDevicesBean> list   = (ArrayList<YmDevicesBean>) new QueryBuilder(3, new Object[]{userId}).query(YmDevicesBean.class);
        if ((list != null) && (list.size() > 0)) {
            for (YmDevicesBean bean : list) {
                Logger.debug(TAG, "acme:checkTaldalixDevice bean:" + bean.toString());
                if (bean.isOriDevices()) {
                    return bean;
                }
            }
        }
        return null;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void bindFromDeviceMain(@NonNull BleEvents.DeviceBindEvent bindEvent) {
        // Adopts the already-connected device only when its MAC equals the event's MAC and
        // BandDeviceProvider reports the event's device id as bound.
        String s = BleCommands.instance.getBleManager().getCurrentDevice().getMac();
        if (s != null && s.equals(bindEvent.getMacNo()) && BandDeviceProvider.instance.isBound(bindEvent.getDeviceId())) {
            isDiscovered = true;
            bleDevice = BleCommands.instance.getBleManager().getCurrentDevice();
            currentDevice = loadBoundDevice();
            view.showMessage(R.string.orioir_connected);
        }
        // Sticky events stay cached until removed, so without this the same bind would be
        // delivered again on the next register.
        EventBus.getDefault().removeStickyEvent(bindEvent);
    }

    /**
     * 查询蓝牙是否连接
     */
    @Override
    public void initData() {
        // EventBus rejects a second register of the same subscriber, hence the guard for repeated
        // initData calls.
        if ((!EventBus.getDefault().isRegistered(this)))
        { EventBus.getDefault().register(this); }
        // Resets the BLE stack with initBle then releaseBle before any new scan is started.
        BleCommands.instance.getBleManager().initBle();
        BleCommands.instance.getBleManager().releaseBle();
        ActivityStack.getInstance().postDelayed(() -> {
            refreshDevice();
            // No scan starts here while location is off; startScanAndConnect would refuse anyway.
            if (LocationUtils.isLocationOpen(view.getContext())) startScanAndConnect(currentDevice);
        }, 100L);
        ActivityStack.getInstance().postDelayed(() -> {
            // Runs five seconds in and relies on the 100 ms task having loaded currentDevice; the
            // upgrade check runs only when a MAC is known.
            if (currentDevice != null && StringUtils.isNotEmpty(currentDevice.getMacNo())) {
                timber.log.Timber.e("check dfuVersion!");
                new LocalDeviceStore().checkUpgrade(MainApplication.mContext, currentDevice.getMacNo());
            }
        }, 5000L);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBindSuccessEvent(BatteryEvents.BindSuccessEvent event) {
        Logger.debug(TAG, "acme:onResult onBindSuccessEvent......");
        // Shows connected right away, resets the BLE stack and makes bleCallback the response
        // listener, then passes it to addResponseListener 200 ms later.
        refreshDevice();
        showConnectState(null, BleResponse.BleResponseCode.BLEDISCOVERED);
        BleCommands.instance.getBleManager().releaseBle();
        BleCommands.instance.getBleManager().setResponseListener(bleCallback);
        ActivityStack.getInstance().postDelayed(() -> BleCommands.instance.getBleManager().addResponseListener(bleCallback), 200L);
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe
    public void onBleStateEvent(BleEvent.BleStateEvent bleEvent) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if ((activity != null) && (activity.getClass().getSimpleName().contains("TaldalixHomeActivity"))) {
            // When Bluetooth is turned on, the bound device is reloaded and scanned for after 100
            // ms.
            if (bleEvent.getCode() == BleResponse.BleResponseCode.BLEON) {
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.debug("acme", "onBleStateEvent bleon open!");
                        HomePresenterNew.this.refreshDevice();
                        startScanAndConnect(currentDevice);
                    }
                }, 100);
            }
            else if (bleEvent.getCode() == BleResponse.BleResponseCode.BLEOFF) {
                Logger.debug("acme", "onBleStateEvent bleon off off!");
                // When Bluetooth is turned off, the connection is dropped and the Bluetooth-off
                // message shown.
                BleCommands.instance.getBleManager().disconnect();
                showConnectState(null, BleResponse.BleResponseCode.BLEOFF);
            }
            Logger.debug("acme", "onBleStateEvent is home!" + activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onDestroy() {
        Logger.debug("acme", "关闭页面！");
        // A scan is stopped only if one started and no device was discovered, while the connection
        // is dropped in every case.
        if (isConnecting && !isDiscovered) {
            Logger.debug("acme", "关闭页面，当前蓝牙在扫描，关闭蓝牙！");
            BleCommands.instance.getBleManager().stopScan();
        }
        BleCommands.instance.getBleManager().disconnect();
        if (scannerListener != null)
        { BleCommands.instance.getBleManager().removeScannerListener(scannerListener); }
        // Undoes the registration made in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDfuUpgradeTypeEvent(BatteryEvents.DfuUpgradeTypeEvent event) {
        Logger.debug(TAG, "acme:onResult DfuUpgradeTypeEvent......");
        // Only type 1 flags an upgrade, and any other type clears the flag.
        isUpgrading = event.getType() == 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindedTaldalixDevice(BatteryEvents.UnBindedTaldalixDeviceEvent event) {
        // An event with no MAC is logged and ignored.
        if (event.getMacNo() == null) {
            Logger.error(TAG, "acme:onResult onUnBindedTaldalixDevice error macno。。。。。。");
            return;
        }
        Logger.debug(TAG, "acme:onResult onUnBindedTaldalixDevice。。。。。。");
        // Resets the response listener to bleCallback and drops the scanner callback so scan
        // results no longer reach startConnect; 100 ms later the bound device is reloaded and
        // bleDevice cleared.
        BleCommands.instance.getBleManager().setResponseListener(bleCallback);
        if (scannerListener != null)
        { BleCommands.instance.getBleManager().removeScannerListener(scannerListener); }
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshDevice();
                bleDevice = null;
            }
        }, 100L);
    }

    /**
     * 检测绑定的设备:蓝牙扫描，需要位置权限
     */
    @Override
    public void startScanAndConnect(final YmDevicesBean bean) {
        Logger.debug(TAG, "acme:startScanAndConnect");
        // Nothing happens without a bound device or while location is off.
        if (bean == null)
        { return; }
        if (!LocationUtils.isLocationOpen(view.getContext()))
        { return; }
        ActivityStack.getInstance().getTopActivity();
        /*
         * 监听扫描结果
         */
        if (scannerListener != null)
        { BleCommands.instance.getBleManager().removeScannerListener(scannerListener); }
        scannerListener = new BleScanner.ScannerCallback() {
            @Override
            public void onScannerResult(BleDevice device) {
                Logger.debug(TAG, "acme:checkTaldalixDevice onScannerResult device:" + device.toString());
                if (isUpgrading) return;
                startConnect(device);
            }

            @Override
            public void onScannerState(BleResponse.BleScannerCode code) {
                // Shows the connecting message and sets isConnecting only before the first
                // discovery; once isDiscovered is set, scan starts stay silent.
                if (code == BleResponse.BleScannerCode.STARTSCAN) {
                    if (isDiscovered)
                    { return; }
                    isConnecting = true;
                    showConnectState(code, null);
                }
            }
        };
        // Each call replaces the previous listener, and the field keeps only the latest one.
        // onUnBindedTaldalixDevice removes that one.
        BleCommands.instance.getBleManager().addScannerListener(scannerListener);
        // Scans with an empty first argument, the bound device's MAC and 30000L.
        BleCommands.instance.getBleManager().startScan("", bean.getMacNo(), 30000L);
        Logger.debug(TAG, "acme:startScanAndConnect macNO:" + bean.getMacNo());

    }

    /**
     * Callers pass null for the code they don't use. A STARTSCAN scanner code wins, and response
     * codes other than BLEDISCOVERED, CONNECTED, DISCONNECT and BLEOFF show nothing.
     */
    private void showConnectState(BleResponse.BleScannerCode scannerCode, BleResponse.BleResponseCode responseCode) {
        //扫描连接
        if (scannerCode == BleResponse.BleScannerCode.STARTSCAN) {
            view.showMessage(R.string.orioir_connecting);
        }
        else if (responseCode == BleResponse.BleResponseCode.BLEDISCOVERED
                || responseCode == BleResponse.BleResponseCode.CONNECTED) {
            view.showMessage(R.string.orioir_connected);
        }
        else if (responseCode == BleResponse.BleResponseCode.DISCONNECT) {
            view.showMessage(R.string.orioir_disconnect);
        }
        else if (responseCode == BleResponse.BleResponseCode.BLEOFF) {
            view.showMessage(R.string.blenoopen);
        }
    }

    /**
     * Stores the MAC and version name as JSON through LocalDeviceStore; the version code is added
     * only when the version bytes are longer than 19.
     */
    private void saveUpgradeInfo(BleDevice bleDevice) {
        // 数据保持的版本号
        LocalDevicesBean bean = new LocalDevicesBean();
        bean.setMac(bleDevice.getMac());
        bean.setVersionName(bleDevice.getVersionName());
        byte[] verBytes = bleDevice.getVersionBytes();
        if (verBytes != null && verBytes.length > 19) {
            // Joins bytes 17 and 18 as signed decimals, e.g. 1 and 5 give "1.5".
            bean.setVersionCode(verBytes[17] + "." + verBytes[18]);
        }
        LocalDeviceStore.instance.saveDevice(MainApplication.mContext, FDJsonUtil.toJsonString(bean));
    }

}
