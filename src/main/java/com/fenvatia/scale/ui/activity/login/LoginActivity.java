/*
 * Runs the login screen, where a user signs in with phone and password, with phone and SMS code,
 * through one of three third-party platforms, or as a visitor. The activity is the
 * LoginContract.LoginView for LoginPresenter: it validates input, calls the presenter, and the
 * presenter calls back into the loading, countdown and navigation methods here. onCreate binds the
 * views, restores the last phone, switches to SMS mode, and then either shows the consent dialog
 * or initializes the SDKs, at most once per instance. Text watchers keep the login and send-SMS
 * controls enabled only for inputs of the right length. Each login action first checks the privacy
 * checkbox.
 */
package com.fenvatia.scale.ui.activity.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumRegisterType;
import com.fenvatia.utils.common.StatusBarUtil;
import display.DensityUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.CurrentUserHelper;
import app.date.DensityUtils;
import com.fenvatia.haoqing.common.ClickUtils;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import app.dialog3.DialogHelper;
import com.fenvatia.scale.databinding.ActivityLoginBinding;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.httpmanager.HttpInitHelper;
import com.fenvatia.scale.logic.sensors.SensorsManager;
import analytics2.SensorsTracker;
import com.fenvatia.scale.logic.sensors.SensorsInitHelper;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.login.detui.DetuiGuideHelper;
import com.fenvatia.scale.ui.activity.login.detui.DetuiInitHelper;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.ui.activity.main.presenter.NewMainConstant;
import com.fenvatia.scale.ui.activity.messagepush.notify.NotifyHelper;
import com.fenvatia.haoqing.ui.activity.resetpwd.ForgetPasswordActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.dialog.AuthDialogFragment;
import com.fenvatia.haoqing.ui.view.BubbleLayout;
import com.fenvatia.haoqing.ui.view.CountDownView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.app.youzan.YouzanHelper;
import com.fenvatia.skin.lib.SkinManager;
import com.fenvatia.utils.common.DimenUtil;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import unnamed.HuaweiHealthChecker;
import unnamed.AnalyticsTracker;
import unnamed.EventMessages;
import unnamed.DatabaseHelper;
import logging.Logger;
import unnamed.IoScheduler;
import appcontext.AppContextHolder;
import unnamed.DatabaseHelper2;
import unnamed.LoginLogic;
import unnamed.LoginTaskHelper;
import unnamed.AppPreferences;
import unnamed.MainScheduler;
import unnamed.AlarmContentStore;
import unnamed.AppInitHelper;

/**
 * Acts as both the presenter's view and the single click listener for every control, so onClick
 * dispatches on the view id.
 */
public class LoginActivity extends BaseMVPViewBindingActivity<LoginPresenter, ActivityLoginBinding> implements LoginContract.LoginView, View.OnClickListener {

    /**
     * MonitorService.start and MonitorService.stop in onPause, onResume and onDestroy receive
     * these two names together.
     */
    private static final String CLASS_NAME = "com.fenvatia.scale.ui.activity.login.LoginActivity";
    private static final String PACKAGE_NAME = "com.fenvatia.scale";

    /**
     * Source types, read from the "isFrom" extra. Values 2, 3, 5 and 6 share handling in
     * startMainActivity, value 4 hides the back icon, and value 6 hides the visitor entry.
     */
    public static final int FORM_TYPE_DEFAULT = 1;
    public static final int FORM_TYPE_ADD_USER = 2;
    public static final int FORM_TYPE_USER_CHANGE_FAIL = 3;
    public static final int FORM_TYPE_FROM_LOGOUT = 4;
    public static final int FORM_TYPE_RESET_PASSWORD = 5;
    public static final int FROM_TYPE_VISITOR = 6;

    /**
     * Assigned in createPresenter and used by the click handlers and by onDestroy.
     */
    private LoginPresenter presenter;

    /**
     * 登录模式 密码 or 验证码
     */
    private static final int MODE_PASSWORD = 2721;
    /**
     * These two values are only compared, never shown. loginMode starts at 0, which matches
     * neither, so the first selectLoginMode call always applies its mode.
     */
    private static final int MODE_SMS_CODE = 2722;

    /**
     * Limits selectLoginMode arguments and the loginMode field to the two mode constants at lint
     * time.
     */
    @IntDef({MODE_PASSWORD, MODE_SMS_CODE})
    private @interface LoginModeDef {
    }

    /**
     * Built in onCreate, made visible by checkPrivacyAgreed, and hidden again by
     * hideBubbleRunnable.
     */
    private BubbleLayout privacyBubble;
    /**
     * Attached to bubbleContainer over the last-used platform icon once the icon animation ends.
     */
    private BubbleLayout lastPlatformBubble;
    /**
     * Read from the "isFromELogin" extra. When true, onCreate shows neither the failure dialog nor
     * hides the back icon.
     */
    private boolean fromELogin;

    CustomTitleView titleBar;
    TextView selectionPasswordView;
    TextView selectionSmsCodeView;
    EditText phoneInput;
    EditText passwordInput;
    CountDownView sendSmsView;
    ImageView clearPhoneIcon;
    ImageView clearPasswordIcon;
    Button loginButton;
    ProgressBar loadingProgress;
    TextView forgetPasswordView;
    ImageView wechatIcon;
    ImageView weiboIcon;
    ImageView qqIcon;
    TextView serviceClauseView;
    CheckBox serviceCheckBox;
    TextView visitorView;
    RelativeLayout bubbleContainer;

