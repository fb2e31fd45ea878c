/*
 * Runs the server calls behind the bind-success screen and decides where the user goes afterwards.
 * bindDevice and renameBoundDevice subscribe to DeviceInfoCore observables, switch the view's
 * loading dialog around each request, report the outcome through the view callbacks, post
 * DeviceChangedEvent on success and record analytics. A successful rename, or a skip from the
 * view, leads to jumpAfterBind, which closes some screens in the activity stack and routes by
 * device type. The constructor registers the view with EventBus, so release() must run to
 * unregister it; the activity does this in onDestroy.
 */
package com.fenvatia.scale.ui.activity.device.activity.bindsuccess;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.deviceinfo.basic.DeviceInfoCore;
import com.fenvatia.scale.deviceinfo.galtelin.AppDeviceInfoProvider;
import com.fenvatia.scale.deviceinfo.galtelin.BleGalteLin;
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinHelper;
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinManager;
import com.fenvatia.scale.gardania.GardaNiaBindEnum;
import com.fenvatia.scale.gardania.guide.GardaNiaUseGuideActivity;
import com.fenvatia.scale.logic.fasciagunble.GardaNiaBindTracker;
import analytics2.SensorsTracker;
import com.fenvatia.scale.dralerex.bind.main.guide.RopeV2GuideActivity;
import com.fenvatia.scale.dralerex.ble.RopeV2OrderApi;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.course.detail.CourseDetailActivity;
import com.fenvatia.scale.ui.activity.device.activity.group.DeviceGroupListActivity;
import com.fenvatia.scale.ui.activity.device.activity.main.DeviceMainActivity;
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean;
import com.fenvatia.scale.ui.integral.EnumIntegralTask;
import com.fenvatia.scale.ui.integral.IntegralTaskHelper;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import unnamed.BleEvents;
import unnamed.DeviceJumpHelper;
import unnamed.DeviceStateUtils;
import unnamed.EventMessages;

public class DeviceBindSuccessPresenter implements BodySizeContractPresenter {
    /**
     * The activity acting as view; it is also the object registered on EventBus.
     */
    private final BodySizeContractView view;

