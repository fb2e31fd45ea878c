/*
 * Backs the device screen. It fetches the bound devices, splits them into scale, equipment and
 * used-but-not-bound lists and pushes each to the view. It also deletes bindings, fetches
 * recommendations and device groups, and closes the screen when a scale-bind success event is
 * posted. Subscriptions for the list and recommendation requests are collected in one
 * CompositeDisposable. EventBus registration lasts from construction until release, which the view
 * calls in onDestroy.
 */
package com.fenvatia.haoqing.device.ui.main;

import androidx.annotation.NonNull;

import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.gardania.db.GardaNiaDetailBean;
import com.fenvatia.haoqing.gardania.offline.GardaNiaOfflineDbManager;
import com.fenvatia.haoqing.scale.api.ble.scale.EnumBleCheckState;
import com.fenvatia.haoqing.ui.activity.device.bean.DeviceMainListBean;
import com.fenvatia.haoqing.ui.activity.device.bean.DeviceRecommendListBean;
import com.fenvatia.lib.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import galtelin.FasciaDeviceInfoProvider;
import galtelin.ScaleDeviceInfoProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import observer.HttpObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import core.di.IntegralTaskListener;
import core.di.ServiceLocatorKt;

import app.devices.dao.DeviceBindingRepository;
import app.device4.ProductGroupLoader;
import app.device.data.DeviceListRepository;
import app.device2.BindEvents;
import app.logging.FileLogger;
import app.scale.config.ScaleModels;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;
import app.devicecontrol.ScaleCheckLogger;

import app.devicecontrol.BleDeviceHelper;

import com.fenvatia.haoqing.ui.ActivityStack;

import jaldelio.JaldeLio;

public class DeviceMainPresenter implements DeviceMainContract.Presenter {

    private final DeviceMainContract.View2 view;

    /**
     * Read once in the constructor and used to key the offline massage-gun data deleted on unbind.
     */
    private int userId;

    private final DeviceListRepository repository;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private final String tag = "DeviceMainPresenter";

    private static final int DEVICE_GROUP_DEFAULT = 0;

    /**
     * Entries with product id -1 or -2 go to the used-but-not-bound list instead of either bound
     * section.
     */
    private static final int PRODUCT_ID_PLACEHOLDER_A = -1;

    private static final int PRODUCT_ID_PLACEHOLDER_B = -2;

    public DeviceMainPresenter(@NonNull DeviceMainContract.View2 view) {
        this.view = view;
        this.repository = new DeviceListRepository();
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
    }

