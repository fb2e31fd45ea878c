/*
 * Shows the settings screen for the current Bluetooth scale and sends each setting tap to a
 * dialog, another screen or the presenter. On create, init builds ScaleMainPresenter, styles the
 * title, attaches every click listener and sets the first enabled state from the connection. Each
 * onResume re-reads the current device into deviceBean and shows or hides rows by device-name
 * checks in DeviceManager and DeviceTypeChecker. The view-contract methods refreshUnit,
 * refreshBleLayoutClickable, showLoading and closeLoading let other code update the screen.
 * deviceBean, weightUnit and the switch-sync flag are shared by the refresh code and the
 * listeners, so listeners act on the device as last loaded.
 */
package com.fenvatia.scale.scale.activity.main;

import app.devicecontrol.BleDeviceHelper;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinHelper.DeviceTypeChecker;
import analytics2.SensorsTracker;
import com.fenvatia.scale.scale.activity.family.main.ScaleBroadcastCompatibleActivity;
import com.fenvatia.scale.scale.activity.main.mode.ScaleBabyOrPetDialogFragment;
import com.fenvatia.scale.scale.activity.searchnew.NewScaleSearchActivity;
import com.fenvatia.scale.scale.api.ble.instance.ScaleLocalBluetoothInstance;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.device.activity.DeviceRenameActivity;
import com.fenvatia.scale.ui.activity.family.NewAddMemberActivity;
import com.fenvatia.scale.ui.activity.fota.FenvatiaFotaActivity;
import com.fenvatia.scale.ui.activity.setting.alert.NewAlertActivity;
import com.fenvatia.scale.ui.activity.setting.binddevice.MyBriveNixActivity;
import com.fenvatia.scale.ui.activity.setting.ui.SettingUnitDialog;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.ConfirmDialog2;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.MainTitleLayout;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.BaseScaleSearchFragment;
import logging.DebugLogger;
import unnamed.DeviceManager;
import unnamed.IoScheduler;
import unnamed.LocationUtils;
import unnamed.MainScheduler;
import unnamed.PermissionHelper;
import unnamed.ScaleWifiSetupFragment;

public class ScaleMainActivity extends BaseMVPActivity implements ScaleMainContract.View2 {

    @BindView(R.id.id_title_layout)
    MainTitleLayout titleLayout;
    @BindView(R.id.scale_main_product_img)
    ImageDraweeView productImg;
    @BindView(R.id.scale_main_unit_layout)
    ConstraintLayout unitLayout;
    @BindView(R.id.scale_main_unit_tv)
    TextView unitTv;
    @BindView(R.id.scale_main_name_layout)
    ConstraintLayout nameLayout;
    @BindView(R.id.scale_main_name_tv)
    TextView nameTv;
    @BindView(R.id.scale_main_hold_baby_mode_layout)
    ConstraintLayout holdBabyLayout;
    @BindView(R.id.scale_small_objects_layout)
    ConstraintLayout smallObjectsLayout;
    @BindView(R.id.small_record_switch)
    Switch smallRecordSwitch;
    @BindView(R.id.small_record_switch_coverage)
    LinearLayout llSwitchConverage;
    @BindView(R.id.scale_main_set_wifi_layout)
    ConstraintLayout setWifiLayout;
    @BindView(R.id.scale_main_set_alarm_layout)
    RelativeLayout setAlarmLayout;
    @BindView(R.id.scale_main_alatm_state_tv)
    TextView alarmStateTv;
    @BindView(R.id.scale_main_firmware_upgrade_layout)
    RelativeLayout upgradeLayout;
    @BindView(R.id.scale_main_weighing_reminder_layout)
    RelativeLayout reminderLayout;
    @BindView(R.id.scale_main_help_layout)
    RelativeLayout helpLayout;
    @BindView(R.id.scale_main_visitor_layout)
    RelativeLayout visitorLayout;
    @BindView(R.id.scale_main_delete_tv)
    TextView deleteTv;
    @BindView(R.id.scale_main_compatible_layout)
    RelativeLayout compatibleLayout;

