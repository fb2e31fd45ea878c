/*
 * Drives the scale's main screen: it relays Bluetooth connection changes to the view, saves
 * weight-unit and small-item-mode settings to the server, and pushes the unit to the scale itself.
 * It also unbinds devices and keeps two helpers running for the presenter's lifetime. The
 * constructor registers a BLE callback and starts both helpers, and release undoes each of these
 * steps, so the two must be called in pairs. After a successful settings save, the device list is
 * fetched again and a DeviceListChanged event is posted so other screens reload. syncSmartPart and
 * its runnable share the deviceType, smallItemMode and device fields.
 */
package com.fenvatia.scale.scale.activity.main;

import app.devicecontrol.BleDeviceHelper;
import androidx.annotation.NonNull;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.deviceinfo.basic.DeviceInfoCore;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.scale.deviceinfo.net.DeviceCommonHttpModel;
import com.fenvatia.scale.logic.bean.YmDevicesBean;
import com.fenvatia.scale.scale.api.ble.scale.EnumBleCheckState;
import com.fenvatia.scale.scale.api.ble.scale.factory.ScaleDataInterceptor;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.EnumWeightUnit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import unnamed.BleStateCallback;
import logging.DebugLogger;
import unnamed.BleEvents;
import unnamed.MainScheduler;
import unnamed.DeviceManager;

public class ScaleMainPresenter implements ScaleMainContract.Presenter {
    private final ScaleMainContract.View2 view;

    private final ScaleSettingModel settingModel;

    /**
     * Started in the constructor and stopped in release; updateLazyValue only forwards connection
     * state and MAC to it.
     */
    private final LazyValue lazyValue;

    private int deviceType;

    private int smallItemMode;

    private DeviceCommonBean device;

    /**
     * Registered with the scale data interceptor in the constructor. It lets the BLE area on the
     * view be tapped only while a device is connected or a BLE operation succeeded.
     */
    BleStateCallback bleStateCallback = new BleStateCallback() {

        @Override
        public void onBleStateChanged(@NonNull String type, @NonNull String mac, @NonNull BleResponse.BleResponseCode code) {
            if (view == null) {
                return;
            }
            // Codes not listed here leave the clickable state as it was.
            switch (code) {
                case CONNECTED:
                case SUCCESS:
                    view.refreshBleLayoutClickable(true);
                    break;
                case DISCONNECT:
                case BLEOFF:
                    view.refreshBleLayoutClickable(false);
                    break;
                default:
                    break;
            }
        }
    };

    NewTargetTipsHelper newTargetTipsHelper = null;

    /**
     * The callback is registered before the helpers are started, so BLE updates can reach the view
     * as soon as the presenter exists.
     */
    public ScaleMainPresenter(ScaleMainContract.View2 view) {
        this.view = view;
        ScaleDataInterceptor.Companion.getInstanceHolder().registerHandler(bleStateCallback);

        settingModel = new ScaleSettingModel();
        newTargetTipsHelper = new NewTargetTipsHelper(MainApplication.mContext);
        newTargetTipsHelper.start();
        lazyValue = new LazyValue();
        lazyValue.start();
    }

