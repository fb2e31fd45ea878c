/*
 * Reconnects the rope Bluetooth device and reports one outcome through a static callback.
 * startReconnect posts reconnectTask on the ActivityStack handler after two seconds. That task
 * clears any earlier attempt, arms a timeout, requests the rope permission and, if it is granted,
 * registers the scan and connection listeners and starts a scan. A discovered connection reports
 * success, while a disconnect, a scan timeout or the timeout task reports fail. stopReconnect
 * tears down the scan, the listeners and the pending tasks. All state is static, so only one
 * attempt and one callback exist at a time.
 */
package train.ble.reconnect;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.common.BlePermissionUtils;
import com.fenvatia.haoqing.common.EnumDevicePermission;

import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.ble.bean.BleDevice;
import device.export.AppConstants;
import device.export.DeviceServicesKt;
import app.logging.FileLogger;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import app.rope2.DateStateHolder;
import schedulers.RxSchedulers;
import bluetooth.scan.BleScanner;

public class TrainBleReconnectManager {
    public static final String TAG = "TrainBleReconnectManager";


    /**
     * Used both as the scan length passed to startScan and as the delay of timeoutTask.
     */
    public static final int RECONNECT_TIMEOUT_MS = 15 * 1000;//毫秒

    /**
     * Replaced by each startReconnect call and never cleared in this class.
     */
    public static ReconnectCallback currentCallback;

    public static ReconnectCallback getCallback() {
        return currentCallback;
    }


    /**
     * Reports fail if no outcome arrives within RECONNECT_TIMEOUT_MS. The same instance is kept so
     * stopReconnect can remove it, since Handler.removeCallbacks matches by identity.
     */
    public static final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {

            stopReconnect();
            if (getCallback() != null) {
                getCallback().fail();
            }
        }
    };

    public static final BleScanner.ScanListener scannerListener = new BleScanner.ScanListener() {
        @Override
        public void onScannerResult(BleDevice result) {

        }

        @Override
        public void onScannerState(BleResponse.BleScannerCode state) {
            // Only the scan-timeout state is handled; it reports fail without calling
            // stopReconnect.
            if (state == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
                if (getCallback() != null) {
                    getCallback().fail();
                }
            }
        }
    };

    public static final BleManager.ResponseListener responseListener = new BleManager.ResponseListener() {
        @Override
        public void onResult(BleResponse response) {

            FileLogger.debug(TAG, "重连状态：" + response.getCode());
            if (getCallback() != null) {

                // Only BLEDISCOVERED and DISCONNECT end the attempt; other codes are just logged.
                if (response.getCode() == BleResponse.BleResponseCode.BLEDISCOVERED) {
                    getCallback().success();
                    stopReconnect();
                }
                if (response.getCode() == BleResponse.BleResponseCode.DISCONNECT) {
                    getCallback().fail();
                    stopReconnect();
                }

            }

        }
    };

    public static final Runnable reconnectTask = () -> {
        // Clears the scan, listeners and timeout of any earlier attempt before starting a new one.
        stopReconnect();
        ActivityStack.getInstance().getHandler().postDelayed(timeoutTask, RECONNECT_TIMEOUT_MS);

        // The current activity must be a FragmentActivity, or the cast throws. If permission is
        // denied nothing starts, and timeoutTask reports fail after 15 seconds.
        BlePermissionUtils.Companion.requestPermission((FragmentActivity) ActivityStack.getInstance().getCurrentActivity(), EnumDevicePermission.PERMISSION_ROPE)
                .observeOn(RxSchedulers.getScheduler()).subscribe(aBoolean -> {
                if (aBoolean) {
                    RopeLocalBluetoothInstance.Companion.getInstance().addScanListener(scannerListener);
                    RopeLocalBluetoothInstance.Companion.getInstance().addConnectListener(responseListener);
                    RopeLocalBluetoothInstance.Companion.getInstance().startScan("", DateStateHolder.Companion.getPendingDate(), RECONNECT_TIMEOUT_MS);
                }
        });
    };


    public static void stopReconnect() {
        RopeLocalBluetoothInstance.Companion.getInstance().stopScan();
        ActivityStack.getInstance().getHandler().removeCallbacks(reconnectTask);

        ActivityStack.getInstance().getHandler().removeCallbacks(timeoutTask);
        RopeLocalBluetoothInstance.Companion.getInstance().removeScanListener(scannerListener);
        RopeLocalBluetoothInstance.Companion.getInstance().removeConnectListener(responseListener);
    }



    @SuppressLint("CheckResult")
    public static void startReconnect(@NonNull ReconnectCallback callback) {
        // In train mode for the current date no attempt is made, and the callback is neither
        // stored nor called.
        if (DeviceServicesKt.toJService(AppConstants.Companion).isInTrainMode(DateStateHolder.Companion.getCurrentDate())) {
            FileLogger.logError("跳绳3>>>>>>>>>>>>>>>>>训练模式， 不发起重连");
            return;
        }

        currentCallback = callback;
        ActivityStack.getInstance().getHandler().removeCallbacks(reconnectTask);
        // Removing before posting collapses repeated calls within two seconds into a single
        // attempt that uses the latest callback.
        ActivityStack.getInstance().getHandler().postDelayed(reconnectTask, 2 * 1000);
    }

    public interface ReconnectCallback {
        void success();

        void fail();
    }

}
