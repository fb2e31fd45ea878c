package app.ble.broadcast;

import com.fenvatia.ble.bean.BleResponse;

import annotations2.NonNull2;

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
    void onScanError(@NonNull2 BleResponse.BleScannerCode error);
}
