/*
 * First step of password recovery by phone. NextStepClickListener strips spaces from the typed
 * number, then checks for emptiness, format and network in that order and toasts the first
 * failure. A number that passes goes to requestPassword, which shows the load dialog and sends
 * request 40. PasswordRequestCallback hides the dialog and either toasts or opens
 * FindPwdRegCodeActivity with the number. onDestroy calls AppOkHttpManager clear with the same id
 * 40 that send uses.
 */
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
import com.fenvatia.scale.common.EnumRegisterType;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.utils.common.StringUtils;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import app.util2.NetworkUtil;

import java.io.IOException;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码界面
 * 
 */
public class FindPasswordActivity extends FenvatiaBaseActivity
{
    /**
     * Page name shared by MobclickAgent.onPageStart in onResume and onPageEnd in onPause, so the
     * two calls match.
     */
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
        // Both listeners show the keyboard. The focus listener covers the first focus, and the
        // click listener covers taps while the field already has focus, when no focus change
        // fires.
        phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
        phoneEdit.setOnClickListener(new PhoneClickListener(this));
        nextButton.setOnClickListener(new NextStepClickListener(this));
    }
    
    final void requestPassword(String account)
    {
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("userName", account);
        // The request carries the number as userName, along with the phone register value from
        // EnumRegisterType.
        args.put("registerType", EnumRegisterType.PHONE_REGITSTER.getVal());
        // PasswordRequestCallback closes this dialog in both onResponse and onFailure.
        showLoadDialog(false);
        AppOkHttpManager.getInstance().send(40, new PasswordRequestCallback(this, account), 2, args);
    }
    
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Any touch the views do not consume hides the keyboard and restores the hint; returning
        // true marks the event as handled.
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
        Intent intent = new Intent(this, LoginMvvmActivity.class);
        // Opens LoginMvvmActivity with request code 1 instead of finishing, so this screen stays
        // on the back stack beneath it.
        startActivityForResult(intent, 1);
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart(tag);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        AppOkHttpManager.getInstance().clear(40);
    }

    // The listeners and the request callback below are the older version's helpers that stand
    // nowhere else; written from their calls in this screen (as FindPwdActivity does the same steps).

    /** Shows the keyboard when the phone field gains focus. */
    static final class PhoneFocusListener implements View.OnFocusChangeListener {
        private final FindPasswordActivity activity;

        PhoneFocusListener(FindPasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(activity.phoneEdit, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    /** Shows the keyboard when the phone field is tapped. */
    static final class PhoneClickListener implements View.OnClickListener {
        private final FindPasswordActivity activity;

        PhoneClickListener(FindPasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(activity.phoneEdit, InputMethodManager.SHOW_FORCED);
        }
    }

    /** Checks the number typed and asks whether it has an account. */
    static final class NextStepClickListener implements View.OnClickListener {
        private final FindPasswordActivity activity;

        NextStepClickListener(FindPasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Spaces anywhere are removed before the checks, e.g. "123 456 78" becomes "12345678".
            String phone = activity.phoneEdit.getText().toString().replaceAll(" ", "");
            if (StringUtils.isEmpty(phone)) {
                activity.showToast(activity.getString(R.string.guideRegTipEnterMobile));
            } else if (!StringUtils.isValidPhone(phone)) {
                activity.showToast(activity.getString(R.string.guideRegTipPwdError));
            } else if (!NetworkUtil.isNetworkAvailable(activity)) {
                activity.showToast(activity.getString(R.string.noNetwork));
            } else {
                activity.requestPassword(phone);
            }
        }
    }

    /** A number with an account (a non-zero code) goes on to the SMS code screen. */
    static final class PasswordRequestCallback extends HttpCallback {
        private final FindPasswordActivity activity;
        private final String account;

        PasswordRequestCallback(FindPasswordActivity activity, String account) {
            this.activity = activity;
            this.account = account;
        }

        @Override
        protected void onResponse(Object tag, HttpResponse2 response) {
            activity.hideLoadDialog();
            // There are three outcomes. A failed transport gives a generic error toast, a business
            // code of 0 shows the findPWTipPhonenum tip, and any other code moves on.
            if (response.getResponseCode() != ResponseCode.Succeed) {
                activity.showToast(activity.getString(R.string.bindactivity_bind_action_went_wrong));
            } else if (response.getCode() == 0) {
                activity.showToast(activity.getString(R.string.findPWTipPhonenum));
            } else {
                // FindPwdRegCodeActivity reads these two extras in onCreate. Without isPhoneNumReg
                // set to true, its requestRegCode sends no code request.
                Intent intent = new Intent(activity, FindPwdRegCodeActivity.class);
                intent.putExtra("isPhoneNumReg", true);
                intent.putExtra("phone", account);
                activity.startActivity(intent);
            }
        }

        @Override
        protected void onFailure(IOException exception) {
            // A network failure only closes the dialog; unlike a failed response, it shows no
            // toast.
            super.onFailure(exception);
            activity.hideLoadDialog();
        }
    }
}
