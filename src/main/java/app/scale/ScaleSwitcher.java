/*
 * Switches the user's active scale through ScaleApi.switchScale2 and then rewires the Bluetooth
 * side to match. If ActivityStack.k().m() yields a YmBasicActivity, that activity shows a loading
 * dialog while the request runs. On a response with code 0, the device named by the MAC is removed
 * from BleDeviceHelper. Three callbacks then go to ActivityStack.k().v with the values 10, 500 and
 * 1000: the caller's Runnable, a reconnect that posts a device-switch BleCheckResult on EventBus,
 * and hiding the dialog. Every other outcome hides the dialog at once and shows a network-failure
 * toast.
 */
package app.scale;

import io.reactivex.Observer;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.scale.api.ble.scale.EnumBleCheckState;
import com.fenvatia.haoqing.ui.activity.YmBasicActivity;

import app.devicecontrol.BleDeviceHelper;
import app.devicecontrol.ScaleCheckLogger;
import app.logging.FileLogger;
import app.scale.config.ScaleModels;

import toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

import com.fenvatia.haoqing.ui.ActivityStack;

public class ScaleSwitcher {
    /**
     * 切换设备
     */
    public void switchDevice(Runnable r, String deviceMac, long oldId, long newId) {
        YmBasicActivity basicActivity = null;
        // If the result is not a YmBasicActivity, basicActivity stays null and every dialog call
        // below is skipped.
        if (ActivityStack.k().m() instanceof YmBasicActivity) {
            basicActivity = (YmBasicActivity) ActivityStack.k().m();
        }
        ScaleCheckLogger.INSTANCE.logInfo("switchScale 切换设备：" + deviceMac);
        // A final copy is needed because the anonymous Observer captures the activity.
        final YmBasicActivity finalBasicActivity = basicActivity;
        new ScaleApi().switchScale2(deviceMac, oldId, newId).subscribe(new Observer<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if (finalBasicActivity != null) {
                    // The dialog appears when the subscription starts, before any response, so
                    // each later branch must hide it.
                    finalBasicActivity.showLoadDialog(false);
                }
            }

            @Override
            public void onNext(HttpResponse<String> stringHttpResult) {
                // Success requires both a non-null result and code 0; a null result or any other
                // code takes the failure branch.
                if (stringHttpResult.getResult() != null
                        && stringHttpResult.getResult().getCode() == 0) {
                    BleDeviceHelper.removeDeviceByName(deviceMac);
                    ScaleCheckLogger.INSTANCE.logInfo("switchScale 切换设备成功！！：" + deviceMac);
                    // The caller's Runnable is optional; when it is null, only the reconnect and
                    // the dialog hiding are queued.
                    if (r != null) {
                        ActivityStack.k().v(r, 10);
                    }
                    // The device is removed first, so the reconnect scheduled here starts from a
                    // device list without the old MAC.
                    ActivityStack.k().v(() -> {
                        ScaleCheckLogger.INSTANCE.logInfo("switchScale 切换设备，启动设备连接");
                        BleDeviceHelper.scheduleReconnect();
                        EventBus.getDefault().post(new ScaleModels.BleCheckResult(EnumBleCheckState.TYPE_DEVICE_SWITCH));
                    }, 500);
                    ActivityStack.k().v(() -> {
                        if (finalBasicActivity != null) {
                            finalBasicActivity.hideLoadDialog();
                        }
                    }, 1000);
                } else {
                    // On failure the dialog is hidden immediately instead of being queued like the
                    // success path.
                    if (finalBasicActivity != null) {
                        finalBasicActivity.hideLoadDialog();
                    }
                    ToastHelper.INSTANCE.makeShortToast("切换秤失败 ：网络异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors are logged to the file log and show the same toast as a
                // non-zero response code.
                FileLogger.error(getClass().getSimpleName(), "切换秤失败 ：" + e.getMessage());
                ToastHelper.INSTANCE.makeShortToast("切换秤失败 ：网络异常");

                if (finalBasicActivity != null) {
                    finalBasicActivity.hideLoadDialog();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
