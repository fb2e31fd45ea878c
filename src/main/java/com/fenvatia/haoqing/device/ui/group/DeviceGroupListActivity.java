/*
 * Shows the list of device groups a user can pick from. onCreate takes the title bar and list
 * views from the view binding and then runs initData. initData readies the BLE manager, stops the
 * default scale scan, styles the title bar and status bar, and hands the group ids from
 * AppDeviceInfoProvider to DeviceGroupListAdapter. What happens on a tap is left to the adapter
 * and its permission listener.
 */
package com.fenvatia.haoqing.device.ui.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.device.databinding.ActivityDeviceGroupListBinding;
import com.fenvatia.haoqing.device.ui.group.adapter.DeviceGroupListAdapter;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;
import com.fenvatia.lib.application.BaseApplication;

import app.scale.service.ChallengeServiceKt;

import app.device.ScaleBluetooth;

import app.util7.StatusBarUtils;

import galtelin.AppDeviceInfoProvider;

@Route(path = "/devicemodule/activity/devicetypelist")
public class DeviceGroupListActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityDeviceGroupListBinding> {
    
    public DeviceGroupListAdapter adapter;
    public MainTitleLayout titleLayout;
    public RecyclerView deviceGroupRv;
    
    /**
     * Starts the screen with a plain explicit intent and adds no FLAG_ACTIVITY_NEW_TASK, so
     * callers are expected to pass an Activity context.
     */
    public static void gotoActivity(@NonNull Context context) {
        Intent intent = new Intent(context, DeviceGroupListActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    public BasePresenter2 createPresenter() {
        // No presenter is used; the screen drives itself from onCreate.
        return null;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleLayout = binding.includeLayout.idTitleLayout;
        deviceGroupRv = binding.deviceGroupListRv;
        // Runs after the fields are assigned, because initData reads titleLayout and
        // deviceGroupRv.
        initData();
    }
    
    private void initData() {
        BleManager.getInstance().init(BaseApplication.mContext);
        // Stops the scan on the default scale so it is not left scanning while this list is shown.
        ChallengeServiceKt.toChallengeService(ScaleBluetooth.DEFAULT).stopScan();
        
        titleLayout.setBottomLineVisibility(View.INVISIBLE)
            .setTitleResource(com.fenvatia.haoqing.device.R.string.device_choose_group)
            .setLeftIconVisibility(View.VISIBLE)
            .setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back)
            .setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
            .setOnClickListener(v -> {
                // Only the left back icon closes the screen, while every click on the title layout
                // is still tracked below.
                if (v.getId() == com.fenvatia.haoqing.base.view.R.ViewIds.id_left_iv) {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        
        deviceGroupRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new DeviceGroupListAdapter(this);
        deviceGroupRv.setAdapter(adapter);
        // setDeviceIds ignores an empty id array, so the list then stays empty.
        adapter.setDeviceIds(AppDeviceInfoProvider.INSTANCE.getGroupIds());
    }
}
