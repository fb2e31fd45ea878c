/*
 * Drives the bind step that waits for the device to confirm. On entry it sends the device a bind
 * order, then listens on the shared Bluetooth connection for notified packets. When a packet
 * decodes to type 1, it answers the device, registers the device with the server, refreshes the
 * cached bind list and posts EventBus events that move the page flow forward. The bindSucceeded
 * flag ties these steps to teardown: leaving or destroying the page drops the connection unless
 * the server has accepted the bind.
 */
package com.fenvatia.scale.dralerex.bind.main.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.utils.common.StatusBarUtil;
import logging.Logger;
import com.fenvatia.utils.common.ByteUtils;
import com.fenvatia.utils.common.StringUtils;
import com.fenvatia.haoqing.dralerex.ble.RopeV2DecodeUtils;
import com.fenvatia.haoqing.dralerex.ble.RopeV2OrderApi;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import com.fenvatia.scale.dralerex.RopeV2Event;
import com.fenvatia.scale.dralerex.bean.RopeV2BindBean;
import com.fenvatia.scale.dralerex.bind.main.BindDeviceStore;
import com.fenvatia.scale.dralerex.bind.main.BindRemoteApi;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.annotations.NonNull;

import java.util.List;

import timber.log.Timber;

/**
 * 描述: 绑定 4 检查连接页
 */

public class BindFourCheckConnectFragment extends BaseBindFragment {

    /**
     * Set only when the server answers the bind request with code 0; onLeave and
     * releaseBleListener read it to decide whether to keep the device connected. Once true it
     * stays true for the fragment's life, even if the later bind-list refresh fails.
     */
    private boolean bindSucceeded = false;
    /**
     * Kept in a field so releaseBleListener can remove the same listener instance that init
     * registered.
     */
    private BleManager.ResponseListener bleCallback;

