/*
 * Handles the server reply to a bind request for one device name and drives the presenter and the
 * screens from it. A reply whose result code is 0 counts as success: it shows a toast, sets the
 * presenter's pendingRestart flag, saves the selected device through the presenter, stores the
 * bind time in the analytics profile and tracks a successful bind. If no TaldalixHomeActivity is
 * on the activity stack, it also schedules, 500 ms later, navigation, screen cleanup and two bind
 * events. Any other reply, and any error, puts a failure text on the presenter's view and tracks a
 * failed bind.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.bind;

import android.app.Activity;

import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean;
import com.fenvatia.haoqing.ui.activity.taldalix.main.TaldalixHomeActivity;

import com.fenvatia.haoqing.ui.ActivityStack;
import analytics2.SensorsTracker;
import app.device2.BindEvents;
import com.fenvatia.haoqing.device.DeviceEvents;
import galtelin.GripDeviceInfoProvider;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.disposables.Disposable;
import observer.HttpObserver;
import app.config7.TaldaLixRouter;
import jaldelio.JaldeLio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes the presenter's public fields directly, so it only makes sense with the
 * presenter that sent the bind request.
 */
public class BindObserver extends HttpObserver<HttpResponse<DeviceBindBean>> {
    private final TaldalixBindPresenter presenter;
    private final String deviceName;

    public BindObserver(TaldalixBindPresenter presenter, String deviceName) {
        this.presenter = presenter;
        this.deviceName = deviceName;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(HttpResponse<DeviceBindBean> response) {
        // Success needs a non-null response, a non-null result and result code 0; a null response,
        // a missing result or any other code goes to the else branch.
        if (response != null && response.getResult() != null && response.getResult().getCode() == 0) {
            JaldeLio.INSTANCE.makeShortToast(R.string.setting_success);
            // With pendingRestart set, the presenter's onDestroy returns before stopping the scan
            // or disconnecting, so the bound device stays connected.
            presenter.pendingRestart = true;
            presenter.saveDeviceInfo(presenter.selectedDevice);

            // The delayed steps run only when no TaldalixHomeActivity is on the stack; otherwise
            // only the toast, the save and the tracking happen.
            if (!ActivityStack.getInstance().hasActivity(TaldalixHomeActivity.class.getSimpleName())) {
                ActivityStack.getInstance().runDelayed(() -> {
                    // The check is repeated inside the delayed task because after 500 ms the view
                    // or the selected device may be gone; then nothing in the block runs.
                    if (presenter.view != null && presenter.selectedDevice != null) {
                        if (presenter.selectedDevice.getAddress() != null
                                && GripDeviceInfoProvider.INSTANCE.isGripDevice(deviceName)) {
                            TaldaLixRouter.INSTANCE.openMain(presenter.view.getActivity());
                        }
                        // Finishes at most the first activity whose simple name is
                        // DeviceGroupListActivity.
                        for (Activity activity : ActivityStack.getInstance().getActivities()) {
                            if (activity.getClass().getSimpleName().equals("DeviceGroupListActivity")) {
                                activity.finish();
                                break;
                            }
                        }

                        EventBus.getDefault().post(new BindEvents.BindSuccessEvent());
                        // The bind id comes from the response data and is paired with the device
                        // name and the selected device's address.
                        EventBus.getDefault().post(new DeviceEvents.BindEvent()
                                .bindId(response.getData().getBindId())
                                .name(deviceName)
                                .address(presenter.selectedDevice.getAddress()));

                        presenter.view.getActivity().finish();
                    }
                }, 500);
            }

            try {
                JSONObject properties = new JSONObject();
                // Seconds since the epoch, from integer division: for example 12345678 ms gives
                // 12345.
                properties.put("bind_ball_time", System.currentTimeMillis() / 1000);
                SensorsTracker.getInstance().setProfile(properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            SensorsTracker.getInstance().trackDeviceBinding("\u88c5\u5907", "\u666e\u901a\u7ed1\u5b9a", deviceName, true, "");
        } else {
            // A non-zero code or a missing result shows the generic network-error string, not a
            // server message.
            presenter.view.showBindFailText(presenter.view.getContext().getString(com.fenvatia.haoqing.taldalix.R.string.taldalix_device_bind_network_erroe));
            SensorsTracker.getInstance().trackDeviceBinding("\u88c5\u5907", "\u666e\u901a\u7ed1\u5b9a", deviceName, false, "");
        }
    }

    @Override
    public void onError(Throwable e) {
        // An HttpResultError carries its own message, which is shown as is; any other throwable
        // gets the generic network-error string, and its message goes into the failed-bind
        // tracking.
        if (e instanceof HttpResultError) {
            HttpResultError resultError = (HttpResultError) e;
            presenter.view.showBindFailText(resultError.getMsg());
        } else {
            presenter.view.showBindFailText(presenter.view.getContext().getString(com.fenvatia.haoqing.taldalix.R.string.taldalix_device_bind_network_erroe));
        }
        SensorsTracker.getInstance().trackDeviceBinding("\u88c5\u5907", "\u666e\u901a\u7ed1\u5b9a", deviceName, false, e.getMessage());
    }

    @Override
    public void onComplete() {}
}
