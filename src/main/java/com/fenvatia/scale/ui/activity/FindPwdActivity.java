/*
 * Runs the phone-based password recovery screen: the user enters a phone number, gets an SMS code,
 * and then enters that code. Text watchers keep the number in a 3-4-4 grouped format and turn the
 * send-code and next buttons on or off from the input lengths. A click on next or send-code calls
 * submitPhone, which checks the number locally and then calls requestVerifyCode. Depending on
 * isVerifyStep, the server reply either opens the code row and requests an SMS, or checks the
 * entered code. A successful check hands the phone and code to ResetNewPwdActivity, and a
 * 60-second resend countdown runs on the shared ActivityStack handler.
 */
package com.fenvatia.scale.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StatusBarUtil;
import app.date.KeyboardUtil;
import app.util2.NetworkUtil;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.utils.common.EncryptUtils;
import display.DensityUtil;
import com.fenvatia.scale.common.EnumRegisterType;
import com.fenvatia.utils.common.StringUtils;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.HotgroupCardColorBlockLayout;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements ActivityStack.HandlerCallback so that countdown label updates posted through
 * ActivityStack.sendMessage come back to handleMessage on this activity.
 */
public class FindPwdActivity extends FenvatiaBaseActivity implements View.OnClickListener, ActivityStack.HandlerCallback {

    private final String TAG = FindPwdActivity.class.getSimpleName();

    private EditText phoneEdit;
    private TextView sendCodeButton;
    private EditText codeEdit;
    private HotgroupCardColorBlockLayout nextButton;
    private View editDivider;
    private ImageView phoneClearButton, codeClearButton;
    private RelativeLayout codeLayout;
    private TextView confirmButton;

    // 用户保存输入的手机号
    private String phoneNumber = "";

    /**
     * Holds the message most recently built by countdownRunnable, so onDestroy can remove pending
     * countdown messages by their what value.
     */
    private Message countdownMessage;
    /**
     * The what value on every countdown message; handleMessage ignores messages with any other
     * value.
     */
    private final int defaultCode = 0;
    /**
     * false means the next server reply should request an SMS code; true means it should check the
     * entered code. onClick sets it before each submitPhone call.
     */
    private boolean isVerifyStep = true;

    /**
     * initListeners runs before initData so that setting the preset phone number goes through the
     * phone watcher, which formats it and enables the matching button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        StatusBarUtil.setStatusBarMode(this, true);
        initViews();
        initListeners();
        initData();
    }

    private void initViews() {
        phoneEdit = (EditText) findViewById(R.id.et_reg_userPhone);
        sendCodeButton = (TextView) findViewById(R.id.send_verify_code);
        codeEdit = (EditText) findViewById(R.id.et_verify_code);
        nextButton = (HotgroupCardColorBlockLayout) findViewById(R.id.btn_pageFindPwd);
        editDivider = findViewById(R.id.edit_divider);
        phoneClearButton = (ImageView) findViewById(R.id.phone_edittext_clear);
        codeClearButton = (ImageView) findViewById(R.id.verify_code_edittext_clear);
        codeLayout = (RelativeLayout) findViewById(R.id.et_verify_code_layout);
        confirmButton = (TextView) findViewById(R.id.btn_confirm_btn);
    }

    /**
     * Fills the phone field from the "userName" intent extra when that extra is present and not
     * empty.
     */
    private void initData() {
        // 手机号码
        String userName = getIntent().getStringExtra("userName");
        if (!TextUtils.isEmpty(userName)) {
            phoneEdit.setText(userName);
        }
    }

