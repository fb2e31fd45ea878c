/*
 * Runs phone-number sign-up on one screen: the user types a number, asks for an SMS code, enters a
 * password and the code, and is then logged in and taken to the main screen. A tap on the send
 * text or the register button first runs an account check (request 40). Its callback either has
 * the code sent (request 43, which starts a 60-second countdown) or validates the entries and
 * verifies the code (request 4); the second path is taken when the register button no longer shows
 * its send-code label. A correct code stores the number and password and starts a login, whose
 * success comes back as message 1004; that message clears the form, loads the user's details into
 * the local table and opens NewMainActivity. The nested listeners and callbacks all hold the
 * fragment and share its fields: countdownSeconds, isRegisterSubmit, the register button's label
 * and the height of the code row.
 */
package com.fenvatia.scale.ui.activity.register;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.scale.yunmaihttpsdk.HttpResult;
import com.fenvatia.scale.R;
import app.util7.UserInfoUtil;
import com.fenvatia.scale.storage.UserManager;
import com.fenvatia.haoqing.common.ClickUtils;
import display.DensityUtil;
import com.fenvatia.utils.common.EncryptUtils;
import com.fenvatia.scale.common.EnumRegisterType;
import com.fenvatia.utils.common.StringUtils;
import app.date.KeyboardUtil;
import logging.Logger;
import app.login.AccountCallback;
import unnamed.AccountCallbackAdapter;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.haoqing.logic.db.AccountDBManager;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.haoqing.ui.activity.WebActivity;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.HotgroupCardColorBlockLayout;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.util2.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the ActivityStack handler callback, so countdown labels and the login result arrive in
 * handleMessage. It is also the click listener for the send text, the register layout, both terms
 * texts and the three clear icons.
 */
public class RegisterUserFragment extends AbstractBaseFragment implements View.OnClickListener, ActivityStack.HandlerCallback {


    private View rootView;  // 根视图

    EditText phoneEdit; // 手机号输入框
    EditText passwordEdit;  // 新密码输入
    EditText verifyCodeEdit;    // 验证码输入
    TextView sendVerifyCodeView;  // 发送验证码

    /**
     * Clickable container of the register button; enabling, colouring and the click listener all
     * go on this layout, not on registerButton.
     */
    private HotgroupCardColorBlockLayout registerLayout;

    private TextView serviceOneView; // 点击服务条款前

    private TextView serviceTwoView; // 点击服务条款后

    /**
     * Its label is the mode switch for a tap on registerLayout. The send-code label makes a tap
     * only request a code; any other label (SendCodeCallback sets btnYes after the first code)
     * makes a tap submit the registration.
     */
    TextView registerButton;    // 注册按钮

    ImageView phoneClearIcon;   // 手机号清除按钮
    ImageView passwordClearIcon;// 新密码清除按钮
    ImageView verifyCodeClearIcon;  // 验证码清除按钮

    /**
     * Row holding the code field; a height of 0 means the row is closed. PhoneTextWatcher and
     * SendCodeCallback read a height above 0 as the row having been opened by a sent code.
     */
    RelativeLayout twoLayout;   // 包含验证码编辑框的布局
    Message message;
    private final String TAG = "RegisterUserFragment";
    /**
     * Seconds left on the resend countdown, from 60 down to 0. SendCodeCallback, PhoneTextWatcher
     * and resetRegister put it back to 60, and 0 means the countdown ran out.
     */
    int countdownSeconds = 60;   //  验证码倒计时
    private final int initialCount = 0;
    /**
     * Set by onClick before each account check: false for a plain send and true when the register
     * button asks to register. SendCodeCallback reads it to choose between sending a code and
     * validating.
     */
    boolean isRegisterSubmit = false;   // 是否已经提交注册信息
    /**
     * Each runnable is a single instance, so removeCallbacks on the shared ActivityStack handler
     * cancels exactly its pending post.
     */
    Runnable countdownRunnable = new CountdownRunnable(this);

    final Runnable resendRunnable = new ResendRunnable(this);

    /**
     * User read from UserManager in initData; handleRegisterResult writes the number, password,
     * code and register type onto it.
     */
    private UserBase userBase;


    private AccountCallback loginCallback = new LoginProcessCallback(this);

    /**
     * Static forwarders to the private toast and enable setters, each taking the fragment as an
     * explicit argument.
     */
    static void access$6600(RegisterUserFragment fragment, String content) {
        fragment.showToast(content);
    }

