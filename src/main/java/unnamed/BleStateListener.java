package unnamed;

import com.fenvatia.ble.bean.BleResponse;

/**
 * A scale's Bluetooth state changed. Callers override the one form they use; onBleState is the
 * one the scale layer calls, and it hands on to the other two.
 */
public interface BleStateListener {
    default void onBleState(String deviceId, String mac, BleResponse.BleResponseCode code) {
        onStateChanged(deviceId, mac, code);
        onBleEvent(mac, deviceId, code);
    }

    default void onStateChanged(String bleId, String scaleName, BleResponse.BleResponseCode code) {
    }

    default void onBleEvent(String mac, String deviceName, BleResponse.BleResponseCode state) {
    }
}
