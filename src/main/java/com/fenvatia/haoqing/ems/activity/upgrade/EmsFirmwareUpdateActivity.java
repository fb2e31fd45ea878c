/*
 * Runs the firmware upgrade screen for an EMS device. The device bean arrives as an intent extra,
 * and the presenter fills in the version, the upgrade state and the release-note lines. A tap on
 * the update text starts the upgrade only after the presenter's state check passes. Upgrade events
 * come in over EventBus: progress values go to the progress bar, and state changes go to
 * refreshFoatState, each posted to the UI thread. Three layout sets (new version available,
 * upgrading, already newest) are switched by the set* helpers. The failure window only appears
 * while the upgrading layout is visible.
 */
package com.fenvatia.haoqing.ems.activity.upgrade;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.ble.EmsLocalBluetoothInstance;
import com.fenvatia.haoqing.ems.databinding.EmsFirmwareUpdateBinding;
import com.fenvatia.haoqing.logic.bean.FotaState;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.UpgradeState;
import com.fenvatia.haoqing.logic.bean.YmDevicesBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.dialog.BleUpgradeFailWindow;
import com.fenvatia.haoqing.ui.dialog.CommonToastWindow;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.fenvatia.biz.config.AppConfig;

import app.date.DensityUtils;
import app.date.StringUtil;
import app.logging.FileLogger;
import app.permission.PermissionRequester;
import toast.AppToast;
import fold.FotaUpgradeEvents.UpgradeEvent;
import com.fenvatia.haoqing.ui.ActivityStack;
import schedulers.RxSchedulers;

/**
 * The presenter field is assigned only in createPresenter, and onCreate and onDestroy dereference
 * it.
 */