    static void access$6800(RegisterUserFragment fragment, boolean enabled) {
        fragment.setSendCodeEnabled(enabled);
    }

    static void access$7200(RegisterUserFragment fragment, boolean enabled) {
        fragment.setRegisterEnabled(enabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Login results from handleRegisterResult arrive through loginCallback, which the
        // program's login call takes with each login.
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout attributes on the XML root are not resolved
        // against container.
        rootView = inflater.inflate(R.layout.fragment_guide_register, null);

        initViews();
        // initData runs after bindListeners so that the prefilled number and password pass through
        // the text watchers, which format the number and set the button states.
        bindListeners();
        initData();
        return rootView;
    }

    private void initViews() {
        phoneEdit = (EditText) rootView.findViewById(R.id.guide_register_phone_edit);
        passwordEdit = (EditText) rootView.findViewById(R.id.guide_register_password_edit);
        verifyCodeEdit = (EditText) rootView.findViewById(R.id.guide_register_verify_code_edit);
        sendVerifyCodeView = (TextView) rootView.findViewById(R.id.guide_register_send_verify_code);
        registerLayout = (HotgroupCardColorBlockLayout) rootView.findViewById(R.id.guide_register_layout);
        registerButton = (TextView) rootView.findViewById(R.id.btn_register_tv);
        serviceOneView = (TextView) rootView.findViewById(R.id.guide_register_service_one);
        serviceTwoView = (TextView) rootView.findViewById(R.id.guide_register_service_two);
        phoneClearIcon = (ImageView) rootView.findViewById(R.id.phone_edittext_clear);
        passwordClearIcon = (ImageView) rootView.findViewById(R.id.password_edittext_clear);
        verifyCodeClearIcon = (ImageView) rootView.findViewById(R.id.verify_code_edittext_clear);
        twoLayout = (RelativeLayout) rootView.findViewById(R.id.two_layout);
    }

    private void initData() {
        // Prefills the form from the stored user; a null user name or password leaves that field
        // empty.
        userBase = UserManager.getUser(getActivity());
        String phone = userBase.getUserName();
        String pwd = userBase.getPassword();
        Logger.debug(TAG, "tttt:registerUser fragment initdata11111!" + phone);
        if (phone != null) {
            phoneEdit.setText(phone);
            Logger.debug(TAG, "tttt:registerUser fragment initdata!" + phone);
        }
        if (pwd != null) {
            passwordEdit.setText(pwd);
        }
    }

    private void bindListeners() {
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
        verifyCodeEdit.setOnClickListener(new VerifyCodeClickListener(this));
        verifyCodeEdit.addTextChangedListener(new VerifyCodeTextWatcher(this));
        // Both actions start disabled; PhoneTextWatcher enables one of them once the number has 11
        // characters without spaces.
        setSendCodeEnabled(false);
        sendVerifyCodeView.setOnClickListener(this);
        setRegisterEnabled(false);
        registerLayout.setOnClickListener(this);
        serviceOneView.setOnClickListener(this);
        serviceTwoView.setOnClickListener(this);
        phoneClearIcon.setOnClickListener(this);
        passwordClearIcon.setOnClickListener(this);
        verifyCodeClearIcon.setOnClickListener(this);

        registerLayout.setOnTouchListener(new LayoutTouchListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted 300 ms later on the shared handler; ShowKeyboardRunnable does nothing if the
        // fragment has lost its activity by then.
        ActivityStack.getInstance().postDelayed(new ShowKeyboardRunnable(this), 300);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending countdown and resend posts so that neither touches this fragment's
        // views after it is destroyed.
        resetRegister();
    }

    /**
     * Text of the send view. It equals the plain guideRegCodeSubmit label whenever no countdown
     * tick is showing seconds.
     */
    final String getSendCodeText() {
        return sendVerifyCodeView.getText().toString();
    }

    private void setRegisterEnabled(boolean enabled) {
        // getResources needs an attached fragment, so the method returns early when there is no
        // activity or it is finishing; the requested state is then dropped.
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }

        registerLayout.setEnabled(enabled);
        if (enabled) {
            registerLayout.setmBackgroundColor(getResources().getColor(R.color.message_flow_news_more_textcolor));
        } else {
            registerLayout.setmBackgroundColor(getResources().getColor(R.color.find_pwd_complete_disable_color));
        }
    }

    private void setSendCodeEnabled(boolean enabled) {
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }

        sendVerifyCodeView.setEnabled(enabled);
        if (enabled) {
            sendVerifyCodeView.setTextColor(getResources().getColor(R.color.message_flow_news_more_textcolor));
        } else {
            sendVerifyCodeView.setTextColor(getResources().getColor(R.color.find_pwd_send_code_disable));
        }
    }


