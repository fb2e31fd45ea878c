/*
 * Receives the result of the location-permission request made from the Wi-Fi settings row. Only a
 * true result opens in-place Wi-Fi setup for the activity's current device MAC and name and
 * records the click; any other result does nothing.
 */
package com.fenvatia.haoqing.scale.activity.main;

import android.content.Context;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;

import analytics2.SensorsTracker;

public class LocationPermissionObserver extends SimpleDisposableObserver<Boolean> {

    public final ScaleMainActivity activity;

    public LocationPermissionObserver(ScaleMainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Boolean aBoolean) {
        if (aBoolean) {
            ScaleMainActivity.openWifiSetup(activity, ScaleMainActivity.getDeviceBean(activity).getMacNo(), ScaleMainActivity.getDeviceBean(activity).getDeviceName());
            // The analytics event is sent only after permission is granted, so denied requests are
            // not counted as Wi-Fi setting clicks.
            SensorsTracker.getInstance().trackBodySetButtonClick("设置wifi");
        }
    }
}