    /**
     * Mirrors the checkbox state. It gates every login action and decides whether onPause starts
     * MonitorService.
     */
    private boolean serviceChecked;
    /**
     * Only ever moves from 0 to 1, on the first time the box is checked.
     */
    private int serviceCheckCount;
    /**
     * Stays -1 until a third-party login sets it, and onActivityResult forwards results only when
     * it holds the WEIBO_REGITSTER value.
     */
    private int pendingRegisterType = -1;
    /**
     * Starts at 0, so checkLoginInput returns false and updateLoginButton keeps the button
     * disabled until a mode is selected.
     */
    @LoginModeDef
    private int loginMode;

    // 常量缓存
    private final int phoneLength = ResourceUtils.getInteger(R.integer.length_phone);
    /**
     * These lengths are read from integer resources once, when the activity object is constructed,
     * and drive the filters, the validation and the button state.
     */
    private final int passwordMaxLength = ResourceUtils.getInteger(R.integer.length_password_max);
    private final int passwordMinLength = ResourceUtils.getInteger(R.integer.length_password_min);
    private final int smsCodeLength = ResourceUtils.getInteger(R.integer.length_sms_code);

    /*来源类型*/
    private int fromType = FORM_TYPE_DEFAULT;

    /*是否初始化过sdk*/
    private boolean sdkInitialized = false;

    /**
     * The same instance is both posted and removed, so each checkPrivacyAgreed call restarts the
     * four-second hide timer instead of stacking hides.
     */
    private final Runnable hideBubbleRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable can still fire after the activity has started finishing, so it only
            // touches the bubble while the activity is alive.
            if (privacyBubble != null && !isFinishing()) {
                privacyBubble.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 显示权限申请Dialog
     */
    private void showAuthDialog(int userId) {
        // Only onAgree leads to initSdks. onDismiss does nothing, so the SDKs stay uninitialized
        // until the user agrees.
        AuthDialogFragment authDialog = new AuthDialogFragment();
        authDialog.show(getSupportFragmentManager(), "AuthDialogFragment");
        // Non-cancelable, so back or an outside touch cannot dismiss the dialog without a choice.
        authDialog.setCancelable(false);
        authDialog.init(userId, new AuthDialogFragment.OnAuthListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onAgree() {
                // 同意后初始化SDK
                initSdks();
            }
        });
    }

    @Override
    public void stopSendSmsCountDown() {
        // Called by the presenter, for example when sending the code fails, to end the countdown
        // early.
        sendSmsView.stopCountDown();
    }


    @Override
    public void preSendSmsCountDown() {
        // Shows the loading state on the send-SMS view while the request is in flight, before the
        // countdown starts.
        sendSmsView.showLoading();
    }

    @Override
    public void showNoReigsterDialog() {
        // Offers to switch to SMS-code login. Confirming calls selectLoginMode(MODE_SMS_CODE),
        // which also clears the second input field.
        DialogHelper.INSTANCE.showConfirmDialog(R.string.health_sign_in_tips_title,
                R.string.no_register_goto_smslogin_tips, R.string.btnYes,
                new Runnable() {
                    @Override
                    public void run() {
                        selectLoginMode(MODE_SMS_CODE);
                    }
                });
    }

    @Override
    public void startSendSmsCountDown() {
        sendSmsView.startCountDown();
    }

    @Override
    public void clearPhoneInput() {
        phoneInput.getText().clear();
    }

    @Override
    public void clearPasswordOrSmsCodeInput() {
        // The same field holds the password or the SMS code, depending on loginMode.
        passwordInput.getText().clear();
    }

    @Override
    public void showLoginLoading() {
        // Disables every control that can start a login or leave the screen, so a second request
        // cannot start while one is running. hideLoginLoading reverses each change.
        loadingProgress.setVisibility(View.VISIBLE);
        loginButton.setEnabled(false);

        qqIcon.setEnabled(false);
        weiboIcon.setEnabled(false);
        wechatIcon.setEnabled(false);
        forgetPasswordView.setEnabled(false);
    }

    @Override
    public void hideLoginLoading() {
        loadingProgress.setVisibility(View.GONE);
        loginButton.setEnabled(true);

        qqIcon.setEnabled(true);
        weiboIcon.setEnabled(true);
        wechatIcon.setEnabled(true);
        forgetPasswordView.setEnabled(true);
    }

    @Override
    public void deleteVisitor() {
        // 199999999 为游客用户ID
        if (UserManager.getInstance().getUserId() == 199999999) {
            // The visitor's own stored login record is kept while the visitor is the current user.
            return;
        }
        // Checks for a stored LoginUser row keyed by the visitor id and deletes it only if one
        // exists.
        if (new DatabaseHelper2(this, 5, new Object[]{199999999}).isExist(LoginUser.class)) {
            new DatabaseHelper2(this, 1, new Object[]{199999999}).delete(LoginUser.class);

        }
    }

    @Override
    @Nullable
    public LoginPresenter createPresenter() {
        // Kept in a field because the click handlers and onDestroy call the presenter directly.
        presenter = new LoginPresenter(this);
        return presenter;
    }

