/*
 * Static helpers that route device work to four back ends: the service from toJService(J_SERVICE)
 * for bound, registered and supported-device queries, the ScaleBleInstance singleton for scanning,
 * links and scale commands (some returning Observable<String>), BleManager for the Bluetooth
 * switch, and DeviceStateDispatcher for listeners. UI refreshes happen by posting
 * scheduleReconnectTask on the main handler, which in turn runs the dispatcher's checks and
 * callbacks. A broadcast-scale compatible-mode flag is read and written per user id and mac, and a
 * special user id switches both to the parent user and that parent's current weight scale.
 */
package app.devicecontrol;

import io.reactivex.Observable;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.ble.packet.BleUserCommands;
import app.ble.packet.ScaleBleInstance;
import app.ble.ScaleConnectDispatcher;
import app.logging.FileLogger;
import app.registry.ServiceRegistry;
import app.util7.UserInfoUtil;

import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.logic.bean.EnumBleUserOpt;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.logic.db.BindedScaleDBManager;

import static device.export.AppConstants.J_SERVICE;
import static device.export.DeviceServicesKt.toJService;

import java.util.ArrayList;
import java.util.List;

public class BleDeviceHelper {
    public static final String TAG = "b";

    /**
     * Posted on the main handler; it dispatches a state change only while a top activity exists
     * and is not finishing, so a refresh that comes due after the screen closes does nothing.
     */
    public static java.lang.Runnable scheduleReconnectTask = () -> {
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (top != null && !top.isFinishing()) {
            DeviceStateDispatcher.dispatchStateChange();
        }
    };

    /**
     * Scan listeners and dispatcher listeners are cleared first, then scanning stops, disconnect
     * runs, and characteristics are reset last; any StateListener must register again after this
     * call.
     */
    public static void resetDeviceSession() {
        resetBleState();
        stopScan();
        disconnect();
        app.ble.packet.ScaleBleInstance.Companion.getInstance().resetCharacteristics();
    }

    public static void resetBleState() {
        ScaleBleInstance.Companion.getInstance().clearScanListeners();
        DeviceStateDispatcher.clearListeners();
    }

    /**
     * A null or empty mac returns false without asking the BLE instance.
     */
    public static boolean isMacConnected(String mac) {
        if (TextUtils.isEmpty(mac)) return false;
        return app.ble.packet.ScaleBleInstance.Companion.getInstance().isDeviceConnected(mac);
    }

    /**
     * This and the other name or mac queries here delegate to the service from
     * toJService(J_SERVICE); nothing is cached, so each call asks the service again.
     */
    public static boolean isBonded(String deviceName) {
        return toJService(J_SERVICE).isBonded(deviceName);
    }

    /**
     * The comparison ignores case, so "aa:bb" matches "AA:BB"; getCurrentDevice must return a
     * bean, because its mac is read without a null check.
     */
    public static boolean isCurrentDevice(@NonNull String macAddr) {
        DeviceCommonBean devInfo = getCurrentDevice();
        return macAddr.equalsIgnoreCase(devInfo.getMacNo());
    }

    public static boolean isRegistered(String deviceName) {
        return toJService(J_SERVICE).isRegistered(deviceName);
    }

    public static boolean isDeviceBound(String macAddress) {
        return toJService(J_SERVICE).isDeviceBound(macAddress);
    }

    public static boolean isBleReady() {
        return BleManager.getInstance().isBluetoothEnabled();
    }

    public static void resetTaskQueue() {
        ScaleBleInstance.Companion.getInstance().closeManager();
    }

    public static boolean isActive(String deviceName) {
        return toJService(J_SERVICE).isActive(deviceName);
    }

    /**
     * isCurrentDevice, syncCurrentMacNo, hasCurrentUser, switchCompatMode and the dispatcher all
     * read fields from this result directly.
     */
    public static DeviceCommonBean getCurrentDevice() {
        return toJService(J_SERVICE).getCurrentDevice();
    }

    public static boolean isValidMac(String deviceName) {
        return toJService(J_SERVICE).isValidMac(deviceName);
    }

    public static void removeDeviceByName(String deviceName) {
        toJService(J_SERVICE).removeDeviceByName(deviceName);
    }

    public static boolean isBoundByName(String deviceName) {
        return toJService(J_SERVICE).isBoundByName(deviceName);
    }

    public static List<DeviceCommonBean> getBoundDevices() {
        return toJService(J_SERVICE).getBoundDevices();
    }

    /**
     * Issues a device status query on the scale instance and passes the callback along to receive
     * its result.
     */
    public static void setScaleCallback(BleUserCommands.UserSyncCommands.ResultCallback2 callback) {
        app.ble.packet.ScaleBleInstance.Companion.getInstance().queryDeviceStatus(callback);
    }

    public static boolean isSupported(String deviceName) {
        return toJService(J_SERVICE).isSupported(deviceName);
    }

