/*
 * Settings screen for the rope device found by DeviceConstants.deviceMac; it shows battery, name,
 * daily count target and a firmware-update marker, and sends every row click through onClickEvent.
 * On creation it shows the cached battery level and daily target, then fetches the target from the
 * server, stores it in UserDataFacade and shows it again. onResume refreshes the device name and
 * the update marker, which depends on a HardwareUpgradeBean put into the launching intent by one
 * of the to overloads. The delete row asks for confirmation, then makes a server check, and on a
 * true result closes this screen together with any open RopeMainActivity.
 */
package com.fenvatia.haoqing.rope.main.setting;

import observer.HttpObserver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.rope.ble.DeviceType;
import com.fenvatia.haoqing.rope.databinding.ActivityRopeSettingBinding;
import com.fenvatia.haoqing.rope.main.RopeMainActivity;
import com.fenvatia.haoqing.rope.upgrade.BindFirmwareUpdateActivity;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TargetBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;

import io.reactivex.disposables.Disposable;

import app.logging.FileLogger;
import rope2.RopeTargetService;
import app.rope3.RopePrefs;
import app.routing.WebViewNavigator;
import app.storage.UserDataFacade;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;

import device.export.AppConstants;
import device.export.DeviceBindRepository;
import device.export.DeviceRouter;
import device.export.DeviceServicesKt;

import rope.ble.DeviceConstants;
import device.export.DeviceServicesKtKt;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;

import com.fenvatia.haoqing.ui.ActivityStack;

public class RopeSettingActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityRopeSettingBinding> {

    public TextView deviceNameTv;
    public TextView dailyTargetTv;
    public TextView nameTv;
    public LinearLayout nameLayout;
    public LinearLayout deviceNameLayout;
    public LinearLayout dailyTargetLayout;
    public LinearLayout batteryLayout;
    public TextView deleteTv;
    public ImageView indexImg;
    public ImageView redIndexImg;
    public TextView batteryTv;

    /**
     * Used only by requestDailyTarget; the daily target dialog uses a separate class with the same
     * simple name, written with its full package.
     */
    public final RopeTargetService ropeTargetService = new RopeTargetService();

