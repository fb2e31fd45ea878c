/*
 * Login screen that runs GYManager's one-tap account login and completes sign-in with the token it
 * returns. onCreate hands the layout's number, slogan, button, checkbox and agreement views to
 * EloginActivityParam and calls eAccountLogin. The outcome arrives in a GyCallBack: failure shows
 * a toast and finishes, while success passes the token and uid to loginManager.loginWithGtToken
 * with registerCallback. That callback either reports the failed step and finishes, or initialises
 * several SDKs and calls startMainActivity. privacyAgreed is shared state: the checkbox listener
 * writes it, and on each login tap showPrivacyBubble reads it to choose between the loading dialog
 * and the tip bubble.
 */
package com.fenvatia.haoqing.account.login.elogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.alert3.AlertService;
import app.crash.CrashReporter;
import app.date.StringUtil;
import app.locator.AppRouter;
import app.locator.RunStepCallback;
import app.locator.TServicesKt;
import app.login.AccountCallback;
import app.login.LoginViewAdapter;
import app.routing.WebViewNavigator;
import app.storage.AlertFacade;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;

import account.di.LoginManager;

import analytics2.SensorsTracker;
import analytics2.ToggleState;

import check.ThirdPartySdkInit;

import logging.Logger;

import display.DensityUtil;

import com.fenvatia.haoqing.ui.ActivityStack;

import device.AndroidUtils;

import com.g.gysdk.EloginActivityParam;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.g.gysdk.GyPreloginResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.account.login.LoginTipBubbles;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.AdParamsHelper;
import com.fenvatia.haoqing.online.OnlineParameterManager;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.BubbleLayout;
import com.fenvatia.utils.common.ScreenUtils;
import com.fenvatia.lib.application.BaseApplication;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

@dagger.hilt.android.AndroidEntryPoint
public class MyELoginActivity extends Hilt_MyELoginActivity {

    /**
     * Intent extra key under which start stores the caller's fromType value.
     */
    public static final String FROM_TYPE = "fromType";

    public CheckBox privacyCheckBox;

    public View loginButton;
    public BubbleLayout bubbleLayout;
    public RelativeLayout bubbleContainer;
    /**
     * False until the checkbox is first clicked; after that it mirrors the checkbox's checked
     * state as of the last click.
     */
    public boolean privacyAgreed;