    @Override
    public void setUnit(final int unit, long bindId, int smallItemMode, final String mac) {
        settingModel.setUnitAndSmallItem(bindId, unit, smallItemMode).subscribe(new Observer<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading("设置称重单位");
            }

            @Override
            public void onNext(HttpResponse response) {
                // A null response, a null result or any non-zero code counts as failure. The
                // loading dialog is closed here because no later step will run.
                if (response == null || response.getResult() == null || response.getResult().getCode() != 0) {
                    DebugLogger.logger.log("设置秤单位 设置失败！！ ");
                    view.closeLoading();
                    view.showToast("设置失败");
                } else {
                    // Waits 100 ms before reloading the device list, then observes on the main
                    // thread. The event is posted only when the list is not null.
                    new DeviceCommonHttpModel().getDeviceList().delay(100L, TimeUnit.MILLISECONDS).observeOn(MainScheduler.getMainThread()).subscribe(new ContextSubscriber<ArrayList<YmDevicesBean>>(view.getContext()) {
                        @Override
                        public void onNext(ArrayList<YmDevicesBean> list) {
                            if (list != null) {
                                EventBus.getDefault().post(new BleEvents.DeviceListChanged());
                            }
                        }
                    });

                    // Runs alongside the list reload. The loading dialog opened in onSubscribe
                    // above is closed only by this observer's onError or onComplete.
                    DeviceManager.setWeightUnit(unit, mac).subscribe(new Observer<String>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            view.showToast("设置成功");
                            view.refreshUnit(unit);
                            // Tracks the unit change using the localized name of the
                            // EnumWeightUnit that matches the numeric unit.
                            if (view != null && view.getContext() != null) {
                                com.fenvatia.scale.logic.sensors.SensorsTracker.getInstance().trackUnitChange(view.getContext().getString(EnumWeightUnit.get(unit).getName()));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.closeLoading();
                            view.showToast("设置失败");
                        }

                        @Override
                        public void onComplete() {
                            view.closeLoading();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                view.closeLoading();
                DebugLogger.logger.log("设置秤单位 设置失败,message: " + e.getMessage());
                view.showToast("设置失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The null check can only fail if the constructor did not finish, because the field is final
     * and set there.
     */
    @Override
    public void updateLazyValue(boolean isBleDeviceConnect, String macNo) {
        if (lazyValue != null) {
            lazyValue.update(isBleDeviceConnect, macNo);
        }
    }

    /**
     * 解绑设备
     */
    @Override
    public void deleteDevice(long userId, final long bindId) {
        // Nothing is sent when there is no view, since every callback below reports to it.
        if (view == null) {
            return;
        }

        DeviceInfoCore.getSharedCommonHttpModel().unbindDevice(bindId, userId)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading("解绑");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.closeLoading();

                        // A false result from the server is treated as a failed unbind and leaves
                        // the screen open.
                        if (aBoolean) {
                            // The unbind check-state event is broadcast only when the removed
                            // binding is the device currently in use. It is posted 500 ms later,
                            // after this screen has called finish.
                            if (BleDeviceHelper.getCurrentDevice().getBindId() == bindId) {
                                ActivityStack.getInstance().postDelayed(
                                        () -> EventBus.getDefault().post(new BleEvents.CheckStateChanged(EnumBleCheckState.TYPE_DEVICE_UNBIND)), 500L
                                );
                            }
                            view.showToast(view.getContext().getString(R.string.delete_success));
                            view.finish();
                        } else {
                            view.showToast(view.getContext().getString(R.string.delete_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.closeLoading();
                        view.showToast(view.getContext().getString(R.string.delete_fail));
                    }

                    @Override
                    public void onComplete() {
                        view.closeLoading();
                    }
                });
    }

    /**
     * Saves the unit and small-item mode without a loading dialog or failure toast. On any
     * response it reloads the device list in the same way as setUnit.
     */
    public void startSetSmartPart(int unit, long bindId, int smallItemMode, String mac) {
        Timber.e("scalebaby:startSetSmartPart smallItemMode:" + smallItemMode + " mac:" + mac);
        settingModel.setUnitAndSmallItem(bindId, unit, smallItemMode).subscribe(

                new ContextSubscriber<HttpResponse>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse response) {
                        Timber.e("scalebaby:startSetSmartPart :" + response.toString());
                        new DeviceCommonHttpModel().getDeviceList().delay(100L, TimeUnit.MILLISECONDS).observeOn(MainScheduler.getMainThread()).subscribe(new ContextSubscriber<ArrayList<YmDevicesBean>>(view.getContext()) {
                            @Override
                            public void onNext(ArrayList<YmDevicesBean> list) {
                                if (list != null) {
                                    EventBus.getDefault().post(new BleEvents.DeviceListChanged());
                                }
                            }
                        });
                    }
                }

        );
    }

    /**
     * Debounced. Example: calls with type 1 and then type 2 within 200 ms cancel the first pending
     * run, so one run happens with deviceType 2 and smallItemMode 0. Only type 1 gives
     * smallItemMode 1.
     */
    @Override
    public void syncSmartPart(int type, DeviceCommonBean device) {
        deviceType = type;
        this.device = device;
        smallItemMode = type == 1 ? 1 : 0;
        Timber.e("scalebaby:syncSmartPartModel .......");
        ActivityStack.getInstance().getHandler().removeCallbacks(syncSmartPartRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(syncSmartPartRunnable, 200L);
    }

    /**
     * Returns early if the view has finished, so no request outlives the screen.
     */
    Runnable syncSmartPartRunnable = new Runnable() {
        @Override
        public void run() {
            if (view.isFinish()) {
                Timber.e("scalebaby:syncSmartPartModel isFinish!!");
                return;
            }
            DeviceCommonBean deviceCommonBean = BleDeviceHelper.getCurrentDevice();
            // The device passed to syncSmartPart is replaced here by the helper's current device.
            // The unit and bind id sent to the server come from that device, not from the
            // argument.
            device = deviceCommonBean;
            if (deviceCommonBean != null) {
                String mac = deviceCommonBean.getMacNo();
                // Tips are updated before the settings request, using the latest deviceType.
                newTargetTipsHelper.updateTips(deviceType, mac);
                startSetSmartPart(device.getWeightUnit(), device.getBindId(), smallItemMode, mac);
            }
        }
    };

    /**
     * Reverses each step of the constructor and cancels any pending sync run, so no callback or
     * delayed run reaches the view after it is gone.
     */
    @Override
    public void release() {
        ScaleDataInterceptor.Companion.getInstanceHolder().unregisterHandler(bleStateCallback);
        ActivityStack.getInstance().getHandler().removeCallbacks(syncSmartPartRunnable);
        if (newTargetTipsHelper != null) {
            newTargetTipsHelper.stop();
        }
        if (lazyValue != null) {
            lazyValue.stop();
        }
    }

}