    public DeviceBindSuccessPresenter(@NonNull BodySizeContractView view) {
        this.view = view;
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this.view)) {
            EventBus.getDefault().register(this.view);
        }
    }

    @Override
    public void renameBoundDevice(long bindId, @NonNull String bleName, @NonNull String bleAddress, String aliasName) {
        // An empty alias only shows a toast; no request is sent.
        if (StringUtils.isEmpty(aliasName)) {
            view.showToast(R.string.publish_fail_tip);
            return;
        }

        // The product id sent with the rename is looked up from the device MAC address.
        DeviceInfoCore.getInstance()
                .renameDevice(bindId, AppDeviceInfoProvider.Companion.getProductIdByMac(bleAddress), aliasName)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(Boolean booleanHttpResponse) {
                        view.closeLoading();
                        // true means renamed: the device list is told to refresh, and navigation
                        // continues with the new alias. false shows the rename failure toast and
                        // keeps the page open.
                        if (booleanHttpResponse) {
                            view.onRenameSuccess();
                            EventBus.getDefault().post(new BleEvents.DeviceChangedEvent());
                            jumpAfterBind(bindId, aliasName, bleName, bleAddress);

                            SensorsTracker.getInstance().trackRename(bleName, aliasName);
                        } else {
                            view.onRenameFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.closeLoading();
                        view.onRenameFail();
                    }

                    @Override
                    public void onComplete() {
                        view.closeLoading();
                    }
                });
    }

    @Override
    public void jumpAfterBind(long bindId, String aliasName, String bleName, String bleAddress) {
        // Guard before any navigation; every branch below ends this page through the view.
        if (view == null) return;

        // 找到所有之前的Activity
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            if (activity.getClass().getSimpleName().equals(DeviceGroupListActivity.class.getSimpleName())) {
                activity.finish();
                break;
            }
        }
        // If a course detail page is open and the device is a special one, the flow goes back
        // there through RopeConnectEvent, and the device-type routing below is skipped.
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            if (activity.getClass().getSimpleName().equals(CourseDetailActivity.class.getSimpleName())) {
                if (GalteLinManager.Companion.isSpecialDevice(bleName)) {
                    EventBus.getDefault().post(new EventMessages.RopeConnectEvent());
                    view.finish();
                    return;
                }
            }
        }

        // Routing is checked in order: rope, scale, GardaNia, then all other devices. Rope opens
        // its guide with the alias and address and sends bind command 0x05.
        if (DeviceStateUtils.isRopeDevice(bleName)) {
            RopeV2GuideActivity.gotoActivity(view.getContext(),
                    aliasName, bleAddress, 100);
            RopeV2OrderApi.INSTANCE.sendBind((byte) 0x05);
            view.finish();
        } else if (GalteLinHelper.DeviceTypeChecker.isScaleDevice(bleName)) {
            // 流程曾经进入过当前页面，结束旧的实例
            if (ActivityStack.getInstance().hasActivity(DeviceMainActivity.class.getSimpleName())) {
                ActivityStack.getInstance().finishActivity(DeviceMainActivity.class.getSimpleName());
            }
            view.finish();
        } else if (BleGalteLin.DeviceRegistry.isGardaNiaDevice(bleName)) {
            // GardaNia devices open their usage guide and record the EXIT bind step.
            GardaNiaUseGuideActivity.start(view.getContext(), bleName, bleAddress);
            GardaNiaBindTracker.INSTANCE.trackBindStep(GardaNiaBindEnum.EXIT.getType());
            view.finish();
        } else {
            // 延迟500毫秒执行跳转逻辑
            ActivityStack.getInstance().runDelayed(() -> {
                DeviceJumpHelper.jumpToDevice(view.getContext(), bleName, aliasName, bleAddress);
                view.finish();
            }, 500L);
        }
    }

    @Override
    public void bindDevice(@NonNull String bleAddress, @NonNull String bleName, int subType) {
        DeviceInfoCore.getInstance()
                .bind(bleAddress, bleName, subType)
                .subscribe(new Observer<HttpResponse<DeviceBindBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(HttpResponse<DeviceBindBean> deviceBindBeanHttpResponse) {
                        view.closeLoading();
                        // Success needs both data and a nonzero bind id; for example, data with
                        // bindId 0 is treated as a refusal and shows the server's message.
                        boolean bindSuccess = deviceBindBeanHttpResponse.getData() != null && deviceBindBeanHttpResponse.getData().getBindId() != 0;
                        if (bindSuccess) {
                            view.onBindSuccess(deviceBindBeanHttpResponse.getData().getBindId());
                            EventBus.getDefault().post(new BleEvents.DeviceChangedEvent());
                            // Special devices also trigger the rope-binding integral task.
                            if (GalteLinManager.Companion.isSpecialDevice(bleName)) {
                                // 触发任务 - 绑定智能跳绳
                                IntegralTaskHelper.triggerTask(view.getContext(), EnumIntegralTask.TASK_SPECIAL_BIND_ROPE);
                            }
                            SensorsTracker.getInstance().trackDeviceBind("装备", "普通绑定", bleName, true, "");
                        } else {
                            // The server's msgcn text is used for both the toast and the analytics
                            // failure reason.
                            view.onBindFail(deviceBindBeanHttpResponse.getResult().getMsgcn());
                            SensorsTracker.getInstance().trackDeviceBind("装备", "普通绑定", bleName, false, deviceBindBeanHttpResponse.getResult().getMsgcn());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors show a generic service error and record the
                        // exception message.
                        view.onBindFail(view.getContext().getString(R.string.service_error_cn));
                        view.closeLoading();
                        SensorsTracker.getInstance().trackDeviceBind("装备", "普通绑定", bleName, false, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.closeLoading();
                    }
                });
    }

    @Override
    public void release() {
        // Called from the activity's onDestroy; it removes the registration made in the
        // constructor.
        if (view != null && EventBus.getDefault().isRegistered(view)) {
            EventBus.getDefault().unregister(view);
        }
    }
}
