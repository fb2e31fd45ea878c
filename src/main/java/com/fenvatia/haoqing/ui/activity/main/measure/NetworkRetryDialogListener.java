/*
 * Confirm callback for a dialog that retries device binding. Confirming reruns the bind through
 * MainListPresenterNew.bindDevice with the presenter, mac and name kept by the DeviceBindObserver;
 * cancelling re-enables SensorsLogic.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import com.fenvatia.haoqing.logic.sensors.SensorsLogic;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;

class NetworkRetryDialogListener implements YmThemeColorDialog.ConfirmCallback {
    final DeviceBindObserver observer;

    NetworkRetryDialogListener(DeviceBindObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onConfirm() {
        MainListPresenterNew.bindDevice(observer.presenter, observer.mac, observer.deviceName);
    }

    @Override
    public void onCancel() {
        SensorsLogic.getInstance().setEnabled(true);
    }
}
