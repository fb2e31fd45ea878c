/*
 * Presenter for the scale settings screen. The constructor registers a BLE state callback and
 * three handles, and release undoes those registrations and drops any pending sync posts.
 * Heart-rate and small-item changes store their values in shared fields and post a runnable 200 ms
 * later. That runnable syncs the device and then updates the server through
 * settingApi.updateScaleUnit. After a server update the bound-device list is re-fetched, delayed
 * by 100 ms, and a BindRequest event is posted. Unit changes and unbinding go straight to the
 * server while the view shows loading.
 */
package com.fenvatia.haoqing.scale.activity.main;

import observer.HttpObserver;

import androidx.annotation.NonNull;

import app.ble.ScaleConnectDispatcher;
import app.device2.BindEvents;
import app.devicecontrol.BleDeviceHelper;
import app.devicecontrol.ScaleCheckLogger;
import app.scale.ScaleApi;
import app.scale.config.ScaleModels;

import analytics2.SensorsTracker;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.scale.api.ble.scale.EnumBleCheckState;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.EnumWeightUnit;

import schedulers.RxSchedulers;
import logging.Logger;

import device.export.DeviceBindRepository;
import device.export.DeviceCapabilityChecker;
import device.export.DeviceServicesKtKt;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import scale.callback.DefaultScaleCallback;

import com.fenvatia.haoqing.ui.ActivityStack;

public class ScaleSettingPresenter implements ScaleMainContract.Presenter {

    public final ScaleMainContract.View view;

    /**
     * The BLE layout becomes clickable on SUCCESS or CONNECTED and unclickable on BLEOFF or
     * DISCONNECT. Any other code leaves it unchanged, and nothing happens once view is null.
     */
    public DefaultScaleCallback bleStateListener = new DefaultScaleCallback() {
        @Override
        public void onResponseCode2(@NonNull String mac, @NonNull String name, @NonNull BleResponse.BleResponseCode code) {
            if (view != null) {
                switch (code) {
                    case SUCCESS:
                    case CONNECTED:
                        view.refreshBleLayoutClickable(true);
                        break;
                    case BLEOFF:
                    case DISCONNECT:
                        view.refreshBleLayoutClickable(false);
                        break;
                    default:
                        break;
                }
            }
        }
    };
    /**
     * These fields are written by the setters and only read later by the posted runnables. If
     * several setter calls land within the 200 ms delay, the last call's values are what get sent.
     */
    public ScaleSmallPartHandle smallPartHandle = null;
    public ScaleHeartRateHandle heartRateHandle = null;
    public DeviceCommonBean deviceBean;
    public int heartRateMode;
    public int smallItemMode;
    public int partType;
    public boolean heartRateOn;

    /**
     * This field initializer runs before the constructor body, so the handles are still null here.
     * The task only reads them when it runs, which is after construction.
     */
    public Runnable heartRateSyncRunnable = new HeartRateSyncTask(this);

    /**
     * The device receives partType, the raw value passed in, while the server receives
     * smallItemMode, which has already been reduced to 0 or 1.
     */
    public Runnable smartPartSyncRunnable = new Runnable() {
        @Override
        public void run() {
            if (view.isFinish()) {
                Logger.e("scalebaby:syncSmartPartModel isFinish!!");
                return;
            }
            deviceBean = BleDeviceHelper.getCurrentDevice();
            if (deviceBean != null) {
                String mac = deviceBean.getMacNo();
                smallPartHandle.syncSmallPartMode(partType, mac);
                startSetSmartPart(deviceBean.getWeightUnit(), deviceBean.getBindId(), smallItemMode, mac);

            }
        }
    };
    public final ScaleCleanUserHandle cleanUserHandle;

    /**
     * Every registration made here must be matched by a call to release. Otherwise the dispatcher
     * and the handles keep a reference to this presenter.
     */
    public ScaleSettingPresenter(ScaleMainContract.View view) {
        this.view = view;
        ScaleConnectDispatcher.Companion.getInstance().registerHandler(bleStateListener);
        // settingApi is declared further down but assigned here. No field initializer above uses
        // it, so the declaration order is harmless.
        settingApi = new ScaleApi();
        smallPartHandle = new ScaleSmallPartHandle(BaseApplication.mContext);
        smallPartHandle.register();
        heartRateHandle = new ScaleHeartRateHandle(BaseApplication.mContext);
        heartRateHandle.register();
        cleanUserHandle = new ScaleCleanUserHandle();
        cleanUserHandle.register();

    }


