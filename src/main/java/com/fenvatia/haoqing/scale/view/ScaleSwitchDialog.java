/*
 * Full-width dialog that lists devices through ScaleSwitchAdapter so one can be picked as the
 * active scale. Tapping a row looks up a group id by the device's MAC, passes MAC, bind id and
 * that id to ScaleSwitcher.switchDevice, and closes the dialog; a separate button opens the device
 * main screen instead. The caller opens it with showWithRefresh, which reloads the device list
 * only when the dialog was hidden and fades the content in on every call.
 */
package com.fenvatia.haoqing.scale.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.scale.view.adapter.ScaleSwitchAdapter;
import com.fenvatia.haoqing.ui.view.MaxHeightWidthRecyclerView;

import device.export.DeviceProductRepository;
import device.export.DeviceRouter;
import device.export.DeviceServicesKt;

import app.scale.ScaleSwitcher;

public class ScaleSwitchDialog extends Dialog {
    private final Context mContext;
    private ScaleSwitchAdapter adapter;
    
    private MaxHeightWidthRecyclerView scaleRv;
    private RelativeLayout goDeviceMainBtn;
    private LinearLayout contentLayout;
    private ConstraintLayout bgView;

    public ScaleSwitchDialog(Context context) {
        // Defaults to the dialog30dark style; the view tree is built in the constructor.
        super(context, R.style.dialog30dark);
        mContext = context;
        initView();
    }

    public ScaleSwitchDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    /*
     * 初始化
     */
    private void initView() {
        // Returns before inflation when there is no context, leaving the view and adapter fields
        // null.
        if (mContext == null) {
            return;
        }
        setContentView(((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(com.fenvatia.haoqing.scale.R.layout.scale_switch_device_window, null));

        scaleRv = findViewById(com.fenvatia.haoqing.scale.R.id.scale_switch_window_rv);
        bgView = findViewById(com.fenvatia.haoqing.scale.R.id.scale_switch_window_bg);
        goDeviceMainBtn = findViewById(com.fenvatia.haoqing.scale.R.id.scale_switch_window_go_device_main_btn);
        adapter = new ScaleSwitchAdapter(mContext);
        scaleRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        scaleRv.setAdapter(adapter);
        contentLayout = findViewById(com.fenvatia.haoqing.scale.R.id.scale_switch_window_content);


        goDeviceMainBtn.setOnClickListener(v -> {
            // The device main screen is started from the dialog's own context before the dialog
            // closes.
            DeviceRouter.startDeviceMain(mContext);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //宽度全屏
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        // Outside touches may close this dialog, and taps on the background view also dismiss it
        // explicitly.
        setCanceledOnTouchOutside(true);
        bgView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        if (adapter != null) {
            adapter.setOnItemClickListener((view, deviceCommonBean) -> {
                // 切换设备
                long scaleTypeById = galtelin.AppDeviceInfoProvider.INSTANCE.getGroupIdByMac(deviceCommonBean.getMacNo());
                ScaleSwitcher scaleSwitcher = new ScaleSwitcher();
                scaleSwitcher.switchDevice(null, deviceCommonBean.getMacNo(), deviceCommonBean.getBindId(), scaleTypeById);

                dismiss();
            });
        }

    }

    public void showWithRefresh() {
        if (mContext == null) {
            return;
        }
        // reloadDevices runs only when going from hidden to shown, so calling this again while
        // open keeps the current list.
        if (!isShowing()) {
            show();
            adapter.reloadDevices();
        }
        if (contentLayout != null) {
            // Alpha is reset to 0 before animating to 1 over 500 ms, so the fade replays on every
            // call, including when the dialog is already showing.
            contentLayout.setAlpha(0);
            contentLayout.animate().alpha(1).setDuration(500);
        }
    }
}
