package unnamed;

import com.fenvatia.ble.bean.BleResponse;

/**
 * A firmware upgrade's progress, result and the device's Bluetooth state meanwhile.
 */
public interface IFOTAListener {
    void onProgress(int percent);

    void onSuccess();

    void onError(int errorCode, String message);

    void onBleStateChanged(BleResponse bleResponse);
}
