package com.fenvatia.ble.fota;

import com.fenvatia.ble.bean.BleResponse;

/**
 * What a firmware upgrade reports to its caller. FotaRequest.Builder.listener hands it on as the
 * {@link app.ble2.FotaCallback} of the upgrade, so each method is called where that callback is.
 */
public interface FotaListener {
    /** BLE state changes during the upgrade (DISCONNECT, CONNECTED ...); FotaCallback.onBleState. */
    void onBleResponse(BleResponse response);

    void onSuccess();

    /** Codes from 500 on end the upgrade (see {@link FotaError}); 400 is a cancel. */
    void onError(int code, String message);

    /** Percent sent, 0 to 100. */
    void onProgress(int progress);
}
