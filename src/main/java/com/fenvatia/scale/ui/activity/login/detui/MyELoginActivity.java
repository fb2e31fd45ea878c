/*
 * Hosts the one-tap login screen. It hands its own views to GYManager.eAccountLogin and exchanges
 * the token that comes back through AccountLogicManager.loginWithToken. The shared loginCallback
 * then initializes app helpers, tracks the result and opens the main screen, or shows an error and
 * closes the page. A privacy checkbox gates the loading dialog: tapping login while it is unticked
 * shows a hint bubble for two seconds instead. SensorsManager is disabled while the screen is
 * alive and re-enabled in onDestroy.
 */
package com.fenvatia.scale.ui.activity.login.detui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.g.gysdk.EloginActivityParam;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.g.gysdk.GyPreloginResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.EnumRegisterType;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.httpmanager.HttpInitHelper;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.sensors.SensorsManager;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.login.LoginActivity;
import com.fenvatia.scale.ui.activity.login.LoginBubbleHelper;
import com.fenvatia.scale.ui.activity.main.NewMainActivity;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.view.BubbleLayout;
import com.fenvatia.utils.common.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.login.AccountCallback;
import unnamed.AccountCallbackAdapter;
import unnamed.AlarmContentStore;
import unnamed.AnalyticsTracker;
import appcontext.AppContextHolder;
import unnamed.AppInitHelper;
import unnamed.LoginTaskHelper;

/**
 * 一键登录、注册
 */
public class MyELoginActivity extends BaseMVPActivity {

