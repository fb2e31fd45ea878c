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
import com.fenvatia.haoqing.ui.ActivityStack;
import com.umeng.analytics.MobclickAgent;

public class ResetPwdActivity extends FenvatiaBaseActivity {

	/** 输入新密码区域 */
	EditText newPwdEdit;
	/** 确定按钮 */
	private Button findPwdOkBtn;
	private final String logTag = "ResetPwdActivity";
	String code = "";
	String phone = "";
	String newPwd = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resetpwdactivity);
		ActivityStack.getInstance().addActivity(this);
		// getString returns null for a missing key, so code and phone can end up null instead of
		// keeping their empty defaults.
		Bundle bundle=getIntent().getExtras();
		code=bundle.getString("code");
		phone=bundle.getString("phone");
		initViews();
		initListeners();
	}

	/**
	 * 单击空白区域隐藏软键盘
	 */

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Touches no child view consumed reach here. The keyboard is hidden through the password
		// field's window token, and returning true consumes the event.
		imm.hideSoftInputFromWindow(newPwdEdit.getWindowToken(), 0);
		newPwdEdit.setHint(getString(R.string.loginResetPwd));
		return true;
	}

	/**
	 * 找回密码返回按钮
	 */
	public void pageResetBack(View v) {
		startActivityForResult(new Intent(ResetPwdActivity.this, FindPwdRegCodeActivity.class), 1);
	}


	@Override
	public void onPause() {
		super.onPause();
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
		// Cancels requests still pending under id 42 when this screen is destroyed.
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

}
