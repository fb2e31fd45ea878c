/*
 * Pushes the presenter's stored heart-rate mode to the current scale and then saves it on the
 * server. It stops if the view is finished, and it re-reads the current device into the presenter.
 * It hands the mode and MAC to the heart-rate handle, then calls startSetHeartRateSwitch. The
 * presenter must set heartRateMode and heartRateOn before posting this task.
 */
package com.fenvatia.haoqing.scale.activity.main;

import app.devicecontrol.BleDeviceHelper;
import app.util7.ResourceUtils;

import com.fenvatia.haoqing.scale.R;

import logging.Logger;

import device.export.DeviceCapabilityChecker;
import device.export.DeviceServicesKtKt;

import com.fenvatia.haoqing.ui.ActivityStack;

public class HeartRateSyncTask implements Runnable  {

    public final ScaleSettingPresenter presenter;

    public HeartRateSyncTask(ScaleSettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (presenter.view.isFinish()) {
            Logger.e("scalebaby:syncHeartRateMeasureModel isFinish!!");
            return;
        }
        // This overwrites the device the caller stored, so the sync always targets whichever
        // device is current when the task runs.
        presenter.deviceBean = BleDeviceHelper.getCurrentDevice();
        if (presenter.deviceBean != null) {
            String mac = presenter.deviceBean.getMacNo();
            presenter.heartRateHandle.syncHeartRateMode(presenter.heartRateMode, mac);
            StringBuilder sb = new StringBuilder();
            // The config string is "hr:<mode>" only for Mini5 names (mode 1 gives "hr:1").
            // Otherwise it stays empty.
            if (DeviceServicesKtKt.capabilityChecker(DeviceCapabilityChecker.Companion).isMini5(presenter.deviceBean.getDeviceName())) {
                sb.append("hr:");
                sb.append(presenter.heartRateMode);
            }
            ActivityStack.getInstance().post(() -> {
                // The fields are read when the posted block runs, not when it is queued. The toast
                // appears only for mode 1 with the switch on.
                if (presenter.heartRateMode == 1 && presenter.heartRateOn) {
                    presenter.view.showToast(ResourceUtils.getString(R.string.scale_heart_rate_success));
                }
            });

            presenter.startSetHeartRateSwitch(presenter.deviceBean.getWeightUnit(),
                    presenter.deviceBean.getBindId(),
                    presenter.deviceBean.getSmallItemMode(),
                    mac,
                    sb.toString());
        }
    }
}
