/*
 * Settings screen for the currently selected scale. On every resume, refreshDeviceView reloads
 * deviceBean from BleDeviceHelper, fills in name, image and unit, and shows only the rows that the
 * device's capabilities allow. Bluetooth-dependent rows are dimmed while Bluetooth is off or the
 * scale's MAC is not connected, and the click handlers for those rows call checkScaleConnected,
 * which shows a toast and blocks the action in that state. Row clicks either open other screens or
 * call ScaleSettingPresenter, and the presenter reports back through the ScaleMainContract.View
 * methods. deviceBean is the state shared by the listeners, the delete and permission helper
 * classes and the presenter calls, while Wi-Fi setup is shown as a fragment inside this screen.
 */
package com.fenvatia.haoqing.scale.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.common.BlePermissionUtils;
import com.fenvatia.haoqing.common.EnumDevicePermission;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.scale.activity.family.main.ScaleBroadcastCompatibleActivity;
import com.fenvatia.haoqing.scale.activity.searchnew.NewScaleSearchActivity;
import com.fenvatia.haoqing.scale.databinding.ActivityScaleMainBinding;
import com.fenvatia.haoqing.ui.activity.setting.binddevice.MyBriveNixActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;
import com.fenvatia.utils.common.EnumWeightUnit;

import com.fenvatia.haoqing.ui.ActivityStack;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.scale.activity.searchnew.fragment.BindWifiFragment;
import app.ble.packet.ScaleBleInstance;
import app.devicecontrol.BleDeviceHelper;
import app.devicecontrol.ScaleCheckLogger;
import device.export.DeviceCapabilityChecker;
import device.export.DeviceRouter;
import device.export.DeviceServicesKt;
import com.fenvatia.ble.bean.BleDevice;
import display.DensityUtil;
import app.device.config.FotaNavigator;
import navigation.ScaleSettingNavigator;
import app.permission.PermissionHelper;
import app.permission.PermissionRequester;
import com.fenvatia.biz.config.AppConfig;
import ui.picker.SingleEntryPicker;
import schedulers.RxSchedulers;
import io.reactivex.Observable;
import scale.dialog.ScaleBabyModeDialog;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import app.routing.WebViewNavigator;

import java.util.ArrayList;

