/*
 * Takes a new password for the account identified by the "phone" and "code" extras, checks it
 * locally, then sends it to the server as request 42. The text watcher rolls back any edit that
 * adds an emoji and toggles the clear button. Submitting hides the keyboard, requires a length of
 * 6 to 16, and sends only when a network is available. A succeeded response with result code 0
 * clears user data through ActivityStack and opens LoginMvvmActivity. Every other response shows a
 * toast. onDestroy asks AppOkHttpManager to clear request 42.
 */
package com.fenvatia.scale.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.scale.R;
import app.util2.NetworkUtil;
import app.date.KeyboardUtil;
import com.fenvatia.utils.common.StringUtils;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ResetNewPwdActivity extends FenvatiaBaseActivity implements View.OnClickListener {
    private EditText passwordEditText;
    private TextView passwordNoticeView;
    private TextView okButton;
    private ImageView clearButton;

    private final String pageTag = "ResetNewPwdActivity";
    private String newPassword = "";
    /**
     * Read from the "code" extra and parsed with Integer.parseInt at submit, so it must be a
     * decimal integer string.
     */
    private String smsCode;
    private String phoneNumber;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_new_pwd);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            smsCode = bundle.getString("code");
            phoneNumber = bundle.getString("phone");
        }

        bindViews();
        setListeners();
	}

    private void bindViews() {
        passwordEditText = (EditText) findViewById(R.id.et_input_newpwd);
        passwordNoticeView = (TextView) findViewById(R.id.password_notice);
        okButton = (TextView) findViewById(R.id.btn_resetpwd_ok);
        clearButton = (ImageView) findViewById(R.id.new_password_edittext_clear);
    }
    
    private void setListeners() {
        // Gaining focus hides any notice, clears the hint and forces the soft keyboard up.
        passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			@Instrumented
			public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (hasFocus) {
                    passwordNoticeView.setText("");
                    passwordNoticeView.setVisibility(View.GONE);
                    passwordEditText.setHint("");
                    final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(passwordEditText, InputMethodManager.SHOW_FORCED);
                }
			}
		});
        passwordEditText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@Instrumented
			public void onClick(View v) {
                VdsAgent.onClick(this, v);
                passwordEditText.setHint("");
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(passwordEditText, InputMethodManager.SHOW_FORCED);
			}
		});
        
        passwordEditText.addTextChangedListener(new TextWatcher() {
        	// Snapshot of the text taken in beforeTextChanged, so onTextChanged can restore it
        	// when an edit adds an emoji.
        	String textBeforeEdit = "";
        	
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            	// The toast is posted to the main thread. The rollback happens only while the
            	// field has focus and puts the cursor at the end of the restored text.
            	if(StringUtils.containsEmoji(s.toString())){
					ActivityStack.getInstance().postToMain(new Runnable() {  
				    	@Override
						public void run() {
							showToast( getString(R.string.publish_fail_tip));
						}
					});
            		
                	if(passwordEditText.isFocused()) {
	            		passwordEditText.setText(textBeforeEdit);
	            		passwordEditText.invalidate();
	            		passwordEditText.setSelection(passwordEditText.length());
                	}
            	}
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            	textBeforeEdit = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field restores the hint and hides both the clear button and any
                // notice.
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    passwordEditText.setHint(getString(R.string.loginResetPwd));
                    clearButton.setVisibility(View.GONE);
                    if (passwordNoticeView.getVisibility() == View.VISIBLE) {
                        passwordNoticeView.setVisibility(View.GONE);
                    }
                }
            }
        });
        
        okButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppOkHttpManager.getInstance().clear(42);
	}
    
    @Override
	@Instrumented
	public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
        case R.id.btn_resetpwd_ok:
        	submitNewPassword();
            break;
        case R.id.new_password_edittext_clear:
        	// Mirrors the empty-text handling in afterTextChanged.
        	passwordEditText.setText("");
            passwordEditText.setHint(getString(R.string.loginResetPwd));
        	clearButton.setVisibility(View.GONE);
            if (passwordNoticeView.getVisibility() == View.VISIBLE) {
                passwordNoticeView.setVisibility(View.GONE);
            }
            break;
        default:
            break;
        }
	}

	/**
     * 基本验证，通过就提交新密码到服务器
     */
    private void submitNewPassword() {
    	KeyboardUtil.hideKeyboard(this);
    	newPassword = passwordEditText.getText().toString();
    	if (newPassword == null) {
    		passwordNoticeView.setVisibility(View.VISIBLE);
    		passwordNoticeView.setText(getString(R.string.resetPwdNotNull));
    		return;
    	} 
    	// Lengths 6 through 16 inclusive pass, counted in UTF-16 chars. For example, 5 chars shows
    	// the length tip and 17 shows the other tip.
    	if(newPassword.length()<6){
    		passwordNoticeView.setVisibility(View.VISIBLE);
    		passwordNoticeView.setText(getString(R.string.guideRegisterTipPwdLength));
        	return;
        }else if(newPassword.length()>16){
        	passwordNoticeView.setVisibility(View.VISIBLE);
        	passwordNoticeView.setText(getResources().getString(R.string.guideRegisterTipPwdSm));
        	return;
        }

        // With no network the method returns with no message, and no dialog is shown.
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Every callback path below hides this dialog again.
            showLoadDialog(false);
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("userName", phoneNumber);
            params.put("password", newPassword);
            // Sent as an integer, so leading zeros of the code are dropped: "0123" is sent as 123.
            params.put("smsCode", Integer.parseInt(smsCode));
            AppOkHttpManager.getInstance().send(42, new HttpCallback() {
				@Override
				protected void onSuccess(Object obj, HttpResponse2 result) {
					hideLoadDialog();
		            // Success needs two checks: the transport code must be Succeed and the
		            // server's result code must be 0. A nonzero result code shows the server's
		            // message.
		            if(result.getCode() == ResponseCode.Succeed) {
		                if (result.getResultCode() == 0) {
		                	// User data is cleared before the login screen opens. finish() then
		                	// removes this page so back cannot return to it.
		                	ActivityStack.getInstance().clearUserData();
		                	Intent intent = new Intent(ResetNewPwdActivity.this, LoginMvvmActivity.class);
		                	startActivity(intent);
		                	finish();
		                } else {
		                    showToast(result.getMessage());
		                }
		            } else {
		            	showToast(getResources().getString(R.string.bindactivity_bind_action_went_wrong));
		            }
				}
				
				@Override
				protected void onFailure(IOException exception) {
					super.onFailure(exception);
					hideLoadDialog();
					showToast(getResources().getString(R.string.bindactivity_bind_action_went_wrong));
				}
			}, 1, params);
        }
    }

    /**
     * @Title: pageResetBack
     * @Description: 返回验证码界面
     */
    public void pageResetBack(View view) {
        // The View parameter matches the signature Android requires for handlers named in a
        // layout's onClick attribute.
        finish();
    }
}