public class EmsFirmwareUpdateActivity extends BaseMVPViewBindingActivity<EmsFirmwareUpdatePresenter, EmsFirmwareUpdateBinding>
        implements EmsFirmwareUpdateView {

    public static final String TAG = "EmsFirmwareUpdateActivity";

    private static final String FROM_DATA = "from_data";
    private YmDevicesBean devicesBean;// 设备

    private String versionName;

    /**
     * Holds the last progress value drawn. It is read and written only inside the UI-thread
     * runnable of refreshFoatProgress.
     */
    private int lastProgress;

    /**
     * Created on first failure and reused for later failures.
     */
    private BleUpgradeFailWindow watchUpdateFailWindow; // 升级失败提示

    private boolean isUpgradeing;

    private int num;

    private boolean isstart;

    EmsFirmwareUpdatePresenter presenter;

    /**
     * devicesBean must be non-null, because its toString is logged before the activity starts. It
     * travels as a Serializable extra that onCreate reads back with getSerializableExtra.
     */
    public static void to(Context from, YmDevicesBean devicesBean) {
        Intent intent = new Intent(from, EmsFirmwareUpdateActivity.class);
        intent.putExtra(FROM_DATA, devicesBean);
        Logger.e("kestrel:battery startActivity YmDevicesBean！" + devicesBean.toString());
        from.startActivity(intent);
    }

    @Override
    public EmsFirmwareUpdatePresenter createPresenter() {
        presenter = new EmsFirmwareUpdatePresenter(this, this);
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this activity is in front, so the screen stays on during
        // an upgrade.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setDefaultTitle();
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        devicesBean = (YmDevicesBean) getIntent().getSerializableExtra(FROM_DATA);
        presenter.initData();
        // devicesBean is dereferenced here, so a launch without the extra fails in onCreate.
        Logger.e("kestrel:onCreate devicesBean:" + devicesBean.toString());
        FileLogger.debug("ems", "onCreate devicesBean:" + devicesBean.toString());
        binding.emsFirmwareUpdateImage.setImageResourceId(R.drawable.hq_device_ems);
        binding.emsFirmwareUpdateText.setOnClickListener(v -> {
            startUpdate();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fota进度更新
     *
     * @param event
     */
    @Subscribe
    public void onUpGradeFileEvent(UpgradeEvent event) {
        if (event == null) {
            return;
        }
        FileLogger.debug("kestrel", "current11:" + Thread.currentThread().getName() + "event.getProgress():" + event.getProgress() + " event.getUpgradeState():" + event.getUpgradeState());
        // EventBus delivers on the posting thread by default, so every path ends in runOnUiThread.
        // Example: BT_UPDATE_ING with progress 42 goes to the bar; BT_UPDATE_ING with progress -1
        // falls through to refreshFoatState, whose BT_UPDATE_ING case does nothing.
        if (event.getUpgradeState() == FotaState.BT_UPDATE_ING && event.getProgress() >= 0) {
            refreshFoatProgress(event.getProgress());
        } else {
            runOnUiThread(() -> refreshFoatState(event.getProgress(), event.getUpgradeState()));
        }
    }

    @Override
    public void refreshFoatProgress(int progress) {
        // May be called from any thread; drawing and lastProgress updates are posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Repeated values are skipped, so 37 then 37 redraws once. The bar runs from 0 to
                // 100; lastProgress starts at 0, so an initial 0 draws nothing.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    binding.emsFirmwareUpdateProgressView.setMaxValue(100L).setCurrentValue(progress).setValueText(String.valueOf(progress)).resetDrawing();
                }
            }
        });
    }

    /**
     * 根据Fota状态刷新界面
     *
     * @param progress
     * @param state
     */
    @Override
    public void refreshFoatState(int progress, FotaState state) {
        // A null state would throw a NullPointerException in this enum switch.
        switch (state) {
            case BT_UPDATE_ING: // 升级中
                break;
            case BT_UPDATEING_ERROR: // 升级中出错
                showUpdateFailWindow();
                break;
            case INIT_TIMOUT: // 初始化超时
                showUpdateFailWindow();
                break;
            case BT_UPDATE_SUCCESS: // 升级成功
                // Success is shown only at exactly 100, so a success event carrying 99 changes
                // nothing.
                if (progress == 100) {
                    showUpdateSucc();
                }
                break;
            case BT_UPGRADE_CONN_LOST: // 升级中蓝牙断开
                // Asks for BLE permissions from whatever activity is on top of the stack, which
                // must be a FragmentActivity. When they are granted, it scans again for the stored
                // device MAC.
                PermissionRequester requester = new PermissionRequester((FragmentActivity) ActivityStack.getInstance().getCurrentActivity());
                requester.request(AppConfig.BLE_PERMISSIONS).observeOn(RxSchedulers.mainThread()).subscribe(result -> {
                    if (result) {
                        String mac = EmsLocalBluetoothInstance.Companion.getInstance().getLocalBleDeviceBean().getMac();
                        Logger.e("marlow:BT_UPGRADE_CONN_LOST reconnect mac:" + mac);
                        // 30 * 1000 gives 30000, which is passed to startScanner as the scan time
                        // together with the count 5.
                        int time = 30 * 1000;
                        EmsLocalBluetoothInstance.Companion.getInstance().startScanner("", mac, time, 5);
                    } else {
                        AppToast.INSTANCE.makeLongToast(com.fenvatia.haoqing.base.view.R.string.nopermission);
                    }
                });
                break;
            case BT_CONN_LOST: // 蓝牙断开
                // A disconnect at 100 counts as a normal end, while one at 57 shows the failure
                // window.
                if (progress < 100) { // 不到100就断开
                    showUpdateFailWindow();
                }
                break;
        }
    }

    /**
     * Forces the bar to 100, which redraws only if lastProgress is not already 100. It then
     * switches to the already-newest layout and shows a success toast window.
     */
    private void showUpdateSucc() {
        refreshFoatProgress(100);
        setHadNewest();
        CommonToastWindow window = new CommonToastWindow(this);
        window.setImage(getResources().getDrawable(com.fenvatia.haoqing.base.view.R.drawable.ts_common_tips_success));
        window.setContent(getString(com.fenvatia.haoqing.base.view.R.string.bind_device_update_succ));
        window.show();
    }

    @Override
    public void refreshVersion(LocalDevicesBean localDevicesBeanone) {
        // Only a non-empty version name is shown. For example, "1.2.3" becomes "V1.2.3", and
        // showVer displays it with its label.
        if (StringUtil.hasValue(localDevicesBeanone.getVersionName())) {
            showVer("V" + localDevicesBeanone.getVersionName());
        }
        binding.emsFirmwareUpdateImage.setImageResourceId(R.drawable.hq_device_ems);
    }

    @Override
    public void refreshUpgradeState(UpgradeState state) {
        // Any other state leaves the layouts as they are.
        if (state == UpgradeState.HASUPGRADE) {
            setNewesting();
        } else if (state == UpgradeState.UPGRADED) {
            setHadNewest();
        } else if (state == UpgradeState.UPGRADEING) {
            setUpgradeing();
        }
    }

    @Override
    public void refreshUpgradeText(String[] upgradetext) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty array hides the whole notes section.
                if (upgradetext == null || upgradetext.length == 0) {
                    binding.emsFirmwareUpdateTextLayout.setVisibility(View.GONE);
                    return;
                }
                binding.emsFirmwareUpdateTextLayout.setVisibility(View.VISIBLE);
                // With one entry no divider is added. With more, a divider goes between entries.
                for (int i = 0; i < upgradetext.length; i++) {
                    addOneText(upgradetext[i]);
                    // 只有一条时不加分割线
                    if (i != upgradetext.length - 1) {
                        addOneLine();
                    }
                }
            }
        });
    }

    private void setDefaultTitle() {
        binding.emsTitleLayout.getBtnBack().setColorFilter(getResources().getColor(R.color.ems_devices_name));
    }

    private void addOneLine() {
        // Adds a 1-pixel-high divider inset 15dp on the left, which matches the left margin of
        // each text row.
        int padding15 = DensityUtils.dp2px(getApplicationContext(), 15F);
        View v = new View(getBaseContext());
        v.setBackgroundColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.black_10));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        lp.setMargins(padding15, 0, 0, 0);
        binding.emsFirmwareUpdateTextAddlayout.addView(v, lp);
    }

    private void addOneText(String content) {
        AppCompatTextView appTextview = new AppCompatTextView(getBaseContext());
        appTextview.setText(content);
        appTextview.setTextColor(getResources().getColor(R.color.ems_devices_name_ff));
        appTextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        appTextview.setGravity(Gravity.CENTER_VERTICAL);
        appTextview.setSingleLine(true);
        appTextview.setLines(1);
        appTextview.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        int padding15 = DensityUtils.dp2px(getApplicationContext(), 15F);
        int heightDp = DensityUtils.dp2px(getApplicationContext(), 44F);
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightDp);
        lp.setMargins(padding15, 0, padding15, 0);
        binding.emsFirmwareUpdateTextAddlayout.addView(appTextview, lp);
    }

    /**
     * Shows the info block and the already-newest notice, and hides the has-new block, the
     * upgrading block and the notes.
     */
    private void setHadNewest() {
        binding.emsFirmwareUpdateInfoLayout.setVisibility(View.VISIBLE);
        binding.emsFirmwareUpdateHasNewLayout.setVisibility(View.GONE);
        binding.emsFirmwareUpdatingLayout.setVisibility(View.GONE);
        binding.emsFirmwareUpdateTextLayout.setVisibility(View.GONE);
        binding.emsFirmwareUpdateAlreadyNewestLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the info block, the has-new block and the notes, which is also the state a cancelled
     * failure returns to so the user can retry.
     */
    private void setNewesting() {
        binding.emsFirmwareUpdateInfoLayout.setVisibility(View.VISIBLE);
        binding.emsFirmwareUpdateHasNewLayout.setVisibility(View.VISIBLE);
        binding.emsFirmwareUpdatingLayout.setVisibility(View.GONE);
        binding.emsFirmwareUpdateTextLayout.setVisibility(View.VISIBLE);
        binding.emsFirmwareUpdateAlreadyNewestLayout.setVisibility(View.GONE);
    }

    private void setUpgradeing() {
        // Resets the bar. After a failed run that stopped at 57, this redraws at 0. On a first run
        // lastProgress is already 0, so nothing is drawn.
        refreshFoatProgress(0);
        binding.emsFirmwareUpdateInfoLayout.setVisibility(View.GONE);
        binding.emsFirmwareUpdateHasNewLayout.setVisibility(View.GONE);
        binding.emsFirmwareUpdatingLayout.setVisibility(View.VISIBLE);
        binding.emsFirmwareUpdateTextLayout.setVisibility(View.VISIBLE);
        binding.emsFirmwareUpdateAlreadyNewestLayout.setVisibility(View.GONE);
    }

    @Override
    public void showUpdateFailWindow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Failure events arriving when the upgrading layout is hidden are ignored. This
                // includes events after cancel() has switched back to the has-new layout.
                if (binding.emsFirmwareUpdatingLayout.getVisibility() != View.VISIBLE) {
                    return;
                }
                isUpgradeing = false;
                isstart = false;
                if (watchUpdateFailWindow == null) {
                    watchUpdateFailWindow = new BleUpgradeFailWindow(EmsFirmwareUpdateActivity.this);
                }
                // cancel() dismisses the window and goes back to the has-new layout. again()
                // dismisses it and finishes the activity.
                watchUpdateFailWindow.show(new BleUpgradeFailWindow.ActionListener() {
                    @Override
                    public void cancel() {
                        watchUpdateFailWindow.dismiss();
                        setNewesting();
                    }

                    @Override
                    public void again() {
                        watchUpdateFailWindow.dismiss();
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void showPowerLowDialog() {
        String message = getString(R.string.ems_upgrde_low_power);
        YmDialogYesNo dialog = new YmDialogYesNo(this, message);
        // The dialog can't be dismissed by back or an outside tap, and it has only the confirm
        // button, so the only way out is to confirm, which closes this screen.
        dialog.setCancelable(false);
        dialog.setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure), new DialogInterface.OnClickListener() { // 确定
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialog.dismiss();
                finish(); // 此页面关闭
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
            }
        }).setBtnNoVisible(false).show();
    }

    /**
     * 开始升级
     */
    public void startUpdate() {
        // Does nothing if no device bean was read from the intent.
        if (devicesBean == null) {
            return;
        }
        // 升级前检查设备状态
        if (presenter.checkStateOk()) {
            // The upgrading layout is shown before presenter.startUpdate runs. That way, a failure
            // reported right away passes the visibility check in showUpdateFailWindow.
            setUpgradeing();
            isUpgradeing = true;
            presenter.startUpdate();
        }
    }

    /**
     * 显示版本号
     *
     * @param ver
     */
    @Override
    public void showVer(String ver) {
        // Prefixes the version with a fixed label, for example "版本： V1.2.3".
        binding.version.setText("版本： " + ver);
    }

    @Override
    public YmDevicesBean getDevices() {
        return devicesBean;
    }
}
