/*
 * Runs the first step of a password reset or change: it collects a phone number and a six-digit
 * SMS code and hands them to FindPasswordPresenter. onCreate reads the "phone" and "fromtype"
 * extras before initView and initData, because both branch on them. With fromtype 102 the phone
 * field is locked and shows a masked number, while the raw number from the extra is what gets
 * sent. The presenter answers through the ForgetPasswordView methods to drive the send-code
 * countdown and the next-button spinner, and to open ResetPasswordActivity in place of this
 * screen.
 */
package com.fenvatia.haoqing.ui.activity.resetpwd;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.account.databinding.ActivityForgetPasswordBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.CountDownView;
import com.fenvatia.haoqing.ui.view.CustomTitleView;

import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import app.util7.TextFormatUtils;
import app.util7.UserInfoUtil;
import app.account.login.EmojiTextFilter;
import app.date.KeyboardUtil;
import app.date.StringUtil;

public class ForgetPasswordActivity
    extends BaseMVPViewBindingActivity<FindPasswordPresenter, ActivityForgetPasswordBinding>
    implements ResetPasswordContract.ForgetPasswordView, View.OnClickListener {
    /**
     * Send and next depend on exact lengths: the phone must have exactly 11 characters once spaces
     * are removed, and the code exactly 6.
     */
    public static final int LENGTH_SMS_CODE = 6;
    public static final int LENGTH_MAX_PHONE_NUM = 11;

    /**
     * This is the instance createPresenter returns; the click handlers call it directly.
     */
    public FindPasswordPresenter mPresenter;
    public EditText phoneEdit;
    public ImageView phoneClearIcon;
    public CountDownView sendSmsView;
    public EditText smsCodeEdit;
    public TextView nextButton;
    public ProgressBar nextLoading;
    public CustomTitleView titleView;
    /**
     * Read from the "fromtype" extra. start(context, phone) passes 101, and any value other than
     * 102 follows the typed-phone path.
     */
    public int fromType;//102修改密码
    /**
     * Raw number from the "phone" extra. On the 102 path this value is sent to the presenter, not
     * the masked text shown in the field.
     */
    public String phone;

    /**
     * Binds the views and sets a starting state with send and next disabled and the clear icon
     * hidden, so nothing can be submitted until the watchers see valid input.
     */
    private void initView() {
        phoneEdit = binding.edtPhone;
        phoneClearIcon = binding.ivPhoneClear;
        sendSmsView = binding.tvSendSms;
        smsCodeEdit = binding.edtSmsCode;
        nextButton = binding.btnNext;
        nextLoading = binding.pbNextLoading;
        titleView = binding.rlTitle;

        phoneClearIcon.setOnClickListener(this);
        sendSmsView.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        sendSmsView.setEnabled(false);
        sendSmsView.setTextEnable(false);
        phoneClearIcon.setVisibility(View.GONE);
        nextButton.setEnabled(false);

        // The field starts disabled and is re-enabled only off the 102 path, so on that path the
        // prefilled masked number cannot be edited.
        phoneEdit.setEnabled(false);
        if (fromType != 102) {
            phoneEdit.setEnabled(true);
            phoneEdit.addTextChangedListener(new TextWatcher() {
                // Filled in beforeTextChanged so the emoji filter can compare the new text with
                // the text before the edit.
                private String previousText = "";

                public void afterTextChanged(Editable s) {
                    // Length is counted after removing spaces, so a 13-character value such as
                    // "123 4567 8901" counts as 11 and passes.
                    boolean hasPhoneNumber = removeSpaces(phoneEdit.getText().toString()).length() == LENGTH_MAX_PHONE_NUM;

                    phoneClearIcon.setVisibility(removeSpaces(phoneEdit.getText().toString()).length() > 0 ? View.VISIBLE : View.GONE);
                    // The send button stays off while a countdown runs even when the number
                    // becomes valid, so editing the number cannot start another request early.
                    sendSmsView.setEnabled(!sendSmsView.isCounting() && hasPhoneNumber);
                    sendSmsView.setTextEnable(!sendSmsView.isCounting() && hasPhoneNumber);
                    updateNextButton();
                    // Moves the cursor back to the end after any rewrite of the text during the
                    // change.
                    phoneEdit.setSelection(phoneEdit.getText().length());

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    previousText = s.toString();
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 调用自定义方法，传入当前输入的文本
                    EmojiTextFilter.setTextIfNoEmoji(phoneEdit, s.toString(), previousText);

                    TextFormatUtils.setFormattedText(phoneEdit, s.toString(), start, before);
                }
            });
        } else {
            // No watcher is attached on this path, so the send button's state is set once here
            // from the length of the raw extra, not the masked field text.
            boolean hasPhoneNumber = phone.length() == LENGTH_MAX_PHONE_NUM;
            sendSmsView.setEnabled(!sendSmsView.isCounting() && hasPhoneNumber);
            sendSmsView.setTextEnable(!sendSmsView.isCounting() && hasPhoneNumber);
        }

        // Only the next button depends on the code field, so this watcher just re-evaluates that
        // button after each change.
        smsCodeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });

        // Restyles the send button across the countdown states. onCountReset enables it again when
        // the countdown resets.
        sendSmsView.setCountStateListener(new CountDownView.CountStateListener() {
            @Override
            public void onCountStart(CountDownView countDownView) {
                countDownView.setBackgroundColor(Color.TRANSPARENT);
                countDownView.setTextColor(
                    ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_60));
            }

            @Override
            public void onTick(CountDownView countDownView) {

            }

            @Override
            public void onCountReset(CountDownView countDownView) {
                countDownView.setEnabled(true);
                countDownView.setTextEnable(true);
            }

            @Override
            public void onLoadingStart(CountDownView countDownView) {
                countDownView.setTextColor(
                    ResourceUtils.getAppColor(com.fenvatia.haoqing.account.R.color.selector_login_custom_text_color));
                countDownView.setBackgroundColor(
                    Color.TRANSPARENT);
            }
        });
    }

    /**
     * Must run after initView because it writes into phoneEdit. Off the 102 path, setting the text
     * fires the watcher attached there, which updates the clear icon and the buttons for a
     * prefilled number.
     */
    private void initData() {

        if (StringUtil.hasValue(phone)) {
            if (fromType == 102) {//修改密码逻辑
                String modipassWordPhone = TextFormatUtils.maskMiddleDigits(phone);
                phoneEdit.setText(modipassWordPhone);
            } else {
                phoneEdit.setText(phone);
            }
        }
        initTitle();
    }

    /**
     * Removes only the plain space character; tabs or other whitespace would still count toward
     * the length.
     */
    private String removeSpaces(String input) {
        return input.replaceAll(" ", "");
    }

    /**
     * Both watchers call this. The code length is taken as typed, with no spaces removed.
     */
    private void updateNextButton() {
        // 检查手机号和验证码输入框的长度
        int phoneInputLength = removeSpaces(phoneEdit.getText().toString()).length();
        int verificationCodeLength = smsCodeEdit.length();
        // 启用或禁用下一步按钮
        nextButton.setEnabled(phoneInputLength == LENGTH_MAX_PHONE_NUM && verificationCodeLength == LENGTH_SMS_CODE);
    }

    /**
     * Shows the error toast and returns false when the number fails the mobile-number check.
     */
    private boolean checkPhoneValid(String phoneNumber) {
        boolean isValid = TextFormatUtils.isMobileNumber(phoneNumber);

        if (!isValid) {
            showToast(getString(R.string.guideRegTipPwdError));
        }
        return isValid;
    }

    /**
     * The empty check comes first, so a null or empty code gets its own message. For example, a
     * five-digit code passes the empty check and then fails the length check.
     */
    public final boolean checkSmsCode(String verificationCode) {
        boolean smsCodeEmpty = StringUtil.isNullOrEmpty(verificationCode);

        if (smsCodeEmpty) {
            showToast(getString(R.string.verificationCodeEmpty));
            return false;
        }
        if (verificationCode.length() != LENGTH_SMS_CODE) {
            showToast(getString(R.string.verificationCodeLengthErrorTips));
            return false;
        }
        return true;
    }

    /**
     * Every click ends with the analytics click tracking, whichever branch ran.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // 点击“清空输入按钮”
        if (v.getId() == R.id.iv_phone_clear) {
            clearEdtPhone();
            // 获取验证码
        } else if (v.getId() == R.id.tv_send_sms) {
            String phoneNumber;
            // On the 102 path the raw number is used because the field holds masked text.
            if (fromType == 102) {
                phoneNumber = phone;
            } else {
                phoneNumber = removeSpaces(phoneEdit.getText().toString());
            }

            // The 102 path skips the format check and passes false; the other path validates first
            // and passes true. Both clear any old code and put the keyboard on the code field
            // before requesting.
            if (fromType == 102) {//修改密码逻辑
                smsCodeEdit.getText().clear();
                KeyboardUtil.showKeyboardWithFlags(smsCodeEdit, 1);
                mPresenter.sendSmsCode(phoneNumber, false);
            } else {
                if (checkPhoneValid(phoneNumber)) {
                    smsCodeEdit.getText().clear();
                    KeyboardUtil.showKeyboardWithFlags(smsCodeEdit, 1);
                    mPresenter.sendSmsCode(phoneNumber, true);
                }
            }
            // 点击“下一步”
        } else if (v.getId() == R.id.btn_next) {
            String phoneNumber;
            if (fromType == 102) {
                phoneNumber = phone;
            } else {
                phoneNumber = removeSpaces(phoneEdit.getText().toString());
            }
            String smsCode = smsCodeEdit.getText().toString();
            // The keyboard is hidden before validation, so it closes even when a check fails and a
            // toast appears.
            hideSoftInput();
            if (fromType == 102) {//修改密码逻辑
                mPresenter.submitResetPassword(phoneNumber, smsCode, false);
            } else {
                // Because of the short-circuit &&, the code is checked only when the phone passes,
                // so at most one toast shows.
                if (checkPhoneValid(phoneNumber) && checkSmsCode(smsCode)) {
                    mPresenter.submitResetPassword(phoneNumber, smsCode, true);
                }
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColorWithDarkText(this, -1, true);
        // These extras must be read before initView and initData, which both branch on fromType
        // and phone.
        phone = getIntent().getStringExtra("phone");
        fromType = getIntent().getIntExtra("fromtype",0);
        initView();
        initData();
    }

    /**
     * Activities receive only touches that no child view consumed, so tapping an empty area hides
     * the keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //点击屏幕任意位置，退出键盘
        hideSoftInput();
        return super.onTouchEvent(event);
    }

    /**
     * Also keeps the presenter in mPresenter so the click handlers can reach it.
     */
    @Override
    @Nullable
    public FindPasswordPresenter createPresenter() {
        mPresenter = new FindPasswordPresenter(this);
        return mPresenter;
    }

    @Override
    public void clearEdtPhone() {
        // 清空输入框并显示键盘
        phoneEdit.getText().clear();
        KeyboardUtil.showKeyboardWithFlags(phoneEdit, 1);
    }

    @Override
    public void startCountDown() {
        sendSmsView.startCountDown();
    }

    @Override
    public void stopCountDown() {
        sendSmsView.stopCountDown();
    }

    @Override
    public void preCountDown() {
        sendSmsView.startLoading();
    }

    /**
     * Swaps the next button for the progress bar while a submit runs, so it cannot be tapped again
     * until loading ends.
     */
    @Override
    public void showNextLoading(boolean isLoading) {
        if (isLoading) {
            nextButton.setVisibility(View.GONE);
            nextLoading.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
            nextLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Finishing after the launch means Back on the reset screen does not return to this step.
     */
    @Override
    public void startResetPasswordActivity(String phone, String smsCode) {
        ResetPasswordActivity.start(this, phone, smsCode);
        finish();
    }

    /**
     * The default entry uses type 101, which takes the typed-phone path.
     */
    public static void start(Context context, String phone) {
        start(context, phone, 101);
    }

    public static void start(Context context, String phone, int type) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("fromtype", type);
        context.startActivity(intent);
    }

    @Override
    public void hideSoftInput() {
        KeyboardUtil.hideKeyboard(this);
    }

    /**
     * The title uses the change wording when the current user's isSetPassword is 1, and the set
     * wording for any other value.
     */
    public final void initTitle() {
        if (UserInfoUtil.getInstance().getCurrentUser().getIsSetPassword() == 1) {
            titleView.setTitleText(getString(R.string.set_password_change));
        } else {
            titleView.setTitleText(getString(R.string.set_password_set));
        }
    }
}
