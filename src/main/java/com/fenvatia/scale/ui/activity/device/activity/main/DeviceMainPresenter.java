/*
 * Drives the device home screen. It fetches the user's bound devices and a recommendation list
 * through DeviceMainModel, sorts the bound devices into scale, other-equipment and
 * used-but-unbound groups for the view, and deletes bindings through the shared HTTP model. The
 * subscriptions of the two list requests are collected in one CompositeDisposable. The presenter
 * listens on the default EventBus from construction, so release() must be called to dispose those
 * requests and unregister it. A successful delete reloads the bound list and may post an unbind
 * event and wipe offline records for that device.
 */
package com.fenvatia.scale.ui.activity.device.activity.main;

import androidx.annotation.NonNull;

import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.deviceinfo.basic.DeviceInfoCore;
import com.fenvatia.scale.deviceinfo.galtelin.BleGalteLin;
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinHelper;
import com.fenvatia.scale.gardania.db.GardaNiaDetailBean;
import com.fenvatia.scale.gardania.offline.OfflineDao;
import com.fenvatia.scale.scale.api.ble.scale.EnumBleCheckState;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.device.bean.DeviceMainListBean;
import com.fenvatia.scale.ui.activity.device.bean.DeviceRecommendListBean;
import com.fenvatia.scale.ui.integral.EnumIntegralTask;
import com.fenvatia.scale.ui.integral.IntegralTaskHelper;
import toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BleEvents;
import logging.DebugLogger;
import unnamed.DeviceManager;
import logging.Logger;

public class DeviceMainPresenter implements DeviceMainContract.Presenter {

  private final String TAG = DeviceMainPresenter.class.getSimpleName();

  public static final int PRODUCT_ID_NONE = -1;
  public static final int PRODUCT_ID_RESERVED = -2;
  private static final int DEFAULT_GROUP = 0;
  /**
   * Set once in the constructor from UserManager. deleteDevice uses it to key offline records, so
   * it reflects the user who was logged in when the presenter was built, not any later change.
   */
  private int userId;

  private final DeviceMainContract.View view;
  private final DeviceMainModel model;
  /**
   * Holds the subscriptions of loadRecommendList and loadBoundDevices. release() clears it,
   * disposing any request still in flight so its callbacks no longer reach the view.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  public DeviceMainPresenter(@NonNull DeviceMainContract.View view) {
    this.view = view;
    model = new DeviceMainModel();
    // The guard keeps a second register of the same instance from failing. The subscriber method
    // below stays active until release() unregisters it.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    userId = UserManager.getInstance().getUser().getUserId();
  }

  /**
   * Fires integral tasks from the freshly sorted lists. The scale-bind task fires once if any
   * scale is bound, while the rope or fascia task fires for every equipment entry whose group
   * matches, so two rope devices give two rope triggers. Null lists are skipped.
   */
  private void awardBindIntegral(List<DeviceMainListBean> scaleBindList,
      List<DeviceMainListBean> equipmentBindList) {
    if (scaleBindList != null && !scaleBindList.isEmpty()) {
      IntegralTaskHelper.trigger(view.getContext(), EnumIntegralTask.TASK_SPECIAL_BIND_SCALE);
    }
    if (equipmentBindList != null) {
      for (DeviceMainListBean bind : equipmentBindList) {
        // 4: 跳绳, 5: 筋膜枪
        if (bind.getDeviceGroup() == 4L) {
          IntegralTaskHelper.trigger(view.getContext(), EnumIntegralTask.TASK_SPECIAL_BIND_ROPE);
        }
        if (bind.getDeviceGroup() == 5L) {
          IntegralTaskHelper.trigger(view.getContext(), EnumIntegralTask.TASK_SPECIAL_BIND_FASCIA);
        }
      }
    }
  }

  @Override
  public void loadRecommendList() {
    if (view == null) {
      return;
    }
    // Only a result code of 0 with a non-empty data list reaches the view. Empty data and a
    // non-zero code leave the recommendation area untouched, and errors are only logged.
    model.getRecommendList().subscribe(new Observer<HttpResponse<List<DeviceRecommendListBean>>>() {
      @Override
      public void onSubscribe(Disposable d) {
        disposables.add(d);
      }

      @Override
      public void onNext(HttpResponse<List<DeviceRecommendListBean>> listHttpResponse) {
        if (listHttpResponse.getResult() != null
            && listHttpResponse.getResult().getCode() == 0 && listHttpResponse.getData() != null
            && listHttpResponse.getData().size() > 0) {
          view.showRecommendList(listHttpResponse.getData());
        }
      }

      @Override
      public void onError(Throwable e) {
        Logger.e(TAG, "获取热门设备推荐列表异常：" + e.getMessage());
      }

      @Override
      public void onComplete() {
      }
    });
  }

