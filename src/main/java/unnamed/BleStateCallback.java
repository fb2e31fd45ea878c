package unnamed;

import com.fenvatia.ble.bean.BleResponse;

/**
 * A device's Bluetooth state changed.
 */
public interface BleStateCallback {
    void onBleStateChanged(String type, String mac, BleResponse.BleResponseCode code);
}
