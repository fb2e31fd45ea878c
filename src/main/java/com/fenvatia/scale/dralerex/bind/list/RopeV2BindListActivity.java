/*
 * Shows the bound rope devices in a vertical RecyclerView and marks the entry whose MAC matches
 * the currently connected device with state 1. refreshData builds the list from the stored cache
 * when the activity is created. It rebuilds the list whenever a bind state event with code 200
 * arrives on the main thread, which can happen while the activity is registered on the default
 * EventBus, from onCreate until onDestroy. The add button opens the bind flow activity.
 */
package com.fenvatia.scale.dralerex.bind.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.scale.R;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import com.fenvatia.scale.dralerex.RopeV2Event;
import com.fenvatia.scale.dralerex.bean.RopeV2BindBean;
import com.fenvatia.scale.dralerex.bind.main.BindDeviceStore;
import com.fenvatia.scale.dralerex.bind.main.RopeV2BindActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RopeV2BindListActivity extends BaseMVPActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<RopeV2BindBean> bindList;
    private RopeV2BindListAdapter adapter;

    public static void to(Context context) {
        context.startActivity(new Intent(context, RopeV2BindListActivity.class));
    }

    /**
     * Reads the cached bound list, or starts an empty one when the cache returns null, so callers
     * never get null. If the Bluetooth singleton reports a current device with a MAC, every entry
     * whose MAC string equals it exactly gets state 1. Other entries keep whatever state the cache
     * gave them.
     */
    private List<RopeV2BindBean> refreshData() {
        List<RopeV2BindBean> bindList = BindDeviceStore.BoundDeviceCache.get(getApplicationContext());
        if (bindList == null) {
            bindList = new ArrayList<>();
        }
        BleDevice bleDeviceInfo = RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice();
        if (bleDeviceInfo != null && bleDeviceInfo.getMacAddress() != null) {
            if (bindList.size() > 0) {
                for (RopeV2BindBean bindBean : bindList) {
                    if (bindBean.getMacNo().equals(bleDeviceInfo.getMacAddress())) {
                        bindBean.setState(1);
                    }
                }
            }
        }
        return bindList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindStateEvent(RopeV2Event.BindStateEvent event) {
        // Only code 200 rebuilds the list. The adapter gets the fresh list from refreshData, and
        // the bindList field keeps the list built in onCreate.
        if (event.getCode() == 200) {
            if (adapter != null) {
                adapter.setData(refreshData());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtils.transparentStatusBar(this);
        StatusBarUtils.setLightMode(this, true);
        bindList = refreshData();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // refreshData never returns null, so the adapter is always created and the event handler
        // can reuse it.
        if (bindList != null) {
            adapter = new RopeV2BindListAdapter(bindList, this);
            recyclerView.setAdapter(adapter);
        }

        // Registration comes after the adapter is set, so an event handled from here on finds it
        // ready. The isRegistered check avoids EventBus's error on registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * No presenter is used; the data comes straight from the device cache and the Bluetooth
     * singleton.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @OnClick({R.id.dralerex_device_list_add})
    public void onclick(View v){
        RopeV2BindActivity.startActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dralerex_bindlist_activity;
    }
}
