/*
 * Handles the buttons of the delete-device dialog: Yes asks the activity's presenter to delete the
 * device, using the product and bind ids of the activity's current device bean read at click time;
 * No does nothing.
 */
package com.fenvatia.haoqing.scale.activity.main;

import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;

public class DeleteDeviceListener implements YmThemeColorDialog.ButtonListener {

    public final ScaleMainActivity activity;

    public DeleteDeviceListener(ScaleMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onYesClick() {
        activity.getMPresenter().deleteDevice
                (ScaleMainActivity.getDeviceBean(activity).getProductId(), ScaleMainActivity.getDeviceBean(activity).getBindId());
    }

    @Override
    public void onNoClick() {
    }
}
