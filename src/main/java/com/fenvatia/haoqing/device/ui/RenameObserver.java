/*
 * Handles the rename request's result for DeviceRenameActivity. onStart shows the loading dialog.
 * A result code of 0 waits 1000 ms, then toasts success, hides the dialog, tracks the old and new
 * names, and finishes the activity. Any other code toasts the server message, or a fallback string
 * when it is empty, and hides the dialog. Errors go to the superclass first, then hide the dialog.
 */
package com.fenvatia.haoqing.device.ui;

import android.content.Context;

import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.device.R;

import com.fenvatia.haoqing.ui.ActivityStack;

import analytics2.SensorsTracker;

import app.date.StringUtil;

import app.util7.ResourceUtils;

public class RenameObserver extends SimpleErrorToastDisposableObserver<SimpleHttpResponse.Result> {
    /**
     * Held for the observer's whole life, including the delayed success callback.
     */
    public final DeviceRenameActivity activity;
    public final String newName;

    public RenameObserver(DeviceRenameActivity context, Context errorContext, String newName) {
        super(errorContext);
        activity = context;
        this.newName = newName;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showLoadDialog(false);
    }

    @Override
    public void onNext(SimpleHttpResponse.Result result) {
        super.onNext(result);
        if (result.getCode() == 0) {
            // getDeviceBean is non-null here, because renameDevice returns before subscribing when
            // the bean is null.
            ActivityStack.getInstance().postDelayed(() -> {
                activity.showToast(ResourceUtils.getString(R.string.rename_success_tip));
                activity.hideLoadDialog();
                SensorsTracker.getInstance().trackDeviceRenameClick(DeviceRenameActivity.getDeviceBean(activity).getDeviceName(), newName);
                activity.finish();
            }, 1000L);
            return;
        }
        String msg = result.getMsgcn();
        // A null or empty msgcn is replaced with the rename_failure_tip string.
        if (StringUtil.isNullOrEmpty(msg)) {
            msg = ResourceUtils.getString(R.string.rename_failure_tip);
        }
        activity.showToast(msg);
        activity.hideLoadDialog();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.hideLoadDialog();
    }
}
