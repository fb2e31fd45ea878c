/*
 * Shows the screen that follows pairing a Bluetooth device. It first asks whether to bind the
 * device to the account, then offers a rename panel once a bind id exists. It starts either with
 * address, name and subtype, leaving the user to bind, or with a bind id already obtained, going
 * straight to renaming. Bind, rename and skip taps go to DeviceBindSuccessPresenter, which calls
 * back into the view methods here and chooses the next screen. Back press disconnects a connected
 * rope device, and destroy clears GardaNia binding mode and has the presenter unregister this
 * activity from EventBus.
 */
package com.fenvatia.scale.ui.activity.device.activity.bindsuccess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.deviceinfo.galtelin.BleGalteLin;
import com.fenvatia.scale.logic.fasciagunble.GardaNiaLocalBluetoothInstance;
import com.fenvatia.scale.logic.ropeble.RopeBleManager;
import com.fenvatia.scale.dralerex.ble.RopeV2OrderApi;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;

import org.greenrobot.eventbus.Subscribe;

import unnamed.DeviceStateUtils;

/**
 * 蓝牙设备绑定成功页面
 */
public class DeviceBindSuccessActivity extends BaseMVPActivity implements BodySizeContractView {

    /**
     * Intent extra keys shared by the two start methods and initData. Only
     * gotoActivityWithBindSuccess sets the bind id, and only gotoActivity sets the subtype.
     */
    private static final String EXTRA_BLE_NAME = "bind_data_ble_name";
    private static final String EXTRA_BLE_ADDRESS = "bind_data_ble_address";
    private static final String EXTRA_BIND_ID = "bind_data_bind_id";
    private static final String EXTRA_SUB_TYPE = "bind_data_sub_type";

    @BindView(R.id.bind_success_bind_layout)
    ConstraintLayout bindLayout;
    @BindView(R.id.bind_success_fail_tips_tv)
    TextView bindFailTipsTTv;
    @BindView(R.id.bind_success_not_bind_tv)
    TextView noBindBtn;
    @BindView(R.id.bind_success_bind_tv)
    TextView bindBtn;

    @BindView(R.id.bind_success_rename_layout)
    ConstraintLayout renameLayout;
    @BindView(R.id.bind_success_rename_jump_tv)
    TextView renameJumpBtn;
    @BindView(R.id.bind_success_rename_tv)
    TextView renameBtn;
    @BindView(R.id.bind_success_rename_et)
    EditText renameEt;
    /**
     * Created in initData rather than through createPresenter; every bind and rename request and
     * callback goes through it.
     */
    private BodySizeContractPresenter presenter;
    private String bleName;
    private String bleAddress;
    private int subType;

    /**
     * Entry for a device not yet bound: with no bind id extra, initData leaves the bind panel
     * showing.
     */
    public static void gotoActivity(@NonNull Context context, @NonNull String bleAddress, @NonNull String bleName, int subType) {
        context.startActivity(new Intent(context, DeviceBindSuccessActivity.class)
                .putExtra(EXTRA_BLE_ADDRESS, bleAddress)
                .putExtra(EXTRA_BLE_NAME, bleName)
                .putExtra(EXTRA_SUB_TYPE, subType));
    }

    /**
     * Entry when binding already happened elsewhere: with no subtype extra, subType reads as 0.
     */
    public static void gotoActivityWithBindSuccess(@NonNull Context context, long bindId, String bleName, String bleAddress) {
        context.startActivity(new Intent(context, DeviceBindSuccessActivity.class)
                .putExtra(EXTRA_BLE_ADDRESS, bleAddress)
                .putExtra(EXTRA_BLE_NAME, bleName)
                .putExtra(EXTRA_BIND_ID, bindId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    public void initData() {
        bleAddress = getIntent().getStringExtra(EXTRA_BLE_ADDRESS);
        bleName = getIntent().getStringExtra(EXTRA_BLE_NAME);
        subType = getIntent().getIntExtra(EXTRA_SUB_TYPE, 0);
        // A missing address or name closes the page.
        if (bleAddress == null || bleName == null) {
            finish();
        }
        // For rope device names, bind command 0x03 is sent as soon as the page opens; the
        // presenter sends 0x05 later, after rename or skip.
        if (DeviceStateUtils.isRopeDevice(bleName)) {
            RopeV2OrderApi.INSTANCE.sendBind((byte) 0x03);
        }
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkMode(this, true);
        presenter = new DeviceBindSuccessPresenter(this);
        // The failure tip and the not-bind button are hidden while a bind request runs; onBindFail
        // shows them again so the user can retry or leave.
        bindBtn.setOnClickListener(v -> {
            if (presenter != null) {
                bindFailTipsTTv.setVisibility(View.GONE);
                noBindBtn.setVisibility(View.GONE);
                presenter.bindDevice(bleAddress, bleName, subType);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        noBindBtn.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A nonzero bind id means binding already succeeded, so the rename panel is shown at once;
        // the default 0 means not bound.
        long bindId = getIntent().getLongExtra(EXTRA_BIND_ID, 0);
        if (bindId != 0) {
            onBindSuccess(bindId);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_bind_success;
    }

    @Override
    public void showLoading() {
        showLoadDialog(false);
    }

    @Override
    public void closeLoading() {
        hideLoadDialog();
    }

    @Override
    public void onBindSuccess(long bindId) {
        bindLayout.setVisibility(View.GONE);
        renameLayout.setVisibility(View.VISIBLE);

        renameEt.setHint(getString(R.string.device_rename_hint));
        renameBtn.setOnClickListener(v -> {
            presenter.renameBoundDevice(bindId, bleName, bleAddress, renameEt.getText().toString());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        renameJumpBtn.setOnClickListener(v -> {
            // Repeated fast taps on the skip view are ignored, so the follow-up navigation runs
            // once per tap.
            if (!ClickUtils.isFastClick(v.getId())) {
                presenter.jumpAfterBind(bindId, "", bleName, bleAddress);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onBindFail(String tips) {
        bindFailTipsTTv.setVisibility(View.VISIBLE);
        noBindBtn.setVisibility(View.VISIBLE);
        showToast(tips);
    }

    @Override
    public void onRenameSuccess() {
    }

    @Override
    public void onRenameFail() {
        showToast(R.string.service_error_cn);
    }


    @Subscribe
    public void nothing(Object o) {
    }

    @Override
    public void onBackPressed() {
        // With an empty address, back is consumed and the page stays open.
        if (TextUtils.isEmpty(bleAddress)) return;
        // The rope manager is given a BleDevice carrying only the MAC address to disconnect.
        if (RopeBleManager.Companion.getInstance().isConnected(bleAddress)) {
            BleDevice bleDevice = new BleDevice();
            bleDevice.setMac(bleAddress);
            RopeBleManager.Companion.getInstance().disconnectDevice(bleDevice);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns GardaNia binding mode off when a GardaNia device leaves this page.
        if (BleGalteLin.DeviceRegistry.isGardaNiaDevice(bleName)) {
            GardaNiaLocalBluetoothInstance.Companion.setBindingMode(false);
        }
        // Unregisters this activity from EventBus.
        if (null != presenter) {
            presenter.release();
        }
    }
}
