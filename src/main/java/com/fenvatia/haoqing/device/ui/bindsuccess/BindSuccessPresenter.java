/*
 * A bind request goes through DeviceBindingRepository, and a non-zero bind id switches the view to
 * its rename step. A successful rename leads into navigateAfterBind, which the view also calls
 * directly when renaming is skipped. Both kinds of success post BindEvents.BindRequest on the
 * default EventBus. navigateAfterBind closes a group-list screen, then picks one destination from
 * the device type and connection state, and every branch past its null check ends by finishing the
 * view. The constructor registers the view with EventBus and release undoes that, so release must
 * run when the view goes away.
 */
package com.fenvatia.haoqing.device.ui.bindsuccess;

import observer.HttpObserver;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import com.fenvatia.haoqing.device.ui.group.DeviceGroupListActivity;
import com.fenvatia.haoqing.device.ui.main.DeviceMainActivity;
import com.fenvatia.haoqing.gardania.export.GardaNiaBindEnum;
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager2;
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean;
import com.fenvatia.lib.application.BaseApplication;

import app.rope.train.DeviceCheckUtils;

import app.device2.BindEvents;

import rope.ble.RopeValues;

import device.export.DeviceRouter;

import app.devices.dao.DeviceBindingRepository;

import rope.v2.RopeRouter;

import app.elrovel.GardaNiaRouter;
import app.elrovel.GardaNiaServicesKt;
import app.elrovel.GardaNiaController;

import org.greenrobot.eventbus.EventBus;

import com.fenvatia.haoqing.ui.ActivityStack;

import analytics2.SensorsTracker;

import device.jump.DeviceActivityJumpUtil;

import core.di.ServiceLocatorKt;
import core.di.IntegralTaskListener;

import galtelin.AppDeviceInfoProvider;
import galtelin.RopeDeviceInfoProvider;
import galtelin.ScaleDeviceInfoProvider;
import galtelin.FasciaDeviceInfoProvider;

import app.date.StringUtil;

import app.util7.ResourceUtils;

import io.reactivex.disposables.Disposable;

public class BindSuccessPresenter implements BindSuccessContract.ChallengeMainPresenter {


    public final BindSuccessContract.ChallengeMainView view;


    public BindSuccessPresenter(@NonNull BindSuccessContract.ChallengeMainView view) {
        this.view = view;
        // EventBus throws if the same subscriber is registered twice, so the check lets a second
        // presenter share the view.
        if (!EventBus.getDefault().isRegistered(view))
            EventBus.getDefault().register(view);
    }


