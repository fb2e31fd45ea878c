/*
 * Observes the device rename request started by RenameWindowListener and updates the fragment
 * reached through listener.observer.presenter. onStart shows the loading dialog. onNext and
 * onError both dismiss the rename window, hide loading and re-enable SensorsLogic, and onComplete
 * hides loading again. onNext treats code 0 as success and toasts the success text; otherwise it
 * toasts the server message, or the failure text when that message is empty. On success it also
 * records the new device name for analytics.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import android.content.Context;

import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.logic.sensors.SensorsLogic;
import analytics2.SensorsTracker;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StringUtils;

class RenameResultObserver extends SimpleErrorToastDisposableObserver<SimpleHttpResponse.Result> {
    final RenameWindowListener listener;
    final String newName;

    RenameResultObserver(RenameWindowListener listener, Context ctx, String newName) {
        super(ctx);
        this.listener = listener;
        this.newName = newName;
    }

    @Override
    public void onNext(SimpleHttpResponse.Result result) {
        super.onNext(result);
        boolean success = result.getCode() == 0;
        listener.window.dismiss();
        MainListPresenterNew.getFragment(listener.observer.presenter).hideLoadDialog();
        String msg = result.getMsgcn();
        if (StringUtils.isEmpty(msg)) {
            msg = ResourceUtils.getString(R.string.rename_failure_tip);
        }
        MainListPresenterNew.getFragment(listener.observer.presenter).showToast(success ? ResourceUtils.getString(R.string.rename_success_tip) : msg);
        if (success) {
            SensorsTracker.getInstance().updateDeviceName(listener.observer.deviceName, newName);
        }
        // Re-enabled whether or not the rename succeeded.
        SensorsLogic.getInstance().setEnabled(true);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        MainListPresenterNew.getFragment(listener.observer.presenter).hideLoadDialog();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        listener.window.dismiss();
        MainListPresenterNew.getFragment(listener.observer.presenter).hideLoadDialog();
        SensorsLogic.getInstance().setEnabled(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MainListPresenterNew.getFragment(listener.observer.presenter).showLoadDialog(false);
    }
}
