/*
 * Settings screen for the rope device. It shows the battery level when the application flags a BLE
 * connection and opens the help web page. It starts the firmware update screen only while the rope
 * Bluetooth instance reports a connection. RopeSettingActivity_ViewBinding fills its view fields
 * and routes clicks on the three rows to onClickEvent.
 */
package com.fenvatia.scale.rope.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import app.date.DensityUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.logic.ropeble.RopeLocalBluetoothInstance;
import com.fenvatia.scale.rope.util.RopeDeviceState;
import com.fenvatia.scale.rope.upgrade.BindFirmwareUpdateActivity;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;

public class RopeSettingActivity extends BaseMVPActivity {

    @BindView(R.id.setting_battery_tv)
    TextView mBatteryTv;
    @BindView(R.id.setting_battery)
    LinearLayout mBatteryLayout;
    @BindView(R.id.device_name)
    LinearLayout mDeviceNameLayout;
    @BindView(R.id.setting_device_name_tv)
    TextView mDeviceNameTv;

    public static void to(Context context) {
        context.startActivity(new Intent(context, RopeSettingActivity.class));
    }

    @OnClick({R.id.setting_battery, R.id.setting_use_help, R.id.setting_update})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.setting_battery:
                break;
            case R.id.setting_use_help:
                DensityUtils.openWebPage((Context) this, "https://www.vendor.example/others/skip2/help/", 29);
                break;
            case R.id.setting_update:
                // A quick repeat tap on the update row is ignored, on top of the debouncing
                // listener the binding attaches.
                if (ClickUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                // The connection is checked on the rope Bluetooth instance, not on
                // MainApplication.isBleConnect, which onCreate uses for the battery row.
                if (RopeLocalBluetoothInstance.Companion.isConnected()) {
                    startActivity(new Intent(RopeSettingActivity.this, BindFirmwareUpdateActivity.class));
                } else {
                    showToast(R.string.rope_upgrade_into_fail);
                }
                break;
        }
    }


    @Override
    public BasePresenter createPresenter() {
        // No presenter; the screen reads its state from static Bluetooth and device helpers.
        return null;
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_rope_setting;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), true);
        // Shown when no level is read. The battery row is only ever made visible here, so
        // otherwise it keeps the visibility set in the layout.
        String batteryString = "——";
        // The level is read only on KitKat or later and only while MainApplication reports a BLE
        // connection. Example: a level of 80 is shown as 80%.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (MainApplication.isBleConnect) {
                mBatteryLayout.setVisibility(View.VISIBLE);
                batteryString = RopeDeviceState.getBatteryLevel() + "%";
            }
        }
        mBatteryTv.setText(batteryString);
    }
}
