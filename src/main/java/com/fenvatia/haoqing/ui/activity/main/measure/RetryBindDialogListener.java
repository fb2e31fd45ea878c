/*
 * Retry-bind dialog callback: confirming sends the bind request again with the presenter, mac and
 * device name stored in the DeviceBindObserver, while cancelling only re-enables SensorsLogic.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import com.fenvatia.haoqing.logic.sensors.SensorsLogic;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;

class RetryBindDialogListener implements YmThemeColorDialog.ConfirmCallback {
    final DeviceBindObserver observer;

    RetryBindDialogListener(DeviceBindObserver observer) {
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