  /**
   * Runs on the main thread whenever a scale bind succeeds while this presenter is registered, and
   * closes the device home view.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OnScaleBindSuccessEvent(BleEvents.ScaleBindSuccessEvent event) {
    view.finish();
  }

  @Override
  public void loadBoundDevices() {
    if (view == null) {
      return;
    }
    // The refresh event is posted before the request starts, whatever the request's later outcome.
    EventBus.getDefault().post(new BleEvents.RefreshDevicesEvent());
    model.getBoundDevices().subscribe(new Observer<HttpResponse<List<DeviceMainListBean>>>() {
      @Override
      public void onSubscribe(Disposable d) {
        disposables.add(d);
      }

      @Override
      public void onNext(HttpResponse<List<DeviceMainListBean>> response) {
        // A null result, a non-zero code, null data or an empty list all count as no devices and
        // switch the view to its empty state.
        if (response.getResult() != null
            && response.getResult().getCode() == 0 && response.getData() != null
            && response.getData().size() > 0) {
          List<DeviceMainListBean> equipmentBindList = new ArrayList<>();
          List<DeviceMainListBean> scaleBindList = new ArrayList<>();
          List<Long> usedNotBindList = new ArrayList<>();
          for (DeviceMainListBean bindBean : response.getData()) {
            // 特殊的产品 id 表示用过但未绑定的设备
            if (bindBean.getProductId() == PRODUCT_ID_NONE
                || bindBean.getProductId() == PRODUCT_ID_RESERVED) {
              usedNotBindList.add(bindBean.getProductId());
              continue;
            }
            // Groups DEFAULT_GROUP (0) and 1 go to the scale list, as does any device name
            // GalteLinHelper reports as special. Everything else, including groups 4 and 5, lands
            // in the equipment list. Example: a group-1 entry is a scale and a group-4 entry is
            // equipment.
            boolean isBodyScale = bindBean.getDeviceGroup() == DEFAULT_GROUP
                || bindBean.getDeviceGroup() == 1L;
            if (GalteLinHelper.Companion.isSpecialDevice(bindBean.getDeviceName()) || isBodyScale) {
              DebugLogger.INSTANCE.log(
                      "称设备列表：" + bindBean.getDeviceName() + " mac:" + bindBean.getMacNo());
              scaleBindList.add(bindBean);
            } else {
              equipmentBindList.add(bindBean);
            }
          }
          // Runs on every successful load with the full lists, so it is not limited to newly added
          // bindings.
          awardBindIntegral(scaleBindList, equipmentBindList);
          // The empty state is cleared first, then each group is pushed. The used-but-unbound list
          // carries the raw product ids -1 or -2, not device ids.
          view.showNoDevices(false);
          view.showUsedNotBind(usedNotBindList);
          view.showEquipmentBindList(equipmentBindList);
          view.showScaleBindList(scaleBindList);
        } else {
          view.showNoDevices(true);
        }
      }

      @Override
      public void onError(Throwable e) {
        Logger.e(TAG, "获取设备绑定列表异常：" + e.getMessage());
        // A failed request is treated the same as an empty list.
        view.showNoDevices(true);
      }

      @Override
      public void onComplete() {
      }
    });
  }

  @Override
  public void requestDeviceGroup() {
    if (view == null) {
      return;
    }
    // onSubscribe ignores the disposable, so this request sits outside the CompositeDisposable and
    // release() does not stop it. Its Boolean result is only logged.
    DeviceInfoCore.getSharedCommonHttpModel().requestProductGroups()
        .subscribe(new Observer<Boolean>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(Boolean result) {
            Logger.e(TAG, "请求设备分组结果 ：" + result);
          }

          @Override
          public void onError(Throwable e) {
            Logger.e(TAG, "请求设备分组异常 ：" + e.getMessage());
          }

          @Override
          public void onComplete() {

          }
        });
  }

  @Override
  public void release() {
    // clear() disposes the tracked requests but leaves the container usable, unlike dispose(), so
    // new requests could still be added afterwards.
    disposables.clear();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void deleteDevice(long deviceId, long groupId, String macNo) {
    if (view == null) {
      return;
    }
    DeviceInfoCore.getSharedCommonHttpModel().deleteBindDevice(deviceId, groupId)
            .subscribe(new Observer<Boolean>() {
              @Override
              public void onSubscribe(Disposable d) {
                // Loading is shown when the subscription starts and closed in both onNext and
                // onError.
                view.showLoading();
              }

              @Override
              public void onNext(Boolean result) {
                view.closeLoading();
                // The Boolean picks the toast text: true shows delete_success and false shows
                // delete_fail. Only true continues with the follow-up steps below.
                ToastUtil.showToast(view.getContext().getString(
                        result ? R.string.delete_success : R.string.delete_fail), view.getContext());
                if (result) {
                  loadBoundDevices();
                  // If the removed binding is the one DeviceManager currently holds, a
                  // DeviceUnbindEvent is posted through ActivityStack 500 ms later instead of
                  // immediately.
                  if (DeviceManager.getInstance().getBindId() == deviceId) {
                    ActivityStack.getInstance().postDelayed(
                            () -> EventBus.getDefault().post(
                                    new BleEvents.DeviceUnbindEvent(EnumBleCheckState.TYPE_DEVICE_UNBIND)),
                            500L);
                  }
                  // The registry lookup by mac decides whether offline records are wiped. The DAO
                  // is keyed by the constructor-time userId and this mac.
                  if (BleGalteLin.DeviceRegistry.findDevice(macNo) != null) {
                    // 按摩枪解绑时删除对应的离线数据
                    OfflineDao dao =
                        new OfflineDao(MainApplication.mContext, 1,
                            new Object[]{userId, macNo});
                    dao.delete(GardaNiaDetailBean.class);
                  }
                }
              }

              @Override
              public void onError(Throwable e) {
                view.closeLoading();
                ToastUtil.showToast(view.getContext().getString(R.string.delete_fail),
                        view.getContext());
              }

              @Override
              public void onComplete() {

              }
            });
  }
}
