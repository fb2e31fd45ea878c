/*
 * Callbacks marking a BLE scan's start, stop and finish.
 */
package app.ble.broadcast;

/**
 * BLE 扫描回调接口
 */
public interface BleScanCallback {

    void onStart();

    void onStop();

    void onFinish();
}
