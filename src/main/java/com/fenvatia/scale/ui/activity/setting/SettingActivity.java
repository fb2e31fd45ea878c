/*
 * Drives the settings screen: a click on any bound row first passes a visitor check in onClick,
 * then handleClick routes it to another screen, a web page, a confirm dialog or the unit picker.
 * Row visibility is set once in onCreate through initView and updateLayoutVisibility. onResume
 * then re-reads both health sync states after a delay and refreshes the unit label. The reset-data
 * path calls the server reset first and only on a non-null result rewrites the local user through
 * resetLocalData. The unit picker writes through saveUnit, which updates the cached user, the
 * saved info and the server in that order.
 */
package com.fenvatia.scale.ui.activity.setting;

import app.devicecontrol.BleDeviceHelper;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.fenvatia.runningmodule.activity.setting.premission.PermissionHelper;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.HttpResponseObserver;
import com.fenvatia.scale.common.LogoutCacheHelper;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.WeightUnitUtils;
import com.fenvatia.scale.framework.push.getui.PushManager2;
import com.fenvatia.scale.lib.util.VisitorInterceptor;
import com.fenvatia.scale.logic.appImage.AppImageManager;
import com.fenvatia.scale.logic.appImage.oss.OssImageCleaner;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.VisitorInterceptType;
import com.fenvatia.scale.logic.http.account.AccountApi;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import analytics2.SensorsTracker;
import com.fenvatia.scale.logic.shealth.ShealthHelper;
import com.fenvatia.scale.logic.shealth.ShealthManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.binddata.BindDataActivity;
import com.fenvatia.scale.ui.activity.family.NewAddMemberActivity;
import com.fenvatia.scale.ui.activity.family.NewOwerEditMemberActivity;
import com.fenvatia.scale.ui.activity.login.mvvm.LoginMvvmActivity;
import com.fenvatia.scale.ui.activity.main.appscore.AppScoreHelper;
import com.fenvatia.scale.ui.activity.messagepush.ui.MessagePushSettingActivity;
import com.fenvatia.scale.ui.activity.setting.ui.SettingUnitDialog;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.BaseDialog;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.utils.common.EnumWeightUnit;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AnalyticsTracker;
import app.registry.ServiceRegistry;
import unnamed.BaseObserver;
import unnamed.CourseResourceHelper;
import unnamed.DatabaseHelper;
import logging.DebugLogger;
import unnamed.DeviceManager;
import unnamed.HuaweiHealthChecker;
import unnamed.LoginLogic;
import logging.Logger;
import unnamed.UserDataCache;

/**
 * createPresenter returns null, so every piece of screen logic below lives in the activity itself
 * rather than in a presenter.
 */
public class SettingActivity extends BaseMVPActivity {

    private static final String TAG = "SettingActivity";
    @BindView(R.id.setting_user)
    RelativeLayout mUserLayout;
    @BindView(R.id.setting_shealth)
    RelativeLayout mSHealthLayout;
    @BindView(R.id.setting_hwhealth)
    RelativeLayout setting_hwhealth;
    @BindView(R.id.dec_shealth_state)
    TextView decShealthState;

    @BindView(R.id.dec_huaweihealth_state)
    TextView decHuaweihealthState;

    @BindView(R.id.huawei_new_img)
    ImageView huawei_new_img;

    @BindView(R.id.setting_emoji)
    RelativeLayout mRelativeLayoutSettingWeight;

    @BindView(R.id.tv_emoji)
    TextView mTextViewWeight;

    /**
     * Fetched once in initView; saveUnit compares against and mutates this instance rather than
     * re-reading UserManager.
     */
    private UserBase currentUser;
    /**
     * Filled lazily from R.array.weight_unit the first time the picker opens, then reused. Its
     * order must match the index mapping in getUnitIndex and in the picker listener: 0 kg, 1 jing,
     * 2 lb.
     */
    private ArrayList<String> unitNames;
    /**
     * Created in initView; saveUnit uses it to upload the changed user to the server.
     */
    private LoginLogic userBaseSyncer;
    /**
     * Last unit value chosen in the picker. An index outside 0–2 leaves it unchanged, so saveUnit
     * receives the previous value (0 before any choice).
     */
    private int weightUnitValue;

