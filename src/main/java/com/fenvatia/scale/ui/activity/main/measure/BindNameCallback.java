/*
 * Handles the naming dialog shown after a successful bind. A confirmed name is sent with the bind
 * id from the bind response and a product id looked up from the owner's deviceId, and
 * BindNameObserver handles the reply. Cancelling closes the dialog and turns SensorsManager back
 * on.
 */
package com.fenvatia.scale.ui.activity.main.measure;

import com.fenvatia.haoqing.common.HttpResponse;
import app.device2.DeviceInfoCore;
import galtelin.AppDeviceInfoProvider;
import com.fenvatia.scale.logic.sensors.SensorsManager;
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean;
import com.fenvatia.scale.ui.activity.main.DeviceNameDialog;

/**
 * 设备命名对话框回调
 * <p>
 * 职责：处理设备命名操作
 */
class BindNameCallback implements DeviceNameDialog.Callback {

    final DeviceBindObserver owner;
    final HttpResponse response;
    final DeviceNameDialog dialog;

    BindNameCallback(DeviceBindObserver owner, HttpResponse response, DeviceNameDialog dialog) {
        this.owner = owner;
        this.response = response;
        this.dialog = dialog;
    }

    @Override
    public void onNameConfirmed(String deviceName) {
        // The cast assumes the bind response carries a DeviceBindBean. The request starts when
        // subscribed, and BindNameObserver receives the name for rename tracking.
        DeviceInfoCore.getSharedCommonHttpModel()
                .bindDeviceName(((DeviceBindBean) response.getData()).getBindId(),
                        AppDeviceInfoProvider.instance.getProductIdByMac(owner.deviceId), deviceName)
                .subscribe(new BindNameObserver(this, deviceName));
    }

    @Override
    public void onCancel() {
        // SensorsManager was turned off by DeviceBindObserver when it opened the dialog, so each
        // exit from the naming flow turns it back on.
        dialog.dismiss();
        SensorsManager.getInstance().setEnabled(true);
    }
}
