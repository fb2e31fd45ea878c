package com.fenvatia.scale.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.R;

import toast.ToastHelper;

/**
 * The older web pages' long-press image saving (written from its caller, the student module's
 * WebFragment): asks whether to save the pressed image and downloads it to the gallery on a
 * background thread, then tells the result, as the program's WebFragment does with its own save
 * dialog. release() closes a dialog still open when the page goes.
 */
public final class AppInstallUtil {

    private static final AppInstallUtil INSTANCE = new AppInstallUtil();

    private AlertDialog dialog;

    private AppInstallUtil() {
    }

    public static AppInstallUtil getInstance() {
        return INSTANCE;
    }

    /**
     * requestCode is the caller's dialog kind; only the image save (any code) is handled here.
     */
    public void handleImageLongClick(final String imgUrl, Activity activity, int requestCode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Context context = activity.getApplicationContext();
        release();
        dialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.save_pic_in_local_message_dialog)
                .setPositiveButton(R.string.btnYes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (imgUrl == null) {
                            ToastHelper.ToastUtil.showToast(R.string.save_pic_in_local_other_failure);
                            return;
                        }
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final boolean saved = ScalingUtilities.downloadFile(context, imgUrl);
                                ActivityStack.getInstance().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastHelper.ToastUtil.showToast(saved ? R.string.save_pic_in_local_success
                                                : R.string.save_pic_in_local_failure);
                                    }
                                });
                            }
                        }).start();
                    }
                })
                .setNegativeButton(R.string.btnCancel, null)
                .setCancelable(true)
                .create();
        dialog.show();
    }

    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
