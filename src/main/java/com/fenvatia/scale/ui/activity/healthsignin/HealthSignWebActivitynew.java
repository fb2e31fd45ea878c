/*
 * Shows a sign-in points web page in a WebFragment that it creates itself, under a custom title
 * bar, with close and help buttons and a notification prompt banner. If a URL is given and the
 * user has a non-zero id and register type, two JavaScript objects are added once the web view is
 * ready. After each page title arrives, the user's access token is pushed into the page when the
 * page is on the same origin as the launch URL. onResume shows the notification banner only for
 * URLs containing a fixed marker, only while notifications are disabled, and at most once every
 * five days.
 */
package com.fenvatia.scale.ui.activity.healthsignin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.app.student.ui.activity.WebActivity;
import com.fenvatia.scale.app.student.ui.activity.WebFragment;
import com.fenvatia.scale.app.student.ui.activity.customWeb.wxsubscribemessage.WXSubscribeMessageJavascript;
import com.fenvatia.scale.app.student.ui.view.CustomWebView;
import app.date.DensityUtils;
import com.fenvatia.scale.common.UserManager;
import logging.Logger;
import com.fenvatia.scale.common.web.WebJsBridge;
import com.fenvatia.scale.prefs.AlertPrefs;
import com.fenvatia.scale.lib.util.StringUtils2;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.ui.activity.YmBasicActivity;
import web.UrlHelper;

public class HealthSignWebActivitynew extends YmBasicActivity {

    public static final String URL = "url";
    public static final String TITLE = "title";

    /**
     * The fragment is created in initViews, and a new one is made on every onCreate.
     */
    public WebFragment webFragment;
    private RelativeLayout notificationLayout;
    private AppCompatTextView openButton;
    private AppCompatImageView closeButton;
    /**
     * webView is assigned only in the title callback, so setTokenToJs relies on that callback
     * having run first.
     */
    private CustomWebView webView;
    /**
     * This is the launch URL. It serves as the origin for the token check and is also tested in
     * onResume for the prompt marker.
     */
    private String url;
    private TextView titleView;

