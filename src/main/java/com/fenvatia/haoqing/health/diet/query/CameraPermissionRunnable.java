/*
 * Asks for the camera permission when run. Once the requester reports a grant, it opens the
 * scan-and-recognition screen with the punch date and home data read from the owning activity. A
 * denial shows a dialog that sends the user to the app settings, with the camera explanation text.
 */
package com.fenvatia.haoqing.health.diet.query;

import android.Manifest;
import android.annotation.SuppressLint;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.health.diet.scan.HealthScanAndRecognitionActivity;

import logging.Logger;

import app.permission.PermissionHelper;
import app.permission.PermissionRequester;

import app.util7.ResourceUtils;

/**
 * 摄像头权限处理
 */

public class CameraPermissionRunnable implements Runnable {
    private final HealthDietQueryCalorieActivity activity;
    private final PermissionRequester requester;

    public CameraPermissionRunnable(HealthDietQueryCalorieActivity activity,
                                    PermissionRequester requester) {
        this.activity = activity;
        this.requester = requester;
    }

    @SuppressLint("CheckResult")
    @Override
    public void run() {
        // The request delivers whether the permission was granted. The returned subscription is
        // not kept, which is why the unused-result lint check is suppressed.
        requester.request(Manifest.permission.CAMERA).subscribe(granted -> {
            Logger.info("扫描 摄像头权限：" + granted);
            if (granted) {
                HealthScanAndRecognitionActivity.start(activity, HealthDietQueryCalorieActivity.getPunchDate(activity),
                        HealthDietQueryCalorieActivity.getHomeBean(activity));
            } else {
                PermissionHelper.showGoToSettingsDialog(activity, ResourceUtils.getString(R.string.permission_camera_desc));
            }
        });

    }
}