    /**
     * Removing any pending post before posting again keeps at most one task queued, and each call
     * restarts the wait: calls at 0 ms and 150 ms with a 200 ms delay run the task once, near 350
     * ms.
     */
    public static void scheduleReconnectDelayed(int delayMs) {
        ActivityStack.getInstance().getMainHandler().removeCallbacks(scheduleReconnectTask);
        ActivityStack.getInstance().getMainHandler().postDelayed(scheduleReconnectTask, delayMs);
    }

    /**
     * When enable is true the Wi-Fi handlers are initialised before the config is sent; when false
     * only setConfig runs.
     */
    public static void sendUserConfig(boolean enable, String macAddr, int userId, int index) {
        if (enable) {
            ScaleConnectDispatcher.Companion.getInstance().initWifiHandlers();
        }
        app.ble.packet.ScaleBleInstance.Companion.getInstance().setConfig(macAddr, userId, index);
    }

    /**
     * BleManager is initialised with the context first, and the scale instance's receiver is
     * registered afterwards.
     */
    public static void releaseDevice(@NonNull Context context) {
        BleManager.getInstance().init(context);

        app.ble.packet.ScaleBleInstance.Companion.getInstance().registerReceiver();
    }

    /**
     * Returns the Observable from sendUnitSetting for this user and mac unchanged.
     */
    public static Observable<String> queryDeviceInfoAsync(int userId, String mac) {
        return ScaleBleInstance.Companion.getInstance().sendUnitSetting(userId, mac);
    }

    /**
     * Shorthand for a refresh delayed by 200 ms.
     */
    public static void scheduleReconnect() {
        scheduleReconnectDelayed(200);
    }

    /**
     * The arguments are reordered for setPassword, which takes command, then priority, then value.
     */
    public static void sendCommand(String command, String value, int priority) {
        app.ble.packet.ScaleBleInstance.Companion.getInstance().setPassword(command, priority, value);
    }

    public static boolean hasSyncedData(String macNo) {
        return toJService(J_SERVICE).hasSyncedData(macNo);
    }

    /**
     * Reads the current device's mac and passes it to restoreFactory on the scale instance.
     */
    public static void syncCurrentMacNo() {
        DeviceCommonBean bean = getCurrentDevice();
        String mac = bean.getMacNo();

        app.ble.packet.ScaleBleInstance.Companion.getInstance().restoreFactory(mac);
    }

    public static boolean isOwned(String deviceName) {
        return toJService(J_SERVICE).isOwned(deviceName);
    }

    /**
     * The log line is written before the scanner is stopped, so every stop request is recorded.
     */
    public static void stopScan() {
        ScaleCheckLogger.INSTANCE.logInfo("执行stopScan()");
        app.ble.packet.ScaleBleInstance.Companion.getInstance().stopScanner();
    }

    /**
     * Forwards all six arguments, in the same order, to sendCycleSetting and returns its
     * Observable.
     */
    public static Observable<String> sendDataAsync(int userId, String mac, int opType, int param, int retryCount, String payload) {
        return ScaleBleInstance.Companion.getInstance().sendCycleSetting(userId, mac, opType, param, retryCount, payload);
    }

    public static boolean isUsable(String deviceName) {
        return toJService(J_SERVICE).isUsable(deviceName);
    }

    public static void setUserDevice(int optType, String mac) {
        app.ble.packet.ScaleBleInstance.Companion.getInstance().setClockMusic(optType, mac);
    }


    /**
     * Reports the scan state of the scale instance.
     */
    public static boolean isSyncing() {
        return app.ble.packet.ScaleBleInstance.Companion.getInstance().isScanning();
    }

    public static boolean isScaleDevice(String deviceName) {

        return toJService(J_SERVICE).isScaleDevice(deviceName);
    }
    public static void updateDeviceStatus(String macNo, int status) {
        app.ble.packet.ScaleBleInstance.Companion.getInstance().updateBindingState(macNo, status);
    }
    public static Observable<String> fetchDeviceInfo(String macNo) {
        return app.ble.packet.ScaleBleInstance.Companion.getInstance().queryClock(macNo);
    }
    /**
     * Passes the given string to sendFinishRecord.
     */
    public static void selectMacNo(@NonNull String item) {
        ScaleBleInstance.Companion.getInstance().sendFinishRecord(item);
    }
    /**
     * deleteUser, addOrUpdateUser and addOrQueryUser all go through sendUserOpt and differ only in
     * the EnumBleUserOpt value they pass.
     */
    public static void deleteUser(UserBase userBase, String macAddr, BleUserCommands.UserSyncCommands.ResultCallback2 callback) {
        app.ble.packet.ScaleBleInstance.Companion.getInstance().sendUserOpt(userBase,macAddr, EnumBleUserOpt.USER_DELETE, callback);
    }

