/*
 * Lists the devices found by the scan step and connects to the one the user taps. A listener on
 * the shared Bluetooth connection records the device when a connection starts, and on
 * BLEDISCOVERED marks it connected and posts a ConnectDelayTask 500 ms later. The connecting flag
 * gates startConnect so only one attempt runs at a time; DISCONNECT and Bluetooth on/off events
 * clear it. A BindStateEvent with code 200 from the later check step marks the bind as done, and
 * teardown disconnects the device only if that event never arrived.
 */
package com.fenvatia.scale.dralerex.bind.main.child;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StatusBarUtil;
import logging.Logger;
import unnamed.BleEvent;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import com.fenvatia.scale.dralerex.RopeV2Event;
import com.fenvatia.scale.ui.AppTaskManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class BindThreeSearchResultFragment extends BaseBindFragment {

    private static final String TAG = "BindSearchResultFragment";


    @BindView(R.id.dralerex_search_ble_rope_rcy)
    RecyclerView recyclerView;
    private BleDeviceAdapter adapter;

    private BleManager.ResponseListener bleCallback;

    /**
     * Set by BLEDISCOVERED and cleared by DISCONNECT; together with discoveredBean it decides
     * whether releaseBleListener disconnects.
     */
    private boolean bleConnected;
    private BleDevice discoveredBean;
    /**
     * Stops startConnect from starting a second connect while one is in progress. BLEDISCOVERED
     * keeps it true, so taps after a connection are ignored until DISCONNECT or a BLEON/BLEOFF
     * event clears it.
     */
    private boolean connecting;
    /**
     * True only while onShow reports position 2. The listener drops every response otherwise, so
     * connection events seen on other pages leave these flags untouched.
     */
    private boolean visible;

    private boolean bindSucceeded = false;

    @OnClick({R.id.dralerex_search_ble_reserch, R.id.dralerex_search_ble_result_back_btn})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.dralerex_search_ble_reserch:
                EventBus.getDefault().post(new RopeV2Event.GoBackPageEvent(1));
                break;
            case R.id.dralerex_search_ble_result_back_btn:
                EventBus.getDefault().post(new RopeV2Event.GoBackPageEvent());
                break;
            default:
                break;
        }
    }

    private void init() {
        // init runs on each onCreateView, so the isRegistered check keeps EventBus from
        // registering this fragment twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        StatusBarUtil.setStatusBarMode(getActivity(), false);

        adapter = new BleDeviceAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        bleCallback = response -> {
            if (!visible) {
                return;
            }


            switch (response.getCode()) {
                case STARTCONN:
                    // Remembered so releaseBleListener can disconnect exactly this device.
                    discoveredBean = response.getBean();
                    Logger.log(TAG, "northwind:onResult STARTCONN......");
                    break;
                case BLEDISCOVERED:
                    bleConnected = true;
                    connecting = true;
                    Timber.d(" 蓝牙监听 BLEDISCOVERED .... ", new Object[0]);

                    AppTaskManager.getInstance().postDelayed(new ConnectDelayTask(BindThreeSearchResultFragment.this), 500);


                    break;
                case DISCONNECT:
                    bleConnected = false;
                    connecting = false;
                    Timber.e(" 蓝牙监听 连接失败 BleSearchPresenter " + response.getBean(), new Object[0]);

                    BleDevice bean = response.getBean();
                    bean.getAddress();
                    break;
                default:
                    break;
            }

        };
        RopeLocalBluetoothInstance.Companion.getInstance().addConnectListener(bleCallback);

        adapter.setOnItemClickListener(new BleDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BleDevice bean) {
                startConnect(bean);

            }
        });

    }

    public void releaseBleListener() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RopeLocalBluetoothInstance.Companion.getInstance().removeConnectListener(bleCallback);
        // Example: a device was discovered and connected, then the check step posted code 200, so
        // bindSucceeded is true and the connection is kept for the next steps. Without that event
        // the device is disconnected here.
        if (discoveredBean != null && bleConnected) {
            if (bindSucceeded) {
                return;
            }
            RopeLocalBluetoothInstance.Companion.getInstance().disconnectDevice(discoveredBean);
        }
    }


    @Override
    public void onShow(int showPosition) {
        super.onShow(showPosition);

        if (showPosition == 2) {
            visible = true;
            // The list is refreshed from BindTwoSearchWaveFragment.scannedDevices each time this
            // page is shown at position 2.
            adapter.setDevices(BindTwoSearchWaveFragment.scannedDevices);
        } else {
            visible = false;
        }

    }


    @Subscribe
    public void onBindStateEvent(RopeV2Event.BindStateEvent event) {
        if (event.getCode() == 200) {
            bindSucceeded = true;
        }
    }

    @Subscribe
    public void onBleStateEvent(BleEvent.BleStateEvent event) {
        // Acts only when the top activity's class name contains BleSearchActivity; either BLEON or
        // BLEOFF clears connecting so the user can tap a device again.
        Activity activity = AppTaskManager.getInstance().getTopActivity();
        if (activity != null && activity.getClass().getSimpleName().contains("BleSearchActivity")) {
            if (event.getCode() == BleResponse.BleResponseCode.BLEOFF) {
                connecting = false;
            } else if (event.getCode() == BleResponse.BleResponseCode.BLEON) {
                connecting = false;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_dralerex_search_bleresult, container, false);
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


    public void startConnect(BleDevice bean) {
        // A tap while connecting is true is ignored without any message.
        if (!connecting) {
            connecting = true;
            Logger.log(TAG, "northwind:startConnect bean home:" + bean.toString());
            RopeLocalBluetoothInstance.Companion.getInstance().connect(bean);
        }
    }
}
