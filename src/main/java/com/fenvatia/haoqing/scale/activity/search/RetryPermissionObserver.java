/*
 * Handles the scale permission result from the retry action on the bind-failure view.
 */
package com.fenvatia.haoqing.scale.activity.search;

import io.reactivex.functions.Consumer;

import app.devicecontrol.BleDeviceHelper;

public class RetryPermissionObserver implements Consumer<Boolean> {

    public final ScaleSearchActivity activity;

    public RetryPermissionObserver(ScaleSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            activity.startMonitor(0, 1);
            BleDeviceHelper.scheduleReconnect();
            activity.getMPresenter().startScan();
        }
    }
}
