/*
 * Sets up Bluetooth and syncs device configs for the EMS main screen. The constructor initializes
 * the BLE manager, registers a receiver that reposts Bluetooth on/off as EventBus events, and
 * resets the local Bluetooth and device singletons. It then fetches device configs from the
 * server. refreshConfig normalizes each server config, deletes the user's local configs, stores
 * the server list and posts one event per config. onDestory disposes the pending request and
 * releases the receiver and BLE singletons. The view must return a usable context, and the
 * EmsConfig user must already be set, before construction.
 */
package com.fenvatia.haoqing.ems.activity;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ems.ble.EmsDevicesInstance;
import com.fenvatia.haoqing.ems.ble.EmsLocalBluetoothInstance;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;

import logging.Logger;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.share.ShareHolders;

//智能电主页面presenter
public class EmsMainPresenter implements com.fenvatia.haoqing.ems.activity.EmsMainContract.Presenter, com.fenvatia.haoqing.ui.base.BasePresenter2 {
    com.fenvatia.ble.core.BleStateChangeReceiver receiver;
    private com.fenvatia.haoqing.ems.activity.EmsMainContract.View view;
    /**
     * Holds the config request so onDestory can dispose it and stop later callbacks.
     */
    private final io.reactivex.disposables.CompositeDisposable configDisposables = new io.reactivex.disposables.CompositeDisposable();

    public EmsMainPresenter(com.fenvatia.haoqing.ems.activity.EmsMainContract.View view) {
        this.view = view;
        initBleData();
    }

    private void handleDefaultStrength(com.fenvatia.haoqing.ems.db.EmsConfigBean bean) {
        // When 0, every exact-strength entry and the overall strength are overwritten with the
        // default. Example: default 12 with three entries makes all three 12 and the strength 12.
        // Any other value leaves the bean unchanged.
        if (bean.getIsDefaultLastStrength() == 0) {
            int defaultStrength = bean.getDefaultStrength();
            if (bean.getExactConfig() != null) {
                for (com.fenvatia.haoqing.ems.db.EmsConfigBean.StrengthConfig config : bean.getExactConfig()) {
                    config.setValue(defaultStrength);
                }
            }
            bean.setStrength(defaultStrength);
            Logger.e("emslog:handleDefaultStrength 0000000" + bean.toString());
        } else {
            Logger.e("emslog:handleDefaultStrength 1111111" + bean.toString());

        }
    }

    private void initBleData() {
        com.fenvatia.ble.core.BleManager.getInstance().init(view.getContext());
        // Only BLEON and BLEOFF are reposted; other response codes are ignored.
        receiver = new com.fenvatia.ble.core.BleStateChangeReceiver(view.getContext(), response -> {
            if (response.getCode() == com.fenvatia.ble.bean.BleResponse.BleResponseCode.BLEON) {
                Logger.e("emslog: ble on!");
                EventBus.getDefault().post(new ShareHolders.ResponseHolder(com.fenvatia.ble.bean.BleResponse.BleResponseCode.BLEON));
            } else if (response.getCode() == com.fenvatia.ble.bean.BleResponse.BleResponseCode.BLEOFF) {
                Logger.e("emslog: ble off!");
                EventBus.getDefault().post(new ShareHolders.ResponseHolder(com.fenvatia.ble.bean.BleResponse.BleResponseCode.BLEOFF));
            }

        });
        receiver.register();

        //初始化
        com.fenvatia.haoqing.ems.ble.EmsLocalBluetoothInstance.Companion.getInstance().resetUUidEMS();
        EmsDevicesInstance.Companion.getInstance().init();

        //去服务器刷新配置
        refreshMyDevicesConfig();
    }