    @Override
    public void requestDeviceGroups() {
        if (view == null) {
            return;
        }
        // The result is only logged; nothing is passed to the view.
        new ProductGroupLoader().loadProductGroups()
                .subscribe(new HttpObserver<Boolean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        FileLogger.error(tag, "请求设备分组异常 ：" + e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull Boolean result) {
                        FileLogger.error(tag, "请求设备分组结果 ：" + result);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }
                });
    }

    @Override
    public void requestRecommendList() {
        if (view == null) {
            return;
        }
        repository.fetchRecommendedDevices()
                .subscribe(new HttpObserver<HttpResponse<List<DeviceRecommendListBean>>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        FileLogger.error(tag, "获取热门设备推荐列表异常：" + e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<DeviceRecommendListBean>> response) {
                        // Only a successful (code 0) response with a non-empty list reaches the
                        // view; anything else leaves the recommendations unchanged.
                        if (response.getResult() != null && response.getResult().getCode() == 0 && response.getData() != null && response.getData().size() > 0) {
                            view.showRecommendList(response.getData());
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Delivered on the main thread, so finishing the activity is done on the UI thread; any posted
     * StringFlagResult closes the screen while this presenter is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnScaleBindSuccessEvent(ScaleModels.StringFlagResult result) {
        view.finish();
    }

    @Override
    public void unbindDevice(long id, long productId, String macNo) {
        if (view == null) {
            return;
        }
        DeviceBindingRepository bindingRepository = new DeviceBindingRepository();
        // Loading is shown on subscribe and closed in both onNext and onError, so the dialog is
        // dismissed whichever way the request ends.
        bindingRepository.deleteDevice(id, productId).subscribe(new HttpObserver<Boolean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                view.closeLoading();
                JaldeLio.INSTANCE.makeShortToast(ResourceUtils.getString(R.string.delete_fail));
            }

            @Override
            public void onNext(@NonNull Boolean result) {
                view.closeLoading();
                JaldeLio.INSTANCE.makeShortToast(ResourceUtils.getString(result ? R.string.delete_success : R.string.delete_fail));
                // On a false result only the failure toast is shown and the list is not reloaded.
                if(result) {
                    loadDeviceList();
                    // the currently used scale was unbound: notify after a short delay
                    if (BleDeviceHelper.getCurrentDevice().getBindId() == id) {
                        ActivityStack.getInstance().postDelayed(() -> EventBus.getDefault().post(
                                new ScaleModels.BleCheckResult(EnumBleCheckState.TYPE_DEVICE_UNBIND)), 500L);
                    }
                    // The MAC is looked up among the known massage-gun devices; the entries in the
                    // used-but-not-bound list carry an empty MAC.
                    boolean isFasciaGummy = FasciaDeviceInfoProvider.INSTANCE.getFasciaDevice(macNo) != null; // 是否是按摩枪
                    if (isFasciaGummy) {
                        // The offline store is keyed by the user id captured at construction and
                        // the device MAC, and all of its detail rows for that key are deleted.
                        GardaNiaOfflineDbManager dbHelper = new GardaNiaOfflineDbManager(BaseApplication.mContext, 1,
                                new Object[]{userId, macNo});
                        dbHelper.delete(GardaNiaDetailBean.class);
                    }
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                view.showLoading();
            }
        });
    }

    /**
     * Runs after every successful non-empty list load. It opens one task dialog for a non-empty
     * scale list and one each for an equipment item in group 4 (rope) or group 5 (massage gun), so
     * up to three dialogs can open in one pass.
     */
    private void grantBindIntegralTasks(List<DeviceMainListBean> scaleData, List<DeviceMainListBean> equipmentData) {
        if (scaleData != null && !scaleData.isEmpty()) {
            //绑定健康秤 触发解锁积分任务
            ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion)
                    .showTaskDialog(view.getContext(), EnumIntegralTaskV2.TASK_UNLOCK_SPECIAL_BIND_SCALE, true);
        }
        if (equipmentData != null) {
            boolean isRopeBind = false;
            boolean isFasciaGummyBind = false;
            // The flags collapse duplicates, so several group-4 items still open only one rope
            // dialog.
            for (DeviceMainListBean item : equipmentData) {
                if (item.getDeviceGroup() == 4L) {
                    isRopeBind = true;
                }
                if (item.getDeviceGroup() == 5L) {
                    isFasciaGummyBind = true;
                }
            }
            if (isRopeBind) {
                ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion)
                        .showTaskDialog(view.getContext(), EnumIntegralTaskV2.TASK_UNLOCK_SPECIAL_BIND_ROPE, true);
            }
            if (isFasciaGummyBind) {
                ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion)
                        .showTaskDialog(view.getContext(), EnumIntegralTaskV2.TASK_UNLOCK_SPECIAL_BIND_FASCIA, true);
            }
        }
    }

    @Override
    public void release() {
        // clear disposes the collected subscriptions but keeps the container usable.
        disposables.clear();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void loadDeviceList() {
        if (view == null) {
            return;
        }
        // A bind-request event is posted before every fetch, including the reloads after an unbind
        // and after a scale switch.
        EventBus.getDefault().post(new BindEvents.BindRequest());
        repository.fetchBoundDevices().subscribe(new HttpObserver<HttpResponse<List<DeviceMainListBean>>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                FileLogger.error(tag, "获取设备绑定列表异常：" + e.getMessage());
                // A failed request shows the empty state rather than leaving stale sections.
                view.showNoDevices(true);
            }

            @Override
            public void onNext(@NonNull HttpResponse<List<DeviceMainListBean>> response) {
                if (response.getResult() != null && response.getResult().getCode() == 0
                        && response.getData() != null && response.getData().size() > 0) {
                    List<DeviceMainListBean> equipmentList = new ArrayList<>();
                    List<DeviceMainListBean> scaleList = new ArrayList<>();
                    List<Long> unBindProductIds = new ArrayList<>();
                    for (DeviceMainListBean item : response.getData()) {
                        // The long product id is compared with the int constants after widening,
                        // so -1 and -2 match directly.
                        if (item.getProductId() == PRODUCT_ID_PLACEHOLDER_A || item.getProductId() == PRODUCT_ID_PLACEHOLDER_B) {
                            unBindProductIds.add(item.getProductId());
                        } else {
                            // Group 0 or 1, or a device name known to the scale provider, puts the
                            // item in the scale list. For example, items [product -1], [group 1]
                            // and [group 4 with an unknown name] give used-not-bound [-1], scale
                            // [group-1 item] and equipment [group-4 item], and the rope task
                            // dialog opens.
                            boolean isDefaultDeviceGroup = item.getDeviceGroup() == DEVICE_GROUP_DEFAULT || item.getDeviceGroup() == 1L;
                            if (ScaleDeviceInfoProvider.INSTANCE.isKnownDevice(item.getDeviceName()) || isDefaultDeviceGroup) {
                                ScaleCheckLogger.INSTANCE.logInfo("称设备列表：" + item.getDeviceName() + " mac:" + item.getMacNo());
                                scaleList.add(item);
                            } else {
                                equipmentList.add(item);
                            }

                        }
                    }

                    grantBindIntegralTasks(scaleList, equipmentList);

                    // This order matters: showNoDevices(false) first makes both sections visible,
                    // then each show call hides its section again if its list is empty.
                    view.showNoDevices(false);
                    view.showUsedNotBind(unBindProductIds);
                    view.showEquipmentBindList(equipmentList);
                    view.showScaleBindList(scaleList);

                } else {
                    // A non-zero code or an empty list is treated as having no devices.
                    view.showNoDevices(true);
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }
        });
    }
}
