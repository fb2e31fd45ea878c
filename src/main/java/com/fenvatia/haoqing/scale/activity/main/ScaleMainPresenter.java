/*
 * Presenter for the scale main screen: it toggles the BLE layout from connection codes, pushes
 * heart-rate, small-part and weight-unit settings to the server through ScaleApi.updateScaleUnit,
 * and deletes devices through DeviceRepository. Heart-rate and small-part changes are debounced by
 * posting runnables with a 200 ms delay on the ActivityStack handler; the setters store fields
 * that those runnables read later. After a successful server update, the device list is reloaded
 * and a BindEvents.BindRequest is posted on EventBus, and a unit change also sends a BLE unit
 * command. The constructor registers a connection callback and three handles, which release() must
 * undo.
 */
package com.fenvatia.haoqing.scale.activity.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.common.HttpResponse;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import app.device2.BindEvents;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.device.export.DeviceInfoExtKt;
import com.fenvatia.haoqing.device.export.DeviceRepository;
import com.fenvatia.haoqing.device.export.DeviceService;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import analytics2.SensorsTracker;
import com.fenvatia.scale.R;
import app.scale.config.ScaleModels;
import app.ble.packet.ScaleBleInstance;
import app.devicecontrol.BleDeviceHelper;
import app.scale.ScaleApi;
import com.fenvatia.haoqing.scale.api.ble.api.BleLogger;
import com.fenvatia.haoqing.scale.api.ble.scale.EnumBleCheckState;
import app.ble.ScaleConnectDispatcher;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.EnumWeightUnit;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import scale.callback.DefaultScaleCallback;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * presenter 层实现
 */

public class ScaleMainPresenter implements ScaleMainContract.Presenter {


    private final ScaleMainContract.View view;
    /**
     * Set by setHeartRateMeasureRecord and read only when the delayed heart-rate runnable shows
     * its toast, so it reflects the last call made before that runnable ran.
     */
    private boolean showHeartRateToast;

    /**
     * Every server-side setting change in this class goes through updateScaleUnit on this
     * instance, each call sending weight unit, small-item mode and a config string together.
     */
    @NonNull
    private final ScaleApi model;

    private int smartPartType;

    /**
     * Derived in setSmallItemMode as 1 when smartPartType is 1 and 0 otherwise. For example, type
     * 2 gives mode 0.
     */
    private int smallItemMode;

    private int heartRateMode;
    /**
     * Written by both setters, then overwritten inside each runnable with
     * BleDeviceHelper.getCurrentDevice(), so the runnables act on the current device rather than
     * the bean that was passed in.
     */
    private DeviceCommonBean deviceBean;

    @NonNull
    private final ScaleCleanUserHandle cleanUserHandle;

    /**
     * Field initializers run before this body, so connectionListener already exists when it is
     * registered. The three handles assigned here replace their null initial values.
     */
    public ScaleMainPresenter(@NonNull ScaleMainContract.View view) {
        this.view = view;
        ScaleConnectDispatcher.Companion.getInstance().registerHandler(connectionListener);

        model = new ScaleApi();
        smallPartHandle = new ScaleSmallPartHandle(BaseApplication.mContext);
        smallPartHandle.register();
        heartRateHandle = new ScaleHeartRateHandle(BaseApplication.mContext);
        heartRateHandle.register();
        cleanUserHandle = new ScaleCleanUserHandle();
        cleanUserHandle.register();
    }

    /**
     * 蓝牙状态监听
     */
    @NonNull
    DefaultScaleCallback connectionListener = new DefaultScaleCallback() {
        // SUCCESS and CONNECTED make the BLE layout clickable, BLEOFF and DISCONNECT make it
        // unclickable, and any other code leaves it unchanged.
        @Override
        public void onResponseCode2(@NonNull String address, @NonNull String deviceName, @NonNull BleResponse.BleResponseCode code) {
            if (view == null) {
                return;
            }
            switch (code) {
                case SUCCESS:
                case CONNECTED:
                    view.refreshBleLayoutClickable(true);
                    break;
                case BLEOFF:
                case DISCONNECT:
                    view.refreshBleLayoutClickable(false);
                    break;
            }
        }
    };