    /**
     * FLAG_ACTIVITY_NEW_TASK allows the call from a non-Activity context such as the application
     * context.
     */
    public static void start(Context context, int fromType) {
        Intent intent = new Intent(context, MyELoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(FROM_TYPE, fromType);
        context.startActivity(intent);
    }

    @Inject
    public LoginManager loginManager;

    @Inject
    public OnlineParameterManager onlineParameter;

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_elogin;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setFullScreenTransparent(this, true);
        // Disabled for the screen's lifetime; onDestroy turns it back on after the base teardown.
        ToggleState.getSharedInstance().setEnabled(false);

        TextView numberTextView = (TextView) findViewById(R.id.number_textview);
        TextView sloganTextView = (TextView) findViewById(R.id.slogan_textview);
        View loginButton = (View) findViewById(R.id.login_button);
        CheckBox privacyCheckBoxCache = (CheckBox) findViewById(R.id.privacy_checkbox);
        TextView privacyTextView = (TextView) findViewById(R.id.privacy_textview);
        bubbleContainer = findViewById(R.id.login_bubble_container);
        privacyCheckBoxCache.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                Logger.info("点击了隐私协议checkBox，当前状态：" + checkBox.isChecked());
                privacyAgreed = checkBox.isChecked();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        Log.d("tubage", "loginManager:" + loginManager + " onlineParameter:" + onlineParameter);

        this.privacyCheckBox = privacyCheckBoxCache;
        this.loginButton = loginButton;
        // set privacy textview
        setupPrivacyText(privacyTextView);

        setupSwitchButton();

        // The SDK receives the views found above; any problem it detects with them comes back
        // through UIErrorListener, where it is only logged.
        EloginActivityParam param = new EloginActivityParam().setActivity(this)
                .setNumberTextview(numberTextView)//手机号
                .setSloganTextview(sloganTextView)//slogan
                .setLoginButton(loginButton)//登录按钮
                .setPrivacyCheckbox(privacyCheckBoxCache)//一键登录隐私协议复选框
                .setPrivacyTextview(privacyTextView) //一键登录隐私协议textView
                .setUiErrorListener(new EloginActivityParam.UIErrorListener() {
                    @Override
                    public void onError(String msg) {
                        Logger.error("UIErrorListener.onError:" + msg);
                    }
                }) // 界面填充的view参数错误的回调
                .setLoginOnClickListener(new View.OnClickListener() {//一键登录按钮的回调
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        Logger.info("一键登录按钮 onLoginClick:");
                        // The loading dialog is shown only when the box has been ticked; otherwise
                        // showPrivacyBubble shows the tip bubble for two seconds and no dialog
                        // appears.
                        if (showPrivacyBubble()) {
                            showLoadDialog(false);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

        GyCallBack callBack = new GyCallBack() {//一键登录回调
            @Override
            public void onFailed(GYResponse response) {
                Logger.error("登录失败 response:" + response);
                // An empty message skips parsing and goes straight to finish.
                if (StringUtil.hasValue(response.getMsg())) {
                    try {
                        JSONObject json = new JSONObject(response.getMsg());
                        int errorCode = json.optInt("errorCode");
                        String userStop = "";
                        JSONObject metadataObj = json.optJSONObject("metadata");
                        if (metadataObj != null) {
                            userStop = metadataObj.optString("error_data");
                        }
                        // No toast for errors -20301 and -20302; any other code shows
                        // metadata.error_data if it is present, else the elogin_error string.
                        // Example: {"errorCode":-1} has no metadata, so userStop stays empty and
                        // the generic string is shown.
                        if (errorCode != -20301 && errorCode != -20302) {
                            if (StringUtil.hasValue(userStop)) {
                                showToast(userStop);
                            } else {
                                showToast(getResources().getString(R.string.elogin_error));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Reached on every failure, whether the message parsed or not, so the screen
                // always closes after a failed attempt.
                finish();
            }

            @Override
            public void onSuccess(GYResponse response) {
                Logger.info("登录成功 response:" + response);

                try {
                    // Expects JSON with a data object holding token and expiredTime;
                    // getJSONObject, getString and getLong throw if a key is missing, and the
                    // catch below then only prints the trace, so loginWithGtToken is not called.
                    JSONObject responseJsonObject = new JSONObject(response.getMsg());
                    JSONObject dataObject = responseJsonObject.getJSONObject("data");
                    String token = dataObject.getString("token");
                    String uid = response.getGyuid();
                    String expiredTime = dataObject.getLong("expiredTime") + "";
                    Logger.info("expiredTime:" + expiredTime + " uid = " + uid);

                    // Hands off to loginManager; the result comes back through registerCallback's
                    // methods.
                    loginManager.loginWithGtToken(token, uid, registerCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        GYManager.getInstance().eAccountLogin(param, 5000, callBack);

        // Built before setupBubbleLayout, so that method's null branch is skipped and this bubble
        // is the one positioned and added.
        this.bubbleLayout = LoginTipBubbles.createTipBubble(this, getString(R.string.elogin_privacy_allow),
                false);

        setupBubbleLayout();
    }

    @Override
    public void onDestroy() {
        hideLoadDialog();
        super.onDestroy();

        ToggleState.getSharedInstance().setEnabled(true);

    }

    public final AccountCallback registerCallback = new LoginViewAdapter() {
        @Override
        public void onCountdownTick(int i) {
        }

        @Override
        public void onRegisterStep(EnumRegisterType type, String error, int stepCode) {
            Logger.error("trackRegisterResult fail:" + type + " : " + stepCode);
            if (type != null) {
                SensorsTracker.getInstance().trackRegisterResult(false, 0L, type.getName(), error, "");
            }

            if (!StringUtil.hasValue(error)) {
                MyELoginActivity.this.showToast(MyELoginActivity.this.getResources().getString(R.string.elogin_error));
            } else {
                MyELoginActivity.this.showToast(error);
            }
            MyELoginActivity.this.hideLoadDialog();
            MyELoginActivity.this.finish();
        }

        @Override
        public void onRegisterType(EnumRegisterType type) {
            // Success path: online parameters, ad parameters, the login SDK, share SDKs, crash
            // reporting and the run-step service are all set up before navigation.
            onlineParameter.fetchOnlineParameters();
            AdParamsHelper.init(MyELoginActivity.this);
            ELoginHelper.initSdk(MyELoginActivity.this.getApplicationContext());
            ThirdPartySdkInit.initShareSdks(MyELoginActivity.this.getApplicationContext());
            CrashReporter.initCrashReport(MyELoginActivity.this.getApplicationContext());

            TServicesKt.getTService(RunStepCallback.INSTANCE).init(BaseApplication.mContext);

            if (type != null) {
                UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
                // SMS_LOGIN is reported with a fixed label instead of its name; for other types
                // both fields carry type.getName(). The creation time falls back to 0 when there
                // is no current user.
                String loginWithName = type == EnumRegisterType.SMS_LOGIN ? "手机号" : type.getName();
                SensorsTracker.getInstance().trackRegisterResult(true, userBase != null ? userBase.getCreateTime() : 0L, type.getName(), "", loginWithName);
            }

            Logger.info("trackRegisterResult success");

            MyELoginActivity.this.startMainActivity();
        }

        @Override
        public void onVerifyFailed(int stepCode, String error) {
            // Unlike onRegisterStep, this does not finish, so the user stays on the screen once
            // the dialog is hidden.
            super.onVerifyFailed(stepCode, error);

            MyELoginActivity.this.hideLoadDialog();
        }
    };

    /**
     * Order: the alert slot state is set and alarms are fetched for the current user. Then the
     * main screen opens with key_isNeedReload true, the LoginMvvmActivity instance is finished by
     * its simple name, and the user is marked logged in. Finally this screen closes.
     */
    public void startMainActivity() {
        Logger.info("loginSucc startMainActivity ");

        AlertFacade.setAlertSlotState(AndroidUtils.getCurrentSlot(BaseApplication.mContext), true);
        new AlertService().fetchAlarms(this, UserInfoUtil.getInstance().getEffectiveUId());

        Bundle bundle = new Bundle();
        bundle.putBoolean("key_isNeedReload", true);
        AppRouter.openMainWithFlagsAndBundle(this, 268566528, bundle);
        ActivityStack.getInstance()
                .finishActivity(LoginMvvmActivity.class.getSimpleName());
        UserInfoUtil.getInstance().setLoggedIn(this, true);

        hideLoadDialog();
        finish();
    }

    public final void setupSwitchButton() {
        View.OnClickListener switchLoginListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Logger.info("switch button clicked.");
                // Only closes this screen; no other screen is started here, so the user returns to
                // whatever activity lies beneath.
                MyELoginActivity.this.finish();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };

        findViewById(R.id.other_login_texview).setOnClickListener(switchLoginListener);
    }

    public final void setupPrivacyText(TextView privacyTextview) {
        // 设置行间距
        privacyTextview.setLineSpacing(8, 1);
        // Without LinkMovementMethod the ClickableSpans below would not receive taps.
        privacyTextview.setMovementMethod(LinkMovementMethod.getInstance());
        GyPreloginResult preLoginResult = GYManager.getInstance().getPreLoginResult();

        SpannableString privacyText;
        // Clearing first means a repeated call rebuilds the text instead of appending a second
        // copy.
        privacyTextview.setText("");

        privacyTextview.append("我已阅读并同意");
        // The first agreement's name and address come from getPreLoginResult and open in
        // MyELoginActivityPrivacyWeb; the two that follow use fixed addresses and open through
        // WebViewNavigator.
        privacyText = createAgreementSpan("《" + preLoginResult.getPrivacyName() + "》", preLoginResult.getPrivacyUrl(), false);
        privacyTextview.append(privacyText);
        privacyTextview.append("和好轻");
        privacyText = createAgreementSpan(" 用户协议 ", "https://www.vendor.example/others/agreement/", true);
        privacyTextview.append(privacyText);

        privacyTextview.append("和");
        privacyText = createAgreementSpan(" 隐私政策 ", "https://www.vendor.example/others/privacy/", true);
        privacyTextview.append(privacyText);
    }

    /**
     * isInnerUrl picks the page: true opens WebViewNavigator, and false opens
     * MyELoginActivityPrivacyWeb with text as its title, for example the bracketed name built in
     * setupPrivacyText.
     */
    public final SpannableString createAgreementSpan(String text, String url, boolean isInnerUrl) {
        SpannableString privacy = new SpannableString(text);
        privacy.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {//此处设置隐私协议点击跳转行为
                Logger.info("点击了隐私协议：" + text + "  " + url);
                if (isInnerUrl) {
                    WebViewNavigator.openMainWithType(MyELoginActivity.this, url,0);
                } else {
                    MyELoginActivityPrivacyWeb.start(MyELoginActivity.this, url, text);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public void updateDrawState(TextPaint ds) {//此处设置隐私协议颜色属性
                try {
                    // Colours and underlines the whole span; if the colour lookup throws, the
                    // failure is printed and the underline is not set.
                    ds.setColor(ContextCompat.getColor(MyELoginActivity.this, com.fenvatia.haoqing.res.common.R.color.theme_text_color));
                    ds.setUnderlineText(true);//用户协议是否需要下划线
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return privacy;
    }

    /**
     * Returns privacyAgreed unchanged. When it is false, this shows the bubble and restarts the
     * two-second hide timer: a tap at 0 ms schedules hiding at 2000 ms, and a second tap at 1500
     * ms removes that and reschedules it for 3500 ms.
     */
    public final boolean showPrivacyBubble() {
        if (!privacyAgreed) {
            if (bubbleLayout != null) {
                bubbleLayout.setVisibility(View.VISIBLE);
            }
            ActivityStack.getInstance()
                    .getHandler()
                    .removeCallbacks(hideBubbleRunnable);
            ActivityStack.getInstance().getHandler().postDelayed(hideBubbleRunnable, 2000);
        }
        return privacyAgreed;
    }

    /**
     * 设置气泡位置
     */
    public final void setupBubbleLayout() {
        if (bubbleLayout == null) {
            bubbleLayout = LoginTipBubbles.createTipBubble(this, getString(R.string.elogin_privacy_allow),
                    false);
        }
        bubbleLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 定位到父容器的左下角
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        // -1 is the value of RelativeLayout.TRUE, which these verb rules need in order to take
        // effect.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        // Fixed box of 164 by 40 dp; at 3 px per dp that is 492 by 120 px.
        int bubbleWidth = DensityUtil.dp2px(164);
        int bubbleHeight = DensityUtil.dp2px(28 + 12);
        params.width = bubbleWidth;
        params.height = bubbleHeight;
        // Horizontal offset from the container's left edge, derived from screen width. If dp2px
        // multiplies by 3 on a 1080 px wide screen, (1080 - 720 - 63 - 12) / 2 = 142, then 142 -
        // 84 - 12 + 31 = 77 px; integer division drops each half pixel.
        int bubbleMarginStart = (ScreenUtils.getScreenWidth(this) - DensityUtil.dp2px(240) - DensityUtil.dp2px(21) - DensityUtil.dp2px(4)) / 2
                       - DensityUtil.dp2px(12 + 16) - DensityUtil.dp2px(8) / 2
                       + DensityUtil.dp2px(21) / 2;
        params.leftMargin = bubbleMarginStart;

        bubbleLayout.setLayoutParams(params);
        // addView throws IllegalStateException if the bubble already has a parent, so this must
        // run only once per bubble, and bubbleContainer must already have been found in onCreate.
        bubbleContainer.addView(bubbleLayout);
    }

    public final Runnable hideBubbleRunnable = new Runnable() {
        @Override
        public void run() {
            // Skipped once the activity is finishing, since the posted runnable can fire after the
            // screen has begun to close.
            if (bubbleLayout != null && !isFinishing()) {
                bubbleLayout.setVisibility(View.GONE);
            }
        }
    };
}
