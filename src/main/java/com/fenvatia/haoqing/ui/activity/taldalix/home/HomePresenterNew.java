/*
 * Drives the home screen's link to the bound pressure device. It reads the user's bound device
 * from the database, scans for that MAC through PressureBleManager, connects each scan result, and
 * turns each notification packet into a TaldalixBleDataBean posted on EventBus. initData must run
 * first: it registers for EventBus events and schedules the first scan after 100 ms and a firmware
 * check after 5 s. bleResponseListener re-posts every connection code and, one second after a
 * disconnect, tries to reconnect unless an upgrade is flagged. The flags isDiscovered, isScanning
 * and the static isUpgrading are shared by the scan listener, the connect listener and the
 * EventBus handlers, and onDestroy stops scanning, disconnects and unregisters.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.home;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleCallbacks;
import com.fenvatia.ble.core.BleScanner;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.eventbus.EventBusEvents;
import com.fenvatia.haoqing.device.DeviceEvents;
import com.fenvatia.haoqing.device.export.DeviceInfoExtKt;
import com.fenvatia.haoqing.device.export.DeviceType;
import com.fenvatia.haoqing.logic.LogicEvents;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.logic.db.DbQuery;
import com.fenvatia.haoqing.logic.taldalix.upgrade.DfuChecker;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;
import taldalix.bluetooth.PressureBleManager;
import taldalix.bluetooth.BleParsedData;
import com.fenvatia.haoqing.ui.activity.taldalix.bluetooth.TaldalixBleDataBean;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.scale.permission.PermissionDialogs;
import com.fenvatia.utils.common.StringUtils;
import com.fenvatia.ble.core.BleCallbacks.BleCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import logging.Logger;
import com.fenvatia.ble.bean.BleDevice;

public class HomePresenterNew implements RunningContract.Presenter {

    private static final String TAG = "HomePresenter + lina";
    private final RunningContract.View2 view;
    /**
     * Set true when the bound device is discovered or matched by a bind event; while true, a scan
     * start shows no connecting message and onDestroy skips stopping the scan.
     */
    private boolean isDiscovered; //是否发现了设备
    /**
     * True from the scanner's STARTSCAN until the connector reports STARTCONN; onDestroy stops the
     * scan only while this is true and nothing was discovered.
     */
    private boolean isScanning; //当前蓝牙是否在扫描
    /**
     * Device from the last BLEDISCOVERED or matching bind event; cleared on disconnect and 100 ms
     * after an unbind.
     */
    private BleDevice currentDevice;

    /**
     * Bound device from the last queryBoundDevice call, or null when the user has none;
     * startScanAndConnect and checkDfuVersion both read it.
     */
    YmDevicesBean deviceBean = null;
    /**
     * Static, so every presenter shares it; only DfuTypeEvent sets it, and while it is true a
     * disconnect schedules no reconnect and scan results are not connected.
     */
    public static boolean isUpgrading = false;
    /**
     * Current scan listener; each scan start replaces it, and unbind and onDestroy remove it from
     * the manager.
     */
    private BleScanner.ScannerListener scannerCallback;

    public HomePresenterNew(RunningContract.View2 view) {
        this.view = view;
    }

    /**
     * 设备信息检查
     *
     * @param vm 绑定对象数据
     */
    private void checkDeviceAndBle(YmDevicesBean vm) {
        // Shows at most one message: not bound when vm is null, otherwise Bluetooth off when the
        // adapter is disabled; a bound device with Bluetooth on shows nothing.
        if (vm == null) {
            view.showMessage(R.string.settingDecNoBind);
        } else {
            if (!BleCallbacks.getInstance().isBleEnabled()) {
                view.showMessage(R.string.blenoopen);
            }
        }
    }

    /**
     * STARTSCAN from the scanner wins and shows connecting; otherwise discovered and connected
     * both show connected, and any code other than disconnect or Bluetooth off shows nothing.
     * Callers pass null for whichever argument they don't use.
     */
    private void showBleState(BleResponse.BleScannerCode scannerCode, BleResponse.BleResponseCode responseCode) {
        if (scannerCode == BleResponse.BleScannerCode.STARTSCAN) {
            view.showMessage(R.string.orioir_connecting);
            return;
        }
        if (responseCode == BleResponse.BleResponseCode.BLEDISCOVERED ||
                responseCode == BleResponse.BleResponseCode.CONNECTED) {
            view.showMessage(R.string.orioir_connected);
        } else if (responseCode == BleResponse.BleResponseCode.DISCONNECT) {
            view.showMessage(R.string.orioir_disconnect);
        } else if (responseCode == BleResponse.BleResponseCode.BLEOFF) {
            view.showMessage(R.string.blenoopen);
        }
    }

    /**
     * Stores the MAC, the name in the version-name field and, when the scan record is longer than
     * 19 bytes, bytes 17 and 18 joined as signed decimals, so bytes 2 and 5 give "2.5"; a null or
     * shorter record leaves the version code unset.
     */
    private void saveLocalDevice(final BleDevice device) {
        LocalDevicesBean bean = new LocalDevicesBean();
        bean.setMac(device.getMac());
        bean.setVersionName(device.getName());
        final byte[] data = device.getScanRecord();
        if (data != null && data.length > 19) {
            bean.setVersionCode(data[17] + "." + data[18]);
        }
        DfuChecker.localStore.save(BaseApplication.mContext, FDJsonUtil.g(bean));
    }

    /**
     * Re-reads the bound device and posts a sticky BindStateEvent saying whether one exists, so
     * later subscribers also get it. It then shows the not-bound or Bluetooth-off message if
     * either applies.
     */
    private void refreshBoundDevice() {
        deviceBean = queryBoundDevice();
        EventBus.getDefault().postSticky(new EventBusEvents.BindStateEvent(deviceBean != null));
        checkDeviceAndBle(deviceBean);
    }

    /**
     * Runs one second after a disconnect; it re-reads the bound device and scans again only when
     * the top activity's class name contains TaldalixHomeActivity and it is active, so nothing
     * reconnects while another screen is in front.
     */
    private void checkReconnect(BleDevice device) {
        final YmBasicActivity activity = (YmBasicActivity) ActivityStack.getInstance().getTopActivity();
        if (activity != null && activity.getClass().getSimpleName().contains("TaldalixHomeActivity") &&
                activity.isActive()) {
            Logger.i(TAG, "acme: checkReconnect start start!!");
            refreshBoundDevice();
            startScanAndConnect(deviceBean);
        }
        Logger.i(TAG, "acme: checkReconnect  over!!");
    }

    /**
     * The connect listener is registered before connecting, so this device's connection codes
     * reach bleResponseListener.
     */
    private void startConnect(BleDevice bleDevice) {
        Logger.i(TAG, "acme:startConnect bean home:" + bleDevice.toString());
        PressureBleManager.Companion.getInstance().addConnectListener(bleResponseListener);
        PressureBleManager.Companion.getInstance().connectDevice(bleDevice);
    }

    /**
     * Receives connection and data codes from PressureBleManager; the connection cases update the
     * shared flags and the screen, and SUCCESS decodes one notification packet.
     */
    private final BleCallback bleResponseListener = new BleCallback() {
        @Override
        public void onResult(final BleResponse response) {
            // Every code is re-posted first, so onBleStateEvent and other subscribers see it
            // before the cases below run. It is sticky, so a tab created later reads the last one.
            EventBus.getDefault().postSticky(new LogicEvents.BleStateEvent(response.getCode()));
            switch (response.getCode()) {
                case STARTCONN:
                    // The connector has taken over from the scan, so onDestroy no longer needs to
                    // stop a scan.
                    isScanning = false;
                    Logger.i(TAG, "acme:onResult STARTCONN......");
                    break;
                case CONNECTED:
                    Logger.i(TAG, "acme:onResult CONNECTED......");
                    break;
                case DISCONNECT:
                    Logger.i(TAG, "acme:onResult DISCONNECT......");
                    currentDevice = null;
                    ActivityStack.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            showBleState(null, response.getCode());
                        }
                    });

                    // While an upgrade is flagged, the disconnect message is still shown but no
                    // reconnect is scheduled.
                    if (isUpgrading) {
                        Logger.i(TAG, "acme:onResult DISCONNECT. isUpgradeing isUpgradeing.....return!");
                        return;
                    }
                    // After one second, checkReconnect scans again only if the home screen is
                    // still in front.
                    ActivityStack.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkReconnect(response.getDevice());
                        }
                    }, 1000);
                    break;
                case BLEDISCOVERED:
                    // Discovery is marked and the device stored for the firmware checker before
                    // the delayed screen update.
                    isDiscovered = true;
                    currentDevice = response.getDevice();
                    saveLocalDevice(currentDevice);
                    Logger.i(TAG, "acme:homepresenter onResult BLEDISCOVERED......");
                    // After 1 s the screen shows connected and the connector's scan is
                    // stopped.
                    ActivityStack.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showBleState(null, response.getCode());
                            PressureBleManager.Companion.getInstance().stopScan();
                        }
                    }, 1000);
                    break;
                case SUCCESS:
                    // The packet is the characteristic's current value; a null value ends handling
                    // without posting any data event.
                    byte[] valueBytes = response.getDevice().getCharacteristic().getValue();
                    Logger.e(TAG, "acme: success!" + Arrays.toString(valueBytes));
                    if (valueBytes == null) {
                        return;
                    }
                    TaldalixBleDataBean taldalixBleDataBean = new TaldalixBleDataBean();
                    taldalixBleDataBean.setMacNo(response.getDevice().getMac());
                    // The first byte goes to decodeBits, whose has* flags pick which of the blocks
                    // below are read.
                    BleParsedData bleResultData = PressureBleManager.Companion.decodeBits(valueBytes[0]);
                    int[] data = {0, 0};
                    // Reads three big-endian unsigned 16-bit values from bytes 1-2, 3-4 and 5-6,
                    // adding 256 to a negative low byte, so 0x01 and 0x90 give 256 + 144 = 400.
                    // Each value goes into pos3d and into the bean's list.
                    if (bleResultData.hasPos3d) {
                        List<Integer> pos3bList = new ArrayList();
                        for (int i = 0; i < 3; i++) {
                            data[0] = (valueBytes[i * 2 + 1] & 0xFF) << 8;
                            data[1] = valueBytes[i * 2 + 2];
                            if (data[1] < 0) {
                                data[1] += 256;
                            }
                            pos3bList.add(bleResultData.pos3d[i] = data[0] + data[1]);
                        }
                        taldalixBleDataBean.setPos3d(pos3bList);
                        Logger.i(TAG, "acme: success  R1_3D!" + bleResultData.pos3d[0] + " " +
                                bleResultData.pos3d[1] + " " + bleResultData.pos3d[2]);
                    }
                    if (bleResultData.hasPressure) {
                        Logger.i(TAG, "acme: success  R2_pressure!" + bleResultData.grip);
                        data[0] = (valueBytes[7] & 0xFF) << 8;
                        data[1] = valueBytes[8];
                        if (data[1] < 0) {
                            data[1] += 256;
                        }
                        // Bytes 7 and 8 form a big-endian 16-bit value that the short cast reads
                        // as signed, so 0x80 0x00 gives -32768, which the next line shifts back to
                        // 32768; a small negative such as -2 stays negative and is zeroed below.
                        int pressurecode = (short) (data[0] + data[1]);
                        // values far below zero wrap around as unsigned 16-bit
                        double xx = (pressurecode < -10000 ? pressurecode + 65536 : pressurecode) / 838.8608 * 1.3 * 2;
                        // Rounds to two decimals and zeroes anything under 5: a raw 2000 gives
                        // 2000 / 838.8608 * 2.6 ≈ 6.199, rounded to 6.2, while a raw 837 gives
                        // about 2.59 and becomes 0.
                        xx = Math.round(xx * 100) / 100.0;
                        if (xx < 5){
                            xx = 0.0;
                        }
                        bleResultData.grip = xx;
                        Logger.i(TAG, "acme: success  pressurecode!" + bleResultData.grip);
                        // Byte 14 is taken as a signed byte for the sub value.
                        bleResultData.gripSub = valueBytes[14];
                        Log.e("lina", "读蓝牙数据----> 握力 gripNum = "+bleResultData.grip);

                        Log.e("lina", "读蓝牙数据----> 握力触发 gripNumSub = "+valueBytes[14]);
                        taldalixBleDataBean.setGripNum(bleResultData.grip);
                        taldalixBleDataBean.setGripNumSub(bleResultData.gripSub);
                    }
                    if (bleResultData.hasPower) {
                        bleResultData.power = valueBytes[9];
                        // Clamps byte 9: below 0 or above 150 gives 0, and 101 to 150 gives 100,
                        // so 120 becomes 100 and -5 becomes 0. The result goes to the manager's
                        // level and a PowerEvent, not into the data bean.
                        if (bleResultData.power < 0 || bleResultData.power > 150) {
                            bleResultData.power = 0;
                        } else if (bleResultData.power > 100 && bleResultData.power <= 150) {
                            bleResultData.power = 100;
                        }
                        PressureBleManager.Companion.setPressureLevel(bleResultData.power);
                        Logger.i(TAG, "acme: success  R1_3D! power " + String.valueOf(bleResultData.power));
                        EventBus.getDefault().post(new EventBusEvents.PowerEvent(bleResultData.power));
                    }
                    // The bean's direction flag is always set, and is false when the packet has no
                    // direction block.
                    taldalixBleDataBean.setDirection(bleResultData.hasDirection ? true : false);
                    if (bleResultData.hasDirection) {
                        // Bytes 10 to 13 and then 15 are copied; byte 14, which the grip block
                        // reads, is skipped.
                        bleResultData.directionBytes[0] = valueBytes[10];
                        bleResultData.directionBytes[1] = valueBytes[11];
                        bleResultData.directionBytes[2] = valueBytes[12];
                        bleResultData.directionBytes[3] = valueBytes[13];
                        bleResultData.directionBytes[4] = valueBytes[15];
                        taldalixBleDataBean.setMaxAccH(bleResultData.directionBytes[0]);
                        taldalixBleDataBean.setMaxSpeedH(bleResultData.directionBytes[1]);
                        taldalixBleDataBean.setMaxAccV(bleResultData.directionBytes[2]);
                        taldalixBleDataBean.setMaxSpeedV(bleResultData.directionBytes[3]);
                        taldalixBleDataBean.setHitSpeed(bleResultData.directionBytes[4]);

                        Log.e("lina", "读蓝牙数据----> 水平距离 MAX_ACC_H= "+valueBytes[10]);
                        Log.e("lina", "读蓝牙数据----> 水平速度 MAX_SPEED_H= "+valueBytes[11]);

                        Log.e("lina", "读蓝牙数据----> 锤子距离 MAX_ACC_V= "+valueBytes[12]);
                        Log.e("lina", "读蓝牙数据----> 锤子速度 MAX_SPEED_V= "+valueBytes[13]);

                        Log.e("lina", "读蓝牙数据----> 锤子速度 MAX_SPEED_V= "+taldalixBleDataBean.getMaxSpeedH() +" setMaxAccH："+taldalixBleDataBean.getMaxAccH());
                    }
                    if (bleResultData.hasExtra) {
                        // Copies bytes 1 to 14 into extraBytes and reads bytes 15-16 as an
                        // unsigned big-endian value; none of this goes into the posted bean.
                        for (int i = 0; i < 14; i++) {
                            bleResultData.extraBytes[i] = valueBytes[i + 1];
                        }
                        data[0] = (valueBytes[15] & 0xFF) << 8;
                        data[1] = valueBytes[16];
                        if (data[1] < 0) {
                            data[1] += 256;
                        }
                        bleResultData.extraValue = data[0] + data[1];
                    }
                    Log.e("lina", "acme: post data!");
                    // Posted for every non-null packet, even one whose flags select no block, in
                    // which case the bean holds only the MAC and a false direction flag.
                    EventBus.getDefault().post(new EventBusEvents.BleDataEvent(taldalixBleDataBean));
                    break;
            }
        }
    };


    /**
     * Refreshes the bound device, then scans only when permissions are granted; initData calls
     * this after 100 ms.
     */
    private void reloadAndScan() {
        refreshBoundDevice();
        if (PermissionDialogs.checkPermission(view.getContext())) {
            startScanAndConnect(deviceBean);
        }
    }

    /**
     * 检查dfu版本
     */
    private void checkDfuVersion() {

        // Skips the check when there is no bound device or its MAC is empty; otherwise a new
        // DfuChecker checks that MAC.
        if (deviceBean == null || !StringUtils.isNotEmpty(deviceBean.getMacNo())) {
            return;
        }
        timber.log.Timber.e("check dfuVersion!");
        DfuChecker dfuChecker = new DfuChecker();
        dfuChecker.checkVersion(BaseApplication.mContext, deviceBean.getMacNo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindedTaldalixDevice(EventBusEvents.UnbindEvent event) {
        // An unbind without a MAC is ignored. Otherwise both listeners are removed at once so no
        // more codes or scan results arrive, and 100 ms later the bound device is re-read and the
        // current device cleared.
        if (event.getMacNo() == null) {
            Logger.e(TAG, "acme:onResult onUnBindedTaldalixDevice error macno。。。。。。");
            return;
        }
        Logger.i(TAG, "acme:onResult onUnBindedTaldalixDevice。。。。。。");
        PressureBleManager.Companion.getInstance().removeConnectListener(bleResponseListener);
        if (scannerCallback != null) {
            PressureBleManager.Companion.getInstance().removeScanListener(scannerCallback);
        }
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshBoundDevice();
                currentDevice = null;
            }
        }, 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDfuUpgradeTypeEvent(EventBusEvents.DfuTypeEvent event) {
        Logger.i(TAG, "acme:onResult DfuUpgradeTypeEvent......");
        // Type 1 flags an upgrade in progress; any other type clears the flag.
        isUpgrading = event.getType() == 1;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void bindFromDeviceMain(@NonNull DeviceEvents.BindEvent event) {
        // Sticky, so a bind posted before registration is still handled once initData registers.
        // The connected device is adopted without a new scan only when its MAC equals the event's
        // and getDeviceInfo(...).matches accepts the event's name.
        String macNo = PressureBleManager.Companion.getInstance().getCurrentDevice().getMac();
        if (macNo != null && macNo.equals(event.getMacNo()) && DeviceInfoExtKt.getDeviceInfo(DeviceType.Companion).matches(event.getName())) {
            isDiscovered = true;
            currentDevice = PressureBleManager.Companion.getInstance().getCurrentDevice();
            deviceBean = queryBoundDevice();
            view.showMessage(R.string.orioir_connected);
        }
        // Removing the sticky event keeps it from reaching a later registration again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBindSuccessEvent(EventBusEvents.BindSuccessEvent event) {
        Logger.i(TAG, "acme:onResult onBindSuccessEvent......");
        refreshBoundDevice();
        showBleState(null, BleResponse.BleResponseCode.BLEDISCOVERED);
        // Clears old scan results and takes the connect listener off, then adds it again after 200
        // ms; the sticky event is removed so it is handled once.
        PressureBleManager.Companion.getInstance().getScanResults().clear();
        PressureBleManager.Companion.getInstance().removeConnectListener(bleResponseListener);
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                addBleListener();
            }
        }, 200);
        EventBus.getDefault().removeStickyEvent(event);
    }

    private void addBleListener() {
        PressureBleManager.Companion.getInstance().addConnectListener(bleResponseListener);
    }

    @Subscribe
    public void onBleStateEvent(LogicEvents.BleStateEvent event) {
        // With no thread mode this runs on the posting thread, which for codes re-posted by
        // bleResponseListener is the thread that called onResult. It acts only while the home
        // screen is on top: Bluetooth on starts a fresh scan after 100 ms, and Bluetooth off
        // disconnects and shows the off message.
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null && activity.getClass().getSimpleName().contains("TaldalixHomeActivity")) {
            if (event.getCode() == BleResponse.BleResponseCode.BLEON) {
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.i("acme", "onBleStateEvent bleon open!");
                        refreshBoundDevice();
                        startScanAndConnect(deviceBean);
                    }
                }, 100);
            } else if (event.getCode() == BleResponse.BleResponseCode.BLEOFF) {
                Logger.i("acme", "onBleStateEvent bleon off off!");
                PressureBleManager.Companion.getInstance().disconnect();
                showBleState(null, BleResponse.BleResponseCode.BLEOFF);
            }
            Logger.i("acme", "onBleStateEvent is home!" + activity.getClass().getSimpleName());
        }
    }

    @Override
    public void onDestroy() {
        Logger.i("acme", "关闭页面！");
        // The scan is stopped only if one started and no device was discovered; the connection is
        // always dropped and the scan listener removed.
        if (isScanning && !isDiscovered) {
            Logger.i("acme", "关闭页面，当前蓝牙在扫描，关闭蓝牙！");
            PressureBleManager.Companion.getInstance().stopScan();
        }
        PressureBleManager.Companion.getInstance().disconnect();
        if (scannerCallback != null) {
            PressureBleManager.Companion.getInstance().removeScanListener(scannerCallback);
        }
        // Clearing the sticky BleStateEvent keeps a stale code from reaching the next subscriber.
        EventBus.getDefault().removeStickyEvent(LogicEvents.BleStateEvent.class);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // The guard avoids EventBus's error on registering the same subscriber twice when initData
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        PressureBleManager.Companion.getInstance();
        PressureBleManager.Companion.getInstance().getScanResults().clear();
        // The scan starts after 100 ms and the firmware check after 5 s; the check reads
        // deviceBean, which reloadAndScan sets first.
        ActivityStack.getInstance().postDelayed(() -> reloadAndScan(), 100);
        ActivityStack.getInstance().postDelayed(() -> checkDfuVersion(), 5 * 1000);
    }

    @Override
    public void startScanAndConnect(YmDevicesBean bindBean) {
        Logger.i(TAG, "acme:startScanAndConnect");
        // Nothing happens without a bound device or granted permissions.
        if (bindBean == null) {
            return;
        }

        if (!PermissionDialogs.checkPermission(view.getContext())) {
            return;
        }
        ActivityStack.getInstance().getTopActivity();
        //扫描回调
        if (scannerCallback != null) {
            PressureBleManager.Companion.getInstance().removeScanListener(scannerCallback);
        }
        scannerCallback = new BleScanner.ScannerListener() {
            @Override
            public void onScannerResult(BleDevice bleDevice) {
                Logger.i(TAG, "acme:checkTaldalixDevice onScannerResult device:" + bleDevice.toString());
                // Scan results are ignored during an upgrade; otherwise every result is passed to
                // startConnect.
                if (isUpgrading) {
                    return;
                }
                startConnect(bleDevice);
            }

            @Override
            public void onScannerState(BleResponse.BleScannerCode code) {
                // Only STARTSCAN is handled, and only before discovery, to mark scanning and show
                // the connecting message.
                if (code == BleResponse.BleScannerCode.STARTSCAN) {
                    if (isDiscovered) {
                        return;
                    }
                    isScanning = true;
                    showBleState(code, null);
                }
            }
        };

        PressureBleManager.Companion.getInstance().addScanListener(scannerCallback);
        // Filters on the bound device's MAC with a 30 * 1000 limit.
        PressureBleManager.Companion.getInstance().startScanFiltered("", bindBean.getMacNo(), 30 * 1000);
        Logger.i(TAG, "acme:startScanAndConnect macNO:" + bindBean.getMacNo());
    }

    @Override
    public YmDevicesBean queryBoundDevice() {
        final int userId = UserManager.getInstance().getUserId();
        // Loads the current user's device rows through a DbQuery built from 3 and the user id, and
        // returns the first row whose isOriDevices is true; a null or empty result, or no such
        // row, gives null.
        final DbQuery dbQuery = new DbQuery(3, new Object[]{userId});
        final List<YmDevicesBean> ymDevicesBeans = (List<YmDevicesBean>) dbQuery.query(YmDevicesBean.class);
        if (ymDevicesBeans != null && ymDevicesBeans.size() > 0) {
            for (YmDevicesBean bean : ymDevicesBeans) {
                Logger.i(TAG, "acme:checkTaldalixDevice bean:" + bean.toString());
                if (bean.isOriDevices()) {
                    return bean;
                }
            }
        }
        return null;
    }
}
