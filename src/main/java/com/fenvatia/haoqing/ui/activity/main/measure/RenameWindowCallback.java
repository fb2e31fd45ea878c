/*
 * Rename popup callback set up after a successful bind. On confirm it sends a rename request and
 * hands the reply to RenameObserver. The request uses the bind id from the bind response and a
 * product id looked up from the bound mac. On cancel it closes the popup and turns ToggleState
 * back on, which ends the disabled state started by the bind.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean;
import com.fenvatia.haoqing.ui.activity.main.MainScaleRenameWindow;
import com.fenvatia.lib.application.BaseApplication;

import galtelin.AppDeviceInfoProvider;

import app.devices.dao.DeviceBindingRepository;

import analytics2.ToggleState;

class RenameWindowCallback implements MainScaleRenameWindow.RenameCallback {

    final DeviceBindObserver observer;
    /**
     * The raw bind response; its data is cast to DeviceBindBean when confirming.
     */
    final HttpResponse response;
    final MainScaleRenameWindow window;

    RenameWindowCallback(DeviceBindObserver observer,
                         HttpResponse response,
                         MainScaleRenameWindow window) {
        this.observer = observer;
        this.response = response;
        this.window = window;
    }

    @Override
    public void onConfirm(String newName) {
        // The bind id comes from the earlier bind response's data, so the rename targets the
        // binding that was just created.
        DeviceBindBean bindData = (DeviceBindBean) response.getData();
        DeviceBindingRepository repository = new DeviceBindingRepository();

        repository.renameDevice(
                        bindData.getBindId(),
                        AppDeviceInfoProvider.INSTANCE.getProductId(observer.mac),
                        newName)
                .subscribe(new RenameObserver(this,
                        BaseApplication.mContext,
                        newName));
    }

    @Override
    public void onCancel() {
        // Cancelling sends no request, so the popup is closed and the toggle restored here instead
        // of in RenameObserver.
        window.dismissWithAnimation();
        ToggleState.getSharedInstance().setEnabled(true);
    }
}
