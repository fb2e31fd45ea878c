/*
 * Forwards Wi‑Fi dialog actions to the presenter, using the name, user id and device held by the
 * ScalePermissionObserver that created it.
 */
package com.fenvatia.haoqing.scale.activity.search;

import com.fenvatia.haoqing.scale.view.ScaleSearchWifiDialog;

public class WifiDialogListener implements ScaleSearchWifiDialog.WifiSearchListener {
    public final ScalePermissionObserver observer;

    public WifiDialogListener(ScalePermissionObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onResearch() {
        // A rescan reconnects to the device by its name.
        observer.activity.getMPresenter().connectDevice(observer.name);
    }

    @Override
    public void onPasswordConfirmed(String password, int type) {
        observer.activity.getMPresenter().sendWifiConfig(observer.userId, observer.deviceInfo, password, type);
    }
}