@Route(path = "/scale/activity/scalemain")
public class ScaleMainActivity extends BaseMVPViewBindingActivity<ScaleSettingPresenter, ActivityScaleMainBinding>
        implements ScaleMainContract.View {

    /**
     * Holds an EnumWeightUnit value. It stays 0 until refreshDeviceView or refreshUnit sets it,
     * and the unit label is only written when it is 1 or more.
     */
    public int weightUnit = 0;
    public ConstraintLayout unitLayout;
    public ConstraintLayout nameLayout;
    public TextView nameText;
    public ConstraintLayout holdBabyModeLayout;
    public ConstraintLayout smallObjectsLayout;   //小物品模式设置
    public Switch smallRecordSwitch;
    /**
     * A transparent overlay on the small-item switch. refreshBleLayoutClickable makes it visible
     * while disconnected, so taps land on it and show the connect toast instead of toggling the
     * switch.
     */
    public View smallRecordSwitchCoverage;
    public ConstraintLayout setWifiLayout;
    public RelativeLayout alarmLayout;
    public RelativeLayout firmwareUpgradeLayout;
    public RelativeLayout weighingReminderLayout;
    public RelativeLayout helpLayout;
    public RelativeLayout visitorLayout;
    public RelativeLayout compatibleLayout;
    public ImageDraweeView productImage;
    public TextView unitText, deleteText, alarmStateText;
    public MainTitleLayout titleLayout;
    public DeviceCommonBean deviceBean;
    /**
     * A new instance is created by each showWifiSetup call, and its completion callback hides it
     * again.
     */
    public BindWifiFragment searchFragment;
    /**
     * The last baby-mode dialog shown. It is dismissed on destroy, and also when the connection
     * drops while it is showing.
     */
    public ScaleBabyModeDialog dialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because init and the listeners it installs use the view fields
        // assigned there.
        initView();
        init();

    }

    /**
     * Copies view-binding references into fields, so the rest of the class can use them by name.
     */
    private void initView() {
        titleLayout = binding.titlelayout.idTitleLayout;
        productImage = binding.scaleMainProductImg;
        unitLayout = binding.scaleMainUnitLayout;
        unitText = binding.scaleMainUnitTv;
        nameLayout = binding.scaleMainNameLayout;
        nameText = binding.scaleMainNameTv;
        holdBabyModeLayout = binding.scaleMainHoldBabyModeLayout;
        smallObjectsLayout = binding.scaleSmallObjectsLayout;
        smallRecordSwitch = binding.smallRecordSwitch;
        smallRecordSwitchCoverage = binding.smallRecordSwitchCoverage;
        setWifiLayout = binding.scaleMainSetWifiLayout;
        alarmLayout = binding.scaleMainSetAlarmLayout;
        alarmStateText = binding.scaleMainAlatmStateTv;
        firmwareUpgradeLayout = binding.scaleMainFirmwareUpgradeLayout;
        weighingReminderLayout = binding.scaleMainWeighingReminderLayout;
        helpLayout = binding.scaleMainHelpLayout;
        visitorLayout = binding.scaleMainVisitorLayout;
        deleteText = binding.scaleMainDeleteTv;
        compatibleLayout = binding.scaleMainCompatibleLayout;
    }

    private void init() {
        titleLayout.setBottomLineVisibility(View.INVISIBLE)
                .setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back)
                .setRightTextVisibility(View.INVISIBLE)
                .setBottomLineVisibility(View.GONE)
                .setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                .setOnClickListener(view -> {
                    // Only the left back icon closes the screen; any other title-bar click is just
                    // tracked.
                    if (view.getId() == com.fenvatia.scale.R.id.id_left_iv) {
                        finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        if (getWindow() != null) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.color_F8F9FB));
        }
        initListener();
        // The first dimming looks only at whether the current device's MAC is connected; onResume
        // also checks whether Bluetooth is enabled.
        refreshBleLayoutClickable(BleDeviceHelper.isMacConnected(BleDeviceHelper.getCurrentDevice().getMacNo()));
    }

    private void initListener() {
        unitLayout.setOnClickListener(view -> {
            // checkScaleConnected returns true when the scale is NOT usable, so a true result
            // means return early.
            if (checkScaleConnected()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Entry order must match the position mapping below: 0 kg, 1 jing, 2 lb. When lb is
            // not supported, the list has two entries, so position 2 never occurs.
            ArrayList<String> list = getUnitList();

            final SingleEntryPicker picker = new SingleEntryPicker(this, list);
            picker.setTitle(getString(com.fenvatia.haoqing.scale.R.string.scale_weight_unit_choice_title));
            picker.getPopup().showBottom();
            // Preselects the entry for the current unit; for example, a saved LB unit selects
            // position 2.
            picker.selectPosition(getUnitIndex());
            picker.setListener((position, item) -> {
                try {
                    // A position outside 0 to 2 leaves weightUnit unchanged, but the save below
                    // still runs.
                    if (position == 0) {
                        weightUnit = EnumWeightUnit.UNIT_KG.getVal();
                    } else if (position == 1) {
                        weightUnit = EnumWeightUnit.UNIT_JING.getVal();
                    } else if (position == 2) {
                        weightUnit = EnumWeightUnit.UNIT_LB.getVal();
                    }
                    // Reloads the current device before saving, so the bind id and MAC belong to
                    // the selected device; its small-item mode is sent back unchanged with the new
                    // unit.
                    deviceBean = BleDeviceHelper.getCurrentDevice();
                    if (deviceBean != null) {
                        ScaleCheckLogger.INSTANCE.logInfo("设置秤单位: " + EnumWeightUnit.get(weightUnit));
                        getMPresenter().saveScaleSettings(weightUnit, deviceBean.getBindId(), deviceBean.getSmallItemMode(), deviceBean.getMacNo());
                    }
                } catch (Exception e) {
                    // A failure while saving is reported to analytics and the picker stays usable,
                    // instead of the screen crashing.
                    MobclickAgent.reportError(getApplicationContext(), e);
                }

            });
            // This event is recorded when the picker opens, whether or not a unit is then chosen.
            SensorsTracker.getInstance().trackBodySetButtonClick("体脂秤单位");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        nameLayout.setOnClickListener(v -> {
            DeviceRouter.startDeviceRename(getContext(), deviceBean);
            SensorsTracker.getInstance().trackBodySetButtonClick("设备名称");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        visitorLayout.setOnClickListener(view -> {
            ScaleSettingNavigator.openVisitorMode(ScaleMainActivity.this, 199999999, false);
            SensorsTracker.getInstance().trackBodySetButtonClick("访客模式");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        smallRecordSwitch.setOnCheckedChangeListener((compoundButton, state) -> {
            // Checked maps to 1 and unchecked to 2. This matches refreshDeviceView, which shows
            // the switch as checked only for mode 1. setChecked there also fires this listener
            // whenever the state changes.
            getMPresenter().setSmallItemMode(state ? 1 : 2, deviceBean);
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });

        binding.heartRateMeasureRecordSwitch.setOnCheckedChangeListener((compoundButton, state) -> {
            // Heart rate uses 1 and 0. isPressed is true for a user tap and false when
            // refreshDeviceView's setChecked fires the listener, and this flag is passed to the
            // presenter as checkAuto.
            getMPresenter().setHeartRateMeasureRecord(state ? 1 : 0, deviceBean, compoundButton.isPressed());
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });

        setWifiLayout.setOnClickListener(view -> {
            // The Bluetooth permission and enabled check runs first; the connection check and the
            // Wi-Fi flow only run inside the success callback.
            checkBlePermission(() -> {
                if (checkScaleConnected()) {
                    return;
                }
                if (BleDeviceHelper.hasSyncedData(deviceBean.getDeviceName())) {
                    // 先申请位置权限，授权后再进入wifi设置
                    BlePermissionUtils.Companion.requestWifiLocationPermissionForDevice(this, EnumDevicePermission.PERMISSION_LOCATION)
                            .observeOn(RxSchedulers.mainThread())
                            .subscribe(new LocationPermissionObserver(this, this));
                } else {
                    // Without synced data, setup opens directly, with no location-permission
                    // request.
                    showWifiSetup(deviceBean.getMacNo(), deviceBean.getDeviceName());
                    SensorsTracker.getInstance().trackBodySetButtonClick("设置wifi");
                }
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        weighingReminderLayout.setOnClickListener(view -> {
            ScaleSettingNavigator.openWeighingReminder(ScaleMainActivity.this);
            SensorsTracker.getInstance().trackBodySetButtonClick("称重提醒");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        deleteText.setOnClickListener(view -> {
            YmThemeColorDialog ymThemeColorDialog = new YmThemeColorDialog(getContext());
            ymThemeColorDialog.setTitle(getString(com.fenvatia.haoqing.base.view.R.string.device_delete_title));
            ymThemeColorDialog.setYesBtnText(getString(com.fenvatia.haoqing.base.view.R.string.sure));
            ymThemeColorDialog.setNoBtnText(getString(com.fenvatia.haoqing.base.view.R.string.cancel));
            ymThemeColorDialog.setContent(getString(com.fenvatia.haoqing.base.view.R.string.device_delete_content));
            // The listener reads deviceBean when Yes is tapped, not when the dialog is built.
            ymThemeColorDialog.setButtonListener(new DeleteDeviceListener(this));
            ymThemeColorDialog.show();
            SensorsTracker.getInstance().trackBodySetButtonClick("删除设备");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        alarmLayout.setOnClickListener(view -> {
            if (checkScaleConnected()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            startActivity(new Intent(getContext(), MyBriveNixActivity.class));
            SensorsTracker.getInstance().trackBodySetButtonClick("设置闹钟");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        helpLayout.setOnClickListener(view -> {
            WebViewNavigator.openMainWithType(getContext(), "https://www.vendor.example/others/currency-help/?type=1", 0);
            SensorsTracker.getInstance().trackBodySetButtonClick("帮助");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        holdBabyModeLayout.setOnClickListener(v -> {
            // The tap only proceeds when tryAcquireDefault returns true for this view id;
            // otherwise it is only tracked.
            if (TouchAreaHelper.tryAcquireDefault(v.getId())) {
                if (checkScaleConnected()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                showDialogFragment();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        firmwareUpgradeLayout.setOnClickListener(v -> {
            if (checkScaleConnected()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The low-power gate applies only when deviceBean is set and the device's capabilities
            // limit OTA on low power.
            if (deviceBean != null) {
                if (DeviceServicesKt.capabilities(DeviceCapabilityChecker.Companion).limitOtaOnLowPower(deviceBean.getDeviceName())) {
                    int electric = ScaleBleInstance.Companion.readSendIndex();
                    // A value from readSendIndex of 20 blocks the upgrade with the low-power
                    // toast; a value of 21 lets it continue.
                    if (electric <= 20) {
                        showToast(com.fenvatia.haoqing.scale.R.string.scale_low_power_ota);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }
            }
            // The upgrade target comes from the BLE instance's current device, not from
            // deviceBean.
            BleDevice info = ScaleBleInstance.Companion.getInstance().getCurrentDevice();
            FotaNavigator.INSTANCE.navigateToDeviceFota(this, info.getMacNo(), info.getDeviceName());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        compatibleLayout.setOnClickListener(view -> {
            ScaleBroadcastCompatibleActivity.gotoActivity(ScaleMainActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    /**
     * Counts connected title taps for the factory-reset gesture; resetClickRunnable sets it back
     * to 0 one second after the last tap.
     */
    public int resetClickCount = 0;
    public final Runnable resetClickRunnable = () -> resetClickCount = 0;

    /**
     * Returns true and shows the connect-first toast when Bluetooth is off or the current device's
     * MAC is not connected; it returns false only when both are fine.
     */
    public final boolean checkScaleConnected() {
        boolean isConnected = BleDeviceHelper.isMacConnected(BleDeviceHelper.getCurrentDevice().getMacNo());
        if (!(BleManager.getInstance().isBluetoothEnabled()) || !isConnected) {
            showToast(com.fenvatia.haoqing.scale.R.string.scale_connect_tip_in_the_first);
            return true;
        }
        return false;
    }

    /**
     * 申请蓝牙相关权限，授权且蓝牙已开启时回调
     */
    public final void checkBlePermission(SuccessCallback callback) {
        // Runs on the UI thread and asks from the top activity of the stack, which may be a
        // different screen than this one.
        ActivityStack.getInstance().runOnUiThread(() -> {
            FragmentActivity topActivity = (FragmentActivity) ActivityStack.getInstance().getTopActivity();
            new PermissionRequester(topActivity)
                    .request(AppConfig.BLE_PERMISSIONS)
                    .flatMap(result -> {
                        if (result) {
                            // Permission was granted but Bluetooth is off: the system enable
                            // request is shown and false is emitted. The callback does not run, so
                            // the user has to tap again after enabling Bluetooth.
                            if (!BleManager.getInstance().isBluetoothEnabled()) {
                                //未开启蓝牙
                                BleManager.getInstance().requestEnableBluetooth(topActivity);
                                return Observable.just(false);
                            }
                            return Observable.just(true);
                        } else {
                            // On API 31 and above the denial is explained as a Bluetooth-scan
                            // permission issue; on older versions as a location permission issue.
                            if (Build.VERSION.SDK_INT >= 31) {
                                PermissionHelper.showBluetoothScanDeniedDialog(ScaleMainActivity.this);
                            } else {
                                PermissionHelper.showLocationDeniedDialog(ScaleMainActivity.this);
                            }
                            return Observable.just(false);
                        }
                    })
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        // The callback runs on the main thread, and only when the permission is
                        // granted and Bluetooth is on.
                        if (aBoolean && callback != null) {
                            callback.onSuccess();
                        }
                    });
        });
    }

    /**
     * Called by checkBlePermission once permission is granted and Bluetooth is enabled.
     */
    public interface SuccessCallback {
        void onSuccess();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter before dismissing the baby-mode dialog; the presenter may be null
        // if creation failed.
        if (getMPresenter() != null) {
            getMPresenter().release();
        }
        dismissDialog();

    }

    @Override
    public void onResume() {
        super.onResume();
        // 检查蓝牙和秤运行状态
        boolean isConnected = BleDeviceHelper.isMacConnected(BleDeviceHelper.getCurrentDevice().getMacNo());
        // onResume only dims the rows; full opacity comes only from a call with true, through init
        // or other callers of the View method.
        if (!BleManager.getInstance().isBluetoothEnabled() || !isConnected) {
            refreshBleLayoutClickable(false);
        }
        // Reloading on every resume picks up changes made on other screens, such as a rename.
        refreshDeviceView();
    }

    /**
     * 检查当前秤是否支持恢复出厂设置
     */
    public final boolean isFactoryResetSupported(String devicename) {
        ScaleCheckLogger.INSTANCE.logInfo("checkSupportFactoryReset deviceName:" + devicename);
        return DeviceServicesKt.capabilities(DeviceCapabilityChecker.Companion).supportFactoryReset(devicename);
    }

    public final void refreshDeviceView() {
        // deviceBean is replaced on every refresh, so listeners always see the latest current
        // device.
        deviceBean = BleDeviceHelper.getCurrentDevice();

        // 设备型号
        String deviceName = deviceBean.getDeviceName();
        String nickName = deviceBean.getNickName();
        String productName = deviceBean.getProductName();

        weightUnit = deviceBean.getWeightUnit();
        productImage.loadImageResized(deviceBean.getBigImgUrl(), DensityUtil.dp2px(178.0f));
        // A null nickname keeps whatever text was shown before.
        if (nickName != null) {
            nameText.setText(nickName);
        }
        titleLayout.setTitleText(productName);
        // The factory-reset gesture is only installed for devices that isScaleDevice reports as
        // false.
        if (!BleDeviceHelper.isScaleDevice(deviceBean.getDeviceName())) {
            // 用户连点5次进入恢复出厂设置
            titleLayout.setTitleClickListener(view -> {
                // 未连接秤，不允许恢复出厂设置
                if (!ScaleBleInstance.Companion.getInstance().isDeviceConnected(deviceBean.getMacNo())) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // For example, five taps, each within one second of the previous one, reach 5 and
                // start the clean. A pause of more than one second resets the count to 0. A sixth
                // quick tap makes 6 and triggers nothing.
                resetClickCount++;
                // Removing the pending reset before posting it again moves the one-second window
                // to start from this tap.
                ActivityStack.getInstance().getHandler().removeCallbacks(resetClickRunnable);
                ActivityStack.getInstance().getHandler().postDelayed(resetClickRunnable, 1000L);
                if (resetClickCount == 5) {
                    showToast(com.fenvatia.haoqing.scale.R.string.start_clean_tips);
                    getMPresenter().startClean(isFactoryResetSupported(deviceBean.getDeviceName()), deviceBean.getMacNo());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        // Values below 1, including the initial 0, leave the unit label untouched.
        if (weightUnit >= 1) {
            unitText.setText(EnumWeightUnit.get(weightUnit).getName());
        }

        // Each capability check below shows or hides exactly one row; GONE also removes the row
        // from the layout.
        if (DeviceServicesKt.capabilities(DeviceCapabilityChecker.Companion).supportWifiSetting(deviceName)) {
            setWifiLayout.setVisibility(View.VISIBLE);
        } else {
            setWifiLayout.setVisibility(View.GONE);
        }

        if (DeviceServicesKt.capabilities(DeviceCapabilityChecker.Companion).supportFirmwareUpgrade(deviceName)) {
            firmwareUpgradeLayout.setVisibility(View.VISIBLE);
        } else {
            firmwareUpgradeLayout.setVisibility(View.GONE);
        }

        if (DeviceServicesKt.capabilities(DeviceCapabilityChecker.Companion).supportAlarm(deviceName)) {
            alarmLayout.setVisibility(View.VISIBLE);
        } else {
            alarmLayout.setVisibility(View.GONE);
        }

        if (DeviceServicesKt.capabilities(DeviceCapabilityChecker.Companion).supportHoldBabyMode(deviceName)) {
            holdBabyModeLayout.setVisibility(View.VISIBLE);
        } else {
            holdBabyModeLayout.setVisibility(View.GONE);
        }

        if (DeviceServicesKt.capabilities(DeviceCapabilityChecker.Companion).supportSmallObjects(deviceName)) {
            smallObjectsLayout.setVisibility(View.VISIBLE);
        } else {
            smallObjectsLayout.setVisibility(View.GONE);
        }

        if (DeviceServicesKt.capabilities(DeviceCapabilityChecker.Companion).supportHeartRate(deviceName)) {//心率开关
            binding.scaleHeartRateLayout.setVisibility(View.VISIBLE);
        } else {
            binding.scaleHeartRateLayout.setVisibility(View.GONE);
        }

        if (DeviceServicesKt.capabilities(DeviceCapabilityChecker.Companion).supportBroadcastCompatible(deviceName)) {
            compatibleLayout.setVisibility(View.VISIBLE);
        } else {
            compatibleLayout.setVisibility(View.GONE);
        }

        if (DeviceServicesKt.capabilities(DeviceCapabilityChecker.Companion).supportUnitSetting(deviceName)) {
            unitLayout.setVisibility(View.VISIBLE);
        } else {
            unitLayout.setVisibility(View.GONE);
        }

        // setChecked fires the switch listeners only when the state actually changes, which sends
        // that value on to the presenter.
        smallRecordSwitch.setChecked(deviceBean.getSmallItemMode() == 1);
        binding.heartRateMeasureRecordSwitch.setChecked(deviceBean.getHeartRateSwitch() == 1);

    }


    /**
     * Inverse of the picker's position mapping: JING gives 1, LB gives 2, and every other unit
     * gives 0 (the kg entry).
     */
    private int getUnitIndex() {
        switch (EnumWeightUnit.get(weightUnit)) {
            case UNIT_JING:
                return 1;
            case UNIT_LB:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public void showLoading(String msg) {
        // Sets the message prefix first, so the loading dialog shows it when it opens.
        setLoadDialogPrefix(msg);
        showLoadDialog(false);
    }

    @Override
    public void closeLoading() {
        hideLoadDialog();
    }

    @Override
    public boolean isFinish() {
        return isFinishing();
    }

    @Override
    public void refreshBleLayoutClickable(boolean isBleConnected) {
        ActivityStack.getInstance().runOnUiThread(() -> {
            unitLayout.setAlpha(isBleConnected ? 1.0f : 0.5f);
            holdBabyModeLayout.setAlpha(isBleConnected ? 1.0f : 0.5f);
            smallObjectsLayout.setAlpha(isBleConnected ? 1.0f : 0.5f);
            binding.scaleHeartRateLayout.setAlpha(isBleConnected ? 1.0f : 0.5f);
            alarmLayout.setAlpha(isBleConnected ? 1.0f : 0.5f);
            firmwareUpgradeLayout.setAlpha(isBleConnected ? 1.0f : 0.5f);
            setWifiLayout.setAlpha(isBleConnected ? 1.0f : 0.5f);
            // The overlays are visible only while disconnected. Their click handlers just show the
            // toast through checkScaleConnected and track the tap; both branches do the same thing
            // after that.
            smallRecordSwitchCoverage.setVisibility(isBleConnected ? View.INVISIBLE : View.VISIBLE);
            if (!isBleConnected) {
                smallRecordSwitchCoverage.setOnClickListener(v -> {
                    if (checkScaleConnected()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            binding.heartRateMeasureSwitchCoverage.setVisibility(isBleConnected ? View.INVISIBLE : View.VISIBLE);
            if (!isBleConnected) {
                binding.heartRateMeasureSwitchCoverage.setOnClickListener(v -> {
                    if (checkScaleConnected()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            // If the baby-mode dialog is open when the connection drops, a disconnect notice
            // replaces it.
            if (!isBleConnected && dialog != null && dialog.isShowing()) {
                showDisconnectDialog();
                dismissDialog();
            }
        });
    }

    @Override
    public void refreshUnit(int unit) {
        // Keeps weightUnit in step with the label, so the picker preselects the saved unit next
        // time.
        weightUnit = unit;
        unitText.setText(EnumWeightUnit.get(unit).getName());
    }

    /**
     * A one-button notice: the No button is hidden and the Yes handler does nothing beyond closing
     * the dialog.
     */
    private void showDisconnectDialog() {
        YmThemeColorDialog ymThemeColorDialog1 = new YmThemeColorDialog(getContext());
        ymThemeColorDialog1.setTitle(getString(com.fenvatia.haoqing.scale.R.string.ble_disconnect));
        ymThemeColorDialog1.setNoBtnVisible(View.GONE);
        ymThemeColorDialog1.setButtonListener(new YmThemeColorDialog.ButtonListener() {
            @Override
            public void onYesClick() {
            }

            @Override
            public void onNoClick() {
            }
        });
        ymThemeColorDialog1.show();
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the contract's context.
        return this;
    }

    public ArrayList<String> getUnitList() {
        ArrayList<String> list = new ArrayList<>();
        // Returns an empty list when no device or device name is known, which leaves the picker
        // with nothing to choose.
        if (deviceBean == null || deviceBean.getDeviceName() == null) {
            return list;
        }
        String deviceName = deviceBean.getDeviceName();
        if (!DeviceServicesKt.capabilities(DeviceCapabilityChecker.Companion).supportLbUnit(deviceName)) {
            list.add("公斤");
            list.add("斤");
        } else {
            list.add("公斤");
            list.add("斤");
            list.add("磅");
        }
        return list;
    }

    /**
     * Safe to call before any dialog was created; a null dialog is skipped.
     */
    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Removes any dialog fragment already registered under the same tag before adding a new one,
     * so only one baby-mode dialog is attached.
     */
    public final void showDialogFragment() {
        String fragmentTag = ScaleBabyModeDialog.class.getSimpleName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (fragment != null) {
            transaction.remove(fragment);
            transaction.commit();
        }
        // 新建并显示新的对话框
        dialog = ScaleBabyModeDialog.newInstance30();
        // The finishing check avoids showing the dialog on an activity that is being closed.
        if (!dialog.isShowing() && !isFinishing()) {
            dialog.show(getSupportFragmentManager(), fragmentTag);
        }
    }

    @Nullable
    @Override
    public ScaleSettingPresenter createPresenter() {
        return new ScaleSettingPresenter(this);
    }


    /**
     * Static entry point so LocationPermissionObserver can open Wi-Fi setup after permission is
     * granted.
     */
    public static void openWifiSetup(ScaleMainActivity activity, String macNo, String deviceName) {
        activity.showWifiSetup(macNo, deviceName);
    }

    /**
     * Builds a fresh fragment and puts it into scale_setwifi_content with replace. On completion
     * the fragment is hidden but not removed. commitAllowingStateLoss lets both transactions run
     * even after the activity state has been saved.
     */
    public final void showWifiSetup(String macNo, String deviceName) {
        searchFragment = BindWifiFragment.Companion.newInstance(12);
        searchFragment.setBindControl(new NewScaleSearchActivity.EmptyFragmentListener() {
            @Override
            public void onComplete() {
                getSupportFragmentManager().beginTransaction().setCustomAnimations(com.fenvatia.scale.R.anim.alpha_anim_in_1, com.fenvatia.scale.R.anim.alpha_anim_out_1).hide(searchFragment).commitAllowingStateLoss();
            }
        });
        searchFragment.setType(100);
        // The MAC and device name are handed to the fragment before the transaction that adds it
        // is committed.
        searchFragment.onBindSuccess(0L, macNo, deviceName);
        getSupportFragmentManager().beginTransaction().setCustomAnimations(com.fenvatia.scale.R.anim.alpha_anim_in_1, com.fenvatia.scale.R.anim.alpha_anim_out_1).replace(com.fenvatia.haoqing.scale.R.id.scale_setwifi_content, searchFragment).commitAllowingStateLoss();
    }

    /**
     * Static accessors that let the helper listener classes in this package read the activity's
     * state.
     */
    public static DeviceCommonBean getDeviceBean(ScaleMainActivity activity) {
        return activity.deviceBean;
    }

    public static BindWifiFragment getSearchFragment(ScaleMainActivity activity) {
        return activity.searchFragment;
    }

}
