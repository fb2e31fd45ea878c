/*
 * Second step of password recovery. onCreate reads "isPhoneNumReg" and "phone" from the extras,
 * shows the phone and calls requestRegCode at once; RegCodeCallback starts the countdown when the
 * server answers with code 0. ShowRegcodeCountdownRunnable then ticks once a second on the
 * ActivityStack handler until countdownSeconds reaches 0, disabling resendButton and sending a
 * what-0 Message whose text handleMessage puts on the button. ConfirmClickListener calls
 * verifyCode, and on code 0 VerifyCallback opens ResetPwdActivity with the phone and the code.
 * Both requests use id 43, which onDestroy clears along with the pending countdown tick.
 */
package com.fenvatia.scale.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.utils.common.EncryptUtils;
import com.umeng.analytics.MobclickAgent;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.utils.common.StringUtils;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import android.content.Intent;

import java.io.IOException;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码的验证码界面
 * 
 */
public class FindPwdRegCodeActivity extends FenvatiaBaseActivity implements View.OnClickListener, ActivityStack.HandlerCallback
{
    /**
     * Same value for MobclickAgent.onPageStart and onPageEnd, so the two page calls match.
     */
    private final String tag = "FindPwdRegCodeActivity";
    private TextView showRegCodeView;
    /** 验证码编辑框 */
    EditText regCodeEdit;
    /** 重发验证码按钮 */
    Button resendButton;
    private Button confirmButton;
    private LinearLayout backLayout;
    Message message;
    /**
     * Stays false without extras. When false, requestRegCode sends nothing, so no code arrives and
     * the countdown never starts.
     */
    private boolean phoneNumReg;
    /**
     * Keeps "" only when the intent has no extras at all; a bundle without "phone" makes getString
     * return null.
     */
    String phone = "";
    
