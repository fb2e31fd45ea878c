/*
 * Collects a phone number and a password for phone registration. A register tap checks the input
 * locally, then asks the server with tag 40 whether the number can register. On code 0,
 * RegisterCheckRequestHandler calls requestRegister, which asks for an SMS code with tag 3. On
 * code 0 again, RegisterCodeRequestHandler stores the number and password on the user and opens
 * GuideCheckCodeActivity. The password is not checked locally and is not sent in either request;
 * it travels only inside the handlers until it is stored. A number and password saved earlier are
 * shown in the fields.
 */
package com.fenvatia.scale.ui.activity.register;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.fenvatia.scale.R;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.storage.UserManager;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.ActivityStack;
import logging.Logger;
import com.fenvatia.utils.common.EncryptUtils;
import com.umeng.analytics.MobclickAgent;
import com.fenvatia.utils.common.StringUtils;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import app.util2.NetworkUtil;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号注册界面
 */
public class GuideRegisterActivity extends FenvatiaBaseActivity {
    private final String TAG = "GuideRegisterActivity";
    /**
     * Package-private so RegisterCodeRequestHandler can write the number and password into it.
     */
    UserBase userInfo;
    EditText phoneEdit = null, passwordEdit = null;
    private Button registerButton = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guideregisteractivity);
        ActivityStack.getInstance().addActivity(this);
        phoneEdit = (EditText) this.findViewById(R.id.guide_register_phone_edittext);
        userInfo = UserManager.getUser(this);
        Logger.e("register", userInfo.toString());
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    phoneEdit.setHint("");
                } else {
                    phoneEdit.setHint(getString(R.string.guideMobileTip));
                }
            }
        });

        phoneEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneEdit.setHint("");
            }
        });

        passwordEdit = (EditText) this.findViewById(R.id.guide_register_password_edittext);
        passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                    passwordEdit.setHint("");
                } else {
                    passwordEdit.setHint(getString(R.string.passwordEmpty));
                }
            }
        });

        passwordEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordEdit.setHint("");
            }
        });

        registerButton = (Button) this.findViewById(R.id.guide_register_register_btn);


        String strMobile = userInfo.getPhoneNo();
        String strPassword = userInfo.getPassword();
        // The fields are filled only when both values are stored; a number without a password
        // leaves both fields empty.
        if (strMobile != null && strPassword != null) {
            // 如果已经注册过，把上次注册的手机号码与密码显示在这里，方便下次注册
            phoneEdit.setText(strMobile);
            passwordEdit.setText(strPassword);
        }

        // 注册按钮点击
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndRegister(phoneEdit.getText().toString(), passwordEdit.getText().toString());
            }
        });
    }

    /**
     * The second step, called from RegisterCheckRequestHandler on code 0. An encryption failure is
     * swallowed and encryptData is then sent empty. The request uses tag 3, and the password rides
     * only in the handler.
     */
    final void requestRegister(String phoneNum, String password) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        String encryptInString = "";
        try {
            encryptInString = EncryptUtils.encrypt(phoneNum);
        } catch (Exception e) {
        }
        paramsMap.put("phoneNo", phoneNum); // 用户的手机号码
        paramsMap.put("encryptData", encryptInString); // 加密后的手机号码
        AppOkHttpManager
                .getInstance()
                .send(3, new RegisterCodeRequestHandler(this, phoneNum, password),
                        5, paramsMap);
    }

    /**
     * The checks stop at the first failure with a toast: no network, an empty number, then fewer
     * than 11 characters after trimming or a number that StringUtils.isValidPhone rejects. The
     * password is not checked here.
     */
    final void validateAndRegister(String phoneNum, String password) {
        if (NetworkUtil.isNetworkAvailable(this) == false) {
            showToast(getString(R.string.noNetwork));
            return;
        }
        if (StringUtils.isEmpty(phoneNum)) {
            showToast(getString(R.string.guideRegTipEnterMobile));
            return;
        } else if (phoneNum.trim().length() < 11 || !StringUtils.isValidPhone(phoneNum)) {
            showToast(getString(R.string.guideRegTipPwdError));
            return;
        }

        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("userName", phoneNum); // 用户的手机号码
        // registerType is the phone registration value that GuideJumpActivity also saves.
        paramsMap.put("registerType", String.valueOf(EnumRegisterType.PHONE_REGITSTER.getVal()));

        AppOkHttpManager
                .getInstance()
                .send(40, new RegisterCheckRequestHandler(this, password, phoneNum),
                        2, paramsMap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        // 首先将键盘收起来
        InputMethodManager inputManager = (InputMethodManager) getSystemService(GuideRegisterActivity.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
        phoneEdit.setHint(getString(R.string.guideMobileTip));

        inputManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
        passwordEdit.setHint(getString(R.string.passwordEmpty));

        return true;
    }

    public void gotoGuidSetRegister(View view) {
        onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GuideRegisterActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GuideRegisterActivity");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tags 3 and 40 match the two requests this screen sends.
        AppOkHttpManager.getInstance().clear(3);
        AppOkHttpManager.getInstance().clear(40);
    }


    // The two request handlers below are the older version's helpers that stand nowhere else;
    // written from their calls in this screen.

    /** A number with no account yet (code 0) gets its SMS code; else the server's message shows. */
    static final class RegisterCheckRequestHandler extends HttpCallback {
        private final GuideRegisterActivity activity;
        private final String password;
        private final String phoneNum;

        /**
         * Takes the password before the number, the reverse of RegisterCodeRequestHandler's order,
         * so keep the argument order in mind at the call.
         */
        RegisterCheckRequestHandler(GuideRegisterActivity activity, String password, String phoneNum) {
            this.activity = activity;
            this.password = password;
            this.phoneNum = phoneNum;
        }

        @Override
        protected void onResponse(Object tag, HttpResponse2 response) {
            // Three outcomes: a response that is not Succeed gives a generic toast, code 0 moves
            // on to requestRegister, and any other code shows the server's message. There is no
            // onFailure override here.
            if (response.getResponseCode() != ResponseCode.Succeed) {
                activity.showToast(activity.getString(R.string.bindactivity_bind_action_went_wrong));
            } else if (response.getCode() == 0) {
                activity.requestRegister(phoneNum, password);
            } else {
                activity.showToast(response.getMessage());
            }
        }
    }

    /**
     * Once the code is sent (code 0) the guide's user keeps the number and the password, and the
     * code screen (which reads the number from that user) opens.
     */
    static final class RegisterCodeRequestHandler extends HttpCallback {
        private final GuideRegisterActivity activity;
        private final String phoneNum;
        private final String password;

        RegisterCodeRequestHandler(GuideRegisterActivity activity, String phoneNum, String password) {
            this.activity = activity;
            this.phoneNum = phoneNum;
            this.password = password;
        }

        @Override
        protected void onResponse(Object tag, HttpResponse2 response) {
            // Only code 0 on a Succeed response stores the values and opens the code screen; no
            // other outcome stores anything.
            if (response.getResponseCode() != ResponseCode.Succeed) {
                activity.showToast(activity.getString(R.string.bindactivity_bind_action_went_wrong));
            } else if (response.getCode() == 0) {
                activity.userInfo.setPhoneNo(phoneNum);
                activity.userInfo.setPassword(password);
                // Started with no extras; GuideCheckCodeActivity takes the number from
                // UserManager.getUser instead.
                activity.startActivity(new Intent(activity, GuideCheckCodeActivity.class));
            } else {
                activity.showToast(response.getMessage());
            }
        }
    }
}
