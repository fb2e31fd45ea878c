/*
 * The screen where the user enters the SMS code sent to the phone number held by the current guide
 * user. onCreate may start a countdown on the resend button, limited by a retry count saved in
 * DeviceInfo. It also wires the resend and confirm buttons to two requests sent through
 * AppOkHttpManager with tag 4. A correct code stores the number on the user and notifies the
 * AccountLogicManager listeners. This screen's own listener then sends message 4 through
 * ActivityStack, and handleMessage answers it by finishing every activity and opening the main
 * screen. The submitting flag keeps a second confirm from being sent while one is still waiting.
 */
package com.fenvatia.scale.ui.activity.register;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.login.WeightType;
import com.fenvatia.scale.storage.DeviceInfo;
import com.fenvatia.scale.storage.UserManager;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import app.util2.NetworkUtil;

import java.io.IOException;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.util.CountDownRunnable;
import com.fenvatia.utils.common.EncryptUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class GuideCheckCodeActivity extends FenvatiaBaseActivity implements
        View.OnClickListener, ActivityStack.HandlerCallback {
    private UserBase userInfo;
    static int pageCount = 0;
    Button resendButton;
    private Button confirmButton;
    String phoneNo; // 用户的手机号码
    private TextView showCodeText;
    EditText regCodeEdit;
    private LinearLayout backLayout;
    /**
     * Static and loaded from DeviceInfo in onCreate, so the count of code requests lasts across
     * visits to this screen; the saved value is what limits the countdowns.
     */
    private static int retryCount = 0; // 获取验证码次数
    Thread countdownThread; // 倒计时线程
    /**
     * Treats msg.what as the seconds left: a positive value shows "Ns" on the resend button, and 0
     * or less restores the resend label, which is the text the resend click checks for.
     */
    Handler handler; // 接收倒计时消息
    private final String TAG = "GuideCheckCodeActivity";
    /**
     * Set when a confirm request goes out and cleared by VerifyCodeRequestHandler on a response or
     * a failure; while it is set, confirm taps return early.
     */
    boolean submitting = false; // 是否正在提交数据给服务器验证
    private AccountLogicManager.AccountChangeListener codeListener = new CheckCodeUserListener(this);

    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guidecheckcodeactivity);
        ActivityStack.getInstance().addActivity(this);
        userInfo = UserManager.getUser(this);
        AccountLogicManager.getInstance().addAccountChangeListener(codeListener);
        phoneNo = userInfo.getPhoneNo();
        resendButton = (Button) this.findViewById(R.id.btn_resend_regcode);
        confirmButton = (Button) this.findViewById(R.id.btn_regcode_confirm);
        showCodeText = (TextView) this.findViewById(R.id.tv_pageSeven_showRegCode);
        regCodeEdit = (EditText) this.findViewById(R.id.et_pageSeven_regCode); // 手机验证码
        regCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    regCodeEdit.setHint("");
                } else {
                    regCodeEdit.setHint(getString(R.string.guideRegCodeTip));
                }
            }
        });

        regCodeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regCodeEdit.setHint("");
            }
        });

        showCodeText.setText(phoneNo);

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what <= 0) { // 倒计时结束，显示信息
                    resendButton.setText(getResources().getString(
                            R.string.guideRegCodeSubmit)); // 重新命名按钮
                    resendButton.setFocusable(true);
                } else {
                    resendButton.setText(msg.what + "s");
                }
            }
        };

        // With fewer than 2 saved requests, the countdown starts and this visit is counted and
        // saved. At 2 or more, the button is made unfocusable and no countdown starts.
        retryCount = DeviceInfo.getCheckCodeCount();
        if (retryCount < 2) {
            new Thread(new CountDownRunnable(handler)).start(); // 发起倒计时
            resendButton.setFocusable(true);
            retryCount++;
            DeviceInfo.setCheckCodeCount(retryCount);
        } else {
            resendButton.setFocusable(false);
        }

        // 没有收到验证码，发送请求重新获取验证码
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkAvailable(GuideCheckCodeActivity.this)) {
                    showToast(getString(R.string.connectServerFail));
                    return;
                }

                // The label equals the resend text only when no countdown is showing seconds, so
                // taps during a countdown do nothing.
                if (!resendButton
                        .getText()
                        .equals(getResources().getString(
                                R.string.guideRegCodeSubmit))) {
                    return;
                } else {
                    resendButton.setEnabled(false);
                    // 首先发送重新获取验证码短信请求...
                    requestRegCode(phoneNo); // 发验证码
                    // "60s" is shown at once, so a tap that starts no countdown still leaves the
                    // label locked. Example: the saved count is 0 on entry and onCreate makes it
                    // 1. The first resend makes it 2, saves it and runs a countdown. The next
                    // resend makes it 3, saves nothing and starts no countdown, so the label stays
                    // "60s" and later taps return at the check above.
                    resendButton.setText("60s");
                    resendButton.setEnabled(true);
                    resendButton.setFocusable(false);
                    // 开启倒计时功能...
                    retryCount++;
                    // 超过两次则不再倒计时
                    if (retryCount <= 2) {
                        DeviceInfo.setCheckCodeCount(retryCount);
                        countdownThread = new Thread(new CountDownRunnable(handler));
                        countdownThread.start();
                    }
                }
            }
        });

        // 确认验证码
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkAvailable(GuideCheckCodeActivity.this)) {
                    showToast(getString(R.string.noNetwork));
                    return;
                }

                if (submitting) {
                    return;
                }

                // Blank input and the literal text "null" are refused with a toast and no request;
                // anything else is trimmed before it is sent.
                String strRegCode = regCodeEdit.getText().toString();
                if (strRegCode == null || strRegCode.equals(null)
                        || strRegCode.equals("null") || strRegCode.trim().isEmpty()) {
                    showToast(getResources().getString(R.string.checkcodeininput)); // 验证码缺失
                } else {
                    // The dialog is shown and the flag set before the send, so a second tap in the
                    // meantime is dropped.
                    showLoadDialog(true);
                    submitting = true;
                    verifyRegCode(phoneNo, strRegCode.trim()); // 提交验证码
                }
            }
        });

        backLayout = (LinearLayout) findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);
    }

    // 获取注册验证码
    private void requestRegCode(String phoneNo) {
        // An encryption failure is swallowed, and encryptData then goes out as an empty string
        // next to the plain number. The request uses tag 4, the same as verifyRegCode, so
        // onDestroy's clear(4) covers both.
        Map<String, String> paramsMap = new HashMap<String, String>();
        String encryptInString = "";
        try {
            encryptInString = EncryptUtils.encrypt(phoneNo);
        } catch (Exception e) {
        }
        paramsMap.put("phoneNo", phoneNo);
        paramsMap.put("encryptData", encryptInString);

        AppOkHttpManager
                .getInstance()
                .send(4, new ResendCodeRequestHandler(this),
                        5, paramsMap);
    }

    // 验证验证码是否正确
    final void verifyRegCode(String phoneNo, String regCode) {
        // Sends the number and the entered code with tag 4; the answer arrives in
        // VerifyCodeRequestHandler.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("phoneNo", phoneNo);
        paramsMap.put("code", regCode);

        AppOkHttpManager
                .getInstance()
                .send(4, new VerifyCodeRequestHandler(this),
                        6, paramsMap);
    }

    // 处理验证码验证的返回结果
    private void handleVerifyResult(boolean isSuccess) {
        // On success the phone is stored and user-change listeners are notified.
        if (isSuccess) {
            userInfo.setPhoneNo(phoneNo);
            // The program's user keeps no verified mark: the verified number is what it holds.
            AccountLogicManager.getInstance().notifyUserAction(userInfo, AccountLogicManager.USER_ACTION_TYPE.ADD);
        } else {
            // The failure message depends on the countdown. If the resend label is back (the
            // countdown is over), one message shows and the button becomes focusable again; while
            // seconds are still showing, the other message shows.
            if (resendButton.getText().toString().equals(getString(R.string.guideRegCodeSubmit))) {
                showToast(getString(R.string.findPwTipErrorCode));
                resendButton.setFocusable(true);

            } else {
                showToast(getString(R.string.findPwTipEnterErrorcode));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        // 首先将键盘收起来
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(regCodeEdit.getWindowToken(), 0);
        regCodeEdit.setHint(getString(R.string.guideRegCodeTip));
        return true;
    }

    public void gotoGuidCheckCode(View view) {
        onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GuideCheckCodeActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GuideCheckCodeActivity");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tag 4 matches both requests this screen sends.
        AppOkHttpManager.getInstance().clear(4);
    }

    public void preMessage(Message msg) {

    }

    @Override
    public void handleMessage(Message msg) {
        // Message 4 comes from CheckCodeUserListener. All activities in ActivityStack are finished
        // first, this one included, and the main screen is then started from this activity. Any
        // other value is ignored.
        switch (msg.what) {
            case 4:
                // 页面跳转
                ActivityStack.getInstance().finishAll();
                Intent intent = new Intent(GuideCheckCodeActivity.this,
                        NewMainActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                gotoGuidCheckCode(view);
                break;
        }
    }

    // The listener and the two request handlers below are the older version's helpers that stand
    // nowhere else; written from their calls in this screen.

    /** Once the verified user is announced, the screen goes on to the main screen (message 4). */
    static final class CheckCodeUserListener implements AccountLogicManager.AccountChangeListener {
        private final GuideCheckCodeActivity activity;

        CheckCodeUserListener(GuideCheckCodeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onUserAction(UserBase userBase, AccountLogicManager.USER_ACTION_TYPE type) {
            // The action type is not checked, so any user action reported while this listener is
            // registered sends message 4.
            Message msg = Message.obtain();
            msg.what = 4;
            ActivityStack.getInstance().sendMessage(msg, activity);
        }

        @Override
        public void onWeightTypeChanged(WeightType weightType) {
        }
    }

    /** A resend the server refuses shows its message. */
    static final class ResendCodeRequestHandler extends HttpCallback {
        private final GuideCheckCodeActivity activity;

        ResendCodeRequestHandler(GuideCheckCodeActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onResponse(Object tag, HttpResponse2 response) {
            // Only a Succeed response with a non-zero code shows the server's message; code 0
            // shows nothing. There is no onFailure override here, so network failures get
            // HttpCallback's own handling.
            if (response.getResponseCode() == ResponseCode.Succeed && response.getCode() != 0) {
                activity.showToast(response.getMessage());
            }
        }
    }

    /** The code is right when the server answers code 0. */
    static final class VerifyCodeRequestHandler extends HttpCallback {
        private final GuideCheckCodeActivity activity;

        VerifyCodeRequestHandler(GuideCheckCodeActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onResponse(Object tag, HttpResponse2 response) {
            // The dialog and the flag are reset on both paths before anything else, so confirm
            // works again. Any response other than Succeed with code 0 counts as a wrong code.
            activity.hideLoadDialog();
            activity.submitting = false;
            activity.handleVerifyResult(response.getResponseCode() == ResponseCode.Succeed && response.getCode() == 0);
        }

        @Override
        protected void onFailure(IOException exception) {
            super.onFailure(exception);
            activity.hideLoadDialog();
            activity.submitting = false;
            // A network failure shows the connection message rather than a wrong-code message.
            activity.showToast(activity.getString(R.string.connectServerFail));
        }
    }
}
