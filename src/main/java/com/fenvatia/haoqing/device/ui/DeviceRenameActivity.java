/*
 * Screen for renaming a bound device. start packs a DeviceCommonBean into the intent. onCreate
 * takes views from the binding, wires listeners, then runs initData to show the current name.
 * Edits go through a filtered input dialog. Tapping the title's right text calls renameDevice,
 * which sends bindId, productId and the shown text through DeviceBindingRepository and hands the
 * outcome to RenameObserver. RenameObserver drives the loading dialog and finishes the screen on
 * success.
 */
package com.fenvatia.haoqing.device.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.device.R;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.device.databinding.ActivityDeviceRenameBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.dialog.CommonFilterInputDialog;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.lib.application.BaseApplication;

import app.devices.dao.DeviceBindingRepository;

import app.date.StringUtil;

import app.util7.TouchAreaHelper;
import app.util7.StatusBarUtils;

/**
 * Route path registered with ARouter, so the screen can also be opened by path and not only
 * through start.
 */
@Route(path = "/devicemodule/activity/devicerename")
public class DeviceRenameActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityDeviceRenameBinding> {

    public CustomTitleView titleView;
    public TextView nameView;
    public DeviceCommonBean deviceBean = null;
    private static final String KEY_DEVICE_BEAN = "key_device_bean";

    /**
     * initData reads the extra back with getSerializableExtra and a cast, so the bean must travel
     * as a Serializable.
     */
    public static void start(Context context, DeviceCommonBean deviceBean) {
        Intent intent = new Intent(context, DeviceRenameActivity.class);
        intent.putExtra(KEY_DEVICE_BEAN, deviceBean);
        context.startActivity(intent);
    }

    /**
     * Static accessor that RenameObserver uses to read the bean it was not given directly.
     */
    public static DeviceCommonBean getDeviceBean(DeviceRenameActivity activity) {
        return activity.deviceBean;
    }

    @Override
    public BasePresenter2 createPresenter() {
        // No presenter is created; renameDevice talks to the repository itself.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleView and nameView must be assigned before setupListeners attaches listeners to them
        // and before initData writes the name.
        titleView = binding.titleView;
        nameView = binding.etDeviceName;
        binding.ivClearInput.setOnClickListener(v -> {
            clearInput(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        setupListeners();
        initData();
    }

    private void initData() {
        if (getIntent() == null) {
            return;
        }
        deviceBean = (DeviceCommonBean) getIntent().getSerializableExtra(KEY_DEVICE_BEAN);
        if (deviceBean == null) {
            return;
        }
        String nickName = deviceBean.getNickName();
        // A null, empty or whitespace-only nickname falls back to the product name; for example, a
        // nickname of "  " shows the product name.
        if (StringUtil.isNullOrEmpty(nickName) || nickName.trim().isEmpty()) {
            nickName = deviceBean.getProductName();
        }
        // If the product name is also null, the field is left empty.
        nameView.setText(nickName == null ? "" : nickName);

    }

    private void setupListeners() {
        StatusBarUtils.setFullScreenTransparent(this, true);
        titleView.getRightTextView().setOnClickListener(v -> {
            // When tryAcquireDefault returns false for this view id, the tap is only tracked and
            // nothing else happens.
            if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            renameDevice();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Tapping the name opens an input dialog limited to 20 characters on a single line, with
        // empty input and emoji disallowed. Confirming copies the text into nameView.
        nameView.setOnClickListener(v -> {
            if (!TouchAreaHelper.tryAcquireDefault(v.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            CommonFilterInputDialog dlg = new CommonFilterInputDialog(this);
            dlg.setMaxLength(20);
            dlg.setIsCanNewLine(false);
            dlg.setIsCanEmpty(false);
            dlg.setIsCanEmoji(false);
            dlg.setConfirmListener(s -> {
                nameView.setText(s);
                return null;
            });
            // The dialog is shown only while the activity is not finishing, so no window is opened
            // for a screen that is closing.
            if (!isFinishing()) {
                dlg.show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void clearInput(View view) {
        // Checked again with the clear icon's own id, even though the click lambda in onCreate
        // already routes here.
        if (!TouchAreaHelper.tryAcquireDefault(R.id.iv_clear_input)) {
            return;
        }
        // Already-empty text is left untouched.
        if (nameView.getText().toString().length() > 0) {
            nameView.setText("");
        }
    }

    public final void renameDevice() {
        // Without a bean there is no bindId or productId, so no request is sent.
        if (deviceBean == null) {
            return;
        }
        // The text is sent as shown, with no trimming; the dialog's own rules are the only filter
        // on it.
        String name = nameView.getText().toString();
        // A new repository is created on each call. The observer gets the activity for UI updates,
        // the application context for its superclass, and the name for tracking.
        new DeviceBindingRepository()
                .renameDevice(deviceBean.getBindId(), deviceBean.getProductId(), name)
                .subscribe(new RenameObserver(this, BaseApplication.mContext, name));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
