package unnamed;

import com.fenvatia.ble.bean.BleResponse;

/**
 * Result of a scale scan.
 */
public interface ScanListener {
    void onScanResult(BleResponse.BleScannerCode code);
}
