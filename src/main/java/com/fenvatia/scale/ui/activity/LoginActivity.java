/*
 * Login screen for phone number and password, plus QQ, Weibo, Baidu and WeChat buttons. Each login
 * starts through AccountLogicManager after onCreate hands it loginCallback. handleMessage then
 * switches the screen on message codes: a loading state, the main screen, registration, or an
 * error toast. A QQ login can also start from the launching or a new intent, and a Weibo tap can
 * be simulated when the guide flag is set. The phone field is shown in 3-4-4 groups by
 * formatPhoneInput, so spaces are removed before the number is checked or sent.
 */
package com.fenvatia.scale.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.common.Analytics;
import com.fenvatia.haoqing.common.ClickUtils;
import display.DensityUtil;
import com.fenvatia.scale.common.EnumRegisterType;
import com.fenvatia.scale.common.InputValidator;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.logic.account.AccountLoginProcessCallback;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.preferences.LastPhoneStore;
import com.fenvatia.scale.preferences.RegisterSession;
import com.fenvatia.scale.preferences.ThirdPartyBindHelper;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.ui.activity.register.GuideMainActivity;
import com.fenvatia.scale.ui.activity.register.RegisterActivity;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.basic.handler.HandlerHolder;

public class LoginActivity extends FenvatiaBaseActivity implements View.OnClickListener, View.OnFocusChangeListener, HandlerHolder {

    protected static final String TAG = "LoginActivity";

    /**
     * Boolean extra read by checkWeiboJump; when true, onCreate performs a click on the Weibo
     * icon.
     */
    public static final String WEIBO_LOGIN_FROM_GUIDE_JUMP = "weibo_login_from_guide_jump";

    EditText phoneEdit = null;
    EditText passwordEdit = null;

    ImageView phoneClearIcon;
    ImageView passwordClearIcon;

    private TextView forgotPwdText = null;
    private Button loginButton = null;

    ImageView qqLoginIcon = null;
    ImageView weiboLoginIcon = null;
    ImageView baiduLoginIcon = null;

    ImageView wechatLoginIcon = null;

    private ProgressBar loadingBar;
    private TextView welcomeText;

    /**
     * Set by the first Weibo tap so that later taps do nothing until onResume clears it.
     */
    private boolean weiboLoginPending;

    /**
     * Starts at -1 and is changed only by the Baidu, WeChat and Weibo taps; onActivityResult
     * compares it with the Weibo value.
     */
    private int loginType = -1;

    boolean fromGuideJump = false;


    private AccountLoginProcessCallback loginCallback = new LoginCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needSwipeBack = false;
        setContentView(R.layout.loginactivity);

        ActivityStack.getInstance().addActivity(this);

        findViews();
        bindListeners();
        playEntryAnimation();

