/*
 * Shows the jump-rope settings screen: the daily target, the heart-rate warning threshold, and
 * entries to the current device and the bound-device list. On create it binds the views and wires
 * the click handlers. It then fills the screen from the cached user data and the Bluetooth
 * connection state, and asks the presenter to fetch the daily target from the server. The
 * presenter stores a fetched or changed target in the shared user data and calls refreshData,
 * which redraws from that store. A connect listener, added in refreshData and removed in
 * onDestroy, dims or restores the device-info row when the link is discovered or dropped.
 */
package com.fenvatia.scale.dralerex.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.scale.R;
import app.registry.ServiceRegistry;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import com.fenvatia.scale.dralerex.bind.list.RopeV2BindListActivity;
import com.fenvatia.scale.dralerex.setting.devices.RopeV2CurrentDeviceInfoActivity;
import com.fenvatia.scale.dralerex.setting.dialog.HeartRateWarningDialog;
import com.fenvatia.haoqing.dralerex.setting.RopeV2HeartRateDescribeActivity;
import com.fenvatia.haoqing.dralerex.setting.views.RopeV2DailyTargetDialog;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.scale.ui.AppTaskManager;

public class RopeV2SettingActivity extends BaseMVPActivity implements RopeV2SettingContract.View {

    private TextView targetCountTv;                 // 每日目标
    private TextView heartRateWarningTv;            // 心率预警

    private TextView bindStatusTv;   // 连接的设备信息说明
    private TextView bindCountTv;   // 绑定设备的信息

    private RelativeLayout targetCountLayout;           // 每日目标
    private RelativeLayout heartRateWarningLayout;      // 心率预警
    private RelativeLayout heartRateWarningDescriptionLayout;   // 心率预警说明
    private RelativeLayout learnTablatureLayout;        // 教学指导
    private RelativeLayout downloadTablatureLayout;     // 下载指南
    private RelativeLayout deviceInfoLayout;     // 当前设备信息
    private RelativeLayout devicesManagerLayout;         // 设备管理列表

    /**
     * Set in createPresenter and used in findView to start the first fetch, so createPresenter
     * must have run before findView does.
     */
    RopeV2SettingContract.Presenter presenter;

