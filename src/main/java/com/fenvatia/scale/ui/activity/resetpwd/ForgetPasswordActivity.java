/*
 * Screen for requesting and verifying an SMS code before moving on to ResetPasswordActivity.
 * Clicks go to ForgetPasswordPresenter through sendSmsCode and verifySmsCode, and the presenter
 * answers through the ReportView callbacks here, which drive the countdown button, the spinner
 * over the next button and the final navigation. The fromtype extra splits two modes: with 102 the
 * phone comes from the intent, the field is not editable and the presenter gets forgetPassword
 * false; with any other value the typed phone, spaces stripped, is used after local checks, with
 * forgetPassword true.
 */
package com.fenvatia.scale.ui.activity.resetpwd;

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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.scale.common.DensityUtil2;
import app.util7.ResourceUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.databinding.ActivityForgetPasswordBinding;
import com.fenvatia.scale.ui.activity.resetpwd.ForgetPasswordContract.ReportView;
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.scale.ui.view.CountDownView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.utils.common.StringUtils;

public class ForgetPasswordActivity extends BaseMVPViewBindingActivity<ForgetPasswordPresenter, ActivityForgetPasswordBinding>
        implements ReportView , View.OnClickListener {

    private String phone;
    /**
     * Read from the fromtype extra, default 0; start(context, phone) passes 101, and only the
     * value 102 changes behavior.
     */
    private int fromType;

    /**
     * Set in initView from the view binding, so binding must be ready before initView runs.
     */
    EditText phoneEdit;
    ImageView phoneClearIcon;
    CountDownView sendSmsView;
    EditText smsCodeEdit;
    TextView nextButton;
    ProgressBar nextLoading;
    CustomTitleView titleView;

    /**
     * Same instance createPresenter returns; the click handlers call it directly.
     */
    public ForgetPasswordPresenter mPresenter;
    /**
     * Phone characters after removing spaces; both the send button and the next button need
     * exactly this many.
     */
    public static final int LENGTH_MAX_PHONE_NUM = 11;
    public static final int LENGTH_SMS_CODE = 6;

    @Nullable
    @Override
    public ForgetPasswordPresenter createPresenter() {
        mPresenter = new ForgetPasswordPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.applyStatusBarColor(this, -1, true);
        // phone and fromType must be read before initView, which branches on fromType, and
        // initData must follow initView so the phone text watcher is already attached when the
        // phone is filled in.
        phone = getIntent().getStringExtra("phone");
        fromType = getIntent().getIntExtra("fromtype",0);
        initView();
        initData();
    }

    private void updateTitle(){
        // getIsSetPassword() == 1 picks the change-password title, any other value the
        // set-password title; the current user must not be null.
        if(UserManager.getInstance().getCurrentUser().getIsSetPassword() == 1){
            titleView.setTitleText(getResources().getString(R.string.set_password_change));
        }else{
            titleView.setTitleText(getResources().getString(R.string.set_password_set));
        }
    }

    /**
     * Shows the guideRegTipPwdError toast and returns false when DensityUtil.isValid rejects the
     * text, true otherwise.
     */
    private boolean checkPassword(String password){
        if(!DensityUtil.isValid(password)){
            showToast(getString(R.string.guideRegTipPwdError));
            return false;
        }
        return true;
    }

    /**
     * Empty and wrong-length codes each get their own toast; only a 6-character code passes, e.g.
     * 5 characters shows the length error.
     */
    private boolean checkSmsCode(String smsCode){
        if(StringUtils.isEmpty(smsCode)){
            showToast(getString(R.string.verificationCodeEmpty));
            return false;
        }
        if(smsCode.length() != LENGTH_SMS_CODE){
            showToast(getString(R.string.verificationCodeLengthErrorTips));
            return false;
        }
        return true;
    }

    private String stripSpaces(String text){
        // replaceAll takes a regex, and a single space matches only the space character, so tabs
        // and other whitespace stay; e.g. "123 4567 8901" becomes the 11-character "12345678901".
        return text.replaceAll(" ","");
    }

    private void updateNextButton(){
        // Enabled only when the stripped phone has 11 characters and the code has exactly 6; this
        // counts characters, not digits.
        nextButton.setEnabled(stripSpaces(phoneEdit.getText().toString()).length() == LENGTH_MAX_PHONE_NUM && smsCodeEdit.getText().length() == LENGTH_SMS_CODE);
    }

    private void initData(){
        if(StringUtils.isNotEmpty(phone)){
            // In mode 102 the intent phone is shown through DensityUtil2.formatPhone and no
            // watcher reacts; otherwise setText fires the watcher added in initView, which formats
            // the text and updates the buttons.
            if(fromType == 102){
                String formattedPhone = DensityUtil2.formatPhone(phone);
                phoneEdit.setText(formattedPhone);
            }else {
                phoneEdit.setText(phone);
            }
        }
        updateTitle();
    }


    private void initView(){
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
        // Everything starts off; the watchers turn buttons on once the input is long enough.
        nextButton.setEnabled(false);

        phoneEdit.setEnabled(false);
        // Only outside mode 102 does the phone field become editable and get a watcher.
        if(fromType != 102){
            phoneEdit.setEnabled(true);
            phoneEdit.addTextChangedListener(new TextWatcher() {
                // Text before each edit, kept so formatPhoneInput can compare old and new text.
                private String previousText = "";
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    previousText =  charSequence.toString();
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Hands the new text, the previous text, the change start and the removed
                    // count to DensityUtil2 for formatting and cursor handling.
                    DensityUtil2.formatPhoneInput(phoneEdit, charSequence.toString(), previousText);
                    DensityUtil2.adjustSelection(phoneEdit, charSequence.toString(), i, i1);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String phoneNum = stripSpaces(phoneEdit.getText().toString());
                    boolean canSend = phoneNum.length() == LENGTH_MAX_PHONE_NUM;
                    phoneClearIcon.setVisibility(phoneNum.length() > 0 ? View.VISIBLE : View.GONE);
                    // The send button stays off while a countdown runs, even when the phone has 11
                    // characters.
                    sendSmsView.setEnabled(!sendSmsView.isCounting() && canSend);
                    sendSmsView.setTextEnable(!sendSmsView.isCounting() && canSend);
                    updateNextButton();
                    // Puts the cursor at the end after every change.
                    phoneEdit.setSelection(phoneEdit.getText().length());
                }
            });
        }else {
            // In mode 102 the send button state is decided once from the intent phone's length,
            // since no watcher follows the field.
            boolean canSend = phone.length() == LENGTH_MAX_PHONE_NUM;
            sendSmsView.setEnabled(!sendSmsView.isCounting() && canSend);
            sendSmsView.setTextEnable(!sendSmsView.isCounting() && canSend);
        }

        smsCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateNextButton();
            }
        });

        // Styles the send button through its countdown states; onReset re-enables it without
        // rechecking the phone length.
        sendSmsView.setCountStateListener(new CountDownView.CountDownListener() {
            @Override
            public void onCountStart(CountDownView countDownView) {
                countDownView.setBackgroundColor(Color.TRANSPARENT);
                countDownView.setTextColor(ResourceUtils.getColor(R.color.menstrual_desc_color_60));
            }

            @Override
            public void onTick(CountDownView countDownView) {

            }

            @Override
            public void onDisabled(CountDownView countDownView) {
                countDownView.setTextColor(ResourceUtils.getColor(R.color.selector_login_custom_text_color));
                countDownView.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onReset(CountDownView countDownView) {
                countDownView.setEnabled(true);
                countDownView.setTextEnable(true);
            }
        });
    }

    /**
     * Defaults fromType to 101, which takes the editable-phone path.
     */
    public static void start(Context context, String phone) {
        start(context, phone, 101);
    }

    public static void start(Context context, String phone, int fromType) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("fromtype",fromType);
        context.startActivity(intent);
    }


    @Override
    public void startCountDown() {
        // Called by the presenter once the send request returns success.
        sendSmsView.startCountDown();
    }

    @Override
    public void stopCountDown() {
        // Called by the presenter when the send returns failure or errors.
        sendSmsView.stopCountDown();
    }

    @Override
    public void preCountDown() {
        // Called before the send request goes out, so the button shows loading while it waits.
        sendSmsView.showLoading();
    }

    @Override
    public void showNextLoading(boolean shouldShow) {
        // The spinner replaces the next button while verification is in flight, so it cannot be
        // tapped again.
        if (shouldShow){
            binding.btnNext.setVisibility(View.GONE);
            binding.pbNextLoading.setVisibility(View.VISIBLE);
        }else {
            binding.btnNext.setVisibility(View.VISIBLE);
            binding.pbNextLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void startResetPasswordActivity(String phone,String smsCode) {
        ResetPasswordActivity.start(this, phone, smsCode);
        // Finishing here means going back from the reset screen does not return to this one.
        finish();
    }

    @Override
    public void clearEdtPhone() {
        phoneEdit.getText().clear();
        DensityUtil2.requestInputFocus(phoneEdit,1);
    }

    @Override
    public void hideSoftInput() {
        DensityUtil2.hideSoftInput(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only sees touches no view consumed, so tapping empty space hides
        // the keyboard.
        hideSoftInput();
        return super.onTouchEvent(event);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Local phone shadows the field; it is taken from the field in mode 102, or from the
        // stripped input otherwise.
        String phone = null;
        switch (view.getId()){
            case R.id.iv_phone_clear:
                clearEdtPhone();
                break;
            case R.id.btn_next:
                if(fromType == 102){
                    phone = this.phone;
                }else {
                    phone = stripSpaces(phoneEdit.getText().toString());
                }
                String smsCode = smsCodeEdit.getText().toString();
                hideSoftInput();
                // Mode 102 skips the local checks; the presenter still returns early on an empty
                // code.
                if(fromType == 102){
                    mPresenter.verifySmsCode(phone, smsCode,false);
                }else {
                    // Both checks must pass, each showing its own toast on failure, before
                    // verification starts.
                    if(checkPassword(phone) && checkSmsCode(smsCode)){
                        mPresenter.verifySmsCode(phone, smsCode,true);
                    }
                }
                break;
            case R.id.tv_send_sms:
                if(fromType == 102){
                    phone = this.phone;
                }else {
                    phone = stripSpaces(phoneEdit.getText().toString());
                }

                if(fromType == 102){
                    // The code field is cleared and focused before the request, so the new code is
                    // typed into an empty field.
                    smsCodeEdit.getText().clear();
                    DensityUtil2.requestInputFocus(smsCodeEdit, 1);
                    mPresenter.sendSmsCode(phone,false);
                }else {
                    // Outside mode 102 the phone must pass checkPassword before a code is
                    // requested.
                    if (checkPassword(phone)) {
                        smsCodeEdit.getText().clear();
                        DensityUtil2.requestInputFocus(smsCodeEdit, 1);
                        mPresenter.sendSmsCode(phone,true);
                    }
                }
                break;
        }
        // Tracking runs for every click that reaches this handler, after the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
