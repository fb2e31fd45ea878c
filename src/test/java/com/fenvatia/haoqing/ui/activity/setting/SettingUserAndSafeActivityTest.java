/*
 * Drives the account-and-security screen under Robolectric and checks what it shows and which
 * screen or dialog it opens next. Each test first sets up a user. It does this either through
 * SignedInUser or by writing the current user and the login record directly through UserInfoUtil
 * and LoginUserDBManager. It then builds or reaches the activity, clicks views, and reads the
 * intent the activity starts or the dialog it shows. The @Before step resets the process-wide tap
 * throttle and the user holder, because all tests share one process and would otherwise inherit
 * the previous test's taps and user.
 */
package com.fenvatia.haoqing.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.Launch;
import com.fenvatia.haoqing.SignedInUser;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.logic.db.LoginUserDBManager;
import com.fenvatia.haoqing.ui.activity.bindphone.NewBindPhoneActivity;
import com.fenvatia.haoqing.ui.activity.resetpwd.ForgetPasswordActivity;
import com.fenvatia.scale.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;

/** Account and security: a phone account sees its number masked, resets the password for that number and reaches the delete-account reasons; an account without a phone must bind or skip before logout; the saved login record names how the account logs in; confirming logout ends the session and opens login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingUserAndSafeActivityTest {

    @Before
    public void freshTapThrottle() {
        // The throttle is process-wide; a new process starts without flags, tests share one.
        TouchAreaHelper.clearThrottleFlags();
        // Each test then begins with an empty user holder for the application and signs in or sets
        // its own user.
        SignedInUser.freshUserHolder(RuntimeEnvironment.getApplication());
    }

    @Test
    public void phoneAccountSeesMaskedNumberResetsPasswordForItAndDeleteAccountOpensReasons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // User 1001 is the phone account; its number, 13800001001, is what the reset intent below
        // carries.
        SignedInUser.signIn(app, 1001, "Qian");
        // Launch, the "me" tab, its settings icon, then "account and security".
        NewMainActivity main = (NewMainActivity) Launch.fromLauncher(app, NewMainActivity.class);
        Launch.tap(main.findViewById(R.id.tab_me));
        main.findViewById(R.id.iv_setting_set).performClick();
        // Launch.next returns the activity that main just started, so the screens are reached in
        // the order a user taps through them.
        Activity settings = Launch.next(main);
        settings.findViewById(R.id.setting_user).performClick();
        SettingUserAndSafeActivity activity = (SettingUserAndSafeActivity) Launch.next(settings);
        // The mask keeps the first three and last four digits of 13800001001 and stars the middle
        // four: 138 + **** + 1001.
        assertEquals("138****1001", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_change_phone).getVisibility());
        // For a phone account the change-phone row shows and the bind tip is hidden, the reverse
        // of the no-phone case further down.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_bind_tip).getVisibility());

        activity.findViewById(R.id.setting_resetpassword).performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the
        // delete-account click sees only that newer start.
        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("13800001001", reset.getStringExtra("phone"));
        // The extra must be exactly 102; a missing extra would fall back to getIntExtra's default
        // 0 and fail.
        assertEquals(102, reset.getIntExtra("fromtype", 0));

        activity.findViewById(R.id.setting_userlogoff).performClick();
        assertEquals(UserLogoffReasonActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAccountSendsTheTickedReasonsWithoutATrailingCommaOrAnUntickedOtherText() throws Exception {
        SignedInUser.signIn(RuntimeEnvironment.getApplication(), 1005, "Sun");
        UserLogoffReasonActivity reasons = Robolectric.buildActivity(UserLogoffReasonActivity.class).setup().get();
        // After one reason is added the container holds two rows: the given reason at index 0 and,
        // at index 1, the row the test uses as "other".
        reasons.addReasonViews(new ArrayList<>(Collections.singletonList(new ReasonItemBean(2, "Rarely used"))));
        ViewGroup container = reasons.findViewById(R.id.logoff_container);
        ReasonItemview first = (ReasonItemview) container.getChildAt(0);
        ReasonItemview other = (ReasonItemview) container.getChildAt(1);
        // The other row is ticked, text is typed, then the row is unticked again, so at commit the
        // text is still in the field while the box is clear.
        first.getIdcheckbox().setChecked(true);
        other.getIdcheckbox().setChecked(true);
        reasons.otherReasonEditText.setText("Moving to another app");
        other.getIdcheckbox().setChecked(false);

        reasons.commitButton.performClick();
        Intent confirm = shadowOf(reasons).getNextStartedActivity();
        // Only the ticked reason's id 2 is sent, with no trailing comma, and the leftover other
        // text is dropped because its box is unticked.
        assertEquals("2", confirm.getStringExtra("reasonids"));
        assertEquals("", confirm.getStringExtra("reasonOther"));
    }

    @Test
    public void accountWithoutPhoneIsAskedToBindBeforeLogoutAndSkippingLeadsToTheConfirmation() {
        // A WeChat-registered user with no phone is set as current directly, without SignedInUser.
        UserBase user = new UserBase();
        user.setId(1);
        user.setUserId(1002);
        user.setHeight(170);
        user.setRegisterType(EnumRegisterType.WEIXIN_REGITSTER.getVal());
        UserInfoUtil.getInstance().setCurrentUser(user);

        SettingUserAndSafeActivity settings = Robolectric.buildActivity(SettingUserAndSafeActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_bind_tip).getVisibility());
        // Password reset is hidden because there is no number to reset it for.
        assertEquals(View.GONE, settings.findViewById(R.id.setting_resetpassword).getVisibility());

        // Logout first asks this account to bind a phone; tv_bind then starts the bind screen with
        // fromType FORM_LOGOUT.
        settings.findViewById(R.id.setting_logout).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.needBindPhone), ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        ask.findViewById(R.id.tv_bind).performClick();
        Intent bind = shadowOf(settings).getNextStartedActivity();
        assertEquals(NewBindPhoneActivity.FORM_LOGOUT, bind.getIntExtra("fromType", 0));

        // The bind screen is built from the intent the settings screen started, so it receives the
        // same fromType.
        NewBindPhoneActivity bindPhone = Robolectric.buildActivity(NewBindPhoneActivity.class, bind).setup().get();
        bindPhone.findViewById(R.id.tv_jump_bind_phone).performClick();
        // Skipping is confirmed in two dialogs in a row; each click goes to whichever dialog is
        // newest at that moment.
        ShadowDialog.getLatestDialog().findViewById(com.fenvatia.maiwidget.R.id.txtDlgBtnYes).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.fenvatia.maiwidget.R.id.txtDlgBtnYes).performClick();
        assertTrue(bindPhone.isFinishing());
        // After the bind screen finishes, the newest dialog is the logout confirmation.
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(com.fenvatia.maiwidget.R.id.txtDlgShowMsg);
        assertEquals(settings.getString(R.string.logout_confirm_again_tip), confirm.getText().toString());
    }

    @Test
    public void theSavedLoginRecordNamesHowTheAccountLogsIn() {
        // The stored user 1003 is matched by a login record of type QQ, and the screen labels
        // tv_login_type from that record with the tencentqq string.
        UserInfoUtil.getInstance().saveCurrentUser(1003, 1003, "qq-user", "QQ User", 1);
        LoginUser record = new LoginUser();
        record.setUserId(1003);
        record.setLoginType(EnumRegisterType.QQ_REGITSTER.getVal());
        new LoginUserDBManager(RuntimeEnvironment.getApplication()).create(record);

        SettingUserAndSafeActivity activity = Robolectric.buildActivity(SettingUserAndSafeActivity.class).setup().get();
        assertEquals(activity.getString(R.string.tencentqq), ((TextView) activity.findViewById(R.id.tv_login_type)).getText().toString());
    }

    @Test
    public void confirmingLogoutEndsTheSessionAndOpensLogin() {
        // The stored uid is set here so its drop to 0 after logout can be checked.
        UserInfoUtil.getInstance().saveCurrentUser(1004, 1004, "13812345678", "Phone User", 1);
        UserBase user = new UserBase();
        user.setId(1);
        user.setUserId(1004);
        user.setHeight(170);
        user.setRegisterType(EnumRegisterType.PHONE_REGITSTER.getVal());
        UserInfoUtil.getInstance().setCurrentUser(user);

        SettingUserAndSafeActivity activity = Robolectric.buildActivity(SettingUserAndSafeActivity.class).setup().get();
        activity.findViewById(R.id.setting_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.logout_confirm_again_tip),
                ((TextView) confirm.findViewById(com.fenvatia.maiwidget.R.id.txtDlgShowMsg)).getText().toString());
        // In this dialog, txtDlgBtnNo is the click that goes ahead with the logout.
        confirm.findViewById(com.fenvatia.maiwidget.R.id.txtDlgBtnNo).performClick();

        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginMvvmActivity.class.getName(), login.getComponent().getClassName());
        // Login opens with key_from_type 4, the stored uid falls to 0, and the settings screen
        // finishes.
        assertEquals(4, login.getIntExtra("key_from_type", 0));
        assertEquals(0, UserInfoUtil.getInstance().getStoredUId());
        assertTrue(activity.isFinishing());
    }
}
