/*
 * Account-and-security settings screen: it shows how the user signed in and whether a phone number
 * is bound, and offers password reset, phone binding or change, account deletion and logout.
 * onCreate registers with EventBus, binds the views, fills the phone and password rows from the
 * current user, embeds BindAccountFragment in bind_content, and picks the login-type icon and
 * label from the latest stored login record. Every clickable row is routed through onClickEvent.
 * Logout by an account without a registered phone first shows a bind-phone prompt, whose second
 * button goes on to the logout confirmation. EventBus events reopen that confirmation or refresh
 * the account rows, onDestroy unregisters and dismisses both dialogs, and activity results are
 * forwarded to the injected LoginManager.
 */
package com.fenvatia.haoqing.ui.activity.setting;

import com.fenvatia.haoqing.account.export.AccountEvents;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.account.databinding.ActivitySettingUserAndSafeBinding;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.db.LoginUserDBManager;
import com.fenvatia.haoqing.ui.activity.bindaccount.BindAccountFragment;
import com.fenvatia.haoqing.ui.activity.bindphone.BindPhoneActivity;
import com.fenvatia.haoqing.ui.activity.bindphone.BindPhoneTipDialog;
import com.fenvatia.haoqing.ui.activity.bindphone.BindPhoneTipHelper;
import com.fenvatia.haoqing.ui.activity.bindphone.ChangePhoneCodeActivity;
import com.fenvatia.haoqing.ui.activity.bindphone.NewBindPhoneActivity;
import com.fenvatia.haoqing.ui.activity.resetpwd.ForgetPasswordActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import account.di.LoginManager;

import app.login.AccountSync2;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.confirm.YesNoDialogs;

import app.date.StringUtil;

import app.util7.TouchAreaHelper;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import app.util7.TextFormatUtils;

import app.logging.FileLogger;

/**
 * The ARouter path lets other modules open this screen by path, and Hilt injects accountHelper
 * before onCreate runs.
 */
@Route(path = "/account/activity/userandsafe")
@AndroidEntryPoint
public class SettingUserAndSafeActivity extends Hilt_SettingUserAndSafeActivity<BasePresenter2, ActivitySettingUserAndSafeBinding> {

    public RelativeLayout resetPasswordLayout;
    public LinearLayout phoneSettingLayout;
    public ImageView arrowImage;
    public LinearLayout changePhoneLayout;
    public TextView phoneText;
    public TextView noPhoneText;
    public TextView bindTipText;
    public TextView changePasswordText;
    /**
     * Filled only by updateAccountViews for phone-registered accounts, so it stays null otherwise
     * and the reset-password click then shows the bind-phone tip.
     */
    public String phoneNo;
    /**
     * Both dialogs are held in fields so that onDestroy can dismiss whichever is still open.
     */
    public BindPhoneTipDialog bindPhoneTipDialog;
    public YmDialogYesNo logoutDialog = null;
    public ImageView loginTypeIcon;
    public TextView loginTypeText;

    /**
     * Used only in onActivityResult.
     */
    @Inject
    public LoginManager accountHelper;


    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; the subscribers are logoutCancelBindPhone and
        // onBindPhoneSucc.
        EventBus.getDefault().register(this);
        StatusBarUtils.setFullScreenTransparent(this, true);
        // initView must run before updateAccountViews and updatePasswordText, because both write
        // to the view fields it fills; called earlier they would hit null fields.
        initView();
        updateAccountViews();

        updatePasswordText();
        BindAccountFragment fragment = BindAccountFragment.newInstance();
        // Replaces whatever is in the bind_content container with a fresh BindAccountFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.bind_content, fragment).commit();
        // Looks up login records by the stored user id; queryLast yields the latest record or
        // null.
        LoginUserDBManager dbManager = new LoginUserDBManager(this, 3, new Object[]{UserInfoUtil.getInstance().getStoredUId()});
        LoginUser loginUser = dbManager.queryLast(LoginUser.class);