    @Override
    public void setHeartRateMeasureRecord(int smallPartMode, DeviceCommonBean deviceBean, boolean isHeartRateMeasureOn) {
        // The deviceBean argument must be non-null here. Non-Mini5 devices are logged and ignored,
        // leaving the stored fields unchanged.
        if (!DeviceServicesKtKt.capabilityChecker(DeviceCapabilityChecker.Companion).isMini5(deviceBean.getDeviceName())) {
            Logger.e("scalebaby:syncHeartRateMeasureModel .......当前设备不支持设置心率测量开关 ❌❌❌");
            return;
        }
        this.heartRateMode = smallPartMode;
        this.deviceBean = deviceBean;
        this.heartRateOn = isHeartRateMeasureOn;
        Logger.e("scalebaby:syncHeartRateMeasureModel .......");
        // Removing before posting debounces the sync. For example, three toggles within 200 ms
        // produce a single run that uses the last values.
        ActivityStack.getInstance().getHandler().removeCallbacks(heartRateSyncRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(heartRateSyncRunnable, 200);
    }

    @Override
    public void startClean(boolean isChild, String mac) {
        if (cleanUserHandle != null) {
            cleanUserHandle.startClean(isChild, mac);
        }
    }


    @Override
    public void deleteDevice(final long memberId, final long bindId) {
        if (view == null) {
            return;
        }
        final DeviceBindRepository deviceBindRepository = DeviceServicesKtKt.bindRepository(DeviceBindRepository.Companion);
        // The server reports whether the bind belongs to memberId. Only a true result counts as a
        // successful unbind.
        deviceBindRepository.isDeviceOwned(bindId, memberId).subscribe(new HttpObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading("解绑");
            }

            @Override
            public void onNext(Boolean success) {
                // closeLoading is also called in onError and onComplete, so on success it can run
                // twice.
                view.closeLoading();
                if (success) {
                    // The unbind check event is sent only when the removed bind is the current
                    // device. It is delayed by 500 ms on the ActivityStack.
                    if (BleDeviceHelper.getCurrentDevice().getBindId() == bindId) {
                        ActivityStack.getInstance().postDelayed(() -> EventBus.getDefault().post(new ScaleModels.BleCheckResult(EnumBleCheckState.TYPE_DEVICE_UNBIND)), 500);
                    }
                    view.showToast(view.getContext().getString(R.string.delete_success));
                    view.finish();
                } else {
                    view.showToast(view.getContext().getString(R.string.delete_fail));
                }
            }
            @Override
            public void onError(Throwable throwable) {
                view.closeLoading();
                view.showToast(view.getContext().getString(R.string.delete_fail));
            }

            @Override
            public void onComplete() {
                view.closeLoading();
            }

        });
    }

    @Override
    public void release() {
        // The unregister and removeCallbacks calls mirror the constructor and the setters. A sync
        // already queued will not run after this.
        ScaleConnectDispatcher.Companion.getInstance().unregisterHandler(bleStateListener);
        ActivityStack.getInstance().getHandler().removeCallbacks(smartPartSyncRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(heartRateSyncRunnable);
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
    public void setSmallItemMode(int smallItemMode, DeviceCommonBean deviceBean) {
        // Null devices and any model that is neither Scale3 nor Mini5 are rejected before any
        // field is touched.
        if (deviceBean == null || !DeviceServicesKtKt.capabilityChecker(DeviceCapabilityChecker.Companion).matchesScale3OrMini5(deviceBean.getDeviceName())) {
            Logger.e("scalebaby:syncSmartPartModel .......当前设备不支持设置称小物开关 ❌❌❌");
            return;
        }
        this.partType = smallItemMode;
        this.deviceBean = deviceBean;
        // Any value other than 1 becomes 0 for the server. For example, 2 gives partType 2 and
        // smallItemMode 0.
        this.smallItemMode = smallItemMode == 1 ? 1 : 0;
        Logger.e("scalebaby:syncSmartPartModel .......");
        ActivityStack.getInstance().getHandler().removeCallbacks(smartPartSyncRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(smartPartSyncRunnable, 200);
    }

    /**
     * 开始设置心率开关（通过服务端）
     */
    public final void startSetHeartRateSwitch(final int weightUnit, final long bindId, final int smallItemMode, final String mac, String configJson) {
        Logger.e("scalebaby:startSetHeartRateSwitch config:%s", configJson);
        // The device list is refreshed only when the response carries result code 0. Failures go
        // to SimpleDisposableObserver's own handling.
        settingApi.updateScaleUnit(bindId, weightUnit, smallItemMode, configJson).subscribe(new SimpleDisposableObserver<HttpResponse>(view.getContext()) {
            @Override
            public void onNext(HttpResponse response) {
                if (response != null && response.getResult() != null && response.getResult().getCode() == 0) {
                    // 刷新设备列表
                    DeviceServicesKtKt.bindRepository(DeviceBindRepository.Companion).getDevices().delay(100, TimeUnit.MILLISECONDS).observeOn(RxSchedulers.mainThread()).subscribe(new SimpleDisposableObserver<ArrayList<YmDevicesBean>>(view.getContext()) {
                        @Override
                        public void onNext(ArrayList<YmDevicesBean> list) {
                            if (list != null) {
                                EventBus.getDefault().post(new BindEvents.BindRequest());
                            }
                        }
                    });
                }
            }
        });
    }

    public void startSetSmartPart(final int weightUnit, final long bindId, final int smallItemMode, final String mac) {
        Logger.e("scalebaby:startSetSmartPart smallItemMode:" + smallItemMode + " mac:" + mac);
        // The config string is always empty on this path.
        settingApi.updateScaleUnit(bindId, weightUnit, smallItemMode, "").subscribe(new SimpleDisposableObserver<HttpResponse>(view.getContext()) {
            @Override
            public void onNext(HttpResponse response) {
                // 刷新设备列表
                DeviceServicesKtKt.bindRepository(DeviceBindRepository.Companion).getDevices().delay(100, TimeUnit.MILLISECONDS).observeOn(RxSchedulers.mainThread()).subscribe(new SimpleDisposableObserver<ArrayList<YmDevicesBean>>(view.getContext()) {
                    @Override
                    public void onNext(ArrayList<YmDevicesBean> list) {
                        if (list != null) {
                            EventBus.getDefault().post(new BindEvents.BindRequest());
                        }
                    }
                });
            }
        });
    }

    public final ScaleApi settingApi;

    @Override
    public void saveScaleSettings(final int weightUnit, final long bindId, final int smallItemMode, final String mac) {
        // Loading starts on subscribe. The outer onComplete does nothing, so on the success path
        // loading stays visible until the device-info query finishes.
        settingApi.updateScaleUnit(bindId, weightUnit, smallItemMode, "").subscribe(new HttpObserver<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading("设置称重单位");
            }

            @Override
            public void onNext(HttpResponse response) {
                // On code 0 the list refresh and the device-info query are started together, and
                // neither waits for the other.
                if (response != null && response.getResult() != null && response.getResult().getCode() == 0) {

                    // 刷新设备列表
                    DeviceServicesKtKt.bindRepository(DeviceBindRepository.Companion).getDevices().delay(100, TimeUnit.MILLISECONDS).observeOn(RxSchedulers.mainThread()).subscribe(new SimpleDisposableObserver<ArrayList<YmDevicesBean>>(view.getContext()) {
                        @Override
                        public void onNext(ArrayList<YmDevicesBean> list) {
                            if (list != null) {
                                EventBus.getDefault().post(new BindEvents.BindRequest());
                            }
                        }
                    });

                    // The success toast and the unit refresh happen only after the device info for
                    // this unit and MAC has been queried.
                    BleDeviceHelper.queryDeviceInfoAsync(weightUnit, mac).subscribe(new HttpObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            view.showToast("设置成功");
                            view.refreshUnit(weightUnit);
                            if (view != null && view.getContext() != null) {
                                // Analytics records the display string of the unit enum, looked up
                                // through the view's context.
                                SensorsTracker.getInstance().trackBodyUnitsSet(view.getContext().getString(EnumWeightUnit.get(weightUnit).getName()));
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
                    // A non-zero or missing result code is logged and closes loading here, because
                    // no inner call will close it.
                    ScaleCheckLogger.INSTANCE.logInfo("设置秤单位 设置失败！！ ");
                    view.closeLoading();
                    view.showToast("设置失败");
                }
            }

            @Override
            public void onComplete() {

            }


            @Override
            public void onError(Throwable e) {
                // A transport error reports failure and closes the loading that onSubscribe
                // opened.
                view.closeLoading();
                ScaleCheckLogger.INSTANCE.logInfo("设置秤单位 设置失败,message: " + e.getMessage());
                view.showToast("设置失败");
            }
        });
    }


}