    /**
     * True from onResume until onPause. The unit picker uses it to show the visitor login prompt
     * at most once per resume, and clears it when it does.
     */
    boolean visitorInterceptPending;                        //访客拦截开关

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Entry point for every listed row through the view binding. The click is reported to the
     * Sensors analytics helper after routing, in both branches.
     */
    @OnClick({R.id.setting_user, R.id.setting_shealth, R.id.setting_hwhealth, R.id.id_visitor_pattern, R.id.setting_reset_data, R.id.setting_about,
            R.id.setting_reset_data_video, R.id.login_user_third_layout, R.id.setting_emoji,
            R.id.setting_app_market, R.id.setting_user_info, R.id.setting_step
            , R.id.setting_privacy_agreement, R.id.setting_user_agreement
            , R.id.setting_third_party_list, R.id.setting_collect_personal_info
            , R.id.setting_message_push,
    })
    @SensorsDataInstrumented
    public void onClick(View v) {
        // 游客身份只放行关于、清除视频缓存及各协议页面
        if (UserManager.getInstance().getCurrentUser().getUserId() == 199999999 && v.getId() != R.id.setting_about
                && v.getId() != R.id.setting_reset_data_video && v.getId() != R.id.setting_privacy_agreement
                && v.getId() != R.id.setting_user_agreement && v.getId() != R.id.setting_third_party_list
                && v.getId() != R.id.setting_collect_personal_info) {
            // The intercept shows the login-confirm flow; this subclass adds no action for an
            // allowed click.
            new VisitorInterceptor(VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT) {
                @Override
                public void onAllowed(View v) {
                }
            }.intercept(v);
        } else {
            handleClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Routes a click that onClick has already let through, by view id. Ids without a case reach
     * default and do nothing. Both reset rows catch any exception raised while building their
     * dialog and report it to Umeng instead of letting it propagate.
     */
    private void handleClick(View v) {
        switch (v.getId()) {
            case R.id.login_user_third_layout:
                BindDataActivity.to(this);
                break;
            case R.id.setting_shealth:
                ShealthHelper.handleAction(3, new ArrayList<>());
                break;
            case R.id.setting_user_info:
                NewOwerEditMemberActivity.start(this);
                break;
            case R.id.setting_reset_data:
                try {
                    showResetAccountDialog();
                } catch (Exception e) {
                    MobclickAgent.reportError(this, e);
                }
                break;
            case R.id.setting_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                AnalyticsTracker.onEvent("c_set_set_aboutus");
                break;
            case R.id.setting_reset_data_video:
                try {
                    AnalyticsTracker.onEvent("c_set_set_clear");
                    showResetVideoDialog();
                } catch (Exception e) {
                    MobclickAgent.reportError(this, e);
                }
                break;
            case R.id.setting_user:
                startActivity(new Intent(SettingActivity.this, SettingUserAndSafeActivity.class));
                break;
            case R.id.setting_emoji:
                showUnitPicker();
                break;
            case R.id.setting_hwhealth:
                HwPremissionActivityNewV1.start(this, 2);
                break;
            case R.id.id_visitor_pattern:
                openFamilyVisitor();
                break;
            case R.id.setting_app_market:
                AppScoreHelper.openMarket(this);
                break;
            case R.id.setting_step:
                SettingStepActivity.start(this);
                break;
            case R.id.setting_privacy_agreement:
                // Each of these four agreement rows opens a fixed page through
                // DensityUtil2.openWeb. They are among the rows a visitor may still open.
                DensityUtil2.openWeb(this, "https://www.scale-app.example/others/privacy/", 0);
                break;
            case R.id.setting_user_agreement:
                DensityUtil2.openWeb(this, "https://www.scale-app.example/others/agreement/", 0);
                break;
            case R.id.setting_third_party_list:
                DensityUtil2.openWeb(this, "https://www.scale-app.example/others/SDK-list/", 0);
                break;
            case R.id.setting_collect_personal_info:
                DensityUtil2.openWeb(this, "https://www.scale-app.example/others/collection-list/", 0);
                break;
            case R.id.setting_message_push:
                MessagePushSettingActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * Sub-accounts (non-zero PUId) hide the account and shealth rows. For the main user, the
     * shealth row shows only when ShealthManager reports it both available and enabled. Its label
     * and the hwhealth row are then refreshed with zero delay. For sub-accounts the hwhealth row
     * is not touched here, though onResume still refreshes it.
     */
    private void updateLayoutVisibility(UserBase userBase) {
        if (userBase.getPUId() != 0) {
            mUserLayout.setVisibility(View.GONE);
            mSHealthLayout.setVisibility(View.GONE);
        } else {

            mUserLayout.setVisibility(View.VISIBLE);

            if (ShealthManager.isAvailable() && ShealthManager.isEnabled()) {
                mSHealthLayout.setVisibility(View.VISIBLE);
                updateShealthState(0);
            } else {
                mSHealthLayout.setVisibility(View.GONE);
            }

            updateHuaweiHealthState(0);
        }

    }

    /**
     * 退出登录并清除本地用户数据
     */
    public static void LoginOut() {
        ServiceRegistry.getInstance().getAccountConfig().clear();
        AccountLogicManager.getInstance().logout();
        // Cache clearing runs on its own thread and is not awaited, so the steps below may run
        // before it finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogoutCacheHelper.clear();
            }
        }).start();

        AppImageManager.getInstance().clear();
        DatabaseHelper databaseHelper = new DatabaseHelper(MainApplication.mContext);
        databaseHelper.delete(UserBase.class);
        PushManager2.onLogout(MainApplication.mContext);
        Activity activity = ActivityStack.getInstance().getTopActivity();
        LoginMvvmActivity.Companion.start(activity, 4);
        ActivityStack.getInstance().finishAll();
    }

    // 重置默认用户数据
    private void resetLocalData() {
        UserBase userBase = UserManager.getInstance().getCurrentUser();
        Context context = getApplicationContext();
        LoginLogic userSyncer = new LoginLogic(getApplicationContext());

        userBase.setFirstFat(0);
        userBase.setFirstWeight(0);
        userBase.setUnit((short) 3);
        // A null observer means nothing on this screen reacts to the upload's outcome.
        userSyncer.updateUserBase(userBase, null);
        Logger.debug(TAG, "resetLocalData userBase:" + userBase);
        new UserDataCache(context).clearUserData(userBase.getUserId());
        // 设置用户数据
        UserManager.getInstance().updateUser(userBase);

        UserManager.getInstance().saveUserInfo(
                userBase.getUserId(),           // 用户ID
                userBase.getPUId(),
                userBase.getUserName(),        // 用户名称
                userBase.getRealName(),        // 真实姓名
                userBase.getUnit()             // 单位
        );

        // 重置后重新保存当前设备信息
        if (userBase != null) {
            // Re-binds the device that BleDeviceHelper currently reports to the reset user,
            // passing its MAC and its name.
            DeviceManager.saveBoundDevice(userBase, BleDeviceHelper.getCurrentDevice().getMacNo(), BleDeviceHelper.getCurrentDevice().getDeviceName(), null);
        }
        // Sent after the local user has been rewritten, so listeners see the reset values.
        AccountLogicManager.getInstance().notifyUserAction(userBase, AccountLogicManager.USER_ACTION_TYPE.RESETDATA);

        VideoPlayer.getInstance().clear();
    }

    // 重置默认用户数据
    private void showResetAccountDialog() throws SQLException {

        BaseDialog loDialog = new ConfirmDialog(this, getString(R.string.reset_data_title), getString(R.string.reset_data_text));
        UserBase userBase = UserManager.getInstance().getCurrentUser();

        loDialog.setPositiveButton(getString(R.string.btnYes), new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                showLoadDialog(false);

                AccountApi lbApi = new AccountApi();
                // Both overrides call super first, so the observer's default handling runs before
                // the indicator is hidden.
                lbApi.resetAccount().subscribe(new HttpResponseObserver<HttpResponse>(SettingActivity.this) {
                    @Override
                    public void onNext(HttpResponse httpResponse) {
                        super.onNext(httpResponse);
                        hideLoadDialog();

                        // A null response or null result skips the local reset, but the indicator
                        // has already been hidden.
                        if (null != httpResponse && httpResponse.getResult() != null) {
                            Logger.debug(TAG, "reset account result:" + httpResponse);
                            resetLocalData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadDialog();
                    }
                });

                AnalyticsTracker.onEvent("c_set_set_resetdata");
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setNegativeButton(getString(R.string.btnCancel), new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }

    // 重置默认用户视频数据
    private void showResetVideoDialog() throws SQLException {
        // On Yes, this clears the image cache through OssImageCleaner and then the course video
        // cache and files. There is no server call and no loading indicator. Cancel only
        // dismisses.
        BaseDialog loDialog = new ConfirmDialog(this, getString(R.string.reset_data_title), getString(R.string.reset_data_video_text));
        loDialog.setPositiveButton(getString(R.string.btnYes), new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                new OssImageCleaner(SettingActivity.this).clear();
                CourseResourceHelper.clearVideoCache(getApplicationContext());
                CourseResourceHelper.clearVideoFiles(MainApplication.mContext);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setNegativeButton(getString(R.string.btnCancel), new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }

    /**
     * Called from onCreate. It caches the current user and creates the syncer used by saveUnit,
     * then sets row visibility from a fresh read of the current user.
     */
    private void initView() {
        currentUser = UserManager.getInstance().getCurrentUser();
        userBaseSyncer = new LoginLogic(this.getApplicationContext());
        Logger.debug("", "test2:" + ShealthManager.isAvailable() + " : " + ShealthManager.isEnabled());

        updateLayoutVisibility(UserManager.getInstance().getCurrentUser());
    }

    /**
     * Maps the stored weight unit to a picker row: kg 0, jing 1, lb 2. Any other unit falls back
     * to row 0, so the picker always gets a valid selection. For example, a user stored in lb
     * opens the picker on row 2.
     */
    private int getUnitIndex() {
        EnumWeightUnit unitEnum = WeightUnitUtils.getUnit(getApplicationContext());

        switch (unitEnum) {
            case UNIT_KG:
                return 0;
            case UNIT_JING:
                return 1;
            case UNIT_LB:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Preference key for the hwhealth "new" badge. While it reads 0 the badge shows; onDestroy
     * writes 1, so the badge stays hidden on later visits once this screen has been destroyed.
     */
    public static final String SP_HIHEALTH_FIRST = "key_huaweiHiHealth";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this, true);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Written on destroy rather than on open, so the badge stays visible for the whole first
        // visit.
        ServiceRegistry.getInstance().getAppPreferences().putInt(SP_HIHEALTH_FIRST, 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        visitorInterceptPending = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-run on every resume with delays of 2000 ms and 1000 ms, in addition to the zero-delay
        // refresh from initView. Re-reading the unit label shows a unit that was changed on
        // another screen.
        updateShealthState(2000);
        updateHuaweiHealthState(1000);
        mTextViewWeight.setText(WeightUnitUtils.getUnitText(getApplicationContext()));
        visitorInterceptPending = true;
    }

    /**
     * Returns at once if the binding has not filled the label. Otherwise it posts a check after
     * delay ms through ActivityStack. The row shows only when isSupported holds and authorization
     * holds, either from the cached flag or from a fresh check. The badge then follows
     * SP_HIHEALTH_FIRST. Here only the log line checks isFinishing; the visibility updates run
     * regardless.
     */
    private void updateHuaweiHealthState(int delay) {
        if (decHuaweihealthState == null) {
            return;
        }
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (HuaweiHealthChecker.isSupported(SettingActivity.this.getApplicationContext())
                        && (PermissionHelper.isAuthorized() || PermissionHelper.checkAuthorized(SettingActivity.this.getApplicationContext()))) {
                    setting_hwhealth.setVisibility(View.VISIBLE);
                    if (ServiceRegistry.getInstance().getAppPreferences().getInt(SP_HIHEALTH_FIRST) == 0) {
                        huawei_new_img.setVisibility(View.VISIBLE);
                    } else {
                        huawei_new_img.setVisibility(View.GONE);
                    }
                    if (!isFinishing()) {
                        Logger.debug(TAG, "HwHealthManager getPremission start!");
                    }
                } else {
                    setting_hwhealth.setVisibility(View.GONE);
                }
            }
        }, delay);

    }

    /**
     * Returns at once if the label is not bound. Otherwise, after delay ms, it sets the label from
     * ShealthManager.isSynced, and skips the update if the activity is finishing by then.
     */
    private void updateShealthState(int delay) {
        if (decShealthState == null) {
            return;
        }
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (ShealthManager.isSynced()) {
                        decShealthState.setText(getString(R.string.settingShealthDecSync));
                    } else {
                        decShealthState.setText(getString(R.string.settingShealthDecnoSync));
                    }
                }
            }
        }, delay);

    }