        // loginCallback goes to AccountLogicManager before handleQqClientIntent and
        // checkWeiboJump, both of which can start a login right away.
        AccountLogicManager.a().a(loginCallback);
        handleQqClientIntent(getIntent());
        // Must run after bindListeners: performClick reaches onClick only once the listener is
        // attached, and the tap still passes ClickUtils and the Weibo guard.
        checkWeiboJump();
    }


    /**
     * Attaches this activity as the click listener for the button, links, fields, icons and clear
     * icons, then adds the text watchers and the focus listener classes.
     */
    private void bindListeners() {
        loginButton.setOnClickListener(this);
        forgotPwdText.setOnClickListener(this);

        phoneEdit.setOnFocusChangeListener(this);
        phoneEdit.setOnClickListener(this);

        passwordEdit.setOnFocusChangeListener(this);
        passwordEdit.setOnClickListener(this);

        qqLoginIcon.setOnClickListener(this);
        weiboLoginIcon.setOnClickListener(this);
        baiduLoginIcon.setOnClickListener(this);
        wechatLoginIcon.setOnClickListener(this);

        phoneClearIcon.setOnClickListener(this);
        passwordClearIcon.setOnClickListener(this);

        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
        passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(this));
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));


        // The phone field is prefilled with LastPhoneStore.k() unless it returns "0".
        if (!LastPhoneStore.k().equals("0")) {
            phoneEdit.setText(LastPhoneStore.k());
        }
    }


    /**
     * A touch that no child view takes hides the keyboard for both fields and puts back both
     * hints; returning true consumes the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));

        imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
        phoneEdit.setHint(getString(R.string.guideMobileTip));
        imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
        passwordEdit.setHint(getString(R.string.guidePwdTip));

        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Lets an intent sent to an already running instance start a QQ login, just as onCreate
        // does for the first intent.
        handleQqClientIntent(intent);
    }


    @Override
    public void onClick(View view) {

        // When ClickUtils.a(-1) is true the click is dropped before anything else, including
        // hiding the keyboard.
        if (ClickUtils.a(-1)) {
            return;
        }
        // Every accepted click hides the keyboard first; the two field cases below then show it
        // again with SHOW_FORCED.
        hiddenKeyBoard();

        switch (view.getId()) {
            case R.id.phone_edittext_clear:
                // Empties the field, restores its hint and hides its clear icon.
                phoneEdit.setText("");
                phoneEdit.setHint(getString(R.string.guideMobileTip));
                phoneClearIcon.setVisibility(View.INVISIBLE);
                break;

            case R.id.password_edittext_clear:

                passwordEdit.setText("");
                passwordEdit.setHint(getString(R.string.guidePwdTip));
                passwordClearIcon.setVisibility(View.INVISIBLE);
                break;

            case R.id.phone_edittext:
                // The hint is blanked while the field is being edited; onTouchEvent and the clear
                // icon put it back.
                phoneEdit.setHint("");
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(phoneEdit, InputMethodManager.SHOW_FORCED);
                break;

            case R.id.password_edittext:

                passwordEdit.setHint("");
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(passwordEdit, InputMethodManager.SHOW_FORCED);
                break;

            case R.id.action_login:         //登入註冊按鈕

                // Removes the spaces added by formatPhoneInput, so "138 1234 5678" is checked and
                // sent as "13812345678". LastPhoneStore.a below gets the raw text, spaces
                // included.
                final String phoneNum = phoneEdit.getText().toString().replaceAll(" ", "");
                final String password = passwordEdit.getText().toString();
                if (checkInput(phoneNum, password)) {
                    LastPhoneStore.a(phoneEdit.getText().toString());
                    AccountLogicManager.a().a(this, phoneNum, password,
                            EnumRegisterType.PHONE_REGITSTER, true, false);
                }
                break;

            case R.id.forgotpwd_textview:       //忘記密碼

                String username = phoneEdit.getText().toString();
                Intent intent = new Intent(this, FindPwdActivity.class);
                // The phone field text goes under "userName" as typed, spaces included, without
                // running checkInput.
                intent.putExtra("userName", username);
                startActivity(intent);

                Analytics.a("c_forget_password");
                break;

            case R.id.reg_baidu_login:          //百度登入

                // The Baidu and WeChat taps pass null for both number and password and send the
                // register type instead.
                loginType = EnumRegisterType.Baidu_REGISTER.getVal();
                AccountLogicManager.a().a(this, null, null,
                        EnumRegisterType.Baidu_REGISTER, true, false);

                Analytics.a("c_login_baidu");
                break;

            case R.id.reg_wechat_login:         //微信登入

                loginType = EnumRegisterType.WEIXIN_REGITSTER.getVal();
                AccountLogicManager.a().a(this, null, null,
                        EnumRegisterType.WEIXIN_REGITSTER, true, false);

                Analytics.a("c_login_weixin");
                break;

            case R.id.reg_weibo_login: 					// 微博登陆
                // Only the first Weibo tap before the next onResume starts a login; repeated taps
                // while it runs are dropped.
                if (!weiboLoginPending) {
                    weiboLoginPending = true;
                    loginType = EnumRegisterType.WEIBO_REGITSTER.getVal();
                    AccountLogicManager.a().a(this, null, null,
                                EnumRegisterType.WEIBO_REGITSTER, true, false);

                    Analytics.a("c_login_weibo");
                }
                break;

            case R.id.reg_qqlogin:  					// QQ登入

                ThirdPartyBindHelper.a(this, false);

                AccountLogicManager.a().a(this,
                        null,
                        null,
                        EnumRegisterType.QQ_REGITSTER,
                        true,
                        false);

                Analytics.a("c_login_qq");

                break;

            default:
                break;
        }

    }

    /**
     * Checks run in order and only the first failure shows a toast. Without a network no other
     * check runs. A password must be 6 to 16 characters inclusive: 5 characters gives the length
     * toast and 17 gives the other one.
     */
    private boolean checkInput(String phone, String password) {
        boolean result = false;
        if (!isConntNetWork()) {
            showToast(getString(R.string.noNetwork));

        } else if (InputValidator.b(phone)) {
            showToast(getString(R.string.guideRegTipEnterMobile));
        } else if (!InputValidator.a(String.valueOf(phone))) {
            showToast(getString(R.string.guideRegTipPwdError));
        } else if (InputValidator.b(password)) {
            showToast(getString(R.string.passwordEmpty));
        } else if (password.length() < 6) {
            showToast(getString(R.string.guideRegisterTipPwdLength));
        } else if (password.length() > 16) {
            showToast(getString(R.string.guideRegisterTipPwdSm));
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        // Besides the default back handling, this opens GuideMainActivity and finishes the screen.
        super.onBackPressed();

        Intent intent = new Intent(this, GuideMainActivity.class);
        startActivity(intent);
        this.finish();
    }

    public void onPause() {
        super.onPause();

        Analytics.d("LoginActivity");
    }


    public void onResume() {
        super.onResume();

        Analytics.c("LoginActivity");
        // Clears the Weibo guard each time the screen comes back, so the Weibo icon works again
        // after leaving for that login.
        weiboLoginPending = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AccountLogicManager.a().h();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results that come after a Weibo tap are forwarded, and only while no Baidu or
        // WeChat tap has changed loginType since.
        if (this.loginType == EnumRegisterType.WEIBO_REGITSTER.getVal()) {
            AccountLogicManager.a().a(requestCode, resultCode, data);
        }
    }

    /**
     * Reverses hideLoginForm and also hides loadingBar, which hideLoginForm leaves alone; the what
     * == 5 branch shows the bar itself.
     */
    @SuppressLint("NewApi")
    private void showLoginForm() {
        loadingBar.setVisibility(View.GONE);

        loginButton.setVisibility(View.VISIBLE);
        qqLoginIcon.setEnabled(true);
        weiboLoginIcon.setEnabled(true);
        baiduLoginIcon.setEnabled(true);
        wechatLoginIcon.setEnabled(true);
        forgotPwdText.setEnabled(true);
    }

    /**
     * Only the login button is removed; the icons and the forgot-password link stay visible but
     * are disabled.
     */
    private void hideLoginForm() {
        loginButton.setVisibility(View.GONE);
        qqLoginIcon.setEnabled(false);
        weiboLoginIcon.setEnabled(false);
        baiduLoginIcon.setEnabled(false);
        wechatLoginIcon.setEnabled(false);
        forgotPwdText.setEnabled(false);
    }

    private void findViews() {
        phoneEdit = (EditText) findViewById(R.id.phone_edittext);
        passwordEdit = (EditText) findViewById(R.id.password_edittext);
        forgotPwdText = (TextView) findViewById(R.id.forgotpwd_textview);
        loginButton = (Button) findViewById(R.id.action_login);

        loadingBar = (ProgressBar) findViewById(R.id.login_activity_loadingPb);

        qqLoginIcon = (ImageView) findViewById(R.id.reg_qqlogin);
        weiboLoginIcon = (ImageView) findViewById(R.id.reg_weibo_login);
        baiduLoginIcon = (ImageView) findViewById(R.id.reg_baidu_login);

        welcomeText = (TextView) findViewById(R.id.login_welcome);

        wechatLoginIcon = (ImageView) findViewById(R.id.reg_wechat_login);

        phoneClearIcon = (ImageView) findViewById(R.id.phone_edittext_clear);
        passwordClearIcon = (ImageView) findViewById(R.id.password_edittext_clear);
    }

    @SuppressLint("NewApi")
    private void playEntryAnimation() {
        // Multiplies the QQ icon's starting offset: 55 × 5 gives the value 275 passed to
        // DensityUtil.a.
        final float bigDistance = 5.0f;


        // The QQ icon rises from that offset to its layout position over 700 ms and speeds up as
        // it goes; EntryAnimationListener is attached to this animator only.
        final ObjectAnimator qqFlyInAnimator = ObjectAnimator.ofFloat(qqLoginIcon,
                "translationY", DensityUtil.a(this, 55.0f) * bigDistance, 0.0f);
        qqFlyInAnimator.setDuration(700);
        qqFlyInAnimator.setInterpolator(new AccelerateInterpolator());
        qqFlyInAnimator.addListener(new EntryAnimationListener(this));

        // The four 200 ms moves spread the row: Baidu 108 to the right, WeChat 108 to the left,
        // Weibo 36 to the right and QQ 36 to the left, each value passed through DensityUtil.a.
        final ObjectAnimator baiduFlyToRightAnimator = ObjectAnimator.ofFloat(baiduLoginIcon,
                "translationX", 0.0f, DensityUtil.a(this, 108.0f) + 0.0f);
        baiduFlyToRightAnimator.setDuration(200);

        final ObjectAnimator wechatFlyToLeftAnimator = ObjectAnimator.ofFloat(wechatLoginIcon,
                "translationX", 0.0f, -(DensityUtil.a(this, 108.0f) + 0.0f));
        wechatFlyToLeftAnimator.setDuration(200);


        final ObjectAnimator weiboFlyToRightAnimator = ObjectAnimator.ofFloat(weiboLoginIcon,
                "translationX", 0.0f, DensityUtil.a(this, 36.0f) + 0.0f);
        weiboFlyToRightAnimator.setDuration(200);

        final ObjectAnimator qqFlyToLeftAnimator = ObjectAnimator.ofFloat(qqLoginIcon,
                "translationX", 0.0f, -(DensityUtil.a(this, 36.0f) + 0.0f));
        qqFlyToLeftAnimator.setDuration(200);

        final ObjectAnimator welcomeScrollUpAnimator = ObjectAnimator.ofFloat(welcomeText,
                "translationY", DensityUtil.a(this, 10.0f), 0.0f);
        welcomeScrollUpAnimator.setDuration(1000);
        welcomeScrollUpAnimator.setInterpolator(new LinearInterpolator());

        // Timeline: the QQ rise (0 to 700 ms) and the welcome text (0 to 1000 ms) start together.
        // The four side moves run together after the QQ rise ends, from 700 to 900 ms, while the
        // welcome text is still moving.
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(qqFlyInAnimator).before(wechatFlyToLeftAnimator);
        animatorSet.play(wechatFlyToLeftAnimator).with(weiboFlyToRightAnimator);
        animatorSet.play(wechatFlyToLeftAnimator).with(qqFlyToLeftAnimator);
        animatorSet.play(wechatFlyToLeftAnimator).with(baiduFlyToRightAnimator);
        animatorSet.play(qqFlyInAnimator).with(welcomeScrollUpAnimator);

        // The set is not started here; it goes to a pre-draw listener on the QQ icon.
        qqLoginIcon.getViewTreeObserver().addOnPreDrawListener(new EntryPreDrawListener(this, animatorSet));
    }


    @Override
    public void preMessage(Message msg) {
    }

    @Override
    public void handleMessage(Message msg) {
        // Code 5 shows the progress bar and removes or disables the form.
        if (msg.what == 5) {
            loadingBar.setVisibility(View.VISIBLE);
            hideLoginForm();

        } else if (msg.what == 1) {
            final Intent intent = new Intent(this, NewMainActivity.class);
            intent.putExtra("isNeedReload", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);

            UserManager.a().a(getApplicationContext(), true);

            loadUserInfo();
            finish();

        } else if (msg.what == 2) {
            // Code 2 needs msg.obj to be a UserBase, or the cast throws. It stores a flag that is
            // true when arg1 is 0, opens RegisterActivity and brings the form back for when the
            // user returns.
            final Intent intent = new Intent(this, RegisterActivity.class);

            RegisterSession.b(this);

            RegisterSession.a(this, (UserBase) msg.obj);
            RegisterSession.a(this, Boolean.valueOf(msg.arg1 == 0));
            startActivity(intent);

            showLoginForm();

        } else if (msg.what == 3) {

            // Code 3 shows msg.obj as a toast only when it is not null, but restores the form in
            // both cases. Other codes are ignored.
            if (null != msg.obj) {
                showToast(msg.obj + "");
            }

            showLoginForm();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Same hint-clearing and forced keyboard as the click cases for these fields, run only
        // when focus is gained; losing focus does nothing here.
        if (v.getId() == R.id.phone_edittext) {
            if (hasFocus) {
                phoneEdit.setHint("");
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(phoneEdit,
                        InputMethodManager.SHOW_FORCED);
            }
        } else if (v.getId() == R.id.password_edittext) {
            if (hasFocus) {
                passwordEdit.setHint("");
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(passwordEdit,
                        InputMethodManager.SHOW_FORCED);
            }
        }
    }

    private void handleQqClientIntent(Intent intent) {
        // Missing extra reads as false, so an intent from any other source starts nothing.
        boolean isFromQqClient = intent.getBooleanExtra("is_from_qq_client", false);
        if (isFromQqClient) {
            AccountLogicManager.a().a(this,
                    null,
                    null,
                    EnumRegisterType.QQ_REGITSTER,
                    true,
                    false);
        }
    }


    /**
     * Rebuilds s in 3-4-4 groups and moves the cursor. position must be a valid index into the
     * rebuilt text, and deleteYorN is 0 or 1. Example: "13812345678" becomes "138 1234 5678".
     */
    final void formatPhoneInput(String s, int position, int deleteYorN) {
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < s.length(); ++i) {
            // Characters at indexes 3 and 8 are always kept, even spaces, so text already grouped
            // as "138 1234 5678" keeps its two spaces; spaces at other indexes are dropped.
            if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                number.append(s.charAt(i));

                // When the fourth or ninth character added is a digit, a space goes in before it:
                // "1381" becomes "138 1".
                if ((number.length() == 4 || number.length() == 9) && number.charAt(number.length() - 1) != ' ') {
                    number.insert(number.length() - 1, ' ');
                }
            }
        }

        // Text already in grouped form is left alone, so setText and setSelection run only when
        // the grouping changed.
        if (!number.toString().equals(s.toString())) {
            // Example: typing the fourth digit gives s "1381" with position 3 and deleteYorN 0.
            // The rebuilt "138 1" has a space at 3, so index is 3 + 1 + 1 = 5, after the "1". With
            // deleteYorN 1 the index would be 3.
            int index = position + 1;
            if (number.charAt(position) == ' ') {
                if (deleteYorN == 0) {
                    index += 1;
                } else {
                    index -= 1;
                }
            } else {
                if (deleteYorN == 1) {
                    index -= 1;
                }
            }

            phoneEdit.setText(number.toString());
            phoneEdit.setSelection(index);
        }

    }


    /**
     * Sent from the code 1 branch after the main screen starts and before this activity finishes,
     * with a RequestCallback holding this activity.
     */
    private void loadUserInfo() {
        AppOkHttpManager.getInstance().send(7,
                new RequestCallback(this),
                517,
                null);
    }

    private void checkWeiboJump() {
        // Kept in a field as well as used here; onCreate calls this after the listeners are
        // attached.
        fromGuideJump = getIntent().getBooleanExtra(WEIBO_LOGIN_FROM_GUIDE_JUMP, false);
        if(fromGuideJump) {
            weiboLoginIcon.performClick();
        }
    }
}