    @Override
    @SuppressLint("HandlerLeak")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guidecheckcodeactivity);
        ActivityStack.getInstance().addActivity(this);
        
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null)
        {
            phoneNumReg = bundle.getBoolean("isPhoneNumReg", false);
            phone = bundle.getString("phone");
        }
        bindViews();
        setListeners();
        // Runs after bindViews because a code-0 reply starts the countdown, which writes to
        // resendButton.
        requestRegCode(phone);
    }

    /**
     * 获得ID
     */
    private void bindViews()
    {
        showRegCodeView = (TextView) findViewById(R.id.tv_pageSeven_showRegCode);
        resendButton = (Button) findViewById(R.id.btn_resend_regcode);
        regCodeEdit = (EditText) findViewById(R.id.et_pageSeven_regCode);
        confirmButton = (Button) findViewById(R.id.btn_regcode_confirm);
        backLayout = (LinearLayout)findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);
        showRegCodeView.setText(phone);
    }
    
    private void setListeners()
    {
        // The focus and click listeners both show the keyboard, since tapping a field that already
        // has focus fires no focus change.
        regCodeEdit.setOnFocusChangeListener(new RegCodeFocusListener(this));
        regCodeEdit.setOnClickListener(new RegCodeClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        resendButton.setOnClickListener(new ResendClickListener(this));
    }
    
    final void requestRegCode(String account)
    {
        if(this.phoneNumReg)
        {
            Map<String, Object> args = new HashMap<String, Object>();
            String encryptData = "";
            try 
            {
                // If encrypt throws, encryptData stays "" and the request is still sent with that
                // empty value.
                encryptData = EncryptUtils.encrypt(account);
            } catch (Exception e) {}
            args.put("phoneNo", account);
            args.put("encryptData", encryptData);
            // Shares id 43 with verifyCode, which passes 6 instead of 5 and its own callback; the
            // clear(43) in onDestroy uses that shared id.
            AppOkHttpManager.getInstance().send(43, new RegCodeCallback(this), 5, args);
        }
    }
    private final int defaultState = 0;
    
    /**
     * 校验手机验证码
     */
    final void verifyCode()
    {
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("phoneNo", this.phone);
        // The code is sent exactly as typed; ConfirmClickListener only blocks an empty field.
        args.put("code", regCodeEdit.getText().toString());
        AppOkHttpManager.getInstance().send(43, new VerifyCallback(this), 6, args);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any touch not consumed by a view hides the keyboard and restores the code hint;
        // returning true consumes the event.
        manager.hideSoftInputFromWindow(regCodeEdit.getWindowToken(), 0);
        regCodeEdit.setHint(getString(R.string.guideRegCodeTip));
        return true;
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        AppOkHttpManager.getInstance().clear(43);
        // The runnable reposts itself and holds this activity, so its pending tick is removed here
        // to stop the chain after destroy.
        ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart(tag);
    }
    
    /**
     * The countdown starts from 60. Each tick with a non-zero value decrements it and shows it, so
     * the button first reads the label with "（59s)" and then "（0s)" on the sixtieth tick. The next
     * tick, at 0, restores the label and enables the button, about 60 seconds in all.
     */
    int countdownSeconds = 60;
    /**
     * A single runnable instance per activity, so removeCallbacks finds whichever tick is posted.
     */
    private Runnable countdownRunnable = new ShowRegcodeCountdownRunnable(this);
    
    public void preMessage(Message msg)
    {
        
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Only what 0 is handled; its obj is the button text built by the countdown runnable.
        switch(msg.what)
        {
            case 0:
                resendButton.setText(msg.obj.toString());
                break;
        }
    }
    
    final void startCountdown()
    {
        // Removing first means a second successful code request restarts the chain instead of
        // running two chains that tick twice a second.
        ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);
        ActivityStack.getInstance().getHandler().post(countdownRunnable);
    }

    @Override
    public void onClick(View v)
    {
        // Only back_layout registers this activity as its click listener, in bindViews.
        switch (v.getId()) {
        case R.id.back_layout:
            onBackPressed();
            break;
        default:
            break;
        }
    }

    // The listeners, request callbacks and countdown below are the older version's helpers that
    // stand nowhere else; written from their calls in this screen (as FindPwdActivity does the
    // same steps).

    /** Shows the keyboard when the code field gains focus. */
    static final class RegCodeFocusListener implements View.OnFocusChangeListener {
        private final FindPwdRegCodeActivity activity;

        RegCodeFocusListener(FindPwdRegCodeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.regCodeEdit, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    /** Shows the keyboard when the code field is tapped. */
    static final class RegCodeClickListener implements View.OnClickListener {
        private final FindPwdRegCodeActivity activity;

        RegCodeClickListener(FindPwdRegCodeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(activity.regCodeEdit, InputMethodManager.SHOW_FORCED);
        }
    }

    /** Verifies the code typed; an empty field only shows the tip. */
    static final class ConfirmClickListener implements View.OnClickListener {
        private final FindPwdRegCodeActivity activity;

        ConfirmClickListener(FindPwdRegCodeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (StringUtils.isEmpty(activity.regCodeEdit.getText().toString())) {
                activity.showToast(activity.getString(R.string.findPwTipEnterMsgCode));
                return;
            }
            activity.verifyCode();
        }
    }

    /** Asks for a new code once the countdown has run out. */
    static final class ResendClickListener implements View.OnClickListener {
        private final FindPwdRegCodeActivity activity;

        ResendClickListener(FindPwdRegCodeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Resets to 60 so a later countdown starts from full. The countdown itself starts only
            // when RegCodeCallback sees code 0.
            activity.countdownSeconds = 60;
            activity.requestRegCode(activity.phone);
        }
    }

    /** A code sent (code 0) starts the countdown; else the server's message shows. */
    static final class RegCodeCallback extends HttpCallback {
        private final FindPwdRegCodeActivity activity;

        RegCodeCallback(FindPwdRegCodeActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onResponse(Object tag, HttpResponse2 response) {
            // A failed transport shows nothing here; a non-zero code shows the server's message.
            if (response.getResponseCode() == ResponseCode.Succeed) {
                if (response.getCode() == 0) {
                    activity.startCountdown();
                } else {
                    activity.showToast(response.getMessage());
                }
            }
        }
    }

    /** A code accepted (code 0) opens the new password screen with the phone and the code. */
    static final class VerifyCallback extends HttpCallback {
        private final FindPwdRegCodeActivity activity;

        VerifyCallback(FindPwdRegCodeActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onResponse(Object tag, HttpResponse2 response) {
            if (response.getResponseCode() != ResponseCode.Succeed) {
                activity.showToast(activity.getString(R.string.bindactivity_bind_action_went_wrong));
            } else if (response.getCode() == 0) {
                Intent intent = new Intent(activity, ResetPwdActivity.class);
                intent.putExtra("phone", activity.phone);
                // The code is read from the field when the reply arrives, so it is whatever the
                // field holds at that moment.
                intent.putExtra("code", activity.regCodeEdit.getText().toString());
                activity.startActivity(intent);
            } else {
                activity.showToast(response.getMessage());
            }
        }
    }

    /** One tick a second: the resend button shows the seconds left, then its label again. */
    static final class ShowRegcodeCountdownRunnable implements Runnable {
        private final FindPwdRegCodeActivity activity;

        ShowRegcodeCountdownRunnable(FindPwdRegCodeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // A new Message is built each tick, so the earlier ones passed to
            // ActivityStack.sendMessage are never changed.
            Message msg = new Message();
            msg.what = 0;
            activity.message = msg;
            String label = MainApplication.mContext.getResources().getString(R.string.guideRegCodeSubmit);
            if (activity.countdownSeconds == 0) {
                // At 0 the button is enabled, its label is restored and nothing is reposted, which
                // ends the chain until startCountdown runs again.
                activity.resendButton.setEnabled(true);
                msg.obj = label;
                ActivityStack.getInstance().sendMessage(msg, activity);
                ActivityStack.getInstance().getHandler().removeCallbacks(this);
            } else {
                activity.resendButton.setEnabled(false);
                activity.countdownSeconds--;
                // For example, countdownSeconds 60 becomes 59 and the text is the label followed
                // by "（59s)".
                msg.obj = label + "（" + activity.countdownSeconds + "s)";
                ActivityStack.getInstance().sendMessage(msg, activity);
                // Removing before postDelayed keeps at most one pending tick.
                ActivityStack.getInstance().getHandler().removeCallbacks(this);
                ActivityStack.getInstance().getHandler().postDelayed(this, 1000);
            }
        }
    }
}
