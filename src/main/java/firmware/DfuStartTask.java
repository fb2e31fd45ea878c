/*
 * Asks for the BLE scan permissions and, once they are granted, starts a filtered scan for the
 * updater's bound device by name and MAC. A result then reaches the updater's scannerListener,
 * which starts DFU. restartDfuScan posts this task 500 ms after it disconnects the device.
 */
package firmware;

import taldalix.bluetooth.PressureBleManager;
import app.logging.FileLogger;
import app.permission.PermissionRequester;
import permissionconfig.PermissionGroups;

public class DfuStartTask implements Runnable {

    private final TaldalixFirmwareUpdater updater;

    public DfuStartTask(TaldalixFirmwareUpdater updater) {
        this.updater = updater;
    }

    // 处理ble蓝牙扫描权限
    @Override
    public void run() {
        new PermissionRequester(updater.view.getActivity()).request(PermissionGroups.BLE_SCAN_PERMISSIONS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(granted -> {
                if (granted) {
                    String bleDfuName = updater.devicesBean.getDeviceName();
                    String bleDfuAddr = updater.devicesBean.getMacNo();
                    FileLogger.debug(TaldalixFirmwareUpdater.LOG_TAG, "acme:RxPermissions startTaldalixDfu"
                            + bleDfuName + " deviceaddr:" + bleDfuAddr);
                    // Both filters come from devicesBean, with a timeout argument of 30000. If the
                    // permission is denied nothing happens, so no scan runs and no timeout event
                    // is posted.
                    PressureBleManager.Companion.getInstance().startScanFiltered(bleDfuName, bleDfuAddr, 30000);
                }
            });
    }
}