    private void showLoginFailedDialog() {
        // The confirm action is empty, so the dialog only informs and then dismisses.
        DialogHelper.INSTANCE.showConfirmDialog(R.string.login_user_failed_title, R.string.login_user_failed_desc, R.string.btnYes, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void back2GuideActivity() {
        // Both branches end in finish().
        if (fromELogin) {
            finishActivity();
        } else {
            finish();
        }
    }

    @Override
    public void startMainActivity(boolean isSuccess) {
        // Source types 2, 3, 5 and 6 log out the helper's session before the main screen opens, on
        // success and on failure alike.
        if (fromType == FORM_TYPE_ADD_USER || fromType == FORM_TYPE_RESET_PASSWORD || fromType == FORM_TYPE_USER_CHANGE_FAIL || fromType == FROM_TYPE_VISITOR) {
            YouzanHelper.getInstance().logout();
        }
        if (isSuccess) {
            Logger.e("dev_sync", "loginSucc startMainActivity ");
            // The version flag is stored only for a default-source login.
            if (fromType == FORM_TYPE_DEFAULT) {
                AlarmContentStore.setVersionFlag(AppContextHolder.getVersionName(MainApplication.mContext)
                        , true);
            }
            // Uses the existing comment's visitor id. A visitor login starts no LoginTaskHelper
            // sync.
            if (UserManager.getInstance().getUserId() != 199999999) {
                // 游客时，不做任何同步数据操作
                new LoginTaskHelper().startSync(this, UserManager.getInstance().getCurrentUser());
            }
            Intent intent = new Intent(this, NewMainActivity.class);
            // The success path alone asks the main screen to reload. The failure path below leaves
            // this extra unset.
            intent.putExtra("isNeedReload", true);
            if (fromType == FORM_TYPE_ADD_USER || fromType == FORM_TYPE_RESET_PASSWORD || fromType == FORM_TYPE_USER_CHANGE_FAIL || fromType == FROM_TYPE_VISITOR) {
                intent.putExtra("isCheckDialog", true);
                intent.putExtra("tabTo", NewMainConstant.TabtoType.FROM_LOGIN_ACCUNT);
            }
            // REORDER_TO_FRONT brings an existing main activity instance forward instead of
            // stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            LoginActivity.this.startActivity(intent);
            // The login state is set after the main activity is launched, and only on success.
            UserManager.getInstance().setLoginState(getApplicationContext(), true);
        } else {
            // On failure every activity in the stack is finished first, and the login state is not
            // set.
            ActivityStack.getInstance().finishAllActivities();
            Intent intent = new Intent(this, NewMainActivity.class);
            if (fromType == FORM_TYPE_ADD_USER || fromType == FORM_TYPE_RESET_PASSWORD || fromType == FORM_TYPE_USER_CHANGE_FAIL || fromType == FROM_TYPE_VISITOR) {
                intent.putExtra("isCheckDialog", true);
                intent.putExtra("tabTo", NewMainConstant.TabtoType.FROM_LOGIN_ACCUNT);
            }
            // setFlags replaces any flags here, while the success path adds to them with addFlags.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            LoginActivity.this.startActivity(intent);
        }
    }

    /**
     * Puts fromType into the "isFrom" extra that onCreate reads back.
     */
    public static void start(Context context, int fromType) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isFrom", fromType);
        context.startActivity(intent);
    }

    public void hiddenKeyBoard() {
        // 隐藏软键盘
        View view = getWindow().getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Creates the visitor user on the IO scheduler, merges it into the local database, and
     * delivers the result on the main thread. It emits true only when the user is written: either
     * no stored row exists and create returns more than 0, or the stored row differs and has an
     * older update time. In every other case nothing is emitted, and the observer takes no action.
     */
    private void syncUserAndLogin() {

        Observable.<Boolean>create(subscriber -> {
            UserBase newUser = CurrentUserHelper.createVisitorUser();

            newUser.setSyncBle(true);
            newUser.setSyncCloud(true);
            if (newUser == null) {
                return;
            }

            if (new DatabaseHelper(LoginActivity.this, 6, new Object[]{newUser.getUserId()}).isExist(UserBase.class)) {
                UserBase mUser = new DatabaseHelper(LoginActivity.this, 1, new Object[]{newUser.getUserId()}).queryOne(UserBase.class);

                // The stored row's id is copied onto the new user, so that the later
                // mUser.setId(newUser.getId()) keeps the same database key.
                newUser.setId(mUser.getId());
                // A compareTo result of 0 means the users match, so nothing is written or emitted.
                if (mUser.compareTo(newUser) != 0) {
                    // 本地数据较旧时更新本地用户
                    if (newUser.getUpdateTime() > mUser.getUpdateTime()) {
                        mUser.setAvatarUrl(newUser.getAvatarUrl());
                        mUser.setBasisWeight(newUser.getBasisWeight());
                        mUser.setBirthday(newUser.getBirthday());
                        mUser.setDescription(newUser.getDescription());
                        mUser.setFirstFat(newUser.getFirstFat());
                        mUser.setHeight(newUser.getHeight());
                        mUser.setId(newUser.getId());
                        mUser.setIndexImgUrl(newUser.getIndexImgUrl());
                        mUser.setRealName(newUser.getRealName());
                        mUser.setSex(newUser.getSex());
                        mUser.setUnit(newUser.getUnit());
                        mUser.setUpdateTime(newUser.getUpdateTime());
                        mUser.setCreateTime(newUser.getCreateTime());
                        mUser.setIsSetPassword(newUser.getIsSetPassword());

                        // The database row, the current-user cache and the login-user record are
                        // all updated from the same merged data.
                        new DatabaseHelper(LoginActivity.this).update(mUser);
                        UserManager.getInstance().saveCurrentUser(mUser);
                        Logger.e("dev_sync", "getUserInfoChanged saveCurrentUser =  " + newUser);
                        UserManager.getInstance().updateLoginUser(newUser.getUserId(), newUser.getPUId(), newUser.getUserName(),
                                newUser.getRealName(), newUser.getUnit());

                        subscriber.onNext(true);
                        subscriber.onComplete();
                    }
                }

            } else { // 用户全新登陆
                // A return value of 0 or less counts as a failed insert, and the method returns
                // without saving or emitting.
                long createStatus = new DatabaseHelper(LoginActivity.this).create(newUser);
                if (createStatus > 0) {
                    UserManager.getInstance().saveCurrentUser(newUser);
                    UserManager.getInstance().updateLoginUser(newUser.getUserId(), newUser.getPUId(), newUser.getUserName(),
                            newUser.getRealName(), newUser.getUnit());
                } else {
                    return;
                }
                Logger.e("dev_sync", "getUserInfoChanged create  =  " + newUser);
                subscriber.onNext(true);
                subscriber.onComplete();
            }
        })
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new SimpleDisposableObserver<Boolean>(getApplicationContext()) {
                    @Override
                    public void onNext(Boolean needChange) {
                        // Posted sticky, so subscribers that register later, such as the main
                        // activity, still receive the LoginStateEvent.
                        if (needChange) {
                            hideLoginLoading();
                            EventMessages.LoginStateEvent loginStateEvent = new EventMessages.LoginStateEvent(
                                    false);
                            EventBus.getDefault().postSticky(loginStateEvent);

                            startMainActivity(true);
                            finishActivity();
                        }
                    }
                    // Errors are ignored, so nothing on screen changes when the database work
                    // fails.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightStatusBar(this, true);
        // Tracking is turned off while this screen exists, and onDestroy turns it back on.
        SensorsManager.getInstance().setTrackEnabled(false);
        initView();
        setupListeners();
        // The last phone is restored unless the stored value is the string "0". The setText also
        // triggers the phone watcher that setupListeners has already attached.
        if (!AlarmContentStore.getLastPhone().equals("0")) {
            phoneInput.setText(AlarmContentStore.getLastPhone());
        }
        // Both bubbles are created up front so that checkPrivacyAgreed and the animation end
        // handler can reuse them.
        lastPlatformBubble = AppStoreHelper.createBubble(this, getString(R.string.login_last_platform), true);
        privacyBubble = AppStoreHelper.createBubble(this, getString(R.string.elogin_privacy_allow), false);
        // The send-SMS view starts enabled only when the restored text is exactly 13 characters
        // long.
        sendSmsView.setEnabled(phoneInput.length() == 13);
        sendSmsView.setTextEnable(phoneInput.length() == 13);
        // Runs while loginMode is still 0, so the button starts disabled whatever the phone text
        // is.
        updateLoginButton();
        selectLoginMode(MODE_SMS_CODE);
        startThreePartyIconAnimation();
        setAgreementText(serviceClauseView, getResources().getColor(R.color.menstrual_text_color));
        // fromType is read after the views are set up, yet before updateVisitorVisibility, which
        // depends on it.
        if (getIntent() != null) {
            fromType = getIntent().getIntExtra("isFrom", FORM_TYPE_DEFAULT);
            fromELogin = getIntent().getBooleanExtra("isFromELogin", false);

            if (fromType == FORM_TYPE_USER_CHANGE_FAIL && !fromELogin) {
                showLoginFailedDialog();
            } else if (fromType == FORM_TYPE_FROM_LOGOUT && !fromELogin) {
                titleBar.setBackIconVisibility(View.GONE);
            }
        }

        serviceCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            serviceChecked = isChecked;
            // Checking the box stores the privacy agreement, but unchecking it does not clear the
            // stored preference.
            if (serviceChecked) AppPreferences.setPrivacyAgreed(true);
            if (serviceChecked && serviceCheckCount == 0) serviceCheckCount++;
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        int userId = AlarmContentStore.getUserId();
        // The consent dialog is shown if privacy was never agreed or the stored user id needs
        // authorization. Otherwise the SDKs start at once.
        if (!AppPreferences.isPrivacyAgreed() || AlarmContentStore.needAuth(userId)) {
            if (isFinishing()) return;
            showAuthDialog(userId);
        } else {
            initSdks();
        }
        updateVisitorVisibility();
    }

    // 初始化SDK
    private void initSdks() {
        // Keeps the onCreate path and the dialog's onAgree path from initializing the SDKs twice
        // within one instance.
        if (sdkInitialized) return;
        DetuiInitHelper.init(getApplicationContext());
        new LoginLogic(this).init();
        new HttpInitHelper().init();
        AnalyticsTracker.init(getApplicationContext());
        SensorsInitHelper.init(getApplicationContext());
        AppInitHelper.init(getApplicationContext());

        sdkInitialized = true;
        // The first-launch flag is cleared before the guide is shown, so the guide appears once
        // per process even if this activity is created again.
        if (DetuiGuideHelper.shouldShowGuide(this) && MainApplication.isFirstLaunch) {
            MainApplication.isFirstLaunch = false;
            DetuiGuideHelper.getInstance(getApplicationContext()).showGuide(this, 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released before tracking is re-enabled and the monitor is stopped.
        presenter.onDestroy();
        SensorsManager.getInstance().setTrackEnabled(true);
        MonitorService.stop(this, PACKAGE_NAME, CLASS_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        // MonitorService runs only once the user has checked the box. After 500 ms a toast
        // appears, but only if the app is then in the background.
        if (serviceChecked) {
            MonitorService.start(this, PACKAGE_NAME, CLASS_NAME);
            // 切到后台时提示
            ActivityStack.getInstance().runDelayed(() -> {
                if (ActivityStack.getInstance().isAppBackground() && !isFinishing()) {
                    showToast(R.string.monitor_hannel_notify_backgroup_desc);
                }
            }, 500L);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the foreground stops the monitor that onPause started.
        MonitorService.stop(this, PACKAGE_NAME, CLASS_NAME);
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first. Only the default source type then calls
        // back2GuideActivity as well.
        super.onBackPressed();
        if (fromType == FORM_TYPE_DEFAULT) {
            back2GuideActivity();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches outside the child views hide the keyboard and are consumed.
        DensityUtils.hideKeyboard(this);
        return true;
    }

    private void initView() {
        // The binding's fields are cast and cached into plain fields, which the rest of the class
        // uses.
        titleBar = ((ActivityLoginBinding)binding).titleBar;
        selectionPasswordView = ((ActivityLoginBinding)binding).tvSelectionPassword;
        selectionSmsCodeView =((ActivityLoginBinding)binding).tvSelectionSmsCode;
        phoneInput = ((ActivityLoginBinding)binding).edtPhone;
        passwordInput = ((ActivityLoginBinding)binding).edtPassword;
        sendSmsView =((ActivityLoginBinding)binding).tvSendSms;
        clearPhoneIcon = ((ActivityLoginBinding)binding).ivClearPhone;
        clearPasswordIcon = ((ActivityLoginBinding)binding).ivClearPassword;
        loginButton = ((ActivityLoginBinding)binding).btnLogin;
        loadingProgress = ((ActivityLoginBinding)binding).pbLoadingLogin;
        forgetPasswordView = ((ActivityLoginBinding)binding).tvForgetPassword;
        wechatIcon = ((ActivityLoginBinding)binding).includeOhterway.ivWechat;
        weiboIcon = ((ActivityLoginBinding)binding).includeOhterway.ivWeibo;
        qqIcon = ((ActivityLoginBinding)binding).includeOhterway.ivQq;
        serviceClauseView = ((ActivityLoginBinding)binding).tvServiceClause;
        serviceCheckBox = ((ActivityLoginBinding)binding).loginServiceCheckbox;
        visitorView = ((ActivityLoginBinding)binding).tvLoginVisitor;
        bubbleContainer = ((ActivityLoginBinding)binding).loginBubbleContainer;

        // Every control routes to this activity's onClick, so each new id must be added there.
        selectionPasswordView.setOnClickListener(this);
        selectionSmsCodeView.setOnClickListener(this);
        sendSmsView.setOnClickListener(this);
        clearPhoneIcon.setOnClickListener(this);
        clearPasswordIcon.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        wechatIcon.setOnClickListener(this);
        qqIcon.setOnClickListener(this);
        weiboIcon.setOnClickListener(this);
        visitorView.setOnClickListener(this);
        ((ActivityLoginBinding)binding).loginServiceCkLayout.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When ClickUtils.f(-1) returns true, the click is only tracked and otherwise ignored.
        if (ClickUtils.f(-1)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The keyboard is hidden before any action runs, including actions that open dialogs or
        // other screens.
        hiddenKeyBoard();
        switch (v.getId()) {
            case R.id.tv_selection_password:
                selectLoginMode(MODE_PASSWORD);
                break;
            case R.id.tv_selection_sms_code:
                selectLoginMode(MODE_SMS_CODE);
                break;
            case R.id.tv_send_sms:
                // 发送短信验证
                String phone = phoneInput.getText().toString().replaceAll(" ", "");
                if (checkPhoneValid(phone)) {
                    presenter.sendSmsCode(phone);
                }
                break;
            case R.id.iv_clear_phone:
                clearPhoneInput();
                break;
            case R.id.iv_clear_password:
                clearPasswordOrSmsCodeInput();
                break;
            case R.id.btn_login:
                // Every login path is gated on the checkbox. When it is unchecked,
                // checkPrivacyAgreed shows the bubble and nothing else happens.
                if (checkPrivacyAgreed()) {
                    SensorsTracker.getInstance().trackLoginClick();
                    String phoneNum = removeSpaces(phoneInput.getText().toString());
                    String password = passwordInput.getText().toString();
                    if (checkLoginInput(phoneNum, password)) {
                        // The unstripped text, spaces included, is saved, and onCreate later puts
                        // it straight back into the field.
                        AlarmContentStore.setLastPhone(phoneInput.getText().toString());
                        AlarmContentStore.setLoginClicked(true);
                        // The presenter's login starts only after prepareLogin emits. loginMode
                        // picks the register type, and only password mode passes true as the first
                        // flag.
                        new LoginLogic(getApplicationContext())
                                .prepareLogin()
                                .subscribe(new SimpleDisposableObserver<String>(getApplicationContext()) {
                                    @Override
                                    public void onNext(@NotNull String result) {
                                        if (loginMode == MODE_PASSWORD) {
                                            presenter.login(phoneNum, password, EnumRegisterType.PHONE_REGITSTER, true, false);
                                        } else if (loginMode == MODE_SMS_CODE) {
                                            presenter.login(phoneNum, password, EnumRegisterType.SMS_LOGIN, false, false);
                                        }
                                    }

                                    @Override
                                    public void onError(@NotNull Throwable e) {
                                        Logger.log("dev_login", "onError e:" + e.getMessage());
                                    }
                                });
                    } else {
                        // On invalid input the click is tracked here and the method returns early,
                        // so the shared tracking at the end is skipped.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }

                break;
            case R.id.tv_forget_password:
                // Forgot-password does nothing outside password mode, and the view is also hidden
                // in SMS mode.
                if (loginMode != MODE_PASSWORD) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                String pNum = phoneInput.getText().toString();
                ForgetPasswordActivity.start(this, pNum);
                break;
            case R.id.iv_wechat:
                if (checkPrivacyAgreed()) {
                    SensorsTracker.getInstance().trackLoginClick();
                    // A platform login starts only if the matching app is installed, and otherwise
                    // a toast is shown.
                    if (HuaweiHealthChecker.isWechatInstalled(this)) {
                        AnalyticsTracker.onEvent("c_login_weixin");
                        AlarmContentStore.setLoginClicked(true);
                        // pendingRegisterType is recorded before login, so onActivityResult knows
                        // which flow the returning result belongs to.
                        pendingRegisterType = EnumRegisterType.WEIXIN_REGITSTER.getVal();
                        presenter.login(null, null, EnumRegisterType.WEIXIN_REGITSTER, true, false);
                    } else {
                        showToast(R.string.hotgroup_card_share_no_app);
                    }
                }
                break;
            case R.id.iv_qq:
                if (checkPrivacyAgreed()) {
                    SensorsTracker.getInstance().trackLoginClick();
                    if (HuaweiHealthChecker.isQQInstalled(this)) {
                        AnalyticsTracker.onEvent("c_login_qq");
                        AlarmContentStore.setLoginClicked(true);
                        pendingRegisterType = EnumRegisterType.QQ_REGITSTER.getVal();
                        presenter.login(null, null, EnumRegisterType.QQ_REGITSTER, true, false);
                    } else {
                        showToast(R.string.hotgroup_card_share_no_app);
                    }
                }
                break;
            case R.id.iv_weibo:
                if (checkPrivacyAgreed()) {
                    SensorsTracker.getInstance().trackLoginClick();
                    if (HuaweiHealthChecker.isWeiboInstalled(this)) {
                        AnalyticsTracker.onEvent("c_login_weibo");
                        AlarmContentStore.setLoginClicked(true);
                        pendingRegisterType = EnumRegisterType.WEIBO_REGITSTER.getVal();
                        presenter.login(null, null, EnumRegisterType.WEIBO_REGITSTER, true, false);
                    } else {
                        showToast(R.string.hotgroup_card_share_no_app);
                    }
                }
                break;
            case R.id.tv_login_visitor:
                // The skin load, notification clear and skin tracking run before the privacy
                // check, so they happen even when the visitor login is then blocked.
                SkinManager.getInstance().loadSkin(UserManager.getInstance().getUserId(), "");
                NotifyHelper.INSTANCE.clear();
                SensorsTracker.getInstance().trackSkin(MainApplication.mContext.getString(R.string.classic_skin));
                if (checkPrivacyAgreed()) {
                    // The load dialog is shown before syncUserAndLogin, which hides loading and
                    // moves on only when the visitor user is written.
                    showLoadDialog(true);
                    syncUserAndLogin();
                }
                break;
            case R.id.login_service_ck_layout:
                Logger.log("dev_login","ckClick login_service_ck_layout .....");
                ((ActivityLoginBinding)binding).loginServiceCheckbox.setChecked(!((ActivityLoginBinding)binding).loginServiceCheckbox.isChecked());

                break;
            default:
                break;
        }
        // Reached by every case except the early returns, each of which tracks the click before
        // returning.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 选择登录模式
     *
     * @param mode 密码or验证码
     */
    @Override
    public void selectLoginMode(@LoginModeDef int mode) {
        // Reselecting the current mode keeps the typed input, because the clear below is skipped.
        if (loginMode == mode) {
            return;
        }

        loginMode = mode;

        if (mode == MODE_PASSWORD) {
            AnalyticsTracker.onEvent("c_login_password");
            sendSmsView.setVisibility(View.GONE);
            loginButton.setText(R.string.guideFirstBtn);

            String passwordHintFormat = getString(R.string.hint_input_password_14);
            SpannableString passwordHintSpanableStr = new SpannableString(passwordHintFormat);
            // The true flag gives the size in dip, so the 14 is scaled by screen density.
            AbsoluteSizeSpan passwordHintAbsoluteSizeSpan = new AbsoluteSizeSpan(14, true);
            passwordHintSpanableStr.setSpan(passwordHintAbsoluteSizeSpan, 0, passwordHintFormat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            passwordInput.setHint(passwordHintSpanableStr);

            // The field is cleared before its input type and length filter change, so text typed
            // for the other mode never carries over.
            passwordInput.getText().clear();
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // The filter stops typing beyond passwordMaxLength, while checkPasswordValid also
            // rejects longer text.
            passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordMaxLength)});

            forgetPasswordView.setVisibility(View.VISIBLE);
            selectionSmsCodeView.setVisibility(View.VISIBLE);
            // Only the toggle for switching to the other mode stays visible.
            selectionPasswordView.setVisibility(View.GONE);

        } else if (mode == MODE_SMS_CODE) {
            AnalyticsTracker.onEvent("c_login_verificationcode");
            sendSmsView.setVisibility(View.VISIBLE);
            loginButton.setText(R.string.guideSmsFirstBtn);

            String verificationCodeHintFormat = getString(R.string.hint_input_sms_code_14);
            SpannableString verificationCodeHintSpanableStr = new SpannableString(verificationCodeHintFormat);
            AbsoluteSizeSpan verificationCodeHintAbsoluteSizeSpan = new AbsoluteSizeSpan(14, true);
            verificationCodeHintSpanableStr.setSpan(verificationCodeHintAbsoluteSizeSpan, 0, verificationCodeHintFormat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            passwordInput.setHint(verificationCodeHintSpanableStr);

            passwordInput.getText().clear();
            // Number input and an smsCodeLength filter limit the field to digits of the code's
            // length.
            passwordInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(smsCodeLength)});

            // Hidden on entering SMS mode, and the password watcher changes this icon only in
            // password mode.
            clearPasswordIcon.setVisibility(View.INVISIBLE);
            forgetPasswordView.setVisibility(View.GONE);
            selectionSmsCodeView.setVisibility(View.GONE);
            selectionPasswordView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检查登录输入是否合法
     *
     * @param phoneNumber 手机号码
     * @param str         密码 or 验证码
     */
    private boolean checkLoginInput(String phoneNumber, String str) {
        // loginMode 0 matches no case and falls through to false.
        switch (loginMode) {
            case MODE_PASSWORD:
                return checkPhoneValid(phoneNumber) && checkPasswordValid(str);

            case MODE_SMS_CODE:
                return checkPhoneValid(phoneNumber) && checkVerificationCode(str);
        }

        return false;
    }

    /**
     * 检查手机号码
     *
     * @param phoneNumber 手机号码
     */
    private boolean checkPhoneValid(String phoneNumber) {
        // An empty number and a malformed number get different toasts. Both return false, so the
        // caller stops.
        if (DensityUtil.isEmpty(phoneNumber)) {
            showToast(getString(R.string.guideRegTipEnterMobile));
            return false;
        }

        if (!DensityUtil.isPhoneNumber(phoneNumber)) {
            showToast(getString(R.string.guideRegTipPwdError));
            return false;
        }

        return true;
    }

    /**
     * 检查密码格式
     *
     * @param password 密码
     */
    private boolean checkPasswordValid(String password) {
        // A valid password satisfies passwordMinLength ≤ length ≤ passwordMaxLength, and each
        // failed bound gets its own toast.
        if (DensityUtil.isEmpty(password)) {
            showToast(getString(R.string.passwordEmpty));
            return false;
        }

        if (password.length() < passwordMinLength) {
            showToast(getString(R.string.guideRegisterTipPwdLength));
            return false;
        }

        if (password.length() > passwordMaxLength) {
            showToast(getString(R.string.guideRegisterTipPwdSm));
            return false;
        }

        return true;
    }

    /**
     * 检查验证码
     *
     * @param verificationCode 验证码
     */
    private boolean checkVerificationCode(String verificationCode) {
        if (TextUtils.isEmpty(verificationCode)) {
            showToast(getString(R.string.verificationCodeEmpty));
            return false;
        } else if (verificationCode.length() != 6) {
            showToast(getString(R.string.verificationCodeLengthErrorTips));
            return false;
        }

        return true;
    }

    /**
     * 文字去空格
     */
    private String removeSpaces(String str) {
        // Only ASCII spaces are removed, and tabs and other whitespace stay.
        return str.replaceAll(" ", "");
    }

    /**
     * 开始三方登录图标动画
     */
    @Override
    public void startThreePartyIconAnimation() {
        // 添加Layout被渲染的时候的监听
        qqIcon.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            // Waiting for the first pre-draw means the icons are laid out before they move.
            @Override
            public boolean onPreDraw() {
                // 渲染结束后移除Layout被渲染的时候的监听对象
                qqIcon.getViewTreeObserver().removeOnPreDrawListener(this);

                // The icons become visible after 700 ms, the same delay the animator set waits
                // before it starts.
                ActivityStack.getInstance().runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        qqIcon.setVisibility(View.VISIBLE);
                        wechatIcon.setVisibility(View.VISIBLE);
                        weiboIcon.setVisibility(View.VISIBLE);
                    }
                }, 700);

                // The wechat icon slides 86 dp left and the weibo icon 86 dp right together over
                // 200 ms, while the qq icon stays in the center.
                Animator wechatIconAnim =
                        ObjectAnimator.ofFloat(wechatIcon, "translationX", 0, -DimenUtil.dp2px(MainApplication.mContext, 86) + 0);
                wechatIconAnim.setDuration(200);

                Animator weiboIconAnim =
                        ObjectAnimator.ofFloat(weiboIcon, "translationX", 0, DimenUtil.dp2px(MainApplication.mContext, 86) + 0);
                weiboIconAnim.setDuration(200);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(wechatIconAnim).with(weiboIconAnim).after(700);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        /*
                         * 判断是否有上次三方登录方式，等三方图标动画结束后在对应图标上显示小气泡。
                         */
                        int loginPlatform = AlarmContentStore.getLoginPlatform();
                        // Values that match none of the three platform types leave threeViewLast
                        // null, and then no bubble is shown.
                        Logger.d("=========loginPlatform" + loginPlatform);
                        // 找到上次使用的三方登录图标
                        ImageView threeViewLast = null;
                        if (loginPlatform == EnumRegisterType.WEIXIN_REGITSTER.getVal()) {
                            threeViewLast = LoginActivity.this.wechatIcon;
                        } else if (loginPlatform == EnumRegisterType.QQ_REGITSTER.getVal()) {
                            threeViewLast = LoginActivity.this.qqIcon;
                        } else if (loginPlatform == EnumRegisterType.WEIBO_REGITSTER.getVal()) {
                            threeViewLast = LoginActivity.this.weiboIcon;
                        }

                        // The bubble is aligned to the chosen icon before it is added, using
                        // positions that exist only after the slide ends.
                        if (loginPlatform > 0 && threeViewLast != null) {
                            AppStoreHelper.alignBubble(threeViewLast, lastPlatformBubble, true);
                            bubbleContainer.addView(lastPlatformBubble);
                        }
                    }
                });

                animatorSet.start();

                // Returning true lets the current frame draw.
                return true;
            }
        });
    }

    /**
     * 设置条文协议
     */
    private void setAgreementText(TextView textView, final int linkColor) {
        // The two link spans cover fixed character ranges 0–4 and 7–11 of the resource string, so
        // the string in every locale must place its link words at those offsets. A shorter string
        // makes setSpan throw, the catch absorbs it, and no text is set.
        try {
            SpannableStringBuilder ssb = new SpannableStringBuilder();

            ssb.append(getString(R.string.guideRegTipAgreeRegisterDesc));
            ssb.setSpan(null, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            ssb.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The link color and underline apply to each link span, while the rest of the
                    // text keeps the view's style.
                    ds.setUnderlineText(true);
                    ds.setColor(linkColor);
                }

                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View ds) {
                    Logger.log("dev_clause", "ProtocalDialog1111 init");
                    // The page opens from the top activity on the stack rather than from this
                    // view's context.
                    DensityUtils.openWebPage(ActivityStack.getInstance().getTopActivity(), "https://www.vendor.example/others/agreement/", 0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(ds);
                }
            }, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            ssb.setSpan(null, 7, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            ssb.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(true);
                    ds.setColor(linkColor);
                }

                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View ds) {
                    DensityUtils.openWebPage(ActivityStack.getInstance().getTopActivity(), "https://www.vendor.example/others/privacy/", 0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(ds);
                }
            }, 7, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            textView.setText(ssb);
            // Opaque white is used as the highlight color shown when a link is pressed.
            textView.setHighlightColor(Color.parseColor("#ffffffff"));
            // ClickableSpan receives taps only when LinkMovementMethod is set.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns serviceChecked as it is. When it is false, the bubble is shown beside the checkbox
     * as a side effect.
     */
    private boolean checkPrivacyAgreed() {
        if (!serviceChecked) {
            AppStoreHelper.alignBubble(serviceCheckBox, privacyBubble, false);

            if (privacyBubble == null) {
                privacyBubble = AppStoreHelper.createBubble(this, getString(R.string.elogin_privacy_allow), false);
            }
            privacyBubble.setVisibility(View.VISIBLE);
            // The bubble is added only when it has no parent, because adding a view that already
            // has a parent throws.
            if (privacyBubble.getParent() == null) {
                bubbleContainer.addView(privacyBubble);
            }
            // Removing the pending hide first means repeated taps keep the bubble up for a full
            // four seconds after the last one.
            ActivityStack.getInstance().getHandler().removeCallbacks(hideBubbleRunnable);
            ActivityStack.getInstance().getHandler().postDelayed(hideBubbleRunnable, 4000L);//四秒后隐藏
        }
        return serviceChecked;
    }

    /**
     * Example: in password mode, the stripped phone length must equal phoneLength and the field
     * must hold at least passwordMinLength characters. In SMS mode, the code length must equal
     * smsCodeLength exactly.
     */
    private void updateLoginButton() {
        boolean phoneEnable;
        boolean otherEnable = false;

        phoneEnable = removeSpaces(phoneInput.getText().toString()).length() == phoneLength;
        switch (loginMode) {
            case MODE_PASSWORD:
                otherEnable = passwordInput.length() >= passwordMinLength;
                break;
            case MODE_SMS_CODE:
                otherEnable = passwordInput.length() == smsCodeLength;
                break;
            default:
                break;
        }

        loginButton.setEnabled(phoneEnable && otherEnable);
    }

    private void setupListeners() {
        // 手机输入框
        phoneInput.addTextChangedListener(new TextWatcher() {
            String beforeText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The text as it was before the change is kept for limitInput in onTextChanged.
                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DensityUtils.limitInput(phoneInput, s.toString(), beforeText);
                // start and before locate the edit, so formatPhoneNumber can tell which part of
                // the text changed.
                DensityUtils.formatPhoneNumber(phoneInput, s.toString(), start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon depends on the stripped length, so text made only of spaces
                // leaves it hidden.
                int dataLength = removeSpaces(s.toString()).length();

                boolean hasInputData = dataLength > 0;
                clearPhoneIcon.setVisibility(hasInputData ? View.VISIBLE : View.INVISIBLE);

                // A running countdown owns the send view's state, so typing cannot re-enable it
                // early.
                if (!sendSmsView.isCounting()) {
                    // This compares the unstripped length to phoneLength + 2, while
                    // updateLoginButton compares the stripped length to phoneLength.
                    sendSmsView.setEnabled(s.length() == phoneLength + 2);
                    sendSmsView.setTextEnable(s.length() == phoneLength + 2);
                }

                // 更新登录按钮是否可点击
                updateLoginButton();
            }
        });

        // 密码输入框
        passwordInput.addTextChangedListener(new TextWatcher() {
            String beforeText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DensityUtils.limitInput(passwordInput, s.toString(), beforeText);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon tracks the text only in password mode, and it stays hidden in SMS
                // mode.
                if (loginMode == MODE_PASSWORD) {
                    boolean hasInputData = s.length() > 0;
                    if (hasInputData) {
                        clearPasswordIcon.setVisibility(View.VISIBLE);
                    } else {
                        clearPasswordIcon.setVisibility(View.INVISIBLE);
                    }
                }

                // 更新登录按钮是否可点击
                updateLoginButton();
            }
        });

        sendSmsView.setCountStateListener(new CountDownView.CountDownListener() {
            @Override
            public void onCountStart(CountDownView countDownView) {
                // 0x00000000 is fully transparent, so the countdown draws no background.
                countDownView.setBackgroundColor(0x00000000);
                countDownView.setTextColor(ResourceUtils.getColor(R.color.menstrual_desc_color_60));
            }

            @Override
            public void onTick(CountDownView countDownView) {

            }

            @Override
            public void onDisabled(CountDownView countDownView) {
                countDownView.setTextColor(ResourceUtils.getColor
                        (R.color.selector_login_custom_text_color));
                countDownView.setBackgroundColor(0x00000000);
            }

            @Override
            public void onReset(CountDownView countDownView) {
                // On reset the view is re-enabled by the same 13-character rule that onCreate
                // uses, not by the watcher's length rule.
                countDownView.setEnabled(phoneInput.getText().toString().length() == 13);
                countDownView.setTextEnable(phoneInput.getText().toString().length() == 13);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a pending WEIBO_REGITSTER login forwards the result to AccountLogicManager, and the
        // other platforms ignore it here.
        if (pendingRegisterType == EnumRegisterType.WEIBO_REGITSTER.getVal()) {
            AccountLogicManager accountLogicManager = AccountLogicManager.getInstance();
            accountLogicManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void updateVisitorVisibility(){
        // A user who came from visitor mode cannot pick the visitor login again.
        visitorView.setVisibility(fromType == FROM_TYPE_VISITOR ? View.GONE : View.VISIBLE);
    }
}