    private void initListeners() {
        // Both focus and click force the soft keyboard open. This covers a field that is tapped
        // while it already has focus, because no focus change fires then.
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(phoneEdit, InputMethodManager.SHOW_FORCED);
                }
            }
        });

        phoneEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(phoneEdit, InputMethodManager.SHOW_FORCED);
            }
        });

        // lastText saves the text from before each edit, so a rejected edit can be undone in
        // onTextChanged.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            String lastText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // When StringUtils.isInvalid rejects the new text, a toast is shown and, if the
                // field has focus, the previous text is put back with the cursor at the end.
                // Calling setText here runs this watcher again with the restored text.
                if (StringUtils.isInvalid(s.toString())) {
                    ActivityStack.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(getString(R.string.publish_fail_tip));
                        }
                    });

                    if (phoneEdit.isFocused()) {
                        phoneEdit.setText(lastText);
                        phoneEdit.invalidate();
                        phoneEdit.setSelection(phoneEdit.length());
                    }
                }

                // Formatting runs on every change, including the text that was just rejected. It
                // may call setText itself, which runs this watcher again.
                formatPhoneInput(s.toString(), start, before);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped before counting, so "138 1234 5678" counts as 11 digits. If
                // the code row is already open (confirm text is btnYes) and no countdown is
                // showing, only send-code is enabled. Otherwise next is enabled.
                if (s.toString().replaceAll(" ", "").length() == 11) {
                    // 验证下一歩 发送验证码
                    if (confirmButton.getText().toString().equals(getString(R.string.btnYes)) && getSendCodeText().equals(
                            getString(R.string.guideRegCodeSubmit))) {
                        setSendCodeEnabled(true);
                        sendCodeButton.setVisibility(View.VISIBLE);
                    } else {
                        setNextEnabled(true);
                    }
                } else {
                    // Any length other than 11 stops a running countdown and resets its label and
                    // seconds. It also hides send-code and disables both buttons, so a changed
                    // number needs a fresh request.
                    ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);
                    sendCodeButton.setText(getString(R.string.guideRegCodeSubmit));
                    sendCodeButton.setVisibility(View.GONE);
                    countdownSeconds = 60;
                    setSendCodeEnabled(false);
                    setNextEnabled(false);
                }

                // The clear icon uses INVISIBLE rather than GONE, so it keeps its layout space.
                if (s.length() > 0) {
                    phoneClearButton.setVisibility(View.VISIBLE);
                } else {
                    phoneClearButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Same undo-on-invalid logic as the phone watcher, without formatting.
        codeEdit.addTextChangedListener(new TextWatcher() {
            String lastText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isInvalid(s.toString())) {
                    ActivityStack.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(getString(R.string.publish_fail_tip));
                        }
                    });

                    if (codeEdit.isFocused()) {
                        codeEdit.setText(lastText);
                        codeEdit.invalidate();
                        codeEdit.setSelection(codeEdit.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only at exactly 6 characters. Any other length disables it again
                // and hides the clear icon.
                if (s.length() == 6) {
                    setNextEnabled(true);
                    codeClearButton.setVisibility(View.VISIBLE);
                } else {
                    setNextEnabled(false);
                    codeClearButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Both action buttons start disabled until the watchers see a complete number or code.
        nextButton.setEnabled(false);
        sendCodeButton.setEnabled(false);
        sendCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        phoneClearButton.setOnClickListener(this);
        codeClearButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler belongs to the ActivityStack singleton and outlives this activity. Without
        // this removal, countdownRunnable would keep ticking and touching this screen's views
        // after destroy.
        ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);

        if (countdownMessage != null) {
            ActivityStack.getInstance().removeMessage(countdownMessage.what);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // When the confirm label equals findPwdSendCheckNum, next requests an SMS code. With
            // any other label it checks the entered code. Both paths go through the same server
            // request first.
            case R.id.btn_pageFindPwd:
                // 重新获取验证码
                if (confirmButton.getText().equals(getString(R.string.findPwdSendCheckNum))) {
                    isVerifyStep = false;
                    submitPhone();
                } else {
                    isVerifyStep = true;
                    submitPhone();
                }
                break;
            // Send-code always takes the SMS path, whatever the confirm label says.
            case R.id.send_verify_code:
                isVerifyStep = false;
                submitPhone();
                break;
            // Clearing the field also runs the phone watcher, which disables both buttons and
            // resets countdownSeconds. The lines below stop the countdown directly as well.
            case R.id.phone_edittext_clear:
                phoneEdit.setText("");
                phoneClearButton.setVisibility(View.INVISIBLE);
                ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);
                sendCodeButton.setText(getString(R.string.guideRegCodeSubmit));
                sendCodeButton.setVisibility(View.GONE);
                break;
            case R.id.verify_code_edittext_clear:
                codeEdit.setText("");
                codeClearButton.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Reveals the code row by growing its height from 0 to 55dp over 600 ms. requestVerifyCode
     * checks for height 0 so the reveal runs once.
     */
    public void showCodeAnimator() {

        ValueAnimator mAnimator = ValueAnimator.ofInt(0, DensityUtil.dpToPx(55.f)).setDuration(600);

        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {

                ViewGroup.LayoutParams vl = codeLayout.getLayoutParams();
                vl.height = (Integer) animation.getAnimatedValue();
                codeLayout.setLayoutParams(vl);
                editDivider.setVisibility(View.VISIBLE);
            }
        });
        mAnimator.start();
    }

    public void preMessage(Message msg) {

    }

    /**
     * Sets the send-code label to the text computed by countdownRunnable, for example the label
     * plus "（59s)".
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == defaultCode) {
            sendCodeButton.setText(msg.obj.toString());
        }
    }

    /**
     * Hides the keyboard and checks, in order, that the number is not empty, that
     * StringUtils.isValidPhone accepts it, and that a network is available. The first check that
     * fails shows its toast and nothing is sent.
     */
    private void submitPhone() {
        KeyboardUtil.hideKeyboard(this);
        // 手机号码
        String userPhone = phoneEdit.getText().toString().replaceAll(" ", "");
        if (StringUtils.isEmpty(userPhone)) {
            showToast(getString(R.string.guideRegTipEnterMobile));
            return;
        }

        if (!StringUtils.isValidPhone(String.valueOf(userPhone))) {
            showToast(getString(R.string.guideRegTipPwdError));
            return;
        }

        if (!NetworkUtil.isNetworkAvailable(this)) {
            showToast(getString(R.string.noNetwork));
            return;
        }
        requestVerifyCode(userPhone);
    }

    /**
     * Sends the phone number with the phone register type as request 40 and shows a loading
     * dialog. On failure the dialog is closed and nothing else happens.
     */
    private void requestVerifyCode(final String phone) {

        Map params = new HashMap<>();
        params.put("userName", phone);
        params.put("registerType", EnumRegisterType.PHONE_REGITSTER.getVal());

        showLoadDialog(false);
        AppOkHttpManager.getInstance().send(40, new HttpCallback() {

            @Override
            protected void onResponse(Object tag, HttpResponse2 response) {
                hideLoadDialog();
                if (response.getResponseCode() == ResponseCode.Succeed) {
                    // Only a non-zero code moves the flow on. A code of 0 shows the
                    // findPWTipPhonenum tip instead.
                    if (response.getCode() != 0) {
                        if (!isVerifyStep) {
                            // The first SMS request opens the code row, switches the confirm label
                            // to btnYes and disables next until 6 digits are entered. Later
                            // resends skip this block.
                            if (codeLayout.getHeight() == 0) {
                                showCodeAnimator();
                                confirmButton.setText(getString(R.string.btnYes));
                                sendCodeButton.setVisibility(View.VISIBLE);
                                setNextEnabled(false);
                            }
                            // Every SMS request restarts the countdown from 60, even if an earlier
                            // one was still running.
                            countdownSeconds = 60;
                            sendSmsCode(phone);
                        } else {
                            verifyCode();
                        }
                    } else {
                        showToast(getResources().getString(R.string.findPWTipPhonenum));
                    }
                } else {
                    showToast(getResources().getString(R.string.bindactivity_bind_action_went_wrong));
                }
            }

            @Override
            protected void onFailure(IOException exception) {
                super.onFailure(exception);
                hideLoadDialog();
            }
        }, 2, params);
    }

    /**
     * Sends the phone number in plain form and in encrypted form as request 43. The response is
     * not tied to the loading dialog, which was already hidden by requestVerifyCode.
     */
    private void sendSmsCode(final String phone) {
        Map<String, String> params = new HashMap<String, String>();
        String tempStr = "";
        // An exception from EncryptUtils.encrypt is swallowed, and the request still goes out with
        // tempStr at its initial value.
        try {
            tempStr = EncryptUtils.encrypt(phone);
        } catch (Exception e) {

        }
        params.put("phoneNo", phone);
        params.put("encryptData", tempStr);
        // 向服务器发送短信验证码
        AppOkHttpManager.getInstance().send(43,
                new HttpCallback() {

                    @Override
                    protected void onResponse(Object tag, HttpResponse2 response) {
                        // The countdown starts only after a successful reply with code 0. A failed
                        // transport result is not reported to the user.
                        if (response.getResponseCode() == ResponseCode.Succeed) {
                            if (response.getCode() == 0) {
                                // 成功
                                startCountdown();
                            } else {
                                // 异常
                                showToast(response.getMessage());
                            }
                        }
                    }

                }, 5, params);

    }

    /**
     * Each run builds a new message and sends the updated label through ActivityStack. Trace from
     * 60: the first run goes to 59 and shows "（59s)". The run that goes from 1 to 0 shows "（0s)".
     * The next run finds 0, enables send-code and restores the plain label, so the cycle takes
     * about 61 runs one second apart.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdownMessage = new Message();
            // At zero the runnable does not repost itself. countdownSeconds stays 0 until
            // requestVerifyCode or the phone watcher sets it back to 60.
            if (countdownSeconds == 0) {
                setSendCodeEnabled(true);
                countdownMessage.what = defaultCode;
                countdownMessage.obj = MainApplication.mContext.getResources().getString(R.string.guideRegCodeSubmit);
                ActivityStack.getInstance().sendMessage(countdownMessage, FindPwdActivity.this);
                ActivityStack.getInstance().getHandler().removeCallbacks(this);
            } else {
                setSendCodeEnabled(false);
                countdownSeconds--;
                countdownMessage.what = defaultCode;
                countdownMessage.obj = MainApplication.mContext.getResources().getString(R.string.guideRegCodeSubmit)
                        + "（" + countdownSeconds + "s)";
                ActivityStack.getInstance().sendMessage(countdownMessage, FindPwdActivity.this);
                // Removing before postDelayed keeps at most one pending tick of this runnable on
                // the shared handler.
                ActivityStack.getInstance().getHandler().removeCallbacks(this);
                ActivityStack.getInstance().getHandler().postDelayed(this, 1000);
            }
        }
    };

    /**
     * Removing first means a second SMS request restarts the ticks instead of adding a second
     * chain that would count down twice as fast.
     */
    private void startCountdown() {
        ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);
        ActivityStack.getInstance().getHandler().post(countdownRunnable);
    }

    /**
     * Returns early when ClickUtils.isValidClick rejects the next button's id. It also stops with
     * a toast when the code field is empty.
     */
    private void verifyCode() {
        if(!ClickUtils.isValidClick(R.id.btn_pageFindPwd)){
            return;
        }
        KeyboardUtil.hideKeyboard(this);
        // 手机验证码
        if (StringUtils.isEmpty(codeEdit.getText().toString())) {
            showToast(getString(R.string.findPwTipEnterMsgCode));
            return;
        }

        showLoadDialog(false);

        // phoneNumber is stored in a field so the response callback can put it into the extras for
        // ResetNewPwdActivity.
        phoneNumber = phoneEdit.getText().toString().replaceAll(" ", "");
        Map<String, String> params = new HashMap<String, String>();
        params.put("phoneNo", phoneNumber);
        params.put("smsCode", codeEdit.getText().toString());
        // 向服务器请求重置密码：验证短信验证码
        AppOkHttpManager.getInstance().send(43, new HttpCallback() {

            @Override
            protected void onResponse(Object tag, HttpResponse2 response) {
                hideLoadDialog();
                if (response.getResponseCode() == ResponseCode.Succeed) {
                    // Code 0 opens ResetNewPwdActivity with "phone" and "code" extras. This
                    // activity stays on the stack. Any other code shows the server message.
                    if (response.getCode() == 0) {
                        // 成功
                        Intent intent = new Intent(FindPwdActivity.this, ResetNewPwdActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phoneNumber);
                        bundle.putString("code", codeEdit.getText().toString());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // 异常
                        showToast(response.getMessage());
                    }
                } else {
                    showToast(getResources().getString(R.string.bindactivity_bind_action_went_wrong));
                }
            }

            @Override
            protected void onFailure(IOException exception) {
                super.onFailure(exception);
                hideLoadDialog();
                showToast("Failure");
            }
        }, 6, params);
    }

    /**
     * Rebuilds the number as 3-4-4 groups, keeping only spaces found at index 3 or 8 and inserting
     * a space whenever the builder reaches length 4 or 9 with a non-space last character. Example:
     * typing the fourth digit of "1381" (start 3, before 0) gives "138 1".
     */
    private void formatPhoneInput(String inputText, int start, int before) {
        if (TextUtils.isEmpty(inputText)) {
            return;
        }

        StringBuilder textStringBuilder = new StringBuilder();
        for (int i = 0; i < inputText.length(); i++) {
            if (i != 3 && i != 8 && inputText.charAt(i) == ' ') {
                continue;
            } else {
                textStringBuilder.append(inputText.charAt(i));
                if ((textStringBuilder.length() == 4 || textStringBuilder.length() == 9) && textStringBuilder
                        .charAt(textStringBuilder.length() - 1) != ' ') {
                    textStringBuilder.insert(textStringBuilder.length() - 1, ' ');
                }
            }
        }
        // The cursor starts after the edited character and shifts past an inserted space or back
        // over a removed one. In the "1381" example, charAt(3) is a space and before is 0, so the
        // cursor moves from 4 to 5, the end of "138 1".
        int cursorPosition = start + 1;
        if (!textStringBuilder.toString().equals(inputText)) {
            if (textStringBuilder.charAt(start) == ' ') {
                if (before == 0) {
                    cursorPosition++;
                } else {
                    cursorPosition--;
                }
            } else if (before == 1) {
                cursorPosition--;
            }
            // setText runs the phone watcher again. The formatted text then formats to itself, so
            // this branch is skipped and the recursion stops.
            phoneEdit.setText(textStringBuilder.toString());
            phoneEdit.setSelection(cursorPosition);
        }
    }

    /**
     * Remaining countdown seconds, read and decremented only by countdownRunnable and reset to 60
     * by requestVerifyCode and the phone watcher.
     */
    private int countdownSeconds = 60;

    /**
     * The text color is switched together with the enabled state, because the button has no other
     * disabled look in this code.
     */
    private void setSendCodeEnabled(boolean enabled) {
        sendCodeButton.setEnabled(enabled);
        if (enabled) {
            sendCodeButton.setTextColor(getResources().getColor(R.color.message_flow_news_more_textcolor));
        } else {
            sendCodeButton.setTextColor(getResources().getColor(R.color.find_pwd_send_code_disable));
        }
    }

    /**
     * Sets the enabled state of next and the matching background color through the layout's
     * setmBackgroundColor.
     */
    private void setNextEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
        if (enabled) {
            nextButton.setmBackgroundColor(getResources().getColor(R.color.message_flow_news_more_textcolor));
        } else {
            nextButton.setmBackgroundColor(getResources().getColor(R.color.find_pwd_complete_disable_color));
        }
    }

    /**
     * The phone watcher compares this text with the plain send-code label to tell whether a
     * countdown is showing.
     */
    private String getSendCodeText() {
        return sendCodeButton.getText().toString();
    }
}
