/*
 * Carries the device name, user id and device through the location permission request, so the
 * Wi‑Fi step can start with them once the request emits.
 */
package com.fenvatia.haoqing.scale.activity.search;

import android.content.Context;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;

import com.fenvatia.ble.bean.BleDevice;

public class LocationPermissionObserver extends SimpleDisposableObserver<Boolean> {

    public final ScaleSearchActivity activity;
    public final String name;
    public final long userId;
    public final BleDevice deviceInfo;

    public LocationPermissionObserver(ScaleSearchActivity activity, Context context, String name, long userId, BleDevice deviceInfo) {
        super(context);
        this.activity = activity;
        this.name = name;
        this.userId = userId;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void onNext(Boolean aBoolean) {
        activity.startGetWifi(name, userId, deviceInfo);
    }
}