        // With no record, or with a type that matches none of the branches, the icon and label
        // keep whatever the layout shows.
        if (loginUser != null) {
            short type = loginUser.getLoginType();
            FileLogger.debug("devuser", "SettingUserAndSafeActivity  type = " + type);
            // SMS login, phone registration and ELOGIN all share the phone icon and label.
            if (type == EnumRegisterType.SMS_LOGIN.getVal() || type == EnumRegisterType.PHONE_REGITSTER.getVal() || type == EnumRegisterType.ELOGIN.getVal()) {
                loginTypeIcon.setImageResource(R.drawable.hq_me_set_account_phone_small);
                loginTypeText.setText(getResources().getString(R.string.settingUserAndSafe_phone));
            } else if (type == EnumRegisterType.QQ_REGITSTER.getVal()) {
                loginTypeIcon.setImageResource(R.drawable.hq_me_set_account_qq1);
                loginTypeText.setText(getResources().getString(R.string.tencentqq));
            } else if (type == EnumRegisterType.WEIBO_REGITSTER.getVal()) {
                loginTypeIcon.setImageResource(R.drawable.hq_me_set_account_weibo1);
                loginTypeText.setText(getResources().getString(R.string.sinaweibo));
            } else if (type == EnumRegisterType.WEIXIN_REGITSTER.getVal()) {
                loginTypeIcon.setImageResource(R.drawable.hq_me_set_account_wechat1);
                loginTypeText.setText(getResources().getString(R.string.thrid_weixin));
            }
        }
    }

    private void initView() {
        arrowImage = getBinding().imgArrow;
        noPhoneText = getBinding().tvNoPhone;
        phoneText = getBinding().tvPhone;
        phoneSettingLayout = getBinding().settingPhone;
        phoneSettingLayout.setOnClickListener(this::onClickEvent);
        resetPasswordLayout = getBinding().settingResetpassword;
        resetPasswordLayout.setOnClickListener(this::onClickEvent);
        loginTypeIcon = getBinding().ivLoginType;
        loginTypeText = getBinding().tvLoginType;
        changePhoneLayout = getBinding().llChangePhone;
        changePhoneLayout.setOnClickListener(this::onClickEvent);
        bindTipText = getBinding().tvBindTip;
        changePasswordText = getBinding().tvChangePassword;
        getBinding().settingUserlogoff.setOnClickListener(this::onClickEvent);
        getBinding().settingLogout.setOnClickListener(this::onClickEvent);
    }

    private void updatePasswordText() {
        // A value of 1 means a password exists and shows the "change" text; any other value shows
        // the "set" text.
        if (UserInfoUtil.getInstance().getCurrentUser().getIsSetPassword() == 1) {
            changePasswordText.setText(getResources().getString(R.string.set_password_change));
        } else {
            changePasswordText.setText(getResources().getString(R.string.set_password_set));
        }
    }

    public void onClickEvent(View v) {
        final int vId = v.getId();
        if (vId == R.id.setting_resetpassword) {
            // Resetting needs the phone number, so an account without one only gets the bind-phone
            // tip.
            if (StringUtil.isNullOrEmpty(phoneNo)) {
                showBindPhoneTips();
            } else {
                ForgetPasswordActivity.start(this, phoneNo, 102);
            }
        } else if (vId == R.id.setting_phone) {//绑定手机号
            BindPhoneActivity.to(this, 3, null);
        } else if (vId == R.id.setting_userlogoff) {// 账号注销
            startActivity(new Intent(this, UserLogoffReasonActivity.class));
        } else if (vId == R.id.ll_change_phone) {
            ChangePhoneCodeActivity.to(this);
        } else if (vId == R.id.setting_logout) {
            // Rapid repeat taps on logout are dropped so the dialogs are not opened twice.
            if (TouchAreaHelper.isRapidRepeat(R.id.setting_logout)) {
                return;
            }
            // The first prompt button opens NewBindPhoneActivity, and the second closes the prompt
            // and shows the logout confirmation; the return keeps the code from also falling
            // through to showLogoutDialog.
            if (!BindPhoneTipHelper.isPhoneRegistered()) {
                bindPhoneTipDialog = new BindPhoneTipDialog(this);
                bindPhoneTipDialog.setMessage(getResources().getString(R.string.needBindPhone))
                        .setOnClickListener(view -> {
                            NewBindPhoneActivity.to(this, 7, null);
                            bindPhoneTipDialog.dismiss();
                        }, view -> {
                            bindPhoneTipDialog.dismiss();
                            showLogoutDialog();
                        });
                bindPhoneTipDialog.show();
                return;
            }

            showLogoutDialog();
        }
    }

    /**
     * 注销确认弹框
     */
    public final void showLogoutDialog() {
        logoutDialog = new YmDialogYesNo(this, null, getResources().getString(R.string.logout_confirm_again_tip));
        // The roles are swapped against the method names: the "No" button carries the confirm text
        // and calls AccountSync2.logout2, while the "Yes" button carries the cancel text and only
        // dismisses.
        logoutDialog.setBtnNoText(StringUtil.getStringRes(R.string.logout_confirm, this), (dialog, which) -> {
            AccountSync2.logout2();
            dialog.dismiss();
        }).setBtnYesText(getResources().getString(R.string.logout_cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        // This skips showing on a finishing activity, and it skips showing when this instance is
        // already visible.
        if (!isFinishing() && !logoutDialog.isShowing()) {
            logoutDialog.show();
        }
    }

    public final void showBindPhoneTips() {
        YesNoDialogs.Companion companion = YesNoDialogs.Companion;
        // A single-button notice whose callback does nothing, so the dialog only informs the user.
        companion.showYesNoThen(com.fenvatia.haoqing.base.view.R.string.tips, R.string.check_bind_phone_tips, R.string.btnYes, new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * 更新账号信息
     */
    public final void updateAccountViews() {
        // The branch depends on the registration type, not the login type read in onCreate, so an
        // account that registered by phone but signed in through a third party still gets the
        // phone-registered layout.
        short registerType = UserInfoUtil.getInstance().getCurrentUser().getRegisterType();
        UserInfoUtil.getInstance().getCurrentUser().getPassword();
        if (registerType == EnumRegisterType.PHONE_REGITSTER.getVal()) {
            //手机注册
            phoneSettingLayout.setEnabled(false);
            phoneText.setVisibility(View.VISIBLE);
            phoneNo = UserInfoUtil.getInstance().getCurrentUser().getPhoneNo();
            // A missing or empty number shows empty text. Otherwise the middle digits are masked
            // before display.
            phoneText.setText(StringUtil.hasValue(phoneNo) ? TextFormatUtils.maskMiddleDigits(phoneNo) : "");
            noPhoneText.setVisibility(View.GONE);
            arrowImage.setVisibility(View.GONE);

            resetPasswordLayout.setVisibility(View.VISIBLE);
            changePhoneLayout.setVisibility(View.VISIBLE);
            bindTipText.setVisibility(View.GONE);

            // Both branches set the same seven views, so each refresh fully overwrites the
            // previous state, for example after a bind succeeds.
            return;
        }

        // 手机绑定
        phoneSettingLayout.setEnabled(true);


        noPhoneText.setVisibility(View.VISIBLE);
        phoneText.setVisibility(View.GONE);
        arrowImage.setVisibility(View.VISIBLE);


        resetPasswordLayout.setVisibility(View.GONE);
        changePhoneLayout.setVisibility(View.GONE);
        bindTipText.setVisibility(View.VISIBLE);
    }

    /**
     * MAIN thread mode makes the dialog appear on the UI thread whatever thread posted the skip
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutCancelBindPhone(AccountEvents.SkipBindPhoneEvent event) {
        showLogoutDialog();
    }

    /**
     * No thread mode is given, so EventBus's default applies and the handler runs on the thread
     * that posted the event.
     */
    @Subscribe
    public void onBindPhoneSucc(AccountEvents.BindPhoneSuccessEvent event) {
        updateAccountViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so that events posted after destruction no longer reach this activity.
        EventBus.getDefault().unregister(this);
        if (bindPhoneTipDialog != null) {
            bindPhoneTipDialog.dismiss();
            bindPhoneTipDialog = null;
        }
        if (logoutDialog != null) {
            logoutDialog.dismiss();
            logoutDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on whatever its request code, so LoginManager can finish any flow
        // it started from this screen.
        accountHelper.handleActivityResult(requestCode, resultCode, data);
    }
}
