/*
 * Runs the device search screen: it starts a timed Bluetooth scan, plays a wave animation, and
 * lets BleSearchPresenter report back through BleSearchView. Found devices reach addDeviceToList,
 * which opens a BleDeviceDialog lazily, and a tap there calls presenter.connectDevice, which ends
 * in connectSucc or showConnectfail. The static launchFrom is written by to() before the screen
 * starts and read in init, so the launch path decides whether the permission and Bluetooth checks
 * run. Every user exit goes through clickEvent, which stops the scan before finishing.
 */
package com.fenvatia.haoqing.rope.ble;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.rope.databinding.ActivityRopeSearchBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import app.permission.PermissionHelper;
import app.permission.PermissionRequester;

import rope.ble.RopeModels;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;

import app.permission.PermissionConstants;

import app.util7.StatusBarUtils;

import com.fenvatia.haoqing.ui.ActivityStack;

import logging.Logger;

import com.fenvatia.ble.bean.BleDevice;

public class BleSearchActivity extends BaseMVPViewBindingActivity<BleSearchPresenter, ActivityRopeSearchBinding>
        implements BleSearchContract.BleSearchView {

    public static int launchFrom = 0; //0.顶部探测 1.底部胶囊探测
    public static int BOTTOM = 1;
    public static int TOP = 0;
    public LottieAnimPlayer waveAnimation;
    public CustomLottieView waveView;
    public BleDeviceDialog deviceDialog;

    public BleSearchPresenter presenter;

    /**
     * For BOTTOM, the permission request runs on the top activity of ActivityStack and the screen
     * opens only once permission is granted; any other value opens it at once without checks.
     */
    public static void to(Activity context, int form) {
        Logger.e(" 蓝牙 搜索" + context);
        launchFrom = form;
        if (launchFrom == BOTTOM) {
            new PermissionRequester((FragmentActivity)ActivityStack.getInstance().getTopActivity())
                    .request(PermissionConstants.BLUETOOTH_PERMISSIONS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(granted -> {
                        if(granted){
                            // The third argument, 30*1000L, evaluates to the long 30000, and the
                            // scan starts before the screen opens.
                            RopeLocalBluetoothInstance.Companion.getInstance().startScan("","",30*1000L);
                            context.startActivity(new Intent(context, BleSearchActivity.class));
                        }
                        else {
                            // SDK 31 and above get the Bluetooth scan denial dialog and lower
                            // versions get the location one; the screen does not open in either
                            // case.
                            if (Build.VERSION.SDK_INT >= 31){
                                PermissionHelper.showBluetoothScanDeniedDialog(context);
                            }else {
                                PermissionHelper.showLocationDeniedDialog(context);
                            }
                        }
                    });
        } else {
            context.startActivity(new Intent(context, BleSearchActivity.class));
        }
    }

    @Override
    public void addDeviceToList(BleDevice deviceInfo) {
        // Creates the dialog on the first device and reshows it if it was closed; show must come
        // first because the adapter used below exists only after the dialog's onCreate.
        if (deviceDialog == null) {
            showDevicesDialog();
        } else {
            if (!deviceDialog.isShowing()) {
                deviceDialog.show();
            }
        }
        // The adapter ignores devices whose address is already listed, so repeated scan results
        // add no rows.
        deviceDialog.getSearchAdapter().addDevice(deviceInfo);
    }

    @SensorsDataInstrumented
    public void clickEvent(View view) {
        // Receives a null view from back press and from the dialog cancel buttons; the scan is
        // stopped through the presenter before the activity finishes with the slide-out animation.
        presenter.stopScan();
        finish();
        overridePendingTransition(0, R.anim.search_ble_bottom_out);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void connectSucc() {
        // Posts RopeModels.EmptyState on the default EventBus before finishing, so subscribers are
        // told while this screen closes.
        org.greenrobot.eventbus.EventBus.getDefault().post(new RopeModels.EmptyState());
        finish();
        overridePendingTransition(0, R.anim.search_ble_bottom_out);
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public boolean hasDeviceList() {
        return deviceDialog != null && deviceDialog.hasDveices();
    }

    public void init() {
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);

        waveView = binding.ltWave;
        binding.imgClose.setOnClickListener(this::clickEvent);
        // Only the BOTTOM path checks the Bluetooth state here.
        if (launchFrom == BOTTOM) {
            ensureBluetoothEnabled();
        }
        presenter.init();
        waveAnimation = new LottieAnimPlayer(waveView).playPhoneSearchBleWave().showAnimation();
    }

    @Override
    public void onBackPressed() {
        clickEvent(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Resets the animation and dismisses a visible dialog so its window is not left on a
        // destroyed activity, then clears the presenter.
        if (null != waveAnimation) {
            waveAnimation.resetAnimation();
        }

        if (deviceDialog != null && deviceDialog.isShowing()) {
            deviceDialog.dismiss();
        }
        presenter.clear();
    }

    @Override
    public void showConnectfail(BleDevice deviceInfo) {
        // Skipped while finishing, since a dialog cannot be shown reliably on an activity that is
        // going away.
        if (isFinishing()) {
            return;
        }
        // Builds the cannot-connect text followed by the device name in full-width quotes, for
        // example "…“<name>”".
        String content = getResources().getString(R.string.device_cannot_connect) + "“" + deviceInfo.getName() + "”";
        YmDialogYesNo dialog = new YmDialogYesNo(getContext(),
                getResources().getString(R.string.device_connect_fail),
                content);
        dialog.setBtnYesText(getString(R.string.connect_again), (dialog1, which) -> {
            // Retries the same BleDevice. Cancel closes the whole search screen through
            // clickEvent.
            presenter.connectDevice(deviceInfo);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
        }).setBtnNoText(getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog1, which) -> {
            dialog.dismiss();
            clickEvent(null);
            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
        }).show();
    }

    public void showDevicesDialog() {
        // A new dialog replaces any earlier reference, and show() runs before both setters because
        // they use views created in the dialog's onCreate.
        deviceDialog = new BleDeviceDialog(this);
        deviceDialog.show();
        deviceDialog.setClickListener(d -> { //连接设备
            presenter.connectDevice(d);
        });
        deviceDialog.setCloseListener(view -> { //退出
            clickEvent(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void showSearchNoDevice() {
        if (isFinishing()) {
            return;
        }
        YmDialogYesNo dialog = new YmDialogYesNo(getContext(),
                getResources().getString(R.string.device_search_fail),
                getString(R.string.device_search_fail_mess));
        // Search again keeps this screen open and asks the presenter to rescan, while cancel
        // leaves through clickEvent.
        dialog.setBtnYesText(getString(R.string.search_again), (dialog1, which) -> {
            presenter.searchAgain();
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
        }).setBtnNoText(getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog1, which) -> {
            dialog.dismiss();
            clickEvent(null);
            SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
        }).show();
    }

    /**
     * If Bluetooth is off, it only asks the system to enable it and starts no scan; if it is on,
     * it starts the same 30000L scan as to().
     */
    public final void ensureBluetoothEnabled() {
        if (!BleManager.getInstance().isBluetoothEnabled()) {
            BleManager.getInstance().requestEnableBluetooth(this);
        } else {
            RopeLocalBluetoothInstance.Companion.getInstance().startScan("","",30*1000L);
        }
    }

    @Override
    public BleSearchPresenter createPresenter() {
        // Keeps the presenter in the field so every view callback above can reach it.
        presenter = new BleSearchPresenter(this);
        return presenter;
    }
}
