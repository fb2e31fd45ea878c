/*
 * Runs the phone-number registration screen. As the user types, it checks the phone, SMS-code and
 * password fields, and it enables the send-code and register controls only when their lengths meet
 * limits taken from resources. Submissions, SMS requests and third-party logins go to an injected
 * presenter, which calls back into the view methods for countdown, loading state and navigation.
 * Views are bound first, then initViews attaches listeners, and only then is the presenter
 * injected and started. The intent extra read into from changes both navigation paths when it
 * equals 2, and registerType lets activity results reach the login manager after a Weibo login.
 */
package com.fenvatia.scale.ui.activity.register;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.account.LoginSessionHelper;
import com.fenvatia.scale.account.ThirdPartyLoginFlags;
import com.fenvatia.scale.sync.UserDataSyncer;
import com.fenvatia.scale.common.ActivityNavigator;
import com.fenvatia.scale.common.ActivityUtils;
import com.fenvatia.scale.common.BrowserHelper;
import com.fenvatia.scale.common.EnumRegisterType;
import com.fenvatia.scale.common.PhoneNumberUtils;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.UserManager;
import logging.Logger;
import display.DensityUtil;
import com.fenvatia.scale.logic.share.platform.ShareAppChecker;
import com.fenvatia.scale.logic.share.platform.StatisticsTracker;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.ui.ActivityManager;
import com.fenvatia.scale.ui.activity.login.LoginActivity;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.view.CountDownView;

import javax.inject.Inject;

/**
 * Acts as the RegisterContract view; every presenter callback below must run after onCreate has
 * bound the views.
 */