    @Nullable
    ScaleSmallPartHandle smallPartHandle = null;

    @Nullable
    ScaleHeartRateHandle heartRateHandle = null;
    /**
     *  小物件、心率配置流程。
     * 设置心率
     */
    Runnable syncHeartRateRunnable = new Runnable() {
        /**
         * 设置心率开关弹出提示
         */
        private void showHeartRateSuccessToast() {
            // The toast appears only when the heart-rate mode is 1 and the caller asked for it.
            // Mode 0 never shows it.
            if (heartRateMode == 1 && showHeartRateToast) {
                view.showToast(ResourceUtils.getString(R.string.scale_heart_rate_success));
            }
        }

        @Override
        public void run() {
            // Skips the sync entirely if the screen has already finished by the time the 200 ms
            // delay elapses.
            if (view.isFinish()) {
                Timber.e("scalebaby:syncHeartRateMeasureModel isFinish!!");
                return;
            }
            deviceBean = BleDeviceHelper.getCurrentDevice();
            if (deviceBean != null) {
                String macNo = deviceBean.getMacNo();
                // The local handle is updated before the server request, regardless of whether the
                // server later accepts it.
                heartRateHandle.syncHeartRateMode(heartRateMode, macNo);
                StringBuilder sb = new StringBuilder();
                // 心率
                if (DeviceInfoExtKt.getDeviceService(DeviceService.Companion).supportsHeartRate(deviceBean.getDeviceName())) {
                    sb.append("hr:").append(heartRateMode);
                }
                // The success toast is posted before the server call is made, so it does not
                // depend on the server's response.
                ActivityStack.getInstance().post(() -> showHeartRateSuccessToast());
                // The small-item mode is taken from the current device bean, not from the
                // smallItemMode field, so the server call keeps the device's stored value.
                doSetHeartRateSwitch(deviceBean.getWeightUnit(), deviceBean.getBindId(), deviceBean.getSmallItemMode(), macNo, sb.toString());
            }
        }
    };

    /**
     * 小物件设置
     */
    Runnable syncSmartPartRunnable = new Runnable() {
        @Override
        public void run() {
            if (view.isFinish()) {
                Timber.e("scalebaby:syncSmartPartModel isFinish!!");
                return;
            }
            deviceBean = BleDeviceHelper.getCurrentDevice();
            if (deviceBean != null) {
                // 小物件
                String macNo = deviceBean.getMacNo();
                smallPartHandle.syncSmallPartMode(smartPartType, macNo);
                startSetSmartPart(deviceBean.getWeightUnit(), deviceBean.getBindId(), smallItemMode, macNo);
            }
        }
    };


    /**
     * 设置心率开关
     *
     * @param configStr config字段
     */
    private void doSetHeartRateSwitch(int weightUnit, long mBindId, int smallItemMode, String macNo, String configStr) {
        Timber.e("scalebaby:startSetHeartRateSwitch config:%s", configStr);
        model.updateScaleUnit(mBindId, weightUnit, smallItemMode, configStr).subscribe(new SimpleDisposableObserver<HttpResponse>(view.getContext()) {
            @Override
            public void onNext(HttpResponse httpResponse) {
                // A null response, a null result or any non-zero code stops here, with no device
                // reload and no bind event.
                if (null == httpResponse || null == httpResponse.getResult()
                        || httpResponse.getResult().getCode() != 0) {
                    return;
                }
                // Waits 100 ms, then reloads the device list and delivers it on the main thread. A
                // non-null list triggers a BindRequest so other listeners refresh their
                // bound-device state.
                DeviceInfoExtKt.getDeviceState(DeviceRepository.Companion)
                        .getDevices()
                        .delay(100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleDisposableObserver<ArrayList<YmDevicesBean>>(view.getContext()) {
                            @Override
                            public void onNext(ArrayList<YmDevicesBean> devicesList) {
                                if (devicesList != null) {
                                    EventBus.getDefault().post(new BindEvents.BindRequest());
                                }
                            }
                        });
            }
        });
    }