    /**
     * Back drops any live connection before posting GoBackPageEvent, so the previous step starts
     * with no device attached; the tips button only shows the screen-off help dialog.
     */
    @OnClick({R.id.dralerex_search_ble_tips_back_btn, R.id.dralerex_search_ble_tips_btn})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.dralerex_search_ble_tips_back_btn:
                Timber.d("milo:返回按钮！", new Object[0]);
                if (RopeLocalBluetoothInstance.Companion.getConnected()) {
                    RopeLocalBluetoothInstance.Companion.getInstance().disconnectCurrentDevice();
                }
                EventBus.getDefault().post(new RopeV2Event.GoBackPageEvent());
                break;
            case R.id.dralerex_search_ble_tips_btn:
                Timber.d("milo:屏幕没有亮起！", new Object[0]);
                showTipsDialog(getString(R.string.bindscreenoff), getString(R.string.bindscreenoff_desc));
                break;
            default:
                break;
        }
    }

    private void init() {
        StatusBarUtil.applyStatusBarStyle(getActivity(), true);

// 监听
        bleCallback = new BleManager.ResponseListener() {
            @Override
            public void onResult(BleResponse response) {
                // BLEDISCOVERED and SUCCESS both carry the device and its characteristic, so they
                // share one path; DISCONNECT is only logged and does not change the page.
                switch (response.getCode()) {
                    case BLEDISCOVERED:
                    case SUCCESS:
                        BleDevice bean = response.getBean();
                        if (bean != null && bean.getCharacteristic() != null) {
                            // The characteristic value becomes a hex string, and the decoder reads
                            // that string; an empty string skips decoding entirely.
                            String str = ByteUtils.bytesToHex(bean.getCharacteristic().getValue());
                            Timber.d("milo:原始数据：" + str, new Object[0]);

                            if (StringUtils.isNotEmpty(str)) {
                                // Only packet type 1, which the log names the bind confirmation,
                                // starts the bind; every other type is ignored here.
                                int proto = RopeV2DecodeUtils.getPacketType(str);
                                if (proto == 1) {
                                    Timber.d("milo:收到绑定确认指令！", new Object[0]);
// 同步绑定状态

                                    RopeV2OrderApi.INSTANCE.bind((byte) 3);

                                    // Registers the device's name and address with the server.
                                    // Result code 0 means success; any other code posts
                                    // BindStateEvent(400) and shows the getMsgcn text from the
                                    // response.
                                    new BindRemoteApi().bindDevice(bean.getName(), bean.getAddress())
                                            .subscribe(new SimpleDisposableObserver<HttpResponse>(getContext()) {
                                                @Override
                                                public void onNext(HttpResponse response) {
                                                    if (response.getResult().getCode() == 0) {
                                                        // Set before the list refresh, so a later refresh
                                                        // failure does not make teardown disconnect a device
                                                        // the server has already bound.
                                                        bindSucceeded = true;

// 重新获取绑定列表

                                                        new BindRemoteApi().getBindList()
                                                                .subscribe(new SimpleDisposableObserver<HttpResponse<List<RopeV2BindBean>>>(BindFourCheckConnectFragment.this.getContext()) {
                                                                    @Override
                                                                    public void onNext(@NonNull HttpResponse<List<RopeV2BindBean>> response) {
                                                                        if (response.getData() != null && response.getResult().getCode() == 0) {
                                                                            Logger.log(BindFourCheckConnectFragment.this.getTag(), "getBindRopeList()成功：" + response.getData());
                                                                            // The list is stored as a JSON string in
                                                                            // BindDeviceStore.BoundDeviceCache, replacing
                                                                            // whatever was saved before.
                                                                            BindDeviceStore.BoundDeviceCache.save(BindFourCheckConnectFragment.this.getContext(), JSON.toJSONString(response.getData()));
                                                                            // BindThreeSearchResultFragment treats 200 as bind
                                                                            // success and sets its own flag, so its teardown
                                                                            // keeps the connection as well.
                                                                            EventBus.getDefault().post(new RopeV2Event.BindStateEvent(200));
                                                                            EventBus.getDefault().post(new RopeV2Event.GoForwardPageEvent());
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(@NonNull Throwable e) {
                                                                        showToast(getResources().getString(R.string.service_error_cn));
                                                                    }
                                                                });

                                                    } else {
                                                        EventBus.getDefault().post(new RopeV2Event.BindStateEvent(400));
                                                        showToast(response.getResult().getMsgcn());
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // A network failure only shows the exception
                                                    // message. The device has already been sent order 3,
                                                    // but bindSucceeded stays false, so leaving the page
                                                    // disconnects.
                                                    showToast(e.getMessage());
                                                }
                                            });


                                }
                            }
                        } else {
                            Timber.e("milo:SUCCESS error!!! bean or Characteristic null!");
                        }
                        break;
                    case DISCONNECT:
                        Timber.e(" 蓝牙监听 连接失败 BleSearchPresenter " + response.getBean(), new Object[0]);
                        break;

                    default:
                        break;
                }
            }
        };
        // From here the listener sees every response on the shared connection until
        // releaseBleListener removes it in onDestroy.
        RopeLocalBluetoothInstance.Companion.getInstance().addConnectListener(bleCallback);

    }

    @Override
    public void onLeave() {
        if (!bindSucceeded) {
            RopeLocalBluetoothInstance.Companion.getInstance().disconnectCurrentDevice();
        }
    }

    @Override
    public void onEnter() {
        // Sends order 1 to the device each time this step is entered; the listener then waits for
        // a type-1 packet.
        RopeV2OrderApi.INSTANCE.bind((byte) 1);
    }

    /**
     * Removes the listener, then applies the same disconnect rule as onLeave.
     */
    public void releaseBleListener() {
        Timber.d("kira:chekcConnectFragment !!!clear!!!", new Object[0]);
        RopeLocalBluetoothInstance.Companion.getInstance().removeConnectListener(bleCallback);
        if (!bindSucceeded) {
            RopeLocalBluetoothInstance.Companion.getInstance().disconnectCurrentDevice();
        }
    }

    @Override
    public void onHide(int hidePosition) {
        Timber.d("kira:chekcConnectFragment !!!hide!!!" + hidePosition, new Object[0]);
    }

    @Override
    public void onShow(int showPosition) {
        Timber.d("kira:chekcConnectFragment !!!show!!!" + showPosition, new Object[0]);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound only once and reused on later calls, but init still runs
        // on every call.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.activity_rope_v2_search_checkbind_tips, container, false);
            bindButterknife(mainView);
        }
        init();
        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseBleListener();
    }

}
