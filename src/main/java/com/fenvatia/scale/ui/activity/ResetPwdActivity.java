/*
 * Sets a new password after the phone has been checked with an SMS code. onCreate takes the "code"
 * and "phone" extras, binds the password field and the OK button, and attaches three listener
 * classes. Each listener keeps the activity and works on its package-private fields.
 * OkClickListener checks the length and the network, sends request 42 with userName, password and
 * smsCode, and opens LoginMvvmActivity when the server answers code 0. onTouchEvent and the two
 * field listeners take turns clearing and restoring the field's hint while the keyboard is shown
 * and hidden.
 */
package com.fenvatia.scale.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import app.util2.NetworkUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.umeng.analytics.MobclickAgent;

public class ResetPwdActivity extends FenvatiaBaseActivity {

	/** 输入新密码区域 */
	EditText newPwdEdit;
	/** 确定按钮 */
	private Button findPwdOkBtn;
	private final String logTag = "ResetPwdActivity";
	/**
	 * These fields are shared with the listener classes: code and phone are set once from the
	 * extras in onCreate, and newPwd is read from the field on each OK tap.
	 */
	String code = "";
	String phone = "";
	String newPwd = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resetpwdactivity);
		ActivityStack.getInstance().addActivity(this);
		// The launching intent must carry "code" and "phone". They are sent unchanged as smsCode
		// and userName.
		Bundle bundle=getIntent().getExtras();
		code=bundle.getString("code");
		phone=bundle.getString("phone");
		// initViews must run first, because initListeners attaches listeners to the views it
		// finds.
		initViews();
		initListeners();
	}

	/**
	 * 单击空白区域隐藏软键盘
	 */

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch that reaches the activity, outside the field, hides the keyboard and puts back
		// the hint that the focus or click listener emptied. Returning true consumes the event.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(newPwdEdit.getWindowToken(), 0);
		newPwdEdit.setHint(getString(R.string.loginResetPwd));
		return true;
	}

	/**
	 * 找回密码返回按钮
	 */
	public void pageResetBack(View v) {
		// Back starts FindPwdRegCodeActivity with request code 1 instead of finishing this screen.
		startActivityForResult(new Intent(ResetPwdActivity.this, FindPwdRegCodeActivity.class), 1);
	}


	@Override
	public void onPause() {
		super.onPause();
		// Uses the same page name as onResume, so each onPageStart has a matching onPageEnd.
		MobclickAgent.onPageEnd("ResetPwdActivity");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ResetPwdActivity");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 42 is the request id that OkClickListener passes to send.
		AppOkHttpManager.getInstance().clear(42);
	}

	private void initViews() {
		newPwdEdit = (EditText) findViewById(R.id.et_input_newpwd);
		findPwdOkBtn = (Button) findViewById(R.id.btn_findpwd_ok);
	}

	private void initListeners() {
		newPwdEdit.setOnFocusChangeListener(new FocusChangeListener(this));
		newPwdEdit.setOnClickListener(new ClickHideListener(this));
		findPwdOkBtn.setOnClickListener(new OkClickListener(this));
	}


	// The listeners below are the older version's helpers that stand nowhere else; written from
	// their calls in this screen (the request as ResetNewPwdActivity sends the same one).

	/** Clears the hint and shows the keyboard while the password field has focus. */
	static final class FocusChangeListener implements View.OnFocusChangeListener {
		private final ResetPwdActivity activity;

		FocusChangeListener(ResetPwdActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Runs only when the field gains focus. Losing focus leaves the hint empty until
			// onTouchEvent restores it.
			if (hasFocus) {
				activity.newPwdEdit.setHint("");
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
				imm.showSoftInput(activity.newPwdEdit, InputMethodManager.SHOW_FORCED);
			}
		}
	}

	/** A tap on the password field hides its hint and shows the keyboard. */
	static final class ClickHideListener implements View.OnClickListener {
		private final ResetPwdActivity activity;

		ClickHideListener(ResetPwdActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// A tap on a field that already has focus fires no focus change, so this listener
			// repeats the hint clearing and keyboard showing.
			activity.newPwdEdit.setHint("");
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
			imm.showSoftInput(activity.newPwdEdit, InputMethodManager.SHOW_FORCED);
		}
	}

	/**
	 * Sends the new password (6 to 16 characters) with the phone and the SMS code under request
	 * id 42; once the server takes it (code 0) the login screen opens.
	 */
	static final class OkClickListener implements View.OnClickListener {
		private final ResetPwdActivity activity;

		OkClickListener(ResetPwdActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Both bounds are inclusive. A 5-character "abc12" gets the length tip, 17 characters
			// get the other tip, and 6 to 16 go on.
			activity.newPwd = activity.newPwdEdit.getText().toString();
			if (activity.newPwd.length() < 6) {
				activity.showToast(activity.getString(R.string.guideRegisterTipPwdLength));
				return;
			} else if (activity.newPwd.length() > 16) {
				activity.showToast(activity.getString(R.string.guideRegisterTipPwdSm));
				return;
			}
			if (!NetworkUtil.isNetworkAvailable(activity)) {
				activity.showToast(activity.getString(R.string.noNetwork));
				return;
			}
			// The load dialog stays up until onResponse or onFailure hides it.
			activity.showLoadDialog(false);
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("userName", activity.phone);
			params.put("password", activity.newPwd);
			params.put("smsCode", activity.code);
			AppOkHttpManager.getInstance().send(42, new HttpCallback() {
				@Override
				protected void onResponse(Object tag, HttpResponse2 response) {
					activity.hideLoadDialog();
					// A transport result other than Succeed gives the generic error. After
					// Succeed, server code 0 means success, and any other code shows the server's
					// own message.
					if (response.getResponseCode() != ResponseCode.Succeed) {
						activity.showToast(activity.getString(R.string.bindactivity_bind_action_went_wrong));
					} else if (response.getCode() == 0) {
						// clearUserData runs before the login screen opens and this screen
						// finishes.
						ActivityStack.getInstance().clearUserData();
						activity.startActivity(new Intent(activity, LoginMvvmActivity.class));
						activity.finish();
					} else {
						activity.showToast(response.getMessage());
					}
				}

				@Override
				protected void onFailure(IOException exception) {
					super.onFailure(exception);
					// The dialog is hidden here too, so it does not stay up after a failed
					// request.
					activity.hideLoadDialog();
					activity.showToast(activity.getString(R.string.bindactivity_bind_action_went_wrong));
				}
			}, 1, params);
		}
	}
}
