/*
 * Listens for scan results and scanner state changes for the bound rope and writes the shared
 * presenter flags. A result is connected only when the presenter is not connected, the scan has
 * not timed out and the MAC matches the bound one. A scan start marks the presenter as scanning
 * and shows the connecting view; a timeout posts EmptyState, shows the pull-connect view and
 * records a failed join.
 */
package app.rope.home;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.dralerex.ble.BleLogger;

import rope.ble.DeviceConstants;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import rope.ble.RopeModels;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import com.fenvatia.ble.bean.BleDevice;
import bluetooth.scan.BleScanner;

import analytics2.SensorsTracker;

import com.fenvatia.haoqing.ui.ActivityStack;

public class ScannerCallback implements BleScanner.ScanListener {
    private final RopeHomePresenter presenter;

    public ScannerCallback(RopeHomePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onScannerResult(BleDevice deviceInfo) {
        BleLogger.INSTANCE.log("acme:checkTaldalixDevice onScannerResult device:" + deviceInfo.toString());
        // A device reporting a null MAC is skipped before the comparison, and matching is
        // case-sensitive, on the whole string.
        if (!RopeHomePresenter.isConnected && !presenter.scanTimedOut
                && deviceInfo.getMac() != null
                && deviceInfo.getMac().equals(DeviceConstants.deviceMac)
        ) {
            RopeLocalBluetoothInstance.Companion.getInstance().connect(deviceInfo);
        }
    }

    @Override
    public void onScannerState(BleResponse.BleScannerCode code) {
        if (code == BleResponse.BleScannerCode.STARTSCAN) {
            presenter.scanning = true;
            // Clearing the timeout flag at each scan start lets a new scan connect again after an
            // earlier timeout.
            presenter.scanTimedOut = false;
            ActivityStack.getInstance().post(() -> presenter.view.showBleConnecting());
        } else if (code == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
            presenter.scanTimedOut = true;
            EventBus.getDefault().post(new RopeModels.EmptyState());
            ActivityStack.getInstance().post(() -> presenter.view.showPullConnect());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("is_success", false);
                jsonObject.put("fail_reason", "扫描超时");
                SensorsTracker.getInstance().trackSkippingJoin(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
