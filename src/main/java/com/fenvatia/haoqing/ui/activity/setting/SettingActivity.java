package com.fenvatia.haoqing.ui.activity.setting;

import account.AccountChangeNotifier;
import account.AccountModule;
import account.AccountModuleKt;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import analytics2.SensorsTracker;
import api.AccountApi;
import app.devicecontrol.BleDeviceHelper;
import app.devicecontrol.ScaleCheckLogger;
import app.ui.ViewClickKt;
import app.AppManager;
import app.course2.CourseFileUtils;
import device.export.AppConstants;
import device.export.DeviceServicesKt;
import galtelin.ScaleDeviceInfoProvider;
import app.oblanor.route.HiHealthNavigator;
import app.util2.ClickInterceptListener;
import app.alert3.BaseAlertListener;
import app.logging.FileLogger;
import login.LoginRouter;
import ui.picker.SingleEntryPicker;
import ui.picker.WeightPrecisionPicker;
import app.registry.ServiceRegistry;
import app.locator.AppRouter;
import app.locator.RunNavigator;
import app.account.session.GateProvider;
import app.account.session.LoginSession;
import shealth.SHealthDataController;
import shealth.SHealthManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.date.StringUtil;
import app.dialog2.BottomTipDialog;
import app.dialog2.CancelCallback;
import app.dialog2.ConfirmCallback;
import app.util7.AppMarketLauncher;
import app.util7.DisplayUtils;
import app.util7.HttpClientManager;
import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import app.util7.WeightUnitHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE;
import com.fenvatia.haoqing.app.databinding.ActivitySettingBinding;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.logic.appImage.oss.OssManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.db.AccountDBManager;
import com.fenvatia.haoqing.logic.weight.WeightInfoService;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.haoqing.ui.activity.family.NewOwerEditMemberActivity;
import com.fenvatia.haoqing.ui.activity.messagepush.ui.MessagePushSettingActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.maiwidget.ui.dialog.AbstractDialog;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

/**
 * "设置"
 */
public class SettingActivity extends BaseMVPViewBindingActivity<UserSettingPresenter, ActivitySettingBinding> implements SettingContract.SettingView {

    public static final String TAG = "SettingActivity";
    public static final String SP_HIHEALTH_FIRST = "key_huaweiHiHealth";
    public static final String KEY_SETTING_TAB = "KEY_SETTING_TAB";

    private UserBase userBase;
    private AccountService accountService;
    private boolean resumed; //记录是否 resume
    private ArrayList<String> unitNames;
    private int selectedUnit;
    private ArrayList<WeightPrecisionConfigBean> precisionConfigs;
    private int precision = 1;
    private DeviceCommonBean deviceBean = null;
    private int initialPrecision = 1;
    private int sex;
    private ArrayList<String> courseCoachGenders;

    private SettingTabEnum settingTab = null;

    /**
     * Opens the settings screen. A null tabEnum is still put as the extra; onCreate's instanceof
     * check then leaves settingTab null, so no tab is opened automatically.
     */
    public static void start(Context activity, SettingTabEnum tabEnum) {
        Intent intent = new Intent(activity, SettingActivity.class);
        intent.putExtra(KEY_SETTING_TAB, tabEnum);
        activity.startActivity(intent);

    }

    public static void start(Context activity) {
        start(activity, null);
    }

    // 供 WeightUnitVisitorIntercept 访问
    static ActivitySettingBinding bindingOf(SettingActivity activity) {
        return activity.binding;
    }

    static void setResumedOf(SettingActivity activity, boolean resumed) {
        activity.resumed = resumed;
    }

    @Inject
    public AccountChangeNotifier userActionLogger;

    /**
     * Picker position for the stored unit: kg 0, jing 1, lb 2. This must stay in step with the
     * position-to-unit branch in showWeightUnitPicker and the order of R.array.weight_unit. Any
     * other unit falls back to position 0.
     */
    private int getUnitIndex() {
        EnumWeightUnit realUnit = WeightUnitHelper.getWeightUnit(getApplicationContext());
        switch (realUnit) {
            case UNIT_JING: {
                return 1;
            }
            case UNIT_LB: {
                return 2;
            }
            case UNIT_KG:
            default:
                return 0;
        }
    }