    public static void disconnectByMac(String macNo) {
        ScaleBleInstance.Companion.getInstance().clearBinding(macNo);
    }

    /**
     * The context is the map key, so registering again with the same context replaces its earlier
     * listener.
     */
    public static void registerStateListener(@NonNull Context id, @NonNull DeviceStateDispatcher.StateListener listener) {
        DeviceStateDispatcher.registerListener(id, listener);
    }

    /**
     * Not a pure query: checkConnectionState also fires a callback on every registered listener.
     */
    public static boolean isConnectionReady() {
        return DeviceStateDispatcher.checkConnectionState();
    }

    public static void unregisterStateListener(@NonNull Context id) {
        DeviceStateDispatcher.unregisterListener(id);
    }

    public static void writeDefaultToScale(UserBase userBase, String macAddr, String labelName, BleUserCommands.UserSyncCommands.ResultCallback2 callback) {
        FileLogger.debug("scale", "writeDefaultToScale start!"+macAddr);

        app.ble.packet.ScaleBleInstance.Companion.getInstance().sendSyncPackets(userBase,macAddr,labelName, callback);
    }
    public static void addOrUpdateUser(UserBase userBase, String macNo, BleUserCommands.UserSyncCommands.ResultCallback2 callback) {
        app.ble.packet.ScaleBleInstance.Companion.getInstance().sendUserOpt(userBase, macNo, EnumBleUserOpt.USER_ADD_OR_UPDATE, callback);
    }
    public static void addOrQueryUser(UserBase userBase, String macNo, BleUserCommands.UserSyncCommands.ResultCallback2 callback) {
        app.ble.packet.ScaleBleInstance.Companion.getInstance().sendUserOpt(userBase, macNo, EnumBleUserOpt.USER_ADD_OR_QUERY, callback);
    }
    /**
     * Logs the request, then calls reconnectCurrent on the scale instance.
     */
    public static void disconnect() {
        ScaleCheckLogger.INSTANCE.logInfo("执行断连");
        app.ble.packet.ScaleBleInstance.Companion.getInstance().reconnectCurrent();
    }

    /**
     * Returns the stored broadcast-scale compatible-mode flag for the resolved user id and mac;
     * getCurrentUser must not return null, because its id is read directly.
     */
    public static boolean hasCurrentUser() {
        final UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        String mac = BleDeviceHelper.getCurrentDevice().getMacNo();
        int userId = user.getUserId();
        // For this special user id the parent user's device in current use is taken
        if (user.getUserId() == 199999999) {
            // The parent id replaces the user id, so the flag is keyed by the parent account and
            // its current device.
            mac = getCurrentUseMacNo();
            userId = user.getPUId();
        }
        return ServiceRegistry.getInstance().getDeviceSettings().isBroadcastScaleCompatibleMode(userId, mac);
    }

    /**
     * Compatible mode on gives 10000 and off gives 5000; for example, a user whose flag is stored
     * as true gets the longer value.
     */
    public static int getConnectTimeout() {
        if (hasCurrentUser()) {
            return 10000;
        } else {
            return 5000;
        }
    }

    /**
     * User id and mac are resolved exactly as in hasCurrentUser, so a value written here is the
     * one that method reads back.
     */
    public static void switchCompatMode(boolean isOpen) {
        final UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        final DeviceCommonBean device = BleDeviceHelper.getCurrentDevice();
        String mac = device.getMacNo();
        int userId = user.getUserId();
        if (user.getUserId() == 199999999) {
            mac = getCurrentUseMacNo();
            userId = user.getPUId();
        }
        ScaleCheckLogger.INSTANCE.logInfo("切换了兼容模式，macNo：" + mac + " isOpen：" + isOpen);
        ServiceRegistry.getInstance().getDeviceSettings().setBroadcastScaleCompatibleMode(userId, mac, isOpen);
    }


    /**
     * Returns the mac of the first device bound to the parent user that is a weight scale with
     * currentUse equal to 1. It returns an empty string when there is no current user, the parent
     * id is 0, the query yields null, or no device matches.
     */
    public static String getCurrentUseMacNo() {
        UserBase user = UserInfoUtil.getInstance().getCurrentUser();
        if (user != null && user.getPUId() != 0) {
            // The result is cast to ArrayList, so the query must return that type.
            ArrayList<YmDevicesBean> devices = (ArrayList<YmDevicesBean>) new BindedScaleDBManager(BindedScaleDBManager.ACTION_QUERY_BY_USER_ID, new Object[]{Integer.valueOf(user.getPUId())}).query(YmDevicesBean.class);
            if (devices != null) {
                for (YmDevicesBean device : devices) {
                    if (toJService(J_SERVICE).isWeightScale(device.getDeviceName())) {
                        if (device.getCurrentUse() == 1) {
                            return device.getMacNo();
                        }
                    }
                }
            }
        }
        return "";
    }
}
