/*
 * Shows the rope currently connected over Bluetooth and lets the user unbind it or open the
 * firmware upgrade screen. On create it matches the connected device's MAC against the cached
 * bound-device list, picks the bound entry and shows its name. Unbinding takes two server calls in
 * sequence: unbind by MAC, then refetch the bound list. After the refetch it saves the cache,
 * posts a bind-state event, disconnects the device and closes the screen. The
 * RopeV2CurrentDeviceInfoActivity_ViewBinding class attaches the three click handlers.
 */
package com.fenvatia.scale.dralerex.setting.devices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.HttpResponse;
import app.util7.StatusBarUtils;
import logging.Logger;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import com.fenvatia.scale.dralerex.RopeV2Event;
import com.fenvatia.scale.dralerex.bean.RopeV2BindBean;
import com.fenvatia.scale.dralerex.bind.main.BindDeviceStore;
import com.fenvatia.scale.dralerex.bind.main.BindRemoteApi;
import com.fenvatia.haoqing.dralerex.setting.upgrade.RopeV2BindFirmwareUpdateActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import io.reactivex.annotations.NonNull;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前连接设备的信息页，可解绑或升级固件
 */
public class RopeV2CurrentDeviceInfoActivity extends BaseMVPActivity {

    private ImageView deviceStateImage;
    private ImageView deviceImage;
    private TextView deviceNameTv;
    private RelativeLayout unbindLayout;
    private RelativeLayout upgradeLayout;
    private TextView firmwareVersionTv;

    // 前置状态
    private RopeV2BindBean boundDevice;     // 绑定列表中与当前连接匹配的设备信息
    private BleDevice connectedDevice;  // 蓝牙连接的设备信息

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RopeV2CurrentDeviceInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rope_v2_current_device_info;
    }

    @Override
    public BasePresenter2 createPresenter() {
        // No presenter is used; onUnbind calls the server directly through BindRemoteApi.
        return null;
    }

    /**
     * Leaves boundDevice null when nothing is connected, when the device has no MAC or when the
     * cache is empty. In those cases the name text is unchanged and onUnbind ignores taps.
     */
    public void findView() {
        deviceImage = findViewById(R.id.dralerex_current_device_img);
        deviceNameTv = findViewById(R.id.dralerex_current_device_name_tv);

        // 用当前连接的MAC 匹配缓存的绑定设备
        List<RopeV2BindBean> list = BindDeviceStore.BoundDeviceCache.get(getApplicationContext());
        // A missing cache is treated like an empty list, so the size check below covers both
        // cases.
        if (list == null) {
            list = new ArrayList<>();
        }

        connectedDevice = RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice();

        if (connectedDevice == null
                || connectedDevice.getMac() == null
                || list.size() <= 0) {
            return;
        }

        for (RopeV2BindBean bean : list) {
            // Matching is exact string equality on the MAC, so differences in case or separators
            // between the cache and the Bluetooth layer do not match. The first matching entry
            // wins.
            if (bean.getMacNo().equals(connectedDevice.getMac())) {
                boundDevice = bean;
                break;
            }
        }

        if (boundDevice != null) {
            deviceNameTv.setText(boundDevice.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏修改
        StatusBarUtils.setStatusBarColorWithDarkText(this, this.getResources().getColor(R.color.new_btn_bg_f3), true);
        findView();
    }

    @OnClick(R.id.dralerex_current_device_firmware_unbind)
    public void onUnbind(View view) {
        // 解绑成功后断开蓝牙连接
        if (!ClickUtils.isClickAllowed(view.getId())) {
            return;
        }

        // Without a matched bound entry there is no MAC to send, so the tap does nothing.
        if (boundDevice == null) {
            return;
        }
        showLoadDialog(true);
        BindRemoteApi api = new BindRemoteApi();
        api.unbind(boundDevice.getMacNo()).subscribe(new SimpleDisposableObserver<HttpResponse>(getApplicationContext()) {
            @Override
            public void onNext(HttpResponse response) {
                // Only code 0 goes on to the list refetch. Any other code hides loading and posts
                // a BindStateEvent with 600, with no toast.
                if (response != null && response.getResult().getCode() == 0) {
                    BindRemoteApi api = new BindRemoteApi();
                    // Refetches after unbinding so the cache and the posted count follow the
                    // server's list. For example, going from 2 bound ropes to 1 posts a count of
                    // 1.
                    api.getBindList().subscribe(new SimpleDisposableObserver<HttpResponse<List<RopeV2BindBean>>>(getApplicationContext()) {
                        @Override
                        public void onNext(@NonNull HttpResponse<List<RopeV2BindBean>> response) {
                            hideLoadDialog();

                            // If this check fails, loading is already hidden but no toast is shown
                            // and the screen stays open.
                            if (response != null
                                    && response.getData() != null
                                    && response.getResult().getCode() == 0) {
                                Logger.info(getTag(), "getBindRopeList()成功：" + String.valueOf(response.getData()));
                                // Overwrites the cache with the new list as JSON, which findView
                                // reads on its next run. Then it posts a BindStateEvent with 500
                                // and the list size.
                                BindDeviceStore.BoundDeviceCache.save(getApplicationContext(), JSON.toJSONString(response.getData()));
                                // 刷绑定
                                EventBus.getDefault().post(new RopeV2Event.BindStateEvent(500, response.getData().size()));

                                // The disconnect happens only after the server has confirmed the
                                // unbind and the cache has been updated.
                                if(connectedDevice != null && connectedDevice.getMac() != null) {
                                    // 解绑后断开蓝牙连接
                                    RopeLocalBluetoothInstance.Companion.getInstance().disconnectDevice(connectedDevice);
                                }

                                showToast(getString(R.string.bind_device_info_unbind_succ));
                                finish();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            hideLoadDialog();
                            showToast(getResources().getString(R.string.service_error_cn));
                        }
                    });
                } else {
                    hideLoadDialog();
                    EventBus.getDefault().post(new RopeV2Event.BindStateEvent(600));
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadDialog();
                // Shows the raw exception message here, while the refetch error shows the generic
                // service-error string.
                showToast(e.getMessage());
            }
        });
    }

    @OnClick(R.id.dralerex_current_device_firmware_upgrade)
    public void onUpgrade(View view) {
        startActivity(new Intent(this, RopeV2BindFirmwareUpdateActivity.class));
    }

    @OnClick(R.id.dralerex_current_device_name_btn)
    public void onChangeName(View view) {
        // 修改昵称
    }

}
