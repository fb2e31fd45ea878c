/*
 * Listener for the rename window tied to a bind response. onRename sends the new name with the
 * bind id from that response and the product id looked up from the observer's mac, handing the
 * result to RenameResultObserver. onCancel closes the window and re-enables SensorsLogic.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.device.galtelin.AppDeviceInfoProvider;
import com.fenvatia.haoqing.device.model.DeviceApiModel;
import com.fenvatia.haoqing.logic.sensors.SensorsLogic;
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean;
import com.fenvatia.haoqing.ui.activity.main.MainScaleRenameWindow;
import com.fenvatia.lib.application.BaseApplication;

class RenameWindowListener implements MainScaleRenameWindow.RenameListener {
    final DeviceBindObserver observer;
    final HttpResponse response;
    final MainScaleRenameWindow window;

    RenameWindowListener(DeviceBindObserver observer, HttpResponse response, MainScaleRenameWindow window) {
        this.observer = observer;
        this.response = response;
        this.window = window;
    }

    @Override
    public void onRename(String name) {
        // The response data is cast to DeviceBindBean, so a response carrying another type fails
        // here with a ClassCastException.
        new DeviceApiModel().renameDevice(
                ((DeviceBindBean) response.getData()).getBindId(),
                AppDeviceInfoProvider.INSTANCE.getProductIdByMac(observer.mac), name
        ).subscribe(new RenameResultObserver(this, BaseApplication.mContext, name));
    }

    @Override
    public void onCancel() {
        window.dismiss();
        SensorsLogic.getInstance().setEnabled(true);
    }
}
