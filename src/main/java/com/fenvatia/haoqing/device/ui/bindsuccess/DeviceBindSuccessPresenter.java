/*
 * Binds a device through DeviceApiModel, then renames it and sends the user to the page that fits
 * the device type. A bind result reaches the view through onBindSuccess or onBindFail. Renaming is
 * started separately with the bind id, and only a successful rename calls navigateAfterBind. The
 * view is registered on the default EventBus in the constructor and stays registered until release
 * unregisters it, so the owner must call release when the screen goes away. Bind outcomes are
 * reported to SensorsTracker, and both successful binds and successful renames post a
 * BindEvents.BindRequest.
 */
package com.fenvatia.haoqing.device.ui.bindsuccess;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.fenvatia.biz.config.EnumIntegralTask;
import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.common.HttpResponse;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.common.SimpleHttpResponse;
import app.device2.BindEvents;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.device.galtelin.AppDeviceInfoProvider;
import com.fenvatia.haoqing.device.galtelin.CameraDeviceInfo;
import com.fenvatia.haoqing.device.galtelin.DeviceTypeChecker;
import com.fenvatia.haoqing.device.galtelin.ScaleDeviceInfo;
import com.fenvatia.haoqing.device.export.DeviceExportUtils;
import com.fenvatia.haoqing.device.model.DeviceApiModel;
import com.fenvatia.haoqing.device.ui.group.DeviceGroupListActivity;
import com.fenvatia.haoqing.device.ui.main.DeviceMainActivity;
import com.fenvatia.haoqing.gardania.export.GardaNiaApiExtKt;
import com.fenvatia.haoqing.gardania.export.GardaNiaBindEnum;
import com.fenvatia.haoqing.gardania.export.GardaNiaBindHelper;
import com.fenvatia.haoqing.gardania.export.GardaNiaExportKey;
import com.fenvatia.haoqing.integral.export.IntegralExports;
import com.fenvatia.haoqing.integral.export.IntegralReportExtKt;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.rope.RopeEvents;
import com.fenvatia.haoqing.dralerex.ble.RopeV2OrderApi;
import com.fenvatia.haoqing.dralerex.export.SkippingMvvmActivity;
import com.fenvatia.haoqing.dralerex.utils.RopeV2Utils;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;

import navigation.DeviceNavigator;

import ropenavigation.RopeV2Navigator;

public class DeviceBindSuccessPresenter implements DeviceBindSuccessContract.Presenter {
    /**
     * The view is both the callback target and the subscriber registered with EventBus; the
     * presenter itself is never registered.
     */
    private final DeviceBindSuccessContract.DeviceBindSuccessView view;

    public DeviceBindSuccessPresenter(@NonNull DeviceBindSuccessContract.DeviceBindSuccessView view) {
        this.view = view;
        // The guard is needed because EventBus throws if the same subscriber registers twice, for
        // example when a second presenter is built for the same view.
        if (!EventBus.getDefault().isRegistered(view)) {
            EventBus.getDefault().register(view);
        }
    }