    public static void gotoActivity(Context context) {
        Intent intent = new Intent(context, RopeV2SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rope_v2_setting;
    }

    @Override
    public BasePresenter2 createPresenter() {
        // Keeps a typed handle for this screen and also returns the same object to the base class.
        presenter = new RopeV2SettingPresenter(this);
        return presenter;
    }

    @Override
    public void dismissLoading() {
        hideLoadDialog();
    }

    /**
     * Binds every view before the warning text, listeners and refreshData touch them. The warning
     * takes 220 minus the user's age as the maximum heart rate and multiplies it by 0.85. For
     * example, age 30 gives (220 − 30) × 0.85 = 161.5, which the string resource then formats.
     */
    @SuppressLint("StringFormatMatches")
    public void findView() {
        // 每日目标
        targetCountTv = findViewById(R.id.dralerex_setting_target_count_tv);
        // 心率预警
        heartRateWarningTv = findViewById(R.id.dralerex_setting_heart_rate_warning_tv);

        // 当前绑定设备
        bindStatusTv = findViewById(R.id.dralerex_setting_current_bind_device_tv);
        // 绑定设备列表
        bindCountTv = findViewById(R.id.dralerex_setting_current_bind_device_list_tv);

        targetCountLayout = findViewById(R.id.dralerex_setting_target_count);
        heartRateWarningLayout = findViewById(R.id.dralerex_setting_heart_rate_warning);
        heartRateWarningDescriptionLayout = findViewById(R.id.dralerex_setting_heart_rate_warning_description);
        learnTablatureLayout = findViewById(R.id.dralerex_setting_teach);
        downloadTablatureLayout = findViewById(R.id.dralerex_setting_teach_book);
        deviceInfoLayout = findViewById(R.id.dralerex_setting_current_bind_device);
        devicesManagerLayout = findViewById(R.id.dralerex_setting_current_bind_device_list);

        // 最大心跳速度的 85%
        heartRateWarningTv.setText(String.format(getString(R.string.dralerex_heart_rate_warning), (220D - UserManager.getInstance().getUser().getAge()) * 0.85));

        // Listeners and the first refresh dereference the view fields above, so they must run
        // after those lookups.
        initListener();
        refreshData();
        // The cached target is shown first and then replaced by the server value. On success the
        // presenter writes the new target and calls refreshData again.
        presenter.getDailyTarget2();
    }

    public void initListener() {
        // Each tap builds a new dialog, and its target listener receives both this screen and that
        // dialog instance.
        targetCountLayout.setOnClickListener(v -> {
            RopeV2DailyTargetDialog dialog = new RopeV2DailyTargetDialog(this);
            dialog.setTargetListener(new TargetCountSelectListener(this, dialog));
            dialog.show();
        });

        heartRateWarningLayout.setOnClickListener(v -> {
            new HeartRateWarningDialog(this).show();
        });

        heartRateWarningDescriptionLayout.setOnClickListener(v -> {
            RopeV2HeartRateDescribeActivity.gotoActivity(this);
        });

        learnTablatureLayout.setOnClickListener(v -> {
            // 教学指导
        });

        downloadTablatureLayout.setOnClickListener(v -> {
            // 下载指南
        });

        // The connection flag is read at tap time, separately from the alpha that
        // updateBindEntryAlpha sets, so a dimmed row may still open if the link came back before
        // the refresh ran.
        deviceInfoLayout.setOnClickListener(v -> {
            // 设备信息，仅在已连接时进入
            if(RopeLocalBluetoothInstance.Companion.getConnected()) {
                RopeV2CurrentDeviceInfoActivity.startActivity(this.getContext());
            }
        });

        devicesManagerLayout.setOnClickListener(v -> {
            // 设备管理列表
            RopeV2BindListActivity.to(this.getContext());
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏修改
        StatusBarUtils.setStatusBarColorWithDarkText(this, this.getResources().getColor(R.color.white), true);
        findView();
    }

    /**
     * Drops the listener added in refreshData so Bluetooth events no longer call into this
     * destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RopeLocalBluetoothInstance.Companion.getInstance().removeConnectListener(connectListener);
    }

    /**
     * Runs from findView and again after each successful presenter call. A stored target of 500
     * shows as "500个" while a rope is bound, and the text is blank otherwise. Each call also adds
     * connectListener to the Bluetooth instance.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void refreshData() {
        if(com.fenvatia.scale.dralerex.util.RopeValidator.isBound()) {
            targetCountTv.setText(ServiceRegistry.getInstance().getUserData().getRopeDailyTarget() + "个");
        } else {
            targetCountTv.setText("");
        }
        // 类似于蓝牙的连接，一些通用的UI更新
        updateBindEntryAlpha();

        RopeLocalBluetoothInstance.Companion.getInstance().addConnectListener(connectListener);
    }

    @Override
    public void showLoading() {
        showLoadDialog(false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Full opacity when connected and half when not. The row stays clickable either way, and its
     * handler checks the connection itself.
     */
    private void updateBindEntryAlpha() {
        if(RopeLocalBluetoothInstance.Companion.getConnected()) {
            // 连接状态
            deviceInfoLayout.setAlpha(1);
        } else {
            deviceInfoLayout.setAlpha(0.5f);
        }
    }


    // 蓝牙连接 广播处理
    public BleManager.ResponseListener connectListener = response -> {
        // Only BLEDISCOVERED and DISCONNECT trigger an update. The refresh is posted through
        // AppTaskManager, and the isFinishing check skips it if the screen is closing when it
        // runs.
        if( (response.getCode() == BleResponse.BleResponseCode.BLEDISCOVERED)
                || (response.getCode() == BleResponse.BleResponseCode.DISCONNECT)) {
            // 延迟 200ms 再刷新连接状态
            AppTaskManager.getInstance().postDelayed(() -> {
                if(!isFinishing()) {
                    updateBindEntryAlpha();
                }

            }, 200);
        }
    };
}