    /**
     * Holds an EnumWeightUnit value, not a dialog position. It stays 0 until the device is loaded,
     * and refreshDeviceInfo changes the unit text only when it is 1 or more.
     */
    int weightUnit = 0;

    /**
     * Snapshot of the current device, re-read on every resume and again just before a unit change
     * is sent. The listeners for rename, Wi-Fi and small-item mode use this copy.
     */
    DeviceCommonBean deviceBean;

    ScaleMainContract.Presenter presenter;

    /**
     * Kept in a field so the finish callback hides the same instance that was put into the
     * container.
     */
    private BaseScaleSearchFragment wifiFragment;

    /**
     * Counts title taps for the clean gesture. The task below zeroes it 1 s after the last tap, so
     * only a quick run of taps reaches 5.
     */
    int clickCount = 0;
    private final Runnable resetClickCountTask = () -> clickCount = 0;

    /**
     * True while refreshDeviceInfo sets the small-item switch from stored data, so the change
     * listener does not send an update.
     */
    private boolean syncingSmallRecordSwitch = false;

    private ScaleBabyOrPetDialogFragment babyOrPetDialog = null;

    /**
     * Removes any dialog still attached under the same tag before showing a new one, so repeated
     * taps never stack two copies.
     */
    private void showBabyOrPetDialog() {
        String tag = ScaleBabyOrPetDialogFragment.class.getSimpleName();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (dialogFragment != null) {
            ft.remove(dialogFragment);
            ft.commitAllowingStateLoss();
        }
        babyOrPetDialog = ScaleBabyOrPetDialogFragment.newInstance();
        // Skips showing while the activity is finishing, because a fragment transaction then would
        // fail or leak the dialog.
        if (!babyOrPetDialog.isShowing() && !isFinishing()) {
            babyOrPetDialog.show(getSupportFragmentManager(), tag);
        }
    }

    /**  添加wifi的配置界面  */
    private void showWifiSetup(String deviceId, String deviceName) {
        // The fragment is replaced into scale_setwifi_content, and onFinish hides it with the same
        // fade rather than removing it. commitAllowingStateLoss keeps both commits from throwing
        // if state was already saved.
        wifiFragment = ScaleWifiSetupFragment.Companion.newInstance(12);
        wifiFragment.setOnSearchCallback(new NewScaleSearchActivity.SearchCallbackAdapter() {
            @Override
            public void onFinish() {
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.alpha_anim_in_1, R.anim.alpha_anim_out_1).hide(wifiFragment).commitAllowingStateLoss();
            }
        });

