/*
 * Handles the reply to a device rename made after a successful bind. Each outcome closes the
 * rename popup and the loading dialog and turns the shared ToggleState back on. On a reply it also
 * shows a success toast or the server's message. The presenter's fragment is reached through the
 * callback's DeviceBindObserver.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import static com.fenvatia.haoqing.ui.activity.main.measure.MainListPresenter.view;

import android.content.Context;

import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.scale.R;

import analytics2.SensorsTracker;
import analytics2.ToggleState;

import app.date.StringUtil;

import app.util7.ResourceUtils;

class RenameObserver extends SimpleErrorToastDisposableObserver<SimpleHttpResponse.Result> {

    final RenameWindowCallback callback;
    final String newName;

    RenameObserver(RenameWindowCallback callback,
                   Context context,
                   String newName) {
        super(context);
        this.callback = callback;
        this.newName = newName;
    }

    @Override
    public void onNext(SimpleHttpResponse.Result result) {
        super.onNext(result);

        // Result code 0 means the rename succeeded. Every other code is treated as a failure and
        // shows the message below.
        boolean success = result.getCode() == 0;
        callback.window.dismissWithAnimation();
        view(callback.observer.presenter).hideLoadDialog();

        String errorMsg = result.getMsgcn();
        // A null or empty server message is replaced by the rename-failure string, so a toast
        // always appears.
        if (StringUtil.isNullOrEmpty(errorMsg)) {
            errorMsg = ResourceUtils.getString(R.string.rename_failure_tip);
        }

        view(callback.observer.presenter).showToast(
                success ? ResourceUtils.getString(R.string.rename_success_tip) : errorMsg);

        if (success) {
            SensorsTracker tracker = SensorsTracker.getInstance();
            // Only successful renames are tracked, recording the bound device's name and the new
            // name.
            tracker.trackDeviceRenameClick(callback.observer.name, newName);
        }

        // Turning the toggle back on ends the state that began when the bind result opened the
        // rename popup.
        ToggleState.getSharedInstance().setEnabled(true);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        // A network error closes the popup and re-enables the toggle without a toast from this
        // class.
        callback.window.dismissWithAnimation();
        view(callback.observer.presenter).hideLoadDialog();

        ToggleState.getSharedInstance().setEnabled(true);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        view(callback.observer.presenter).hideLoadDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart shows the loading dialog, and onNext, onError and onComplete each hide it.
        view(callback.observer.presenter).showLoadDialog(false);
    }
}
