/*
 * Reports Bluetooth and device readiness to listeners kept in a static map keyed by Context.
 * checkConnectionState tests Bluetooth, then location, then permission, and notifies every
 * listener of the first failure, or calls onReady when all three pass. dispatchStateChange runs
 * that check and then reports either no bound device or one of three states for the current
 * device. Each state carries a display name and whether more than one device is bound.
 */
package app.devicecontrol;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.permission.PermissionHelper;
import app.util2.LocationUtil;

import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.lib.application.BaseApplication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceStateDispatcher {
    /**
     * ConcurrentHashMap lets listeners register or unregister while another thread iterates;
     * entries stay until unregisterListener or clearListeners removes them, and null keys or
     * values are rejected, which registerListener guards against.
     */
    public static final Map<Context, StateListener> listeners = new ConcurrentHashMap<>();

    /**
     * When the check fails, listeners get only the failure callback; on success they get onReady
     * before the device callback.
     */
    public static void dispatchStateChange() {
        if (!checkConnectionState()) return;

        if (BleDeviceHelper.getBoundDevices().size() == 0) {
            for (Map.Entry<Context, StateListener> entry : listeners.entrySet()) {
                entry.getValue().onNoDevice();
            }
        } else {
            // The flag is set only when more than one device is bound: two bound devices give
            // true, and one gives false.
            AtomicBoolean hasMultipleDevice = new AtomicBoolean(false);
            if (BleDeviceHelper.getBoundDevices().size() > 1) {
                hasMultipleDevice.set(true);
            }
            DeviceCommonBean currentDevice = BleDeviceHelper.getCurrentDevice();
            String displayName = currentDevice.getProductName();
            String nickName = currentDevice.getNickName();
            // A non-empty nickname replaces the product name as the display name.
            if (!TextUtils.isEmpty(nickName)) {
                displayName = nickName;
            }

            // The scale test comes before the connection test, so a connected scale still reports
            // onScaleState.
            if (BleDeviceHelper.isScaleDevice(currentDevice.getDeviceName())) {
                for (Map.Entry<Context, StateListener> entry : listeners.entrySet()) {
                    entry.getValue().onScaleState(displayName, hasMultipleDevice.get());
                }
            } else if (BleDeviceHelper.isMacConnected(currentDevice.getMacNo())) {
                for (Map.Entry<Context, StateListener> entry : listeners.entrySet()) {
                    entry.getValue().onMacConnected(displayName, hasMultipleDevice.get());
                }
            } else {
                for (Map.Entry<Context, StateListener> entry : listeners.entrySet()) {
                    entry.getValue().onGenericDeviceState(displayName, hasMultipleDevice.get());
                }
            }
        }
    }

    /**
     * Every callback is a no-op, so subclasses override only the ones they handle.
     */
    public abstract static class StateListener {
        public void onReady() {
        }

        public void onNoDevice() {
        }

        public void onNotReady() {
        }

        public void onBleDisabled() {
        }

        public void onScaleState(String name, boolean canSwitch) {
        }

        public void onGenericDeviceState(String name, boolean canSwitch) {
        }

        public void onMacConnected(String name, boolean canSwitch) {
        }
    }

    /**
     * The checks stop at the first failure; location off and missing permission both lead to
     * onNotReady, so a listener cannot tell these two cases apart.
     */
    public static boolean checkConnectionState() {
        if (!BleDeviceHelper.isBleReady()) {
            for (Map.Entry<Context, StateListener> entry : listeners.entrySet()) {
                entry.getValue().onBleDisabled();
            }
            return false;
        }

        if (!LocationUtil.isLocationEnabled(BaseApplication.mContext)) {
            for (Map.Entry<Context, StateListener> entry : listeners.entrySet()) {
                entry.getValue().onNotReady();
            }
            return false;
        }

        if (!PermissionHelper.hasBluetoothLocationPermission(BaseApplication.mContext)) {
            for (Map.Entry<Context, StateListener> entry : listeners.entrySet()) {
                entry.getValue().onNotReady();
            }
            return false;
        }

        for (Map.Entry<Context, StateListener> entry : listeners.entrySet()) {
            entry.getValue().onReady();
        }
        return true;
    }

    /**
     * A null context or listener is ignored without error.
     */
    public static void registerListener(Context context, StateListener listener) {
        if (context != null && listener != null) {
            listeners.put(context, listener);
        }
    }

    public static void unregisterListener(@NonNull Context id) {
        listeners.remove(id);
    }

    public static void clearListeners() {
        listeners.clear();
    }
}