    private void setClickListeners() {
        // Each view listed here is throttled to one click per 1000 ms and routed through onClick,
        // so the visitor gate applies. A view added here also needs a branch in dispatchClick, or
        // a permitted click does nothing.
        ViewClickKt.setThrottledClickListeners(new View[]{
                binding.settingUser,
                binding.settingResetData,
                binding.settingShealth,
                binding.idVisitorPattern,
                binding.settingAbout,
                binding.settingResetDataVideo,
                binding.settingHwhealth,
                binding.loginUserThirdLayout,
                binding.settingAppMarket,
                binding.settingUserInfo,
                binding.settingStep,
                binding.settingPrivacyAgreement,
                binding.settingUserAgreement,
                binding.settingThirdPartyList,
                binding.settingCollectPersonalInfo,
                binding.settingWeightUnit,
                binding.settingMessagePush,
                binding.settingCourseCoach,
                binding.settingFoodDatabase,
                binding.settingWeightUnitPrecision,
                binding.settingPersonalizedRecommendService
        }, 1000L, view -> {
            onClick(view);
            // The click callback must return a value, so it returns null.
            return null;
        });
    }

    /**
     * 用户登出
     */
    public static void LoginOut() {
        ServiceRegistry.getInstance().getFamily().start();
        AppManager.getInstance().logout();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpClientManager.evictAndCancel();
            }
        }).start();
        AccountDBManager dbManager = new AccountDBManager(BaseApplication.mContext);
        dbManager.delete(UserBase.class);
        GateProvider.gateOf(LoginSession.Companion).unbindAlias();
        // Login is started from the current top activity before finishAll clears the stack.
        LoginRouter.openLogin(ActivityStack.getInstance().getTopActivity(), 4);
        ActivityStack.getInstance().finishAll();
    }

    /**
     * Expects a current user. getSex() is read without a null check, and sex is cached as the
     * starting value for the coach-gender picker.
     */
    private void initView() {
        userBase = UserInfoUtil.getInstance().getCurrentUser();
        accountService = new AccountService(getApplicationContext());
        sex = userBase.getSex();
        FileLogger.debug("", "test2:" + SHealthDataController.isSHealthInstalled() + " : " + SHealthDataController.isSamsungDevice());

        updateSettingVisibility(UserInfoUtil.getInstance().getCurrentUser());
        setClickListeners();

        // Runs after the click listeners are set, because the posted click goes through onClick.
        openInitialTab();

        // Read once here. showPrecisionDialog returns early when this is null or has no name.
        deviceBean = DeviceServicesKt.toJService(AppConstants.Companion).getCurrentDevice();

    }

    /**
     * The precision row is shown only for kg.
     */
    private void updatePrecisionVisibility(int unit) {
        binding.settingWeightUnitPrecision.setVisibility(
                unit == EnumWeightUnit.UNIT_KG.getVal() ? View.VISIBLE : View.GONE
        );
    }

    private void dispatchClick(View v) {
        int i = v.getId();
        if (i == R.id.id_visitor_pattern) {
            openLogin();
        } else if (i == R.id.setting_about) {
            startActivity(new Intent(this, AboutUsActivity.class));
        } else if (i == R.id.setting_app_market) {
            AppMarketLauncher.openAppMarket(this);
        } else if (i == R.id.setting_collect_personal_info) {
            DisplayUtils.openWeb(this, "https://www.vendor.example/others/collection-list/", 0);
        } else if (i == R.id.setting_course_coach) {
            showCourseCoachGenderPicker();
        } else if (i == R.id.setting_food_database) {
            FoodShareDatabaseSettingActivity.start(this);
        } else if (i == R.id.setting_hwhealth) {
            HiHealthNavigator.openPermission(this);
        } else if (i == R.id.setting_message_push) {
            MessagePushSettingActivity.launch(this);
        } else if (i == R.id.setting_personalized_recommend_service) {
            AppRouter.openPersonalizedSetting(this);
        } else if (i == R.id.setting_privacy_agreement) {
            DisplayUtils.openWeb(this, "https://www.vendor.example/others/privacy/", 0);
        } else if (i == R.id.setting_reset_data) {
            // The reset dialogs are wrapped so a failure while building them is reported instead
            // of crashing the screen.
            try {
                showResetDataDialog();
            } catch (Exception e) {
                MobclickAgent.reportError(this, e);
            }
        } else if (i == R.id.setting_reset_data_video) {
            try {
                showResetVideoDialog();
            } catch (Exception e) {
                MobclickAgent.reportError(this, e);
            }
        } else if (i == R.id.setting_shealth) {
            SHealthManager.report(3, new ArrayList<>());
        } else if (i == R.id.setting_step) {
            RunNavigator.openSetPSetting(this);
        } else if (i == R.id.setting_third_party_list) {
            DisplayUtils.openWeb(this, "https://www.vendor.example/others/SDK-list/", 0);
        } else if (i == R.id.setting_user) {
            startActivity(new Intent(this, SettingUserAndSafeActivity.class));
        } else if (i == R.id.setting_user_agreement) {
            DisplayUtils.openWeb(this, "https://www.vendor.example/others/agreement/", 0);
        } else if (i == R.id.setting_user_info) {
            NewOwerEditMemberActivity.start(this);
        } else if (i == R.id.setting_weight_unit) {
            showWeightUnitPicker();
        } else if (i == R.id.setting_weight_unit_precision) {
            showPrecisionPicker();
        }
    }

    /**
     * A nonzero PUId hides the user/safety and S Health rows. Otherwise S Health shows only when
     * it is installed and the device is Samsung, and its state is refreshed at once.
     */
    private void updateSettingVisibility(UserBase userBase) {
        if (0 != userBase.getPUId()) {
            binding.settingUser.setVisibility(View.GONE);
            binding.settingShealth.setVisibility(View.GONE);
        } else {
            binding.settingUser.setVisibility(View.VISIBLE);
            if (SHealthDataController.isSHealthInstalled() && SHealthDataController.isSamsungDevice()) {
                binding.settingShealth.setVisibility(View.VISIBLE);
                refreshShealthState(0);
            } else {
                binding.settingShealth.setVisibility(View.GONE);
            }
        }
    }

    private void openInitialTab() {
        if (settingTab != null && settingTab == SettingTabEnum.WEIGHT_UNIT) {
            // Posted, so the click runs after onCreate has returned and the view is attached. It
            // goes through onClick, so visitors still get the login prompt.
            binding.settingWeightUnit.post(() -> binding.settingWeightUnit.performClick());
        }
    }

    /**
     * Runs only after the server reset succeeds. Edits the user through AccountService with no
     * result listener, then keeps the cached and saved current user in step with that edit.
     * BleDeviceHelper.getCurrentDevice() must be non-null here.
     */
    private void resetLocalData() {
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        Context context = getApplicationContext();
        AccountService userService = new AccountService(getApplicationContext());

        userBase.setFirstFat(0);
        userBase.setFirstWeight(0);
        userBase.setUnit((short) 3);
        userService.editUser(userBase, null);
        FileLogger.debug(TAG, "resetLocalData userBase:" + userBase);

        WeightInfoService weightInfoService = new WeightInfoService(context);
        // Deletes this user's weight records only.
        weightInfoService.deleteUserWeightData(userBase.getUserId());

        UserInfoUtil.getInstance().setCurrentUser(userBase);
        UserInfoUtil.getInstance().saveCurrentUser(userBase.getUserId(), userBase.getPUId(),
                userBase.getUserName(), userBase.getRealName(), userBase.getUnit());

        BleDeviceHelper.writeDefaultToScale(userBase, BleDeviceHelper.getCurrentDevice().getMacNo(),
                BleDeviceHelper.getCurrentDevice().getDeviceName(), null);

        // Reported after the local state is cleared, then ResetDataHelper runs its own reset.
        userActionLogger.notifyUserChanged(userBase, USER_ACTION_TYPE.RESETDATA);
        ResetDataHelper.getInstance().reset();
    }

    private void showResetDataDialog() throws SQLException {
        AbstractDialog dialog = new YmDialogYesNo(this, getString(R.string.reset_data_title), getString(R.string.reset_data_text));
        UserInfoUtil.getInstance().getCurrentUser();
        dialog.setBtnYesText(getString(R.string.btnYes), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showLoadDialog(false);

                // The server reset comes first. Local data is wiped only when the response and its
                // result are non-null, so an error or empty result leaves local data untouched.
                // The loading dialog is hidden on both paths.
                new AccountApi().restUserData2().subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(SettingActivity.this) {
                    @Override
                    public void onNext(HttpResponse response) {
                        super.onNext(response);
                        hideLoadDialog();

                        if (response == null || null == response.getResult()) {
                            return;
                        }
                        FileLogger.debug(TAG, "reset account result:" + response);
                        resetLocalData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadDialog();
                    }
                });

                //autoTrack埋点
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        dialog.setBtnNoText(getString(R.string.btnCancel), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //autoTrack埋点
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialog.show();
    }

    private void showResetVideoDialog() throws SQLException {
        AbstractDialog dialog = new YmDialogYesNo(this, getString(R.string.reset_data_title), getString(R.string.reset_data_video_text));
        dialog.setBtnYesText(getString(R.string.btnYes), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Acts right away with no progress or result shown. Course files are deleted from
                // both external and internal storage.
                OssManager ossManager = new OssManager(SettingActivity.this);
                ossManager.clearDownloadCache();
                CourseFileUtils.deleteExternalCourses(getApplicationContext());
                CourseFileUtils.deleteInternalCourses(BaseApplication.mContext);

                //autoTrack埋点
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        dialog.setBtnNoText(getString(R.string.btnCancel), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //autoTrack埋点
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialog.show();
    }

    private void saveUnit(final int unit) {
        // Does nothing when the unit is unchanged, so no edit and no analytics event happen.
        if (unit != userBase.getUnit()) {
            ScaleCheckLogger.INSTANCE.logInfo("unit测试   保存单位：" + unit);
            // The cache and saved user are updated before the server edit, so the screen reflects
            // the new unit whatever the server answers. setSyncBle(false) marks the change as not
            // yet synced.
            userBase.setUnit((short) unit);
            userBase.setSyncBle(false);
            UserInfoUtil.getInstance().setCurrentUser(userBase);
            UserInfoUtil.getInstance().saveCurrentUser(userBase.getUserId(), UserInfoUtil.getInstance().getCurrentPUId(),
                    userBase.getUserName(), userBase.getRealName(), userBase.getUnit());

            accountService.editUser(userBase, new BaseAlertListener<HttpResponse>() {
                @Override
                public void onSuccess(Object model) {
                    super.onSuccess(model);
                    // Tracked only after the server accepts the change, and skipped when the
                    // activity is finishing.
                    if (!isFinishing()) {
                        SensorsTracker.getInstance().trackAppWeightUnitsSet(getString(EnumWeightUnit.get(unit).getName()));
                    }
                }
            });
        }
    }

    @Override
    public void setCourseCoachGenderResult(boolean success) {
    }

    @Override
    public void showCourseCoachGender(int sex) {
        // A sex of 0 or below keeps the current value. Any value other than 1 is displayed as
        // female.
        if (sex > 0) {
            this.sex = sex;
        }
        String genderName = this.sex == 1 ? ResourceUtils.getString(R.string.male) : ResourceUtils.getString(R.string.female);
        binding.tvCourseCoachGender.setText(genderName);
    }

    @Override
    public void showErrorMsg(@NonNull String msg) {
        showToast(msg);
    }

    @Override
    public void showUserSettingPrecision(int precision, boolean isInit) {
        // The isInit value becomes the baseline that onDestroy compares against to decide whether
        // to report a precision change.
        if (isInit) {
            initialPrecision = precision;
        }
        this.precision = precision;
        // Any precision other than 2 is shown as the precision-1 label.
        int precisionName = precision == 2 ? R.string.settingweightunit_precision_2 :
                R.string.settingweightunit_precision_1;
        binding.tvWeightUnitPrecision.setText(ResourceUtils.getString(precisionName));
    }

    private void refreshShealthState(int delayTime) {
        if (binding.decShealthState == null) {
            return;
        }

        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked when the delayed task runs, since the screen may have been closed during
                // the delay.
                if (!isFinishing()) {

                    if (SHealthDataController.isSHealthConnected()) {
                        binding.decShealthState.setText(getString(R.string.hadSync));
                    } else {
                        binding.decShealthState.setText(getString(R.string.noSync));
                    }
                }
            }
        }, delayTime);
    }

    private void showCourseCoachGenderPicker() {
        if (null == courseCoachGenders) {
            courseCoachGenders = new ArrayList<>();
            courseCoachGenders.add(ResourceUtils.getString(R.string.male));
            courseCoachGenders.add(ResourceUtils.getString(R.string.female));
        }

        // Sex 1 maps to index 0 and 2 to index 1. A sex of 0 gives -1.
        int sexIndex = sex - 1;
        SingleEntryPicker picker = new SingleEntryPicker(this, courseCoachGenders);
        picker.setTitle(ResourceUtils.getString(R.string.course_coach_gender_title));
        picker.getPopup().showBottom();
        picker.selectPosition(sexIndex);
        picker.setListener((position, option) -> {
            // Maps the picked position back to a sex value: 0 becomes 1, 1 becomes 2.
            sex = position + 1;
            binding.tvCourseCoachGender.setText(option);

            getMPresenter().onPrecisionSelected(sex);
        });
    }

    /**
     * Offers a switch to precision 2 only when all of these hold: the unit is kg, the current
     * device has a name, that scale model reports precision 2, and the current precision is not
     * already 2. Cancel leaves precision unchanged.
     */
    private void showPrecisionDialog(int unit) {
        if (unit == EnumWeightUnit.UNIT_KG.getVal()) {
            if (deviceBean == null || StringUtil.isNullOrEmpty(deviceBean.getDeviceName())) {
                return;
            }

            // 只支持两位精度的体脂秤
            int scalePrecision = ScaleDeviceInfoProvider.instance.getPrecisionByName(deviceBean.getDeviceName());
            if (scalePrecision != 2) {
                return;
            }

            final int curPrecision = precision;
            if (curPrecision != 2) {
                BottomTipDialog.newWithCancelCallback(ResourceUtils.getString(R.string.tips), true,
                                0, false,
                                ResourceUtils.getString(R.string.settingweightunit_precision_2_tip_content),
                                null,
                                ResourceUtils.getString(R.string.settingweightunit_precision_2_confirm),
                                ResourceUtils.getString(R.string.settingweightunit_precision_2_cancel),
                                Gravity.START,
                                true, true, true, true, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                getMPresenter().onPrecisionChanged(2, userBase.getUserId());
                            }
                        }, new CancelCallback() {
                            @Override
                            public void cancel() {
                            }
                        })
                        .show(getSupportFragmentManager(), "QuickSettingPrecisionDialog");
            }
        }
    }

    private void showWeightUnitPicker() {
        if (null == unitNames) {
            // Loaded once. The array order defines the picker positions used below.
            String[] items = getResources().getStringArray(R.array.weight_unit);
            unitNames = new ArrayList<>(items.length);
            Collections.addAll(unitNames, items);
        }
        final SingleEntryPicker picker = new SingleEntryPicker(this, unitNames);
        picker.getPopup().showBottom();
        picker.selectPosition(getUnitIndex());
        picker.setListener((position, unitName) -> {
            try {
                // The first visitor selection after a resume shows the login prompt and clears
                // resumed. Later selections return silently until
                // WeightUnitVisitorIntercept.onIntercept sets resumed back to true.
                if (resumed) {
                    int userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
                    if (userId == 199999999) {
                        resumed = false;      //重置,防止多次重复弹框
                        WeightUnitVisitorIntercept intercept = new WeightUnitVisitorIntercept(SettingActivity.this, VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT);
                        intercept.onClick(null);    //游客,弹框
                        return;
                    }
                }
                if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
                    return;    //游客不处理
                }

                // A position outside 0..2 keeps the previously selected unit.
                if (position == 0) {
                    selectedUnit = EnumWeightUnit.UNIT_KG.getVal();
                } else if (position == 1) {
                    selectedUnit = EnumWeightUnit.UNIT_JING.getVal();
                } else if (position == 2) {
                    selectedUnit = EnumWeightUnit.UNIT_LB.getVal();
                }
                updatePrecisionVisibility(selectedUnit);
                saveUnit(selectedUnit);
                // Read from WeightUnitHelper after saveUnit so the label shows the stored unit.
                binding.tvWeightUnit.setText(WeightUnitHelper.getWeightUnitName(getApplicationContext()));
                showPrecisionDialog(selectedUnit);
            } catch (Exception e) {
                MobclickAgent.reportError(getApplicationContext(), e);
            }
        });
    }

    private void showPrecisionPicker() {
        if (null == precisionConfigs) {
            precisionConfigs = new ArrayList<>();
        }
        // Rebuilt on every open so the checked item follows the current precision. Precision 2
        // sits at index 1.
        precisionConfigs.clear();
        boolean isTwoPrecision = precision == 2;
        precisionConfigs.add(new WeightPrecisionConfigBean(1,
                ResourceUtils.getString(R.string.settingweightunit_precision_1),
                ResourceUtils.getString(R.string.settingweightunit_precision_1_desc),
                !isTwoPrecision));
        precisionConfigs.add(new WeightPrecisionConfigBean(2,
                ResourceUtils.getString(R.string.settingweightunit_precision_2),
                ResourceUtils.getString(R.string.settingweightunit_precision_2_desc),
                isTwoPrecision));
        final WeightPrecisionPicker picker = new WeightPrecisionPicker(this, precisionConfigs, isTwoPrecision ? 1 : 0);
        picker.getPopup().showBottom();
        picker.setListener((position, config) -> getMPresenter().onPrecisionChanged(config.getPrecision(), userBase.getUserId()));
    }

    private void openLogin() {
        LoginRouter.openLogin(this, 199999999);
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        int uid = UserInfoUtil.getInstance().getCurrentUser().getUserId();
        // The visitor account (userId 199999999) may only open About, reset course video, the
        // agreements, the third-party list and the personal-info list. Any other row gets the
        // login intercept instead.
        if (uid == 199999999
                && v.getId() != R.id.setting_about
                && v.getId() != R.id.setting_reset_data_video
                && v.getId() != R.id.setting_privacy_agreement
                && v.getId() != R.id.setting_user_agreement
                && v.getId() != R.id.setting_third_party_list
                && v.getId() != R.id.setting_collect_personal_info) {
            //游客，弹框
            ClickInterceptListener listener = new ClickInterceptListener(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onValidClick(View v) {

                }
            };
            listener.onClick(v);
        } else {
            dispatchClick(v);
        }
        // Tracked whether the click was dispatched or intercepted.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No Hilt base injects this screen: its injector fills userActionLogger, which the data reset reports to.
        SettingActivity_MembersInjector.injectLoginManager(this, AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE));
        StatusBarUtils.setFullScreenTransparent(this, true);
        if (getIntent() != null) {
            // Read before initView, because openInitialTab there depends on settingTab.
            Serializable tabEnum = getIntent().getSerializableExtra(KEY_SETTING_TAB);
            if (tabEnum instanceof SettingTabEnum) {
                settingTab = (SettingTabEnum) tabEnum;
            }
        }
        initView();
        getMPresenter().onSave();
        getMPresenter().onGenderSelected(userBase.getUserId());
    }

    @Override
    public void onDestroy() {
        // Reports only when the precision changed since the first value the presenter delivered.
        if (initialPrecision != precision) {
            UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
            if (userBase != null) {
                AccountModuleKt.userChangeNotifier(AccountModule.INSTANCE).notifyUserChanged(userBase, USER_ACTION_TYPE.RESET_PRECISION);
            }
        }
        super.onDestroy();
        // Written on every destroy, whether or not the HiHealth row was used.
        ServiceRegistry.getInstance().getPreferences().putInt(SP_HIHEALTH_FIRST, 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Makes sure a picker selection made while paused does not trigger the visitor prompt.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshShealthState(2000);
        // Refreshed on every resume, since the unit can change while this screen is in the
        // background.
        binding.tvWeightUnit.setText(WeightUnitHelper.getWeightUnitName(getApplicationContext()));
        EnumWeightUnit unit = UserInfoUtil.getInstance().getWeightUnit();
        updatePrecisionVisibility(unit.getVal());
        resumed = true;
    }

    @Override
    public UserSettingPresenter createPresenter() {
        return new UserSettingPresenter(this);
    }

}
