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
import com.fenvatia.scale.ui.basic.BaseActivityManager;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码的验证码界面
 * 
 */
public class FindPwdRegCodeActivity extends FenvatiaBaseActivity implements View.OnClickListener, BaseActivityManager.MessageHandler
{
    private final String tag = "FindPwdRegCodeActivity";
    private TextView showRegCodeView;
    /** 验证码编辑框 */
    EditText regCodeEdit;
    /** 重发验证码按钮 */
    Button resendButton;
    private Button confirmButton;
    private LinearLayout backLayout;
    Message message;
    private boolean phoneNumReg;
    String phone = "";
    
    @Override
    @SuppressLint("HandlerLeak")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guidecheckcodeactivity);
        ActivityStack.getInstance().addActivity(this);
        
        // Without extras, phoneNumReg stays false and requestRegCode sends nothing.
        // Bundle.getString returns null when "phone" is absent, replacing the empty default.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null)
        {
            phoneNumReg = bundle.getBoolean("isPhoneNumReg", false);
            phone = bundle.getString("phone");
        }
        bindViews();
        setListeners();
        // Runs after views are bound, so the code request goes out as soon as the page opens.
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
        regCodeEdit.setOnFocusChangeListener(new RegCodeFocusListener(this));
        regCodeEdit.setOnClickListener(new RegCodeClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        resendButton.setOnClickListener(new ResendClickListener(this));
    }
    
    /**
     * Sends only when phoneNumReg is set. If EncryptUtils.a throws, encryptData stays empty and
     * the request still goes out. Request id 43 is shared with verifyCode and onDestroy.
     */
    final void requestRegCode(String account)
    {
        if(this.phoneNumReg)
        {
            Map<String, Object> args = new HashMap<String, Object>();
            String encryptData = "";
            try 
            {
                encryptData = EncryptUtils.a(account);
            } catch (Exception e) {}
            args.put("phoneNo", account);
            args.put("encryptData", encryptData);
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
        args.put("code", regCodeEdit.getText().toString());
        AppOkHttpManager.getInstance().send(43, new VerifyCallback(this), 6, args);
    }
    
    /**
     * Hides the keyboard and restores the hint. Returning true consumes every touch that reaches
     * the activity.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(regCodeEdit.getWindowToken(), 0);
        regCodeEdit.setHint(getString(R.string.guideRegCodeTip));
        return true;
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.c(tag);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Passes the same id 43 used by requestRegCode and verifyCode.
        AppOkHttpManager.getInstance().clear(43);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.b(tag);
    }
    
    int countdownSeconds = 60;
    private Runnable countdownRunnable = new ShowRegcodeCountdownRunnable(this);
    
    @Override
    public void preMessage(Message msg)
    {
        
    }

    /**
     * Only what == 0 is handled: msg.obj's text becomes the resend button label. Other codes are
     * ignored, and msg.obj must be non-null for 0.
     */
    @Override
    public void handleMessage(Message msg)
    {
        switch(msg.what)
        {
            case 0:
                resendButton.setText(msg.obj.toString());
                break;
        }
    }
    
    /**
     * Removing before posting ensures repeated calls never leave two countdown runs queued on the
     * shared handler.
     */
    final void startCountdown()
    {
        BaseActivityManager.a().b().removeCallbacks(countdownRunnable);
        BaseActivityManager.a().b().post(countdownRunnable);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
        case R.id.back_layout:
            onBackPressed();
            break;
        default:
            break;
        }
    }
}
