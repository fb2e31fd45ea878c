/*
 * Handles the scale permission result on the Wi‑Fi path. On grant it connects to the named device
 * and opens a fresh Wi‑Fi dialog. The dialog's listener reads this observer's fields, so they must
 * stay as built.
 */
package com.fenvatia.haoqing.scale.activity.search;

import android.content.Context;

import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.scale.view.ScaleSearchWifiDialog;

import com.fenvatia.ble.bean.BleDevice;

public class ScalePermissionObserver extends SimpleDisposableObserver<Boolean> {

    public final ScaleSearchActivity activity;
    public final String name;
    public final long userId;
    public final BleDevice deviceInfo;

    public ScalePermissionObserver(ScaleSearchActivity activity, Context context, String name, long userId, BleDevice deviceInfo) {
        super(context);
        this.activity = activity;
        this.name = name;
        this.userId = userId;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void onNext(Boolean aBoolean) {
        // A denial or a missing presenter finishes the activity. The new dialog is stored on the
        // activity before it is shown, so refreshWifiList on the activity reaches this instance.
        if (aBoolean && activity.getMPresenter() != null) {
            activity.getMPresenter().connectDevice(name);
            ScaleSearchActivity.setWifiDialog(activity, new ScaleSearchWifiDialog(activity.getContext()));
            ScaleSearchActivity.getWifiDialog(activity).showWithAnim();
            ScaleSearchActivity.getWifiDialog(activity).setSearchListener(new WifiDialogListener(this));
        } else {
            activity.finish();
        }
    }
}
