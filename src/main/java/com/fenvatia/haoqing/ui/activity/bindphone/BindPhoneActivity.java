/*
 * Collects an 11-digit phone number and a 6-character SMS code, then hands them to
 * BindPhonePresenter to send the code and bind the number. The presenter reports back through the
 * ViewApi callbacks for countdown control, the loading bar, success and an already-bound number.
 * formType is read from the launch intent and drives the title bar, back-button handling, the skip
 * option and what happens after a successful bind. Text watchers keep the send and confirm buttons
 * enabled only while input is complete. The phone field is reformatted with spaces as the user
 * types, so every read of it strips spaces first.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.account.databinding.ActivityBindPhoneBinding;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.view.CountDownView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import com.fenvatia.haoqing.account.export.AccountEvents;

import app.account.login.EmojiTextFilter;
import app.locator.AppRouter;
import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import app.util7.TextFormatUtils;
import app.date.KeyboardUtil;
import app.date.StringUtil;

import analytics2.SensorsTracker;

import dagger.hilt.android.AndroidEntryPoint;

import org.greenrobot.eventbus.EventBus;

import com.fenvatia.haoqing.ui.ActivityStack;

@AndroidEntryPoint
public class BindPhoneActivity extends Hilt_BindPhoneActivity<BindPhonePresenter, ActivityBindPhoneBinding> implements BindPhoneContract.ViewApi {

    /**
     * Entry-point codes passed as the "formType" extra. Only FORM_REGIST_TYPE, FORM_SETTING and
     * FORM_CHANGE_PHONE are tested anywhere in this class; every other value takes the default
     * branches.
     */
    public static final int FORM_REGIST_TYPE = 1;
    public static final int FORM_HOME_DIALOG = 2;
    public static final int FORM_SETTING = 3;
    public static final int FORM_INTEGRAL = 4;
    public static final int FORM_CHANGE_PHONE = 5;//修改手机号
    public static final int FORM_OTHER = 6;//其他入口
    public static final int FORM_LOGOUT = 7;

    /**
     * Serves as both the request code and the result code in onActivityResult; this screen
     * finishes only when both equal 1.
     */
    public static final int JUMP_RESULT = 1;

    public EditText phoneEdit;
    public CustomTitleView titleView;
    public CountDownView sendSmsButton;
    public ImageView phoneClearIcon;
    public EditText smsCodeEdit;
    public TextView sureText;
    public LinearLayout sureLayout;
    public ProgressBar loadingBar;

    /**
     * Kept from createPresenter so click handlers and dialog callbacks can call it directly.
     */
    public BindPhonePresenter presenter;

    public int formType;//FORM_REGIST_TYPE-注册流程  FORM_HOME_DIALOG-弹窗   FORM_SETTING-设置
    public UserBase userBase;
    // 提交绑定时的手机号码（已去空格）
    public String phone;


    /**
     * When there is a live foreground activity, starts from it so the screen joins that activity's
     * task. Otherwise it falls back to the given context, which needs FLAG_ACTIVITY_NEW_TASK
     * because a non-activity context cannot start an activity without it. userBase travels as a
     * Serializable extra.
     */
    public static void to(Context context, int formType, UserBase userBase) {
        Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
        // 当前Activity
        if (currentActivity != null && !currentActivity.isFinishing()) {
            Intent intent = new Intent(currentActivity, BindPhoneActivity.class);
            intent.putExtra("formType", formType);
            intent.putExtra("userBase", userBase);
            currentActivity.startActivity(intent);
        } else {
            Intent intent = new Intent(context, BindPhoneActivity.class);
            intent.putExtra("formType", formType);
            intent.putExtra("userBase", userBase);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public BindPhonePresenter createPresenter() {
        presenter = new BindPhonePresenter(this);
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        StatusBarUtils.setFullScreenTransparent(this, true);
        phoneEdit = getBinding().edPhone;
        titleView = getBinding().title;
        sendSmsButton = getBinding().tvSendSms;
        sendSmsButton.setOnClickListener(this::onClickEvent);
        phoneClearIcon = getBinding().ivPhoneClear;
        phoneClearIcon.setOnClickListener(this::onClickEvent);
        smsCodeEdit = getBinding().edtSmsCode;
        sureText = getBinding().tvSure;
        sureLayout = getBinding().flSure;
        sureLayout.setOnClickListener(this::onClickEvent);
        loadingBar = getBinding().pbNextLoading;

        // Both buttons start disabled. They are re-enabled only by the text watchers below and by
        // the countdown reset listener, once input is complete.
        sendSmsButton.setEnabled(false);
        sendSmsButton.setTextEnable(false);
        sureLayout.setEnabled(false);

        showLoadProgress(false);

        // A missing extra defaults to FORM_SETTING, and userBase is null when the caller passed
        // none.
        formType = getIntent().getIntExtra("formType", FORM_SETTING);
        userBase = (UserBase) getIntent().getSerializableExtra("userBase");
        titleView.setTitleBgColor(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));

        // In the registration flow the back icon is hidden, and onBackPressed also ignores back. A
        // skip action is shown instead, which leads through two confirmation dialogs.
        if (formType == FORM_REGIST_TYPE) {//启动引导流程中，可以跳过
            titleView.setBackIconVisibility(View.GONE);
            titleView.setRightText(getResources().getString(R.string.jump));
            titleView.setRightTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.black_dark));
            titleView.getRightTextView().setOnClickListener(v -> {
                jumpBindPhone();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            titleView.setRightText("");
            titleView.setBackIconVisibility(View.VISIBLE);
            titleView.setBackIconDrawable(getResources().getDrawable(com.fenvatia.haoqing.base.view.R.drawable.btn_title_g_back));
        }

        // Only the title changes for FORM_CHANGE_PHONE; the bind itself goes through the same
        // presenter call as every other entry point.
        if (formType == FORM_CHANGE_PHONE) {
            titleView.setTitleText(getResources().getString(R.string.change_phone));
        }

        smsCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code field only affects the confirm button, not the send button.
                refreshSubmitButton();
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {

            // Holds the text as it was before each edit, so the emoji filter can compare the new
            // text against it.
            private String oldPhoneStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldPhoneStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                EmojiTextFilter.setTextIfNoEmoji(phoneEdit, s.toString(), oldPhoneStr);

                // Reformats the number in place with spaces, which is why every read of this field
                // goes through stripSpaces.
                TextFormatUtils.setFormattedText(phoneEdit, s.toString(), start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
                //真实的手机号码
                String realPhoneStr = stripSpaces(phoneEdit.getText().toString());
                // Only the length is checked here: "138 0013 8000" strips to 11 digits and counts
                // as complete. The mobile-number format check happens on send, in
                // checkPasswordValid.
                boolean isPhoneNumber = realPhoneStr.length() == 11;

                if (realPhoneStr.length() > 0) {
                    phoneClearIcon.setVisibility(View.VISIBLE);
                } else {
                    phoneClearIcon.setVisibility(View.GONE);
                }

                // The button stays disabled during a running countdown even with a full number, so
                // a code cannot be requested again until the timer resets.
                sendSmsButton.setEnabled(!sendSmsButton.isCounting() && isPhoneNumber);
                sendSmsButton.setTextEnable(!sendSmsButton.isCounting() && isPhoneNumber);
                refreshSubmitButton();
                // Keeps the caret at the end of the field, since reformatting can change the text
                // length under it.
                phoneEdit.setSelection(phoneEdit.getText().length());

            }
        });

        sendSmsButton.setCountStateListener(new CountDownView.CountStateListener() {
            @Override
            public void onCountStart(CountDownView countDownView) {
                countDownView.setBackgroundColor(0);
                countDownView.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_60));
            }

            @Override
            public void onCountReset(CountDownView countDownView) {
                // Measures the raw field text, including any spaces in it, whereas
                // afterTextChanged strips spaces and expects 11.
                countDownView.setEnabled(phoneEdit.getText().toString().length() == 13);
                countDownView.setTextEnable(phoneEdit.getText().toString().length() == 13);
            }


            @Override
            public void onTick(CountDownView countDownView) {

            }

            @Override
            public void onLoadingStart(CountDownView countDownView) {
                countDownView.setTextColor(ResourceUtils.getAppColor(R.color.selector_login_custom_text_color));
                countDownView.setBackgroundColor(0);
            }
        });


    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getFromType() {
        return formType;
    }

    @Override
    public UserBase getUserBase() {
        return userBase;
    }

    @Override
    public boolean isRegister() {
        return formType == FORM_REGIST_TYPE;
    }

    /**
     * 跳过绑定手机直接注册提示弹窗
     */
    public void jumpBindPhone() {
        // First step of skipping. The yes button leads to a second confirmation in
        // showJumpSureDialog; the no button only dismisses and leaves the user on this screen.
        YmDialogYesNo jumpDialog = new YmDialogYesNo(this,
                StringUtil.getStringRes(R.string.jump_bind_phone_dialog_title, this),
                StringUtil.getStringRes(R.string.jump_bind_phone_dialog_message, this));
        jumpDialog.setBtnNoVisible(true)
                .setBtnYesTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.tab_bottom_text_uncheck))
                .setBtnYesText(StringUtil.getStringRes(R.string.jump_bind_phone_dialog_yes, this),
                        new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                showJumpSureDialog();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }).setBtnNoTextColor(getResources().getColor(R.color.title_green))
                .setBtnNoText(StringUtil.getStringRes(R.string.jump_bind_phone_dialog_continue, this),
                        (dialog, which) -> {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }).show();
    }

    @SensorsDataInstrumented
    public void onClickEvent(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_send_sms) {
            // The stripped number is checked first. On success, any old code is cleared and the
            // code field is focused before the presenter sends the request.
            String phone = phoneEdit.getText().toString();
            String realPhone = stripSpaces(phone);//真实的手机号码
            if (checkPasswordValid(realPhone)) {
                smsCodeEdit.getText().clear();
                KeyboardUtil.showKeyboardWithFlags(smsCodeEdit, InputMethodManager.SHOW_IMPLICIT);


                String sePosition;
                String eventName;
                sePosition = "绑定手机号";
                eventName = "手机号";
                SensorsTracker.getInstance().trackGetCode(sePosition, eventName);

                presenter.sendSmsCode(realPhone);
            }
        } else if (vId == R.id.fl_sure) {
            // Stored in a field rather than a local because bindSucc later passes it to
            // BindPhoneSetPasswordActivity.
            phone = stripSpaces(phoneEdit.getText().toString());//真实的手机号码
            KeyboardUtil.showKeyboardWithFlags(smsCodeEdit, InputMethodManager.SHOW_IMPLICIT);
            String smsCode = smsCodeEdit.getText().toString();
            // Reachable only after refreshSubmitButton has enabled the layout, that is with an
            // 11-digit number and a 6-character code.
            presenter.bindPhone(phone, smsCode);
        } else if (vId == R.id.iv_phone_clear) {
            clearEdtPhone();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void clearEdtPhone() {
        phoneEdit.getText().clear();
        KeyboardUtil.showKeyboardWithFlags(phoneEdit, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 验证手机号是否正确
     */
    private boolean checkPasswordValid(final String KEY_PHONE) {
        if (!TextFormatUtils.isMobileNumber(KEY_PHONE)) {
            showToast(getString(R.string.guideRegTipPwdError));
            return false;
        }
        return true;
    }

    /**
     * Shows a toast and returns false for a null or empty number.
     */
    public final boolean checkPhoneNotEmpty(final String KEY_PHONE) {
        // 手机号码为空
        if (StringUtil.isNullOrEmpty(KEY_PHONE)) {
            showToast(getString(R.string.guideRegTipEnterMobile));
            return false;
        }
        return true;
    }

    @Override
    public void startSendSmsCountDown() {
        sendSmsButton.startCountDown();
    }

    @Override
    public void stopSendSmsCountDown() {
        // Returns quietly if called before initView has bound the view.
        if (sendSmsButton == null) {
            return;
        }
        sendSmsButton.stopCountDown();
    }

    @Override
    public void preSendSmsCountDown() {
        // Puts the button into its loading state, which the onLoadingStart listener restyles.
        sendSmsButton.startLoading();
    }

    @Override
    public void bindSucc(boolean isSetPwd) {
        // The event is posted before branching, so subscribers hear of every successful bind
        // regardless of formType.
        EventBus.getDefault().post(new AccountEvents.BindPhoneSuccessEvent());
        // FORM_CHANGE_PHONE shows a toast. FORM_SETTING continues to password setup with
        // isToMainActivity = isSetPwd and jump = false; for example, with isSetPwd true the
        // set-password screen later goes to main. Every other type just closes.
        switch (formType) {
            case FORM_CHANGE_PHONE:
                showToast(R.string.change_phone_succ);
                break;
            case FORM_SETTING:
                BindPhoneSetPasswordActivity.to(this, isSetPwd, false, phone);
                break;
        }
        finish();
    }


    @Override
    public void toMainActivity() {
        // Clears the whole stack first, so reopening main leaves none of this flow behind it.
        ActivityStack.getInstance().finishAllActivities();
        AppRouter.openMainWithFlags(this, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    }

    /**
     * 刷新按钮状态
     */
    private void refreshSubmitButton() {
        // Uses the same 11-digit rule as the send button. The code must be exactly 6 characters,
        // so "12345" or "1234567" keep confirm disabled.
        boolean isPhoneNumber = stripSpaces(phoneEdit.getText().toString()).length() == 11;
        boolean isCodeLegal = smsCodeEdit.getText().length() == 6;
        sureLayout.setEnabled(isPhoneNumber && isCodeLegal);
    }

    /**
     * 设置loading显示
     */
    @Override
    public void showLoadProgress(final boolean flag) {
        if (flag) {
            loadingBar.setVisibility(View.VISIBLE);
        } else {
            loadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPhoneHasBind() {
        BindPhoneTipHelper.showPhoneHasBindDialog(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == JUMP_RESULT && resultCode == JUMP_RESULT) {
            finish();
        }
    }

    private String stripSpaces(String phoneNumber) {
        // replaceAll takes a regex, but a single space matches only itself, so tabs and other
        // whitespace are kept.
        return phoneNumber.replaceAll(" ", "");
    }

    @Override
    public void onBackPressed() {
        // Back is ignored in the registration flow; leaving from there goes through the skip
        // dialogs instead.
        if (formType != FORM_REGIST_TYPE) {
            super.onBackPressed();
        }
    }

    /**
     * 跳过绑定的确认弹窗
     */
    public void showJumpSureDialog() {
        // Second confirmation, with only a yes button.
        YmDialogYesNo dialog = new YmDialogYesNo(this, StringUtil.getStringRes(R.string.jump_tips_dialog_message, this));
        dialog.setBtnNoVisible(false);
        dialog.setBtnYesText(StringUtil.getStringRes(com.fenvatia.haoqing.base.view.R.string.sure, this), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Registers without a phone number. Outside registration, confirming only
                // dismisses the dialog.
                if (formType == FORM_REGIST_TYPE) {//跳过绑定手机流程
                    presenter.registerPhone(userBase, null, null, true);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        // Avoids showing a dialog on a window that is being torn down.
        if (!isFinishing()) {
            dialog.show();
        }
    }
}
