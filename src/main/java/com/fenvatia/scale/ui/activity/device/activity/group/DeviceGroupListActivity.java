/*
 * Shows the list of device groups the user picks from when adding a device. On creation it
 * initialises the BLE manager and DeviceManager, styles the title and status bars, then fills a
 * vertical RecyclerView through DeviceGroupAdapter with the group ids held by
 * AppDeviceInfoProvider. No presenter is attached, so all set-up happens once in initData.
 * initData runs only after super.onCreate because it uses the view fields that
 * DeviceGroupListActivity_ViewBinding assigns.
 */
package com.fenvatia.scale.ui.activity.device.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.deviceinfo.galtelin.AppDeviceInfoProvider;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.MainTitleLayout;

import unnamed.DeviceGroupAdapter;
import unnamed.DeviceManager;

public class DeviceGroupListActivity extends BaseMVPActivity {

    @BindView(R.id.id_title_layout)
    MainTitleLayout mMainTitleLayout;

    @BindView(R.id.device_group_list_rv)
    RecyclerView deviceGroupsRv;

    private DeviceGroupAdapter adapter;

    /**
     * Opens this screen from the given context. The intent carries no extras because the screen
     * takes all its data from AppDeviceInfoProvider.
     */
    public static void gotoActivity(@NonNull Context context) {
        Intent intent = new Intent(context, DeviceGroupListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Called once from onCreate. BleManager and DeviceManager are initialised before the adapter
     * is created, and BleManager gets the application context rather than this activity.
     */
    private void initData() {
        BleManager.getInstance().init(MainApplication.mContext);
        DeviceManager.init();

        mMainTitleLayout.setBottomLineVisibility(View.INVISIBLE)
                .setTitleRes(R.string.device_choose_group)
                .setLeftImageVisibility(View.VISIBLE)
                .setLeftImageResource(R.drawable.btn_title_b_back)
                .setTitleColor(ContextCompat.getColor(this,R.color.theme_text_color))
                .setOnClickListener(v -> {
                    // The left back icon closes the screen. Every click, whether it is the back
                    // icon or not, is still passed to the analytics helper afterwards.
                    if (v.getId() == R.id.id_left_iv) {
                        finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setDarkStatusBarText(this,true);

        // Plain top-to-bottom list: vertical orientation, not reversed.
        deviceGroupsRv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        adapter = new DeviceGroupAdapter(this);
        deviceGroupsRv.setAdapter(adapter);

        // The adapter is attached to the RecyclerView first and then given the group ids. Because
        // initData runs only from onCreate, the ids are read once per screen instance and are not
        // refreshed while the screen stays open.
        adapter.setGroupIds(AppDeviceInfoProvider.instance.getGroupIds());
    }

    /**
     * The layout returned here must contain both id_title_layout and device_group_list_rv, because
     * the view binding requires both views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_device_group_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }
}
