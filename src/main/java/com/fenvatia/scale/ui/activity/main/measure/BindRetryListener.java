/*
 * Handles the retry prompt shown when the server rejects a bind. Retry starts the bind again, and
 * declining re-enables SensorsManager.
 */
package com.fenvatia.scale.ui.activity.main.measure;

import com.fenvatia.scale.logic.sensors.SensorsManager;
import com.fenvatia.scale.ui.dialog.ConfirmDialog2;

/**
 * 绑定重试对话框监听器
 * <p>
 * 职责：处理绑定失败后的重试操作
 */
class BindRetryListener implements ConfirmDialog2.ConfirmDialogListener {

    final DeviceBindObserver owner;

    BindRetryListener(DeviceBindObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // Goes through bindDevice, so a fresh DeviceBindObserver handles the next reply and can
        // reopen this prompt if the bind fails again.
        owner.presenter.bindDevice(owner.deviceId, owner.deviceCode);
    }

    @Override
    public void onCancel() {
        SensorsManager.getInstance().setEnabled(true);
    }
}