        wifiFragment.setSourceType(100);
        wifiFragment.setDeviceInfo(0L,deviceId,deviceName);
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.alpha_anim_in_1, R.anim.alpha_anim_out_1)
                .replace(R.id.scale_setwifi_content, wifiFragment).commitAllowingStateLoss();
    }

    /**
     * True for both the TcMini2 name check and its compatible variant. The clean request passes
     * this flag with the MAC.
     */
    private boolean isTcMini2Device(String deviceName){
        DebugLogger.Companion.log("checkIsTcMini2 deviceName:" + deviceName);
        return DeviceManager.isTcMini2(deviceName)||DeviceManager.isTcMini2Compatible(deviceName);
    }

    interface SuccessCallback {
        void onSuccess();
    }
    /**
     * Asks for fine location from whichever activity is on top of ActivityStack, on the UI thread.
     * It emits TRUE only when permission is granted and Bluetooth is already on. If Bluetooth is
     * off it asks to enable it and emits FALSE, and a denial opens the permission dialog and emits
     * FALSE. LocationPermissionObserver receives the result along with the callback.
     */
    private void checkLocationPermission(SuccessCallback success) {
        ActivityStack.getInstance().runOnUiThread(() -> {
            new PermissionHelper((FragmentActivity) ActivityStack.getInstance().getCurrentActivity())
                    .request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .flatMap(granted -> {
                        if (granted) {
                            if (!BleManager.getInstance().isBluetoothEnabled()) {
                                BleManager.getInstance().enableBluetooth();
                                return io.reactivex.Observable.just(Boolean.FALSE);
                            }
                            return io.reactivex.Observable.just(Boolean.TRUE);
                        } else {
                            LocationUtils.showPermissionDialog(ActivityStack.getInstance().getCurrentActivity());
                            return io.reactivex.Observable.just(Boolean.FALSE);
                        }

                    })
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new LocationPermissionObserver(ScaleMainActivity.this, ScaleMainActivity.this, success));
        });
    }

    /**
     * 刷新设备信息
     */
    private void refreshDeviceInfo() {

        // Called on every resume, so changes made while the activity was paused, such as a new
        // nickname or unit, are shown here.
        deviceBean = BleDeviceHelper.getCurrentDevice();

        String deviceName = deviceBean.getDeviceName();
        String nickName = deviceBean.getNickName();
        String productName = deviceBean.getProductName();
        String imgUrl = deviceBean.getBigImgUrl();

        weightUnit = deviceBean.getWeightUnit();

        productImg.loadImage(imgUrl, DensityUtil2.dp2px(178.0F));

        if (nickName != null) {
            nameTv.setText(nickName);
        }
        titleLayout.setTitleText(productName);
        // The hidden clean gesture is wired only for devices that are not broadcast-compatible,
        // and each tap is ignored unless that MAC is connected.
        if (!DeviceManager.isBroadcastCompatible(deviceBean.getDeviceName())) {
            // 已连接时1秒内连续点击标题5次触发清理
            titleLayout.setOnTitleClickListener(v -> {
                if (ScaleLocalBluetoothInstance.Companion.getInstance().isDeviceConnected(deviceBean.getMacNo()) == false) return;
                clickCount++;
                // Each tap pushes the reset back by 1 s. For example, taps 0.8 s apart reach 5 and
                // trigger the clean once; a sixth tap makes the count 6 and does not repeat it.
                ActivityStack.getInstance().getHandler().removeCallbacks(resetClickCountTask);
                ActivityStack.getInstance().getHandler().postDelayed(resetClickCountTask, 1000);
                if (clickCount == 5) {
                    showToast(R.string.start_clean_tips);
                    presenter.cleanDeviceData(isTcMini2Device(deviceBean.getDeviceName()),deviceBean.getMacNo());
                }
            });
        }

        if (weightUnit >= 1) {
            unitTv.setText(EnumWeightUnit.get(weightUnit).getName());
        }

        // wifi设置与固件升级
        if (DeviceManager.isWifiScale(deviceName)) {
            setWifiLayout.setVisibility(View.VISIBLE);
            upgradeLayout.setVisibility(View.VISIBLE);
            if (DeviceManager.isUpgradeUnsupported(deviceName)) {
                upgradeLayout.setVisibility(View.GONE);
            }
        } else {
            setWifiLayout.setVisibility(View.GONE);
            upgradeLayout.setVisibility(View.GONE);

        }

        // 设置闹钟
        if (DeviceTypeChecker.isAlarmSupported(deviceName)) {
            setAlarmLayout.setVisibility(View.VISIBLE);
        } else {
            setAlarmLayout.setVisibility(View.GONE);
        }


        if (DeviceManager.isTcMini2(deviceName)) {
            holdBabyLayout.setVisibility(View.VISIBLE);
            smallObjectsLayout.setVisibility(View.VISIBLE);
            upgradeLayout.setVisibility(View.VISIBLE);
        } else {
            holdBabyLayout.setVisibility(View.GONE);
            smallObjectsLayout.setVisibility(View.GONE);
        }
        //兼容设备只显示兼容模式
        if (DeviceManager.isBroadcastCompatible(deviceName)) {
            unitLayout.setVisibility(View.GONE);
            compatibleLayout.setVisibility(View.VISIBLE);
        } else {
            compatibleLayout.setVisibility(View.GONE);
            unitLayout.setVisibility(View.VISIBLE);
        }

        // The flag brackets setChecked so the change listener sees a stored value being shown and
        // does not send it back. A stored mode of 1 means on; any other value means off.
        syncingSmallRecordSwitch = true;
        smallRecordSwitch.setChecked(deviceBean.getSmallItemMode() == 1);
        syncingSmallRecordSwitch = false;
    }

    /**
     * Maps the stored unit to its position in the unit list: lb to 2, jin to 1, and kg or anything
     * else to 0. This is the inverse of the index switch in the unit listener.
     */
    private int getUnitIndex() {
        EnumWeightUnit unit = EnumWeightUnit.get(weightUnit);
        switch (unit) {
            case UNIT_LB:
                return 2;
            case UNIT_JING:
                return 1;
            default:
                return 0;
        }
    }

    public static void gotoActivity(@NonNull Context context) {
        Intent intent = new Intent(context, ScaleMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void dismissBabyOrPetDialog(){
        if(babyOrPetDialog != null){
            babyOrPetDialog.dismiss();
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // The presenter is built here and kept in this class's own field; createPresenter below
        // returns null.
        presenter = new ScaleMainPresenter(this);
        titleLayout.setRightIconVisibility(View.INVISIBLE).setLeftIcon(R.drawable.btn_title_b_back).setRightTextVisibility(View.INVISIBLE).setRightIconVisibility(View.GONE)
                .setTitleColor(ContextCompat.getColor(this, R.color.guide_text_black))
                .setOnClickListener(v -> {
                    // Only the left icon reacts, closing the screen; taps elsewhere on the title
                    // bar are ignored by this listener.
                    if (v.getId() == R.id.id_left_iv) {
                        finish();
                    }
                });

        // 沉浸式状态栏
        StatusBarUtil.setImmersive(this);
        StatusBarUtil.setStatusBarDarkMode(this, true);

        initListener();

        // Listeners must be attached first, so this initial state also sets up the switch overlay
        // for a disconnected device.
        refreshBleLayoutClickable(DeviceManager.isConnected(BleDeviceHelper.getCurrentDevice().getMacNo()));
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        // 单位
        unitLayout.setOnClickListener(v -> {
            // Reads deviceBean as last refreshed. If it or its name is null, the dialog gets an
            // empty list.
            ArrayList<String> list = getUnitList();

            SettingUnitDialog mSettingUnitDialog = new SettingUnitDialog(
                    this, list);
            mSettingUnitDialog.setTitle(getString(R.string.scale_weight_unit_choice_title));
            mSettingUnitDialog.getDialog().showBottom();
            mSettingUnitDialog.setSelectedPosition(getUnitIndex());
            mSettingUnitDialog.setOnUnitSelectListener((index, str) -> {
                // Errors from the mapping or the presenter call are reported through the analytics
                // error call instead of crashing the click.
                try {
                    //单位切换  0：公斤、1：斤、2：磅
                    if (index == 0) {
                        weightUnit = EnumWeightUnit.UNIT_KG.getVal();
                    } else if (index == 1) {
                        weightUnit = EnumWeightUnit.UNIT_JING.getVal();
                    } else if (index == 2) {
                        weightUnit = EnumWeightUnit.UNIT_LB.getVal();
                    }
                    // The device is fetched again so the bind id, small-item mode and MAC sent
                    // with the unit are current. If there is no device, nothing is sent, but
                    // weightUnit has already changed.
                    deviceBean = BleDeviceHelper.getCurrentDevice();
                    if (deviceBean != null) {
                        DebugLogger.Companion.log("设置秤单位: " + EnumWeightUnit.get(weightUnit));
                        presenter.updateWeightUnit(weightUnit, deviceBean.getBindId(), deviceBean.getSmallItemMode(),deviceBean.getMacNo());
                    }
                } catch (Exception e) {
                    MobclickAgent.reportError(getApplicationContext(), e);
                }
            });
            SensorsTracker.getInstance().trackScaleSettingClick("体脂秤单位");
        });

        // 设备名称
        nameLayout.setOnClickListener(v -> {
            DeviceRenameActivity.start(getContext(), deviceBean);
            SensorsTracker.getInstance().trackScaleSettingClick("设备名称");
        });
        // 访客模式
        visitorLayout.setOnClickListener(v -> {
            NewAddMemberActivity.start(ScaleMainActivity.this, false);

            // 统计
            AnalyticsTracker.onEvent("c_set_family_visitor");

            SensorsTracker.getInstance().trackScaleSettingClick("访客模式");
        });

        // 小物品模式记录
        smallRecordSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Skipped while refreshDeviceInfo sets the switch from stored data. A user change
            // sends 1 for on and 2 for off.
            if (syncingSmallRecordSwitch) {
                return;
            }
            presenter.updateSmallItemMode(isChecked ? 1 : 2, deviceBean);
        });

        setWifiLayout.setOnClickListener((v) -> {
            // Wi-Fi setup is opened from the permission callback only, with the MAC and name from
            // the loaded deviceBean.
            checkLocationPermission(() -> {
                showWifiSetup(deviceBean.getMacNo(), deviceBean.getDeviceName());
                SensorsTracker.getInstance().trackScaleSettingClick("设置wifi");
            });
        });

        //称重提醒
        reminderLayout.setOnClickListener(v -> {
            startActivity(new Intent(ScaleMainActivity.this, NewAlertActivity.class));
            SensorsTracker.getInstance().trackScaleSettingClick("称重提醒");
        });

        //删除设备
        deleteTv.setOnClickListener(v -> {
            new ConfirmDialog2(getContext())
                    .setTitle(getString(R.string.device_delete_title))
                    .setConfirmText(getString(R.string.sure))
                    .setCancelText(getString(R.string.cancel))
                    .setMessage(getString(R.string.device_delete_content))
                    .setListener(new DeleteDeviceConfirmListener(ScaleMainActivity.this))
                    .show();
            SensorsTracker.getInstance().trackScaleSettingClick("删除设备");
        });

        setAlarmLayout.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), MyBriveNixActivity.class));
            SensorsTracker.getInstance().trackScaleSettingClick("设置闹钟");
        });

        //跳转帮助页面
        helpLayout.setOnClickListener(v -> {
            DensityUtil2.openWebView(getContext(), "https://help.example/others/currency-help/?type=1", 0);
            SensorsTracker.getInstance().trackScaleSettingClick("帮助");
        });

        holdBabyLayout.setOnClickListener(v->{
            // isValidClick filters repeated taps on the same view id before the dialog is opened.
            if(ClickUtils.isValidClick(v.getId())){
                showBabyOrPetDialog();
            }
        });
        upgradeLayout.setOnClickListener(v->{
            // Firmware upgrade uses the MAC and name of the device the Bluetooth instance reports
            // as connected, not deviceBean.
            BleDevice bleDevice = ScaleLocalBluetoothInstance.Companion.getInstance().getConnectedDevice();
            String macNo = bleDevice.getMac();
            FenvatiaFotaActivity.start(ScaleMainActivity.this,macNo,bleDevice.getName());
        });

        compatibleLayout.setOnClickListener(v -> {
            ScaleBroadcastCompatibleActivity.gotoActivity(ScaleMainActivity.this);
        });
    }

    /**
     * Runs on the UI thread through ActivityStack, so callers on any thread may use it. Disabled
     * rows are dimmed to half alpha and made unclickable.
     */
    @Override
    public void refreshBleLayoutClickable(boolean clickable) {
        ActivityStack.getInstance().runOnUiThread(() -> {

          unitLayout.setClickable(clickable);
          unitLayout.setAlpha(clickable ? 1f : 0.5f);

          holdBabyLayout.setClickable(clickable);
          holdBabyLayout.setAlpha(clickable ? 1f : 0.5f);

          smallObjectsLayout.setClickable(clickable);
          smallObjectsLayout.setAlpha(clickable ? 1f : 0.5f);

          setAlarmLayout.setClickable(clickable);
          setAlarmLayout.setAlpha(clickable ? 1f : 0.5f);

          upgradeLayout.setClickable(clickable);
          upgradeLayout.setAlpha(clickable ? 1f : 0.5f);

          setWifiLayout.setClickable(clickable);
          setWifiLayout.setAlpha(clickable ? 1f : 0.5f);

          // The overlay covers the switch when disconnected. Its empty click listener takes the
          // touches, so the switch underneath cannot be toggled.
          llSwitchConverage.setVisibility(clickable? View.INVISIBLE : View.VISIBLE);
          if(!clickable) {
                // 未连接时遮罩拦截开关的点击
                llSwitchConverage.setOnClickListener(v -> {
                });
          }
            // If the connection drops while the baby/pet dialog is open, a one-button notice is
            // shown and the dialog is closed.
            if(!clickable){
                if(babyOrPetDialog !=null && babyOrPetDialog.isShowing()) {
                    showDisconnectDialog();
                    dismissBabyOrPetDialog();
                }
            }
        });
    }

    /**
     * The notice has no cancel button, and its confirm does nothing beyond closing it.
     */
    private void showDisconnectDialog(){
        ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(getContext());
        confirmDialog2
                .setTitle(getString(R.string.ble_disconnect))
                .setCancelVisibility(View.GONE)
                .setListener(new ConfirmDialog2.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean bleConnect = DeviceManager.isConnected(BleDeviceHelper.getCurrentDevice().getMacNo());
        boolean isBleOpen = BleManager.getInstance().isBluetoothEnabled();
        // This only turns rows off; turning them back on is left to other calls of
        // refreshBleLayoutClickable. The device is refreshed afterwards either way.
        if (!isBleOpen || !bleConnect) {
            refreshBleLayoutClickable(false);
        }
        refreshDeviceInfo();
    }

    /**
     * 获取单位list
     */
    public ArrayList<String> getUnitList() {
        ArrayList<String> list = new ArrayList<>();
        if (deviceBean == null || deviceBean.getDeviceName() == null) {
            return list;
        }
        String deviceName = deviceBean.getDeviceName();
        if (DeviceTypeChecker.isKgJinOnly(deviceName)
                || DeviceTypeChecker.isLbUnsupported(deviceName)
                || DeviceTypeChecker.isWithoutLbUnit(deviceName)
                || DeviceTypeChecker.isMetricOnly(deviceName)) {//这些秤不支持磅，只显示两个
            list.add("公斤");
            list.add("斤");
        } else {
            list.add("公斤");
            list.add("斤");
            list.add("磅");
        }
        return list;
    }

    @Override
    public boolean isFinish() {
        return isFinishing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter if one was made, then closes any baby/pet dialog so it does not
        // outlive the activity.
        if(presenter != null){
            presenter.release();
        }
        dismissBabyOrPetDialog();
    }

    @Override
    public void refreshUnit(int unit) {
        weightUnit = unit;
        unitTv.setText(EnumWeightUnit.get(weightUnit).getName());
    }

    @Override
    public void showLoading(String msg) {
        // The message is set as the dialog prefix before the dialog is shown.
        setLoadDialogPrefix(msg);
        showLoadDialog(false);
    }

    @Override
    public void closeLoading() {
        hideLoadDialog();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scale_main;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
