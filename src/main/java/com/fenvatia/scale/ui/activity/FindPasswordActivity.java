package com.fenvatia.scale.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.umeng.analytics.MobclickAgent;
import com.fenvatia.scale.common.RegisterType;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码界面
 * 
 */
public class FindPasswordActivity extends FenvatiaBaseActivity
{
    private final String tag = "FindPasswordActivity";
    private Button nextButton;
    EditText phoneEdit;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.findforgotpassword);
        ActivityStack.getInstance().addActivity(this);
        bindViews();
        setListeners();
    }

    /**
     * 获得ID
     */
    private void bindViews()
    {
        phoneEdit = (EditText) this.findViewById(R.id.et_reg_userPhone);
        nextButton = (Button) this.findViewById(R.id.btn_pageFindPwd);
    }

    /**
     * 设置监听事件
     */
    private void setListeners()
    {
        phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
        phoneEdit.setOnClickListener(new PhoneClickListener(this));
        nextButton.setOnClickListener(new NextStepClickListener(this));
    }
    
    /**
     * Uses request id 40. onDestroy passes the same 40 to HttpRequestManager, so the two values
     * must stay equal. The load dialog is shown before the request so that it is up before any
     * callback.
     */
    final void requestPassword(String account)
    {
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("userName", account);
        args.put("registerType", RegisterType.PHONE_REGITSTER.getVal());
        showLoadDialog(false);
        // registerType is fixed to phone registration, so the account is sent as a phone user
        // name.
        AppOkHttpManager.getInstance().send(40, new PasswordRequestCallback(this, account), 2, args);
    }
    
    
    /**
     * Hides the keyboard and restores the hint. Returning true consumes every touch that reaches
     * the activity.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
        phoneEdit.setHint(getString(R.string.guideMobileTip));
        return true;
    }

    /**
     * 点击界面上的后退事件处理
     */
    public void pageTwoBack(View v)
    {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, 1);
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.c(tag);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.b(tag);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        AppOkHttpManager.getInstance().clear(40);
    }
}
