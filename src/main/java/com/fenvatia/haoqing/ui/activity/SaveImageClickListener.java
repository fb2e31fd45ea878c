/*
 * Handles the positive button of the save-image dialog built by WebFragment.showSaveImageDialog,
 * choosing by requestCode. One path downloads the resized thumbnail URL on a SaveImageThread; the
 * other hands the original URL to ScalingUtilities.processFileAndScan with the RECEIVER scanner
 * type. SaveImageThread reads the fields directly and reports back through the fragment's save
 * handler.
 */
package com.fenvatia.haoqing.ui.activity;

import android.content.Context;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.lib.util.ScalingUtilities;

import toast.ToastHelper;

class SaveImageClickListener implements DialogInterface.OnClickListener {

    final int requestCode;
    final String thumbnailUrl;
    final Context context;
    final String originalUrl;
    final WebFragment webFragment;

    SaveImageClickListener(WebFragment webFragment, int requestCode, String thumbnailUrl, Context context, String originalUrl) {
        this.webFragment = webFragment;
        this.requestCode = requestCode;
        this.thumbnailUrl = thumbnailUrl;
        this.context = context;
        this.originalUrl = originalUrl;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        switch (requestCode) {
            case WebFragment.DIALOG_SAVE_PIC:
                // The download runs off the UI thread; the success or failure toast comes later
                // from WebFragment's handler, not from here.
                if (thumbnailUrl != null) {
                    new SaveImageThread(this).start();
                } else {
                    ToastHelper.ToastUtil.showToast(R.string.save_pic_in_local_other_failure);
                }
                break;
            case WebFragment.DIALOG_SAVE_PIC_RECEIVER:
                // Runs on the UI thread before originalUrl is checked; a null originalUrl gives
                // the generic failure toast whatever the call returned.
                boolean isSuccess = ScalingUtilities.processFileAndScan(context, originalUrl, ScalingUtilities.ScannerType.RECEIVER);
                if (originalUrl != null) {
                    if (isSuccess) {
                        ToastHelper.ToastUtil.showToast(R.string.save_pic_in_local_success);
                    } else {
                        ToastHelper.ToastUtil.showToast(R.string.save_pic_in_local_failure);
                    }
                } else {
                    ToastHelper.ToastUtil.showToast(R.string.save_pic_in_local_other_failure);
                }
                break;
            default:
                break;
        }
        // Dialog analytics run for every requestCode, including unknown ones.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