    /**
     * Builds a new bottom dialog on each open and preselects the current unit. For a visitor, the
     * first selection after a resume shows the login prompt and clears visitorInterceptPending;
     * later selections in the same resume return without saving. Other users have the index mapped
     * to a unit value, saved, and the label refreshed. Any exception inside the listener is
     * reported to Umeng.
     */
    private void showUnitPicker() {
        if (null == unitNames) {
            String[] units = getResources().getStringArray(R.array.weight_unit);
            unitNames = new ArrayList<>(units.length);
            Collections.addAll(unitNames, units);
        }

        SettingUnitDialog dialog = new SettingUnitDialog(this, unitNames);
        dialog.build().showBottom();
        dialog.setSelectedIndex(getUnitIndex());
        dialog.setOnUnitSelectedListener((index, value) -> {
            try {
                if (visitorInterceptPending && UserManager.getInstance().getCurrentUser().getUserId() == 199999999) {
                    visitorInterceptPending = false;
                    new VisitorLoginInterceptor(this, VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).intercept(null);
                } else {
                    if (UserManager.getInstance().getCurrentUser().getUserId() == 199999999) {
                        return;
                    }

                    // Index order matches getUnitIndex. For example, index 2 stores UNIT_LB's
                    // value, and saveUnit then compares it with the cached unit.
                    if (index == 0) {
                        weightUnitValue = EnumWeightUnit.UNIT_KG.getVal();
                    } else if (index == 1) {
                        weightUnitValue = EnumWeightUnit.UNIT_JING.getVal();
                    } else if (index == 2) {
                        weightUnitValue = EnumWeightUnit.UNIT_LB.getVal();
                    }
                    saveUnit(weightUnitValue);
                    mTextViewWeight.setText(WeightUnitUtils.getUnitText(getApplicationContext()));

                }
            } catch (Exception e) {
                MobclickAgent.reportError(getApplicationContext(), e);
            }
        });
    }