public class RegisterActivity extends FenvatiaBaseActivity implements RegisterContract.RegisterView {
    @BindView(R.id.tv_title_register)
    TextView mTvTitleRegister;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.iv_phone_clear)
    ImageView mIvPhoneClear;
    @BindView(R.id.tv_send_sms)
    CountDownView mTvSendSms;
    @BindView(R.id.edt_sms_code)
    EditText mEdtSmsCode;
    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.iv_password_clear)
    ImageView mIvPasswordClear;
    @BindView(R.id.btn_register)
    TextView mBtnRegister;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.tv_service_clause)
    TextView mTvServiceClause;
    @BindView(R.id.pb_register_loading)
    ProgressBar mPbRegisterLoading;
    @BindView(R.id.tv_password_tips)
    TextView mTvPasswordTips;//密码长度提示
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R.id.iv_weibo)
    ImageView mIvWeibo;
    @BindView(R.id.iv_qq)
    ImageView mIvQq;

    /**
     * Read once when the activity object is constructed. phoneLength is always compared with the
     * space-stripped digits, never with the formatted text shown in the field.
     */
    private final int phoneLength = ResourceUtils.getInteger(R.integer.length_phone);
    private final int smsCodeLength = ResourceUtils.getInteger(R.integer.length_sms_code);
    private final int passwordMaxLength = ResourceUtils.getInteger(R.integer.length_password_max);
    private final int passwordMinLength = ResourceUtils.getInteger(R.integer.length_password_min);

    /**
     * Stays 0 when the launching intent has no "isFrom" extra; only the value 2 changes behaviour,
     * in startMainActivity and onBackPressed.
     */
    private int from;

    /**
     * Set by the RegisterComponent injection in onCreate and null before it, so no presenter call
     * may happen earlier.
     */
    @Inject
    public RegisterPresenterImpl mPresenter;

    /**
     * Stays -1 until a third-party icon is clicked; onActivityResult compares it with the Weibo
     * value before forwarding anything.
     */
    private int registerType = -1;

    /**
     * Left empty because the presenter arrives through field injection, not through this contract
     * method.
     */
    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {
        //通过@inject 注入
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_register);
        // Must come before initViews, which dereferences every bound view field.
        ButterKnife.bind(this);
        ActivityUtils.setStatusBarStyle(this, -1, true);
        initViews();
        // Injection follows initViews, so by the time start runs, all listeners are attached and
        // the presenter's callbacks find ready views; the module is handed this activity as its
        // view.
        RegisterComponent.builder().registerModule(new RegisterModule(this)).build().inject(this);
        mPresenter.start();
    }

    private void initViews() {
        from = getIntent().getIntExtra("isFrom", 0);
        // Both actions start disabled; only the text watchers below enable them once the inputs
        // reach the required lengths.
        mTvSendSms.setEnabled(false);
        mBtnRegister.setEnabled(false);
        mIvPhoneClear.setVisibility(View.GONE);
        mIvPasswordClear.setVisibility(View.GONE);
        startThreePartyIconAnimation();

        // Restyles the send button for each countdown phase: the green drawable before counting,
        // then transparent with half-grey text while counting.
        mTvSendSms.setCountStateListener(new CountDownView.CountStateListener() {
            @Override
            public void onPreCount(CountDownView countDownView) {
                countDownView.setBackground(ResourceUtils.getDrawable(R.drawable.btn_green_with_radius_normal,
                        (Resources.Theme) null));
            }

            @Override
            public void onCountStop(CountDownView countDownView) {
            }

            @Override
            public void onCountStart(CountDownView countDownView) {
                int color = ResourceUtils.getColor(R.color.gray_323232_percent_50);
                countDownView.setBackgroundColor(Color.TRANSPARENT);
                countDownView.setTextColor(color);
            }

            @Override
            public void onCountFinish(CountDownView countDownView) {
                String realPhone = mEdtPhone.getText().toString();
                // Compares the raw field text, spaces included, with 13 here, while
                // afterTextChanged compares the space-stripped digits with phoneLength.
                countDownView.setEnabled(realPhone.length() == 13);
            }
        });

        mEdtPhone.addTextChangedListener(new TextWatcher() {
            // Keeps the text as it was before the current edit, so filterInput receives both the
            // old and the new content.
            String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                previousText = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs before formatting, and formatting gets the edit's start offset
                // and the count of replaced characters.
                BrowserHelper.filterInput(mEdtPhone, charSequence.toString(), previousText);
                BrowserHelper.formatPhoneNumber(mEdtPhone, charSequence.toString(), i, i1);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String realPhone = getRealPhoneNum(mEdtPhone.getText().toString());
                boolean enableGetCode = (realPhone.length() == phoneLength);
                mIvPhoneClear.setVisibility(realPhone.length() > 0 ? View.VISIBLE : View.GONE);
                // The send button stays disabled during a countdown even when the number is
                // complete, so the code cannot be requested again mid-count.
                mTvSendSms.setEnabled(!mTvSendSms.isCounting() && enableGetCode);
                // Every watcher ends by re-evaluating the register button, so a change to any one
                // of the three fields can enable or disable it.
                updateRegisterButton();

            }
        });

        mEdtSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateRegisterButton();
            }
        });
        mEdtPassword.addTextChangedListener(new TextWatcher() {
            String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                previousText = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                BrowserHelper.filterInput(mEdtPassword, charSequence.toString(), previousText);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Editing the password can leave it below the minimum, so the register button is
                // re-checked after every change.
                mIvPasswordClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                updateRegisterButton();
            }
        });

        // Shows or clears the length tip whenever the password field gains or loses focus, after
        // passing the event to VdsAgent.
        mEdtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View view, boolean hasFoucs) {
                VdsAgent.onFocusChange(this, view, hasFoucs);
                updatePasswordTips(hasFoucs);
            }
        });

    }

    /**
     * Shows the tip only when the field has lost focus and holds between 1 and passwordMinLength-1
     * characters. With a minimum of 6, leaving after typing 4 shows it; 0 characters, 6 or more,
     * or regaining focus clears it. The right padding is 11dp while the tip is shown and 0
     * otherwise.
     */
    private void updatePasswordTips(boolean hasFocus) {
        boolean lessThanMinLength = (mEdtPassword.length() < passwordMinLength);
        boolean isinputSomething = (mEdtPassword.length() != 0);
        if (hasFocus || !isinputSomething || !lessThanMinLength) { //焦点获得，用户没有输入，用户输入长度大于最小值，则去除提示
            mTvPasswordTips.setText("");
            mTvPasswordTips.setPadding(mTvPasswordTips.getPaddingLeft(), mTvPasswordTips.getPaddingTop(),
                    0, mTvPasswordTips.getPaddingBottom());
        } else if (!hasFocus && isinputSomething && lessThanMinLength) { //焦点失去，输入小于最小值，则显示输入提示
            mTvPasswordTips.setText(getString(R.string.password_tips_least_length_6));
            mTvPasswordTips.setPadding(mTvPasswordTips.getPaddingLeft(), mTvPasswordTips.getPaddingTop(),
                    DensityUtil.dip2px(MainApplication.mContext, 11), mTvPasswordTips.getPaddingBottom());
        }
    }

    /**
     * Waits for the first pre-draw of the QQ icon, when layout is done, then reveals all three
     * icons after 700 ms and slides the WeChat icon 86dp left and the Weibo icon 86dp right over
     * 200 ms.
     */
    public void startThreePartyIconAnimation() {
        ViewTreeObserver vto1 = mIvQq.getViewTreeObserver();
        vto1.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes the animation run once instead of on every
                // frame.
                mIvQq.getViewTreeObserver().removeOnPreDrawListener(this);
                // 延时加载
                int delayTime = 700;

                ActivityManager.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIvQq.setVisibility(View.VISIBLE);
                        mIvWechat.setVisibility(View.VISIBLE);
                        mIvWeibo.setVisibility(View.VISIBLE);
                    }
                }, delayTime);

                // 平移动画
                ObjectAnimator oa1 = ObjectAnimator.ofFloat(mIvWechat,
                        "translationX",
                        0, (0 - DensityUtil.dip2px(MainApplication.mContext, 86)));
                oa1.setDuration(200);

                ObjectAnimator oa4 = ObjectAnimator.ofFloat(mIvWeibo,
                        "translationX",
                        0, (0 + DensityUtil.dip2px(MainApplication.mContext, 86)));
                oa4.setDuration(200);

                AnimatorSet animatorSet = new AnimatorSet();
                // after(delayTime) holds both slides back by the same 700 ms as the posted
                // visibility change, so the icons move as they appear.
                animatorSet.play(oa1).with(oa4).after(delayTime);

                animatorSet.start();

                // Returning true lets the current frame draw normally.
                return true;
            }
        });
    }

    /**
     * Needs exactly phoneLength digits after removing spaces, exactly smsCodeLength code
     * characters, and at least passwordMinLength password characters; the password maximum is not
     * checked here.
     */
    private void updateRegisterButton() {
        String realPhone = getRealPhoneNum(mEdtPhone.getText().toString());
        boolean isCanSubmit = realPhone.length() == phoneLength &&
                mEdtSmsCode.length() == smsCodeLength &&
                mEdtPassword.length() >= passwordMinLength;
        mBtnRegister.setEnabled(isCanSubmit);
    }

    @OnClick({R.id.btn_register, R.id.iv_phone_clear, R.id.tv_send_sms,
            R.id.iv_password_clear, R.id.iv_weibo, R.id.iv_wechat, R.id.iv_qq,
            R.id.tv_agree, R.id.tv_service_clause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
          case R.id.btn_register://注册提交操作
                StatisticsTracker.onEvent("c_register_clickregistration");
                // The phone number is sent without spaces; the code and password are sent exactly
                // as typed.
                mPresenter.register(getRealPhoneNum(mEdtPhone.getText().toString()),
                        mEdtSmsCode.getText().toString(),
                        mEdtPassword.getText().toString());
                break;
            case R.id.iv_phone_clear:
                clearEdtPhone();
                break;
            case R.id.tv_send_sms://点击获取验证码
                StatisticsTracker.onEvent("c_register_verificationcode");
                String realPhone = getRealPhoneNum(mEdtPhone.getText().toString());
                // Only a number that PhoneNumberUtils accepts clears the old code, focuses the
                // code field with the keyboard shown, and asks the presenter for a new code; any
                // other number only shows a toast.
                if (PhoneNumberUtils.isValid(realPhone)) {
                    mEdtSmsCode.getText().clear();
                    BrowserHelper.showSoftInput(mEdtSmsCode, 1);
                    mPresenter.sendSmsCode(realPhone);
                } else {
                    showToast(getString(R.string.guideRegTipPwdError));
                }
                break;
            case R.id.iv_password_clear:
                clearEdtPassword();
                break;
            case R.id.iv_weibo:
                // Each third-party branch sets the login flags, stores the chosen type in
                // registerType, and calls the presenter with that type; if the app is missing, it
                // shows a long toast and passes it to VdsAgent.
                if (ShareAppChecker.isWeiboInstalled(this)) {
                    ThirdPartyLoginFlags.setLoggingIn(true);
                    StatisticsTracker.onEvent("c_login_weibo");
                    ThirdPartyLoginFlags.setFromRegister(true);
                    registerType = EnumRegisterType.WEIBO_REGITSTER.getVal();
                    mPresenter.thirdPartyLogin(null, null, EnumRegisterType.WEIBO_REGITSTER, true, false);
                } else {
                    Toast toast =  Toast.makeText(this,
                            getString(R.string.hotgroup_card_share_no_app), Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
                break;
            case R.id.iv_wechat:
                if (ShareAppChecker.isWechatInstalled(this)) {
                    ThirdPartyLoginFlags.setLoggingIn(true);
                    StatisticsTracker.onEvent("c_login_weixin");
                    ThirdPartyLoginFlags.setFromRegister(true);
                    registerType = EnumRegisterType.WEIXIN_REGITSTER.getVal();
                    mPresenter.thirdPartyLogin(null, null, EnumRegisterType.WEIXIN_REGITSTER, true, false);
                } else {
                    Toast toast =  Toast.makeText(this,
                            getString(R.string.hotgroup_card_share_no_app), Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
                break;
            case R.id.iv_qq:
                if (ShareAppChecker.isQqInstalled(this)) {
                    ThirdPartyLoginFlags.setLoggingIn(true);
                    StatisticsTracker.onEvent("c_login_qq");
                    ThirdPartyLoginFlags.setFromRegister(true);
                    registerType = EnumRegisterType.QQ_REGITSTER.getVal();
                    // Only the QQ path calls LoginSessionHelper.prepare, and it does so before the
                    // presenter call.
                    LoginSessionHelper.prepare(this, false);
                    mPresenter.thirdPartyLogin(null, null, EnumRegisterType.QQ_REGITSTER, true, false);
                } else {
                    Toast toast =  Toast.makeText(this,
                            getString(R.string.hotgroup_card_share_no_app), Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
                break;
            // Both text views open the same page.
            case R.id.tv_service_clause:
            case R.id.tv_agree:
                showServiceClause();
                break;
        }
    }

    /**
     * Removes plain spaces only, so "138 0013 8000" becomes "13800138000"; other whitespace is
     * kept.
     */
    public String getRealPhoneNum(String s) {
        return s.replaceAll(" ", "");
    }

    /**
     * The three countdown methods hand the presenter's timing straight to the CountDownView, whose
     * listener above handles the styling.
     */
    @Override
    public void preCountDown() {
        mTvSendSms.preCount();
    }

    @Override
    public void startCountDown() {
        mTvSendSms.startCount();
    }

    @Override
    public void stopCountDown() {
        mTvSendSms.stopCount();
    }

    @Override
    public void clearEdtPassword() {
        mEdtPassword.getText().clear();
        // Clearing fires afterTextChanged, which hides the clear icon and disables the register
        // button; the keyboard then opens on the emptied field.
        BrowserHelper.showSoftInput(mEdtPassword, 1);
    }

    @Override
    public void clearEdtPhone() {
        mEdtPhone.getText().clear();
        // Clearing the phone also re-checks the send and register buttons through the watcher, so
        // both become disabled.
        BrowserHelper.showSoftInput(mEdtPhone, 1);

    }

    @Override
    public void showServiceClause() {
        BrowserHelper.openUrl(this, "http://www.vendor.example/m/appPrivacy.html", 0);
    }

    /**
     * On success, the main screen is brought forward and this activity finishes. Otherwise, the
     * current user's data is synced, the main screen is asked to reload, and UserManager reloads;
     * this activity stays open in that branch.
     */
    @Override
    public void startMainActivity(boolean success) {
        if (success) {
            Intent intent = new Intent(this, NewMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // When the activity was launched with from equal to 2, both branches add the
            // dialog-check and tab extras for the main screen.
            if (from == 2) {
                intent.putExtra("isCheckDialog", true);
                intent.putExtra("tabTo", NewMainActivity.TabtoType.FROM_LOGIN_ACCUNT);
            }
            startActivity(intent);
            finish();
        } else {
            new UserDataSyncer().sync(
                    this, UserManager.getInstance().getCurrentUser());
            Intent intent = new Intent(this, NewMainActivity.class);
            intent.putExtra("isNeedReload", true);
            if (from == 2) {
                intent.putExtra("isCheckDialog", true);
                intent.putExtra("tabTo", NewMainActivity.TabtoType.FROM_LOGIN_ACCUNT);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            UserManager.getInstance().reload(getApplicationContext(), true);
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Disables the three third-party icons so no second login can start while one is loading.
     */
    @Override
    public void showLoginLoading() {
        displayRegisterLoading(true);
        mIvQq.setEnabled(false);
        mIvWeibo.setEnabled(false);
        mIvWechat.setEnabled(false);
    }

    @Override
    public void hideLoginLoading() {
        displayRegisterLoading(false);
        mIvQq.setEnabled(true);
        mIvWeibo.setEnabled(true);
        mIvWechat.setEnabled(true);
    }

    /**
     * The progress bar takes the register button's place, so the button cannot be tapped while a
     * request is in flight.
     */
    @Override
    public void displayRegisterLoading(boolean loading) {
        if (loading) {
            mPbRegisterLoading.setVisibility(View.VISIBLE);
            mBtnRegister.setVisibility(View.GONE);
        } else {
            mPbRegisterLoading.setVisibility(View.GONE);
            mBtnRegister.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSoftInput() {
        BrowserHelper.hideSoftInput(this);
    }

    /**
     * Adds no "isFrom" extra, so an activity started this way has from equal to 0.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only after a Weibo login was started here; other types and -1 are
        // ignored.
        if (registerType == EnumRegisterType.WEIBO_REGITSTER.getVal()) {
            AccountLogicManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A touch-down that no child view consumes clears focus and hides the keyboard; when the
     * password field loses focus this way, its tip is updated.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null) {
                getCurrentFocus().clearFocus();
            }
            hideSoftInput();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDestroy() {
        // The presenter drops its view reference before the activity is torn down.
        mPresenter.detachView();
        super.onDestroy();
        Logger.debug("tester", "registerSucc  onDestroy ");
    }

    @Override
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // When from is 2, back opens LoginActivity with the same "isFrom" value and transition 4
        // and finishes this screen; otherwise it falls back to the default behaviour.
        if (from == 2) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("isFrom", 2);
            startActivity(intent);
            ActivityNavigator.setTransition(this, 4);
            this.finish();
        } else {
            super.onBackPressed();
        }

    }
}
