/*
 * Runs the on-screen device binding flow and passes user choices to TaldalixBindPresenter, which
 * reports back through the BindTaldalixContract.BindView methods. The layout switches between
 * three states: start, connected with a live reading, and bound. Each state is set by toggling the
 * same group of cached views, and the connected flag stops the device list dialog from reopening
 * once a device is connected. Scan results go into a device list dialog that is created on first
 * use. Picking a device hands it to the presenter. A new positive reading followed by 500 ms
 * without another new positive reading switches to the bound state, timed on the shared
 * ActivityStack handler. Dialogs for scan timeout, connect failure and no response offer either a
 * rescan or closing the screen.
 */
package com.fenvatia.haoqing.ui.activity.taldalix.bind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.taldalix.R;
import com.fenvatia.haoqing.taldalix.databinding.ActivityTaldalixBindBinding;
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixPowerTextView;
import com.fenvatia.haoqing.ui.activity.taldalix.main.EnumTaldalixWeightUnit;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;

import scan.ScanTimeoutDialog;

import app.date.StringUtil;

import app.util7.UserInfoUtil;

import com.fenvatia.haoqing.ui.ActivityStack;

import display.DensityUtil;

import logging.Logger;

import com.fenvatia.ble.bean.BleDevice;

/**
 * Reachable through this router path, and also directly through to().
 */
@Route(path = "/oriorimodule/activity/bind")
public class BindTaldalixActivity extends BaseMVPViewBindingActivity<TaldalixBindPresenter, ActivityTaldalixBindBinding> implements BindTaldalixContract.BindView {
    /**
     * Built on the first connect failure and reused afterwards, so its texts and listener are set
     * only once.
     */
    public BindTaldalixFailDialog connectTimeoutDialog = null;
    public ScanDeviceDialog deviceListDialog;
    public ScanTimeoutDialog scanTimeoutDialog;
    /**
     * The device last picked in the list, or null until a pick. Refresh and the no-response retry
     * pass it to the presenter's scanDevices.
     */
    public BleDevice selectedDevice;

    /**
     * Set by showConnected and cleared by showStartBind. While it is true, showDeviceListDialog
     * will not show the list.
     */
    public boolean connected;

    // 提示 先不要绑定
    public TextView jumpText;
    public ImageView bindStartImage;
    public LinearLayout bindStartLayout;
    public TextView connectedText;

    public TextView bindSuccText;
    public FrameLayout bindSuccLayout;
    public TaldalixPowerTextView powerText;
    public TextView completeText;
    public TextView networkErrorText;

    /**
     * Opens the screen with an explicit intent instead of the route.
     */
    public static void to(Context context) {
        context.startActivity(new Intent(context, BindTaldalixActivity.class));
    }

