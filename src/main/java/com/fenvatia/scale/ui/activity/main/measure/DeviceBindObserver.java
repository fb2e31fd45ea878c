/*
 * Handles the reply to the one-tap bind request. On success it opens the naming dialog, and on a
 * server refusal or a network error it offers a retry. SensorsManager is turned off while either
 * follow-up dialog is open, and BindNameCallback, BindNameObserver, BindRetryListener and
 * NetworkRetryListener turn it back on when the user leaves that dialog. The deviceId and
 * deviceCode fields are kept so that retries and the naming request can reuse them.
 */
package com.fenvatia.scale.ui.activity.main.measure;

import android.view.Gravity;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.logic.sensors.SensorsManager;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean;
import com.fenvatia.scale.ui.activity.main.DeviceNameDialog;
import com.fenvatia.scale.ui.dialog.ConfirmDialog2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 设备绑定网络请求观察者
 * <p>
 * 职责：处理设备绑定后的网络响应
 */
class DeviceBindObserver implements Observer<HttpResponse<DeviceBindBean>> {

    final MainListPresenterNew presenter;
    final String deviceId;
    final String deviceCode;

    DeviceBindObserver(MainListPresenterNew presenter, String deviceId, String deviceCode) {
        this.presenter = presenter;
        this.deviceId = deviceId;
        this.deviceCode = deviceCode;
    }

    @Override
    public void onNext(HttpResponse<DeviceBindBean> response) {
        presenter.view.hideLoadDialog();

        // With no result object, nothing is shown and SensorsManager is switched back on at once,
        // ending the flow quietly.
        if (response.getResult() == null) {
            SensorsManager.getInstance().setEnabled(true);
            return;
        }

        if (response.getResult().getCode() == 0) {
            // 绑定成功，继续后续流程
            MainListPresenterNew.bindPromptEnabled = false;
            // SensorsManager is turned off before the naming dialog opens and is turned back on by
            // the naming callbacks. bindPromptEnabled is cleared above so later weighings no
            // longer ask.
            SensorsManager.getInstance().setEnabled(false);
            DeviceNameDialog nameDialog = new DeviceNameDialog(presenter.view.getContext());
            nameDialog.getPopupWindow().showAtLocation(presenter.view.getView(), Gravity.BOTTOM, 0, 0);
            // The callback gets this observer, the response that carries the bind id, and the
            // dialog so it can close it.
            nameDialog.setCallback(new BindNameCallback(this, response, nameDialog));
            SensorsTracker.getInstance().trackBindResult("体脂秤", "一键绑定", deviceCode, true, "");
        } else {
            // 绑定失败
            String errorMessage = response.getResult().getMsgcn();
            SensorsManager.getInstance().setEnabled(false);
            new ConfirmDialog2(presenter.view.getContext())
                    .setTitle("绑定失败")
                    .setMessage(errorMessage == null ? "未知原因" : errorMessage)
                    .setPositiveButton("重试")
                    .setNegativeButton("暂不绑定")
                    .setListener(new BindRetryListener(this))
                    .show();
            SensorsTracker.getInstance().trackBindResult("体脂秤", "一键绑定", deviceCode, false, errorMessage == null ? "未知原因" : errorMessage);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.view.showLoadDialog(false);
    }

    @Override
    public void onError(Throwable e) {
        // A transport failure gets its own retry dialog with a network-timeout message, handled by
        // NetworkRetryListener.
        presenter.view.hideLoadDialog();
        new ConfirmDialog2(presenter.view.getContext())
                .setMessage("网络超时，请检查网络设置后重试")
                .setPositiveButton("重试")
                .setNegativeButton("暂不绑定")
                .setListener(new NetworkRetryListener(this))
                .show();
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoadDialog();
    }
}