    // 保存用户单位
    private void saveUnit(int unit) {
        if (unit != currentUser.getUnit()) {
            DebugLogger.INSTANCE.log("unit测试   保存单位：" + unit);
            currentUser.setUnit((short) unit);
            currentUser.setSyncBle(false);
            UserManager.getInstance().updateUser(currentUser);

            UserManager.getInstance().saveUserInfo(currentUser.getUserId(), UserManager.getInstance().getPUId(),
                    currentUser.getUserName(),
                    currentUser.getRealName(), currentUser.getUnit());

            // The analytics weight-unit property is set only after the upload succeeds and only
            // while the activity is not finishing.
            userBaseSyncer.updateUserBase(currentUser, new BaseObserver<HttpResponse>() {
                @Override
                public void onSuccess(final HttpResponse o) {
                    super.onSuccess(o);
                    if (!isFinishing()) {
                        // EnumWeightUnit.get(unit) turns the stored value back into the enum,
                        // which supplies the string resource for the unit's name.
                        SensorsTracker.getInstance().setWeightUnit(getString(EnumWeightUnit.get(unit).getName()));
                    }
                }
            });


        }
    }


    /**
     * Reached from the id_visitor_pattern row. It opens the add-member screen and logs the
     * family-visitor event.
     */
    private void openFamilyVisitor() {
        NewAddMemberActivity.start(this);
        AnalyticsTracker.onEvent("c_set_family_visitor");
    }
}
