package app.ble.broadcast;

import com.fenvatia.ble.bean.BleResponse;

import androidx.annotation.NonNull;

/**
 * BLE扫描回调接口
 */
public interface BleScanListener {
    /**
     * 扫描完成
     */
    void onScanFinished();

    /**
     * 扫描错误
     *
     * @param error 错误码
     */
    void onScanError(@NonNull BleResponse.BleScannerCode error);
}
