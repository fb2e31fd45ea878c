/*
 * Reads the device address, name, sub type and an optional bind id from the intent. It first
 * offers a bind button, then swaps to a rename panel once a bind id exists. Button clicks go to
 * BindSuccessPresenter, whose callbacks toggle the panels, toasts and loading dialog. A non-zero
 * bind id in the intent skips straight to the rename panel. Back disconnects the system Bluetooth
 * link, and onDestroy turns off fascia auto-connect and releases the presenter.
 */
package com.fenvatia.haoqing.device.ui.bindsuccess;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.haoqing.device.R;
import com.fenvatia.haoqing.device.databinding.ActivityDeviceBindSuccessBinding;
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager2;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;

import app.rope.train.DeviceCheckUtils;

import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;

import org.greenrobot.eventbus.Subscribe;

import app.elrovel.GardaNiaServicesKt;
import app.elrovel.GardaNiaController;

import app.util7.TouchAreaHelper;
import app.util7.StatusBarUtils;

import com.fenvatia.ble.bean.BleDevice;

import galtelin.FasciaDeviceInfoProvider;

/**
 * 设备已经绑定 成功界面
 */
@Route(path = "/devicemodule/activity/bindsuccess")
public class DeviceBindSuccessActivity extends BaseMVPViewBindingActivity<BindSuccessPresenter, ActivityDeviceBindSuccessBinding> implements BindSuccessContract.ChallengeMainView {

    /**
     * Cached from the view binding in initView, which must run before initData because the
     * listeners set there use these views.
     */
    public ConstraintLayout bindLayout;
    public TextView failTipsTv;
    public TextView notBindTv;
    public TextView bindTv;

    public ConstraintLayout renameLayout;
    public TextView renameJumpTv;
    public TextView renameTv;
    public EditText renameEt;

    public String bindAddress;
    public String bindName;
    public int bindSubType;

    private void initView() {
        bindLayout = binding.bindSuccessBindLayout;
        failTipsTv = binding.bindSuccessFailTipsTv;
        notBindTv = binding.bindSuccessNotBindTv;
        bindTv = binding.bindSuccessBindTv;

        renameLayout = binding.bindSuccessRenameLayout;
        renameJumpTv = binding.bindSuccessRenameJumpTv;
        renameTv = binding.bindSuccessRenameTv;
        renameEt = binding.bindSuccessRenameEt;
    }




    public void initData() {
        bindAddress = getIntent().getStringExtra("bind_data_ble_address");
        bindName = getIntent().getStringExtra("bind_data_ble_name");
        bindSubType = getIntent().getIntExtra("bind_data_sub_type", 0);
        if (bindAddress == null || bindName == null) {
            finish();
        }
        // Sends bind byte 3 on entry when the device is already connected or bonded by name.
        if (DeviceCheckUtils.isDeviceConnected(bindName) || DeviceCheckUtils.isDeviceBonded(bindName)) {
            RopeBleManager2.INSTANCE.sendBind((byte) 3);
        }

        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);



        bindTv.setOnClickListener(v -> {
            // The presenter may be null; the failure tip and skip button are hidden again before
            // each retry.
            if (getMPresenter() != null) {
                failTipsTv.setVisibility(View.GONE);
                notBindTv.setVisibility(View.GONE);
                getMPresenter().bindDevice(bindAddress, bindName,bindSubType);
            }
        });

        notBindTv.setOnClickListener(v -> finish());


        // A default of 0 means no earlier binding; any other id opens the rename panel as if a
        // bind had just succeeded.
        long bindId = getIntent().getLongExtra("bind_data_bind_id", 0L);
        if (bindId != 0L) {
            onBindSuccess(bindId);
        }
    }

    @Subscribe
    public void nothing(Object event) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onBackPressed() {
        // While the address is empty, back is swallowed and the screen stays open.
        if (TextUtils.isEmpty(bindAddress)) {
            return;
        }
        // The BleDevice carries only the address, which is all the disconnect needs here.
        if (RopeLocalBluetoothInstance.Companion.getInstance().isDeviceConnected(bindAddress)) { // 系统蓝牙已连接 断开系统蓝牙
            BleDevice deviceInfo = new BleDevice();
            deviceInfo.setAddress(bindAddress);
            RopeLocalBluetoothInstance.Companion.getInstance().disconnectDevice(deviceInfo);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fascia devices have auto-connect turned off when this screen is destroyed, whatever the
        // outcome.
        if (FasciaDeviceInfoProvider.INSTANCE.isFasciaDevice(bindName)) {
            GardaNiaServicesKt.requireDeviceStore(GardaNiaController.INSTANCE).setAutoConnect(false);
        }
        if (getMPresenter() != null) {
            getMPresenter().release();
        }
    }

    @Nullable
    @Override
    public BindSuccessPresenter createPresenter() {
        // The presenter's constructor registers this activity with the default EventBus.
        return new BindSuccessPresenter(this);
    }




    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBindFail(String message) {
        failTipsTv.setVisibility(View.VISIBLE);
        notBindTv.setVisibility(View.VISIBLE);
        showToast(message);
    }

    @Override
    public void onBindSuccess(long bindId) {
        bindLayout.setVisibility(View.GONE);
        renameLayout.setVisibility(View.VISIBLE);
        renameEt.setHint(getString(R.string.device_rename_hint));
        // Each click uses the bind id captured here; the emoji check and the loader are handled in
        // the presenter.
        renameTv.setOnClickListener(v -> {
            getMPresenter().renameDevice(bindId, bindName, bindAddress, renameEt.getText().toString());
        });
        renameJumpTv.setOnClickListener(v -> {
            // Rapid repeat taps on the skip button are ignored, keyed by the view id; an empty
            // alias means no new name.
            if (!TouchAreaHelper.isRapidRepeat(v.getId())) {
                getMPresenter().navigateAfterBind(bindId, "", bindName, bindAddress);
            }
        });
    }


    /**
     * Left empty because the presenter goes straight on to navigateAfterBind after calling this.
     */
    @Override
    public void onRenameSuccess() {

    }



    @Override
    public void onRenameFail(String message) {
        showToast(message);
    }


    @Override
    public void showLoading() {
        showLoadDialog(false);
    }

    @Override
    public void closeLoading() {
        hideLoadDialog();
    }
}