    /**
     * Must run before any of the fields above are used; onCreate calls it before the battery and
     * target text are set.
     */
    private void initView() {
        batteryTv = binding.settingBatteryTv;
        batteryLayout = binding.settingBattery;
        deviceNameLayout = binding.deviceName;
        deviceNameTv = binding.settingDeviceNameTv;
        dailyTargetLayout = binding.dailyTarget;
        dailyTargetTv = binding.dailyTargetTv;
        nameLayout = binding.nameLayout;
        nameTv = binding.nameTv;
        deleteTv = binding.deleteTv;
        indexImg = binding.settringImgIndex;
        redIndexImg = binding.settringImgRedIndex;

        // All six rows share onClickEvent, which tells them apart by view id; the help and update
        // rows are reached only through binding.
        binding.settingBattery.setOnClickListener(this::onClickEvent);
        binding.settingUseHelp.setOnClickListener(this::onClickEvent);
        binding.settingUpdate.setOnClickListener(this::onClickEvent);
        binding.dailyTarget.setOnClickListener(this::onClickEvent);
        binding.nameLayout.setOnClickListener(this::onClickEvent);
        binding.deleteTv.setOnClickListener(this::onClickEvent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    /**
     * Returns the activity itself, so the confirmation dialog is built on this activity's context.
     */
    public Context getContext() {
        return this;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColorWithDarkText(this, ContextCompat.getColor(this, com.fenvatia.haoqing.resource.skin.R.color.white), true);
        initView();
        // "--" stays when DeviceType.flag is false, and the battery row keeps its layout
        // visibility; with the flag set, a cached power of 80 shows "80%".
        String batteryText = "--";
        if (DeviceType.flag) {
            batteryLayout.setVisibility(View.VISIBLE);
            batteryText = RopePrefs.getRopePower() + "%";
        }
        batteryTv.setText(batteryText);
        // The cached target is shown first, so the row is not blank while the server request below
        // is pending.
        updateDailyTargetText();
        requestDailyTarget();
    }

    @SensorsDataInstrumented
    public void onClickEvent(View view) {
        // Tapping the battery row does nothing except the tracking call at the end.
        if (view.getId() == R.id.setting_battery) {

        } else if (view.getId() == R.id.setting_use_help) {
            // Opens the help page in the app's web view through WebViewNavigator.
            WebViewNavigator.openMainWithType(this, "https://www.vendor.example/others/skip2/help/", 29);
        } else if (view.getId() == R.id.setting_update) {
            // Rapid repeat taps on the update row are dropped; each early return in this method
            // still reports the click, as the final line does.
            if (TouchAreaHelper.isRapidRepeat(view.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The firmware update screen opens only while the rope is connected; otherwise a
            // failure toast is shown.
            if (RopeLocalBluetoothInstance.Companion.getConnected()) {
                startActivity(new Intent(this, BindFirmwareUpdateActivity.class));
            } else {
                showToast(R.string.rope_upgrade_into_fail);
            }
        } else if (view.getId() == R.id.daily_target) {
            // If tryAcquireDefault refuses the daily target id, the dialog is not opened a second
            // time.
            if (!TouchAreaHelper.tryAcquireDefault(R.id.daily_target)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            new com.fenvatia.haoqing.dralerex.setting.views.RopeTargetService(this).showDailyTargetDialog(new com.fenvatia.haoqing.dralerex.setting.views.RopeTargetService.TargetCallback() {
                @Override
                public void onSuccess() {
                    // On success the text is read again from UserDataFacade; the server is not
                    // asked again here.
                    refreshDailyTarget(RopeSettingActivity.this);
                }

                @Override
                public void showLoading() {
                    showLoadDialog(false);
                }

                @Override
                public void hideLoading() {
                    hideLoadDialog();
                }
            });
        } else if (view.getId() == R.id.name_layout) {
            // If no device is stored for the current MAC, the name row closes the settings screen
            // instead of opening rename.
            DeviceCommonBean device = DeviceServicesKt.toJService(AppConstants.Companion).findDeviceByMac(DeviceConstants.deviceMac);
            if (device != null) {
                DeviceRouter.startDeviceRename(this, device);
            } else {
                finish();
            }

        } else if (view.getId() == R.id.deleteTv) {
            DeviceCommonBean device = DeviceServicesKt.toJService(AppConstants.Companion).findDeviceByMac(DeviceConstants.deviceMac);
            // Without a stored device, or while the activity is finishing, the confirmation dialog
            // is not shown.
            if (device == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (isFinishing()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            new YmThemeColorDialog(getContext())
                .setTitle(getString(com.fenvatia.haoqing.base.view.R.string.device_delete_title))
                .setYesBtnText(getString(com.fenvatia.haoqing.base.view.R.string.sure))
                .setNoBtnText(getString(com.fenvatia.haoqing.base.view.R.string.cancel))
                .setContent(getString(com.fenvatia.haoqing.base.view.R.string.device_delete_content))
                .setButtonListener(new YmThemeColorDialog.ButtonListener() {
                    @Override
                    public void onYesClick() {
                        // On confirm, the server is asked about the device by bind id and product
                        // id, and the loading dialog covers the request from subscription onward.
                        DeviceServicesKtKt.bindRepository(DeviceBindRepository.Companion).isDeviceOwned(device.getBindId(), device.getProductId()).subscribe(new HttpObserver<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                showLoadDialog(false);
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                hideLoadDialog();
                                // A true result closes RopeMainActivity if it is on the stack,
                                // then this screen; false shows the service error toast and leaves
                                // the screen open.
                                if (aBoolean) {
                                    if (ActivityStack.getInstance().hasActivity(RopeMainActivity.class.getSimpleName())) {
                                        ActivityStack.getInstance().finishActivity(RopeMainActivity.class.getSimpleName());
                                    }
                                    finish();
                                } else {
                                    showToast(com.fenvatia.haoqing.base.view.R.string.service_error_cn);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // A failed request gives the same toast as a false result and also
                                // removes the loading dialog.
                                showToast(com.fenvatia.haoqing.base.view.R.string.service_error_cn);
                                hideLoadDialog();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }

                    @Override
                    public void onNoClick() {

                    }
                })
                .show();
        }
        // Normal paths reach this single tracking call, so each click is reported once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The name text prefers the nickname and falls back to the product name; if no device is
        // found, the text is left as it was.
        DeviceCommonBean device = DeviceServicesKt.toJService(AppConstants.Companion).findDeviceByMac(DeviceConstants.deviceMac);
        if (device != null) {
            if (!TextUtils.isEmpty(device.getNickName())) {
                nameTv.setText(device.getNickName());
            } else {
                nameTv.setText(device.getProductName());
            }
        }

        // Runs on every resume, so the marker follows the intent extra each time the screen
        // returns.
        updateUpgradeIndex();
    }

    /**
     * 更新升级icon显示
     */
    public final void updateUpgradeIndex() {
        // The extra exists only when the screen was opened with to(Context, HardwareUpgradeBean).
        HardwareUpgradeBean hardwareUpgradeBean = (HardwareUpgradeBean) getIntent().getSerializableExtra("upgradebean");
        // isUpdate false shows the red marker and hides the plain one; a missing bean or isUpdate
        // true shows the plain marker instead.
        if (hardwareUpgradeBean != null && !hardwareUpgradeBean.isUpdate()) {
            FileLogger.debug("ropelog", "检查固件完成，show....!");
            redIndexImg.setVisibility(View.VISIBLE);
            indexImg.setVisibility(View.INVISIBLE);
        } else if (hardwareUpgradeBean == null || hardwareUpgradeBean.isUpdate()) {
            redIndexImg.setVisibility(View.GONE);
            indexImg.setVisibility(View.VISIBLE);
            FileLogger.debug("ropelog", "检查固件完成，hide....!");
        } else {
            return;
        }
    }


    /**
     * Opens the screen without a bean, so the plain marker is shown.
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, RopeSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * The bean goes under the same "upgradebean" key that updateUpgradeIndex reads.
     */
    public static void to(Context context, HardwareUpgradeBean hardwareUpgradeBean) {
        Intent intent = new Intent(context, RopeSettingActivity.class);
        intent.putExtra("upgradebean", hardwareUpgradeBean);
        context.startActivity(intent);
    }

    public final void updateDailyTargetText() {
        // The text comes from UserDataFacade.getRopeDailyTarget(): 3 shows "3个", and zero or less shows
        // empty.
        int targetCount = UserDataFacade.getRopeDailyTarget();
        dailyTargetTv.setText(targetCount > 0 ? targetCount + "个" : "");
    }

    private void requestDailyTarget() {
        // The loading dialog appears on subscription and is hidden on a result, an error or
        // completion.
        ropeTargetService.getTarget2().subscribe(new HttpObserver<HttpResponse<RopeV2TargetBean>>() {
            @Override
            public void onNext(HttpResponse<RopeV2TargetBean> response) {
                hideLoadDialog();
                RopeV2TargetBean data = response.getData();
                // A missing result, a nonzero code or null data counts as a failure: a toast is
                // shown and the cached target stays as it is.
                if (response.getResult() == null || response.getResult().getCode() != 0 || data == null) {
                    showToast(com.fenvatia.haoqing.base.view.R.string.service_error_cn);
                    return;
                }

                // The server count replaces the cached value, and the text is then rebuilt from
                // that cache.
                UserDataFacade.setRopeDailyTarget(data.getTargetCount());
                refreshDailyTarget(RopeSettingActivity.this);
            }

            @Override
            public void onSubscribe(Disposable d) {
                showLoadDialog(false);
            }

            @Override
            public void onError(Throwable e) {
                showToast(com.fenvatia.haoqing.base.view.R.string.service_error_cn);
                hideLoadDialog();
            }

            @Override
            public void onComplete() {
                hideLoadDialog();
            }
        });
    }

    /**
     * Static, so callbacks holding the activity can refresh it; it only calls
     * updateDailyTargetText on the given instance.
     */
    public static void refreshDailyTarget(RopeSettingActivity activity) {
        activity.updateDailyTargetText();
    }
}