    private ObservableSource<java.lang.Boolean> refreshConfig(java.util.List<com.fenvatia.haoqing.ems.db.EmsConfigBean> httpdata, int userid) {
        // The local configs of this user are loaded first, so they can be deleted before the
        // server list is written.
        return new com.fenvatia.haoqing.ems.db.EmsModel().getLocalConfig(userid).flatMap(new Function<java.util.List<com.fenvatia.haoqing.ems.db.EmsConfigBean>, ObservableSource<java.util.List<com.fenvatia.haoqing.ems.db.EmsConfigBean>>>() {
            @java.lang.Override
            public ObservableSource<java.util.List<com.fenvatia.haoqing.ems.db.EmsConfigBean>> apply(java.util.List<com.fenvatia.haoqing.ems.db.EmsConfigBean> list) throws java.lang.Exception {
                // A non-null but empty server list skips normalization and leaves local rows in
                // place, but still reaches the create step below and emits true.
                if (httpdata != null && httpdata.size() > 0) {
                    for (com.fenvatia.haoqing.ems.db.EmsConfigBean configBean : httpdata) {
                        handleDefaultStrength(configBean);
                        if (configBean.getExactConfig() != null && configBean.getExactConfig().size() > 0) {
                            // Exact strengths are stored as a JSON string copy of the list, and
                            // only when the list is non-empty.
                            configBean.setExactStrengthJson(com.alibaba.fastjson.JSON.toJSONString(configBean.getExactConfig()));
                        }
                        configBean.setUserId(userid);
                    }
                    if (list != null && list.size() > 0) {
                        Logger.e("emslog:refreshConfig 删除本地配置.....");
                        new com.fenvatia.haoqing.ems.db.EmsSimpleDbManager(view.getContext()).delete(list, com.fenvatia.haoqing.ems.db.EmsConfigBean.class);
                    }
                }
                // A null server list ends the stream without a value, so the subscriber's success
                // callback never runs.
                if (httpdata == null) {
                    return Observable.empty();
                }
                return Observable.just(httpdata);
            }
        }).delay(10, java.util.concurrent.TimeUnit.MILLISECONDS).flatMap(new Function<java.util.List<com.fenvatia.haoqing.ems.db.EmsConfigBean>, ObservableSource<? extends java.lang.Boolean>>() {
            @java.lang.Override
            public ObservableSource<? extends java.lang.Boolean> apply(java.util.List<com.fenvatia.haoqing.ems.db.EmsConfigBean> list) throws java.lang.Exception {
                // Uses the captured httpdata, which is the same list the first stage emitted.
                new com.fenvatia.haoqing.ems.db.EmsSimpleDbManager(view.getContext()).create(httpdata, com.fenvatia.haoqing.ems.db.EmsConfigBean.class);
                Logger.e("emslog:create config,size :" + httpdata.size());

                //通知设置本地的动作信息和强度设置
                for (com.fenvatia.haoqing.ems.db.EmsConfigBean bean : httpdata) {
                    EventBus.getDefault().post(new com.fenvatia.haoqing.ems.EmsEventBusIds.EmsConfigBeanEvent(bean));
                }
                return Observable.just(true);
            }
        });
    }

    @java.lang.Override
    public void onDestory() {
        // clear disposes the request but leaves the container usable.
        configDisposables.clear();
        if (receiver != null)
            receiver.unregister();
        com.fenvatia.ble.core.BleManager.getInstance().releaseAll();
        EmsDevicesInstance.Companion.getInstance().clear(true);
        EmsLocalBluetoothInstance.Companion.getInstance().destory();

    }

    public void refreshMyDevicesConfig() {
        // The id is captured once and applied to every config written by refreshConfig.
        int userid = com.fenvatia.haoqing.ems.net.EmsConfig.getEmsUserInfo().getUserId();
        configDisposables.add(new com.fenvatia.haoqing.ems.net.EmsManager().getDevicesConfig().flatMap(new Function<com.fenvatia.haoqing.common.HttpResponse<java.util.List<com.fenvatia.haoqing.ems.db.EmsConfigBean>>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(HttpResponse<List<EmsConfigBean>> listHttpResponse) throws Exception {
                return refreshConfig(listHttpResponse.getData(), userid);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Logger.e("emslog: 获取配置信息成功！");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures are only logged. Local configs stay as they were unless the failure
                // came after the delete.
                Logger.e("emslog: refresh config error: " + throwable.getMessage());
            }
        }));

    }
}