    @Override
    public void bindDevice(@NonNull final String productId,@NonNull final  String deviceName, int deviceGroup) {
        // The last bind argument is always an empty string. Loading opens on subscribe and closes
        // on the response, on error, and again on completion.
        new DeviceApiModel()
                .bindDevice(productId, deviceName,deviceGroup,"")
                .subscribe(new Observer<HttpResponse<DeviceBindBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(HttpResponse<DeviceBindBean> result) {
                        handleBindResponse(result,deviceName);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleBindError(e,deviceName);
                    }

                    @Override
                    public void onComplete() {
                        // handleBindResponse has already closed loading; this call also covers a
                        // stream that completes without emitting anything.
                        view.closeLoading();
                    }
                });
    }

    private void handleBindResponse(HttpResponse<DeviceBindBean> result,@NonNull final  String deviceName) {
        view.closeLoading();
        // A bind counts as successful only when data is present and the server assigned a non-zero
        // bindId. For example, data with bindId 0 takes the failure branch, and its msgcn is both
        // shown and tracked.
        boolean isSuccess = result.getData() != null && result.getData().getBindId() != 0;
        if (isSuccess) {
            handleBindSuccess(result, deviceName);
            // Success is tracked with an empty reason; the failure branch passes the server's
            // msgcn as the reason instead.
            SensorsTracker.getInstance().trackDeviceBind("装备",
                    "普通绑定",deviceName,isSuccess,"");
        } else {
            handleBindFailure(result);
            SensorsTracker.getInstance().trackDeviceBind("装备",
                    "普通绑定",deviceName,isSuccess,result.getResult().getMsgcn());
        }
    }

    private void handleBindSuccess(HttpResponse<DeviceBindBean> result, String deviceName) {
        // The view gets the new id first; the BindRequest post that follows lets any subscriber
        // learn of the new bind.
        view.onBindSuccess(result.getData().getBindId());
        EventBus.getDefault().post(new BindEvents.BindRequest());

        // Only names that DeviceTypeChecker treats as rope report the rope-binding task, and they
        // report both the v1 and the v2 integral versions. Other devices skip integral reporting.
        if (DeviceTypeChecker.Companion.isRope(deviceName)) {
            IntegralExports.IntegralReporter integralReporter = IntegralExports.Companion;
            IntegralReportExtKt.getInstance(integralReporter).reportTask(view.getContext(), EnumIntegralTask.TASK_SPECIAL_BIND_ROPE, true);
            IntegralReportExtKt.getInstance(integralReporter).reportTaskV2(view.getContext(), EnumIntegralTaskV2.TASK_UNLOCK_SPECIAL_BIND_ROPE, true);
        }
    }

    private void handleBindFailure(HttpResponse<DeviceBindBean> result) {
        // The server's msgcn text goes straight to the view. Unlike renaming, there is no fallback
        // when it is blank.
        String errorMsg = result.getResult().getMsgcn();
        view.onBindFail(errorMsg);
    }

    private void handleBindError(Throwable e,@NonNull final String deviceName) {
        // On a thrown error the user sees the generic service_error_cn string, never the
        // throwable's text; e.getMessage() is used only for tracking.
        String error = view.getContext().getString(R.string.service_error_cn);
        view.onBindFail(error);
        // Loading must be closed here because RxJava never calls onComplete after onError.
        view.closeLoading();
        SensorsTracker.getInstance().trackDeviceBind("装备",
                "普通绑定",deviceName,false,e.getMessage());
    }

    @Override
    public void release() {
        // The isRegistered check means calling release twice, or after the view has already been
        // unregistered, does nothing.
        if (view != null && EventBus.getDefault().isRegistered(view)) {
            EventBus.getDefault().unregister(view);
        }
    }

    @Override
    public void renameDevice(long bindId, @NonNull String deviceName, @NonNull String mac,String nickName) {
        // An empty nickname stops before any request: a publish_fail_tip toast is shown and no
        // navigation happens.
        if (StringUtils.isEmpty(nickName)) {
            view.showToast(R.string.publish_fail_tip);
            return;
        }

        // The product id is looked up from the MAC rather than passed in by the caller.
        String productId = AppDeviceInfoProvider.INSTANCE.getProductIdByMac(mac);

        new DeviceApiModel().renameDevice(bindId, productId, nickName)
                .subscribe(new SimpleErrorToastDisposableObserver<SimpleHttpResponse.Result>(BaseApplication.mContext) {
                    @Override
                    public void onNext(SimpleHttpResponse.Result t) {
                        super.onNext(t);
                        // Code 0 means success and any other code is a failure. For example, code
                        // 1 with a blank msgcn shows the rename_failure_tip string instead.
                        boolean isSuccess = t.getCode() == 0;
                        view.closeLoading();
                        if (isSuccess) {
                            view.onRenameSuccess();
                            EventBus.getDefault().post(new BindEvents.BindRequest());

                            // On success the flow goes straight on to routing, which may finish
                            // this screen; tracking runs after routing has started.
                            navigateAfterBind(bindId, nickName, deviceName, mac);
                            SensorsTracker.getInstance().trackDeviceRename(deviceName,nickName);
                        } else {
                            String errorMsg = t.getMsgcn();
                            if (StringUtils.isBlank(errorMsg)) {
                                errorMsg = ResourceUtils.getString(R.string.rename_failure_tip);
                            }
                            view.onRenameFail(errorMsg);

                        }
                    }

                    @Override
                    public void onComplete() {
                        view.closeLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delegates to the base observer first, then closes loading itself,
                        // because onComplete does not follow an error.
                        super.onError(e);
                        view.closeLoading();
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Loading appears when the base observer's onStart hook runs, before the
                        // request emits.
                        view.showLoading();
                    }
                });
    }

    @Override
    public void navigateAfterBind(long bindId,String nickName, String deviceName, String mac) {
        if (view == null) return;

        // The group list page is finished before any routing branch, so the stack no longer holds
        // it whichever page opens next.
        finishToDeviceGroupPage();

        // A rope bound while a course detail or skipping screen is open is handed back to that
        // screen, and routing ends here.
        if (tryBindRopeInSkipping(deviceName, mac)) return;

        // Order matters: the rope V2 checks run before the device-page rope, scale and camera
        // checks, so a name that matches several tests takes the first matching branch. Anything
        // unmatched opens a generic page after a delay.
        if (RopeV2Utils.isDraleRex(deviceName) || RopeV2Utils.isRopeV2Variant(deviceName)) {
            handleRopeV2Bind(deviceName, mac);
        } else if (RopeV2Utils.isDevicePageRope(deviceName)) {
            handleRopeBind2S50(deviceName, mac, bindId);
        } else if (ScaleDeviceInfo.Companion.isScale(deviceName)) {
            handleScaleBind(deviceName);
        } else if (CameraDeviceInfo.Companion.isGardaNia(deviceName)) {
            handleGardaNiaBind(deviceName,mac,bindId);
        } else {
            openNextPageWithDelay(deviceName,nickName, mac);
        }
    }

    private void finishToDeviceGroupPage() {
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            // Matching is by simple class name and stops at the first match, so only one
            // DeviceGroupListActivity is finished even if several are stacked.
            if (activity.getClass().getSimpleName().equals(DeviceGroupListActivity.class.getSimpleName())) {
                activity.finish();
                break;
            }
        }
    }

    private boolean tryBindRopeInSkipping(String deviceName, String mac) {
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            String className = activity.getClass().getSimpleName();
            // One page is matched by a literal class-name string and the other by its class
            // reference.
            if (className.equals("CourseDetailActivity") ||
                    className.equals(SkippingMvvmActivity.class.getSimpleName())) {
                // Non-rope devices fall through even when such a page is open, and the loop keeps
                // scanning until it returns false.
                if (DeviceTypeChecker.Companion.isRope(deviceName)) {
                    // The RopeBindEvent carries the name and MAC to the page that is already open,
                    // and this screen closes without opening anything new.
                    EventBus.getDefault().post(new RopeEvents.RopeBindEvent(deviceName, mac));
                    view.finish();
                    return true;
                }
            }
        }
        return false;
    }

    private void handleRopeV2Bind(String deviceName, String mac) {
        // The rope V2 page is opened before the bind order is sent, and the order does not wait
        // for that page.
        RopeV2Navigator.openRopeV2Page(view.getContext(), deviceName, mac, 100);
        RopeV2OrderApi.INSTANCE.bind((byte) 5);
        view.finish();
    }

    private void handleRopeBind2S50(String deviceName, String mac, long bindId) {
        // The jump type is a fixed code passed to DeviceExportUtils along with the bindId and a
        // false flag.
        int jumpType = 1002;
        DeviceExportUtils.openDevicePage(
                view.getContext(),
                deviceName,
                mac,
                false,
                bindId,
                jumpType
        );
        view.finish();
    }

    private void handleScaleBind(String deviceName) {
        // Goes back to the device main page through ActivityStack only when that page is in the
        // stack; in either case this screen then finishes.
        if (ActivityStack.getInstance().contains(DeviceMainActivity.class.getSimpleName())) {
            ActivityStack.getInstance().backTo(DeviceMainActivity.class.getSimpleName());
        }
        view.finish();
    }

    private void handleGardaNiaBind(@NonNull final String deviceName, @NonNull String mac, long productId) {
        // Opens the camera bind page, then sets the shared bind state to the EXIT type before this
        // screen closes.
        GardaNiaBindHelper.openBindPage(view.getContext(),mac,deviceName,productId);
        GardaNiaApiExtKt.toApiComponent(GardaNiaExportKey.Companion).setBindState(GardaNiaBindEnum.EXIT.getType());
        view.finish();
    }

    private void openNextPageWithDelay(String deviceName,String nickname, String mac) {
        // The task is posted through ActivityStack with a 500 ms delay, so it runs after this
        // method returns, and this screen stays open until the delayed task calls finish.
        ActivityStack.getInstance().postDelayed(() -> openNextPage(deviceName,nickname,mac), 500);
    }

    private void openNextPage(String deviceName,String nickname, String mac) {
        // DeviceNavigator chooses the page from the name, nickname and MAC, and this screen closes
        // right after it opens.
        DeviceNavigator.open(view.getContext(), deviceName,nickname,mac);
        view.finish();
    }
}