    /**
     * Intent key under which start stores the caller's type.
     */
    private static final String EXTRA_FROM_TYPE = "fromType";
    private View loginButton;
    private CheckBox privacyCheckBox;
    /**
     * Mirrors the checkbox as of its last click and starts false, so the hint bubble appears until
     * the user ticks the box.
     */
    private boolean privacyAgreed;
    private BubbleLayout bubbleLayout;
    private RelativeLayout bubbleContainer;
    /**
     * Receives the result of loginWithToken. A success leaves through startMainActivity and a
     * failure finishes the page, and both hide the load dialog.
     */
    private final AccountCallback loginCallback = new AccountCallbackAdapter() {

        @Override
        public void onError(int code, String msg) {
            super.onError(code, msg);
            hideLoadDialog();
        }

        @Override
        public void onLoginStart(int type) {
        }

        @Override
        public void onLoginSuccess(EnumRegisterType type) {
            // The HTTP, SDK, analytics and app helpers are initialized against the application
            // context before the main screen is opened.
            new HttpInitHelper().initHttp();
            DetuiInitHelper.init(MainApplication.mContext);
            AnalyticsTracker.init(MainApplication.mContext);
            AppInitHelper.init(MainApplication.mContext);
            if (type != null) {
                UserBase userBase = UserManager.getInstance().getCurrentUser();

                // Same tracking as the password login: the phone-number label for SMS_LOGIN, the
                // type name otherwise, and createTime 0 when no user is loaded.
                String name = type == EnumRegisterType.SMS_LOGIN ? "手机号" : type.getName();
                long createTime = userBase != null ? userBase.getCreateTime() : 0;
                SensorsTracker.getInstance().trackRegisterResult(true, createTime, type.getName(), "", name);
            }
            timber.log.Timber.e("trackRegisterResult success");
            startMainActivity();
        }

        @Override
        public void onLoginFailed(EnumRegisterType type, String msg, int code) {
            timber.log.Timber.e("trackRegisterResult fail:" + type + " : " + code);
            if (type != null) {
                SensorsTracker.getInstance().trackRegisterResult(false, 0, type.getName(), msg, "");
            }
            // An empty server message falls back to the generic one-tap error text, and the page
            // closes whichever message is shown.
            if (StringUtils.isEmpty(msg)) {
                showToast(getResources().getString(R.string.elogin_error));
            } else {
                showToast(msg);
            }
            hideLoadDialog();
            finish();
        }
    };


    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MyELoginActivity.class);
        // NEW_TASK lets a non-activity context, such as the application, start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_FROM_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkIcon(this, true);
        // Paired with setEnabled(true) in onDestroy.
        SensorsManager.getInstance().setEnabled(false);
        TextView numberText = findViewById(R.id.number_textview);
        TextView sloganText = findViewById(R.id.slogan_textview);
        View loginBtn = findViewById(R.id.login_button);
        CheckBox privacyCheckbox = findViewById(R.id.privacy_checkbox);
        TextView privacyText = findViewById(R.id.privacy_textview);
        bubbleContainer = findViewById(R.id.login_bubble_container);
        // This listener only updates privacyAgreed; the login click reads that field, not the
        // checkbox.
        privacyCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                final CheckBox checkbox = (CheckBox) v;
                timber.log.Timber.e("点击了隐私协议checkBox，当前状态：" + checkbox.isChecked());
                privacyAgreed = checkbox.isChecked();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.privacyCheckBox = privacyCheckbox;
        this.loginButton = loginBtn;
        setupPrivacyText(privacyText);
        bindSwitchButton();
        // The SDK receives this layout's own views to fill in the number, slogan and privacy text
        // and to drive the login button, together with the click listener below.
        EloginActivityParam param = new EloginActivityParam()
                .setActivity(this)
                .setNumberTextview(numberText)
                .setSloganTextview(sloganText)
                .setLoginButton(loginBtn)
                .setPrivacyCheckbox(privacyCheckbox)
                .setPrivacyTextview(privacyText)
                .setUiErrorListener(new EloginActivityParam.UIErrorListener() {
                    @Override
                    public void onError(String msg) {
                        timber.log.Timber.e("UIErrorListener.onError:" + msg);
                    }
                }).setLoginOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        timber.log.Timber.e("一键登录按钮 onLoginClick:");
                        // The load dialog is shown only when the box is ticked; otherwise this
                        // listener shows the bubble and does nothing more.
                        if (showBubbleIfNotAgreed()) {
                            showLoadDialog(false);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
        // On success the SDK message is parsed as JSON. data.token and the SDK uid go to
        // loginWithToken, and data.expiredTime is only logged.
        GYManager.getInstance().eAccountLogin(param, 5000, new GyCallBack() {
            @Override
            public void onSuccess(GYResponse gyResponse) {
                timber.log.Timber.e("登录成功 response:" + gyResponse);
                try {
                    JSONObject json = new JSONObject(gyResponse.getMsg());
                    JSONObject data = json.getJSONObject("data");
                    String token = data.getString("token");
                    String uId = gyResponse.getGyuid();
                    long expiredTime = data.getLong("expiredTime");
                    timber.log.Timber.e("expiredTime:" + expiredTime
                            + " uid = " + uId);
                    AccountLogicManager.getInstance().loginWithToken(token, uId, loginCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(GYResponse gyResponse) {
                timber.log.Timber.e("登录失败 response:" + gyResponse);
                // With an empty message no toast is shown, and invalid JSON is printed without a
                // toast. A missing errorCode reads as 0 and still gets a toast: error_data if
                // present, otherwise the generic text. The page is finished in every case.
                if (!StringUtils.isEmpty(gyResponse.getMsg())) {
                    try {
                        JSONObject json = new JSONObject(gyResponse.getMsg());
                        int errCode = json.optInt("errorCode");
                        String msg = "";
                        JSONObject meta = json.optJSONObject("metadata");
                        if (meta != null) {
                            msg = meta.optString("error_data");
                        }
                        // -20301 and -20302 close the page without a toast
                        if (errCode != -20301 && errCode != -20302) {
                            if (!StringUtils.isEmpty(msg)) {
                                showToast(msg);
                            } else {
                                showToast(getResources().getString(R.string.elogin_error));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                finish();
            }
        });
        // Built here and attached by setupBubble, which builds it again only if this call returned
        // null.
        bubbleLayout = LoginBubbleHelper.createBubble(this,
                getString(R.string.elogin_privacy_allow), false);
        setupBubble();
    }

    private void setupBubble() {
        if (bubbleLayout == null) {
            bubbleLayout = LoginBubbleHelper.createBubble(this,
                    getString(R.string.elogin_privacy_allow), false);
        }
        bubbleLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // Fixed 164 by 40 dp bubble, pinned to the container's bottom-left corner.
        lp.width = DensityUtil2.dp2px(164);
        lp.height = DensityUtil2.dp2px(40);
        // buttonWidth is the screen width minus 240, 21 and 4 dp. leftMargin is half of
        // buttonWidth, minus 28 dp, minus half of 8 dp, plus half of 21 dp, with each half using
        // integer division. Example: if dp2px returns 1 px per dp on a 360 px screen, buttonWidth
        // = 360 - 240 - 21 - 4 = 95 and leftMargin = 47 - 28 - 4 + 10 = 25.
        int buttonWidth = DensityUtil2.getScreenWidth() - DensityUtil2.dp2px(240) - DensityUtil2.dp2px(21) - DensityUtil2.dp2px(4);
        int leftMargin = buttonWidth / 2
                - DensityUtil2.dp2px(28) - DensityUtil2.dp2px(8) / 2
                + DensityUtil2.dp2px(21) / 2;
        lp.leftMargin = leftMargin;
        bubbleLayout.setLayoutParams(lp);
        // Added hidden; showBubbleIfNotAgreed makes it visible.
        bubbleContainer.addView(bubbleLayout);
    }

    private final Runnable hideBubbleTask = new Runnable() {
        @Override
        public void run() {
            // The isFinishing check keeps a delayed run from touching the views of a page that is
            // closing.
            if (bubbleLayout != null && !isFinishing()) {
                bubbleLayout.setVisibility(View.GONE);
            }
        }
    };
    private boolean showBubbleIfNotAgreed() {
        if (!privacyAgreed) {
            if (bubbleLayout != null) {
                bubbleLayout.setVisibility(View.VISIBLE);
            }
            // Removing the pending hide first means repeated taps restart the 2-second window
            // instead of hiding the bubble early.
            ActivityStack.getInstance().getMainHandler().removeCallbacks(hideBubbleTask);
            ActivityStack.getInstance().getMainHandler().postDelayed(hideBubbleTask, 2000);
        }
        return privacyAgreed;
    }

    /**
     * Builds a link over the whole text. With inApp true the URL opens through
     * DensityUtil2.openWebPage; with false it opens in MyELoginActivityPrivacyWeb with the URL and
     * text.
     */
    private SpannableString createPrivacySpan(final String text, final String url, final boolean inApp) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                timber.log.Timber.e("点击了隐私协议：" + text + "  " + url);
                if (inApp) {
                    DensityUtil2.openWebPage(MyELoginActivity.this, url, 0);
                } else {
                    MyELoginActivityPrivacyWeb.start(MyELoginActivity.this, url, text);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // A failure while looking up the colour is printed, and the span keeps the paint
                // as it was.
                try {
                    ds.setColor(ContextCompat.getColor(MyELoginActivity.this, R.color.theme_text_color));
                    ds.setUnderlineText(true);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private void bindSwitchButton() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                timber.log.Timber.e("switch button clicked.");
                // Finishing only closes this page; no other screen is opened here.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        findViewById(R.id.other_login_texview).setOnClickListener(onClickListener);
    }

    private void setupPrivacyText(TextView textView) {
        // LinkMovementMethod lets taps reach the ClickableSpans appended below.
        textView.setLineSpacing(8, 1);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The first link takes its name and URL from the SDK's pre-login result and opens in
        // MyELoginActivityPrivacyWeb. The other two are fixed agreement pages opened through
        // openWebPage.
        GyPreloginResult result = GYManager.getInstance().getPreLoginResult();
        textView.setText("");
        textView.append("我已阅读并同意");
        textView.append(createPrivacySpan("《" + result.getPrivacyName() + "》", result.getPrivacyUrl(), false));
        textView.append("和好轻");
        textView.append(createPrivacySpan(" 用户协议 ", "https://www.scaleapp.example/others/agreement/", true));
        textView.append("和");
        textView.append(createPrivacySpan(" 隐私政策 ", "https://www.scaleapp.example/others/privacy/", true));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_elogin;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; this screen calls the SDK and AccountLogicManager directly.
        return null;
    }

    @Override
    public void onDestroy() {
        // The dialog is hidden before the base teardown, and analytics is switched back on after
        // it.
        hideLoadDialog();
        super.onDestroy();
        SensorsManager.getInstance().setEnabled(true);
    }

    public void startMainActivity() {
        timber.log.Timber.e("loginSucc startMainActivity ");
        // 标记登录
        AlarmContentStore.setLoginFlag(AppContextHolder.getAppContext(MainApplication.mContext), true);
        // Post-login tasks run for the current user id once the login flag is stored.
        new LoginTaskHelper().runAfterLogin(this, UserManager.getInstance().getUserId());

        Intent main = new Intent(this, NewMainActivity.class);
        main.putExtra("isNeedReload", true);
        // REORDER_TO_FRONT brings an existing main activity forward instead of stacking a new one,
        // and isNeedReload is passed as true.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(main);
        // The login activity below this one is closed by its simple name, then the login state is
        // stored, and this page finishes last.
        ActivityStack.getInstance().finishActivityByName(LoginActivity.class.getSimpleName());
        UserManager.getInstance().setLoginState(this, true);
        hideLoadDialog();
        finish();
    }
}