    /**
     * Checks run in this order: network, empty, fewer than 11 characters, then the phone pattern.
     * The first failure shows its toast and nothing is sent. Callers strip spaces first, so the 13
     * shown characters of the 3-4-4 display count as 11.
     */
    private void requestSendCode(String phoneNum) {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            showToast(getString(R.string.noNetwork));
            return;
        } else if (StringUtils.isEmpty(phoneNum)) {
            showToast(getString(R.string.guideRegTipEnterMobile));
            return;
        } else if (phoneNum.trim().length() < 11) {
            showToast(getString(R.string.guideRegTipPwdError));
            return;

        } else if (!StringUtils.isValidPhone(phoneNum)) {
            showToast(getString(R.string.guideRegTipPwdError));
            return;
        }
        // The resend check is queued before the request. After 1.5 s it frees the send button
        // unless a countdown tick has replaced the label by then.
        ActivityStack.getInstance().getHandler().postDelayed(resendRunnable, 1500);

        // Account check for the number. SendCodeCallback keeps the number as it was at the tap, so
        // later edits do not change the number the code is sent to.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userName", phoneNum);
        map.put("registerType", EnumRegisterType.PHONE_REGITSTER.getVal());
        AppOkHttpManager.getInstance().send(40, new SendCodeCallback(this, phoneNum), //
                2, map);

    }

    /**
     * Hides the keyboard, then sends the number without spaces and the typed code as request 4; an
     * empty code only shows a toast. VerifyCodeCallback turns the answer into a call to
     * handleRegisterResult.
     */
    private void submitVerifyCode() {
        KeyboardUtil.hideKeyboard(getActivity());

        String code = verifyCodeEdit.getText().toString();
        if (StringUtils.isEmpty(code)) {
            showToast(getString(R.string.findPwTipEnterErrorcode));
        } else {
            Map<String, Object> quest = new HashMap<String, Object>();
            quest.put("phoneNo", phoneEdit.getText().toString().replaceAll(" ", ""));
            quest.put("smsCode", code);
            AppOkHttpManager.getInstance().send(4, //
                    new VerifyCodeCallback(this), 6, quest);
        }
    }

    /**
     * isOk is true only when the server answered code 0. The number, password and code are copied
     * onto userBase, and the number and password onto the user UserManager returns. A phone login
     * with the same credentials then starts, and its outcome comes back through loginCallback.
     */
    final void handleRegisterResult(boolean isOk, HttpResult result) {
        if (isOk) {
            String phone = phoneEdit.getText().toString().replaceAll(" ", "");
            String pwd = passwordEdit.getText().toString();
            userBase.setUserName(phone);
            userBase.setRegisterType((short) 1);
            userBase.setPassword(pwd);
            userBase.setSmsCode(verifyCodeEdit.getText().toString());
            UserManager.getUser(getActivity()).setPhoneNo(phone);
            UserManager.getUser(getActivity()).setPassword(pwd);
            AccountLogicManager.getInstance().login(phone, pwd,
                    com.fenvatia.haoqing.common.EnumRegisterType.PHONE_REGITSTER, false, false, 0, loginCallback);
        } else {
            // result carries the server's code and message, so the toast shows the server's own
            // text.
            showToast(result.getMessage());
        }
    }

    private void showToast(String content) {
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }

        Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Grows the code row from 0 to 112 dp over 600 ms, with HeightAnimatorListener applying each
     * step as the row height. Afterwards the row's height is above 0, which the watchers read as
     * the row being open.
     */
    final void animateLayoutHeight() {
        ValueAnimator va = ValueAnimator.ofInt(0, DensityUtil.dpToPx(112f)).setDuration(600);
        va.addUpdateListener(new HeightAnimatorListener(this));
        va.start();

    }

    @Override
    public void onClick(View view) {
        // Spaces from the 3-4-4 formatting are stripped before any use, so every request gets the
        // number without them.
        String phoneNum = phoneEdit.getText().toString().replaceAll(" ", "");

        switch (view.getId()) {
            case R.id.guide_register_send_verify_code:  // 发送验证码码
                isRegisterSubmit = false;
                // A tap that isFastClick reports for this view id is ignored, so a quick double
                // tap does not send two requests.
                if (!ClickUtils.isFastClick(R.id.guide_register_send_verify_code)) {
                    requestSendCode(phoneNum);
                }
                break;
            case R.id.guide_register_layout:  // 注册
                if (!ClickUtils.isFastClick(R.id.guide_register_layout)) {
                    // While the label still reads the send-code text, a tap only requests a code.
                    // Once SendCodeCallback has changed the label, a tap runs the account check
                    // and then validates the entries and verifies the code.
                    if (registerButton.getText().equals(getString(R.string.findPwdSendCheckNum))) {
                        isRegisterSubmit = false;
                        requestSendCode(phoneNum);
                    } else {
                        isRegisterSubmit = true;
                        requestSendCode(phoneNum);
                    }
                }
                break;
            case R.id.guide_register_service_one:
            case R.id.guide_register_service_two:// 点击服务条款
                gotoAppTermsOfService();
                break;
            case R.id.phone_edittext_clear: // 手机号清除按钮
                phoneEdit.setText("");
                phoneClearIcon.setVisibility(View.GONE);
                // Clearing the number also stops the countdown and hides the send view with its
                // plain label. The empty text triggers PhoneTextWatcher, which sets
                // countdownSeconds back to 60 and disables both actions.
                ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);
                sendVerifyCodeView.setText(getString(R.string.guideRegCodeSubmit));
                sendVerifyCodeView.setVisibility(View.GONE);
                break;
            case R.id.password_edittext_clear: // 新密码清除按钮
                passwordEdit.setText("");
                passwordClearIcon.setVisibility(View.INVISIBLE);
                break;
            case R.id.verify_code_edittext_clear: // 验证码清除按钮
                verifyCodeEdit.setText("");
                verifyCodeClearIcon.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Removing first means a second code request restarts the one runnable instead of leaving two
     * ticks running each second.
     */
    final void startCountdown() {
        ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);
        ActivityStack.getInstance().getHandler().post(countdownRunnable);
    }

    /**
     * Called from onDestroy and on message 1004. It cancels both pending runnables, resets the
     * countdown to 60 and clears the number and password; clearing the number also runs
     * PhoneTextWatcher.
     */
    public void resetRegister() {
        ActivityStack.getInstance().getHandler().removeCallbacks(countdownRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(resendRunnable);

        countdownSeconds = 60;
        phoneEdit.setText("");
        passwordEdit.setText("");
    }

    /**
     * Asks the server to send the SMS code (request 43), passing the number both plain and
     * encrypted. RegisterSubmitCallback starts the countdown when the answer has code 0.
     */
    final void submitPhoneRegister(String phone) {
        Map<String, Object> quest = new HashMap<>();
        String encryptStr = "";
        try {
            encryptStr = EncryptUtils.encrypt(phone);
        } catch (Exception e) {
            // 加密失败时 encryptData 为空串
        }
        quest.put("phoneNo", phone);
        quest.put("encryptData", encryptStr);
        AppOkHttpManager.getInstance().send(43,//
                new RegisterSubmitCallback(this), 5, quest);
    }

    /**
     * Runs only after a successful account check in register mode. The checks go: password empty,
     * shorter than 6, longer than 15, code empty, no code sent yet, network; the code is submitted
     * only when all pass. For example, a 5-character password stops at the length toast before the
     * code is looked at.
     */
    final void validateRegisterInput() {
        if (getActivity() == null) {
            return;
        }


        // 检查新密码
        String pwd = passwordEdit.getText().toString();
        if (StringUtils.isEmpty(pwd)) {
            showToast(getResources().getString(R.string.passwordEmpty));
        } else if (pwd.length() < 6) {
            showToast(getResources().getString(R.string.guideRegisterTipPwdLength));
        } else if (pwd.length() > 15) {
            showToast(getResources().getString(R.string.guideRegisterTipPwdSm));

            // 检查验证码
        } else if (StringUtils.isEmpty(verifyCodeEdit.getText().toString())) {
            showToast(getString(R.string.findPwTipEnterErrorcode));
        } else if (getSendCodeText().equals(getString(R.string.guideRegCodeSubmit)) && countdownSeconds != 0) {
            showToast(getString(R.string.findPwTipErrorCode));

            // conform the network
        } else if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            showToast(getString(R.string.noNetwork));

            // submit
        } else {
            submitVerifyCode();
        }
    }

    /**
     * Fetches the logged-in user's details. UserInfoCallback stores the answer, and nothing here
     * waits for it.
     */
    private void loadUserInfo() {
        AppOkHttpManager.getInstance().send(7, //
                new UserInfoCallback(this), //
                517, //
                null);
    }

    public void preMessage(Message msg) {

    }

    /**
     * what 0 carries a countdown label in obj; what 1004 reports a successful login from
     * LoginProcessCallback.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                sendVerifyCodeView.setText(msg.obj.toString());
                break;
            case 1004:
                // Order on login: the form is reset and ActivityStack.finishAll runs, the user
                // details are requested, the logged-in flag is set, and only then does
                // NewMainActivity start.
                resetRegister();
                ActivityStack.getInstance().finishAll();
                loadUserInfo();
                UserInfoUtil.getInstance().setLoggedIn(getActivity(), true);
                startActivity(new Intent(getActivity(), NewMainActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 弹出服务协议条款
     */
    public void gotoAppTermsOfService() {
        // Both terms texts open this page in WebActivity, with the address under the webUrl extra.
        Intent it = new Intent(getActivity(), WebActivity.class);
        it.putExtra("webUrl", "http://www.vendor.example/m/appPrivacy.html");
        getActivity().startActivity(it);
    }


    /**
     * 对手机号格式化
     *
     * @param s     输入的手机号
     */
    final void formatPhoneNumber(String s, int start, int count) { //格式化

        if (!TextUtils.isEmpty(s)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                // 第4、9位原样保留，其余位置去掉空格
                if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                    sb.append(s.charAt(i));
                    if (sb.length() == 4 || sb.length() == 9) {
                        if (sb.charAt(sb.length() - 1) != ' ')
                            sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
            // Only a changed text is written back. setText fires the watcher again, and on that
            // pass the text already matches, which ends the recursion. Example: typing a fourth
            // digit gives '1381' with start 3 and count 0; the build gives '138 1', index goes
            // from 4 to 5, and the cursor lands after the new digit.
            if (!sb.toString().equals(s)) {
                int index = start + 1;
                // When the built character at start is a space, the cursor skips past it on an
                // insertion and stays before it on a deletion. Example: deleting the space in '138
                // 1' gives '1381' with start 3 and count 1; the space comes back, and index 4 - 1
                // = 3 puts the cursor just before it.
                if (sb.charAt(start) == ' ') {
                    if(count == 0){
                        index++;
                    }else {
                        index--;
                    }
                }else {
                    if(count == 1){
                        index--;
                    }
                }
                phoneEdit.setText(sb.toString());
                phoneEdit.setSelection(index);
            }
        }
    }


    // The runnables, watchers, listeners and request callbacks below are the older version's
    // helpers that stand nowhere else; written from their calls in this fragment (as
    // FindPwdActivity does the same phone, code and countdown steps).

    /** One tick a second: the send button shows the seconds left, then its label again. */
    static final class CountdownRunnable implements Runnable {
        private final RegisterUserFragment fragment;

        CountdownRunnable(RegisterUserFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 0;
            fragment.message = msg;
            // Read through the application context, so this line does not need the fragment to be
            // attached.
            String label = MainApplication.mContext.getResources().getString(R.string.guideRegCodeSubmit);
            // Worked count: startCountdown posts the first tick at once, and it shows 59; the tick
            // 59 s later shows 0. The tick after that finds 0, restores the plain label, enables
            // sending and posts nothing more.
            if (fragment.countdownSeconds == 0) {
                fragment.setSendCodeEnabled(true);
                msg.obj = label;
                ActivityStack.getInstance().sendMessage(msg, fragment);
                ActivityStack.getInstance().getHandler().removeCallbacks(this);
            } else {
                fragment.setSendCodeEnabled(false);
                fragment.countdownSeconds--;
                msg.obj = label + "（" + fragment.countdownSeconds + "s)";
                ActivityStack.getInstance().sendMessage(msg, fragment);
                // Removing before posting keeps at most one pending tick of this runnable.
                ActivityStack.getInstance().getHandler().removeCallbacks(this);
                ActivityStack.getInstance().getHandler().postDelayed(this, 1000);
            }
        }
    }

    /** 1.5 s after a send: with no countdown running (the send failed) the send button is free again. */
    static final class ResendRunnable implements Runnable {
        private final RegisterUserFragment fragment;

        ResendRunnable(RegisterUserFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            if (fragment.getActivity() != null
                    && fragment.getSendCodeText().equals(fragment.getString(R.string.guideRegCodeSubmit))) {
                fragment.setSendCodeEnabled(true);
            }
        }
    }

    /** A login after the registration opens the main screen (message 1004); a failed one shows why. */
    static final class LoginProcessCallback extends AccountCallbackAdapter {
        private final RegisterUserFragment fragment;

        LoginProcessCallback(RegisterUserFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoginSuccess(int userId, String phone, String token, String nextStep) {
            Message msg = Message.obtain();
            msg.what = 1004;
            // The result is handed to ActivityStack with the fragment, so the screen change runs
            // in handleMessage rather than in this callback.
            ActivityStack.getInstance().sendMessage(msg, fragment);
        }

        @Override
        public void onLoginFailed(int code, String msg) {
            fragment.showToast(msg);
        }
    }

    /**
     * Formats the number as 3-4-4 digits. A full number (11 digits) lets the code be sent, or
     * the registration go on; any other length stops the countdown and disables both.
     */
    static final class PhoneTextWatcher implements TextWatcher {
        private final RegisterUserFragment fragment;

        PhoneTextWatcher(RegisterUserFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // before, the count of replaced characters, is what formatPhoneNumber uses to tell a
            // deletion from an insertion.
            fragment.formatPhoneNumber(s.toString(), start, before);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Spaces are stripped, so the formatted 13-character text counts as 11.
            if (s.toString().replaceAll(" ", "").length() == 11) {
                // With the code row open and no countdown showing seconds, a complete number
                // offers the send button again. Otherwise only the register button is enabled, for
                // example before the first code while the row is still closed.
                if (fragment.twoLayout.getHeight() > 0
                        && fragment.getSendCodeText().equals(fragment.getString(R.string.guideRegCodeSubmit))) {
                    fragment.setSendCodeEnabled(true);
                    fragment.sendVerifyCodeView.setVisibility(View.VISIBLE);
                } else {
                    fragment.setRegisterEnabled(true);
                }
            } else {
                // Any other length puts the send view and counter back to their starting state, so
                // the next send begins a fresh 60 s.
                ActivityStack.getInstance().getHandler().removeCallbacks(fragment.countdownRunnable);
                fragment.sendVerifyCodeView.setText(fragment.getString(R.string.guideRegCodeSubmit));
                fragment.sendVerifyCodeView.setVisibility(View.GONE);
                fragment.countdownSeconds = 60;
                fragment.setSendCodeEnabled(false);
                fragment.setRegisterEnabled(false);
            }
            fragment.phoneClearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    static final class PasswordTextWatcher implements TextWatcher {
        private final RegisterUserFragment fragment;

        PasswordTextWatcher(RegisterUserFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Unlike the phone clear icon, which goes GONE, this icon turns INVISIBLE and keeps
            // its space in the layout.
            fragment.passwordClearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    static final class VerifyCodeClickListener implements View.OnClickListener {
        private final RegisterUserFragment fragment;

        VerifyCodeClickListener(RegisterUserFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(fragment.verifyCodeEdit, InputMethodManager.SHOW_FORCED);
        }
    }

    /** Exactly 6 characters of code let the registration go on. */
    static final class VerifyCodeTextWatcher implements TextWatcher {
        private final RegisterUserFragment fragment;

        VerifyCodeTextWatcher(RegisterUserFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any other length, including 0 after a clear, disables the register button again.
            fragment.setRegisterEnabled(s.length() == 6);
            fragment.verifyCodeClearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** The register button dims while pressed; the click itself still goes through. */
    static final class LayoutTouchListener implements View.OnTouchListener {
        private final RegisterUserFragment fragment;

        LayoutTouchListener(RegisterUserFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setAlpha(0.5f);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1f);
            }
            return false;
        }
    }

    /** Puts the cursor in the phone field with the keyboard up. */
    static final class ShowKeyboardRunnable implements Runnable {
        private final RegisterUserFragment fragment;

        ShowKeyboardRunnable(RegisterUserFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            if (fragment.getActivity() == null) {
                return;
            }
            // Focus comes first because showSoftInput works on the focused view.
            fragment.phoneEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(fragment.phoneEdit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The account check: a number with an account (non-zero code) shows the server's message;
     * else the code is sent, or, when the register button asked, the entries are checked and
     * the code verified.
     */
    static final class SendCodeCallback extends HttpCallback {
        private final RegisterUserFragment fragment;
        private final String phoneNum;

        SendCodeCallback(RegisterUserFragment fragment, String phoneNum) {
            this.fragment = fragment;
            this.phoneNum = phoneNum;
        }

        @Override
        protected void onResponse(Object tag, HttpResponse2 response) {
            // A transport failure shows a generic error, and a non-zero server code shows the
            // server's text; either one ends the flow here.
            if (response.getResponseCode() != ResponseCode.Succeed) {
                fragment.showToast(fragment.getString(R.string.bindactivity_bind_action_went_wrong));
            } else if (response.getCode() != 0) {
                fragment.showToast(response.getMessage());
            } else if (fragment.isRegisterSubmit) {
                fragment.validateRegisterInput();
            } else {
                // The code row opens with the first code sent, and the register button then
                // registers.
                if (fragment.twoLayout.getHeight() == 0) {
                    fragment.animateLayoutHeight();
                    fragment.registerButton.setText(fragment.getString(R.string.btnYes));
                    fragment.sendVerifyCodeView.setVisibility(View.VISIBLE);
                    fragment.setRegisterEnabled(false);
                }
                // Each sent code starts from a full 60 s, even if a countdown for an earlier code
                // is still running; startCountdown cancels that older tick.
                fragment.countdownSeconds = 60;
                fragment.submitPhoneRegister(phoneNum);
            }
        }
    }

    /** The SMS code was sent (code 0): the countdown starts; else the server's message shows. */
    static final class RegisterSubmitCallback extends HttpCallback {
        private final RegisterUserFragment fragment;

        RegisterSubmitCallback(RegisterUserFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        protected void onResponse(Object tag, HttpResponse2 response) {
            // A failed transport shows nothing here; the resend check queued in requestSendCode
            // frees the send button after 1.5 s, because no countdown changed the label.
            if (response.getResponseCode() == ResponseCode.Succeed) {
                if (response.getCode() == 0) {
                    fragment.startCountdown();
                } else {
                    fragment.showToast(response.getMessage());
                }
            }
        }
    }

    /** The code is right when the server answers code 0; the registration then logs in. */
    static final class VerifyCodeCallback extends HttpCallback {
        private final RegisterUserFragment fragment;

        VerifyCodeCallback(RegisterUserFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        protected void onResponse(Object tag, HttpResponse2 response) {
            if (response.getResponseCode() != ResponseCode.Succeed) {
                fragment.showToast(fragment.getString(R.string.bindactivity_bind_action_went_wrong));
                return;
            }
            // Code 0 is the only success. Any other code reaches handleRegisterResult, whose toast
            // shows the server's message.
            fragment.handleRegisterResult(response.getCode() == 0,
                    new HttpResult(response.getCode(), response.getMessage()));
        }
    }

    /** Opens the code row: each animation step is its height. */
    static final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
        private final RegisterUserFragment fragment;

        HeightAnimatorListener(RegisterUserFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ViewGroup.LayoutParams params = fragment.twoLayout.getLayoutParams();
            // The animated values are pixels, from 0 up to 112 dp converted. Each update sets the
            // layout params again, and that requests a new layout pass.
            params.height = (Integer) animation.getAnimatedValue();
            fragment.twoLayout.setLayoutParams(params);
        }
    }

    /** The signed-in user's details (request 517) go into the program's user table. */
    static final class UserInfoCallback extends HttpCallback<UserBase> {
        UserInfoCallback(RegisterUserFragment fragment) {
            super(UserBase.class);
        }

        @Override
        protected void onResponse(UserBase user, HttpResponse2 response) {
            // Stored only when the transport, the server code and the parsed user all succeed;
            // otherwise the answer is dropped without a message.
            if (user != null && response.getResponseCode() == ResponseCode.Succeed && response.getCode() == 0) {
                new AccountDBManager(MainApplication.mContext).createOrUpdate(user);
            }
        }
    }
}