    @Override
    public void bindDevice(@NonNull String address, @NonNull String bindDataBleName, int insertFrom) {
        // A new repository is built per call. onSubscribe shows the loader and onNext, onError and
        // onComplete each hide it, so the dialog closes however the request ends.
        new DeviceBindingRepository().bindDevice(address, bindDataBleName, insertFrom, "")
                .subscribe(new HttpObserver<HttpResponse<DeviceBindBean>>() {
                    @Override
                    public void onNext(HttpResponse<DeviceBindBean> response) {
                        view.closeLoading();
                        // A missing body or a bind id of 0 counts as failure even when the HTTP
                        // call succeeded, and the result's msgcn text is shown and tracked as the
                        // reason.
                        if (response.getData() == null || response.getData().getBindId() == 0) {
                            view.onBindFail(response.getResult().getMsgcn());
                            SensorsTracker.getInstance().trackDeviceBinding("装备", "普通绑定", bindDataBleName, false, response.getResult().getMsgcn());
                            return;
                        }
                        view.onBindSuccess(response.getData().getBindId());
                        // Subscribers of BindEvents.BindRequest learn that a binding was made; the
                        // rename path posts the same event again.
                        EventBus.getDefault().post(new BindEvents.BindRequest());
                        // Rope devices also get the integral task dialog for the rope-bind unlock
                        // task, while other device types skip it.
                        if (RopeDeviceInfoProvider.INSTANCE.isRopeDevice(bindDataBleName)) {
                            ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion).showTaskDialog(view.getContext(), EnumIntegralTaskV2.TASK_UNLOCK_SPECIAL_BIND_ROPE, true);
                        }
                        SensorsTracker.getInstance().trackDeviceBinding("装备", "普通绑定", bindDataBleName, true, "");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport errors show the generic service_error_cn string instead of
                        // server text, but the throwable's message is still tracked.
                        view.onBindFail(view.getContext().getString(R.string.service_error_cn));
                        view.closeLoading();
                        SensorsTracker.getInstance().trackDeviceBinding("装备", "普通绑定", bindDataBleName, false, t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.closeLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                });
    }

    @Override
    public void renameDevice(long bindId, @NonNull String deviceName, @NonNull String address, String newName) {
        // A name containing emoji is rejected locally with a toast, before any request is sent or
        // any loader is shown.
        if (StringUtil.containsEmoji(newName)) {
            view.showToast(com.fenvatia.haoqing.device.R.string.publish_fail_tip);
            return;
        }
        // The address is mapped to a product id for the request, so deviceName is used only for
        // routing and tracking afterwards.
        new DeviceBindingRepository().renameDevice(bindId, AppDeviceInfoProvider.INSTANCE.getProductId(address), newName)
                .subscribe(new SimpleErrorToastDisposableObserver<SimpleHttpResponse.Result>(BaseApplication.mContext) {
                    @Override
                    public void onNext(SimpleHttpResponse.Result value) {
                        super.onNext(value);
                        // A result code of 0 means success, and any other code is treated as a
                        // failure.
                        boolean success = value.getCode() == 0;
                        view.closeLoading();
                        if (success) {
                            view.onRenameSuccess();
                            EventBus.getDefault().post(new BindEvents.BindRequest());
                            // The new name is passed as the alias, while deviceName, the BLE name,
                            // still decides which route navigateAfterBind takes.
                            navigateAfterBind(bindId,newName,deviceName,address);
                            SensorsTracker.getInstance().trackDeviceRenameClick(deviceName, newName);
                        } else {
                            String showTip = value.getMsgcn();
                            // The local rename_failure_tip is used when the server message is null
                            // or empty.
                            if (StringUtil.isNullOrEmpty(showTip)) {
                                showTip = ResourceUtils.getString(com.fenvatia.haoqing.device.R.string.rename_failure_tip);
                            }
                            view.onRenameFail(showTip);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        view.showLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.closeLoading();
                    }
                });
    }

    /**
     * 设备绑定成功后续跳转
     *
     * @param bindId
     * @param aliasName
     */
    @Override
    public void navigateAfterBind(long bindId,String aliasName, @NonNull String deviceName,@NonNull String address) {
        if (view == null) {
            return;
        }
        // Only the first DeviceGroupListActivity in the stack is finished, matched by simple class
        // name.
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            if (activity.getClass().getSimpleName().equals(DeviceGroupListActivity.class.getSimpleName())) {
                activity.finish();
                break;
            }
        }
        // If a course-detail or skipping screen is open and the device is a rope, the name and
        // address are posted as a StringPair and this screen closes without opening any guide.
        // Non-rope devices fall through to the checks below.
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            if (activity.getClass().getSimpleName().equals("CourseDetailActivity") || activity.getClass().getSimpleName().equals("SkippingMvvmActivity")) {
                if (RopeDeviceInfoProvider.INSTANCE.isRopeDevice(deviceName)) {
                    EventBus.getDefault().post(new RopeValues.StringPair(deviceName, address));
                    view.finish();
                    return;
                }
            }
        }
        // A device that is neither connected nor bonded is routed by type. The saved check runs
        // first, so a saved device goes to that guide even if it is also a scale or fascia device.
        if (!DeviceCheckUtils.isDeviceConnected(deviceName) && !DeviceCheckUtils.isDeviceBonded(deviceName)) {
            if (DeviceCheckUtils.isDeviceSaved(deviceName)) {
                // The bind id and request code 1002 are passed along with the name and address.
                DeviceRouter.startLesMillsGuide(view.getContext(), deviceName, address, false, bindId, 1002);
                view.finish();
                return;
            }
            if (ScaleDeviceInfoProvider.instance.isKnownDevice(deviceName)) {
                // Scales open nothing new; an open DeviceMainActivity is closed and this view
                // finishes.
                if (ActivityStack.getInstance().containsActivity(DeviceMainActivity.class.getSimpleName())) {
                    ActivityStack.getInstance().finishActivityByName(DeviceMainActivity.class.getSimpleName());
                }
                view.finish();
                return;
            }

            if (FasciaDeviceInfoProvider.INSTANCE.isFasciaDevice(deviceName)) {
                GardaNiaRouter.openUseGuide(view.getContext(), address, deviceName, bindId);
                // The device store level is set to the EXIT type right after the fascia use guide
                // is opened.
                GardaNiaServicesKt.requireDeviceStore(GardaNiaController.INSTANCE).setLevel(GardaNiaBindEnum.EXIT.getType());
                view.finish();
                return;
            }
            // The fallback jumps after 500 ms using aliasName, which is "" when the rename step
            // was skipped.
            ActivityStack.getInstance().runDelayed(() -> {
                DeviceActivityJumpUtil.jumpToDevice(view.getContext(), deviceName, aliasName, address);
                view.finish();
            }, 500L);
        } else {
            // Connected or bonded devices open the rope guide with 100 and send bind byte 5; the
            // activity sends byte 3 when it opens.
            RopeRouter.openGuide(view.getContext(), deviceName, address, 100);
            RopeBleManager2.INSTANCE.sendBind((byte) 5);
            view.finish();
        }
    }

    @Override
    public void release() {
        // The isRegistered check makes repeated release calls harmless.
        if (view != null && EventBus.getDefault().isRegistered(view)) {
            EventBus.getDefault().unregister(view);
        }
    }

}