    /**
     * Caches the binding's views in fields. It must run before any state method, because every
     * state method reads these fields. The skip text and the complete text both route clicks to
     * onClickEvent.
     */
    private void initView() {
        jumpText = getBinding().tvJumpBind;
        jumpText.setOnClickListener(this::onClickEvent);
        bindStartImage = getBinding().ivStartBind;
        bindStartLayout = getBinding().llStartBind;
        connectedText = getBinding().tvConnected;
        bindSuccText = getBinding().tvBindSucc;
        bindSuccLayout = getBinding().flBindSucc;
        powerText = getBinding().prowerTextview;
        completeText = getBinding().tvCompletc;
        networkErrorText = getBinding().tvNetworkError;
        completeText.setOnClickListener(this::onClickEvent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        powerText.setTextColor(getResources().getColor(R.color.taldalix_num_color));
        // Chooses the unit image from the current user's unit, with sizes converted from dp to px.
        // Any unit value other than these three leaves the unit icon unset.
        short currentUserUnit = UserInfoUtil.getInstance().getCurrentUser().getUnit();

        if (currentUserUnit == EnumTaldalixWeightUnit.UNIT_KG.getVal()) {
            powerText.setUnitIcon(R.drawable.nn_bind_kg, DensityUtil.dpToPx(41f), DensityUtil.dpToPx(22f), DensityUtil.dpToPx(0f));
        } else if (currentUserUnit == EnumTaldalixWeightUnit.UNIT_LB.getVal()) {
            powerText.setUnitIcon(R.drawable.nn_bind_bang, DensityUtil.dpToPx(26f), DensityUtil.dpToPx(24f), DensityUtil.dpToPx(0f));
        } else if (currentUserUnit == EnumTaldalixWeightUnit.UNIT_JING.getVal()) {
            powerText.setUnitIcon(R.drawable.nn_bind_jin, DensityUtil.dpToPx(25f), DensityUtil.dpToPx(23f), DensityUtil.dpToPx(0f));
        }

        // Binding starts only after the views are cached, because the presenter's callbacks change
        // those views.
        getMPresenter().initBind();
    }

    @Override
    public void onDestroy() {
        // The shared handler can outlive this screen, so a pending success runnable is removed
        // here to keep it from touching destroyed views.
        ActivityStack.getInstance().getHandler().removeCallbacks(bindSuccRunnable);
        super.onDestroy();
        getMPresenter().onDestroy();
    }

    /**
     * A single final instance, so postPressureData can cancel and re-post the same runnable.
     */
    public final Runnable bindSuccRunnable = new Runnable() {
        @Override
        public void run() {
            showBindSucc();
        }
    };

    /**
     * Requests the list dialog first, then adds the device 100 ms later on the UI thread. The
     * dialog field exists by then because showDeviceListDialog creates it, even if it skips
     * showing it.
     */
    @Override
    public synchronized void addDeviceToList(BleDevice device) {
        showDeviceListDialog();
        ActivityStack.getInstance().runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                deviceListDialog.addDevice(device);
            }
        }, 100);
    }

    @Override
    public void showConnected() {
        // After this the skip text holds the no-response string, so a skip click opens the
        // no-response dialog instead of finishing.
        connected = true;
        jumpText.setText(getResources().getString(R.string.taldalix_bind_no_response));
        bindStartImage.setVisibility(View.GONE);
        bindStartLayout.setVisibility(View.GONE);
        connectedText.setVisibility(View.VISIBLE);
        powerText.setVisibility(View.VISIBLE);
        bindSuccText.setVisibility(View.GONE);
        bindSuccLayout.setVisibility(View.GONE);
        completeText.setVisibility(View.GONE);
        networkErrorText.setVisibility(View.GONE);

        if (deviceListDialog != null) {
            deviceListDialog.dismiss();
        }

        // Hides the loading dialog that was opened when a device was picked from the list.
        hideLoadDialog();
    }

    /**
     * Starts at -1 so the first reading always passes the repeat filter.
     */
    public double lastPressure = -1;

    @Override
    public void postPressureData(double pressure) {
        // A repeat of the same positive reading returns early, so it neither redraws nor restarts
        // the success timer. For example, 12.5 followed by 12.5 is dropped. Zero and negative
        // readings always pass.
        if (lastPressure == pressure && pressure > 0) {
            return;
        }

        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String powerValue = String.valueOf(pressure);
                powerText.setPowerText(powerValue);

                // Updated inside the posted runnable, so two equal readings that arrive before the
                // first one runs will both pass the filter.
                lastPressure = pressure;

                // Every new positive reading restarts the 500 ms timer. For example, readings of
                // 10 and then 12, 200 ms apart, show success 500 ms after the 12. A zero reading
                // does not cancel a timer that is already pending.
                if (pressure > 0) {
                    ActivityStack.getInstance().getHandler().removeCallbacks(bindSuccRunnable);
                    ActivityStack.getInstance().getHandler().postDelayed(bindSuccRunnable, 500);
                }
            }
        });
    }

    /**
     * Resets to the start layout and closes the list, then shows the connect-timeout dialog 100 ms
     * later on the UI thread.
     */
    @Override
    public void showConnFail133Dialog() {
        showStartBind();
        if (deviceListDialog != null) {
            deviceListDialog.dismiss();
        }
        ActivityStack.getInstance().runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.info("nimbus:showConnFail133Dialog....");
                showConnectTimeoutDialog();
            }
        }, 100);
    }

    @Override
    public void showConnectTimeoutDialog() {
        hideLoadDialog();

        // Confirm rescans with no target device. Cancel closes the screen.
        if (connectTimeoutDialog == null) {
            connectTimeoutDialog = new BindTaldalixFailDialog();
            connectTimeoutDialog.setTitle(getResources().getString(R.string.taldalix_bind_timeout));
            connectTimeoutDialog.setMessage(getResources().getString(R.string.taldalix_bind_timeout_message));
            connectTimeoutDialog.setRightText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.reconnect));
            connectTimeoutDialog.setListener(new BindTaldalixFailDialog.OnBindFailClickListener() {
                @Override
                public void onConfirm() {
                    connectTimeoutDialog.dismiss();
                    getMPresenter().scanDevices(null);
                }

                @Override
                public void onCancel() {
                    connectTimeoutDialog.dismiss();
                    finish();
                }
            });
        }

        // Skipped while finishing or already showing, which avoids adding the same fragment twice.
        if (!isFinishing() && !connectTimeoutDialog.isShowing()) {
            Logger.warn("quill:showConnectTimeoutDialog 。。。。。。。。");
            connectTimeoutDialog.show(getSupportFragmentManager(), "BindTaldalixFailDialog");
        } else {
            Logger.warn("quill:showConnectTimeoutDialog error");
        }
    }

    @Override
    public void showScanTimeoutDialog() {
        // Created once and reused, and shown without any listener from this screen.
        if (scanTimeoutDialog == null) {
            scanTimeoutDialog = new ScanTimeoutDialog();
        }

        if (!scanTimeoutDialog.isShowing() && !isFinishing()) {
            scanTimeoutDialog.show(getSupportFragmentManager(), "BindTaldalixTimeoutDialog");
        }
    }

    /**
     * Clearing connected lets the list dialog show again. The late_nobind skip text makes a skip
     * click finish the screen.
     */
    @Override
    public void showStartBind() {
        connected = false;
        jumpText.setText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.late_nobind));
        bindStartImage.setVisibility(View.VISIBLE);
        bindStartLayout.setVisibility(View.VISIBLE);
        connectedText.setVisibility(View.GONE);
        powerText.setVisibility(View.GONE);
        bindSuccText.setVisibility(View.GONE);
        bindSuccLayout.setVisibility(View.GONE);
        completeText.setVisibility(View.GONE);
        networkErrorText.setVisibility(View.GONE);
    }

    /**
     * Also empties the list, so a rescan starts from no devices.
     */
    @Override
    public void restartBindView() {
        showStartBind();
        if (deviceListDialog != null) {
            deviceListDialog.clearDevices();
        }
    }

    /**
     * Changes only the error line and the skip text, and leaves the other views as they were. A
     * null or empty error keeps the text already shown.
     */
    @Override
    public void showBindFailText(String errorText) {
        networkErrorText.setVisibility(View.VISIBLE);
        if (StringUtil.hasValue(errorText)) {
            networkErrorText.setText(errorText);
        }
        jumpText.setText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.late_nobind));
        jumpText.setVisibility(View.VISIBLE);
    }

    /**
     * The skip text is INVISIBLE rather than GONE, so it keeps its space. The visible complete
     * text leads to completeBind.
     */
    @Override
    public void showBindSucc() {
        jumpText.setText(getResources().getString(R.string.taldalix_bind_no_response));
        jumpText.setVisibility(View.INVISIBLE);
        bindStartImage.setVisibility(View.GONE);
        bindStartLayout.setVisibility(View.GONE);
        connectedText.setVisibility(View.GONE);
        powerText.setVisibility(View.GONE);
        bindSuccText.setVisibility(View.VISIBLE);
        bindSuccLayout.setVisibility(View.VISIBLE);
        completeText.setVisibility(View.VISIBLE);
        networkErrorText.setVisibility(View.GONE);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * False before the first scan result and after the list is cleared.
     */
    @Override
    public boolean hasDeviceList() {
        return deviceListDialog != null && deviceListDialog.hasDevices();
    }

    /**
     * The dialog and its listener are created once. Picking a device shows the loading dialog,
     * records the pick and hands it to the presenter. Closing the list finishes the screen.
     */
    public final void showDeviceListDialog() {
        if (deviceListDialog == null) {
            deviceListDialog = new ScanDeviceDialog();
            deviceListDialog.setListener(new ScanDeviceDialog.OnScanListener() {
                @Override
                public void onItemClick(BleDevice device) {
                    Logger.info("nimbus:onSelectDelvice...." + device.toString());
                    showLoadDialog(false);
                    selectedDevice = device;
                    getMPresenter().selectDevice(device);
                }

                @Override
                public void onRefresh() {
                    Logger.info("nimbus:ScanOriorDeviceDialog onRefresh" + selectedDevice);
                    getMPresenter().scanDevices(selectedDevice);
                }

                @Override
                public void onClose() {
                    finish();
                }
            });
        }
        // Not shown while it is already showing or after connecting, so late scan results do not
        // reopen the list.
        if (!deviceListDialog.isShowing() && !connected) {
            deviceListDialog.show(getSupportFragmentManager(), "ScanOriorDeviceDialog");
            Logger.info("nimbus:ScanOriorDeviceDialog showDeciveListDialog");
        } else {
            Logger.warn("quill:ScanOriorDeviceDialog error");
        }

    }

    /**
     * The skip click checks the skip text: the late_nobind text finishes the screen, and any other
     * text opens the no-response dialog. Click tracking runs for every click.
     */
    @SensorsDataInstrumented
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.tv_jump_bind) { // 跳过
            if (jumpText.getText().equals(getResources().getString(com.fenvatia.haoqing.base.view.R.string.late_nobind))) {
                finish();
            } else {
                showNoResponseDialog();
            }
        } else if (id == R.id.tv_completc) { // 绑定完成
            getMPresenter().completeBind();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Builds a new dialog on each call with no texts set, so the layout defaults show. Confirm
     * rescans with selectedDevice as the target.
     */
    public final void showNoResponseDialog() {
        BindTaldalixFailDialog failDialog = new BindTaldalixFailDialog();
        failDialog.setListener(new BindTaldalixFailDialog.OnBindFailClickListener() {
            @Override
            public void onConfirm() {
                failDialog.dismiss();
                Logger.info("nimbus:showNoResporseDialog onRightListener");
                getMPresenter().scanDevices(selectedDevice);
            }

            @Override
            public void onCancel() {
                failDialog.dismiss();
                finish();
            }
        });
        if (!isFinishing()) {
            failDialog.show(getSupportFragmentManager(), "BindTaldalixNoResponseFailDialog");
        }

    }

    @Nullable
    @Override
    public TaldalixBindPresenter createPresenter() {
        return new TaldalixBindPresenter(this);
    }
}
