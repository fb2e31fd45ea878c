/*
 * Bluetooth helpers for the jump rope: one checks whether a default adapter exists and is switched
 * on, and the other records each connect or disconnect in DeviceType and RopePrefs.
 */
package app.rope.home;

import android.bluetooth.BluetoothAdapter;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.rope.ble.DeviceType;

import logging.Logger;

import app.rope3.RopePrefs;

public class RopeBleUtils {
    /**
     * 判断蓝牙是否开启
     *
     * @return true 蓝牙开启 false 蓝牙未开启
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    /**
     * On disconnect the stored address is cleared, power is set to 0 and both low-battery flags
     * are reset, so the 20 and 10 warnings can show again. On connect, bleResponse must be
     * non-null because its device address is read.
     */
    public static void updateRopeConnectStatus(boolean connected, BleResponse bleResponse) {
        Logger.e(" ropeConnectStatus " + connected);
        DeviceType.flag = connected;
        if (!connected) {
            DeviceType.pendingData = null;
            RopePrefs.setRopePower(0);
            RopePrefs.setLowPower20Shown(false);
            RopePrefs.setLowPower10Shown(false);
        } else {
            DeviceType.pendingData = bleResponse.getDevice().getAddress();
        }
    }
}
