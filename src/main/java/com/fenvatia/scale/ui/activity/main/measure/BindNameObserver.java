/*
 * Handles the naming request's reply. It shows a loading dialog on subscribe, then on a result or
 * an error it closes the naming dialog, hides loading, shows a toast and re-enables
 * SensorsManager. It reaches the view through the chain of owning objects.
 */
package com.fenvatia.scale.ui.activity.main.measure;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.sensors.SensorsManager;
import analytics2.SensorsTracker;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 设备命名网络请求观察者
 * <p>
 * 职责：处理设备命名的网络响应
 */
class BindNameObserver implements Observer<Boolean> {

    final BindNameCallback owner;
    final String name;

    BindNameObserver(BindNameCallback owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    /**
     * Both outcomes close the dialog and re-enable SensorsManager. Only a true result records the
     * rename, using the bind observer's device code and the typed name. The toasts read "naming
     * succeeded" or "naming failed".
     */
    @Override
    public void onNext(Boolean success) {
        owner.dialog.dismiss();
        owner.owner.presenter.view.hideLoadDialog();
        owner.owner.presenter.view.showToast(success ? "命名成功" : "命名失败");
        if (success) {
            SensorsTracker.getInstance().trackDeviceRename(owner.owner.deviceCode, name);
        }
        SensorsManager.getInstance().setEnabled(true);
    }

    @Override
    public void onSubscribe(Disposable d) {
        owner.owner.presenter.view.showLoadDialog(false);
    }

    @Override
    public void onError(Throwable e) {
        // A failed request takes the same exit steps as a false result, but shows the
        // service-error string resource instead of the naming toast.
        owner.dialog.dismiss();
        owner.owner.presenter.view.hideLoadDialog();
        owner.owner.presenter.view.showToast(owner.owner.presenter.view.getContext().getString(R.string.service_error_cn));
        SensorsManager.getInstance().setEnabled(true);
    }

    @Override
    public void onComplete() {
        // Hiding the loading dialog again after onNext has already hidden it keeps the view in the
        // same state.
        owner.owner.presenter.view.hideLoadDialog();
    }
}