    /**
     * @param isShowHeartRateToast 是否显示心率toast
     */
    @Override
    public void setHeartRateMeasureRecord(int heartRateMode, @NonNull DeviceCommonBean deviceBean, boolean isShowHeartRateToast) {
        //是否支持心率开关
        if (!DeviceInfoExtKt.getDeviceService(DeviceService.Companion).supportsHeartRate(deviceBean.getDeviceName())) {
            Timber.e("scalebaby:syncHeartRateMeasureModel .......当前设备不支持设置心率测量开关 ❌❌❌");
            return;
        }
        // These values are read later by syncHeartRateRunnable rather than used immediately.
        this.heartRateMode = heartRateMode;
        this.deviceBean = deviceBean;
        this.showHeartRateToast = isShowHeartRateToast;

        Timber.e("scalebaby:syncHeartRateMeasureModel .......");
        // Removing before posting debounces: if several calls arrive within 200 ms, only the last
        // one runs, using the last stored values.
        ActivityStack.getInstance().getHandler().removeCallbacks(syncHeartRateRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(syncHeartRateRunnable, 200);

    }


    /**
     * The arguments are passed to the repository as (mBindId, macNo).
     */
    @Override
    public void deleteDevice(long macNo, long mBindId) {
        if (view == null) {
            return;
        }

        DeviceInfoExtKt.getDeviceState(DeviceRepository.Companion)
                .deleteDevice(mBindId, macNo)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator is shown on subscribe. onNext, onError and
                        // onComplete each close it, so it can be closed more than once.
                        view.showLoading("解绑");
                    }

                    @Override
                    public void onNext(Boolean success) {
                        view.closeLoading();

                        if (success) {
                            // The unbind check is broadcast only when the deleted binding is the
                            // current device, and it is delayed by 500 ms, while the screen
                            // finishes immediately.
                            if (BleDeviceHelper.getCurrentDevice().getBindId() == mBindId) {
                                ActivityStack.getInstance().postDelayed(() -> postBleCheckUnbind(), 500);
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

                    private void postBleCheckUnbind() {
                        EventBus.getDefault().post(new ScaleModels.BleCheckResult(EnumBleCheckState.TYPE_DEVICE_UNBIND));
                    }
                });
    }

    @Override
    public void setSmallItemMode(int smartPartType, DeviceCommonBean deviceBean) {
        // Returns silently if the bean is null or the device does not support small parts, leaving
        // all stored fields unchanged.
        if (deviceBean == null || !DeviceInfoExtKt.getDeviceService(DeviceService.Companion).supportsSmallPart(deviceBean.getDeviceName())) {
            Timber.e("scalebaby:syncSmartPartModel .......当前设备不支持设置称小物开关 ❌❌❌");
            return;
        }
        this.smartPartType = smartPartType;
        this.deviceBean = deviceBean;
        this.smallItemMode = smartPartType == 1 ? 1 : 0;
        Timber.e("scalebaby:syncSmartPartModel .......");
        // Same 200 ms debounce as the heart-rate path, using its own runnable so the two settings
        // do not cancel each other.
        ActivityStack.getInstance().getHandler().removeCallbacks(syncSmartPartRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(syncSmartPartRunnable, 200);

    }


    /**
     * 设置智能配件。
     *
     * @param smallItemMode 智能配件
     */
    public void startSetSmartPart(int weightUnit, long mBindUserId, int smallItemMode, String macNo) {
        Timber.e("scalebaby:startSetSmartPart smallItemMode:" + smallItemMode + " mac:" + macNo);

        // An empty config string is sent. Unlike the heart-rate path, onNext does not check the
        // result code, so any response triggers the device reload.
        model.updateScaleUnit(mBindUserId, weightUnit, smallItemMode, "").subscribe(new SimpleDisposableObserver<HttpResponse>(view.getContext()) {

            @Override
            public void onNext(HttpResponse httpResponse) {
                DeviceInfoExtKt.getDeviceState(DeviceRepository.Companion)
                        .getDevices()
                        .delay(100, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleDisposableObserver<ArrayList<YmDevicesBean>>(view.getContext()) {
                            @Override
                            public void onNext(ArrayList<YmDevicesBean> devicesList) {
                                if (devicesList != null) {
                                    EventBus.getDefault().post(new BindEvents.BindRequest());
                                }
                            }
                        });
            }
        });
    }

    /**
     * 设置 重量单位 服务 公斤  斤   英镑
     *  @param unit     EnumWeightUnit
     */
    @Override
    public void saveScaleSettings(final int unit, long mBindId, int smallItemMode, String macNo) {
        // The server update happens first, and the BLE unit command is sent only after the server
        // returns code 0.
        model.updateScaleUnit(mBindId, unit , smallItemMode, "").subscribe(new Observer<HttpResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading("设置称重单位");
            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                if (null != httpResponse && null != httpResponse.getResult()
                        && httpResponse.getResult().getCode() == 0) {
                    // Reloads the device list 100 ms after success and posts a BindRequest,
                    // running alongside the BLE command below.
                    DeviceInfoExtKt.getDeviceState(DeviceRepository.Companion)
                            .getDevices()
                            .delay(100, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SimpleDisposableObserver<ArrayList<YmDevicesBean>>(view.getContext()) {
                                @Override
                                public void onNext(ArrayList<YmDevicesBean> devicesList) {
                                    if (devicesList != null) {
                                        EventBus.getDefault().post(new BindEvents.BindRequest());

                                    }
                                }
                            });

                    // Sends the unit to the scale over BLE, addressed by MAC. Loading is closed on
                    // this command's completion or error, not by the server observer.
                    ScaleBleInstance.Companion.getInstance().sendUnitSetting(unit, macNo).subscribe(new Observer<String>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String response) {
                            // Each BLE response shows the success toast and updates the displayed
                            // unit to the value that was sent.
                            view.showToast("设置成功");
                            view.refreshUnit(unit);

                            if (view != null && view.getContext() != null) {
                                // Reports the unit's display name, resolved from EnumWeightUnit,
                                // to analytics.
                                SensorsTracker.getInstance()
                                        .trackSetUnit(view.getContext().getString(EnumWeightUnit.get(unit).getName()));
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
                } else {
                    // A server response that is null or has a non-zero code logs the failure,
                    // closes loading and shows the failure toast, and no BLE command is sent.
                    BleLogger.LOG.log("设置秤单位 设置失败！！ ");
                    view.closeLoading();

                    view.showToast("设置失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network or stream error closes loading and reports the exception message to
                // the BLE log.
                view.closeLoading();
                BleLogger.LOG.log("设置秤单位 设置失败,message: " + e.getMessage());
                view.showToast("设置失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }
    @Override
    public void release() {
        // Unregisters the connection callback so this presenter stops receiving BLE state once the
        // screen is released.
        ScaleConnectDispatcher.Companion.getInstance().unregisterHandler(connectionListener);
        // This drops pending smart-part and heart-rate syncs so they cannot run after release.
        ActivityStack.getInstance().getHandler().removeCallbacks(syncSmartPartRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(syncHeartRateRunnable);
        // Each handle is unregistered here to balance the register call in the constructor.
        if (smallPartHandle != null) {
            smallPartHandle.unregister();
        }

        if (heartRateHandle != null) {
            heartRateHandle.unregister();
        }
        if (cleanUserHandle != null) {
            cleanUserHandle.unregister();
        }


    }

    @Override
    public void startClean(boolean enabled, String macNo) {
        // Delegates cleaning to the clean-user handle, passing the enabled flag and the MAC
        // address unchanged.
        if (cleanUserHandle != null) {
            cleanUserHandle.startClean(enabled, macNo);

        }
    }
}
