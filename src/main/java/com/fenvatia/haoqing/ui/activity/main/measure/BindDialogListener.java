/*
 * Button listener for the dialog shown when a bind request comes back with an error code. Yes
 * sends the bind request again through the presenter, using the observer's mac and name. No turns
 * the shared ToggleState back on.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import static com.fenvatia.haoqing.ui.activity.main.measure.MainListPresenter.bindDeviceFromDialog;

import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;

import analytics2.ToggleState;

/**
 * Takes the DeviceBindObserver that opened the dialog, so a retry reuses the same presenter, mac
 * and name.
 */
class BindDialogListener implements YmThemeColorDialog.ButtonListener {

    final DeviceBindObserver observer;

    BindDialogListener(DeviceBindObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onYesClick() {
        bindDeviceFromDialog(observer.presenter, observer.mac, observer.name);
    }

    @Override
    public void onNoClick() {
        ToggleState.getSharedInstance().setEnabled(true);
    }
}