    public static void toActivity(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, HealthSignWebActivitynew.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_sign_in_integral_web_new);
        initViews();
        initListeners();
    }

    /**
     * replace swaps out any fragment already in the container. commit schedules the change rather
     * than running it at once, so the fragment's view does not exist yet when this method returns.
     */
    private void initViews() {
        webFragment = new WebFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction replaceTransaction = transaction.replace(R.id.integral_webFragment, webFragment);
        VdsAgent.onFragmentTransactionReplace(transaction, R.id.integral_webFragment, webFragment, replaceTransaction);
        replaceTransaction.commit();
        titleView = findViewById(R.id.titleview_tv);
        titleView.setTextColor(getResources().getColor(R.color.black_dark));

        notificationLayout = findViewById(R.id.notification_layout);
        openButton = findViewById(R.id.notification_open);
        closeButton = findViewById(R.id.notification_close);

    }

    /**
     * This must run after initViews, because it uses webFragment and the notification buttons that
     * initViews assigns.
     */
    private void initListeners() {
        findViewById(R.id.ll_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        findViewById(R.id.question).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                WebActivity.toActivity(HealthSignWebActivitynew.this, "https://www.vendor.example/others/inviteFriendsRule/", getString(R.string.setting_integral));
            }
        });

        url = getIntent().getStringExtra(URL);
        // If the URL is missing or empty, no URL is set and neither web listener is attached, so
        // the page gets no bridge and no token.
        if (StringUtils2.isNotEmpty(url)) {
            webFragment.setUrl(url);
            UserBase user = UserManager.getInstance().getCurrentUser();
            // The bridges are added only when the current user has a non-zero user id and a
            // non-zero register type.
            if (user.getUserId() != 0 && user.getRegisterType() != 0) {
                // The JavaScript objects are added in onWebViewReady because they need the
                // fragment's web view to exist.
                webFragment.setWebViewListener(new WebFragment.WebViewListener() {
                    @Override
                    public void onWebViewReady() {
                        //wx
                        webFragment.addJavascriptInterface(
                                new WXSubscribeMessageJavascript(new WXSubscribeMessageJavascript.JavascriptCallback() {

                                    @Override
                                    public void intoGroup(int i) {

                                    }

                                    @Override
                                    public void jumpToUrl(int isNewWindows, String url) {
                                        // A link is opened only when isNewWindows is 0 and a URL
                                        // is given. Any other value is ignored.
                                        if (isNewWindows == 0 && url != null) {
                                            DensityUtils.openLink((Context) HealthSignWebActivitynew.this, url, 26);
                                        }
                                    }

                                    @Override
                                    public void openWeiXinApp() {

                                    }

                                    @Override
                                    public void openMiniprogram(String type, String id, int version) {

                                    }
                                }),
                                WXSubscribeMessageJavascript.name());
                        // 把js对象注册到界面上,第二个参数（"fenvatia"）是供js调用时使用的
                        if (user != null) {
                            Logger.debug("mira", "网页  webFragment:" + user);
                            // The bridge gets the application context along with the user id and
                            // register type, so it does not hold a reference to this activity.
                            webFragment.addJavascriptInterface(
                                    new WebJsBridge(getApplicationContext(), user.getUserId(), user.getRegisterType()),
                                    "fenvatia");
                        }
                    }
                });

                // The title is updated on every page whose title arrives, so it follows in-page
                // navigation as well.
                webFragment.setWebViewPageFinishListener(new WebFragment.PageFinishListener() {
                    @Override
                    public void onTitleReceived(String title) {
                        if (StringUtils2.isNotEmpty(title)) {
                            setTitleText(title);
                            Logger.debug("tobin", "网页标题 title:" + title);
                        } else {
                            // If the page has no title, the intent's title is used, which may
                            // itself be null.
                            String extraTitle = getIntent().getStringExtra(TITLE);
                            setTitleText(extraTitle);
                        }
                        webView = webFragment.getWebView();
                        // The token goes only to pages on the same origin as the launch URL. If
                        // the user navigates to another origin, that page does not receive it.
                        if (webView != null && isSameOrigin(webView.getUrl())) {
                            setTokenToJs();
                        }
                    }
                });
            }
        }

        // Opens the system notification settings, hides the banner, and records the time, so the
        // next five-day window starts now.
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                DensityUtils.openNotificationSettings(HealthSignWebActivitynew.this);
                notificationLayout.setVisibility(View.GONE);
                AlertPrefs.setNotificationPromptTime(System.currentTimeMillis());
            }
        });

        // Hides the banner and records the time, so the five-day wait restarts even though the
        // settings were not opened.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                notificationLayout.setVisibility(View.GONE);
                AlertPrefs.setNotificationPromptTime(System.currentTimeMillis());
            }
        });
    }

    /**
     * The token is sent by calling the page's web.getToken function with the token as a
     * single-quoted string argument. The callback only logs what the script returns.
     */
    public void setTokenToJs() {
        String token = UserManager.getInstance().getCurrentUser().getAccessToken();
        Logger.debug("mira", "setTokenToJs");
        // evaluateJavascript needs API 19. On older devices nothing is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(
                    String.format("web.getToken('%s')", token),
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Logger.debug("mira", "传数据到js中" + value);
                        }
                    }
            );
        }
    }

    private void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * Compares against the launch URL rather than the page currently loaded, so it always measures
     * against where the activity started.
     */
    private boolean isSameOrigin(String pageUrl) {
        return UrlHelper.isSameOrigin(pageUrl, url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the page has history, back goes to the previous page and the event is consumed.
        // Otherwise the activity handles the key as normal.
        if (keyCode == KeyEvent.KEYCODE_BACK && webFragment.canGoBack()) {
            webFragment.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner logic applies only to URLs containing the fixed marker. For any other URL,
        // the banner keeps its layout visibility.
        if (url == null || !url.contains("qianDaoLingJiFen")) {
            return;
        }
        long millis = AlertPrefs.getNotificationPromptTime();
        // prompt again at most every five days while notifications are disabled
        boolean isShow = System.currentTimeMillis() - millis > (long) 5 * 24 * 60 * 60 * 1000;
        // Even when the interval has passed, the banner stays hidden if notifications are already
        // enabled.
        if (isShow && !DensityUtils.isNotificationEnabled(this)) {
            notificationLayout.setVisibility(View.VISIBLE);
        } else {
            notificationLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the fragment's field directly, so this returns null until the fragment's view has been
     * created.
     */
    public WebView getWebView() {
        return webFragment.webView;
    }
}
