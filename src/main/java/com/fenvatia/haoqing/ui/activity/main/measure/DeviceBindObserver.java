/*
 * Receives the result of a device bind request and turns it into UI. While the request runs it
 * shows the presenter's loading dialog, and it hides that dialog on every result. Result code 0
 * opens the rename popup, wired to RenameWindowCallback. Any other code shows a retry dialog with
 * the server's message. A network error shows a timeout dialog. The presenter, mac and name fields
 * are read by the dialog listeners and the rename classes so they can retry the bind or rename the
 * device.
 */
package com.fenvatia.haoqing.ui.activity.main.measure;

import static com.fenvatia.haoqing.ui.activity.main.measure.MainListPresenter.view;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean;
import com.fenvatia.haoqing.ui.activity.main.MainScaleRenameWindow;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;

import analytics2.SensorsTracker;
import analytics2.ToggleState;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DeviceBindObserver implements Observer<HttpResponse<DeviceBindBean>> {

    final MainListPresenter presenter;
    /**
     * Mac and name of the device being bound, passed again unchanged on a retry and used for the
     * rename's product id and tracking.
     */
    final String mac;
    final String name;

    DeviceBindObserver(MainListPresenter presenter, String mac, String name) {
        this.presenter = presenter;
        this.mac = mac;
        this.name = name;
    }

    @Override
    public void onNext(HttpResponse<DeviceBindBean> response) {
        view(presenter).hideLoadDialog();

        // With no result body there is nothing to report: the toggle is re-enabled and no dialog
        // is shown.
        if (response.getResult() == null) {
            ToggleState.getSharedInstance().setEnabled(true);
            return;
        }

        // Code 0 means the bind succeeded. bindDeviceEnabled is cleared so later weight records
        // stop offering the bind dialog, and the toggle stays off while the rename popup is open.
        // RenameObserver or the popup's cancel turns it back on.
        if (response.getResult().getCode() == 0) {
            MainListPresenter.bindDeviceEnabled = false;
            ToggleState.getSharedInstance().setEnabled(false);
            MainScaleRenameWindow rename = new MainScaleRenameWindow(view(presenter).getContext());

            rename.getPopupWindow().showAtLocation(view(presenter).getView(), 80, 0, 0);
            rename.setCallback(new RenameWindowCallback(this, response, rename));

            SensorsTracker.getInstance().trackDeviceBinding("体脂秤", "一键绑定", name, true, "");
            return;
        }

        // Any non-zero code takes this path. The server's message is used, or a fixed fallback
        // text when it is null.
        String errorMsg = response.getResult().getMsgcn();
        if (errorMsg == null) {
            errorMsg = "未知原因";
        }
        // The toggle stays disabled until BindDialogListener handles Yes (retry) or No
        // (re-enable).
        ToggleState.getSharedInstance().setEnabled(false);

        new YmThemeColorDialog(view(presenter).getContext())
                .setTitle("绑定失败")
                .setContent(errorMsg)
                .setYesBtnText("重试")
                .setNoBtnText("暂不绑定")
                .setButtonListener(new BindDialogListener(this))
                .show();

        SensorsTracker.getInstance().trackDeviceBinding("体脂秤", "一键绑定", name, false, errorMsg);
    }

    @Override
    public void onError(Throwable e) {
        view(presenter).hideLoadDialog();

        // Network failures get a separate dialog without a title. Its listener retries or
        // re-enables the toggle, just like the error-code dialog.
        new YmThemeColorDialog(view(presenter).getContext())
                .setContent("网络超时，请检查网络设置后重试")
                .setYesBtnText("重试")
                .setNoBtnText("暂不绑定")
                .setButtonListener(new NetworkErrorDialogListener(this))
                .show();
    }

    @Override
    public void onComplete() {
        view(presenter).hideLoadDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The loading dialog opens when the request is subscribed. It is closed in onNext, onError
        // and onComplete, so every way the request ends hides it.
        view(presenter).showLoadDialog(false);
    }
}
